/*
 * Adds a write-only hide flag to a Styled object; no matching getter is declared.
 */
package com.belvovio.signature.internal.chart.layout;

public interface HiddenShape extends Styled
{
    public abstract void setHide(final boolean p0);
}
