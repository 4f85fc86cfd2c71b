/*
 * Loads TIFF image data strip by strip behind a frame-loader interface. The constructor checks its
 * inputs and picks a strip decoder from the tag set's compression code, setting predictor and
 * sample layout on the LZW, Deflate and PackBits decoders. loadFrame repositions the source
 * stream, wraps it in a DataStream using the tags' byte order, and lets the chosen decoder read
 * the requested frame into the composer. Of the other frame-loader members, hasNext returns false
 * and the rest throw NotImplementedException.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.stripdecoders.AbstractStripDecoder;
import com.aspose.tasks.private_.stripdecoders.DeflateStripDecoder;
import com.aspose.tasks.private_.stripdecoders.JpegStripDecoder;
import com.aspose.tasks.private_.stripdecoders.LzwStripDecoder;
import com.aspose.tasks.private_.stripdecoders.NewJpegStripDecoder;
import com.aspose.tasks.private_.stripdecoders.PackBitsStripDecoder;
import com.aspose.tasks.private_.stripdecoders.RowStripDecoder;
import com.aspose.tasks.private_.stripdecoders.SubByteStripDecoder;
import com.aspose.tasks.private_.enums.Compression;
import com.aspose.tasks.private_.binary.DataStream;
import com.aspose.tasks.private_.binary.DataStreams;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.codec.FrameLoader;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

public class ImageReader2 implements FrameLoader {
    public ImageReader2(
            TiffTagSet dataOptions,
            int width, int height,
            Stream dataStream,
            ColorSetting options) {
        // Only the tag set and the stream are checked; options may be null and is passed to the
        // decoders as given.
        if (dataOptions == null) {
            throw new ArgumentNullException2("dataOptions");
        }
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        this.dataOptions = dataOptions;
        this.dataStream = dataStream;
        this.width = width;
        this.height = height;
        this.options = options;
        // The decoder is built last because createCodec reads the fields set above. An unsupported
        // compression code therefore fails here, at construction time.
        this.codec = createCodec();
    }


    private final int width;
    private final int height;
    private final TiffTagSet dataOptions;
    private final Stream dataStream;
    private final ColorSetting options;
    /**
     * Built once per reader and reused by every loadFrame call.
     */
    private final StripReader codec;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public ColorModel2 getInfo() {
        throw new NotImplementedException();
    }

    public StripReader getCodec() {
        return this.codec;
    }

    @Override
    public void loadFrame(Rectangle2 frame, FrameComposer composer) {
        // Seeks to offset 0 on every call, so repeated loads start from the same stream position
        // whatever earlier reads consumed.
        dataStream.seek(0L, 0);
        // Multi-byte values in the strips are read using the byte order recorded in the tags.
        DataStream strips = DataStreams.create(dataStream, dataOptions.getByteOrder());
        getCodec().read(strips, frame.copy(), composer);
    }

    @Override
    public void decodeInto(Rectangle2 frame, ColorModel2 colorModel, FrameEncoder encoder) {
        throw new NotImplementedException();
    }

    private StripReader createCodec() {
        StripReader codec;
        // Maps TIFF compression codes to decoders. Codes 2 to 4 share one sub-byte decoder, 8 and
        // 32946 share the Deflate decoder, and any unlisted code throws with the compression's
        // name in the message.
        switch (dataOptions.getCompression()) {
            case 1:
                codec = new RowStripDecoder(dataOptions, width, height, options);
                break;
            case 2:
            case 3:
            case 4:
                codec = new SubByteStripDecoder(dataOptions, width, height, options);
                break;
            case 5:
                LzwStripDecoder lzw = new LzwStripDecoder(dataOptions, width, height, options);
                // LZW, Deflate and PackBits get the tags' predictor and sample layout. Bits per
                // sample comes from the first BitsPerSample entry only, and samples per row is
                // width times samples per pixel; for example, 100 pixels at 3 samples give 300.
                lzw.setPredictor(dataOptions.getPredictor());
                lzw.setSamplesPerPixel(NumericConverter.castToInt(dataOptions.getSamplesPerPixel(), 8));
                lzw.setBitsPerSample(NumericConverter.castToInt(dataOptions.getBitsPerSample()[0], 8));
                ((AbstractStripDecoder) lzw).setSamplesPerRow(
                        width * NumericConverter.castToInt(dataOptions.getSamplesPerPixel(), 8));
                // Only the LZW decoder is told that a byte holds 8 bits.
                lzw.setBitsPerByte(8);
                codec = lzw;
                break;
            case 7:
                // The two JPEG decoders are built from the tags and size alone, without the color
                // settings.
                codec = new NewJpegStripDecoder(dataOptions, width, height);
                break;
            case 6:
                codec = new JpegStripDecoder(dataOptions, width, height);
                break;
            case 8:
            case 32946:
                final int rawImageDataFilter = 1;
                DeflateStripDecoder decoder =
                        new DeflateStripDecoder(dataOptions, width, height, options, true);
                decoder.setPredictor(dataOptions.getPredictor());
                decoder.setSamplesPerPixel(NumericConverter.castToInt(dataOptions.getSamplesPerPixel(), 8));
                decoder.setBitsPerSample(NumericConverter.castToInt(dataOptions.getBitsPerSample()[0], 8));
                ((AbstractStripDecoder) decoder).setSamplesPerRow(
                        width * NumericConverter.castToInt(dataOptions.getSamplesPerPixel(), 8));
                codec = decoder;
                break;
            case 32773:
                PackBitsStripDecoder pbDecoder = new PackBitsStripDecoder(dataOptions, width, height, options);
                pbDecoder.setPredictor(dataOptions.getPredictor());
                pbDecoder.setSamplesPerPixel(NumericConverter.castToInt(dataOptions.getSamplesPerPixel(), 8));
                pbDecoder.setBitsPerSample(NumericConverter.castToInt(dataOptions.getBitsPerSample()[0], 8));
                ((AbstractStripDecoder) pbDecoder).setSamplesPerRow(width * NumericConverter.castToInt(dataOptions.getSamplesPerPixel(), 8));
                codec = pbDecoder;
                break;
            default:
                throw new ArgumentOutOfRangeException2(StringHelper.concatStrings("codec not supported - Codec #",
                        EnumBase.getName(Compression.class, dataOptions.getCompression())));
        }
        return codec;
    }

    public TiffTagSet getDataOptions() {
        return dataOptions;
    }
}
