/*
 * Lays out a node's children in a row of equal-width slots, with each child's share of
 * levelDimension stepping by a fixed amount from one slot to the next. It then sizes up to three
 * sub-nodes inside each child, found by the source, parent and target names in LayoutParams.
 * layoutChildren reads computed sizes from the context node and gives every child its width and
 * offset on every call. The sub-node sizing and each child's behavior run only while finished is
 * false, which linkRelated resets. The first pass therefore returns false, and later calls return
 * true.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.odf.util.TypeHelper;

import java.util.Iterator;

class HierarchyLayout extends LayoutAlgorithm {
    /**
     * Cleared by linkRelated and set at the end of the first layoutChildren call. While it is set,
     * sub-node sizing and behavior application are skipped.
     */
    private boolean finished;

    public final boolean getFinished() {
        return finished;
    }

    /**
     * Resets the pass state, so the next layoutChildren call sizes sub-nodes and applies behaviors
     * again.
     */
    @Override
    protected void linkRelated() {
        finished = false;
    }

    /**
     * Returns false on the pass that applies the children's behaviors, and true once finished was
     * already set.
     */
    @Override
    public boolean layoutChildren(LayoutNode2 context) {
        LayoutParams layoutParams = getLayoutParams();
        int childCount = context.getChildren().size();
        if (childCount > 0) {
            double maximumDimension = context.getComputed(61);
            double availableDimension = context.getComputed(15);
            double cap3 = context.getComputed(23);
            // Clamps cap3 into 0..1, so levelDimension stays between 0 and maximumDimension.
            if (cap3 > 1) {
                cap3 = 1;
            } else if (cap3 < 0) {
                cap3 = 0;
            }

            // Example: maximumDimension 100 and cap3 0.2 give levelDimension 80 and levelOffset
            // 20, the part cut away by cap3.
            double levelDimension = maximumDimension - (maximumDimension * cap3);
            double levelOffset = maximumDimension - levelDimension;

            // childCount is above zero here, so the divisions are defined. With availableDimension
            // 300 and three children, nodeWidth is 100 and nodeHeight is 80/6 ≈ 13.33.
            // levelDimension equals 2 × childCount × nodeHeight.
            double nodeWidth = availableDimension / childCount;
            double nodeHeight = levelDimension / (2 * childCount);

            double horizontalOffset = 0;
            // In the example this starts at 20 for aftFlag 0 and at 0 otherwise. Direction 1 adds
            // 40 - 13.33, giving 46.67, because its per-slot steps run the other way.
            double verticalOffset = layoutParams.getAftFlag() == 0 ? levelOffset :0;

            if (layoutParams.getDirection() == 1) {
                verticalOffset += ((levelDimension / 2) - nodeHeight);
            }

            // For direction 4 with three children, this takes the values 80, 53.33 and 26.67,
            // ending at 2 × nodeHeight. Direction 1 walks the same values upward.
            double rightOffset = layoutParams.getDirection() == 1 ? 2 * nodeHeight : levelDimension;

            for (int childIndex = 0; childIndex < childCount; ++childIndex) {
                LayoutNode2 item = context.getChildren().get_Item(childIndex);
                item.setCap(15, nodeWidth);
                double someOtherOffset = 0;
                LayoutNode2 parentNode = findChildByName(layoutParams.getParentName(), item.getChildren());
                // The child gets verticalOffset itself unless aftFlag is 0 and it has a
                // parent-named sub-node. In that case connector1's alignOffset carries
                // verticalOffset instead.
                if (layoutParams.getAftFlag() == 1 || (layoutParams.getAftFlag() == 0 && parentNode == null)) {
                    someOtherOffset = verticalOffset;
                }

                item.getMetrics().setOffset(someOtherOffset, horizontalOffset);
                // Later passes skip this block and only redo the child's width and offset above.
                if (!this.finished) {
                    LayoutNode2 connector1 = findChildByName(layoutParams.getSourceName(), item.getChildren());
                    LayoutNode2 connector2 = findChildByName(layoutParams.getTargetName(), item.getChildren());
                    int idx1;
                    int idx2;
                    if (connector1 != null) {
                        if (layoutParams.getDirection() == 4) {
                            connector1.getMetrics().setRotation(180);
                        }

                        DrawableShape leftGap = connector1.getMetrics().getShape();
                        // For shape type 8 with its first style entry set, item 0 becomes 100000 ×
                        // nodeHeight over the smaller of nodeWidth and rightOffset. For the first
                        // example child that is 100000 × 13.33 / 80 ≈ 16667 before toLong.
                        if (leftGap.getShapeType() == 8
                                && leftGap.getShapeStyle().getEntries()[0].isSet()) {
                            leftGap.resolveCachedFormat().getItem(0).setRawValue(com.belvovio.signature.internal.chart.layout.odf.util.TypeHelper.toLong(100000.0D * nodeHeight / com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(nodeWidth, rightOffset), 14));
                        }

                        double alignOffset = rightOffset / 2;
                        if (layoutParams.getAftFlag() == 0 && parentNode != null) {
                            alignOffset += verticalOffset;
                        }

                        setNodeBounds(connector1, rightOffset, nodeWidth, alignOffset);
                    }

                    // Example with direction 4: 20 + 0 + 13.33 = 33.33 for the first child, and 20
                    // + 26.67 + 13.33 = 60 for the last.
                    double middleDimension = levelOffset + ((levelDimension - rightOffset) / 2) + nodeHeight;
                    if (parentNode != null) {
                        if (layoutParams.getDirection() == 1) {
                            parentNode.getMetrics().setRotation(180);
                        }

                        DrawableShape parentGap = parentNode.getMetrics().getShape();
                        if (parentGap.getShapeType() == 9) {
                            // Direction 4 with aftFlag 0, or any other direction with aftFlag 1,
                            // puts the ratio in item 1 and 0 in item 0. The other two cases swap
                            // the items.
                            if (layoutParams.getDirection() == 4) {
                                idx1 = layoutParams.getAftFlag() == 0 ? 0 : 1;
                                idx2 = layoutParams.getAftFlag() == 0 ? 1 : 0;
                            } else {
                                idx1 = layoutParams.getAftFlag() == 0 ? 1 : 0;
                                idx2 = layoutParams.getAftFlag() == 0 ? 0 : 1;
                            }

                            parentGap.resolveCachedFormat().getItem(idx2).setRawValue(com.belvovio.signature.internal.chart.layout.odf.util.TypeHelper.toLong(100000.0D * nodeHeight / com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(nodeWidth, middleDimension), 14));
                            parentGap.resolveCachedFormat().getItem(idx1).setRawValue(0);
                        }

                        double alignOffset = middleDimension / 2;
                        if (layoutParams.getAftFlag() == 1) {
                            alignOffset += rightOffset - nodeHeight;
                        }

                        setNodeBounds(parentNode, middleDimension, nodeWidth, alignOffset);
                    }

                    if (connector2 != null) {
                        DrawableShape rightGap = connector2.getMetrics().getShape();
                        if (rightGap.getShapeType() == 9) {
                            rightGap.resolveCachedFormat().getItem(0).setRawValue(0);
                            rightGap.resolveCachedFormat().getItem(1).setRawValue(0);
                        }

                        // The parsed stepFlag is 0 for the value "step", which sizes the target to
                        // middleDimension - nodeHeight. Any other value sizes it to levelOffset.
                        double verticalAlign = layoutParams.getStepFlag() == 0 ? middleDimension - nodeHeight : levelOffset;

                        double alignOffset = verticalAlign / 2;
                        if (layoutParams.getAftFlag() == 1) {
                            alignOffset += rightOffset;
                        }

                        // With both flags 1, alignOffset becomes rightOffset + middleDimension -
                        // nodeHeight - verticalAlign/2.
                        if (layoutParams.getStepFlag() == 1 && layoutParams.getAftFlag() == 1) {
                            alignOffset += middleDimension - nodeHeight - verticalAlign;
                        }

                        setNodeBounds(connector2, verticalAlign, nodeWidth, alignOffset);
                    }
                }

                // Moves to the next slot. rightOffset and verticalOffset step in opposite senses,
                // and both reverse for direction 1.
                horizontalOffset += nodeWidth;
                rightOffset += (layoutParams.getDirection() == 1 ? 2 : -2) * nodeHeight;
                verticalOffset += (layoutParams.getDirection() == 1 ? -1 : 1) * nodeHeight;
            }
        }

        // Also runs with no children. The iterator is disposed in finally, even if a behavior
        // throws.
        if (!this.finished) {
            Iterator<LayoutNode2> nodeIterator = context.getChildren().getIterator();

            try {
                while (nodeIterator.hasNext()) {
                    LayoutNode2 item = nodeIterator.next();
                    item.getBehavior().apply(item);
                }
            } finally {
                if (com.belvovio.signature.internal.chart.layout.odf.util.TypeHelper.isInstanceOf(nodeIterator, Disposable.class)) {
                    ((Disposable) nodeIterator).dispose();
                }

            }

            this.finished = true;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the size under keys 61 and 15, the keys layoutChildren reads from its context. The
     * offset goes under key 8 and half the width under key 10.
     */
    private void setNodeBounds(LayoutNode2 shapeNode, double maximumDimension, double availableDimension, double offset) {
        shapeNode.setCap(61, maximumDimension);
        shapeNode.setCap(15, availableDimension);
        shapeNode.setCap(8, offset);
        shapeNode.setCap(10, availableDimension / 2);
    }

    /**
     * Returns the first node whose document name matches by StringUtils.equalsNullSafe, or null if
     * none matches. The iterator is disposed on every exit.
     */
    private LayoutNode2 findChildByName(String name, GenericList<LayoutNode2> containerList) {
        Iterator<LayoutNode2> iterator = containerList.getIterator();

        try {
            while(iterator.hasNext()) {
                LayoutNode2 item = (LayoutNode2)iterator.next();
                if (StringUtils.equalsNullSafe(item.getDocument().getName(), name)) {
                    return item;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }
        return null;
    }

    /**
     * Throws ClassCastException if the layout definition is not a LayoutParams.
     */
    private LayoutParams getLayoutParams() {
        return (LayoutParams)super.getLayoutDefinition();
    }

}
