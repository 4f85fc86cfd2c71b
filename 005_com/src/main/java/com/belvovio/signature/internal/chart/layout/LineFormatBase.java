/*
 * Empty marker interface; LineFormat4 extends it to share a common supertype.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LineFormatBase
{
}
