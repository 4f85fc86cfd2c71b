/*
 * Holds the input bytes, a read position and an ExtendedData codec for one token-reading stage;
 * each subclass implements process, which starts reading at the given offset.
 */
package com.aspose.tasks;

abstract class AbstractTokenReader {
    private byte[] data;
    private int position;
    private ExtendedData codec;

    AbstractTokenReader(ExtendedData codec, byte[] data) {
        this.setData(data);
        this.setCodec(codec);
    }

    byte[] getData() {
        return data;
    }

    void setData(byte[] data) {
        this.data = data;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    ExtendedData getCodec() {
        return codec;
    }

    void setCodec(ExtendedData codec) {
        this.codec = codec;
    }

    /**
     * TokenScanner stores the int returned here as the offset for the next call or stage.
     */
    abstract int process(int offset);
}
