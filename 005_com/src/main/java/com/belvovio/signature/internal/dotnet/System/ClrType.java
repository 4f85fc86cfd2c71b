package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.core.porting.dotnet.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.porting.dotnet.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;

/**
 Represents type declarations.
*/
public abstract class ClrType extends com.belvovio.signature.internal.reflect.lookup.TypeMember 
{
    /**
     Separates names in the namespace of the Type.
    */
    public static char NamespaceSeparator = '.';
    
    /**
     Represents an empty array of type <see cref="ClrType"/>.
     */
    public static ClrType[] EmptyTypes = {};
    
    /**
     Represents the Object type.
     */
    public final static Object ObjectType = com.belvovio.signature.internal.core.porting.dotnet.impl.typing.TypeHelper.fromClass(Object.class);
    
    /**
     Represents the Class type.
     */
    public final static Object ClassType = com.belvovio.signature.internal.core.porting.dotnet.impl.typing.TypeHelper.fromClass(Class.class);

    private static final ClrType ValueTypeClass = com.belvovio.signature.internal.core.porting.dotnet.impl.typing.TypeHelper.fromClass(Copyable.class);
    private static final ClrType EnumClass = com.belvovio.signature.internal.core.porting.dotnet.impl.typing.TypeHelper.fromClass(com.belvovio.signature.internal.core.porting.dotnet.ms.System.Enum.class);

    private static com.belvovio.signature.internal.reflect.lookup.MethodBinder defaultBinder;

    protected ClrType()
    {
    }

    /**
    Returns the underlying implementation class that represents the Type.
    @return The underlying implementation class that represents the Type.
    */
    public abstract Class getUnderlyingClass();

    /**
    Gets a handle to the internal metadata representation of a class. 
    @return A handle to the internal metadata representation of a class.
    */
    public abstract com.belvovio.signature.internal.reflect.lookup.SingletonHolder getRuntimeHandle();

    /**
     Gets the fully qualified name of the Type.
     @return The fully qualified name of the Type.
     */
    public abstract String getFullName();

    /**
     {@inheritDoc}
     @return {@inheritDoc}
     */
    @Override
    public int getMemberType() 
    {
        return 32;
    }

    /**
     Gets the namespace of the Type.
     @return The namespace of the Type.
     */
    public abstract String getNamespace();

    /**
     Returns the attribute flags of the type.
     @return The attribute flags of the type.
     */
    public int getTypeAttributes()
    {
        return computeModifiers();
    }
    
    protected abstract int computeModifiers();

    /**
     {@inheritDoc}
     @return {@inheritDoc}
     */
    @Override 
    public ClrType getDeclaringType() 
    {
        // A type reports itself as its declaring type. This keeps hasElementType true unless a
        // subclass overrides it.
        return this;
    }

    /**
     {@inheritDoc}
     @return {@inheritDoc}
     */
    @Override 
    public ClrType getReflectedType()
    {
        return this; 
    }

    /**
     Gets a type representing the inherited members of the current Type, or null 
     if no base type
     @return A <see cref="ClrType"/> representing the type inherited by the 
     current Type, or null if no base type.
     */
    public abstract ClrType getBaseClass();

    /**
     Gets whether the declaring type of the current Type is not null.
     @return true if the declaring type is not null; otherwise, false.
     */
    public boolean hasElementType()
    {
        return getDeclaringType() != null;
    }

    /**
     Gets whether the visibility bits of the type attributes equal 1.
     @return true if the visibility bits equal 1; otherwise, false.
     */
    public boolean isPublicAccess() 
    {
        // Masks the low three attribute bits. For example, attributes 0x21 give 1, so the type
        // counts as public access.
        return ((getTypeAttributes() & 7) == 1); 
    }

    /**
     Gets whether the visibility bits of the type attributes equal 2.
     @return true if the visibility bits equal 2; otherwise, false.
     */
    public boolean isPrivateAccess() 
{
        return ((getTypeAttributes() & 7) == 2); 
    }

