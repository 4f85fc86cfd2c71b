package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

/**
 * Represents an operation that takes no arguments, returns no result and may
 * cause an exception.
 *
 * @param <X> the type of the exception to be thrown
 */
@FunctionalInterface
public interface ThrowingRunnable<X extends Throwable> {

    /**
     * Performs this operation.
     *
     * @throws X if an exception is thrown
     */
    void run() throws X;
}
