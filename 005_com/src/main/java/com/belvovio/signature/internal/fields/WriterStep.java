/*
 * Declares a writer step with enter and leave callbacks, each receiving the writer.
 */
package com.belvovio.signature.internal.fields;

abstract class WriterStep {
    abstract void enter(AbstractNodeWriter writer) throws Exception;

    abstract void leave(AbstractNodeWriter writer) throws Exception;
}
