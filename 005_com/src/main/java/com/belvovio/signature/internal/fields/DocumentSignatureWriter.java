/*
 * Signs an ODF package and stores the signature inside it. save lists every part except folder
 * entries and the names held in ignoredParts, strips the leading slash from each name and wraps it
 * in a Reference, then has DateSignatureWriter produce the signature XML. That XML's root element
 * is appended under the root of /META-INF/documentsignatures.xml, so any earlier signatures in
 * that part are kept; the part is created with an empty document-signatures root when the package
 * lacks it.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlDocumentHelper;

final class DocumentSignatureWriter
{
    private OdfPackage container;
    private OrderedMap ignoredParts;
    private String signaturesPath;

    DocumentSignatureWriter(final OdfPackage odfPackage) {
        this.ignoredParts = new OrderedMap();
        this.signaturesPath = "/META-INF/documentsignatures.xml";
        this.container = odfPackage;
        // The map serves only as a set of part names to skip, so the value is null.
        this.ignoredParts.put(this.signaturesPath, null);
    }

    final void save(final DigitalSignature2 signature) throws Exception {
        final ReferenceList referenceList = new ReferenceList(new PackageResourceResolver(this.container));
        final ArrayList<String> uris = new ArrayList<String>();
        for (final PackagePart2 part : (Iterable<PackagePart2>) this.container.getParts()) {
            // Folders and the signatures part itself are not signed.
            if (!this.ignoredParts.contains(part.getName()) && !part.getName().endsWith("/")) {
                Adapters.addToList(uris, (Object)StringHelper.trimStart(part.getName(), '/'));
            }
        }
        for (final String uri : uris) {
            referenceList.add(new Reference(uri));
        }
        final DateSignatureWriter writer = new DateSignatureWriter();
        final ByteSource sr = writer.signPackage(referenceList, signature);
        // Rewinds the signature stream so the XML load below reads it from its first byte.
        sr.setPosition(0L);
        PackagePart2 part2 = this.container.findPart(this.signaturesPath);
        if (part2 == null) {
            part2 = this.container.createPart(null, this.signaturesPath);
            final PageSizeUtil xml = new PageSizeUtil(part2.getContent(), false);
            xml.startDocument("document-signatures");
            xml.writeAttribute("xmlns", "urn:oasis:names:tc:opendocument:xmlns:digitalsignature:1.0");
            xml.endDocument();
            // Rewinds the freshly written skeleton so it can be parsed back at once.
            part2.getContent().setPosition(0L);
        }
        final Document xdoc1 = XmlDocumentHelper.load(part2.getContent(), false);
        final Document xdoc2 = XmlDocumentHelper.load(sr, false);
        xdoc1.getDocumentElement();
        xdoc2.getDocumentElement();
        // importNode copies the element into xdoc1, because a node owned by one DOM document
        // cannot be appended to another.
        final Node node2 = xdoc1.importNode(xdoc2.getDocumentElement(), true);
        xdoc1.getDocumentElement().appendChild(node2);
        // Rewinds so the merged XML is written from the start of the part's content.
        part2.getContent().setPosition(0L);
        XmlDocumentHelper.save(xdoc1.getDocumentElement(), part2.getContent());
        part2.getContent().setPosition(0L);
    }
}
