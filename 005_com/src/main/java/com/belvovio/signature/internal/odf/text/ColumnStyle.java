/*
 * Reads and writes one column element: a relative width, start and end indents, and space before
 * and after, all kept as strings. parseAttributes fills them and readXml skips any children.
 * writeXml writes rel-width always and each of the other four only when it differs from the 0cm
 * set by setDefaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ColumnStyle extends ElementBase {
    private String relWidth;
    private String startIndent;
    private String endIndent;
    private String spaceBefore;
    private String spaceAfter;
    
    @Override
    protected void readXml(XmlReader r) {
        String startName = r.getName();

        parseAttributes(r);

        // A self-closing element has no end tag for the loop to stop at, so reading ends here
        // after the attributes.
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
                // The table holds only attribute names, so every child element falls to default
                // and is skipped.
                switch (attributeNames.indexOf(r.getName())) {
                    default:
                        r.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Matches by local name first, then by resolveQualifiedName when no case takes the attribute.
     * Values are stored exactly as given, with no unit parsing.
     */
    private void parseAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getAttributeName())) {
                continue;
            }

            boolean attributeRead = true;
            switch (attributeNames.indexOf(r.getAttributeLocalName())) {
                case 0:
                    relWidth = r.getAttributeValue();
                    break;
                case 1:
                    startIndent = r.getAttributeValue();
                    break;
                case 2:
                    endIndent = r.getAttributeValue();
                    break;
                case 3:
                    spaceBefore = r.getAttributeValue();
                    break;
                case 4:
                    spaceAfter = r.getAttributeValue();
                    break;
                default:
                    attributeRead = false;
                    break;
            }

            if (!attributeRead) {
                switch (attributeNames.indexOf(resolveQualifiedName(r))) {
                    case 0:
                        relWidth = r.getAttributeValue();
                        break;
                    case 1:
                        startIndent = r.getAttributeValue();
                        break;
                    case 2:
                        endIndent = r.getAttributeValue();
                        break;
                    case 3:
                        spaceBefore = r.getAttributeValue();
                        break;
                    case 4:
                        spaceAfter = r.getAttributeValue();
                        break;
                }
            }
        }

        // Leaves the reader on the element node again so readXml can test isEmptyElement.
        r.moveToContent();
    }

    /**
     * Entry order sets the case numbers; the names mix the style and fo prefixes.
     */
    private static final NameTable attributeNames = new NameTable(
        new String[] {
            "style:rel-width",
            "fo:start-indent",
            "fo:end-indent",
            "fo:space-before",
            "fo:space-after"
        }
    );

    /**
     * ColumnsStyle calls this once for each column child it meets.
     */
    public ColumnStyle(XmlReader r) {
        readFrom(r);
    }

    public ColumnStyle() {
        initialize();
    }

    @Override
    protected void setDefaults() {
        startIndent = "0cm";
        endIndent = "0cm";
        spaceBefore = "0cm";
        spaceAfter = "0cm";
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
        
        // relWidth has no default and is written on every call, whether or not it was read.
        w.writeAttributeString("style:rel-width", relWidth);
        
        // Exact match against 0cm: a zero written as 0in or 0mm differs as a string and is still
        // written.
        if (!"0cm".equals(startIndent)) {
            w.writeAttributeString("fo:start-indent", startIndent);
        }
        
        if (!"0cm".equals(endIndent)) {
            w.writeAttributeString("fo:end-indent", endIndent);
        }
        
        if (!"0cm".equals(spaceBefore)) {
            w.writeAttributeString("fo:space-before", spaceBefore);
        }
        
        if (!"0cm".equals(spaceAfter)) {
            w.writeAttributeString("fo:space-after", spaceAfter);
        }
        
        w.writeEndElement();
    }

    /**
     * Abstract Delegate types that ColumnsStyle subclasses anonymously, each overriding only
     * getDelegateId.
     */
    public static abstract class AppendColumnDelegate extends Delegate {
    }

    public static abstract class AddColumnDelegate extends Delegate {
    }
}
