/*
 * Abstract holder for one stored result and one pending unchecked exception. Subclasses store the
 * result through pushResult, and callers read it with peekResult. throwException rethrows the
 * stored exception only when one has been set, and otherwise returns quietly.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public abstract class AsyncResult
{
    private Object result;
    private RuntimeException exception;

    protected void pushResult(Object obj)
    {
        result = obj;
    }

    public Object peekResult()
    {
        return result;
    }

    public void setException(RuntimeException throwable)
    {
        exception = throwable;
    }

    public void throwException()
    {
        if (exception != null)
        {
            throw exception;
        }
    }
}
