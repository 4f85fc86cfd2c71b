/*
 * Declares a receiver for an integer index set by the caller.
 */
package com.belvovio.signature.internal.fields;

interface IndexListener
{
	void setIndex(int i);
}
