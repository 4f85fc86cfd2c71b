/*
 * Contract that binds an element using the supplied CellStyle parameters.
 */
package com.belvovio.signature.internal.fields;

interface ElementBinder
{
	public void bind(CellStyle parameters) throws Exception;
}
