/*
 * Renders a diagram shape into a ClipGroup. The group holds first a page from
 * ShapeUtils.buildPage, then the diagram's drawing tree. Before the tree is built, the renderer
 * walks it and merges a run style into the text bodies of each shape's geometry. That style takes
 * its text fill from the diagram's colour sets or the shape's font reference. A default style is
 * built lazily from the document theme and cached, so build must store the render settings before
 * any style is applied.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Iterator;

final class SmartArtRenderer
        implements Renderer2 {

    /**
     * Set in build and read by getDefaultStyle for the theme, so it must be assigned before styles
     * are applied.
     */
    private RenderSettings2 docModel;
    private RenderContext4 sourceContext;
    private TopLevelShape diagram;
    /**
     * Cached default run style, created on the first getDefaultStyle call and reused for the rest
     * of this renderer's life.
     */
    private RunProperties3 defaultStyle;

    SmartArtRenderer(TopLevelShape node) {
        diagram = node;
    }

    @Override
    public final Page build(RenderContext2 context)
            throws Exception {
        docModel = context.getRenderSettings();
        sourceContext = new RenderContext4(context, diagram);
        ClipGroup clipGroup = new ClipGroup();
        clipGroup.add(ShapeUtils.buildPage(sourceContext));
        if (diagram != null) {
            // Styles are merged before the tree is built, so the built shapes already carry them;
            // a null diagram yields a group holding only the page.
            collectShapes(getDrawingTree());
            clipGroup.add(ShapeUtils.createShape(getDrawingTree()).build(context));
        }
        return clipGroup;
    }

    private void collectShapes(ShapeBase shape)
            throws Exception {
        if (shape == null) {
            return;
        }
        DmlShapeNode shapeNode;
        // A shape node is styled with its own style and label, and the walk stops there; a group
        // shape gets an empty ShapeStyles and no label, then its children are visited; any other
        // parent link is skipped.
        if ((shapeNode = Adapters.safeCast(shape.getParentLink(), DmlShapeNode.class)) != null) {
            applyStyle(shapeNode.getGeometry2(), shapeNode.getShapeStyle(), shapeNode.getStyleLabelId());
            return;
        }
        GroupShape groupShape;
        if ((groupShape = Adapters.safeCast(shape.getParentLink(), GroupShape.class)) != null) {
            applyStyle(groupShape.getOutline2(), new ShapeStyles(), (ShapeKey2) null);
            Iterator iterator = shape.getChildren().iterator();
            while (iterator.hasNext()) {
                collectShapes((ShapeBase) iterator.next());
            }
        }
    }

    private void applyStyle(DmlGeometry geometry, ShapeStyles shapeStyle, ShapeKey2 styleLabelId)
            throws Exception {
        if (geometry == null) {
            return;
        }
        // This local shadows the cached field of the same name.
        RunProperties3 defaultStyle;
        // With no font reference and no style label, the cached default instance itself is merged.
        // Otherwise a copy is made, so that setting a fill does not change the shared default.
        if ((shapeStyle == null || shapeStyle.getFontRef() == null) && styleLabelId == null) {
            defaultStyle = getDefaultStyle();
        } else {
            defaultStyle = new RunProperties3();
            defaultStyle.mergeProperties(getDefaultStyle());
            ColorSpec colorSpec = null;
            if (styleLabelId != null) {
                DiagramNode node = sourceContext.getLayoutEngine().findNode(styleLabelId);
                // Property 2 of the label's layout node names the colour set, and "alignImgPlace1"
                // is looked up under "revTx" instead.
                String layout = (String) lookupValue(node, 2);
                if ("alignImgPlace1".equals(layout)) {
                    layout = "revTx";
                }
                ThemeColorSet colorScheme = diagram.getTextFormat().getColorSet(layout);
                // The first quinary colour of the set is used when present; only when there is
                // none does the shape's font reference colour apply.
                if (colorScheme != null && colorScheme.getQuinary() != null && !colorScheme.getQuinary().isEmpty()) {
                    ColorSpec[] quinary = colorScheme.getQuinary().toArray();
                    colorSpec = quinary[0];
                } else if (shapeStyle != null && shapeStyle.getFontRef() != null) {
                    DiagramNode node2 = sourceContext.getLayoutEngine().getDocumentNode();
                    // Property 5 of the document node is compared against the two pyramid layout
                    // identifiers below.
                    String diagramLayout = (String) lookupValue(node2, 5);
                    // pyramid layouts keep the default text colour
                    boolean isPyramid = "urn:microsoft.com/office/officeart/2005/8/layout/pyramid1".equals(diagramLayout) || "urn:microsoft.com/office/officeart/2005/8/layout/pyramid3".equals(diagramLayout);
                    boolean forStyle = !isPyramid;
                    if (forStyle) {
                        colorSpec = shapeStyle.getFontRef().getColor();
                    }
                }
            }
            if (colorSpec != null) {
                defaultStyle.setFill(new FunctionHandler(colorSpec));
            }
        }
        Iterator iterator = geometry.getShapeBodies().values().iterator();
        while (iterator.hasNext()) {
            ShapeBody body = (ShapeBody) iterator.next();
            body.getParagraphProps().getRunProperties().mergeProperties(defaultStyle);
        }
    }


    /**
     * Looks a value up by key in the node geometry's properties, returning null when the node or
     * its geometry is missing; callers cast the result to String.
     */
    private static Object lookupValue(DiagramNode node, int type) {
        if (node != null && node.getGeometry() != null)
            return (node.getGeometry()).getProperties().get(type);
        return null;
    }

    private RunProperties3 getDefaultStyle()
            throws Exception {
        if (defaultStyle == null) {
            defaultStyle = new RunProperties3();
            defaultStyle.setLatinFontRef(new TextRunProperties2());
            (defaultStyle.getLatinFont()).setLanguage(docModel.getTheme().getFontName(131073));
            // If the theme yields no font name, "Calibri" is used instead.
            if (!(StringHelper2.hasText((defaultStyle.getLatinFont()).getLanguage())))
                (defaultStyle.getLatinFont()).setLanguage("Calibri");
            defaultStyle.setFill(new FunctionHandler(docModel.getTheme().getThemeColor(12)));
        }
        return defaultStyle;
    }

    /**
     * Called only after build has checked that the diagram is not null; build calls it twice, once
     * for styling and once for building.
     */
    private ShapeBase getDrawingTree() {
        TopLevelShape drawing = diagram;
        return drawing.getLineFormat().getRootShape();
    }
}
