/*
 * Global mutable switches that BillingSettings reads once, when it builds its instance.
 */
package com.belvovio.signature.internal.visio.model;

class BillingFlags 
{
	public static boolean staging = false;
	public static boolean alternateBranding = false;
}
