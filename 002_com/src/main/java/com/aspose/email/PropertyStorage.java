/*
 * Name-sorted map from entry names to either value streams or nested storages. The property
 * writers fill it and the parsers read it back. The lookup methods return null for a missing name
 * instead of throwing. Each storage also carries a Guid2 settings value, copied in at
 * construction.
 */
package com.aspose.email;

import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class PropertyStorage extends SortedList<String, Object> {
    public PropertyStorage() {
        this(Guid2.EMPTY.copy());
    }

    public PropertyStorage(Guid2 settings) {
        // Field initializers run right after the super call, so settings already holds a fresh
        // Guid2 when the given value is copied into it.
        super(NameComparator.getInstance());
        settings.copyTo(this.settings);
    }

    public final void addStream(String name, Stream stream) {
        super.addItem(name, stream);
    }

    public final void addStorage(String name, PropertyStorage storage) {
        super.addItem(name, storage);
    }

    public final Object getEntry(String name) {
        final Object[] entry = new Object[] { null };
        tryGetValue(name, entry);
        return entry[0];
    }

    public final MemoryStream getStream(String name) {
        if (!containsKey(name)) {
            return null;
        }
        return ObjectConverter.tryCast(get_Item(name), MemoryStream.class);
    }

    public final PropertyStorage getStorage(String name) {
        if (!containsKey(name)) {
            return null;
        }
        // This is a direct cast, so asking for a storage under a name that holds a stream throws
        // ClassCastException.
        return (PropertyStorage) get_Item(name);
    }

    public final Guid2 getSettings() {
        return this.settings;
    }

    private Guid2 settings = new Guid2();
}
