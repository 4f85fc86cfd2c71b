package com.belvovio.signature.internal.c.a.s.i.metafile.exception;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * WmfReader uses this when the WMF header cannot be read; the no-argument form supplies a default
 * message.
 */
public class WmfHeaderException extends BaseException
{
    /**
     Initializes a new instance of the {@link WmfHeaderException} class.
     */
    public WmfHeaderException()
    {
    this("Unable to read wmf header");
    }

    public WmfHeaderException(String message)
    {
    super(message);
    }
}
