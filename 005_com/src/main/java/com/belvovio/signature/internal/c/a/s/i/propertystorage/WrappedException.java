/*
 * Defines an exception that carries an ErrorInfo object in a package-visible field.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.chart.layout.ErrorInfo;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class WrappedException extends BaseException
{
    ErrorInfo inner;

    public WrappedException(ErrorInfo inner)
    {
        this.inner = inner;
    }
}
