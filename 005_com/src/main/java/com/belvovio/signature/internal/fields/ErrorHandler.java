/*
 * Callback that receives a WarningSources value through its single handle method.
 */
package com.belvovio.signature.internal.fields;

public interface ErrorHandler {
    void handle(WarningSources source);
}
