/*
 * Reads a 'tdta' block into a BytesStructure. canRead probes for the tag. read checks the key and
 * tag, then reads a big-endian length followed by exactly that many bytes as the data.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BytesStructure;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.engine.imaging.internal.reflection.TypeHelper;

public class TypeToolRawDataReader extends TypeToolReaderBase {
    // 1952740449 is the OSType 'tdta'
    @Override
    public boolean canRead(final OffsetStream stream) {
        // The probe advances past the length block and the tag; a short read makes the comparison
        // fail.
        return isSizedBlock(stream) && readOsType(stream) == (int) 1952740449L;
    }

    @Override
    public LayerResource2 read(final OffsetStream stream) {
        // A mismatched tag throws ImageSizeException that names BytesStructure.
        UnicodeString className = readTypeResource(stream, TypeHelper.getResourceKey(BytesStructure.class), (int) 1952740449L);
        BytesStructure info = new BytesStructure(className);
        // The inner read supplies the count, so length bytes 00 00 00 10 cause the next sixteen
        // bytes to be stored.
        info.setData(StreamUtils.readBytes(stream, BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0)));
        return info;
    }
}
