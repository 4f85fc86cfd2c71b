package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.Page;

/**
 * SmartArt image.
 */
final class ShapeLoader implements Renderer2 {
    
    private TopLevelShape diagram;
    
    /**
     * Initializes a new instance of the class.
     * @param diagram The data model.
     */
    ShapeLoader(TopLevelShape diagram) {
        this.diagram = diagram;
    }
    
    /**
     * Renders the graphical element.
     * @param source The render context.
     * @return The rendered object.
     * @throws Exception If rendering fails.
     */
    @Override
    public final Page load(RenderContext2 source) throws Exception {
        Page image;
        if (this.diagram.getLineFormat() == null || this.diagram.getLineFormat().getExtension() == null) {
            source.getDiagnostics().getListener().reportEvent(0, 2, "DrawingML SmartArt is not supported.");
            image = new ClipGroup();
        } else {
            image = new SmartArtRenderer(this.diagram).render(source);
        }
        return image;
    }
    
}
