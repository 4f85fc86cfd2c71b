/*
 * Holds a name and a string value together with the Environment that owns them and an int kind,
 * all freely settable after construction.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Represents an entry owned by an <see cref="Environment"/>.
 */
class OwnedEntry {
    /**
     * Gets or sets the owner of this entry.
     */
    private Environment owner;

    public final Environment getOwner() {
        return owner;
    }

    public final void setOwner(Environment value) {
        owner = value;
    }

    /**
     * Gets or sets this entry's name.
     */
    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    /**
     * Gets or sets the value represented by this entry.
     */
    private String value;

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets or sets the kind of value represented by this entry.
     */
    private int kind;

    public final int getKind() {
        return kind;
    }

    public final void setKind(int value) {
        kind = value;
    }

    /**
     * Initializes a new instance of the <see cref="OwnedEntry"/> class.
     */
    public OwnedEntry() {
        // Kind starts at 0 for every new entry. The three-argument constructor chains here, so it
        // starts at 0 as well.
        setKind(0);
    }

    /**
     * Initializes a new instance of the <see cref="OwnedEntry"/> class.
     *
     * @param owner The value of <see cref="#getOwner"/>.
     * @param name The value of <see cref="#getName"/>.
     * @param value The value of <see cref="#getValue"/>.
     */
    public OwnedEntry(Environment owner, String name, String value) {
        // Runs the no-argument constructor first, so kind is 0 before owner, name and value are
        // assigned. None of the arguments is checked for null.
        this();
        setOwner(owner);
        setName(name);
        setValue(value);
    }
}
