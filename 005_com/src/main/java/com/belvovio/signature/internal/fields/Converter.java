/*
 * Declares conversion of an ElementStack into a ValueNode, which may throw.
 */
package com.belvovio.signature.internal.fields;

interface Converter
{
	ValueNode convert(ElementStack elementstack) throws Exception;
}
