/*
 * Writes one region of a decoded JPEG frame to an image sink. While holding the raster lock it
 * loads the context, decodes every MCU row into one plane per component, lets each component
 * decoder fill its plane, and then copies out the region clipped to the frame. The samples are
 * interleaved pixel by pixel. When the requested output color type differs from the context's,
 * they pass through inversion, gray conversion with background and foreground fills, and a pixel
 * converter before reaching the sink. An OutOfMemoryError raised during this work is reported as
 * OutOfMemoryException.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.blocks.BlockConstants;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.blocks.BlockMath;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.context.ImageContext;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.drawing.Cell2;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.drawing.FillFormat;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.drawing.ImageInfo;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.drawing.PixelFormat;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.drawing.Range;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.drawing.Region;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.sinks.ImageSink;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.sinks.RegionWriter;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.pixel.Base;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.pixel.FillFormatImpl;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel.PixelConverter;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.pixel.PixelConverterFactory;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.OutOfMemoryException;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.system.io.NodeContainer;

class ImageRegionWriter implements RegionWriter
{
    private final ImageContext context;
    private final ImageSink sink;
    private final ImageInfo imageInfo;
    private final ImageOptions options;
    /**
     * True only when the caller passed an ImageInfo whose color type differs from the context's.
     */
    private final boolean convertColors;


    public ImageRegionWriter(ImageContext context, ImageSink sink, ImageInfo imageInfo, ImageOptions options)
    {
        this.context = context;
        this.sink = sink;
        this.options = options;
        // A null imageInfo falls back to the context's info, and since convertColors tests the
        // parameter, a null argument never triggers conversion.
        ImageInfo info = imageInfo;
        if (info == null)
            info = this.context.getImageInfo();
        this.imageInfo = info;
        this.convertColors = imageInfo != null &&
                this.context.getImageInfo().getPixelFormat().getColorType() !=
                        imageInfo.getPixelFormat().getColorType();
    }

    @Override
    public void writeRegion(Region region)
    {
        // The raster stays locked for the whole decode and is always unlocked in finally.
        context.getImage().getRaster().lock();
        try
        {
            context.load(context.getImage().getRaster(), region);
            context.flush();
            // Width and height are read as unsigned 16-bit values, and the region is clipped to
            // the frame so later indexing stays inside the planes.
            Region clip = Region.intersect(
                    new Region(0, 0, (context.getImage().getFrame().getWidth() & 0xFFFF),
                            (context.getImage().getFrame().getHeight() & 0xFFFF)),
                    region);
            // Index of the MCU row where the clip starts; one MCU row is max vertical sampling
            // times BLOCK_SIZE pixels tall.
            int start = clip.getLayout().getStart() /
                    (context.getImage().getFrame().getMaxVerticalSampling() * BlockConstants.BLOCK_SIZE);

            // The number of MCU rows in the whole frame, rounded up: a frame 100 pixels tall with
            // 16-pixel rows gives 7.
            int startTile =
                    BlockMath.divideRoundUp((context.getImage().getFrame().getHeight() & 0xFFFF),
                            context.getImage().getFrame().getMaxVerticalSampling() * BlockConstants.BLOCK_SIZE);

            // The number of MCU rows the clip height covers, rounded up.
            int endTile = BlockMath.divideRoundUp(clip.getHeight(),
                    context.getImage().getFrame().getMaxVerticalSampling() * BlockConstants.BLOCK_SIZE);

            byte[][] image = new byte[BlockConstants.MAX_COMPONENTS][];

            // Plane width and height are rounded up to whole MCUs, so every component gets its own
            // countH * countV byte plane, one byte per sample.
            int countH =
                    BlockMath.alignUp((context.getImage().getFrame().getWidth() & 0xFFFF),
                            BlockConstants.BLOCK_SIZE * context.getImage().getFrame().getMaxHorizontalSampling());

            int countV =
                    BlockMath.alignUp((context.getImage().getFrame().getHeight() & 0xFFFF),
                            BlockConstants.BLOCK_SIZE * context.getImage().getFrame().getMaxVerticalSampling());

            for (int i = 0; i < context.getImage().getFrame().getComponents().length; i++)
                image[i] = new byte[countH*countV];

            // Decodes every row of the frame, not only those in the region; the flag is true only
            // for row start + endTile - 1, the last row the clip reaches.
            for (int h = 0; h < startTile; h++)
            {
                // The one-element holder lets decodeRow replace the planes array, so image is read
                // back after every call.
                byte[][][] holder = {image};
                context.decodeRow(holder, h, h == start + endTile - 1);
                image = holder[0];
            }

            byte[][][] tiles = {image};
            fillTiles(tiles);

            extractRegion(tiles, clip.getBounds());
        }
        catch (OutOfMemoryError ex)
        {
            throw new OutOfMemoryException("FrameworkException: Cannot allocate image in memory. Image size exceeds memory size");
        }
        finally
        {
            context.getImage().getRaster().unlock();
        }
    }

    private void fillTiles(byte[][][] tiles)
    {
        for (ComponentSpec component : context.getImage().getFrame().getComponents())
            context.getDecoders().getDecoder(component).fillTiles(tiles);
    }

    /**
     * Interleaves the planes: for each pixel of the region, in row order, it takes one byte per
     * component from index y * tileWidth + x. tileWidth matches the plane width used for
     * allocation. With 3 components, the pixel at (left + 1, top) lands at srcData[3..5].
     */
    private void extractRegion(byte[][][] tiles, Region region)
    {
        int tileWidth = BlockMath.alignUp(
                (context.getImage().getFrame().getWidth() & 0xFFFF),
                BlockConstants.BLOCK_SIZE * context.getImage().getFrame().getMaxHorizontalSampling());
        int channelCountD = context.getImage().getFrame().getComponents().length;

        byte[] srcData = new byte[region.getWidth() * region.getHeight() * channelCountD];
        int counter = 0;
        for (int y = region.getTop(); y < region.getBottom(); y++)
            for (int x = region.getLeft(); x < region.getRight(); x++)
                for (int i = 0; i < channelCountD; i++)
                    srcData[counter++] = tiles[0][i][y * tileWidth + x];


        if (convertColors)
        {
            PixelFormat imageFormat = context.getImageInfo().getPixelFormat();

            // Color type 5: bytes are inverted, converted to RGB24 with Base, then reduced by
            // FillFormatImpl using the background and foreground fills. The fills default to black
            // and white unless the options supply fills and are not default.
            if (context.getImageInfo().getPixelFormat().getColorType() == 5)
            {
                // Invert channel values before conversion
                for (int i = 0; i < srcData.length; i++)
                    srcData[i] = (byte)(255 - (srcData[i] & 0xFF));
                byte[] dataRgb = new byte[srcData.length];
                new Base(
                        region.getWidth(),
                        region.getHeight(),
                        region.getWidth() * PixelFormat.getRgb().getChannelCount(),
                        context.getImageInfo().getPixelFormat(),
                        region.getBounds(),
                        PixelFormat.getRgb24(),
                        region.getWidth() * PixelFormat.getRgb24().getChannelCount())
                        .convert(region.getBounds(), srcData, 0, dataRgb, 0);

                // The result buffer is three quarters of the input, so 400 bytes for a 10x10
                // four-channel region become 300.
                srcData = new byte[srcData.length / 4 * 3];
                NodeContainer bg = options.getBackgroundFill() != null && !options.isDefault() ?
                        options.getBackgroundFill().getData() : FillFormat.getBlackFill().getData();
                NodeContainer fg = options.getForegroundFill() != null && !options.isDefault() ?
                        options.getForegroundFill().getData() : FillFormat.getWhiteFill().getData();

                new FillFormatImpl(
                        region.getWidth(),
                        region.getHeight(),
                        region.getWidth() * PixelFormat.getRgb24().getChannelCount(),
                        context.getImageInfo().getPixelFormat(),
                        region.getBounds(),
                        PixelFormat.getArgb32(),
                        region.getWidth() * PixelFormat.getArgb32().getChannelCount(),
                        new Cell2(bg),
                        new Cell2(fg))
                        .convert(region.getBounds(), dataRgb, 0, srcData, 0);

                // The following converter now treats the data as single-channel gray.
                imageFormat = PixelFormat.getGray8();
            }
            else if (context.getImageInfo().getPixelFormat().getColorType() == 4)
            {
                // Color type 4 skips the RGB step: inverted bytes go straight into FillFormatImpl.
                for (int i = 0; i < srcData.length; i++)
                    srcData[i] = (byte)(255 - (srcData[i] & 0xFF));

                NodeContainer bg = options.getBackgroundFill() != null && !options.isDefault() ?
                        options.getBackgroundFill().getData() : FillFormat.getBlackFill().getData();
                NodeContainer fg = options.getForegroundFill() != null && !options.isDefault() ?
                        options.getForegroundFill().getData() : FillFormat.getWhiteFill().getData();

                byte[] dataRgb = new byte[srcData.length / 4 * 3];
                new FillFormatImpl(
                        region.getWidth(),
                        region.getHeight(),
                        region.getWidth() * PixelFormat.getRgb24().getChannelCount(),
                        context.getImageInfo().getPixelFormat(),
                        region.getBounds(),
                        PixelFormat.getArgb32(),
                        region.getWidth() * PixelFormat.getArgb32().getChannelCount(),
                        new Cell2(bg),
                        new Cell2(fg))
                        .convert(region.getBounds(), srcData, 0, dataRgb, 0);

                srcData = dataRgb;

                imageFormat = PixelFormat.getGray8();
            }

            // Row strides in bytes: the source stride is precision / 8 bytes per sample times
            // channels times width, so 8-bit, 3 channels and width 10 give 30.
            int imageStride = imageInfo.getPixelFormat().getChannelCount() * region.getWidth();
            int srcStride = ((context.getImage().getFrame().getPrecision() & 0xFF) / 8) *
                    imageFormat.getChannelCount() * region.getWidth();

            PixelConverter async = PixelConverterFactory.create(
                    region.getWidth(), region.getHeight(), srcStride,
                    null, imageFormat, region.getBounds(), imageInfo.getPalette(),
                    imageInfo.getPixelFormat(), imageStride, 0, null, null, 0);

            // The output size scales the source byte count by output channels over source
            // channels: 30 bytes of 3-channel data become 40 bytes for 4 channels.
            byte[] imageBytes = new byte[(imageInfo.getPixelFormat().getChannelCount() * srcData.length / imageFormat.getChannelCount())];
            async.convert(region.getBounds(), srcData, 0, imageBytes, 0);
            // The sink receives the region bounds, the layout offset and the region's right and
            // bottom edges as the range.
            sink.write(region.getBounds(), imageBytes, region.getLayout().getOffset(), new Range(region.getRight(), region.getBottom()));
        }
        else
        {
            // Without conversion the interleaved component bytes go to the sink unchanged.
            sink.write(region.getBounds(), srcData, region.getLayout().getOffset(), new Range(region.getRight(), region.getBottom()));
        }
    }
}
