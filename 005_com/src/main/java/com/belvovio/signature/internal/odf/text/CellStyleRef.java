/*
 * Holds an element with two optional attributes, a 32-bit style index and a flag, and reads them
 * from and writes them back to XML. The reading constructor passes the reader to the inherited
 * readFrom. The readXml override takes the attributes through parseAttributes and then skips every
 * child element. initializeDefaults sets the exact values that writeXml treats as absent, so an
 * element holding only defaults is written with no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.engine.core.ms.System.StringUtils;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.office.engine.core.serialization.util.NameTable;

public class CellStyleRef extends XmlElementData {
    /**
     * Attribute lookup table: indexOf gives 0 for dxfId and 1 for cellColor, which are the case
     * labels in parseAttributes. readXml also looks child names up here, but its switch has only a
     * default branch.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("dxfId", "cellColor");
    /**
     * Held in a long so the full unsigned 32-bit range fits. The value with all 32 bits set,
     * 4294967295, is the default and marks the attribute as absent on write.
     */
    private long dxfId;
    private boolean cellColor;

    public CellStyleRef(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading past it into the parent's content.
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node, so only EOF is checked instead of reading
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while (skipped && !reader.isEof() || reader.read())
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName))
                break;
            else {
                skipped = false;
                // Because the switch has no case but default, every child start element is skipped
                // along with its whole subtree.
                if (reader.getNodeType() == 1) switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean matchedInTransitional = true;
            // Namespace declarations are not data, so they are passed over before any name lookup.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // The first lookup uses the name exactly as written, prefix included. Only when it
            // fails is the name retried below through resolveQualifiedName, with the same two
            // conversions.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    // The mask keeps only the low 32 bits, so the stored value always falls in
                    // 0..4294967295. For example, a 32-bit -1 masks to 4294967295, the absent
                    // marker.
                    this.dxfId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 1:
                    this.cellColor = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    matchedInTransitional = false;
                    break;
            }
            if (!matchedInTransitional) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        this.dxfId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 1:
                        this.cellColor = XmlConvert.toBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, which readXml needs
        // before it checks isEmptyElement and reads on.
        reader.moveToElement();
    }

    public CellStyleRef() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // These defaults are the values writeXml compares against, so a fresh instance writes
        // neither attribute.
        this.dxfId = 4294967295L;
        this.cellColor = true;
    }

    @Override
    protected void completeInitialization() {
    }

    @Override
    protected void initializeDelegates() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        // dxfId is left out when it equals the all-ones marker. For example, 5 is written as "5",
        // while 4294967295 produces no attribute.
        if ((this.dxfId & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("dxfId", XmlConvert.formatUInt32(this.dxfId));
        }
        // cellColor defaults to true and is written only when false, so this branch always emits
        // "0".
        if (!this.cellColor) {
            writer.writeAttributeString("cellColor", this.cellColor ? "1" : "0");
        }
        writer.writeEndElement();
    }
}
