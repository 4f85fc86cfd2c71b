package com.belvovio.signature.internal.binary.records2;

class GcTypeRecord extends NamedEntry {

    public GcTypeRecord(String name) {
        super(name);
    }

    /**
     * Every instance reports the fixed key "GC", whatever name it was built with.
     */
    @Override
    public String getKey() {
        return "GC";
    }
}
