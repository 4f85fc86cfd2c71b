/*
 * Null-aware equality, identity comparison, and lookup of an object's Type2 from its runtime
 * class, unwrapping an ArrayConverter first.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.types.TypeConverter;

public final class ObjectHelper {
    /**
     * True when both are null or the same reference; otherwise objA.equals decides, and a single
     * null gives false.
     */
    public static boolean equals(Object objA, Object objB) {
        return (objA == objB || (objA != null && objB != null && objA.equals(objB)));
    }

    public static boolean referenceEquals(Object objA, Object objB) {
        return objA == objB;
    }

    public static Type2 getType(Object obj) {
        if (obj == null) {
            throw new NullReferenceException();
        }

        if (obj instanceof ArrayConverter) {
            obj = ArrayConverter.unwrap((ArrayConverter) obj);
        }
        Class<?> objClass = obj.getClass();
        return TypeConverter.fromClass(objClass);
    }
}
