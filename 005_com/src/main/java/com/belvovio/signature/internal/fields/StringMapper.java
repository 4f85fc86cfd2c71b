/*
 * Maps one name string to another.
 */
package com.belvovio.signature.internal.fields;

interface StringMapper
{
	String mapName(String name);
}
