/*
 * Saves an image as JPEG at a given quality, finding the JPEG encoder by a linear scan of the
 * installed encoders. If saving the image directly throws, it rewinds the stream and saves a
 * bitmap copy of the image instead.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.collections.StringMap;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.graphics.ImageSource;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.graphics.RasterBitmap;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.helpers.Comparisons;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.CodecInfo;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.Encoder;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.EncoderParameter;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.EncoderParameters;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.ImageFormat;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class ImageSaver {
    private static final StringMap codecIdMap = new StringMap();

    static {
        codecIdMap.add(
                TypeHelper.box(1),
                TypeHelper.box(6));
        codecIdMap.add(
                TypeHelper.box(2),
                TypeHelper.box(5));
        codecIdMap.add(
                TypeHelper.box(5),
                TypeHelper.box(2));
        codecIdMap.add(
                TypeHelper.box(3),
                TypeHelper.box(3));
        codecIdMap.add(
                TypeHelper.box(4),
                TypeHelper.box(4));
    }

    public static void saveWithCodec(ImageSource image, ByteStream stream, int quality) {
        // The encoder is looked up again on every call, and an InvalidValueException from
        // resolveCodec propagates before anything is written.
        CodecInfo codec = resolveCodec(ImageFormat.getJpeg());
        EncoderParameters parameters = new EncoderParameters();
        // The quality goes into slot 0 of the parameter set, the only slot filled here.
        parameters.getParams()[0] = new EncoderParameter(Encoder.QUALITY, quality);
        try {
            image.save(stream, codec, parameters);
        } catch (RuntimeException ex) {
            // Retry through a bitmap copy of the image.
            stream.setPosition(0);
            RasterBitmap bitmap = new RasterBitmap(image);
            try {
                bitmap.save(stream, codec, parameters);
            } finally {
                if (bitmap != null) {
                    bitmap.dispose();
                }
            }
        }
    }

    private static CodecInfo resolveCodec(ImageFormat guid) {
        // Compares each encoder's format id with the requested guid and returns the first match;
        // if none matches, it throws with a message naming the format.
        for (CodecInfo codec : CodecInfo.getImageEncoders()) {
            if (Comparisons.areEqual(codec.getFormatId(), guid.getGuid())) {
                return codec;
            }
        }
        throw new InvalidValueException(StringHelper.concat(new Object[]{"Cannot find a codec for ", guid, "."}));
    }

}
