/*
 * Reads and writes one XML element with two cell-range address strings and an orientation code
 * from OrientationMapper, all stored as table:-prefixed attributes. readXml reads the attributes
 * through readAttributes, then skips every child element until its own end tag, because no child
 * name has a case. writeXml writes all three attributes every time and omits none at their
 * defaults. The two nested abstract Delegate subclasses have no members, and LabelRanges creates
 * anonymous subclasses of them for its delegate fields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.presentation.odf.util.NameTable;

public class DataLabelRange extends ElementBase {
    private String labelCellRangeAddress;
    private String dataCellRangeAddress;
    /**
     * Code from OrientationMapper.parse; setDefaults sets it to 0, and writeXml formats it even
     * when it is 0.
     */
    private int orientation;

    @Override
    protected void readXml(XmlReader element) {
        // Captured before reading moves the reader, so the loop below can find this element's own
        // end tag.
        String elementName = element.getLocalName();
        readAttributes(element);
        if (element.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // after a skip the reader already stands on the next node
        while ((skipRead && !element.isEof()) || element.read()) {
            skipRead = false;
            switch (element.getNodeType()) {
                case 1: // element start
                    String id = element.getLocalName();
                    // The switch has only a default branch, so every child element is skipped with
                    // its subtree, and only the attributes carry data.
                    switch (attributeKeys.indexOf(id)) {
                        default:
                            element.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                case 15: // element end
                    if (StringUtils.areEqual(element.getLocalName(), elementName)) {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean found = false;
            // The first lookup uses the name as written; if it fails, the resolveQualifiedName
            // form is tried against the same three keys.
            switch (attributeKeys.indexOf(reader.getName())) {
                case 0:
                    found = true;
                    this.labelCellRangeAddress = reader.getValue();
                    break;
                case 1:
                    found = true;
                    this.dataCellRangeAddress = reader.getValue();
                    break;
                case 2:
                    found = true;
                    this.orientation = OrientationMapper.parse(reader.getValue());
                    break;
            }
            if (!found) {
                String name = resolveQualifiedName(reader);
                switch (attributeKeys.indexOf(name)) {
                    case 0:
                        this.labelCellRangeAddress = reader.getValue();
                        break;
                    case 1:
                        this.dataCellRangeAddress = reader.getValue();
                        break;
                    case 2:
                        this.orientation = OrientationMapper.parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element, so the isEmptyElement check and
        // read() in readXml act on the element.
        reader.moveToElement();
    }

    public DataLabelRange(XmlReader element) {
        readFrom(element);
    }

    public DataLabelRange() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Only orientation gets a default; both address strings stay null until they are read.
        orientation = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    private static final NameTable attributeKeys = new NameTable(
            "table:label-cell-range-address",
            "table:data-cell-range-address",
            "table:orientation"
    );

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Both addresses are passed exactly as stored, without a null check.
        writer.writeAttributeString("table:label-cell-range-address", labelCellRangeAddress);
        writer.writeAttributeString("table:data-cell-range-address", dataCellRangeAddress);
        writer.writeAttributeString("table:orientation", OrientationMapper.format(orientation));
        writer.writeEndElement();
    }

    /**
     * Empty abstract types; LabelRanges gives each an anonymous subclass that returns a fixed
     * identifier string.
     */
    public static abstract class AppendLabelRangeDelegate extends Delegate {
    }

    public static abstract class AddLabelRangeDelegate extends Delegate {
    }

}
