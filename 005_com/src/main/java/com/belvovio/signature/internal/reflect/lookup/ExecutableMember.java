/*
 * Base for callable members, exposing parameters, generic signature types and a raw modifier int
 * that the is* tests mask. The masks match the java.lang.reflect.Modifier FINAL, ABSTRACT and
 * STRICT bits, plus the 0x40 bit that the JVM sets on bridge methods.
 */
package com.belvovio.signature.internal.reflect.lookup;

import java.lang.reflect.Type;

public abstract class ExecutableMember extends TypeMember {
    ParameterInfo[] getParameterList() {
        return getParameters();
    }

    public abstract ParameterInfo[] getParameters();

    abstract Type[] getGenericParameterTypes();

    abstract Type getGenericReturnType();

    protected ExecutableMember() {
    }

    public abstract int getModifierBits();

    /**
     * Defaults to 1. ReflectedType.matchesParameters accepts more arguments than parameters only
     * when bit 2 is set here, so by default surplus arguments are rejected.
     */
    public int getCallingFlags() {
        return 1;
    }

    public boolean isFinal() {
        return (this.getModifierBits() & 0x10) != 0;
    }

    public boolean isBridge() {
        return (this.getModifierBits() & 0x40) != 0;
    }

    public boolean isAbstract() {
        return (this.getModifierBits() & 0x400) != 0;
    }

    public boolean isStrict() {
        return (this.getModifierBits() & 0x800) != 0;
    }
}
