/*
 * Copies a manual layout between a chart layout element and a shape adapter in both directions.
 * applyLayoutFromShape reads the element into the shape's position, size, mode factors and
 * extension lists. extractLayoutToShape creates a new element through the factory and writes the
 * shape's values back. isValidLayout gates the read and hasLayoutValues gates the write. The
 * mode-to-margin pairing is mirrored in both directions, so a round trip puts each factor back
 * where it came from.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.odf.text.Factor;
import com.belvovio.signature.internal.odf.text.LayoutElementData;
import com.belvovio.signature.internal.odf.text.ManualLayoutElement;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

class LayoutApplier {

	/**
	 * Nothing is changed on the shape when the data is null, has no manual layout, or fails
	 * isValidLayout.
	 */
	public static void applyLayoutFromShape(ShapeAdapter2 shape, LayoutElementData layoutData) {
		if (layoutData == null)
			return;
		ManualLayoutElement manualLayout = layoutData.getManualLayout();
		if (manualLayout == null || !isValidLayout(manualLayout))
			return;
		// For text block settings, a missing X mode clears X to NaN instead of copying the value.
		// The same applies to Y below.
		if (TypeHelper.isInstanceOf(shape, TextBlockSettings.class) && manualLayout.getXMode() == null)
			shape.setX(Float.NaN);
		else if (manualLayout.getX() != null)
			shape.setX((float) manualLayout.getX().getValue());
		if (TypeHelper.isInstanceOf(shape, TextBlockSettings.class) && manualLayout.getYMode() == null)
			shape.setY(Float.NaN);
		else if (manualLayout.getY() != null)
			shape.setY((float) manualLayout.getY().getValue());
		// A W mode value of 1 stores the width as W minus X. For example, X 0.2 and W 0.7 give a
		// width of 0.5. In that mode a missing X throws NotImplementedException. Height follows
		// the same rule with H and Y.
		if (manualLayout.getW() != null)
			if (manualLayout.getWMode() != null && manualLayout.getWMode().getValue() == 1)
				if (manualLayout.getX() == null)
					throw new NotImplementedException();
				else
					shape.setWidth((float) (manualLayout.getW().getValue() - manualLayout.getX().getValue()));
			else
				shape.setWidth((float) manualLayout.getW().getValue());
		if (manualLayout.getH() != null)
			if (manualLayout.getHMode() != null && manualLayout.getHMode().getValue() == 1)
				if (manualLayout.getY() == null)
					throw new NotImplementedException();
				else
					shape.setHeight((float) (manualLayout.getH().getValue() - manualLayout.getY().getValue()));
			else
				shape.setHeight((float) manualLayout.getH().getValue());
		// The modes land as X→left, Y→right, H→bottom and W→top. extractLayoutToShape reads them
		// back through the same pairing.
		shape.setLeftMargin(manualLayout.getXMode());
		shape.setRightMargin(manualLayout.getYMode());
		shape.setBottomMargin(manualLayout.getHMode());
		shape.setTopMargin(manualLayout.getWMode());
		// A layout target value of 2 enables the text block. Any other present value disables it,
		// and an absent target leaves it unchanged.
		if (TypeHelper.isInstanceOf(shape, TextBlockSettings.class) && manualLayout.getLayoutTarget() != null)
			((TextBlockSettings) shape).setEnabled(manualLayout.getLayoutTarget().getValue() == 2);
		shape.setFillColor(layoutData.getExtLst());
		shape.setLineColor(manualLayout.getExtLst());
	}

	/**
	 * Nothing is created when all four bounds are NaN, so the factory is only invoked for shapes
	 * that carry some layout.
	 */
	public static void extractLayoutToShape(ShapeAdapter2 shape,
			LayoutElementData.LayoutElementDataFactory factory) {
		if (!hasLayoutValues(shape))
			return;
		LayoutElementData layoutData = factory.create();
		ManualLayoutElement manualLayout = layoutData.getManualLayoutFactory().create();
		// NaN bounds are omitted instead of written.
		if (!DoubleUtils.isNaN(shape.getX()))
			manualLayout.getXAdder().add().setValue(shape.getX());
		if (!DoubleUtils.isNaN(shape.getY()))
			manualLayout.getYAdder().add().setValue(shape.getY());
		// Custom label containers skip width, height and the X and Y modes. A null X or Y mode is
		// written as a new factor of 1.
		if (!TypeHelper.isInstanceOf(shape, CustomLabelContainer.class)) {
			if (!DoubleUtils.isNaN(shape.getWidth()))
				manualLayout.getWAdder().add().setValue(shape.getWidth());
			if (!DoubleUtils.isNaN(shape.getHeight()))
				manualLayout.getHAdder().add().setValue(shape.getHeight());
			Factor xFactor = shape.getLeftMargin();
			if (xFactor == null) {
				xFactor = new Factor();
				xFactor.setFactor(1);
			}
			manualLayout.getXModeSetter().set(xFactor);
			Factor yFactor = shape.getRightMargin();
			if (yFactor == null) {
				yFactor = new Factor();
				yFactor.setFactor(1);
			}
			manualLayout.getYModeSetter().set(yFactor);
		}
		// The names are crossed, but bottom goes to H mode and top to W mode, matching the apply
		// direction.
		Factor wFactor = shape.getBottomMargin();
		manualLayout.getHModeSetter().set(wFactor);
		Factor hFactor = shape.getTopMargin();
		manualLayout.getWModeSetter().set(hFactor);
		// Only a disabled text block writes a layout target, with value 1.
		if (TypeHelper.isInstanceOf(shape, TextBlockSettings.class) && !((TextBlockSettings) shape).getEnabled())
			manualLayout.getLayoutTargetFactory().add().setValue(1);
		layoutData.getExtLstSetter().set(shape.getFillColor());
		manualLayout.getExtLstSetter().set(shape.getLineColor());
	}

	/**
	 * True when at least one of X, Y, width and height is not NaN.
	 */
	static boolean hasLayoutValues(ShapeAdapter2 shape) {
		return !DoubleUtils.isNaN(shape.getX()) || !DoubleUtils.isNaN(shape.getY())
				|| !DoubleUtils.isNaN(shape.getWidth()) || !DoubleUtils.isNaN(shape.getHeight());
	}

	/**
	 * X and Y are rejected only when outside [0, 1] and their mode value is 1. For example, X 1.5
	 * with X mode 0 passes, while X mode 1 fails. H and W must be in [0, 1] whatever their mode.
	 * NaN passes every check, because both comparisons are false.
	 */
	static boolean isValidLayout(ManualLayoutElement manualLayout) {
		return (manualLayout.getX() == null
				|| !(manualLayout.getX().getValue() < 0.0) && !(manualLayout.getX().getValue() > 1.0)
				|| manualLayout.getXMode() == null || manualLayout.getXMode().getValue() != 1)
				&& (manualLayout.getY() == null
						|| !(manualLayout.getY().getValue() < 0.0) && !(manualLayout.getY().getValue() > 1.0)
						|| manualLayout.getYMode() == null || manualLayout.getYMode().getValue() != 1)
				&& (manualLayout.getH() == null || !(manualLayout.getH().getValue() < 0.0)
						&& !(manualLayout.getH().getValue() > 1.0))
				&& (manualLayout.getW() == null || !(manualLayout.getW().getValue() < 0.0)
						&& !(manualLayout.getW().getValue() > 1.0));
	}


}
