/*
 * Empty DocumentEvents callbacks, so a subclass overrides only the events it handles.
 */
package jcw.Word;

public class DocumentEventsAdapter implements DocumentEvents {

  public void new_()
  {
  }

  public void open()
  {
  }

  public void close()
  {
  }

}
