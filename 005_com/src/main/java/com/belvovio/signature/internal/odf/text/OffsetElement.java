/*
 * Holds a three-axis offset read from and written to the dx, dy and dz attributes, converting
 * between the points kept in the fields and the EMU numbers in the markup. readXml takes the
 * attributes through readOffsetAttributes, then reads and drops any child content up to the
 * element's own end tag. Each axis starts as NaN from initAttributes, so an axis whose attribute
 * is absent keeps NaN after reading. writeXml always emits all three attributes, multiplying each
 * by 12700 and passing the result through MathUtils.roundToEven and TypeHelper.convert before it
 * is turned into a string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.impl.utils.NameTable;
import com.belvovio.signature.internal.common.api.shared.impl.utils.TypeHelper;
import com.belvovio.signature.internal.common.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;

public class OffsetElement extends ShapeElementBase {
    // Offsets are kept in points; the XML stores them in EMUs (12700 per point).
    private double offsetX;
    private double offsetY;
    private double offsetZ;
    
    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getLocalName();
        this.readOffsetAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // This is set after skip(), so the next pass checks isEof instead of calling read(). skip
        // already leaves the reader on the following node, and a further read() would pass over
        // that node unseen.
        boolean skipped = false;
        // Child elements are skipped until the end tag of this element.
        while ((skipped && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                break;
            }
            skipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // The table only names the three offset attributes, so every child element falls to
            // the default and is skipped with its whole subtree.
            switch (OffsetElement.OFFSET_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                default: {
                    xmlReader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }
    
    private void readOffsetAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // The raw qualified name is looked up first. Names that miss are retried through
            // resolveQualifiedName, and a name matching neither is ignored, so that axis keeps its
            // current value.
            boolean matched = true;
            switch (OffsetElement.OFFSET_ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 0: {
                    // Dividing the EMU count by 12700 gives points. For example, dx="25400" gives
                    // offsetX 2.0, and dx="6350" gives 0.5.
                    this.offsetX = XmlConvert.toDouble(xmlReader.getValue()) / 12700.0;
                    break;
                }
                case 1: {
                    this.offsetY = XmlConvert.toDouble(xmlReader.getValue()) / 12700.0;
                    break;
                }
                case 2: {
                    this.offsetZ = XmlConvert.toDouble(xmlReader.getValue()) / 12700.0;
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                switch (OffsetElement.OFFSET_ATTRIBUTES.indexOf(this.resolveQualifiedName(xmlReader))) {
                    case 0: {
                        this.offsetX = XmlConvert.toDouble(xmlReader.getValue()) / 12700.0;
                        continue;
                    }
                    case 1: {
                        this.offsetY = XmlConvert.toDouble(xmlReader.getValue()) / 12700.0;
                        continue;
                    }
                    case 2: {
                        this.offsetZ = XmlConvert.toDouble(xmlReader.getValue()) / 12700.0;
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // This puts the reader back on the element node after the attributes, which readXml relies
        // on when it then calls isEmptyElement and read.
        xmlReader.moveToElement();
    }
    
    public OffsetElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public OffsetElement() {
        this.resetState();
    }
    
    @Override
    protected void initAttributes() {
        this.offsetX = Double.NaN;
        this.offsetY = Double.NaN;
        this.offsetZ = Double.NaN;
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    protected void initContent() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // This converts points back to EMUs: an offsetX of 1.5 becomes 19050 before rounding.
        // There is no NaN check here, so an axis that was never read or set still goes through the
        // conversion and is written.
        xmlWriter.writeAttributeString("dx", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(this.offsetX * 12700.0), 14)));
        xmlWriter.writeAttributeString("dy", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(this.offsetY * 12700.0), 14)));
        xmlWriter.writeAttributeString("dz", XmlConvert.toXmlString(TypeHelper.convert(MathUtils.roundToEven(this.offsetZ * 12700.0), 14)));
        xmlWriter.writeEndElement();
    }
    
    public final double getOffsetX() {
        return this.offsetX;
    }
    
    public final void setOffsetX(final double offsetX) {
        this.offsetX = offsetX;
    }
    
    public final double getOffsetY() {
        return this.offsetY;
    }
    
    public final void setOffsetY(final double offsetY) {
        this.offsetY = offsetY;
    }
    
    public final double getOffsetZ() {
        return this.offsetZ;
    }
    
    public final void setOffsetZ(final double offsetZ) {
        this.offsetZ = offsetZ;
    }
    
    private static final NameTable OFFSET_ATTRIBUTES;
    
    static {
        OFFSET_ATTRIBUTES = new NameTable(new String[] { "dx", "dy", "dz" });
    }
}
