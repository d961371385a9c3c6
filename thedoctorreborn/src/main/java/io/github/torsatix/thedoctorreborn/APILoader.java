package io.github.torsatix.thedoctorreborn;

public class APILoader {
	// Characters that SupportModule picks by index (0-61) and Base64-decodes into the support app's consumer key and secret
	public String ecl = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
}
