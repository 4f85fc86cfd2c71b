package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.compat.runtime.ms.convert.globalization.CultureInfo2;

/**
 * An abstract class that represents a base class for constructors or methods
 */
public abstract class ExecutableBase extends MemberInfo {

    /**
     * The default delegates to getParameters. Subclasses override it to return their cached array
     * directly instead of a copy.
     */
    ParameterInfo[] loadParameters() {
        return getParameters();
    }

    /**
     * Gets array of ParameterInfo
     */
    public abstract ParameterInfo[] getParameters();

    abstract java.lang.reflect.Type[] getParameterTypes();

    abstract java.lang.reflect.Type getReturnType2();

    /**
     * Shorthand for invokeWithContext with zero flags and no binder or culture.
     */
    public Object invoke(Object obj, Object[] args) {
        return invokeWithContext(obj, 0, null, args, null);
    }

    /**
     * Gets Object
     *
     * @param obj     Object
     * @param flags   int
     * @param binder  Binder
     * @param args    Object[]
     * @param culture CultureInfo2
     */
    public abstract Object invokeWithContext(Object obj, int flags, Binder binder, Object[] args, CultureInfo2 culture);

    /**
     * Creates new ExecutableBase instance
     */
    protected ExecutableBase() {
    }

    /**
     * Gets attributes associated with MethodAttributes
     */
    public abstract int getAttributes();

    /**
     * Gets CallingConventions
     */
    public int getCallingConvention() {
        return 1;
    }

    /**
     * Returns whether the method is static.
     */
    public boolean isStatic() {
        // Tests the bit that RuntimeField and RuntimeMethod set for static Java members.
        return (getAttributes() & 0x10) != 0;
    }

    /**
     * Returns whether the method is virtual.
     */
    public boolean isVirtual() {
        return (getAttributes() & 0x40) != 0;
    }

    /**
     * Returns whether the method is abstract.
     */
    public boolean isAbstract() {
        // RuntimeMethod sets this bit for abstract Java methods.
        return (getAttributes() & 0x400) != 0;
    }

    /**
     * Returns whether the method has special name.
     */
    public boolean isSpecialName() {
        // RuntimeMethod sets this bit when the exposed name starts with get_, set_, add_ or
        // remove_.
        return (getAttributes() & 0x800) != 0;
    }

    /**
     * Returns whether the method is generic method definition.
     *
     * @return Boolean value
     */
    public boolean isGenericMethodDefinition() {
        return false;
    }

    /**
     * Returns whether the method is generic method
     *
     * @return Boolean value
     */
    public boolean isGenericMethod() {
        return false;
    }
}
