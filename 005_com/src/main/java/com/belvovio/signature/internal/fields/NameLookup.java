/*
 * Declares lookup of names by index and membership tests by name.
 */
package com.belvovio.signature.internal.fields;

interface NameLookup
{
	String getNameAt(int i) throws Exception;

	boolean containsName(String s);
}
