/*
 * Another member-free LicenseHolder subtype, set apart from the others only by its type.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LicensedItem extends LicenseHolder
{
}
