package com.belvovio.signature.internal.fields;

/**
 * Provides an object's content together with the cursor used to access it.
 */
interface ContentSupplier
{
	/**
	 * Gets the content.
	 *
	 * @return the value representing object content.
	 */
	ValueNode getContent() throws Exception;

	/**
	 * Gets the cursor that needed to access the object content.
	 *
	 * @return the corresponding cursor
	 */
	BarcodeResult getCursor();
}
