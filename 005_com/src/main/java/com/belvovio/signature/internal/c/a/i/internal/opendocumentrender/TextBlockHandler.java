package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeBase;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Abstract text block handler.
 */
abstract class TextBlockHandler extends NodeVisitor {
    private int savedTextColor;
    private int fillIndex;
    private int shadowIndex;
    private int strokeIndex;
    private boolean hasPattern;
    private int textIndex;

    /**
     * Claims consecutive context levels for fill, shadow (patterned only), text and stroke, stores the style's
     * objects there and selects them; onAfterChildren deletes them and rolls the level back. At
     * level 5: fill 5, text 6, stroke 7, level left at 8.
     */
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        ShapeBase shape = TypeHelper.<ShapeBase>cast(node, ShapeBase.class);
        if (shape == null) {
            return;
        }

        // These indexes are reset for each node; shadowIndex is set only for patterned nodes.
        fillIndex = 0;
        textIndex = 0;
        strokeIndex = 0;
        // Restored in onAfterChildren when a style is present, the only case in which it is
        // changed.
        savedTextColor = context.getRenderer().getDrawingState().getTextColor();

        if (shape.getStyle() != null) {
            // store objects in table
            hasPattern = shape.getStyle().getFillBrush() != null
                    && (shape.getStyle().getFillBrush()
                            .getBrushStyle() == 5 || shape.getStyle()
                            .getFillBrush().getBrushStyle() == 10)
                    && shape.getStyle().getOutlineBrush() != null;
            int level = context.getLevel();
            context.setLevel(level + 1);
            fillIndex = level;

            if (hasPattern) {
                level = context.getLevel();
                context.setLevel(level + 1);
                shadowIndex = level;
            }

            level = context.getLevel();
            context.setLevel(level + 1);
            textIndex = level;
            level = context.getLevel();
            context.setLevel(level + 1);
            strokeIndex = level;
            context.getRenderer().getObjectTable().setObject(fillIndex, shape.getStyle().getFillBrush());
            // With a pattern, the outline brush is written to the shadow slot.
            if (hasPattern) {
                context.getRenderer().getObjectTable().setObject(shadowIndex, shape.getStyle().getOutlineBrush());
            }

            context.getRenderer().getObjectTable().setObject(textIndex, shape.getStyle().getTextBrush());
            context.getRenderer().getObjectTable().setObject(strokeIndex, shape.getStyle().getFont());

            context.getRenderer().getObjectTable().selectObject(fillIndex);
            context.getRenderer().getObjectTable().selectObject(textIndex);
            context.getRenderer().getObjectTable().selectObject(strokeIndex);

            context.getRenderer().getDrawingState().setTextColor(shape.getStyle().getTextColor());
        }

        // Set even when the style is null, so text handlers that run afterwards see this node's
        // style.
        context.setStyle(shape.getStyle());

        // use virtual method to build content
        buildContent(context, node);
    }

    @Override
    protected void onAfterChildren(RenderContext context, ObjectNode node) {
        // use virtual method to add prepare content
        prepareContent(context, node);

        ShapeBase shape = TypeHelper.<ShapeBase>cast(node, ShapeBase.class);
        if (shape == null) {
            return;
        }

        if (shape.getStyle() == null) {
            return;
        }

        // Number of levels to roll back: three, or four when a pattern was recorded.
        int nulls = hasPattern ? 4 : 3;

        //restore old objects
        context.getRenderer().getObjectTable().deleteObject(strokeIndex);

        // Objects are deleted in reverse of their creation order. Each reselect at index minus
        // nulls happens only when that index is zero or more.
        if (strokeIndex > nulls - 1) {
            context.getRenderer().getObjectTable().selectObject(strokeIndex - nulls);
        }

        context.getRenderer().getObjectTable().deleteObject(textIndex);

        if (textIndex > nulls - 1) {
            context.getRenderer().getObjectTable().selectObject(textIndex - nulls);
        }

        if (hasPattern) {
            context.getRenderer().getObjectTable().deleteObject(shadowIndex);

            if (shadowIndex > nulls - 1) {
                context.getRenderer().getObjectTable().selectObject(shadowIndex - nulls);
            }
        }

        context.getRenderer().getObjectTable().deleteObject(fillIndex);
        if (fillIndex > nulls - 1) {
            context.getRenderer().getObjectTable().selectObject(fillIndex - nulls);
        }

        //this is made to clear the original indexes as newer ones
        if (context.getLevel() > nulls - 1) {
            // Returns the levels claimed in handleNode; without a pattern, 8 goes back to 5. The
            // guard keeps the level from going negative.
            context.setLevel(context.getLevel() - nulls);
        }
        context.getRenderer().getDrawingState().setTextColor(savedTextColor);
    }

    // after layout
    protected void prepareContent(RenderContext context, ObjectNode node) {
    }

    /**
     * Called at the end of handleNode, after the style's objects are selected. prepareContent runs
     * first in onAfterChildren, before they are deleted.
     */
    protected abstract void buildContent(RenderContext context, ObjectNode node);
}
