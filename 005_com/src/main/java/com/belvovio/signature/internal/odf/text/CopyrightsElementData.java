/*
 * Reads and writes one element whose data is two attributes, entityType and entityId, and which
 * has no child content of its own. readXml first lets readAttributes fill both fields, then walks
 * past any child nodes until the element's end node. writeXml emits a start element, the two
 * attributes and the end element. entityType is kept as an int, converted from attribute text and
 * back by GeoAddressLevel.parseName and formatName.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.NameTable;

/**
 * Holds a geographic entity type and entity id.
 */
public class CopyrightsElementData extends ElementBase {
    /**
     * Set to 0 by initDefaults, and keeps that value when the attribute is absent; what each
     * number means comes from GeoAddressLevel.
     */
    private int entityType;

    /**
     * Stays null if no entityId attribute is read.
     */
    private String entityId;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop below can recognise the end node that carries this same element's
        // name.
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no end node to stop the loop, so reading ends right after the
        // attributes.
        if (reader.isEmptyElement()) return;

        boolean flag = false;
        // after skip() the reader already stands on the next node
        while ((flag && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            // The switch has only a default branch, so every child node of type 1 is skipped,
            // whatever its name, and flag tells the loop test not to read again.
            if (reader.getNodeType() == 1) {
                switch (NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        flag = true;
                }

            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean flag = false;
        // Namespace declarations with the xmlns prefix are passed over, so they never reach the
        // name lookup.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            flag = false;
            // The first lookup uses the local name, and the case numbers are the positions of the
            // names in NAMES. When it fails, flag sends the same attribute to a second lookup on
            // the name from resolveQualifiedName, and both branches assign the same fields.
            switch (NAMES.indexOf(reader.getAttributeLocalName())) {
                // entityType 0
                case 0:
                    entityType = GeoAddressLevel.parseName(reader.getValue());

                    break;
                // entityId 1
                case 1:
                    entityId = reader.getValue();

                    break;
                default:
                    flag = true;
            }
            if (flag) {
                switch (NAMES.indexOf(resolveQualifiedName(reader))) {
                    // entityType 0
                    case 0:
                        entityType = GeoAddressLevel.parseName(reader.getValue());

                        break;
                    // entityId 1
                    case 1:
                        entityId = reader.getValue();

                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which the
        // empty-element test and read loop in readXml start from.
        reader.moveToElement();
    }

    public CopyrightsElementData(XmlReader reader) {
        load(reader);

    }

    public CopyrightsElementData() {
        resetState();

    }

    @Override
    protected void initDefaults() {
        entityType = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String pr_XmlSerializerNamespacePrefix, XmlWriter xmlWriter,
            String pr_XmlSerializerElementName) {
        xmlWriter.writeStartElement(pr_XmlSerializerNamespacePrefix, pr_XmlSerializerElementName, null);
        // formatName turns the stored number into attribute text; both attributes are written on
        // every call, whether or not they were read.
        xmlWriter.writeAttributeString("entityType", GeoAddressLevel.formatName(entityType));
        xmlWriter.writeAttributeString("entityId", entityId);
        xmlWriter.writeEndElement();
    }

    /**
     * Attribute name table; the position of each name is the case number used in readAttributes.
     */
    private static final NameTable NAMES = new NameTable("entityType", "entityId");

    /** The delegate base class. */
    public abstract static class CopyrightsChildAddDelegate extends Delegate {
    }

    /** The delegate base class. */
    public abstract static class CopyrightsChildSetDelegate extends Delegate {
    }
}
