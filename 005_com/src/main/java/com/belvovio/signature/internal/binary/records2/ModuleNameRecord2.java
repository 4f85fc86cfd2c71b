package com.belvovio.signature.internal.binary.records2;

class ModuleNameRecord2 extends NamedEntry {

    public ModuleNameRecord2(String text) {
        super(text);
    }

    @Override
    public String getKey() {
        return "Module";
    }
}
