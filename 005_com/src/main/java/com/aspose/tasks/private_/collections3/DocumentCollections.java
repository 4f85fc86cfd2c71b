/*
 * Holds three containers for one document: an ordered list of Element2 items and two int-keyed
 * maps, one to ObjectBase values and one to Stream values. Each container is created once in the
 * constructor and never reassigned. The getters return the live instances, so every caller reads
 * and changes the same shared contents.
 */
package com.aspose.tasks.private_.collections3;

import com.aspose.tasks.private_.objects.ObjectBase;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.io.Stream;

public final class DocumentCollections {
    private final ObjectList<Element2> items;
    private final HashIntMap<Integer, ObjectBase> blocksById;
    private final HashIntMap<Integer, Stream> rowsById;

    public DocumentCollections() {
        items = new ObjectList<Element2>();
        blocksById = new HashIntMap<Integer, ObjectBase>();
        rowsById = new HashIntMap<Integer, Stream>();
    }

    public final ObjectList<Element2> getItems() {
        return items;
    }

    public final HashIntMap<Integer, ObjectBase> getBlocksById() {
        return blocksById;
    }

    public final HashIntMap<Integer, Stream> getRowsById() {
        return rowsById;
    }
}
