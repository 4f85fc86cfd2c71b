/*
 * Exception type for errors raised while processing compound files. It adds no state of its own,
 * and both constructors pass straight through to BaseException, one with no arguments and one with
 * a message.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/// <summary>
/// Compound file processing exceptions.
/// </summary>
public class CompoundFileException extends BaseException
{

    /// <summary>
    /// Initializes a new instance of the <see cref="CompoundFileException"/> class.
    /// </summary>
    public CompoundFileException()
    {
        super();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CompoundFileException"/> class.
    /// </summary>
    /// <param name="message">The message.</param>
    public CompoundFileException(String message)
    {
        super(message);
    }
}
