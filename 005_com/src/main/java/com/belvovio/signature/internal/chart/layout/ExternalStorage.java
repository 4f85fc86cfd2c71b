/*
 * Declares three operations keyed by int: one returns a location from bytes and three strings, one
 * returns a URL, and one saves bytes.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ExternalStorage
{
    public abstract int getObjectStoringLocation(final int p0, final byte[] p1, final String p2, final String p3, final String p4);
    
    public abstract String getUrl(final int p0, final int p1);
    
    public abstract void saveExternal(final int p0, final byte[] p1);
}
