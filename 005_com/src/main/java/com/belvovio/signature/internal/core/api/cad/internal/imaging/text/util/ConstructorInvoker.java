/*
 * Creates an object of a described type: it looks up the constructor for an empty parameter type
 * list, makes it accessible, and invokes it with no arguments.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.MethodBaseInfo;

public class ConstructorInvoker
{
    public static Object createInstance(SystemType declaringType)
    {
        MethodBaseInfo constructor = declaringType.getConstructor(new SystemType[0]);
        constructor.getConstructor().setAccessible(true);
        return constructor.invoke(new Object[0]);
    }
}
