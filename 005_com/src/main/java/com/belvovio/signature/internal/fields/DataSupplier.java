/*
 * Contract for objects that can create a ShapeBase reader over their associated data.
 */
package com.belvovio.signature.internal.fields;

interface DataSupplier
{
	/**
	 * Creates a reader for the object associated data.
	 *
	 * @return the created reader.
	 */
	ShapeBase createReader() throws Exception;
}
