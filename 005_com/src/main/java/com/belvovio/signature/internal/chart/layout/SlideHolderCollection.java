/*
 * ObjectCollection of SlideHolder with indexed int retrieval via getItem.
 */
package com.belvovio.signature.internal.chart.layout;

public interface SlideHolderCollection extends ObjectCollection<SlideHolder>
{
    public abstract SlideHolder getItem(final int p0);
}
