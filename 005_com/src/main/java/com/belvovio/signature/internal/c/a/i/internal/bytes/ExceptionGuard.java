package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.IO.FileAccessException;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.IO.RuntimeIoException;
import com.belvovio.signature.internal.runtime.system.Delegate;

public class ExceptionGuard
{

    // <summary>
    // Virtual action.
    // </summary>
    public abstract static class VoidAction extends Delegate
    {
        public abstract void invoke();
    }

    // <summary>
    // Virtual action.
    // </summary>
    // <typeparam name="T">The type of the result.</typeparam>
    public abstract static class ResultAction<T> extends Delegate
    {
        public abstract T invoke();

    }

    // <summary>
    // The allowed types.
    // </summary>
    public static final Class[] allowedTypes = new Class[]
            {
                    RuntimeIoException.class,
                    ArgumentException3.class,
                    SecurityException.class,
                    NotSupportedDetail.class,
                    ArgumentException2.class,
                    FileAccessException.class,
                    Exception.class
            };

    // <summary>
    // Safely call action.
    // </summary>
    // <param name="action">The action.</param>
    // <param name="outerTypes">The exception types to swallow.</param>
    // <param name="fallback">The fallback.</param>
    public static void runGuarded(VoidAction action, Class[] outerTypes, VoidAction fallback)
    {
        // Only throwables whose exact class is in outerTypes are swallowed. Any other throwable,
        // including an Error, is wrapped in CoreBaseException.
        try
        {
            action.invoke();
        }
        catch (Throwable ex)
        {
            // The rethrow check runs first, so fallback runs only for swallowed throwables.
            rethrowUnlisted(ex, outerTypes);
            if (fallback != null)
                fallback.invoke();
        }
    }

    // <summary>
    // Safely call action.
    // </summary>
    // <typeparam name="T">The type of the result.</typeparam>
    // <param name="action">The action.</param>
    // <param name="outerTypes">The exception types to swallow.</param>
    // <param name="fallback">The fallback.</param>
    // <param name="fallbackValue">The fallback value.</param>
    // <returns>The action result.</returns>

    public static <T> T callGuarded(ResultAction<T> action, Class[] outerTypes, VoidAction fallback, T fallbackValue )
    {
        // Returns fallbackValue only when a listed throwable was swallowed.
        T result;
        try
        {
            result = action.invoke();
        }
        catch (Throwable ex)
        {
            rethrowUnlisted(ex, outerTypes);
            if (fallback != null)
                fallback.invoke();
            result = fallbackValue;
        }
        return result;
    }

    // Wraps and rethrows the exception unless its exact type is listed.
    static void rethrowUnlisted(Throwable ex, Class[] outerTypes)
    {
        boolean found = false;
        // An empty array wraps every throwable.
        for (Class type : outerTypes)
        {
            // A subclass of a listed type does not count as a match.
            found = (ex.getClass() == type);
            if (found)
            {
                break;
            }
        }
        if (!found)
        {
            // The message and the cause are kept on the wrapper.
            throw new CoreBaseException(ex.getMessage(), ex);
        }
    }

}
