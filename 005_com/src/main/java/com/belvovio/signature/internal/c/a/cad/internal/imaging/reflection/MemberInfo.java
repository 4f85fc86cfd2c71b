/*
 * Abstract member contract for the reflection classes. Subclasses supply the declaring type, name,
 * annotation and attribute queries and return type, and report which kind of member they are
 * through getMemberType.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.platform.ClassMarker;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

import java.lang.annotation.Annotation;

@ClassMarker
public abstract class MemberInfo
{
    protected MemberInfo()
    {
    }
    public abstract SystemType getDeclaringType();

    /**
     * Returns one MemberTypes flag. EventInfo returns 2, FieldInfo returns 4 and MethodBaseInfo
     * returns 1 for constructors.
     */
    public abstract int getMemberType();

    public abstract String getName();

    public abstract boolean isDefined(SystemType attributeType, boolean inherit);

    public abstract Object[] getCustomAttributes(SystemType attributeType, boolean inherit);

    public abstract Annotation[] getAnnotations();

    public abstract SystemType getReturnType();
}
