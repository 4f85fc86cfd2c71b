package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import java.io.Closeable;

/**
 * A {@link java.io.Closeable} whose {@link #close()} method does not throw a
 * checked exception.
 *
 * @see java.io.Closeable
 * @see java.lang.AutoCloseable
 */
public interface SilentCloseable extends Closeable {

    /**
     * Closes this resource, relinquishing any underlying resources.
     */
    @Override
    void close();
}
