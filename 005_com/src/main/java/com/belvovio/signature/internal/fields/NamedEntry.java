/*
 * Declares an entry that exposes its name as a string.
 */
package com.belvovio.signature.internal.fields;

interface NamedEntry
{
	String getEntryName();
}
