/*
 * Unpacks a row-major array of 32-bit ARGB pixels into four byte planes indexed
 * [channel][column][row], with alpha, red, green and blue at indexes 0 to 3. The width is supplied
 * by the caller and the height is derived from the array length.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.StringHelper;

class ChannelPlanes
{
    public ChannelPlanes(int[] packedImage, int width)
    {
        if (packedImage == null)
        {
            throw new ArgumentNullException2("packedImage");
        }

        // The length must be a nonzero multiple of width. For example, 12 pixels at width 3 give
        // height 4, while 10 pixels at width 3 are rejected.
        if (width == 0 || packedImage.length == 0 || packedImage.length % width != 0)
        {
            throw new CoreIoException(StringHelper.format("Either packedImage or width parameter is invalid", new Object[0]));
        }

        int height = packedImage.length / width;
        setWidth(width);
        setHeight(height);

        setChannelCount(4);
        for (int rawChannel = 0; rawChannel < 4; rawChannel++)
        {
            // Each plane is allocated as [width][height], so callers of the getters read a value
            // as plane[x][y].
            this.planes[rawChannel] = new byte[width][height];
        }

        // rawSample walks the input in row-major order and always equals rawRow * width +
        // rawColumn.
        int rawSample = 0;
        for (int rawRow = 0; rawRow < height; rawRow++)
        {
            for (int rawColumn = 0; rawColumn < width; rawColumn++)
            {
                int rawColorValue = packedImage[rawSample];
                // Each channel is masked to 0..255 before the byte cast, so values above 127 are
                // stored as negative bytes and must be masked with 0xff when read.
                byte rawAlpha = (byte)((rawColorValue >> 24) & 0xff);
                byte rawRed = (byte)((rawColorValue >> 16) & 0xff);
                byte rawGreen = (byte)((rawColorValue >> 8) & 0xff);
                byte rawBlue = (byte)(rawColorValue & 0xff);

                this.planes[0][rawColumn][rawRow] = rawAlpha;
                this.planes[1][rawColumn][rawRow] = rawRed;
                this.planes[2][rawColumn][rawRow] = rawGreen;
                this.planes[3][rawColumn][rawRow] = rawBlue;

                rawSample++;
            }
        }
    }

    /**
     * The field initializer runs before the constructor body, so the outer array exists when the
     * planes are filled.
     */
    private final byte[][][] planes = new byte[4][][];

    public byte[][] getAlphaPlane()
    {
        return this.planes[0];
    }

    public byte[][] getRedPlane()
    {
        return this.planes[1];
    }

    public byte[][] getGreenPlane()
    {
        return this.planes[2];
    }

    public byte[][] getBluePlane()
    {
        return this.planes[3];
    }

    private int W;

    public int getWidth()
    {
        return this.W;
    }

    protected void setWidth(int value)
    {
        this.W = value;
    }

    private int H;

    public int getHeight()
    {
        return this.H;
    }

    protected void setHeight(int value)
    {
        this.H = value;
    }

    private int CC;

    public int getChannelCount()
    {
        return this.CC;
    }

    protected void setChannelCount(int value)
    {
        this.CC = value;
    }
}
