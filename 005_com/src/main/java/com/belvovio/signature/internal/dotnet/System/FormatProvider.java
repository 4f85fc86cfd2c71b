/*
 * Single-method interface that returns a formatting object for a requested ClrType.
 */
package com.belvovio.signature.internal.dotnet.System;

public interface FormatProvider
{
	public Object format(ClrType formatType);
}
