/*
 * Wraps a COM interface pointer for a smart tag, exposing its string properties, a Range, its
 * action collection, custom properties and a delete call. The static factories return null for a
 * zero pointer or a null IUnknown, and otherwise build the wrapper through constructors that hand
 * the pointer, the ISmartTag IID and the reference flag to IDispatchJCW. Each accessor fills a
 * Variant array, calls vtblCall with a slot number and ISmartTag.IID, converts any result, and
 * then releases every Variant. Object results are wrapped by the matching JCW factory with bAddRef
 * false.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CustomProperties;
import jcw.Excel.ISmartTag;
import jcw.Excel.Range;
import jcw.Excel.SmartTagActions;

public class ISmartTagJCW extends IDispatchJCW implements ISmartTag, IDispatch
     {
          /**
           * A zero pointer gives null. Otherwise the pointer and bAddRef go to the base
           * constructor without an IID.
           */
          public static ISmartTag getISmartTagFromComPtr(int r, boolean bAddRef) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagJCW(r, bAddRef);
          }

          public static ISmartTag getISmartTagFromComPtr(int r) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagJCW(r);
          }

          public static ISmartTag getISmartTagFromUnknown(IUnknown unk) throws ComJniException
          {
               return unk == null ? null : new ISmartTagJCW(unk);
          }

          /**
           * This goes through the three-argument constructor, so the base class also receives
           * ISmartTag.IID together with bAddRef.
           */
          public static ISmartTag convertComPtrToISmartTag(int r, boolean bAddRef) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagJCW(r, true, bAddRef);
          }

          protected ISmartTagJCW(int r, boolean bAddRef) throws ComJniException
          {
               super(r, bAddRef);
          }

          protected ISmartTagJCW(int r) throws ComJniException
          {
               super(r, ISmartTag.IID);
          }

          protected ISmartTagJCW(int r, Guid iid) throws ComJniException
          {
               super(r, iid);
          }

          protected ISmartTagJCW(IUnknown unk) throws ComJniException
          {
               super(unk, ISmartTag.IID);
          }

          protected ISmartTagJCW(IUnknown unk, Guid iid) throws ComJniException
          {
               super(unk, iid);
          }

          protected ISmartTagJCW(int r, boolean fCreateOwnerIUnknown, boolean bAddRef) throws ComJniException
          {
               super(r, ISmartTag.IID, bAddRef);
          }

          protected ISmartTagJCW(int r, Guid iid, boolean bAddRef) throws ComJniException
          {
               super(r, iid, bAddRef);
          }

          /**
           * The pointer is detached from vargs[0] and wrapped before the release loop, because
           * that loop releases every Variant in the array, including the result.
           */
          public Application getApplication() throws ComJniException
          {
               Application rRval = (Application) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(28, vargs, ISmartTag.IID);
               rRval = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * The Variant is seeded with 0, type code 3 and flag true, and the filled value is read
           * with toInt.
           */
          public int getCreator() throws ComJniException
          {
               Variant[] vargs = { new Variant(0, (short) 3, true) };
               this.vtblCall(32, vargs, ISmartTag.IID);
               int nRval = vargs[0].toInt();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return nRval;
          }

          public IDispatch getParent() throws ComJniException
          {
               IDispatch rRval = (IDispatch) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(36, vargs, ISmartTag.IID);
               rRval = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * The four string getters share one shape and sit in consecutive slots 40, 44, 48 and
           * 52. Each starts from a null String with type code 8 and reads the text with getString
           * before release.
           */
          public String getDownloadURL() throws ComJniException
          {
               String rRval = (String) null;
               Variant[] vargs = { new Variant(rRval, (short) 8, true) };
               this.vtblCall(40, vargs, ISmartTag.IID);
               rRval = vargs[0].getString();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          public String getName() throws ComJniException
          {
               String rRval = (String) null;
               Variant[] vargs = { new Variant(rRval, (short) 8, true) };
               this.vtblCall(44, vargs, ISmartTag.IID);
               rRval = vargs[0].getString();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          public String get_Default() throws ComJniException
          {
               String rRval = (String) null;
               Variant[] vargs = { new Variant(rRval, (short) 8, true) };
               this.vtblCall(48, vargs, ISmartTag.IID);
               rRval = vargs[0].getString();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          public String getXML() throws ComJniException
          {
               String rRval = (String) null;
               Variant[] vargs = { new Variant(rRval, (short) 8, true) };
               this.vtblCall(52, vargs, ISmartTag.IID);
               rRval = vargs[0].getString();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * The Range is wrapped by RangeJCW.getRangeFromComPtr from the detached pointer, with
           * bAddRef false.
           */
          public Range getRange() throws ComJniException
          {
               Range rRval = (Range) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(56, vargs, ISmartTag.IID);
               rRval = RangeJCW.getRangeFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * This sends no arguments and reads no result, so vargs is empty and the release loop
           * does nothing.
           */
          public void delete() throws ComJniException
          {
               Variant[] vargs = { };
               this.vtblCall(60, vargs, ISmartTag.IID);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
          }

          /**
           * The result is wrapped by SmartTagActionsJCW.getSmartTagActionsFromComPtr, not by this
           * package's ISmartTagActionsJCW factory. The caller therefore receives a SmartTagActions
           * object.
           */
          public SmartTagActions getSmartTagActions() throws ComJniException
          {
               SmartTagActions rRval = (SmartTagActions) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(64, vargs, ISmartTag.IID);
               rRval = SmartTagActionsJCW.getSmartTagActionsFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * This is the last slot in the class, 68. The result is wrapped by CustomPropertiesJCW
           * with bAddRef false before the Variant is released.
           */
          public CustomProperties getProperties() throws ComJniException
          {
               CustomProperties rRval = (CustomProperties) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(68, vargs, ISmartTag.IID);
               rRval = CustomPropertiesJCW.getCustomPropertiesFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }
}
