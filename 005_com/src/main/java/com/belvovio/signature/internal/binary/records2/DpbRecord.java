package com.belvovio.signature.internal.binary.records2;

/**
 * Entry written under the key DPB, with its value kept as given.
 */
class DpbRecord extends NamedEntry {
    @Override
    public String getKey() {
        return "DPB";
    }

    public DpbRecord(String value) {
        super(value);
    }
}
