/*
 * Base for records with an empty body: reading consumes nothing, the body size is 0, and writing
 * leaves the offset unchanged.
 */
package com.aspose.tasks.private_.af;

import com.aspose.tasks.private_.Z.ParsingException;

import java.io.IOException;

public abstract class NoDataRecord extends Record {
    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
    }

    @Override
    public int bodySize() {
        return 0;
    }

    @Override
    public int write(byte[] buffer, int offset) {
        return offset;
    }
}
