/*
 * Package exception type: an ApplicationException adding no members.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.ApplicationException;

public class ProfileException extends ApplicationException
{
}
