/*
 * Contract for objects that can return their custom attributes as an array.
 */
package com.belvovio.signature.internal.reflection2;

public interface ICustomAttributeProvider {	
	Object[] getCustomAttributes(boolean banInheritedAttrs);
}
