/*
 * Pairs an integer id with a name; both are set once in the constructor and are read only through
 * getters.
 */
package com.belvovio.signature.internal.common.api.support.impl.propertystorage;

public class ComponentEntry {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ComponentEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
