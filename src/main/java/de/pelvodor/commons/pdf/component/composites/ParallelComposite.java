/*
 * Splits the area into equal-width columns separated by padding and renders each component in its
 * own column from the same top. The per-column results are then merged, and the used height is
 * that of the tallest column. If any column overflows, the continuation is a new ParallelComposite
 * that keeps one entry per column. It uses the overflow where present and a one-unit Space where a
 * column already finished, so the columns stay aligned on the next area.
 */
package de.pelvodor.commons.pdf.component.composites;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.boxes.Space;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Renders all components in parallel regardless of height.
 *
 * <pre>
 * +---------+------------+
 * | A       | B          |
 * | 1       | 2          |
 * | 1       | 2          |
 * | 1       |            |
 * | 1       |            |
 * +---------+------------+
 * </pre>
 */
@Value
@AllArgsConstructor
public class ParallelComposite implements PdfComponent<ParallelComposite> {

    int padding;

    int minHeight;

    List<? extends PdfComponent<?>> components;

    public ParallelComposite(final List<? extends PdfComponent<?>> components) {
        this(0, 0, components);
    }

    public ParallelComposite(final PdfComponent<?>... components) {
        this(Arrays.asList(components));
    }

    public ParallelComposite(final int padding, final PdfComponent<?>... components) {
        this(padding, 0, Arrays.asList(components));
    }

    public ParallelComposite(final int padding, final int minHeight, final PdfComponent<?>... components) {
        this(padding, minHeight, Arrays.asList(components));
    }

    @Override
    public RenderResult<ParallelComposite> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area)
            throws IOException {
        // With no components there is nothing to divide, and returning BoundingBox.EMPTY here also
        // avoids dividing by a size of zero below.
        if (this.components.isEmpty()) {
            return new RenderResult<>(BoundingBox.EMPTY);
        }

        // Padding sits only between columns. Example: width 500, three components, padding 10:
        // totalPadding is 20, tileWidth is (int)(480 / 3) = 160, and x advances by 170 per column.
        final int totalPadding = this.components.size() > 1 ? (this.components.size() - 1) * this.padding : 0;
        final int tileWidth = (int) ((area.getWidth() - totalPadding) / this.components.size());
        float x = area.getX();

        final List<RenderResult<?>> overflow = new LinkedList<>();

        for (final PdfComponent<?> tile : this.components) {

            // The test does not depend on the tile, so either every component is deferred or every
            // one is rendered. A deferred tile is handed back unrendered as its own overflow and
            // claims the full area height.
            if (this.minHeight > area.getHeight()) {
                overflow.add(new RenderResult<>(area.top(area.getHeight()), tile));
            } else {
                final BoundingBox componentSpace = new BoundingBox(x, area.getY(), tileWidth, area.getHeight());

                overflow.add(tile.render(pdf, page, style, componentSpace));
                x += tileWidth + this.padding;
            }
        }

        return mergeResults(overflow, area);
    }

    /**
     * The list holds one result per component in column order, and the continuation keeps that
     * order.
     */
    private RenderResult<ParallelComposite> mergeResults(final List<RenderResult<?>> overflow, final BoundingBox area) {

        Optional<PdfComponent<ParallelComposite>> mergedOverflow = Optional.empty();
        final boolean hasOverflow = overflow.stream().map(RenderResult::getOverflow).anyMatch(c -> c.isPresent());
        // max over the used heights gives the tallest column. orElse(0) covers an empty list.
        final double totalHeight = overflow.stream().map(RenderResult::getUsedArea).mapToDouble(BoundingBox::getHeight).max().orElse(0);

        if (hasOverflow) {
            final List<PdfComponent<?>> restParts = new LinkedList<>();

            for (final RenderResult<?> result : overflow) {
                // A finished column is replaced by a Space of area.top(1), so the next round still
                // has a tile in that position and later columns keep their x.
                final PdfComponent<?> rest = result.getOverflow().map(PdfComponent.class::cast).orElse(new Space(area.top(1)));
                restParts.add(rest);
            }

            mergedOverflow = Optional.of(new ParallelComposite(this.padding, this.minHeight, restParts));
        }

        return new RenderResult<>(area.top((float) totalHeight), mergedOverflow);
    }

}
