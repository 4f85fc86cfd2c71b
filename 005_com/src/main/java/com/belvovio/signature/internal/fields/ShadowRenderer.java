/*
 * Computes shaded fills and outlines for faceted shape paths from two light sources and the stroke
 * settings. visitNode must run before transformShape, because it stores the paint and the base and
 * shadow colours that transformShape deep-clones and applies to each facet path. transformShape
 * picks a branch from the facet's type code and writes the result into the path's fill or outline.
 * Solid results come from computeColor, which combines the facet normal, cached light directions
 * and constructor settings. Image fills are either warped pixel by pixel onto a four-point curve
 * or re-transformed, and initialized and lastContext track preparation per context transform.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.drawing.BoundsCalculator;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.drawing.ColorValue;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.drawing.Facet;
import com.belvovio.signature.internal.drawing.GradientFill;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.drawing.ImageFill;
import com.belvovio.signature.internal.drawing.LightSource;
import com.belvovio.signature.internal.drawing.LineSegment;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.drawing.PointList;
import com.belvovio.signature.internal.drawing.SizeHelper;
import com.belvovio.signature.internal.drawing.SolidFill;
import com.belvovio.signature.internal.drawing.TransformMatrix;
import com.belvovio.signature.internal.drawing.Vector3;

import java.util.HashMap;

/**
 * Holds per-node paint state between visitNode and transformShape, so one instance carries results
 * from one visited node to the paths transformed after it.
 */
final class ShadowRenderer implements ElementVisitor2
{
	// Fields

	private float transparency;
	/**
	 * Read from the settings' scale; computeColor multiplies it by the cosine of a cylindrical
	 * light's angle.
	 */
	private float blurRadius;
	/**
	 * Square of the settings' shift, so a shift of 0.5 gives 0.25; it multiplies every glow term.
	 */
	private float falloff;
	private ColorValue baseColor;
	private ColorValue shadowColor;
	private boolean isFlat;
	private boolean lighten;
	/**
	 * Holds exactly two entries copied by the constructor; a shorter input array makes arraycopy
	 * throw, and extra entries are ignored.
	 */
	private LightSource[] sourceShapes;
	
	private StrokeState2 settings;
	private boolean useCache;
	private int quality;

	private EmfPlusPoint lastContext;
	/**
	 * Maps each light source to a copy of its direction; entries are never removed, so a light's
	 * direction is read once for the life of the renderer.
	 */
	private HashMap pointCache = new HashMap();

	// CTOR

	ShadowRenderer(LightSource[] sourceShapes, StrokeState2 settings, boolean useCache, int quality)
	{
		// Only the first two lights are kept, and the array is copied so later changes to the
		// caller's array do not reach this renderer.
		this.sourceShapes = new LightSource[2];
		System.arraycopy(sourceShapes, 0, this.sourceShapes, 0, 2);
		this.transparency = settings.getOpacity();
		this.blurRadius = settings.getScale();
		this.falloff = ((float)Math.pow(settings.getShift(), 2d));
		this.isFlat = settings.isDashed();
		this.lighten = settings.isVisible();
		this.settings = settings;
		this.useCache = useCache;
		this.quality = quality;
	}

	// Methods

	@Override
	public final void visitNode(Candidate source)
	{
		// A SolidFill source supplies the base colour; any other source, including null, falls
		// back to the settings' dash pattern.
		this.baseColor = new ColorValue(source instanceof SolidFill ? ((SolidFill)source).getColor() : settings.getDashPattern());
		this.shadowColor = new ColorValue(!Brush2.areEqual(settings.getBrush(), Brush2.EMPTY) ? settings.getBrush() : settings.getDashPattern());
		// With no source, the fill becomes a solid of the shadow colour computed on the previous
		// line, which is the brush or else the dash pattern.
		this.fillPaint = source != null ? source : new SolidFill(this.shadowColor.toColor());
		this.baseColor = new ColorValue(source instanceof SolidFill ? ((SolidFill)source).getColor() : settings.getDashPattern());
		// A non-empty settings brush wins; otherwise the shadow colour is the same as the base
		// colour.
		this.shadowColor = !Brush2.areEqual(settings.getBrush(), Brush2.EMPTY) ? new ColorValue(settings.getBrush()) : this.baseColor;
		this.hasPaint = source != null;
	}

	/**
	 * Style records are ignored, and only node paints affect the output.
	 */
	@Override
	public final void visitStyle(EmfPlusImageInfo source)
	{
	}

