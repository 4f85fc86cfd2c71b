/*
 * Turns a PathGeometry's segments into EmfPlusPathData figures. renderTo appends figures to
 * existing path data. buildPath creates new data and also attaches the stroke and a fill whose
 * effect depends on the fill mode. Both go through fillSegments, which sizes the target and then
 * groups consecutive segments into figures.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import java.util.ArrayList;

/**
 * Handles the rendering of a path geometry.
 */
final class PathRenderer {
    private PathGeometry path;

    private PathRenderer(PathGeometry path) {
        this.path = path;
    }

    static void renderTo(PathGeometry geometry, EmfPlusPathData gp, Dimensions target) {
        PathRenderer renderer = new PathRenderer(geometry);
        // Fill mode 4 adds no segments.
        if (renderer.path.getFillMode() != 4) {
            // Only figures are added here; no stroke or fill is set on the target.
            renderer.fillSegments(target, gp);
        }
    }

    static EmfPlusPathData buildPath(PathGeometry geometry, Dimensions target) throws Exception {
        return new PathRenderer(geometry).buildShape(target);
    }

    /**
     * Renders the path into new path data.
     *
     * @param output The rendering target.
     */
    private EmfPlusPathData buildShape(Dimensions output) throws Exception {
        // Fill mode 4 means the path has no fill.
        if (!path.isStroke() && path.getFillMode() == 4) return null;
        try {
            EmfPlusPathData result = new EmfPlusPathData();

            // Figures are added before the fill is created, so createFill receives a path that
            // already holds them.
            fillSegments(output, result);

            if (path.isStroke()) {
                result.setStroke(output.getStroke());
            }

            Candidate fill = null;
            if (path.getFillMode() != 4) {
                ValueEffect effect;
                // Modes 0 and 1 shade by 0.4 and 0.6, and modes 2 and 3 apply gamma 0.6 and 0.8.
                // Mode 5 uses no effect. Any other mode throws, and the catch below turns that
                // into a null result.
                switch (path.getFillMode()) {
                    case 0:
                        effect = new ShadeColorTransform(0.4);
                        break;
                    case 1:
                        effect = new ShadeColorTransform(0.6);
                        break;
                    case 2:
                        effect = new GammaFilter(0.6);
                        break;
                    case 3:
                        effect = new GammaFilter(0.8);
                        break;
                    case 4:
                    case 5:
                        effect = null;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }

                fill = output.createFill(effect, result);
            }
            result.setFill(fill);
            // A fill is dropped when the figure list exists but is empty.
            if (result.getFill() != null && result.getFigures() != null && result.getFigures().isEmpty()) {
                result.setFill(null);
            }
            // Null is returned only when there is neither a fill nor a figure list, so a
            // stroke-only path with figures is kept.
            if (result.getFill() == null && result.getFigures() == null) {
                return null;
            }
            return result;
        }
        catch (Exception e) {
            // Any failure, including an unknown fill mode, yields null instead of propagating.
            new StringBuilder("DmlPath.Render() Exception:").append(e.getMessage());
            return null;
        }
    }

    /**
     * Fills a geometric path from a series of path segments and transforms.
     *
     * @param dims   The dimensions of the rendering target.
     * @param output The path data to fill.
     */
    private void fillSegments(Dimensions dims, EmfPlusPathData output) {
        // The target is sized to the path's own width and height before any segment is appended.
        dims.setSize(path.getWidth(), path.getHeight());

        EmfPlusFigure current = null;
        for (PathSegment segment : (ArrayList<PathSegment>) path.getPaths()) {
            if (current == null) current = new EmfPlusFigure();
            segment.appendTo(dims, current);
            boolean flush = false;
            if (segment instanceof ClosePath) flush = true;
            // Both checks run after appendTo has run on current, so the closing or moving segment
            // belongs to the figure being flushed.
            if (segment instanceof MoveToPath && current.getCount() > 0) flush = true;
            if (flush) {
                appendSegment(output, current);
                current = null;
            }
        }

        // A trailing figure that has no ClosePath is still added.
        if (current != null) {
            appendSegment(output, current);
        }
    }

    private static void appendSegment(EmfPlusPathData output, EmfPlusFigure segment) {
        // A figure with a count of zero is dropped.
        if (segment.getCount() > 0) output.addFigure(segment);
    }
}
