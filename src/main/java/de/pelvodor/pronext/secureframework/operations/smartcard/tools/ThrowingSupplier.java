package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

/**
 * Represents a <i>value</i> supplier and may throw an exception.
 *
 * <p>There is no requirement that a new or distinct result be returned each
 * time the supplier is invoked.
 *
 * @param <T> the type of the value supplied
 * @param <X> the type of the exception to be thrown
 */
@FunctionalInterface
public interface ThrowingSupplier<T, X extends Throwable> {

    /**
     * Returns a value.
     *
     * @return a value
     *
     * @throws X if an exception is thrown
     */
    T get() throws X;
}
