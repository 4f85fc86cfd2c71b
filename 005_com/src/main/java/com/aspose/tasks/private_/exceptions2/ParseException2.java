package com.aspose.tasks.private_.exceptions2;

import com.aspose.tasks.private_.errors2.ManagedException;

public class ParseException2 extends ManagedException {

    public ParseException2(String message) {
        // Creating this type raises the base exception with the given message instead.
        throw new ManagedException(message);
    }
}
