/*
 * Holds one guide's orientation code and its position in points, read from the "orient" and "pos"
 * attributes of an XML element and written back to one. readXml handles the attributes through
 * readAttributes, then walks any child content only to skip it, since no child name has a case.
 * initDefaults sets the values that writeXml treats as defaults and leaves out, so a default guide
 * writes an element with no attributes. The position is kept in points and converted from and to
 * the stored integer unit on each read and write.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class GuideElement extends ElementBase
{
    /**
     * Byte code produced by TextOrientation2.parseOrientation; writeXml compares it with
     * verticalOrient to decide whether "orient" is written.
     */
    private byte orientation;
    private double position;
    /**
     * Code for "vert", set in the static block; it serves as the default orientation.
     */
    public static final byte verticalOrient;
    /**
     * Holds the attribute names "orient" (index 0) and "pos" (index 1); readXml also looks child
     * element names up here, but no index has a case there.
     */
    private static final NameTable elementNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
        	return;
        }
        boolean flag = false;
        // When flag is set, the previous skip already left the reader on the next node, so read is
        // not called again unless the end of input was reached; the loop stops at a node of type
        // 15 whose name equals the starting element's name.
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (GuideElement.elementNames.indexOf(reader.getName())) {
                default: {
                    reader.skip();
                    flag = true;
                    break;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        // Each attribute is first looked up by its local name and, only if that misses, by the
        // name resolveQualifiedName gives.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean flag = true;
            switch (GuideElement.elementNames.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    this.orientation = TextOrientation2.parseOrientation(reader.readAttributeValue());
                    break;
                }
                case 1: {
                    // The position is stored in EMUs, 12700 per point
                    this.position = Long.parseLong(reader.readAttributeValue().trim()) / 12700.0;
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                continue;
            }
            switch (GuideElement.elementNames.indexOf(this.resolveQualifiedName(reader))) {
                case 0: {
                    this.orientation = TextOrientation2.parseOrientation(reader.readAttributeValue());
                    break;
                }
                case 1: {
                    // Same conversion as in the first switch: "25400" becomes 2.0 points;
                    // surrounding spaces are trimmed, but a non-integer value makes Long.parseLong
                    // throw NumberFormatException.
                    this.position = Long.parseLong(reader.readAttributeValue().trim()) / 12700.0;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Returns the reader from the attribute list to the element, so the isEmptyElement check
        // in readXml sees the element itself.
        reader.moveToElement();
    }
    
    public GuideElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public GuideElement() {
        super();
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.orientation = GuideElement.verticalOrient;
        this.position = 0.0;
    }

    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initChildren() {
    }
    
    @Override
    public void writeXml(final String s, final XmlWriter writer, final String s2) {
        writer.writeStartElement(s, s2, null);
        if (this.orientation != GuideElement.verticalOrient) {
            writer.writeAttributeString("orient", TextOrientation2.formatOrientation(this.orientation));
        }
        if (this.position != 0.0) {
            // Converts back from points: 2.5 points gives 31750.0, which roundToEven receives
            // before formatNumber, with the argument 14, and XmlConvert turn it into the attribute
            // text.
            writer.writeAttributeString("pos", XmlConvert.convertToXmlString(TypeHelper.formatNumber(MathUtils.roundToEven(this.position * 12700.0), 14)));
        }
        writer.writeEndElement();
    }
    
    static {
        verticalOrient = TextOrientation2.parseOrientation("vert");
        elementNames = new NameTable("orient", "pos");
    }
    
    /**
     * Empty delegate types; GuideList holds one of each and gives each only an identifying string.
     */
    public abstract static class GuideAppendDelegate extends Delegate
    {
    }
    public abstract static class GuideAddDelegate extends Delegate
    {
    }
}
