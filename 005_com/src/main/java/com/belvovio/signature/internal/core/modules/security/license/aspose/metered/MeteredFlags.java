/*
 * Static switches that MeteredConfig's constructor reads to choose endpoints and product name.
 */
package com.belvovio.signature.internal.core.modules.security.license.aspose.metered;

class MeteredFlags {
	public static boolean debug = false;

	public static boolean useBelvoVioBrand = false;
	public static boolean useConholdateBrand = false;
}
