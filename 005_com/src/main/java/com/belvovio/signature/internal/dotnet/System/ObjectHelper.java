/*
 * Null-aware equality helpers and a type lookup. objectEquals is true for the same reference or
 * when both are non-null and equals agrees; getType rejects null and unwraps a SystemArray first,
 * so TypeFactory sees the class of the wrapped object rather than the wrapper.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.common.platform.dotnet.impl.types.TypeFactory;

public final class ObjectHelper {

    public static boolean objectEquals(Object objectA, Object objectB) {
        return objectA == objectB || (objectA != null && objectB != null && objectA.equals(objectB));
    }

    public static boolean referenceEquals(Object objectA, Object objectB) {
        return objectA == objectB;
    }

    public static ClrType getType(Object obj) {
        if (obj == null) {
            throw new NullReferenceException();
        }

        if (obj instanceof SystemArray) {
            obj = SystemArray.unwrap((SystemArray) obj);
        }

        return TypeFactory.fromClass(obj.getClass());
    }

}
