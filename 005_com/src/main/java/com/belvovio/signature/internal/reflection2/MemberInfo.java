/*
 * Abstract base for reflected members such as fields and events. It declares the name, declaring
 * and return types, a member-kind code and attribute lookup over Java annotations.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.Type2;

import java.lang.annotation.Annotation;

public abstract class MemberInfo implements ICustomAttributeProvider {

	protected MemberInfo() {
	}

	public abstract Type2 getDeclaringType();

	public abstract Type2 getReturnType();
	
	public abstract Object[] getCustomAttributesOf(Type2 attributeType, boolean banInheritedAttrs);
	
	public abstract String getName();
	
	public abstract int getMemberType();
	
	public abstract boolean isDefined(Type2 attributeType, boolean inherit);

	@Override
	public abstract Object[] getCustomAttributes(boolean boolInheritedAttrs);

	public abstract Annotation[] getAnnotations();
}
