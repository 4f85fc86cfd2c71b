/*
 * Abstract callback: a subclass decides what object to return for a given input object and its
 * ExceptionContext.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.HandlerBase;

public abstract class ErrorHandler extends HandlerBase {
    public abstract Object handle(Object obj, ExceptionContext exceptionContext);
}
