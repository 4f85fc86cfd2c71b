/*
 * Wraps a java.lang.reflect.Field, computing attribute bits from its modifiers once in the
 * constructor and reading or writing the value through Field.get and Field.set. Reflection
 * exceptions are translated into ArgumentException2 and AccessDeniedException. The declaring type
 * and field type are converted with TypeConverter. Attribute queries go through AttributeHelper
 * once the requested type is checked.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.AccessDeniedException;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.compat.runtime.ms.convert.globalization.CultureInfo2;
import com.belvovio.signature.internal.compat.runtime.ms.interop.TypeConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class RuntimeField extends FieldInfo {
	private final Field field;
	private final int bindingFlags;
	private int attributes;

	public RuntimeField(Field field, int bindingFlags) {
		this.field = field;
		this.bindingFlags = bindingFlags;
		// Runs after field is assigned, because computeAttributes reads its modifiers.
		attributes = computeAttributes();
	}

	public int getBindingFlags() {
		return bindingFlags;
	}

	public int getAttributes() {
		return attributes;
	}

	/**
	 * public gives 6, private 1, protected 4 and static 0x10, so a private static field yields
	 * 0x11.
	 */
	private int computeAttributes() {
		int modifiers = field.getModifiers();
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

		return result;
	}

	public Type2 getFieldType() {
		return TypeConverter.getType(field.getType());
	}

	public Object getValue(Object obj) {
		// obj should be non-null in case of a non-static field
		if (!isStatic() && obj == null) {
			throw new InvalidTargetException("The field is non-static and obj is null");
		}

		// Access is not forced on, so a field the caller cannot reach makes Field.get throw
		// IllegalAccessException, reported as AccessDeniedException; an obj of an unrelated class
		// gives ArgumentException2.
		try {
			return field.get(obj);
		} catch (IllegalArgumentException e) {
			throw new ArgumentException2("The method is neither declared nor inherited by the class of obj");
		} catch (IllegalAccessException e) {
			throw new AccessDeniedException("The caller does not have permission to access this field");
		}
	}

	/**
	 * Only obj and value reach Field.set; invokeAttra, binder and culture are not read. No static
	 * check runs here, so a null obj for an instance field makes Field.set throw
	 * NullPointerException, which is not caught.
	 */
	public void setFieldValue(Object obj, Object value, int invokeAttra,
							  Binder binder, CultureInfo2 culture) {
		try {
			field.set(obj, value);
		} catch (IllegalArgumentException e) {
			throw new ArgumentException2("");
		} catch (IllegalAccessException e) {
			throw new AccessDeniedException("The caller does not have permission to access this field");
		}
	}

	@Override
	public Type2 getDeclaringType() {
		return TypeConverter.getType(field.getDeclaringClass());
	}

	@Override
	public String getName() {
		return field.getName();
	}

	@Override
	public Type2 getReturnType() {
		return null;
	}

	@Override
	public boolean isDefined(Type2 attributeType, boolean inherit) {
		// Rejects null and any type whose underlying type is not a RuntimeAttributeType; inherit
		// is not used by the member lookup.
		if (attributeType == null) {
			throw new ArgumentNullException2("attributeType");
		}

		RuntimeAttributeType runtimeType = TypeConverter.as(attributeType.getUnderlyingType(), RuntimeAttributeType.class);
		if (runtimeType == null) {
			throw new ArgumentException2("Argument must be a Type", "attributeType");
		}

		return AttributeHelper.hasMemberAttributes(this, runtimeType);
	}

	@Override
	public Object[] getCustomAttributes(boolean inherit) {
		return AttributeHelper.getMemberAttributes(this, TypeConverter.getType(Object.class));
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

		return AttributeHelper.getMemberAttributes(this, runtimeType);
	}

	@Override
	public Annotation[] getAnnotations() {
		return this.field.getAnnotations();
	}

}
