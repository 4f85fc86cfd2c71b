/*
 * Pairs an index with a name to identify a stamp kind. The setters are private and the constructor
 * is package-private, so instances come from create, which StampTypes uses to register its
 * constants. Equality compares both index and name, while the hash uses only the name.
 */
package com.belvovio.signature.domain.stamps;

import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.utils.common.Public;

/**
 * Class represents stamp type.
 */
public final class StampType {
    private int typeIndex;
    private String typeName;

    /**
     * StampType index.
     */
    @Public
    public int getTypeIndex() {
        return typeIndex;
    }

    private void setTypeIndex(int index) {
        typeIndex = index;
    }

    /**
     * StampType name.
     */
    @Public
    public String getTypeName() {
        return typeName;
    }

    private void setTypeName(String name) {
        typeName = name;
    }

    @Public
    public boolean equals(StampType t) {
        if (t == null) return false;
        return (this.getTypeIndex() == t.getTypeIndex()) && (ay.equals(this.getTypeName(), t.getTypeName()));
    }

    @Override
    @Public
    public boolean equals(Object o) {
        if (o == null) return false;
        // Whatever c.as yields is handed to the typed overload, which returns false for null.
        return equals((StampType) c.as(o, StampType.class));
    }

    @Override
    @Public
    public int hashCode() {
        // Hashing only the name stays consistent with equals, because equal objects must share a
        // name.
        return (this.getTypeName().hashCode());
    }

    @Override
    @Public
    public String toString() {
        return ay.format("Stamp Type-{0}. {1}", c.boxing(getTypeIndex()), getTypeName());
    }

    StampType(int index, String name) {
        setTypeIndex(index);
        setTypeName(name);
    }

    static StampType create(int index, String name) {
        return new StampType(index, name);
    }

}
