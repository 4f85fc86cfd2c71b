/*
 * Wraps a COM interface pointer for a collection of smart tag actions, giving its count, indexed
 * items and an enumerator. The static factories return null for a zero pointer or a null IUnknown,
 * and otherwise build the wrapper through constructors that pass the pointer and IID to
 * IDispatchJCW. Each accessor fills a Variant array, calls vtblCall with a slot number and
 * ISmartTagActions.IID, converts the filled result, and releases every Variant. Item lookups hand
 * back SmartTagAction objects built by SmartTagActionJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ISmartTagActions;
import jcw.Excel.SmartTagAction;

public class ISmartTagActionsJCW extends IDispatchJCW implements ISmartTagActions, IDispatch
     {
          /**
           * A zero pointer gives null. Otherwise bAddRef is forwarded to the base constructor
           * without an IID.
           */
          public static ISmartTagActions getISmartTagActionsFromComPtr(int r, boolean bAddRef) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagActionsJCW(r, bAddRef);
          }

          public static ISmartTagActions getISmartTagActionsFromComPtr(int r) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagActionsJCW(r);
          }

          public static ISmartTagActions getISmartTagActionsFromUnknown(IUnknown unk) throws ComJniException
          {
               return unk == null ? null : new ISmartTagActionsJCW(unk);
          }

          /**
           * This differs from the two-argument factory by using the constructor that supplies
           * ISmartTagActions.IID along with bAddRef.
           */
          public static ISmartTagActions convertComPtrToISmartTagActions(int r, boolean bAddRef) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagActionsJCW(r, true, bAddRef);
          }

          protected ISmartTagActionsJCW(int r, boolean bAddRef) throws ComJniException
          {
               super(r, bAddRef);
          }

          protected ISmartTagActionsJCW(int r) throws ComJniException
          {
               super(r, ISmartTagActions.IID);
          }

          protected ISmartTagActionsJCW(int r, Guid iid) throws ComJniException
          {
               super(r, iid);
          }

          protected ISmartTagActionsJCW(IUnknown unk) throws ComJniException
          {
               super(unk, ISmartTagActions.IID);
          }

          protected ISmartTagActionsJCW(IUnknown unk, Guid iid) throws ComJniException
          {
               super(unk, iid);
          }

          protected ISmartTagActionsJCW(int r, boolean fCreateOwnerIUnknown, boolean bAddRef) throws ComJniException
          {
               super(r, ISmartTagActions.IID, bAddRef);
          }

          protected ISmartTagActionsJCW(int r, Guid iid, boolean bAddRef) throws ComJniException
          {
               super(r, iid, bAddRef);
          }

          /**
           * Slots 28, 32 and 36 for application, creator and parent are the same numbers
           * ISmartTagActionJCW uses. Here they are sent with this collection's IID instead.
           */
          public Application getApplication() throws ComJniException
          {
               Application rRval = (Application) null;
               Variant[] vargs = { new Variant(rRval, true) };
               // The result pointer is detached and wrapped before the release loop, since that
               // loop releases every element of vargs.
               this.vtblCall(28, vargs, ISmartTagActions.IID);
               rRval = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          public int getCreator() throws ComJniException
          {
               Variant[] vargs = { new Variant(0, (short) 3, true) };
               this.vtblCall(32, vargs, ISmartTagActions.IID);
               int nRval = vargs[0].toInt();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return nRval;
          }

          public IDispatch getParent() throws ComJniException
          {
               IDispatch rRval = (IDispatch) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(36, vargs, ISmartTagActions.IID);
               rRval = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * The count comes back through a Variant seeded with 0, type code 3 and flag true, and
           * is read with getInt.
           */
          public int getCount() throws ComJniException
          {
               Variant[] vargs = { new Variant(0, (short) 3, true) };
               this.vtblCall(40, vargs, ISmartTagActions.IID);
               int rRval = vargs[0].getInt();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * Index goes first, converted by createVTblVArg, and the empty result Variant goes
           * second. That is why the item is read from vargs[1]. The release loop then frees both
           * the converted index and the result slot.
           */
          public SmartTagAction get_Default(Variant Index) throws ComJniException
          {
               SmartTagAction rRval = (SmartTagAction) null;
               Variant[] vargs = { this.createVTblVArg(Index), new Variant(rRval, true) };
               this.vtblCall(44, vargs, ISmartTagActions.IID);
               rRval = SmartTagActionJCW.getSmartTagActionFromComPtr(vargs[1].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * This uses the same argument layout as get_Default, with slot 48 instead of 44. Both
           * wrap the result through SmartTagActionJCW with bAddRef false.
           */
          public SmartTagAction getItem(Variant Index) throws ComJniException
          {
               SmartTagAction rRval = (SmartTagAction) null;
               Variant[] vargs = { this.createVTblVArg(Index), new Variant(rRval, true) };
               this.vtblCall(48, vargs, ISmartTagActions.IID);
               rRval = SmartTagActionJCW.getSmartTagActionFromComPtr(vargs[1].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * The result is wrapped only as a plain IUnknown through IUnknownJCW, with bAddRef
           * false. No typed wrapper is applied here.
           */
          public IUnknown get_NewEnum() throws ComJniException
          {
               IUnknown rRval = (IUnknown) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(52, vargs, ISmartTagActions.IID);
               rRval = IUnknownJCW.getIUnknownFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }
}
