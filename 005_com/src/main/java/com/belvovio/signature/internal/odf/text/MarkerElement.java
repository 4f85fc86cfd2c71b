/*
 * Holds the optional children of a marker XML element: a symbol value, a size element, shape
 * properties and an extension list. readXml walks the child elements up to this element's own end
 * tag, builds each known child from the reader and skips unknown subtrees. writeXml emits the
 * children that are present under prefix "c", in a fixed order. Delegates created in initDelegates
 * let code add each child once through the private add methods, or replace the shape properties
 * and the extension list directly.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.bundled.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlWriter;

public class MarkerElement extends ShapeElementBase
{
	/**
	 * Child fields stay null until they are read, added or set, and writeXml leaves null ones out.
	 */
	private IntValSerializer symbol;
	private MarkerSizeElement size;
	private ShapeProperties2 spPr;
	private ExtensionListElementData2 extLst;

	/**
	 * Factory and setter delegates built by initDelegates, one pair per child.
	 */
	private IntValSerializer.IntValSerializerFactory symbolFactory;
	private IntValSerializer.IntValSerializerSetter symbolSetter;

	private MarkerSizeElement.MarkerSizeFactory sizeFactory;
	private MarkerSizeElement.MarkerSizeBuilder sizeSetter;

	private ShapeProperties2.ShapePropertiesFactory spPrFactory;
	private ShapeProperties2.ShapePropertiesSetter spPrSetter;

	private ExtensionListBase.Creator extLstCreator;
	private ExtensionListBase.Setter extLstSetter;

	/**
	 * The case numbers in readXml's switch are positions in this list: symbol 0, size 1, spPr 2,
	 * extLst 3.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("symbol", "size", "spPr", "extLst");

	@Override
	protected void readXml(XmlReader reader)
	{
		// This element's own name is kept so that only its own end tag ends the loop.
		String oldNs = reader.getLocalName();
		readHeader(reader);
		// A self-closing element has nothing to read, and no end tag would follow.
		if (reader.isEmptyElement()) return;
		boolean deep = false;
		// after a skipped subtree the reader already stands on the next node;
		// node type 15 is an end element, 1 is an element
		while ((deep && !reader.isEof() || reader.read())
		&& (reader.getNodeType() != 15
		|| !StringUtils.equalsNullSafe(reader.getLocalName(), oldNs)))
		{
			deep = false;
			// Only element nodes are dispatched, and other node kinds are passed over.
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					{
						// A second symbol element replaces the first one here, whereas the add
						// path would throw instead.
						symbol = new IntValSerializer(reader);
						break;
					}
				case 1:
					{
						size = new MarkerSizeElement(reader);
						break;
					}
				case 2:
					{
						spPr = new ShapeProperties2(reader);
						break;
					}
				case 3:
					{
						extLst = new ExtensionListElementData2(reader);
						break;
					}
				default:
					{
						// An unknown child is skipped whole, and deep keeps the loop from reading
						// past the node where skip() left the reader.
						deep = true;
						reader.skip();
						break;
					}
				}
			}
		}
	}

	/**
	 * No attributes are read for this element, so the reader is left on the element itself.
	 */
	private void readHeader(XmlReader reader)
	{
	}

	public MarkerElement(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds the element in code, and its children come later through the delegates.
	 */
	public MarkerElement()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
	}

	@Override
	protected void initDelegates()
	{
		symbolFactory = new IntValSerializer.IntValSerializerFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddSymbolInternal()";
			}

			@Override
			public final IntValSerializer createInstance()
			{
				return addSymbol();
			}
		};
		symbolSetter = new IntValSerializer.IntValSerializerSetter()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.SetSymbolInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerStyleElementData)";
			}
		};

		sizeFactory = new MarkerSizeElement.MarkerSizeFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddSizeInternal()";
			}

			@Override
			public final MarkerSizeElement createMarkerSize()
			{
				return addSize();
			}
		};
		sizeSetter = new MarkerSizeElement.MarkerSizeBuilder()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.SetSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerSizeElementData)";
			}
		};

		spPrFactory = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddSpPrInternal()";
			}

			@Override
			public final ShapeProperties2 create()
			{
				return addSpPr();
			}
		};
		spPrSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public final void invoke(ShapeProperties2 value)
			{
				setSpPr(value);
			}
		};

		extLstCreator = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddExtLstInternal()";
			}

			@Override
			public final ExtensionListBase create()
			{
				return addExtLst();
			}
		};
		extLstSetter = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public final void invoke(ExtensionListBase value)
			{
				setExtLst(value);
			}
		};
	}

	@Override
	protected void finishInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Children are written with prefix "c", whatever prefix this element has, in the order
		// symbol, size, spPr, extLst.
		writer.writeStartElement(prefix, name, null);
		if (symbol != null) symbol.writeXml("c", writer, "symbol");
		if (size != null) size.writeXml("c", writer, "size");
		if (spPr != null) spPr.writeXml("c", writer, "spPr");
		if (extLst != null) extLst.writeXml("c", writer, "extLst");
		writer.writeEndElement();
	}

	public final IntValSerializer.IntValSerializerFactory getSymbolFactory()
	{
		return symbolFactory;
	}

	/**
	 * Throws BaseException if a symbol was already read or added, and otherwise stores and returns
	 * a new empty one. addSize, addSpPr and addExtLst follow the same rule.
	 */
	private IntValSerializer addSymbol()
	{
		if (symbol != null)
			throw new BaseException("Only one <symbol> element can be added.");
		symbol = new IntValSerializer();
		return symbol;
	}

	public final MarkerSizeElement.MarkerSizeFactory getSizeFactory()
	{
		return sizeFactory;
	}

	private MarkerSizeElement addSize()
	{
		if (size != null)
			throw new BaseException("Only one <size> element can be added.");
		size = new MarkerSizeElement();
		return size;
	}

	public final ShapeProperties2.ShapePropertiesFactory getSpPrFactory()
	{
		return spPrFactory;
	}

	private ShapeProperties2 addSpPr()
	{
		if (spPr != null)
			throw new BaseException("Only one <spPr> element can be added.");
		spPr = new ShapeProperties2();
		return spPr;
	}

	/**
	 * Replaces spPr with no duplicate check, and null removes it from the output.
	 */
	private void setSpPr(ShapeProperties2 value)
	{
		spPr = value;
	}

	public final ExtensionListBase.Setter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionListBase addExtLst()
	{
		if (extLst != null)
			throw new BaseException("Only one <extLst> element can be added.");
		extLst = new ExtensionListElementData2();
		return extLst;
	}

	/**
	 * The cast admits only ExtensionListElementData2 or null, and any other subtype raises
	 * ClassCastException.
	 */
	private void setExtLst(ExtensionListBase value)
	{
		extLst = (ExtensionListElementData2) value;
	}

	/**
	 * The getters return the stored objects themselves, so edits made to them reach writeXml.
	 */
	public final IntValSerializer getSymbol()
	{
		return symbol;
	}

	public final MarkerSizeElement getSize()
	{
		return size;
	}

	public final ShapeProperties2 getSpPr()
	{
		return spPr;
	}

	public final ExtensionListBase getExtLst()
	{
		return extLst;
	}

	/**
	 * Delegate types for supplying a MarkerElement, and MarkerBuilder declares no method.
	 */
	public abstract static class MarkerFactory extends Delegate {
		public abstract MarkerElement createMarker();
	}

	public abstract static class MarkerBuilder extends Delegate {
	}
}
