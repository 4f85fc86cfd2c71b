/*
 * Imports an enhanced-geometry element into a GroupedShape in two passes. convertShape stores the
 * element's view box as the shape's contents. finish then reads those contents, the shape's
 * current children and the parent LayeredTextShape's matrix, and turns draw:enhanced-path into
 * child shapes. Because finish depends on the contents, it has to run after convertShape.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.LayeredTextShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.NamedFormulaShape;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.components.graphics.imaging.internal.environment.FloatHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.formatting.FloatParser;
import com.belvovio.signature.internal.opendocument.formulas.GuideFormulaResolver;
import com.belvovio.signature.internal.opendocument.formulas.PathParser;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

import java.util.Iterator;

public class EnhancedGeometryImporter extends ShapeImportTemplate {
	@Override
	protected void convertShape(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		GroupedShape obj = TypeHelper.safeCast(node, GroupedShape.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		// The parsed view box becomes the coordinate space that finish later scales from.
		obj.setContents(SvgTransformParser.parseViewBox(contentNode.getAttributes()));
	}

	@Override
	protected void finish(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		GroupedShape obj = TypeHelper.safeCast(node, GroupedShape.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		LayeredTextShape parent = TypeHelper.safeCast(obj.getParent(), LayeredTextShape.class);

		// These defaults leave the path unscaled and unshifted when the parent is not a
		// LayeredTextShape.
		float scaleX = 1;
		float scaleY = 1;
		PointF offset = PointF.getEmpty().copy();

		if (parent != null) {
			// Scale maps view-box units onto the parent's frame: a matrix width of 200 over a
			// contents width of 1000 gives 0.2. A width of zero or less keeps the scale at 1.
			if (parent.getMatrix().getWidth() > 0) {
				scaleX = parent.getMatrix().getWidth() / (float) obj.getContents().getWidth();
			}

			if (parent.getMatrix().getHeight() > 0) {
				scaleY = parent.getMatrix().getHeight() / (float) obj.getContents().getHeight();
			}

			// The parent matrix's location becomes the offset that is handed to the path parser.
			parent.getMatrix().toPoint().copyTo(offset);
		}

		String pathData = SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "draw:enhanced-path");
		// draw:modifiers is passed to the formula resolver together with the contents rectangle.
		String formulasString = SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "draw:modifiers");

		// Substitutes each "?name " reference in the path with the resolved formula value.
		Iterator formulas = GuideFormulaResolver.resolveGuideFormulas(obj.getChildren(), formulasString, RectangleF.fromRectangle(obj.getContents())).getEnumerator();
		try {
			while (formulas.hasNext()) {
				NamedFormulaShape formula = (NamedFormulaShape) formulas.next();
				// For a formula named f1 with value 2.5, every "?f1 " in the path becomes "2.5 ".
				// The trailing space in the search key keeps "?f1 " from matching inside "?f10 ".
				pathData = StringHelper.replace(pathData,
						StringHelper.concatAll(new String[]{"?", formula.getName(), " "}),
						StringHelper.concatAll(new String[]{FloatHelper.format(formula.getValue(), FloatParser.invariantFormat), " "}));
			}
		} finally {
			// The iterator is disposed only when it implements Disposable, and this runs even if a
			// replacement throws.
			if (TypeHelper.isInstance(formulas, Disposable.class)) {
				((Disposable) formulas).dispose();
			}
		}

		// The shapes parsed from the substituted path are set as the children, scaled and offset
		// as computed above. The false flag differs from PathImporter, which passes true.
		obj.setChildren(PathParser.parsePath(pathData, obj, scaleX, scaleY, offset.copy(), false));
		obj.setType(SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "draw:type"));
	}
}
