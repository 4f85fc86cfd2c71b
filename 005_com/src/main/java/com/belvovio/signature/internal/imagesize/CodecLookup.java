/*
 * Indexes the installed image encoders by format id once, when the class loads, so findCodec can
 * return the encoder for an ImageFormat by a map lookup on its guid instead of scanning the
 * encoder list on each call.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.collections.StringMap;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.CodecInfo;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.ImageFormat;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.runtime.TypeHelper;

public class CodecLookup {
    private static final StringMap codecsByName = new StringMap();

    static {
        for (CodecInfo codec : CodecInfo.getImageEncoders()) {
            codecsByName.put(TypeHelper.box(codec.getFormatId()), codec);
        }
    }

    public static CodecInfo findCodec(ImageFormat fmt) {
        return (CodecInfo) codecsByName.get(TypeHelper.box(fmt.getGuid()));
    }
}
