/*
 * Holds the settings of an outer shadow, serves them through the ShadowProperties getters, and
 * draws the shadow by transforming a shape's path and painting it in the shadow colour. The colour
 * lives in a ColorResolver built from the constructor's SolidColorFormat. resolve passes the slide
 * and render options to that resolver, and getFill, getShadowColor, render and createEffect all
 * read the resolved colour from it. createEffect copies every setting and the colour into a new
 * OuterShadowEffect3 under a given parent.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

import com.belvovio.signature.internal.chart.layout.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.chart.layout.support.util.BitHelper;

/// <summary>
/// Outer Shadow Effect
/// </summary>
class OuterShadowEffect extends FillBase implements ShadowProperties
{
    /**
     * Built once by the constructor from the given SolidColorFormat and the only source of the
     * shadow colour.
     */
    ColorResolver shadowEffect;
	byte rectangleAlign = 7;
	double blurRadius;
	float direction;
	double distance;
	double skewHorizontal;
	double skewVertical;
	boolean rotateShadowWithShape = true;
	/**
	 * Scales are percentages: render divides them by 100, so 100 leaves the size unchanged and 50
	 * halves it along that axis.
	 */
	double scaleHorizontal = 100;
	double scaleVertical = 100;

    ///<summary>
    /// Initializes a new instance of the <see cref="OuterShadowEffect"/> class.
    ///</summary>
    ///<param name="rectangleAlign">The rectangle align.</param>
    /// <param name="blurRadius">The blur radius.</param>
    ///<param name="direction">The direction.</param>
    ///<param name="distance">The distance.</param>
    ///<param name="skewHorizontal">The skew horizontal.</param>
    ///<param name="skewVertical">The skew vertical.</param>
    ///<param name="rotateShadowWithShape">if set to <c>true</c> [rotate shadow with shape].</param>
    ///<param name="scaleHorizontal">The scale horizontal.</param>
    ///<param name="scaleVertical">The scale vertical.</param>
    ///<param name="color">The color.</param>
    OuterShadowEffect(byte rectangleAlign, double blurRadius, float direction, double distance, double skewHorizontal, double skewVertical, boolean rotateShadowWithShape, double scaleHorizontal, double scaleVertical, SolidColorFormat color) {
        // The constructor assigns every field, so the initial values declared on the fields are
        // always replaced.
        this.rectangleAlign = rectangleAlign;
        this.blurRadius = blurRadius;
        this.direction = direction;
        this.distance = distance;
        this.skewHorizontal = skewHorizontal;
        this.skewVertical = skewVertical;
        this.rotateShadowWithShape = rotateShadowWithShape;
        this.scaleHorizontal = scaleHorizontal;
        this.scaleVertical = scaleVertical;
        this.shadowEffect =  new ColorResolver(color);
    }
	
	/// <summary>
	/// Gets the blur radius.
	/// </summary>
	/// <value>The blur radius.</value>
	@Override
	public final double getBlurRadius() {
		return blurRadius;
	}

	///<summary>
	/// Gets the direction.
	///</summary>
	///<value>The direction.</value>
	@Override
	public final float getDirection() {
		return direction;
	}

	/// <summary>
	/// Gets the distance.
	/// </summary>
	/// <value>The distance.</value>
	@Override
	public final double getDistance() {
		return distance;
	} 

	@Override
	public final Color getShadowColor() {
		// Converts the resolved ARGB colour to an AWT Color through ArgbColor.toColorOrNull.
		return ArgbColor.toColorOrNull(getFill());
	}

	ArgbColor getFill()
	{
		return shadowEffect.getResolvedColor();
	}

	/// <summary>
	/// Gets the rectangle align.
	/// </summary>
	@Override
	public final byte getRectangleAlign()
	{
	    return rectangleAlign;
	}

	@Override
	public final double getSkewHorizontal()
	{
	    return skewHorizontal;
	}

	@Override
	public final double getSkewVertical()
	{
	    return skewVertical;
	}

	@Override
	public final boolean getRotateShadowWithShape()
	{
	    return rotateShadowWithShape;
	}

	@Override
	public final double getScaleHorizontal()
	{
	    return scaleHorizontal;
	}

	@Override
	public final double getScaleVertical()
	{
	    return scaleVertical;
	}

	@Override
	PixelGrid applyFilter(PixelGrid source) {
		// Always throws InvalidOperationException, because this class draws its shadow in render
		// and not through a PixelGrid filter.
		throw new InvalidOperationException();
	}

	/**
	 * Draws the shadow by transforming the given path and painting it in the shadow colour. Fill
	 * and line are overwritten through their setters, so pass objects that are not shared with the
	 * shape itself.
	 */
	final void render(ElementRenderer renderer, DrawingPath path, ShapeFill fill, LineFormat2 line, FloatRectangle bounds) {
		if (line != null)
		{
			BitHelper.intToFloat(line.getWidth(), 14);
		}

		// Steps run in this order: scale by the percentages, shear by the skews, rotate about the
		// bounds centre by direction, shift by distance along x, then rotate back. The rotation
		// pair turns the plain x shift into an offset of distance along the direction angle. For
		// example, scales of 50 and 200 give factors 0.5 and 2.0.
		Matrix matrix = new Matrix();
		matrix.scale((float)(getScaleHorizontal()/100), (float)(getScaleVertical()/100));
		matrix.shear2((float)getSkewHorizontal(), (float)getSkewVertical());
		// The pivot is the bounds centre, for example x 10 with width 40 gives 30. Both rotations
		// use the same pivot, so they cancel apart from the offset.
		matrix.rotateAround(getDirection(), new PointF(bounds.getX()+bounds.getWidth()/2,bounds.getY()+bounds.getHeight()/2));
		matrix.translate4((float)getDistance(), 0);
		matrix.rotateAround(-getDirection(), new PointF(bounds.getX()+bounds.getWidth()/2,bounds.getY()+bounds.getHeight()/2));
		path.transform(matrix);

		// Fill and line each get their own copyOf of the resolved colour, not the instance the
		// resolver holds.
		if (fill != null)
		{
			fill.setFillKind((byte) 1);
			fill.setSolidColor(getFill().copyOf());
		}

		if (line != null)
		{
			line.setColor(getFill().copyOf());
		}

		// Line and fill may still be null here and are passed on as given.
		renderer.drawPath(path, line, fill);
	}

	@Override
	EffectFormat createEffect(EffectParent parent)
	{
		// The new effect is attached to the given parent and receives every setting through the
		// getters, in the same order as the constructor parameters.
		OuterShadowEffect3 shadowEffect = new OuterShadowEffect3(parent);
		shadowEffect.setRectangleAlign(getRectangleAlign());
		shadowEffect.setBlurRadius(getBlurRadius());
		shadowEffect.setDirection(getDirection());
		shadowEffect.setDistance(getDistance());
		shadowEffect.setSkewHorizontal(getSkewHorizontal());
		shadowEffect.setSkewVertical(getSkewVertical());
		shadowEffect.setRotateShadowWithShape(getRotateShadowWithShape());
		shadowEffect.setScaleHorizontal(getScaleHorizontal());
		shadowEffect.setScaleVertical(getScaleVertical());
		((SolidColorFormat)shadowEffect.getEffects()).copyFrom2(getFill().copyOf());
		// Before returning, the colour is copied with copyFrom2 into getEffects cast to
		// SolidColorFormat. That cast throws ClassCastException if getEffects returns another
		// type.
		return shadowEffect;
	}

	@Override
	void resolve(ISlide slide, RenderOptions2 renderOptions)
	{
		// Passes the slide and options to the same resolver that getFill reads from.
		shadowEffect.resolve(slide, renderOptions);
	}
}
