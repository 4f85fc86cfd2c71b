/*
 * Base for encoders that turn a byte range of image data into a source string, using the shape and
 * writer held here.
 */
package com.belvovio.signature.internal.fields;

abstract class ImageEncoder {
    protected ImageResourceWriter2 writer;
    protected ShapeBase node;

    ImageEncoder(ShapeBase node, ImageResourceWriter2 writer) {
        this.node = node;
        this.writer = writer;
    }

    abstract String encode(byte[] data, int offset, int count, int format, boolean imageAvailable) throws Exception;
}
