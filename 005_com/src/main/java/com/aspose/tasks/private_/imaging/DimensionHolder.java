/*
 * Holds an x and a y Argb value and hands each out through the result of its copy() method rather
 * than the stored reference.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.drawing2.Argb;

public final class DimensionHolder
{
    private Argb xDimension;
    private Argb yDimension;

    public DimensionHolder()
    {
    }

    public Argb getXCopy()
    {
        return xDimension.copy();
    }

    public Argb getYCopy()
    {
        return yDimension.copy();
    }
}
