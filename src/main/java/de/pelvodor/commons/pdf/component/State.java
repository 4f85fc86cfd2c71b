package de.pelvodor.commons.pdf.component;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

import lombok.NoArgsConstructor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Holds a state that may be set to the PDF. Finally all collected states are available to calculate the previous or current
 * state. The current can also be invalidated, so that the current state is taken from the head of the state queue.
 * <p>
 * Note: a State does not render any content, so it is rendered directly with any other component without any draw operation
 * caused.
 *
 * @param <T>
 *           the state to be held
 */
@NoArgsConstructor
public class State<T> implements PdfComponent<Void>
{
   private Queue<T> states = new LinkedList<>();
   private T        current;
   /**
    * Starts true, so current() reads the head of the queue until the first render.
    */
   private boolean  invalidated = true;

   public State(T initial)
   {
      this.current = initial;
      this.states.add(initial);
   }

   @Override
   public RenderResult<Void> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException
   {
      // Each render rotates the queue: the head becomes current and moves to the tail. With states
      // A and B, three renders yield A, B, A.
      advance();
      // A zero height area keeps a state from taking up layout space.
      return new RenderResult<>(area.top(0f));
   }

   public State<T> next(T state)
   {
      this.states.add(state);
      return this;
   }

   public T current()
   {
      if (invalidated)
         return states.peek();
      else
         return current;
   }

   public T latest()
   {
      // The cast holds because states is always a LinkedList. After a render, the tail is the
      // current state.
      return ((LinkedList<T>) states).peekLast();
   }

   /**
    * Invalidation happens when the returned component is rendered, in layout order, not when this
    * method is called.
    */
   public PdfComponent<Void> invalidate()
   {
      return (pdf, page, style, area) -> {
         invalidated = true;
         return new RenderResult<>(area.top(0f));
      };
   }

   private void advance()
   {
      invalidated = false;
      current = states.poll();
      states.add(current);
   }
}
