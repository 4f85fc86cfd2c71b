/*
 * Turns the owner's contrast and brightness into a color matrix for rendering. applyEffect puts
 * the matrix on the graphics' image attributes. transformPaint multiplies a paint's existing
 * matrix by it. The matrix is rebuilt on every call, so later changes to the owner show up at the
 * next render.
 */
package com.belvovio.signature.internal.fields;

final class BrightnessContrastEffect2 extends BaseEffectVisitor
{
	private BrightnessContrastEffect owner;

	public BrightnessContrastEffect2(BrightnessContrastEffect owner, FontResolver context)
	{
		super(context);
		this.owner = owner;
	}

	@Override
	public final int getOrder()
	{
		return 5;
	}

	@Override
	public final void applyEffect(com.belvovio.signature.internal.crypto.ImageGraphics graphics, int nativeContext, RenderContext context)
	{
		graphics.getImageAttributes().setColorMatrix(createColorMatrix());
	}

	@Override
	protected final com.belvovio.signature.internal.crypto.MatrixPaint transformPaint(com.belvovio.signature.internal.crypto.MatrixPaint paint, RenderContext context)
	{
		// Returns a new paint instead of changing the one passed in, with the paint's own matrix
		// as the first operand of the multiply.
		return new com.belvovio.signature.internal.crypto.MatrixPaint(com.belvovio.signature.internal.crypto.ColorMatrix.multiply(paint.getColorMatrix(), createColorMatrix()));
	}

	// Builds the color matrix from the owner's contrast and brightness.
	private com.belvovio.signature.internal.crypto.ColorMatrix createColorMatrix()
	{
		return com.belvovio.signature.internal.pdf.Adapters.createBrightnessContrastMatrix((float)(owner.getContrast()), (float)(owner.getBrightness()));
	}
}
