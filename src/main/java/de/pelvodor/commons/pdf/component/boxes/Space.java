package de.pelvodor.commons.pdf.component.boxes;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;

import java.io.IOException;

import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Renders nothing, but claims the height of its box. If less height is left, it claims the rest
 * and returns {@link PdfComponent#EMPTY} as overflow, which moves following contents onto the
 * next page.
 */
@Value
public class Space implements PdfComponent<Space>
{
   BoundingBox box;

   @Override
   public RenderResult<Space> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException
   {
      if (box.getHeight() > area.getHeight())
         return new RenderResult<>(area, PdfComponent.EMPTY);
      return new RenderResult<>(area.top(box.getHeight()));
   }
}
