/*
 * Draws encoded image bytes at a fixed width and height on a PDF page, but only after checking
 * that a box of that size, placed at the area's top-left corner, fits the area. The image is drawn
 * only on a complete fit. Otherwise the whole component is returned as overflow so that a caller
 * can place it elsewhere.
 */
package de.pelvodor.commons.pdf.component.image;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.io.IOException;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

@RequiredArgsConstructor
@EqualsAndHashCode
@ToString
public final class FixedSizeImage implements PdfComponent<FixedSizeImage>
{
    private static final Logger LOG = Logger.getLogger(FixedSizeImage.class.getName());

    @Getter
    private final byte[] data;
    @Getter
    private final int    width;
    @Getter
    private final int    height;

    @Override
    public RenderResult<FixedSizeImage> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area) throws IOException
    {
        Optional<PdfComponent<FixedSizeImage>> overFlow = Optional.empty();
        final Fit fits = this.fitsInto(pdf, page, style, area);
        switch (fits)
        {
            case COMPLETE:
                final PDImageXObject pdfImage = PDImageXObject.createFromByteArray(pdf, this.data, null);
                // PDF y grows upward and drawImage takes the lower-left corner, so the bottom edge
                // sits height below the area's top y; a top y of 700 and a height of 50 draw from
                // y 650.
                page.drawImage(pdfImage, area.getX(), area.getY() - this.height, this.width, this.height);
                break;
            // There is no break here, so a partial fit logs a warning and then falls through:
            // nothing is drawn and the whole image becomes the overflow, as for NOTHING and
            // UNKNOWN.
            case PARTIAL:
                LOG.warning("image with boundaries[" + new BoundingBox(0, 0, this.width, this.height) + "] does not fit into area[" + area + "]");
            case NOTHING:
            case UNKNOWN:
                overFlow = Optional.of(this);
        }
        // The result reports area.top(height) whether or not the image was drawn.
        return new RenderResult<>(area.top(this.height), overFlow);
    }

    @Override
    public Fit fitsInto(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area) throws IOException
    {
        // The box takes the area's own corner and the image's size, so only the size relative to
        // the area decides the fit.
        return new BoundingBox(area.getX(), area.getY(), this.width, this.height).fitsInto(area);
    }
}
