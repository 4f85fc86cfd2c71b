/*
 * Stores one length-prefixed UTF-16 string as its whole record body; text must not be null.
 */
package com.belvovio.signature.internal.biff.records;

class TextRecord extends RecordBase {
    TextRecord(String text) throws Exception {
        type = 0x227;
        data = new byte[4 + (text.length() * 2)];
        RecordHelper.writeString(data, 0, text);
    }
}
