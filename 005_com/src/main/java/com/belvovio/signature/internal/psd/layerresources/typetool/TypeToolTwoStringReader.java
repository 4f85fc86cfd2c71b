/*
 * Reads an 'enum' value into an EnumStructure. After readTypeResource checks the key and tag, two
 * further four-byte values are read, each wrapped as a UnicodeString.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.EnumStructure;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.engine.imaging.internal.reflection.TypeHelper;

public class TypeToolTwoStringReader extends TypeToolReaderBase {
    // 1701737837 is the OSType 'enum'
    @Override
    public boolean canRead(final OffsetStream stream) {
        // A short stream makes either check fail, so canRead returns false.
        return isSizedBlock(stream) && readOsType(stream) == (int) 1701737837L;
    }

    @Override
    public LayerResource2 read(final OffsetStream stream) {
        // A mismatched tag throws ImageSizeException that names EnumStructure.
        UnicodeString className = readTypeResource(stream, TypeHelper.getResourceKey(EnumStructure.class), (int) 1701737837L);
        // The first four bytes go to value1 and the next four to value2, so swapping these reads
        // would swap the fields passed to the EnumStructure.
        UnicodeString value1 = new UnicodeString(StreamUtils.readInt(stream));
        UnicodeString value2 = new UnicodeString(StreamUtils.readInt(stream));
        return new EnumStructure(className, value1, value2);
    }
}
