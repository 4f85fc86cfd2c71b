/*
 * Names HeaderFooterSettings under another type without adding members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface HeaderFooterOptions extends HeaderFooterSettings
{
}
