/*
 * Keeps a contact address's values either in plain fields or as properties of an attached
 * MapiMessageItemBase. init binds an item and slot kind, then calls applyProperties so the
 * subclass copies its fields into that item. readProperty and writeProperty choose between the
 * field and the item based on whether an item and key exist, and on the key's type.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

public abstract class MapiContactAddress {
    MapiMessageItemBase item;
    int kind;

    /**
     * Both fields are assigned before applyProperties runs, because the subclass reads item and
     * kind while writing.
     */
    final void init(MapiMessageItemBase item, int kind) {
        this.item = item;
        this.kind = kind;
        applyProperties();
    }

    abstract void applyProperties();

    // Integer keys are named property ids, Long keys are full property tags
    String readProperty(Object propertyKey, String fallback) {
        // Once an item and key are present, the item's value is returned and the fallback is not
        // consulted.
        if (item == null || propertyKey == null) {
            return fallback;
        }
        if (propertyKey instanceof Integer) {
            return item.tryGetPropertyString(item.getTagById(((Integer) propertyKey).intValue()));
        }
        if (propertyKey instanceof Long) {
            return item.tryGetPropertyString(((Long) propertyKey).longValue());
        }
        throw new ArgumentException(StringDecoder.decode(new byte[]{}));
    }

    // Without a backing item the value is kept in holder[0] for the caller's field
    void writeProperty(Object propertyKey, String value, String[] holder) {
        if (item == null || propertyKey == null) {
            holder[0] = value;
            return;
        }
        if (propertyKey instanceof Integer) {
            item.setStringByNamedId(value, ((Integer) propertyKey).intValue(), PropertySetKey.key3.getValue());
            return;
        }
        if (propertyKey instanceof Long) {
            NamedPropertyHelper.setStringProperty(((Long) propertyKey).longValue(), value, item);
            return;
        }
        throw new ArgumentException(StringDecoder.decode(new byte[]{}));
    }

    /**
     * Unlike writeProperty, this assumes item is non-null and always uses the named-id path under
     * PropertySetKey.key3.
     */
    void writeString(String value, int id) {
        item.setStringByNamedId(value, id, PropertySetKey.key3.getValue());
    }
}
