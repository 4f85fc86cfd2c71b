/*
 * Holds one table part reference: a single relationship id carried in the r:id attribute. readXml
 * pulls the id from the attributes and then skips every child element, because no case handles
 * child elements. writeXml emits an element with that one attribute and no content. TableParts
 * builds these either from XML or empty through its creator delegate.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;

public class TablePart extends ElementBase {
    public abstract static class TablePartCreator extends Delegate {
        /**
         * TableParts implements this so that a part made through the delegate is already in its
         * list when returned.
         */
        public abstract TablePart createTablePart();
    }

    public abstract static class TablePartAppender extends Delegate {
    }

    /**
     * No default is set in initDefaults, so this stays null until the r:id attribute or
     * setRelationshipId sets it.
     */
    private String relationshipId;
    /**
     * Index 0 is the qualified name r:id, so a direct match on reader.getName() needs that exact
     * prefix. Any other spelling depends on the resolveQualifiedName fallback.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("r:id");

    @Override
    protected void readXml(XmlReader reader) {
        String rootNodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return ;
        boolean isFinished = false;
        // Node type 1 is an element, 15 an end element; a skip already moves to the next node
        while ((isFinished && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), rootNodeName))) {
            isFinished = false;
            if (reader.getNodeType() == 1) {
                // There is no case for any element name, so every child goes to default and is
                // skipped along with its content.
                switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName())) {
                default:
                    reader.skip();
                    isFinished = true;
                    break;

                }
            } 

        }

    }

    private void readAttributes(XmlReader reader) {
        // Skips namespace declarations. Every other attribute is matched first by its raw name
        // and, when that fails, by the name from resolveQualifiedName.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean anyAttributeRead = true;
            switch (ATTRIBUTE_NAMES.getIndex(reader.getName())) {
            case 0:
                this.relationshipId = reader.getValue();
                break;

            default:
                anyAttributeRead = false;
                break;
            }
            if (!(anyAttributeRead)) {
                switch (ATTRIBUTE_NAMES.getIndex(resolveQualifiedName(reader))) {
                case 0:
                    this.relationshipId = reader.getValue();
                    break;

                }
            }

        }

        // Returns the reader from the last attribute to the element, which the isEmptyElement
        // check in readXml relies on.
        reader.moveToElement();
    }


    public TablePart(XmlReader reader) {
        readFrom(reader);
    }

    public TablePart() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }


    @Override
    protected void initDelegates() {
    }


    @Override
    protected void onInitialized() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // r:id is written on every call, with no check on relationshipId.
        writer.writeAttributeString("r:id", this.relationshipId);
        writer.writeEndElement();
    }

    public final String getRelationshipId() {
        return this.relationshipId;
    }

    public final void setRelationshipId(String value) {
        this.relationshipId = value;
    }
}
