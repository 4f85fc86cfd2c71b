/*
 * Converts the children of a VML group into shapes in the group's shape collection. renderShapes
 * maps the group's coordinate size and origin, parsed from its type and value strings, onto the
 * group's frame to get a per-unit scale and an offset. It collects shapetype templates by id, then
 * dispatches each child by element name. Each renderer adds a shape, places it through that scale
 * and offset, applies fill and line style from the element and sets a line width parsed from the
 * element id. All paths except polyline also apply text, and shape elements can take geometry and
 * style from a referenced template.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericSource;
import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ShapeTypeElement;
import com.belvovio.signature.internal.odf.text.VmlGroup;
import com.belvovio.signature.internal.chart.layout.shapes.impl.odf.VmlRoundRect;
import com.belvovio.signature.internal.odf.text.VmlShape3;
import com.belvovio.signature.internal.odf.text.VmlShape6;
import com.belvovio.signature.internal.odf.text.VmlShapeElement;
import com.belvovio.signature.internal.odf.text.VmlShapeElement2;
import com.belvovio.signature.internal.chart.layout.shapes.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.shapes.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Int64Helper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

import java.util.Iterator;

class VmlShapeRenderer {

	/**
	 * Order matters: renderShapes switches on a child's index in this table.
	 */
	private static final NameTable shapeTypeNames = new NameTable(
			"arc", "curve", "image", "line", "oval", "polyline", "rect", "roundrect", "shape");

	public static void renderShapes(ShapeLocks4 group, VmlGroup vml, GenericSource<VmlGroup> templates, ResourceCache res) {
		// Coordinate size of the group; if it does not parse to exactly two numbers, 1000 is used
		// on each axis.
		long[] ct = VmlGeometryParser.parseLongList(vml.getType(), 10000);
		float gw = group.getFrame().getWidth();
		float gh = group.getFrame().getHeight();
		// Example: a frame width of 500 over a coordinate width of 1000 gives sx 0.5 per unit.
		float sx = gw / (ct.length == 2 ? ct[0] : 1000L);
		float sy = gh / (ct.length == 2 ? ct[1] : 1000L);
		long[] cv = VmlGeometryParser.parseLongList(vml.getValue(), 0);
		// pb.x is the page position of coordinate 0. Example: frame x 100, origin 200 and sx 0.5
		// give pb.x 0, so a child at x 200 lands on 100, the frame's left edge.
		Bounds pb = new Bounds(group.getFrame().getX() - (cv.length == 2 ? cv[0] : 0) * sx,
				group.getFrame().getY() - (cv.length == 2 ? cv[1] : 0) * sy, sx, sy);

		// Templates are gathered once, before any child is rendered.
		Dictionary2<String, ShapeTypeElement> shapeTypes = collectShapeTypes(templates);
		ShapeCollection5 shapes = (ShapeCollection5) group.getShapes();

		for (NamedChoice child : vml.getChildren()) {
			// A name whose index matches no case is skipped without adding a shape.
			switch (shapeTypeNames.indexOf(child.getName())) {
				case 0:
				case 1:
				case 2:
				case 5:
					renderBasicShape((VmlShape3) child.asElement(), shapes, pb, res);
					break;
				case 3:
					renderPolyline((VmlShape6) child.asElement(), shapes, pb, res);
					break;
				case 4:
					renderOval((VmlShapeElement) child.asElement(), shapes, pb, res);
					break;
				case 6:
					renderBasicShape((VmlShape3) child.asElement(), shapes, pb, res);
					break;
				case 7:
					renderRoundRect((VmlRoundRect) child.asElement(), shapes, pb, res);
					break;
				case 8:
					renderShapeType((VmlShapeElement2) child.asElement(), shapes, pb, res, shapeTypes);
					break;
			}
		}
	}

	private static void renderPolyline(VmlShape6 shapeData, ShapeCollection5 shapes, Bounds pb, ResourceCache res) {
		AutofitShape shape = shapes.addSimpleShape();
		shape.setShapeType(1);

		// Two endpoints are read from the href and target strings. The frame is their bounding
		// box, and the flips record which way the segment runs.
		long[] ha = VmlGeometryParser.parseLongList(shapeData.getHref(), 10);
		long[] ta = VmlGeometryParser.parseLongList(shapeData.getTarget(), 10);

		// The shape has already been added, so without two numbers per endpoint it keeps only its
		// type.
		if (ha.length != 2 || ta.length != 2) {
			return;
		}

		float x1 = MathUtils.minLong(ha[0], ta[0]);
		float x2 = MathUtils.maxLong(ha[0], ta[0]);
		float y1 = MathUtils.minLong(ha[1], ta[1]);
		float y2 = MathUtils.maxLong(ha[1], ta[1]);

		ShapeTransform tx = ShapeStyleParser.parseStyle(shapeData.getName());
		// Example: from (10, 0) to (0, 5) gives x 0..10, y 0..5, flipH 1 and flipV 0.
		byte flipH = ha[0] > ta[0] ? (byte) 1 : (byte) 0;
		byte flipV = ha[1] > ta[1] ? (byte) 1 : (byte) 0;

		// A flip set explicitly in the style, meaning any value other than -1, overrides the one
		// derived from the endpoints.
		if (tx.getFlipH() != -1) {
			flipH = tx.getFlipH();
		}
		if (tx.getFlipV() != -1) {
			flipV = tx.getFlipV();
		}

		// Rotation is 0. The endpoints go through the same scale and offset that renderShapes
		// computed.
		shape.getFrameFormat().setValues(x1 * pb.width + pb.x, y1 * pb.height + pb.y, (x2 - x1) * pb.width, (y2 - y1) * pb.height,
				0, flipH, flipV);

		ShapeFillConverter.applyStyle(shape.getFillFormat(), shape.getLineFormat(), shapeData, res);
		applyLineWidth(shape, shapeData);
		scaleWidthForType(shape);
	}

	private static void renderBasicShape(VmlShape3 shapeData, ShapeCollection5 shapes, Bounds pb, ResourceCache res) {
		createShape(5, shapeData, shapes, pb, res);
	}

	private static void renderRoundRect(VmlRoundRect shapeData, ShapeCollection5 shapes, Bounds pb, ResourceCache res) {
		createShape(26, shapeData, shapes, pb, res);
	}

	private static void renderOval(VmlShapeElement shapeData, ShapeCollection5 shapes, Bounds pb, ResourceCache res) {
		createShape(35, shapeData, shapes, pb, res);
	}

	private static void renderShapeType(VmlShapeElement2 shapeData, ShapeCollection5 shapes, Bounds pb, ResourceCache res, Dictionary2<String, ShapeTypeElement> shapeTypes) {
		AutofitShape shape = shapes.addSimpleShape();
		applyTransform(shape, shapeData, pb);
		ShapeTypeElement src = null;

		String id = shapeData.getSource();
		if (id != null && id.length() > 0) {
			// Example: a source of "abc" is looked up as "bc".
			id = StringUtils.substringFrom(id, 1); // drop the first character
		}
		// src stays null when the id is not a collected template id.
		if (shapeTypes.containsKey(id)) {
			src = shapeTypes.get_Item(id);
		}

		VmlGeometryParser.applyShapeGeometry(shape, shapeData, src);
		ShapeFillConverter.applyMergedStyle(shape.getFillFormat(), shape.getLineFormat(), shapeData, src, res);
		TextBoxBuilder.applyTextData(shape, shapeData, res);
		applyLineWidth(shape, shapeData);
		scaleWidthForType(shape);
	}

	/**
	 * Shared by the rect, round rect and oval paths. Before placing the shape and applying fill,
	 * line, text and line width, it adds a shape of the given type with empty text, autofit type
	 * 0, anchoring 1 and first-paragraph alignment 1.
	 */
	private static AutofitShape createShape(int type, ElementContainer child, ShapeCollection5 shapes, Bounds pb, ResourceCache res) {
		AutofitShape shape = shapes.addSimpleShape();
		shape.setShapeType(type);
		shape.setText("");
		TextBody textBody = (TextBody) shape.getTextBody();
		textBody.textFrame.setAutofitType((byte) 0);
		shape.getTextBody().getFormat().setAnchoringType((byte) 1);
		shape.getTextBody().getParagraphs().getItem(0).getParagraphFormat().setAlignment(1);

		applyTransform(shape, child, pb);
		ShapeFillConverter.applyStyle(shape.getFillFormat(), shape.getLineFormat(), child, res);
		TextBoxBuilder.applyTextData(shape, child, res);
		applyLineWidth(shape, child);
		return shape;
	}

	private static void applyLineWidth(BaseShape shape, ElementContainer child) {
		long[] lineWidth = new long[]{0L};
		// The width comes from the element id; if parsing fails, the line style keeps its current
		// width.
		boolean r = VmlShapeRenderer.tryParseOffset(child.getId(), lineWidth);
		long w = lineWidth[0];
		if (r) {
			shape.getLineStyle().setWidth(w);
		}
	}

	private static void scaleWidthForType(DrawableShape shape) {
		// doubles the line width for the listed shape types
		if (ConnectorShape.validShapeTypes.containsKey(shape.getShapeType())) {
			// Example: a width of 0.75 becomes 1.5.
			shape.getLineFormat().setWidth(shape.getLineFormat().getWidth() * 2.0);
		}
	}

	/**
	 * Zeroes offsetEmu[0] first, then parses everything after the first two characters as a long.
	 * It returns false for null, empty or two-character input and for unparsable text. Example:
	 * "ab120" yields 120.
	 */
	public static boolean tryParseOffset(String value, long[] offsetEmu) {
		offsetEmu[0] = 0;
		if (StringUtils.isNullOrEmpty(value)) {
			return false;
		}
		if (value.length() > 2 && Int64Helper.tryParseLong(StringUtils.substringFrom(value, 2), offsetEmu)) {
			return true;
		}
		return false;
	}

	private static void applyTransform(BaseShape shape, ElementContainer child, Bounds pb) {
		// Style values are in group coordinates and are converted to page units with pb below.
		ShapeTransform tx = ShapeStyleParser.parseStyle(child.getName());
		float x = tx.getX();
		float y = tx.getY();
		float w = tx.getWidth();
		float h = tx.getHeight();
		float r = tx.getRotation();
		byte flipH = tx.getFlipH();
		byte flipV = tx.getFlipV();

		// a 270 degree turn keeps the center and swaps the flips
		if (!DoubleUtils.isNaN(r) && MathUtils.abs(r) == 270) {
			// The center maps as usual, but width is scaled by the vertical factor and height by
			// the horizontal one. Example: x 0, y 0, w 100, h 40 with pb.width 2, pb.height 1 and
			// no offset give center (100, 20), w 100 and h 80, so x 50 and y -20.
			float nx = (x + w / 2) * pb.width + pb.x;
			float ny = (y + h / 2) * pb.height + pb.y;
			float nh = w * pb.height;
			float nw = h * pb.width;

			x = nx - nh / 2;
			y = ny - nw / 2;
			w = nh;
			h = nw;

			byte t = flipV;
			flipV = flipH;
			flipH = t;
		} else {
			// Plain mapping: position times the unit size plus the offset, and size times the unit
			// size.
			x = x * pb.width + pb.x;
			y = y * pb.height + pb.y;
			w = w * pb.width;
			h = h * pb.height;
		}

		// The rotation r is passed through unchanged.
		shape.getFrameFormat().setValues(x, y, w, h, r, flipH, flipV);
	}

	/**
	 * Gathers every shapetype child of every template group, keyed by its id. The finally block
	 * disposes the iterator when it is Disposable, even if a cast or an add throws.
	 */
	private static Dictionary2<String, ShapeTypeElement> collectShapeTypes(GenericSource<VmlGroup> templates) {
		Dictionary2<String, ShapeTypeElement> shapeTypes = new Dictionary2<String, ShapeTypeElement>();
		Iterator<VmlGroup> iter = templates.getEnumerator();
		try {
			while (iter.hasNext()) {
				VmlGroup grp = iter.next();
				for (NamedChoice ch : grp.getChildren()) {
					if ("shapetype".equals(ch.getName())) {
						ShapeTypeElement st = (ShapeTypeElement) ch.asElement();
						shapeTypes.addItem(st.getId(), st);
					}
				}
			}
		} finally {
			if (TypeHelper.isInstanceOf(iter, Disposable.class)) {
				((Disposable) iter).dispose();
			}
		}
		return shapeTypes;
	}

	/**
	 * x and y are the page position of group coordinate 0; width and height are the page size of
	 * one group unit on each axis.
	 */
	private static class Bounds {
		public final float x;
		public final float y;
		public final float width;
		public final float height;

		public Bounds(float x, float y, float width, float height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}
}
