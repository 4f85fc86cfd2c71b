/*
 * Template for named OLE streams: saveTo has the subclass write its bytes into a fresh in-memory
 * buffer, then stores it under getName.
 */
package com.belvovio.signature.internal.fields;

abstract class OleStreamEntry {
    final void saveTo(com.belvovio.signature.internal.pdf.CompoundStorage storage) throws Exception {
        com.belvovio.signature.internal.pdf.ByteSource stream = new com.belvovio.signature.internal.pdf.ByteSource();
        writeContent(new com.belvovio.signature.internal.pdf.BinaryWriter(stream));
        // This runs only after writeContent finishes, so an exception while writing leaves the
        // storage unchanged.
        storage.set(getName(), stream);
    }

    protected abstract void writeContent(com.belvovio.signature.internal.pdf.BinaryWriter writer) throws Exception;

    protected abstract String getName();
}
