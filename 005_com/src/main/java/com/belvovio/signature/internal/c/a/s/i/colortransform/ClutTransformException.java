package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.ApplicationException;

/**
 * ICC exception
 */
public class ClutTransformException extends ApplicationException {
}
