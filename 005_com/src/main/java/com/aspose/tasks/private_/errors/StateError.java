/*
 * ManagedException subtype taking just a message; the limit, range and stream error types extend
 * it.
 */
package com.aspose.tasks.private_.errors;

import com.aspose.tasks.private_.errors2.ManagedException;

public class StateError extends ManagedException {
    public StateError(String s) {
        super(s);
    }
}
