/*
 * Carries four image properties, width, height, depth and channels, as plain ints that stay 0
 * until set; the setters do not check the values.
 */
package com.belvovio.signature.internal.c.a.i.internal.decoder;

public class ImageHeader
{
    private int width;
    private int height;
    private int depth;
    private int channels;

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getDepth()
    {
        return depth;
    }

    public void setDepth(int depth)
    {
        this.depth = depth;
    }

    public int getChannels()
    {
        return channels;
    }

    public void setChannels(int channels)
    {
        this.channels = channels;
    }
}
