/*
 * Object utilities: null-tolerant equality, reference identity, and runtime-type lookup through
 * TypeResolver after ArrayBase wrappers are unboxed.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.exceptions.NullReferenceException;
import com.aspose.email.internal.reflection.TypeResolver;

public final class ObjectHelper {

    public static boolean equalsNullSafe(Object x, Object y) {
        // Two nulls are equal through x == y; a single null gives false without calling equals.
        return x == y || (x != null && y != null && x.equals(y));
    }

    public static boolean sameReference(Object a, Object b) {
        return a == b;
    }

    /**
     * Array wrappers are unboxed before their type is resolved.
     *
     * @return the runtime type of an object.
     */
    public static BorderSource2 getTypeOf(Object obj) {
        if (obj == null) {
            // Null has no runtime type, so it is rejected like a null dereference.
            throw new NullReferenceException();
        }
        if (obj instanceof ArrayBase) {
            obj = ArrayBase.unbox((ArrayBase) obj);
        }
        return TypeResolver.fromClass(obj.getClass());
    }
}
