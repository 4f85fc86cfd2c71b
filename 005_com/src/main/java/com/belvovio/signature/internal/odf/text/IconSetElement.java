/*
 * Models an icon-set element: attributes choosing the icon set and three display flags, plus an
 * ordered list of "cfvo" children read into CfvoElement objects. readAttributes parses the
 * attributes and returns the reader to the element, then readXml gathers cfvo children until the
 * matching end tag, skipping any other child. One NameTable serves both steps: index 0 matches the
 * child name, and indexes 1 to 4 match the attribute names. writeXml omits each attribute that
 * holds its default value, so reading then writing drops explicit defaults, and it emits the cfvo
 * children last.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class IconSetElement extends ElementBase {
    
    /**
     * Icon-set value from IconSetType.parse; defaults to DEFAULT_ICON_SET.
     */
    private int iconSet;
    private boolean showValue;
    private boolean percent;
    private boolean reverse;
    /**
     * cfvo children in document order; created only in initDefaults.
     */
    private GenericList<CfvoElement> cfvos;
    private CfvoElement.AddHandler addCfvoHandler;
    private CfvoElement.SetHandler appendCfvoHandler;
    
    /**
     * Computed once when the class loads, by parsing a fixed icon-set name. It serves both as the
     * default and as the test for leaving iconSet out on write.
     */
    public static final int DEFAULT_ICON_SET = IconSetType.parse("3TrafficLights1");
    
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
                // Only index 0, "cfvo", is handled as a child. An element named like an attribute,
                // such as "reverse", gives index 4 and is skipped by default.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            // CfvoElement reads from the reader's current position; audit stays
                            // false, so read() advances afterwards.
                            CfvoElement cfvo = new CfvoElement(reader);
                            cfvos.addItem(cfvo);
                            break;
                        }
                    
                    default:
                        reader.skip();
                        // reader.skip() has already moved past the element, so audit keeps the
                        // next loop test from calling read() again and missing a node.
                        audit = true;
                        break;
                }
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                break;
        }
    }
    
    private static final NameTable attributeNames = new NameTable(
            "cfvo",
            "iconSet",
            "showValue",
            "percent",
            "reverse"
    );
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean audit = true;
            // There is no case 0 here, so an attribute named "cfvo" falls to default and then to
            // the second lookup, where it again matches nothing and is ignored.
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    iconSet = IconSetType.parse(reader.getValue());
                    break;
                
                case 2:
                    showValue = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 3:
                    percent = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 4:
                    reverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                default:
                    audit = false;
                    break;
            }
            
            // Fallback lookup using the name from resolveQualifiedName, for attributes whose
            // getName() is not in the table.
            if (!audit) {
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 1:
                        iconSet = IconSetType.parse(reader.getValue());
                        break;
                    
                    case 2:
                        showValue = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 3:
                        percent = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 4:
                        reverse = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                }
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement test applies to the
        // element itself.
        reader.moveToElement();
    }
    
    public abstract static class AddCfvoHandler extends Delegate {
        
    }
    
    public abstract static class AppendCfvoHandler extends Delegate {
        
    }
    
    public IconSetElement(XmlReader reader) {
        readFrom(reader);
    }
    
    public IconSetElement() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        // These defaults are the values writeXml leaves out, so a new element writes no
        // attributes: iconSet equal to DEFAULT_ICON_SET, showValue and percent true, reverse
        // false.
        iconSet = IconSetElement.DEFAULT_ICON_SET;
        showValue = true;
        percent = true;
        reverse = false;
        cfvos = new GenericList<>();
    }
    
    @Override
    protected void initDelegates() {
        // Both handlers only override getDelegateId, each returning a fixed identifier string.
        addCfvoHandler = new CfvoElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData.AddCfvoInternal()";
            }
            
        };
        appendCfvoHandler = new CfvoElement.SetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData.AppendCfvoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData)";
            }
            
        };
    }
    
    @Override
    protected void initCustom() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(nsPrefix, tagName, null);
        
        if (iconSet != IconSetElement.DEFAULT_ICON_SET)
            writer.writeAttributeString("iconSet", IconSetType.nameOf(iconSet));
        // Written only when false, so the ternary here always yields "0"; the same holds for
        // percent below. reverse is written only when true and so always as "1".
        if (!showValue)
            writer.writeAttributeString("showValue", showValue ? "1" : "0");
        if (!percent)
            writer.writeAttributeString("percent", percent ? "1" : "0");
        if (reverse)
            writer.writeAttributeString("reverse", reverse ? "1" : "0");
        // Each cfvo is written with the "ssml" prefix whatever nsPrefix was given. The finally
        // block disposes the iterator if it implements IDisposable, even when a write throws.
        Iterator iterator = cfvos.iterator();
        try {
            while (iterator.hasNext()) {
                ((CfvoElement) iterator.next()).writeXml("ssml", writer, "cfvo");
            }
        } finally {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
}
