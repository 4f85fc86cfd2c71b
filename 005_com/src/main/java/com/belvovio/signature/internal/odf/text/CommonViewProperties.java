/*
 * Reads and writes an element with an optional boolean varScale attribute and two required
 * children, scale and origin. readXml sets the attribute first, then builds a Scale or OffsetPoint
 * for each matching child and skips others; writeXml writes them back with the "p" prefix in the
 * order scale, origin. One NameTable serves both the child names (indices 0 and 1) and the
 * attribute name (index 2).
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.collections.NameTable;

public class CommonViewProperties extends ElementBase {
    /**
     * Remembers the opening name so that only the closing node with that name ends the loop; a
     * self-closing element stops after its attributes. A child named varScale gets index 2 and is
     * skipped like any unknown child.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        final String strInitName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isChildReaded;
        // After skipping an unknown child the reader already stands on the next node, so no read is done then.
        for (boolean bFlag2 = false; bFlag2 && !xmlReader.isEof() || xmlReader.read(); bFlag2 = isChildReaded) {
            isChildReaded = false;
            if (xmlReader.getNodeType() == 1) {
                switch (CommonViewProperties.elementNames.indexOf(xmlReader.getName())) {
                    case 0:
                        scale = new Scale(xmlReader);
                        break;
                    case 1:
                        origin = new OffsetPoint(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        isChildReaded = true;
                        break;
                }
            }
            if (xmlReader.getNodeType() == 15 && StringUtils.equals(xmlReader.getName(), strInitName)) {
                break;
            }
        }
    }

    /**
     * Only varScale is recognised, first by local name and then by the name resolveQualifiedName
     * gives; xmlns attributes are skipped. Its value goes through XmlConvert.toBoolean, and the
     * final moveToElement puts the reader back on the element for readXml.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean isAttributeReaded = true;
            switch (CommonViewProperties.elementNames.indexOf(xmlReader.getLocalName())) {
                case 2:
                    varScale = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    isAttributeReaded = false;
                    break;
            }
            if (!isAttributeReaded) {
                switch (CommonViewProperties.elementNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                    case 2:
                        varScale = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    public CommonViewProperties(final XmlReader xmlReader) {
        this.load(xmlReader);
    }

    public CommonViewProperties() {
        this.resetState();
    }

    /**
     * False is the default, and writeXml leaves the attribute out for it.
     */
    @Override
    protected void initAttributeDefaults() {
        varScale = false;
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Both children are created because writeXml writes them without a null check.
     */
    @Override
    protected void initRequiredElements() {
        scale = new Scale();
        origin = new OffsetPoint();
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        // Only true is written, so the attribute always comes out as "1"; a false value is left
        // implicit.
        if (varScale) {
            xmlWriter.writeAttributeString("varScale", varScale ? "1" : "0");
        }
        scale.writeXml("p", xmlWriter, "scale");
        origin.writeXml("p", xmlWriter, "origin");
        xmlWriter.writeEndElement();
    }

    private static final NameTable elementNames;
    public final boolean isVarScale() {
        return varScale;
    }

    public final void setVarScale(final boolean varScale) {
        this.varScale = varScale;
    }

    private boolean varScale;
    public final Scale getScale() {
        return scale;
    }

    private Scale scale;
    public final OffsetPoint getOrigin() {
        return origin;
    }

    private OffsetPoint origin;

    static {
        elementNames = new NameTable("scale", "origin", "varScale");
    }
}
