/*
 * Holds background properties: a shadeToTitle flag, at most one fill out of six kinds, at most one
 * effect out of two kinds, and an optional extension list. Parsing reads the flag attribute, then
 * walks the child elements until the matching end tag, builds an object for each recognised name
 * and skips the rest. An instance built empty is filled through delegates. Their add methods throw
 * rather than add a second fill, effect or extension list, while the extension setter replaces the
 * list. writeXml writes the flag only when true, then the fill, the effect and the extension list
 * in that fixed order. Fills and effects get the "a" prefix and the extension list gets "p".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.api.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * p:bgPr (Background Properties)
 */
public class BackgroundProperties extends ShapeElementBase
{
    /**
     * Defaults to false in initAttributes and is written only when true.
     */
    private boolean shadeToTitle;
    /**
     * The name is one of "noFill", "solidFill", "gradFill", "blipFill", "pattFill" or "grpFill",
     * and it selects the cast used by writeXml; null means no fill.
     */
    private NamedChoice fillElement;
    /**
     * The name is "effectLst" or "effectDag"; null means no effect.
     */
    private NamedChoice effectElement;
    private ExtensionList extLst;

    /**
     * These delegates are created in initDelegates, and each forwards to one of the private add or
     * set methods below.
     */
    private NamedChoice.CreatorDelegate fillAdder;
    private NamedChoice.CreatorDelegate effectAdder;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so that the loop below ends only on this element's own end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag to look for.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Node type 15 is an end element, 1 is an element; after skip() the reader already stands on the next node.
        boolean skipped = false;
        // Calls read() only when the previous step did not skip, because skip() already advances
        // to the next node; isEof guards against a skip that reached the end of input.
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;

            // The name is looked up exactly as getName returns it, with no prefix removed, so only
            // names equal to a NAMES entry reach the cases.
            switch (NAMES.indexOf(reader.getName()))
            {
                case 0:
                    {
                        // Each fill case replaces any fill read earlier, so when several fill
                        // children appear the last one wins; "noFill" is held as an EmptyEffect.
                        fillElement = new NamedChoice("noFill", new EmptyEffect(reader));
                        break;
                    }
                case 1:
                    {
                        fillElement = new NamedChoice("solidFill", new SolidColorFillProperties(reader));
                        break;
                    }
                case 2:
                    {
                        fillElement = new NamedChoice("gradFill", new GradientFillProperties(reader));
                        break;
                    }
                case 3:
                    {
                        fillElement = new NamedChoice("blipFill", new BlipFillProperties(reader));
                        break;
                    }
                case 4:
                    {
                        fillElement = new NamedChoice("pattFill", new PatternFill2(reader));
                        break;
                    }
                case 5:
                    {
                        fillElement = new NamedChoice("grpFill", new GroupFillProperties(reader));
                        break;
                    }
                case 6:
                    {
                        // The two effect kinds share one field, so a later effectLst or effectDag
                        // replaces an earlier one.
                        effectElement = new NamedChoice("effectLst", new EffectList(reader));
                        break;
                    }
                case 7:
                    {
                        effectElement = new NamedChoice("effectDag", new EffectContainer(reader));
                        break;
                    }
                case 8:
                    {
                        // A second extLst child while reading replaces the first; the single-list
                        // check exists only in addExtLst.
                        extLst = new ExtensionList(reader);
                        break;
                    }
                default:
                    {
                        // Unknown children, including "shadeToTitle" used as an element name, are
                        // skipped with their subtree.
                        reader.skip();
                        skipped = true;
                        break;
                    }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
        	// An attribute named exactly "xmlns" is ignored; other attributes go through the name
        	// lookups.
        	if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean handled = true;
            // Index 9, "shadeToTitle", is the only attribute stored; all other attributes are left
            // unread.
            switch (NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 9:
                    {
                        shadeToTitle = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    }
                default:
                    {
                        handled = false;
                        break;
                    }
            }

            if (handled)
                continue;
            // Fallback lookup with the name from the inherited resolveQualifiedName when the local
            // name did not match.
            switch (NAMES.indexOf(resolveQualifiedName(reader)))
            {
                case 9:
                    {
                        shadeToTitle = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                    }
            }
        }

