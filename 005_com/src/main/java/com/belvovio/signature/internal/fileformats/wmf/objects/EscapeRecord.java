/*
 * Represents a WMF escape record as an escape type number plus an EscapeData payload that holds
 * the byte count and raw bytes.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.fileformats.wmf.objects.escaperecords.EscapeData;

/**
 * Class encapsulates WMF Escape Record
 */
public class EscapeRecord extends WmfRecord {

    private int escapeType;
    /**
     * No constructor fills this field, so it stays null until setEscapeData is called.
     */
    private EscapeData escapeData;

    /**
     * @return EscapeType
     */
    public int getEscapeType() {
        return escapeType;
    }

    /**
     * @param value int
     */
    public void setEscapeType(int value) {
        escapeType = value;
    }

    /**
     * @return EscapeData
     */
    public EscapeData getEscapeData() {
        return escapeData;
    }

    public void setEscapeData(EscapeData value) {
        escapeData = value;
    }
}
