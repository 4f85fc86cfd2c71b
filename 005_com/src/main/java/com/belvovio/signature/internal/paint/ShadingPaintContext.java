/*
 * Fills raster tiles with a gradient brush: the brush path is split into a fan of triangles around
 * the transformed start point, and each pixel is colored by a shading function chosen from the
 * brush settings. The constructor prepares the path, the stop colors, the triangles, a point
 * mapper and the shader, in that order. getRaster then maps each device pixel through the mapper,
 * picks its triangle with findSegment and asks the shader for a color. Segment type and shader
 * both hinge on hasVaryingColors and hasTranslation, so InsetTriangle segments meet only the
 * shaders built for that case.
 */
package com.belvovio.signature.internal.paint;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.chart.layout.engine.impl.wrap.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBlend;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.ShapePath;
import com.belvovio.signature.internal.c.a.s.i.shading.BlendShader;
import com.belvovio.signature.internal.c.a.s.i.shading.ClippedShading;
import com.belvovio.signature.internal.c.a.s.i.shading.DirectShading;
import com.belvovio.signature.internal.c.a.s.i.shading.FixedRampShading;
import com.belvovio.signature.internal.c.a.s.i.shading.GradientShader;
import com.belvovio.signature.internal.c.a.s.i.shading.ReversedShading;
import com.belvovio.signature.internal.c.a.s.i.shading.ShadingFunction;
import com.belvovio.signature.internal.c.a.s.i.shading.SolidShader;
import com.belvovio.signature.internal.c.a.s.i.shading.StepShading;
import com.belvovio.signature.internal.c.a.s.i.shading.TripleStopShading;
import com.belvovio.signature.internal.c.a.s.i.triangulation.InsetTriangle;
import com.belvovio.signature.internal.c.a.s.i.triangulation.Region;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;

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

public class ShadingPaintContext implements PaintContext {

    private GradientBrush shadingParams;
    private DrawingPath transformedShading;
    private ShapePath shadingPath;
    /**
     * Brush start point after the brush matrix; it is the shared apex of every triangle segment.
     */
    private PointF colorTransform;
    private boolean hasVaryingColors = false;
    private TextureBrush2 shadingEngine;

    private ShadingFunction shader;
    /**
     * Triangles fanned from colorTransform, one per path edge, searched from last to first.
     */
    private List<Region> segments;
    /**
     * One color per path point, taken from the brush colors.
     */
    private ArgbColor[] stopColors;

