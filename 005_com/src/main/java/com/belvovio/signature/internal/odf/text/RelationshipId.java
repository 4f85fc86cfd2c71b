/*
 * Parses and re-emits an element whose only kept value is the prefixed attribute r:id, stored in
 * relationshipId. readXml reads the attributes first. It then stops at a self-closing tag, or
 * skips all children until the matching end element. writeXml always writes the attribute under
 * the literal name "r:id".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.presentation.serialization.util.NameTable;

public class RelationshipId extends ElementBase {
    private String relationshipId;

    @Override
    protected void readXml(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader xmlReader) {
        String local = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // skip() already leaves the reader on the next node, so this flag replaces the read() call
        // for one pass and only checks isEOF.
        boolean needNext = false;
        // Read child nodes until the matching end element (node type 15); elements (node type 1) are skipped
        while ((needNext && !xmlReader.isEOF() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), local))) {
            needNext = false;
            if (1 == xmlReader.getNodeType()) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    default:
 {
                        xmlReader.skip();
                        needNext = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The entry is the prefixed form, so the first lookup in readAttributes only hits when the
     * source document uses the prefix r. With any other prefix, the match depends on the name
     * returned by resolveQualifiedName.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("r:id");

    private void readAttributes(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not stored.
            if ("xmlns".equals(reader.getPrefix())) { }
            else {
                handled = true;
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                    {
                        relationshipId = reader.getValue();
                        break;
                    }
                    default:
                    {
                        handled = false;
                        break;
                    }
                }
                // Reached for every attribute whose getName form is not "r:id"; a name matched by
                // neither lookup is ignored.
                if (!handled) {
                    switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                        case 0:
                        {
                            relationshipId = reader.getValue();
                            break;
                        }
                    }
                }
            }
        }
        // Puts the reader back on the element, which the isEmptyElement test after readAttributes
        // relies on.
        reader.moveToElement();
    }

    public RelationshipId(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        super();
        readFrom(reader);
    }

    public RelationshipId() {
        super();
        resetState();
    }

    @Override
    protected void setDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String variable, com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter writer, String nodeName) {
        writer.writeStartElement(variable, nodeName, null);
        // Written unconditionally; relationshipId is null on an instance that never read an r:id
        // attribute.
        writer.writeAttributeString("r:id", relationshipId);
        writer.writeEndElement();
    }

    public static abstract class RelIdVisitor extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
        public abstract void visit(RelationshipId id);
    }

    public static abstract class RelIdFactory extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
    }
}
