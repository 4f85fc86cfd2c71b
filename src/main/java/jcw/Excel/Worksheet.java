/*
 * Wraps a worksheet COM object in Java. Static factories wrap an existing interface pointer or
 * IUnknown, and the public constructors create a new instance through ComLib.coCreateInstance.
 * Callers can attach DocEvents listeners: each one gets its own DocEventsHandlerImpl, which is
 * advised on this worksheet and kept in eventHandlers until removeDocEventsListener unadvises it
 * and drops it.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

import java.util.Vector;

import jcw.Excel.impl.DocEventsHandlerImpl;
import jcw.Excel.jcw._WorksheetJCW;

public class Worksheet extends jcw.Excel.jcw._WorksheetJCW implements
    jcw.Excel._Worksheet {
  public static Guid ClassID = new Guid(0x20820, (short) 0, (short) 0,
      new char[] {});

  /**
   * Each factory maps a zero pointer or a null IUnknown to null instead of a wrapper, so callers
   * must null-check the result; bAddRef is passed straight to the superclass constructor.
   */
  public static Worksheet getWorksheetFromComPtr(int ComPtr, boolean bAddRef)
      throws ComJniException {
    return (ComPtr == 0) ? null : new Worksheet(ComPtr, bAddRef);
  }

  public static Worksheet getWorksheetFromComPtr(int ComPtr)
      throws ComJniException {
    return (ComPtr == 0) ? null : new Worksheet(ComPtr);
  }

  public static Worksheet getWorksheetFromUnknown(IUnknown unk)
      throws ComJniException {
    return (unk == null) ? null : new Worksheet(unk);
  }

  /**
   * Differs from getWorksheetFromComPtr only in passing true as the middle constructor argument,
   * bNavigationPointer.
   */
  public static Worksheet convertComPtrToWorksheet(int ComPtr, boolean bAddRef)
      throws ComJniException {
    return (ComPtr == 0) ? null : new Worksheet(ComPtr, true, bAddRef);
  }

  protected Worksheet(int ComPtr, boolean bAddRef) throws ComJniException {
    super(ComPtr, bAddRef);
  }

  protected Worksheet(int ComPtr) throws ComJniException {
    super(ComPtr);
  }

  protected Worksheet(IUnknown unk) throws ComJniException {
    super(unk);
  }

  protected Worksheet(int ComPtr, boolean bNavigationPointer, boolean bAddRef)
      throws ComJniException {
    super(ComPtr, bNavigationPointer, bAddRef);
  }

  /**
   * Passes false as bAddRef for the pointer returned by coCreateInstance, which is requested with
   * this class's ClassID and _Worksheet.IID.
   */
  public Worksheet(short lcid) throws ComJniException {
    super(ComLib.coCreateInstance(ClassID, jcw.Excel._Worksheet.IID, lcid), false);
  }

  public Worksheet() throws ComJniException {
    super(ComLib.coCreateInstance(ClassID, jcw.Excel._Worksheet.IID), false);
  }

  /**
   * Holds one DocEventsHandlerImpl per added listener in the order added; removal searches it from
   * the front.
   */
  Vector eventHandlers = new Vector();

  /**
   * advise runs before the handler is stored, so if it throws, nothing is added; adding the same
   * listener twice creates two separate handlers.
   */
  public void addDocEventsListener(DocEvents listener) throws ComJniException {
    DocEventsHandlerImpl hd = new DocEventsHandlerImpl(listener);
    hd.advise(this, DocEvents.DIID);
    eventHandlers.addElement(hd);
  }

  public void removeDocEventsListener(DocEvents listener) throws ComJniException {
    // Compares listeners by identity and unadvises and removes only the first matching handler, so
    // a listener that was added twice has to be removed twice.
    for (int i = 0; i < eventHandlers.size(); i++) {
      if (((DocEventsHandlerImpl) (eventHandlers.elementAt(i))).listener == listener) {
        ((DocEventsHandlerImpl) (eventHandlers.elementAt(i))).unAdvise(this);
        eventHandlers.removeElementAt(i);
        return;
      }
    }
    // Reached only when no stored handler holds this listener, which includes the case where the
    // list is empty.
    throw new IllegalArgumentException();
  }

}
