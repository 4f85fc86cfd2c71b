/*
 * Reads and writes one XML element whose only kept data is its chart:style-name attribute. readXml
 * calls readAttributes first, then steps through and skips every child until the element's end, so
 * nothing below the element is stored. writeXml rebuilds the element under the caller's prefix and
 * local name, adding the attribute only when one was read or set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartStyleNameElement extends ElementBase {
    private static final NameTable ATTRIBUTE_NAMES;

    static {
        // Its single entry sits at index 0, the value readAttributes switches on; no child element
        // name is listed, so every child lands in readXml's default branch.
        ATTRIBUTE_NAMES = new NameTable("chart:style-name");
    }

    private String styleName;

    @Override
    protected void readXml(final XmlReader reader) {
        final String text;
        // Saved before the reader moves, so the loop can recognise the end node bearing this same
        // local name.
        text = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, so read() is not called again.
        boolean skipped = false;
        // The loop stops at a type 15 node named like the start element, or when read() reports no
        // more input; because each child is skipped with its whole subtree, a nested element of
        // the same name cannot end it early.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), text))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (ChartStyleNameElement.ATTRIBUTE_NAMES.lookup(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not data and must not reach the name lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (ChartStyleNameElement.ATTRIBUTE_NAMES.lookup(xmlReader.getName())) {
                case 0: {
                    this.styleName = xmlReader.getValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                // A miss on the raw name gets one more lookup with the name from
                // resolveQualifiedName; an attribute matching neither is ignored.
                switch (ChartStyleNameElement.ATTRIBUTE_NAMES.lookup(this.resolveQualifiedName(xmlReader))) {
                    case 0: {
                        this.styleName = xmlReader.getValue();
                        break;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Puts the reader back on the element node after the attribute walk, so the isEmptyElement
        // check and read() in readXml act on the element itself.
        xmlReader.moveToElement();
    }

    public ChartStyleNameElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public ChartStyleNameElement() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        // Null after the no-argument constructor or after reading an element without the
        // attribute, in which case the output has no attribute.
        if (this.styleName != null) {
            xmlWriter.writeAttributeString("chart:style-name", this.styleName);
        }
        xmlWriter.writeEndElement();
    }

    public abstract static class AddStockGainMarkerDelegate extends Delegate {
    }

    public abstract static class SetStockGainMarkerDelegate extends Delegate {
    }
}
