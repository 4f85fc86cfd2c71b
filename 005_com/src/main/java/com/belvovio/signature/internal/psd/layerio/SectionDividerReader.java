/*
 * Reads a section divider tagged block: canRead checks an eight-byte signature, and readResource
 * reads the length-prefixed body into a LayerResource. The body always yields a section type, and
 * longer bodies add a blend mode key and a subtype.
 */
package com.belvovio.signature.internal.psd.layerio;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerSource;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.graphics.drawing.internal.text.AsciiEncoding;

/**
 * Section divider layer resource reader.
 */
public class SectionDividerReader implements LayerSource {
    /**
     * Determines whether the stream can be read by this source.
     *
     * @param stream The stream.
     * @param size   A dummy value.
     * @return True if the stream holds a section divider resource ('8BIMlsct'), otherwise false.
     */
    @Override
    public boolean canRead(OffsetStream stream, int size) {
        boolean result = false;
        byte[] buffer = new byte[8];
        // canRead consumes eight bytes from the current position. readResource seeks absolutely,
        // so it does not depend on where this stops.
        if (stream.read(buffer) == 8) {
            int signature1 = BigEndianConverter.readInt(buffer, 0);
            int signature2 = BigEndianConverter.readInt(buffer, 4);
            result = signature1 == 943868237 && 1819501428 == signature2;
        }

        return result;
    }

    /**
     * Reads the resource.
     *
     * @param stream The stream.
     * @param size   A dummy value.
     * @return The resource.
     */
    @Override
    public TaggedBlock readResource(OffsetStream stream, int size) {
        // Skip the eight signature bytes; the four-byte body length follows.
        stream.seek(8L, 0);
        byte[] buffer = StreamUtils.readBytes(stream, 4);
        int resLength = BigEndianConverter.readInt(buffer, 0);
        // At least four bytes are needed for the section type. The whole body is then read at
        // once, which leaves the stream at its end.
        if (resLength < 4) {
            throw new ImageSizeException("Invalid section divider length.");
        }
        buffer = StreamUtils.readBytes(stream, resLength);
        LayerResource res = new LayerResource();
        res.setSectionType(BigEndianConverter.readInt(buffer, 0));

        // Fields depend on the length: 4 to 11 bytes give only the section type, 12 to 15 add the
        // signature check and the blend mode key, and 16 or more also add the subtype.
        if (resLength >= 12) {
            if (BigEndianConverter.readInt(buffer, 4) != 943868237) // 8BIM
            {
                throw new ImageSizeException("Invalid section divider signature.");
            }

            byte[] keyBytes = new byte[4];
            // Bytes 8 to 11 are decoded as ASCII into a four-character key string.
            System.arraycopy(buffer, 8, keyBytes, 0, 4); // blend mode key
            String ascii = StringHelper.defaultEncoding;
            String str = AsciiEncoding.getInstance().decode(keyBytes, 0, 4);
            res.setBlendModeKey(str);
            if (resLength >= 16) {
                res.setSubtype(BigEndianConverter.readInt(buffer, 12));
            }
        }

        return res;
    }
}
