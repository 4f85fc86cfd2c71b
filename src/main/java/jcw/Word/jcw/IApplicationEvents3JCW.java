/*
 * Wraps a COM pointer or IUnknown as an IApplicationEvents3 so that Java code can raise each Word
 * application notification on it through IDispatchJCW.vtblCall. Static factories return null for a
 * zero pointer or a null IUnknown and otherwise pick a constructor. Every constructor hands the
 * superclass the pointer plus an interface id, an AddRef choice, or both. Each event method packs
 * its arguments into a Variant array in parameter order and makes one vtblCall with its own number
 * and IApplicationEvents3.IID. It then copies any by-reference results back into the caller's
 * arrays and releases the Variants. The call numbers run from 28 to 120 in steps of four,
 * following declaration order.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Document;
import jcw.Word.IApplicationEvents3;
import jcw.Word.Selection;
import jcw.Word.Window;

/**
 * JCW implementation for interface IApplicationEvents3.
 */
public class IApplicationEvents3JCW extends IDispatchJCW implements IApplicationEvents3, IDispatch {


   // Factory methods

   public static IApplicationEvents3 getIApplicationEvents3FromComPtr(int pUnkComPtr, boolean boolAddRef)
         throws ComJniException {
      // Zero stands for no COM object, so null comes back instead of a wrapper; otherwise
      // boolAddRef goes straight to the superclass, which on this path gets no interface id from
      // this class.
      return pUnkComPtr == 0 ? null : new IApplicationEvents3JCW(pUnkComPtr, boolAddRef);
   }

   public static IApplicationEvents3 getIApplicationEvents3FromComPtr(int pUnkComPtr) throws ComJniException {
      // Same zero check, but this path passes IApplicationEvents3.IID to the superclass instead of
      // an AddRef flag.
      return pUnkComPtr == 0 ? null : new IApplicationEvents3JCW(pUnkComPtr);
   }

   public static IApplicationEvents3 getIApplicationEvents3FromUnknown(IUnknown pUnk) throws ComJniException {
      // A null IUnknown yields null; any other is wrapped under IApplicationEvents3.IID.
      return pUnk == null ? null : new IApplicationEvents3JCW(pUnk);
   }

   public static IApplicationEvents3 convertComPtrToIApplicationEvents3(int pUnkComPtr, boolean boolAddRef)
         throws ComJniException {
      // Goes through the three-argument constructor, so boolAddRef reaches the superclass as its
      // need-AddRef flag together with IApplicationEvents3.IID.
      return pUnkComPtr == 0 ? null : new IApplicationEvents3JCW(pUnkComPtr, true, boolAddRef);
   }


   // Constructors

   protected IApplicationEvents3JCW(int pUnkComPtr, boolean boolAddRef) throws ComJniException {
      super(pUnkComPtr, boolAddRef);
   }

   protected IApplicationEvents3JCW(int pUnkComPtr) throws ComJniException {
      super(pUnkComPtr, IApplicationEvents3.IID);
   }

   protected IApplicationEvents3JCW(int pUnkComPtr, Guid iid) throws ComJniException {
      super(pUnkComPtr, iid);
   }

   protected IApplicationEvents3JCW(IUnknown pUnk) throws ComJniException {
      super(pUnk, IApplicationEvents3.IID);
   }

   protected IApplicationEvents3JCW(IUnknown pUnk, Guid iid) throws ComJniException {
      super(pUnk, iid);
   }

   protected IApplicationEvents3JCW(int pUnkComPtr, boolean boolOwnedPointer, boolean boolNeedAddRef)
         throws ComJniException {
      super(pUnkComPtr, IApplicationEvents3.IID, boolNeedAddRef);
   }

   protected IApplicationEvents3JCW(int pUnkComPtr, Guid iid, boolean boolNeedAddRef) throws ComJniException {
      super(pUnkComPtr, iid, boolNeedAddRef);
   }


