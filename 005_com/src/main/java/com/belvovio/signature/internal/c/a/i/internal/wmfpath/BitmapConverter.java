/*
 * Turns raster images into DIB bitmap data and back-fills the raw fields of such data.
 * convertImageRegion renders the region to a stream through BitmapRenderer with default save
 * options. fillBitmapData reloads that stream as a BmpImage, copies its pixel bytes and builds an
 * info header from its bitmap info.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfpath;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.fileformats.bmp.BmpImage;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapInfoHeaderRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.graphics.BitmapRenderer;
import com.belvovio.signature.internal.c.a.i.internal.saving.SaveOptions;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class BitmapConverter {
    public static DibBitmapData convertImage(RasterImage3 rasterImage) {
        // Uses the image's full bounds as a float rectangle.
        return convertImageRegion(rasterImage, RectangleF.fromRectangle(rasterImage.getBounds()).copy());
    }

    public static DibBitmapData convertImageRegion(RasterImage rasterImage, RectangleF region) {
        RasterImage3 image = TypeHelper.castTo(rasterImage, RasterImage3.class);
        // Only a non-null RasterImage3 gets past this check; otherwise NotSupportedDetail is
        // thrown.
        if (image == null) {
            throw new NotSupportedDetail("Support only raster images.");
        }
        // Each float edge goes through TypeHelper.toInt, because the renderer takes an integer
        // rectangle.
        Rectangle2 rect = new Rectangle2(TypeHelper.toInt(region.getX()), TypeHelper.toInt(region.getY()),
                TypeHelper.toInt(region.getWidth()), TypeHelper.toInt(region.getHeight()));
        DibBitmapData aBitmap = new DibBitmapData();
        // Passes default options, so the file-format-based choice in BitmapRenderer does not apply
        // here.
        aBitmap.setBitmapStream(
                BitmapRenderer.renderRegion(image, rect, SaveOptions.defaultOptions()));
        return aBitmap;
    }

    /**
     * Expects a bitmap whose stream is already set, e.g. by convertImageRegion; both null cases
     * throw InvalidValueException.
     */
    public static void fillBitmapData(DibBitmapData bitmap) {
        if (bitmap == null) {
            throw new InvalidValueException("The bitmap can't be null");
        }
        ByteStream cachedImage = bitmap.getBitmapStream();
        if (cachedImage == null) {
            throw new InvalidValueException("The bitmap.CahedImage can't be null");
        }
        // Rewinds the stream so the load reads from its start, wherever earlier writes left the
        // position.
        cachedImage.setPosition(0);
        BmpImage image = (BmpImage) RasterImage.loadSource(cachedImage);
        try {
            // Copies from the data stream's current position to its end: position 54 in a length
            // of 1054 gives 1000 bytes.
            bitmap.setAData(image.getDataStream().toBytes(image.getDataStream().getPosition(),
                    image.getDataStream().getLength() - image.getDataStream().getPosition()));
            bitmap.setPalette(createBitmapInfo(image));
        } finally {
            // Disposed in finally, so a failed copy or header build still releases the image.
            if (image != null) {
                image.dispose();
            }
        }
    }

    /**
     * Compression 0, one plane and header size 40 are fixed; the size, resolution and colour
     * counts come from the loaded image.
     */
    private static BitmapInfoHeaderRecord createBitmapInfo(BmpImage image) {
        BitmapInfoHeaderRecord bitmapInfo = new BitmapInfoHeaderRecord();
        bitmapInfo.setBitCount(toBitCount(TypeHelper.convertNumber(image.getBitmapInfo().getBitsPerPixel(), 8)));
        bitmapInfo.setColorImportant(TypeHelper.convertNumber(image.getBitmapInfo().getBitmapColorsImportant(), 10));
        bitmapInfo.setColorUsed(TypeHelper.convertNumber(image.getBitmapInfo().getBitmapColorsUsed(), 10));
        bitmapInfo.setCompression(0);
        bitmapInfo.setHeight(image.getHeight());
        bitmapInfo.setWidth(image.getWidth());
        bitmapInfo.setImageSize(TypeHelper.convertNumber(image.getBitmapInfo().getBitmapImageSize(), 10));
        bitmapInfo.setPlanes((short) 1);
        bitmapInfo.setHeaderSize(40);
        bitmapInfo.setXPelsPerMeter(image.getBitmapInfo().getBitmapXPelsPerMeter());
        bitmapInfo.setYPelsPerMeter(image.getBitmapInfo().getBitmapYPelsPerMeter());
        return bitmapInfo;
    }

    /**
     * 1, 4, 8, 16 and 24 map to themselves; any other value, e.g. 2, returns 32.
     */
    public static short toBitCount(int bitsPerPixel) {
        switch (bitsPerPixel) {
            case 1:
                return 1;
            case 4:
                return 4;
            case 8:
                return 8;
            case 16:
                return 16;
            case 24:
                return 24;
        }
        return 32;
    }
}
