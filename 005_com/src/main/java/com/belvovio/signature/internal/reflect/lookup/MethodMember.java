/*
 * Abstract method member that wraps a java.lang.reflect.Method. By default it reports the fixed
 * modifier value 8 and a null return type, and it throws NotSupportedException when a required
 * return parameter is requested.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.common.framework.shared.ms.System.ClrType;

import java.lang.reflect.Method;

public abstract class MethodMember extends ExecutableMember {
    protected MethodMember() {
    }

    public abstract Method getMethod();

    @Override
    public int getModifiers() {
        return 8;
    }

    public ClrType getReturnType() {
        return null;
    }

    public ParameterInfo getReturnTypeRequired() {
        throw new NotSupportedException();
    }
}
