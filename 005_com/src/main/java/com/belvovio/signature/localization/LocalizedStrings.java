package com.belvovio.signature.localization;

/**
 * Provides access to localized resources.
 */
public class LocalizedStrings {
	/**
	 * Gets a string from the localized resource.
	 *
	 * @param aKey The name of the string.
	 * @return The localized string.
	 */
	public static String getString(String aKey) {
		// The resource set is created on the first lookup and reused for every later one.
		if (instance == null)
			instance = new SignatureResources();
		return instance.getString(aKey);
	}
	
	private static SignatureResources instance = null;
}
