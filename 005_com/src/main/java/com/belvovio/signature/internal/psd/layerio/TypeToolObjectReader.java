/*
 * Parses a type tool object block into a TypeToolObject. It reads a fixed 56-byte header (version,
 * transform and descriptor version), then two descriptor sections stored as draw points and warp
 * points, then a 16-byte bounds record, and finally skips padding up to a 4-byte boundary. The
 * recursive readLayerResources returns each section's items and passes back the class name and id
 * through one-element arrays, which readResource reuses for both sections. Lengths read from the
 * data are checked against the caller's size limit.
 */
package com.belvovio.signature.internal.psd.layerio;

import com.belvovio.signature.internal.vendor.imaging.core.fileformats.psd.layers.layerresources.TypeToolStructure;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResourceFactory;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TypeToolObject;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BytesStructure;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.KeyedDataStructure;
import com.belvovio.signature.internal.vendor.imaging.core.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.vendor.imaging.core.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerSource;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;

public class TypeToolObjectReader implements LayerSource
{
    @Override
    public boolean canRead(OffsetStream reader, int length)
    {
        boolean result = false;

        byte[] resource = new byte[8];
        if (reader.read(resource) == 8)
        {
            int signature = BigEndianConverter.readInt(resource, 0);
            int key = BigEndianConverter.readInt(resource, 4);
            result = (943868237 == signature) && (1417237352 == key);
        }

        return result;
    }

    @Override
    public TaggedBlock readResource(OffsetStream reader, int size)
    {
        // Skips the 8-byte signature and key relative to the current position, so the stream is
        // expected at the block start.
        reader.seek(8L, 1);
        // resource size, read but not used
        BigEndianConverter.readUnsignedInt(StreamUtils.readBytes(reader, 4), 0);
        // The position after the size field; the closing padding is measured from here.
        long ss = reader.getPosition();

        TypeToolObject resource = new TypeToolObject(new UnicodeString(0), new UnicodeString(0));

        // The 56 bytes hold the version short at 0, six doubles at offsets 2 to 49, the text
        // version short at 50 and the descriptor version int at 52.
        byte[] structureData = StreamUtils.readBytes(reader, 56);
        resource.setVersion(BigEndianConverter.readShort(structureData, 0));
        byte[] location = structureData;
        double[] matrix = new double[6];
        for (int n = 0; n < 6; ++n)
        {
            matrix[n] = BigEndianConverter.readDouble(location, (2 + (n * 8)));
        }

        resource.setTransformMatrix(matrix);
        resource.setTextVersion(BigEndianConverter.readShort(location, 50));
        resource.setDescriptorVersion(BigEndianConverter.readInt(location, 52));

        // One-element arrays serve as out-parameters, and the warp section overwrites the same
        // pair, so each value is copied into the resource straight after its call.
        String[] className = new String[1];
        className[0] = null;
        UnicodeString[] classID = new UnicodeString[1];
        classID[0] = null;

        resource.setDrawPoints(TypeToolObjectReader.readLayerResources(reader, className, classID, size));

        resource.setClassName(className[0]);
        resource.setClassID(classID[0]);

        // Warp header: a version short followed by a descriptor version int.
        structureData = StreamUtils.readBytes(reader, 6);
        resource.setWarpVersion(BigEndianConverter.readShort(structureData, 0));
        resource.setWarpDescriptorVersion(BigEndianConverter.readInt(structureData, 2));

        resource.setWarpPoints(TypeToolObjectReader.readLayerResources(reader, className, classID, size));
        resource.setWarpClassName(className[0]);
        resource.setWarpClassID(classID[0]);

        // The bounds are four ints, in the order left, top, right, bottom.
        structureData = StreamUtils.readBytes(reader, 16);
        resource.setLeft(BigEndianConverter.readInt(structureData, 0));
        resource.setTop(BigEndianConverter.readInt(structureData, 4));
        resource.setRight(BigEndianConverter.readInt(structureData, 8));
        resource.setBottom(BigEndianConverter.readInt(structureData, 12));

        // pad to a 4-byte boundary
        long currentPosition = reader.getPosition() - ss;
        // For example, 69 bytes consumed since ss leaves a remainder of 1, so 3 more bytes are
        // skipped; an exact multiple of 4 skips nothing.
        if (currentPosition % 4 != 0)
        {
            reader.seek(4 - (reader.getPosition() - ss) % 4, 1);
        }


        return resource;
    }

    /**
     * Behaves as the four-argument form with Integer.MAX_VALUE as the limit, so any non-negative
     * raw data length passes.
     */
    private static TypeToolStructure[] readLayerResources(OffsetStream reader, String[] className, UnicodeString[] classId)
    {
        return TypeToolObjectReader.readLayerResources(reader, className, classId, Integer.MAX_VALUE);
    }

    private static TypeToolStructure[] readLayerResources(OffsetStream reader, String[] className, UnicodeString[] classId, int size)
    {
        // A section is a class name, an int turned into the class id, and a 4-byte item count.
        className[0] = StreamUtils.readClassName(reader);
        classId[0] = new UnicodeString(StreamUtils.readInt32(reader));
        byte[] nt = StreamUtils.readBytes(reader, 4);
        ObjectList<TypeToolStructure> list = new ObjectList<TypeToolStructure>();
        int lengthA = BigEndianConverter.readInt(nt, 0);


        // A zero or negative count runs no iterations and returns an empty array.
        for (int n = 0; n < lengthA; ++n)
        {
            // The factory is tried first on the underlying base stream, and only when it returns
            // null is the item decoded inline here.
            TypeToolStructure item = LayerResourceFactory.create(reader.getBaseStream());
            if (item == null)
            {
                UnicodeString id = new UnicodeString(StreamUtils.readInt32(reader));

                // 4-byte type key
                byte[] keyBytes = StreamUtils.readBytes(reader, 4);
                int key = BigEndianConverter.readInt(keyBytes, 0);
                AsciiEncoding.getInstance().process(keyBytes);

                // 'tdta': length-prefixed raw data
                if (key == 1952740449)
                {
                    BytesStructure rawData = new BytesStructure(id);
                    int dataLength = BigEndianConverter.readInt(StreamUtils.readBytes(reader, 4), 0);
                    // The length is checked before allocation; in the overload without a size
                    // argument, only negative lengths fail.
                    if (dataLength < 0 || dataLength > size)
                    {
                        throw new IllegalArgumentException("Layer resource length is out of range.");
                    }
                    rawData.setData(StreamUtils.readBytes(reader, dataLength));
                    item = rawData;
                }

                    // 'Objc': nested object, read and skipped; no item is kept
                else if (key == 1331849827)
                {
                    String[] nestedClassName = new String[1];
                    UnicodeString[] nestedClassId = new UnicodeString[1];
                    // The nested section gets its own out-parameters, so the outer class name and
                    // id stay unchanged; item stays null, and null is what the list receives.
                    TypeToolObjectReader.readLayerResources(reader, nestedClassName, nestedClassId, size);
                }

                    // 'bool': one byte of data
                else if (key == 1651470188)
                {
                    KeyedDataStructure keyedData = new KeyedDataStructure(id, key);
                    keyedData.setData(StreamUtils.readBytes(reader, 1));
                    item = keyedData;
                }
                else
                {
                    // Any other key yields a keyed entry with no payload read from the stream.
                    item = new KeyedDataStructure(id, key);
                }
            }

            // Entries keep the stream order, including a null entry for each nested object.
            list.addItem(item);
        }

        return list.toArray(new TypeToolStructure[0]);
    }

}
