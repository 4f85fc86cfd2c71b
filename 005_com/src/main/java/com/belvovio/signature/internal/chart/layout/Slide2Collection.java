/*
 * ObjectCollection of Slide2 that exposes only indexed retrieval by int.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Slide2Collection extends ObjectCollection<Slide2>
{
    public abstract Slide2 getItem(final int p0);
}
