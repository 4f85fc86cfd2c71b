/*
 * Supplies one TIFF frame's pixels to a Composer by choosing a strip decoder from the compression
 * code and running it over the shared byte stream. The constructor builds one codec up front,
 * which validates the compression and holds the frame that setFormat updates. Each readImage call
 * then rewinds the stream under its sync root, reads the directory with the options' byte order,
 * builds a fresh decoder and lets it decode the requested rectangle. Raw-buffer and region reads
 * throw, so readImage is the only way to get pixels.
 */
package com.belvovio.signature.internal.tiff.codec;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.common.graphics.drawing.fileformats.tiff.enums.TiffCompression;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDirectoryReader;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.common.graphics.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.common.graphics.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.common.graphics.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ImageStateCopier;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.common.graphics.drawing.internal.helpers.StringHelper;
import com.belvovio.signature.internal.ccitt.CcittDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.stripcodec.DeflateStripDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.stripcodec.JpegStripDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.stripcodec.LzwStripDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.stripcodec.OldJpegStripDecoder;
import com.belvovio.signature.internal.common.graphics.drawing.internal.stripcodec.PackBitsStripDecoder;
import com.belvovio.signature.internal.ccitt.TiffStripReader;
import com.belvovio.signature.internal.runtime.system.EnumBase;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Reads a frame of TIFF data.
 */
public class TiffFrameReader extends Object implements ImageDataSource
{
    private final int width;
    private final int height;
    private final ByteStream dataStream;
    private final RenderState tagCollection;
    /**
     * Built once in the constructor; readImage does not decode with it but passes its state to the
     * fresh decoder it creates.
     */
    private final TiffStripDecoder codec;
    /**
     * Null until setFormat is called; readImage hands whatever it holds to the new decoder.
     */
    private TiffFrame tiffFormat;
    private TiffOptions dataOptions;

    /**
     * Initializes a new instance of the {@link TiffFrameReader} class.
     *
     * @param dataOptions The data options.
     * @param width The width.
     * @param height The height.
     * @param dataStream The data stream.
     * @param tagCollection The state passed to the created codecs.
     */
    public TiffFrameReader(
        TiffOptions dataOptions, int width, int height, ByteStream dataStream, RenderState tagCollection)
    {
        // Null options or a null stream fail here, before createCodec, which reads dataOptions.
        if (dataOptions == null)
        {
            throw new ArgumentNullException2("dataOptions");
        }
        if (dataStream == null)
        {
            throw new ArgumentNullException2("dataStream");
        }
        // Options, size and tag state must be stored before createCodec runs, since it reads them
        // all from the fields.
        this.setDataOptions(dataOptions);
        this.dataStream = dataStream;
        this.width = width;
        this.height = height;
        this.tagCollection = tagCollection;
        // Building the codec here makes an unsupported compression code, or strip offsets and byte
        // counts that are missing or of unequal length, fail at construction instead of on the
        // first read.
        this.codec = createCodec(tagCollection);
    }

    @Override
    public boolean isRawDataAvailable()
    {
        // Reports no raw data; to match, getRawBuffer and readRegion throw NotSupportedException.
        return false;
    }

    @Override
    public RawDataSettings getRawBuffer()
    {
        throw new NotSupportedException();
    }

    /**
     * Sets the TIFF frame.
     */
    public void setFormat(TiffFrame value)
    {
        // Comparing references skips forwarding to the codec when the same frame object is set
        // again.
        if (tiffFormat != value)
        {
            tiffFormat = value;
            this.codec.setTiffFrame(value);
        }
    }

    /**
     * Gets the codec.
     */
    public TiffStripDecoder getCodec()
    {
        return codec;
    }

    /**
     * Reads the image.
     */
    @Override
    public void readImage(Rectangle2 rectangle, Composer dataSink)
    {
        // Locking on the stream's sync root keeps the seek and the reads below together, so
        // another reader sharing that stream cannot move its position mid-decode.
        synchronized (RefCountedStream.syncRootOf(dataStream))
        {
            // Rewinds to offset 0 so the directory reader sees the file from its start, wherever
            // an earlier read left the stream.
            dataStream.seek(0L, 0);
            OffsetStream offsetStream = new OffsetStream(dataStream);
            try
            {

                TiffDataReader reader = TiffDirectoryReader.read(offsetStream, this.dataOptions.getByteOrder());
                // A fresh decoder is built for each read, given the current frame, and passed with
                // the stored codec to ImageStateCopier.copyState.
                TiffStripDecoder decoder = this.createCodec(this.tagCollection);
                decoder.setTiffFrame(this.tiffFormat);
                ImageStateCopier.copyState(decoder, this.getCodec(), null, null);
                // The rectangle is copied so the decoder works on its own instance, not the
                // caller's.
                decoder.decodeStrip(reader, rectangle.copy(), dataSink);
            }
            finally
            {
                // Runs in finally so the offset wrapper is closed even when decoding throws.
                offsetStream.close();
            }

        }

    }

