/*
 * Holds one text string as a record of type 0xFBA, reading and writing it as UTF-16 through
 * UnicodeEncoding. The header instance tells several such records in one container apart: the
 * containers here look up file names by instance 0 and slide names by instance 2.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.DocumentException;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/// <summary>
/// This class represents Escher CString record.
/// </summary>
public class CStringRecord extends RecordBase {
    /**
     * Stays null after the no-argument constructor until readBody or setText assigns it.
     */
    private String text;

    public CStringRecord() {
        getHeader().setType(0xFBA);
    }


    /**
     * Rejects null text so that writeBody and getBodySize have a string to work on.
     */
    public CStringRecord(String text, short instance) {
        if (text == null)
            throw new ArgumentNullException2();

        getHeader().setType(0xFBA);

        this.text = text;
        getHeader().setInstance(instance);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // Reset first so the record holds an empty string, not stale text, when getChars returns
        // null.
        text = "";

        if (getHeader().getLength() < 0) {
            throw new DocumentException("Invalid record length: " + getHeader().getLength() + ".");
        }

        char[] tempText = new UnicodeEncoding().getChars(reader.readBytes(getHeader().getLength()));

        if (tempText != null) {
            text = StringUtils.fromCharArray(tempText);
        }
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        byte[] tempText = new UnicodeEncoding().getBytes(StringUtils.toCharArray(text));
        writer.writeBytes(tempText);
    }

    @Override
    public int getBodySize() {
        // Two bytes per UTF-16 char, matching what writeBody emits; for example, "abc" gives 6.
        return text.length() * 2;
    }

    public final String getText() {
        return text;
    }

    public final void setText(final String value) {
        text = value;
    }
}
