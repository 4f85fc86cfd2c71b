/*
 * Holds four inset attributes, l, t, r and b, as raw strings with no numeric parsing. readXml
 * reads them through parseAttributes and skips all child elements. writeXml writes all four back
 * onto one element. Each field can also be read or replaced through its getter and setter.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

/**
 * RectInsets
 */
public class RectInsets extends ShapeElementBase {
    public static abstract class RectInsetsHandle extends Delegate {
        
    }
    
    public static abstract class RectInsetsFactory extends Delegate {
        public abstract RectInsets createRectInsets();
    }
    
    /**
     * Kept exactly as the attribute text; for example, l="91440" stores the string 91440, not a
     * number. The same holds for top, right and bottom.
     */
    private String left;
    private String top;
    private String right;
    private String bottom;

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        // Set after reader.skip() has already moved the reader on, so the loop does not call
        // readNode and lose a node.
        boolean skipped = false;
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.readNode())
                && !(reader.getNodeType() == 15
                        && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // No child element is recognised. KEYS holds only attribute names, so even a child
                // named l is skipped.
                switch(KEYS.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Indices 0 to 3 map to left, top, right and bottom; both attribute switches depend on this
     * order.
     */
    private static final NameTable KEYS = new NameTable("l", "t", "r", "b");

    private void parseAttributes(XmlReader reader) {
        boolean found;

        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is passed over; every other attribute goes
            // through the lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;

            found = true;
            // An attribute absent from the input leaves its field unchanged, and a repeated one
            // overwrites the earlier value.
            switch(KEYS.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    left = reader.readAttributeValue();
                    break;
                case 1:
                    top = reader.readAttributeValue();
                    break;
                case 2:
                    right = reader.readAttributeValue();
                    break;
                case 3:
                    bottom = reader.readAttributeValue();
                    break;
                default:
                    found = false;
                    break;
            }

            if (!found) {
                // Fallback lookup using resolveQualifiedName when the local name matched none of
                // the four keys.
                switch(KEYS.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        left = reader.readAttributeValue();
                        break;
                    case 1:
                        top = reader.readAttributeValue();
                        break;
                    case 2:
                        right = reader.readAttributeValue();
                        break;
                    case 3:
                        bottom = reader.readAttributeValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from its last attribute to the element before readXml checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public RectInsets(XmlReader reader){
        readFrom(reader);
    }

    public RectInsets() {
        resetState();
    }
    @Override
    protected void initFields()
    {
    }
    @Override
    protected void initDelegates()
    {
    }
    @Override
    protected void initChildElements()
    {
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
    // All four attributes are written even if never set; each stored value goes straight to
    // writeAttributeString.
    writer.writeAttributeString("l", left);
    writer.writeAttributeString("t", top);
    writer.writeAttributeString("r", right);
    writer.writeAttributeString("b", bottom);
    writer.writeEndElement();
    }
    public final String getLeft()
    {
        return left;
    }
    /**
     * Like the other setters, this stores the text as given, with no format or range check.
     */
    public final void setLeft(String value)
    {
        left = value;
    }
    public final String getTop()
    {
        return top;
    }
    public final void setTop(String value)
    {
        top = value;
    }
    public final String getRight()
    {
        return right;
    }
    public final void setRight(String value)
    {
        right = value;
    }
    public final String getBottom()
    {
        return bottom;
    }
    public final void setBottom(String value)
    {
        bottom = value;
    }
}
