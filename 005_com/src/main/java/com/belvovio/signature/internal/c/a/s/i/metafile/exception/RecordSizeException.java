package com.belvovio.signature.internal.c.a.s.i.metafile.exception;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * The readers create this when parsing consumes more bytes than a record's declared size.
 */
public class RecordSizeException extends BaseException
{
    /**
     Throws a {@link BaseException} carrying the message instead of completing construction.
     @param message The message.
     */
    public RecordSizeException(String message) 
    {
        throw new BaseException(message);
    }
}
