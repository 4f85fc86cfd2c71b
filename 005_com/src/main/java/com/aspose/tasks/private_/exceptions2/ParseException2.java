/*
 * Exception for parse failures that carries only a message and adds no behaviour beyond
 * ManagedException.
 */
package com.aspose.tasks.private_.exceptions2;

import com.aspose.tasks.private_.errors2.ManagedException;

public class ParseException2 extends ManagedException {

    public ParseException2(String message) {
        // Passes the given message to the base exception.
        super(message);
    }
}
