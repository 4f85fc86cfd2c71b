/*
 * Copies placeholder settings in both directions between a shape and a PlaceholderElement2. The
 * applyShapeBounds method writes the element's values onto the shape, registers its index with the
 * context and stores its extension list in the style's ShapeVisibilityState. The
 * captureTextHolderState method fills a factory-made element from a text-holder shape's style and
 * that same visibility state.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeStateHelper {
	/**
	 * A null element leaves the shape unchanged. Orient, size and type are cut to their low byte,
	 * so 300 would become 44.
	 */
	public static void applyShapeBounds(
			Shape3 shape,
			com.belvovio.signature.internal.odf.text.PlaceholderElement2 element,
			SerializationContext context) {
		if (element == null) {
			return;
		}

		((Shape2) shape).setPlaceholder(Integer.valueOf(element.getOrient()).byteValue(),
				Integer.valueOf(element.getSize()).byteValue(),
				Integer.valueOf(element.getType()).byteValue(),
				element.getIdx(),
				element.isHasCustomPrompt());

		// Registration comes after setPlaceholder. The style must be an ArrowheadInfo for the fill
		// step below, or the cast throws.
		context.tryAddShape(element.getIdx(), shape.getStyle());
		applyShapeFillStyle(shape.getStyle(), element);
	}

	private static void applyShapeFillStyle(
			ArrowStyle style,
			com.belvovio.signature.internal.odf.text.PlaceholderElement2 element) {
		((ArrowheadInfo) style).getFlags().setFillProperties(element.getExtLst());
	}

	/**
	 * Shapes that are not text holders are skipped. The index, orientation, size and type are read
	 * from the style into the element.
	 */
	public static void captureTextHolderState(
			Shape3 shape, com.belvovio.signature.internal.odf.text.PlaceholderElement2.PlaceholderElementFactory elementFactory) {
		if (shape.isTextHolder() == false) {
			return;
		}

		com.belvovio.signature.internal.odf.text.PlaceholderElement2 element = elementFactory.create();
		element.setIdx(shape.getStyle().getIndex());
		element.setOrient(shape.getStyle().getOrientation());
		element.setSize(shape.getStyle().getSize());
		element.setType(shape.getStyle().getType());

		captureFillState(shape.getStyle(), element);
	}

	private static void captureFillState(
			ArrowStyle style,
			com.belvovio.signature.internal.odf.text.PlaceholderElement2 element) {
		ShapeVisibilityState state = ((ArrowheadInfo) style)
				.getFlags();

		// The visible flag becomes hasCustomPrompt, and the stored fill properties are copied into
		// the element through copyExtensions.
		element.setHasCustomPrompt(state.isVisible());
		element.getSetExtLstDelegate().copyExtensions(state.getFillProperties());
	}
}
