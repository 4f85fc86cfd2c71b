/*
 * Computes an int index from a key and a maximum value.
 */
package com.belvovio.signature.internal.fields;

/**
 * A function that computes an index for a given key and max value.
 */
interface IndexFunction
{
	int hashOf(Object key, int maxValue);
}
