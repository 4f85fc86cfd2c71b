package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.ApplicationException;

/**
 * The exception that is thrown when an error occurs in a profile.
 */
public class ProfileException2 extends ApplicationException
{
}
