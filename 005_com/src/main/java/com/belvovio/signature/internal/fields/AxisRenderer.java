/*
 * Maps points and rectangles between two coordinate spaces and builds styled EMF+ path figures for
 * one chart series, adding each to the current element of the chart style. The constructor takes
 * both matrices from the canvas once, and the forward and reverse methods only apply them. Each
 * drawing method builds the geometry, applies the frame style of the series point at pointIdx,
 * then adjusts the resulting fill. Only a fill of type 0, which carries one color, is adjusted: by
 * shading, a five-stop gradient or a tinted texture.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArcSegment;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ColorMatrix;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.GradientBrush;
import com.belvovio.signature.internal.pdf.GradientStop;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.ImageProcessor;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PatternCandidate;
import com.belvovio.signature.internal.pdf.ResourceLoader;
import com.belvovio.signature.internal.pdf.TextureCandidate;

final class AxisRenderer {
	private ChartStyle context;
	private ChartSeries axisModel;
	/**
	 * Both come from the canvas in the constructor; the reverse matrix depends only on darkColor.
	 */
	private Matrix forwardTransform;
	private Matrix reverseTransform;

	public AxisRenderer(GraphicsCanvas graphics, ChartSeries axis, ChartStyle style, int lightColor, int darkColor) {
		axisModel = axis;
		context = style;
		forwardTransform = graphics.getPoint(lightColor, darkColor);
		reverseTransform = graphics.getPointAt(darkColor);
	}

	final long toForward(long point) {
		return forwardTransform.transformPoint(point);
	}

	final long toReverse(long point) {
		return reverseTransform.transformPoint(point);
	}

	/**
	 * Works on a copy because transformPoints changes the array it is given, so the caller's array
	 * is left as it was.
	 */
	final long[] forwardArray(long[] points) {
		long[] result = new long[points.length];
		System.arraycopy(points, 0, result, 0, points.length);
		forwardTransform.transformPoints(result);
		return result;
	}

	final long[] reverseArray(long[] points) {
		long[] result = new long[points.length];
		System.arraycopy(points, 0, result, 0, points.length);
		reverseTransform.transformPoints(result);
		return result;
	}

	final EmfPlusPoint forwardRect(EmfPlusPoint rect) {
		return forwardTransform.transformRect(rect);
	}

	final EmfPlusPoint reverseRect(EmfPlusPoint rect) {
		return reverseTransform.transformRect(rect);
	}

	/**
	 * The fill is shaded only after applyFrameStyle has set it, with roundness read as a percent
	 * (50 gives a factor of 0.5); clearEmptyFill then runs on the finished path.
	 */
	final EmfPlusPathData buildPath(long[] xy, boolean axisVals, int pointIdx, float roundness) throws Exception {
		EmfPlusPathData result = EmfPlusPathData.fromPoints(xy, axisVals, true);
		FontReader.applyFrameStyle(result, this.axisModel
				.getPoints().get(pointIdx), getLayoutStyle(), this.axisModel.getIndex());
		result.setFill(applyBlur(result.getFill(), roundness));
		FontReader.clearEmptyFill(result);
		return result;
	}

	final void drawPath(long[] xy, boolean axisVals, int pointIdx, float roundness) throws Exception {
		EmfPlusPathData result = buildPath(xy, axisVals, pointIdx, roundness);
		context.currentElement().add(result);
	}

	/**
	 * Draws a band between two ellipses as one closed figure: half of rect, a joining line, then
	 * half of arcRect. Nothing is drawn when their union has zero width or height, and if either
	 * rectangle has a size but a zero width or height, the union is drawn as a plain rectangle.
	 */
	final void drawRange(EmfPlusPoint rect, EmfPlusPoint arcRect, int pointIdx, boolean is3D) throws Exception {
		EmfPlusPoint scaledRect = EmfPlusPoint.union(rect, arcRect);
		if ((MathHelper.isZeroFloat(scaledRect.getWidth())) || (MathHelper.isZeroFloat(scaledRect.getHeight())))  {
			return;
		}
		EmfPlusPathData path = new EmfPlusPathData();
		if (isDegenerate(rect) || (isDegenerate(arcRect))) {
			path.addFigure(EmfPlusFigure.fromRectangle(scaledRect));
		} else {
			// Both arcs sweep 180 degrees: in 3D the lead arc runs from -90 to 90 and the trail
			// arc from 90 to 270; otherwise they run from -180 to 0 and from 0 to 180.
			float initialAngle = is3D ? -90.0F : -180.0F;
			EmfPlusFigure figure = new EmfPlusFigure();
			ArcSegment leadArc = new ArcSegment(rect, initialAngle, 180.0D);
			ArcSegment trailArc = new ArcSegment(arcRect, initialAngle + 180.0F, 180.0D);
			if (!PageSizeUtil.isEmpty(leadArc.getSize())) {
				figure.addArc(leadArc);
			}
			// An arc with an empty size is left out, and its location serves as the line's
			// endpoint so the figure still closes.
			figure.addLine(PageSizeUtil.isEmpty(leadArc.getSize()) ? leadArc.getLocation() : leadArc.getEndPoint(), PageSizeUtil.isEmpty(trailArc.getSize()) ? trailArc.getLocation() : trailArc.getStartPoint());
			if (!PageSizeUtil.isEmpty(trailArc.getSize())) {
				figure.addArc(trailArc);
			}
			figure.setClosed(true);
			path.addFigure(figure);
		}
		FontReader.applyFrameStyle(path, axisModel
				.getPoints().get(pointIdx), getLayoutStyle(), axisModel.getIndex());
		// reflect is !is3D, so in 3D the gradient is turned 90 degrees about the union's center.
		path.setFill(applyGradient(path.getFill(), !is3D, scaledRect));
		context.currentElement().add(path);
	}

	/**
	 * A rectangle with an empty size does not count here; drawRange simply skips its arc.
	 */
	private static boolean isDegenerate(EmfPlusPoint rect) {
		return (!PageSizeUtil.isEmpty(rect.getSize())) && ((MathHelper.isZeroFloat(rect.getWidth())) || (MathHelper.isZeroFloat(rect.getHeight())));
	}

	/**
	 * Draws a full ellipse in rect with the fill shaded at a fixed factor of 0.5.
	 */
	final void drawShape(EmfPlusPoint rect, int pointIdx) throws Exception {
		if ((MathHelper.isZeroFloat(rect.getWidth())) || (MathHelper.isZeroFloat(rect.getHeight()))) {
			return;
		}
		EmfPlusPathData path = new EmfPlusPathData();
		EmfPlusFigure figure = new EmfPlusFigure();
		figure.addArc(new ArcSegment(rect));
		path.addFigure(figure);
		FontReader.applyFrameStyle(path, axisModel
				.getPoints().get(pointIdx), getLayoutStyle(), axisModel.getIndex());
		path.setFill(applyBlur(path.getFill(), 50.0F));
		context.currentElement().add(path);
	}

	/**
	 * For each pair of neighbouring points, computes 50 * (1 - sin(atan2(dy, dx))), with dy and dx
	 * being the first point minus the next, so results lie from 0 to 100. A level pair gives 50; a
	 * next point with the same x and a smaller y gives 0, and one with a larger y gives 100. X is
	 * read from the float bits in the low 32 bits of each point, and a single point yields an
	 * empty array.
	 */
	static float[] computeAngles(long[] points) {
		float[] angles = new float[points.length - 1];
		for (int i = 0; i < angles.length; i++) {
			angles[i] = (50.0F * (1.0F - (float)Math.sin(Math.atan2(Metrics.getY(points[i]) - Metrics.getY(points[(i + 1)]), Float.intBitsToFloat((int)points[i]) - Float.intBitsToFloat((int)points[(i + 1)])))));
		}
		return angles;
	}

	/**
	 * The tinted image for the fill's color is scaled from its own pixel size onto a rectangle of
	 * rect's size at the origin, then moved to rect's corner. A null fill and other fill types are
	 * returned as they are.
	 */
	static Candidate renderPattern(Candidate source, EmfPlusPoint rect, GlyphList cache) throws Exception {
		if ((source == null) || (source.getFillType() != 0)) {
			return source;
		}
		byte[] data = loadTexture(((TextureCandidate)source).getColor(), cache);
		ImageInfo header = ImageHeaders.readInfo(data);
		PatternCandidate texture = new PatternCandidate(data, 4);
		texture.setTransform(Matrix.mapRectToPoints(new EmfPlusPoint(0.0F, 0.0F, header.getWidth(), header.getHeight()), Adapters.toCornerPoints(new EmfPlusPoint(0.0F, 0.0F, rect.getWidth(), rect.getHeight()))));

		texture.getTransform().translate(rect.getX(), rect.getY(), 1);
		return texture;
	}

	/**
	 * Caches tinted images by the color's ARGB value, so each color is processed once. On a miss,
	 * the bundled image is read and each RGB channel is scaled by component / 127 and alpha by A /
	 * 255: a channel value of 127 leaves it unchanged, 254 doubles it and 0 removes it. The stream
	 * and the decoded image are released in finally blocks even when processing fails.
	 */
	private static byte[] loadTexture(Brush2 brushInfo, GlyphList cache) throws Exception {
		int key = brushInfo.toArgb();
		if (cache.get(key) == null) {
			PageSource stream = ResourceLoader.getResourceStream("Aspose.Words.Resources.3dBubble.jpg");
			byte[] rawData;
			try {
				rawData = Adapters.readAllBytes(stream);
			} finally {
				stream.close();
			}
			ImageDecoder image = new ImageDecoder(rawData);
			try {
				ImageProcessor wrapper = new ImageProcessor(image);
				float[][] matrix = { { brushInfo.getR() / 127.0F, 0.0F, 0.0F, 0.0F, 0.0F }, { 0.0F, brushInfo.getG() / 127.0F, 0.0F, 0.0F, 0.0F }, { 0.0F, 0.0F, brushInfo.getB() / 127.0F, 0.0F, 0.0F }, { 0.0F, 0.0F, 0.0F, brushInfo.getA() / 255.0F, 0.0F }, { 0.0F, 0.0F, 0.0F, 0.0F, 1.0F } };

				wrapper.getAttributes().setColorMatrix(new ColorMatrix(matrix));
				wrapper.apply();
				cache.set(key, wrapper.getImageBytes());
			} finally {
				image.dispose();
			}
		}
		return (byte[])cache.get(key);
	}

	/**
	 * A null fill stays null, and fills other than type 0 are returned unchanged.
	 */
	static Candidate applyBlur(Candidate source, float radius) {
		if (source == null) {
			return null;
		}
		ShadeColorTransform alpha = new ShadeColorTransform(radius / 100.0F);
		if (source.getFillType() == 0) {
			return new TextureCandidate(alpha.transform(((TextureCandidate)source).getColor()));
		}
		return source;
	}

	/**
	 * Five stops are placed symmetrically about the middle: the 0.25-shaded color at 0 and 1, the
	 * 0.6-shaded color at 0.1 and 0.9, and the original at 0.5. The same matrix both shapes the
	 * bounds and is kept as the brush transform.
	 */
	static Candidate applyGradient(Candidate source, boolean reflect, EmfPlusPoint rect) {
		if (source == null) {
			return null;
		}
		if (source.getFillType() == 0) {
			Matrix transformation = new Matrix();
			if (!reflect) {
				transformation.rotateAt(90.0F, Metrics.toPoint((rect.getX() + rect.getRight()) / 2.0F, (rect.getY() + rect.getBottom()) / 2.0F));
			}
			EmfPlusPoint source2 = transformation.transformRect(rect);

			GradientBrush result = new GradientBrush(source2);
			Brush2 original = ((TextureCandidate)source).getColor();
			RenderContext lightCastor = new ShadeColorTransform(0.25D);
			RenderContext darkCastor = new ShadeColorTransform(0.6D);
			result.setStops(new GradientStop[] { new GradientStop(lightCastor.transform(original), 0.0F), new GradientStop(darkCastor.transform(original), 0.1F), new GradientStop(original, 0.5F), new GradientStop(darkCastor.transform(original), 0.9F), new GradientStop(lightCastor.transform(original), 1.0F) });

			result.setTransform(transformation);
			return result;
		}
		return source;
	}

	/**
	 * Read from the chart style on each call, so every applyFrameStyle uses its current layout.
	 */
	private DataLabelLayout getLayoutStyle() {
		return context.getTextMetrics().getLayout();
	}
}
