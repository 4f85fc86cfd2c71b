/*
 * Wraps a java.lang.reflect.Constructor as an ExecutableBase, turning its Java modifiers into
 * attribute bits once at construction and creating instances through reflection. Both invoke paths
 * check the argument count against the constructor signature, validate argument types with
 * TypeCompatibility, call newInstance with access forced on, and copy the arguments back into the
 * caller's array. Parameter descriptors are built lazily through ParameterInfo and cached, and
 * getParameters hands out copies. Attribute queries go through AttributeHelper.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.compat.runtime.ms.convert.globalization.CultureInfo2;
import com.belvovio.signature.internal.compat.runtime.ms.interop.TypeConverter;
import com.belvovio.signature.internal.compat.runtime.ms.core.TypeCompatibility;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class RuntimeConstructor extends ConstructorInfo {
	private final Constructor constructor;
	private final int bindingFlags;
        private ParameterInfo[] parameters;
        private int attributeFlags;
	
	RuntimeConstructor(Constructor constructor, int bindingFlags) {
		this.constructor = constructor;
		this.bindingFlags = bindingFlags;
		// Must come after the constructor field is assigned, since computeAttributes reads its
		// modifiers.
		this.attributeFlags = computeAttributes();
	}

	/**
	 * Maps modifiers to bits: public gives 6, private 1, protected 4, and 0x1000 is always added,
	 * so a public constructor yields 0x1006. Bit 0x10 is never set, so isStatic is false and
	 * getName returns ConstructorName.
	 */
	private int computeAttributes() {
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

		// flag set on every constructor
		result |= 0x1000;
		return result;
	}

	public int getBindingFlags() {
		return this.bindingFlags;
	}

	public String getName() {
		return isStatic() ? TypeConstructorName : ConstructorName;
	}

	public Constructor getJavaConstructor() {
		return constructor;
	}

	public Type2 getDeclaringType() {
		return TypeConverter.getType(constructor.getDeclaringClass());
	}

	/**
	 * A non-null target is rejected, since a constructor creates its own instance. A null argument
	 * array counts as zero arguments, and with zero arguments newInstance gets null, which it
	 * accepts for a no-argument constructor.
	 */
	public Object invokeWithContext(Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo2 culture) {
		if (obj != null) {
			throw new InvalidTargetException();
		}

		int paramCount = constructor.getParameterTypes().length;
		int parameterCount = (parameters != null) ? parameters.length : 0;

		// Example: a two-parameter constructor called with three arguments throws
		// ArgumentMismatchException before any type check runs.
		if (paramCount != parameterCount) {
			throw new ArgumentMismatchException("parameters do not match signature");
		}

		if (parameterCount <= 0) {
			return instantiate(null);
		}

		Object[] convertedParameters = prepareArguments(parameters, binder, invokeAttr, culture, constructor);
		Object retValue = instantiate(convertedParameters);
		// prepareArguments returns the same array it received, so this copy writes the arguments
		// back onto themselves.
		System.arraycopy(convertedParameters, 0, parameters, 0, parameterCount);
		return retValue;
	}

	/**
	 * Same steps as invokeWithContext but without the target check; with zero arguments the
	 * caller's array, null or empty, goes to newInstance unchanged.
	 */
	public Object invokeWith(int invokeAttr, Binder binder, Object[] parameters, CultureInfo2 culture) {
		int paramCount = constructor.getParameterTypes().length;
		int parameterCount = (parameters != null) ? parameters.length : 0;

		if (paramCount != parameterCount) {
			throw new ArgumentMismatchException("parameters do not match signature");
		}

		if (parameterCount <= 0) {
			return instantiate(parameters);
		}

		Object[] convertedParameters = prepareArguments(parameters, binder, invokeAttr, culture, constructor);
		Object retValue = instantiate(convertedParameters);
		System.arraycopy(convertedParameters, 0, parameters, 0, parameterCount);
		return retValue;
	}

	/**
	 * binder, invokeAttr and culture are not read; only the compatibility check runs, and it
	 * throws ArgumentException2 when it fails.
	 */
	private Object[] prepareArguments(Object[] parameters, Binder binder, int invokeAttr, CultureInfo2 invariantCulture,
										Constructor constructor) {
		if (!TypeCompatibility.isCompatible(constructor, parameters)) {
			throw new ArgumentException2();
		}

		return parameters;
	}

	private Object instantiate(Object[] parameters) {
		try {
			// Access is forced on so non-public constructors can run; every exception, including
			// one thrown by the constructor body, is wrapped in InvocationException.
			constructor.setAccessible(true);
			return constructor.newInstance(parameters);
		} catch (Exception ex) {
			throw new InvocationException(ex);
		}
	}

	public int getAttributes() {
		return attributeFlags;
	}

	@Override
	Type[] getParameterTypes() {
		return constructor.getGenericParameterTypes();
	}

	@Override
	Type getReturnType2() {
		return null;
	}

	@Override
	public Object[] getCustomAttributes(boolean inherit) {
		return AttributeHelper.getMemberAttributes(this, TypeConverter.getType(Object.class));
	}

	@Override
	public Object[] getCustomAttributesOf(Type2 attributeType, boolean inherit) {
		// A null attributeType and any type whose underlying type is not a RuntimeAttributeType
		// are rejected before the lookup; inherit is not read.
		if (attributeType == null) {
			throw new ArgumentNullException2("attributeType");
		}

		RuntimeAttributeType runtimeType = TypeConverter.as(attributeType.getUnderlyingType(), RuntimeAttributeType.class);
		if (runtimeType == null) {
			throw new ArgumentException2("Type must be a type provided by the runtime.", "attributeType");
		}

		return AttributeHelper.getMemberAttributes(this, runtimeType);
	}

	@Override
	ParameterInfo[] loadParameters() {
		// Built on the first call and kept in the parameters field for later calls.
		if (this.parameters == null) {
			this.parameters = ParameterInfo.createParameters(this, this);
		}

		return parameters;
	}

	public ParameterInfo[] getParameters() {
		ParameterInfo[] p = loadParameters();

		if (p.length == 0)
			return p;

		// A non-empty list is handed out as a fresh array so callers cannot replace entries in the
		// cache; an empty array is returned as is.
		ParameterInfo[] ret = new ParameterInfo[p.length];
		ArrayConverter.copy(ArrayConverter.fromJava(p), 0, ArrayConverter.fromJava(ret), 0, p.length);
		return ret;
	}

	@Override
	public Annotation[] getAnnotations() {
		return this.constructor.getAnnotations();
	}

	@Override
	public boolean isDefined(Type2 attributeType, boolean inherit) {
		return AttributeHelper.hasMemberAttributes(this, attributeType);
	}
}