    /**
     Gets whether the visibility bits of the type attributes equal 5.
     @return true if the visibility bits equal 5; otherwise, false.
    */
    public boolean isFamilyAccess() 
    {
        return ((getTypeAttributes() & 7) == 5); 
    }

    /**
     Gets whether the 0x20 attribute bit is clear and the type is not native.
     @return Whether the 0x20 attribute bit is clear and the type is not native.
     */
    public boolean isNonNativeNonSpecial() 
    {
        // This is not the negation of isSealed: a native type with the 0x20 bit clear is neither.
        return (getTypeAttributes() & 0x20) == 0 && !isNative(); 
    }

    /**
     Gets whether the 0x20 attribute bit is set.
     @return Whether the 0x20 attribute bit is set.
     */
    public boolean isSealed() 
    {
        // 32 is the value of the 0x20 bit, so other set bits do not affect the result.
        return ((getTypeAttributes() & 0x20) == 32); 
    }

    /**
     Determines whether the type derives from the value type or enum base types, 
     or is composite.
     @return {@code true} if the type is native; otherwise, {@code false}.
     */
    public boolean isNative() 
{
        return isComplexType();
    }
    
    /**
     * Backs isNative, and through it isManaged and isNonNativeNonSpecial. A type is complex when
     * it derives from ValueTypeClass or EnumClass without being one of those two itself, or when
     * computeComposite reports it composite.
     */
    protected boolean isComplexType() 
{
        ClrType type = this;
        type.getUnderlyingClass();
        boolean complexType = type != ValueTypeClass && type != EnumClass && (isSubclassOf(ValueTypeClass) || isSubclassOf(EnumClass));
        
        return complexType || isCompositeType();
    }

    /**
     Gets whether the 0x80 attribute bit is set.
     @return Whether the 0x80 attribute bit is set.
     */
    public boolean hasSpecialBit() 
    {
        return (getTypeAttributes() & 0x80) != 0; 
    }

    /**
     Gets a value indicating whether the current Type represents an enumeration.
     @return true if the current Type represents an enumeration; otherwise, false.
     */
    public boolean isEnumType()
    {
        return isSubclassOf(EnumClass);
    }

    /**
     Determines whether the current class is a value type.
     @return {@code true} if the current class is a value type otherwise, {@code false}.
     */
    public boolean isValueType() 
{
        return computeValueType();
    }
    
    protected abstract boolean computeValueType();

    /**
     * Gets a value indicating whether the System.Type represents a pointer.
     * @return Whether the System.Type represents a pointer.
     */
    public boolean isPointer() 
{
        return false;
    }

    /**
     * Gets a value indicating whether the System.Type represents a positional 
     * <i>ref</i> type.
     * @return Whether the System.Type represents a positional <i>ref</i> type.
     */
    public boolean isByRef() 
    {
        return false;
    }

    /**
     * Determines whether the current System.Type represents a COM component.
     * @return Whether the current System.Type represents a COM component.
     */
    public boolean isCOMObject() 
    {
        return false;
    }

    /**
     * Gets a value indicating whether the System.Type is managed, that is, 
     * not native.
     * @return Whether the System.Type is not native.
     */
    public boolean isManaged() 
    {
        return !isNative();
    }

    /**
     * Returns a value indicating whether a class is a generic type parameter.
     * @return If true, indicates class is a generic placeholder class.
     */
    public boolean isGenericParameter() 
{
        return false;
    }

    /**
     * Gets a value that indicates whether the current Type represents a composite 
     * class.
     * @return Whether the current Type represents a composite class.
     */
    public boolean isCompositeType() 
    {
        return computeComposite();
    }
    
    protected abstract boolean computeComposite();

    /**
     * Gets a value indicating whether this class is declared within the scope of
     * another class.
     * @return Whether this class is declared within the scope of another class.
     */
    public boolean isNested() 
    {
        return computeNested();
    }
    
    protected abstract boolean computeNested();

