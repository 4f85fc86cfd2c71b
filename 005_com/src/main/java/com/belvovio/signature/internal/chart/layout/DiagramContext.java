package com.belvovio.signature.internal.chart.layout;

/**
 * Ppt:graphic frame context.
 */
class DiagramContext extends FillContext {

    /**
     * Gets content of the data model part.
     */
    public com.belvovio.signature.internal.odf.text.ColorsDefinition getDataModel() {
        return dataModel;
    }

    /**
     * Sets content of the data model part.
     */
    public void setDataModel(com.belvovio.signature.internal.odf.text.ColorsDefinition value) {
        dataModel = value;
    }

    /**
     * These fields are plain holders with no checks, and each stays null until set.
     */
    private com.belvovio.signature.internal.odf.text.ColorsDefinition dataModel;

    /**
     * Gets diagram shape.
     */
    public com.belvovio.signature.internal.odf.text.DiagramDataModel2 getDiagramShape() {
        return diagramShape;
    }

    /**
     * Sets diagram shape.
     */
    public void setDiagramShape(com.belvovio.signature.internal.odf.text.DiagramDataModel2 value) {
        diagramShape = value;
    }

    /**
     * Import reads its extension list, background and whole line format after the parts are read,
     * so it must be set by then.
     */
    private com.belvovio.signature.internal.odf.text.DiagramDataModel2 diagramShape;

    /**
     * Gets relationships.
     */
    public com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection getRelationships() {
        return relationships;
    }

    /**
     * Sets relationships.
     */
    public void setRelationships(com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection value) {
        relationships = value;
    }

    private com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection relationships;

    /**
     * Gets diagram layout.
     */
    public com.belvovio.signature.internal.odf.text.LayoutDefinition getLayoutDefinition() {
        return layoutDefinition;
    }

    /**
     * Sets diagram layout.
     */
    public void setLayoutDefinition(com.belvovio.signature.internal.odf.text.LayoutDefinition value) {
        layoutDefinition = value;
    }

    /**
     * LayoutDefinitionPart serializes this without a null check when writing.
     */
    private com.belvovio.signature.internal.odf.text.LayoutDefinition layoutDefinition;

    /**
     * Gets diagram style.
     */
    public com.belvovio.signature.internal.odf.text.StyleDefElement getStyleDefinition() {
        return styleDefinition;
    }

    /**
     * Sets diagram style.
     */
    public void setStyleDefinition(com.belvovio.signature.internal.odf.text.StyleDefElement value) {
        styleDefinition = value;
    }

    /**
     * StyleDefinitionPart serializes this without a null check when writing.
     */
    private com.belvovio.signature.internal.odf.text.StyleDefElement styleDefinition;

    /**
     * Gets color model.
     */
    public com.belvovio.signature.internal.odf.text.ShapeTreeParser getColorDefinition() {
        return colorDefinition;
    }

    /**
     * Sets color model.
     */
    public void setColorDefinition(com.belvovio.signature.internal.odf.text.ShapeTreeParser value) {
        colorDefinition = value;
    }

    /**
     * Export writes a drawing part only when this is non-null.
     */
    private com.belvovio.signature.internal.odf.text.ShapeTreeParser colorDefinition;

    /**
     * Gets cache for diagram node layout.
     */
    public ShapeLocks4 getCache() {
        return cache;
    }

    /**
     * Sets cache for diagram node layout.
     */
    public void setCache(ShapeLocks4 value) {
        cache = value;
    }

    /**
     * Import casts this to ShapeGroup when the drawing extension is present, so it must hold one
     * then.
     */
    private ShapeLocks4 cache;

    /**
     * Gets shape model for diagram.
     */
    public com.belvovio.signature.internal.odf.text.DiagramPoint2 getDrawingData() {
        return drawingData;
    }

    /**
     * Sets shape model for diagram.
     */
    public void setDrawingData(com.belvovio.signature.internal.odf.text.DiagramPoint2 value) {
        drawingData = value;
    }

    private com.belvovio.signature.internal.odf.text.DiagramPoint2 drawingData;
}
