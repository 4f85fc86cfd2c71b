package com.belvovio.signature.internal.fields;

final class TextDecoder extends ImageEncoderBase {
    TextDecoder(ShapeBase shape, ImageResourceWriter2 writer) {
        super(shape, writer);
    }

    /**
     * Delegates to the writer with this encoder's node, passing offset, length, option and flag.
     */
    @Override
    final String encode(byte[] bytes, int offset, int length, int option, boolean flag)
            throws Exception {
        return writer.saveImage(node, bytes, offset, length, option, flag);
    }
}
