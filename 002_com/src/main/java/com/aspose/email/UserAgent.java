/*
 * Builds the agent header text: shared header text plus a fixed version.
 */
package com.aspose.email;

class UserAgent
{
	static boolean enabled = false;
	static boolean verbose = false;
	public static String userAgent()
	{
		return HeaderNameConstants.combinedText + " " + "25.12";
	}
}
