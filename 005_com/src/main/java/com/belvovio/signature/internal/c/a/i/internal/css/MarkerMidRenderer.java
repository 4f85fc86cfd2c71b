/*
 * Positions marker-mid copies at every interior vertex of a path, meaning every point except the
 * first and last. addIntermediateMarkers runs first and appends hidden nodes, each with its own
 * matrix, so that together with the align node there is one matrix per interior vertex.
 * placeMarker then fills matrix i-1 for vertex i. When orient is auto, the angle is the bisector
 * of the incoming and outgoing segment directions at that vertex.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.rendering.BezierPoint;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.transforms.TransformMatrix;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.ObjectList;

class MarkerMidRenderer extends MarkerRenderer {

    @Override
    protected void placeMarker(BezierPoint[] points, float refX, float refY, ObjectList<TransformMatrix> matrices, float markerWidth, float markerHeight, int markerUnits, float orientation, boolean auto, float strokeWidth) {
        int pointsCount = points.length;
        int matricesCount = matrices.size();
        // The number of interior vertices; for example, 5 points give 3 mid markers.
        int count = pointsCount - 2;

        if (pointsCount < 3) {
            return;
        }
        // Throws when fewer matrices were supplied than there are interior vertices; a longer list
        // is accepted.
        if (matricesCount < count) {
            throw new InvalidFormatException(StringHelper.format("Invalid count of transform matrices. The count of transform matrices must be equal to {0}.", new Object[]{TypeHelper.wrap(count)}));
        }

        float stroke = markerUnits == 0 ? strokeWidth : 1;
        float orient = orientation;
        // Vertex i uses its neighbours i-1 and i+1, and writes into matrix i-1, so the first
        // interior vertex goes to the align node's matrix.
        for (int i = 1; i <= count; ++i) {
            TransformMatrix matrix = matrices.get_Item(i - 1);
            // step 1 - get reference information
            BezierPoint pathPoint0 = points[i - 1].copy();
            BezierPoint pathPoint1 = points[i].copy();
            BezierPoint pathPoint2 = points[i + 1].copy();
            if (auto) {
                float dx1 = pathPoint2.getX() - pathPoint1.getX();
                float dy1 = pathPoint2.getY() - pathPoint1.getY();
                float angle1 = (float) (MathUtils.atan2(dy1, dx1) * 180 / Math.PI);
                float dx2 = pathPoint1.getX() - pathPoint0.getX();
                float dy2 = pathPoint1.getY() - pathPoint0.getY();
                float angle2 = (float) (MathUtils.atan2(dy2, dx2) * 180 / Math.PI);
                // Bisector of the incoming and outgoing angles, e.g. incoming 0° and
                // outgoing 90° give 45°. Without auto, the fixed orientation is used at every
                // vertex.
                float diff = angle1 - angle2;
                // The difference is wrapped into (-180, 180] so that the bisector follows the
                // shorter turn. For example, incoming 170° and outgoing -170° give a diff of -340,
                // which becomes 20, so orient is 170 + 10 = 180.
                if (diff > 180) {
                    diff -= 360;
                } else if (diff < -180) {
                    diff += 360;
                }
                orient = angle2 + diff * 0.5f;
            }

            matrix.translate(pathPoint1.getX(), pathPoint1.getY());
            matrix.rotate(orient);
            matrix.scale(stroke, stroke);  // scaled by stroke width
            matrix.translate(refX, refY);
        }
    }

    @Override
    protected void addIntermediateMarkers(SvgNode alignNode, BezierPoint[] points, ObjectList<SvgNode>[] nodes, ObjectList<TransformMatrix>[] matrices) {
        // The align node already covers one interior vertex, so count is the number of extra nodes
        // needed; for example, 5 points give 2 extra nodes.
        int count = (points.length - 3);
        if (count < 0) {
            // No interior vertex: the align node is not rendered, so no mid marker is drawn.
            nodes[0] = new ObjectList<SvgNode>();
        }
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Each extra node is hidden and gets a fresh matrix. The list stores the matrix
                // read back through getTransform, so placeMarker edits the node's own transform.
                SvgNode aNode = new SvgNode();
                aNode.setVisible(false);
                TransformMatrix aMatrix = new TransformMatrix();
                aNode.setTransform(aMatrix);

                // The node and matrix are added to the lists the caller passed in, so the caller
                // sees them through nodes[0] and matrices[0]; the node is appended as a child of
                // the given parent.
                nodes[0].addItem(aNode);
                matrices[0].addItem(aNode.getTransform());

                // append
                alignNode.addChild(aNode);
            }
        }
    }

    @Override
    protected String getMarkerName() {
        return "marker-mid";
    }
}
