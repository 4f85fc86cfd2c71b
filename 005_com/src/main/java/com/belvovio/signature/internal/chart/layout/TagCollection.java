package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;

/**
 * Entries are String-to-String DictionaryEntry pairs keyed by tag name.
 */
public abstract interface TagCollection extends ObjectCollection<DictionaryEntry<String, String>> {
    /// <summary>
    /// Adds a tag to the collection.
    /// </summary>
    int add(String key, String value);

    /// <summary>
    /// Removes specified tag from the collection.
    /// </summary>
    void remove(String name);

    /**
     * Checks for a tag by name; remove and get_Item also take the name.
     */
    boolean contains(String name);

    /// <summary>
    /// Gets array of the tags names.
    /// </summary>
    String[] getNamesOfTags();

    /// <summary>
    /// Returns the value of the tag with the specified name.
    /// </summary>
    String get_Item(String name);
}
