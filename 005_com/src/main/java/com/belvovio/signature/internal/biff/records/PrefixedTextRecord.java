package com.belvovio.signature.internal.biff.records;

// Record holding a single length-prefixed UTF-16 string.
class PrefixedTextRecord extends RecordBase {
    PrefixedTextRecord(String text) throws Exception {
        type = 0x228;
        // A count plus 2 bytes per character; text must not be null.
        data = new byte[4 + (text.length() * 2)];
        RecordHelper.writeString(data, 0, text);
    }
}
