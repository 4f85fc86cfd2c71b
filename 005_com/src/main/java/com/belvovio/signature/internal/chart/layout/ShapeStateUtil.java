package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtentData;
import com.belvovio.signature.internal.odf.text.GroupTransform2D;
import com.belvovio.signature.internal.odf.text.OffsetPoint;
import com.belvovio.signature.internal.odf.text.ShapeStyleBase;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;

class ShapeStateUtil {
	/**
	 * Applies group transformation to the provided ShapeBounds object.
	 * Sets x, y, width and height values.
	 *
	 * @param bounds The ShapeBounds object to apply the group transformation to
	 * @param style The style holding the group transformation
	 */
	public static void applyGroupBounds(final ShapeBounds2 bounds, ShapeStyleBase style) {
		GroupTransform2D transform = style.getParagraphProperties().getGroupTransform();
		if (transform == null) {
			return;
		}

		// apply group transformations that create 2D offset and size bounds for shapes in the group
		ShapeTransforms.applyTransform(new ShapeTransforms.ShapeProvider() {
			@Override
			public ChartStyle getShape() {
				return bounds;
			}
		}, transform);

		// A missing child offset or extent leaves its values at 0, so the stored rectangle is
		// always replaced in full and never partly kept.
		float x = 0;
		float y = 0;
		float width = 0;
		float height = 0;

		// set bounds for X and Y offsets
		if (transform.getChildOffset() != null) {
			x = (float) transform.getChildOffset().getOffsetX();
			y = (float) transform.getChildOffset().getOffsetY();
		}

		// set bounds for width and height
		if (transform.getChildExt() != null) {
			width = (float) transform.getChildExt().getWidth();
			height = (float) transform.getChildExt().getHeight();
		}
		// setRect recomputes the scale from the outer size current at this point, so it has to
		// follow the transform step.
		bounds.setRect(x, y, width, height);
	}

	/**
	 * Builds a group transform through the callback from the group's bounds and writes offset,
	 * extent, rotation, flips and the child rectangle into it.
	 */
	public static void applyTransform(ShapeGroup shapeGroup, GroupTransform2D.GroupTransformCreator callback) {
		ShapeBounds2 bounds = shapeGroup.getBounds();
		double childX = bounds.getX();
		double childY = bounds.getY();
		double childWidth = bounds.getWidth6();
		double childHeight = bounds.getHeight6();
		double x = bounds.getLeft();
		double y = bounds.getTop();
		double width = bounds.getWidth();
		double height = bounds.getHeight();
		float rotation = bounds.getRotation();

		// If the top ShapeBounds object contains data, add a GroupProperties object for
		// the shape.

		byte flipH = bounds.getFlipHorizontal();
		byte flipV = bounds.getFlipVertical();

		// NaN and -1 mark unset values. The nested ifs have no braces, so the return is reached
		// only when the outer bounds, the child offset and the child extent are all empty;
		// otherwise a transform is always created.
		if (DoubleUtil.isNaN(x) && DoubleUtil.isNaN(y) && DoubleUtil.isNaN(width) && DoubleUtil.isNaN(height) && DoubleUtils.isNaN(rotation) && flipH == -1 && flipV == -1)   // The bounds hold no values.

			if ((DoubleUtil.isNaN(childX) || childX == 0) && (DoubleUtil.isNaN(childY) || childY == 0))     // We don't need to create a zero valued child offset.
			{
				if ((DoubleUtil.isNaN(childWidth) || childWidth == 0) && (DoubleUtil.isNaN(childHeight) || childHeight == 0))   // We don't need to create a zero valued child extent.
				{
					return;
				}
			}

		GroupTransform2D paraProps = callback.create();
		ShapeBounds3 bounds2 = shapeGroup.getShapeBounds();

		OffsetPoint offset = paraProps.getAddOffsetDelegate().createOffset();
		// NaN fields are written as 0, so the created offset and extent never hold NaN.
		offset.setOffsetX(DoubleUtil.isNaN(bounds2.getX()) ? 0 : bounds2.getX());
		offset.setOffsetY(DoubleUtil.isNaN(bounds2.getY()) ? 0 : bounds2.getY());

		ExtentData extent = paraProps.getAddExtDelegate().createExtent();
		extent.setWidth(DoubleUtil.isNaN(bounds2.getWidth()) ? 0 : bounds2.getWidth());
		extent.setHeight(DoubleUtil.isNaN(bounds2.getHeight()) ? 0 : bounds2.getHeight());

		paraProps.setRotation(DoubleUtils.isNaN(bounds2.getRotation()) ? 0 : bounds2.getRotation());
		// Only a flip value of exactly 1 sets the flag; 0 and -1 both mean no flip.
		paraProps.setFlipH(bounds2.getFlipH() == 1);
		paraProps.setFlipV(bounds2.getFlipV() == 1);

		// Write the child offsets.

		if (childX != 0 || childY != 0) {
			offset = paraProps.getAddChildOffsetDelegate().createOffset();
			offset.setOffsetX(DoubleUtil.isNaN(childX) ? 0 : childX);
			offset.setOffsetY(DoubleUtil.isNaN(childY) ? 0 : childY);
		}

		// Write the child extents.

		if (childWidth != 0 || childHeight != 0) {
			extent = paraProps.getAddChildExtDelegate().createExtent();
			extent.setWidth(DoubleUtil.isNaN(childWidth) ? 0 : childWidth);
			extent.setHeight(DoubleUtil.isNaN(childHeight) ? 0 : childHeight);
		}
	}
}
