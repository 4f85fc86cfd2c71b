/*
 * Reads a 'UntF' value into a UnitValueStructure. canRead probes for the tag. read verifies the
 * key and tag, then takes a four-byte unit type followed by an eight-byte double, twelve payload
 * bytes in all.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.UnitValueStructure;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.engine.imaging.internal.reflection.TypeHelper;

public class TypeToolUnitValueReader extends TypeToolReaderBase {
    // 1433302086 is the OSType 'UntF'
    @Override
    public boolean canRead(final OffsetStream stream) {
        // The probe consumes the length block and the tag, and a short read makes it return false.
        return isSizedBlock(stream) && readOsType(stream) == (int) 1433302086L;
    }

    @Override
    public LayerResource2 read(final OffsetStream stream) {
        // A tag other than 'UntF' throws ImageSizeException that names UnitValueStructure.
        UnicodeString className = readTypeResource(stream, TypeHelper.getResourceKey(UnitValueStructure.class), (int) 1433302086L);
        UnitValueStructure info = new UnitValueStructure(className);
        // The unit type must be read before the value, because the four-byte int precedes the
        // eight-byte big-endian double in the stream.
        info.setUnitType(BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0));
        info.setValue(BigEndianConverter.readDouble(StreamUtils.readBytes(stream, 8), 0));
        return info;
    }
}
