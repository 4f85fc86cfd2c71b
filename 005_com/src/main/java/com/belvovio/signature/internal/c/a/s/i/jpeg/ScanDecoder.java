/*
 * Base for converters that turn int coefficient rows into bytes and pass them to a ByteRowFilter
 * sink. create picks a subclass by the options' getInterlaceMethod value: 0 to 4 select
 * RgbToGrayConverter, RgbToYCbCrConverter, RgbToCmykConverter, IccColorConverter or
 * ArgbToRgbConverter, and any other value throws. filterRow allocates a byte buffer, lets the
 * subclass fill it through decodeScan and forwards it to the sink. filterBytes forwards bytes
 * unchanged; both methods pass copies of bounds and points.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.colorconverters.ArgbToRgbConverter;
import com.belvovio.signature.internal.c.a.s.i.colorconverters.IccColorConverter;
import com.belvovio.signature.internal.c.a.s.i.colorconverters.RgbToCmykConverter;
import com.belvovio.signature.internal.c.a.s.i.colorconverters.RgbToGrayConverter;
import com.belvovio.signature.internal.c.a.s.i.colorconverters.RgbToYCbCrConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.tiff.tags.PngEncoderOptions;

public abstract class ScanDecoder implements PixelRowFilter, ByteRowFilter {
    protected ByteRowFilter outputSink;
    /**
     * Not assigned in this class; filterRow reads its component count, so it must be set before
     * the first row.
     */
    protected PixelFormat blockInfo;

    public static ScanDecoder create(ByteRowFilter outputSink, PngEncoderOptions jpegOptions) {
        ScanDecoder decoder;
        switch (jpegOptions.getInterlaceMethod()) {
            case 0:
                decoder = new RgbToGrayConverter(outputSink);
                break;
            case 1:
                decoder = new RgbToYCbCrConverter(outputSink);
                break;
            case 2:
                decoder = new RgbToCmykConverter(outputSink);
                break;
            case 3:
                // Empty ICC profile slots are filled with the system and SWOP profiles; a supplied
                // profile has its stream rewound to 0, so a converter built again from the same
                // options reads it from the start.
                if (jpegOptions.getFirstTable() == null)
                    jpegOptions.setFirstTable(IccProfiles.getSystemProfile());
                else
                    jpegOptions.getFirstTable().getStream().seek(0L, 0);
                if (jpegOptions.getSecondTable() == null)
                    jpegOptions.setSecondTable(IccProfiles.getSwopProfile());
                else
                    jpegOptions.getSecondTable().getStream().seek(0L, 0);

                decoder = new IccColorConverter(outputSink, jpegOptions.getFirstTable().getStream(), jpegOptions.getSecondTable().getStream());
                break;
            case 4:
                decoder = new ArgbToRgbConverter(outputSink);
                break;
            default:
                throw new ArgumentOutOfRangeException2();
        }

        return decoder;
    }

    @Override
    public void filterRow(Rectangle2 bounds, int[] coeffs, Point2 position, Point2 maxDiff) {
        // One byte per component per pixel: 8x8 bounds with 3 components give 192 bytes.
        byte[] row = new byte[bounds.getWidth() * bounds.getHeight() * blockInfo.getComponentCount()];
        decodeScan(coeffs, row);

        outputSink.filterBytes(bounds.copy(), row, position.copy(), maxDiff.copy());
    }

    abstract protected void decodeScan(int[] coefficients, byte[] outBytes);

    @Override
    public void filterBytes(Rectangle2 bounds, byte[] row, Point2 position, Point2 maxDiff) {
        outputSink.filterBytes(bounds.copy(), row, position.copy(), maxDiff.copy());
    }
}
