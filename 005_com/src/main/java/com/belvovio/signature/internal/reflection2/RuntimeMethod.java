/*
 * Wraps a java.lang.reflect.Method as a MethodBase. The constructor first derives the exposed name
 * from the MemberAlias and AccessorSuffix annotations, then computes attribute bits from the
 * modifiers and the name's accessor prefix. Invocation checks the argument count, fills null
 * value-type arguments with defaults and calls Method.invoke, wrapping any failure. Parameter and
 * return descriptors are created lazily through ParameterInfo and cached, and attribute queries go
 * to AttributeHelper with the inherit flag passed on.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.compat.runtime.ms.convert.globalization.CultureInfo2;
import com.belvovio.signature.internal.compat.runtime.ms.interop.AccessorSuffix;
import com.belvovio.signature.internal.compat.runtime.ms.interop.MemberAlias;
import com.belvovio.signature.internal.compat.runtime.ms.interop.TypeConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class RuntimeMethod extends MethodBase {
	final Method method;
	private String methodName;
	final int bindingFlags;
	final int attributes;
	ParameterInfo[] parameters;
	ParameterInfo returnParameter;
	MethodBase baseDefinition = null;
	/**
	 * Set as a side effect of isAccessorMethod during construction; all stay false for names
	 * shorter than five characters.
	 */
	boolean isGetter;
	boolean isSetter;
	boolean isAdder;
	boolean isRemover = false;

	RuntimeMethod(Method method, int bindingFlags) {
		this.method = method;
		// methodName must be set before computeAttributes runs, because isAccessorMethod reads it
		// through getName.
		this.methodName = getMethodName();
		this.bindingFlags = bindingFlags;
		attributes = computeAttributes();
	}

	/**
	 * With MemberAlias, each occurrence of its value in the Java name gains a leading underscore.
	 * With AccessorSuffix, the first four characters are kept and the suffix is appended, so
	 * get_Value with suffix Count becomes get_Count.
	 */
	private String getMethodName() {
		String name = this.method.getName();
		MemberAlias aliased = method.getAnnotation(MemberAlias.class);
		if (aliased != null) {
			String value = aliased.value();
			name = Strings.replace(name, value, "_" + value);
		}
		AccessorSuffix accessorSuffix = method.getAnnotation(AccessorSuffix.class);
		if (accessorSuffix != null) {
			String value = accessorSuffix.value();
			name = Strings.substring(name, 0, 4) + value;
		}
		return name;
	}

	public int getBindingFlags() {
		return bindingFlags;
	}

	public Method getJavaMethod() {
		return method;
	}

	@Override
	Type[] getParameterTypes() {
		return method.getGenericParameterTypes();
	}

	@Override
	Type getReturnType2() {
		return method.getGenericReturnType();
	}

	@Override
	ParameterInfo[] loadParameters() {
		ensureParameters();
		return this.parameters;
	}

	public ParameterInfo[] getParameters() {
		ensureParameters();

		// A non-empty list is returned as a new array so callers cannot alter the cached one; the
		// empty array is shared.
		if (this.parameters.length == 0) {
			return this.parameters;
		}

		ParameterInfo[] ret = new ParameterInfo[this.parameters.length];
		ArrayConverter.copy(ArrayConverter.fromJava(this.parameters), 0, ArrayConverter.fromJava(ret), 0, this.parameters.length);

		return ret;
	}

	ParameterInfo[] ensureParameters() {
		if (this.parameters == null) {
			this.parameters = ParameterInfo.createParameters(this, this);
		}

		return this.parameters;
	}

	/**
	 * No target check is made: Method.invoke accepts a null obj for static methods and rejects it
	 * for instance ones, which surfaces as InvocationException. A null argument array counts as
	 * zero arguments.
	 */
	public Object invokeWithContext(Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo2 culture) {
		int paramCount = method.getParameterTypes().length;
		int parameterCount = (parameters != null) ? parameters.length : 0;

		if (paramCount != parameterCount) {
			throw new ArgumentMismatchException("parameters do not match signature");
		}

		if (parameterCount <= 0) {
			return invokeMethod(obj, null);
		}

		Object[] convertedParameters = prepareArguments(parameters, binder, invokeAttr, culture, method);
		Object retValue = invokeMethod(obj, convertedParameters);
		// prepareArguments works on the same array, so the caller already sees the replaced values
		// and this copy changes nothing further.
		System.arraycopy(convertedParameters, 0, parameters, 0, parameterCount);
		return retValue;
	}

	// replaces null arguments of value-type parameters with the default value of that type
	private Object[] prepareArguments(Object[] parameters, Binder binder,
									  int invokeAttr, CultureInfo2 invariantCulture, Method method) {
		// Writes into the caller's array. Example: for an int parameter, a null argument becomes
		// TypeConverter.defaultValue(int.class), while null for a reference parameter stays null.
		for (int i = 0; i < parameters.length; i++) {
			Class[] types = method.getParameterTypes();
			if (parameters[i] == null && TypeConverter.getType(types[i]).isValueType()) {
				parameters[i] = TypeConverter.defaultValue(types[i]);
			}
		}
		return parameters;
	}

	private Object invokeMethod(Object obj, Object[] parameters) {
		try {
			// Any exception, including InvocationTargetException from the method body, becomes
			// InvocationException carrying the original message.
			return method.invoke(obj, parameters);
		} catch (Exception ex) {
			throw new InvocationException(ex.getMessage(), ex);
		}
	}

	public int getAttributes() {
		return attributes;
	}

	/**
	 * Bits: public 6, private 1, protected 4, static 0x10, final 0x20, abstract 0x400, and 0x800
	 * for an accessor prefix, so a public static final method yields 0x36. These bits back
	 * isStatic, isAbstract and isSpecialName in ExecutableBase.
	 */
	private int computeAttributes() {
		int modifiers = method.getModifiers();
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
		if (isAccessorMethod()) {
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

	private boolean isAccessorMethod() {
		String name = getName();
		// A name needs at least five characters; get_X qualifies and sets isGetter, which makes
		// computeAttributes add 0x800.
		if (name.length() < 5) {
			return false;
		}

		this.isGetter = Strings.startsWith(name, "get_");
		this.isSetter = Strings.startsWith(name, "set_");
		this.isAdder = Strings.startsWith(name, "add_");
		this.isRemover = Strings.startsWith(name, "remove_");
		return (isGetter || isSetter || isAdder || isRemover);
	}

	@Override
	public Type2 getDeclaringType() {
		return TypeConverter.getType(method.getDeclaringClass());
	}

	@Override
	public String getName() {
		return methodName;
	}

	@Override
	public Type2 getReturnType() {
		return null;
	}

	@Override
	public boolean isDefined(Type2 attributeType, boolean inherit) {
		if (attributeType == null) {
			throw new ArgumentNullException2("attributeType");
		}

		RuntimeAttributeType runtimeType = TypeConverter.as(attributeType.getUnderlyingType(), RuntimeAttributeType.class);
		if (runtimeType == null) {
			throw new ArgumentException2("Argument must be a Type", "attributeType");
		}

		return AttributeHelper.hasMethodAttributes(this, runtimeType, inherit);
	}

	@Override
	public Object[] getCustomAttributes(boolean inherit) {
		return AttributeHelper.getMethodAttributes(this, TypeConverter.getType(Object.class), inherit);
	}

	@Override
	public Object[] getCustomAttributesOf(Type2 attributeType, boolean inherit) {
		if (attributeType == null) {
			throw new ArgumentNullException2("attributeType");
		}

		RuntimeAttributeType runtimeType = TypeConverter.as(attributeType.getUnderlyingType(), RuntimeAttributeType.class);
		if (runtimeType == null) {
			throw new ArgumentException2("Type must be a type provided by the runtime.", "attributeType");
		}

		return AttributeHelper.getMethodAttributes(this, runtimeType, inherit);
	}

	@Override
	public Type2 getReturnClass() {
		// Gives the Type2 of the return type's raw class; a return type that is neither a Class
		// nor a ParameterizedType, such as a type variable, throws NotImplementedException from
		// createParameter.
		return getReturnParameter().getDeclaringType();
	}

	@Override
	public MethodBase getBaseDefinition() {
		return null;
	}

	@Override
	public boolean isGenericMethod() {
		return false;
	}

	@Override
	public boolean isGenericMethodDefinition() {
		return false;
	}

	@Override
	public ParameterInfo getReturnParameter() {
		ensureReturnParameter();
		return this.returnParameter;
	}

	ParameterInfo ensureReturnParameter() {
		// Built once through createReturnParameter at position 0, then kept in returnParameter.
		if (this.returnParameter == null) {
			this.returnParameter = ParameterInfo.createReturnParameter(this, this);
		}

		return this.returnParameter;
	}

	@Override
	public int getCallingConvention() {
		return super.getCallingConvention();
	}

	@Override
	public Annotation[] getAnnotations() {
		return this.method.getAnnotations();
	}
}
