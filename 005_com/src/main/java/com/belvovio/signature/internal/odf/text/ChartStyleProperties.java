/*
 * Maps the chart properties of a style element between XML and typed fields. readXml reads the
 * start element's attributes through readAttributes, then collects child elements until the
 * matching end element; writeXml emits them back. Attribute and child names are turned into
 * positions in one shared name table, and each position picks a field and the parser for its
 * value. setDefaults gives most fields a value that writeXml treats as "not set", so an attribute
 * is written only when its field differs from that value. A read-then-write round trip therefore
 * drops attributes that equal their defaults. Child elements are kept as one optional symbol image
 * plus an ordered list of other elements.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.odf.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Chart properties of a style element.
 */
public class ChartStyleProperties extends ElementBase
{
	/**
	 * Default interpolation ("none").
	 */
	public static final int INTERPOLATION_NONE = SplineMode.parse("none");
	/**
	 * Default solid type for data points in 3 dimensional charts ("cuboid").
	 */
	public static final int SOLID_TYPE_CUBOID = ShapeKind3D.parseShapeKind("cuboid");
	/**
	 * Default label arrangement ("side-by-side").
	 */
	public static final int LABEL_ARRANGEMENT_SIDE_BY_SIDE = StaggerMode.parse("side-by-side");
	/**
	 * Default error category ("none").
	 */
	public static final int ERROR_CATEGORY_NONE = StatisticMode.parse("none");
	/**
	 * Default series source ("columns").
	 */
	public static final int SERIES_SOURCE_COLUMNS = GridDirection.parse("columns");
	/**
	 * Default regression type ("none").
	 */
	public static final int REGRESSION_TYPE_NONE = ScaleMode.parse("none");
	/**
	 * Each entry's position is the case label used in readXml and readAttributes. Entry 0 is
	 * matched against a child element's local name; entries 1 to 51 are matched against full
	 * prefixed attribute names, such as "chart:gap-width" at 10. Inserting or reordering entries
	 * shifts every case label after that point. writeXml spells the names as literals, so renaming
	 * an attribute means changing both places.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("symbol-image", "chart:scale-text", "chart:three-dimensional", "chart:deep", "chart:symbol-type", "chart:symbol-name", "chart:symbol-width", "chart:symbol-height", "chart:vertical", "chart:connect-bars", "chart:gap-width", "chart:overlap", "chart:japanese-candle-stick", "chart:interpolation", "chart:spline-order", "chart:spline-resolution", "chart:pie-offset", "chart:lines", "chart:solid-type", "chart:stacked", "chart:percentage", "chart:link-data-style-to-source", "chart:visible", "chart:logarithmic", "chart:maximum", "chart:minimum", "chart:origin", "chart:interval-major", "chart:interval-minor-divisor", "chart:tick-marks-major-inner", "chart:tick-marks-major-outer", "chart:tick-marks-minor-inner", "chart:tick-marks-minor-outer", "chart:display-label", "chart:text-overlap", "text:line-break", "chart:label-arrangement", "style:direction", "style:rotation-angle", "chart:data-label-number", "chart:data-label-text", "chart:data-label-symbol", "chart:mean-value", "chart:error-category", "chart:error-percentage", "chart:error-margin", "chart:error-lower-limit", "chart:error-upper-limit", "chart:error-upper-indicator", "chart:error-lower-indicator", "chart:series-source", "chart:regression-type");

	private boolean scaleText;
	/**
	 * A three-state flag, like the other byte fields: writeXml treats -1 as absent, 1 as "true"
	 * and any other value as "false".
	 */
	private byte threeDimensional;
	private byte deep;
	/**
	 * An enum code from BulletTypeLookup; 0 is the unset value that writeXml skips.
	 */
	private int symbolType;
	private int symbolName;
	/**
	 * Kept as the raw attribute text, without parsing. Null means the attribute is absent, and
	 * only then does writeXml skip it.
	 */
	private String symbolWidth;
	private String symbolHeight;
	private boolean vertical;
	private boolean connectBars;
	private int gapWidth;
	private int overlap;
	private boolean japaneseCandleStick;
	private int interpolation;
	/**
	 * Holds an unsigned 32-bit value widened to long, so values above Integer.MAX_VALUE stay
	 * non-negative.
	 */
	private long splineOrder;
	private long splineResolution;
	private long pieOffset;
	private boolean lines;
	private int solidType;
	private boolean stacked;
	private boolean percentage;
	private byte linkDataStyleToSource;
	private byte visible;
	private byte logarithmic;
	/**
	 * NaN marks "not set" for this and every other double field. writeXml writes a double only
	 * when it is not NaN.
	 */
	private double maximum;
	private double minimum;
	private double origin;
	private double intervalMajor;
	/**
	 * 4294967295, the largest unsigned 32-bit value, is the "not set" sentinel here and for
	 * rotationAngle. A document that states that exact value is therefore not written back.
	 */
	private long intervalMinorDivisor;
	private byte tickMarksMajorInner;
	private byte tickMarksMajorOuter;
	private byte tickMarksMinorInner;
	private byte tickMarksMinorOuter;
	private byte displayLabel;
	private byte textOverlap;
	private byte textLineBreak;
	private int labelArrangement;
	private int direction;
	private long rotationAngle;
	private int dataLabelNumber;
	private byte dataLabelText;
	private byte dataLabelSymbol;
	private byte meanValue;
	private int errorCategory;
	private double errorPercentage;
	private double errorMargin;
	private double errorLowerLimit;
	private double errorUpperLimit;
	private byte errorUpperIndicator;
	private byte errorLowerIndicator;
	private int seriesSource;
	private int regressionType;
	/**
	 * The single symbol-image child; it stays null unless readXml meets one. If a document has
	 * several, the last one read wins.
	 */
	private XlinkHrefElement symbolImage;
	/**
	 * All child elements other than symbol-image, in document order, written back after the symbol
	 * image.
	 */
	private GenericList<ShapeStyle2> anyElements;
	/**
	 * These four fields receive objects whose only override returns a fixed identifier string.
	 * They are assigned only in initDelegates.
	 */
	private XlinkHrefElement.Builder symbolImageAdder;
	private XlinkHrefElement.Reader symbolImageSetter;
	private RootNamespaces.Callback anyElementAdder;
	private ShapeStyle2.Options anyElementAppender;

	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before the attributes are walked, so the loop below can recognise the end
		// element that closes this element.
		String startName = reader.getLocalName();