    /**
     * Gets a <see cref="ClrType"/> object, which represents an instance of this 
     * Type.
     * @return A <see cref="ClrType"/> object, which represents an instance of 
     * this Type.
     */
    public abstract ClrType getCanonicalType();

    /**
     * Gets the number of dimensions of an array; derived classes must provide it.
     */
    public int getRank() 
    {
        // Always throws here, so a subclass must override it before it is called.
        throw new InvalidOperationException("Derived classes must provide an implementation."); 
    }

    public com.belvovio.signature.internal.reflect.lookup.MethodBase getConstructor(ClrType[] types)
{
        // Delegates with the fixed binding flags 20 and no binder or modifiers.
        return getConstructor(20, null, types, null); 
    }
    
    /**
     * types may be empty, as ClrType.EmptyTypes is, but it may be neither null nor hold a null
     * element. Both cases throw ArgumentNullException before any lookup.
     */
    public com.belvovio.signature.internal.reflect.lookup.MethodBase getConstructor(int bindingAttr, com.belvovio.signature.internal.reflect.lookup.MethodBinder binder, ClrType [] types, com.belvovio.signature.internal.reflect.lookup.ParameterHint [] modifiers)
{
        // Zero-length ClrType array is returned by ClrType.EmptyTypes
        if (types == null) 
            throw new ArgumentNullException("types");
        for (int i = 0; i < types.length; i++)
        {
            if (types[i] == null)
            {
                throw new ArgumentNullException("types");
            }
        }
        // Every lookup in this class passes the fixed call convention 3.
        return getConstructorCore(bindingAttr, binder, 3, types, modifiers);
    }
    
    protected abstract com.belvovio.signature.internal.reflect.lookup.MethodBase getConstructorCore(int bindingAttr, com.belvovio.signature.internal.reflect.lookup.MethodBinder binder, int callConvention, ClrType[] types, com.belvovio.signature.internal.reflect.lookup.ParameterHint[] modifiers);

    public com.belvovio.signature.internal.reflect.lookup.MethodMember getMemberInfo(String name) 
{
        if (name == null)
            throw new ArgumentNullException("name");
        int bindingAttr = 28;
        // Passes a null types array, which getMethod by contrast rejects.
        return getMethodCore(name, bindingAttr, null, 3, null, null);
    }

    public com.belvovio.signature.internal.reflect.lookup.MethodMember getMethod(String name, ClrType[] types)
{
        if (name == null) 
            throw new ArgumentNullException("name");
        if (types == null)
            throw new ArgumentNullException("types");
        // Each element must be non-null, as in the other lookup overloads.
        for (int i = 0; i < types.length; i++)
        {
            if (types[i] == null) 
                throw new ArgumentNullException("types");
        }
        
        com.belvovio.signature.internal.reflect.lookup.MethodMember result = getMethodCore(name, 
            28, 
            null, 
            3, 
            types, null);
        
        return result;
    }

    public com.belvovio.signature.internal.reflect.lookup.MethodMember getMethod(
        String name, 
        int bindingAttr, 
        com.belvovio.signature.internal.reflect.lookup.MethodBinder binder, 
        ClrType[] types, 
        com.belvovio.signature.internal.reflect.lookup.ParameterHint[] modifiers)
    {
        if (name == null)
            throw new ArgumentNullException("name");
        // Zero-length ClrType array is returned by ClrType.EmptyTypes
        if (types == null) 
            throw new ArgumentNullException("types"); 
        for (int i = 0; i < types.length; i++)
        {
            if (types[i] == null)
            {
                throw new ArgumentNullException("types");
            }
        }
        
        return getMethodCore(name, bindingAttr, binder, 3, types, modifiers);
    }
    
    protected abstract com.belvovio.signature.internal.reflect.lookup.MethodMember getMethodCore(String name, int bindingAttr, com.belvovio.signature.internal.reflect.lookup.MethodBinder binder, int callConvention, ClrType[] types, com.belvovio.signature.internal.reflect.lookup.ParameterHint[] modifiers);

    public com.belvovio.signature.internal.reflect.lookup.MethodMember[] getAllMembers()
    {
        return getMembers(28); 
    }
    
