/*
 * Reads a 'doub' value into a DoubleStructure. canRead only probes for the tag after a length
 * block. read checks the key and OSType through readTypeResource, then takes eight big-endian
 * bytes as a double.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DoubleStructure;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.engine.imaging.internal.reflection.TypeHelper;

public class TypeToolDoubleReader extends TypeToolReaderBase {
    // 1685026146 is the OSType 'doub'
    @Override
    public boolean canRead(final OffsetStream stream) {
        // When isSizedBlock fails, the && skips reading the OSType and canRead returns false.
        return isSizedBlock(stream) && readOsType(stream) == (int) 1685026146L;
    }

    @Override
    public LayerResource2 read(final OffsetStream stream) {
        // readTypeResource throws ImageSizeException when the tag differs; the resource key only
        // names the structure in that message.
        UnicodeString className = readTypeResource(stream, TypeHelper.getResourceKey(DoubleStructure.class), (int) 1685026146L);
        DoubleStructure info = new DoubleStructure(className);
        // Exactly eight bytes are consumed and decoded big-endian as an IEEE double.
        info.setValue(BigEndianConverter.readDouble(StreamUtils.readBytes(stream, 8), 0));
        return info;
    }
}
