/*
 * Lays out components one below another, adding each used height and the padding to a running
 * total that places the next component. When a component reports overflow, rendering stops. The
 * remainder is returned as a new Composite with the same padding and minimum height, so the caller
 * can continue on a fresh area. It holds that overflow followed by every later component.
 */
package de.pelvodor.commons.pdf.component.composites;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Renders all components stacked vertical.
 */
@Value
@AllArgsConstructor
public class Composite implements PdfComponent<Composite> {

    int padding;

    int minHeight;

    List<? extends PdfComponent<?>> components;

    public Composite(final List<? extends PdfComponent<?>> components) {
        this(0, 0, components);
    }

    public Composite(final PdfComponent<?>... components) {
        this(Arrays.asList(components));
    }

    public Composite(final int padding, final PdfComponent<?>... components) {
        this(padding, 0, Arrays.asList(components));
    }

    public Composite(final int padding, final int minHeight, final PdfComponent<?>... components) {
        this(padding, minHeight, Arrays.asList(components));
    }

    @Override
    public RenderResult<Composite> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area)
            throws IOException {
        float height = 0;

        Optional<PdfComponent<Composite>> overflow = Optional.empty();

        for (int i = 0; i < this.components.size(); i++) {
            final PdfComponent<?> component = this.components.get(i);

            // y is the height used so far, so each component gets area.offsetY of everything
            // rendered before it, in list order.
            final float y = height;
            final RenderResult<?> result = component.render(pdf, page, style, area.offsetY(y));

            height += result.getUsedArea().getHeight();

            if (i < this.components.size()) {
                height += this.padding;
            }

            if (result.hasOverflow()) {
                /*
                 * restart with overflow
                 */
                final List<PdfComponent<?>> unrendered = new LinkedList<>();

                // hasOverflow was true, so an empty overflow here means the RenderResult is
                // inconsistent, and it fails with NoSuchElementException.
                final PdfComponent<?> overflowComponent = result.getOverflow().orElseThrow(NoSuchElementException::new);
                unrendered.add(overflowComponent);

                if (i < this.components.size()) {
                    // Example: with four components and overflow at index 1, the rest is component
                    // 1's overflow followed by components 2 and 3. addAll copies them out of the
                    // subList view.
                    unrendered.addAll(this.components.subList(i + 1, this.components.size()));
                }

                overflow = Optional.of(new Composite(this.padding, this.minHeight, unrendered));
                break;
            }
        }

        // The used area is area.top of the accumulated height, including padding. overflow stays
        // empty when every component fit.
        return new RenderResult<>(area.top(height), overflow);
    }

}
