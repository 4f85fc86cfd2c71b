/*
 * Single accessor returning a License2; the three Licensed interfaces extend it unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LicenseHolder
{
    public abstract License2 getLicense();
}
