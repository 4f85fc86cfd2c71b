package de.dalrefen.vii.doctype.xades;

import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.xadestoolbox.xml.signature.verification.XMLSigContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * An XML document with an XML signature, with its detached contents given by files or by a
 * resolver.
 */
public class XAdESDocument extends FileDocument {

    public final List<File> contentFiles = new ArrayList<>();
    public XMLSigContentResolver contentResolver;
    public Document dom;

    public XAdESDocument(File signatureFile, File contentFile) {
        super(signatureFile, contentFile);
        if (contentFile != null) {
            contentFiles.add(contentFile);
        }
    }
}
