/*
 * Turns image records into ImageSaver objects. convertImage checks the class of the record's shape
 * and sends PenRecord to convertBitmap and Segment to convertBlobImage. convertBitmap either
 * creates a RasterBitmap and copies raw pixel bytes into a locked region of it, or decodes a
 * RasterBitmap from an in-memory stream; convertBlobImage wraps bytes in a StreamImage.
 * Unrecognized classes end in IllegalArgumentException, and BrushConverter uses convertImage for
 * texture brushes.
 */
package com.belvovio.signature.internal.emfplus.convert;

import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.drawing.DataBlock;
import com.belvovio.signature.internal.c.a.s.i.drawing.Pattern2;
import com.belvovio.signature.internal.c.a.s.i.drawing.PenRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Segment;
import com.belvovio.signature.internal.c.a.s.i.drawing.ShapeRefRecord;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.io.file.MemoryStream;

public class ImageConverter
{
    public static ImageSaver convertImage( ShapeRefRecord image )
    {
        // getShape is called once per check, and a shape of neither class reaches the exception.
        if ( image.getShape() instanceof PenRecord) return convertBitmap( (PenRecord)image.getShape());
        if ( image.getShape() instanceof Segment) return convertBlobImage((Segment)image.getShape());

        throw new IllegalArgumentException("Unknown type of EMF+ Image");
    }

    private static RasterBitmap convertBitmap( PenRecord object )
    {
        RasterBitmap image;
        if ( object.getPen() instanceof Pattern2)
        {
            byte[] imageData = ((Pattern2) object.getPen()).getData();

            image = new RasterBitmap(object.getFlags(), object.getLeft(), object.getTop());

            // The lock spans the whole bitmap from (0, 0) to its full width and height, so the
            // copy starts at the first byte of the pixel buffer.
            BitmapData lockedRegion = image.lockRegion(new IntRectangle(0, 0, image.getWidth(), image.getHeight()),
                    3, image.getPixelFormat());

            // copy the raw pixel data into the locked bitmap buffer
            byte[] targetData = (byte[]) lockedRegion.getLockedData().getBuffer().getData();
            // At most the shorter length is copied. With 100 data bytes and a 120-byte buffer, the
            // last 20 buffer bytes are left untouched; with 150 data bytes, only the first 120 are
            // used.
            System.arraycopy(imageData, 0, targetData, 0, Math.min(imageData.length, targetData.length));
            // Unlocking must come after the copy and pairs with the lockRegion call above.
            image.unlockRegion(lockedRegion);
        }
        else if ( object.getPen() instanceof DataBlock)
        {
            // Here the bytes are an encoded image, so the stream constructor decodes them instead
            // of copying raw pixels.
            image = new RasterBitmap(new MemoryStream(((DataBlock) object.getPen()).getBuffer().getData()));
        }
        else throw new IllegalArgumentException("Unknown type of EMF+ Bitmap");

        return image;
    }

    private static StreamImage convertBlobImage( Segment object)
    {
        return new StreamImage(new MemoryStream(object.getBuffer().getData()));
    }
}
