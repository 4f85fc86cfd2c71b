/*
 * Converts between a shape's fill and stroke model (PictureFill and FillHolder) and VML-style
 * shape element attributes, in both directions. On the reading side, applyMergedStyle merges two
 * elements with mergeStyles and passes the result through applyStyle into applyFillAndStroke.
 * applyFillAndStroke sets the fill type and its gradient, pattern or picture settings, then the
 * stroke settings, and then resolves four color strings that can refer to one another by the names
 * fill, fillback, line and lineback. On the writing side, writeStyle dispatches on the fill type
 * to the write helpers and stores the stroke in the same attributes the reader uses. The only
 * shared state is two static lookup tables, built once in the static initializer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.chart.drawing.layout.impl.propertystorage.ValueReader;
import com.belvovio.signature.internal.chart.drawing.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ShapeTypeElement;
import com.belvovio.signature.internal.odf.text.VmlFillElement;
import com.belvovio.signature.internal.odf.text.VmlShapeElement2;
import com.belvovio.signature.internal.odf.text.VmlStroke;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Xml.XmlConvert;

import java.util.Iterator;

class ShapeFillConverter {

	/**
	 * A name's position in this table is the dash style code that applyDashStyle stores. For
	 * example, "solid" gives 0, "dashdot" gives 4 and "shortdashdotdot" gives 10, so code 11, used
	 * for custom numeric patterns, follows directly after the named styles.
	 */
	private static StringIndexTable dashStyleTable;

	/**
	 * Entry j names color slot j in applyFillAndStroke: 0 is the fill color, 1 the second fill
	 * color, 2 the stroke color and 3 the second stroke color. The order must match the string
	 * array built there.
	 */
	private static final String[] fillRefNames;

	/**
	 * Where both styles set a value, the first style argument wins over element. The merged result
	 * is applied with fill and stroke both on by default.
	 */
	public static void applyMergedStyle(PictureFill fill, FillHolder stroke, ElementContainer shapeType, ShapeTypeElement element, ResourceCache resourceCache) {
		applyStyle(fill, stroke, mergeStyles(shapeType, element), resourceCache);
	}

	public static void applyStyle(PictureFill fill, FillHolder stroke, ElementContainer element, ResourceCache resourceCache) {
		applyFillAndStroke(fill, stroke, element, true, true, resourceCache);
	}

	/**
	 * Returns without changes if either target is null. The fill state is settled first and the
	 * stroke state second, because the color targets chosen afterwards depend on the final fill
	 * type.
	 */
	public static void applyFillAndStroke(PictureFill fill, FillHolder stroke, ElementContainer element, boolean defaultFillOn, boolean defaultStrokeOn, ResourceCache resourceCache) {
		if (fill == null || stroke == null) {
			return;
		}
		VmlFillElement fillElement = (VmlFillElement) element.findChild("fill");
		// The element's title is the fill color unless a fill child sets its own color.
		String strColor1Ref = element.getTitle();
		String strColor2Ref = null;
		String strGradientColors = null;
		float num = 1f;
		float num2 = 1f;
		// The fill-on flag comes from the element's kind, with the given default; a fill child's
		// on value overrides it.
		boolean onFill = ElementContainer.resolveBoolean(element.getKind(), defaultFillOn);
		if (fillElement != null) {
			if (fillElement.getColor() != null) {
				strColor1Ref = fillElement.getColor();
			}
			onFill = ElementContainer.resolveBoolean(fillElement.getOn(), onFill);
			num = parseFloatOrDefault(fillElement.getOpacity(), "1");
			if (onFill) {
				// Type codes map as follows: 0 and 1 give a solid fill, 2 a linear gradient, 3
				// gradient shape 1 with a focus point, 4 and 6 a picture with fill mode 0 or 1,
				// and 5 fill type 3 with color2. Any other code leaves the fill type unchanged.
				switch (fillElement.getType()) {
					case 2: {
						fill.setFillType((byte) 2);
						fill.getPictureTile().setGradientShape((byte) 0);
						fill.getPictureTile().setLinearGradientAngle(parseFloatOrDefault(fillElement.getAngle(), "0"));
						fill.getPictureTile().setLinearGradientScaled((byte) 1);
						num2 = parseFloatOrDefault(fillElement.getOpacity2(), "1");
						strColor2Ref = fillElement.getColor2();
						strGradientColors = fillElement.getColors();
						break;
					}
					case 4: {
						applyPictureFill(fillElement, fill, resourceCache);
						fill.getPictureBlip().setPictureFillMode(0);
						break;
					}
					case 6: {
						applyPictureFill(fillElement, fill, resourceCache);
						fill.getPictureBlip().setPictureFillMode(1);
						break;
					}
					case 3: {
						fill.setFillType((byte) 2);
						fill.getPictureTile().setGradientShape((byte) 1);
						num2 = parseFloatOrDefault(fillElement.getOpacity2(), "1");
						strColor2Ref = fillElement.getColor2();
						strGradientColors = fillElement.getColors();
						// The focus position is read as "x,y" and defaults to the centre.
						String strFocusposition = fillElement.getFocusposition();
						if (strFocusposition == null) {
							strFocusposition = "0.5,0.5";
						}
						ValueReader valueReader = new ValueReader(strFocusposition);
						float num3 = valueReader.readFloat();
						if (DoubleUtils.isNaN(num3)) {
							num3 = 0f;
						}
						float num4 = 0f;
						valueReader.skipWhitespace();
						if (valueReader.remaining() > 0) {
							valueReader.skipSeparator();
							num4 = valueReader.readFloat();
						}
						if (DoubleUtils.isNaN(num4)) {
							num4 = 0f;
						}
						((GradientFill4) fill.getPictureTile()).setRectangle(num3, num4, 0f, 0f);
						break;
					}
					case 1:
					case 0: {
						fill.setFillType((byte) 1);
						break;
					}
					case 5: {
						fill.setFillType((byte) 3);
						num2 = parseFloatOrDefault(fillElement.getOpacity2(), "1");
						strColor2Ref = fillElement.getColor2();
						break;
					}
				}
			}
		}
		else if (onFill) {
			// Without a fill child, a fill that is on is solid.
			fill.setFillType((byte) 1);
		}
		// An off fill overrides any type chosen above, so a fill child with on switched off still
		// yields fill type 0.
		if (!onFill) {
			fill.setFillType((byte) 0);
		}
		VmlStroke stroke2 = (VmlStroke) element.findChild("stroke");
		// The stroke's on flag comes from the element's depth, its color from alias and its width
		// from label, which defaults to "1". An empty color is later treated as nothing to apply.
		boolean flag = ElementContainer.resolveBoolean(element.getDepth(), defaultStrokeOn);
		String strColor3Ref = (element.getAlias() == null) ? "" : element.getAlias();
		String widthStr = null;
		float num5 = 1f;
		String strWidth2 = (element.getLabel() == null) ? "1" : element.getLabel();
		if (stroke2 != null) {
			if (stroke2.getWeight() != null) {
				strWidth2 = stroke2.getWeight();
			}
			if (stroke2.getColor() != null) {
				strColor3Ref = stroke2.getColor();
			}
			flag = ElementContainer.resolveBoolean(stroke2.getOnState(), flag);
			if (flag) {
				num5 = parseFloatOrDefault(stroke2.getOpacity(), "1");
				// This holds the stroke's second color, used as slot 3 below.
				widthStr = stroke2.getColor2();
				// For line style, join style and end cap, -1 means unset; the defaults are 0, 0
				// and 2.
				stroke.setStyle((stroke2.getLineStyle() != -1) ? stroke2.getLineStyle() : 0);
				stroke.setJoinStyle((stroke2.getJoinStyle() != -1) ? stroke2.getJoinStyle() : 0);
				// The miter limit is only read for join style 2, and it defaults to 8.
				if (stroke.getJoinStyle() == 2) {
					stroke.setMiterLimit(parseFloatOrDefault(stroke2.getMiterLimit(), "8"));
				}
				stroke.setCapStyle((stroke2.getEndCap() != -1) ? stroke2.getEndCap() : 2);
				applyDashStyle(stroke2, stroke);
			}
		}
		// The width is applied whenever the stroke is on, even without a stroke child, using the
		// label or "1".
		if (flag) {
			stroke.getFill().setFillType((byte) 1);
			stroke.setWidth(new ValueReader(strWidth2).readLength());
		}
		String[] array = { strColor1Ref, strColor2Ref, strColor3Ref, widthStr };
		ColorFormat[] array2 = new ColorFormat[4];
		byte b = 0;
		// The color targets depend on the fill type. Solid uses the picture color and stretch
		// background, a gradient uses two default stops at 0 and 1, and pattern type 3 uses the
		// foreground and background. Picture and none leave slots 0 and 1 null, so their strings
		// are marked done without being applied.
		switch (fill.getFillType()) {
			case 1: {
				array2[0] = fill.getPictureColor();
				array2[1] = fill.getPictureStretch().getBackground();
				break;
			}
			case 2: {
				fill.getPictureTile().getGradientStops().add(0f, 7);
				fill.getPictureTile().getGradientStops().add(1f, 136);
				array2[0] = fill.getPictureTile().getGradientStops().getStop(0).getColor();
				array2[1] = fill.getPictureTile().getGradientStops().getStop(1).getColor();
				break;
			}
			case 3: {
				array2[0] = fill.getPictureStretch().getForeground();
				array2[1] = fill.getPictureStretch().getBackground();
				break;
			}
		}
		// The stroke slots only get targets when the stroke is on.
		if (stroke.getFill().getFillType() == 1) {
			array2[2] = stroke.getFill().getPictureColor();
			array2[3] = stroke.getFill().getPictureStretch().getBackground();
		}
		// Resolve color references to other colors ("fill", "line", ...) until nothing more can be resolved
		byte b2;
		// Bit i of b is set once slot i is done. For example, with fill "line" and stroke "blue",
		// the first pass defers slot 0 and resolves slot 2. The second pass then resolves slot 0,
		// and the third pass changes nothing, which ends the loop.
		do {
			b2 = b;
			for (int i = 0; i < array2.length; i++) {
				if ((0xFF & b & 1 << i) == 0) {
					boolean flag2 = true;
					// A null or empty string counts as done, and nothing is applied to its slot.
					if (array[i] == null || "".equals(array[i])) {
						b = (byte)(0xFF & b | (byte)(1 << i));
					}
					else {
						for (int j = 0; j < array2.length; j++) {
							// A slot waits while its string contains the name of any unresolved
							// slot. Because "fillback" contains "fill" and "lineback" contains
							// "line", a reference to a back name also waits on the plain slot. A
							// string that names its own slot never resolves in this loop.
							if ((0xFF & b & 1 << j) == 0 && StringUtils.indexOfString(array[i], ShapeFillConverter.fillRefNames[j]) >= 0) {
								flag2 = false;
								break;
							}
						}
						if (flag2) {
							if (array2[i] != null) {
								// The color text is parsed with all four current slot colors
								// available as references.
								new ValueReader(array[i]).applyColors(array2[i], array2[0], array2[1], array2[2], array2[3]);
							}
							b = (byte)(0xFF & b | (byte)(1 << i));
						}
					}
				}
			}
		} while ((0xFF & b2) != (0xFF & b));
		// Slots that are still unresolved, such as those in mutual references, get applyDefault
		// instead.
		for (int k = 0; k < array2.length; k++) {
			if ((0xFF & b & 1 << k) == 0) {
				new ValueReader(array[k]).applyDefault(array2[k]);
			}
		}
		// Opacity below 1 becomes color modifier type 5, the type that extractColorAndAlpha writes
		// back out as opacity. The fill opacities are only added when the fill is not none.
		if (fill.getFillType() != 0) {
			if (num < 1f && array2[0] != null) {
				array2[0].getColorModifiers().addModifier(5, num);
			}
			if (num2 < 1f && array2[1] != null) {
				array2[1].getColorModifiers().addModifier(5, num2);
			}
		}
		if (num5 < 1f) {
			array2[2].getColorModifiers().addModifier(5, num5);
		}
		// Only a gradient fill with a non-empty colors string goes on to build a stop list.
		if (fill.getFillType() != 2 || strGradientColors == null || "".equals(strGradientColors)) {
			return;
		}
		// The two default stops are replaced by stops parsed from "position color" pairs with
		// separators between them, the same form writeGradientFill produces.
		fill.getPictureTile().getGradientStops().clear();
		ValueReader valueReader2 = new ValueReader(strGradientColors);
		valueReader2.skipWhitespace();
		while (valueReader2.remaining() > 0) {
			float num6 = valueReader2.readFloat();
			if (DoubleUtils.isNaN(num6)) {
				// Parsing stops at the first unreadable position, and the stops read so far are
				// kept.
				break;
			}
			fill.getPictureTile().getGradientStops().add(num6, -1);
			// The new stop's color is parsed from the text after its position, with the four
			// resolved slot colors as references.
			valueReader2.applyColors(fill.getPictureTile().getGradientStops().getStop(fill.getPictureTile().getGradientStops().size() - 1).getColor(), array2[0], array2[1], array2[2], array2[3]);
			valueReader2.skipWhitespace();
			if (valueReader2.remaining() > 0) {
				valueReader2.skipSeparator();
			}
			valueReader2.skipWhitespace();
		}
	}

	private static void applyDashStyle(VmlStroke strokeElem, FillHolder stroke) {
		String strDashStyle = strokeElem.getDashStyle();
		if (strDashStyle == null) {
			strDashStyle = "solid";
		}
		strDashStyle = StringUtils.toLowerCulture(strDashStyle, Culture.getInvariant());
		ValueReader valueReader = new ValueReader(strDashStyle);
		valueReader.skipWhitespace();
		// A leading digit (character codes 48 to 57) marks a numeric pattern, read as numbers
		// until readFloat returns NaN. Otherwise the lowercased name is looked up in
		// dashStyleTable, so "longdash" gives 3.
		if (valueReader.peek() >= 48 && valueReader.peek() <= 57) {
			GenericList<Float> list = new GenericList<Float>();
			float num = 0f;
			while (!DoubleUtils.isNaN(num = valueReader.readFloat())) {
				list.addItem(num);
			}
			stroke.setDashStyle((byte) 11);
			stroke.setCustomDashPattern(ArrayHelper.listToFloatArray(list));
		}
		else {
			stroke.setDashStyle((byte) ShapeFillConverter.dashStyleTable.indexOf(strDashStyle));
		}
	}

	/**
	 * The fill type becomes 4 in every case. The image is only set when a relationship id is
	 * given; that id is looked up in the cache's relationships, and the target URI is used to
	 * fetch the image.
	 */
	private static void applyPictureFill(VmlFillElement fillElem, PictureFill fill, ResourceCache resourceCache) {
		fill.setFillType((byte) 4);
		String strEmbedId = fillElem.getRelid();
		if (strEmbedId != null) {
			RelationshipCollection relationshipCollection = resourceCache.getRelationships();
			fill.getPictureBlip().getBlip().setImage(resourceCache.getImage(relationshipCollection.findById(strEmbedId).getTargetUri()));
		}
	}

	/**
	 * If only one argument is non-null, it is returned as it is. Otherwise a new element is built
	 * in which each value comes from style and falls back to shapeType when it is unset.
	 */
	private static ElementContainer mergeStyles(ElementContainer style, ShapeTypeElement shapeType) {
		if (style == null || shapeType == null) {
			if (style != null) {
				return style;
			}
			if (shapeType != null) {
				return shapeType;
			}
			return null;
		}
		else {
			VmlShapeElement2 vmlShapeElement = new VmlShapeElement2();
			vmlShapeElement.setTitle(pickString(style.getTitle(), shapeType.getTitle()));
			vmlShapeElement.setSize(pickNonZeroInt(style.getKind(), shapeType.getKind()));
			VmlFillElement vmlFillElement = (VmlFillElement) style.findChild("fill");
			VmlFillElement vmlFillElement2 = (VmlFillElement) shapeType.findChild("fill");
			// Fill children are merged field by field only when both styles have one. Otherwise
			// the single existing child is attached itself.
			if (vmlFillElement != null && vmlFillElement2 != null) {
				VmlFillElement vmlFillElement3 = new VmlFillElement();
				vmlShapeElement.addChild(new NamedChoice("fill", vmlFillElement3));
				vmlFillElement3.setType(pickNonZeroShapeInt(vmlFillElement.getType(), vmlFillElement2.getType()));
				vmlFillElement3.setAngle(pickString(vmlFillElement.getAngle(), vmlFillElement2.getAngle()));
				vmlFillElement3.setColor(pickString(vmlFillElement.getColor(), vmlFillElement2.getColor()));
				vmlFillElement3.setColor2(pickString(vmlFillElement.getColor2(), vmlFillElement2.getColor2()));
				vmlFillElement3.setColors(pickString(vmlFillElement.getColors(), vmlFillElement2.getColors()));
				vmlFillElement3.setOn(pickNonZeroInt(vmlFillElement.getOn(), vmlFillElement2.getOn()));
				vmlFillElement3.setOpacity(pickString(vmlFillElement.getOpacity(), vmlFillElement2.getOpacity()));
				vmlFillElement3.setOpacity2(pickString(vmlFillElement.getOpacity2(), vmlFillElement2.getOpacity2()));
				vmlFillElement3.setFocusposition(pickString(vmlFillElement.getFocusposition(), vmlFillElement2.getFocusposition()));
				vmlFillElement3.setRelid(pickString(vmlFillElement.getRelid(), vmlFillElement2.getRelid()));
			}
			else if (vmlFillElement != null) {
				vmlShapeElement.addChild(new NamedChoice("fill", vmlFillElement));
			}
			else if (vmlFillElement2 != null) {
				vmlShapeElement.addChild(new NamedChoice("fill", vmlFillElement2));
			}
			vmlShapeElement.setDepth(pickNonZeroInt(style.getDepth(), shapeType.getDepth()));
			vmlShapeElement.setAlias(pickString(style.getAlias(), shapeType.getAlias()));
			vmlShapeElement.setLabel(pickString(style.getLabel(), shapeType.getLabel()));
			VmlStroke vmlStroke = (VmlStroke) style.findChild("stroke");
			VmlStroke vmlStroke2 = (VmlStroke) shapeType.findChild("stroke");
			if (vmlStroke != null && vmlStroke2 != null) {
				VmlStroke vmlStroke3 = new VmlStroke();
				vmlShapeElement.addChild(new NamedChoice("stroke", vmlStroke3));
				vmlStroke3.setFillType(pickNonZeroShapeInt(vmlStroke.getFillType(), vmlStroke2.getFillType()));
				vmlStroke3.setWeight(pickString(vmlStroke.getWeight(), vmlStroke2.getWeight()));
				vmlStroke3.setColor(pickString(vmlStroke.getColor(), vmlStroke2.getColor()));
				vmlStroke3.setColor2(pickString(vmlStroke.getColor2(), vmlStroke2.getColor2()));
				vmlStroke3.setDashStyle(pickString(vmlStroke.getDashStyle(), vmlStroke2.getDashStyle()));
				// For join style, line style and end cap, -1 is the unset marker, not 0.
				vmlStroke3.setJoinStyle((vmlStroke.getJoinStyle() != -1) ? vmlStroke.getJoinStyle() : vmlStroke2.getJoinStyle());
				vmlStroke3.setLineStyle((vmlStroke.getLineStyle() != -1) ? vmlStroke.getLineStyle() : vmlStroke2.getLineStyle());
				vmlStroke3.setEndCap((vmlStroke.getEndCap() != -1) ? vmlStroke.getEndCap() : vmlStroke2.getEndCap());
				vmlStroke3.setMiterLimit(pickString(vmlStroke.getMiterLimit(), vmlStroke2.getMiterLimit()));
				vmlStroke3.setOnState(pickNonZeroInt(vmlStroke.getOnState(), vmlStroke2.getOnState()));
			}
			else if (vmlStroke != null) {
				vmlShapeElement.addChild(new NamedChoice("stroke", vmlStroke));
			}
			else if (vmlStroke2 != null) {
				vmlShapeElement.addChild(new NamedChoice("stroke", vmlStroke2));
			}
			return vmlShapeElement;
		}
	}

	/**
	 * Null counts as unset.
	 */
	private static String pickString(String a, String b) {
		return (a != null) ? a : b;
	}

	/**
	 * Zero counts as unset; pickNonZeroShapeInt below applies the same rule.
	 */
	private static int pickNonZeroInt(int a, int b) {
		return (a != 0) ? a : b;
	}

	private static int pickNonZeroShapeInt(int a, int b) {
		return (a != 0) ? a : b;
	}

	/**
	 * This is the reverse of applyFillAndStroke and uses the same fill type codes. Any other type
	 * writes 2 into the attribute that mergeStyles copies from getKind into setSize, which
	 * applyFillAndStroke reads as the fill-on flag.
	 */
	public static void writeStyle(ElementContainer levels, PictureFill formatScheme, FillHolder stroke, PartContext context) {
		switch (formatScheme.getFillType()) {
			case 1: {
				writeSolidFill(levels, formatScheme);
				break;
			}
			case 2: {
				writeGradientFill(levels, formatScheme);
				break;
			}
			case 3: {
				writeTileFill(levels, formatScheme, context);
				break;
			}
			case 4: {
				writePictureFill(levels, formatScheme.getPictureBlip(), context);
				break;
			}
			default: {
				levels.setSize(2);
				break;
			}
		}
		// A stroke fill type of 0 or -1 marks the stroke as off. Otherwise the width in points
		// (skipped when NaN), depth 1 and the stroke color are written to label, depth and alias,
		// the attributes that applyFillAndStroke reads back.
		if (stroke.getFill().getFillType() == 0 || stroke.getFill().getFillType() == -1) {
			levels.setDepth(2);
		}
		else {
			if (!DoubleUtil.isNaN(stroke.getWidth())) {
				levels.setLabel(StringUtils.format("{0}pt", XmlConvert.toXmlDouble(stroke.getWidth())));
			}
			levels.setDepth(1);
			levels.setAlias(stroke.getFill().getPictureColor().toString(0));
		}
	}

	private static void writeSolidFill(ElementContainer levels, PictureFill fill) {
		// A color with alpha below 255 needs a fill child to carry its opacity. An opaque color
		// only sets title and size 1.
		if ((resolveSchemeColor(fill.getPictureColor(), ArgbColor.knownColor164().copyOf()).getAlpha() & 0xFF) < 255) {
			VmlFillElement fillElement = getFillElement(levels);
			fillElement.setOn(1);
			fillElement.setType(1);
			writeFillColor(fillElement, fill.getPictureColor());
		}
		else {
			levels.setSize(1);
			levels.setTitle(fill.getPictureColor().toString(0));
		}
	}

	private static void writeGradientFill(ElementContainer levels, PictureFill fill) {
		VmlFillElement fillElement = getFillElement(levels);
		fillElement.setOn(1);
		GradientFill4 gradientFill4 = (GradientFill4) fill.getPictureTile();
		// Gradient shape 0 or -1 gives type 2, a linear gradient with an angle. Any other shape
		// gives type 3, with the focus position taken from the offsets and the focus size from the
		// scale.
		if (gradientFill4.getGradientShape() == 0 || gradientFill4.getGradientShape() == -1) {
			fillElement.setType(2);
			fillElement.setRotate(toShapeRotation(fill.getRotateWithShape()));
			fillElement.setAngle(XmlConvert.toXmlFloat(gradientFill4.getLinearGradientAngle()));
		}
		else {
			fillElement.setType(3);
			fillElement.setFocusposition(StringUtils.format("{0},{1}", XmlConvert.toXmlFloat(gradientFill4.getOffsetLeft()), XmlConvert.toXmlFloat(gradientFill4.getOffsetTop())));
			fillElement.setFocussize(StringUtils.format("{0},{1}", XmlConvert.toXmlFloat(gradientFill4.getScaleX()), XmlConvert.toXmlFloat(gradientFill4.getScaleY())));
		}
		if (gradientFill4.getGradientStops().size() > 0) {
			// With more than two stops, a colors list is written. For example, stops at 0, 0.5 and
			// 1 give "0 A; 0.5 B; 1 C", where A to C are the stop color texts.
			if (gradientFill4.getGradientStops().size() > 2) {
				ManagedStringBuilder managedStringBuilder = new ManagedStringBuilder();
				if (gradientFill4.getGradientStops().size() > 0) {
					managedStringBuilder.appendString(XmlConvert.toXmlFloat(gradientFill4.getGradientStops().getStop(0).getPosition()));
					managedStringBuilder.appendChar(' ');
					managedStringBuilder.appendString(gradientFill4.getGradientStops().getStop(0).getColor().toString(0));
				}
				for (int i = 1; i < gradientFill4.getGradientStops().size(); i++) {
					managedStringBuilder.appendString("; ");
					managedStringBuilder.appendString(XmlConvert.toXmlFloat(gradientFill4.getGradientStops().getStop(i).getPosition()));
					managedStringBuilder.appendChar(' ');
					managedStringBuilder.appendString(gradientFill4.getGradientStops().getStop(i).getColor().toString(0));
				}
				fillElement.setColors(managedStringBuilder.toString());
			}
			else if (gradientFill4.getGradientStops().getStop(0).getPosition() == 0f && gradientFill4.getGradientStops().getStop(gradientFill4.getGradientStops().size() - 1).getPosition() == 1f) {
				fillElement.setMethod(5);
			}
			// color and color2 are always the first and last stops, even when a colors list is
			// also written.
			writeFillColor(fillElement, gradientFill4.getGradientStops().getStop(0).getColor());
			writeStopColor(fillElement, gradientFill4.getGradientStops().getStop(gradientFill4.getGradientStops().size() - 1).getColor());
		}
		fillElement.setFocus("100%");
	}

	private static void writeTileFill(ElementContainer levels, PictureFill fill, PartContext context) {
		VmlFillElement fillElement = getFillElement(levels);
		fillElement.setOn(1);
		fillElement.setType(5);
		fillElement.setRotate(toShapeRotation(fill.getRotateWithShape()));
		// The pattern is rendered to a bitmap with two fixed colors, stored as a package part and
		// linked from the drawing part so its relationship id can be written. Foreground and
		// background then become color and color2, which is what reading fill type 5 expects.
		RasterBitmap bitmap = ((PatternFormat2) fill.getPictureStretch()).createBitmap(ArgbColor.knownColor164().copyOf(), ArgbColor.knownColor35().copyOf());
		PackagePart packagePart = context.getIdGenerator().allocateIndex(bitmap);
		fillElement.setRelid(context.getDrawingPart().getRelationships().ensureRelationship(packagePart).getId());
		writeFillColor(fillElement, fill.getPictureStretch().getForeground());
		writeStopColor(fillElement, fill.getPictureStretch().getBackground());
	}

	private static void writePictureFill(ElementContainer levels, PictureFormat fill, PartContext context) {
		VmlFillElement fillElement = getFillElement(levels);
		fillElement.setOn(1);
		// Mode 0 writes type 4 and any other mode writes type 6, mirroring cases 4 and 6 in
		// applyFillAndStroke.
		fillElement.setType((fill.getPictureFillMode() == 0) ? 4 : 6);
		if (fill.getBlip().getEmbedId() != null) {
			PackagePart packagePart = context.getIdGenerator().allocateFor(fill.getBlip().getEmbedId());
			fillElement.setRelid(context.getDrawingPart().getRelationships().ensureRelationship(packagePart).getId());
		}
	}

	private static VmlFillElement getFillElement(ElementContainer levels) {
		return (VmlFillElement) levels.getChildFactory().create("fill").asElement();
	}

	/**
	 * The opacity is null when the color has no type 5 modifier.
	 */
	private static void writeFillColor(VmlFillElement fillElem, ColorFormat color) {
		String[] array = { null };
		String[] array2 = { null };
		extractColorAndAlpha(color, array, array2);
		String text = array[0];
		String text2 = array2[0];
		fillElem.setColor(text);
		fillElem.setOpacity(text2);
	}

	/**
	 * Writes the second color and second opacity attributes.
	 */
	private static void writeStopColor(VmlFillElement fillElem, ColorFormat color) {
		String[] array = { null };
		String[] array2 = { null };
		extractColorAndAlpha(color, array, array2);
		String text = array[0];
		String text2 = array2[0];
		fillElem.setColor2(text);
		fillElem.setOpacity2(text2);
	}

	/**
	 * Single-element arrays serve as output parameters. A type 5 modifier of 0.5 becomes 0.5 ×
	 * 65536 = 32768 and is written as "32768f". A later type 5 modifier overwrites an earlier one.
	 */
	private static void extractColorAndAlpha(ColorFormat color, String[] colorText, String[] alphaText) {
		colorText[0] = color.toString(0);
		alphaText[0] = null;
		Iterator<PathSegment2> iterator = color.getColorModifiers().iterator();
		try {
			while (iterator.hasNext()) {
				PathSegment2 colorOperation = iterator.next();
				switch (colorOperation.getOperationType()) {
					case 5: {
						alphaText[0] = StringUtils.concatAll(Int32Helper.intToString(TypeHelper.toFixedInt(colorOperation.getParameter() * 65536f, 13)), "f");
						break;
					}
				}
			}
		}
		finally {
			// The iterator is disposed when it is Disposable, even if the loop throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}
	}

	private static ArgbColor resolveSchemeColor(ColorFormat color, ArgbColor defaultValue) {
		// For color type 3 with scheme color 12, the RGB of knownColor35 is applied and a copy of
		// the value is taken. The type and scheme are then set back to 3 and 12. Any other color
		// returns its value directly.
		if (color.getColorType() == 3 && color.getSchemeColor() == 12) {
			color.setR(ArgbColor.knownColor35().getRed());
			color.setG(ArgbColor.knownColor35().getGreen());
			color.setB(ArgbColor.knownColor35().getBlue());
			ArgbColor result = ((SolidColorFormat) color).getColorValue().copyOf();
			color.setColorType(3);
			color.setSchemeColor(12);
			return result;
		}
		return ((SolidColorFormat) color).getColorValue();
	}

	/**
	 * The default is used only when s is null; non-null text that cannot be read is still parsed
	 * as it is.
	 */
	private static float parseFloatOrDefault(String s, String defaultValue) {
		if (s == null) {
			s = defaultValue;
		}
		return new ValueReader(s).readFloat();
	}

	private static int toShapeRotation(byte rotateWithShape) {
		// 1 maps to 1, and any other value, including 0 and -1, maps to 2.
		return (rotateWithShape == 1) ? 1 : 2;
	}

	static {
		// The order of entries fixes the dash codes and the color slot names used above, so
		// reordering them changes stored values.
		dashStyleTable = new StringIndexTable(new String[] { "solid", "dot", "dash", "longdash", "dashdot", "longdashdot", "longdashdotdot", "shortdash", "shortdot", "shortdashdot", "shortdashdotdot" });
		fillRefNames = new String[] { "fill", "fillback", "line", "lineback" };
	}
}
