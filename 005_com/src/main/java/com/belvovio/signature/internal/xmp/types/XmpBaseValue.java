package com.belvovio.signature.internal.xmp.types;

/**
 * Class that represents base implementation of <see cref="XmpValue"/> interface.
 */
public abstract class XmpBaseValue implements  XmpValue
{
}
