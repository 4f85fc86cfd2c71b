package de.pelvodor.commons.pdf.component;

import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Value;

/**
 * The result of a single render invocation.
 *
 * @param usedArea
 *           an indication how much area the referenced component claimed by its invocation to leave room for further components.
 * @param overflow
 *           excessive content if the area provided completely filled up. In this case the overflow may be put on another page.
 */
@Value
@AllArgsConstructor
public class RenderResult<T>
{
   /**
    * Callers stack components by this area's height. For example, AlertBox adds twice its padding
    * to the height its content used.
    */
   BoundingBox usedArea;
   Optional<PdfComponent<T>> overflow;

   /**
    * No overflow: everything fit into the given area.
    */
   public RenderResult(BoundingBox usedArea)
   {
      this(usedArea, Optional.empty());
   }

   /**
    * Optional.of rejects null, so use the one-argument constructor when there is no overflow.
    */
   public RenderResult(BoundingBox usedArea, PdfComponent<T> overflow)
   {
      this(usedArea, Optional.of(overflow));
   }

   public boolean hasOverflow()
   {
      return overflow.isPresent();
   }
}
