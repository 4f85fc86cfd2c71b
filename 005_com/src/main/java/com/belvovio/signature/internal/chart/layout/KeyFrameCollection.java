/*
 * Generic source of KeyFrame items that also reports how many it holds through getCount.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericSource;

public interface KeyFrameCollection extends GenericSource<KeyFrame>
{
    public abstract int getCount();
}
