/*
 * Turns DIB bitmap data into a raster image. wmfToBytes produces a BMP file image, either the
 * record's raw buffer or one assembled from file header, info header, color table and pixel bytes.
 * renderWmf loads those bytes, falling back through two other decoders when direct loading fails.
 * It then applies the source transform or scales the image to the destination rectangle, and on
 * errors it disposes what it built and returns null.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.Graphics;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.extensions.RasterImageConverter;
import com.belvovio.signature.internal.imaging.fileformats.bmp.BmpImage;
import com.belvovio.signature.internal.common.lib.imaging.fileformats.wmf.objects.BitmapFileHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.BmpOptions;
import com.belvovio.signature.internal.common.lib.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.ArcRect;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.ImageSource;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.RasterBitmap;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.lib.imaging.internal.formats.ImageFormats;
import com.belvovio.signature.internal.common.lib.imaging.internal.io.BinaryWriter;
import com.belvovio.signature.internal.c.a.i.internal.graphics.MatrixHelper;
import com.belvovio.signature.internal.common.lib.imaging.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Converts DIB bitmap data to raster images
 */
public final class WmfImageConverter {
    /**
     * Only static methods are offered; the private constructor keeps the class from being
     * instantiated.
     */
    private WmfImageConverter() {
    }

    public static byte[] wmfToBytes(DibBitmapData bitmapData) {
        // Raw data, when present, is returned as it is and no header is built.
        if (bitmapData.getRawData() != null) {
            return bitmapData.getRawData().getBuffer();
        }

        // A missing color table counts as zero bytes.
        int colorsSize = bitmapData.getColorsData() != null ? bitmapData.getColorsData().length : 0;

        // 14 bytes for the bitmap file header, then the info header, colors and pixel data
        byte[] result = new byte[14 + bitmapData.getHeader().getHeaderSize() + colorsSize + bitmapData.getAData().length];

        // The writer fills the preallocated result array through the memory stream, so the array
        // is returned once both are closed.
        MemoryStream mem = new MemoryStream(result);
        try
        {
            BinaryWriter bw = new BinaryWriter(mem);
            try
            {
                BitmapFileHeader ih = new BitmapFileHeader();
                // The file size covers all four parts. The pixel offset skips the file header,
                // info header and color table, so a 40-byte header with 1024 color bytes puts the
                // pixels at 1078.
                ih.setSize(result.length);
                ih.setOffBits(14 + bitmapData.getHeader().getHeaderSize() + colorsSize);

                // The write order must match the offsets above: file header, info header, colors,
                // then pixels.
                ih.write(bw);
                bitmapData.getHeader().write(bw);
                if (colorsSize > 0)
                    bw.write(bitmapData.getColorsData());
                bw.write(bitmapData.getAData());
            }
            finally
            {
                bw.close();
            }
        }
        finally
        {
            mem.dispose();
        }

        return result;
    }

