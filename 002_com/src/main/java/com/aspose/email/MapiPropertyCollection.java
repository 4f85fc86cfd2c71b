/*
 * Keeps MAPI properties in a sorted dictionary keyed by 32-bit tag, so every enumeration runs in
 * ascending tag order. Lookups by tag go straight to the dictionary. Lookups by PropertyDescriptor
 * scan all entries and compare descriptors. It also issues tags for new named properties from a
 * lock-guarded counter, and finds existing named properties by numeric id or by name. Writes
 * through storeProperty update data in place when the tag already exists and insert otherwise. The
 * add overloads discard any ArgumentException the dictionary raises.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.SortedDictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.KeyNotFoundException;

public class MapiPropertyCollection implements INamedPropertyTagProvider, IGenericDictionary<Long, MapiProperty> {
    /**
     * Only generateNamedPropertyTag synchronizes on this lock, so two callers never get the same
     * index; the dictionary itself is not locked anywhere in this class.
     */
    private final Object lockObject = new Object();
    /**
     * Counter behind generated named tags; it only grows, is never reset, and is not checked
     * against tags already stored.
     */
    private long nextNamedIndex = 0;
    private final SortedDictionary<Long, MapiProperty> sortedProperties = new SortedDictionary<Long, MapiProperty>();

    @Override
    public final long generateNamedPropertyTag(long dataType) {
        synchronized (lockObject) {
            // named property ids start at 0x8000 and occupy the upper 16 bits of the tag
            final long propTag = ((nextNamedIndex++ | 0x8000) << 16) | dataType;
            // For index 3 and dataType 0x1F: 3|0x8000 = 0x8003, shifted gives 0x80030000, OR 0x1F
            // gives 0x8003001F; the mask keeps only the low 32 bits of the long.
            return propTag & 0xFFFFFFFFL;
        }
    }

    @Override
    public final long getTagFromNamedProperty(long LId) {
        // Linear scan in tag order; the first MapiNamedProperty whose nameHash, masked to 32 bits,
        // equals LId wins, and other property kinds are skipped.
        for (final MapiProperty prop : (IGenericCollection<MapiProperty>) getValues()) {
            if (ObjectConverter.isInstanceOf(prop, MapiNamedProperty.class)) {
                final MapiNamedProperty namedProp = ObjectConverter.tryCast(prop, MapiNamedProperty.class);
                if (((namedProp.nameHash) & 0xFFFFFFFFL) == LId) {
                    return namedProp.getTag();
                }
            }
        }

        // 1 when no matching named property exists
        return 0x01;
    }

    @Override
    public final long getTagFromNamedProperty(String name) {
        // A null or empty name is rejected before any scan.
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        for (final MapiProperty prop : (IGenericCollection<MapiProperty>) getValues()) {
            if (ObjectConverter.isInstanceOf(prop, MapiNamedProperty.class)) {
                final MapiNamedProperty namedProp = ObjectConverter.tryCast(prop, MapiNamedProperty.class);
                // Entries without a name id are skipped, so only string-named properties can
                // match; the first match in tag order is returned.
                if ((namedProp.getNameId() != null) && StringHelper.equalsWithComparison(name, namedProp.getNameId(), (short) 5)) {
                    return namedProp.getTag();
                }

            }
        }

        // 1 when no matching named property exists
        return 0x01;
    }

    /**
     * Returns the compressed form of the property under tag 0x10090102, or null when that tag is
     * absent or has no data. Compression runs only on the first call: the result is cached by
     * replacing the entry.
     */
    final byte[] getCachedCompressedData() {
        final MapiProperty prop = containsKey(0x10090102L) ? get_Item(0x10090102L) : null;
        final CachedRtfProperty propertyValue = ObjectConverter.tryCast(prop, CachedRtfProperty.class);

        if ((propertyValue != null) && (propertyValue.getCachedData() != null)) {
            return propertyValue.getCachedData();
        } else if ((prop != null) && (prop.getData() != null)) {
            final RtfCompressor compressor = new RtfCompressor();
            final byte[] newCompressedData = compressor.compress(prop.getData());
            // Storing a CachedRtfProperty with both the compressed and the raw bytes lets the next
            // call take the first branch and skip recompression.
            set_Item(0x10090102L, new CachedRtfProperty(newCompressedData, prop.getData()));
            return newCompressedData;
        }

        return null;
    }

    @Override
    public final IGenericCollection getKeys() {
        return sortedProperties.getKeys();
    }

    /**
     * Copies the current keys into a new array sized to the count at call time, so later changes
     * to the collection do not show in it.
     */
    final Long[] getKeysArray() {
        final IGenericCollection<Long> keys = sortedProperties.getKeys();
        final Long[] res = new Long[keys.size()];
        keys.copyToTArray(res, 0);
        return res;
    }

    @Override
    public final IGenericCollection getValues() {
        return sortedProperties.getValues();
    }

    public final IGenericCollection<Long> get_Keys() {
        return sortedProperties.getKeys();
    }

    public final IGenericCollection<? extends MapiProperty> get_Values() {
        return sortedProperties.getValues();
    }

    @Override
    public final int size() {
        return sortedProperties.size();
    }

    @Override
    public final boolean isReadOnly() {
        return sortedProperties.isReadOnly();
    }

    /**
     * A missing tag yields null instead of an exception, so callers test for null rather than
     * catching KeyNotFoundException.
     */
    public final MapiProperty get_Item(long tag) {
        if (!sortedProperties.containsKey(tag)) {
            return null;
        }

        return sortedProperties.get_Item(tag);
    }

    /**
     * Inserts or overwrites under the given tag; nothing checks that the tag matches
     * value.getTag().
     */
    public final void set_Item(long tag, MapiProperty value) {
        sortedProperties.set_Item(tag, value);
    }

    /**
     * O(n) scan comparing each stored property's descriptor with op_Equality; the first match in
     * tag order is returned.
     */
    public final MapiProperty get_Item(PropertyDescriptor pd) {
        for (KeyValuePair<Long, MapiProperty> item : this) {
            if (PropertyDescriptor.op_Equality(item.getValue().getDescriptor(), pd)) {
                return item.getValue();
            }
        }
        return null;
    }

    /**
     * Only replaces the value of an existing descriptor match, keeping that entry's key; with no
     * match it throws KeyNotFoundException and never adds.
     */
    public final void set_Item(PropertyDescriptor pd, MapiProperty value) {
        for (KeyValuePair<Long, MapiProperty> item : this) {
            if (PropertyDescriptor.op_Equality(item.getValue().getDescriptor(), pd)) {
                set_Item(item.getKey(), value);
                return;
            }
        }
        throw new KeyNotFoundException(StringHelper.format("Unexpected value is discovered: {0}", new Object[]{pd}));
    }

    public MapiProperty getProperty(PropertyDescriptor pd) {
        for (KeyValuePair<Long, MapiProperty> item : this) {
            if (PropertyDescriptor.op_Equality(item.getValue().getDescriptor(), pd)) {
                return item.getValue();
            }
        }
        return null;
    }

    /**
     * Chooses the property type from the descriptor's runtime class: PidTag gives a plain property
     * built from tag and serialized bytes, PidLid or PidName gives a MapiNamedProperty. Any other
     * descriptor gives null.
     */
    private MapiProperty createProperty(PropertyDescriptor descriptor, Object data) {
        ArgumentGuard.checkNotNull(descriptor, "");
        // serializeValue runs for every descriptor, but its bytes are only used in the PidTag
        // branch.
        final byte[] bytes = descriptor.serializeValue(data);

        MapiProperty result = null;

        final PidTagPropertyDescriptor pidTagDescriptor = ObjectConverter.tryCast(descriptor, PidTagPropertyDescriptor.class);
        if (pidTagDescriptor != null) {
            result = MapiProperty.createMapiPropertyFromBytes(pidTagDescriptor.getTag(), bytes);
        } else {
            final PidLidPropertyDescriptor pidLidDescriptor = ObjectConverter.tryCast(descriptor, PidLidPropertyDescriptor.class);
            if (pidLidDescriptor != null) {
                // This collection is passed as the named-property tag provider for the new
                // property.
                result = new MapiNamedProperty(this, pidLidDescriptor, data);
            } else {
                final PidNamePropertyDescriptor pidNameDescriptor = ObjectConverter.tryCast(descriptor, PidNamePropertyDescriptor.class);
                if (pidNameDescriptor != null) {
                    result = new MapiNamedProperty(this, pidNameDescriptor, data);
                }
            }
        }

        return result;
    }

    /**
     * Descriptors that createProperty does not handle yield null and are silently ignored here.
     */
    protected void setProperty(PropertyDescriptor pd, Object data) {
        final MapiProperty prop = createProperty(pd, data);
        if (prop != null) {
            storeProperty(prop);
        }
    }

    /**
     * Rejects a null property or null data. An existing tag keeps its current object and only
     * receives the new bytes through updateData, so references already handed out stay attached.
     */
    void storeProperty(MapiProperty property) {
        if (property == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        } else if (property.getData() == null) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        if (!containsKey(property.getTag())) {
            add(property.getTag(), property);
        } else {
            get_Item(property.getTag()).updateData(property.getData());
        }
    }

    /**
     * Uses set_Item, so a duplicate key overwrites instead of failing; any ArgumentException is
     * discarded, so callers never learn of a rejected add.
     */
    public void add(long key, MapiProperty value) {
        try {
            sortedProperties.set_Item(key, value);
        } catch (ArgumentException ignored) {
        }
    }

    /**
     * A PidTag property is keyed by its descriptor tag; any other property is keyed by its PidLid
     * long id rather than by a tag.
     */
    public void add(MapiProperty property) {
        try {
            if (ObjectConverter.isInstanceOf(property.getDescriptor(), PidTagPropertyDescriptor.class)) {
                final PidTagPropertyDescriptor ctPropDesc = ObjectConverter.tryCast(property.getDescriptor(), PidTagPropertyDescriptor.class);
                sortedProperties.set_Item(ctPropDesc.getTag(), property);
                return;
            }

            final PidLidPropertyDescriptor cNamePropDesc = ObjectConverter.tryCast(property.getDescriptor(), PidLidPropertyDescriptor.class);
            sortedProperties.set_Item(cNamePropDesc.getLongId(), property);
        } catch (ArgumentException ignored) {
        }

    }

    /**
     * Sums computeSize over every stored property in an int.
     */
    final int getTotalSize() {
        int totalSize = 0;
        for (final MapiProperty p : (IGenericCollection<MapiProperty>) getValues()) {
            totalSize += p.computeSize();
        }
        return totalSize;
    }

    /**
     * Builds a new collection holding only the named properties that mappings resolves, keyed by
     * the resolved property's tag. Unnamed and unresolved properties are dropped. An empty
     * collection or null mappings gives an empty result.
     */
    final MapiPropertyCollection mapNamedProperties(MapiNamedPropertyMappingStorage mappings) {
        final MapiPropertyCollection result = new MapiPropertyCollection();
        if ((getValues().size() == 0) || (mappings == null)) {
            return result;
        }

        for (final MapiProperty prop : (IGenericCollection<MapiProperty>) getValues()) {
            if (prop.isNamed()) {
                final MapiNamedProperty[] mappedPropRef = new MapiNamedProperty[]{null};
                // The one-element array serves as an out parameter; a true return with a null slot
                // still counts as not resolved.
                final boolean normalPropExists = mappings.resolveNamedProperty(prop, mappedPropRef) && (mappedPropRef[0] != null);
                final MapiNamedProperty mappedProp = mappedPropRef[0];

                if (normalPropExists) {
                    result.add(mappedProp.getTag(), mappedProp);
                }
            }
        }
        return result;
    }


    public final boolean containsKey(long key) {
        return sortedProperties.containsKey(key);
    }

    public final boolean remove(long key) {
        return sortedProperties.removeItemByKey(key);
    }

    /**
     * Removes only the first entry whose descriptor matches, then stops.
     */
    public final boolean remove(PropertyDescriptor pd) {
        for (KeyValuePair<Long, MapiProperty> item : this) {
            if (PropertyDescriptor.op_Equality(item.getValue().getDescriptor(), pd)) {
                return sortedProperties.removeItemByKey(item.getKey());
            }
        }
        return false;
    }

    /**
     * The found property is written to value[0].
     */
    public final boolean tryGetValue(long key, MapiProperty[] value) {
        return sortedProperties.tryGetValue(key, value);
    }

    public final void add(KeyValuePair<Long, MapiProperty> item) {
        add(item.getKey().longValue(), item.getValue());
    }

    @Override
    public final void clear() {
        sortedProperties.clear();
    }

    public final boolean contains(KeyValuePair<Long, MapiProperty> item) {
        // The pair is cloned before the dictionary compares it.
        return sortedProperties.containsItem(item.Clone());
    }

    public final void copyTo(KeyValuePair<Long, MapiProperty>[] array, int arrayIndex) {
        sortedProperties.copyToTArray(array, arrayIndex);
    }

    public final boolean remove(KeyValuePair<Long, MapiProperty> item) {
        return sortedProperties.removeItem(item.Clone());
    }

    @Override
    public final IGenericEnumerator<KeyValuePair<Long, MapiProperty>> iterator() {
        return sortedProperties.iterator();
    }


    @Override
    public void addItem(KeyValuePair<Long, MapiProperty> value) {
        add(value);
    }

    @Override
    public boolean containsItem(KeyValuePair<Long, MapiProperty> value) {
        return contains(value);
    }

    @Override
    public void copyToTArray(KeyValuePair<Long, MapiProperty>[] array, int arrayIndex) {
        copyTo(array, arrayIndex);
    }

    @Override
    public boolean removeItem(KeyValuePair<Long, MapiProperty> value) {
        return remove(value);
    }

    /**
     * The boxed-key overloads below unbox with longValue, so a null key throws
     * NullPointerException.
     */
    @Override
    public void addItem(Long key, MapiProperty value) {
        add(key.longValue(), value);
    }

    @Override
    public boolean containsKey(Long key) {
        return containsKey(key.longValue());
    }

    @Override
    public MapiProperty get_Item(Long key) {
        return get_Item(key.longValue());
    }

    @Override
    public boolean removeItemByKey(Long key) {
        return remove(key.longValue());
    }

    @Override
    public void set_Item(Long key, MapiProperty value) {
        set_Item(key.longValue(), value);
    }

    @Override
    public boolean tryGetValue(Long key, Object[] value) {
        // The Object[] is cast to MapiProperty[]; an array of another runtime type throws
        // ClassCastException.
        return tryGetValue(key.longValue(), (MapiProperty[]) value);
    }

    /**
     * Each copy is keyed by prop.getTag(), which can differ from its key here if it was stored by
     * PidLid long id.
     */
    final void copyPropertiesTo(MapiPropertyCollection properties) {
        for (final MapiProperty prop : (IGenericCollection<MapiProperty>) getValues()) {
            properties.add(prop.getTag(), prop.copy());
        }
    }
}
