/*
 * Declares an enabled flag with its getter and setter, plus a MemoryStream output.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;

public interface IFontOutput {
    boolean isEnabled();

    void setEnabled(boolean value);

    MemoryStream getOutput();
}
