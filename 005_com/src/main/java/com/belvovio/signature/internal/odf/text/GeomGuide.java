/*
 * Holds one guide element made of two string attributes, name and fmla, kept exactly as read, with
 * no parsing of the formula text. readXml collects the attributes through parseAttributes and then
 * skips every child element, since default is the only case in its switch. writeXml writes both
 * attributes back onto a single element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

/**
 * Guide
 */
public class GeomGuide extends ShapeElementBase {
    /**
     * Delegate type with no abstract method; GeomGuideList builds one that overrides only
     * getDelegateId.
     */
    public static abstract class GeomGuideHandle extends Delegate {
        
    }
    
    /**
     * Delegate type whose createGeomGuide returns a guide; GeomGuideList builds one that creates
     * the guide and adds it to its list.
     */
    public static abstract class GeomGuideFactory extends Delegate {
        public abstract GeomGuide createGeomGuide();
    }
    
    private String name;
    private String fmla;

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        // Set after reader.skip() so the loop condition does not call readNode again and lose the
        // node that skip already moved to.
        boolean skipped = false;
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.readNode())
                && !(reader.getNodeType() == 15
                        && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // No child element is recognised. KEYS holds only attribute names, and even a
                // child named name or fmla reaches default and is skipped.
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
     * Index 0 is name and index 1 is fmla; both attribute switches depend on this order.
     */
    private static final NameTable KEYS = new NameTable("name", "fmla");

    private void parseAttributes(XmlReader reader) {
        boolean found;

        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is excluded here.
            if ("xmlns".equals(reader.getAttributeName())) continue;

            found = true;
            // A repeated attribute overwrites the earlier value, and an absent one leaves its
            // field unchanged.
            switch(KEYS.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    name = reader.readAttributeValue();
                    break;
                case 1:
                    fmla = reader.readAttributeValue();
                    break;
                default:
                    found = false;
                    break;
            }

            if (!found) {
                // Fallback lookup using resolveQualifiedName when the local name matched neither
                // key.
                switch(KEYS.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        name = reader.readAttributeValue();
                        break;
                    case 1:
                        fmla = reader.readAttributeValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves back from the attribute to the element, so readXml's isEmptyElement check applies
        // to the element.
        reader.moveToElement();
    }

    public GeomGuide(XmlReader reader){
        readFrom(reader);
    }

    public GeomGuide() {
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
    // Both attributes are written even if they were never set; each stored value goes straight to
    // writeAttributeString.
    writer.writeAttributeString("name", name);
    writer.writeAttributeString("fmla", fmla);
    writer.writeEndElement();
    }
    public final String getName()
    {
        return name;
    }
    public final void setName(String value)
    {
        name = value;
    }
    public final String getFmla()
    {
        return fmla;
    }
    public final void setFmla(String value)
    {
        fmla = value;
    }
}
