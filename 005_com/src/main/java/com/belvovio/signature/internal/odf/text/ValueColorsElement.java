/*
 * Holds up to three solid-colour fills, minColor, midColor and maxColor, read from child elements
 * of the same names. writeXml writes them back under the cx prefix in that order and leaves out
 * any fill that is null, so an element with none produces only its start and end tags. readXml
 * routes each known child into its field and skips every other child. The six handler objects
 * built in initDelegates override only getDelegateId, and SetColorAction and AddColorAction are
 * empty abstract Delegate subclasses.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.slides.pptx.helpers.NameTable;

public class ValueColorsElement extends ElementBase
{

	@Override
	protected void readXml(XmlReader er)
	{
	    // The element name is kept so that the loop stops at this element's own end tag and not at
	    // a nested one.
	    String parentTag = er.getLocalName();
	    this.skipAttributes(er);
	    if (er.isEmptyElement()) {
	        return;
	    }
	    // This is set after skip() so that the next pass tests isEof() without calling read()
	    // again.
	    boolean unknown = false;
	    // after a skipped element the reader already stands on the next node; 15 = end element
	    while ((unknown && !er.isEof() || er.read())
	            && (er.getNodeType() != 15 || !StringUtils.equalsNullSafe(er.getLocalName(), parentTag))) {
	        unknown = false;
	        // 1 = start element
	        if (er.getNodeType() == 1) {
	            // For example, midColor maps to index 1 and fills midColor; when a child repeats,
	            // each occurrence overwrites the previous value.
	            switch (ValueColorsElement.COLOR_KEYS.indexOf(er.getLocalName())) {
	            case 0:
	                this.minColor = (new SolidColorFillProperties(er));
	                continue;
	            case 1:
	                this.midColor = (new SolidColorFillProperties(er));
	                continue;
	            case 2:
	                this.maxColor = (new SolidColorFillProperties(er));
	                continue;
	            // Unknown children are skipped whole, including any nested content.
	            default:
	                er.skip();
	                unknown = true;
	                continue;
	            }
	        }
	    }
	}
	
	/**
	 * The body is empty, so no attributes of this element are read.
	 */
	private void skipAttributes(XmlReader er)
	{
	}

	/**
	 * Builds the element from the reader's current element through readFrom.
	 */
	public ValueColorsElement(XmlReader er)
	{
		this.readFrom(er);
	}

	/**
	 * Builds an empty element through resetState, which leaves all three fills unset for writeXml
	 * to skip.
	 */
	public ValueColorsElement()
	{
		this.resetState();
	}

	@Override
	protected void initCollections()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each of the six handlers overrides only getDelegateId and returns a fixed identifier
		// string; add and set variants exist for each of the three colours.
		addMinColorHandler = new SolidColorFillProperties.ColorGetterBase() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMinColorInternal()";
			}
		};

		setMinColorHandler = new SolidColorFillProperties.ColorSetterBase() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMinColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
			}
		};

		addMidColorHandler = new SolidColorFillProperties.ColorGetterBase() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMidColorInternal()";
			}
		};

		setMidColorHandler = new SolidColorFillProperties.ColorSetterBase() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMidColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
			}
		};

		addMaxColorHandler = new SolidColorFillProperties.ColorGetterBase() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMaxColorInternal()";
			}
		};

		setMaxColorHandler = new SolidColorFillProperties.ColorSetterBase() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMaxColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";
			}
		};
	}

	@Override
	protected void initRequiredElements()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter w, String localName)
	{
		// This uses the caller's prefix and passes no namespace URI, unlike the child fills, which
		// always use cx.
		w.writeStartElement(prefix, localName, null);

		// The fills are written in the fixed order minColor, midColor, maxColor, whatever order
		// they were read in.
		if (this.minColor != null)
			this.minColor.writeXml("cx", w, "minColor");
		if (this.midColor != null)
			this.midColor.writeXml("cx", w, "midColor");
		if (this.maxColor != null)
			this.maxColor.writeXml("cx", w, "maxColor");

		w.writeEndElement();
	}

	public abstract static class SetColorAction extends Delegate { }

	public abstract static class AddColorAction extends Delegate { }

	private SolidColorFillProperties.ColorGetterBase addMinColorHandler;
	private SolidColorFillProperties.ColorSetterBase setMinColorHandler;
	private SolidColorFillProperties.ColorGetterBase addMidColorHandler;
	private SolidColorFillProperties.ColorSetterBase setMidColorHandler;
	private SolidColorFillProperties.ColorGetterBase addMaxColorHandler;
	private SolidColorFillProperties.ColorSetterBase setMaxColorHandler;

	/**
	 * Null until a minColor child is read, in which case writeXml leaves it out.
	 */
	private SolidColorFillProperties minColor;

	private SolidColorFillProperties midColor;

	private SolidColorFillProperties maxColor;

	/**
	 * Index order must match the cases in readXml, so reordering these names would swap which
	 * field each child fills.
	 */
	private static final NameTable COLOR_KEYS = new NameTable("minColor", "midColor", "maxColor");
}
