/*
 * Reads and writes a font collection: three script fonts (latin, ea, cs), any number of font
 * entries, and an optional extLst. readXml matches children by local name, so a namespace prefix
 * on a child does not change which field it fills; anything else is skipped. writeXml always emits
 * the three script fonts first, then the font entries in list order, then extLst if present,
 * whatever order the input used. The delegates built in initializeDelegates let callers add font
 * entries and create the extLst once or replace it.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class FontCollectionElementData extends ShapeElementBase
{
    /**
     * The three script fonts get empty defaults in initializeRequiredChildren, and writeXml uses
     * them without a null check, so they must be non-null when it runs.
     */
    private FontElementData latinFont;
    private FontElementData eastAsianFont;
    private FontElementData complexScriptFont;
    private GenericList<FontElement> supplementalFonts;
    private OfficeArtExtensionList extensionList;
    private FontElement.FontBuilder fontFactory;
    private FontElement.FontBase fontAppender;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * Positions 0 to 4 map to the latin, ea and cs fonts, the repeatable font entry and the
     * extension list.
     */
    private final static NameTable childNames = new NameTable("latin", "ea", "cs", "font", "extLst");

    @Override
    protected void readXml(XmlReader xmlReader)
    {
        // Captured so the loop ends at this element's own end tag and not at a child's.
        String name = xmlReader.getName();
        
        readAttributes(xmlReader);
        
        if (xmlReader.isEmptyElement())
            return;
        
        boolean skip = false;
        
        // After a skip, read() is bypassed unless the reader is at its end, so the node left
        // behind by skip() is examined first.
        while ((skip && !xmlReader.isAtEnd()) || xmlReader.read())
        {
            skip = false;
            
            // 15 = EndElement
            if (xmlReader.getNodeType() == 15)
            {
                if (StringUtils.equalsNullSafe(xmlReader.getName(), name))
                    break;
            }
            // 1 = Element
            else if (xmlReader.getNodeType() == 1)
            {
                // A repeated latin, ea, cs or extLst child replaces the earlier one, while each
                // font child is appended and duplicates are kept.
                switch (childNames.indexOf(xmlReader.getLocalName()))
                {
                    case 0: latinFont = new FontElementData(xmlReader); break;
                    case 1: eastAsianFont = new FontElementData(xmlReader); break;
                    case 2: complexScriptFont = new FontElementData(xmlReader); break;
                    case 3: FontElement font = new FontElement(xmlReader); supplementalFonts.addItem(font); break; 
                    case 4: extensionList = new OfficeArtExtensionList(xmlReader); break;
                    // Unknown children are skipped whole; the flag makes the next test reuse the
                    // current node.
                    default: xmlReader.skip(); skip = true; break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }
    
    public FontCollectionElementData(XmlReader xmlReader)
    {
        readFrom(xmlReader);
    }
    
    public FontCollectionElementData()
    {
        resetState();
    }
    
    @Override
    protected void initializeFields()
    {
        // Created here; both readXml and addFont append to it without a null check.
        this.supplementalFonts = new GenericList<FontElement>();
    }
    
    @Override
    protected void initializeDelegates()
    {
        this.fontFactory = new FontElement.FontBuilder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AddFontInternal()";
            }

            @Override
            public FontElement build()
            {
                return addFont();
            }
        };
        
        // This delegate only supplies an identifier string and overrides no other method here.
        this.fontAppender = new FontElement.FontBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AppendFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SupplementalFontElementData)";
            }

        };
        
        this.extLstFactory = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return addExtLst();
            }
        };
        
        this.extLstSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase x)
            {
                setExtLst(x);
            }
        };
    }

    @Override
    protected void initializeRequiredChildren()
    {
        this.latinFont = new FontElementData();
        this.eastAsianFont = new FontElementData();
        this.complexScriptFont = new FontElementData();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(prefix, name, null);
        
        // The fixed write order latin, ea, cs, font entries, extLst is kept even if the children
        // were read in another order.
        latinFont.writeXml("a", xmlWriter, "latin");
        eastAsianFont.writeXml("a", xmlWriter, "ea");
        complexScriptFont.writeXml("a", xmlWriter, "cs");

        Iterator iterator = supplementalFonts.getEnumerator();
        try
        {
            while (iterator.hasNext())
                ((FontElement) iterator.next()).writeXml("a", xmlWriter, "font");
        }
        finally
        {
            // release the enumerator when it is disposable
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        
        // The extension list is optional and is written only when one was read, added or set.
        if (extensionList != null)
            extensionList.writeXml("a", xmlWriter, "extLst");

        xmlWriter.writeEndElement(); 
    }

    public final FontElement.FontBuilder getFontFactory()
    {
        return fontFactory;
    }

    private FontElement addFont()
    {
        FontElement font = new FontElement();
        // Each call appends one more entry with no limit and returns it for the caller to fill in.
        supplementalFonts.addItem(font);
        return font;
    }

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ExtensionListBase addExtLst()
    {
        // An extension list already present, whether read from XML or created earlier, makes this
        // throw.
        if (extensionList != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extensionList = new OfficeArtExtensionList();
        return extensionList;
    }

    private void setExtLst(ExtensionListBase extLst)
    {
        // Replaces any existing list without the one-only check; a subtype other than
        // OfficeArtExtensionList makes the cast throw, and null removes the list so writeXml omits
        // it.
        extensionList = (OfficeArtExtensionList)extLst;
    }

    public final FontElementData getLatinFont()
    {
        return latinFont;
    }

    public final FontElementData getEastAsianFont()
    {
        return eastAsianFont;
    }

    public final FontElementData getComplexScriptFont()
    {
        return complexScriptFont;
    }

    public final FontElement[] getSupplementalFonts()
    {
        // Returns the font entries as an array in list order, empty when there are none.
        return supplementalFonts.toArray(new FontElement[0]);
    }

    public final ExtensionListBase getExtLst()
    {
        return extensionList;
    }
}
