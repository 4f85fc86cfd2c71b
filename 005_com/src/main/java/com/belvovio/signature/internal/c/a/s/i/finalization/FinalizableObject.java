/*
 * Abstract base whose finalize only defers to Object's finalize, adding no cleanup.
 */
package com.belvovio.signature.internal.c.a.s.i.finalization;

public abstract class FinalizableObject {
    protected FinalizableObject() {
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
