/*
 * Draws the marker that a path names in its marker-start, marker-mid or marker-end attribute; each
 * subclass supplies the attribute name and the placement. renderMarkers resolves the url(#id)
 * reference and reads markerWidth, markerHeight, orient and markerUnits from the marker element,
 * plus stroke-width from the path. It then creates a hidden align node under the target node,
 * flattens the path record into points, and lets the subclass add extra nodes and fill each matrix
 * in place. Finally it renders the marker element once for each node.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.vendor.graphics.imaging.internal.common.LengthParser;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.defaults.DefaultContextHolder;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.dom.SvgElement;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.parsers.MarkerUnitsParser;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.paths.PathBuilder;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.renderers.ElementRenderer;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.rendering.BezierPoint;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.rendering.MarkerOrientation;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.rendering.RenderContext;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.transforms.TransformMatrix;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.ObjectList;

/**
 Class for drawing svg markers.
 */
abstract class MarkerRenderer {

    /**
     * Receives refX and refY already negated, and one matrix per marker placement in order. The
     * subclass edits those matrices in place rather than returning anything.
     */
    protected abstract void placeMarker(BezierPoint[] points, float refX, float refY,
                                        ObjectList<TransformMatrix> matrices, float markerWidth,
                                        float markerHeight, int markerUnits, float orientation, boolean auto, float strokeWidth);

    protected abstract String getMarkerName();

    /**
     * Overriding this method you can add intermediate markers nodes.
     */
    protected void addIntermediateMarkers(SvgNode alignNode, BezierPoint[] points, ObjectList<SvgNode>[] nodes, ObjectList<TransformMatrix>[] matrices) {
        // nothing to do
    }