    public abstract com.belvovio.signature.internal.reflect.lookup.MethodMember[] getMembers(int bindingAttr);

    public ClrType getNestedType(String name)
    {
        return findNestedType(name, false);
    }
    
    public abstract ClrType findNestedType(String name, boolean ignoreCase);
    
    public abstract ClrType[] getInterfaces();
    
    public abstract com.belvovio.signature.internal.reflect.lookup.MemberAccessor[] getProperties(int bindingAttr);

    public abstract ClrType getEnumUnderlyingType(); 
    
    /** 
     Gets an array of the generic arguments for this type. 
     */  
    public ClrType[] getGenericArguments()
{
        // Always throws NotSupportedException here, unlike getRank, which throws
        // InvalidOperationException.
        throw new NotSupportedException("Derived classes must provide an implementation."); 
    }    
    
    /**
     * Returns a class that represents a generic type definition from which the 
     * current generic type can be constructed.
     * @return A <see cref="ClrType"/> object representing a generic type from 
     * which the current generic type can be constructed.
     */
    public ClrType getGenericTypeDefinition() 
{
        throw new NotSupportedException("Derived classes must provide an implementation."); 
    }

    /**
     * Determines whether the current System.Type derives from the specified
     * System.Type.
     * @param type The System.Type to compare with the current System.Type.
     * @return {@code true} if the current System.Type derives from the specified
     * System.Type otherwise, {@code false}.
     */
    public boolean isSubclassOf(ClrType type) 
{
        if (type == null) 
            throw new ArgumentNullException("type");
        
        // The walk starts at the base class, so a type is never a subclass of itself. It ends when
        // getBaseClass returns null.
        ClrType base = this.getBaseClass();
        for(; base != null; base = base.getBaseClass())
        {
            if (base.isSameType(type))
            { 
                return true; 
            }
        }
        // Any type other than Object itself counts as a subclass of Object, even when the
        // base-class walk above never reaches it. Object is never its own subclass.
        if (type.isSameType(com.belvovio.signature.internal.core.porting.dotnet.impl.typing.TypeHelper.fromClass(Object.class)) && !type.isSameType(this))
        {
            return true; 
        } 
        return false;
    }
    
    /**
     Checks if the object is an instance of the specified type.
     The base classes of the object's type are walked; when the 0x20 attribute 
     bit is set, the object's type is instead searched for a nested type with 
     this type's name.
     @param object The object, which type is needed to check.
     @return Whether the object is an instance of the specified type.
     */
    public boolean isInstanceOf(Object object)
    {
        // A null object throws NullPointerException here, before any check.
        ClrType objectType = com.belvovio.signature.internal.core.porting.dotnet.impl.typing.TypeHelper.fromClass(object.getClass());
        // Only one branch runs. A type with the 0x20 bit set is matched only by nested-type name,
        // never by walking the object's base classes. A native type with the bit clear always
        // yields false.
        if (this.isNonNativeNonSpecial())
        {
            ClrType base = objectType;
            for(; base != null; base = base.getBaseClass())
            {
                if (base.isSameType(this))
                    return true;
            }
        }
        else if (this.isSealed())
        {
            // look for a nested type named like this type
            if (objectType.getNestedType(this.getName()) != null)
                return true;
        }

        return false;
    }

    /**
     Checks if an instance of a given type can be assigned to an instance of the
     current type.
     @param type Type, which instance should be checked.
     @return Whether an instance of a given type can be assigned to an instance of the
     current type.
     */
    public boolean isAssignableFrom(ClrType type)
{
        // Checks run in this order and the first match wins: same type, subclass, a nested type
        // named like this one when the 0x20 bit is set, then matching value types. A null type
        // gives false.
        if (type == null)
        {
            return false;
        }
        if (type.isSameType(this))
        {
            return true;
        }
        if (type.isSubclassOf(this))
        {
            return true;
        }
        if (this.isSealed())
        {
            if (type.getNestedType(this.getName()) != null)
            {
                return true;
            }
        }
        // Both sides must be value types with the same enum underlying type and the same rank.
        // getRank throws InvalidOperationException unless a subclass overrides it.
        if (type.isValueType() && this.isValueType() && type.getEnumUnderlyingType().isSameType(this.getEnumUnderlyingType()) && type.getRank() == this.getRank())
        {
            return true;
        }
        return false;
    }

