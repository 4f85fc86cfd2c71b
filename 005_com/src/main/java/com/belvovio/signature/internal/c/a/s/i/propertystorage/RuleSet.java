package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.ported.dotnet.core.ms.System.StringUtils;

/// <summary>
/// Holds name mappings, exclusions and names for a given property set.
/// </summary>
class RuleSet {

    /**
     * An immutable key/alias pair used for both mappings and exclusions.
     */
    private static class KeyValue {

        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Only the first getNameCount() slots of names are filled, and the array may be larger.
     */
    public int getNameCount() {
        return nameCount;
    }

    /// <summary>
    /// Gets or sets a key for this property set.
    /// </summary>
    public String key;

    /// <summary>
    /// Gets or sets an alias for this property set.
    /// </summary>
    public String value;

    /// <summary>
    /// Gets or sets the order rank for a rule set.
    /// </summary>
    public int order = 0;

    /// <summary>
    /// Gets or sets a value indicating whether the described property set is required.
    /// </summary>
    public boolean required;

    /// <summary>
    /// Gets or sets the rank of the described property set.
    /// </summary>
    public int rank;

    /// <summary>
    /// Gets or sets the limit of the described property set.
    /// </summary>
    public int limit;

    /// <summary>
    /// A list of name mappings.
    /// </summary>
    private KeyValue[] pairs = new KeyValue[8];

    /// <summary>
    /// A list of exclusions. A null value matches any alias.
    /// </summary>
    private KeyValue[] filters = new KeyValue[8];

    /// <summary>
    /// A list of names within the described property set.
    /// </summary>
    private String[] names = new String[8];

    /// <summary>
    /// Number of pairs stored.
    /// </summary>
    private int pairCount;

    private int filterCount;

    /// <summary>
    /// Number of names stored.
    /// </summary>
    private int nameCount;

    //construction

    /// <summary>
    /// Initializes a new instance of the <see cref="RuleSet"/> class.
    /// </summary>
    /// <param name="key">The key for the property set.</param>
    /// <param name="value">The alias for the property set.</param>
    public RuleSet(String key, String value) {
        // All three lists start empty, each with 8 slots.
        pairCount = 0;
        filterCount = 0;
        nameCount = 0;

        this.key = key;
        this.value = value;
    }

    /// <summary>
    /// Adds a mapping between the key name and the alias name.
    /// </summary>
    /// <param name="key">The key name.</param>
    /// <param name="value">The alias name.</param>
    public final void addMapping(String key, String value) {
        // Growth is old + old / 2 + 8, so capacity goes 8, 20, 38. Slots at or beyond the count
        // stay null.
        if (pairCount >= pairs.length) {
            KeyValue[] oldData = pairs;
            pairs = new KeyValue[oldData.length + (oldData.length / 2) + 8];
            for (int i = 0; i < oldData.length; i++) {
                pairs[i] = oldData[i];
            }
        }

        // Duplicate keys are kept, but lookups only ever see the first one.
        pairs[pairCount++] = new KeyValue(key, value);
    }

    /// <summary>
    /// Adds an exclusion to this <see cref="RuleSet"/>. An alias of "*" excludes
    /// the key with any alias.
    /// </summary>
    /// <param name="key">The key name.</param>
    /// <param name="value">The alias name.</param>
    public final void addExclusion(String key, String value) {
        if (filterCount >= filters.length) {
            KeyValue[] oldData = filters;
            filters = new KeyValue[oldData.length + (oldData.length / 2) + 8];
            for (int i = 0; i < oldData.length; i++) {
                filters[i] = oldData[i];
            }
        }

        // Both "*" and null become a null alias, which matchesFilter treats as matching any alias.
        filters[filterCount++] = (("*".equals(value)) ? new KeyValue(key, null) : new KeyValue(key, value));
    }

    public final void addName(String name) {

        if (nameCount >= names.length) {
            String[] oldData = names;
            names = new String[oldData.length + (oldData.length / 2) + 8];
            for (int i = 0; i < oldData.length; i++) {
                names[i] = oldData[i];
            }
        }

        names[nameCount++] = name;
    }

    /// <summary>
    /// Finds the alias name corresponding to the given key name.
    /// </summary>
    /// <param name="key">The key name.</param>
    /// <returns>The alias name.</returns>
    public final String findValue(String key) {
        // Returns null when the key is absent and also when it maps to null. findIndex tells the
        // two apart.
        String value = null;

        for (int i = 0; i < pairCount; i++) {
            if (StringUtils.equalsNullSafe(pairs[i].key, key)) {
                value = pairs[i].value;
                break;
            }
        }

        return value;
    }

    /// <summary>
    /// Finds the index of the mapping for the given key name.
    /// </summary>
    /// <param name="key">The key name.</param>
    /// <param name="index">Receives the mapping index.</param>
    /// <returns>A value indicating result.</returns>
    public final boolean findIndex(String key, int[] index) {
        // On a miss the index is set to Integer.MIN_VALUE.
        int result = Integer.MIN_VALUE;

        for (int i = 0; i < pairCount; i++) {
            if (StringUtils.equalsNullSafe(pairs[i].key, key)) {
                result = i;
                index[0] = i;
                return true;
            }
        }

        index[0] = result;
        return false;
    }

    /**
     * Expects i below the mapping count, for example a value from findIndex.
     */
    public final String getValueAt(int i) {
        KeyValue entry = pairs[i];
        return entry.value;
    }

    public final boolean containsName(String name) {

        for (int i = 0; i < nameCount; i++) {
            if (StringUtils.equalsNullSafe(name, names[i])) {
                return true;
            }
        }

        return false;
    }

    /// <summary>
    /// Determine whether a mapped name matches one of the exclusions.
    /// </summary>
    /// <param name="key">The key name.</param>
    /// <param name="value">The alias name.</param>
    /// <returns>A value indicating result.</returns>
    public final boolean matchesFilter(String key, String value) {
        // Returns true on the first exclusion whose key matches and whose alias is null or equal
        // to value. Keys compare null-safely.
        for (int i = 0; i < filterCount; i++) {
            if (StringUtils.equalsNullSafe(key, filters[i].key)) {
                if (filters[i].value == null
                        || StringUtils.equalsNullSafe(filters[i].value, value)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String toString() {
        // The result is just the alias when key is null or empty, otherwise "key:alias".
        return StringUtils.isNullOrEmpty(key) ? value : StringUtils.format("{0}:{1}", key, value);
    }
}
