/*
 * Chooses and configures a TIFF row reader with integer output, based on the compression code in
 * the tag set. Codes 1, 2 to 4, 5, 7, 8 with 32946, and 32773 each map to one reader class. Any
 * other code throws ArgumentOutOfRangeException2 naming the compression.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.rowreaders.BilevelRowReader;
import com.aspose.tasks.private_.rowreaders.DeflateRowReader;
import com.aspose.tasks.private_.rowreaders.JpegRowReader;
import com.aspose.tasks.private_.rowreaders.LzwRowReader;
import com.aspose.tasks.private_.rowreaders.PackBitsRowReader;
import com.aspose.tasks.private_.rowreaders.PackedRowReader;
import com.aspose.tasks.private_.enums.Compression;
import com.aspose.tasks.private_.tagvalue.SignedShortArrayValue;
import com.aspose.tasks.private_.tagvalue.UnsignedShortArrayValue;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

class ReaderFactory {
    public static IntRowReader create(TiffTagSet tags, int width, int height) {
        IntRowReader codec;
        switch (tags.getCompression()) {
            case 1:
                codec = new BilevelRowReader(tags, width, height);
                break;
            case 2:
            case 3:
            case 4:
                codec = new PackedRowReader(tags, width, height);
                break;
            case 5:
                LzwRowReader lzw = new LzwRowReader(tags, width, height);
                // LZW gets the predictor, samples per pixel, bits from the first BitsPerSample
                // entry, samples per row equal to width times samples per pixel, and 8 bits per
                // byte.
                lzw.setPredictor(tags.getPredictor());
                lzw.setSamplesPerPixel(NumericConverter.castToInt(tags.getSamplesPerPixel(), 8));
                lzw.setBitsPerSample(NumericConverter.castToInt(tags.getBitsPerSample()[0], 8));
                lzw.setSamplesPerRow(width * NumericConverter.castToInt(tags.getSamplesPerPixel(), 8));
                lzw.setBitsPerByte(8);
                codec = lzw;
                break;
            case 7:
                // Code 7 changes the caller's tag set before building the reader. Rows per strip
                // becomes the full height, so the image is one strip, and tags 530 and 284 are
                // added with values {2, 2} and {1}. These changes remain in the tag set after the
                // method returns.
                tags.setRowsPerStrip(NumericConverter.castToLong(height, 9));
                SignedShortArrayValue subsamplingTag = new SignedShortArrayValue(530);
                subsamplingTag.setValues(new short[]{2,2});
                UnsignedShortArrayValue planarConfigTag = new UnsignedShortArrayValue(284);
                planarConfigTag.setValues(new int[]{1});
                tags.addTag(subsamplingTag);
                tags.addTag(planarConfigTag);
                codec = new JpegRowReader(tags, width, height);
                break;
            case 8:
            case 32946:
                final int rawImageDataFilter = 1;
                DeflateRowReader decoder =
                        new DeflateRowReader(tags, width, height, true);
                decoder.setSamplesPerPixel(tags.getSamplesPerPixel());
                decoder.setBitsPerSample(tags.getBitsPerSample()[0]);
                // Samples per row is width times samples per pixel; for example, 200 pixels at 4
                // samples give 800.
                decoder.setSamplesPerRow(width * tags.getSamplesPerPixel());
                codec = decoder;
                break;
            case 32773:
                // The PackBits reader, like the readers for codes 1 to 4, is built from the tags
                // and size with no further setters.
                codec = new PackBitsRowReader(tags, width, height);
                break;
            default:
                throw new ArgumentOutOfRangeException2(StringHelper.concatStrings("codec not supported - Codec #",
                        EnumBase.getName(Compression.class,
                                tags.getCompression())));
        }
        return codec;
    }
}
