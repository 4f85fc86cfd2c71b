/*
 * Thrown by the lookup tables when the grid or table size is out of range.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.ApplicationException;

public class ProfileException extends ApplicationException
{
}
