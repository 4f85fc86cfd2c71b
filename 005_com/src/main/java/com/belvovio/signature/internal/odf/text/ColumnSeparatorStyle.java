/*
 * Reads and writes a column separator element that carries only attributes. parseAttributes maps
 * five names to fields, turning style and vertical alignment into integer codes, and readXml skips
 * any child element. writeXml emits them again, leaving out style, height and color when they
 * match the values from setDefaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ColumnSeparatorStyle extends ElementBase {
    private int style;
    private String width;
    private String height;
    private int verticalAlign;
    private String color;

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
                // No case matches, so every child element is skipped with its subtree; the table
                // names only attributes.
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
     * Each attribute is matched by local name first and, when no case handles it, by
     * resolveQualifiedName; every table entry carries the style prefix.
     */
    private void parseAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getAttributeName())) {
                continue;
            }

            boolean attributeRead = true;
            switch (attributeNames.indexOf(r.getAttributeLocalName())) {
                case 0:
                    style = BorderStyle2.parseValue(r.getAttributeValue());
                    break;
                case 1:
                    width = r.getAttributeValue();
                    break;
                case 2:
                    height = r.getAttributeValue();
                    break;
                case 3:
                    verticalAlign = VerticalAlignment3.parseValue(r.getAttributeValue());
                    break;
                case 4:
                    color = r.getAttributeValue();
                    break;
                default:
                    attributeRead = false;
                    break;
            }

            if (!attributeRead) {
                switch (attributeNames.indexOf(resolveQualifiedName(r))) {
                    case 0:
                        style = BorderStyle2.parseValue(r.getAttributeValue());
                        break;
                    case 1:
                        width = r.getAttributeValue();
                        break;
                    case 2:
                        height = r.getAttributeValue();
                        break;
                    case 3:
                        verticalAlign = VerticalAlignment3.parseValue(r.getAttributeValue());
                        break;
                    case 4:
                        color = r.getAttributeValue();
                        break;
                }
            }
        }

        r.moveToContent();
    }

    /**
     * The index order sets the case numbers in both switches of parseAttributes.
     */
    private static final NameTable attributeNames = new NameTable(
        new String[] {
            "style:style",
            "style:width",
            "style:height",
            "style:vertical-align",
            "style:color"
        }
    );

    public ColumnSeparatorStyle(XmlReader r) {
        readFrom(r);
    }

    public ColumnSeparatorStyle() {
        initialize();
    }

    @Override
    protected void setDefaults() {
        // width gets no default here, and writeXml still emits it on every call.
        style = defaultStyle;
        height = "100%";
        verticalAlign = 0;
        color = "#000000";
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }
    
    /**
     * Code of the solid keyword; writeXml omits style:style when the parsed code equals it.
     */
    public static final int defaultStyle = BorderStyle2.parseValue("solid");

    @Override
    public void writeXml(String s1, XmlWriter w, String s2) {
        w.writeStartElement(s1, s2, null);
        
        if (style != defaultStyle) {
            w.writeAttributeString("style:style", BorderStyle2.toXmlName(style));
        }
        
        w.writeAttributeString("style:width", width);
        
        // The test is an exact string match, so 100% is left out, but an equal value spelled
        // another way, such as 100.0%, is still written.
        if (!"100%".equals(height)) {
            w.writeAttributeString("style:height", height);
        }
        
        // Written every time, including for the code 0 that setDefaults assigns.
        w.writeAttributeString("style:vertical-align", VerticalAlignment3.toXmlName(verticalAlign));
        
        // Also an exact match: #000000 is omitted, while #FF0000, or black written in another
        // form, is written.
        if (!"#000000".equals(color)) {
            w.writeAttributeString("style:color", color);
        }
        
        w.writeEndElement();
    }

    /**
     * Abstract Delegate types that ColumnsStyle subclasses anonymously, each supplying only
     * getDelegateId.
     */
    public static abstract class SetColumnSepDelegate extends Delegate {
    }

    public static abstract class AddColumnSepDelegate extends Delegate {
    }
}
