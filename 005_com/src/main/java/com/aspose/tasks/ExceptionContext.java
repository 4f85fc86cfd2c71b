/*
 * Carries a runtime exception together with a message, a TypeDescriptor location and a detail
 * string. All four fields are final and set once by the package-private constructor, and nothing
 * in the class reads them back.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.TypeDescriptor;

public class ExceptionContext {
    private final RuntimeException cause;
    private final String message;
    private final TypeDescriptor location;
    private final String detail;

    ExceptionContext(RuntimeException cause, String message, TypeDescriptor location, String detail) {
        this.cause = cause;
        this.message = message;
        this.location = location;
        this.detail = detail;
    }
}
