/*
 * A NamedEntry whose key is always "Name", written by writeTo as Name=value followed by CRLF.
 */
package com.belvovio.signature.internal.binary.records2;

class NameRecord extends NamedEntry
{
    public NameRecord(String value) {
        super(value);
    }

    @Override
    public String getKey() {
        return "Name";
    }
}
