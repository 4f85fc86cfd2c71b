/*
 * Describes one parameter or return value of a method or constructor, and builds those descriptors
 * from Java reflection types. fillParameters reads the member's generic parameter types or its
 * return type. For constructors of non-static nested types it drops the leading entry, then turns
 * each type into a ParameterInfo through createParameter, which unwraps parameterised types to
 * their raw class. getAnnotations finds a descriptor's index in its owner's parameter list to
 * fetch the matching Java parameter annotations, and attribute queries go to AttributeHelper.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.compat.runtime.ms.interop.TypeConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;

public class ParameterInfo implements ICustomAttributeProvider {
    private Type2 declaringType;
    private MemberInfo owner;
    private String name;
    private int position;
    private int attributes;

    protected ParameterInfo() {
    }

    public ParameterInfo(Type2 declaringType, MemberInfo owner, String name, int position, int attributes) {
        this.declaringType = declaringType;
        this.owner = owner;
        this.name = name;
        this.position = position;
        this.attributes = attributes;
    }

    public Type2 getDeclaringType() {

        return declaringType;
    }

    public int getAttributes() {

        return attributes;
    }

    /**
     * Tests bit 0x10 of the attributes; createParameter always passes 0, so descriptors built
     * there are never optional.
     */
    public boolean isOptional() {
        return (getAttributes() & 0x10) != 0;
    }

    public MemberInfo getMember() {

        return owner;
    }

    public int getPosition() {

        return position;
    }

    /**
     * inherit is not passed on; the lookup is filtered by the Type2 of Object.
     */
    public Object[] getCustomAttributes(boolean inherit) {
        return AttributeHelper.getParameterAttributes(this, TypeConverter.getType(Object.class));
    }

    public boolean isDefinedAttribute(Type2 attributeType, boolean inherit) {
        return AttributeHelper.hasParameterAttributes(this, attributeType);
    }

    /**
     * owner is not read; returnParam is only the holder fillParameters requires, and it stays null
     * here.
     */
    static ParameterInfo[] createParameters(ExecutableBase member, MemberInfo owner) {
        ParameterInfo[] returnParam = new ParameterInfo[1];
        returnParam[0] = null;
        ParameterInfo[] parameters = fillParameters(member, returnParam, false);
        return parameters;
    }

    static ParameterInfo[] fillParameters(ExecutableBase member, ParameterInfo[] returnParam, boolean createReturn) {
        java.lang.reflect.Type[] _parameterTypes = member.getParameterTypes();
        ParameterInfo[] parameters = null;
        boolean hasThis = false;

        if (member instanceof ConstructorInfo) {
            Type2 type = member.getDeclaringType();
            // For a constructor of a nested type whose Java class is not static, the first
            // parameter type is skipped: with three types the result has two entries, built from
            // indexes 1 and 2 with positions 0 and 1.
            hasThis = type.isNested()
                    && !Modifier.isStatic(type.getJavaClass().getModifiers());
        }

        java.lang.reflect.Type returnType = member.getReturnType2();

        if (!createReturn) {
            parameters = new ParameterInfo[hasThis ? _parameterTypes.length - 1
                    : _parameterTypes.length];
        }

        // With createReturn true no array is allocated and null is returned; the return descriptor
        // goes into returnParam[0], always at position 0.
        if (createReturn) {
            returnParam[0] = createParameter(returnType, member, 0);
        } else {
            int ilPos;
            int parPos;

            for (ilPos = hasThis ? 1 : 0, parPos = 0; ilPos < _parameterTypes.length; ilPos++, parPos++) {
                parameters[parPos] = createParameter(_parameterTypes[ilPos], member, parPos);
            }
        }

        return parameters;
    }

    static ParameterInfo createParameter(java.lang.reflect.Type type, ExecutableBase member, int i) {
        if (type instanceof Class<?>) {
            Class<?> clazz = (Class<?>) type;
            // The name is the class name from Class.getName, not a source parameter name, so a
            // String parameter is named java.lang.String.
            return new ParameterInfo(TypeConverter.getType(clazz),
                    member, clazz.getName(), i, 0 /* attributes */);
        } else // unwrap parameterised types
        {
            // A parameterised type such as List<String> recurses on its raw type List; anything
            // else, null included, fails the cast or the call and ends in NotImplementedException.
            try {
                return createParameter(
                        ((ParameterizedType) type).getRawType(), member, i);
            } catch (Exception e) {
                // neither a class nor a parameterised type
                throw new NotImplementedException();
            }
        }
    }

    public Annotation[] getAnnotations() {
        Annotation[] annotations = null;
        MemberInfo member = this.getMember();
        if (member instanceof MethodBase) {
            ParameterInfo[] ph = ((MethodBase) member).getParameters();
            int idx = 0;
            for (ParameterInfo p : ph) {
                // Matched with equals against the owner's current list; if nothing matches, idx
                // ends at ph.length and null is returned, as it also is for an owner that is
                // neither a method nor a constructor.
                if (p.equals(this)) {
                    break;
                }
                idx++;
            }
            if (idx < ph.length) {
                annotations = ((MethodBase) member).getJavaMethod().getParameterAnnotations()[idx];
            }
        } else if (member instanceof ConstructorInfo) {
            ParameterInfo[] ph = ((ConstructorInfo) member).getParameters();
            int idx = 0;
            for (ParameterInfo p : ph) {
                if (p.equals(this)) {
                    break;
                }
                idx++;
            }
            if (idx < ph.length) {
                annotations = ((ConstructorInfo) member).getJavaConstructor().getParameterAnnotations()[idx];
            }
        }
        return annotations;
    }

    static ParameterInfo createReturnParameter(ExecutableBase member, MemberInfo owner) {
        ParameterInfo[] returnParam = new ParameterInfo[1];
        returnParam[0] = null;
        fillParameters(member, returnParam, true);
        return returnParam[0];
    }
}
