/*
 * Parses a value list into an ItemListStructure. The layout is a four-byte class id, an OSType, a
 * big-endian item count, and then that many items. Each item is first offered to
 * LayerResourceFactory. Only when the factory yields null is the item decoded inline by its
 * four-byte type tag, as raw bytes, a nested descriptor, a one-byte keyed value or a bare keyed
 * value. Nested descriptors go through readNestedResources, which repeats the same dispatch and
 * recurses, so the nesting depth follows the data.
 */
package com.belvovio.signature.internal.psd.layerresources.typetool;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResourceFactory;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BytesStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DescriptorStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.ItemListStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.KeyedDataStructure;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.core.engine.imaging.internal.text.AsciiEncoding;

import java.util.ArrayList;
import java.util.List;

public class TypeToolDescriptorReader extends TypeToolReaderBase {
    // 1449938035 is the OSType 'VlLs'
    @Override
    public boolean canRead(OffsetStream stream) {
        // The && short-circuits, so no OSType is read when the length block is incomplete; a short
        // OSType read makes readOsType return 0, which never equals the tag.
        return isSizedBlock(stream) && readOsType(stream) == (int) 1449938035L;
    }

    @Override
    public LayerResource2 read(final OffsetStream stream) {
        // Unlike the single-value readers, read does not go through readTypeResource: it takes the
        // class id straight from the first four bytes and reads the OSType after it without
        // comparing it.
        UnicodeString classId = new UnicodeString(StreamUtils.readInt(stream));
        // The OSType read here labels every item decoded inline below, because className is built
        // from it rather than from a per-item key.
        int descriptor = readOsType(stream);
        ItemListStructure info = new ItemListStructure(classId);
        List<LayerResource2> resources = new ArrayList<LayerResource2>();
        // The count is read as a signed big-endian int, so bytes 00 00 00 03 give three items,
        // while zero or a negative value skips the loop and yields an empty list.
        int items = BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0);
        for (int i = 0; i < items; i++) {
            // The factory reads from the underlying base stream, not the offset wrapper, so both
            // must share one position for the inline path to continue at the right byte.
            LayerResource2 layerResource = LayerResourceFactory.read(stream.getBaseStream());
            if (layerResource == null) {
                UnicodeString className = new UnicodeString(descriptor);
                // Items at this level carry no key of their own: the next four bytes are taken
                // directly as the type tag.
                byte[] bytes = StreamUtils.readBytes(stream, 4);
                int value = BigEndianConverter.readInt(bytes, 0);
                AsciiEncoding.getInstance().process(bytes);
                // This is the same constant TypeToolRawDataReader checks as 'tdta': a big-endian
                // length followed by that many payload bytes.
                if (value == (int) 1952740449L) {
                    BytesStructure bytesStructure = new BytesStructure(className);
                    // The inner readBytes runs first and supplies the length, so a length of 00 00
                    // 00 05 reads five more bytes as the data.
                    bytesStructure.setData(StreamUtils.readBytes(stream, BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0)));
                    layerResource = bytesStructure;
                }
                else if (value == (int) 1331849827L) {
                    LayerResource2[] resources2;
                    String[] name = {null};
                    UnicodeString[] classId2 = {null};
                    // The nested name and class id come back through one-element arrays, because
                    // the helper returns only the item array and Java has no out parameters.
                    resources2 = readNestedResources(stream, name, classId2);
                    layerResource = new DescriptorStructure(className, classId2[0], name[0], resources2);
                }
                else if (value == (int) 1651470188L) {
                    // The same constant TypeToolObjectReader notes as 'bool': exactly one payload
                    // byte follows the tag.
                    layerResource = new KeyedDataStructure(className, value);
                    ((KeyedDataStructure)layerResource).setData(StreamUtils.readBytes(stream, 1));
                }
                else {
                    // Any other tag becomes a keyed structure that holds only the tag, and no
                    // payload is read, so the stream stays just past the tag.
                    layerResource = new KeyedDataStructure(className, value);
                }
            }

            // Items are kept in stream order, whether they came from the factory or from the
            // inline decoding.
            resources.add(layerResource);
        }

        info.setItems(resources.toArray(new LayerResource2[0]));
        return info;
    }

    // Reads the body of a nested 'Objc' descriptor; its name and class id are returned through the one-element arrays.
    private static LayerResource2[] readNestedResources(final OffsetStream stream, String[] name, UnicodeString[] value2) {
        List<LayerResource2> resources = new ArrayList<LayerResource2>();
        // The name, class id and count are read in that order, and the caller reads name[0] and
        // value2[0] only after this call has filled them.
        name[0] = StreamUtils.readUnicodeString(stream);
        value2[0] = new UnicodeString(StreamUtils.readInt(stream));
        int items = BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0);
        for (int i = 0; i < items; i++) {
            LayerResource2 layerResource = LayerResourceFactory.read(stream.getBaseStream());
            if (layerResource == null) {
                // Unlike the top level in read, each inline item here starts with its own
                // four-byte key, which labels the resulting structure, and the type tag follows
                // it.
                UnicodeString value1 = new UnicodeString(StreamUtils.readInt(stream));
                byte[] bytes = StreamUtils.readBytes(stream, 4);
                int value = BigEndianConverter.readInt(bytes, 0);
                AsciiEncoding.getInstance().process(bytes);
                if (value == (int) 1952740449L) {
                    BytesStructure bytesStructure = new BytesStructure(value1);
                    bytesStructure.setData(StreamUtils.readBytes(stream, BigEndianConverter.readInt(StreamUtils.readBytes(stream, 4), 0)));
                    layerResource = bytesStructure;
                }
                else if (value == (int) 1331849827L) {
                    String[] name2 = {null};
                    UnicodeString[] classId2 = {null};
                    // A nested 'Objc' recurses into this method, so each level consumes its whole
                    // body before the loop moves on to the next sibling.
                    LayerResource2[] resources2 = readNestedResources(stream, name2, classId2);
                    layerResource = new DescriptorStructure(value1, classId2[0], name2[0], resources2);
                }
                else if (value == (int) 1651470188L) {
                    layerResource = new KeyedDataStructure(value1, value);
                    ((KeyedDataStructure)layerResource).setData(StreamUtils.readBytes(stream, 1));
                }
                else {
                    // An unrecognised tag yields a keyed structure with no payload consumed.
                    layerResource = new KeyedDataStructure(value1, value);
                }
            }

            resources.add(layerResource);
        }

        return resources.toArray(new LayerResource2[0]);
    }


}
