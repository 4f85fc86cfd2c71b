/*
 * Keeps two integer-keyed maps, one of ObjectEquality objects and one of FixedBuffer pens, plus a
 * short current id. The maps are created once and returned directly, so callers add and remove
 * entries on those same instances.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfconv;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.ObjectEquality;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.buffers.FixedBuffer;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;

public class ObjectTable {
    private final Dictionary2<Integer, ObjectEquality> emfPlusObjects;
    private final Dictionary2<Integer, FixedBuffer> pens;
    private short currentId;

    public ObjectTable() {
        emfPlusObjects = new Dictionary2<>();
        pens = new Dictionary2<>();
        // The id starts at -1 rather than Java's default of 0.
        setCurrentId((short) -1);
    }

    public Dictionary2<Integer, ObjectEquality> getObjects() {
        return emfPlusObjects;
    }

    public Dictionary2<Integer, FixedBuffer> getPens() {
        return pens;
    }

    public short getCurrentId() {
        return currentId;
    }

    /**
     * Any short is accepted, and the value is stored with no check against the keys in either map.
     */
    public void setCurrentId(short currentId) {
        this.currentId = currentId;
    }
}
