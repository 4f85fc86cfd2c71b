/*
 * Models an element carrying just a chart:style-name attribute; SeriesElementData builds one for
 * each regression-curve child it meets and writes it back under that name. readXml reads the
 * attributes via readAttributes and then skips all child content until the matching end node.
 * writeXml outputs a start tag with the supplied prefix and local name, the attribute when
 * present, and the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class RegressionCurve extends ElementBase {
    private static final NameTable ATTRIBUTE_NAMES;

    static {
        // Index 0 is the attribute; child local names are compared against the same table but
        // nothing is handled for them, so every child is skipped.
        ATTRIBUTE_NAMES = new NameTable("chart:style-name");
    }

    private String styleName;

    @Override
    protected void readXml(final XmlReader reader) {
        final String text;
        // The start element's local name, kept for spotting its end node after the reader has
        // moved on.
        text = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, so read() is not called again.
        boolean skipped = false;
        // Exits on a type 15 node with that local name, or at end of input; since children are
        // skipped subtree by subtree, an inner element of the same name is consumed by skip() and
        // never taken as the end.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), text))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (RegressionCurve.ATTRIBUTE_NAMES.lookup(reader.getLocalName())) {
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
            // xmlns-prefixed attributes are namespace declarations, not values to store.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (RegressionCurve.ATTRIBUTE_NAMES.lookup(xmlReader.getName())) {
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
                // Fallback lookup using resolveQualifiedName when the written name missed; a
                // second miss means the attribute is skipped.
                switch (RegressionCurve.ATTRIBUTE_NAMES.lookup(this.resolveQualifiedName(xmlReader))) {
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
        // Moves back from the attributes onto the element so readXml's emptiness test and next
        // read() start from it.
        xmlReader.moveToElement();
    }

    public RegressionCurve(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public RegressionCurve() {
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
        // An absent attribute stays null and is then left out of the output.
        if (this.styleName != null) {
            xmlWriter.writeAttributeString("chart:style-name", this.styleName);
        }
        xmlWriter.writeEndElement();
    }

    public abstract static class RegressionCurveSetDelegate extends Delegate {
    }

    public abstract static class RegressionCurveAddDelegate extends Delegate {
    }
}
