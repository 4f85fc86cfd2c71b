/*
 * Static helpers shared by the type-tool readers. isSizedBlock and readOsType back every canRead
 * probe and return false or 0 on a short stream rather than throwing. readTypeResource starts
 * every single-value read by taking a four-byte key and rejecting a mismatched OSType with
 * ImageSizeException. Subclasses supply canRead and read for LayerResourceReader.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResourceReader;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;

public abstract class TypeToolReaderBase implements LayerResourceReader {
    // Skips a length-prefixed block; a zero length is followed by a four-byte key instead.
    static boolean isSizedBlock(final OffsetStream stream) {
        // The method only ever returns false on a short read and never throws, so canRead can test
        // any position.
        boolean result = false;
        byte[] bytes = new byte[4];
        // Fewer than four bytes available leaves the result false.
        if (stream.read(bytes) == bytes.length) {
            int length = BigEndianConverter.readInt(bytes, 0);
            // A zero length means the next four bytes must be present, and the buffer is reused to
            // read them.
            if (length == 0) {
                if (stream.read(bytes) == bytes.length) {
                    result = true;
                }
            }
            else {
                long position = stream.getPosition();
                // The seek result must equal the old position plus the length: from position 100
                // with length 20 it must reach 120, and any other result leaves the result false.
                if (stream.seek(length, 1) == position + length) {
                    result = true;
                }
            }
        }

        return result;
    }

    static int readOsType(final OffsetStream stream) {
        // Returning 0 on a short read lets the canRead comparisons fail quietly, since none of the
        // subclass tags is 0.
        int result = 0;
        byte[] bytes = new byte[4];
        if (stream.read(bytes) == 4) {
            result = BigEndianConverter.readInt(bytes, 0);
        }

        return result;
    }

    static UnicodeString readTypeResource(final OffsetStream stream, ResourceKey resourceKey, int value) {
        // The key comes first and is returned as the class name for the caller's structure.
        UnicodeString className = new UnicodeString(StreamUtils.readInt(stream));
        int osType = BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0);
        // The check runs before any payload is read, so a wrong tag stops the read with the stream
        // just past the tag.
        if (osType != value) {
            throw new ImageSizeException(StringHelper.concat(new String[]{"The OSType key does not correspond to the specified ", resourceKey.getName()}));
        }

        return className;
    }

}
