/*
 * Reads and writes an element whose only data are two attributes: the chart class, stored as an
 * int produced by AxisType.parseAxisType, and an optional style name. Child elements are never
 * kept; readXml skips each one until it reaches the matching end tag. writeXml turns the int back
 * into text with AxisType.formatAxisType and always writes it. When no chart:class was read, the
 * default 0 from initDefaults is what gets formatted.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.xmlutil.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element carrying a chart:class attribute and an optional chart:style-name attribute.
 */
public class OdfChartClass
        extends ShapeElementBase {

    private int chartClass;
    private String styleName;
    /**
     * The same table serves the attribute lookup and the child-element switch; since that switch
     * has only a default branch, no child name is kept.
     */
    private final static NameTable attributeNames = new NameTable("chart:class", "chart:style-name");

    @Override
    protected void readXml(XmlReader reader) {
        final String _elemName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // skip moves past a whole child subtree, and the flag stops the next pass from calling
        // read() over the node it landed on.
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
        // Namespace declarations are passed over; other attributes are matched first by the name
        // as written, and a miss gets a second try using resolveQualifiedName.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean loop = true;

            switch (attributeNames.indexOf(reader.getName())) {
                case 0: {
                    chartClass = AxisType.parseAxisType(reader.getValue());
                    break;
                }
                case 1: {
                    styleName = reader.getValue();
                    break;
                }
                default:
                    loop = false;
                    break;
            }

            if (!loop)
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 0: {
                        chartClass = AxisType.parseAxisType(reader.getValue());
                        break;
                    }
                    case 1: {
                        styleName = reader.getValue();
                        break;
                    }
                    // A name unknown in both forms is ignored and is not written back.
                    case -1:
                        break;
                }
        }
        // Returns from the last attribute to the element, so readXml's isEmptyElement check and
        // end-tag loop start from the element itself.
        reader.moveToElement();
    }

    public OdfChartClass(XmlReader reader) {
        readFrom(reader);
    }

    public OdfChartClass() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // 0 is the value writeXml formats when the source had no chart:class attribute.
        chartClass = 0;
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
        // Written every time, unlike the style name, which is optional.
        xmlWriter.writeAttributeString("chart:class", AxisType.formatAxisType(chartClass));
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
