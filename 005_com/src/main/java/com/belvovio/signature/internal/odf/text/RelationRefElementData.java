/*
 * Reads and writes an empty element that refers to a relationship through r:id and may carry an
 * autoUpdate flag. readAttributes stores the id as text and the flag as a byte, and readXml skips
 * any child nodes. writeXml writes r:id on every call and adds autoUpdate only when the flag was
 * set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.NameTable;

/**
 * Element data with an r:id relationship attribute and an optional autoUpdate flag.
 */
public class RelationRefElementData extends ElementBase {
    /**
     * Null when no id attribute is read.
     */
    private String relationId;

    /**
     * Three states: -1, set by initDefaults, means no autoUpdate attribute was read; otherwise it
     * holds what parseBooleanValue returned.
     */
    private byte autoUpdate;

    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean flag = false;
        // after skip() the reader already stands on the next node
        while ((flag && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // With only a default branch, every child node of type 1 is skipped.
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
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            flag = false;
            // The table entry is the prefixed text r:id and local names carry no prefix, so case 0
            // can only be reached through the second lookup on the name from resolveQualifiedName.
            switch (NAMES.indexOf(reader.getAttributeLocalName())) {
                // r:id 0
                case 0:
                    relationId = reader.getValue();

                    break;
                // autoUpdate 1
                case 1:
                    // The returned byte is stored as is; writeXml later compares it with -1 and 1.
                    autoUpdate = parseBooleanValue(reader.getValue());

                    break;
                default:
                    flag = true;
            }
            if (flag) {
                switch (NAMES.indexOf(resolveQualifiedName(reader))) {
                    // r:id 0
                    case 0:
                        relationId = reader.getValue();

                        break;
                    // autoUpdate 1
                    case 1:
                        autoUpdate = parseBooleanValue(reader.getValue());

                        break;
                }
            }
        }

        // Moves back to the element node, where readXml continues.
        reader.moveToElement();
    }

    public RelationRefElementData(XmlReader reader) {
        load(reader);

    }

    public RelationRefElementData() {
        resetState();

    }

    @Override
    protected void initDefaults() {
        // -1 keeps autoUpdate out of the output until the attribute is read.
        this.autoUpdate = -1;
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
        xmlWriter.writeAttributeString("r:id", relationId);
        // Example: a stored 1 is written as "1", any other value except -1 as "0", and a stored -1
        // writes no attribute at all.
        if (autoUpdate != -1) {
            xmlWriter.writeAttributeString("autoUpdate", autoUpdate == 1 ? "1" : "0");
        }
        xmlWriter.writeEndElement();
    }

    /**
     * r:id at position 0 and autoUpdate at 1, matching the case labels in readAttributes.
     */
    private static final NameTable NAMES = new NameTable("r:id", "autoUpdate");

    /** The delegate base class. */
    public abstract static class RelationRefChildAddDelegate extends Delegate {
    }

    /** The delegate base class. */
    public abstract static class RelationRefChildSetDelegate extends Delegate {
    }
}