    /**
    {@inheritDoc}
    @return String representation of this instance.
    */    
    @Override
    public String toString()
{
        return getFullName();
    }

    /**
     * Compares this object against a specified object and returns whether 
     * the given object is equal to underlying class of this object.
     * @param o The object to compare.
     * @return Whether the given object is the same as this object.
     */
    @Override 
    public boolean equals(Object o)
    {
        // Equality follows isSameType, that is, equal underlying classes. Null and non-ClrType
        // objects are never equal.
        return o instanceof ClrType && isSameType((ClrType)o);
    }
    
    /**
     Gets a value indicating whether two specified <see cref="ClrType"/> instances 
     represent the same Type.
     @param type The ClrType object to compare to the current ClrType.
     @return true if type represents the same type as the current ClrType; otherwise, 
     false.
     */
    public boolean isSameType(ClrType type)
    {
        // type must be non-null; a null argument throws NullPointerException.
        return getUnderlyingClass().equals(type.getUnderlyingClass());
    }
    
    /**
     {@inheritDoc}
     @return The hash code for the current instance.
     */
    @Override
    public int hashCode() 
    {
        // When the canonical type is a different instance, its hash is used, so a type and its
        // canonical form hash alike. Otherwise the inherited hash is used.
        ClrType canonicalType = getCanonicalType();
        if (canonicalType != this)
        {
            return canonicalType.hashCode();
        }
        else
        {
            return super.hashCode();
        }
    }

    /**
     Returns the underlying type code of the specified System.Type.

     @param type The System.Type whose type code is to be returned.

     @return The code for the underlying type, or 0 if type is null.
     */
    public static int getTypeCode(ClrType type)
    {
        // A null type gives 0 rather than an exception.
        return type == null ? 0 : type.computeTypeCode();
    }

    /**
     Returns the TypeCode type of provided type instance
     @return TypeCode type of provided type instance
     */
    int computeTypeCode()
    {
        // The boxed and primitive forms of each Java type map to the same code. Any class not
        // listed, including Object, gives 1.
        Class clazz = getUnderlyingClass();
        if (clazz.equals(Boolean.class) || clazz.equals(boolean.class))
        {
            return 3;
        }
        else if (clazz.equals(Character.class) || clazz.equals(char.class))
        {
            return 4;
        }
        else if (clazz.equals(Byte.class) || clazz.equals(byte.class))
        {
            return 6;
        }
        else if (clazz.equals(Short.class) || clazz.equals(short.class))
        {
            return 7;
        }
        else if (clazz.equals(Integer.class) || clazz.equals(int.class))
        {
            return 9;
        }
        else if (clazz.equals(UInt64.class))
        {
            return 12;
        }
        else if (clazz.equals(Long.class) || clazz.equals(long.class))
        {
            return 11;
        }
        else if (clazz.equals(Decimal.class))
        {
            return 15;
        }
        else if (clazz.equals(Double.class) || clazz.equals(double.class))
        {
            return 14;
        }
        else if (clazz.equals(Float.class) || clazz.equals(float.class))
        {
            return 13;
        }
        else if (clazz.equals(DateTime.class))
        {
            return 16;
        }
        else if (clazz.equals(String.class))
        {
            return 18;
        }
        return 1;
    }

    public static com.belvovio.signature.internal.reflect.lookup.MethodBinder getDefaultBinder()
    {
        // Created on the first call and reused afterwards.
        if (defaultBinder == null)
        {
            defaultBinder = new com.belvovio.signature.internal.reflect.lookup.DefaultBinder();
        }
        
        return defaultBinder;
    }
}
