package com.belvovio.signature.internal.fields;

/**
 * Diagram part.
 */
final class DiagramPart extends BaseElement {
    
    /**
     * Every field starts null and no setter checks its argument, so readers of this part must
     * allow null for any of them.
     */
    private String dataId;
    private String layoutId;
    private SeriesFormat relationship;
    private SeriesOptions2[] extensions2;    
    private NamedPriority[] styleRefs;
    private LocalizedText[] textItems;
    private LocalizedText[] descriptionItems;
    
    /**
     * Gets the data id.
     * @return The data id.
     */
    final String getDataId() {
        return this.dataId;
    }
    
    /**
     * Sets the data id.
     * @param dataId The data id.
     */
    final void setDataId(String dataId) {
        this.dataId = dataId;
    }
    
    /**
     * Gets the layout id.
     * @return The layout id.
     */
    final String getLayoutId() {
        return this.layoutId;
    }
    
    /**
     * Sets the layout id.
     * @param layoutId The layout id.
     */
    final void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }
    
    /**
     * Gets the relationship.
     * @return The relationship.
     */
    final SeriesFormat getRelationship() {
        return this.relationship;
    }
    
    /**
     * Sets the relationship.
     * @param relationship The relationship.
     */
    final void setRelationship(SeriesFormat relationship) {
        this.relationship = relationship;
    }
    
    /**
     * Gets the extensions.
     * @return The extensions.
     */
    final SeriesOptions2[] getExtensions() {
        return this.extensions2;
    }
    
    /**
     * Sets the extensions.
     * @param extensions2 The extensions.
     */
    final void setExtensions(SeriesOptions2[] extensions2) {
        this.extensions2 = extensions2;
    }
    
    /**
     * Gets the style refs.
     * @return The style refs.
     */
    final NamedPriority[] getStyleRefs() {
        return this.styleRefs;
    }
    
    /**
     * Sets the style refs.
     * @param styleRefs The style refs.
     */
    final void setStyleRefs(NamedPriority[] styleRefs) {
        this.styleRefs = styleRefs;
    }
    
    /**
     * Gets the text items.
     * @return The text items.
     */
    final LocalizedText[] getTextItems() {
        return this.textItems;
    }
    
    /**
     * Sets the text items.
     * @param textItems The text items.
     */
    final void setTextItems(LocalizedText[] textItems) {
        this.textItems = textItems;
    }
    
    /**
     * Gets the description items.
     * @return The description items.
     */
    final LocalizedText[] getDescriptionItems() {
        return this.descriptionItems;
    }
    
    /**
     * Sets the description items.
     * @param descriptionItems The description items.
     */
    final void setDescriptionItems(LocalizedText[] descriptionItems) {
        this.descriptionItems = descriptionItems;
    }
    
}
