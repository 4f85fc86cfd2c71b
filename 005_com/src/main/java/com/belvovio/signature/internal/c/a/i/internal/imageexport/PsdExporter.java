/*
 * Writes a raster image as a PSD file, emitting the sections in the order the format lays them
 * out. That order is the header, color mode data, image resources, layer and mask information, the
 * image data header, and then the pixel data streamed through a RasterWriter. The output size is
 * the bounds rectangle, which defaults to the whole image. Work runs under locks on the image's
 * data stream and on the output stream, and every writer and the wrapping OffsetStream are
 * released in finally blocks.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.thirdparty.imaging.core.PsdPalette;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PsdOptions;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorReplacementFilter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.InterlacedIntWriter;
import com.belvovio.signature.internal.c.a.i.internal.codecs.PsdPaletteUtils;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ColorData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ImageData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.ImageResources;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.raster.RasterWriter;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.rasterio.RasterWriterFactory;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamDescriptor;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PsdExporter extends AbstractImageExporter {

	@Override
    public void writeImage(RasterImage image, ByteStream stream, ImageOptionsBase options, Rectangle2 bounds) {
        // The argument checks come first, so nothing is written when the image, stream or options
        // are missing, the image is not RasterImage3, or the options are not PsdOptions.
        if (image == null) throw new ArgumentNullException("image");
        if (stream == null) throw new ArgumentNullException("stream");
        if (options == null) throw new ArgumentNullException("optionsBase");

        RasterImage3 rasterImage = TypeHelper.asType(image, RasterImage3.class);
        if (rasterImage == null) {
            throw new InvalidValueException("Cannot export non raster images.", "image");
        }
        PsdOptions psdSaveOptions = TypeHelper.asType(options, PsdOptions.class);
        if (psdSaveOptions == null)
            throw new InvalidValueException("Expected PsdSaveOptions", "optionsBase");

        // The options' pixel format serves as the palette; it may be null for modes that do not
        // need one.
        ColorPalette palette = psdSaveOptions.getPixelFormat();
        // Color modes 2 and 8 are the duotone and indexed modes, which need a palette.
        if (palette == null && (psdSaveOptions.getColorMode() == 2 || psdSaveOptions.getColorMode() == 8))
            throw new InvalidValueException("When exporting to duotone or indexed color mode the color palette must be specified.");

        // An empty rectangle means the whole image, so a 200x100 image gets a 200x100 header.
        if (bounds.isEmpty()) {
            bounds = image.getBounds();
        }
        // Locking the image data stream's sync root keeps other users of that stream out while
        // pixels are read. Without a data stream, a fresh object is locked, which no other thread
        // can hold.
        Object imageSyncRoot = image.getDataStream() != null ? image.getDataStream().getSyncRoot() : new Object();
        synchronized (imageSyncRoot) {
            // OffsetStream wraps the caller's stream and is closed in the outer finally, after the
            // inner writers have been closed and disposed.
            OffsetStream offsetStream = new OffsetStream(stream);
            try {
                synchronized (offsetStream.getSyncRoot()) {
                    PsdHeader header = new PsdHeader();
                    header.setBitDepth(psdSaveOptions.getChannelBitsCount());
                    header.setChannels(psdSaveOptions.getChannelsCount());
                    header.setColorMode(psdSaveOptions.getColorMode());
                    // The header takes its size from bounds, not from the image, so it matches the
                    // rectangle the pixel writer is given.
                    header.setHeight(bounds.getHeight());
                    header.setWidth(bounds.getWidth());
                    header.save(offsetStream);
                    ColorData colorData = new ColorData();
                    // For modes 2 and 8 the palette is converted to a PsdPalette and its raw
                    // entries become the color data. The local palette is replaced with the
                    // converted one, so the resources, layer info and raster writer all see it.
                    // For other modes the color data is saved empty.
                    if (psdSaveOptions.getColorMode() == 2 || psdSaveOptions.getColorMode() == 8) {
                        PsdPalette psdPalette = PsdPaletteUtils.toPsdPalette(psdSaveOptions.getPixelFormat());
                        colorData.setData(psdPalette.getRawEntries());
                        palette = psdPalette;
                    }
                    colorData.save(offsetStream);
                    ImageResources imageResources = new ImageResources();
                    // Resources are built from the options' resources, the palette and the
                    // version, and are written with that same version.
                    imageResources.setResources(
                            PsdPaletteUtils.collectEntries(psdSaveOptions.getResources2(), palette, psdSaveOptions.getVersion())
                                    .toArray(new PsdResource[0])
                    );
                    imageResources.save3(offsetStream, psdSaveOptions.getVersion());

                    LayerInfo layerInfo = new LayerInfo();
                    // A PSD source outside modes 2 and 8 reuses its own layer and mask
                    // information; otherwise an empty LayerInfo is written.
                    if (TypeHelper.isInstanceOf(image, PsdImage.class) && psdSaveOptions.getColorMode() != 2 && psdSaveOptions.getColorMode() != 8) {
                        layerInfo = ((PsdImage) image).getLayerAndMaskInfo();
                    }
                    // This changes the source image itself, and it runs before the layer info is
                    // written.
                    if (psdSaveOptions.isRemoveGlobalTextEngineResource() && rasterImage instanceof PsdImage)
                        ((PsdImage) rasterImage).removeLayerResource();

                    layerInfo.write(offsetStream, psdSaveOptions.getVersion(), psdSaveOptions.getChannelBitsCount(), palette, header, psdSaveOptions.getCompressionMethod());

                    ImageData imageData = new ImageData();
                    imageData.setCompression(psdSaveOptions.getCompressionMethod());
                    imageData.save(offsetStream);

                    // The raster writer starts at the stream position right after the image data
                    // header. It is configured from the header's mode and bit depth, the chosen
                    // compression and the palette.
                    RasterWriter rasterWriter = RasterWriterFactory.create(
                            new StreamDescriptor(header.getColorMode(), imageData.getCompression(), header.getBitDepth()),
                            offsetStream, offsetStream.getPosition(), header, palette);
                    try {
                        Composer composer = rasterWriter;

                        // When preview refresh is requested and the PSD has layers, the pixels go
                        // through a LayerPainter that wraps the raster writer instead of going
                        // straight to it.
                        if (rasterImage instanceof PsdImage) {
                            PsdLayer[] layers = ((PsdImage) rasterImage).getLayers();
                            if (psdSaveOptions.isRefreshImagePreviewData() && layers != null && layers.length > 0) {
                                composer = new ColorBlender.LayerPainter((PsdImage) image, rasterWriter);
                            }
                        }

                        // Only the overlap of the image bounds and the requested bounds is read.
                        // When they do not overlap, no pixels are read, but flushPending still
                        // runs.
                        Rectangle2 sourceRect = Rectangle2.intersect(rasterImage.getBounds(), bounds);

                        // The interlaced writer is given the full requested bounds, not the
                        // overlap, together with the composer and palette.
                        InterlacedIntWriter intWriter = new InterlacedIntWriter(rasterImage, bounds, composer, palette, true);
                        try {
                            if (sourceRect.getWidth() > 0 && sourceRect.getHeight() > 0) {
                                // When the image has a transparent color, the pixels pass through
                                // a ColorReplacementFilter built from the default and background
                                // colors' ARGB values before reaching the writer.
                                if (rasterImage.hasTransparentColor())
                                    rasterImage.readRawBytes(sourceRect,
                                            new ColorReplacementFilter(rasterImage.getDefaultColor().toArgb(),
                                                    rasterImage.getBackgroundColor().toArgb(), intWriter));
                                else
                                    rasterImage.readRawBytes(sourceRect, intWriter);
                            }
                            // Pending output is flushed inside the try, so a failure while
                            // flushing still propagates after close runs.
                            intWriter.flushPending();
                        } finally {
                            intWriter.close();
                        }
                    } finally {
                        // Disposal runs even when reading fails. The cleanup order is intWriter
                        // close, then rasterWriter dispose, then offsetStream close.
                        rasterWriter.dispose();
                    }
                }
            } finally {
                offsetStream.close();
            }
        }
    }
}
