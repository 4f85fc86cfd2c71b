/*
 * Serves a TIFF image's pixels as a RasterSource by decoding its compressed strips on demand. The
 * constructor stores the options, size, header and stream, then builds one StripDecoder from the
 * compression code. That decoder is kept and reused for every load. Each loadRaster call rewinds
 * the stream, wraps it in a reader with the file's byte order and hands it to the decoder, which
 * fills the buffer's data. Raw data access and saving are not supported and throw.
 */
package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.external.shaded.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.external.shaded.ms.system.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.external.shaded.ms.system.io.Stream;
import com.belvovio.signature.internal.external.shaded.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.ImageBuffer;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.ImageHeader;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.RawData;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.access.AssignmentList;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.access.BaseGraphics;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.access.RasterSource;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.CcittFaxDecoder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.CodeLengthStripDecoder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.DeflateStripDecoder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.JpegInterchangeStripDecoder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.JpegStripDecoder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.PackBitsStripDecoder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.TiffStripImage;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.stream.TiffStreamFactory;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.stream.TiffStreamReader;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.enums.TiffCompression;

public class TiffRasterImage implements RasterSource {
    private final int width;
    private final int height;
    private final TiffOptions dataOptions;
    private final Stream dataStream;
    private final ImageHeader header;
    /**
     * Built once by the constructor and never replaced, so every load uses the same decoder
     * instance.
     */
    private final StripDecoder decoder;

    /**
     * dataOptions and dataStream must be non-null; the header is stored as given.
     */
    public TiffRasterImage(TiffOptions dataOptions, int width, int height,
                           Stream dataStream, ImageHeader header) {
        if (dataOptions == null) {
            throw new ArgumentNullException("dataOptions");
        }

        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        this.dataOptions = dataOptions;
        this.dataStream = dataStream;
        this.width = width;
        this.height = height;
        this.header = header;
        // Must run after the fields above are set, because createDecoder reads dataOptions, width,
        // height and header. Construction can fail here with ArgumentOutOfRangeException for an
        // unsupported compression. It can also fail with the StripDecoder constructor's
        // CodecOptionException when strip offsets or byte counts are missing or their lengths
        // differ.
        this.decoder = createDecoder();
    }

    @Override
    public boolean isRawDataAvailable() {
        return false;
    }

    @Override
    public RawData getRawData() {
        throw new NotImplementedException();
    }

    public StripDecoder getDecoder() {
        return decoder;
    }

    @Override
    public void loadRaster(ImageBuffer buffer, AssignmentList tileOrStripX) {
        // Repositions the stream before each load, so every call starts from the same point no
        // matter where an earlier read left it.
        dataStream.seek(0, 0);
        // A new reader is made for each load, using the byte order recorded in the options so
        // multi-byte values decode correctly.
        TiffStreamReader dataStreamReader = TiffStreamFactory.create(dataStream, dataOptions.getByteOrder());
        // The decoder receives the buffer's data, not the buffer itself, together with the
        // caller's assignment list.
        getDecoder().decode(dataStreamReader, buffer.getData(), tileOrStripX);
    }

    @Override
    public void saveRaster(ImageBuffer buffer, RawData decodedData, BaseGraphics tileOrStripX) {
        throw new NotImplementedException();
    }

    /**
     * Maps the compression code to a strip decoder, like TiffDecoderFactory but for StripDecoder
     * subclasses, and with a separate case for code 6.
     */
    private StripDecoder createDecoder() {
        // The cases are TIFF compression scheme codes.
        switch (dataOptions.getCompression()) {
            case 1: // uncompressed
                return new TiffStripImage(dataOptions, width, height, header);
            case 2: // CCITT RLE
            case 3: // CCITT group 3
            case 4: // CCITT group 4
                return new CcittFaxDecoder(dataOptions, width, height, header);
            case 5: { // LZW
                CodeLengthStripDecoder lzwDecoder = new CodeLengthStripDecoder(dataOptions, width, height, header);
                // LZW, Deflate and PackBits all get predictor, samples per pixel, the first
                // bits-per-sample entry, and a row size of width times samples, e.g. 50 × 4 = 200.
                lzwDecoder.setPredictor(dataOptions.getPredictor());
                lzwDecoder.setSamplesPerPixel(TypeConverter.castToInt32(dataOptions.getSamplesPerPixel(), 8));
                lzwDecoder.setBitsPerSample(TypeConverter.castToInt32(dataOptions.getBitsPerSample()[0], 8));
                lzwDecoder.setRowSize(width * TypeConverter.castToInt32(dataOptions.getSamplesPerPixel(), 8));
                // The code length of 8 is set only for the LZW decoder.
                lzwDecoder.setCodeLength(8);
                return lzwDecoder;
            }

            case 6: // old-style JPEG
                return new JpegInterchangeStripDecoder(dataOptions, width, height);

            case 7: // JPEG
                return new JpegStripDecoder(dataOptions, width, height);

            case 8: // Deflate
            case 32946: // PKZIP Deflate
                // Unlike the other branches, this one passes this.header explicitly along with a
                // true flag whose meaning lies in DeflateStripDecoder.
                DeflateStripDecoder deflateDecoder = new DeflateStripDecoder(dataOptions, width, height, this.header, true);
                deflateDecoder.setPredictor(dataOptions.getPredictor());
                deflateDecoder.setSamplesPerPixel(TypeConverter.castToInt32(dataOptions.getSamplesPerPixel(), 8));
                deflateDecoder.setBitsPerSample(TypeConverter.castToInt32(dataOptions.getBitsPerSample()[0], 8));
                deflateDecoder.setRowSize(width * TypeConverter.castToInt32(dataOptions.getSamplesPerPixel(), 8));
                return deflateDecoder;

            case 32773: // PackBits
                PackBitsStripDecoder packBitsDecoder = new PackBitsStripDecoder(dataOptions, width, height, header);
                packBitsDecoder.setPredictor(dataOptions.getPredictor());
                packBitsDecoder.setSamplesPerPixel(TypeConverter.castToInt32(dataOptions.getSamplesPerPixel(), 8));
                packBitsDecoder.setBitsPerSample(TypeConverter.castToInt32(dataOptions.getBitsPerSample()[0], 8));
                packBitsDecoder.setRowSize(width * TypeConverter.castToInt32(dataOptions.getSamplesPerPixel(), 8));
                return packBitsDecoder;

            default:
                // Any code without a case, including unknown ones, ends here, and the constructor
                // then fails.
                throw new ArgumentOutOfRangeException(Strings.concat(new String[]{"codec not supported - Codec #", EnumBase.getName(TiffCompression.class, dataOptions.getCompression())}));
        }
    }

    public TiffOptions getDataOptions() {
        return dataOptions;
    }
}
