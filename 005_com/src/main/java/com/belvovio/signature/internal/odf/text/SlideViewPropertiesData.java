/*
 * Holds slide view properties: a cSldViewPr child, which writeXml always writes, and an optional
 * extension list. readXml fills the two children from a reader by their index in
 * VIEW_PROPERTIES_NAMES and skips any other element. writeXml emits them in that fixed order. Two
 * extension-list delegates wrap the private add and set methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class SlideViewPropertiesData extends ElementBase
{
	public static abstract class ViewPropertiesFactory extends Delegate
	{
		public abstract SlideViewPropertiesData createViewProperties();
	}
	
	public static abstract class ViewPropertiesBase extends Delegate
	{
	
	}
	
	private SlideViewProperties viewProperties;
	private ExtensionList extList;
	private CameraStateBase.Creator extLstFactory;
	private CameraStateBase.Setter extLstSetter;
	private static final NameTable VIEW_PROPERTIES_NAMES = new NameTable(
            "cSldViewPr",
            "extLst");

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // node type 15 is an end element, 1 is an element
        int skipped = 0;
        // After skip() the reader already sits on the next node, so read() is bypassed; the loop
        // stops at EOF or at the end tag named like the start element.
        while ((skipped != 0 && !reader.isEof() || reader.read()) && 
                (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), startName)))
        {
            skipped = 0;
            if (reader.getNodeType() == 1)
            {
                // A repeated cSldViewPr or extLst replaces the earlier one, since the field is
                // simply reassigned.
                switch (VIEW_PROPERTIES_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        viewProperties = new SlideViewProperties(reader);
                        break;
                    case 1:
                        extList = new ExtensionList(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = 1;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read here, so the reader never leaves the element and no moveToElement is
     * needed.
     */
    private void readAttributes(XmlReader reader)
	{
	
	}
	
	public SlideViewPropertiesData(XmlReader reader)
	{
        readFrom(reader);
    }

    public SlideViewPropertiesData()
    {
        resetState();
    }
	
    @Override
    protected void initDefaults() { }
	
	@Override
	protected void initDelegates()
	{
		extLstFactory = new CameraStateBase.Creator()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData.AddExtLstInternal()";}
			@Override public CameraStateBase create() { return addExtLst(); }
		};

		extLstSetter = new CameraStateBase.Setter()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";}
			@Override public void apply(CameraStateBase extLst) { setExtLst(extLst); }
		};
	}
	
	@Override
	protected void initChildren()
	{
		// Supplies a default child because writeXml calls viewProperties.writeXml without a null
		// check.
		viewProperties = new SlideViewProperties();
	}
	
	@Override
	public void writeXml(String uri, XmlWriter writer, String name)
	{
		writer.writeStartElement(uri, name, null);
		viewProperties.writeXml("p", writer, "cSldViewPr");
		
		if (extList != null)
		{
			extList.writeXml("p", writer, "extLst");
		}
		
		writer.writeEndElement();
	}
	
	private CameraStateBase addExtLst()
	{
		if (extList != null)
		{
			// A second add throws; the setter delegate is the way to replace an existing list.
			throw new InvalidOperationException("Only one <extLst> element can be added.");
		}
		
		extList = new ExtensionList();
		return extList;
	}
	
	private void setExtLst(CameraStateBase extLst)
	{
		// Casts to ExtensionList, so any other CameraStateBase subtype throws ClassCastException;
		// passing null clears the list.
		extList = (ExtensionList)extLst;
	}
	
	public final SlideViewProperties getViewProperties() { return viewProperties; }
}
