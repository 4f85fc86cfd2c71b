/*
 * Wraps a COM pointer or IUnknown as an IApplicationEvents so that Java code can raise three Word
 * application notifications, startup, quit and documentChange, through IDispatchJCW.vtblCall.
 * Factories return null for a zero pointer or a null IUnknown and otherwise build a wrapper. Its
 * constructors pass the superclass the pointer plus an interface id, an AddRef choice, or both.
 * Each event takes no arguments and makes one vtblCall with an empty Variant array, its own number
 * (28, 32 or 36) and IApplicationEvents.IID.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.IApplicationEvents;

/**
 * JCW implementation for interface IApplicationEvents.
 */
public class IApplicationEventsJCW extends IDispatchJCW implements IApplicationEvents, IDispatch {


   // Factory methods

   public static IApplicationEvents getIApplicationEventsFromComPtr(int pUnkComPtr, boolean boolAddRef)
         throws ComJniException {
      // A zero pointer yields null; otherwise boolAddRef goes to the superclass without this
      // interface's id.
      return pUnkComPtr == 0 ? null : new IApplicationEventsJCW(pUnkComPtr, boolAddRef);
   }

   public static IApplicationEvents getIApplicationEventsFromComPtr(int pUnkComPtr) throws ComJniException {
      return pUnkComPtr == 0 ? null : new IApplicationEventsJCW(pUnkComPtr);
   }

   public static IApplicationEvents getIApplicationEventsFromUnknown(IUnknown pUnk) throws ComJniException {
      return pUnk == null ? null : new IApplicationEventsJCW(pUnk);
   }

   public static IApplicationEvents convertComPtrToIApplicationEvents(int pUnkComPtr, boolean boolAddRef)
         throws ComJniException {
      // boolAddRef reaches the superclass as its need-AddRef flag, together with
      // IApplicationEvents.IID.
      return pUnkComPtr == 0 ? null : new IApplicationEventsJCW(pUnkComPtr, true, boolAddRef);
   }


   // Constructors

   protected IApplicationEventsJCW(int pUnkComPtr, boolean boolAddRef) throws ComJniException {
      super(pUnkComPtr, boolAddRef);
   }

   protected IApplicationEventsJCW(int pUnkComPtr) throws ComJniException {
      super(pUnkComPtr, IApplicationEvents.IID);
   }

   protected IApplicationEventsJCW(int pUnkComPtr, Guid iid) throws ComJniException {
      super(pUnkComPtr, iid);
   }

   protected IApplicationEventsJCW(IUnknown pUnk) throws ComJniException {
      super(pUnk, IApplicationEvents.IID);
   }

   protected IApplicationEventsJCW(IUnknown pUnk, Guid iid) throws ComJniException {
      super(pUnk, iid);
   }

   protected IApplicationEventsJCW(int pUnkComPtr, boolean boolOwnedPointer, boolean boolNeedAddRef)
         throws ComJniException {
      super(pUnkComPtr, IApplicationEvents.IID, boolNeedAddRef);
   }

   protected IApplicationEventsJCW(int pUnkComPtr, Guid iid, boolean boolNeedAddRef) throws ComJniException {
      super(pUnkComPtr, iid, boolNeedAddRef);
   }


   // Methods

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void startup() throws ComJniException {
      Variant[] var = {};
      // Numbers 28, 32 and 36 match those used for the same three events in
      // IApplicationEvents3JCW, but here the call is made under IApplicationEvents.IID.
      vtblCall(28, new Variant[0], IApplicationEvents.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void quit() throws ComJniException {
      Variant[] var = {};
      vtblCall(32, new Variant[0], IApplicationEvents.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void documentChange() throws ComJniException {
      Variant[] var = {};
      vtblCall(36, new Variant[0], IApplicationEvents.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

}
