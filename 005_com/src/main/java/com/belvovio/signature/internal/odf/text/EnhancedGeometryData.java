/*
 * Holds the enhanced-geometry settings of an ODF drawing element. readXml fills the fields from
 * the element's attributes and from its equation and handle child elements. writeXml writes them
 * back, leaving out each attribute whose value equals the default set in initDefaults. Both
 * directions depend on the attributeNames table, whose entry positions are the case labels of
 * every switch here. initDefaults must run before readXml, because readXml appends to the
 * equations and handles lists that initDefaults creates.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;

public class EnhancedGeometryData extends ElementBase
{

	/**
	 * Entry positions are the switch labels used below: 0 and 1 are the child element names, and 2
	 * to 44 are the attribute names. Inserting or reordering an entry shifts every later index and
	 * silently maps attributes to the wrong fields in both attribute switches and in the child
	 * switch.
	 */
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable attributeNames = new com.belvovio.signature.internal.c.a.s.i.util.NameTable("equation", "handle", "draw:type", "svg:viewBox", "draw:mirror-vertical", "draw:mirror-horizontal", "draw:text-rotate-angle", "draw:extrusion-allowed", "draw:text-path-allowed", "draw:concentric-gradient-fill-allowed", "draw:extrusion", "draw:extrusion-brightness", "draw:extrusion-depth", "draw:extrusion-diffusion", "draw:extrusion-number-of-line-segments", "draw:extrusion-light-face", "draw:extrusion-first-light-harsh", "draw:extrusion-second-light-harsh", "draw:extrusion-first-light-level", "draw:extrusion-second-light-level", "draw:extrusion-first-light-direction", "draw:extrusion-second-light-direction", "draw:extrusion-metal", "dr3d:shade-mode", "draw:extrusion-rotation-angle", "draw:extrusion-rotation-center", "draw:extrusion-shininess", "draw:extrusion-skew", "draw:extrusion-specularity", "dr3d:projection", "draw:extrusion-viewpoint", "draw:extrusion-origin", "draw:extrusion-color", "draw:enhanced-path", "draw:path-stretchpoint-x", "draw:path-stretchpoint-y", "draw:text-areas", "draw:glue-points", "draw:glue-point-type", "draw:glue-point-leaving-directions", "draw:text-path", "draw:text-path-mode", "draw:text-path-scale", "draw:text-path-same-letter-heights", "draw:modifiers");
	/**
	 * initDefaults gives this field no default, and writeXml writes it unconditionally, so it
	 * should be set before writing.
	 */
	private String drawType;
	private String viewBox;
	private boolean mirrorVertical;
	private boolean mirrorHorizontal;
	private double textRotateAngle;
	private boolean extrusionAllowed;
	private boolean textPathAllowed;
	private boolean concentricGradientFillAllowed;
	private boolean extrusion;
	private String extrusionBrightness;
	private String extrusionDepth;
	private String extrusionDiffusion;
	private int extrusionLineSegments;
	private boolean extrusionLightFace;
	private boolean firstLightHarsh;
	private boolean secondLightHarsh;
	private String firstLightLevel;
	private String secondLightLevel;
	private String firstLightDirection;
	private String secondLightDirection;
	private boolean extrusionMetal;
	private int shadeMode;
	private String extrusionRotationAngle;
	private String extrusionRotationCenter;
	private String extrusionShininess;
	private String extrusionSkew;
	private String extrusionSpecularity;
	private int projection;
	private String extrusionViewpoint;
	private String extrusionOrigin;
	private boolean extrusionColor;
	private String enhancedPath;
	private double stretchPointX;
	private double stretchPointY;
	private String textAreas;
	private String gluePoints;
	private int gluePointType;
	private String gluePointLeavingDirections;
	private boolean textPath;
	private int textPathMode;
	private int textPathScale;
	private boolean textPathSameLetterHeights;
	private String modifiers;
	/**
	 * Created empty in initDefaults and filled in document order by readXml or addEquation;
	 * writeXml emits all equations first, then all handles.
	 */
	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<DrawEquation> equations;
	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<DrawHandles> handles;
	/**
	 * Built by initDelegates. Only equationFactory has a getter, and only it does more than report
	 * an identifier.
	 */
	private DrawEquation.EquationFactory equationFactory;
	private DrawEquation.EquationReader equationAppender;
	private DrawHandles.HandleFactory handleFactory;
	private DrawHandles.HandleAppender handleAppender;
	/**
	 * Each default is derived by running the same parser used for incoming attribute text.
	 * writeXml's comparisons therefore match parsed values exactly: a document stating
	 * dr3d:shade-mode="flat" parses to defaultShadeMode and is omitted on output.
	 */
	public static final int defaultShadeMode = ShadeMode.parseShadeMode("flat");
	public static final int defaultProjection = ProjectionType2.parseProjection("parallel");
	public static final int defaultGluePointType = ClipMode.parseValue("none");
	public static final int defaultTextPathMode = GeometryMode.parseValue("normal");
	public static final int defaultTextPathScale = PathShapeMode.parseValue("path");

	@Override
	protected void readXml(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		// Captured before readAttributes moves the reader onto attributes, so the loop can
		// recognise this element's own closing node by name.
		String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no children; returning here avoids reading on into the parent's
		// content.
		if (reader.getIsEmptyElement())
		{
			return;
		}
		// Set after skip(), which already leaves the reader on the following node; the flag makes
		// the loop test that node instead of calling read() and stepping past it.
		boolean wasEndElement = false;
		// Runs until EOF or until a node of type 15 carries this element's own name, so nested
		// elements with other names never end the loop.
		while ((wasEndElement || reader.read()) && !reader.getEOF() && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getName(), elementName)))
		{
			wasEndElement = false;
			if (reader.getNodeType() == 1)
			{
				// Only child elements are looked up, and by local name, so "equation" (index 0)
				// and "handle" (index 1) match whatever their prefix; any other child is skipped
				// whole.
				switch (attributeNames.get(reader.getLocalName()))
				{
					case 0:
					{
						// The DrawEquation constructor consumes the child from the reader; the new
						// item is appended so equations keep their document order.
						DrawEquation equation = new DrawEquation(reader);
						equations.addItem(equation);
						break;
					}
					case 1:
					{
						DrawHandles handle = new DrawHandles(reader);
						handles.addItem(handle);
						break;
					}
					default:
					{
						// Skips the unknown child together with its subtree, so it is dropped and
						// not written out again by writeXml.
						reader.skip();
						wasEndElement = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Copies each recognised attribute into its field, converting booleans, integers, doubles and
	 * the enumerated values. The attribute is looked up first by its local name, then, if that
	 * fails, by the name resolveQualifiedName returns. Fields of attributes that are absent keep
	 * whatever initDefaults set.
	 */
	private void readAttributes(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and must not reach the name lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Cleared by the default branch so that the second, qualified-name lookup runs only
			// when the local name matched nothing.
			boolean tokenMatched = true;
			// Table entries from index 2 on include a prefix such as "draw:", so this lookup
			// matches only when the local name itself equals such an entry.
			switch (attributeNames.get(reader.getLocalName()))
			{
				case 2:
				{
					// String-valued attributes are stored verbatim without validation; writeXml
					// compares them against the literal defaults as plain text.
					drawType = reader.readContentAsString();
					break;
				}
				case 3:
				{
					viewBox = reader.readContentAsString();
					break;
				}
				case 4:
				{
					// Boolean attributes go through XmlConvert.toBoolean, so malformed text fails
					// here rather than being stored.
					mirrorVertical = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 5:
				{
					mirrorHorizontal = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 6:
				{
					// Numeric values pass through the inherited parseDouble; they are written back
					// with XmlConvert.toString only when they are not 0.0.
					textRotateAngle = parseDouble(reader.readContentAsString());
					break;
				}
				case 7:
				{
					extrusionAllowed = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 8:
				{
					textPathAllowed = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 9:
				{
					concentricGradientFillAllowed = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 10:
				{
					extrusion = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 11:
				{
					extrusionBrightness = reader.readContentAsString();
					break;
				}
				case 12:
				{
					extrusionDepth = reader.readContentAsString();
					break;
				}
				case 13:
				{
					extrusionDiffusion = reader.readContentAsString();
					break;
				}
				case 14:
				{
					// An integer attribute; text that XmlConvert.toInt32 cannot parse fails the
					// read.
					extrusionLineSegments = XmlConvert.toInt32(reader.readContentAsString());
					break;
				}
				case 15:
				{
					extrusionLightFace = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 16:
				{
					firstLightHarsh = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 17:
				{
					secondLightHarsh = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 18:
				{
					firstLightLevel = reader.readContentAsString();
					break;
				}
				case 19:
				{
					secondLightLevel = reader.readContentAsString();
					break;
				}
				case 20:
				{
					firstLightDirection = reader.readContentAsString();
					break;
				}
				case 21:
				{
					secondLightDirection = reader.readContentAsString();
					break;
				}
				case 22:
				{
					extrusionMetal = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 23:
				{
					// Enumerated attributes are stored as the int codes returned by their parser;
					// writeXml converts them back through the matching format method.
					shadeMode = ShadeMode.parseShadeMode(reader.readContentAsString());
					break;
				}
				case 24:
				{
					extrusionRotationAngle = reader.readContentAsString();
					break;
				}
				case 25:
				{
					extrusionRotationCenter = reader.readContentAsString();
					break;
				}
				case 26:
				{
					extrusionShininess = reader.readContentAsString();
					break;
				}
				case 27:
				{
					extrusionSkew = reader.readContentAsString();
					break;
				}
				case 28:
				{
					extrusionSpecularity = reader.readContentAsString();
					break;
				}
				case 29:
				{
					projection = ProjectionType2.parseProjection(reader.readContentAsString());
					break;
				}
				case 30:
				{
					extrusionViewpoint = reader.readContentAsString();
					break;
				}
				case 31:
				{
					extrusionOrigin = reader.readContentAsString();
					break;
				}
				case 32:
				{
					extrusionColor = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 33:
				{
					enhancedPath = reader.readContentAsString();
					break;
				}
				case 34:
				{
					stretchPointX = parseDouble(reader.readContentAsString());
					break;
				}
				case 35:
				{
					stretchPointY = parseDouble(reader.readContentAsString());
					break;
				}
				case 36:
				{
					textAreas = reader.readContentAsString();
					break;
				}
				case 37:
				{
					gluePoints = reader.readContentAsString();
					break;
				}
				case 38:
				{
					gluePointType = ClipMode.parseValue(reader.readContentAsString());
					break;
				}
				case 39:
				{
					gluePointLeavingDirections = reader.readContentAsString();
					break;
				}
				case 40:
				{
					textPath = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 41:
				{
					textPathMode = GeometryMode.parseValue(reader.readContentAsString());
					break;
				}
				case 42:
				{
					textPathScale = PathShapeMode.parseValue(reader.readContentAsString());
					break;
				}
				case 43:
				{
					textPathSameLetterHeights = XmlConvert.toBoolean(reader.readContentAsString());
					break;
				}
				case 44:
				{
					modifiers = reader.readContentAsString();
					break;
				}
				// Unrecognised local names, including every prefixed attribute whose local part is
				// not itself a table entry, fall through to the qualified-name lookup below.
				default:
					tokenMatched = false;
					break;
			}

			// the local name was not known, so look the attribute up by its resolved name
			if (!tokenMatched)
			{
				// Same field mapping as the first switch, keyed by the resolved name. There is no
				// default branch, so an attribute matching neither lookup is ignored and its field
				// is left unchanged.
				switch (attributeNames.get(resolveQualifiedName(reader)))
				{
					case 2:
					{
						drawType = reader.readContentAsString();
						break;
					}
					case 3:
					{
						viewBox = reader.readContentAsString();
						break;
					}
					case 4:
					{
						mirrorVertical = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 5:
					{
						mirrorHorizontal = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 6:
					{
						textRotateAngle = parseDouble(reader.readContentAsString());
						break;
					}
					case 7:
					{
						extrusionAllowed = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 8:
					{
						textPathAllowed = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 9:
					{
						concentricGradientFillAllowed = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 10:
					{
						extrusion = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 11:
					{
						extrusionBrightness = reader.readContentAsString();
						break;
					}
					case 12:
					{
						extrusionDepth = reader.readContentAsString();
						break;
					}
					case 13:
					{
						extrusionDiffusion = reader.readContentAsString();
						break;
					}
					case 14:
					{
						extrusionLineSegments = XmlConvert.toInt32(reader.readContentAsString());
						break;
					}
					case 15:
					{
						extrusionLightFace = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 16:
					{
						firstLightHarsh = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 17:
					{
						secondLightHarsh = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 18:
					{
						firstLightLevel = reader.readContentAsString();
						break;
					}
					case 19:
					{
						secondLightLevel = reader.readContentAsString();
						break;
					}
					case 20:
					{
						firstLightDirection = reader.readContentAsString();
						break;
					}
					case 21:
					{
						secondLightDirection = reader.readContentAsString();
						break;
					}
					case 22:
					{
						extrusionMetal = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 23:
					{
						shadeMode = ShadeMode.parseShadeMode(reader.readContentAsString());
						break;
					}
					case 24:
					{
						extrusionRotationAngle = reader.readContentAsString();
						break;
					}
					case 25:
					{
						extrusionRotationCenter = reader.readContentAsString();
						break;
					}
					case 26:
					{
						extrusionShininess = reader.readContentAsString();
						break;
					}
					case 27:
					{
						extrusionSkew = reader.readContentAsString();
						break;
					}
					case 28:
					{
						extrusionSpecularity = reader.readContentAsString();
						break;
					}
					case 29:
					{
						projection = ProjectionType2.parseProjection(reader.readContentAsString());
						break;
					}
					case 30:
					{
						extrusionViewpoint = reader.readContentAsString();
						break;
					}
					case 31:
					{
						extrusionOrigin = reader.readContentAsString();
						break;
					}
					case 32:
					{
						extrusionColor = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 33:
					{
						enhancedPath = reader.readContentAsString();
						break;
					}
					case 34:
					{
						stretchPointX = parseDouble(reader.readContentAsString());
						break;
					}
					case 35:
					{
						stretchPointY = parseDouble(reader.readContentAsString());
						break;
					}
					case 36:
					{
						textAreas = reader.readContentAsString();
						break;
					}
					case 37:
					{
						gluePoints = reader.readContentAsString();
						break;
					}
					case 38:
					{
						gluePointType = ClipMode.parseValue(reader.readContentAsString());
						break;
					}
					case 39:
					{
						gluePointLeavingDirections = reader.readContentAsString();
						break;
					}
					case 40:
					{
						textPath = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 41:
					{
						textPathMode = GeometryMode.parseValue(reader.readContentAsString());
						break;
					}
					case 42:
					{
						textPathScale = PathShapeMode.parseValue(reader.readContentAsString());
						break;
					}
					case 43:
					{
						textPathSameLetterHeights = XmlConvert.toBoolean(reader.readContentAsString());
						break;
					}
					case 44:
					{
						modifiers = reader.readContentAsString();
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element, so readXml's
		// getIsEmptyElement check and its child loop start from the element node.
		reader.moveToElement();
	}

	/**
	 * Builds the object from the reader's current element through the inherited load.
	 */
	public EnhancedGeometryData(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Builds an object without reading input; field initialisation goes through the inherited
	 * resetState.
	 */
	public EnhancedGeometryData()
	{
		resetState();
	}

	/**
	 * Every default set here is repeated as a literal in writeXml's omission test, so the two must
	 * change together. For example, changing extrusionLineSegments to 24 here without changing the
	 * "!= 30" test would make default objects write draw:extrusion-number-of-line-segments="24".
	 */
	@Override
	protected void initDefaults()
	{
		mirrorVertical = false;
		mirrorHorizontal = false;
		textRotateAngle = 0.0;
		extrusionAllowed = false;
		textPathAllowed = false;
		concentricGradientFillAllowed = false;
		extrusion = false;
		// String defaults are stored as literal attribute text, such as percentages and
		// space-separated coordinates, not as parsed numbers.
		extrusionBrightness = "33%";
		extrusionDepth = "36pt 0";
		extrusionDiffusion = "0%";
		extrusionLineSegments = 30;
		// These three booleans default to true, so writeXml emits them only when they are false.
		extrusionLightFace = true;
		firstLightHarsh = true;
		secondLightHarsh = true;
		firstLightLevel = "66%";
		secondLightLevel = "66%";
		firstLightDirection = "(5 0 1)";
		secondLightDirection = "(-5 0 1)";
		extrusionMetal = false;
		shadeMode = defaultShadeMode;
		extrusionRotationAngle = "0 0";
		extrusionShininess = "50%";
		extrusionSkew = "50 45";
		extrusionSpecularity = "0%";
		projection = defaultProjection;
		extrusionViewpoint = "3.5cm -3.5cm 25cm";
		extrusionOrigin = "0.5 -0.5";
		extrusionColor = false;
		stretchPointX = 0.0;
		stretchPointY = 0.0;
		gluePointType = defaultGluePointType;
		textPath = false;
		textPathMode = defaultTextPathMode;
		textPathScale = defaultTextPathScale;
		textPathSameLetterHeights = false;
		// Fresh lists each time, so reinitialising drops any equations or handles read before.
		equations = new GenericList<DrawEquation>();
		handles = new GenericList<DrawHandles>();
	}

	/**
	 * Creates the four delegate objects; only equationFactory adds behaviour beyond returning an
	 * identifier.
	 */
	@Override
	protected void initDelegates()
	{
		equationFactory = new DrawEquation.EquationFactory()
		{
			@Override
			public String getDelegateId()
			{
				// A fixed identifier string, returned unchanged on each call.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData.AddEquationInternal()";
			}

			@Override
			public DrawEquation createEquation()
			{
				// Appends to the enclosing instance's list, so equations created through the
				// factory are written by writeXml along with parsed ones.
				return EnhancedGeometryData.this.addEquation();
			}
		};
		equationAppender = new DrawEquation.EquationReader()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData.AppendEquationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EquationElementData)";
			}
		};
		handleFactory = new DrawHandles.HandleFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData.AddHandleInternal()";
			}
		};
		handleAppender = new DrawHandles.HandleAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData.AppendHandleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_HandleElementData)";
			}
		};
	}

	/**
	 * No work is needed after initialisation.
	 */
	@Override
	protected void finishInit()
	{
	}

	/**
	 * Writes the element under the given prefix and local name. Each attribute appears only when
	 * its value differs from its initDefaults default, or is non-null for fields without a
	 * default; equations, then handles, follow as child elements.
	 */
	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Written even when null, unlike the other string fields, which are null-guarded.
		writer.writeAttributeString("draw:type", drawType);
		if (viewBox != null)
		{
			writer.writeAttributeString("svg:viewBox", viewBox);
		}
		// Because it is guarded by the flag, the ternary always yields "true" here; the same holds
		// for every default-false boolean below.
		if (mirrorVertical)
		{
			writer.writeAttributeString("draw:mirror-vertical", mirrorVertical ? "true" : "false");
		}
		if (mirrorHorizontal)
		{
			writer.writeAttributeString("draw:mirror-horizontal", mirrorHorizontal ? "true" : "false");
		}
		if (textRotateAngle != 0.0)
		{
			writer.writeAttributeString("draw:text-rotate-angle", XmlConvert.toString(textRotateAngle));
		}
		if (extrusionAllowed)
		{
			writer.writeAttributeString("draw:extrusion-allowed", extrusionAllowed ? "true" : "false");
		}
		if (textPathAllowed)
		{
			writer.writeAttributeString("draw:text-path-allowed", textPathAllowed ? "true" : "false");
		}
		if (concentricGradientFillAllowed)
		{
			writer.writeAttributeString("draw:concentric-gradient-fill-allowed", concentricGradientFillAllowed ? "true" : "false");
		}
		if (extrusion)
		{
			writer.writeAttributeString("draw:extrusion", extrusion ? "true" : "false");
		}
		// The literal is on the left, so a null field counts as differing from the default and is
		// passed to the writer.
		if (!"33%".equals(extrusionBrightness))
		{
			writer.writeAttributeString("draw:extrusion-brightness", extrusionBrightness);
		}
		if (!"36pt 0".equals(extrusionDepth))
		{
			writer.writeAttributeString("draw:extrusion-depth", extrusionDepth);
		}
		if (!"0%".equals(extrusionDiffusion))
		{
			writer.writeAttributeString("draw:extrusion-diffusion", extrusionDiffusion);
		}
		// With the default 30 nothing is written; a value of 12 is written as "12".
		if (extrusionLineSegments != 30)
		{
			writer.writeAttributeString("draw:extrusion-number-of-line-segments", XmlConvert.toString(extrusionLineSegments));
		}
		// A default-true boolean, so when written its value is always "false".
		if (!extrusionLightFace)
		{
			writer.writeAttributeString("draw:extrusion-light-face", extrusionLightFace ? "true" : "false");
		}
		if (!firstLightHarsh)
		{
			writer.writeAttributeString("draw:extrusion-first-light-harsh", firstLightHarsh ? "true" : "false");
		}
		if (!secondLightHarsh)
		{
			writer.writeAttributeString("draw:extrusion-second-light-harsh", secondLightHarsh ? "true" : "false");
		}
		if (!"66%".equals(firstLightLevel))
		{
			writer.writeAttributeString("draw:extrusion-first-light-level", firstLightLevel);
		}
		if (!"66%".equals(secondLightLevel))
		{
			writer.writeAttributeString("draw:extrusion-second-light-level", secondLightLevel);
		}
		if (!"(5 0 1)".equals(firstLightDirection))
		{
			writer.writeAttributeString("draw:extrusion-first-light-direction", firstLightDirection);
		}
		if (!"(-5 0 1)".equals(secondLightDirection))
		{
			writer.writeAttributeString("draw:extrusion-second-light-direction", secondLightDirection);
		}
		if (extrusionMetal)
		{
			writer.writeAttributeString("draw:extrusion-metal", extrusionMetal ? "true" : "false");
		}
		// Compared as int codes against the parsed default; only non-default modes are formatted
		// back to text.
		if (shadeMode != defaultShadeMode)
		{
			writer.writeAttributeString("dr3d:shade-mode", ShadeMode.formatShadeMode(shadeMode));
		}
		if (!"0 0".equals(extrusionRotationAngle))
		{
			writer.writeAttributeString("draw:extrusion-rotation-angle", extrusionRotationAngle);
		}
		// This field has no default in initDefaults, so it is written whenever it has been set.
		if (extrusionRotationCenter != null)
		{
			writer.writeAttributeString("draw:extrusion-rotation-center", extrusionRotationCenter);
		}
		if (!"50%".equals(extrusionShininess))
		{
			writer.writeAttributeString("draw:extrusion-shininess", extrusionShininess);
		}
		if (!"50 45".equals(extrusionSkew))
		{
			writer.writeAttributeString("draw:extrusion-skew", extrusionSkew);
		}
		if (!"0%".equals(extrusionSpecularity))
		{
			writer.writeAttributeString("draw:extrusion-specularity", extrusionSpecularity);
		}
		if (projection != defaultProjection)
		{
			writer.writeAttributeString("dr3d:projection", ProjectionType2.formatProjection(projection));
		}
		if (!"3.5cm -3.5cm 25cm".equals(extrusionViewpoint))
		{
			writer.writeAttributeString("draw:extrusion-viewpoint", extrusionViewpoint);
		}
		if (!"0.5 -0.5".equals(extrusionOrigin))
		{
			writer.writeAttributeString("draw:extrusion-origin", extrusionOrigin);
		}
		if (extrusionColor)
		{
			writer.writeAttributeString("draw:extrusion-color", extrusionColor ? "true" : "false");
		}
		if (enhancedPath != null)
		{
			writer.writeAttributeString("draw:enhanced-path", enhancedPath);
		}
		if (stretchPointX != 0.0)
		{
			writer.writeAttributeString("draw:path-stretchpoint-x", XmlConvert.toString(stretchPointX));
		}
		if (stretchPointY != 0.0)
		{
			writer.writeAttributeString("draw:path-stretchpoint-y", XmlConvert.toString(stretchPointY));
		}
		if (textAreas != null)
		{
			writer.writeAttributeString("draw:text-areas", textAreas);
		}
		if (gluePoints != null)
		{
			writer.writeAttributeString("draw:glue-points", gluePoints);
		}
		if (gluePointType != defaultGluePointType)
		{
			writer.writeAttributeString("draw:glue-point-type", ClipMode.formatValue(gluePointType));
		}
		if (gluePointLeavingDirections != null)
		{
			writer.writeAttributeString("draw:glue-point-leaving-directions", gluePointLeavingDirections);
		}
		if (textPath)
		{
			writer.writeAttributeString("draw:text-path", textPath ? "true" : "false");
		}
		if (textPathMode != defaultTextPathMode)
		{
			writer.writeAttributeString("draw:text-path-mode", GeometryMode.formatValue(textPathMode));
		}
		if (textPathScale != defaultTextPathScale)
		{
			writer.writeAttributeString("draw:text-path-scale", PathShapeMode.formatValue(textPathScale));
		}
		if (textPathSameLetterHeights)
		{
			writer.writeAttributeString("draw:text-path-same-letter-heights", textPathSameLetterHeights ? "true" : "false");
		}
		if (modifiers != null)
		{
			writer.writeAttributeString("draw:modifiers", modifiers);
		}
		// Each equation writes itself as a "draw"-prefixed "equation" element, in list order,
		// before any handle.
		Iterator equationIterator = equations.getEnumerator();
		try
		{
			while (equationIterator.hasNext())
			{
				DrawEquation equation = (DrawEquation)equationIterator.next();
				equation.writeXml("draw", writer, "equation");
			}
		}
		finally
		{
			// The finally block disposes the iterator if it implements Disposable, even when
			// writing a child throws.
			if (com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.isInstanceOf(equationIterator, Disposable.class))
			{
				((Disposable)equationIterator).dispose();
			}
		}
		Iterator handleIterator = handles.getEnumerator();
		try
		{
			while (handleIterator.hasNext())
			{
				DrawHandles handle = (DrawHandles)handleIterator.next();
				handle.writeXml("draw", writer, "handle");
			}
		}
		finally
		{
			if (com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.isInstanceOf(handleIterator, Disposable.class))
			{
				((Disposable)handleIterator).dispose();
			}
		}
		// Closes the element opened at the start, after all attributes and children.
		writer.writeEndElement();
	}

	/**
	 * Valid only after initDelegates has run; until then this returns null.
	 */
	public final DrawEquation.EquationFactory getEquationFactory()
	{
		return equationFactory;
	}

	/**
	 * Appends a new empty equation and returns it, so the caller can fill it in place.
	 */
	private DrawEquation addEquation()
	{
		DrawEquation equation = new DrawEquation();
		equations.addItem(equation);
		return equation;
	}

	public final String getDrawType()
	{
		return drawType;
	}

	public final void setDrawType(String value)
	{
		drawType = value;
	}

	public final String getViewBox()
	{
		return viewBox;
	}

	public final void setViewBox(String value)
	{
		viewBox = value;
	}

	public final String getEnhancedPath()
	{
		return enhancedPath;
	}

	public final void setEnhancedPath(String value)
	{
		enhancedPath = value;
	}

	/**
	 * Stretch points are only read from XML; no setters exist, so values other than 0.0 can come
	 * only from parsed input.
	 */
	public final double getStretchPointX()
	{
		return stretchPointX;
	}

	public final double getStretchPointY()
	{
		return stretchPointY;
	}

	public final String getModifiers()
	{
		return modifiers;
	}

	public final void setModifiers(String value)
	{
		modifiers = value;
	}

	/**
	 * Returns the equations in list order as an array sized to the current count.
	 */
	public final DrawEquation[] getEquations()
	{
		return equations.toArray(new DrawEquation[0]);
	}

	/**
	 * Delegate type whose implementations supply new EnhancedGeometryData instances.
	 */
	public abstract static class ElementFactory extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate
	{
		public abstract EnhancedGeometryData create();
	}

	/**
	 * Delegate type whose implementations act on an EnhancedGeometryData passed to apply.
	 */
	public abstract static class ElementAppender extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate
	{
		public abstract void apply(EnhancedGeometryData elem);
	}
}
