/*
 * Concrete wrapper for a COM document object. It is built by factory methods from a native pointer
 * or an IUnknown, or by creating a new COM instance with ClassID. Pointer handling goes straight
 * to _DocumentJCW. Listeners are wrapped in handlers that are advised on this object and kept in
 * eventHandlers, so removal can find them by listener identity and unadvise them.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

import java.util.Vector;

import jcw.Word.impl.DocumentEventsHandlerImpl;
import jcw.Word.jcw._DocumentJCW;

public class Document extends _DocumentJCW implements _Document {

  /**
   * Class identifier that the public constructors pass, together with _Document.IID, to
   * coCreateInstance.
   */
  public static Guid ClassID = new Guid(0x20906, (short)0x0, (short)0x0, new char[] {});

  /**
   * A zero pointer yields null instead of a wrapper; otherwise addRef is passed unchanged to the
   * two-argument constructor.
   */
  public static Document getDocumentFromComPtr(int nativePointer, boolean addRef) throws ComJniException {
    if(nativePointer == 0) return null;
    return new Document(nativePointer, addRef);
  }

  /**
   * Same null rule, but uses the one-argument constructor, which leaves reference handling to
   * _DocumentJCW.
   */
  public static Document getDocumentFromComPtr(int nativePointer) throws ComJniException {
    if(nativePointer == 0) return null;
    return new Document(nativePointer);
  }

  /**
   * A null unknown yields null rather than a wrapper.
   */
  public static Document getDocumentFromUnknown(IUnknown unknown) throws ComJniException {
    if(unknown == null) return null;
    return new Document(unknown);
  }

  /**
   * Zero yields null; otherwise it passes true as the three-argument constructor's first flag and
   * addRef as its second.
   */
  public static Document convertComPtrToDocument(int nativePointer, boolean addRef) throws ComJniException {
    if(nativePointer == 0) return null;
    return new Document(nativePointer, true, addRef);
  }

  protected Document(int nativePointer, boolean addRef) throws ComJniException {
    super(nativePointer, addRef);
  }

  protected Document(int nativePointer) throws ComJniException {
    super(nativePointer);
  }

  protected Document(IUnknown unknown) throws ComJniException {
    super(unknown);
  }

  /**
   * Both flags go unchanged to _DocumentJCW.
   */
  protected Document(int nativePointer, boolean ignored, boolean ignored2) throws ComJniException {
    super(nativePointer, ignored, ignored2);
  }

  /**
   * progIdSource goes to coCreateInstance. false is passed for the addRef flag because a newly
   * created COM pointer already holds its reference.
   */
  public Document(short progIdSource) throws ComJniException {
    super(ComLib.coCreateInstance(ClassID, _Document.IID, progIdSource), false);
  }

  /**
   * Same as the constructor above, but without a progIdSource.
   */
  public Document() throws ComJniException {
    super(ComLib.coCreateInstance(ClassID, _Document.IID), false);
  }

  /**
   * Holds one handler per add call, in the order added, so adding the same listener twice gives
   * two entries.
   */
  Vector eventHandlers = new Vector();

  /**
   * The handler is stored only after advise returns, so a failed advise leaves nothing behind to
   * remove.
   */
  public void addDocumentEventsListener(DocumentEvents listener) throws ComJniException {
    DocumentEventsHandlerImpl handler = new DocumentEventsHandlerImpl(listener);
    handler.advise(this, DocumentEvents.DIID);
    eventHandlers.addElement(handler);
  }

  public void removeDocumentEventsListener(DocumentEvents listener) throws ComJniException {
    // Linear search by reference (==), not equals, that stops at the first match.
    for(int i = 0; i < eventHandlers.size(); i++) {
      // unAdvise runs before the entry is removed; if it throws, the entry stays and removal can
      // be retried.
      if(((DocumentEventsHandlerImpl)eventHandlers.elementAt(i)).listener == listener) {
        ((DocumentEventsHandlerImpl)eventHandlers.elementAt(i)).unAdvise(this);
        eventHandlers.removeElementAt(i);
        // Returns after the first match, so a listener added twice keeps its second handler.
        return;
      }
    }
    // Thrown when no handler wraps the listener, including one that was never added or was already
    // removed.
    throw new IllegalArgumentException();
  }

}
