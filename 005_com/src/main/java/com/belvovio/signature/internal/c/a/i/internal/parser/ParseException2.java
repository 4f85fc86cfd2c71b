package com.belvovio.signature.internal.c.a.i.internal.parser;

import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.shared.platform.runtime.internal.lang.StringHelper;

class ParseException2 extends com.belvovio.signature.internal.shared.platform.runtime.internal.Exceptions.InvalidFormatException {
    public ParseException2(String message) {
        super(message);
    }

    /**
     * The message gets up to the next 100 bytes, each cast to a char, and readChars moves the
     * position past them. An exhausted reader makes readChars throw OutOfRangeException instead.
     */
    public ParseException2(String message, ByteReader reader) {
        super(StringHelper.concat(new String[]{message, "\nMore data:", StringHelper.fromChars(reader.readChars((int) MathUtils.min(100L, reader.remaining())))}));
    }

    public ParseException2(String message, ByteReader reader, Throwable e) {
        super(StringHelper.concat(new String[]{message, "\nMore data:", StringHelper.fromChars(reader.readChars((int) MathUtils.min(100L, reader.remaining())))}), e);
    }

    public ParseException2(String message, Throwable e) {
        super(message, e);
    }
}
