/*
 * Returns a normalised form of a name.
 */
package com.belvovio.signature.internal.fields;

interface StringNormalizer
{
	String normalizeName(String name);
}
