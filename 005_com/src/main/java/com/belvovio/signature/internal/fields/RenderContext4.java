package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

/**
 * SmartArt render context.
 */
final class RenderContext4 {
    
    private RenderContext2 source;
    private TopLevelShape diagram;    
    private ContextHolder3 contextHolder;
    private LayoutContext3 shapeBuilder;
    private DataModelQuery layoutEngine;
    private TextRenderer textRenderer;
    private DrawingShape relationships;
    
    /**
     * Initializes a new instance of the class.
     * @param source The render context.
     * @param diagram The data model.
     */
    public RenderContext4(RenderContext2 source, TopLevelShape diagram) {
        this.source = source;
        this.diagram = diagram;
        // This passes a partly built context, because the fields assigned after this line are
        // still null.
        this.contextHolder = new ContextHolder3(this);
        this.layoutEngine = new DataModelQuery(this.diagram.getLineFormat());
        // Must follow the layout engine assignment, because the builder is given that engine.
        this.shapeBuilder = new LayoutContext3(this.layoutEngine);
        this.textRenderer = new TextRenderer(this);
        this.relationships = new DrawingShape(this.diagram.getParentElement().getStyles(), (byte)0);
    }
    
    /**
     * Gets the render context.
     * @return The render context.
     */
    public final RenderContext2 getSource() {
        return this.source;
    }
    
    /**
     * Measures the graphical element.
     * @return The width and height values.
     */
    public final long measureWidth() { // Measure
        float width = Adapters.toFloat(Float.intBitsToFloat((int)this.source.nextValue()));
        float height = Adapters.toFloat(PageSizeUtil.highWord(this.source.nextValue()));
        return PageSizeUtil.combine(width, height);
    }
    
    /**
     * Gets the data model.
     * @return The data model.
     */
    public final DataModel getDiagram() {
        return diagram.getLineFormat();
    }
    
    /**
     * Gets the data model query.
     * @return The data model query.
     */
    public final DataModelQuery getLayoutEngine() {
        return layoutEngine;
    }
    
    /**
     * Gets the relationships.
     * @return The relationships.
     */
    public final DrawingShape getRelationships() {
        return relationships;
    }
    
}
