/*
 * Pairs an optional getter and setter MethodMemberImpl into one MemberAccessor. Type, parameters,
 * declaring type and name come from the getter when there is one, and from the setter otherwise.
 * The flags are stored as given, and ReflectedType.findAccessors keeps a pair only when all of its
 * flag bits are set in the query flags.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.common.framework.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.framework.shared.ms.System.ClrType;

class AccessorPair extends MemberAccessor {
    private MethodMemberImpl getter;
    private MethodMemberImpl setter;
    private String name;
    private final int flags;

    public AccessorPair(MethodMemberImpl getter, MethodMemberImpl setter, int flags) {
        this.getter = getter;
        this.setter = setter;
        this.flags = flags;
        // At least one of getter or setter must be non-null, because the else branch calls
        // getName5 on the setter and so throws NullPointerException when both are null. The name
        // is whatever StringUtils.substringFrom returns for that accessor's name at offset 4.
        if (getter != null) {
            name = StringUtils.substringFrom(getter.getName5(), 4);
        } else {
            name = StringUtils.substringFrom(setter.getName5(), 4);
        }
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public ClrType getType() {
        if (getter != null) {
            return getter.getReturnType();
        }
        // Without a getter, the type is the setter's last parameter, which is the value being
        // assigned. A setter with no parameters falls back to its return type.
        ParameterInfo[] parameters = setter.getParameters();
        if (parameters.length > 0) {
            return parameters[parameters.length - 1].getType();
        }
        return setter.getReturnType();
    }

    @Override
    public MethodMember findGetter(boolean nonpublic) {
        return getter;
    }

    @Override
    public ParameterInfo[] getParameters() {
        if (getter != null) {
            return getter.getParameters();
        }
        return setter.getParameters();
    }

    @Override
    public MethodMember findSetter(boolean nonpublic) {
        return setter;
    }

    @Override
    public ClrType getDeclaringType() {
        if (getter != null) {
            return getter.getDeclaringType();
        }
        return setter.getDeclaringType();
    }

    @Override
    public String getName5() {
        return name;
    }

    @Override
    public ClrType getReflectedType() {
        return null;
    }
}
