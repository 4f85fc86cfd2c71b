/*
 * A ProjectStateException subtype that carries only a message; ArithmeticFunction throws it for a
 * non-Double argument.
 */
package com.aspose.tasks;

class TaskException extends ProjectStateException {
    TaskException(String msg) {
        super(msg);
    }
}
