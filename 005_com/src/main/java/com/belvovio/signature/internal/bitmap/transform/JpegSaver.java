/*
 * Encodes an image as JPEG at a given quality. save finds the JPEG codec by a linear search, puts
 * the quality into the first encoder parameter slot, and encodes straight from the image. If that
 * throws ExternalException, it rewinds the output stream and encodes a bitmap copy of the image
 * with the same codec and parameters instead.
 */
package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ExternalException;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imaging.codec.BufferPointer;
import com.belvovio.signature.internal.imaging.codec.DisposableArray;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.PresetFormatId;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class JpegSaver {

    private static final Dictionary2<Integer, Integer> codecMap = new Dictionary2<Integer, Integer>();

    static {
        codecMap.addItem(1, 6);
        codecMap.addItem(2, 5);
        codecMap.addItem(5, 2);
        codecMap.addItem(3, 3);
        codecMap.addItem(4, 4);
    }

    public static void save(ImageSaver imageSaver, RandomAccessStream stream, int jpegQuality) {
        // The codec lookup runs before any writing, so a missing codec throws ArgumentException2
        // before save writes anything to the stream.
        ImageInfo codecInfo = findCodec(ImageFormat.jpeg());
        DisposableArray encoderParamArray = new DisposableArray();
        encoderParamArray.getSlots()[0] =  new BufferPointer(PresetFormatId.PRESET_ID_5, jpegQuality);

        try {
            imageSaver.encode(stream, codecInfo, encoderParamArray);
        } catch (ExternalException e1) {
            // retry through a bitmap copy of the image
            stream.setPosition(0);
            RasterBitmap bmp = new RasterBitmap(imageSaver);
            try {
                bmp.encode(stream, codecInfo, encoderParamArray);
            } finally {
                if (bmp != null) {
                    // The bitmap copy is disposed even when its own encode throws, and that
                    // exception then leaves save.
                    bmp.dispose();
                }
            }
        }
    }

    private static ImageInfo findCodec(ImageFormat imageFormat) {
        ImageInfo[] encoders = ImageInfo.getAll();
        for (int i = 0; i < encoders.length; i++) {
            // The first descriptor whose identifier matches the format wins.
            if (ClassIdentifier.areEqual(encoders[i].getGuid2(), imageFormat.getFormatId())) {
                return encoders[i];
            }
        }

        throw new ArgumentException2(StringUtils.concatObjects("Cannot find a codec for ", imageFormat, "."));
    }
}
