/*
 * Holds an icon-set choice and an icon index read from an element's attributes, and writes them
 * back as attributes of an empty element. readAttributes fills iconSet and iconId from the
 * attribute list and returns the reader to the element. readXml then skips every child element up
 * to the matching end tag, because the lookup it uses has no case for children. writeXml always
 * writes iconSet but writes iconId only when it differs from the absent marker set in
 * initDefaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class IconFilterElement extends ElementBase {
    
    /**
     * Icon-set value as produced by IconSetType.parse and turned back into text by
     * IconSetType.nameOf.
     */
    private int iconSet;
    /**
     * Unsigned 32-bit value kept in a long, so values above the int range stay positive.
     */
    private long iconId;
    
    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        boolean audit = false;
        // node type 1 is an element start, 15 an element end
        while ((audit && !reader.isEof()) || reader.read()) {
            audit = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default, so every child element is skipped whatever its
                // name, and audit stops the next loop test from reading past the node skip() left
                // the reader on.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    
                    default:
                        reader.skip();
                        audit = true;
                        break;
                }
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                break;
        }
    }
    
    private static final NameTable attributeNames = new NameTable(
            "iconSet",
            "iconId"
    );
    
    private void readAttributes(XmlReader reader) {
        // Each attribute is matched first by reader.getName(); if that finds no entry, the name
        // from resolveQualifiedName is tried against the same table. Attributes unknown under both
        // are ignored.
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix declare namespaces and are not data of this
            // element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean audit = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    iconSet = IconSetType.parse(reader.getValue());
                    break;
                
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long. A parsed "4294967295"
                    // equals the absent marker, so writeXml will leave that attribute out.
                    iconId = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                
                default:
                    audit = false;
                    break;
            }
            
            if (!audit) {
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        iconSet = IconSetType.parse(reader.getValue());
                        break;
                    
                    case 1:
                        iconId = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    
                }
            }
        }
        // Puts the reader back on the element node so that isEmptyElement and read in readXml act
        // on the element, not on its last attribute.
        reader.moveToElement();
    }
    
    public IconFilterElement(XmlReader reader) {
        readFrom(reader);
    }
    
    public IconFilterElement() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        iconSet = 0;
        // unsigned 32-bit maximum marks an absent iconId
        iconId = 4294967295L;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initCustom() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(nsPrefix, tagName, null);
        
        writer.writeAttributeString("iconSet", IconSetType.nameOf(iconSet));
        if ((iconId & 0xffffffffL) != 4294967295L)
            writer.writeAttributeString("iconId", XmlConvert.toString(iconId));
        
        writer.writeEndElement();
    }
    
}
