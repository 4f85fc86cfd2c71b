/*
 * Reads and writes a line-numbering element whose attributes are a length, a line count, a
 * distance and a style name. parseAttributes fills the fields and readXml skips any child
 * elements. writeXml writes each attribute only when it differs from the value setDefaults gives
 * it, and writes the style name only when it is set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class LineNumberingStyle extends ElementBase {
    private String length;
    /**
     * Held as a long so the full unsigned 32-bit range fits.
     */
    private long lines;
    private String distance;
    private String styleName;
    
    @Override
    protected void readXml(XmlReader r) {
        String startName = r.getName();

        parseAttributes(r);

        if (r.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element
        for (boolean skipRead = false; skipRead && !r.isStartOfChild() || r.moveNext();) {
            skipRead = false;
            if (r.getNodeType() == 15 
                    && StringUtils.equalsNullSafe(r.getName(), startName)) {
                break;
            }

            if (r.getNodeType() == 1) {
                // No case exists, so each child element is skipped with its subtree.
                switch (attributeNames.indexOf(r.getName())) {
                    default:
                        r.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getAttributeName())) {
                continue;
            }

            boolean attributeRead = true;
            switch (attributeNames.indexOf(r.getAttributeLocalName())) {
                case 0:
                    length = r.getAttributeValue();
                    break;
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long; for example, a -1 bit
                    // pattern becomes 4294967295.
                    lines = XmlConvert.parseUInt32(r.getAttributeValue()) & 0xffffffffL;
                    break;
                case 2:
                    distance = r.getAttributeValue();
                    break;
                case 3:
                    styleName = r.getAttributeValue();
                    break;
                default:
                    attributeRead = false;
                    break;
            }

            // Falls back to resolveQualifiedName when the local name gives no handled case; every
            // table entry carries the style prefix.
            if (!attributeRead) {
                switch (attributeNames.indexOf(resolveQualifiedName(r))) {
                    case 0:
                        length = r.getAttributeValue();
                        break;
                    case 1:
                        lines = XmlConvert.parseUInt32(r.getAttributeValue()) & 0xffffffffL;
                        break;
                    case 2:
                        distance = r.getAttributeValue();
                        break;
                    case 3:
                        styleName = r.getAttributeValue();
                        break;
                }
            }
        }

        r.moveToContent();
    }

    private static final NameTable attributeNames = new NameTable(
        new String[] {
            "style:length",
            "style:lines",
            "style:distance",
            "style:style-name"
        }
    );

    public LineNumberingStyle(XmlReader r) {
        readFrom(r);
    }

    public LineNumberingStyle() {
        initialize();
    }

    @Override
    protected void setDefaults() {
        length = "1";
        lines = 1;
        distance = "0cm";
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String s1, XmlWriter w, String s2) {
        w.writeStartElement(s1, s2, null);
        
        // Exact string match: a length of 1 is omitted, while 1.0 or 2 is written.
        if (!"1".equals(length)) {
            w.writeAttributeString("style:length", length);
        }
        
        if ((lines & 0xffffffffL) != 1) {
            w.writeAttributeString("style:lines", XmlConvert.toXmlString(lines));
        }
        
        // Again an exact match: 0cm is omitted, but 0mm is written.
        if (!"0cm".equals(distance)) {
            w.writeAttributeString("style:distance", distance);
        }
        
        if (styleName != null) {
            w.writeAttributeString("style:style-name", styleName);
        }
        
        w.writeEndElement();
    }
}
