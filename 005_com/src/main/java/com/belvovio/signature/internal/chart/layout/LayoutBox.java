/*
 * Plain linked node holding a box's edges, width and text, chained through next.
 */
package com.belvovio.signature.internal.chart.layout;

class LayoutBox
{
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public String text;
    public LayoutBox next;
}
