/*
 * Reads and writes an element that holds nothing but an optional chart:style-name attribute.
 * readAttributes stores the value when present, and readXml skips each child element up to the
 * matching end tag. writeXml writes the attribute back only if it was set, so no child is written
 * back after a read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.xmlutil.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element carrying an optional chart:style-name attribute.
 */
@SuppressWarnings("unused")
public class OdfChartStyle
        extends ShapeElementBase {

    private String styleName;
    /**
     * A one-entry table, where index 0 is the attribute; the child switch in readXml has no case
     * for it, so every child is skipped.
     */
    private final static NameTable attributeNames = new NameTable("chart:style-name");

    @Override
    protected void readXml(XmlReader reader) {
        final String _elemName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // skipped stops the loop from calling read() after skip, which has already advanced the
        // reader to the next node.
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), _elemName)) {
                return;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean loop = true;
            // Matched first by the name as written, then with resolveQualifiedName if that fails;
            // any other attribute, e.g. svg:width, is ignored.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0: {
                    styleName = reader.getValue();
                    break;
                }
                default:
                    loop = false;
                    break;
            }
            if (!loop) {
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 0: {
                        styleName = reader.getValue();
                        break;
                    }
                    case -1:
                        break;
                }
            }
        }
        // Back to the element, so the empty-element test in readXml is made on it and not on the
        // last attribute.
        reader.moveToElement();
    }

    public OdfChartStyle(XmlReader reader) {
        readFrom(reader);
    }

    public OdfChartStyle() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String nspace, XmlWriter xmlWriter, String qname) {
        xmlWriter.writeStartElement(nspace, qname, null);
        // An absent style name leaves a bare element with no attributes.
        if (styleName != null) {
            xmlWriter.writeAttributeString("chart:style-name", styleName);
        }
        xmlWriter.writeEndElement();
    }

    public abstract static class Reader extends Delegate {
    }

    public abstract static class Writer extends Delegate {
    }

}
