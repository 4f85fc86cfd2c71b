package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element with a required cViewPr child and optional sldLst and extLst children; writeXml emits
 * them in that fixed order.
 */
public class OutlineViewProperties extends ElementBase {
	@Override
	protected void initDefaults() {
	}

	/**
	 * <p>Initializes properties adders/setters/creaters.</p>
	 */
	@Override
	protected void initDelegates() {
		// Each adder and setter returns a fixed delegate id string that names the operation it
		// stands for.
		sldLstAdder = new OutlineViewSlideList.SlideListAdderBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.AddSldLstInternal()";
			}
		};
		sldLstSetter = new OutlineViewSlideList.SlideListSetter() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.SetSldLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData)";
			}

			@Override
			public void apply(OutlineViewSlideList slideList) {
				setSlideList(slideList);
			}
		};
		// Creation goes through createExtLst, so a second call on the same instance throws.
		extLstAdder = new CameraStateBase.Creator()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.AddExtLstInternal()";
			}

			@Override
			public CameraStateBase create()
			{
				return createExtLst();
			}
		};
		extLstSetter = new CameraStateBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(CameraStateBase extLst) {
				setExtLst(extLst);
			}
		};
	}

	/**
	 * <p>Initializes all properties.</p>
	 */
	@Override
	protected void initRequiredElements() {
		// Initialize child elements.
		cViewProperties = new CommonViewProperties();
	}

	/**
	 * <p>Serializes content XML to specified XML writer with given name.</p>
	 * 
	 * @param writer XML output writer.
	 * @param name XML tag name.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Start node.
		writer.writeStartElement(prefix, name, null);

		// Child elements.
		cViewProperties.writeXml("p", writer, "cViewPr");
		// Optional children are left out when null, but cViewPr is written unconditionally and
		// must be non-null by this point.
		if (slideList != null) {
			slideList.writeXml("p", writer, "sldLst");
		}
		if (extensionList != null) {
			extensionList.writeXml("p", writer, "extLst");
		}

		// End node.
		writer.writeEndElement();
	}

	/**
	 * <p>Assigns slide list element.</p>
	 * 
	 * @param slideList New slide list element.
	 */
	private void setSlideList(OutlineViewSlideList slideList)
	{
		this.slideList = slideList;
	}

	/**
	 * <p>Creates extension list element.</p>
	 * 
	 * @return New extension list.
	 */
	private CameraStateBase createExtLst()
	{
		// Only one extLst may be created; setExtLst does not check this and simply overwrites the
		// field.
		if (extensionList != null) {
			throw new BaseException("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionList();
		return extensionList;
	}

	/**
	 * <p>Assigns extension list element.</p>
	 * 
	 * @param extLst New extension list element.
	 */
	private void setExtLst(CameraStateBase extLst)
	{
		// The cast throws ClassCastException for any CameraStateBase that is not an ExtensionList;
		// null passes and clears the field.
		extensionList = (ExtensionList) extLst;
	}

	private CommonViewProperties cViewProperties;
	private OutlineViewSlideList slideList;
	private ExtensionList extensionList;

	public OutlineViewProperties(XmlReader reader) {
		readFrom(reader);
	}

	public OutlineViewProperties() {
		resetState();
	}

	public final OutlineViewSlideList getSlideList()
	{
		return slideList;
	}

	public abstract static class SldLstAdderBase extends Delegate {
	}

	/**
	 * <p>Sldlst element adder.</p>
	 */
	public OutlineViewSlideList.SlideListAdderBase sldLstAdder;

	public abstract static class SldLstSetterBase extends Delegate {
	}

	/**
	 * <p>Sldlst element setter.</p>
	 */
	public OutlineViewSlideList.SlideListSetter sldLstSetter;
	/**
	 * <p>Extlst element creator.</p>
	 */
	public CameraStateBase.Creator extLstAdder;
	/**
	 * <p>Extlst element setter.</p>
	 */
	public CameraStateBase.Setter extLstSetter;

	@Override
	protected void readXml(XmlReader reader)
	{
		String endName = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			// End current element.
			return;
		}

		// Node type 15 is an end element, 1 is an element.
		boolean subtreeChecked = false;
		// When the previous step already consumed a subtree, the reader is already on the next
		// node, so read() is not called again. The loop ends at the end tag named endName or when
		// read() returns false.
		while ((subtreeChecked && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), endName)))
		{
			subtreeChecked = false;
			if (reader.getNodeType() == 1)
			{
				// An unknown name gives no match and falls to default, which skips its whole
				// subtree. A repeated known child replaces the earlier one.
				switch (childNames.indexOf(reader.getLocalName()))
				{
				case 0:
				{
					// -- cViewPr
					cViewProperties = new CommonViewProperties(reader);
					// subtreeChecked stays false, so the loop calls read() on the next pass, since
					// the reader is left on the last node of cViewPr.
				}
				break;

				case 1:
				{
					// -- sldLst
					slideList = new OutlineViewSlideList(reader);
				}
				break;

				case 2:
				{
					// -- extLst
					extensionList = new ExtensionList(reader);
				}
				break;

				default:
					reader.skip();
					subtreeChecked = true;
					break;
				}
			}
		}
	}

	/**
	 * <p>Parses xml element attributes.</p>
	 * 
	 * @param reader Xml reader.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	/**
	 * Positions in this table must match the case labels in readXml.
	 */
	private static final NameTable childNames = new NameTable("cViewPr", "sldLst", "extLst");
}
