/*
 * Holds an id, name and value that never change after construction. hasName is true only when
 * StringHelper2.isNotEmpty accepts the name, and NamedItemList uses it to find named entries.
 */
package com.belvovio.signature.internal.pdf;

public final class NamedEntry
{
    public NamedEntry(int id, String name, Object value)
    {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public final boolean hasName()
    {
        return StringHelper2.isNotEmpty(name);
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final Object getValue() {
        return value;
    }

    private int id;

    private String name;

    private Object value;
}
