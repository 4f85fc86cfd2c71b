/*
 * Hands out sequential long ids starting at 1 and remembers the id each object received, so the
 * same object always gets the same id. Strings are matched by content and all other objects by
 * reference.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.framework.SerializableType;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2.HashProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2.ObjectTable;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;

import java.util.Comparator;

@SerializableType
public class ObjectIdGenerator {

    private ObjectTable seen;
    private long nextId;

    static ObjectIdComparer comparer = new ObjectIdComparer();

    public ObjectIdGenerator() {
        seen = new ObjectTable(comparer, comparer);
        nextId = 1;
    }

    /**
     * firstTime must have at least one element; slot 0 reports whether the id was just assigned.
     * Example: in a new generator a gets 1 (true), b gets 2 (true), and a again gets 1 (false).
     */
    public long getId(Object obj, boolean[] firstTime) {
        if (obj == null)
            throw new ArgumentNullException2("obj");

        Object id = seen.get(obj);
        if (id != null) {
            firstTime[0] = false;
            return (Long) id;
        }
        else {
            firstTime[0] = true;
            seen.set(obj, Long.valueOf(nextId));
            return nextId++;
        }
    }

    /**
     * Consumes an id without recording an object, so the next new object skips that number.
     */
    public long generateId() {
        return nextId++;
    }

    private static class ObjectIdComparer implements HashProvider, Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            if (o1 instanceof String) {
                return o1.equals(o2) ? 0 : 1;
            }

            return o1 != o2 ? 1 : 0;
        }

        @Override
        public int hash(Object object) {
            return object.hashCode();
        }
    }
}