    /**
     * Reads a specified region of the image.
     */
    @Override
    public void readRegion(Rectangle2 rect, RawDataSettings settings, PixelWriter dataSink)
    {

        throw new NotSupportedException();
    }

    /**
     * Creates the codec.
     */
    private TiffStripDecoder createCodec(RenderState renderState)
    {
        TiffStripDecoder retVal;
        // Unlike TiffDecoderFactory, codes 6 and 7 get separate decoders here, and PackBits also
        // receives predictor, sample and row settings.
        switch (dataOptions.getCompression())
        {
            case 5:
                LzwStripDecoder lzwCodec = new LzwStripDecoder(this.dataOptions, this.width, this.height, this.tagCollection);
                retVal = lzwCodec;
                lzwCodec.setPredictor(this.dataOptions.getPredictor());
                lzwCodec.setSamplesPerPixel(this.dataOptions.getSamplesPerPixel() & 0xFFFF);
                lzwCodec.setBitsPerSample(this.dataOptions.getBitsPerSample()[0] & 0xFFFF);
                // Row length is in samples: width 200 with 4 samples per pixel gives 800.
                lzwCodec.setRowLength(this.width * (this.dataOptions.getSamplesPerPixel() & 0xFFFF));
                lzwCodec.setCodeSize(8);
                break;

            case 1:
                TiffStripReader uncompressed = new TiffStripReader(this.dataOptions, this.width, this.height, this.tagCollection);
                retVal = uncompressed;
                break;

            case 32773:
                PackBitsStripDecoder packBits = new PackBitsStripDecoder(this.dataOptions, this.width, this.height, this.tagCollection);
                retVal = packBits;
                packBits.setPredictor(this.dataOptions.getPredictor());
                packBits.setSamplesPerPixel(this.dataOptions.getSamplesPerPixel() & 0xFFFF);
                packBits.setBitsPerSample(this.dataOptions.getBitsPerSample()[0] & 0xFFFF);
                packBits.setRowLength(this.width * (this.dataOptions.getSamplesPerPixel() & 0xFFFF));
                break;

            case 2:
            case 3:
            case 4:
                CcittDecoder ccittCodec = new CcittDecoder(this.dataOptions, this.width, this.height, this.tagCollection);
                retVal = ccittCodec;
                break;

            case 6:
                // Only the two JPEG decoders take renderState; the others read tagCollection,
                // which is the same object in every call made in this class.
                OldJpegStripDecoder oldJpeg = new OldJpegStripDecoder(this.dataOptions, this.width, this.height, renderState);
                retVal = oldJpeg;
                break;

            case 7:
                JpegStripDecoder jpeg = new JpegStripDecoder(this.dataOptions, this.width, this.height, renderState);
                retVal = jpeg;
                break;

            case 8:
            case 32946:
                int mode = 1;
                DeflateStripDecoder deflate = new DeflateStripDecoder(this.dataOptions, this.width, this.height, this.tagCollection, true);
                retVal = deflate;
                deflate.setPredictor(this.dataOptions.getPredictor());
                deflate.setSamplesPerPixel(this.dataOptions.getSamplesPerPixel() & 0xFFFF);
                deflate.setBitsPerSample(this.dataOptions.getBitsPerSample()[0] & 0xFFFF);
                deflate.setRowLength(this.width * (this.dataOptions.getSamplesPerPixel() & 0xFFFF));
                break;

            default:
                // Any other code throws, and because the constructor calls this method, the error
                // surfaces when the frame reader is created.
                throw new ArgumentException2(StringHelper.concat(new String[]{"codec not supported - Codec #", EnumBase.getName(TiffCompression.class, this.dataOptions.getCompression())}));

        }

        return retVal;
    }

    private void setDataOptions(TiffOptions value)
    {
        dataOptions = value;
    }
}