		// readAttributes ends with moveToElement, which leaves the reader back on the element node
		// so the isEmptyElement test below is accurate.
		readAttributes(reader);

		// A self-closing element has no children and no end tag. Reading on would consume the
		// following sibling content as if it belonged here.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Reads child elements until the matching end element (node type 15) is reached.
		boolean isEmptyElement = false;
		// Each pass calls reader.read(). The loop stops at end of input or at an end element whose
		// local name equals startName. A nested element of a different name never ends it early.
		while ((isEmptyElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), startName)))
		{
			isEmptyElement = false;
			// Node type 1 marks a start element. Text, whitespace, comments and end elements of
			// children are skipped.
			if (reader.getNodeType() == 1)
			{
				// Child elements are looked up by local name only, so index 0 ("symbol-image")
				// matches whatever prefix the document uses.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
				{
					// Constructing from the reader consumes the child element itself. A later
					// symbol-image replaces this one rather than being kept.
					symbolImage = new XlinkHrefElement(reader);
					break;
				}
				default:
				{
					// Any other name, including a name found in the table at a position other than
					// 0, becomes a ShapeStyle2 appended to anyElements. Duplicates are kept.
					ShapeStyle2 shapeStyle = new ShapeStyle2(reader);
					anyElements.addItem(shapeStyle);
				}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute of the current element once. An attribute that appears again in
		// neither table is simply ignored.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not properties and are skipped before the lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean isKnownAttribute = true;
			// The first lookup uses the name exactly as written, prefix included. For example
			// "chart:overlap" hits 11, while the same attribute under another prefix misses and
			// falls through to the second lookup.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
			case 1:
			{
				scaleText = XmlConvert.toBoolean(reader.getValue());
				break;
			}
			case 2:
			{
				// Three-state attributes go through parseBooleanValue and are stored as bytes.
				// Plain booleans such as scaleText use XmlConvert.toBoolean.
				threeDimensional = parseBooleanValue(reader.getValue());
				break;
			}
			case 3:
			{
				deep = parseBooleanValue(reader.getValue());
				break;
			}
			case 4:
			{
				symbolType = BulletTypeLookup.parseType(reader.getValue());
				break;
			}
			case 5:
			{
				symbolName = ShapeSymbolLookup.parseSymbol(reader.getValue());
				break;
			}
			case 6:
			{
				symbolWidth = reader.getValue();
				break;
			}
			case 7:
			{
				symbolHeight = reader.getValue();
				break;
			}
			case 8:
			{
				vertical = XmlConvert.toBoolean(reader.getValue());
				break;
			}
			case 9:
			{
				connectBars = XmlConvert.toBoolean(reader.getValue());
				break;
			}
			case 10:
			{
				gapWidth = XmlConvert.toInt32(reader.getValue());
				break;
			}
			case 11:
			{
				overlap = XmlConvert.toInt32(reader.getValue());
				break;
			}
			case 12:
			{
				japaneseCandleStick = XmlConvert.toBoolean(reader.getValue());
				break;
			}
			case 13:
			{
				interpolation = SplineMode.parse(reader.getValue());
				break;
			}
			case 14:
			{
				// The mask keeps only the low 32 bits as a non-negative long. For instance, an int
				// result of -1 becomes 4294967295 rather than -1. The same pattern is used for
				// every unsigned field.
				splineOrder = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 15:
			{
				splineResolution = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 16:
			{
				pieOffset = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 17:
			{
				lines = XmlConvert.toBoolean(reader.getValue());
				break;
			}
			case 18:
			{
				solidType = ShapeKind3D.parseShapeKind(reader.getValue());
				break;
			}
			case 19:
			{
				stacked = XmlConvert.toBoolean(reader.getValue());
				break;
			}
			case 20:
			{
				percentage = XmlConvert.toBoolean(reader.getValue());
				break;
			}
			case 21:
			{
				linkDataStyleToSource = parseBooleanValue(reader.getValue());
				break;
			}
			case 22:
			{
				visible = parseBooleanValue(reader.getValue());
				break;
			}
			case 23:
			{
				logarithmic = parseBooleanValue(reader.getValue());
				break;
			}
			case 24:
			{
				maximum = parseDoubleValue(reader.getValue());
				break;
			}
			case 25:
			{
				minimum = parseDoubleValue(reader.getValue());
				break;
			}
			case 26:
			{
				origin = parseDoubleValue(reader.getValue());
				break;
			}
			case 27:
			{
				intervalMajor = parseDoubleValue(reader.getValue());
				break;
			}
			case 28:
			{
				intervalMinorDivisor = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 29:
			{
				tickMarksMajorInner = parseBooleanValue(reader.getValue());
				break;
			}
			case 30:
			{
				tickMarksMajorOuter = parseBooleanValue(reader.getValue());
				break;
			}
			case 31:
			{
				tickMarksMinorInner = parseBooleanValue(reader.getValue());
				break;
			}
			case 32:
			{
				tickMarksMinorOuter = parseBooleanValue(reader.getValue());
				break;
			}
			case 33:
			{
				displayLabel = parseBooleanValue(reader.getValue());
				break;
			}
			case 34:
			{
				textOverlap = parseBooleanValue(reader.getValue());
				break;
			}
			case 35:
			{
				textLineBreak = parseBooleanValue(reader.getValue());
				break;
			}
			case 36:
			{
				labelArrangement = StaggerMode.parse(reader.getValue());
				break;
			}
			case 37:
			{
				direction = WritingDirection.parse(reader.getValue());
				break;
			}
			case 38:
			{
				rotationAngle = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 39:
			{
				dataLabelNumber = ValueUnitMode.parse(reader.getValue());
				break;
			}
			case 40:
			{
				dataLabelText = parseBooleanValue(reader.getValue());
				break;
			}
			case 41:
			{
				dataLabelSymbol = parseBooleanValue(reader.getValue());
				break;
			}
			case 42:
			{
				meanValue = parseBooleanValue(reader.getValue());
				break;
			}
			case 43:
			{
				errorCategory = StatisticMode.parse(reader.getValue());
				break;
			}
			case 44:
			{
				errorPercentage = parseDoubleValue(reader.getValue());
				break;
			}
			case 45:
			{
				errorMargin = parseDoubleValue(reader.getValue());
				break;
			}
			case 46:
			{
				errorLowerLimit = parseDoubleValue(reader.getValue());
				break;
			}
			case 47:
			{
				errorUpperLimit = parseDoubleValue(reader.getValue());
				break;
			}
			case 48:
			{
				errorUpperIndicator = parseBooleanValue(reader.getValue());
				break;
			}
			case 49:
			{
				errorLowerIndicator = parseBooleanValue(reader.getValue());
				break;
			}
			case 50:
			{
				seriesSource = GridDirection.parse(reader.getValue());
				break;
			}
			case 51:
			{
				regressionType = ScaleMode.parse(reader.getValue());
				break;
			}
			default:
			{
				isKnownAttribute = false;
				break;
			}
			}

			// Only a miss in the first table lookup reaches this retry. It maps the name from
			// parseQualifiedName through the same table and fills the same fields with the same
			// parsers as the first switch. A second miss has no default branch, so the attribute
			// is dropped.
			if (!isKnownAttribute)
			{
				switch (ATTRIBUTE_NAMES.indexOf(parseQualifiedName(reader)))
				{
				case 1:
				{
					scaleText = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 2:
				{
					threeDimensional = parseBooleanValue(reader.getValue());
					break;
				}
				case 3:
				{
					deep = parseBooleanValue(reader.getValue());
					break;
				}
				case 4:
				{
					symbolType = BulletTypeLookup.parseType(reader.getValue());
					break;
				}
				case 5:
				{
					symbolName = ShapeSymbolLookup.parseSymbol(reader.getValue());
					break;
				}
				case 6:
				{
					symbolWidth = reader.getValue();
					break;
				}
				case 7:
				{
					symbolHeight = reader.getValue();
					break;
				}
				case 8:
				{
					vertical = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 9:
				{
					connectBars = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 10:
				{
					gapWidth = XmlConvert.toInt32(reader.getValue());
					break;
				}
				case 11:
				{
					overlap = XmlConvert.toInt32(reader.getValue());
					break;
				}
				case 12:
				{
					japaneseCandleStick = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 13:
				{
					interpolation = SplineMode.parse(reader.getValue());
					break;
				}
				case 14:
				{
					splineOrder = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 15:
				{
					splineResolution = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 16:
				{
					pieOffset = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 17:
				{
					lines = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 18:
				{
					solidType = ShapeKind3D.parseShapeKind(reader.getValue());
					break;
				}
				case 19:
				{
					stacked = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 20:
				{
					percentage = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 21:
				{
					linkDataStyleToSource = parseBooleanValue(reader.getValue());
					break;
				}
				case 22:
				{
					visible = parseBooleanValue(reader.getValue());
					break;
				}
				case 23:
				{
					logarithmic = parseBooleanValue(reader.getValue());
					break;
				}
				case 24:
				{
					maximum = parseDoubleValue(reader.getValue());
					break;
				}
				case 25:
				{
					minimum = parseDoubleValue(reader.getValue());
					break;
				}
				case 26:
				{
					origin = parseDoubleValue(reader.getValue());
					break;
				}
				case 27:
				{
					intervalMajor = parseDoubleValue(reader.getValue());
					break;
				}
				case 28:
				{
					intervalMinorDivisor = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 29:
				{
					tickMarksMajorInner = parseBooleanValue(reader.getValue());
					break;
				}
				case 30:
				{
					tickMarksMajorOuter = parseBooleanValue(reader.getValue());
					break;
				}
				case 31:
				{
					tickMarksMinorInner = parseBooleanValue(reader.getValue());
					break;
				}
				case 32:
				{
					tickMarksMinorOuter = parseBooleanValue(reader.getValue());
					break;
				}
				case 33:
				{
					displayLabel = parseBooleanValue(reader.getValue());
					break;
				}
				case 34:
				{
					textOverlap = parseBooleanValue(reader.getValue());
					break;
				}
				case 35:
				{
					textLineBreak = parseBooleanValue(reader.getValue());
					break;
				}
				case 36:
				{
					labelArrangement = StaggerMode.parse(reader.getValue());
					break;
				}
				case 37:
				{
					direction = WritingDirection.parse(reader.getValue());
					break;
				}
				case 38:
				{
					rotationAngle = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 39:
				{
					dataLabelNumber = ValueUnitMode.parse(reader.getValue());
					break;
				}
				case 40:
				{
					dataLabelText = parseBooleanValue(reader.getValue());
					break;
				}
				case 41:
				{
					dataLabelSymbol = parseBooleanValue(reader.getValue());
					break;
				}
				case 42:
				{
					meanValue = parseBooleanValue(reader.getValue());
					break;
				}
				case 43:
				{
					errorCategory = StatisticMode.parse(reader.getValue());
					break;
				}
				case 44:
				{
					errorPercentage = parseDoubleValue(reader.getValue());
					break;
				}
				case 45:
				{
					errorMargin = parseDoubleValue(reader.getValue());
					break;
				}
				case 46:
				{
					errorLowerLimit = parseDoubleValue(reader.getValue());
					break;
				}
				case 47:
				{
					errorUpperLimit = parseDoubleValue(reader.getValue());
					break;
				}
				case 48:
				{
					errorUpperIndicator = parseBooleanValue(reader.getValue());
					break;
				}
				case 49:
				{
					errorLowerIndicator = parseBooleanValue(reader.getValue());
					break;
				}
				case 50:
				{
					seriesSource = GridDirection.parse(reader.getValue());
					break;
				}
				case 51:
				{
					regressionType = ScaleMode.parse(reader.getValue());
					break;
				}
				}
			}
		}

		// Returns the reader from the last attribute to the element node. readXml then relies on
		// this for isEmptyElement and for read() to advance into the content.
		reader.moveToElement();
	}

	/**
	 * Reads a ChartStyleProperties instance from xml.
	 */
	public ChartStyleProperties(XmlReader reader)
	{
		// Builds the instance straight from the reader's current element through the base
		// readFrom.
		super();
		readFrom(reader);
	}

	/**
	 * Initializes a new instance of ChartStyleProperties.
	 */
	public ChartStyleProperties()
	{
		super();
		// Puts the fresh instance into its default state through the base resetState, not from
		// parsed input.
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// Starts true, so writeXml writes chart:scale-text only when the value has become false.
		scaleText = true;
		// -1 is the "not set" state for every three-state byte field.
		threeDimensional = -1;
		deep = -1;
		symbolType = 0;
		symbolName = 0;
		vertical = false;
		connectBars = false;
		gapWidth = 0;
		overlap = 0;
		japaneseCandleStick = false;
		interpolation = INTERPOLATION_NONE;
		// These two defaults match the constants writeXml compares against. Changing one here
		// without the other makes writeXml emit or drop attributes wrongly.
		splineOrder = 2;
		splineResolution = 20;
		pieOffset = 0;
		lines = false;
		solidType = SOLID_TYPE_CUBOID;
		stacked = false;
		percentage = false;
		linkDataStyleToSource = -1;
		visible = -1;
		logarithmic = -1;
		maximum = Double.NaN;
		minimum = Double.NaN;
		origin = Double.NaN;
		intervalMajor = Double.NaN;
		// Sentinel meaning "not set"; writeXml compares the masked value against this exact
		// number.
		intervalMinorDivisor = 4294967295L;
		tickMarksMajorInner = -1;
		tickMarksMajorOuter = -1;
		tickMarksMinorInner = -1;
		tickMarksMinorOuter = -1;
		displayLabel = -1;
		textOverlap = -1;
		textLineBreak = -1;
		labelArrangement = LABEL_ARRANGEMENT_SIDE_BY_SIDE;
		direction = 0;
		rotationAngle = 4294967295L;
		dataLabelNumber = 0;
		dataLabelText = -1;
		dataLabelSymbol = -1;
		meanValue = -1;
		errorCategory = ERROR_CATEGORY_NONE;
		errorPercentage = Double.NaN;
		errorMargin = Double.NaN;
		errorLowerLimit = Double.NaN;
		errorUpperLimit = Double.NaN;
		errorUpperIndicator = -1;
		errorLowerIndicator = -1;
		seriesSource = SERIES_SOURCE_COLUMNS;
		regressionType = REGRESSION_TYPE_NONE;

		// A new list replaces any children from earlier reads, so readXml appends into an empty
		// list instead of adding to stale entries.
		anyElements = new GenericList<>();
	}

	@Override
	protected void initDelegates()
	{
		// Each anonymous object overrides only getDelegateId, and the returned strings tell the
		// four instances apart. Nothing in this class calls them.
		symbolImageAdder = new XlinkHrefElement.Builder()
				{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleChartPropertiesContentElementData.AddSymbolImageInternal()";
			}
		};

		symbolImageSetter = new XlinkHrefElement.Reader()
				{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleChartPropertiesContentElementData.SetSymbolImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SymbolImageElementData)";
			}
		};

		anyElementAdder = new RootNamespaces.Callback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleChartPropertiesContentElementData.AddAnyElementInternal()";
			}
		};

		anyElementAppender = new ShapeStyle2.Options()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleChartPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}

	/**
	 * No extra steps are needed after initialization for this element.
	 */
	@Override
	protected void finishInitialization()
	{
	}

	@Override
	public void writeXml(String namespace, XmlWriter writer, String name)
	{
		// All attributes must be written before the first child element is started. That is why
		// the symbol image and the other children come only after the last attribute.
		writer.writeStartElement(namespace, name, null);
		if (!scaleText)
		{
			// scaleText defaults to true, so reaching this line always writes "false".
			writer.writeAttributeString("chart:scale-text", scaleText ? "true" : "false");
		}
		// A three-state field with value 1 is written as "true" and any other value except -1 as
		// "false". For example, deep = 0 yields chart:deep="false".
		if (threeDimensional != -1)
		{
			writer.writeAttributeString("chart:three-dimensional", threeDimensional == 1 ? "true" : "false");
		}
		if (deep != -1)
		{
			writer.writeAttributeString("chart:deep", deep == 1 ? "true" : "false");
		}
		if (symbolType != 0)
		{
			writer.writeAttributeString("chart:symbol-type", BulletTypeLookup.typeName(symbolType));
		}
		if (symbolName != 0)
		{
			writer.writeAttributeString("chart:symbol-name", ShapeSymbolLookup.symbolName(symbolName));
		}
		if (symbolWidth != null)
		{
			writer.writeAttributeString("chart:symbol-width", symbolWidth);
		}
		if (symbolHeight != null)
		{
			writer.writeAttributeString("chart:symbol-height", symbolHeight);
		}
		if (vertical)
		{
			writer.writeAttributeString("chart:vertical", vertical ? "true" : "false");
		}
		if (connectBars)
		{
			writer.writeAttributeString("chart:connect-bars", connectBars ? "true" : "false");
		}
		if (gapWidth != 0)
		{
			writer.writeAttributeString("chart:gap-width", XmlConvert.toStringInt(gapWidth));
		}
		if (overlap != 0)
		{
			writer.writeAttributeString("chart:overlap", XmlConvert.toStringInt(overlap));
		}
		if (japaneseCandleStick)
		{
			writer.writeAttributeString("chart:japanese-candle-stick", japaneseCandleStick ? "true" : "false");
		}
		// Enum fields are compared against the codes that the static constants produced from the
		// default names, so only non-default values are written.
		if (interpolation != INTERPOLATION_NONE)
		{
			writer.writeAttributeString("chart:interpolation", SplineMode.nameOf(interpolation));
		}
		// The same mask as in readAttributes, so the value is compared as an unsigned 32-bit
		// number. For example, a splineOrder of 3 differs from 2 and is written as "3".
		if ((splineOrder & 0xffffffffL) != 2L)
		{
			writer.writeAttributeString("chart:spline-order", XmlConvert.toStringUInt(splineOrder));
		}
		if ((splineResolution & 0xffffffffL) != 20L)
		{
			writer.writeAttributeString("chart:spline-resolution", XmlConvert.toStringUInt(splineResolution));
		}
		if ((pieOffset & 0xffffffffL) != 0L)
		{
			writer.writeAttributeString("chart:pie-offset", XmlConvert.toStringUInt(pieOffset));
		}
		if (lines)
		{
			writer.writeAttributeString("chart:lines", lines ? "true" : "false");
		}
		if (solidType != SOLID_TYPE_CUBOID)
		{
			writer.writeAttributeString("chart:solid-type", ShapeKind3D.formatShapeKind(solidType));
		}
		if (stacked)
		{
			writer.writeAttributeString("chart:stacked", stacked ? "true" : "false");
		}
		if (percentage)
		{
			writer.writeAttributeString("chart:percentage", percentage ? "true" : "false");
		}
		if (linkDataStyleToSource != -1)
		{
			writer.writeAttributeString("chart:link-data-style-to-source", linkDataStyleToSource == 1 ? "true" : "false");
		}
		if (visible != -1)
		{
			writer.writeAttributeString("chart:visible", visible == 1 ? "true" : "false");
		}
		if (logarithmic != -1)
		{
			writer.writeAttributeString("chart:logarithmic", logarithmic == 1 ? "true" : "false");
		}
		// DoubleUtil.isNaN tests the NaN "not set" marker; plain == cannot be used, since NaN
		// never equals itself.
		if (!DoubleUtil.isNaN(maximum))
		{
			writer.writeAttributeString("chart:maximum", XmlConvert.toStringDouble(maximum));
		}
		if (!DoubleUtil.isNaN(minimum))
		{
			writer.writeAttributeString("chart:minimum", XmlConvert.toStringDouble(minimum));
		}
		if (!DoubleUtil.isNaN(origin))
		{
			writer.writeAttributeString("chart:origin", XmlConvert.toStringDouble(origin));
		}
		if (!DoubleUtil.isNaN(intervalMajor))
		{
			writer.writeAttributeString("chart:interval-major", XmlConvert.toStringDouble(intervalMajor));
		}
		// 4294967295 is the unset sentinel from setDefaults; any other value, including 0, is
		// written.
		if ((intervalMinorDivisor & 0xffffffffL) != 4294967295L)
		{
			writer.writeAttributeString("chart:interval-minor-divisor", XmlConvert.toStringUInt(intervalMinorDivisor));
		}
		if (tickMarksMajorInner != -1)
		{
			writer.writeAttributeString("chart:tick-marks-major-inner", tickMarksMajorInner == 1 ? "true" : "false");
		}
		if (tickMarksMajorOuter != -1)
		{
			writer.writeAttributeString("chart:tick-marks-major-outer", tickMarksMajorOuter == 1 ? "true" : "false");
		}
		if (tickMarksMinorInner != -1)
		{
			writer.writeAttributeString("chart:tick-marks-minor-inner", tickMarksMinorInner == 1 ? "true" : "false");
		}
		if (tickMarksMinorOuter != -1)
		{
			writer.writeAttributeString("chart:tick-marks-minor-outer", tickMarksMinorOuter == 1 ? "true" : "false");
		}
		if (displayLabel != -1)
		{
			writer.writeAttributeString("chart:display-label", displayLabel == 1 ? "true" : "false");
		}
		if (textOverlap != -1)
		{
			writer.writeAttributeString("chart:text-overlap", textOverlap == 1 ? "true" : "false");
		}
		if (textLineBreak != -1)
		{
			writer.writeAttributeString("text:line-break", textLineBreak == 1 ? "true" : "false");
		}
		if (labelArrangement != LABEL_ARRANGEMENT_SIDE_BY_SIDE)
		{
			writer.writeAttributeString("chart:label-arrangement", StaggerMode.nameOf(labelArrangement));
		}
		if (direction != 0)
		{
			writer.writeAttributeString("style:direction", WritingDirection.format(direction));
		}
		if ((rotationAngle & 0xffffffffL) != 4294967295L)
		{
			writer.writeAttributeString("style:rotation-angle", XmlConvert.toStringUInt(rotationAngle));
		}
		if (dataLabelNumber != 0)
		{
			writer.writeAttributeString("chart:data-label-number", ValueUnitMode.nameOf(dataLabelNumber));
		}
		if (dataLabelText != -1)
		{
			writer.writeAttributeString("chart:data-label-text", dataLabelText == 1 ? "true" : "false");
		}
		if (dataLabelSymbol != -1)
		{
			writer.writeAttributeString("chart:data-label-symbol", dataLabelSymbol == 1 ? "true" : "false");
		}
		if (meanValue != -1)
		{
			writer.writeAttributeString("chart:mean-value", meanValue == 1 ? "true" : "false");
		}
		if (errorCategory != ERROR_CATEGORY_NONE)
		{
			writer.writeAttributeString("chart:error-category", StatisticMode.nameOf(errorCategory));
		}
		if (!DoubleUtil.isNaN(errorPercentage))
		{
			writer.writeAttributeString("chart:error-percentage", XmlConvert.toStringDouble(errorPercentage));
		}
		if (!DoubleUtil.isNaN(errorMargin))
		{
			writer.writeAttributeString("chart:error-margin", XmlConvert.toStringDouble(errorMargin));
		}
		if (!DoubleUtil.isNaN(errorLowerLimit))
		{
			writer.writeAttributeString("chart:error-lower-limit", XmlConvert.toStringDouble(errorLowerLimit));
		}
		if (!DoubleUtil.isNaN(errorUpperLimit))
		{
			writer.writeAttributeString("chart:error-upper-limit", XmlConvert.toStringDouble(errorUpperLimit));
		}
		if (errorUpperIndicator != -1)
		{
			writer.writeAttributeString("chart:error-upper-indicator", errorUpperIndicator == 1 ? "true" : "false");
		}
		if (errorLowerIndicator != -1)
		{
			writer.writeAttributeString("chart:error-lower-indicator", errorLowerIndicator == 1 ? "true" : "false");
		}
		if (seriesSource != SERIES_SOURCE_COLUMNS)
		{
			writer.writeAttributeString("chart:series-source", GridDirection.format(seriesSource));
		}
		if (regressionType != REGRESSION_TYPE_NONE)
		{
			writer.writeAttributeString("chart:regression-type", ScaleMode.nameOf(regressionType));
		}
		if (symbolImage != null)
		{
			// The symbol image is always written with the "chart" prefix and the name
			// symbol-image, whatever prefix it carried when read.
			symbolImage.writeXml("chart", writer, "symbol-image");
		}
		// The children are written in the order they were read, each with empty namespace and name
		// arguments.
		Iterator iterator = anyElements.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				((ShapeStyle2)iterator.next()).writeXml("", writer, "");
			}
		}
		finally
		{
			// Disposes the iterator when it supports it, even if writing a child throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		// Closes the element opened at the start of this method, after every attribute and child.
		writer.writeEndElement();
	}
}
