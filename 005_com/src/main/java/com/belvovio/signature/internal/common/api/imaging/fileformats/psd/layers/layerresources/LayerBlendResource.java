/*
 * Holds a raw data block that is written back unchanged, plus the per-layer state used to
 * composite one layer onto a pixel buffer the size of the whole image. setupBuffers must run
 * before blendLayer. It records the layer and fills in any missing mask or pixel array, each sized
 * to the owning PsdImage's width times height. blendLayer then reads packed ARGB source values
 * from a LayerBounds and alpha-composites them over that pixel array in place, with a separate
 * loop for full layer opacity. The getters return the channel arrays themselves, so changes made
 * through them are seen here.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.core.api.imaging.Color;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtil;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.LayerBounds;
import com.belvovio.signature.internal.core.api.imaging.internal.effects.PsdEffect;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.ObjectList;

public final class LayerBlendResource extends TaggedBlock
{
    /**
     * Body bytes of the block: getLength counts them (0 when null) and writeData emits them after
     * the header, so the parsed fields below are never serialized.
     */
    private byte[] data;

    @Override
    public int getSignature()
    {
        return 943868237;
    }

    @Override
    public int getKey()
    {
        return 0x6C667832;
    }

    @Override
    public int getLength()
    {
        int length = 0;
        if (data != null)
        {
            length = length + data.length;
        }
        return length;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] value)
    {
        data = value;
    }

    private long blendMode;
    private Color fillColor = new Color();
    private double opacity;
    private ObjectList<PsdEffect> effects = new ObjectList<>();
    /**
     * Each per-channel array below has ten fixed slots that nothing here resizes, so a channel
     * index of ten or more throws ArrayIndexOutOfBoundsException.
     */
    private boolean[] visibleFlags = new boolean[10];
    private boolean[] lockedFlags = new boolean[10];
    private long[] channelOffsets = new long[10];
    private byte[] channelTypes = new byte[10];
    private int[] channelLefts = new int[10];
    private int[] channelTops = new int[10];
    private int[] channelRights = new int[10];
    private int[] channelBottoms = new int[10];
    private int[] channelDepths = new int[10];
    private int[] channelCompressions = new int[10];
    /**
     * The outer array has ten slots, and each inner row array stays null until a caller stores one
     * through getChannelRows.
     */
    private int[][] channelRows = new int[10][];
    private byte[] mask;
    private PsdLayer layer;
    /**
     * One packed ARGB value per image pixel in row-major order, kept in the low 32 bits of each
     * long, with alpha in bits 24 to 31; blendLayer overwrites entries in place.
     */
    private long[] pixels;
    private boolean clipped;

    public long getBlendMode()
    {
        return blendMode;
    }

    public void setBlendMode(long value)
    {
        blendMode = value;
    }

    public Color getFillColor()
    {
        return fillColor;
    }

    public void copyFillColorTo(Color dest)
    {
        dest.copyTo(this.fillColor);
    }

    public double getOpacity()
    {
        return opacity;
    }

    public void setOpacity(double value)
    {
        opacity = value;
    }

    public ObjectList<PsdEffect> getEffects()
    {
        return effects;
    }

    public boolean isClipped()
    {
        return clipped;
    }

    public void setClipped(boolean value)
    {
        clipped = value;
    }

    public long[] getChannelOffsets()
    {
        return channelOffsets;
    }

    public byte[] getChannelTypes()
    {
        return channelTypes;
    }

    public int[] getChannelLefts()
    {
        return channelLefts;
    }

    public int[] getChannelTops()
    {
        return channelTops;
    }

    public int[] getChannelRights()
    {
        return channelRights;
    }

    public int[] getChannelBottoms()
    {
        return channelBottoms;
    }

    public int[] getChannelDepths()
    {
        return channelDepths;
    }

    public int[] getChannelCompressions()
    {
        return channelCompressions;
    }

    public PsdLayer getLayer()
    {
        return layer;
    }

    public void setLayer(PsdLayer value)
    {
        layer = value;
    }

    public byte[] getMask()
    {
        return mask;
    }

    public void setMask(byte[] value)
    {
        mask = value;
    }

    public int[][] getChannelRows()
    {
        return channelRows;
    }

    public long[] getPixels()
    {
        return pixels;
    }

    public void setPixels(long[] value)
    {
        pixels = value;
    }

    @Override
    public void writeData(OffsetStream writer, int psdVersion)
    {
        writeHeader(writer);
        writer.write(data);
    }

    /**
     * Composites the layer's ARGB values from layerBounds onto pixels, pixel by pixel, with the
     * usual over operator in 8-bit fixed point. The destination index advances by the image width
     * per row and the source index by the layer width, and a negative top or left is clipped
     * first. Requires setupBuffers to have set the layer and the pixel array.
     */
    public void blendLayer(LayerBounds layerBounds)
    {
        // The layer's container must be a PsdImage, because its width is the row stride of pixels.
        PsdImage psd = (PsdImage)getLayer().getContainer();
        int width = layerBounds.getWidth();
        int height = layerBounds.getHeight();
        int layerOpacity = layerBounds.getOpacity() & 0xFF;
        // A negative origin clamps to 0, and the clipped rows and columns are skipped in the
        // source. Example: left = -3 and width 10 give left 0, skipLeft 3 and width 7, so source
        // reading starts at column 3.
        int top = layerBounds.getTop() < 0 ? 0 : layerBounds.getTop();
        int left = layerBounds.getLeft() < 0 ? 0 : layerBounds.getLeft();
        int skipTop = top - layerBounds.getTop();
        int skipLeft = left - layerBounds.getLeft();
        height -= skipTop;
        width -= skipLeft;

        // At full opacity a source alpha of 255 can simply replace the destination, so this loop
        // keeps a direct-copy case that the scaled loop below lacks.
        if (layerOpacity == 255)
        {
            //render this layer without need for the layerOpacity parameter
            for (int y = 0; y < height; y++)
            {
                int row = (y + top) * psd.getWidth() + left;
                // The source index uses the unclipped layer width as its stride, since
                // getRowLengths holds the whole layer row by row.
                int layerRow = (y + skipTop) * layerBounds.getWidth() + skipLeft;

                for (int x = 0; x < width; x++)
                {
                    // Masking to 32 bits keeps the value unsigned, so alpha is the top byte of the
                    // low 32 bits.
                    long sColor = layerBounds.getRowLengths()[layerRow] & 0xFFFFFFFFL;

                    int sA = (int)((sColor & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL);
                    switch (sA)
                    {
                        case 0:
                            {
                                //Source is fully transparent. Do nothing.
                                break;
                            }

                        case 255:
                            {
                                //Source is opaque. Overwrite destination.
                                pixels[row] = sColor;
                                break;
                            }

                        default:
                            {
                                //Compose
                                long dColor = pixels[row];
                                // Splits the destination into 8-bit alpha, red, green and blue so
                                // each channel can be interpolated separately.
                                int dA = (int)((dColor & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL);

                                int dR = (int)((dColor & 0xFFFFFFFFL & 0xFF0000L & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL);
                                int dG = (int)((dColor & 0xFFFFFFFFL & 0xFF00L & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL);
                                int dB = (int)((dColor & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL));


                                switch (dA)
                                {
                                    case 0:
                                        {
                                            //Destination is fully transparent. Overwrite.
                                            pixels[row] = sColor;
                                            break;
                                        }

                                    // Each channel becomes ((d << 8) + (s - d) * sA) >> 8, because
                                    // + binds tighter than >>. Example: dR 0, sR 200 and sA 128
                                    // give 25600 >> 8 = 100, and alpha stays 255.
                                    case 255:
                                        {
                                            //Destination is opaque. Blend.
                                            pixels[row] =
                                                (
                                                    255 << 24 |
                                                    (dR << 8) +
                                                    ((int)((sColor & 0xFFFFFFFFL & 0xFF0000L & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) - dR) * sA >> 8 << 16 |
                                                    (dG << 8) + ((int)((sColor & 0xFFFFFFFFL & 0xFF00L & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) - dG) * sA >> 8 << 8 |
                                                    (dB << 8) + ((int)(sColor & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL) - dB) * sA >> 8)
                                                & 0xFFFFFFFFL;

                                            break;
                                        }

                                    // The output alpha is dA + ((256 - dA) * sA >> 8), and the
                                    // colour weight is ratio = (sA << 8) / (sA + ((256 - sA) * dA
                                    // >> 8)). Example: sA 128 and dA 128 give alpha 128 + 64 = 192
                                    // and ratio 32768 / 192 = 170. The divisor is positive here
                                    // because sA is at least 1.
                                    default:
                                        {
                                            //Both source and destination are semi-transparent.
                                            int ratio = (sA << 8) / (sA + ((256 - sA) * dA >> 8));
                                            pixels[row] =
                                                (
                                                    (dA + ((256 - dA) * sA >> 8)) << 24 |
                                                    (dR << 8) +
                                                    ((int)((sColor & 0xFFFFFFFFL & 0xFF0000L & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) - dR) * ratio >> 8 << 16 |
                                                    (dG << 8) + ((int)((sColor & 0xFFFFFFFFL & 0xFF00L & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) - dG) * ratio >> 8 << 8 |
                                                    (dB << 8) + ((int)(sColor & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL) - dB) * ratio >> 8)
                                                & 0xFFFFFFFFL;

                                            break;
                                        }
                                }
                                break;
                            }
                    }

                    // Both indices step by one pixel, since clipped columns were already skipped
                    // when the row started.
                    row++;
                    layerRow++;
                }
            }
        }
        else
        {
            // With partial layer opacity, every non-transparent source alpha is scaled first, so
            // even a source alpha of 255 goes through the blend cases.
            for (int y = 0; y < height; y++)
            {
                int row = (y + top) * psd.getWidth() + left;
                int layerRow = (y + skipTop) * layerBounds.getWidth() + skipLeft;

                for (int x = 0; x < width; x++)
                {
                    long sColor = layerBounds.getRowLengths()[layerRow] & 0xFFFFFFFFL;

                    int sA = (int)((sColor & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL);

                    switch (sA)
                    {
                        case 0:
                            {
                                //Source is fully transparent. Do nothing.
                                break;
                            }

                        default:
                            {
                                // Scales the source alpha by the layer opacity. Example: sA 255
                                // and opacity 128 give 32640 >> 8 = 127, and a small sA such as 1
                                // at opacity 100 drops to 0.
                                sA = sA * layerOpacity >> 8;

                                //Compose
                                long dColor = pixels[row];
                                int dA = (int)((dColor & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL);

                                int dR = (int)((dColor & 0xFFFFFFFFL & 0xFF0000L & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL);
                                int dG = (int)((dColor & 0xFFFFFFFFL & 0xFF00L & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL);
                                int dB = (int)((dColor & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL));

                                switch (dA)
                                {
                                    // Unlike the fast path, this copies only the source RGB and
                                    // puts the scaled alpha in place of the source alpha. Example:
                                    // source 0xFF102030 at scaled alpha 127 stores 0x7F102030.
                                    case 0:
                                        {
                                            //Destination is fully transparent. Overwrite.
                                            pixels[row] = (sA << 24 | (sColor & 0xFFFFFFFFL & 0xFFFFFFL & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                                            break;
                                        }

                                    // Same interpolation as the opaque-destination case above, but
                                    // weighted by the scaled alpha.
                                    case 255:
                                        {
                                            //Destination is opaque. Blend.
                                            pixels[row] =
                                                (
                                                    255 << 24 |
                                                    (dR << 8) +
                                                    ((int)((sColor & 0xFFFFFFFFL & 0xFF0000L & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) - dR) * sA >> 8 << 16 |
                                                    (dG << 8) + ((int)((sColor & 0xFFFFFFFFL & 0xFF00L & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) - dG) * sA >> 8 << 8 |
                                                    (dB << 8) + ((int)(sColor & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL) - dB) * sA >> 8)
                                                & 0xFFFFFFFFL;

                                            break;
                                        }

                                    // Same formulas as the semi-transparent case above, using the
                                    // scaled sA for both the alpha and the ratio.
                                    default:
                                        {
                                            //Both source and destination are semi-transparent.
                                            int ratio = (sA << 8) / (sA + ((256 - sA) * dA >> 8));
                                            pixels[row] =
                                                (
                                                    (dA + ((256 - dA) * sA >> 8)) << 24 |
                                                    (dR << 8) +
                                                    ((int)((sColor & 0xFFFFFFFFL & 0xFF0000L & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) - dR) * ratio >> 8 << 16 |
                                                    (dG << 8) + ((int)((sColor & 0xFFFFFFFFL & 0xFF00L & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) - dG) * ratio >> 8 << 8 |
                                                    (dB << 8) + ((int)(sColor & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL) - dB) * ratio >> 8)
                                                & 0xFFFFFFFFL;

                                            break;
                                        }
                                }

                                break;
                            }
                    }

                    row++;
                    layerRow++;
                }
            }
        }
    }

    /**
     * Stores the layer, then creates the mask and the pixel array only if each is still null, so
     * arrays that already exist are kept even when their size no longer matches the image.
     */
    public void setupBuffers(PsdLayer layer)
    {
        setLayer(layer);
        PsdImage psd = (PsdImage)getLayer().getContainer();
        // The size is width times height of the PsdImage container, which is the same space
        // blendLayer indexes with the image width as its stride.
        int count = psd.getWidth() * psd.getHeight();
        if (getMask() == null)
        {
            setMask(new byte[count]);
            for (int i = 0; i < count; i++)
            {
                // Each mask byte takes the low 8 bits of ArrayUtil.getSharedBuffer().getValue(),
                // read again for every byte.
                getMask()[i] = (byte)((byte)ArrayUtil.getSharedBuffer().getValue() & 0xFF & 0xFF);
            }
        }

        if (getPixels() == null)
        {
            setPixels(new long[psd.getWidth() * psd.getHeight()]);
            for (int i = 0; i < count; i++)
            {
                // 0xFFFFFF means alpha 0 with red, green and blue at 255, so the first layer
                // blended onto a fresh buffer lands in the destination-transparent overwrite case.
                getPixels()[i] = 0xFFFFFFL & 0xFFFFFFFFL;
            }
        }
    }

    /**
     * Scans effects in list order and returns the first whose getChannelCount equals effectType,
     * or null when none match or the list is empty.
     */
    public PsdEffect findEffectByType(int effectType)
    {
        for (int i = 0, length = effects.size(); i < length; i++)
        {
            if (effects.get_Item(i).getChannelCount() == effectType)
            {
                return effects.get_Item(i);
            }
        }
        return null;
    }
}
