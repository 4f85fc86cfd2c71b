/*
 * Wraps a java.lang.reflect.Constructor as a MethodBase member. It reports the declaring type, the
 * generic parameter types and a modifier bit set that is computed once at construction. invoke
 * checks the argument count, runs a TypeMatcher check when there are arguments, and then builds
 * the instance reflectively. Any failure during construction is wrapped in
 * TargetInvocationException. getParameterList fills the ParameterInfo cache on first use, and
 * getParameters hands out copies of it.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.TargetInvocationException;
import com.belvovio.signature.internal.animation.exceptions.TargetParameterCountException;
import com.belvovio.signature.internal.shared.platform.core.ms.System.ClrType;
import com.belvovio.signature.internal.shared.platform.core.ms.System.SystemArray;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.shared.platform.core.runtime.metadata.TypeHelper;
import com.belvovio.signature.internal.system.util.TypeMatcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class ConstructorMemberImpl extends MethodBase {
    private final Constructor constructor;
    private final int memberIndex;
    private ParameterInfo[] parameters;
    private int modifierBits;

    ConstructorMemberImpl(Constructor value, int memberIndex) {
        this.constructor = value;
        this.memberIndex = memberIndex;
        // The modifier bits are derived once here and cached, and getModifierBits only returns the
        // stored value.
        this.modifierBits = computeModifiers();
    }

    /**
     * A public constructor sets 6, a private one sets 1 and a protected one sets 4, and 0x1000 is
     * set for every constructor. For example, a protected constructor yields 4 | 0x1000 = 0x1004,
     * and a package-private one yields 0x1000.
     */
    private int computeModifiers() {
        int modifiers = constructor.getModifiers();
        int result = 0;
        if (Modifier.isPublic(modifiers)) {
            result |= 6;
        }
        if (Modifier.isPrivate(modifiers)) {
            result |= 1;
        }
        if (Modifier.isProtected(modifiers)) {
            result |= 4;
        }
        return result | 0x1000;
    }

    public int getMemberIndex() {
        return memberIndex;
    }

    @Override
    public String getName5() {
        return isFinal() ? finalName : name;
    }

    @Override
    public Constructor getConstructor() {
        return this.constructor;
    }

    @Override
    public ClrType getDeclaringType() {
        return TypeHelper.typeOf(constructor.getDeclaringClass());
    }

    @Override
    public Object invoke(int invokeAttr, MethodBinder binder, Object[] parameters, Culture culture) {
        int nParams = constructor.getParameterTypes().length;
        // A null parameters array counts as zero arguments, so it only fits a constructor with no
        // parameters; a count mismatch is rejected before any type check.
        int pCount = parameters != null ? parameters.length : 0;
        if (nParams != pCount) {
            throw new TargetParameterCountException("parameters do not match signature");
        }
        // With no arguments the type check is skipped; parameters may be null here, and
        // Constructor.newInstance accepts null for a zero-parameter constructor.
        if (pCount <= 0) {
            return construct(parameters);
        }

        // Keeps the caller's array so the checked arguments can be copied back into it after
        // construction.
        Object[] tempParameters = parameters;

        Object retValue;
        parameters = checkArguments(parameters, binder, invokeAttr, culture, constructor);
        retValue = construct(parameters);
        // checkArguments as written returns the array it was given, so source and destination are
        // the same object here.
        System.arraycopy(parameters, 0, tempParameters, 0, pCount);
        return retValue;
    }


    private Object[] checkArguments(Object[] args, MethodBinder binder, int invokeAttr,
                                    Culture culture, Constructor methodToCheck) {
        // TypeMatcher decides whether the argument values fit the constructor; a rejection throws
        // ArgumentException2 before any instance is created.
        if (!TypeMatcher.constructorAccepts(methodToCheck, args)) {
            throw new ArgumentException2();
        }
        return args;
    }

    private Object construct(Object[] parameters) {
        try {
            // Everything thrown by setAccessible or newInstance is wrapped in
            // TargetInvocationException, including an exception from the constructor body, which
            // arrives as InvocationTargetException.
            constructor.setAccessible(true);
            return constructor.newInstance(parameters);
        }
        catch (Exception ex) {
            throw new TargetInvocationException(ex);
        }
    }

    @Override
    public int getModifierBits() {
        return modifierBits;
    }

    @Override
    Type[] getGenericParameterTypes() {
        return this.constructor.getGenericParameterTypes();
    }

    @Override
    Type getGenericReturnType() {
        // Constructors have no return type, so this is always null.
        return null;
    }

    @Override
    ParameterInfo[] getParameterList() {
        // The ParameterInfo array is built once and reused; getParameters copies from this same
        // cache.
        if (this.parameters == null) {
            this.parameters = ParameterInfo.createParameters(this, this);
        }
        return this.parameters;
    }

    @Override
    public ParameterInfo[] getParameters() {
        ParameterInfo[] list = getParameterList();
        // An empty array is returned as is because it holds nothing to change, while a non-empty
        // one is copied so callers cannot alter the cached array.
        if (list.length == 0) {
            return list;
        }
        // Return a copy of the cached parameter array
        ParameterInfo[] copy = new ParameterInfo[list.length];
        SystemArray.copy(SystemArray.wrap(list), 0, SystemArray.wrap(copy), 0, list.length);
        return copy;
    }
}
