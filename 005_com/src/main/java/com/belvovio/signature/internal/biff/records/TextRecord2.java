/*
 * Serializes a TextValue's text as a record of type 2116, leaving the first four bytes zero and
 * writing the string from offset 4.
 */
package com.belvovio.signature.internal.biff.records;

class TextRecord2 extends RecordBase {
    TextRecord2(TextValue textValue) throws Exception {
        this.recordType = 2116;
        this.data = new byte[8 + textValue.text.length() * 2];

        RecordHelper.writeString(this.data, 4, textValue.text);
    }
}
