/*
 * Represents an element whose only content is an r:id relationship attribute. Reading stores that
 * attribute and skips every child element; writing emits an empty element that carries r:id when
 * it was set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.dotnet.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.odf.collections.NameTable;

public class RelationshipRefElement2 extends ShapeElementBase {
	
	// #region Fields

    private String relationId;
	
//#endregion

    // #region Fields

    private static final NameTable relIdKeys = new NameTable(
        // 0:
        "r:id");

//#endregion

    // #region ..ctor

    public RelationshipRefElement2(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public RelationshipRefElement2() {
        this.resetState();
    }

//#endregion

    // #region Methods

    @Override
    protected void readXml(XmlReader xmlReader) {
        final String xmlEvent = xmlReader.getLocalName();

        // The attribute is read before the child loop; readAttributes ends with moveToElement, so
        // the reader is back on the element for the emptiness check.
        this.readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        // set when skip() has already moved the reader to the next node
        boolean skipped = false;
        // node type 15 is an end element, 1 an element
        while ((skipped && !xmlReader.isEOF() || xmlReader.read())
                && (xmlReader.getNodeType() != 15
                || !StringExtensions.equalsNullSafe(xmlReader.getLocalName(), xmlEvent))) {
            skipped = false;
            if (xmlReader.getNodeType() == 1) {
                // relIdKeys holds only an attribute name, so every child element falls to default
                // and is skipped with its subtree; no child content is kept.
                switch (relIdKeys.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {

        if (xmlReader.moveToNextAttribute()) {
            String key;
            do {
                // continue leads to the moveToNextAttribute test, passing over xmlns declarations
                // without ending the scan.
                if ("xmlns".equals(xmlReader.getPrefix()))
                    continue;
                boolean parsed = true;

                // getName gives the qualified name, so an attribute written as r:id matches index
                // 0 directly; other spellings are retried through resolveQualifiedName, and
                // anything else is ignored.
                switch (relIdKeys.indexOf(xmlReader.getName())) {
                    case 0:
                        this.relationId = xmlReader.getValue();
                        break;
                    default:
                        parsed = false;
                        break;
                }

                if (!parsed) {
                    key = resolveQualifiedName(xmlReader);
                    switch (relIdKeys.indexOf(key)) {
                        case 0:
                            this.relationId = xmlReader.getValue();
                            break;
                    }
                }
            }
            while (xmlReader.moveToNextAttribute());
        }

        xmlReader.moveToElement();
    }

    /**
     * initElements and initAttributes set nothing here, so relationId gets no default from them.
     */
    @Override
    protected void initElements() {

    }

    @Override
    protected void initAttributes() {

    }

    @Override
    protected void initDelegates() {

    }

//#endregion

    @Override
    public void writeXml(String namespaceUri, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(namespaceUri, localName, null);
        // When relationId is null, the element is written with no attributes and no content.
        if (this.relationId != null)
            xmlWriter.writeAttributeString("r:id", this.relationId);
        xmlWriter.writeEndElement();
    }
}