   // Methods

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void startup() throws ComJniException {
      Variant[] var = {};
      // With no arguments the call gets an empty Variant array; number 28 selects this event under
      // IApplicationEvents3.IID.
      vtblCall(28, new Variant[0], IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void quit() throws ComJniException {
      Variant[] var = {};
      vtblCall(32, new Variant[0], IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void documentChange() throws ComJniException {
      Variant[] var = {};
      vtblCall(36, new Variant[0], IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void documentOpen(Document doc) throws ComJniException {
      // The Document is wrapped in a Variant that is only sent and never read back after the call.
      Variant[] var = {
         new Variant(doc,false)
      };
      vtblCall(40, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void documentBeforeClose(Document doc, boolean[] cancel) throws ComJniException {
      // A one-element cancel array becomes a single Variant built from cancel[0] and read back
      // afterwards; null or any other length is handed whole to Variant.wrapCStyleArray. Example:
      // cancel = {false} sends false, and if the call leaves true in the Variant, cancel[0]
      // becomes true.
      Variant[] var = {
         new Variant(doc,false),
         cancel == null || cancel.length != 1 ? Variant.wrapCStyleArray(cancel) : new Variant(cancel[0], true)
      };
      vtblCall(44, var, IApplicationEvents3.IID);
      // Read-back takes the same branch as the wrapping above, so var[1] is read as an array or as
      // one boolean to match how it was built; this happens before release, while the Variant
      // still holds the result.
      if (cancel == null || cancel.length != 1) var[1].getCStyleArrayValues(cancel);
      else cancel[0] = var[1].getBoolean();
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void documentBeforePrint(Document doc, boolean[] cancel) throws ComJniException {
      // Same cancel handling as documentBeforeClose: var[1] carries cancel and is copied back
      // after the call.
      Variant[] var = {
         new Variant(doc,false),
         cancel == null || cancel.length != 1 ? Variant.wrapCStyleArray(cancel) : new Variant(cancel[0], true)
      };
      vtblCall(48, var, IApplicationEvents3.IID);
      if (cancel == null || cancel.length != 1) var[1].getCStyleArrayValues(cancel);
      else cancel[0] = var[1].getBoolean();
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void documentBeforeSave(Document doc, boolean[] saveAsUI, boolean[] cancel)
         throws ComJniException {
      // saveAsUI and cancel each take the one-element test on their own, so one may travel as a
      // single boolean and the other as a wrapped array; they sit at var[1] and var[2] in
      // parameter order.
      Variant[] var = {
         new Variant(doc,false),
         saveAsUI == null || saveAsUI.length != 1 ? Variant.wrapCStyleArray(saveAsUI) : new Variant(saveAsUI[0], true),
         cancel == null || cancel.length != 1 ? Variant.wrapCStyleArray(cancel) : new Variant(cancel[0], true)
      };
      vtblCall(52, var, IApplicationEvents3.IID);
      // Each read-back index must match the parameter's position in var: saveAsUI at 1, cancel at
      // 2.
      if (saveAsUI == null || saveAsUI.length != 1) var[1].getCStyleArrayValues(saveAsUI);
      else saveAsUI[0] = var[1].getBoolean();
      if (cancel == null || cancel.length != 1) var[2].getCStyleArrayValues(cancel);
      else cancel[0] = var[2].getBoolean();
      // Release covers every Variant, the Document one included, and runs only after all results
      // have been copied out.
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void newDocument(Document doc) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false)
      };
      vtblCall(56, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void windowActivate(Document doc, Window wn) throws ComJniException {
      // Both objects travel as send-only Variants, Document first and Window second, matching
      // parameter order.
      Variant[] var = {
         new Variant(doc,false),
         new Variant(wn,false)
      };
      vtblCall(60, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void windowDeactivate(Document doc, Window wn) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false),
         new Variant(wn,false)
      };
      vtblCall(64, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void windowSelectionChange(Selection sel) throws ComJniException {
      // Only the Selection is passed, and nothing is copied back.
      Variant[] var = {
         new Variant(sel,false)
      };
      vtblCall(68, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void windowBeforeRightClick(Selection sel, boolean[] cancel) throws ComJniException {
      // cancel sits at var[1] after the Selection and uses the same one-element or array handling
      // as the document events.
      Variant[] var = {
         new Variant(sel,false),
         cancel == null || cancel.length != 1 ? Variant.wrapCStyleArray(cancel) : new Variant(cancel[0], true)
      };
      vtblCall(72, var, IApplicationEvents3.IID);
      if (cancel == null || cancel.length != 1) var[1].getCStyleArrayValues(cancel);
      else cancel[0] = var[1].getBoolean();
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void windowBeforeDoubleClick(Selection sel, boolean[] cancel) throws ComJniException {
      Variant[] var = {
         new Variant(sel,false),
         cancel == null || cancel.length != 1 ? Variant.wrapCStyleArray(cancel) : new Variant(cancel[0], true)
      };
      vtblCall(76, var, IApplicationEvents3.IID);
      if (cancel == null || cancel.length != 1) var[1].getCStyleArrayValues(cancel);
      else cancel[0] = var[1].getBoolean();
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void ePostagePropertyDialog(Document doc) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false)
      };
      vtblCall(80, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void ePostageInsert(Document doc) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false)
      };
      // Differs from ePostagePropertyDialog only in the call number, 84 instead of 80.
      vtblCall(84, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void mailMergeAfterMerge(Document doc, Document docResult) throws ComJniException {
      // docResult follows doc in var, so the two Documents reach the callee in parameter order.
      Variant[] var = {
         new Variant(doc,false),
         new Variant(docResult,false)
      };
      vtblCall(88, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void mailMergeAfterRecordMerge(Document doc) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false)
      };
      vtblCall(92, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void mailMergeBeforeMerge(Document doc, int startRecord, int endRecord, boolean[] cancel)
         throws ComJniException {
      // startRecord and endRecord are sent as plain int Variants and are not read back, so no
      // change to them reaches the caller; cancel is the fourth entry, var[3].
      Variant[] var = {
         new Variant(doc,false),
         new Variant(startRecord,(short) 3,false),
         new Variant(endRecord,(short) 3,false),
         cancel == null || cancel.length != 1 ? Variant.wrapCStyleArray(cancel) : new Variant(cancel[0], true)
      };
      vtblCall(96, var, IApplicationEvents3.IID);
      // var[3] is read here because the two record numbers occupy var[1] and var[2].
      if (cancel == null || cancel.length != 1) var[3].getCStyleArrayValues(cancel);
      else cancel[0] = var[3].getBoolean();
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void mailMergeBeforeRecordMerge(Document doc, boolean[] cancel) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false),
         cancel == null || cancel.length != 1 ? Variant.wrapCStyleArray(cancel) : new Variant(cancel[0], true)
      };
      vtblCall(100, var, IApplicationEvents3.IID);
      if (cancel == null || cancel.length != 1) var[1].getCStyleArrayValues(cancel);
      else cancel[0] = var[1].getBoolean();
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void mailMergeDataSourceLoad(Document doc) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false)
      };
      vtblCall(104, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void mailMergeDataSourceValidate(Document doc, boolean[] cancel) throws ComJniException {
      // Same cancel pattern as the other document events, at var[1].
      Variant[] var = {
         new Variant(doc,false),
         cancel == null || cancel.length != 1 ? Variant.wrapCStyleArray(cancel) : new Variant(cancel[0], true)
      };
      vtblCall(108, var, IApplicationEvents3.IID);
      if (cancel == null || cancel.length != 1) var[1].getCStyleArrayValues(cancel);
      else cancel[0] = var[1].getBoolean();
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void mailMergeWizardSendToCustom(Document doc) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false)
      };
      vtblCall(112, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void mailMergeWizardStateChange(Document doc, int[] fromState, int[] toState, boolean[] handled)
         throws ComJniException {
      // fromState and toState are int arrays passed with the short value 22 in both branches, and
      // handled is a boolean; each parameter picks its own branch by its length. Example:
      // fromState = {1}, toState = {2}, handled = {false} become three single Variants, and
      // afterwards each [0] element holds whatever its Variant then contains.
      Variant[] var = {
         new Variant(doc,false),
         fromState == null || fromState.length != 1 ? Variant.wrapCStyleArray(fromState, (short) 22) : new Variant(fromState[0], (short) 22, true),
         toState == null || toState.length != 1 ? Variant.wrapCStyleArray(toState, (short) 22) : new Variant(toState[0], (short) 22, true),
         handled == null || handled.length != 1 ? Variant.wrapCStyleArray(handled) : new Variant(handled[0], true)
      };
      vtblCall(116, var, IApplicationEvents3.IID);
      // Single values are read with getInt to match the int arrays; indices 1 to 3 follow
      // parameter order, with handled last.
      if (fromState == null || fromState.length != 1) var[1].getCStyleArrayValues(fromState);
      else fromState[0] = var[1].getInt();
      if (toState == null || toState.length != 1) var[2].getCStyleArrayValues(toState);
      else toState[0] = var[2].getInt();
      if (handled == null || handled.length != 1) var[3].getCStyleArrayValues(handled);
      else handled[0] = var[3].getBoolean();
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

   /**
    * Notification (event) for the
    * { @link jcw.Word.Application } object.
    */
   public void windowSize(Document doc, Window wn) throws ComJniException {
      Variant[] var = {
         new Variant(doc,false),
         new Variant(wn,false)
      };
      // Number 120 is the last in the run of call numbers that starts at 28 for startup.
      vtblCall(120, var, IApplicationEvents3.IID);
      for (int i = 0; i < var.length; i++)  var[i].release();
   }

}
