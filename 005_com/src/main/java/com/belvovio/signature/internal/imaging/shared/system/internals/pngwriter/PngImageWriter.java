/*
 * Writes PNG through the JDK PNG writer after adapting the image and its metadata. Images matching
 * certain bits-per-pixel and pixel-format properties are expanded to ARGB, and other CMYK images
 * are converted to linear RGB. For a non-indexed four-component result, the metadata's chunk
 * colour types are set to truecolour forms and the palette, transparency, sRGB and pHYs chunks are
 * switched off. Dpi properties are then merged into the standard metadata tree before the
 * superclass writes.
 */
package com.belvovio.signature.internal.imaging.shared.system.internals.pngwriter;

import com.belvovio.signature.internal.colorspace.DeviceCmykColorSpace;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.imaging.shared.system.internals.metadata.PngMetadataAdapter;
import com.sun.imageio.plugins.png.PNGImageWriter;
import com.sun.imageio.plugins.png.PNGMetadata;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;

import javax.imageio.IIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageWriteParam;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

/**
 * image writter by standard sun PNG image writter plugin and additionally
 * improves support of CMYK, 32bpp, and Truecolor
 */
public class PngImageWriter extends PNGImageWriter {
    ImageOutputStream imageOutput = null;

    public PngImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setOutput(Object output) {
        super.setOutput(output);
        this.imageOutput = (ImageOutputStream) output;
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IIOException {
        BufferedImage img = (BufferedImage) image.getRenderedImage();
        Object tmpBitsPix = img.getProperty("bitspPixel");
        // The bitspPixel property comes from PngImageReader; without it the colour model's pixel
        // size is used, such as 32 for TYPE_INT_ARGB.
        int bitspPixel = (Integer) (tmpBitsPix.equals(BufferedImage.UndefinedProperty) ? img.getColorModel().getPixelSize() : tmpBitsPix);

        Object tmpPixFormat = img.getProperty("pixelFormat");
        int pixFormat = (Integer) (tmpPixFormat.equals(BufferedImage.UndefinedProperty) ? 0 : tmpPixFormat);

        IIOMetadata metadata = image.getMetadata();

        // Unwrapping the reader's adapter exposes the underlying metadata, so the PNGMetadata
        // check below can edit its chunk fields.
        if (metadata instanceof PngMetadataAdapter) {
            metadata = ((PngMetadataAdapter) metadata).getPngMetadata();
        }

        // Conversion comes first because the checks below inspect the converted colour model.
        img = prepareImage(img, bitspPixel);

        if (metadata != null && metadata instanceof PNGMetadata) {
            PNGMetadata png = (PNGMetadata) metadata;
            // An ARGB image from prepareImage, for example, has a non-indexed model with 4
            // components, so its chunks are rewritten to describe an RGBA file.
            if (!(img.getColorModel() instanceof IndexColorModel)
                    && (img.getColorModel().getNumComponents() == 4)) {
                if (png.IHDR_present) {
                    png.IHDR_colorType = 6; // truecolour with alpha
                }
                if (png.bKGD_present) {
                    png.bKGD_colorType = 2; // truecolour
                }
                if (png.sBIT_present) {
                    png.sBIT_colorType = 6; // truecolour with alpha
                }

                // remove what should not appear
                png.sRGB_present = false;
                png.PLTE_present = false;
                png.tRNS_present = false;
                png.pHYs_present = false;
            }
        }

        // Runs for any metadata, including null, which is replaced by a fresh PNGMetadata when dpi
        // properties exist.
        metadata = addDpiMetadata(img, metadata);
        image = new IIOImage(img, image.getThumbnails(), metadata);
        super.write(streamMetadata, image, param);
    }

    /**
     * Turns the dpiX and dpiY properties into standard Dimension pixel-size nodes by dividing by
     * 10 and then 2.54, so 254 dpi becomes about 10.0. A missing property fails the float cast,
     * and any exception is only logged, so the metadata is returned unchanged.
     */
    private IIOMetadata addDpiMetadata(BufferedImage img, IIOMetadata metadata) {
        try {

            float dpiX = (float) img.getProperty("dpiX");        
            float dpiY = (float) img.getProperty("dpiY");        

            double INCH_2_CM = 2.54d;
            double horizontalPixelSize = dpiX * 1. / 10. / INCH_2_CM;
            double verticalPixelSize = dpiY * 1. / 10. / INCH_2_CM;

            IIOMetadataNode horiz = new IIOMetadataNode("HorizontalPixelSize");
            horiz.setAttribute("value", Double.toString(horizontalPixelSize));

            IIOMetadataNode vert = new IIOMetadataNode("VerticalPixelSize");
            vert.setAttribute("value", Double.toString(verticalPixelSize));

            IIOMetadataNode dim = new IIOMetadataNode("Dimension");
            dim.appendChild(horiz);
            dim.appendChild(vert);

            IIOMetadataNode root = new IIOMetadataNode("javax_imageio_1.0");
            root.appendChild(dim);

            if (metadata != null) {
                metadata.mergeTree("javax_imageio_1.0", root);
            } else {
                metadata = new PNGMetadata();
                metadata.mergeTree("javax_imageio_1.0", root);
            }
        } catch (Exception e) {
            Log.log("PNG dpi metadata was not saved");
        }

        return metadata;
    }

    /**
     * When the pixelFormat property is absent, the default code 139273 is used, so a 32-bit image
     * with three colour components and no property goes to ARGB. Images with 16 bits per pixel or
     * pixel format 8207 also go to ARGB. Everything else is kept as is, except CMYK colour spaces.
     */
    private BufferedImage prepareImage(BufferedImage img, int bitspPixel) {
        Object tmpPixFormat = img.getProperty("pixelFormat");
        int pixFormat = (Integer) (tmpPixFormat.equals(BufferedImage.UndefinedProperty) ? 139273 : img.getProperty("pixelFormat"));

        ColorModel cm = img.getColorModel();
        if (!(bitspPixel == 16
                || (bitspPixel == 32 && ((cm.getNumColorComponents() == 3) && pixFormat == 139273)
                || pixFormat == 8207))) {
            ColorSpace cs = cm.getColorSpace();
            // CMYK images are converted to an RGB colour space before writing
            if (cs instanceof DeviceCmykColorSpace) {
                ColorConvertOp cop = new ColorConvertOp(cs, ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB), null);
                img = cop.filter(img, null);
            }
        } else {
            // 16bpp, 32bpp and the 8207 pixel format are written as ARGB
            img = ImageHeaderReader.toArgb(img);
        }

        return img;
    }
}
