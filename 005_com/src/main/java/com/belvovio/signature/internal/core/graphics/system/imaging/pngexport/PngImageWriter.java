/*
 * Writes a BufferedImage as PNG to a RandomAccessStream, which setOutput must supply before write
 * is called. write reads the bit depth and pixel format from image properties, falling back to the
 * color model and to a default format code. It keeps both values in fields that needsConversion
 * later checks. Images of 48 or 64 bits per pixel go to a separate writer over a memory-cached
 * stream. All other images may first be converted, are described by options built in
 * createOptions, and are fed to a PngEncoder either as a streamed pixel source or as an ARGB array
 * before being written out.
 */
package com.belvovio.signature.internal.core.graphics.system.imaging.pngexport;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.imageconvert2.RasterPixelConverter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.DoublePoint;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedPalette;
import com.belvovio.signature.internal.c.a.s.i.png2.PngEncoder;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.tiff.tags.PngCompressionOptions;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class PngImageWriter extends ImageWriter {
    /**
     * Stays null until setOutput receives a RandomAccessStream, and write refuses to run without
     * it.
     */
    private RandomAccessStream output = null;
    /**
     * These are set at the start of each write call and read by needsConversion, so they describe
     * only the image currently being written.
     */
    private int pixelFormat;
    private int bitsPerPixel;

    public PngImageWriter(ImageWriterSpi spi) {
        super(spi);
    }

    @Override
    public void setOutput(Object output) {
        // Only a RandomAccessStream is accepted. Passing null does nothing, so a previously set
        // output is kept rather than cleared.
        if (output instanceof RandomAccessStream) {
            this.output = (RandomAccessStream) output;
        } else if (output != null) {
            throw new IllegalArgumentException("Illegal output type!");
        }

    }

    /**
     * No metadata is produced or converted: each of the four metadata methods returns null.
     */
    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier specifier, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata metadata, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata metadata, ImageTypeSpecifier specifier, ImageWriteParam param) {
        return null;
    }

    @Override
    public void write(IIOMetadata metadata, IIOImage image, ImageWriteParam param) throws IOException {
        if (this.output == null) {
            throw new InvalidOperationException2("output == null!");
        } else if (image == null) {
            throw new IllegalArgumentException("image == null!");
        } else {
            // Only BufferedImage sources are supported, and any other RenderedImage fails this
            // cast with a ClassCastException.
            BufferedImage renderedImage = (BufferedImage) image.getRenderedImage();
            // BufferedImage.getProperty returns UndefinedProperty for a missing name, so an image
            // without a bitspPixel property falls back to its color model's pixel size, for
            // example 32 for a TYPE_INT_ARGB image.
            this.bitsPerPixel = (Integer) (renderedImage.getProperty("bitspPixel").equals(BufferedImage.UndefinedProperty) ? renderedImage.getColorModel().getPixelSize() : renderedImage.getProperty("bitspPixel"));
            // A missing pixelFormat property becomes the code 139273, which needsConversion
            // compares against.
            this.pixelFormat = (Integer) (renderedImage.getProperty("pixelFormat").equals(BufferedImage.UndefinedProperty) ? 139273 : renderedImage.getProperty("pixelFormat"));
            // 48 and 64 bit images go through the generic PNG writer
            if (this.bitsPerPixel == 48 || this.bitsPerPixel == 64) {
                this.writeHighBitDepth(metadata, image, param);
            } else {
                // Conversion must happen before writeWithEncoder, because createOptions derives
                // the color type and bit depth from the color model of the image it is given.
                renderedImage = this.convertIfNeeded(renderedImage);
                this.writeWithEncoder(renderedImage, image.getMetadata());
            }

        }
    }

    private void writeWithEncoder(BufferedImage image, IIOMetadata metadata) {
        int[] pixels = null;
        PngEncoder encoder = new PngEncoder(image.getWidth(), image.getHeight());
        PngCompressionOptions options = this.createOptions(image, metadata);
        encoder.configure(options.getPalette());
        encoder.setPartialLoad(image.getColorModel().hasAlpha());
        // Type 6 is BufferedImage.TYPE_4BYTE_ABGR, whose interleaved byte raster PngPixelSource
        // streams directly. Every other type is first flattened to an int ARGB array that fills
        // the encoder's full bounds.
        if (image.getType() == 6) {
            PngPixelSource source = new PngPixelSource(image, options);
            encoder.processStream(source);
        } else {
            pixels = RasterPixelConverter.toArgbPixels(image);
            encoder.setPixels(encoder.getBounds(), pixels);
        }

        PngEncoder.writeImage(this.output, encoder, options);
    }

    private PngCompressionOptions createOptions(BufferedImage image, IIOMetadata metadata) {
        PngCompressionOptions options = new PngCompressionOptions();
        options.setCompression(1);
        int[] rgbs;
        // Color types follow the PNG specification: 3 is indexed, 2 is truecolor and 6 is
        // truecolor with alpha. An indexed image uses its whole pixel size as bit depth and copies
        // its color map into the palette. The other two use the size of the first component, for
        // example 8 for TYPE_INT_RGB.
        if (image.getColorModel() instanceof IndexColorModel) {
            options.setColorType(3);
            options.setBitDepth((byte) image.getColorModel().getPixelSize());
            IndexColorModel colorModel = (IndexColorModel) image.getColorModel();
            rgbs = new int[colorModel.getMapSize()];
            colorModel.getRGBs(rgbs);
            IndexedPalette palette = new IndexedPalette(rgbs);
            options.setPalette(palette);
        } else if (!image.getColorModel().hasAlpha()) {
            options.setColorType(2);
            options.setBitDepth((byte) image.getColorModel().getComponentSize(0));
        } else {
            options.setColorType(6);
            options.setBitDepth((byte) image.getColorModel().getComponentSize(0));
        }

        DoublePoint resolution = new DoublePoint();
        // Any dpiX or dpiY property must be a Number, or the casts below throw. A resolution is
        // attached only when at least one coordinate ends up nonzero.
        Object dpiX = image.getProperty("dpiX");
        Object dpiY = image.getProperty("dpiY");
        if (dpiX != BufferedImage.UndefinedProperty) {
            resolution.setX(((Number) dpiX).doubleValue());
        }

        if (dpiY != BufferedImage.UndefinedProperty) {
            resolution.setY(((Number) dpiY).doubleValue());
        }

        if (resolution.getX() != 0.0D || resolution.getY() != 0.0D) {
            options.setResolution(resolution);
        }

        return options;
    }

    private BufferedImage convertIfNeeded(BufferedImage image) {
        return this.needsConversion(image) ? ImageHeaderReader.toAbgr(image) : image;
    }

    private boolean needsConversion(BufferedImage image) {
        // By operator precedence this reads as: 16 bits per pixel; or 32 bits with three color
        // components and the default format code; or format code 8207 at any depth.
        return this.bitsPerPixel == 16 || this.bitsPerPixel == 32 && image.getColorModel().getNumColorComponents() == 3 && this.pixelFormat == 139273 || this.pixelFormat == 8207;
    }

    private void writeHighBitDepth(IIOMetadata metadata, IIOImage image, ImageWriteParam param) throws IOException {
        // The delegate writes through a memory cache over this.output, so the flush at the end is
        // required to push the cached bytes into the underlying stream. Nothing here closes it.
        ImageOutputStream stream = new MemoryCacheImageOutputStream(this.output.toOutputStream());
        // Reuses this writer's provider for the pngwriter package's PngImageWriter, which receives
        // the cached ImageOutputStream.
        com.belvovio.signature.internal.core.graphics.system.imaging.pngwriter.PngImageWriter writer = new com.belvovio.signature.internal.core.graphics.system.imaging.pngwriter.PngImageWriter(this.originatingProvider);
        writer.setOutput(stream);
        writer.write(metadata, image, param);
        stream.flush();
    }
}
