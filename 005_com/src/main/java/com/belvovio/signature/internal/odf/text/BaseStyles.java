/*
 * Groups a theme's color, font and format schemes plus an optional extension list, stored in the
 * child elements clrScheme, fontScheme, fmtScheme and extLst. The no-argument constructor's
 * initDefaults gives each scheme an empty instance, and readXml replaces a field with a parsed
 * object whenever the matching child appears. writeXml emits the three schemes in a fixed order
 * and then the extension list if one is present. The extension list can also be replaced through
 * the setter delegate returned by getExtLstSetter, or created once by addExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 Element data with the color scheme, font scheme and format scheme and an optional extension list.
*/
public class BaseStyles extends ShapeElementBase
{
    private ColorSchemeParser colorScheme;
    // color_scheme

    private FontScheme2 fontScheme;
    // font_scheme

    private ThemeStyleLists formatScheme;
    // format_scheme

    private OfficeArtExtensionList extLst;
    // extLst

    private ExtensionListBase.Creator extLstFactory;

    private ExtensionListBase.Setter extLstSetter;

    /**
     Initializes a new instance of the <see cref="BaseStyles"/> class.
     *@param xmlReader The XML reader.
    */
    public BaseStyles(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     Initializes a new instance of the <see cref="BaseStyles"/> class.
    */
    public BaseStyles()
    {
        initialize();
    }

    @Override
    protected void readXml(XmlReader r)
    {
        String elName = r.getLocalName();

        readAttributes(r);

        if (r.isEmptyElement())
        {
            return;
        }

        // Reads child elements up to the matching end element; after a skip the reader already sits on the next node.
        boolean isLoop = false;
        // Same read pattern as the sibling elements: isLoop keeps a skipped node from being read
        // past, and the loop ends at node type 15 with this element's name.
        while (((isLoop && !r.isEof()) || r.read()) && !(r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getLocalName(), elName)))
        {
            isLoop = false;
            if (r.getNodeType() == 1)
            {
                // Case labels follow elementIndex: clrScheme 0, fontScheme 1, fmtScheme 2, extLst
                // 3. A repeated child replaces the previous value.
                switch (elementIndex.indexOf(r.getLocalName()))
                {
                    case 0:
                        this.colorScheme = new ColorSchemeParser(r);
                        continue;
                    case 1:
                        this.fontScheme = new FontScheme2(r);
                        continue;
                    case 2:
                        this.formatScheme = new ThemeStyleLists(r);
                        continue;
                    case 3:
                        this.extLst = new OfficeArtExtensionList(r);
                        continue;
                    default:
                        r.skip();
                        isLoop = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader r)
    {
    }

    @Override
    protected void initCollections()
    {
    }

    @Override
    protected void initDelegates()
    {
        this.extLstFactory = new ExtensionListBase.Creator() 
		{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BaseStylesElementData.AddExtLstInternal()";
    		}

    		@Override
    		public ExtensionListBase create()
    		{
    			return addExtLst();
    		}    		
        };
        extLstSetter = new ExtensionListBase.Setter()
    	{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BaseStylesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
    		}

    		@Override
    		public void apply(ExtensionListBase val)
    		{
    			setExtLst(val);
    		}		
    	};
    }

    @Override
    protected void initDefaults()
    {
        this.colorScheme = new ColorSchemeParser();
        this.fontScheme = new FontScheme2();
        this.formatScheme = new ThemeStyleLists();
    }

    @Override
    public void writeXml(String ns, XmlWriter wr, String elName)
    {
        // The tag names written here match the elementIndex entries, so output read back lands in
        // the same fields. The three schemes always come first, in this order.
        wr.writeStartElement(ns, elName, null);

        this.colorScheme.writeXml("a", wr,"clrScheme");
        this.fontScheme.writeXml("a", wr,"fontScheme");
        this.formatScheme.writeXml("a", wr,"fmtScheme");
        if (this.extLst != null)
        {
            this.extLst.writeXml("a", wr,"extLst");
        }

        wr.writeEndElement();
    }

    /**
     * Outside code can install an extension list through setExtLst with this, replacing any
     * existing one without the single-instance check that addExtLst applies.
     */
    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ExtensionListBase addExtLst()
    {
        // A second extension list is refused with an exception instead of replacing the first.
        if (this.extLst != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        this.extLst = new OfficeArtExtensionList();

        return this.extLst;
    }

    private void setExtLst(ExtensionListBase value)
    {
        // The cast throws ClassCastException if the value is an ExtensionListBase of any other
        // subtype.
        this.extLst = (OfficeArtExtensionList) value;
    }

    /**
     Gets the color scheme.
    */
    public final ColorSchemeParser getColorScheme()
    {
        return this.colorScheme;
    }

    /**
     Gets the font scheme.
    */
    public final FontScheme2 getFontScheme()
    {
        return this.fontScheme;
    }

    /**
     Gets the format scheme.
    */
    public final ThemeStyleLists getFormatScheme()
    {
        return this.formatScheme;
    }

    /**
     Gets the extension list.
    */
    public final ExtensionListBase getExtLst()
    {
        // Returns null when no extLst child was read and none was added or set.
        return this.extLst;
    }

    private static final NameTable elementIndex = new NameTable(new String[]{ "clrScheme", "fontScheme", "fmtScheme", "extLst" });
}