	/**
	 * False when visitNode received null, which lets facets whose type keeps its own fill use the
	 * facet's fill instead.
	 */
	private boolean hasPaint;

	private Candidate fillPaint;

	/**
	 * Expects visitNode to have run, since fillPaint is dereferenced before any branch. Facets of
	 * type 5 or 6 get only an outline, types 1 and 2 keep a non-opaque paint, and the rest get a
	 * computed solid colour.
	 */
	@Override
	public final EmfPlusPathData transformShape(EmfPlusPathData source, Facet context, TransformMatrix exitWorldTransform, EmfPlusPoint contextTransform) throws Exception
	{
		Vector3 normal = context.getNormal();
		int argbValue = context.getType();

		// Cloned so changes to gradients and image transforms never alter the stored paint shared
		// across facets.
		Candidate fillPaint = this.fillPaint.deepClone();

		// A new context transform invalidates the earlier image preparation, so the next
		// image-filled facet prepares again.
		if (!EmfPlusPoint.areEqual(lastContext, contextTransform))
		{
			lastContext = contextTransform;
			this.initialized = false;
		}

		if (argbValue == 5 || argbValue == 6)
		{
			// The outline is only shaded when the paint is an opaque solid; any translucent or
			// non-solid paint gives a transparent outline.
			if (fillPaint instanceof SolidFill && ((SolidFill)fillPaint).getColor().getAlpha() == 255)
			{
				source.setOutline(new EmfPlusImageInfo(computeColor(normal, argbValue)));
			}
			else
			{
				source.setOutline(new EmfPlusImageInfo(Brush2.TRANSPARENT));
			}
			return source;
		}

		if (!hasPaint && Adapters.keepsOwnFill(argbValue))
		{
			// Without a facet fill a Brush2 of 0 is used, so the returned path always has a fill
			// set.
			source.setFill(context.getFill() != null ? context.getFill() : new SolidFill(new Brush2(0)));
			source.setOutline(context.getOutline());
			return source;
		}

		// An opaque solid paint on type 1 or 2 skips this block and falls to the computed colour
		// below, like every other type.
		if ((argbValue == 1 || argbValue == 2) && !(fillPaint instanceof SolidFill && ((SolidFill)fillPaint).getColor().getAlpha() == 255))
		{
			if (fillPaint instanceof GradientFill && !this.isFlat)
			{
				((GradientFill)fillPaint).fitTo(source);
			}
			if (fillPaint instanceof ImageFill && !((ImageFill)fillPaint).isTiled())
			{
				// Without the cache, the first image facet after a context change only prepares
				// the fill, and later ones take this transform path.
				if (this.useCache || this.initialized )
				{
					((ImageFill)fillPaint).setTransform(((ImageFill)fillPaint).getTransform().deepClone());

					PathCurve pc = null;

					// The warp is only tried when the path is a single figure holding a single
					// curve.
					if (settings.getRenderMode() == 1 && source.getCount() == 1)
					{
						EmfPlusFigure path = (EmfPlusFigure)source.getItem(0);

						if (path.getCount() == 1)
						{
							pc = Adapters.tryCast(path.getItem(0), PathCurve.class);
						}
					}

					if (pc != null)
					{
						BoundsCalculator p = new BoundsCalculator();
						EmfPlusPoint pointF = p.getBounds(pc);
						PointList srcPoints = new PointList();

						for (int j = 0; j < pc.getPoints().getCount(); j++)
						{
							// Each point's x is stored as float bits in the low 32 bits; both
							// coordinates are made relative to the bounds origin and divided by
							// 12700.
							srcPoints.add(Metrics.toPoint((float)((Float.intBitsToFloat((int)((pc.getPoints())
								.get(j))) - pointF.getX()) / 12700.0), (float)(
								(Metrics.getY((pc.getPoints()).get(j)) - pointF.getY()) / 12700.0)));
						}

						if (srcPoints.getCount() == 4)
						{
							ImageDecoder bitmap = new ImageDecoder(((ImageFill)fillPaint).getImageBytes());

							long srcSize = SizeHelper.create(bitmap.getWidth(), bitmap.getHeight());

							// Destination size is the largest truncated x and y over the four
							// points; a maximum of 0 is raised to 1.
							int destWidth = Integer.MIN_VALUE, destHeight = Integer.MIN_VALUE;
							for (int i = 0; i < srcPoints.getCount(); i++)
							{
								long position = srcPoints.get(i);
								destWidth = Math.max(destWidth, (int)Float.intBitsToFloat((int)(position)));
								destHeight = Math.max(destHeight, (int)(Metrics.getY(position)));
							}

							destWidth = destWidth == 0 ? 1 : destWidth;
							destHeight = destHeight == 0 ? 1 : destHeight;

							long destSize = SizeHelper.create(destWidth, destHeight);

							ImageDecoder resized = new ImageDecoder((int)destSize, (int)(destSize >>> 32));

							long p0 = srcPoints.get(0);
							long p1 = srcPoints.get(1);
							long p2 = srcPoints.get(2);
							long p3 = srcPoints.get(3);

							LineSegment addedRect = new LineSegment(p0, p1);
							LineSegment removedRect = new LineSegment(p0, p3);
							LineSegment minusRect = new LineSegment(p1, p2);
							LineSegment plusRect = new LineSegment(p2, p3);
							long[] intersection = new long[1];
							// Each flag is true when a pair of opposite sides has no intersection;
							// a true flag makes that side's direction the one used for every
							// pixel.
							boolean plusPlus = !LineSegment.intersect(addedRect, plusRect, intersection, true);
							long plusPlusIntersection = intersection[0];

							boolean minusPlus = !LineSegment.intersect(removedRect, minusRect, intersection, true);
							long minusPlusIntersection = intersection[0];


							// Indexed as map[x][y], copying the source bitmap into Brush2 values
							// once before the per-pixel loop.
							Brush2[][] map = new Brush2[(int)(srcSize)][(int)(srcSize >>> 32)];

							for (int j = 0; j < (int)(srcSize); j++)
							{
								for (int k = 0; k < (int)(srcSize >>> 32); k++)
								{
									map[j][k] = new Brush2(bitmap.getPixel(j, k));
								}
							}

							// j runs over destination rows and k over columns, so point is (k, j).
							for (int j = 0; j < (int)(destSize >>> 32); j++)
							{
								for (int k = 0; k < (int)(destSize); k++)
								{
									long point = Metrics.toPoint(k, j);

									// When opposite sides meet, the sampling line runs from the
									// pixel to their intersection point; otherwise the side itself
									// is used.
									LineSegment horizontal = plusPlus ?
										addedRect :
											new LineSegment(point, plusPlusIntersection);

									LineSegment vertical = minusPlus ?
										minusRect :
											new LineSegment(minusPlusIntersection, point);


									// If a line through the pixel misses an edge, the matching
									// corner of the quad stands in for the intersection.
									long topHorizontalPoint = LineSegment.intersect(horizontal.throughPoint(point), removedRect, intersection, true) ?
										intersection[0] :
											p0;

									long rightVerticalPoint = LineSegment.intersect(vertical.throughPoint(point), addedRect, intersection, true) ?
										intersection[0] :
											p1;

									long bottomHorizontalPoint = LineSegment.intersect(horizontal.throughPoint(point), minusRect, intersection, true) ?
										intersection[0] :
											p2;

									long leftVerticalPoint = LineSegment.intersect(vertical.throughPoint(point), plusRect, intersection, true) ?
										intersection[0] :
											p3;

									// Each ratio is the pixel's distance from one edge over the
									// span between opposite edges; a ratio of 0.5 maps to the
									// middle of the source size.
									double xState = (Adapters.distance(topHorizontalPoint, point) /
											Adapters.distance(topHorizontalPoint, bottomHorizontalPoint));

									double yState = (Adapters.distance(rightVerticalPoint, point) /
											Adapters.distance(rightVerticalPoint, leftVerticalPoint));

									long scaledPoint = Adapters.toSize(
										(int)(((int)(srcSize)) * xState),
										(int)(((int)(srcSize >>> 32)) * yState));

									// Samples beyond the source size are skipped, leaving that
									// destination pixel as created; a sample exactly on the size
									// passes and reads transparent neighbours.
									if ((int)(scaledPoint) > (int)(srcSize) || (int)(scaledPoint >> 32) > (int)(srcSize >>> 32)) {
										continue;
									}

									// A 2 by 2 neighbourhood is read, with neighbours outside the
									// bitmap read as transparent.
									Brush2[][] colorArray = new Brush2[2][2];

									for (int i = 0; i < 2; i++)
									{
										for (int m = 0; m < 2; m++)
										{
											colorArray[i][m] = ((int)(scaledPoint) + i < (int)(srcSize) && (int)(scaledPoint >> 32) + m < (int)(srcSize >>> 32)) ?
												map[(int)(scaledPoint) + i][(int)(scaledPoint >> 32) + m] :
													Brush2.TRANSPARENT;
										}
									}

									// Averages along the first index, then the two results are
									// averaged, so alphas 255, 255, 0 and 0 at [0][0], [1][0],
									// [0][1], [1][1] give 255 and 0, then 127.
									for (int i = 0; i < 2; i++)
									{
										colorArray[0][i] = averageColor(colorArray[0][i], colorArray[1][i]);
									}

									Brush2 color = averageColor(colorArray[0][0], colorArray[0][1]);

									// Fully transparent samples leave the pixel untouched
									if (color.getAlpha() != 0)
									{
										resized.setPixel(k, j, color);
									}
								}
							}

							((ImageFill)fillPaint).setImageBytes(encodeImage(resized, bitmap.getImageType()));
						}

						((ImageFill)fillPaint).setTransform(new Matrix());
						((ImageFill)fillPaint).getTransform().offset(pointF.getX(), pointF.getY());
						((ImageFill)fillPaint).getTransform().translate(-pointF.getWidth() / 2f, -pointF.getHeight() / 2f, 1);
						((ImageFill)fillPaint).getTransform().scale(1.01f, 1.01f, 1);
						((ImageFill)fillPaint).getTransform().translate(pointF.getWidth() / 2f, pointF.getHeight() / 2f, 1);
					}
					else
					{
						// Type 1 shifts by the line width along z; type 2 shifts by minus the line
						// width minus the height, so with width 2 and height 10 the shift is -12.
						float scale = argbValue == 1 ? settings.getLineWidth() : -settings.getLineWidth() - settings.getHeight();
						TransformMatrix matrix = new TransformMatrix();
						matrix.translate(0, 0, scale);
						matrix.multiply(exitWorldTransform);
						((ImageFill)fillPaint).getTransform().multiply(new Matrix((float)(matrix.getM11()), (float)(matrix.getM12()), (float)(matrix.getM21()), (float)(matrix.getM22()), (float)(matrix.getOffsetX()), (float)(matrix.getOffsetY())), 1);
					}
				}
				else
				{
					// The first image facet per context only prepares the fill with the stored
					// context and quality.
					initialized = true;
					fillPaint = ShapeUtils.prepareFill(fillPaint, lastContext, quality);
				}
			}
		}
		else
		{
			fillPaint = new SolidFill(computeColor(normal, argbValue));
		}

		source.setFill(fillPaint);
		return source;
	}

