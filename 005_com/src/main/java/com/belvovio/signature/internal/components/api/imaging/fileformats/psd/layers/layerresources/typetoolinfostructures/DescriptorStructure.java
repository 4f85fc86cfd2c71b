/*
 * Groups a class name, a class id and a nested array of layer resources into one descriptor
 * resource. saveData writes the class name, the class id, a big-endian item count and then each
 * item's own save output in array order. getLength sums the same parts, asking each item for its
 * own length. Because both length and output recurse into the items, a descriptor can hold any
 * LayerResource, including other descriptors.
 */
package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;

public class DescriptorStructure extends LayerResource {
    private String className;
    private UnicodeString classId;
    private LayerResource[] items;

    public DescriptorStructure(UnicodeString name, UnicodeString classId, String className, LayerResource[] items) {
        super(name);
        // Only classId is checked; className and items may be null, and a null items array counts
        // as empty when measuring and saving.
        if (classId == null) {
            throw new ArgumentNullException("classID");
        }

        this.classId = classId;
        this.className = className;
        this.items = items;
    }

    @Override
    public int getLength() {
        // The 4 covers the item count. Example: with two IntegerStructure items the total is
        // header + class name length + class id length + 4 + 2 × (item header + 4).
        int length = getHeaderLength() + StreamUtils.getStringLength(getClassName()) + classId.getLength() + 4;
        if (items != null) {
            for (LayerResource item : items) {
                length += item.getLength();
            }
        }
        return length;
    }

    /**
     * Gets the class name.
     *
     * @return The class name.
     */
    public String getClassName() {
        return this.className;
    }

    /**
     * Gets the class id.
     *
     * @return The class id.
     */
    public UnicodeString getClassId() {
        return this.classId;
    }

    /**
     * Gets the items.
     *
     * @return The items.
     */
    public LayerResource[] getItems() {
        return this.items;
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'Objc'
        stream.write(BigEndianConverter.intToBytes(1331849827));
        StreamUtils.writeString(stream, getClassName());

        this.classId.save(stream);

        // Items are saved in array order after the count, so the count must equal the number of
        // items written.
        if (items != null) {
            stream.write(BigEndianConverter.intToBytes(items.length));
            for (LayerResource item : items) {
                item.save(stream);
            }
        }
        else {
            // A null array writes a count of zero, which matches its zero contribution in
            // getLength.
            stream.write(BigEndianConverter.intToBytes(0));
        }
    }
}
