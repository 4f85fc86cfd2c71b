/*
 * Presents an EventInfo whose declaring type is taken from a wrapped RuntimeMethod, while its name
 * and binding flags come from its own fields. Attribute checks first validate the requested type
 * and then use AttributeHelper's member lookups. Java annotations are always reported as empty.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.compat.runtime.ms.interop.TypeConverter;

import java.lang.annotation.Annotation;

public class SyntheticMember extends EventInfo {
	private int bindingFlags;
	private RuntimeMethod method;
	private String name;

	@Override
	public Type2 getDeclaringType() {
		return method.getDeclaringType();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Type2 getReturnType() {
		return null;
	}

	@Override
	public boolean isDefined(Type2 attributeType, boolean inherit) {
		// A null attributeType and any type whose underlying type is not a RuntimeAttributeType
		// are rejected; inherit is not read.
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
		// A new empty array on each call, so no Java annotations are ever exposed for this member.
		return new Annotation[]{};
	}

	public int getBindingFlags() {
		return bindingFlags;
	}
}
