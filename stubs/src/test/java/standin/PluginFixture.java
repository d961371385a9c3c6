// The plug-in modules' test fixture: a stand-in server in a temporary folder, the module's plug-in loaded from its
// classes as the server loads a jar, and Steve typing at the console.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class PluginFixture {
	@TempDir
	protected Path folder;
	protected final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected StandInServer server;
	protected Console console;
	protected Player steve;

	@BeforeEach
	protected void start() throws Exception {
		server = new StandInServer(folder.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		server.enablePlugins();
		console = new Console(server, "Steve");
		steve = server.getPlayer("Steve");
	}

	@AfterEach
	protected void stop() {
		server.disablePlugins();
	}

	/** Types the lines at the console; what the server printed meanwhile. */
	protected String run(String... lines) {
		int from = out.size();
		for (String line : lines) {
			console.execute(line);
		}
		return new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
	}
}
