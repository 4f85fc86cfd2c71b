/*
 * Reads a 'long' value into an IntegerStructure. canRead probes for the tag after a length block.
 * read verifies the key and tag through readTypeResource, then decodes four big-endian bytes as
 * the value.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.IntegerStructure;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.engine.imaging.internal.reflection.TypeHelper;

public class TypeToolIntValueReader extends TypeToolReaderBase {
    // 1819242087 is the OSType 'long'
    @Override
    public boolean canRead(final OffsetStream stream) {
        // A short stream makes either check fail, so canRead returns false instead of throwing.
        return isSizedBlock(stream) && readOsType(stream) == (int) 1819242087L;
    }

    @Override
    public LayerResource2 read(final OffsetStream stream) {
        // A tag other than 'long' throws ImageSizeException that names IntegerStructure; the
        // returned key becomes the structure's class name.
        UnicodeString className = readTypeResource(stream, TypeHelper.getResourceKey(IntegerStructure.class), (int) 1819242087L);
        IntegerStructure info = new IntegerStructure(className);
        // The four bytes are read as a signed int, so FF FF FF FF yields -1 and 00 00 01 00 yields
        // 256.
        info.setValue(BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0));
        return info;
    }
}
