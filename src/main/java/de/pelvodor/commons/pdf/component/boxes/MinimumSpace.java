package de.pelvodor.commons.pdf.component.boxes;

import de.pelvodor.commons.pdf.PdfException;
import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;

import java.io.IOException;

import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * <p>Renders nothing, but returns an empty overflow if less than the given fraction of the page height is left free.</p>
 * <p>This may be used to move following contents onto the next page when too near to the bottom of a page.</p>
 */
@Value
public class MinimumSpace implements PdfComponent<Space>
{
   float percentageOfPageFree;
   
   @Override
   public RenderResult<Space> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException
   {
      // The fraction must be strictly between 0 and 1 and is checked on every render. With 0.2 and
      // page height 800, less than 160 left yields EMPTY as overflow so the caller breaks the
      // page. No area is used either way.
      if (percentageOfPageFree <= 0 || percentageOfPageFree >= 1) 
         throw new PdfException("Invalid value, exptected 0 < x < 1, but found: " + percentageOfPageFree);
      else if (area.getHeight() < (style.getPageHeight() * percentageOfPageFree))
         return new RenderResult<>(BoundingBox.EMPTY,PdfComponent.EMPTY);
      else
         return new RenderResult<>(BoundingBox.EMPTY);
   }
   
}
