/*
 * Lays out a tree node once according to its kind code, delegating to the frame or line engine
 * held in its fields, or to ShapeUtils and RowHeightCalculator. Nodes already done are skipped,
 * and any kind code not listed throws IllegalStateException.
 */
package com.belvovio.signature.internal.fields;

/**
 * Ties all kinds of layout engines together.
 */
final class ElementDispatcher {
    private FrameLayoutEngine frameLayout = new FrameLayoutEngine();
    private LineLayoutEngine lineLayout = new LineLayoutEngine();

    final void dispatch(TreeNode layoutedEntity) throws Exception {
        if (layoutedEntity.isDone()) {
            return;
        }
        switch (layoutedEntity.getKind()) {
            case 1:
                this.frameLayout.layoutFrame(((FrameBase)layoutedEntity));
                break;
            case 32:
                // Layout preparation has to run before line layout for this kind.
                layoutedEntity.prepareLayout();
                this.lineLayout.layoutLines(((ContainerBox)layoutedEntity), 1073741823);
                break;
            case 16:
                ShapeUtils.layoutElement(((ElementBox)layoutedEntity), false);
                break;
            case 8:
                ShapeUtils.layoutContainer(((ContainerNode)layoutedEntity));
                break;
            case 1024:
                FrameBox frame = ((FrameBox)layoutedEntity);
                if (frame != null) {
                    frame.isActive();
                }
                // Width is updated before heights are calculated, and height is updated from that
                // calculation; marking the grandparent laid out requires the frame to have a
                // parent and a grandparent.
                frame.updateWidth();
                RowHeightCalculator calculator = new RowHeightCalculator();
                calculator.calculate(frame, 1073741823, true, false);
                frame.updateHeight();
                ShapeUtils.finishFrame(frame);
                frame.setLaidOut(true);
                frame.getParentNode().getParentNode().setLaidOut(true);
                break;
            case 2048:
                ChildShape shapeContainer = ((ChildShape)layoutedEntity);
                // The explicit height is passed as the bound only when explicitHeight is set;
                // otherwise the same fixed limit as the other cases is used.
                new RowHeightCalculator().calculate(shapeContainer, shapeContainer.explicitHeight == null
                        ? 1073741823
                        : shapeContainer.getHeight(), true, false);
                shapeContainer.setLaidOut(true);
                break;
            default:
                throw new IllegalStateException();
        }
    }
}
