/*
 * Reads an 'Objc' descriptor into a DescriptorStructure: a checked key and OSType, a Unicode name,
 * a four-byte class id, a big-endian item count, and then the items. Each item is offered to
 * LayerResourceFactory first. Only when the factory returns null is the item decoded inline from
 * its own key and tag, and only a boolean tag carries a payload on that path.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResourceFactory;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DescriptorStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.KeyedDataStructure;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.engine.imaging.internal.reflection.TypeHelper;

import java.util.ArrayList;
import java.util.List;

public class TypeToolObjectReader extends TypeToolReaderBase {
    // 1331849827 is the OSType 'Objc'
    @Override
    public boolean canRead(final OffsetStream stream) {
        // As in the other readers, the probe consumes the length block and the tag, advancing the
        // stream.
        return isSizedBlock(stream) && readOsType(stream) == (int) 1331849827L;
    }

    @Override
    public LayerResource2 read(final OffsetStream stream) {
        // The tag must match 'Objc' here as well, or ImageSizeException is thrown before any body
        // bytes are read.
        UnicodeString className = readTypeResource(stream, TypeHelper.getResourceKey(DescriptorStructure.class), (int) 1331849827L);
        // The name comes before the class id, the same order readNestedResources uses in
        // TypeToolDescriptorReader.
        String name = StreamUtils.readUnicodeString(stream);
        UnicodeString classId = new UnicodeString(StreamUtils.readInt(stream));
        // A zero or negative count leaves the loop unrun, so the descriptor has no items.
        int items = BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0);
        List<LayerResource2> resources = new ArrayList<LayerResource2>();
        for (int i = 0; i < items; i++) {
            // The factory reads from the base stream, so the inline path below continues from
            // wherever the factory left the shared position.
            LayerResource2 layerResource = LayerResourceFactory.read(stream.getBaseStream());
            if (layerResource == null) {
                // Each inline item begins with a four-byte key that labels the structure, followed
                // by its type tag.
                UnicodeString descriptor = new UnicodeString(StreamUtils.readInt(stream));
                int osType = BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0);
                // 1651470188 is the OSType 'bool'
                if (osType == (int) 1651470188L) {
                    // The single byte after the tag is stored as the boolean's data.
                    layerResource = new KeyedDataStructure(descriptor, osType);
                    ((KeyedDataStructure)layerResource).setData(StreamUtils.readBytes(stream, 1));
                } else {
                    // Every other tag, including the raw-data and nested-descriptor tags that
                    // TypeToolDescriptorReader expands, becomes a keyed structure with no payload
                    // read.
                    layerResource = new KeyedDataStructure(descriptor, osType);
                }
            }

            resources.add(layerResource);
        }

        // The items are passed as an array in stream order, together with the class name, the
        // class id and the name.
        return new DescriptorStructure(className, classId, name, resources.toArray(new LayerResource2[0]));
    }
}
