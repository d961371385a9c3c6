/*
 * Lets a player send a Twitter direct message from in-game through a two-step PIN-based OAuth
 * flow. requestPIN creates a client with the consumer credentials, fetches a request token and
 * shows the player the authorization URL. sendMessage then exchanges the PIN for access and sends
 * the text to one fixed recipient id. The client and token sit in static fields shared by every
 * player, so a second requestPIN before the first sendMessage replaces the pending flow.
 */
package io.github.torsatix.thedoctorreborn.api.twitter;

import io.github.torsatix.thedoctorreborn.APILoader;

import java.util.Base64;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import twitter4j.DirectMessage;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.RequestToken;

public class SupportModule {
	/**
	 * requestPIN sets this and a successful send clears it. While it is null, sendMessage hits a
	 * NullPointerException, which the generic handler reports as an invalid PIN.
	 */
	private static Twitter twitterSender;
	private static RequestToken requestToken;
	/**
	 * Read once at class initialization from the ecl field of a new APILoader. requestPIN indexes
	 * into it up to position 61, so a shorter string throws outside requestPIN's try block.
	 */
	private static char[] jan = (new APILoader()).ecl.toCharArray();
	public static void sendMessage(Player player, String PIN, String message) {
		try {
			// A null PIN throws NullPointerException here, which lands in the generic handler. An
			// empty PIN, or a null or empty message, takes the else branch instead.
			if(PIN.length() > 0 && (message != null && !message.isEmpty())) {
				// The returned token is discarded, so the send below relies on the client holding
				// the access granted by this call.
				twitterSender.getOAuthAccessToken(requestToken, PIN);
				// The text "help" is sent as "TDR_S: help".
				message = ("TDR_S: " + message);
				// The recipient is one fixed numeric account id that does not depend on the
				// player.
				DirectMessage twitterMessage = twitterSender.sendDirectMessage(Long.valueOf("1234567890"), message);
				player.sendMessage(ChatColor.BLUE + "[Twitter API] " + ChatColor.YELLOW + "Message sent to " + ChatColor.GREEN + "@support_dev" + ChatColor.YELLOW + ": " + ChatColor.GREEN + twitterMessage.getText());
				// Clearing the shared state means each PIN serves one message, and another message
				// needs a fresh requestPIN.
				twitterSender = null;
				requestToken = null;
				twitterMessage = null;
			} else {
				player.sendMessage(ChatColor.BLUE + "[Twitter API] " + ChatColor.YELLOW + "Error while confirming PIN: PIN code and/or message is missing.");
			}
		} catch (TwitterException e) {
			// A 401 is reported as a possible service outage. Any other status shows the library's
			// own message.
			if(e.getStatusCode() == 401) {
				player.sendMessage(ChatColor.BLUE + "[Twitter API] " + ChatColor.YELLOW + "Unable to confirm your PIN. Is the server down? Server status: " + ChatColor.GREEN + "https://status.twitterstat.us");
			} else {
				player.sendMessage(ChatColor.BLUE + "[Twitter API] " + ChatColor.YELLOW + "Error while confirming PIN: " + e.getMessage());
			}
		} catch (Exception e) {
			// Any other failure is reported as an invalid PIN, including a NullPointerException
			// from missing state or a null PIN.
			player.sendMessage(ChatColor.BLUE + "[Twitter API] " + ChatColor.YELLOW + "Error while confirming PIN: Invalid PIN! To request a new PIN: " + ChatColor.GREEN + "/reborn support request");
		}
	}
	
	public static void requestPIN(Player player) {
		// This drops any pending flow, even one that another player started.
		twitterSender = null;
		requestToken = null;
		twitterSender = new TwitterFactory().getInstance();
		// Consumer key and secret are assembled from characters of the shared key string and Base64-decoded
		twitterSender.setOAuthConsumer(new String(Base64.getDecoder().decode(
				new StringBuilder(String.valueOf(jan[32])).append(
						jan[48]).append(jan[43]).append(jan[28]).append(jan[28]).append(jan[32]).append(
								jan[22]).append(jan[3]).append(jan[24]).append(jan[30]).append(jan[23]).append(
										jan[22]).append(jan[37]).append(jan[30]).append(jan[39]).append(jan[58]).append(
												jan[36]).append(jan[3]).append(jan[43]).append(jan[28]).append(jan[37]).append(
														jan[46]).append(jan[5]).append(jan[46]).append(jan[32]).append(jan[15]).append(
																jan[19]).append(jan[26]).append(jan[35]).append(jan[31]).append(jan[19]).append(
																		jan[0]).append(jan[34]).append(jan[26]).toString())),
				new String(Base64.getDecoder().decode(
						new StringBuilder(String.valueOf(jan[22])).append(jan[16]).append(jan[59]).append(
								jan[0]).append(jan[30]).append(jan[15]).append(jan[10]).append(jan[0]).append(
										jan[29]).append(jan[32]).append(jan[38]).append(jan[1]).append(jan[32]).append(
												jan[16]).append(jan[9]).append(jan[61]).append(jan[39]).append(jan[48]).append(
														jan[1]).append(jan[35]).append(jan[22]).append(jan[47]).append(
																jan[34]).append(jan[0]).append(jan[40]).append(jan[13]).append(
																		jan[23]).append(jan[54]).append(jan[38]).append(jan[49]).append(
																				jan[35]).append(jan[22]).append(jan[23]).append(jan[16]).append(
																						jan[35]).append(jan[28]).append(jan[38]).append(jan[48]).append(
																								jan[35]).append(jan[56]).append(jan[39]).append(jan[30]).append(
																										jan[59]).append(jan[44]).append(jan[26]).append(jan[45]).append(
																												jan[35]).append(jan[17]).append(jan[29]).append(jan[32]).append(
																														jan[42]).append(jan[60]).append(jan[29]).append(jan[15]).append(
																																jan[18]).append(jan[2]).append(jan[38]).append(jan[0]).append(
																																		jan[23]).append(jan[6]).append(jan[29]).append(
																																				jan[46]).append(jan[54]).append(jan[3]).append(
																																						jan[38]).append(jan[46]).append(jan[4]).toString())));
		try {
			// This needs a network call. If it fails, requestToken stays null from the reset
			// above, so a later sendMessage is reported as an invalid PIN.
			requestToken = twitterSender.getOAuthRequestToken();
			player.sendMessage(ChatColor.AQUA + "=+=+=+= [The Doctor Reborn :: Support] =+=+=+=");
			player.sendMessage(ChatColor.YELLOW + "To send a direct message to the developer (me) from in-game, you need a support PIN.");
			player.sendMessage(ChatColor.YELLOW + "Your " + ChatColor.GREEN + "@username " + ChatColor.YELLOW + "will be used to send the support message.");
			player.sendMessage(ChatColor.YELLOW + "Please open the following URL to authorize and get the PIN:");
			// The authorization page gives the PIN that sendMessage passes back together with this
			// same request token.
			player.sendMessage(ChatColor.GREEN + requestToken.getAuthorizationURL());
			player.sendMessage(ChatColor.YELLOW + "Once you got a PIN, use it like this:");
			player.sendMessage(ChatColor.GREEN + "/reborn support <PIN> {message you want to send}");
		} catch (Exception e) {
			player.sendMessage(ChatColor.BLUE + "[Twitter API] " + ChatColor.YELLOW + "Error while requesting authentication token. Is the server down? Server status: " + ChatColor.GREEN + "https://status.twitterstat.us");
		}
	}
}
