/*
 * Defers building the wrapped component until render time. Each render call asks the supplier for
 * a component and delegates to it with the same arguments, and because the supplier is called anew
 * on every render, nothing is cached between calls.
 */
package de.pelvodor.commons.pdf.component.decorators;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.io.IOException;
import java.util.function.Supplier;

import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Supports lazy creation of components, like cyclic references.
 */
@Value
public class LazyComponent<T> implements PdfComponent<T> {

    Supplier<PdfComponent<T>> pdfComponent;

    @Override
    public RenderResult<T> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area) throws IOException {
        return this.pdfComponent.get().render(pdf, page, style, area);
    }

}
