/*
 * Concrete workbook class backed by a COM pointer. Static factories wrap an existing pointer or
 * IUnknown, and the public constructors create a fresh instance through ComLib.coCreateInstance.
 * The listener methods connect WorkbookEvents objects to the workbook's event interface through
 * handler objects kept in eventHandlers. A listener must be removed with the same object reference
 * that was added.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

import java.util.Vector;

import jcw.Excel.impl.WorkbookEventsHandlerImpl;
import jcw.Excel.jcw._WorkbookJCW;

public class Workbook extends _WorkbookJCW implements _Workbook {
   public static Guid ClassID =
           new Guid(133145, (short) 0, (short) 0, new char[]{});

   /**
    * Returns null for a zero pointer instead of wrapping it; the other factories follow the same
    * rule.
    */
   public static Workbook getWorkbookFromComPtr(int comPtr, boolean owned)
           throws ComJniException {
      return (comPtr == 0) ? null : new Workbook(comPtr, owned);
   }

   public static Workbook getWorkbookFromComPtr(int comPtr)
           throws ComJniException {
      return (comPtr == 0) ? null : new Workbook(comPtr);
   }

   public static Workbook getWorkbookFromUnknown(IUnknown unknown)
           throws ComJniException {
      // A null IUnknown yields null rather than a wrapper.
      return (unknown == null) ? null : new Workbook(unknown);
   }

   public static Workbook convertComPtrToWorkbook(int comPtr,
                                                  boolean owned)
           throws ComJniException {
      // Unlike getWorkbookFromComPtr, this passes true as the addRef argument of the
      // three-argument constructor.
      return (comPtr == 0) ? null : new Workbook(comPtr, true, owned);
   }

   protected Workbook(int comPtr, boolean owned) throws ComJniException {
      super(comPtr, owned);
   }

   protected Workbook(int comPtr)
           throws ComJniException {
      super(comPtr);
   }

   protected Workbook(IUnknown unknown)
           throws ComJniException {
      super(unknown);
   }

   protected Workbook(int comPtr, boolean addRef, boolean owned)
           throws ComJniException {
      super(comPtr, addRef, owned);
   }

   public Workbook(short clsContext)
           throws ComJniException {
      // The public constructors pass false as the owned flag of the two-argument super
      // constructor. ClassID selects the class and _Workbook.IID the interface, and this form also
      // passes clsContext.
      super(ComLib.coCreateInstance(ClassID, _Workbook.IID, clsContext), false);
   }

   public Workbook()
           throws ComJniException {
      super(ComLib.coCreateInstance(ClassID, _Workbook.IID), false);
   }

   /**
    * Holds one WorkbookEventsHandlerImpl per successful add, in add order. Adding the same
    * listener twice stores two handlers.
    */
   Vector eventHandlers = new Vector();

   public void addWorkbookEventsListener(WorkbookEvents events)
           throws ComJniException {
      WorkbookEventsHandlerImpl impl = new WorkbookEventsHandlerImpl(events);
      // advise runs before the handler is stored, so if advise throws, the handler is never kept.
      impl.advise(this, WorkbookEvents.DIID);
      eventHandlers.addElement(impl);
      return;
   }

   public void removeWorkbookEventsListener(WorkbookEvents events)
           throws ComJniException {
      for (int i = 0; i < eventHandlers.size(); i++) {
         // The match is by reference (==), not equals, so only the exact object passed to add is
         // found. With duplicates, only the first match is removed.
         if (((WorkbookEventsHandlerImpl) eventHandlers.elementAt(i)).listener
                 == events) {
            ((WorkbookEventsHandlerImpl) eventHandlers.elementAt(i)).unAdvise(
                    this);
            // The element is removed only after unAdvise returns; if unAdvise throws, the handler
            // stays in the list.
            eventHandlers.removeElementAt(i);
            return;
         }
      }
      // Reached when no stored handler wraps this listener, including when the list is empty.
      throw new IllegalArgumentException();
   }
}