    public static RasterImage3 renderWmf(DibBitmapData bitmapData, ArcRect destRectF, ArcRect[] xform, Matrix xformSrc, int wmfBackColor, int renderingMode) {
        // A null input gives a null image.
        if (bitmapData == null)
            return null;

        RasterImage3 res = null;

        try
        {
            byte[] wmfData = wmfToBytes(bitmapData);
            MemoryStream stream = new MemoryStream(wmfData);
            try
            {
                // First try to load the data directly
                res = (BmpImage)RasterImage.loadSource(stream);
            }
            catch (CoreFormatException coreFormatException)
            {
                // If it fails, re-encode it through a raster bitmap
                MemoryStream imgStream = new MemoryStream();
                ImageSource bmp = null;
                try
                {
                    bmp = new RasterBitmap(stream);
                    bmp.save(imgStream, ImageFormats.getBmp());
                    // The stream is rewound so the saved BMP is read from its start.
                    imgStream.seek(0L, 0);

                    res = (BmpImage)RasterImage.loadSource(imgStream);
                }
                catch (Exception exception)
                {
                    // If that fails too, decode it with ImageIO
                    stream.setPosition(0L);
                    // The original stream is rewound first, since the failed attempts may have
                    // moved its position.
                    res = RasterImageConverter.fromImage(ImageIO.read(stream.toInputStream()));
                }
                finally
                {
                    // The intermediate bitmap is disposed whichever way the fallback ends.
                    if (bmp != null)
                        bmp.dispose();
                }
            }

            // A non-identity source matrix redraws the image into a new bitmap of the same size;
            // otherwise only the scaling below applies.
            if (xformSrc != null && !MatrixHelper.isIdentity(xformSrc))
            {
                // The use of a source transform is reported through Check before drawing.
                Check.report(StringHelper.concat(new String[]{TypeHelper.getType(WmfImageConverter.class).getName(), "xformSrc != null"}));

                BmpImage transformBmp = null;
                try
                {
                    // The new BMP is backed by an in-memory stream and keeps the loaded image's
                    // pixel size.
                    transformBmp = (BmpImage)RasterImage.create(new BmpOptions() {{
                        setSource(new StreamSource(new MemoryStream()));
                    }}, res.getWidth(), res.getHeight());

                    Graphics g = new Graphics(transformBmp);

                    // Fill background
                    g.fillShape(Color2.fromArgb(wmfBackColor).duplicate());

                    // Transform source
                    g.setTransform(xformSrc);

                    // The whole source is drawn at the origin, so the transform alone decides
                    // where it lands, and uncovered areas keep the background color.
                    g.drawImageRect(res, 0, 0, res.getWidth(), res.getHeight());

                    // Scaling compares the destination size with xform[0]. A destination 200 wide
                    // over an xform[0] 100 wide gives ratioX 2, turning a 50-pixel-wide image into
                    // 100 pixels.
                    if (destRectF.getWidth() != xform[0].getWidth() || destRectF.getHeight() != xform[0].getHeight())
                    {
                        float ratioX = (float)destRectF.getWidth() / xform[0].getWidth();
                        float ratioY = (float)destRectF.getHeight() / xform[0].getHeight();

                        transformBmp.resize(TypeHelper.convert(transformBmp.getWidth() * ratioX, 13),
                                TypeHelper.convert(transformBmp.getHeight() * ratioY, 13));

                        // xform[0] is updated to the destination size, so the caller reads back
                        // the size the image now has.
                        xform[0].setWidth(destRectF.getWidth());
                        xform[0].setHeight(destRectF.getHeight());
                    }

                    // The loaded image is disposed and replaced by the transformed one.
                    res.dispose();
                    res = transformBmp;
                }
                catch (RuntimeException runtimeException)
                {
                    // Any runtime failure while transforming disposes both images and leaves a
                    // null result.
                    if (transformBmp != null)
                        transformBmp.dispose();
                    if (res != null)
                    {
                        res.dispose();
                        res = null;
                    }
                }
            }
            else
            {
                // Scale image
                if (destRectF.getWidth() != xform[0].getWidth() || destRectF.getHeight() != xform[0].getHeight())
                {
                    float ratioX = (float)destRectF.getWidth() / xform[0].getWidth();
                    float ratioY = (float)destRectF.getHeight() / xform[0].getHeight();

                    res.resize(TypeHelper.convert(res.getWidth() * ratioX, 13),
                            TypeHelper.convert(res.getHeight() * ratioY, 13));

                    // As in the transform branch, xform[0] then holds the destination size.
                    xform[0].setWidth(destRectF.getWidth());
                    xform[0].setHeight(destRectF.getHeight());
                }
            }
        } catch (IOException ioException) {
            if (res != null) {
                res.dispose();
                res = null;
            }
        } catch (RuntimeException runtimeException) {
            if (res != null)
            {
                res.dispose();
                res = null;
            }
        }

        return res;
    }
}
