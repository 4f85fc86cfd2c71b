package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.ApplicationException;

/**
* This exception is thrown during a transformation when adding a stage whose source colour space does not match the destination colour space of the last stage.
*/
public class ColorSpaceMismatchException extends ApplicationException
{
}
