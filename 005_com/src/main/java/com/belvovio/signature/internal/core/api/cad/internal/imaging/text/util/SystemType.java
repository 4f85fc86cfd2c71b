/*
 * Abstract type descriptor built on MemberInfo that wraps a Java runtime class and answers
 * reflection-style questions about it. Subclasses supply the class, attribute bits, base type and
 * lookups, and the public queries here combine them: a kind is read from the low three attribute
 * bits, and getBaseType chains are walked for subclass and assignability checks. Public lookup
 * methods validate their arguments, then call protected abstract overloads with fixed flag values.
 * Static helpers resolve type names to runtime classes by mapping dotted System names and common
 * array names, and they map primitive and boxed classes to integer type codes.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.lang.ObfuscationAttribute;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.lang.ValueType;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.TypeLoadException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.helpers.Holder;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.helpers.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.Binder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.DefaultBinder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.FieldInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.MemberInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.MethodBaseInfo;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.reflection.MethodInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.ParameterModifier;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.ResourceLoader;

@ObfuscationAttribute
public abstract class SystemType extends com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.MemberInfo
{
    public static char nestedSeparator = '.';
    public static SystemType[] emptyTypes = new SystemType[0];
    public static final Object objectType = MathUtil.typeOf(Object.class);
    public static final Object classType = MathUtil.typeOf(Class.class);
    /**
     * Type objects of Copyable and ValueType. isSpecialType tests against them by reference, and
     * isValueType tests through isSubclassOf.
     */
    private static final SystemType cloneableType = MathUtil.typeOf(Copyable.class);
    private static final SystemType valueType = MathUtil.typeOf(ValueType.class);

    protected SystemType()
    {

    }

    public abstract Class getRuntimeClass();

    public abstract ResourceLoader getAssembly();

    public abstract String getFullName();

    public abstract String getNamespace();

    /**
     * Calls computeAttributes on every call, so each kind and flag check below reads the
     * subclass's current value.
     */
    public int getAttributes()
    {
        return computeAttributes();
    }

    protected abstract int computeAttributes();

    @Override
    public int getMemberType()
    {
        return 32;
    }

    /**
     * When used as a member, a type reports itself as both its return type and its field type.
     */
    @Override
    public SystemType getReturnType()
    {
        return this;
    }

    @Override
    public SystemType getFieldType()
    {
        return this;
    }

    /**
     * Joins the full name and the assembly's platform name with a comma and a space, for example
     * "a.B, p".
     */
    public String toDisplayString()
    {
        return StringUtil.format("{0}, {1}", new Object[]{getFullName(), getAssembly().getPlatformName()});
    }

    public abstract SystemType getBaseType();

    public boolean hasBaseType()
    {
        return getBaseType() != null;
    }

    /**
     * The low three attribute bits hold a single kind value, where 1 means class, 2 interface and
     * 5 array. For attributes 0x21 the low bits are 1, so isClass is true, and bit 0x20 is set, so
     * isGeneric is true as well.
     */
    public boolean isClass()
    {
        return (getAttributes() & 0x7) == 1;
    }

    public boolean isInterface()
    {
        return (getAttributes() & 0x7) == 2;
    }

    public boolean isArray()
    {
        return (getAttributes() & 0x7) == 5;
    }

    /**
     * Requires bit 0x20 to be clear, so no type is both external and generic, and it also excludes
     * instance types. With attributes 0x01 and isInstanceType false, the result is true.
     */
    public boolean isExternal()
    {
        return (getAttributes() & 0x20) == 0 && !isInstanceType();
    }

    public boolean isGeneric()
    {
        return (getAttributes() & 0x20) == 0x20;
    }

    public boolean isInstanceType()
    {
        return isSpecialType();
    }

    /**
     * True when this type is a strict subclass of Copyable's or ValueType's type but is not one of
     * those two itself (compared by reference), or when checkSpecialCase reports true.
     */
    protected boolean isSpecialType()
    {
        SystemType type = this;
        Class nativeType = type.getRuntimeClass();

        return !((type == cloneableType || type == valueType) || !(isSubclassOf(cloneableType) || isSubclassOf(valueType)))
                || isSpecialCase();
    }

    /**
     * isSubclassOf skips the receiver, so the ValueType type itself does not count as a value type
     * by this test.
     */
    public boolean isValueType()
    {
        return isSubclassOf(valueType);
    }

    /**
     * True for the Object type; otherwise true only when getCustomAttributes returns at least one
     * attribute of the marker annotation's type.
     */
    public boolean hasAttributeMarker()
    {
        if(this.equals(objectType))
        {
            return true;
        }

        SystemType markerType = MathUtil.typeOf(ObfuscationAttribute.class);

        if(getCustomAttributes(markerType, false).length != 0)
        {
            return true;
        }

        return false;
    }

    public boolean isComplex()
    {
        return checkComplex();
    }

    protected abstract boolean checkComplex();

    public boolean isByRef()
    {
        return false;
    }

    public boolean isPointer()
    {
        return false;
    }

    public boolean isReferenceOnly()
    {
        return !isInstanceType();
    }

    public boolean isEnum()
    {
        return false;
    }

    public boolean isSpecialCase()
    {
        return checkSpecialCase();
    }

    protected abstract boolean checkSpecialCase();

    public boolean isSealed()
    {
        return checkSealed();
    }

    protected abstract boolean checkSealed();

    public abstract SystemType getUnderlyingType();

    /**
     * The base version always throws, so a subclass that reports complex types must override it,
     * or the size comparison in isAssignableFrom throws.
     */
    public int getSize()
    {
        throw new InvalidOperationException2("Derived classes must provide an implementation.");
    }

    /**
     * Binds with flag value 20 and no binder or modifiers. ConstructorInvoker calls this with an
     * empty array to find a no-argument constructor.
     */
    public MethodBaseInfo getConstructor(SystemType[] parameterTypes)
    {
        return getConstructorWith(20, null, parameterTypes, null);
    }

    /**
     * Rejects a null array, or a null element in it, with ArgumentNullException2 before passing
     * call convention value 3 to the abstract overload. An empty array is accepted.
     */
    public MethodBaseInfo getConstructorWith(int bindingAttr, Binder binder, SystemType[] types, ParameterModifier[] modifiers)
    {
        if (types == null)
        {
            throw new ArgumentNullException2("types");
        }

        for (int i = 0; i < types.length; i++)
        {
            if (types[i] == null)
            {
                throw new ArgumentNullException2("types");
            }
        }

        return getConstructorWith(bindingAttr, binder, 3, types, modifiers);
    }

    protected abstract MethodBaseInfo getConstructorWith(int bindingAttr, Binder binder, int callConvention, SystemType[] types, ParameterModifier[] modifiers);

    /**
     * Adds a null-name check to the same validation that getConstructorWith does. A null element
     * is reported under the name "types", like a null array, and the call is delegated with flags
     * 28 and call convention 3.
     */
    public MethodInfo getMethod(String name, SystemType[] parameterTypes)
    {
        if (name == null)
        {
            throw new ArgumentNullException2("name");
        }

        if (parameterTypes == null)
        {
            throw new ArgumentNullException2("types");
        }

        for (int i = 0; i < parameterTypes.length; i++)
        {
            if (parameterTypes[i] == null)
            {
                throw new ArgumentNullException2("types");
            }
        }

        return getMethod(name, 28, null, 3, parameterTypes, null);
    }

    protected abstract MethodInfo getMethod(String name, int bindingAttr, Binder binder, int callConvention, SystemType[] types, ParameterModifier[] modifiers);

    public abstract MethodInfo[] getMethods(int bindingAttr);

    public abstract FieldInfo getMember(String name, int bindingAttr);

    public abstract FieldInfo[] getMembers(int bindingAttr);

    public SystemType getNestedType(String name)
    {
        return findNestedType(name, false);
    }

    public abstract SystemType findNestedType(String name, boolean ignoreCase);

    public abstract SystemType[] getNestedTypes();

    /**
     * Uses flags 28 and member type mask 0xBF. findMembers throws NotSupportedException here, so
     * this lookup works only in subclasses that override findMembers.
     */
    public MemberInfo[] getMembersNamed(String name)
    {
        return getMembersNamedWithFlags(name, 28);
    }

    public MemberInfo[] getMembersNamedWithFlags(String name, int bindingAttr)
    {
        return findMembers(name, 0xBF, bindingAttr);
    }

    public MemberInfo[] findMembers(String memberName, int memberTypes, int bindingAttr)
    {
        throw new NotSupportedException("Derived classes must provide an implementation.");
    }

    public abstract SystemType getDeclaringType();

    /**
     * Like getBaseDefinition and findMembers, this throws unless a subclass overrides it.
     */
    public SystemType[] getInterfaces()
    {

        throw new NotSupportedException("Derived classes must provide an implementation.");
    }

    public SystemType getBaseDefinition()
    {
        throw new NotSupportedException("Derived classes must provide an implementation.");
    }


    /**
     * Walks getBaseType starting from the parent, so a type is never its own subclass. Object
     * counts as a superclass of every other type even when the chain doesn't reach it, and only
     * Object compared with itself gives false there. A null argument throws.
     */
    public boolean isSubclassOf(SystemType type)
    {
        if (type == null)
        {
            throw new ArgumentNullException2("type");
        }

        for (SystemType typeIterator = getBaseType(); typeIterator != null; typeIterator = typeIterator.getBaseType())
        {
            if (typeIterator.isSameType(type))
            {
                return true;
            }
        }

        if (type.isSameType(MathUtil.typeOf(Object.class)) && !type.isSameType(this))
        {
            return true;
        }
        return false;
    }

    /**
     * o must not be null, because its class is read directly. An external type matches when it
     * appears anywhere on the object's base chain, including the object's own type. A generic type
     * matches when the object's type has a nested type with this type's name, and any other case
     * gives false.
     */
    public boolean isInstanceOf(Object o)
    {
        SystemType objectType = MathUtil.typeOf(o.getClass());

        if(isExternal())
        {
            SystemType actualType = objectType;

            while(actualType != null)
            {
                if(actualType.isSameType(this))
                {
                    return true;
                }

                actualType = actualType.getBaseType();
            }
        }
        else if(isGeneric())
        {
            return objectType.getNestedType(getName()) != null;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first that holds: the same runtime class; parameterType
     * is a subclass of this; this is generic and parameterType holds a nested type of this name;
     * or both are complex with the same declaring type and equal getSize. A null argument returns
     * false instead of throwing.
     */
    public boolean isAssignableFrom(SystemType parameterType)
    {
        if(parameterType == null)
        {
            return false;
        }

        if(parameterType.isSameType(this))
        {
            return true;
        }

        if(parameterType.isSubclassOf(this))
        {
            return true;
        }

        if(isGeneric() && parameterType.getNestedType(getName()) != null)
        {
            return true;
        }

        // getSize runs only after both types report complex and share a declaring type, because
        // the && chain stops at the first false.
        if(
                parameterType.isComplex()
                && isComplex()
                && parameterType.getDeclaringType().isSameType(getDeclaringType())
                && parameterType.getSize() == getSize()
                )
        {
            return true;
        }

        return false;
    }

    @Override
    public String toString()
    {
        return StringUtil.format("Name = {0}, FullName = {1}", new Object[]{getName(), getFullName()});
    }

    /**
     * Equality is by runtime class through isSameType, and any object that is not a SystemType,
     * null included, is unequal.
     */
    @Override
    public boolean equals(Object o)
    {
        return ((o instanceof SystemType) && isSameType((SystemType)o));
    }

    /**
     * type must not be null, because its runtime class is read directly.
     */
    public boolean isSameType(SystemType type)
    {
        return getRuntimeClass().equals(type.getRuntimeClass());
    }

    /**
     * A type whose getUnderlyingType is a different object takes that type's hash; a type that is
     * its own underlying type uses MemberInfo's hash.
     */
    @Override
    public int hashCode()
    {
        SystemType underlying = getUnderlyingType();
        if(underlying != this)
        {
            return underlying.hashCode();
        }
        return super.hashCode();
    }

    /**
     * First tries the name as given with Class.forName. If that fails, it keeps the first
     * comma-separated part, maps System names to Java names, resolves a fixed set of array names,
     * and tries again. For example, "System.Int32, Extra" becomes java.lang.Integer, and "int[]"
     * becomes int[].class without calling Class.forName. "String[]" is not in the list, so
     * Class.forName fails and the result is null or a TypeLoadException, depending on
     * throwOnError.
     */
    public static SystemType getTypeByName(String name, boolean throwOnError)
    {
        try
        {
            return MathUtil.typeOf(Class.forName(name));
        }
        catch (ClassNotFoundException e)
        {
            try
            {
                String[] parts = StringUtil.split(name, ',');
                String typeName = parts[0];

                typeName = mapSystemTypeName(typeName);

                Holder<Class> clazzHolder = new Holder<Class>(null);
                Class clazz;

                // Names ending in "[]" are looked up in tryResolveArrayType first, and only a miss
                // falls through to Class.forName.
                if (StringUtil.endsWith(typeName, "[]"))
                {
                    if(!tryResolveArrayType(typeName, clazzHolder))
                    {
                        clazz = Class.forName(typeName);
                    }
                    else
                    {
                        clazz = clazzHolder.value;
                    }
                }
                else
                {
                    clazz = Class.forName(typeName);
                }

                return MathUtil.typeOf(clazz);
            }
            catch (ClassNotFoundException cnfe)
            {
                // Ignore
            }

            if(throwOnError)
            {
                throw new TypeLoadException(StringUtil.format("Type '{0}' is not found", new Object[]{name}));
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Matches the name exactly against the primitive and boxed arrays of the eight Java primitive
     * kinds, plus Object[]. On a match it stores the class in resultHolder and returns true;
     * otherwise it leaves the holder untouched and returns false.
     */
    private static boolean tryResolveArrayType(String name, Holder<Class> resultHolder)
    {
        boolean success = true;

        if(StringUtil.equal(name, "byte[]"))
        {
            resultHolder.value = byte[].class;
        }
        else if(StringUtil.equal(name, "Byte[]"))
        {
            resultHolder.value = Byte[].class;
        }
        else if(StringUtil.equal(name, "boolean[]"))
        {
            resultHolder.value = boolean[].class;
        }
        else if(StringUtil.equal(name, "Boolean[]"))
        {
            resultHolder.value = Boolean[].class;
        }
        else if(StringUtil.equal(name, "char[]"))
        {
            resultHolder.value = char[].class;
        }
        else if(StringUtil.equal(name, "Character[]"))
        {
            resultHolder.value = Character[].class;
        }
        else if(StringUtil.equal(name, "short[]"))
        {
            resultHolder.value = short[].class;
        }
        else if(StringUtil.equal(name, "Short[]"))
        {
            resultHolder.value = Short[].class;
        }
        else if(StringUtil.equal(name, "int[]"))
        {
            resultHolder.value = int[].class;
        }
        else if(StringUtil.equal(name, "Integer[]"))
        {
            resultHolder.value = Integer[].class;
        }
        else if(StringUtil.equal(name, "long[]"))
        {
            resultHolder.value = long[].class;
        }
        else if(StringUtil.equal(name, "Long[]"))
        {
            resultHolder.value = Long[].class;
        }
        else if(StringUtil.equal(name, "float[]"))
        {
            resultHolder.value = float[].class;
        }
        else if(StringUtil.equal(name, "Float[]"))
        {
            resultHolder.value = Float[].class;
        }
        else if(StringUtil.equal(name, "double[]"))
        {
            resultHolder.value = double[].class;
        }
        else if(StringUtil.equal(name, "Double[]"))
        {
            resultHolder.value = Double[].class;
        }
        else if(StringUtil.equal(name, "Object[]"))
        {
            resultHolder.value = Object[].class;
        }
        else
        {
            success = false;
        }

        return success;
    }

    /**
     * Maps exact System names of common built-in types to java.lang classes; System.Byte and
     * System.SByte both map to Byte, and System.Single maps to Float. Any other name starting with
     * "System." gets an internal package path prefixed to it with the System part kept, and all
     * other names come back unchanged.
     */
    private static String mapSystemTypeName(String name)
    {
        if (name.equals("System.String"))
        {
            return "java.lang.String";
        }
        else if (name.equals("System.Boolean"))
        {
            return "java.lang.Boolean";
        }
        else if (name.equals("System.Byte") ||
                name.equals("System.SByte"))
        {
            return "java.lang.Byte";
        }
        else if (name.equals("System.Char"))
        {
            return "java.lang.Character";
        }
        else if (name.equals("System.Double"))
        {
            return "java.lang.Double";
        }
        else if (name.equals("System.Single"))
        {
            return "java.lang.Float";
        }
        else if (name.equals("System.Int32"))
        {
            return "java.lang.Integer";
        }
        else if (name.equals("System.Int64"))
        {
            return "java.lang.Long";
        }
        else if (name.equals("System.Int16"))
        {
            return "java.lang.Short";
        }
        else if (name.equals("System.Object"))
        {
            return "java.lang.Object";
        }
        else if (name.startsWith("System."))
        {
            return "com.belvovio.signature.internal.c.a.cad.internal.imaging.internal.ms." + name;
        }
        return name;
    }

    /**
     * Returns null for an unknown name rather than throwing TypeLoadException.
     */
    public static SystemType getType(String name)
    {
        return getTypeByName(name, false);
    }

    /**
     * A null type gives 0 instead of failing.
     */
    public static int getTypeCode(SystemType type)
    {
        if (type == null)
        {
            return 0;
        }
        return type.computeTypeCode();
    }

    /**
     * Primitive and boxed forms share one code, and UnsignedLong, Handle, BoxedValue and String
     * each have their own. Every check is exact class equality, so any other class, subclasses
     * included, gives 1.
     */
    int computeTypeCode()
    {
        Class runtimeClass = getRuntimeClass();

        if (runtimeClass.equals(Boolean.class) || runtimeClass.equals(boolean.class))
        {
            return 3;
        }
        if (runtimeClass.equals(Character.class) || runtimeClass.equals(char.class))
        {
            return 4;
        }
        if (runtimeClass.equals(Byte.class) || runtimeClass.equals(byte.class))
        {
            return 6;
        }
        if (runtimeClass.equals(Short.class) || runtimeClass.equals(short.class))
        {
            return 7;
        }
        if (runtimeClass.equals(Integer.class) || runtimeClass.equals(int.class))
        {
            return 9;
        }
        if (runtimeClass.equals(UnsignedLong.class))
        {
            return 12;
        }
        if (runtimeClass.equals(Long.class) || runtimeClass.equals(long.class))
        {
            return 11;
        }
        if (runtimeClass.equals(Handle.class))
        {
            return 15;
        }
        if (runtimeClass.equals(Double.class) || runtimeClass.equals(double.class))
        {
            return 14;
        }
        if (runtimeClass.equals(Float.class) || runtimeClass.equals(float.class))
        {
            return 13;
        }
        if (runtimeClass.equals(BoxedValue.class))
        {
            return 16;
        }
        if (runtimeClass.equals(String.class))
        {
            return 18;
        }
        return 1;
    }

    /**
     * Created on the first call and reused afterwards through the static defaultBinder field.
     */
    public static Binder getDefaultBinder()
    {
        if (defaultBinder == null)
        {
            defaultBinder = new DefaultBinder();
        }

        return defaultBinder;
    }

    private static Binder defaultBinder;
}
