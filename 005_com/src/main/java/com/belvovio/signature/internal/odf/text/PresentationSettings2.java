/*
 * Holds the presentation:name and presentation:pages attributes of an element, both read and
 * written as plain strings. readXml takes the attributes and then skips every inner element, so no
 * child content is kept, and writeXml emits only the two attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PresentationSettings2 extends ElementBase {

    /**
     * Both fields stay null until read from XML; setDefaults gives them no value.
     */
    private String name;
    private String pages;

    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
        "presentation:name",
        "presentation:pages");

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop stops only at this element's own end node.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        while ((skipReading && !reader.isEof()) || reader.read()) {
            skipReading = false;
            // No inner element name is recognised, so every inner element takes the default branch
            // and is skipped; text and other node types are ignored.
            if (reader.getNodeType() == 1) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        // Skip content of unknown inner elements.
                        reader.skip();

                        // The next iteration of this loop will be without read() call
                        // (because skip() already moves to the next node).
                        skipReading = true;
                }
            } else if (reader.getNodeType() == 15) {
                // End of the element. We couldn't reach this point in the case of empty element.
                if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                    // This break sits outside any switch, so it leaves the while loop and ends
                    // reading.
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean resolved = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: {
                    name = reader.getValue();
                    break;
                }
                case 1: {
                    pages = reader.getValue();
                    break;
                }
                default: {
                    resolved = false;
                    break;
                }
            }
            // Only when the raw name matched neither attribute is the name from
            // resolveQualifiedName tried.
            if (!resolved) {
                String qualifiedName = resolveQualifiedName(reader);
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName)) {
                    case 0: {
                        name = reader.getValue();
                        break;
                    }
                    case 1: {
                        pages = reader.getValue();
                        break;
                    }
                }
            }
        }

        // Back on the element node, the isEmptyElement check in readXml refers to the element and
        // not to its last attribute.
        reader.moveToElement();
    }

    public PresentationSettings2(XmlReader reader) {
        readFrom(reader);
    }

    public PresentationSettings2() {
        resetState();
    }

    @Override
    protected void setDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    /// <inheritdoc />
    @Override
    public void writeXml(String prefix, final XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Both attributes are written unconditionally, even when a field is null.
        writer.writeAttributeString("presentation:name", this.name);
        writer.writeAttributeString("presentation:pages", this.pages);

        writer.writeEndElement();
    }

    public static abstract class ChildWriter extends Delegate {
    }

    public static abstract class ChildHandler extends Delegate {
    }
}
