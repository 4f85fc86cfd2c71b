/*
 * Base for values that ObjectGraphWriter emits: it holds a name and namespace and requires
 * subclasses to report reference-ness and to write assemblies, layout and values.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.io.DataWriter;

abstract class ValueBase {
    public String name;
    public String namespace;

    /**
     * Returns true for any argument, null included, unless a subclass overrides it.
     */
    public boolean isEqualTo(final ValueBase valueBase) {
        return true;
    }

    public abstract boolean isReference();

    public abstract void writeAssemblies(final ObjectGraphWriter p0, final DataWriter p1);

    public abstract void writeLayout(final ObjectGraphWriter p0, final DataWriter p1, final boolean p2);

    public abstract void writeValues(final ObjectGraphWriter p0, final DataWriter p1, final Object p2);
}
