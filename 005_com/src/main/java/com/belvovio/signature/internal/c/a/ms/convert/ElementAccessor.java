/*
 * Looks up attributes on reflected members and parameters. getValue returns the single attribute
 * of a requested type, and isSet reports whether a parameter carries one; both pass true as the
 * second argument.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.reflection2.AmbiguousMatchException;
import com.belvovio.signature.internal.reflection2.MemberInfo;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.reflection.ParameterInfo;

public abstract class ElementAccessor {
    /**
     * Null or empty yields null, one element yields that element, and two or more throw
     * AmbiguousMatchException.
     */
    private static Object unwrapSingle(Object[] array) {
        if (array == null || array.length == 0) return null;
        if (array.length != 1) throw new AmbiguousMatchException();
        return array[0];
    }

    public static Object getValue(MemberInfo element, Type2 parameterType) {
        if (element == null) throw new ArgumentNullException2("element");
        return unwrapSingle(element.getCustomAttributesOf(parameterType, true));
    }

    public static boolean isSet(ParameterInfo element, Type2 parameterType) {
        if (element == null) throw new ArgumentNullException2("element");
        return element.isDefinedAttribute(parameterType, true);
    }
}
