/*
 * An Effect2 variant whose getType always reports the fixed code 13.
 */
package com.belvovio.signature.internal.fields;

final class FixedTypeEffect extends Effect2
{
	@Override
	final int getType()
	{
		return 13;
	}
}
