/*
 * Reads and writes one chart series element: readXml pulls the layoutId, hidden, ownerIdx,
 * uniqueId and formatIdx attributes and then the child elements into fields, and writeXml emits
 * them back as a start tag, attributes and children. One name table maps both child and attribute
 * names to the switch indices used while reading, so its order and the case numbers must stay in
 * step. Single children are held in fields, where a later duplicate replaces the earlier one,
 * while dataPt and axisId children are appended to lists in document order. The callback fields
 * carry fixed identifier strings, and only the spPr pair overrides invoke here.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SeriesElement extends ElementBase {

	/**
	 * Parsed with ChartType.parse and formatted back with ChartType.format; starts at 0 and is
	 * written on every output, even if no attribute was read.
	 */
	private int layoutId;

	/**
	 * Written only when true, so false and an absent attribute look the same on output.
	 */
	private boolean hidden;

	/**
	 * Unsigned 32-bit index kept in a long; 4294967295, set in initDefaults, marks it as absent
	 * and stops writeXml from emitting it.
	 */
	private long ownerIdx;

	/**
	 * Null means the attribute is left out on write.
	 */
	private String uniqueId;

	/**
	 * Same rules as ownerIdx: unsigned 32-bit, with 4294967295 meaning absent.
	 */
	private long formatIdx;

	private TextElement text;

	private ShapeProperties2 shapeProperties;

	private ValueColorsElement valueColors;

	private ColorPositions valueColorPositions;

	/**
	 * Every dataPt child in reading order; writeXml emits them in that same order.
	 */
	private GenericList<DataPoint> dataPoints;

	private DataLabels dataLabels;

	private ValueElement dataId;

	private SeriesLayoutProperties layoutProperties;

	/**
	 * Each axisId child's text parsed as an unsigned 32-bit value, in document order.
	 */
	private GenericList<Long> axisIds;

	private ExtensionListElementData extensionList;

	private TextElement.Reader addTextCallback;

	private TextElement.Creator setTextCallback;

	private ShapeProperties2.ShapePropertiesFactory addShapePropertiesCallback;

	private ShapeProperties2.ShapePropertiesSetter setShapePropertiesCallback;

	private ValueColorsElement.AddColorAction addValueColorsCallback;

	private ValueColorsElement.SetColorAction setValueColorsCallback;

	private ColorPositions.AddDelegate addValueColorPositionsCallback;

	private ColorPositions.SetDelegate setValueColorPositionsCallback;

	private DataPoint.DataPointAdder addDataPointCallback;

	private DataPoint.DataPointSetter appendDataPointCallback;

	private DataLabels.DataLabelsAdder addDataLabelsCallback;

	private DataLabels.DataLabelsSetter setDataLabelsCallback;

	private ValueElement.AddHandler addDataIdCallback;

	private ValueElement.SetHandler setDataIdCallback;

	private SeriesLayoutProperties.Adder addLayoutPropertiesCallback;

	private SeriesLayoutProperties.Setter setLayoutPropertiesCallback;

	private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListCallback;

	private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListCallback;

	/**
	 * Indices 0-9 are child element names and 10-14 are attribute names; readXml and
	 * readAttributes switch on these positions, so inserting or reordering a name shifts every
	 * case after it.
	 */
	private static final NameTable elementNames = new NameTable("tx",
			"spPr",
			"valueColors",
			"valueColorPositions",
			"dataPt",
			"dataLabels",
			"dataId",
			"layoutPr",
			"axisId",
			"extLst",
			"layoutId",
			"hidden",
			"ownerIdx",
			"uniqueId",
			"formatIdx");

	@Override
	protected void readXml(XmlReader reader) {
		// Saved so the loop stops at this element's own end tag rather than at the end tag of a
		// child with a different name.
		String startName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children, so its attributes are all there is to read.
		if (reader.isEmptyElement())
			return;

		// Set after reader.skip(), which already leaves the reader on the next node; the loop then
		// tests that node instead of calling read() and losing it, unless the reader is at end of
		// file.
		boolean skipRead = false;
		while ((skipRead && !reader.isEOF()) || reader.read()) {
			skipRead = false;
			// node type 15 is an end element, 1 is an element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
				break;

			if (reader.getNodeType() != 1)
				continue;

			// Each known child is parsed by its own constructor from the current reader position;
			// a repeated single child such as tx replaces the earlier one.
			switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					text = new TextElement(reader);
					break;
				case 1:
					shapeProperties = new ShapeProperties2(reader);
					break;
				case 2:
					valueColors = new ValueColorsElement(reader);
					break;
				case 3:
					valueColorPositions = new ColorPositions(reader);
					break;
				case 4:

					DataPoint dataPoint = new DataPoint(reader);
					dataPoints.addItem(dataPoint);
					break;
				case 5:
					dataLabels = new DataLabels(reader);
					break;
				case 6:
					dataId = new ValueElement(reader);
					break;
				case 7:
					layoutProperties = new SeriesLayoutProperties(reader);
					break;
				case 8:

					// The axis id is the element's text; while the reader is not on an end element
					// it advances and appends more text, so text split across several nodes is
					// joined before parsing.
					String idText = reader.readString();
					if (reader.isEmptyElement())
						break;

					while (reader.getNodeType() != 15) {
						reader.read();
						idText = StringUtils.concat(idText, reader.readString());
					}

					// Masking with 0xFFFFFFFFL keeps the value within 0..4294967295 as a
					// non-negative long; for example the text "7" is stored as 7.
					long axisId = (long) (XmlConvert.toUInt32(idText) & 0xFFFFFFFFL);
					axisIds.addItem(axisId);
					break;
				case 9:
					extensionList = new ExtensionListElementData(reader);
					break;
				// Unknown children are skipped whole, descendants included.
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		// Each attribute is matched first by its name as read and, only if that misses, by the
		// name resolveQualifiedName returns, so a prefixed attribute can still reach the same
		// cases.
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean found = true;
			switch (elementNames.indexOf(reader.getName())) {
				case 10:
					layoutId = ChartType.parse(reader.getValue());
					break;
				case 11:
					hidden = XmlConvert.toBoolean(reader.getValue());
					break;
				case 12:
					// Same masking as axisId: "12" is stored as 12, and with no attribute the
					// default 4294967295 stays in place.
					ownerIdx = (long) (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 13:
					uniqueId = reader.getValue();
					break;
				case 14:
					formatIdx = (long) (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
					break;
				default:
					found = false;
					break;
			}

			if (found)
				continue;

			// Second pass with identical cases; a name that matches neither way is ignored.
			switch (elementNames.indexOf(resolveQualifiedName(reader))) {
				case 10:
					layoutId = ChartType.parse(reader.getValue());
					break;
				case 11:
					hidden = XmlConvert.toBoolean(reader.getValue());
					break;
				case 12:
					ownerIdx = (long) (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
					break;
				case 13:
					uniqueId = reader.getValue();
					break;
				case 14:
					formatIdx = (long) (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
					break;
				default:
					break;
			}
		}

		// Moves the reader back from its last attribute to the element, so the isEmptyElement
		// check and child reads in readXml see the element itself.
		reader.moveToElement();
	}

	/**
	 * Builds the element by reading it via readFrom from the reader's current position.
	 */
	public SeriesElement(XmlReader reader) {
		super();
		this.readFrom(reader);
	}

	/**
	 * Builds an element through resetState instead of reading one.
	 */
	public SeriesElement() {
		super();
		this.resetState();
	}

	@Override
	protected void initDefaults() {
		layoutId = 0;
		hidden = false;
		ownerIdx = (long) 4294967295L;
		formatIdx = (long) 4294967295L;
		dataPoints = new GenericList<DataPoint>();
		axisIds = new GenericList<Long>();
	}

	@Override
	protected void initDelegates() {
		// Each callback below returns a fixed identifier from getDelegateId; apart from the spPr
		// pair, none adds further behaviour in this class.
		addTextCallback = new TextElement.Reader() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddTxInternal()";
			}
		};
		setTextCallback = new TextElement.Creator() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
			}
		};
		// Creation goes through createShapeProperties, so a second creation throws instead of
		// replacing the existing spPr.
		addShapePropertiesCallback = new ShapeProperties2.ShapePropertiesFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 invoke() {
				return createShapeProperties();
			}
		};
		// Setting through this callback replaces any existing spPr with no check.
		setShapePropertiesCallback = new ShapeProperties2.ShapePropertiesSetter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void invoke(ShapeProperties2 shapeProperties) {
				setShapeProperties(shapeProperties);
			}
		};
		addValueColorsCallback = new ValueColorsElement.AddColorAction() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddValueColorsInternal()";
			}
		};
		setValueColorsCallback = new ValueColorsElement.SetColorAction() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetValueColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData)";
			}
		};
		addValueColorPositionsCallback = new ColorPositions.AddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddValueColorPositionsInternal()";
			}
		};
		setValueColorPositionsCallback = new ColorPositions.SetDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetValueColorPositionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData)";
			}
		};
		addDataPointCallback = new DataPoint.DataPointAdder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPtInternal()";
			}
		};
		appendDataPointCallback = new DataPoint.DataPointSetter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AppendDataPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData)";
			}
		};
		addDataLabelsCallback = new DataLabels.DataLabelsAdder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataLabelsInternal()";
			}
		};
		setDataLabelsCallback = new DataLabels.DataLabelsSetter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetDataLabelsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData)";
			}
		};
		addDataIdCallback = new ValueElement.AddHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataIdInternal()";
			}
		};
		setDataIdCallback = new ValueElement.SetHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetDataIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataIdElementData)";
			}
		};
		addLayoutPropertiesCallback = new SeriesLayoutProperties.Adder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddLayoutPrInternal()";
			}
		};
		setLayoutPropertiesCallback = new SeriesLayoutProperties.Setter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetLayoutPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData)";
			}
		};
		addExtensionListCallback = new ExtensionListElementData.ExtensionListChildAddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddExtLstInternal()";
			}
		};
		setExtensionListCallback = new ExtensionListElementData.ExtensionListChildSetDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void finishInit() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name) {
		// Output order is fixed: attributes, then tx, spPr, valueColors, valueColorPositions,
		// every dataPt, dataLabels, dataId, layoutPr, every axisId, extLst. Reading accepts
		// children in any order, so a round trip can reorder them, and children always get the cx
		// prefix whatever prefix this element is given.
		writer.writeStartElement(
				prefix,
				name,
				null);
		// Always written, even when layoutId is still 0 from initDefaults.
		writer.writeAttributeString(
				"layoutId",
				ChartType.format(layoutId));
		if (hidden) {
			writer.writeAttributeString(
					"hidden",
					hidden ? "1" : "0");
		}

		// Only the low 32 bits are compared; a value of 5 writes ownerIdx="5", while the default
		// 4294967295 writes nothing.
		if ((long) (ownerIdx & 0xFFFFFFFFL) != (long) 4294967295L) {
			writer.writeAttributeString(
					"ownerIdx",
					XmlConvert.toString(ownerIdx));
		}

		if (uniqueId != null) {
			writer.writeAttributeString(
					"uniqueId",
					uniqueId);
		}

		if ((long) (formatIdx & 0xFFFFFFFFL) != (long) 4294967295L) {
			writer.writeAttributeString(
					"formatIdx",
					XmlConvert.toString(formatIdx));
		}

		if (text != null)
			text.writeXml(
					"cx",
					writer,
					"tx");

		if (shapeProperties != null)
			shapeProperties.writeXml(
					"cx",
					writer,
					"spPr");

		if (valueColors != null)
			valueColors.writeXml(
					"cx",
					writer,
					"valueColors");

		if (valueColorPositions != null)
			valueColorPositions.writeXml(
					"cx",
					writer,
					"valueColorPositions");

		// The finally block disposes the iterator if it is Disposable, even when a write throws.
		Iterator<DataPoint> dataPointIterator = dataPoints.iterator();
		try {
			while (dataPointIterator.hasNext()) {
				DataPoint dataPoint = dataPointIterator.next();
				dataPoint.writeXml(
						"cx",
						writer,
						"dataPt");
			}
		} finally {
			if (TypeHelper.isInstance(
					dataPointIterator,
					Disposable.class)) {
				((Disposable) dataPointIterator).dispose();
			}
		}

		if (dataLabels != null)
			dataLabels.writeXml(
					"cx",
					writer,
					"dataLabels");

		if (dataId != null)
			dataId.writeXml(
					"cx",
					writer,
					"dataId");

		if (layoutProperties != null)
			layoutProperties.writeXml(
					"cx",
					writer,
					"layoutPr");

		Iterator<Long> axisIdIterator = axisIds.iterator();
		try {
			while (axisIdIterator.hasNext()) {
				// Each entry is a boxed Long, unboxed to long and formatted with XmlConvert into
				// its own axisId element.
				long axisId = (long) (TypeHelper.unbox(
						axisIdIterator.next(),
						long.class));
				writeText(
						"cx",
						writer,
						"axisId",
						XmlConvert.toString(axisId),
						false);
			}
		} finally {
			if (TypeHelper.isInstance(
					axisIdIterator,
					Disposable.class)) {
				((Disposable) axisIdIterator).dispose();
			}
		}

		if (extensionList != null)
			extensionList.writeXml(
					"cx",
					writer,
					"extLst");

		writer.writeEndElement();
	}

	/**
	 * Backs the spPr add callback: throws BaseException if spPr already exists, otherwise stores
	 * and returns a new empty one.
	 */
	private ShapeProperties2 createShapeProperties() {
		if (shapeProperties != null) {
			throw new BaseException("Only one <spPr> element can be added.");
		}

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * Backs the spPr set callback: plain replacement, and null clears the value.
	 */
	private void setShapeProperties(ShapeProperties2 shapeProperties) {
		this.shapeProperties = shapeProperties;
	}

	/**
	 * Setter and Adder declare no members of their own beyond Delegate.
	 */
	public static abstract class Setter extends Delegate {
	}

	public static abstract class Adder extends Delegate {
	}
}
