package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.SortedList;

// Represents an element of the hierarchical storage in an OLE container.
class StorageNode {
    private final String name;
    private long sectorIndex = -1L;
    private final SortedList<String, StorageNode> children;
    private long size;

    // Creates an empty storage element with the given name.
    StorageNode(String targetName) {
        this.name = targetName;
        this.children = new SortedList<String, StorageNode>(NameComparator.getInstance());
    }

    // Creates a stream element with the given name, size, and sector index.
    StorageNode(String name, long size, long sectorIndex) {
        this(name);

        this.sectorIndex = sectorIndex;
        this.size = size;
    }

    // The name of the storage or stream.
    public final String getName() {
        return name;
    }

    // The index of the sector to the first data sector of the stream.
    // For empty storage elements, the value is -1.
    public final long getSectorIndex() {
        return sectorIndex;
    }

    // The children of the storage element.
    public final SortedList<String, StorageNode> getChildren() {
        return children;
    }

    // The size of the stream, if the element has one.
    public final long getSize() {
        return size;
    }

    // Finds a child with a given name.
    final StorageNode findChild(String name) {
        for (KeyValuePair item : getChildren()) {
            if (StringHelper.areEqual((String) item.getKey(), name)) {
                return (StorageNode) item.getValue();
            }
        }
        return null;
    }
}
