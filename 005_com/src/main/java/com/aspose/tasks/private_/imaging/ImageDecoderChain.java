/*
 * Wraps a fixed list of image decoders behind the ImageDecoder interface, and decodeStream adapts
 * a plain Stream to the decode call. The list is static, so every instance shares it.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.codec.ImageDecoder;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.tiff3.GifDecoder;
import com.aspose.tasks.private_.tiff3.JpegDecoder;
import com.aspose.tasks.private_.tiff3.PngDecoder;
import com.aspose.tasks.private_.tiff3.TiffReader;

import java.util.ArrayList;
import java.util.List;

public class ImageDecoderChain implements ImageDecoder
{
    private static List<ImageDecoder> decoders = new ArrayList<ImageDecoder>();

    /**
     * Registration order sets which decoder the loop reaches first; TiffReader is added first.
     */
    static
    {
        decoders.add(new TiffReader());
        decoders.add(new JpegDecoder());
        decoders.add(new PngDecoder());
        decoders.add(new GifDecoder());
    }

    // Only the first registered decoder is asked to decode the input.
    @Override
    public ImageLayer decode(SubStream input, ColorSetting settings)
    {
        // The return inside the loop ends decoding on the first pass; null comes back only if the
        // list is empty.
        for (ImageDecoder codec : decoders)
        {
            return codec.decode(input, settings);
        }
        return null;
    }

    public ImageLayer decodeStream(Stream stream)
    {
        // Wraps the stream in a SubStream and passes a newly created ColorSetting.
        return decode(new SubStream(stream), new ColorSetting());
    }
}
