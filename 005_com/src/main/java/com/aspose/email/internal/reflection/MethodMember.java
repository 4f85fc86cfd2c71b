package com.aspose.email.internal.reflection;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.text2.TypeInfo;
import com.aspose.email.internal.mapping.Prefix;
import com.aspose.email.internal.mapping.Suffix;
import com.aspose.email.internal.mapping.TypeMapper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Java representation of the C# Method concept.
 */
final class MethodMember extends MethodInfo
{
    /**
     * The wrapped method.
     */
    final java.lang.reflect.Method method;

    /**
     * The computed name.
     */
    private String name;

    /**
     * The computed required flags (C# bit flags) necessary to classify the member.
     */
    final int requiredFlags;

    /**
     * The computed modifiers for the member.
     */
    final int modifiers;

    /**
     * Cached parameter info.
     */
    ParameterInfo[] parameters;

    /**
     * Cached return parameter info.
     */
    ParameterInfo returnInfo;

    MethodInfo linkedMethod = null;


    /**
     * Construct a method wrapper implementation.
     */
    MethodMember(java.lang.reflect.Method source, int requiredFlags)
    {
        // The assignment order matters: computeName reads method, and computeModifiers reads the
        // name through isAccessor. So method must be set first and name before modifiers.
        this.method = source;
        this.name = computeName();
        this.requiredFlags = requiredFlags;
        // Besides the flags, this fills getter, setter, adder and remover. Their field
        // initializers run before this constructor body, so the values set here are kept.
        this.modifiers = computeModifiers();
    }


    /**
     * Return a correct member name.
     */
    private String computeName()
    {
        String value = method.getName();

        Suffix suffix = method.getAnnotation(Suffix.class);

        if (suffix != null) // insert "_" before the suffix
        {
            String text = suffix.value();
            // Every occurrence of the suffix text gets an underscore, e.g. name "readAsync" with
            // suffix "Async" becomes "read_Async".
            value = StringUtil.replaceString(value, text, "_" + text);
        }

        Prefix prefix = method.getAnnotation(Prefix.class);

        if (prefix != null) // keep the first four characters and append the prefix value
        {
            String text = prefix.value();
            // This runs after the suffix step, so everything past the first four characters is
            // replaced, suffix included; e.g. "get_Value" with prefix "Item" becomes "get_Item".
            value = StringUtil.substring(value, 0, 4) + text;
        }

        return value;
    }


    /**
     * Get the required flags associated with this member.
     */
    public int getRequiredFlags()
    {
        return requiredFlags;
    }


    /**
     * Returns the underlying Method.
     *
     * @return Source Method.
     */
    @Override
    public Method getMethod()
    {
        return method;
    }

    @Override
    Type[] getGenericParameterTypes()
    {
        return method.getGenericParameterTypes();
    }

    @Override
    Type getGenericReturnType()
    {
        return method.getGenericReturnType();
    }

    /**
     * Internal bridge for raw parameter information (cached array, not copied).
     */
    @Override
    ParameterInfo[] getParameterInfos()
    {
        resolveParameters();
        return parameters;
    }


    /**
     * Get parameter info for this .Net method object.
     */
    @Override
    public ParameterInfo[] getParameters()
    {
        resolveParameters();

        // An empty array is returned as is, since it has no elements a caller could change.
        if (parameters.length == 0)
        {
            return parameters;
        }

        // The cached array is copied so callers cannot alter it; getParameterInfos hands out the
        // cache itself.
        ParameterInfo[] copy = new ParameterInfo[parameters.length];
        ArrayBase.copyRange(ArrayBase.wrapVector(parameters), 0, ArrayBase.wrapVector(copy), 0, parameters.length);

        return copy;
    }

    /**
     * Lazily create and cache the parameter information.
     */
    ParameterInfo[] resolveParameters()
    {
        // Built on the first call and reused afterwards.
        if (parameters == null)
        {
            parameters = ParameterInfo.createParameters(this, this);
        }

        return parameters;
    }


    /**
     * Get the modifier flags for this member.
     */
    @Override
    public int getModifiers()
    {
        return modifiers;
    }


    /**
     * @return Return the modifiers flags computed at construction.
     */
    private int computeModifiers()
    {
        int value = 0;
        int input = method.getModifiers();

        // Each Java modifier adds its own bits, e.g. a public static final method gives 6 | 0x10 |
        // 0x20 = 0x36.
        if (Modifier.isPublic(input))
        {
            value |= 6;
        }

        if (Modifier.isPrivate(input))
        {
            value |= 1;
        }

        if (Modifier.isProtected(input))
        {
            value |= 4;
        }

        if (Modifier.isStatic(input))
        {
            value |= 0x10;
        }

        // Needs name to be set already, and records which accessor prefix matched.
        if (isAccessor())
        {
            value |= 0x800;
        }

        if (Modifier.isFinal(input))
        {
            value |= 0x20;
        }

        if (Modifier.isAbstract(input))
        {
            value |= 0x400;
        }

        return value;
    }


    /**
     * Accessor prefixes detected from the member name.
     */

    boolean getter;
    boolean setter;
    boolean adder;
    boolean remover = false;

    /**
     * @return True if the member name starts with an accessor prefix.
     */
    private boolean isAccessor()
    {
        String name = getName();

        // A name needs at least one character after a four-character prefix, so "get_" alone is
        // rejected.
        if (name.length() < 5)
        {
            return false; // too short for a prefix followed by a name.
        }

        getter = StringUtil.startsWith(name, "get_");
        setter = StringUtil.startsWith(name, "set_");
        adder = StringUtil.startsWith(name, "add_");
        remover = StringUtil.startsWith(name, "remove_");

        return getter || setter || adder || remover;
    }


    /**
     * Return the type where this member is defined.
     */
    @Override
    public TypeInfo getDeclaringType()
    {
        return TypeMapper.getTypeInfo(method.getDeclaringClass());
    }


    /**
     * Return the member name.
     */
    @Override
    public String getName()
    {
        return name;
    }


    /**
     * Return the associated type if this is a type member else null.
     */
    @Override
    public TypeInfo getReturnType()
    {
        return null;
    }


    /**
     * Return the type of parameter corresponding to output/return.
     */
    @Override
    public TypeInfo getOwnerType()
    {
        // The return parameter's type is reported here, while getReturnType always gives null.
        return getReturnParameter().getParameterType();
    }


    /**
     * Return the return parameter for this method (corresponding to the output value).
     */
    @Override
    public ParameterInfo getReturnParameter()
    {
        resolveReturnInfo();
        return returnInfo;
    }
    
    
    /**
     * Lazily create and cache the return parameter information.
     */
    ParameterInfo resolveReturnInfo()
    {
        if (returnInfo == null)
        {
            // Built on the first call and reused afterwards.
            returnInfo = ParameterInfo.createReturnParameter(this, this);
        }

        return returnInfo;
    }
    
    
    /**
     * Delegates to the base implementation.
     */
    @Override
    public int getFlags()
    {
        return super.getFlags();
    }

}
