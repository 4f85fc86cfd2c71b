/*
 * Base of the content-type settings objects: subclasses give a numeric type code, and Clone
 * returns a shallow field-by-field copy through Object.clone.
 */
package com.belvovio.signature.internal.fields;

abstract class SdtProperties implements Cloneable
{
	abstract int getType();

	SdtProperties Clone()
	{
		return (SdtProperties) this.memberwiseClone();
	}

	protected Object memberwiseClone()
	{
		try {
			return this.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
