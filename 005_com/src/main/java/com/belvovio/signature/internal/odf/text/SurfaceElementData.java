/*
 * Holds the four optional children of a chart surface element, thickness, spPr, pictureOptions and
 * extLst, and no attributes. readXml fills each field from the child of that name and skips any
 * other child; writeXml writes the non-null fields in that fixed order under the c prefix. The
 * delegates built in initDelegates let other code add or set children. Each add delegate calls a
 * private method that creates an empty child and throws BaseException if one is already there,
 * while the set delegates that define apply replace the field without that check. Parsing assigns
 * the fields directly, so a repeated child in the input replaces the earlier one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.parser.common.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

public class SurfaceElementData extends ShapeElementBase
{
	private UnsignedIntValue thickness;

	private ShapeProperties2 shapeProperties;

	private EmptyChartElement2 pictureOptions;

	private ExtensionListElementData2 extLst;

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop stops at the end tag with this same name.
		String elementName = reader.getName();

		this.readAttributes(reader);

		// A self-closing element has nothing inside it and no end tag, so reading stops after the
		// attribute pass, which reads nothing here.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Same loop rule as elsewhere. After reader.skip(), foundChild makes the next pass reuse
		// the current node instead of calling read().
		boolean foundChild = false;

		// node type 15 is an end element, 1 is an element
		while ((foundChild && !reader.isEof() || reader.read()) &&
				(reader.getNodeType() != 15 || !StringUtils.equals(reader.getName(), elementName)))
		{
			foundChild = false;

			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// Matched with getName() rather than getLocalName(), against the unprefixed names in
			// childKeys; a name not in the table goes to default.
			String localName = reader.getName();

			switch (childKeys.indexOf(localName))
			{
				case 0:
				{
					// Each child type reads itself from the reader; a second thickness child
					// replaces the first.
					thickness = new UnsignedIntValue(reader);

					break;
				}

				case 1:
				{
					shapeProperties = new ShapeProperties2(reader);

					break;
				}

				case 2:
				{
					pictureOptions = new EmptyChartElement2(reader);

					// Unlike the other known children, this case sets foundChild, so the next pass
					// tests the node the EmptyChartElement2 constructor left the reader on,
					// without calling read() first.
					foundChild = true;

					break;
				}

				case 3:
				{
					extLst = new ExtensionListElementData2(reader);

					break;
				}

				default:
				{
					// An unknown child is skipped together with its whole subtree.
					reader.skip();
					foundChild = true;

					break;
				}
			}
		}
	}

	/**
	 * No attributes are taken from this element.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public SurfaceElementData(XmlReader reader)
	{
		this.readFrom(reader);
	}

	public SurfaceElementData()
	{
		this.resetState();
	}

	@Override
	protected void setDefaults()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Each add delegate's create() forwards to the matching private add method of this
		// instance; getDelegateId returns only a fixed identifier string.
		addThicknessDelegate = new UnsignedIntValue.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddThicknessInternal()";
			}

			@Override
			public UnsignedIntValue create()
			{
				return SurfaceElementData.this.AddThicknessInternal();
			}
		};

		setThicknessDelegate = new UnsignedIntValue.Base()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetThicknessInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
			}

		};

		addShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 create()
			{
				return SurfaceElementData.this.SurfaceElementData_addShapeProperties();
			}
		};

		// Set delegates hand a prepared object straight to the field, replacing any existing
		// child.
		setShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapeProperties2 shapeProperties)
			{
				SurfaceElementData.this.SurfaceElementData_setShapeProperties(shapeProperties);
			}
		};

		addPictureOptionsDelegate = new XmlBackedNamespaces.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddPictureOptionsInternal()";
			}

			@Override
			public XmlBackedNamespaces create()
			{
				return SurfaceElementData.this.SurfaceElementData_addPictureOptions();
			}
		};

		setPictureOptionsDelegate = new XmlBackedNamespaces.Applier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetPictureOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedXmlDocumentElementDataParser)";
			}

			@Override
			public void apply(XmlBackedNamespaces namespaces)
			{
				SurfaceElementData.this.SurfaceElementData_setPictureOptions(namespaces);
			}
		};

		addExtLstDelegate = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create()
			{
				return SurfaceElementData.this.SurfaceElementData_addExtLst();
			}
		};

		setExtLstDelegate = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase extLstData)
			{
				SurfaceElementData.this.SurfaceElementData_setExtLst(extLstData);
			}
		};
	}

	@Override
	protected void initRequiredElements()
	{

	}

	private UnsignedIntValue.Creator addThicknessDelegate;

	private UnsignedIntValue.Base setThicknessDelegate;

	private ShapeProperties2.ShapePropertiesFactory addShapePropertiesDelegate;

	private ShapeProperties2.ShapePropertiesSetter setShapePropertiesDelegate;

	private XmlBackedNamespaces.Factory addPictureOptionsDelegate;

	private XmlBackedNamespaces.Applier setPictureOptionsDelegate;

	private ExtensionListBase.Creator addExtLstDelegate;

	private ExtensionListBase.Setter setExtLstDelegate;

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (thickness != null)
		{
			// Children are written with the c prefix whatever prefix was passed for this element.
			thickness.writeXml("c", writer, "thickness");
		}

		if (shapeProperties != null)
		{
			shapeProperties.writeXml("c", writer, "spPr");
		}

		if (pictureOptions != null)
		{
			pictureOptions.writeXml("c", writer, "pictureOptions");
		}

		if (extLst != null)
		{
			extLst.writeXml("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * readXml's switch cases 0 to 3 depend on this index order.
	 */
	private static final NameTable childKeys = new NameTable
			(
					"thickness", "spPr", "pictureOptions", "extLst"
			);

	public final UnsignedIntValue.Creator getAddThicknessDelegate()
	{
		return addThicknessDelegate;
	}

	/**
	 * Creates and stores an empty thickness, and throws BaseException when one is already present,
	 * for example after reading a document that had a thickness child.
	 */
	private UnsignedIntValue AddThicknessInternal()
	{
		if (thickness != null)
		{
			throw new BaseException("Only one <thickness> element can be added.");
		}

		thickness = new UnsignedIntValue();

		return thickness;
	}

	public final ShapeProperties2.ShapePropertiesFactory getAddShapePropertiesDelegate()
	{
		return addShapePropertiesDelegate;
	}

	private ShapeProperties2 SurfaceElementData_addShapeProperties()
	{
		if (shapeProperties != null)
		{
			throw new BaseException("Only one <spPr> element can be added.");
		}

		shapeProperties = new ShapeProperties2();

		return shapeProperties;
	}

	/**
	 * There is no duplicate check: the given object, null included, replaces the field, and
	 * writeXml then skips a null field.
	 */
	private void SurfaceElementData_setShapeProperties(ShapeProperties2 shapeProperties)
	{
		this.shapeProperties = shapeProperties;
	}

	public final XmlBackedNamespaces.Factory getAddPictureOptionsDelegate()
	{
		return addPictureOptionsDelegate;
	}

	public final XmlBackedNamespaces.Applier getSetPictureOptionsDelegate()
	{
		return setPictureOptionsDelegate;
	}

	private XmlBackedNamespaces SurfaceElementData_addPictureOptions()
	{
		if (pictureOptions != null)
		{
			throw new BaseException("Only one <pictureOptions> element can be added.");
		}

		pictureOptions = new EmptyChartElement2();

		return pictureOptions;
	}

	private void SurfaceElementData_setPictureOptions(XmlBackedNamespaces pictureOptions)
	{
		// Because of the cast, any XmlBackedNamespaces that is not an EmptyChartElement2 causes a
		// ClassCastException; null passes the cast and clears the field.
		this.pictureOptions = (EmptyChartElement2) pictureOptions;
	}

	public final ExtensionListBase.Setter getSetExtLstDelegate()
	{
		return setExtLstDelegate;
	}

	private ExtensionListBase SurfaceElementData_addExtLst()
	{
		if (extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionListElementData2();

		return extLst;
	}

	private void SurfaceElementData_setExtLst(ExtensionListBase extLst)
	{
		// The same cast rule applies: an ExtensionListBase of another class throws
		// ClassCastException, and null clears extLst.
		this.extLst = (ExtensionListElementData2) extLst;
	}

	public final UnsignedIntValue getThickness()
	{
		return thickness;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final EmptyChartElement2 getPictureOptions()
	{
		return pictureOptions;
	}

	/**
	 * Typed as ExtensionListBase, although the field only ever holds an ExtensionListElementData2
	 * or null.
	 */
	public final ExtensionListBase getExtLst()
	{
		return extLst;
	}

	/**
	 * A Delegate type whose createElement returns a SurfaceElementData; SurfaceElementSetterBase
	 * below declares no members.
	 */
	public static abstract class SurfaceElementAdder extends Delegate
	{

		public abstract SurfaceElementData createElement();
	}

	public static abstract class SurfaceElementSetterBase extends Delegate
	{

	}
}
