/*
 * A NamedEntry whose key is always "HelpContextID", so writeTo emits HelpContextID=value followed
 * by CRLF.
 */
package com.belvovio.signature.internal.binary.records2;

class HelpContextRecord extends NamedEntry
{
    public HelpContextRecord(String value) {
        super(value);
    }

    @Override
    public String getKey() {
        return "HelpContextID";
    }
}
