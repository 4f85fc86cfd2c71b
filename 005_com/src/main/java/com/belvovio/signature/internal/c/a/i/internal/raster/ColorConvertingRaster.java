/*
 * Decodes channel planes from a stream into pixels and converts them through color profiles. draw,
 * reached through render and RegionTiler, reads bytes with the abstract decodeRow, unpacks them
 * per plane into one int per pixel with the ColorPacker, optionally converts color, and passes the
 * result to the Composer stored by render. renderTo instead decodes whole channel planes,
 * interleaves them and converts them to the caller's requested pixel format. The read buffer and
 * its position persist between draw calls. For a single channel, a leftover buffered run can be
 * reused by the next draw call.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelConverter;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelConverterRegistry;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelRowConverter;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.PsdPixelLoader;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.system.io.ByteStream;

public abstract class ColorConvertingRaster extends BaseRaster implements DecodedRaster
{
    private final ColorPacker colorConverter;
    /**
     * True for one-bit images whose width is not a multiple of 8, where each row ends in a partly
     * used byte.
     */
    private final boolean needsRowPadding;
    /**
     * Number of planes unpacked: modes 3 and 4 use the header's channels capped at four (5
     * channels gives 4), and every other mode uses one.
     */
    private final int channelCount;
    private final RawDataSettings channelState = new RawDataSettings();
    /**
     * Set by render and used by draw, so render must run before draw.
     */
    private Composer sink;
    private byte[] buffer;
    private int bufferLength;
    private int bufferPos;
    /**
     * Pixels still covered by unread buffer bytes after a single-channel draw; pendingEnd is the
     * buffer limit those bytes run to.
     */
    private Rectangle2 pendingRegion = Rectangle2.getEmpty();
    private int pendingEnd;
    private StreamSource primarySource;
    private StreamSource fallbackSource;
    /**
     * Holds the tag taken from the RenderState and is passed to the pixel converters as their
     * context argument.
     */
    private Object context;

    public ColorConvertingRaster(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader, ColorPacker colorConverter, StreamSource primarySource, StreamSource fallbackSource, RenderState context)
    {
        super(streamContainer, baseOffset, psdHeader);

        this.colorConverter = colorConverter;


        this.needsRowPadding = ((psdHeader.getBitDepth() == 1) && (psdHeader.getWidth() % 8 != 0));
        this.primarySource = primarySource;
        this.fallbackSource = fallbackSource;
        if ((getPsdHeader().getColorMode() == 3) || (getPsdHeader().getColorMode() == 4))
        {
            this.channelCount = MathUtils.min(getPsdHeader().getChannels(), 4);
        }
        else
        {
            this.channelCount = 1;
        }
        if (context != null)
        {
            setContext(context);
        }
    }

    /**
     * True only for color mode 4, which the code treats as CMYK (it pairs it with the SWOP profile
     * and the Cmyk4 format).
     */
    @Override
    public boolean isRawDataAvailable()
    {
        return (getPsdHeader() != null) && (getPsdHeader().getColorMode() == 4);
    }

    @Override
    public RawDataSettings getChannelState()
    {
        return this.channelState;
    }

    public StreamSource getPrimarySource()
    {
        return this.primarySource;
    }

    public StreamSource getFallbackSource()
    {
        return this.fallbackSource;
    }

    /**
     * Mode 3 uses the fallback source, or sRGB when none is set. Mode 4 uses the primary source,
     * or SWOP when none is set. Any other mode returns null.
     */
    public StreamSource getColorSource()
    {
        StreamSource colorSource = null;
        switch (getPsdHeader().getColorMode())
        {
            case 3:
                colorSource = getFallbackSource();

                if (colorSource == null)
                {
                    colorSource = IccProfiles.getSrgbProfile();
                }
                break;
            case 4:
                colorSource = getPrimarySource();
                if (colorSource == null)
                {
                    colorSource = IccProfiles.getSwopProfile();
                }

                break;
        }
        return colorSource;
    }

    public StreamSource getDefaultSource()
    {
        return IccProfiles.getSrgbProfile();
    }

    /**
     * The caller's settings object is switched to the header's color space and keeps it
     * afterwards. The original format is kept as the target of the final conversion.
     */
    @Override
    public void renderTo(Rectangle2 area, RawDataSettings dstRawDataSettings, PixelWriter sink)
    {
        PixelFormat sourcePixelFormat = dstRawDataSettings.getPixelFormat();
        dstRawDataSettings.setPixelFormat(getPsdHeader().getColorSpace());
        synchronized (getStreamContainer().getSyncRoot())
        {
            getStreamContainer().seek(getPosition(), 0);
            Point2 offset = area.getLocation().copy();
            Point2 end = new Point2(area.getRight(), area.getBottom());

            // Each channel gets its own plane of width*height*bitDepth/8 bytes: for example, 4x2
            // pixels at 8 bits gives 8 bytes. decodeRow fills that plane from the stream.
            byte[][] allChannels = new byte[this.channelCount][];

            for (int channel = 0; channel < this.channelCount; channel++)
            {
                allChannels[channel] = new byte[Math.multiplyExact(Math.multiplyExact(area.getWidth(), area.getHeight()), (int) getPsdHeader().getBitDepth()) / 8];
                int end22 = 0;
                int[] x = {this.bufferPos};

                int[] y = {end22};

                decodeRow(offset.copy(), end.copy(), channel, allChannels[channel], this.bufferLength, x, y);
                this.bufferPos = x[0];
                end22 = y[0];
            }
            byte[] pixels = new byte[Math.multiplyExact(this.channelCount, allChannels[0].length)];
            boolean isCmyk = getPsdHeader().getColorMode() == 4;

            // Interleave the decoded channel planes into pixel order
            int index = 0;
            // Planes [a0 a1] and [b0 b1] become a0 b0 a1 b1, one group of channel bytes per pixel.
            for (int i = 0; i < allChannels[0].length; i++)
            {
                for (int j = 0; j < this.channelCount; j++)
                {
                    pixels[(index++)] = allChannels[j][i];
                }
            }
            PixelFormat targetFormat = getPsdHeader().getColorSpace();
            // Non-CMYK targets are converted: when a primary source exists, the data is first
            // blended from Cmyk4 to Bgr24, then converted to the requested format. CMYK targets
            // from mode 4 data only have each byte inverted, so 0x00 becomes 0xFF.
            if ((PixelFormat.notEquals(sourcePixelFormat, PixelFormat.getCmyk4())) && (PixelFormat.notEquals(sourcePixelFormat, PixelFormat.getCmyk5())))
            {
                if (getPrimarySource() != null)
                {
                    byte[] pixelsOut = new byte[Math.multiplyExact(Math.multiplyExact(3, getPsdHeader().getWidth()), getPsdHeader().getHeight())];

                    PsdPixelLoader.blendTiles(area.copy(), pixels, pixelsOut, getPrimarySource(), getFallbackSource(), PixelFormat.getCmyk4(), PixelFormat.getBgr24(), this.context, getPsdHeader());

                    pixels = pixelsOut;
                    targetFormat = PixelFormat.getBgr24();
                }
                PixelRowConverter converter = PixelConverterRegistry.convert(getPsdHeader().getWidth(), getPsdHeader().getHeight(), targetFormat.getChannelsCount() * getPsdHeader().getWidth(), null, targetFormat, area.copy(), null, sourcePixelFormat, sourcePixelFormat.getChannelsCount() * getPsdHeader().getWidth(), 0, null, null, 0, null);

                byte[] bufferOut = new byte[Math.multiplyExact(Math.multiplyExact(sourcePixelFormat.getChannelsCount(), getPsdHeader().getWidth()), getPsdHeader().getHeight())];
                converter.convert(area.copy(), pixels, 0, bufferOut, 0);
                pixels = bufferOut;
            }
            else if (isCmyk)
            {
                for (int i = 0; i < pixels.length; i++)
                {
                    pixels[i] = ((byte) (pixels[i] ^ 0xFFFFFFFF));
                }
            }
            // The parameter sink, not the stored Composer field, receives the result.
            sink.write(area.copy(), pixels, offset, end);
        }
    }

    @Override
    public final void allocateBuffer()
    {
        // The buffer holds one full plane. For depths above 8 the usable length is rounded down to
        // whole samples, and a zero length throws.
        this.buffer = ArrayAllocator.allocateBytes(Math.multiplyExact(getRowBytes(), getPsdHeader().getHeight()));

        this.bufferLength = this.buffer.length;
        if (getPsdHeader().getBitDepth() > 8)
        {
            int bytes = getPsdHeader().getBitDepth() / 8;
            this.bufferLength = (this.buffer.length / bytes * bytes);
            if (this.bufferLength == 0)
            {
                throw new CoreBaseException("Too small bytes allocated. Cannot continue execution.");
            }
        }
        onAllocated();
    }

    @Override
    public void render(Rectangle2 region, Composer sink)
    {
        // The sink is stored before tiling, because the tiled draw calls render into this.sink
        // under the same lock.
        this.sink = sink;
        synchronized (getSyncRoot())
        {
            RegionTiler.processArea(region, this);
        }
    }

    protected void onAllocated()
    {

    }

    /**
     * Implementations fill buffer for one channel from offset toward end and report the new read
     * position and the valid byte count through the one-element arrays bufferPos[0] and
     * bufferLimit[0].
     */
    protected abstract void decodeRow(Point2 offset, Point2 end, int channelIndex, byte[] buffer, int bufferLength, int[] bufferPos, int[] bufferLimit);

    @Override
    public void draw(Rectangle2 region)
    {
        int pixelsCount = region.getWidth() * region.getHeight();

        int[] indexed = new int[pixelsCount];
        // Only in mode 3 with fewer than four planes do values start at 0xFF000000, whose top byte
        // is all ones; otherwise they start at zero.
        if ((getPsdHeader().getColorMode() == 3) && (this.channelCount < 4))
        {
            for (int i = 0; i < pixelsCount; i++)
            {
                indexed[i] = -16777216;
            }
        }
        int x = 0;
        int y = 0;
        int imageWidth = getPsdHeader().getWidth();
        int regionRight = MathUtils.min(region.getRight(), imageWidth);
        boolean fullImageWidthRegion = (region.getLeft() == 0) && (regionRight == imageWidth);

        short bitDepth = getPsdHeader().getBitDepth();
        synchronized (getStreamContainer().getSyncRoot())
        {
            getStreamContainer().seek(getPosition(), 0);
            for (int plane = 0; plane < this.channelCount; plane++)
            {
                x = region.getX();
                y = region.getY();

                Point2 end = new Point2(regionRight, region.getBottom());

                int i = 0;
                int end22 = this.bufferLength;
                // If the region starts inside the run left over from the previous draw, those
                // buffered bytes are reused. Otherwise bufferPos is set to the length, which
                // forces a fresh decodeRow on the first pass.
                if ((!this.pendingRegion.isEmpty()) && (this.pendingRegion.contains(x, y)))
                {
                    end22 = this.pendingEnd;
                }
                else
                {
                    this.bufferPos = this.bufferLength;
                }
                Rectangle2.getEmpty().copyTo(this.pendingRegion);
                while (i < pixelsCount)
                {
                    // Once the position reaches the valid byte count, the next bytes are decoded
                    // starting from the current pixel.
                    if (this.bufferPos >= end22)
                    {
                        int[] bufPos = {this.bufferPos};

                        int[] buffLength = {end22};
                        decodeRow(new Point2(x, y), end, plane, this.buffer, this.bufferLength, bufPos, buffLength);
                        this.bufferPos = bufPos[0];
                        end22 = buffLength[0];
                    }
                    int x0 = x;
                    int bitOffset = x0 * bitDepth % 8;
                    // The slice is limited by the pixels the remaining bits cover, and by the
                    // region's right edge when rows are padded or the region is narrower than the
                    // image.
                    int rightMostPointAfterEndX = ((end22 - this.bufferPos) * 8 - bitOffset) / bitDepth;
                    if ((this.needsRowPadding) || (!fullImageWidthRegion))
                    {
                        rightMostPointAfterEndX = MathUtils.min(rightMostPointAfterEndX, regionRight - x0);
                    }
                    int sliceLength = MathUtils.min(rightMostPointAfterEndX, pixelsCount - i);

                    this.colorConverter.packColors(plane, indexed, i, sliceLength, this.buffer, this.bufferPos, bitOffset);

                    i += sliceLength;
                    this.bufferPos += (bitOffset + sliceLength * bitDepth) / 8;

                    // The next pixel is found through its linear index, so a slice ending at the
                    // image edge wraps to column 0 of the next row.
                    int xn = x + sliceLength;
                    int linearIndex = xn + y * imageWidth;
                    x = linearIndex % imageWidth;
                    y = linearIndex / imageWidth;

                    if ((this.needsRowPadding) && (x0 + sliceLength == imageWidth))
                    {
                        this.bufferPos += 1;
                    }

                    // Skip the bytes that lie outside the region before continuing
                    if ((i < pixelsCount) && (!region.contains(x, y)))
                    {
                        int xnew = x;
                        // For example, with width 100, 8 bits and a region from column 10 to 50:
                        // at x = 50 the code skips bytes 50..99 (gap 50) to reach the next row. It
                        // then skips 10 more bytes, landing at x = 10.
                        if (x >= regionRight)
                        {
                            int startOffset = x * bitDepth / 8;
                            int endOffset = ((imageWidth - 1) * bitDepth + bitDepth - 1) / 8;
                            int gap = endOffset - startOffset + 1;

                            this.bufferPos += gap;
                            linearIndex += imageWidth - x;
                            xnew = 0;
                        }
                        if (xnew < region.getLeft())
                        {
                            int startOffset = xnew * bitDepth / 8;
                            int endOffset = region.getLeft() * bitDepth / 8;
                            int gap = endOffset - startOffset;

                            this.bufferPos += gap;
                            linearIndex += region.getLeft();
                        }
                        x = linearIndex % imageWidth;
                        y = linearIndex / imageWidth;
                    }
                }
                // Only single-plane reads keep the leftover run: its pixel count comes from the
                // unread bits, and pendingEnd remembers the buffer limit.
                if ((this.channelCount == 1) && (this.bufferPos < end22))
                {
                    int startOffset = (end22 - this.bufferPos) * 8 - x % 8;
                    int n = startOffset / bitDepth;

                    this.pendingRegion = new Rectangle2(x, y, n, 1);
                    this.pendingEnd = end22;
                }
            }
            // Mode 4 data, and mode 3 data when a fallback source is set, goes through profile
            // conversion. This requires the packer to also implement RawChannelConverter,
            // otherwise ImageSizeException is thrown.
            if ((getPsdHeader().getColorMode() == 4) || ((getPsdHeader().getColorMode() == 3) && (getFallbackSource() != null)))
            {
                RawChannelConverter rawConverter = TypeHelper.tryCast(this.colorConverter, RawChannelConverter.class);
                if (rawConverter == null)
                {
                    throw new ImageSizeException("The current color converter doesn't implement IColorToRawChannelConverter interface.");
                }
                byte[] pixels = rawConverter.toRawChannels(indexed, 0, pixelsCount);

                PixelFormat sourcePixelFormat = getPsdHeader().getColorMode() == 4 ? PixelFormat.getCmyk4() : PixelFormat.getBgr24();

                // The output holds three bytes per pixel: 10 CMYK pixels (40 bytes) give 30 bytes.
                byte[] buffer = new byte[pixels.length / sourcePixelFormat.getChannelsCount() * 3];

                ByteStream colorSourceStream = getColorSource().getSource();
                ByteStream defaultSourceStream = getDefaultSource().getSource();

                OffsetStream colorSourceContainer = new OffsetStream(colorSourceStream);
                OffsetStream defaultSourceContainer = new OffsetStream(defaultSourceStream);
                try
                {
                    PixelConverter converter = new PixelConverter();
                    converter.configure(region.getWidth(), region.getHeight(), sourcePixelFormat.getChannelsCount() * region.getWidth(), null, sourcePixelFormat, region.copy(), null, PixelFormat.getBgr24(), PixelFormat.getBgr24().getChannelsCount() * region.getWidth(), 0, null, null, 0, this.context);

                    converter.prepare(colorSourceContainer, defaultSourceContainer, true, true);
                    converter.convert(region, pixels, 0, buffer, 0);
                }
                finally
                {
                    // Both profile stream containers are released even when the conversion throws.
                    SyncStreamRegistry registry = (SyncStreamRegistry) SyncStreamRegistry.getInstance();
                    registry.releaseStream(colorSourceContainer);
                    registry.releaseStream(defaultSourceContainer);
                }
                byte[] pixelsOut = buffer;
                for (int i = 0; i < pixelsCount; i++)
                {
                    int inPos = i * PixelFormat.getBgr24().getChannelsCount();

                    // Each pixel is rebuilt as 0xFF000000 with its three output bytes in bits
                    // 16-23, 8-15 and 0-7.
                    int index = -16777216;
                    index |= ((pixelsOut[(inPos++)] & 0xFF) << 16);
                    index |= ((pixelsOut[(inPos++)] & 0xFF) << 8);
                    index |= (pixelsOut[(inPos++)] & 0xFF);

                    indexed[i] = index;
                }
            }
            // The end point uses the region's right edge clipped to the image width.
            this.sink.render(region, indexed, region.getLocation(), new Point2(regionRight, region.getBottom()));
        }
    }

    private void setContext(RenderState context)
    {
        this.context = context.getTag();
    }
}
