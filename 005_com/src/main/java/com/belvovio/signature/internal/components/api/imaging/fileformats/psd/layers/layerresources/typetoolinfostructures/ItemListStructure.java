/*
 * Keeps an ordered list of layer resources and writes it as a type key, a big-endian item count
 * and then each item's own output in list order. Callers replace the whole list through setItems
 * and read it back as an array through getItems; getItemsCount and saveData both read the list
 * through getItems.
 */
package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.components.api.imaging.system.collections.Generic.ObjectList;

public final class ItemListStructure extends LayerResource {

    /**
     * Final and created in the constructor, so the list object is never null; setItems changes
     * only its contents.
     */
    private final ObjectList<LayerResource> items;

    public ItemListStructure(UnicodeString name) {
        super(name);
        this.items = new ObjectList<LayerResource>();
    }

    /**
     * Gets the count of items
     */
    public int getItemsCount() {
        int count = 0;
        if (getItems() != null)
            count = getItems().length;

        return count;
    }

    /**
     * Gets the list items.
     */
    public LayerResource[] getItems() {
        return this.items.toArray(new LayerResource[0]);
    }

    /**
     * Sets the list items.
     */
    public void setItems(LayerResource[] value) {
        // Clearing first makes setItems a replacement, not an append; passing null leaves the list
        // empty.
        this.items.clear();
        if (value != null) {
            this.items.addRange(ArrayFactory.asList(value));
        }
    }

    @Override
    public int getLength() {
        // Any call throws, so summing child lengths, as DescriptorStructure.getLength does, throws
        // when one of the items is an ItemListStructure.
        throw new NotSupportedException();
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'VlLs'
        stream.write(BigEndianConverter.intToBytes(1449938035));
        // The count written here is the number of items the loop below saves.
        stream.write(BigEndianConverter.intToBytes(getItemsCount()));

        LayerResource[] items = getItems();
        for (int i = 0; i < items.length; i++) {
            items[i].save(stream);
        }
    }
}
