/*
 * Abstract origin of font bytes: a subclass opens a random-access stream over them and reports
 * whether data is present.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public abstract class FontSource {
    public abstract RandomAccessStream openStream();

    public abstract boolean isAvailable();
}
