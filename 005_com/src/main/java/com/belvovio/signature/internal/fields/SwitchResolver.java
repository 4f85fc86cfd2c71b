/*
 * Declares a mapping from a switch string to an integer type code.
 */
package com.belvovio.signature.internal.fields;

interface SwitchResolver
{
	int getSwitchType(String s);
}
