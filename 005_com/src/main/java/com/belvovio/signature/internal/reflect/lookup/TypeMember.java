/*
 * Root of the member hierarchy: each member reports a name, modifiers, and its declaring and
 * reflected types.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.common.framework.shared.ms.System.ClrType;

public abstract class TypeMember {
    protected TypeMember() {
    }

    public abstract ClrType getDeclaringType();

    public abstract int getModifiers();

    public abstract String getName5();

    public abstract ClrType getReflectedType();
}
