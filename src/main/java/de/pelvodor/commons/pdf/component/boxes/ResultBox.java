/*
 * Lays out an indicator image on the left and an h2 headline with text beside it, with a colored
 * rounded frame behind everything. Rendering only starts when the area can hold the image plus
 * margin and padding; otherwise the whole box is returned as overflow. Text that does not fit next
 * to the image continues in a band below it. The frame is drawn last, once the total height is
 * known.
 */
package de.pelvodor.commons.pdf.component.boxes;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.image.ResultIndicator;
import de.pelvodor.commons.pdf.component.text.Headline;
import de.pelvodor.commons.pdf.component.text.Text;

import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.OptionalInt;

import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/** A composition of text and images, framed and with specific color indicating priority or error. */
@Value
public class ResultBox implements PdfComponent<ResultBox>
{
   /**
    * Image edge length used when imageSize is empty, which fromResults always leaves it.
    */
   private static final int DEFAULT_IMAGE_SIZE = 100;
   private static final float PADDING = 14;
   private static final float MARGIN_TOP = 10;

   String title;
   Text text;
   PdfComponent<?> image;
   OptionalInt imageSize;
   PelvodorColor color;

   /**
    * Create a ResultBox with an indicator image for the given results, colored by the most severe of the result colors.
    * @param title the title of the result
    * @param text the text to be shown, rendered with a reduced font size
    * @param results the colors of all included test results
    * @return the created ResultBox
    */
   public static ResultBox fromResults(String title, Text text, List<PelvodorColor> results)
   {
      final PdfComponent<?> resultIndicator = ResultIndicator.fromResults(results);
      final PelvodorColor color = determineColor(results);
      final Text downscaledText = text.withFontSize(10F);
      
      return new ResultBox(title, downscaledText, resultIndicator, OptionalInt.empty(), color);
   }
   
   /**
    * Picks the most severe color present, in the order ERROR, WARNING, ATTENTION, SUCCESS, INFO.
    * For example, [SUCCESS, WARNING] gives WARNING, and a list with none of these colors,
    * including an empty one, gives INACTIVE.
    */
   public static PelvodorColor determineColor(List<PelvodorColor> colors)
   {
      if (colors.contains(PelvodorColor.ERROR)) return PelvodorColor.ERROR;
      else if (colors.contains(PelvodorColor.WARNING)) return PelvodorColor.WARNING;
      else if (colors.contains(PelvodorColor.ATTENTION)) return PelvodorColor.ATTENTION;
      else if (colors.contains(PelvodorColor.SUCCESS)) return PelvodorColor.SUCCESS;
      else if (colors.contains(PelvodorColor.INFO)) return PelvodorColor.INFO;
      else return PelvodorColor.INACTIVE;
   }
   
   @Override
   public RenderResult<ResultBox> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException
   {
      style = style.alterDesign(color);

      final int localImageSize = imageSize.orElse(DEFAULT_IMAGE_SIZE);
      // Fixed vertical overhead: MARGIN_TOP plus padding above and below, 10 + 2 × 14 = 38.
      final float height = MARGIN_TOP + 2 * PADDING;
      
      // With the default image size the area needs at least 138; with less, nothing is drawn and
      // the box itself is returned as the overflow.
      if (area.getHeight() < height + localImageSize)
         return new RenderResult<>(BoundingBox.EMPTY,this);
      
      page.saveGraphicsState();
      
      final BoundingBox contentArea = area.offsetY(MARGIN_TOP).pad(PADDING);
      final BoundingBox imageArea = contentArea.left(localImageSize);
      // The text column starts one padding to the right of the image and is capped at 1.7 times
      // the image size, 170 by default.
      final BoundingBox mainTextArea = contentArea.offsetX(localImageSize + PADDING).top(localImageSize * 1.7f);
      
      final RenderResult<?> imageResult = image.render(pdf, page, style, imageArea);
      if (imageResult.hasOverflow()) throw new IllegalStateException("unexpected resultbox image overflow");
      
      final Headline headline = Headline.h2(title);
      final RenderResult<Headline> headResult = headline.render(pdf, page, style, mainTextArea);
      final float headingHeight = headResult.getUsedArea().getHeight();
      final BoundingBox textArea = mainTextArea.offsetY(headingHeight);
      
      float height_extended = height;
      if (text.fitsInto(pdf, page, style, textArea) == PdfComponent.Fit.COMPLETE)
      {
         final RenderResult<Text> textResult = text.render(pdf, page, style, textArea);
         if (textResult.hasOverflow()) throw new IllegalStateException("illegal behaviour of Text#fitsInto");
         // The box grows by the image height or by heading plus text, whichever is taller.
         height_extended += Math.max(localImageSize, headingHeight + textResult.getUsedArea().getHeight());
      }
      else
      {
         // Reached when fitsInto reports anything other than COMPLETE, including UNKNOWN.
         height_extended = renderSplitTexts(pdf, page, style, area, localImageSize, height_extended, headingHeight, textArea);
      }
      
      // The frame is rendered only after all content, so its size can come from height_extended.
      AlertBox background = new AlertBox(color, new Space(area.top(height_extended+PADDING).offsetY(MARGIN_TOP).pad(PADDING)));
      background.render(pdf, page, style, area.offsetY(MARGIN_TOP));
      
      page.restoreGraphicsState();
      // The used height already includes MARGIN_TOP, because height_extended started from the
      // 38-point overhead.
      return new RenderResult<>(area.top(height_extended));
   }

   private float renderSplitTexts(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area, int imageSize, float height, float headingHeight, final BoundingBox textArea) throws IOException
   {
      // The part beside the image gets 1.3 times the image height minus the heading, for example
      // 130 - 20 = 110.
      final BoundingBox upperTextArea = textArea.top(imageSize * 1.3f - headingHeight);
      final RenderResult<Text> upperTextResult = text.render(pdf, page, style, upperTextArea);
      height += headingHeight + upperTextResult.getUsedArea().getHeight();
      
      // The continuation band starts below the height laid out so far and spans the box width,
      // less the padding on both sides.
      BoundingBox lowerTextArea = area.offsetY(height - PADDING).offsetX(PADDING).reduceWidth(PADDING);
      // An overflow is expected here; without one, orElseThrow throws NoSuchElementException.
      PdfComponent<Text> overflow = upperTextResult.getOverflow().orElseThrow(NoSuchElementException::new);
      final RenderResult<Text> bottomTextResult = overflow.render(pdf, page, style, lowerTextArea);
      height += bottomTextResult.getUsedArea().getHeight();
      // The lower band must take all the remaining text, because the box reports no overflow of
      // its own once it has started drawing.
      if (bottomTextResult.hasOverflow()) throw new IllegalStateException("ResultBox text overflow");
      return height;
   }
}
