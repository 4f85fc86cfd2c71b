package de.pelvodor.pronext.secureframework.operations.trustedchecker.pdf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Helper class to validate that no hidden content exists in the PDF
 */
public class HiddenContentLocator{
	
    /**
     * Check that no content is hidden in any rendered page.
     * @param pdf to check
     * @return a list of validation errors. Empty if no validation errors were
     * made
     * @throws IOException on failure to render the pdf
     */
    public Collection<String> findHiddenContent(PDDocument pdf) throws IOException{
        final List<String> validationErrors = new ArrayList<>();
        // the renderer's page drawer reviews collisions while drawing,
        // such as invisible text or text on top of objects of same color
        final PseudoRenderer renderer = new PseudoRenderer(pdf);
        // Each renderImage call gets a fresh page drawer, so every page's errors are added exactly
        // once. The same message may still repeat across pages. A document without pages yields an
        // empty list.
        for(int i = 0; i < pdf.getNumberOfPages(); ++i) {
            // draw image here but do nothing with it
            // we just need the triggered events...
            renderer.renderImage(i);
            validationErrors.addAll(renderer.retrieveValidationErrors());
        }
        return validationErrors;
    }
    
}
