package com.belvovio.signature.internal.pdf;

/**
* PDF trailer — metadata references and document ID.
*/
final class PdfTrailer {
    private InfoDict info;
    private RootDict root;
    private EncryptDict encrypt;
    private byte[] fileId;
    private XrefTable xrefTable;

    public PdfTrailer(InfoDict info, RootDict root, EncryptDict encrypt, byte[] fileId, XrefTable xrefTable) {
        this.info = info;
        this.root = root;
        this.encrypt = encrypt;
        this.fileId = fileId;
        this.xrefTable = xrefTable;
    }

    /**
     * Writes the trailer dictionary to the PDF output.
     * 
     * @param output Output to write to.
     */
    public final void writeTrailer(Output output) throws Exception {
        // /Size is the number of xref entries, so the table must be complete before the trailer is
        // written.
        output.writeIntEntry("/Size", xrefTable.getEntries().getCount());
        output.writeEntry("/Info", info.getReference());
        output.writeEntry("/Root", root.getReference());
        // A null encrypt dictionary means no /Encrypt key, which gives unencrypted output.
        if (encrypt != null) {
            output.writeEntry("/Encrypt", encrypt.getReference());
        }

        // The same file id fills both halves of /ID. For example, bytes 0x12 0x34 give
        // "[<1234><1234>]".
        output.writeEntry("/ID", (StringHelper.format("[<{0}><{0}>]", StringHelper2.toHexString(fileId))));
    }

    /**
     * Writes the startxref section to the PDF output.
     * @param output Output to write to.
     * @param offset Byte offset from the beginning of the file.
     */
    public static void writeStartXref(Output output, int offset) throws Exception {
        // An int offset limits the xref position to Integer.MAX_VALUE bytes.
        output.writeLine("startxref");
        output.writeLine(NumberFormatter.formatInt(offset));
    }
}
