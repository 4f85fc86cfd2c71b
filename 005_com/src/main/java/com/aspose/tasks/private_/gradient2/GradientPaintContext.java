/*
 * Computes per-pixel colors for a path gradient. The constructor combines the gradient transform
 * with the device transform and runs the path through it, flattening it into a polygon. It gives
 * each vertex a surround color, builds one region per polygon edge around the transformed center
 * point, and picks one color strategy from the blend, the surround colors and the focus scales.
 * getRaster then visits every pixel of the requested tile. Each pixel is mapped through a
 * WrapTransform, matched to the edge region that holds it, and colored by the strategy, then
 * written as R, G, B and A samples.
 */
package com.aspose.tasks.private_.gradient2;

import com.aspose.tasks.private_.fill.Assignment;
import com.aspose.tasks.private_.fill.AssignmentList;
import com.aspose.tasks.private_.fill.BaseGraphics;
import com.aspose.tasks.private_.fill.BigDecimal2;
import com.aspose.tasks.private_.fill.Border;
import com.aspose.tasks.private_.fill.BorderSource2;
import com.aspose.tasks.private_.fill.FocusBlendPainter;
import com.aspose.tasks.private_.fill.FormatProvider;
import com.aspose.tasks.private_.fill.IFormattable;
import com.aspose.tasks.private_.fill.NodeContainer;
import com.aspose.tasks.private_.region.CompositeRegion;
import com.aspose.tasks.private_.region.Region;
import com.aspose.tasks.private_.region.TriangleRegion;
import com.aspose.tasks.private_.wrap.WrapTransform;
import com.aspose.tasks.private_.geometry.PointTransformer;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.Blend;
import com.aspose.tasks.private_.gradient.Copyable;
import com.aspose.tasks.private_.gradient.PathFlattener;
import com.aspose.tasks.private_.gradient.PathShape;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class GradientPaintContext implements PaintContext
{
	private Copyable gradient;
	private PathShape transformedPath;
	private PathFlattener polygon;
	/**
	 * Gradient center point after the combined transform; it is passed as the first point of every
	 * edge region.
	 */
	private FloatPoint colorTransform;
	/**
	 * True when at least two neighboring surround colors differ; createSegments and
	 * createPaintStrategy both read it.
	 */
	private boolean varyingColors = false;
	private WrapTransform pointMapper;
	private BorderSource2 paintStrategy;
	private List<Region> segments;
	/**
	 * One color per polygon vertex, padded by expandColors; only the Border strategy receives it.
	 */
	private Argb[] stopColors;

	public GradientPaintContext(ColorModel model, Rectangle rectangle, Rectangle2D bounds, AffineTransform transform, RenderingHints hints, Copyable gradient, PathShape path)
	{
		this.gradient = gradient;
		final AffineMatrix matrix = gradient.getTransform();
		// Pre-concatenating makes this AffineTransform apply the gradient transform first and the
		// device transform second, so path, center and mapper all use device coordinates.
		matrix.getAffineTransform().preConcatenate(transform);
		this.transformedPath = applyTransform(path, matrix);
		this.polygon = this.transformedPath.getPathData();
		this.colorTransform = PointTransformer.transform(gradient.getCenterPoint(), matrix);
		// varyingColors and stopColors must be filled before createSegments and
		// createPaintStrategy, which read both fields; moved later, those calls would see false
		// and null.
		this.varyingColors = hasVaryingColors(this.gradient);
		this.stopColors = expandColors(this.gradient, this.polygon);
		this.segments = createSegments(this.gradient, this.polygon, this.stopColors);
		// WrapTransform is given the untransformed path together with the combined matrix.
		this.pointMapper = new WrapTransform(gradient, path, matrix);
		this.paintStrategy = createPaintStrategy();
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public ColorModel getColorModel()
	{
		return ColorModel.getRGBdefault();
	}

	@Override
	public Raster getRaster(int x, int y, int w, int h)
	{
		// A raster from the default RGB model has four bands in red, green, blue, alpha order,
		// which is the sample order written below.
		WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);

		// Four samples per pixel, row-major; in a tile 3 wide, row 1, column 2 starts at (1 * 3 +
		// 2) * 4 = 20.
		int[] pixels = new int[w * h * 4];
		FloatPoint point = new FloatPoint();

		for (int row = 0; row < h; row++)
		{
			for (int col = 0; col < w; col++)
			{
				point.setX(x + col);
				point.setY(y + row);
				Argb color = colorAt(point);
				// Masking with 0xff keeps only the low eight bits, so every sample lands in 0 to
				// 255 whatever the sign of the getter's result.
				int r = color.getR() & 0xff;
				int g = color.getG() & 0xff;
				int b = color.getB() & 0xff;
				int a = color.getA() & 0xff;
				int index = (row * w + col) * 4;
				pixels[index + 0] = r;
				pixels[index + 1] = g;
				pixels[index + 2] = b;
				pixels[index + 3] = a;
			}
		}

		// Samples are written from the raster's own origin; x and y only shift the device points
		// passed to colorAt.
		raster.setPixels(0, 0, w, h, pixels);
		return raster;
	}

	private Argb colorAt(FloatPoint point)
	{
		// Strategy and region lookup work in mapped coordinates, not in device pixels.
		FloatPoint mapped = pointMapper.transform(point);
		final Region region = findSegmentAt(mapped.getX(), mapped.getY());
		// Points outside every edge region, or given no color by the strategy, fall back to the
		// value built from 0 instead of returning null, which getRaster would dereference.
		if (region == null)
			return Argb.fromArgb(0);
		Argb color = this.paintStrategy.getColor(mapped.getX(), mapped.getY(), region);
		return color != null ? color : Argb.fromArgb(0);
	}

	private PathShape applyTransform(PathShape path, AffineMatrix matrix)
	{
		PathShape shape = (PathShape) path.deepClone();

		// With an identity matrix the cloned path keeps its fractional coordinates and skips the
		// rounding.
		if (!matrix.isIdentity())
		{
			shape.transform(matrix);

			// snap the transformed outline to whole pixels
			PathFlattener flattener = shape.getPathData();
			FloatPoint[] points = flattener.getPoints();
			for (FloatPoint point : points)
			{
				// Math.round rounds halves up: 10.5 becomes 11 and -2.5 becomes -2.
				point.setX(Math.round(point.getX()));
				point.setY(Math.round(point.getY()));
			}

			// The shape is rebuilt from the rounded points with the original point types.
			shape = new PathShape(points, flattener.getTypes());
		}

		// Flattening with no extra matrix leaves only line points, which getPathData later returns
		// as the polygon.
		shape.flatten((AffineMatrix) null, 0.25f);
		return shape;
	}

	private boolean hasVaryingColors(Copyable gradient)
	{
		Argb[] colors = gradient.getSurroundColors();
		int length = colors.length;
		// Compares each color with the next; for [red, red, blue] it returns true at i = 1, and
		// zero or one color gives false.
		for (int i = 0; i < length - 1; i++)
		{
			if (!colors[i].equals(colors[i + 1]))
				return true;
		}
		return false;
	}

	private Argb[] expandColors(Copyable gradient, PathFlattener polygon)
	{
		// Pads with the last surround color: 5 vertices and colors [A, B] give [A, B, B, B, B];
		// surplus colors beyond the vertex count are dropped.
		Argb[] colors = new Argb[polygon.getPoints().length];
		Argb[] sourceColors = gradient.getSurroundColors();
		int length = sourceColors.length;
		for (int i = 0; i < colors.length; i++)
		{
			if (i < length)
				colors[i] = sourceColors[i];
			else
				colors[i] = colors[length - 1];
		}
		return colors;
	}

	private List<Region> createSegments(Copyable gradient, PathFlattener polygon, Argb[] colors)
	{
		FloatPoint[] points = polygon.getPoints();
		List list = new ArrayList();
		for (int i = 0; i < points.length; i++)
		{
			// The last vertex pairs with vertex 0, so 4 points give edges 0-1, 1-2, 2-3 and 3-0.
			int next = i < points.length - 1 ? i + 1 : 0;
			FloatPoint p1 = points[i];
			FloatPoint p2 = points[next];
			// CompositeRegion, which also takes the focus scales, is used only when all surround
			// colors match and a focus scale is non-zero.
			if (!this.varyingColors && hasOffset())
				list.add(new CompositeRegion(this.colorTransform, p1, p2, colors[i], colors[next], gradient.getFocusScales()));
			else
				list.add(new TriangleRegion(this.colorTransform, p1, p2, colors[i], colors[next]));
		}
		return list;
	}

	private BorderSource2 createPaintStrategy()
	{
		Blend blend = this.gradient.getBlend();
		if (blend == null)
		{
			// In each of the three groups varyingColors is checked before hasOffset, so differing
			// colors with non-zero focus scales still take the first class.
			if (this.varyingColors)
				return new AssignmentList(this.gradient);
			if (hasOffset())
				return new NodeContainer(this.gradient);
			return new FormatProvider(this.gradient);
		}

		float[] fs = blend.getFactors();
		float[] fs1 = blend.getPositions();
		// anything other than a single factor 1 at position 0 is a real blend
		if ((fs.length != 1) || (fs[0] != 1.0f) || (fs1.length != 1) || (fs1[0] != 0.0f))
		{
			// Example: factors {0, 1} at positions {0, 1} reach this group, while factor {1} at
			// position {0} falls through to the last group, like a blend with no effect.
			if (this.varyingColors)
				return new Assignment(this.gradient);
			if (hasOffset())
				return new FocusBlendPainter(this.gradient);
			return new BaseGraphics(this.gradient);
		}

		if (this.varyingColors)
			return new BigDecimal2(this.gradient);
		if (hasOffset())
			return new IFormattable(this.gradient);
		return new Border(this.gradient, this.stopColors);
	}

	private boolean hasOffset()
	{
		// True if either focus scale is non-zero, so (0, 0.5) counts as an offset.
		return (this.gradient.getFocusScales().getX() != 0.0f) || (this.gradient.getFocusScales().getY() != 0.0);
	}

	private Region findSegmentAt(double x, double y)
	{
		// interior hits win over boundary hits; later segments take precedence
		ListIterator iterator = this.segments.listIterator(this.segments.size());
		while (iterator.hasPrevious())
		{
			Region region = (Region) iterator.previous();
			if (region.contains(x, y))
				return region;
		}

		// This pass runs only when no region contains the point; a point on a line shared by edges
		// 1 and 2 but inside neither returns edge 2.
		iterator = this.segments.listIterator(this.segments.size());
		while (iterator.hasPrevious())
		{
			Region region = (Region) iterator.previous();
			if (region.onBoundary(x, y))
				return region;
		}

		return null;
	}
}
