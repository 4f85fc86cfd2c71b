/*
 * Builds a ValueNode from a Document2 and a NameLookup of variables.
 */
package com.belvovio.signature.internal.fields;

/**
 * Creates a value for the given document.
 */
interface Factory
{
	ValueNode create(Document2 document, NameLookup variables) throws Exception;
}
