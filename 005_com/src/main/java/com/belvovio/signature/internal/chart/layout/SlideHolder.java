/*
 * Single read-only accessor returning the held Slide2.
 */
package com.belvovio.signature.internal.chart.layout;

public interface SlideHolder
{
    public abstract Slide2 getSlide();
}
