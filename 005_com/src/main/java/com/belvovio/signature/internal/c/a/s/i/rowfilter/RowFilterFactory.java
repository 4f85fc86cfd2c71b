/*
 * Picks the row filter for an image by matching the exact integer from the image info's flags,
 * using the same flag values that TileFilterFactory switches on. Most flags map to one filter
 * class. Two cases also look at the bitmap's BufferedImage: one checks the data buffer's element
 * type and the other checks the color model's color space. A flags value that is not listed,
 * including a listed value with extra bits set, throws ArgumentException2, so a new pixel format
 * needs a case here and one in the tile factory.
 */
package com.belvovio.signature.internal.c.a.s.i.rowfilter;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.core.graphics.system.imaging.color.CmykColorSpace;
import com.belvovio.signature.internal.c.a.s.i.raster.LookupRowWriter;
import com.belvovio.signature.internal.c.a.s.i.raster.ReversedRowWriter;
import com.belvovio.signature.internal.c.a.s.i.raster.RasterSource;
import com.belvovio.signature.internal.c.a.s.i.raster.AbgrRgbaRowWriter;
import com.belvovio.signature.internal.c.a.s.i.raster.PaletteCubeConverter;
import com.belvovio.signature.internal.c.a.s.i.raster.YcckConverter;
import com.belvovio.signature.internal.c.a.s.i.raster.Lookup1Reader;
import com.belvovio.signature.internal.c.a.s.i.raster.TripleByteWriter;
import com.belvovio.signature.internal.c.a.s.i.raster.Lookup3Reader;
import com.belvovio.signature.internal.c.a.s.i.raster.Lookup5Reader;
import com.belvovio.signature.internal.c.a.s.i.raster.ColorCubeEncoder;
import com.belvovio.signature.internal.c.a.s.i.raster.ThresholdBitWriter;
import com.belvovio.signature.internal.c.a.s.i.raster.Argb32Writer;
import com.belvovio.signature.internal.c.a.s.i.raster.Cmyk32Writer;
import com.belvovio.signature.internal.c.a.s.i.raster.Rgb24Writer;
import com.belvovio.signature.internal.c.a.s.i.raster.GrayscaleReader;

import java.awt.image.DataBuffer;

/**
 * Factory for RowFilter
 */
public class RowFilterFactory {
    /**
     * Creates the row filter for the pixel format of the image info
     *
     * @param raster source bitmap
     * @param info   image info
     * @return row filter
     */
    public RasterSource create(RasterBitmap raster, ImageInfo info) {
        // The switch compares the whole flags value, so the flags must equal one of these
        // constants exactly; several constants can share one branch.
        switch (info.getFlags()) {
            case 925707:
            case 2498570:
            case 139273:
                // A byte-backed buffer gets AbgrRgbaRowWriter, which casts the buffer to
                // DataBufferByte and copies bytes straight across with the first byte of each
                // pixel moved to the end. This test keeps that cast from being reached for other
                // buffer types. Those go to ReversedRowWriter instead, which reads each pixel as
                // an int and writes it as B, G, R, A.
                return raster.getBufferedImage().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE ? new AbgrRgbaRowWriter(raster, info)
                        : new ReversedRowWriter(raster, info);
            case 137224:
                return new Rgb24Writer(raster, info);
            case 3424269:
                return new Argb32Writer(raster, info);
            case 1851406:
                // LookupRowWriter writes eight bytes per pixel: three two-byte table values for B,
                // G and R, then two bytes derived from alpha.
                return new LookupRowWriter(raster, info);
            case 1060876:
                return new TripleByteWriter(raster, info);
            case 197634:
                return new ColorCubeEncoder(raster, info);
            case 196865:
                return new ThresholdBitWriter(raster, info);
            case 1052676:
                return new GrayscaleReader(raster, info);
            case 397319:
                return new Lookup1Reader(raster, info);
            case 135173:
                return new Lookup3Reader(raster, info);
            case 135174:
                return new Lookup5Reader(raster, info);
            case 198659:
                return new PaletteCubeConverter(raster, info);
            case 8207:
                // The CMYK writer is used only when the color model's color space is a
                // CmykColorSpace; any other color space under this flag gets the YCCK converter.
                return raster.getBufferedImage().getColorModel().getColorSpace() instanceof CmykColorSpace
                        ? new Cmyk32Writer(raster, info) : new YcckConverter(raster, info);
        }

        // Reached for every flags value not listed above; no default filter is returned.
        throw new ArgumentException2("Parameter is not valid");
    }
}