    public ShadingPaintContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform,
                               RenderingHints hints, GradientBrush data, DrawingPath path) {
        this.shadingParams = data;
        Matrix matrix = data.getMatrix();
        AffineTransform transform = matrix.getAffineTransform();
        transform.preConcatenate(xform);
        this.transformedShading = prepareShading(path, matrix);

        this.shadingPath = transformedShading.getPointsReader();
        this.colorTransform = GeometryUtil.transformPoint(data.getStartPoint(), matrix);

        // Must be set before buildSegments and createShader, which both read it; stopColors
        // likewise precede the segments and the shader that use them.
        this.hasVaryingColors = hasColorVariation(this.shadingParams);

        stopColors = buildStopColors(shadingParams, this.shadingPath);
        segments = buildSegments(shadingParams, this.shadingPath, stopColors);
        this.shadingEngine = new TextureBrush2(data, path, matrix);

        this.shader = createShader();
    }

    @Override
    public void dispose() {
    }

    @Override
    public ColorModel getColorModel() {
        return ColorModel.getRGBdefault();
    }

    @Override
    public Raster getRaster(int startX, int startY, int width, int height) {
        WritableRaster raster = getColorModel().createCompatibleWritableRaster(width, height);
        // Samples go in the default RGB model's band order red, green, blue, alpha, four ints per
        // pixel; pixel (3, 2) in a 10-wide tile starts at (2 * 10 + 3) * 4 = 92.
        int[] data = new int[width * height * 4];
        PointF current = new PointF();
        for (int currentClippedY = 0; currentClippedY < height; currentClippedY++) {
            for (int currentClippedX = 0; currentClippedX < width; currentClippedX++) {
                // Device coordinates are the tile origin plus the offset; the same PointF is
                // reused for every pixel.
                current.setX(startX + currentClippedX);
                current.setY(startY + currentClippedY);
                ArgbColor color = colorAt(current);
                int red = color.getRed() & 0xFF;
                int green = color.getGreen() & 0xFF;
                int blue = color.getBlue() & 0xFF;
                int alpha = color.getAlpha() & 0xFF;
                int base = (currentClippedY * width + currentClippedX) * 4;
                data[base + 0] = red;
                data[base + 1] = green;
                data[base + 2] = blue;
                data[base + 3] = alpha;
            }
        }
        raster.setPixels(0, 0, width, height, data);
        return raster;
    }

    /**
     * Pixels mapped outside every segment, or where the shader returns null, get the zero color.
     */
    private ArgbColor colorAt(PointF current) {
        PointF pix = shadingEngine.transform(current);

        Region target = findSegment(pix.getX(), pix.getY());
        if (target == null) {
            return ArgbColor.fromInt(0);
        }

        ArgbColor shade = shader.shade(pix.getX(), pix.getY(), target);
        return shade != null
                ? shade
                : ArgbColor.fromInt(0);
    }


    /**
     * A non-identity matrix transforms the clone, rounds each point to whole units and rebuilds
     * the path from the rounded points and the original types; either way the result is flattened
     * with a null matrix and 0.25.
     */
    private DrawingPath prepareShading(DrawingPath originalShading, Matrix transform) {
        DrawingPath shading = (DrawingPath) originalShading.deepClone();
        if (!transform.isIdentity()) {
            shading.transform(transform);

            ShapePath reader = shading.getPointsReader();
            PointF[] points = reader.getPoints();

            for (PointF p : points) {
                p.setX(Math.round(p.getX()));
                p.setY(Math.round(p.getY()));
            }
            shading = new DrawingPath(points, reader.getTypes());
        }
        shading.flatten((Matrix) null, 0.25f);

        return shading;
    }

    /**
     * True as soon as two neighbouring brush colors differ; zero or one color gives false.
     */
    private boolean hasColorVariation(GradientBrush shading) {
        ArgbColor[] colors = shading.getColors();
        int colorCount = colors.length;
        for (int colorIndex = 0; colorIndex < colorCount - 1; colorIndex++) {
            if (!colors[colorIndex].equals(colors[colorIndex + 1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Point k takes brush color k, and points past the last color repeat it, so 2 colors over 5
     * points give c0, c1, c1, c1, c1. An empty color array with any points throws on index -1.
     */
    private ArgbColor[] buildStopColors(GradientBrush shading, ShapePath shadingPath) {
        ArgbColor[] stopColors = new ArgbColor[shadingPath.getPoints().length];
        ArgbColor[] colors = shading.getColors();
        int colorStopCount = colors.length;

        for (int pointIndex = 0; pointIndex < stopColors.length; pointIndex++) {
            if (pointIndex < colorStopCount) {
                stopColors[pointIndex] = colors[pointIndex];
            } else {
                stopColors[pointIndex] = stopColors[colorStopCount - 1];
            }
        }

        return stopColors;
    }

    /**
     * Point k and its successor, wrapping from the last point back to 0, form a triangle with
     * colorTransform, so n points give n segments. InsetTriangle, which also takes the brush end
     * point, is used only for uniform colors with a non-zero end point, the same case in which
     * createShader picks BlendShader, SolidShader or ClippedShading.
     */
    private List<Region> buildSegments(GradientBrush shading, ShapePath shadingPath, ArgbColor[] stopColors) {
        PointF[] shadingPoints = shadingPath.getPoints();
        List<Region> segments = new ArrayList<>();
        for (int pointIndex = 0; pointIndex < shadingPoints.length; pointIndex++) {
            int nextPointIndex = pointIndex < shadingPoints.length - 1
                    ? pointIndex + 1
                    : 0;

            PointF point = shadingPoints[pointIndex];
            PointF nextPoint = shadingPoints[nextPointIndex];
            if (!hasVaryingColors && hasTranslation()) {
                segments.add(new InsetTriangle(colorTransform, point, nextPoint, stopColors[pointIndex], stopColors[nextPointIndex], shading.getEndPoint()));
            } else {
                segments.add(new TriangleCell(colorTransform, point, nextPoint, stopColors[pointIndex], stopColors[nextPointIndex]));
            }
        }

        return segments;
    }

    /**
     * With no blend, varying colors give DirectShading, otherwise a non-zero end point gives
     * BlendShader, otherwise ReversedShading. A blend of exactly one position 1 and one factor 0
     * picks TripleStopShading, SolidShader or FixedRampShading in the same order; any other blend
     * picks GradientShader, ClippedShading or StepShading.
     */
    private ShadingFunction createShader() {
        GradientBlend blendInterpolation = shadingParams.getBlend();
        if (blendInterpolation == null) {
            if (hasVaryingColors) {
                return new DirectShading(shadingParams);
            }
            if (hasTranslation()) {
                return new BlendShader(shadingParams);
            }
            return new ReversedShading(shadingParams);
        }

        float[] blendPositions = blendInterpolation.getPositions();
        float[] blendFactors = blendInterpolation.getFactors();

        boolean useFullBlend = blendPositions.length == 1 && blendPositions[0] == 1
                && blendFactors.length == 1 && blendFactors[0] == 0;

        if (useFullBlend) {
            if (hasVaryingColors) {
                return new TripleStopShading(shadingParams);
            }
            if (hasTranslation()) {
                return new SolidShader(shadingParams);
            }
            return new FixedRampShading(shadingParams, stopColors);
        }

        if (hasVaryingColors) {
            return new GradientShader(shadingParams);
        }
        if (hasTranslation()) {
            return new ClippedShading(shadingParams);
        }
        return new StepShading(shadingParams);
    }

    /**
     * True when either coordinate of the brush end point is non-zero.
     */
    private boolean hasTranslation() {
        return shadingParams.getEndPoint().getX() != 0
                || shadingParams.getEndPoint().getY() != 0;
    }

    /**
     * Two passes from the last segment to the first: a strict interior hit wins over any boundary
     * hit, and among overlaps the later segment wins; null when neither test matches.
     */
    private Region findSegment(double x, double y) {
        Region match;

        ListIterator<Region> segmentIterator = segments.listIterator(segments.size());
        while (segmentIterator.hasPrevious()) {
            match = segmentIterator.previous();
            if (match.isInside(x, y)) {
                return match;
            }
        }

        segmentIterator = segments.listIterator(segments.size());
        while (segmentIterator.hasPrevious()) {
            match = segmentIterator.previous();
            if (match.isOnBoundary(x, y)) {
                return match;
            }
        }

        return null;
    }

}
