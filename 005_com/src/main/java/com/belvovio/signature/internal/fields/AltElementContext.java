/*
 * Variant of ElementContext4 that reports chart type 14 instead of 13.
 */
package com.belvovio.signature.internal.fields;

final class AltElementContext extends ElementContext4
{
    @Override
    final int getChartType()
    {
        return 14;
    }
}
