package com.belvovio.signature.internal.c.a.s.i.metafile.exception;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * WmfReader throws this when a record header cannot be read at all.
 */
public class WmfRecordException extends BaseException
{
    /**
     Initializes a new instance of the {@link WmfRecordException} class.
     @param message The message.
     */
    public WmfRecordException(String message)
    {
    super(message);
    }
}
