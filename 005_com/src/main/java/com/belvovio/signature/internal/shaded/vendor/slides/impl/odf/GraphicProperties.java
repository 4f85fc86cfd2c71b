/*
 * Holds one OpenDocument graphic-properties style element as typed fields and converts it to and
 * from XML. readXml first copies the recognised attributes into fields through readAttributes,
 * which falls back to a second switch keyed on the qualified name when the first lookup misses. It
 * then sorts child elements into two lists: three known kinds become named choices and every other
 * element becomes a ShapeStyle2. writeXml walks the same fields in table order and emits an
 * attribute only when its field differs from the unset value initDefaults gives it, then writes
 * the named choices, then the ShapeStyle2 children. The single name table ATTRIBUTE_NAMES supplies
 * the switch indices for all of these paths, so its order and every case number must stay in step.
 */
package com.belvovio.signature.internal.shaded.vendor.slides.impl.odf;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.vendor.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.TimeSpan;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.TypeHelper;

/**
 * Overrides the base hooks readXml, initDefaults, completeInit, initDelegates and writeXml. It
 * exposes a subset of its fields through plain getters and setters that do no validation, so any
 * value a caller sets is written out as long as it differs from that field's unset marker.
 */
public class GraphicProperties extends ShapeElementBase
{
	/**
	 * Enum code from LineDashStyle.parseValue for draw:stroke. As with every int enum field here
	 * except wrapInfluenceOnPosition, 0 counts as unset and writeXml leaves the attribute out.
	 */
	private int stroke;
	/**
	 * String fields hold the attribute text exactly as read, with no unit or colour parsing. A
	 * null value means absent and is skipped on write, and an empty string is still written.
	 */
	private String strokeDash;
	private String strokeDashNames;
	private String strokeWidth;
	private String strokeColor;
	private String markerStart;
	private String markerEnd;
	private String markerStartWidth;
	private String markerEndWidth;
	/**
	 * Tri-state byte: -1 means unset and is not written, 1 is written as "true", and any other
	 * value, 0 or 2 alike, is written as "false".
	 */
	private byte markerStartCenter;
	private byte markerEndCenter;
	private String strokeOpacity;
	private int strokeLinejoin;
	private String symbolColor;
	/**
	 * Code from MotionType.parse for text:animation. writeXml turns it back into text with
	 * MotionType.format, so these two calls must stay a matching pair.
	 */
	private int animation;
	private int animationDirection;
	private byte animationStartInside;
	private byte animationStopInside;
	/**
	 * Unsigned 32-bit count kept in a long so that values above Integer.MAX_VALUE stay positive.
	 * 0xffffffffL doubles as the unset marker, so a stored all-ones value is treated the same as
	 * no value.
	 */
	private long animationRepeat;
	/**
	 * One TimeSpan instance lives for the whole object. Parsing and initDefaults copy into it with
	 * copyTo rather than assigning a new object, which is why it must be non-null from
	 * construction.
	 */
	private TimeSpan animationDelay = new TimeSpan();
	private String animationSteps;
	private byte autoGrowWidth;
	private byte autoGrowHeight;
	private byte fitToSize;
	private byte fitToContour;
	/**
	 * textareaVerticalAlign and textareaHorizontalAlign use different enum helpers
	 * (VerticalAlignment and TextAlignment2), and each reads and writes through its own
	 * parseValue/formatValue pair.
	 */
	private int textareaVerticalAlign;
	private int textareaHorizontalAlign;
	private int wrapOption;
	private int colorMode;
	private byte colorInversion;
	private String luminance;
	private String contrast;
	private String gamma;
	private String red;
	private String green;
	private String blue;
	private String imageOpacity;
	/**
	 * draw:shadow as a VisibilityState code. It is separate from shadowVisibility (dr3d:shadow)
	 * and shadowStyle (style:shadow), even though all three come from attributes whose local part
	 * is "shadow".
	 */
	private int shadow;
	private String shadowOffsetX;
	private String shadowOffsetY;
	private String shadowColor;
	private String shadowOpacity;
	private String startLineSpacingHorizontal;
	private String startLineSpacingVertical;
	private String endLineSpacingHorizontal;
	private String endLineSpacingVertical;
	private String lineDistance;
	private String guideOverhang;
	private String guideDistance;
	private String startGuide;
	private String endGuide;
	private int placing;
	private byte parallel;
	private int measureAlign;
	private int measureVerticalAlign;
	/**
	 * Read with LengthUnit.parse but written with LengthUnit.nameOf rather than a formatValue
	 * call. Changing either side alone breaks the round trip of draw:unit.
	 */
	private int unit;
	private byte showUnit;
	/**
	 * Unsigned like animationRepeat. A value such as "2" is stored as 2L, and only 0xffffffffL
	 * suppresses output.
	 */
	private long decimalPlaces;
	private int captionType;
	private int captionAngleType;
	/**
	 * Angle read as an unsigned integer, so text with a fractional part depends entirely on what
	 * XmlConvert.parseUInt accepts.
	 */
	private long captionAngle;
	private String captionGap;
	private int captionEscapeDirection;
	private String captionEscape;
	private String captionLineLength;
	private byte captionFitLineLength;
	/**
	 * Segment counts for 3D objects, both stored unsigned with the 0xffffffffL unset marker.
	 */
	private long horizontalSegments;
	private long verticalSegments;
	private String edgeRounding;
	private int edgeRoundingMode;
	private String backScale;
	private String depth;
	private int backfaceCulling;
	private long endAngle;
	private byte closeFront;
	private byte closeBack;
	private int lightingMode;
	private int normalsKind;
	private int normalsDirection;
	private int textureGenerationModeX;
	private int textureGenerationModeY;
	private int textureKind;
	private int textureFilter;
	private int textureMode;
	private String ambientColor;
	private String emissiveColor;
	private String specularColor;
	private String diffuseColor;
	private String shininess;
	private int shadowVisibility;
	/**
	 * Size and position values such as width, height, x and y stay strings. Nothing here converts
	 * between units or checks that the min and max pairs are consistent.
	 */
	private String width;
	private String height;
	private String relWidth;
	private String relHeight;
	private String minWidth;
	private String minHeight;
	private String maxHeight;
	private String maxWidth;
	private String marginLeft;
	private String marginRight;
	private String marginTop;
	private String marginBottom;
	/**
	 * margin sits alongside marginLeft, marginRight, marginTop and marginBottom and is read and
	 * written independently. Nothing merges the shorthand into the per-side fields or the other
	 * way round.
	 */
	private String margin;
	private byte printContent;
	private String protect;
	private int horizontalPos;
	private String x;
	private int horizontalRel;
	private int verticalPos;
	private String y;
	private int verticalRel;
	private int anchorType;
	private long anchorPageNumber;
	private String border;
	private String borderTop;
	private String borderBottom;
	private String borderLeft;
	private String borderRight;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private String borderLineWidthLeft;
	private String borderLineWidthRight;
	private String padding;
	private String paddingTop;
	private String paddingBottom;
	private String paddingLeft;
	private String paddingRight;
	/**
	 * style:shadow text, kept raw, unlike the enum-coded shadow and shadowVisibility fields.
	 */
	private String shadowStyle;
	private String backgroundColor;
	private byte editable;
	/**
	 * style:wrap enum via WrapMode, distinct from wrapOption (fo:wrap-option via WrapMode2) and
	 * wrapContourMode (TextWrapMode).
	 */
	private int wrap;
	private String wrapDynamicThreshold;
	private String numberWrappedParagraphs;
	private byte wrapContour;
	private int wrapContourMode;
	private int runThrough;
	private byte flowWithText;
	private int overflowBehavior;
	private String mirror;
	private String clip;
	/**
	 * The only enum field whose unset value is not 0. It defaults to DEFAULT_ITERATION_MODE, and
	 * writeXml omits it only when it equals that value, so a stored 0 is written out.
	 */
	private int wrapInfluenceOnPosition;
	private int writingMode;
	private byte frameDisplayScrollbar;
	private byte frameDisplayBorder;
	private String frameMarginHorizontal;
	private String frameMarginVertical;
	private String visibleAreaLeft;
	private String visibleAreaTop;
	private String visibleAreaWidth;
	private String visibleAreaHeight;
	/**
	 * Unsigned like the other long fields, with 0xffffffffL meaning not written.
	 */
	private long oleDrawAspect;
	/**
	 * Fill kind code from FillType2.parseValue. It is written independently of fillColor,
	 * fillGradientName, fillHatchName and fillImageName, and nothing here checks that the named
	 * resource matches the kind.
	 */
	private int fill;
	private String fillColor;
	private String secondaryFillColor;
	private String fillGradientName;
	private long gradientStepCount;
	private String fillHatchName;
	private byte fillHatchSolid;
	private String fillImageName;
	private int repeat;
	private String fillImageWidth;
	private String fillImageHeight;
	private String fillImageRefPointX;
	private String fillImageRefPointY;
	private int fillImageRefPoint;
	private String tileRepeatOffset;
	private String opacity;
	private String opacityName;
	private int fillRule;
	/**
	 * Children whose names are the first three table entries. Each NamedChoice pairs the literal
	 * name with a ListStyle, BackgroundImageStyle or ColumnsStyle, and writeXml relies on that
	 * pairing when it casts.
	 */
	private GenericList<NamedChoice> namedChoices;
	/**
	 * Every child element whose name is not one of the first three table entries, kept in document
	 * order among themselves.
	 */
	private GenericList<ShapeStyle2> shapeStyles;

	/**
	 * Callback that lets outside code create a named child through createElement. It is set in
	 * initDelegates.
	 */
	private NamedChoice.CreatorDelegate creatorDelegate;
	/**
	 * Callback object that only reports a fixed identifier. It is set in initDelegates.
	 */
	private RootNamespaces.Callback callback;
	/**
	 * Options object that only reports a fixed identifier. It is set in initDelegates.
	 */
	private ShapeStyle2.Options options;

	/**
	 * Zero-length delay used both to reset animationDelay and as the comparison value that keeps a
	 * zero delay out of the output.
	 */
	public static final TimeSpan ZERO_DURATION = TimeSpan.ZERO.copy();
	/**
	 * Default for wrapInfluenceOnPosition, computed once at class load by parsing the literal
	 * "iterative".
	 */
	public static final int DEFAULT_ITERATION_MODE = IterationMode.parse("iterative");

