/*
 * Runs three reader stages over the same input in a fixed order, passing each returned offset on
 * to the next call.
 */
package com.aspose.tasks;

class TokenScanner {
    private final byte[] input;
    private final ExtendedData codec;
    private int offset;
    private AbstractTokenReader stage;

    TokenScanner(byte[] input, ExtendedData codec) {
        this.codec = codec;
        this.input = input;
    }

    void run() {
        stage = new SfntTableParser(codec, input);
        offset = stage.process(offset);

        stage = new ObjectRecordReader(codec, input);
        // ObjectRecordReader runs repeatedly while isRecordType22 matches at the current offset.
        while (BinaryReadUtils.isRecordType22(input, offset)) {
            offset = stage.process(offset);
        }

        stage = new ChainReader(codec, input);
        if (BinaryReadUtils.isRecordType15(input, offset)) {
            // ChainReader's result is discarded, so offset is not updated after it.
            stage.process(offset);
        }
    }
}
