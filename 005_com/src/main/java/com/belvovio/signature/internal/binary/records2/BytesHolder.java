package com.belvovio.signature.internal.binary.records2;

class BytesHolder {

    private byte[] data;

    public BytesHolder(byte[] data) {
        super();
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

}
