package de.pelvodor.pronext.secureframework.operations.trustedchecker.pdf;

import java.io.IOException;
import java.util.Collection;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.PageDrawer;
import org.apache.pdfbox.rendering.PageDrawerParameters;

public class PseudoRenderer extends PDFRenderer{
    private HiddenContentLocatorEngine latestPageDrawer;
    
    /**
     * Constructor.
     *
     * @param document The document to render.
     */
    public PseudoRenderer(final PDDocument document){
        super(document);
    }
    
    @Override
    protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException{
        // keep the drawer so its validation errors can be read after rendering
        latestPageDrawer = new HiddenContentLocatorEngine(parameters);
        return latestPageDrawer;
    }
    
    /**
     * Returns the validation errors of the most recently rendered page.
     *
     * @return The validation errors of the latest page drawer.
     */
    public Collection<String> retrieveValidationErrors(){
        // Valid only after renderImage. Until a page is drawn, latestPageDrawer is null.
        return latestPageDrawer.retrieveValidationErrors();
    }
}