        // Returns the reader to the element node so the following isEmptyElement check applies to
        // the element, not to an attribute.
        reader.moveToElement();
    }

    public BackgroundProperties(XmlReader reader)
    {
        readFrom(reader);
    }

    public BackgroundProperties()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
        shadeToTitle = false;
    }

    @Override
    protected void initDelegates()
    {
        // Lets an outside builder create the fill by element name; any exception from addFill
        // passes through to the caller.
        fillAdder = new NamedChoice.CreatorDelegate() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddFillPropertiesInternal(System.String)"; }
                
                @Override
                public NamedChoice createPosition(String elementName) 
                {
                	return addFill(elementName);
                }
            };
        // Same pattern for the effect, forwarding to addEffect.
        effectAdder = new NamedChoice.CreatorDelegate() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddEffectPropertiesInternal(System.String)"; }
                
                @Override
                public NamedChoice createPosition(String elementName) 
                {
                	return addEffect(elementName);
                }
            };
        // Creates the single extension list through addExtLst.
        extLstAdder = new ExtensionListBase.Creator() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddExtLstInternal()"; }
                
                @Override
                public ExtensionListBase create() 
                {
                	return addExtLst();
                }
            };
        // Unlike the adder, this replaces the current list unconditionally through setExtLst.
        extLstSetter = new ExtensionListBase.Setter() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }
                
                @Override
                public void apply(ExtensionListBase value) 
                {
                    setExtLst(value);
                }
            };
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
    	writer.writeStartElement(prefix, localName, null);
        // Only a true flag is written, as "1"; false is left out and falls back to the default.
        if (shadeToTitle)
            writer.writeAttributeString("shadeToTitle", shadeToTitle ? "1" : "0");
        
        if (fillElement != null)
        {
            // Cases 0 to 5 pair each fill name with the type stored under it; a name outside that
            // range writes nothing.
            switch (NAMES.indexOf(fillElement.getName()))
            {
                case 0:
                    {
                        ((EmptyEffect) fillElement.getValue()).writeXml("a", writer, fillElement.getName());
                        break;
                    }
                case 1:
                    {
                        ((SolidColorFillProperties) fillElement.getValue()).writeXml("a", writer, fillElement.getName());
                        break;
                    }
                case 2:
                    {
                        ((GradientFillProperties) fillElement.getValue()).writeXml("a", writer, fillElement.getName());
                        break;
                    }
                case 3:
                    {
                        ((BlipFillProperties) fillElement.getValue()).writeXml("a", writer, fillElement.getName());
                        break;
                    }
                case 4:
                    {
                        ((PatternFill2) fillElement.getValue()).writeXml("a", writer, fillElement.getName());
                        break;
                    }
                case 5:
                    {
                        ((GroupFillProperties) fillElement.getValue()).writeXml("a", writer, fillElement.getName());
                        break;
                    }
            }
        }
        
        if (effectElement != null)
        {
            // Effect names map to 6 and 7; the element is written after the fill, so output order
            // does not depend on the order in which parts were added.
            switch (NAMES.indexOf(effectElement.getName()))
            {
                case 6:
                    {
                        ((EffectList) effectElement.getValue()).writeXml("a", writer, effectElement.getName());
                        break;
                    }
                case 7:
                    {
                        ((EffectContainer) effectElement.getValue()).writeXml("a", writer, effectElement.getName());
                        break;
                    }
            }
        }
        
        // Written last, with the "p" prefix and the fixed local name "extLst".
        if (extLst != null)
            extLst.writeXml("p", writer, "extLst");
        writer.writeEndElement();
    }

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Refuses a second list instead of replacing it; the new list is stored and then returned to
     * the delegate's caller.
     */
    private ExtensionListBase addExtLst()
    {
        if (extLst != null)
            throw new InvalidOperationException("Only one <extLst> element can be added.");
        return extLst = new ExtensionList();
    }

    private void setExtLst(ExtensionListBase value)
    {
        // The cast requires an ExtensionList; another ExtensionListBase subclass throws
        // ClassCastException, and null clears the list.
        extLst = (ExtensionList) value;
    }

    public final NamedChoice.CreatorDelegate getEffectAdder()
    {
        return effectAdder;
    }

    /**
     * Throws if an effect is already set, so replacing one means going through the read path or
     * building a new object.
     */
    private NamedChoice addEffect(String elementName)
    {
        if (effectElement != null)
            throw new InvalidOperationException("EffectProperties already is initialized.");
        
        // Only indices 6 and 7 are accepted. A fill name such as "noFill" (0) or "extLst" (8)
        // reaches default and throws, which keeps the fill and effect slots apart.
        switch (NAMES.indexOf(elementName))
        {
            case 6:
                {
                    effectElement = new NamedChoice("effectLst", new EffectList());
                    break;
                }
            case 7:
                {
                    effectElement = new NamedChoice("effectDag", new EffectContainer());
                    break;
                }
            default:
                throw new InvalidOperationException(StringUtils.concatAll("Wrong element: ", elementName));
        }

        return effectElement;
    }

    public final NamedChoice.CreatorDelegate getFillAdder()
    {
        return fillAdder;
    }

    /**
     * Throws if a fill already exists; otherwise stores and returns an empty fill of the kind
     * named.
     */
    private NamedChoice addFill(String elementName)
    {
        if (fillElement != null)
            throw new InvalidOperationException("FillProperties already is initialized.");
        
        // Accepts indices 0 to 5 only. For example, "pattFill" gives 4 and creates a PatternFill2,
        // while "effectDag" gives 7 and throws "Wrong element".
        switch (NAMES.indexOf(elementName))
        {
            case 0:
                {
                    fillElement = new NamedChoice("noFill", new EmptyEffect());
                    break;
                }
            case 1:
                {
                    fillElement = new NamedChoice("solidFill", new SolidColorFillProperties());
                    break;
                }
            case 2:
                {
                    fillElement = new NamedChoice("gradFill", new GradientFillProperties());
                    break;
                }
            case 3:
                {
                    fillElement = new NamedChoice("blipFill", new BlipFillProperties());
                    break;
                }
            case 4:
                {
                    fillElement = new NamedChoice("pattFill", new PatternFill2());
                    break;
                }
            case 5:
                {
                    fillElement = new NamedChoice("grpFill", new GroupFillProperties());
                    break;
                }
            default:
                throw new InvalidOperationException(StringUtils.concatAll("Wrong element: ", elementName));
        }

        return fillElement;
    }

    public final boolean isShadeToTitle()
    {
        return shadeToTitle;
    }

    public final void setShadeToTitle(boolean value)
    {
        shadeToTitle = value;
    }

    public final NamedChoice getFill()
    {
        return fillElement;
    }

    public final NamedChoice getEffect()
    {
        return effectElement;
    }

    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }
    /**
     * The order fixes the case numbers: fills 0 to 5, effects 6 and 7, extLst 8, the shadeToTitle
     * attribute 9. Moving a name changes the meaning of every switch above.
     */
    private static final NameTable NAMES = new NameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "extLst", "shadeToTitle");
}
