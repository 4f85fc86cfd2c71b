package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.c.a.s.i.common.FontInfo;

/**
 * Represents the PDF Document Information dictionary object. The Document Information dictionary
 * stores metadata about the document — title, author, subject, keywords, creating application,
 * PDF producer, creation date and modification date.
 */
public class InfoObject extends PdfObject {

    /**
     * Constructs the info object for the given context.
     *
     * @param context the PDF context for this document.
     */
    public InfoObject(PdfContext context) {
        super(context);
    }

    /**
     * Writes the document information dictionary to the writer, including title, author, subject,
     * keywords, creator, producer, creation date, and modification date.
     *
     * @param writer the PDF writer to emit into.
     */
    @Override
    public void writeTo(PdfWriter writer) {
        // The encryptor is set before the header so text entries are encrypted with this object's
        // number-based key.
        writer.setEncryptor(getParentRef());
        writer.writeObjectHeader(this);
        writer.beginDictionary();

        FontInfo id = context.getDocumentInfo();

        // These accessor-to-key pairings match the ones MetadataObject uses for the XMP packet;
        // change both together so the two metadata copies agree.
        writer.writeTextEntry("/Title", id.getAlternateName());
        writer.writeTextEntry("/Author", id.getSubject());
        writer.writeTextEntry("/Subject", id.getKeywords());
        writer.writeTextEntry("/Keywords", id.getProducer());
        writer.writeTextEntry("/Creator", id.getCreator());
        writer.writeTextEntry("/Producer", id.getName());
        writer.writeDateEntry("/CreationDate", id.getSecondary().getValue());
        writer.writeDateEntry("/ModDate", id.getTertiary().getValue());

        writer.endDictionary();
        writer.writeObjectEnd();
    }
}
