package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

/**
 * Represents an operation that accepts two input arguments and returns no
 * result and may cause an exception.
 *
 * @param <T> the type of the first argument to the operation
 * @param <U> the type of the second argument to the operation
 * @param <X> the type of the exception to be thrown
 */
@FunctionalInterface
public interface ThrowingBiConsumer<T, U, X extends Throwable> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t the first input argument
     * @param u the second input argument
     *
     * @throws X if an exception is thrown
     */
    void accept(T t, U u) throws X;

    /**
     * Does nothing; usable as a method reference for a no-op `ThrowingBiConsumer`.
     *
     * @param <T> the type of the first argument to the operation
     * @param <U> the type of the second argument to the operation
     * @param <X> the type of the exception to be thrown
     */
    static <T, U, X extends Throwable> void noop(T x, U y) throws X {
    }
}