	/**
	 * Shade begins at transparency times lightness and grows with each light's glow term;
	 * cylindrical lights also add a highlight that brightens the RGB channels.
	 */
	private Brush2 computeColor(Vector3 normal, int argbValue)
	{
		// Types 1 and 2 use the base colour; every other type, including outline types 5 and 6,
		// uses the shadow colour.
		ColorValue colorToUse = argbValue == 1 || argbValue == 2 ? this.baseColor : this.shadowColor;
		float materialSelfShade = this.transparency * colorToUse.getLightness();
		float lightShade = 0;
		float glowShade = 0;
		for (int j = 0; j < this.sourceShapes.length; ++j)
		{
			if (pointCache.containsKey(sourceShapes[j]) == false)
			{

				Vector3 tempFriend = new Vector3(sourceShapes[j].getDirection().getX(),
					sourceShapes[j].getDirection().getY(),
					sourceShapes[j].getDirection().getZ());
				pointCache.put(sourceShapes[j], tempFriend);
			}
			Vector3 friend = (Vector3)pointCache.get(sourceShapes[j]);
			float dot = normal.dot(friend);

			if (sourceShapes[j].isCylindrical())
			{
				float matSelfShadow = colorToUse.getLightness();
				float lightnessSelfShadow = sourceShapes[j].getIntensity();
				float dotS = dot > 0 ? dot : 0;
				// Only light facing the normal counts, since a negative dot product is clamped to
				// zero.
				glowShade += (1 - this.transparency) * matSelfShadow * (this.transparency + lightnessSelfShadow) * dotS * falloff;

				Vector3 bestTangentAxis = new Vector3(0, 0, 1);
				Vector3 zxNormal = normal.cross(bestTangentAxis);
				// A normal parallel to the z axis gives a zero cross product, and then the
				// direction is used without projection.
				if (zxNormal.length() != 0)
				{
					// Remove the component of the source direction that lies along zxNormal
					float projection = (float)(friend.getX() * zxNormal.getX() + friend.getY() * zxNormal.getY() + friend.getZ() * zxNormal.getZ());
					friend = friend.subtract(new Vector3(zxNormal.getX() * projection, zxNormal.getY() * projection,
						zxNormal.getZ() * projection));
				}
				float anglePrime1 = (float)Math.acos(normal.dot(friend));
				float anglePrime2 = (float)Math.acos(normal.dot(bestTangentAxis));
				// The sign of the second angle depends on whether the projected direction lies on
				// the same side as the normal-tangent cross product.
				float angleBruta = anglePrime1 + anglePrime2 * (zxNormal.hasSameDirection(normal.cross(friend)) ? 1 : -1);

				// Only angles under 30 degrees add a highlight, scaled by the blur radius and then
				// halved; cos 0 with blur 1 gives 0.5.
				if (Math.abs(angleBruta) >= Math.PI / 6)
				{
					angleBruta = 0;
				}
				else
				{
					angleBruta = ((float)Math.cos(angleBruta)) * this.blurRadius;
				}
				angleBruta = angleBruta / 2;
				lightShade += angleBruta;

			}
			else
			{
				float matSelfShadow = colorToUse.getLightness();
				float lightnessSelfShadow = sourceShapes[j].getIntensity();
				// With lightness 0.5, intensity 1, dot 0 and falloff 1, this adds 0.5 times 1 over
				// 2 times 1 times 1, or 0.25.
				glowShade += ((matSelfShadow * lightnessSelfShadow) / ((float)(2))) * (dot + 1) * falloff;
			}

		}

		// The lower bound keeps the glow from pushing the shade below the material's own self
		// shade.
		float alpha2 = MathHelper.clamp(materialSelfShade + glowShade,
			materialSelfShade, (float)255);

		// The computed shade replaces the last component, while alpha, hue and saturation come
		// from the chosen colour.
		ColorValue doDrawColor = new ColorValue(colorToUse.getAlpha(), colorToUse.getHue(), colorToUse.getSaturation(), alpha2);

		Brush2 brush = doDrawColor.toColor();
		float red = brush.getRed();
		float green = brush.getGreen();
		float blue = brush.getBlue();

		float glowBlurAdj = lightShade;

		// Lighten scales each channel by 1 plus 1.2 times the highlight, so red 100 with highlight
		// 0.25 becomes 130. Otherwise it adds 255 times the highlight, giving 163.
		if (this.lighten == true)
		{
			glowBlurAdj *= 1.20f;
			red *= (1 + glowBlurAdj);
			green *= (1 + glowBlurAdj);
			blue *= (1 + glowBlurAdj);

			red = (int)MathHelper.clamp(red, 0, 255);
			green = (int)MathHelper.clamp(green, 0, 255);
			blue = (int)MathHelper.clamp(blue, 0, 255);

		}
		else
		{
			red += 255 * glowBlurAdj;
			green += 255 * glowBlurAdj;
			blue += 255 * glowBlurAdj;

			red = (int)MathHelper.clamp(red, 0, 255);
			green = (int)MathHelper.clamp(green, 0, 255);
			blue = (int)MathHelper.clamp(blue, 0, 255);
		}

		return new Brush2(
			brush.getAlpha(),
			(int)red,
			(int)green,
			(int)blue);
	}


	private boolean initialized;

	/**
	 * Encodes the bitmap in the given format and returns its bytes; the stream is closed even when
	 * saving throws.
	 */
	private static byte[] encodeImage(ImageDecoder bitmap, int format) throws Exception
	{
		ByteSource mem = new ByteSource();

		try
		{
			bitmap.save(mem, format);
			return Adapters.toByteArray(mem);
		}
		finally
		{
			mem.close();
		}
	}

	/**
	 * Integer channel means truncate, so 255 and 0 give 127 in each channel.
	 */
	private static Brush2 averageColor(Brush2 first, Brush2 second)
	{
		return new Brush2(
			(first.getAlpha() + second.getAlpha()) / 2,
			(first.getRed() + second.getRed()) / 2,
			(first.getGreen() + second.getGreen()) / 2,
			(first.getBlue() + second.getBlue()) / 2);
	}
}
