/*
 * Picks the scanline processor for a tile by matching the exact flags value of the image info, and
 * passes the raster, the info and the BitmapData unchanged to the chosen class's constructor. It
 * covers the same fifteen flag values as RowFilterFactory and makes the same two extra checks on
 * the bitmap's BufferedImage: the data buffer element type for three flags and the color space for
 * one. Unlisted flags throw ArgumentException2, so the two factories must be changed together when
 * a format is added or removed.
 */
package com.belvovio.signature.internal.c.a.s.i.tilefilter;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.core.graphics.system.imaging.color.CmykColorSpace;
import com.belvovio.signature.internal.c.a.s.i.raster.ScanlineProcessor;
import com.belvovio.signature.internal.c.a.s.i.raster.InterleavedNibbleReader;
import com.belvovio.signature.internal.c.a.s.i.raster.ArgbReader;
import com.belvovio.signature.internal.c.a.s.i.raster.DirectReader32;
import com.belvovio.signature.internal.c.a.s.i.raster.AlphaScaledReader32;
import com.belvovio.signature.internal.c.a.s.i.raster.Lookup2Reader;
import com.belvovio.signature.internal.c.a.s.i.raster.RotatedArgbReader;
import com.belvovio.signature.internal.c.a.s.i.raster.PlainRowReader;
import com.belvovio.signature.internal.c.a.s.i.raster.GrayscaleToRgbReader;
import com.belvovio.signature.internal.c.a.s.i.raster.YcckReader;
import com.belvovio.signature.internal.c.a.s.i.raster.Lookup4Reader;
import com.belvovio.signature.internal.c.a.s.i.raster.Lookup6Reader;
import com.belvovio.signature.internal.c.a.s.i.raster.BitPackedWriter;
import com.belvovio.signature.internal.c.a.s.i.raster.Argb16Reader;
import com.belvovio.signature.internal.c.a.s.i.raster.Rgb24Reader;
import com.belvovio.signature.internal.c.a.s.i.raster.CmykReader;

import java.awt.image.DataBuffer;

/**
 * Factory for TileFilter
 */
public class TileFilterFactory {
    /**
     * Create tile filter
     *
     * @param raster raster image
     * @param info   image info
     * @param data   bitmap data
     * @return instance
     */
    public ScanlineProcessor create(RasterBitmap raster, ImageInfo info, BitmapData data) {
        // As in the row factory, only exact matches select a case, so a flags value carrying any
        // extra bit falls through to the exception.
        switch (info.getFlags()) {
            case 925707:
            case 2498570:
            case 139273:
                // A byte-backed data buffer takes RotatedArgbReader and any other buffer type
                // takes ArgbReader. This is the same test the row factory makes for these three
                // flags, so both factories branch on one condition.
                return raster.getBufferedImage().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE
                        ? new RotatedArgbReader(raster, info, data)
                        : new ArgbReader(raster, info, data);
            case 137224:
                return new Rgb24Reader(raster, info, data);
            case 3424269:
                return new DirectReader32(raster, info, data);
            case 1851406:
                return new AlphaScaledReader32(raster, info, data);
            case 1060876:
                return new Argb16Reader(raster, info, data);
            case 1052676:
                return new GrayscaleToRgbReader(raster, info, data);
            case 198659:
                return new PlainRowReader(raster, info, data);
            case 197634:
                return new InterleavedNibbleReader(raster, info, data);
            case 196865:
                return new BitPackedWriter(raster, info, data);
            case 397319:
                return new Lookup2Reader(raster, info, data);
            case 135173:
                return new Lookup4Reader(raster, info, data);
            case 135174:
                return new Lookup6Reader(raster, info, data);
            case 8207:
                // CmykReader is chosen only for a CmykColorSpace and YcckReader for every other
                // color space. This mirrors the row factory's choice between Cmyk32Writer and
                // YcckConverter for this flag.
                return raster.getBufferedImage().getColorModel().getColorSpace() instanceof CmykColorSpace
                        ? new CmykReader(raster, info, data) : new YcckReader(raster, info, data);
        }

        // Thrown for any flags value not listed; there is no default processor, and the message
        // does not name the value that failed.
        throw new ArgumentException2("Parameter is not valid");
    }
}
