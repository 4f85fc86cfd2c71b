/*
 * Reads a 'TEXT' value into a StringStructure. canRead probes for the tag after a length block.
 * read verifies the key and tag, then reads one Unicode string through StreamUtils as the value.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.StringStructure;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.engine.imaging.internal.reflection.TypeHelper;

public class TypeToolStringReader extends TypeToolReaderBase {
    // 1413830740 is the OSType 'TEXT'
    @Override
    public boolean canRead(final OffsetStream stream) {
        // The probe advances past the length block and the tag, and a short stream yields false.
        return isSizedBlock(stream) && readOsType(stream) == (int) 1413830740L;
    }

    @Override
    public LayerResource2 read(final OffsetStream stream) {
        // A tag other than 'TEXT' throws ImageSizeException that names StringStructure.
        UnicodeString className = readTypeResource(stream, TypeHelper.getResourceKey(StringStructure.class), (int) 1413830740L);
        StringStructure info = new StringStructure(className);
        // The string's length and encoding are handled by StreamUtils.readUnicodeString, which
        // consumes its bytes here.
        info.setValue(StreamUtils.readUnicodeString(stream));
        return info;
    }
}
