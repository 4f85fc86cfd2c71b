/*
 * Contract for objects that supply a RunProperties2 layout box.
 */
package com.belvovio.signature.internal.fields;

interface LayoutSupplier
{
	/**
	 * Gets the layout box.
	 */
	RunProperties2 getLayoutBox() throws Exception;
}
