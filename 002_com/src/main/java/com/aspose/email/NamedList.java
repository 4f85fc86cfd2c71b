package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents a named list of entries.
 */
class NamedList {
    private String name;
    private final List<StringTriple> entries = new List<StringTriple>();

    private String label;

    private NamedList() {
    }

    /**
     * Create new instance.
     *
     * @param name The name.
     */
    NamedList(String name) {
        this();
        this.name = name;
    }

    /**
     * Sets the label.
     *
     */
    final void setLabel(String value) {
        label = value;
    }

    /**
     * Gets the name.
     *
     * @return The name.
     */
    public final String getName() {
        return name;
    }

    final void addEntry(String second, String first, String third) {
        StringTriple entry = new StringTriple();
        entry.second = second;
        entry.first = first;
        entry.third = third;

        entries.addItem(entry.copy());
    }

    final List<StringTriple> getEntries() {
        return entries;
    }


}
