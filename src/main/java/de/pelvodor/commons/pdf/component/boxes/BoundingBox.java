package de.pelvodor.commons.pdf.component.boxes;

import de.pelvodor.commons.pdf.component.PdfComponent;

import lombok.Value;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * <p>
 * A viewport for a single {@link PdfComponent} placed on a {@link PDPageContentStream}s surface represented by a {@link PDRectangle}. Regarding this
 * surface, the margins and width of remaining pages are known. After rendering all parts of the surface are occupied by the {@link PdfComponent}s rendering
 * into the contentstream, so this {@link BoundingBox} may be replaced by a newly initialized one, just covering a pages surface.
 * </p><p>
 * The x-axis starts on the left, the y-axis on the top (like html canvas).
 * </p>
 */
@Value
public class BoundingBox
{
   public static final BoundingBox EMPTY = new BoundingBox(0f,0f,0f,0f);
   
   float x;
   float y;
   float width;
   float height;
   
   /**
    * Keeps the left edge and replaces the width.
    */
   public BoundingBox left(float width)
   {
      return new BoundingBox(x, y, width, height);
   }

   public BoundingBox right(float width)
   {
      // Aligns the new width to the right edge. For example, x 0 width 500 with right(100) gives x
      // 400.
      return new BoundingBox(x + this.width - width, y, width, height);
   }

   public BoundingBox top(float height)
   {
      // top(0f) is the zero height area that components return when they claim no space.
      return new BoundingBox(x, y, this.width, height);
   }

   /**
    * Moves the top edge down and shrinks the height by the same amount. For example, y 700 height
    * 600 with offsetY(50) gives y 650 height 550.
    */
   public BoundingBox offsetY(float offsetY)
   {
      return new BoundingBox(x, y - offsetY, width, height - offsetY);
   }

   public BoundingBox offsetX(float offsetX)
   {
      return new BoundingBox(x + offsetX, y, width - offsetX, height);
   }

   public BoundingBox reduceWidth(float widthDifference)
   {
      return new BoundingBox(x, y, width - widthDifference, height);
   }

   public BoundingBox reduceHeight(float heightDifference)
   {
      return new BoundingBox(x, y, width, height - heightDifference);
   }
   
   public BoundingBox pad(float padding)
   {
      // Insets all four sides. For example, width 100 with pad(10) gives x+10 and width 80.
      return offsetX(padding).offsetY(padding).reduceWidth(padding).reduceHeight(padding);
   }
   
   public PdfComponent.Fit fitsInto(BoundingBox area)
   {
      final boolean fitsWidth = (this.width <= area.getWidth());
      final boolean fitsHeight = (this.height <= area.getHeight());
      // PARTIAL means that only one of width or height fits.
      PdfComponent.Fit result = PdfComponent.Fit.NOTHING;
      if (fitsWidth && fitsHeight) 
         result = PdfComponent.Fit.COMPLETE;
      else if (fitsWidth || fitsHeight) 
         result = PdfComponent.Fit.PARTIAL;
      return result;
   }

   public PDRectangle toRectangle()
   {
      // The height is negated so the rectangle extends downward from y, the top edge.
      return new PDRectangle(x, y, width, -height);
   }
}
