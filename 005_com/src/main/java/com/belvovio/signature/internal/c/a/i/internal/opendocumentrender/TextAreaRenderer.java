/*
 * Renders a grouped shape's children as one path. It skips groups that are empty or whose type is
 * on the excluded list. Otherwise it resets the context flags, begins a path, sends each child to
 * the handler GraphicTypeMap finds for it, and ends the path. The method neither fills nor
 * strokes; painting depends on what the child handlers do.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.GraphicTypeMap;
import com.belvovio.signature.internal.core.api.imaging.internal.definitions.ShapeConstants;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PositionedShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class TextAreaRenderer extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        GroupedShape group = TypeHelper.<GroupedShape>tryCast(node, GroupedShape.class);
        if (group == null) {
            return;
        }

        // A missing or empty child list returns before beginPath, so no path is opened for it.
        if (group.getChildren2() == null || group.getChildren2().length == 0) {
            return;
        }
        // exclude specific items
        if (isExcludedType(group.getType())) {
            return;
        }
        
        // Setting cached to false and enabled to true keeps flags left by earlier groups from
        // affecting these children.
        context.setCached(false);
        context.setEnabled(true);
        context.getRenderer().beginPath();
        for (PositionedShape object : group.getChildren2()) {
            GraphicTypeMap.findHandler(object).visit(context, object);
        }
        context.getRenderer().endPath();
    }

    /**
     * Checks the type against each entry of ShapeConstants.EXCLUDED_TYPES using
     * StringHelper.equals; an empty list excludes nothing.
     */
    private static boolean isExcludedType(String type) {
        String[] items = ShapeConstants.EXCLUDED_TYPES;
        for (String item : items) {
            if (StringHelper.equals(item, type)) {
                return true;
            }
        }
        return false;
    }
}
