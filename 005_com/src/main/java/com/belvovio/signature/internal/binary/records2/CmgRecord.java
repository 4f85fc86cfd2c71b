package com.belvovio.signature.internal.binary.records2;

class CmgRecord extends NamedEntry {

    public CmgRecord(String name) {
        super(name);
    }

    @Override
    public String getKey() {
        return "CMG";
    }
}