    /**
     * Returns without drawing when the attribute is missing, is not a url(#...) reference, or
     * names an id that is not in the document.
     */
    void renderMarkers(SvgElement pathElement,
                       EmfRecord record,
                       SvgNode node,
                       RenderContext context,
                       ReferenceResolver referenceResolver,
                       LengthConverter lengthConverter,
                       ElementRenderer renderer) {
        String marker = (String) pathElement.attributes.get(getMarkerName());
        if (marker == null) {
            return;
        }
        if (StringHelper.startsWith(marker, "url(#")) {
            String markerId = referenceResolver.resolveId(marker);
            if (referenceResolver.getDocument().getElementsById().containsKey(markerId)) {
                // here we work with markers
                SvgElement markerElement = (SvgElement) referenceResolver.getDocument().getElementsById().get_Item(markerId);

                // step 1 - object <marker> parameters
                float markerWidth = 3;
                // markerWidth and markerHeight default to 3 when the attribute is absent;
                // otherwise the length is parsed with the default context and rounded by
                // TypeHelper.roundTo.
                if (markerElement.attributes.containsKey("markerWidth")) {
                    markerWidth = TypeHelper.roundTo(
                            LengthParser.parse((String) markerElement.attributes.get("markerWidth"),
                                    DefaultContextHolder.getDefault()),
                            15);
                }
                float markerHeight = 3;
                if (markerElement.attributes.containsKey("markerHeight")) {
                    markerHeight = TypeHelper.roundTo(
                            LengthParser.parse((String) markerElement.attributes.get("markerHeight"),
                                    DefaultContextHolder.getDefault()),
                            15);
                }

                // step 2 - path default alignments
                float strokeWidth = 1;
                // The stroke width defaults to 1 and is otherwise converted to pixels along "xy"
                // relative to the path element.
                if (pathElement.attributes.containsKey("stroke-width")) {
                    strokeWidth = lengthConverter.toPixels(
                            StringHelper.trim(pathElement.attributes.get("stroke-width").toString()),
                            "xy", pathElement);
                }

                // step 3 - object <marker> properties
                float orientation = 0;
                boolean auto = false;
                //  - orient
                if (markerElement.attributes.containsKey("orient")) {
                    String orientAttr = (String) markerElement.attributes.get("orient");
                    // The one-slot arrays here and for markerUnits act as out-parameters: the
                    // parser writes its value into slot 0.
                    float[] parsedAngle = new float[]{orientation};
                    boolean inverse = AngleParser.parseAngle(orientAttr, parsedAngle);
                    orientation = parsedAngle[0];
                    // auto is only checked when parseAngle returns false, and then only if the
                    // trimmed attribute is exactly "auto".
                    if (!inverse) {
                        auto = "auto".equals(StringHelper.trim(orientAttr));
                    }
                }
                //  - markerUnits
                int markerUnits = 0;
                if (markerElement.attributes.containsKey("markerUnits")) {
                    int[] temp = new int[]{markerUnits};
                    MarkerUnitsParser.parse((String) markerElement.attributes.get("markerUnits"), temp);
                    markerUnits = temp[0];
                }

                ObjectList<SvgNode> markerNodes = new ObjectList<>();
                ObjectList<TransformMatrix> markerMatrices = new ObjectList<>();

                // The hidden align node's matrix is always the first list entry, which the start
                // and end renderers use. It is attached and rendered even when the path yields no
                // points, and in that case its matrix is left untouched.
                SvgNode alignNode = new SvgNode();
                alignNode.setVisible(false);
                TransformMatrix nodeMatrix = new TransformMatrix();
                alignNode.setTransform(nodeMatrix);

                markerNodes.addItem(alignNode);
                markerMatrices.addItem(alignNode.getTransform());

                node.addChild(alignNode);

                if (record.getRecordCount() > 0) {
                    // step 4 - get path point to draw markers
                    PathBuilder pathBuilder = new PathBuilder();

                    record.drawTo(pathBuilder);
                    // Placement needs at least two points, because start and end read two
                    // neighbouring points; the mid renderer checks its own minimum of three.
                    if (pathBuilder.getResult().toArray().length > 1) {
                        BezierPoint[] points = pathBuilder.getResult().toArray();

                        // add needed links as transform matrices
                        ObjectList<SvgNode>[] nodesRef = new ObjectList[]{markerNodes};
                        ObjectList<TransformMatrix>[] matricesRef = new ObjectList[]{markerMatrices};
                        addIntermediateMarkers(node, points, nodesRef, matricesRef);
                        markerNodes = nodesRef[0];
                        ObjectList<TransformMatrix> matrices = matricesRef[0];

                        float refX = 0, refY = 0;

                        if (markerElement.attributes.containsKey("refX")) {
                            refX = referenceResolver.getLengthConverter().toPixels(markerElement.attributes.get("refX").toString(), "x", markerElement);
                        }

                        if (markerElement.attributes.containsKey("refY")) {
                            refY = referenceResolver.getLengthConverter().toPixels(markerElement.attributes.get("refY").toString(), "y", markerElement);
                        }

                        // The reference point is negated so that the last translate in placeMarker
                        // moves it onto the vertex. For example, refX 5 gives translate(-5, …), so
                        // the marker's point at x = 5 lands on the path point.
                        placeMarker(points, -refX, -refY, matrices, markerWidth, markerHeight, markerUnits, orientation, auto, strokeWidth);
                    }
                }

                // With a null renderer, the nodes are still attached to the tree but nothing is
                // drawn into them.
                if (renderer != null) {
                    for (int n = 0; n < markerNodes.size(); n++) {
                        SvgNode markerNode = markerNodes.get_Item(n);
                        // Each node starts from a new one-slot holder for the same context,
                        // because render may swap the context in the slot. restoreFrom is then
                        // called with the original context before the next node is drawn.
                        RenderContext[] contextRef = new RenderContext[]{context};
                        renderer.render(markerElement, markerNode, MarkerOrientation.DEFAULT, contextRef, renderer);

                        contextRef[0].restoreFrom(context);
                    }
                }
            }
        }
    }
}
