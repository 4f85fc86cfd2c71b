package de.pelvodor.commons.pdf.component;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.boxes.Space;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * A {@link PdfComponent} describes a single unit of content to be rendered onto a {@link PDPage}. It will be rendered into the
 * provided dimensions if possible. If rendering was not possible because contents exceed the provided dimensions, it may return an
 * overflow.
 * <p>
 * The caller can create new contents with the overflow and place those according to their use case, eg. if given just near the
 * bottom of the page render the overflow on the next page.
 */
public interface PdfComponent<T>
{
   /**
    * Render the {@link PdfComponent} into the available free area.
    *
    * @param pdf
    *           the pdf is used for read only access or to add additional pages
    * @param page
    *           the page is used as renderer and the area is the bounding box to limit the rendered contents
    * @param style
    *           defines common design parameters to ensure consistent styling over a wide range of components
    * @param area
    *           defines the position, width and height of the available free drawing area
    * @return a RenderResult containing the used area and an optional overflow
    * @throws IOException
    *            in case of any issues with pdfbox API
    */
   public RenderResult<T> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException;

   /**
    * The result of {@link PdfComponent#fitsInto(PDDocument, PDPageContentStream, PdfStyle, BoundingBox)}.
    */
   enum Fit
   {
      /** The component fits into the provided area completely. */
      COMPLETE,
      /** The component can be split into multiple components and can be put together in different layouts. */
      PARTIAL,
      /** The component is not able to fit into the provided area. */
      NOTHING,
      /** The component does not know yet. */
      UNKNOWN
   }

   /**
    * Prepare a test run on a {@link BoundingBox} and check if all contents of this component can be fit into the provided area.
    * Implementations may render everything on a temporary {@link PDDocument} in order to determine this information.
    * <p>
    * Every {@link PdfComponent} may either render efficiently or fit efficiently, but should avoid doing both at the same time,
    * except implementors are sure that either case costs pretty much the same effort or resources.
    *
    * @param pdf
    *           the pdf is used for read only access or to add additional pages
    * @param page
    *           the page is used as renderer and the area is the bounding box to limit the rendered contents
    * @param style
    *           defines common design parameters to ensure consistent styling over a wide range of components
    * @param area
    *           defines the position, width and height of the available free drawing area
    * @return a {@link Fit} indicating how far contents fit into the provided boundingbox.
    * @throws IOException
    *            in case of any issues with the pdfbox API
    */
   public default Fit fitsInto(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException
   {
      // UNKNOWN is the default so a component that renders cheaply need not do a test run. Callers
      // that only accept COMPLETE, such as ResultBox, treat UNKNOWN like a partial fit and take
      // their split path.
      return Fit.UNKNOWN;
   }

   /** A {@link PdfComponent} that renders empty space that may create a page break. */
   public static Space EMPTY = new Space(BoundingBox.EMPTY);
   
   /** A {@link PdfComponent} that creates a page break. */
   public static PdfComponent<Space> PAGE_BREAK = (pdf,page,style,area) -> new RenderResult<>(area.top(0f),EMPTY);
}
