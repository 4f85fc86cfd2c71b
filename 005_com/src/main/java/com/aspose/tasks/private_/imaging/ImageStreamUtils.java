/*
 * Prepares an image stream for later reading: when the input decodes as a TIFF of the kind
 * isSpecialFormat accepts, it is decoded and re-encoded into a new in-memory TIFF; otherwise the
 * input itself is returned. In both cases the returned stream is positioned at its start.
 * Detection and rebuilding each run ImageDecoderChain, so a matching input is decoded twice.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.codecs.CodecFormatException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.tiff.TiffFrame;
import com.aspose.tasks.private_.tiff.TiffImage;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

public class ImageStreamUtils
{
    public static Stream normalizeStream(Stream input)
    {
        // isSpecialFormat reads from the stream, so the position is reset before either branch
        // uses it.
        if (isSpecialFormat(input))
        {
            input.setPosition(0L);
            return rebuildPixels(input);
        }
        else
        {
            input.setPosition(0L);
            return input;
        }
    }

    // Re-encodes the decoded TIFF pixels into a new TIFF image stream.
    private static Stream rebuildPixels(Stream input)
    {
        SubStream ss = new SubStream(input);
        ImageDecoderChain decoder = new ImageDecoderChain();
        // Goes through decode directly, which hands the input to the chain's first decoder.
        ImageLayer layer = decoder.decode(ss, new ColorSetting());

        if (!(layer instanceof TiffImage))
        {
            throw new CodecFormatException();
        }

        TiffImage tiffImage = (TiffImage)layer;
        int width = tiffImage.getWidth();
        int height = tiffImage.getHeight();
        // The new frame takes the source width and height and a tag set built from the argument
        // 12.
        TiffTagSet options = new TiffTagSet(12);
        TiffFrame newFrame = new TiffFrame(options, width, height);
        TiffImage output = new TiffImage(newFrame);
        int[] argbPixels = tiffImage.readArgbPixels(tiffImage.getBounds());

        // row walks x and col walks y; pixels are read row-major, so for width 4 the pixel at x 1,
        // y 2 sits at 1 + 4 * 2 = 9.
        for (int row = 0; row < width; ++row)
        {
            for (int col = 0; col < height; ++col)
            {
                int idx = row + width * col;
                newFrame.setArgbPixel(row, col, argbPixels[idx]);
            }
        }

        Stream newStream = new MemoryStream();
        output.save(newStream);
        // Rewound so the caller reads the new image from its first byte.
        newStream.setPosition(0L);

        return newStream;
    }

    /**
     * True only when decoding yields a TiffImage whose active frame has photometric value 5 and no
     * ink names; any exception during decoding or the checks gives false.
     */
    private static boolean isSpecialFormat(Stream input)
    {
        try {
            ImageDecoderChain decoderChain = new ImageDecoderChain();
            ImageLayer layer = decoderChain.decodeStream(input);

            try {
                if (!(layer instanceof TiffImage)) return false;
                TiffImage tiff = (TiffImage)layer;
                TiffTagSet options = tiff.getActiveFrame().getOptions();
                if (options.getPhotometric() != 5) return false;
                if (options.getInkNames() != null) return false;
            } finally {
                // The layer is disposed on every path out of the inner block, including the early
                // returns.
                if (layer != null)
                {
                    layer.dispose();
                }
            }
        } catch (Exception ignore) {
            return false;
        }
        return true;
    }
}
