/*
 * Wraps a java.lang.reflect.Method as a MethodMember. The constructor first resolves a name from
 * the ReplaceName and PrefixName annotations. It then derives modifier bits, one of which marks
 * names starting with get_, set_, add_ or remove_, and that check also fills the four accessor
 * flags. Parameter and return ParameterInfo objects are built on first request and cached.
 * getParameters hands out copies, while getParameterList returns the cache itself.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.shared.platform.core.ms.System.ClrType;
import com.belvovio.signature.internal.shared.platform.core.ms.System.StringUtils;
import com.belvovio.signature.internal.shared.platform.core.ms.System.SystemArray;
import com.belvovio.signature.internal.shared.platform.core.runtime.metadata.PrefixName;
import com.belvovio.signature.internal.shared.platform.core.runtime.metadata.ReplaceName;
import com.belvovio.signature.internal.shared.platform.core.runtime.metadata.TypeHelper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class MethodMemberImpl extends MethodMember {
    final Method method;
    private String name;
    final int constant;
    final int modifierBits;
    ParameterInfo[] parameters;
    ParameterInfo returnParameter;
    MethodMember cachedAccessor = null;
    boolean getter;
    boolean setter;
    boolean adder;
    /**
     * Field initializers run before the constructor body, so this does not overwrite the value
     * that detectAccessorKind assigns.
     */
    boolean remover = false;

    MethodMemberImpl(Method m, int constant) {
        this.method = m;
        // The name must be resolved before computeModifiers, because detectAccessorKind reads it
        // through getName5 and would fail on a null name.
        this.name = resolveName();
        this.constant = constant;
        this.modifierBits = computeModifiers();
    }

    /**
     * ReplaceName is applied first, and PrefixName then works on that result. PrefixName keeps the
     * first four characters and appends the annotation value, so "get_Value" with value "Count"
     * becomes "get_Count".
     */
    private String resolveName() {
        String name = this.method.getName();
        ReplaceName replaceName = this.method.getAnnotation(ReplaceName.class);
        if (replaceName != null) {
            String valueToReplace = replaceName.value();
            // Passes the annotation value and the same value preceded by an underscore to
            // StringUtils.replaceString.
            name = StringUtils.replaceString(name, valueToReplace, "_" + valueToReplace);
        }
        PrefixName prefixName = this.method.getAnnotation(PrefixName.class);
        if (prefixName != null) {
            String prefix = prefixName.value();
            name = StringUtils.substring(name, 0, 4) + prefix;
        }
        return name;
    }

    public int getConstant() {
        return this.constant;
    }

    @Override
    public Method getMethod() {
        return this.method;
    }

    @Override
    Type[] getGenericParameterTypes() {
        return this.method.getGenericParameterTypes();
    }

    @Override
    Type getGenericReturnType() {
        return this.method.getGenericReturnType();
    }

    @Override
    ParameterInfo[] getParameterList() {
        ensureParameters();
        return parameters;
    }

    @Override
    public ParameterInfo[] getParameters() {
        ensureParameters();
        // An empty array is returned as is, while a non-empty one is copied so callers cannot
        // alter the cached array.
        if (parameters.length == 0) {
            return parameters;
        }
        // Return a copy of the cached parameter array
        ParameterInfo[] copy = new ParameterInfo[parameters.length];
        SystemArray.copy(SystemArray.wrap(parameters), 0, SystemArray.wrap(copy), 0, parameters.length);
        return copy;
    }

    /**
     * The array is built once; getParameterList returns it directly, so its callers share the
     * cache.
     */
    ParameterInfo[] ensureParameters() {
        if (this.parameters == null) {
            this.parameters = ParameterInfo.createParameters(this, this);
        }
        return this.parameters;
    }

    @Override
    public int getModifierBits() {
        return this.modifierBits;
    }

    /**
     * The bits are: public 6, private 1, protected 4, static 0x10, accessor-style name 0x800,
     * final 0x20, abstract 0x400. For example, a public static final method named get_Size gives 6
     * | 0x10 | 0x800 | 0x20 = 0x836.
     */
    private int computeModifiers() {
        int modifiers = this.method.getModifiers();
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
        if (Modifier.isStatic(modifiers)) {
            result |= 0x10;
        }
        if (detectAccessorKind()) {
            result |= 0x800;
        }
        if (Modifier.isFinal(modifiers)) {
            result |= 0x20;
        }
        if (Modifier.isAbstract(modifiers)) {
            result |= 0x400;
        }
        return result;
    }

    /**
     * Besides returning whether any flag holds, this sets the four flags. Names shorter than five
     * characters are never flagged, so "get_" alone is not an accessor while "get_X" is.
     */
    private boolean detectAccessorKind() {
        String methodName = getName5();
        if (methodName.length() < 5) {
            return false;
        }
        this.getter = StringUtils.startsWith(methodName, "get_");
        this.setter = StringUtils.startsWith(methodName, "set_");
        this.adder = StringUtils.startsWith(methodName, "add_");
        this.remover = StringUtils.startsWith(methodName, "remove_");
        return getter || setter || adder || remover;
    }

    @Override
    public ClrType getDeclaringType() {
        return TypeHelper.typeOf(this.method.getDeclaringClass());
    }

    @Override
    public String getName5() {
        return name;
    }

    @Override
    public ClrType getReflectedType() {
        return null;
    }

    @Override
    public ClrType getReturnType() {
        // Reads the type from the return ParameterInfo, which ensureReturnParameter builds on
        // first use.
        return getReturnTypeRequired().getType();
    }

    @Override
    public ParameterInfo getReturnTypeRequired() {
        ensureReturnParameter();
        return returnParameter;
    }

    ParameterInfo ensureReturnParameter() {
        if (this.returnParameter == null) {
            this.returnParameter = ParameterInfo.createReturnParameter(this, this);
        }
        return this.returnParameter;
    }

    @Override
    public int getCallingFlags() {
        return super.getCallingFlags();
    }
}
