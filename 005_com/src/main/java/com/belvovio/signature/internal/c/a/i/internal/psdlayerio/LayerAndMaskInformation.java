/*
 * Reads the eight-byte big-endian value at the start of the layer and mask information section and
 * stores it in the length field. Nothing else in the section is read, so the stream is left just
 * after those eight bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayerio;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;

public class LayerAndMaskInformation extends LayerInfo {
    /**
     * Set only by load.
     */
    private long length;

    /**
     Deserializes new instance of the LayerAndMaskInformation class from the stream specified.

     @param stream   The stream to read from.
     @param padRows  Not used by this method.
     @return The LayerAndMaskInformation class instance.
     */
    public static LayerAndMaskInformation load(OffsetStream stream, int padRows) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        LayerAndMaskInformation layerAndMaskInfo = new LayerAndMaskInformation();
        byte[] sectionLength = new byte[8];
        if (stream.read(sectionLength) != sectionLength.length) {
            throw new ImageSizeException(
                    "Cannot read LayerAndMaskInformation section. There is not enough bytes to read from.");
        }

        // The value is stored exactly as read, without any range check.
        long value = BigEndianConverter.readLong(sectionLength, 0);
        layerAndMaskInfo.length = value;
        return layerAndMaskInfo;
    }
}
