/*
 * Unchecked exception on the ManagedException base; the no-argument form uses its own class name
 * as the message.
 */
package com.aspose.tasks.private_.errors2;

public class ApplicationException extends ManagedException {
    public ApplicationException() {
        super("ApplicationException");
    }

    public ApplicationException(String str) {
        super(str);
    }

    public ApplicationException(String str, Throwable th) {
        super(str, th);
    }
}
