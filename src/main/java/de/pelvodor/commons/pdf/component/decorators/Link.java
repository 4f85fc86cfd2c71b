/*
 * Wraps a component so the area it renders becomes a clickable jump to a LocatedItem. Rendering
 * registers the link via PdfReport.LINKS and records the used area and the current page.
 * createLinkAnnotation later turns these into an annotation, so it must run after render. If the
 * wrapped component overflows, a new Link for the overflow is chained through next, and every
 * piece gets its own annotation.
 */
package de.pelvodor.commons.pdf.component.decorators;

import de.pelvodor.commons.pdf.PdfReport;
import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

/**
 * Allowes internal links to other places in the document.
 */
public class Link<T extends PdfComponent<T>> implements PdfComponent<T> {

    private BoundingBox linkArea;

    private PDPage page;

    /**
     * Set only when the wrapped component overflowed into a different component, and
     * createLinkAnnotation follows this chain.
     */
    private Optional<Link<T>> next = Optional.empty();

    private final T from;

    private final LocatedItem to;

    @Override
    public RenderResult<T> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area) throws IOException {
        PdfReport.LINKS.get().add(this);

        final RenderResult<T> renderResult = this.from.render(pdf, page, style, area);

        final BoundingBox usedArea = renderResult.getUsedArea();
        this.linkArea = usedArea;
        this.page = PdfReport.CURRENT_PAGE.get();

        if (renderResult.hasOverflow()) {
            final PdfComponent<T> overflow = renderResult.getOverflow().orElseThrow(NoSuchElementException::new);

            // The component returned itself, so none of it was placed here. The same Link is
            // handed back, and rendering it again re-registers it and overwrites its area and
            // page.
            if (overflow == this.from) {
                return new RenderResult<>(usedArea, this);
            }

            final Link<T> nextLink = new Link<>((T) overflow, this.to);
            this.next = Optional.of(nextLink);

            return new RenderResult<>(usedArea, nextLink);
        }

        return renderResult;
    }

    public void createLinkAnnotation(final PDDocument pdf) throws IOException {
        final PDAnnotationLink linkAnnotation = new PDAnnotationLink();
        linkAnnotation.setRectangle(this.linkArea.toRectangle());

        final PDBorderStyleDictionary nolines = new PDBorderStyleDictionary();
        // A zero border width keeps the link rectangle invisible.
        nolines.setWidth(0);
        linkAnnotation.setBorderStyle(nolines);

        final PDActionGoTo actionGoTo = new PDActionGoTo();

        actionGoTo.setDestination(this.to.location());

        linkAnnotation.setAction(actionGoTo);

        this.page.getAnnotations().add(linkAnnotation);

        if (this.next.isPresent()) {
            final Link<T> next = this.next.orElseThrow(NoSuchElementException::new);
            next.createLinkAnnotation(pdf);
        }
    }

    public Link(final T from, final LocatedItem to) {
        this.from = from;
        this.to = to;
    }
}
