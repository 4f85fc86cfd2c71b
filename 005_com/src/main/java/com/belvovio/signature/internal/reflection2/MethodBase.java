package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;

import java.lang.reflect.Method;

/**
 * Provides information about a method of a Java class.
 */
public abstract class MethodBase extends ExecutableBase {

    /**
     * Initializes MethodBase
     */
    protected MethodBase() {
    }

    /**
     * Exposes the wrapped Java method. ParameterInfo.getAnnotations reads parameter annotations
     * through it.
     */
    public abstract Method getJavaMethod();

    /**
     * Gets MemberTypes
     */
    public int getMemberType() {
        return 8;
    }

    /**
     * Gets the return type of the method
     */
    public Type2 getReturnClass() {
        return null;
    }

    /**
     * Gets base definition of the method
     */
    public MethodBase getBaseDefinition() {
        // Unsupported at this level; RuntimeMethod overrides it to return null.
        throw new NotSupportedException();
    }


    /**
     * Tries to determine whether the method is generic
     */
    public boolean isGenericMethod() {
        return false;
    }


    /**
     * Tries to determine whether the method is generic definition
     */
    public boolean isGenericMethodDefinition() {
        return false;
    }


    /**
     * Gets ParameterInfo return parameter
     */
    public ParameterInfo getReturnParameter() {
        // Unsupported at this level; RuntimeMethod overrides it with a return parameter that is
        // built lazily.
        throw new NotSupportedException();
    }
}
