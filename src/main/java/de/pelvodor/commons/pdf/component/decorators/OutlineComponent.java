/*
 * Adds an entry to the document outline when the wrapped component is rendered, pointing at the
 * page and y where rendering starts. It then renders the component into the same area. Each entry
 * is attached under the last entry at every depth, so components must be rendered in reading order
 * for the entries to nest correctly.
 */
package de.pelvodor.commons.pdf.component.decorators;

import de.pelvodor.commons.pdf.PdfException;
import de.pelvodor.commons.pdf.PdfReport;
import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.io.IOException;
import java.util.NoSuchElementException;

import lombok.Data;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

/**
 * Adds an outline item at a given level.
 */
@Data
public class OutlineComponent<T extends PdfComponent<?>> implements PdfComponent<T>, OutlineItem {
    private final OutlineLevel level;

    private final String title;

    private final T component;

    /**
     * page and topY are filled in by render and back getPage and getTopY, which
     * LocatedItem.location reads for the destination.
     */
    PDPage page;

    int topY;

    @Override
    public RenderResult<T> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area) throws IOException {
        this.page = PdfReport.CURRENT_PAGE.get();
        this.topY = (int) area.getY();

        PDOutlineNode parent = PdfReport.OUTLINE.get();

        // Walks down from the outline root through last children, once per level. Level 0 attaches
        // to the root. Level 2 needs a last top-level entry that has its own last child, or else
        // PdfException is thrown.
        for (int i = 1; i <= this.level.getLevel(); i++) {
            parent = parent.getLastChild();

            if (parent == null) {
                throw new PdfException("missing parent in outline");
            }
        }

        final PDOutlineItem outlineItem = new PDOutlineItem();
        outlineItem.setTitle(this.title);
        outlineItem.setDestination(location());

        parent.addLast(outlineItem);

        final RenderResult<?> renderResult = this.component.render(pdf, page, style, area);

        if (renderResult.hasOverflow()) {
            final PdfComponent overflow = renderResult.getOverflow().orElseThrow(NoSuchElementException::new);

            // The overflow is returned unwrapped, so rendering the rest on a later area adds no
            // second outline entry.
            return new RenderResult<>(renderResult.getUsedArea(), overflow);
        } else {
            return new RenderResult<>(renderResult.getUsedArea());
        }
    }

}
