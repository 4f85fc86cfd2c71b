/*
 * A character separator fixed to the hyphen.
 */
package com.belvovio.signature.internal.fields;

final class DashSeparator extends CharSeparator
{
	DashSeparator()
	{
		super('-');
	}
}