	/**
	 * Reads one element whose start tag is the reader's current node: attributes first, then
	 * children until the matching end tag. Repeated attributes overwrite earlier values, and
	 * repeated children are appended rather than replaced.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// The element's name is kept so the loop can recognise its own closing tag.
		String xml = reader.getName();
		// readAttributes finishes with moveToElement, so the emptiness test below looks at the
		// element again and not at its last attribute.
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so entering the loop would start
		// consuming the parent's nodes.
		if ( reader.isEmptyElement() ) {
			return;
		}
		// Stays false here, so every pass of the loop advances with reader.read().
		boolean readContent = false;
		// The loop stops on the matching end tag or when read() reports no more input.
		while ( readContent || reader.read() )
		{
			// node type 15: end element
			if ( reader.getNodeType() == 15 ) {
				// equalsNullSafe keeps a null name from throwing. An end tag with a different name
				// does not stop the loop, and nodes that are neither end tags nor elements, such
				// as text, are passed over.
				if (StringExtensions.equalsNullSafe(reader.getName(), xml)) {
					break;
				}
			}
			readContent = false;
			// node type 1: element
			if ( reader.getNodeType() == 1 )
			{
				// Children are matched by exact name against the first three table entries. A name
				// that differs in any way, for example by carrying a prefix, falls to the default
				// branch.
				switch ( ATTRIBUTE_NAMES.indexOf(reader.getName()) )
				{
					case 0:
					{
						// The child's own constructor is handed the reader, positioned on the
						// child's start tag.
						ListStyle listStyle = new ListStyle(reader);
						// The literal name stored here is the key that writeXml switches on when
						// it writes this child back.
						namedChoices.addItem(new NamedChoice("list-style", listStyle));
						break;
					}
					case 1:
					{
						BackgroundImageStyle backgroundImage = new BackgroundImageStyle(reader);
						namedChoices.addItem(new NamedChoice("background-image", backgroundImage));
						break;
					}
					case 2:
					{
						ColumnsStyle columns = new ColumnsStyle(reader);
						namedChoices.addItem(new NamedChoice("columns", columns));
						break;
					}
					// Any other element, including names this class has no field for, is wrapped
					// as a ShapeStyle2 and kept, so it is written back later after all the named
					// choices.
					default:
					{
						ShapeStyle2 strict = new ShapeStyle2(reader);
						shapeStyles.addItem(strict);
						break;
					}
				}
				// Returns to the loop test, whose read() call moves on to the node after the
				// child.
				continue;
			}
		}
	}

	/**
	 * The position of each name is the case label used by readXml, readAttributes,
	 * HandleNotKnownFixedAttribute, writeXml and createElement. Indices 0 to 2 are child element
	 * names and 3 to 172 are attribute names, 173 entries in all. Inserting or removing an entry
	 * shifts every later index, so every switch would then have to be renumbered.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable(
			"list-style",
			"background-image",
			"columns",
			"draw:stroke",
			"draw:stroke-dash",
			"draw:stroke-dash-names",
			"svg:stroke-width",
			"svg:stroke-color",
			"draw:marker-start",
			"draw:marker-end",
			"draw:marker-start-width",
			"draw:marker-end-width",
			"draw:marker-start-center",
			"draw:marker-end-center",
			"svg:stroke-opacity",
			"draw:stroke-linejoin",
			"draw:symbol-color",
			"text:animation",
			"text:animation-direction",
			"text:animation-start-inside",
			"text:animation-stop-inside",
			"text:animation-repeat",
			"text:animation-delay",
			"text:animation-steps",
			"draw:auto-grow-width",
			"draw:auto-grow-height",
			"draw:fit-to-size",
			"draw:fit-to-contour",
			"draw:textarea-vertical-align",
			"draw:textarea-horizontal-align",
			"fo:wrap-option",
			"draw:color-mode",
			"draw:color-inversion",
			"draw:luminance",
			"draw:contrast",
			"draw:gamma",
			"draw:red",
			"draw:green",
			"draw:blue",
			"draw:image-opacity",
			"draw:shadow",
			"draw:shadow-offset-x",
			"draw:shadow-offset-y",
			"draw:shadow-color",
			"draw:shadow-opacity",
			"draw:start-line-spacing-horizontal",
			"draw:start-line-spacing-vertical",
			"draw:end-line-spacing-horizontal",
			"draw:end-line-spacing-vertical",
			"draw:line-distance",
			"draw:guide-overhang",
			"draw:guide-distance",
			"draw:start-guide",
			"draw:end-guide",
			"draw:placing",
			"draw:parallel",
			"draw:measure-align",
			"draw:measure-vertical-align",
			"draw:unit",
			"draw:show-unit",
			"draw:decimal-places",
			"draw:caption-type",
			"draw:caption-angle-type",
			"draw:caption-angle",
			"draw:caption-gap",
			"draw:caption-escape-direction",
			"draw:caption-escape",
			"draw:caption-line-length",
			"draw:caption-fit-line-length",
			"dr3d:horizontal-segments",
			"dr3d:vertical-segments",
			"dr3d:edge-rounding",
			"dr3d:edge-rounding-mode",
			"dr3d:back-scale",
			"dr3d:depth",
			"dr3d:backface-culling",
			"dr3d:end-angle",
			"dr3d:close-front",
			"dr3d:close-back",
			"dr3d:lighting-mode",
			"dr3d:normals-kind",
			"dr3d:normals-direction",
			"dr3d:texture-generation-mode-x",
			"dr3d:texture-generation-mode-y",
			"dr3d:texture-kind",
			"dr3d:texture-filter",
			"dr3d:texture-mode",
			"dr3d:ambient-color",
			"dr3d:emissive-color",
			"dr3d:specular-color",
			"dr3d:diffuse-color",
			"dr3d:shininess",
			"dr3d:shadow",
			"svg:width",
			"svg:height",
			"style:rel-width",
			"style:rel-height",
			"fo:min-width",
			"fo:min-height",
			"fo:max-height",
			"fo:max-width",
			"fo:margin-left",
			"fo:margin-right",
			"fo:margin-top",
			"fo:margin-bottom",
			"fo:margin",
			"style:print-content",
			"style:protect",
			"style:horizontal-pos",
			"svg:x",
			"style:horizontal-rel",
			"style:vertical-pos",
			"svg:y",
			"style:vertical-rel",
			"text:anchor-type",
			"text:anchor-page-number",
			"fo:border",
			"fo:border-top",
			"fo:border-bottom",
			"fo:border-left",
			"fo:border-right",
			"style:border-line-width",
			"style:border-line-width-top",
			"style:border-line-width-bottom",
			"style:border-line-width-left",
			"style:border-line-width-right",
			"fo:padding",
			"fo:padding-top",
			"fo:padding-bottom",
			"fo:padding-left",
			"fo:padding-right",
			"style:shadow",
			"fo:background-color",
			"style:editable",
			"style:wrap",
			"style:wrap-dynamic-threshold",
			"style:number-wrapped-paragraphs",
			"style:wrap-contour",
			"style:wrap-contour-mode",
			"style:run-through",
			"style:flow-with-text",
			"style:overflow-behavior",
			"style:mirror",
			"fo:clip",
			"draw:wrap-influence-on-position",
			"style:writing-mode",
			"draw:frame-display-scrollbar",
			"draw:frame-display-border",
			"draw:frame-margin-horizontal",
			"draw:frame-margin-vertical",
			"draw:visible-area-left",
			"draw:visible-area-top",
			"draw:visible-area-width",
			"draw:visible-area-height",
			"draw:ole-draw-aspect",
			"draw:fill",
			"draw:fill-color",
			"draw:secondary-fill-color",
			"draw:fill-gradient-name",
			"draw:gradient-step-count",
			"draw:fill-hatch-name",
			"draw:fill-hatch-solid",
			"draw:fill-image-name",
			"style:repeat",
			"draw:fill-image-width",
			"draw:fill-image-height",
			"draw:fill-image-ref-point-x",
			"draw:fill-image-ref-point-y",
			"draw:fill-image-ref-point",
			"draw:tile-repeat-offset",
			"draw:opacity",
			"draw:opacity-name",
			"svg:fill-rule"
	);

	/**
	 * Copies each recognised attribute of the current element into its field and leaves the reader
	 * back on the element. Unrecognised attributes change nothing, and when an attribute name
	 * appears twice the later value wins.
	 */
	private void readAttributes(XmlReader attrReader)
	{
		// Visits the attributes one by one until none is left. Each pass reads the value of the
		// attribute the reader is on.
		while (attrReader.moveToNextAttribute())
		{
			// Namespace declarations are not style properties, so they skip the lookup entirely.
			if ("xmlns".equals(attrReader.getAttributePrefix()))
			{
				continue;
			}
			// Set to false only by the default branch, and used below to decide whether to try the
			// second lookup.
			boolean handled = true;
			// The first lookup uses the attribute's local name. Indices 0 to 2 have no case here,
			// so an attribute with one of the child-element names also falls to the default
			// branch.
			switch (ATTRIBUTE_NAMES.indexOf(attrReader.getAttributeLocalName()))
			{
				case 3:
					// Enum-coded attributes go through their helper's parse call, and the
					// resulting int is what writeXml compares against 0.
					stroke = LineDashStyle.parseValue(attrReader.getValue());
					break;
				case 4:
					strokeDash = attrReader.getValue();
					break;
				case 5:
					strokeDashNames = attrReader.getValue();
					break;
				case 6:
					strokeWidth = attrReader.getValue();
					break;
				case 7:
					strokeColor = attrReader.getValue();
					break;
				case 8:
					markerStart = attrReader.getValue();
					break;
				case 9:
					markerEnd = attrReader.getValue();
					break;
				case 10:
					markerStartWidth = attrReader.getValue();
					break;
				case 11:
					markerEndWidth = attrReader.getValue();
					break;
				case 12:
					// The parsed result is stored as a byte. writeXml treats -1 as absent and 1 as
					// true, so the helper's result decides which of the three states the field
					// ends up in.
					markerStartCenter = parseBooleanValue(attrReader.getValue());
					break;
				case 13:
					markerEndCenter = parseBooleanValue(attrReader.getValue());
					break;
				case 14:
					strokeOpacity = attrReader.getValue();
					break;
				case 15:
					strokeLinejoin = NestedBlockReader.parse(attrReader.getValue());
					break;
				case 16:
					symbolColor = attrReader.getValue();
					break;
				case 17:
					animation = MotionType.parse(attrReader.getValue());
					break;
				case 18:
					animationDirection = Direction.parse(attrReader.getValue());
					break;
				case 19:
					animationStartInside = parseBooleanValue(attrReader.getValue());
					break;
				case 20:
					animationStopInside = parseBooleanValue(attrReader.getValue());
					break;
				case 21:
					// Masking with 0xffffffffL maps the 32-bit parse result into 0 to 4294967295.
					// For example "3" becomes 3L, while an all-ones result becomes 0xffffffffL and
					// so matches the unset marker.
					animationRepeat = 0xffffffffL & XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 22:
					// The parsed duration is copied into the existing animationDelay instance
					// instead of replacing the field.
					parseDuration(attrReader.getValue()).copyTo(animationDelay);
					break;
				case 23:
					animationSteps = attrReader.getValue();
					break;
				case 24:
					autoGrowWidth = parseBooleanValue(attrReader.getValue());
					break;
				case 25:
					autoGrowHeight = parseBooleanValue(attrReader.getValue());
					break;
				case 26:
					fitToSize = parseBooleanValue(attrReader.getValue());
					break;
				case 27:
					fitToContour = parseBooleanValue(attrReader.getValue());
					break;
				case 28:
					textareaVerticalAlign = VerticalAlignment.parseValue(attrReader.getValue());
					break;
				case 29:
					textareaHorizontalAlign = TextAlignment2.parseValue(attrReader.getValue());
					break;
				case 30:
					wrapOption = WrapMode2.parseValue(attrReader.getValue());
					break;
				case 31:
					colorMode = ImageColorMode.parseValue(attrReader.getValue());
					break;
				case 32:
					colorInversion = parseBooleanValue(attrReader.getValue());
					break;
				case 33:
					luminance = attrReader.getValue();
					break;
				case 34:
					contrast = attrReader.getValue();
					break;
				case 35:
					gamma = attrReader.getValue();
					break;
				case 36:
					red = attrReader.getValue();
					break;
				case 37:
					green = attrReader.getValue();
					break;
				case 38:
					blue = attrReader.getValue();
					break;
				case 39:
					imageOpacity = attrReader.getValue();
					break;
				case 40:
					shadow = VisibilityState.parseValue(attrReader.getValue());
					break;
				case 41:
					shadowOffsetX = attrReader.getValue();
					break;
				case 42:
					shadowOffsetY = attrReader.getValue();
					break;
				case 43:
					shadowColor = attrReader.getValue();
					break;
				case 44:
					shadowOpacity = attrReader.getValue();
					break;
				case 45:
					startLineSpacingHorizontal = attrReader.getValue();
					break;
				case 46:
					startLineSpacingVertical = attrReader.getValue();
					break;
				case 47:
					endLineSpacingHorizontal = attrReader.getValue();
					break;
				case 48:
					endLineSpacingVertical = attrReader.getValue();
					break;
				case 49:
					lineDistance = attrReader.getValue();
					break;
				case 50:
					guideOverhang = attrReader.getValue();
					break;
				case 51:
					guideDistance = attrReader.getValue();
					break;
				case 52:
					startGuide = attrReader.getValue();
					break;
				case 53:
					endGuide = attrReader.getValue();
					break;
				case 54:
					placing = VerticalPosition.parseValue(attrReader.getValue());
					break;
				case 55:
					parallel = parseBooleanValue(attrReader.getValue());
					break;
				case 56:
					measureAlign = LabelPosition3.parseValue(attrReader.getValue());
					break;
				case 57:
					measureVerticalAlign = DataLabelPosition.parseValue(attrReader.getValue());
					break;
				case 58:
					// Parsed here with LengthUnit.parse and written back in writeXml with
					// LengthUnit.nameOf.
					unit = LengthUnit.parse(attrReader.getValue());
					break;
				case 59:
					showUnit = parseBooleanValue(attrReader.getValue());
					break;
				case 60:
					// Same unsigned masking as animationRepeat, applied to draw:decimal-places.
					decimalPlaces = 0xffffffffL & XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 61:
					captionType = ConnectorType2.parseValue(attrReader.getValue());
					break;
				case 62:
					// SizeMode.parse supplies the code, and writeXml writes it back with
					// SizeMode.nameOf.
					captionAngleType = SizeMode.parse(attrReader.getValue());
					break;
				case 63:
					captionAngle = 0xffffffffL & XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 64:
					captionGap = attrReader.getValue();
					break;
				case 65:
					captionEscapeDirection = TextOrientation.parseValue(attrReader.getValue());
					break;
				case 66:
					captionEscape = attrReader.getValue();
					break;
				case 67:
					captionLineLength = attrReader.getValue();
					break;
				case 68:
					captionFitLineLength = parseBooleanValue(attrReader.getValue());
					break;
				case 69:
					horizontalSegments = 0xffffffffL & XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 70:
					verticalSegments = 0xffffffffL & XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 71:
					edgeRounding = attrReader.getValue();
					break;
				case 72:
					edgeRoundingMode = CorrectAttractiveMode.parseValue(attrReader.getValue());
					break;
				case 73:
					backScale = attrReader.getValue();
					break;
				case 74:
					depth = attrReader.getValue();
					break;
				case 75:
					backfaceCulling = EnabledState.parseValue(attrReader.getValue());
					break;
				case 76:
					// dr3d:end-angle is masked into the unsigned range like the other counts.
					endAngle = 0xffffffffL & XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 77:
					closeFront = parseBooleanValue(attrReader.getValue());
					break;
				case 78:
					closeBack = parseBooleanValue(attrReader.getValue());
					break;
				case 79:
					lightingMode = SidednessMode.parseValue(attrReader.getValue());
					break;
				case 80:
					normalsKind = ShapeKind.parseValue(attrReader.getValue());
					break;
				case 81:
					normalsDirection = NormalInverseMode.parseValue(attrReader.getValue());
					break;
				case 82:
					textureGenerationModeX = ObjectShapeMode.parseValue(attrReader.getValue());
					break;
				case 83:
					textureGenerationModeY = ObjectShapeKind.parseValue(attrReader.getValue());
					break;
				case 84:
					textureKind = ColorModeMap.parse(attrReader.getValue());
					break;
				case 85:
					textureFilter = EnabledMode.parseEnabled(attrReader.getValue());
					break;
				case 86:
					textureMode = BlendModeMap.parse(attrReader.getValue());
					break;
				case 87:
					ambientColor = attrReader.getValue();
					break;
				case 88:
					emissiveColor = attrReader.getValue();
					break;
				case 89:
					specularColor = attrReader.getValue();
					break;
				case 90:
					diffuseColor = attrReader.getValue();
					break;
				case 91:
					shininess = attrReader.getValue();
					break;
				case 92:
					shadowVisibility = VisibilityMode.parseVisibility(attrReader.getValue());
					break;
				case 93:
					width = attrReader.getValue();
					break;
				case 94:
					height = attrReader.getValue();
					break;
				case 95:
					relWidth = attrReader.getValue();
					break;
				case 96:
					relHeight = attrReader.getValue();
					break;
				case 97:
					minWidth = attrReader.getValue();
					break;
				case 98:
					minHeight = attrReader.getValue();
					break;
				case 99:
					maxHeight = attrReader.getValue();
					break;
				case 100:
					maxWidth = attrReader.getValue();
					break;
				case 101:
					marginLeft = attrReader.getValue();
					break;
				case 102:
					marginRight = attrReader.getValue();
					break;
				case 103:
					marginTop = attrReader.getValue();
					break;
				case 104:
					marginBottom = attrReader.getValue();
					break;
				case 105:
					margin = attrReader.getValue();
					break;
				case 106:
					printContent = parseBooleanValue(attrReader.getValue());
					break;
				case 107:
					protect = attrReader.getValue();
					break;
				case 108:
					// Position and relation codes come from five different helpers (TabAlignment,
					// MarginScope, VerticalAnchor2, AnchorType, AnchorType2). Each field must be
					// written back with the format call of the helper that parsed it.
					horizontalPos = TabAlignment.parse(attrReader.getValue());
					break;
				case 109:
					x = attrReader.getValue();
					break;
				case 110:
					horizontalRel = MarginScope.parse(attrReader.getValue());
					break;
				case 111:
					verticalPos = VerticalAnchor2.parse(attrReader.getValue());
					break;
				case 112:
					y = attrReader.getValue();
					break;
				case 113:
					verticalRel = AnchorType.parse(attrReader.getValue());
					break;
				case 114:
					anchorType = AnchorType2.parse(attrReader.getValue());
					break;
				case 115:
					anchorPageNumber = 0xffffffffL &XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 116:
					border = attrReader.getValue();
					break;
				case 117:
					borderTop = attrReader.getValue();
					break;
				case 118:
					borderBottom = attrReader.getValue();
					break;
				case 119:
					borderLeft = attrReader.getValue();
					break;
				case 120:
					borderRight = attrReader.getValue();
					break;
				case 121:
					borderLineWidth = attrReader.getValue();
					break;
				case 122:
					borderLineWidthTop = attrReader.getValue();
					break;
				case 123:
					borderLineWidthBottom = attrReader.getValue();
					break;
				case 124:
					borderLineWidthLeft = attrReader.getValue();
					break;
				case 125:
					borderLineWidthRight = attrReader.getValue();
					break;
				case 126:
					padding = attrReader.getValue();
					break;
				case 127:
					paddingTop = attrReader.getValue();
					break;
				case 128:
					paddingBottom = attrReader.getValue();
					break;
				case 129:
					paddingLeft = attrReader.getValue();
					break;
				case 130:
					paddingRight = attrReader.getValue();
					break;
				case 131:
					shadowStyle = attrReader.getValue();
					break;
				case 132:
					backgroundColor = attrReader.getValue();
					break;
				case 133:
					editable = parseBooleanValue(attrReader.getValue());
					break;
				case 134:
					wrap = WrapMode.parseValue(attrReader.getValue());
					break;
				case 135:
					wrapDynamicThreshold = attrReader.getValue();
					break;
				case 136:
					numberWrappedParagraphs = attrReader.getValue();
					break;
				case 137:
					wrapContour = parseBooleanValue(attrReader.getValue());
					break;
				case 138:
					wrapContourMode = TextWrapMode.parseValue(attrReader.getValue());
					break;
				case 139:
					runThrough = BackgroundMode.parseValue(attrReader.getValue());
					break;
				case 140:
					flowWithText = parseBooleanValue(attrReader.getValue());
					break;
				case 141:
					overflowBehavior = ImageFrameMode.parse(attrReader.getValue());
					break;
				case 142:
					mirror = attrReader.getValue();
					break;
				case 143:
					clip = attrReader.getValue();
					break;
				case 144:
					// After this assignment, only a value different from DEFAULT_ITERATION_MODE is
					// written back out.
					wrapInfluenceOnPosition = IterationMode.parse(attrReader.getValue());
					break;
				case 145:
					writingMode = WritingDirection3.parseValue(attrReader.getValue());
					break;
				case 146:
					frameDisplayScrollbar = parseBooleanValue(attrReader.getValue());
					break;
				case 147:
					frameDisplayBorder = parseBooleanValue(attrReader.getValue());
					break;
				case 148:
					frameMarginHorizontal = attrReader.getValue();
					break;
				case 149:
					frameMarginVertical = attrReader.getValue();
					break;
				case 150:
					visibleAreaLeft = attrReader.getValue();
					break;
				case 151:
					visibleAreaTop = attrReader.getValue();
					break;
				case 152:
					visibleAreaWidth = attrReader.getValue();
					break;
				case 153:
					visibleAreaHeight = attrReader.getValue();
					break;
				case 154:
					// draw:ole-draw-aspect is stored unsigned with the same 0xffffffffL unset
					// marker.
					oleDrawAspect = 0xffffffffL & XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 155:
					fill = FillType2.parseValue(attrReader.getValue());
					break;
				case 156:
					fillColor = attrReader.getValue();
					break;
				case 157:
					secondaryFillColor = attrReader.getValue();
					break;
				case 158:
					fillGradientName = attrReader.getValue();
					break;
				case 159:
					gradientStepCount = 0xffffffffL & XmlConvert.parseUInt(attrReader.getValue());
					break;
				case 160:
					fillHatchName = attrReader.getValue();
					break;
				case 161:
					fillHatchSolid = parseBooleanValue(attrReader.getValue());
					break;
				case 162:
					fillImageName = attrReader.getValue();
					break;
				case 163:
					repeat = BackgroundRepeat.parse(attrReader.getValue());
					break;
				case 164:
					fillImageWidth = attrReader.getValue();
					break;
				case 165:
					fillImageHeight = attrReader.getValue();
					break;
				case 166:
					fillImageRefPointX = attrReader.getValue();
					break;
				case 167:
					fillImageRefPointY = attrReader.getValue();
					break;
				case 168:
					fillImageRefPoint = RefPointConverter.parseValue(attrReader.getValue());
					break;
				case 169:
					tileRepeatOffset = attrReader.getValue();
					break;
				case 170:
					opacity = attrReader.getValue();
					break;
				case 171:
					opacityName = attrReader.getValue();
					break;
				case 172:
					fillRule = FillRule.parse(attrReader.getValue());
					break;
				// Reached for the names at indices 0 to 2 and for any name the table does not
				// hold. No field has been changed at this point.
				default:
				{
					handled = false;
					break;
				}
			}

			// unknown local name: retry with the prefixed name
			if (!handled)
			{
				// The second lookup uses the same index numbering with the name from
				// resolveQualifiedName. If that misses as well, no field is set and the attribute
				// is not kept anywhere, so it will be absent from writeXml output.
				HandleNotKnownFixedAttribute(ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(attrReader)), attrReader);
			}
		}
		// Puts the reader back on the element node so that readXml's emptiness check and its
		// read() loop start from the element.
		attrReader.moveToElement();
	}

	/**
	 * Assigns the attribute the reader is on to the field at table index i and reports whether an
	 * assignment happened. Its cases 3 to 172 repeat readAttributes one for one, so a mapping
	 * changed in one switch must be changed identically in the other and in writeXml.
	 */
	private boolean HandleNotKnownFixedAttribute(int i, XmlReader reader) {
		switch ( i )
		{
			case 3:
			{
				// Each case reads the value straight from the reader, so the reader must still be
				// on the attribute whose name produced i.
				stroke = LineDashStyle.parseValue(reader.getValue());
				return true;
			}
			case 4:
			{
				strokeDash = reader.getValue();
				return true;
			}
			case 5:
			{
				strokeDashNames = reader.getValue();
				return true;
			}
			case 6:
			{
				strokeWidth = reader.getValue();
				return true;
			}
			case 7:
			{
				strokeColor = reader.getValue();
				return true;
			}
			case 8:
			{
				markerStart = reader.getValue();
				return true;
			}
			case 9:
			{
				markerEnd = reader.getValue();
				return true;
			}
			case 10:
			{
				markerStartWidth = reader.getValue();
				return true;
			}
			case 11:
			{
				markerEndWidth = reader.getValue();
				return true;
			}
			case 12:
			{
				markerStartCenter = parseBooleanValue(reader.getValue());
				return true;
			}
			case 13:
			{
				markerEndCenter = parseBooleanValue(reader.getValue());
				return true;
			}
			case 14:
			{
				strokeOpacity = reader.getValue();
				return true;
			}
			case 15:
			{
				strokeLinejoin = NestedBlockReader.parse(reader.getValue());
				return true;
			}
			case 16:
			{
				symbolColor = reader.getValue();
				return true;
			}
			case 17:
			{
				animation = MotionType.parse(reader.getValue());
				return true;
			}
			case 18:
			{
				animationDirection = Direction.parse(reader.getValue());
				return true;
			}
			case 19:
			{
				animationStartInside = parseBooleanValue(reader.getValue());
				return true;
			}
			case 20:
			{
				animationStopInside = parseBooleanValue(reader.getValue());
				return true;
			}
			case 21:
			{
				// Same unsigned masking as in readAttributes, so both lookup paths store identical
				// values for the same text.
				animationRepeat = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 22:
			{
				// Copies into the existing animationDelay object, exactly as the first lookup
				// does.
				parseDuration(reader.getValue()).copyTo(animationDelay);
				return true;
			}
			case 23:
			{
				animationSteps = reader.getValue();
				return true;
			}
			case 24:
			{
				autoGrowWidth = parseBooleanValue(reader.getValue());
				return true;
			}
			case 25:
			{
				autoGrowHeight = parseBooleanValue(reader.getValue());
				return true;
			}
			case 26:
			{
				fitToSize = parseBooleanValue(reader.getValue());
				return true;
			}
			case 27:
			{
				fitToContour = parseBooleanValue(reader.getValue());
				return true;
			}
			case 28:
			{
				textareaVerticalAlign = VerticalAlignment.parseValue(reader.getValue());
				return true;
			}
			case 29:
			{
				textareaHorizontalAlign = TextAlignment2.parseValue(reader.getValue());
				return true;
			}
			case 30:
			{
				wrapOption = WrapMode2.parseValue(reader.getValue());
				return true;
			}
			case 31:
			{
				colorMode = ImageColorMode.parseValue(reader.getValue());
				return true;
			}
			case 32:
			{
				colorInversion = parseBooleanValue(reader.getValue());
				return true;
			}
			case 33:
			{
				luminance = reader.getValue();
				return true;
			}
			case 34:
			{
				contrast = reader.getValue();
				return true;
			}
			case 35:
			{
				gamma = reader.getValue();
				return true;
			}
			case 36:
			{
				red = reader.getValue();
				return true;
			}
			case 37:
			{
				green = reader.getValue();
				return true;
			}
			case 38:
			{
				blue = reader.getValue();
				return true;
			}
			case 39:
			{
				imageOpacity = reader.getValue();
				return true;
			}
			case 40:
			{
				shadow = VisibilityState.parseValue(reader.getValue());
				return true;
			}
			case 41:
			{
				shadowOffsetX = reader.getValue();
				return true;
			}
			case 42:
			{
				shadowOffsetY = reader.getValue();
				return true;
			}
			case 43:
			{
				shadowColor = reader.getValue();
				return true;
			}
			case 44:
			{
				shadowOpacity = reader.getValue();
				return true;
			}
			case 45:
			{
				startLineSpacingHorizontal = reader.getValue();
				return true;
			}
			case 46:
			{
				startLineSpacingVertical = reader.getValue();
				return true;
			}
			case 47:
			{
				endLineSpacingHorizontal = reader.getValue();
				return true;
			}
			case 48:
			{
				endLineSpacingVertical = reader.getValue();
				return true;
			}
			case 49:
			{
				lineDistance = reader.getValue();
				return true;
			}
			case 50:
			{
				guideOverhang = reader.getValue();
				return true;
			}
			case 51:
			{
				guideDistance = reader.getValue();
				return true;
			}
			case 52:
			{
				startGuide = reader.getValue();
				return true;
			}
			case 53:
			{
				endGuide = reader.getValue();
				return true;
			}
			case 54:
			{
				placing = VerticalPosition.parseValue(reader.getValue());
				return true;
			}
			case 55:
			{
				parallel = parseBooleanValue(reader.getValue());
				return true;
			}
			case 56:
			{
				measureAlign = LabelPosition3.parseValue(reader.getValue());
				return true;
			}
			case 57:
			{
				measureVerticalAlign = DataLabelPosition.parseValue(reader.getValue());
				return true;
			}
			case 58:
			{
				unit = LengthUnit.parse(reader.getValue());
				return true;
			}
			case 59:
			{
				showUnit = parseBooleanValue(reader.getValue());
				return true;
			}
			case 60:
			{
				decimalPlaces = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 61:
			{
				captionType = ConnectorType2.parseValue(reader.getValue());
				return true;
			}
			case 62:
			{
				captionAngleType = SizeMode.parse(reader.getValue());
				return true;
			}
			case 63:
			{
				captionAngle = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 64:
			{
				captionGap = reader.getValue();
				return true;
			}
			case 65:
			{
				captionEscapeDirection = TextOrientation.parseValue(reader.getValue());
				return true;
			}
			case 66:
			{
				captionEscape = reader.getValue();
				return true;
			}
			case 67:
			{
				captionLineLength = reader.getValue();
				return true;
			}
			case 68:
			{
				captionFitLineLength = parseBooleanValue(reader.getValue());
				return true;
			}
			case 69:
			{
				horizontalSegments = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 70:
			{
				verticalSegments = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 71:
			{
				edgeRounding = reader.getValue();
				return true;
			}
			case 72:
			{
				edgeRoundingMode = CorrectAttractiveMode.parseValue(reader.getValue());
				return true;
			}
			case 73:
			{
				backScale = reader.getValue();
				return true;
			}
			case 74:
			{
				depth = reader.getValue();
				return true;
			}
			case 75:
			{
				backfaceCulling = EnabledState.parseValue(reader.getValue());
				return true;
			}
			case 76:
			{
				endAngle = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 77:
			{
				closeFront = parseBooleanValue(reader.getValue());
				return true;
			}
			case 78:
			{
				closeBack = parseBooleanValue(reader.getValue());
				return true;
			}
			case 79:
			{
				lightingMode = SidednessMode.parseValue(reader.getValue());
				return true;
			}
			case 80:
			{
				normalsKind = ShapeKind.parseValue(reader.getValue());
				return true;
			}
			case 81:
			{
				normalsDirection = NormalInverseMode.parseValue(reader.getValue());
				return true;
			}
			case 82:
			{
				textureGenerationModeX = ObjectShapeMode.parseValue(reader.getValue());
				return true;
			}
			case 83:
			{
				textureGenerationModeY = ObjectShapeKind.parseValue(reader.getValue());
				return true;
			}
			case 84:
			{
				textureKind = ColorModeMap.parse(reader.getValue());
				return true;
			}
			case 85:
			{
				textureFilter = EnabledMode.parseEnabled(reader.getValue());
				return true;
			}
			case 86:
			{
				textureMode = BlendModeMap.parse(reader.getValue());
				return true;
			}
			case 87:
			{
				ambientColor = reader.getValue();
				return true;
			}
			case 88:
			{
				emissiveColor = reader.getValue();
				return true;
			}
			case 89:
			{
				specularColor = reader.getValue();
				return true;
			}
			case 90:
			{
				diffuseColor = reader.getValue();
				return true;
			}
			case 91:
			{
				shininess = reader.getValue();
				return true;
			}
			case 92:
			{
				shadowVisibility = VisibilityMode.parseVisibility(reader.getValue());
				return true;
			}
			case 93:
			{
				width = reader.getValue();
				return true;
			}
			case 94:
			{
				height = reader.getValue();
				return true;
			}
			case 95:
			{
				relWidth = reader.getValue();
				return true;
			}
			case 96:
			{
				relHeight = reader.getValue();
				return true;
			}
			case 97:
			{
				minWidth = reader.getValue();
				return true;
			}
			case 98:
			{
				minHeight = reader.getValue();
				return true;
			}
			case 99:
			{
				maxHeight = reader.getValue();
				return true;
			}
			case 100:
			{
				maxWidth = reader.getValue();
				return true;
			}
			case 101:
			{
				marginLeft = reader.getValue();
				return true;
			}
			case 102:
			{
				marginRight = reader.getValue();
				return true;
			}
			case 103:
			{
				marginTop = reader.getValue();
				return true;
			}
			case 104:
			{
				marginBottom = reader.getValue();
				return true;
			}
			case 105:
			{
				margin = reader.getValue();
				return true;
			}
			case 106:
			{
				printContent = parseBooleanValue(reader.getValue());
				return true;
			}
			case 107:
			{
				protect = reader.getValue();
				return true;
			}
			case 108:
			{
				horizontalPos = TabAlignment.parse(reader.getValue());
				return true;
			}
			case 109:
			{
				x = reader.getValue();
				return true;
			}
			case 110:
			{
				horizontalRel = MarginScope.parse(reader.getValue());
				return true;
			}
			case 111:
			{
				verticalPos = VerticalAnchor2.parse(reader.getValue());
				return true;
			}
			case 112:
			{
				y = reader.getValue();
				return true;
			}
			case 113:
			{
				verticalRel = AnchorType.parse(reader.getValue());
				return true;
			}
			case 114:
			{
				anchorType = AnchorType2.parse(reader.getValue());
				return true;
			}
			case 115:
			{
				anchorPageNumber = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 116:
			{
				border = reader.getValue();
				return true;
			}
			case 117:
			{
				borderTop = reader.getValue();
				return true;
			}
			case 118:
			{
				borderBottom = reader.getValue();
				return true;
			}
			case 119:
			{
				borderLeft = reader.getValue();
				return true;
			}
			case 120:
			{
				borderRight = reader.getValue();
				return true;
			}
			case 121:
			{
				borderLineWidth = reader.getValue();
				return true;
			}
			case 122:
			{
				borderLineWidthTop = reader.getValue();
				return true;
			}
			case 123:
			{
				borderLineWidthBottom = reader.getValue();
				return true;
			}
			case 124:
			{
				borderLineWidthLeft = reader.getValue();
				return true;
			}
			case 125:
			{
				borderLineWidthRight = reader.getValue();
				return true;
			}
			case 126:
			{
				padding = reader.getValue();
				return true;
			}
			case 127:
			{
				paddingTop = reader.getValue();
				return true;
			}
			case 128:
			{
				paddingBottom = reader.getValue();
				return true;
			}
			case 129:
			{
				paddingLeft = reader.getValue();
				return true;
			}
			case 130:
			{
				paddingRight = reader.getValue();
				return true;
			}
			case 131:
			{
				shadowStyle = reader.getValue();
				return true;
			}
			case 132:
			{
				backgroundColor = reader.getValue();
				return true;
			}
			case 133:
			{
				editable = parseBooleanValue(reader.getValue());
				return true;
			}
			case 134:
			{
				wrap = WrapMode.parseValue(reader.getValue());
				return true;
			}
			case 135:
			{
				wrapDynamicThreshold = reader.getValue();
				return true;
			}
			case 136:
			{
				numberWrappedParagraphs = reader.getValue();
				return true;
			}
			case 137:
			{
				wrapContour = parseBooleanValue(reader.getValue());
				return true;
			}
			case 138:
			{
				wrapContourMode = TextWrapMode.parseValue(reader.getValue());
				return true;
			}
			case 139:
			{
				runThrough = BackgroundMode.parseValue(reader.getValue());
				return true;
			}
			case 140:
			{
				flowWithText = parseBooleanValue(reader.getValue());
				return true;
			}
			case 141:
			{
				overflowBehavior = ImageFrameMode.parse(reader.getValue());
				return true;
			}
			case 142:
			{
				mirror = reader.getValue();
				return true;
			}
			case 143:
			{
				clip = reader.getValue();
				return true;
			}
			case 144:
			{
				// wrapInfluenceOnPosition is parsed by IterationMode.parse, the same helper that
				// produced DEFAULT_ITERATION_MODE, so a document value of "iterative" compares
				// equal to the default and is not re-emitted.
				wrapInfluenceOnPosition = IterationMode.parse(reader.getValue());
				return true;
			}
			case 145:
			{
				writingMode = WritingDirection3.parseValue(reader.getValue());
				return true;
			}
			case 146:
			{
				frameDisplayScrollbar = parseBooleanValue(reader.getValue());
				return true;
			}
			case 147:
			{
				frameDisplayBorder = parseBooleanValue(reader.getValue());
				return true;
			}
			case 148:
			{
				frameMarginHorizontal = reader.getValue();
				return true;
			}
			case 149:
			{
				frameMarginVertical = reader.getValue();
				return true;
			}
			case 150:
			{
				visibleAreaLeft = reader.getValue();
				return true;
			}
			case 151:
			{
				visibleAreaTop = reader.getValue();
				return true;
			}
			case 152:
			{
				visibleAreaWidth = reader.getValue();
				return true;
			}
			case 153:
			{
				visibleAreaHeight = reader.getValue();
				return true;
			}
			case 154:
			{
				oleDrawAspect = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 155:
			{
				fill = FillType2.parseValue(reader.getValue());
				return true;
			}
			case 156:
			{
				fillColor = reader.getValue();
				return true;
			}
			case 157:
			{
				secondaryFillColor = reader.getValue();
				return true;
			}
			case 158:
			{
				fillGradientName = reader.getValue();
				return true;
			}
			case 159:
			{
				gradientStepCount = 0xffffffffL & XmlConvert.parseUInt(reader.getValue());
				return true;
			}
			case 160:
			{
				fillHatchName = reader.getValue();
				return true;
			}
			case 161:
			{
				fillHatchSolid = parseBooleanValue(reader.getValue());
				return true;
			}
			case 162:
			{
				fillImageName = reader.getValue();
				return true;
			}
			case 163:
			{
				repeat = BackgroundRepeat.parse(reader.getValue());
				return true;
			}
			case 164:
			{
				fillImageWidth = reader.getValue();
				return true;
			}
			case 165:
			{
				fillImageHeight = reader.getValue();
				return true;
			}
			case 166:
			{
				fillImageRefPointX = reader.getValue();
				return true;
			}
			case 167:
			{
				fillImageRefPointY = reader.getValue();
				return true;
			}
			case 168:
			{
				fillImageRefPoint = RefPointConverter.parseValue(reader.getValue());
				return true;
			}
			case 169:
			{
				tileRepeatOffset = reader.getValue();
				return true;
			}
			case 170:
			{
				opacity = reader.getValue();
				return true;
			}
			case 171:
			{
				opacityName = reader.getValue();
				return true;
			}
			case 172:
			{
				// This is the last index in the table, 172, for svg:fill-rule.
				fillRule = FillRule.parse(reader.getValue());
				return true;
			}
		}
		// Reached for indices 0 to 2, for any index outside the table, and for any other index
		// without a case. The field values are left as they were.
		return false;
	}

	/**
	 * Builds an instance directly from XML by handing the reader to the base class's readFrom.
	 */
	public GraphicProperties(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds an empty instance through the base class's resetState, for callers that fill the
	 * fields through the setters.
	 */
	public GraphicProperties()
	{
		resetState();
	}

	// -1 marks an unset boolean attribute, 0xffffffffL an unset unsigned one
	@Override
	protected void initDefaults()
	{
		// Every value set here is the exact sentinel that writeXml tests, so a freshly reset
		// instance writes an element with no attributes and no children. String fields are not
		// touched here; they start as Java's default null.
		stroke = 0;
		markerStartCenter = -1;
		markerEndCenter = -1;
		strokeLinejoin = 0;
		animation = 0;
		animationDirection = 0;
		animationStartInside = -1;
		animationStopInside = -1;
		animationRepeat = 0xffffffffL;
		// Resets the delay by copying zero into the existing object, which keeps the
		// animationDelay reference stable.
		ZERO_DURATION.copyTo(animationDelay);
		autoGrowWidth = -1;
		autoGrowHeight = -1;
		fitToSize = -1;
		fitToContour = -1;
		textareaVerticalAlign = 0;
		textareaHorizontalAlign = 0;
		wrapOption = 0;
		colorMode = 0;
		colorInversion = -1;
		shadow = 0;
		placing = 0;
		parallel = -1;
		measureAlign = 0;
		measureVerticalAlign = 0;
		unit = 0;
		showUnit = -1;
		decimalPlaces = 0xffffffffL;
		captionType = 0;
		captionAngleType = 0;
		captionAngle = 0xffffffffL;
		captionEscapeDirection = 0;
		captionFitLineLength = -1;
		horizontalSegments = 0xffffffffL;
		verticalSegments = 0xffffffffL;
		edgeRoundingMode = 0;
		backfaceCulling = 0;
		endAngle = 0xffffffffL;
		closeFront = -1;
		closeBack = -1;
		lightingMode = 0;
		normalsKind = 0;
		normalsDirection = 0;
		textureGenerationModeX = 0;
		textureGenerationModeY = 0;
		textureKind = 0;
		textureFilter = 0;
		textureMode = 0;
		shadowVisibility = 0;
		printContent = -1;
		horizontalPos = 0;
		horizontalRel = 0;
		verticalPos = 0;
		verticalRel = 0;
		anchorType = 0;
		anchorPageNumber = 0xffffffffL;
		editable = -1;
		wrap = 0;
		wrapContour = -1;
		wrapContourMode = 0;
		runThrough = 0;
		flowWithText = -1;
		overflowBehavior = 0;
		// Unlike the other enum fields this one is not reset to 0, so that a default instance does
		// not emit draw:wrap-influence-on-position.
		wrapInfluenceOnPosition = DEFAULT_ITERATION_MODE;
		writingMode = 0;
		frameDisplayScrollbar = -1;
		frameDisplayBorder = -1;
		oleDrawAspect = 0xffffffffL;
		fill = 0;
		fillImageRefPoint = 0;
		repeat = 0;
		gradientStepCount = 0xffffffffL;
		fillHatchSolid = -1;
		fillRule = 0;
		// The child lists are null until this line runs, and readXml and createElement append to
		// them without a null check. Each run replaces any previous lists with new empty ones.
		namedChoices = new GenericList<NamedChoice>();
		shapeStyles = new GenericList<ShapeStyle2>();
	}

	/**
	 * No extra set-up step is needed after the defaults and delegates.
	 */
	@Override
	protected void completeInit()
	{
	}

	/**
	 * Creates the three callback objects. Only creatorDelegate does any work beyond naming itself.
	 */
	@Override
	protected void initDelegates()
	{
		// Forwards creation requests to createElement, so a child made this way is added to
		// namedChoices at once.
		creatorDelegate = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId() {
				// Returns a constant identifier string for this delegate. Nothing in the shown
				// code parses or uses its contents.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleGraphicPropertiesContentElementData.AddStrictElementInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name) {
				// The outer-instance reference targets this object's own list, not one belonging
				// to another instance.
				return GraphicProperties.this.createElement(name);
			}
		};
		// Carries only an identifier and no behaviour of its own.
		callback = new RootNamespaces.Callback()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleGraphicPropertiesContentElementData.AddAnyElementInternal()";
			}
		};
		// Carries only an identifier and no behaviour of its own.
		options = new ShapeStyle2.Options()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleGraphicPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}

	/**
	 * Writes one element named localName in namespace xmlns. It first writes every field that
	 * differs from its unset marker as an attribute, in table order, then the named choices, then
	 * the ShapeStyle2 children. All attributes are written before the first child element is
	 * started, which XML writers need while the start tag is still open.
	 */
	@Override
	public void writeXml(String localName, XmlWriter attrWriter, String xmlns)
	{
		// The third argument is null, so no namespace URI is passed for this element.
		attrWriter.writeStartElement(localName, xmlns, null);
		// Enum fields are written only when non-zero, through their helper's format call. For
		// example, stroke 0 produces no draw:stroke attribute.
		if ( stroke != 0 ) {
			attrWriter.writeAttributeString("draw:stroke", LineDashStyle.formatValue(stroke));
		}
		// A null string means absent. An empty string is not null, so it is written as an empty
		// attribute value.
		if ( strokeDash != null ) {
			attrWriter.writeAttributeString("draw:stroke-dash", strokeDash);
		}
		if ( strokeDashNames != null ) {
			attrWriter.writeAttributeString("draw:stroke-dash-names", strokeDashNames);
		}
		if ( strokeWidth != null ) {
			attrWriter.writeAttributeString("svg:stroke-width", strokeWidth);
		}
		if ( strokeColor != null ) {
			attrWriter.writeAttributeString("svg:stroke-color", strokeColor);
		}
		if ( markerStart != null ) {
			attrWriter.writeAttributeString("draw:marker-start", markerStart);
		}
		if ( markerEnd != null ) {
			attrWriter.writeAttributeString("draw:marker-end", markerEnd);
		}
		if ( markerStartWidth != null ) {
			attrWriter.writeAttributeString("draw:marker-start-width", markerStartWidth);
		}
		if ( markerEndWidth != null ) {
			attrWriter.writeAttributeString("draw:marker-end-width", markerEndWidth);
		}
		// Example: markerStartCenter 1 writes "true", 0 writes "false" and -1 writes nothing.
		if ( markerStartCenter != -1 ) {
			attrWriter.writeAttributeString("draw:marker-start-center", markerStartCenter == 1 ? "true" : "false");
		}
		if ( markerEndCenter != -1 ) {
			attrWriter.writeAttributeString("draw:marker-end-center", markerEndCenter == 1 ? "true" : "false");
		}
		if ( strokeOpacity != null ) {
			attrWriter.writeAttributeString("svg:stroke-opacity", strokeOpacity);
		}
		if ( strokeLinejoin != 0 ) {
			attrWriter.writeAttributeString("draw:stroke-linejoin", NestedBlockReader.format(strokeLinejoin));
		}
		if ( symbolColor != null ) {
			attrWriter.writeAttributeString("draw:symbol-color", symbolColor);
		}
		if ( animation != 0 ) {
			attrWriter.writeAttributeString("text:animation", MotionType.format(animation));
		}
		if ( animationDirection != 0 ) {
			attrWriter.writeAttributeString("text:animation-direction", Direction.format(animationDirection));
		}
		if ( animationStartInside != -1 ) {
			attrWriter.writeAttributeString("text:animation-start-inside", animationStartInside == 1 ? "true" : "false");
		}
		if ( animationStopInside != -1 ) {
			attrWriter.writeAttributeString("text:animation-stop-inside", animationStopInside == 1 ? "true" : "false");
		}
		// The mask leaves the comparison unaffected for values already in range. For example,
		// animationRepeat 5 writes "5" and 0xffffffffL writes nothing.
		if ( (0xffffffffL & animationRepeat) != 0xffffffffL ) {
			attrWriter.writeAttributeString("text:animation-repeat", XmlConvert.formatUnsigned(animationRepeat));
		}
		// A delay equal to zero is left out, so a document that explicitly gives a zero delay
		// loses that attribute on the way out.
		if ( !TimeSpan.isEqual(animationDelay, ZERO_DURATION) ) {
			attrWriter.writeAttributeString("text:animation-delay", formatDuration(animationDelay.copy()));
		}
		if ( animationSteps != null ) {
			attrWriter.writeAttributeString("text:animation-steps", animationSteps);
		}
		if ( autoGrowWidth != -1 ) {
			attrWriter.writeAttributeString("draw:auto-grow-width", autoGrowWidth == 1 ? "true" : "false");
		}
		if ( autoGrowHeight != -1 ) {
			attrWriter.writeAttributeString("draw:auto-grow-height", autoGrowHeight == 1 ? "true" : "false");
		}
		if ( fitToSize != -1 ) {
			attrWriter.writeAttributeString("draw:fit-to-size", fitToSize == 1 ? "true" : "false");
		}
		if ( fitToContour != -1 ) {
			attrWriter.writeAttributeString("draw:fit-to-contour", fitToContour == 1 ? "true" : "false");
		}
		if ( textareaVerticalAlign != 0 ) {
			attrWriter.writeAttributeString("draw:textarea-vertical-align", VerticalAlignment.formatValue(textareaVerticalAlign));
		}
		if ( textareaHorizontalAlign != 0 ) {
			attrWriter.writeAttributeString("draw:textarea-horizontal-align", TextAlignment2.formatValue(textareaHorizontalAlign));
		}
		if ( wrapOption != 0 ) {
			attrWriter.writeAttributeString("fo:wrap-option", WrapMode2.formatValue(wrapOption));
		}
		if ( colorMode != 0 ) {
			attrWriter.writeAttributeString("draw:color-mode", ImageColorMode.formatValue(colorMode));
		}
		if ( colorInversion != -1 ) {
			attrWriter.writeAttributeString("draw:color-inversion", colorInversion == 1 ? "true" : "false");
		}
		if ( luminance != null ) {
			attrWriter.writeAttributeString("draw:luminance", luminance);
		}
		if ( contrast != null ) {
			attrWriter.writeAttributeString("draw:contrast", contrast);
		}
		if ( gamma != null ) {
			attrWriter.writeAttributeString("draw:gamma", gamma);
		}
		if ( red != null ) {
			attrWriter.writeAttributeString("draw:red", red);
		}
		if ( green != null ) {
			attrWriter.writeAttributeString("draw:green", green);
		}
		if ( blue != null ) {
			attrWriter.writeAttributeString("draw:blue", blue);
		}
		if ( imageOpacity != null ) {
			attrWriter.writeAttributeString("draw:image-opacity", imageOpacity);
		}
		if ( shadow != 0 ) {
			attrWriter.writeAttributeString("draw:shadow", VisibilityState.formatValue(shadow));
		}
		if ( shadowOffsetX != null ) {
			attrWriter.writeAttributeString("draw:shadow-offset-x", shadowOffsetX);
		}
		if ( shadowOffsetY != null ) {
			attrWriter.writeAttributeString("draw:shadow-offset-y", shadowOffsetY);
		}
		if ( shadowColor != null ) {
			attrWriter.writeAttributeString("draw:shadow-color", shadowColor);
		}
		if ( shadowOpacity != null ) {
			attrWriter.writeAttributeString("draw:shadow-opacity", shadowOpacity);
		}
		if ( startLineSpacingHorizontal != null ) {
			attrWriter.writeAttributeString("draw:start-line-spacing-horizontal", startLineSpacingHorizontal);
		}
		if ( startLineSpacingVertical != null ) {
			attrWriter.writeAttributeString("draw:start-line-spacing-vertical", startLineSpacingVertical);
		}
		if ( endLineSpacingHorizontal != null ) {
			attrWriter.writeAttributeString("draw:end-line-spacing-horizontal", endLineSpacingHorizontal);
		}
		if ( endLineSpacingVertical != null ) {
			attrWriter.writeAttributeString("draw:end-line-spacing-vertical", endLineSpacingVertical);
		}
		if ( lineDistance != null ) {
			attrWriter.writeAttributeString("draw:line-distance", lineDistance);
		}
		if ( guideOverhang != null ) {
			attrWriter.writeAttributeString("draw:guide-overhang", guideOverhang);
		}
		if ( guideDistance != null ) {
			attrWriter.writeAttributeString("draw:guide-distance", guideDistance);
		}
		if ( startGuide != null ) {
			attrWriter.writeAttributeString("draw:start-guide", startGuide);
		}
		if ( endGuide != null ) {
			attrWriter.writeAttributeString("draw:end-guide", endGuide);
		}
		if ( placing != 0 ) {
			attrWriter.writeAttributeString("draw:placing", VerticalPosition.formatValue(placing));
		}
		if ( parallel != -1 ) {
			attrWriter.writeAttributeString("draw:parallel", parallel == 1 ? "true" : "false");
		}
		if ( measureAlign != 0 ) {
			attrWriter.writeAttributeString("draw:measure-align", LabelPosition3.formatValue(measureAlign));
		}
		if ( measureVerticalAlign != 0 ) {
			attrWriter.writeAttributeString("draw:measure-vertical-align", DataLabelPosition.formatValue(measureVerticalAlign));
		}
		if ( unit != 0 ) {
			// Uses nameOf, matching LengthUnit.parse on the read side.
			attrWriter.writeAttributeString("draw:unit", LengthUnit.nameOf(unit));
		}
		if ( showUnit != -1 ) {
			attrWriter.writeAttributeString("draw:show-unit", showUnit == 1 ? "true" : "false");
		}
		if ( (0xffffffffL & decimalPlaces) != 0xffffffffL ) {
			attrWriter.writeAttributeString("draw:decimal-places", XmlConvert.formatUnsigned(decimalPlaces));
		}
		if ( captionType != 0 ) {
			attrWriter.writeAttributeString("draw:caption-type", ConnectorType2.formatValue(captionType));
		}
		if ( captionAngleType != 0 ) {
			// Uses SizeMode.nameOf, the partner of SizeMode.parse in both readers.
			attrWriter.writeAttributeString("draw:caption-angle-type", SizeMode.nameOf(captionAngleType));
		}
		if ( (0xffffffffL & captionAngle) != 0xffffffffL ) {
			attrWriter.writeAttributeString("draw:caption-angle", XmlConvert.formatUnsigned(captionAngle));
		}
		if ( captionGap != null ) {
			attrWriter.writeAttributeString("draw:caption-gap", captionGap);
		}
		if ( captionEscapeDirection != 0 ) {
			attrWriter.writeAttributeString("draw:caption-escape-direction", TextOrientation.formatValue(captionEscapeDirection));
		}
		if ( captionEscape != null ) {
			attrWriter.writeAttributeString("draw:caption-escape", captionEscape);
		}
		if ( captionLineLength != null ) {
			attrWriter.writeAttributeString("draw:caption-line-length", captionLineLength);
		}
		if ( captionFitLineLength != -1 ) {
			attrWriter.writeAttributeString("draw:caption-fit-line-length", captionFitLineLength == 1 ? "true" : "false");
		}
		if ( (0xffffffffL & horizontalSegments) != 0xffffffffL ) {
			attrWriter.writeAttributeString("dr3d:horizontal-segments", XmlConvert.formatUnsigned(horizontalSegments));
		}
		if ( (0xffffffffL & verticalSegments) != 0xffffffffL ) {
			attrWriter.writeAttributeString("dr3d:vertical-segments", XmlConvert.formatUnsigned(verticalSegments));
		}
		if ( edgeRounding != null ) {
			attrWriter.writeAttributeString("dr3d:edge-rounding", edgeRounding);
		}
		if ( edgeRoundingMode != 0 ) {
			attrWriter.writeAttributeString("dr3d:edge-rounding-mode", CorrectAttractiveMode.formatValue(edgeRoundingMode));
		}
		if ( backScale != null ) {
			attrWriter.writeAttributeString("dr3d:back-scale", backScale);
		}
		if ( depth != null ) {
			attrWriter.writeAttributeString("dr3d:depth", depth);
		}
		if ( backfaceCulling != 0 ) {
			attrWriter.writeAttributeString("dr3d:backface-culling", EnabledState.formatValue(backfaceCulling));
		}
		if ( (0xffffffffL & endAngle) != 0xffffffffL ) {
			attrWriter.writeAttributeString("dr3d:end-angle", XmlConvert.formatUnsigned(endAngle));
		}
		if ( closeFront != -1 ) {
			attrWriter.writeAttributeString("dr3d:close-front", closeFront == 1 ? "true" : "false");
		}
		if ( closeBack != -1 ) {
			attrWriter.writeAttributeString("dr3d:close-back", closeBack == 1 ? "true" : "false");
		}
		if ( lightingMode != 0 ) {
			attrWriter.writeAttributeString("dr3d:lighting-mode", SidednessMode.formatValue(lightingMode));
		}
		if ( normalsKind != 0 ) {
			attrWriter.writeAttributeString("dr3d:normals-kind", ShapeKind.formatValue(normalsKind));
		}
		if ( normalsDirection != 0 ) {
			attrWriter.writeAttributeString("dr3d:normals-direction", NormalInverseMode.formatValue(normalsDirection));
		}
		if ( textureGenerationModeX != 0 ) {
			attrWriter.writeAttributeString("dr3d:texture-generation-mode-x", ObjectShapeMode.formatValue(textureGenerationModeX));
		}
		if ( textureGenerationModeY != 0 ) {
			attrWriter.writeAttributeString("dr3d:texture-generation-mode-y", ObjectShapeKind.formatValue(textureGenerationModeY));
		}
		if ( textureKind != 0 ) {
			attrWriter.writeAttributeString("dr3d:texture-kind", ColorModeMap.format(textureKind));
		}
		if ( textureFilter != 0 ) {
			attrWriter.writeAttributeString("dr3d:texture-filter", EnabledMode.formatEnabled(textureFilter));
		}
		if ( textureMode != 0 ) {
			attrWriter.writeAttributeString("dr3d:texture-mode", BlendModeMap.format(textureMode));
		}
		if ( ambientColor != null ) {
			attrWriter.writeAttributeString("dr3d:ambient-color", ambientColor);
		}
		if ( emissiveColor != null ) {
			attrWriter.writeAttributeString("dr3d:emissive-color", emissiveColor);
		}
		if ( specularColor != null ) {
			attrWriter.writeAttributeString("dr3d:specular-color", specularColor);
		}
		if ( diffuseColor != null ) {
			attrWriter.writeAttributeString("dr3d:diffuse-color", diffuseColor);
		}
		if ( shininess != null ) {
			attrWriter.writeAttributeString("dr3d:shininess", shininess);
		}
		// dr3d:shadow is written from shadowVisibility, separately from draw:shadow and
		// style:shadow above and below it.
		if ( shadowVisibility != 0 ) {
			attrWriter.writeAttributeString("dr3d:shadow", VisibilityMode.formatVisibility(shadowVisibility));
		}
		if ( width != null ) {
			attrWriter.writeAttributeString("svg:width", width);
		}
		if ( height != null ) {
			attrWriter.writeAttributeString("svg:height", height);
		}
		if ( relWidth != null ) {
			attrWriter.writeAttributeString("style:rel-width", relWidth);
		}
		if ( relHeight != null ) {
			attrWriter.writeAttributeString("style:rel-height", relHeight);
		}
		if ( minWidth != null ) {
			attrWriter.writeAttributeString("fo:min-width", minWidth);
		}
		if ( minHeight != null ) {
			attrWriter.writeAttributeString("fo:min-height", minHeight);
		}
		if ( maxHeight != null ) {
			attrWriter.writeAttributeString("fo:max-height", maxHeight);
		}
		if ( maxWidth != null ) {
			attrWriter.writeAttributeString("fo:max-width", maxWidth);
		}
		if ( marginLeft != null ) {
			attrWriter.writeAttributeString("fo:margin-left", marginLeft);
		}
		if ( marginRight != null ) {
			attrWriter.writeAttributeString("fo:margin-right", marginRight);
		}
		if ( marginTop != null ) {
			attrWriter.writeAttributeString("fo:margin-top", marginTop);
		}
		if ( marginBottom != null ) {
			attrWriter.writeAttributeString("fo:margin-bottom", marginBottom);
		}
		if ( margin != null ) {
			attrWriter.writeAttributeString("fo:margin", margin);
		}
		if ( printContent != -1 ) {
			attrWriter.writeAttributeString("style:print-content", printContent == 1 ? "true" : "false");
		}
		if ( protect != null ) {
			attrWriter.writeAttributeString("style:protect", protect);
		}
		if ( horizontalPos != 0 ) {
			attrWriter.writeAttributeString("style:horizontal-pos", TabAlignment.format(horizontalPos));
		}
		if ( x != null ) {
			attrWriter.writeAttributeString("svg:x", x);
		}
		if ( horizontalRel != 0 ) {
			attrWriter.writeAttributeString("style:horizontal-rel", MarginScope.format(horizontalRel));
		}
		if ( verticalPos != 0 ) {
			attrWriter.writeAttributeString("style:vertical-pos", VerticalAnchor2.format(verticalPos));
		}
		if ( y != null ) {
			attrWriter.writeAttributeString("svg:y", y);
		}
		if ( verticalRel != 0 ) {
			attrWriter.writeAttributeString("style:vertical-rel", AnchorType.format(verticalRel));
		}
		if ( anchorType != 0 ) {
			attrWriter.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
		}
		if ( (0xffffffffL & anchorPageNumber) != 0xffffffffL ) {
			attrWriter.writeAttributeString("text:anchor-page-number", XmlConvert.formatUnsigned(anchorPageNumber));
		}
		if ( border != null ) {
			attrWriter.writeAttributeString("fo:border", border);
		}
		if ( borderTop != null ) {
			attrWriter.writeAttributeString("fo:border-top", borderTop);
		}
		if ( borderBottom != null ) {
			attrWriter.writeAttributeString("fo:border-bottom", borderBottom);
		}
		if ( borderLeft != null ) {
			attrWriter.writeAttributeString("fo:border-left", borderLeft);
		}
		if ( borderRight != null ) {
			attrWriter.writeAttributeString("fo:border-right", borderRight);
		}
		if ( borderLineWidth != null ) {
			attrWriter.writeAttributeString("style:border-line-width", borderLineWidth);
		}
		if ( borderLineWidthTop != null ) {
			attrWriter.writeAttributeString("style:border-line-width-top", borderLineWidthTop);
		}
		if ( borderLineWidthBottom != null ) {
			attrWriter.writeAttributeString("style:border-line-width-bottom", borderLineWidthBottom);
		}
		if ( borderLineWidthLeft != null ) {
			attrWriter.writeAttributeString("style:border-line-width-left", borderLineWidthLeft);
		}
		if ( borderLineWidthRight != null ) {
			attrWriter.writeAttributeString("style:border-line-width-right", borderLineWidthRight);
		}
		if ( padding != null ) {
			attrWriter.writeAttributeString("fo:padding", padding);
		}
		if ( paddingTop != null ) {
			attrWriter.writeAttributeString("fo:padding-top", paddingTop);
		}
		if ( paddingBottom != null ) {
			attrWriter.writeAttributeString("fo:padding-bottom", paddingBottom);
		}
		if ( paddingLeft != null ) {
			attrWriter.writeAttributeString("fo:padding-left", paddingLeft);
		}
		if ( paddingRight != null ) {
			attrWriter.writeAttributeString("fo:padding-right", paddingRight);
		}
		if ( shadowStyle != null ) {
			attrWriter.writeAttributeString("style:shadow", shadowStyle);
		}
		if ( backgroundColor != null ) {
			attrWriter.writeAttributeString("fo:background-color", backgroundColor);
		}
		if ( editable != -1 ) {
			attrWriter.writeAttributeString("style:editable", editable == 1 ? "true" : "false");
		}
		if ( wrap != 0 ) {
			attrWriter.writeAttributeString("style:wrap", WrapMode.formatValue(wrap));
		}
		if ( wrapDynamicThreshold != null ) {
			attrWriter.writeAttributeString("style:wrap-dynamic-threshold", wrapDynamicThreshold);
		}
		if ( numberWrappedParagraphs != null ) {
			attrWriter.writeAttributeString("style:number-wrapped-paragraphs", numberWrappedParagraphs);
		}
		if ( wrapContour != -1 ) {
			attrWriter.writeAttributeString("style:wrap-contour", wrapContour == 1 ? "true" : "false");
		}
		if ( wrapContourMode != 0 ) {
			attrWriter.writeAttributeString("style:wrap-contour-mode", TextWrapMode.formatValue(wrapContourMode));
		}
		if ( runThrough != 0 ) {
			attrWriter.writeAttributeString("style:run-through", BackgroundMode.formatValue(runThrough));
		}
		if ( flowWithText != -1 ) {
			attrWriter.writeAttributeString("style:flow-with-text", flowWithText == 1 ? "true" : "false");
		}
		if ( overflowBehavior != 0 ) {
			attrWriter.writeAttributeString("style:overflow-behavior", ImageFrameMode.format(overflowBehavior));
		}
		if ( mirror != null ) {
			attrWriter.writeAttributeString("style:mirror", mirror);
		}
		if ( clip != null ) {
			attrWriter.writeAttributeString("fo:clip", clip);
		}
		// Compared with DEFAULT_ITERATION_MODE rather than 0, matching the default set in
		// initDefaults.
		if ( wrapInfluenceOnPosition != DEFAULT_ITERATION_MODE ) {
			attrWriter.writeAttributeString("draw:wrap-influence-on-position", IterationMode.nameOf(wrapInfluenceOnPosition));
		}
		if ( writingMode != 0 ) {
			attrWriter.writeAttributeString("style:writing-mode", WritingDirection3.formatValue(writingMode));
		}
		if ( frameDisplayScrollbar != -1 ) {
			attrWriter.writeAttributeString("draw:frame-display-scrollbar", frameDisplayScrollbar == 1 ? "true" : "false");
		}
		if ( frameDisplayBorder != -1 ) {
			attrWriter.writeAttributeString("draw:frame-display-border", frameDisplayBorder == 1 ? "true" : "false");
		}
		if ( frameMarginHorizontal != null ) {
			attrWriter.writeAttributeString("draw:frame-margin-horizontal", frameMarginHorizontal);
		}
		if ( frameMarginVertical != null ) {
			attrWriter.writeAttributeString("draw:frame-margin-vertical", frameMarginVertical);
		}
		if ( visibleAreaLeft != null ) {
			attrWriter.writeAttributeString("draw:visible-area-left", visibleAreaLeft);
		}
		if ( visibleAreaTop != null ) {
			attrWriter.writeAttributeString("draw:visible-area-top", visibleAreaTop);
		}
		if ( visibleAreaWidth != null ) {
			attrWriter.writeAttributeString("draw:visible-area-width", visibleAreaWidth);
		}
		if ( visibleAreaHeight != null ) {
			attrWriter.writeAttributeString("draw:visible-area-height", visibleAreaHeight);
		}
		// draw:ole-draw-aspect follows the same unsigned rule as the other long fields.
		if ( (0xffffffffL & oleDrawAspect) != 0xffffffffL ) {
			attrWriter.writeAttributeString("draw:ole-draw-aspect", XmlConvert.formatUnsigned(oleDrawAspect));
		}
		if ( fill != 0 ) {
			attrWriter.writeAttributeString("draw:fill", FillType2.formatValue(fill));
		}
		if ( fillColor != null ) {
			attrWriter.writeAttributeString("draw:fill-color", fillColor);
		}
		if ( secondaryFillColor != null ) {
			attrWriter.writeAttributeString("draw:secondary-fill-color", secondaryFillColor);
		}
		if ( fillGradientName != null ) {
			attrWriter.writeAttributeString("draw:fill-gradient-name", fillGradientName);
		}
		if ( (0xffffffffL & gradientStepCount) != 0xffffffffL ) {
			attrWriter.writeAttributeString("draw:gradient-step-count", XmlConvert.formatUnsigned(gradientStepCount));
		}
		if ( fillHatchName != null ) {
			attrWriter.writeAttributeString("draw:fill-hatch-name", fillHatchName);
		}
		if ( fillHatchSolid != -1 ) {
			attrWriter.writeAttributeString("draw:fill-hatch-solid", fillHatchSolid == 1 ? "true" : "false");
		}
		if ( fillImageName != null ) {
			attrWriter.writeAttributeString("draw:fill-image-name", fillImageName);
		}
		if ( repeat != 0 ) {
			attrWriter.writeAttributeString("style:repeat", BackgroundRepeat.format(repeat));
		}
		if ( fillImageWidth != null ) {
			attrWriter.writeAttributeString("draw:fill-image-width", fillImageWidth);
		}
		if ( fillImageHeight != null ) {
			attrWriter.writeAttributeString("draw:fill-image-height", fillImageHeight);
		}
		if ( fillImageRefPointX != null ) {
			attrWriter.writeAttributeString("draw:fill-image-ref-point-x", fillImageRefPointX);
		}
		if ( fillImageRefPointY != null ) {
			attrWriter.writeAttributeString("draw:fill-image-ref-point-y", fillImageRefPointY);
		}
		if ( fillImageRefPoint != 0 ) {
			attrWriter.writeAttributeString("draw:fill-image-ref-point", RefPointConverter.formatValue(fillImageRefPoint));
		}
		if ( tileRepeatOffset != null ) {
			attrWriter.writeAttributeString("draw:tile-repeat-offset", tileRepeatOffset);
		}
		if ( opacity != null ) {
			attrWriter.writeAttributeString("draw:opacity", opacity);
		}
		if ( opacityName != null ) {
			attrWriter.writeAttributeString("draw:opacity-name", opacityName);
		}
		if ( fillRule != 0 ) {
			attrWriter.writeAttributeString("svg:fill-rule", FillRule.format(fillRule));
		}
		// Named choices are written in the order they were added, whether they came from readXml
		// or from createElement.
		Iterator<NamedChoice> namedChoiceIterator = namedChoices.iterator();
		try {
			while ( namedChoiceIterator.hasNext() )
			{
				NamedChoice namedChoice = namedChoiceIterator.next();
				// Only names 0 to 2 have a case. readXml and createElement only ever store those
				// three names.
				switch ( ATTRIBUTE_NAMES.indexOf(namedChoice.getName()) )
				{
					case 0:
					{
						// The cast relies on the name having been paired with a ListStyle when the
						// choice was created. A choice built with a mismatched value would throw
						// ClassCastException here.
						ListStyle listStyle = (ListStyle)namedChoice.getValue();
						// Passes the fixed string "text" and the choice's name to the child's own
						// writeXml, which decides the element it produces.
						listStyle.writeXml("text", attrWriter, namedChoice.getName());
						break;
					}
					case 1:
					{
						BackgroundImageStyle backgroundImage = (BackgroundImageStyle)namedChoice.getValue();
						backgroundImage.writeXml("style", attrWriter, namedChoice.getName());
						break;
					}
					case 2:
					{
						ColumnsStyle columns = (ColumnsStyle)namedChoice.getValue();
						columns.writeXml("style", attrWriter, namedChoice.getName());
						break;
					}
				}
			}
		} finally {
			// Disposes the iterator if it supports Disposable, even when writing a child throws,
			// so any resource it holds is released.
			if ( TypeHelper.isInstance(namedChoiceIterator , Disposable.class) ) {
				((Disposable)namedChoiceIterator).dispose();
			}
		}
		// ShapeStyle2 children always come after every named choice. A document that mixed the two
		// kinds therefore comes back grouped by kind.
		Iterator<ShapeStyle2> strictIterator = shapeStyles.iterator();
		try {
			while (strictIterator.hasNext())
			{
				ShapeStyle2 strict = strictIterator.next();
				// Passes empty strings for both names, so each ShapeStyle2 supplies its own
				// element name when it writes.
				strict.writeXml("", attrWriter, "");
			}
		} finally {
			if ( TypeHelper.isInstance(strictIterator , Disposable.class) ) {
				((Disposable)strictIterator).dispose();
			}
		}
		// Closes the element opened at the start of this method, after all of its children.
		attrWriter.writeEndElement();
	}

	/**
	 * Creates an empty child of one of the three named kinds, adds it to namedChoices and returns
	 * it. The stored name is the table's literal, not the argument, although the two are equal
	 * whenever the lookup matches.
	 */
	private NamedChoice createElement(String name)
	{
		NamedChoice namedChoice;
		switch ( ATTRIBUTE_NAMES.indexOf(name) )
		{
			case 0:
				namedChoice = new NamedChoice("list-style", new ListStyle());
				break;
			case 1:
				namedChoice = new NamedChoice("background-image", new BackgroundImageStyle());
				break;
			case 2:
				namedChoice = new NamedChoice("columns", new ColumnsStyle());
				break;
			default:
				// Any name other than the first three table entries is rejected. For example,
				// "draw:stroke" finds index 3 and throws with the message "Wrong element:
				// draw:stroke".
				throw new BaseException(StringExtensions.concatAll("Wrong element: ", name));
		}
		// Added before returning, so the caller fills in an object this instance already owns and
		// will write out.
		namedChoices.addItem(namedChoice);
		return namedChoice;
	}

	/**
	 * Returns the raw LineDashStyle code. 0 means the attribute is not set.
	 */
	public final int getStroke()
	{
		return stroke;
	}

	/**
	 * Any int is accepted. Setting 0 removes draw:stroke from the output, and other values are
	 * written through LineDashStyle.formatValue.
	 */
	public final void setStroke(int value)
	{
		stroke = value;
	}

	public final String getStrokeDash()
	{
		return strokeDash;
	}

	/**
	 * Setting null removes draw:stroke-dash from the output. The text is written exactly as given.
	 */
	public final void setStrokeDash(String value)
	{
		strokeDash = value;
	}

	public final String getStrokeWidth()
	{
		return strokeWidth;
	}

	/**
	 * The width is stored as free text, so units are whatever the caller includes.
	 */
	public final void setStrokeWidth(String value)
	{
		strokeWidth = value;
	}

	public final String getStrokeColor()
	{
		return strokeColor;
	}

	public final void setStrokeColor(String value)
	{
		strokeColor = value;
	}

	public final String getMarkerStart()
	{
		return markerStart;
	}

	public final void setMarkerStart(String value)
	{
		markerStart = value;
	}

	public final String getMarkerEnd()
	{
		return markerEnd;
	}

	public final void setMarkerEnd(String value)
	{
		markerEnd = value;
	}

	public final String getMarkerStartWidth()
	{
		return markerStartWidth;
	}

	public final void setMarkerStartWidth(String value)
	{
		markerStartWidth = value;
	}

	public final String getMarkerEndWidth()
	{
		return markerEndWidth;
	}

	public final void setMarkerEndWidth(String value)
	{
		markerEndWidth = value;
	}

	public final String getStrokeOpacity()
	{
		return strokeOpacity;
	}

	public final void setStrokeOpacity(String value)
	{
		strokeOpacity = value;
	}

	/**
	 * Returns the tri-state byte, not a boolean: -1 unset, 1 true, and any other value is written
	 * as false.
	 */
	public final byte getAutoGrowWidth()
	{
		return autoGrowWidth;
	}

	/**
	 * Example: passing 1 writes draw:auto-grow-width="true", passing 0 writes "false", and passing
	 * -1 removes the attribute.
	 */
	public final void setAutoGrowWidth(byte value)
	{
		autoGrowWidth = value;
	}

	/**
	 * Same tri-state encoding as setAutoGrowWidth, for draw:auto-grow-height.
	 */
	public final void setAutoGrowHeight(byte value)
	{
		autoGrowHeight = value;
	}

	public final int getTextareaVerticalAlign()
	{
		return textareaVerticalAlign;
	}

	/**
	 * Takes a VerticalAlignment code. Passing 0 removes draw:textarea-vertical-align from the
	 * output.
	 */
	public final void setTextareaVerticalAlign(int value)
	{
		textareaVerticalAlign = value;
	}

	/**
	 * Takes a TextAlignment2 code, and 0 means not written.
	 */
	public final void setTextareaHorizontalAlign(int value)
	{
		textareaHorizontalAlign = value;
	}

	/**
	 * Takes a WrapMode2 code for fo:wrap-option, and 0 means not written.
	 */
	public final void setWrapOption(int value)
	{
		wrapOption = value;
	}

	/**
	 * Returns only fo:margin-left. A value given through the fo:margin shorthand is not reflected
	 * here.
	 */
	public final String getMarginLeft()
	{
		return marginLeft;
	}

	public final String getMarginRight()
	{
		return marginRight;
	}

	public final String getMarginTop()
	{
		return marginTop;
	}

	public final String getMarginBottom()
	{
		return marginBottom;
	}

	/**
	 * Stored as raw text for style:protect, and null removes it.
	 */
	public final void setProtect(String value)
	{
		protect = value;
	}

	/**
	 * Returns fo:padding-top only. The fo:padding shorthand is kept in a separate field.
	 */
	public final String getPaddingTop()
	{
		return paddingTop;
	}

	public final void setPaddingTop(String value)
	{
		paddingTop = value;
	}

	public final String getPaddingBottom()
	{
		return paddingBottom;
	}

	public final void setPaddingBottom(String value)
	{
		paddingBottom = value;
	}

	public final String getPaddingLeft()
	{
		return paddingLeft;
	}

	public final void setPaddingLeft(String value)
	{
		paddingLeft = value;
	}

	public final String getPaddingRight()
	{
		return paddingRight;
	}

	public final void setPaddingRight(String value)
	{
		paddingRight = value;
	}

	/**
	 * Tri-state byte for style:editable, with -1 meaning unset.
	 */
	public final void setEditable(byte value)
	{
		editable = value;
	}

	/**
	 * Returns the fo:clip text as read, and null when the attribute was absent.
	 */
	public final String getClip()
	{
		return clip;
	}

	public final int getFill()
	{
		return fill;
	}

	/**
	 * Takes a FillType2 code. 0 removes draw:fill without clearing the fill colour, gradient,
	 * hatch or image name fields.
	 */
	public final void setFill(int value)
	{
		fill = value;
	}

	public final String getFillColor()
	{
		return fillColor;
	}

	public final void setFillColor(String value)
	{
		// Setting null removes draw:fill-color from the output.
		fillColor = value;
	}

	public final String getFillGradientName()
	{
		return fillGradientName;
	}

	public final void setFillGradientName(String value)
	{
		fillGradientName = value;
	}

	public final String getFillHatchName()
	{
		return fillHatchName;
	}

	/**
	 * Returns the draw:fill-image-name text, or null when none was read or set.
	 */
	public final String getFillImageName()
	{
		return fillImageName;
	}

	public final void setFillImageName(String value)
	{
		fillImageName = value;
	}

	public final int getRepeat()
	{
		return repeat;
	}

	/**
	 * Takes a BackgroundRepeat code for style:repeat, and 0 means not written.
	 */
	public final void setRepeat(int value)
	{
		repeat = value;
	}

	public final String getFillImageWidth()
	{
		return fillImageWidth;
	}

	public final void setFillImageWidth(String value)
	{
		fillImageWidth = value;
	}

	public final String getFillImageHeight()
	{
		return fillImageHeight;
	}

	public final void setFillImageHeight(String value)
	{
		fillImageHeight = value;
	}

	public final String getFillImageRefPointX()
	{
		return fillImageRefPointX;
	}

	public final void setFillImageRefPointX(String value)
	{
		fillImageRefPointX = value;
	}

	public final String getFillImageRefPointY()
	{
		return fillImageRefPointY;
	}

	public final void setFillImageRefPointY(String value)
	{
		fillImageRefPointY = value;
	}

	public final int getFillImageRefPoint()
	{
		return fillImageRefPoint;
	}

	/**
	 * Takes a RefPointConverter code for draw:fill-image-ref-point. It is independent of the X and
	 * Y percentage strings.
	 */
	public final void setFillImageRefPoint(int value)
	{
		fillImageRefPoint = value;
	}

	/**
	 * Returns the draw:opacity text as read, kept apart from opacityName.
	 */
	public final String getOpacity()
	{
		return opacity;
	}

	/**
	 * Setting null removes draw:opacity from the output.
	 */
	public final void setOpacity(String value)
	{
		opacity = value;
	}
}
