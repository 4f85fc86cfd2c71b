package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * pic element: nvPicPr, blipFill and spPr are required, while style and extLst are optional.
 */
public class PictureElement extends ColorReader {
	@Override
	protected void initDefaults() {
	}

	/**
	 * <p>Initializes properties adders/setters/creaters.</p>
	 */
	@Override
	protected void initDelegates() {
		// Both adders create through methods that throw if that child already exists.
		styleAdder = new ObservableBase.StyleReferencesFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.AddStyleInternal()";
			}

			@Override
			public ObservableBase create()
			{
				return createStyle();
			}
		};
		styleSetter = new ObservableBase.StyleReferencesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
			}
		};
		extLstAdder = new CameraStateBase.Creator()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.AddExtLstInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
		nvPicPr = new NonVisualProperties();
		// Required children are created up front so writeXml can write them without null checks.
		blipFill = new BlipFillProperties();
		spPr = new ShapeProperties2();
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
		nvPicPr.writeXml("p", writer, "nvPicPr");
		// Output order is fixed: nvPicPr, blipFill, spPr, then style and extLst if present.
		blipFill.writeXml("p", writer, "blipFill");
		spPr.writeXml("p", writer, "spPr");
		if (style != null) {
			style.writeXml("p", writer, "style");
		}
		if (extensionList != null) {
			extensionList.writeXml("p", writer, "extLst");
		}

		// End node.
		writer.writeEndElement();
	}

	/**
	 * <p>Gets style element adder.</p>
	 * 
	 * @return Element adder.
	 */
	@Override
	public ObservableBase.StyleReferencesFactory getShapeSceneFactory()
	{
		// Despite the override's name, this returns the style adder.
		return styleAdder;
	}

	/**
	 * <p>Creates style element.</p>
	 * 
	 * @return New style element.
	 */
	private ObservableBase createStyle()
	{
		// A second style creation throws, whereas readXml replaces style when another <style>
		// appears.
		if (style != null) {
			throw new BaseException("Only one <style> element can be added.");
		}
		style = new ObservableBase();
		return style;
	}

	/**
	 * <p>Creates extension list element.</p>
	 * 
	 * @return New extension list.
	 */
	private CameraStateBase createExtLst()
	{
		if (extensionList != null) {
			throw new BaseException("Only one <extLst> element can be added.");
		}
		// This class uses ExtensionList2, so setExtLst's cast requires that exact type.
		extensionList = new ExtensionList2();
		return extensionList;
	}

	/**
	 * <p>Assigns extension list element.</p>
	 * 
	 * @param extLst New extension list element.
	 */
	private void setExtLst(CameraStateBase extLst)
	{
		// The cast throws ClassCastException for other CameraStateBase types; null clears the
		// field.
		extensionList = (ExtensionList2) extLst;
	}

	/**
	 * <p>Gets non-visual shape properties.</p>
	 * 
	 * @return Non-visual shape properties.
	 */
	@Override
	public ShapeGeometryData getShapeProperties()
	{
		// Returns the nvPicPr child.
		return nvPicPr;
	}

	/**
	 * <p>Gets shape fill properties.</p>
	 * 
	 * @return Shape fill properties.
	 */
	@Override
	public BlipFillProperties getShapeText()
	{
		// Returns the blipFill child.
		return blipFill;
	}

	/**
	 * <p>Gets shape geometry properties.</p>
	 * 
	 * @return Shape geometry properties.
	 */
	@Override
	public ShapeProperties2 getShapeStyleData()
	{
		// Returns the spPr child.
		return spPr;
	}

	/**
	 * <p>Gets shape style reference.</p>
	 * 
	 * @return Shape style reference.
	 */
	@Override
	public ObservableBase getShapeScene()
	{
		// Null when no style was read or created.
		return style;
	}

	private NonVisualProperties nvPicPr;
	private BlipFillProperties blipFill;
	private ShapeProperties2 spPr;
	private ObservableBase style;
	private ExtensionList2 extensionList;

	public PictureElement(XmlReader reader) {
		readFrom(reader);
	}

	public PictureElement() {
		resetState();
	}

	/**
	 * <p>Style element adder.</p>
	 */
	private ObservableBase.StyleReferencesFactory styleAdder;
	/**
	 * <p>Style element setter.</p>
	 */
	private ObservableBase.StyleReferencesSetter styleSetter;
	/**
	 * <p>Extlst element creator.</p>
	 */
	private CameraStateBase.Creator extLstAdder;
	/**
	 * <p>Extlst element setter.</p>
	 */
	private CameraStateBase.Setter extLstSetter;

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
		while ((subtreeChecked && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), endName)))
		{
			subtreeChecked = false;
			if (reader.getNodeType() == 1)
			{
				// Children are accepted in any order; a repeated child replaces the earlier one,
				// and unknown ones are skipped.
				switch (childNames.indexOf(reader.getLocalName()))
				{
				case 0:
				{
					// -- nvPicPr
					nvPicPr = new NonVisualProperties(reader);
				}
				break;

				case 1:
				{
					// -- blipFill
					blipFill = new BlipFillProperties(reader);
				}
				break;

				case 2:
				{
					// -- spPr
					spPr = new ShapeProperties2(reader);
				}
				break;

				case 3:
				{
					// -- style
					style = new ObservableBase(reader);
				}
				break;

				case 4:
				{
					// -- extLst
					extensionList = new ExtensionList2(reader);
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
	 * Positions must match the case labels in readXml.
	 */
	private static final NameTable childNames = new NameTable("nvPicPr", "blipFill", "spPr", "style", "extLst");
}
