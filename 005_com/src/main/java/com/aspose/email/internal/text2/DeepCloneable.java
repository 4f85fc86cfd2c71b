/*
 * Declares a single deepClone method returning an Object.
 */
package com.aspose.email.internal.text2;

public interface DeepCloneable {
	Object deepClone();
}
