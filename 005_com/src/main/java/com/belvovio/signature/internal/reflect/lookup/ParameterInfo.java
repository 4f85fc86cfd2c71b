/*
 * Holds one parameter or return value of a method or constructor: its type, its owning member, a
 * name, a zero-based position and modifier bits. Static helpers build these from an
 * ExecutableMember's generic types. collectParameters turns each generic type into a ParameterInfo
 * through fromType, which reduces parameterized types to their raw class. For MethodBase members
 * it may skip the first parameter. getAnnotations finds this parameter's index in its owner's
 * parameter array and reads the Java annotations at that index.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.compat.runtime.shared.reflect.types.TypeHelper;
import com.belvovio.signature.internal.compat.runtime.shared.ms.System.ClrType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;

/**
 * Represents a method, constructor, or indexer parameter.
 */
public class ParameterInfo {
	//
	// Protected interface
	//

	/**
	 * Constructs an uninitialized parameter.
	 */
	protected ParameterInfo() {
	}

	/**
	 * Constructs a parameter and initializes it with the input values.
	 */
	public ParameterInfo(ClrType type, TypeMember member, String name,
						 int position, int modifiers) {
		this.type = type;
		this.member = member;
		this.name = name;
		this.position = position;
		this.modifiers = modifiers;
	}

	/**
	 * The name of the parameter.
	 */
	private String name;


	/**
	 * isFinal tests bit 0x10 here, which is Modifier.FINAL in java.lang.reflect. fromType always
	 * stores 0, so parameters built by these helpers report false.
	 */
	private int modifiers;

	/**
	 * The type of the parameter.
	 */
	private ClrType type;

	/**
	 * The zero-based position of the parameter in the parameter list.
	 */
	private int position;

	/**
	 * The member in which the parameter is implemented.
	 */
	private TypeMember member;

	 //
	 // Public interface
	 //

	/**
	 * The type of this parameter.
	 */
    public ClrType getType() {
        return type;
    }

    public int getModifiers4() {
        return modifiers;
    }

    public boolean isFinal() {
        return (getModifiers4() & 0x10) != 0;
    }

	/**
	 * The member in which the parameter is implemented.
	 */
    public TypeMember getMember() {
        return member;
    }
	/**
	 * The zero-based position of the parameter in the parameter list.
	 */
    public int getPosition() {
		return position;
    }

	/**
	 * Determines whether this parameter has annotations of the given type.
	 */
    public boolean hasAnnotations(ClrType attributeType, boolean inherit) {
        return ParameterAnnotationHelper.hasAnnotations(this, attributeType);
    }

	/*
	 * Internal helpers
	 */

	static ParameterInfo[] getParameters(ExecutableMember member, TypeMember type) {
		ParameterInfo[] returnParameter = new ParameterInfo[1];
		// With returnTypeOnly false, collectParameters fills only the array it returns and leaves
		// returnParameter untouched.
		ParameterInfo[] parameters = collectParameters(member, returnParameter, false);
		ParameterInfo returnVal = returnParameter[0];
		return parameters;
	}

	static ParameterInfo fromType(java.lang.reflect.Type type, ExecutableMember member, int position) {
		if (type instanceof Class) {
			Class clazz = (Class) type;
			// The stored name is the class's name rather than a parameter name; for example, a
			// String parameter gets "java.lang.String".
			return new ParameterInfo(TypeHelper.forClass(clazz),
					member,
					clazz.getName(),
					position,
					0);
		}

		try {
			// A parameterized type such as List<String> is reduced to its raw List. Any other
			// non-Class type fails the cast, which is turned into NotImplementedException.
			java.lang.reflect.Type itemType = ((ParameterizedType) type).getRawType();
			return fromType(itemType, member, position);
		} catch (Exception ex) {
			throw new NotImplementedException();
		}
	}

	static ParameterInfo[] collectParameters(ExecutableMember member, ParameterInfo[] returnType, boolean returnTypeOnly) {
		java.lang.reflect.Type[] parameterTypes = member.getGenericParameterTypes();
		boolean hasImplicit = false;
		if (member instanceof MethodBase) {
			ClrType dt = member.getDeclaringType();
			// For a MethodBase whose declaring type has an element type and whose underlying class
			// is not static, the first generic parameter type is dropped.
			hasImplicit = dt.hasElementType() && !Modifier.isStatic(dt.getUnderlyingClass().getModifiers());
		}

		java.lang.reflect.Type returnGenericType = member.getGenericReturnType();
		ParameterInfo[] parameters = returnTypeOnly ? null : new ParameterInfo[hasImplicit ? parameterTypes.length - 1 : parameterTypes.length];
		if (returnTypeOnly) {
			// In return-only mode the return type is stored at position 0 in the caller's array,
			// and the method returns null.
			returnType[0] = fromType(returnGenericType, member, 0);
		} else {
			int j = 0;
			// When the first type is skipped, positions are renumbered from zero. For example,
			// three generic parameter types give an array of two, built from indices 1 and 2 with
			// positions 0 and 1.
			for (int i = hasImplicit ? 1 : 0; i < parameterTypes.length; i++) {
				ParameterInfo parameter = fromType(parameterTypes[i], member, j);
				parameters[j] = parameter;
				j++;
			}
		}

		return parameters;
	}


	public Annotation[] getAnnotations() {
		Annotation[] result = null;

		TypeMember typeMember = getMember();
		// A MethodMember owner is checked before a MethodBase owner; for any other owner the
		// result stays null.
		if (typeMember instanceof MethodMember) {
			ParameterInfo[] parameterInfos = ((MethodMember) typeMember).getParameters();
			int position = 0;
			for (ParameterInfo parameterInfo : parameterInfos) {
				// The index is found with equals, so this instance must equal an entry of the
				// owner's parameter array. If it matches none, position ends at the array length
				// and the lookup below indexes past the end.
				if (parameterInfo.equals(this)) {
					break;
				}
				position++;
			}

			// The annotations are read from the underlying Java Method at the found position; the
			// MethodBase branch reads them from getConstructor instead.
			result = ((MethodMember) typeMember).getMethod().getParameterAnnotations()[position];
		} else if (typeMember instanceof MethodBase) {
			ParameterInfo[] parameterInfos = ((MethodBase) typeMember).getParameters();
			int position = 0;
			for (ParameterInfo parameterInfo : parameterInfos) {
				if (parameterInfo.equals(this)) {
					break;
				}
				position++;
			}

			result = ((MethodBase) typeMember).getConstructor().getParameterAnnotations()[position];
		}

		return result;
	}

	static ParameterInfo getReturnParameter(ExecutableMember member, TypeMember type) {
		ParameterInfo[] returnParameter = new ParameterInfo[1];
		// Only the one-slot array is filled in this mode, so the null array that collectParameters
		// returns is not used.
		collectParameters(member, returnParameter, true);
		ParameterInfo returnVal = returnParameter[0];
		return returnVal;
	}
}
