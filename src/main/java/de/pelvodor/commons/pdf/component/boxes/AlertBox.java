/*
 * Draws a rounded, colored frame behind a group of components. The components are rendered first,
 * inside the area shrunk by the padding and with a style altered by the box color. The frame is
 * painted afterwards, with a height taken from what the content actually used, so it wraps the
 * content and not the whole area. Content that does not fit is returned as a new AlertBox of the
 * same color.
 */
package de.pelvodor.commons.pdf.component.boxes;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.composites.Composite;

import java.io.IOException;
import java.util.Optional;
import java.util.OptionalDouble;

import lombok.AllArgsConstructor;
import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.blend.BlendMode;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

/** Renders a text within a box with a border and a highlighted background. */
@Value
@AllArgsConstructor
public class AlertBox implements PdfComponent<AlertBox>
{
   /**
    * The color supplies the border, text and background colors; an empty padding falls back to
    * DEFAULT_PADDING.
    */
   PelvodorColor            color;
   Composite                components;
   OptionalDouble           padding;
   
   /**
    * Each corner is inset by this much, so the frame needs a width and height of at least 20 to
    * keep its straight edges non-negative.
    */
   private static final float CURVE_SIZE = 10;
   private static final double DEFAULT_PADDING = 10D;
   
   public AlertBox(PelvodorColor color, Composite components)
   {
      this(color, components, OptionalDouble.empty());
   }
   
   public AlertBox(PelvodorColor color, PdfComponent<?> ...components)
   {
      this(color, new Composite(components));
   }

   /**
    * Wraps the components into one Composite and keeps the given padding instead of the default.
    */
   public AlertBox(PelvodorColor color, float padding, PdfComponent<?> ...components)
   {
      this(color, new Composite(components), OptionalDouble.of(padding));
   }
   
   
   @Override
   public RenderResult<AlertBox> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException
   {
      final PDExtendedGraphicsState state = new PDExtendedGraphicsState();
      state.setBlendMode(BlendMode.DARKEN);

      page.saveGraphicsState();
      page.setStrokingColor(color.getBorderColor());
      page.setNonStrokingColor(color.getTextColor());
      final PdfStyle alertDesign = style.alterDesign(color);
      final float padding = padding();
      // Shrinks the area by the padding on each side: with padding 10, an area of 300 by 200 at
      // (50, 700) becomes 280 by 180 at (60, 690).
      final BoundingBox embeddedArea = area.offsetY(padding).offsetX(padding).left(area.getWidth() - 2 * padding).top(area.getHeight() - 2 * padding);
      final RenderResult<Composite> result = components.render(pdf, page, alertDesign, embeddedArea);
      // The overflow goes through the two-argument constructor, so its frame uses the default
      // padding.
      final Optional<PdfComponent<AlertBox>> overflow = result.getOverflow().map(comps -> new AlertBox(color, comps));
      page.setNonStrokingColor(color.getBackgroundColor());
      // The background is painted over the already drawn content with DARKEN, so in each color
      // channel the darker color shows and the text stays visible.
      page.setGraphicsStateParameters(state);

      // For example, a used height of 50 and padding 10 give a frame 50 + 2 × 10 = 70 high.
      final float boxHeight = result.getUsedArea().getHeight() + 2 * padding;
      drawRoundCornerRect(page, area.getWidth(), boxHeight, area.getX(), area.getY());
      page.restoreGraphicsState();

      return new RenderResult<>(area.top(boxHeight), overflow);
   }
   
   private float padding()
   {
      return (float) padding.orElse(DEFAULT_PADDING);
   }

   /**
    * Starts just below the top-left corner and runs down the left edge, along the bottom, up the
    * right edge and back along the top, with a Bézier curve at each corner; fillAndStroke uses the
    * background and border colors.
    */
   private void drawRoundCornerRect(PDPageContentStream contentStream, float width, float height, float startX, float startY)
      throws IOException
   {
      final float hLineSize = width - 2 * CURVE_SIZE;
      final float vLineSize = height - 2 * CURVE_SIZE;

      startY -= CURVE_SIZE;
      contentStream.moveTo(startX, startY);

      startY -= vLineSize;
      contentStream.lineTo(startX, startY);
      // The first control point equals the curve's start, and the second continues CURVE_SIZE - 2
      // along the edge.
      contentStream.curveTo(startX, startY, startX, startY - (CURVE_SIZE - 2), startX + CURVE_SIZE, startY - CURVE_SIZE);

      startX += CURVE_SIZE;
      startY -= CURVE_SIZE;
      startX += hLineSize;
      contentStream.lineTo(startX, startY);
      contentStream.curveTo(startX, startY, startX + (CURVE_SIZE - 2), startY, startX + CURVE_SIZE, startY + CURVE_SIZE);

      startX += CURVE_SIZE;
      startY += CURVE_SIZE;
      startY += vLineSize;
      contentStream.lineTo(startX, startY);
      contentStream.curveTo(startX, startY, startX, startY + (CURVE_SIZE - 2), startX - CURVE_SIZE, startY + CURVE_SIZE);

      startX -= CURVE_SIZE;
      startY += CURVE_SIZE;
      startX -= hLineSize;
      contentStream.lineTo(startX, startY);
      contentStream.curveTo(startX, startY, startX - (CURVE_SIZE - 2), startY, startX - CURVE_SIZE, startY - CURVE_SIZE);
      contentStream.fillAndStroke();
   }

}
