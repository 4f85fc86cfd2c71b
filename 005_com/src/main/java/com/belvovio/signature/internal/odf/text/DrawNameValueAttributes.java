/*
 * Reads and writes one element whose only state is two strings from the draw:name and draw:value
 * attributes. Loading runs readElement, which hands the start tag to readAttributes to fill both
 * fields and then passes over any child content without storing it. writeXml rebuilds the element
 * from those fields under the prefix and name the caller supplies.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.formats.shared.odf.collections.NameTable;
import com.belvovio.signature.internal.core.formats.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.formats.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.shared.ms.System.Xml.XmlWriter;

/**
 * Element with a required draw:name and an optional draw:value attribute.
 */
public class DrawNameValueAttributes extends ElementBase {
    // ─── Drawing Attributes ──────────────────────────────────────────────
    private String name; // required draw:name
    private String value; // optional draw:value

    /**
     * Positions matter: index 0 selects the name field and index 1 the value field in both
     * attribute switches.
     */
    private static final NameTable nameValueIndex = new NameTable(
            "draw:name", "draw:value"
    );

    public abstract static class NameValueItemBase extends Delegate {
    }

    public abstract static class NameValueItemAlt extends Delegate {
    }

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        int index = 0;
        readAttributes(reader);
        // An empty element has no end tag to search for, so the child loop is not entered.
        if (reader.isEmptyElement()) return;

        // node type 1 is an element, 15 an end element; every child element is skipped
        while ((index != 0 && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            // The flag is raised after skip(), which already leaves the reader on the following
            // node; while it is set the loop condition does not call read(), so that node is not
            // passed over.
            index = 0;
            if (reader.getNodeType() != 1) continue;
            switch (nameValueIndex.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    index = 1;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not element attributes and are kept out of the lookup.
            if ("xmlns".equals(reader.getPrefix())) continue;
            int handled = 1;
            switch (nameValueIndex.indexOf(reader.getName())) {
                case 0: // draw:name
                    name = reader.getValue();
                    break;
                case 1: // draw:value
                    value = reader.getValue();
                    break;
                default:
                    handled = 0;
                    break;
            }
            if (handled != 0) continue;

            // A name not found as written is looked up a second time through resolveQualifiedName;
            // if that also fails the attribute is dropped, and a repeated attribute keeps its last
            // value.
            switch (nameValueIndex.indexOf(resolveQualifiedName(reader))) {
                case 0: // draw:name
                    name = reader.getValue();
                    break;
                case 1: // draw:value
                    value = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Moving back to the element node is needed before readElement asks isEmptyElement and
        // starts reading children.
        reader.moveToElement();
    }

    public DrawNameValueAttributes(XmlReader reader) { load(reader); }
    public DrawNameValueAttributes() { resetState(); }

    @Override
    protected void initAttributeDefaults() {
    }

    @Override
    protected void initChildDefaults() {
    }

    @Override
    protected void initContentDefaults() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The parameter name hides the field, so this.name is needed here; draw:name is written
        // unconditionally, while draw:value is left out when null.
        writer.writeAttributeString("draw:name", this.name);
        if (value != null) writer.writeAttributeString("draw:value", value);
        writer.writeEndElement();
    }
}
