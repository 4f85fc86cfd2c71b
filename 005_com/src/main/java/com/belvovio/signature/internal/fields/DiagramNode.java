package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

/**
 * Diagram node.
 */
class DiagramNode extends BaseElement {
    
    private ShapeKey2 layoutNode;
    /**
     * A new node starts with type 2 until setType changes it.
     */
    private int type = 2;
    private ShapeKey2 secondaryLayoutNode;
    private Paragraph3 formatting;
    private ShapeProperties2 textBody;
    private StyleContext geometry;
    private Options children;
    private Options attributes;
    /**
     * Stored as given. Neither setter checks that the parent lists this node among its children.
     */
    private DiagramNode parentNode;
    
    /**
     * Gets the layout node.
     * @return The layout node.
     */
    final ShapeKey2 getLayoutNode() {
        return this.layoutNode;
    }
    
    /**
     * Sets the layout node.
     * @param layoutNode The layout node.
     */
    final void setLayoutNode(ShapeKey2 layoutNode) {
        this.layoutNode = layoutNode;
    }
    
    /**
     * Gets the type.
     * @return The type.
     */
    final int getType() {
        return this.type;
    }
    
    /**
     * Sets the type.
     * @param type The type.
     */
    final void setType(int type) {
        this.type = type;
    }
    
    /**
     * Gets the secondary layout node.
     * @return The secondary layout node.
     */
    final ShapeKey2 getSecondaryLayoutNode() {
        return this.secondaryLayoutNode;
    }
    
    /**
     * Sets the secondary layout node.
     * @param secondaryLayoutNode The secondary layout node.
     */
    final void setSecondaryLayoutNode(ShapeKey2 secondaryLayoutNode) {
        this.secondaryLayoutNode = secondaryLayoutNode;
    }
    
    /**
     * Gets the formatting.
     * @return The formatting.
     */
    final Paragraph3 getFormatting() {
        return this.formatting;
    }
    
    /**
     * Sets the formatting.
     * @param formatting The formatting.
     */
    final void setFormatting(Paragraph3 formatting) {
        this.formatting = formatting;
    }
    
    /**
     * Gets the text body.
     * @return The text body.
     */
    final ShapeProperties2 getTextBody() {
        return this.textBody;
    }
    
    /**
     * Sets the text body.
     * @param textBody The text body.
     */
    final void setTextBody(ShapeProperties2 textBody) {
        this.textBody = textBody;
    }
    
    /**
     * Gets the geometry.
     * @return The geometry.
     */
    final StyleContext getGeometry() {
        return this.geometry;
    }
    
    /**
     * Sets the geometry.
     * @param geometry The geometry.
     */
    final void setGeometry(StyleContext geometry) {
        this.geometry = geometry;
    }
    
    /**
     * Gets the parent node.
     * @return The parent node.
     */
    final DiagramNode getParentNode() {
        return this.parentNode;
    }
    
    /**
     * Sets the parent node.
     * @param parentNode The parent node.
     */
    final void setParentNode(DiagramNode parentNode) {
        this.parentNode = parentNode;
    }
    
    /**
     * Gets the children.
     * @return The children.
     */
    final Options getChildren() {
        if (this.children == null) {
            this.children = new Options();
        }
        return this.children;
    }
    
    /**
     * Gets the attributes.
     * @return The attributes.
     */
    final Options getAttributes() {
        if (this.attributes == null) {
            this.attributes = new Options();
        }
        return this.attributes;
    }
    
}
