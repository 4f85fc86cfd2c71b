/*
 * Wraps a COM interface pointer for a smart tag action so Java code can read its properties, set
 * its check box, text box, list and radio-group values, and run it. The static factories return
 * null for a zero pointer or a null IUnknown. Otherwise they build the wrapper through protected
 * constructors that hand the pointer, the interface IID and the reference flag to IDispatchJCW.
 * Every accessor fills a Variant array, calls vtblCall with a slot number and ISmartTagAction.IID,
 * reads any result out of the array, and then releases each Variant it built. The class holds no
 * fields of its own, so calls do not depend on one another.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ISmartTagAction;

public class ISmartTagActionJCW extends IDispatchJCW implements ISmartTagAction, IDispatch
     {
          /**
           * A zero pointer is treated as no object, so the caller gets null rather than a wrapper.
           * bAddRef goes straight to the two-argument base constructor, which receives no IID.
           */
          public static ISmartTagAction getISmartTagActionFromComPtr(int r, boolean bAddRef) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagActionJCW(r, bAddRef);
          }

          /**
           * Without a bAddRef argument, the constructor used pairs the pointer with
           * ISmartTagAction.IID.
           */
          public static ISmartTagAction getISmartTagActionFromComPtr(int r) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagActionJCW(r);
          }

          public static ISmartTagAction getISmartTagActionFromUnknown(IUnknown unk) throws ComJniException
          {
               return unk == null ? null : new ISmartTagActionJCW(unk);
          }

          /**
           * Unlike the two-argument factory, this goes through the three-argument constructor.
           * That constructor passes ISmartTagAction.IID to the base class together with bAddRef.
           */
          public static ISmartTagAction convertComPtrToISmartTagAction(int r, boolean bAddRef) throws ComJniException
          {
               return r == 0 ? null : new ISmartTagActionJCW(r, true, bAddRef);
          }

          protected ISmartTagActionJCW(int r, boolean bAddRef) throws ComJniException
          {
               super(r, bAddRef);
          }

          protected ISmartTagActionJCW(int r) throws ComJniException
          {
               super(r, ISmartTagAction.IID);
          }

          protected ISmartTagActionJCW(int r, Guid iid) throws ComJniException
          {
               super(r, iid);
          }

          protected ISmartTagActionJCW(IUnknown unk) throws ComJniException
          {
               super(unk, ISmartTagAction.IID);
          }

          protected ISmartTagActionJCW(IUnknown unk, Guid iid) throws ComJniException
          {
               super(unk, iid);
          }

          protected ISmartTagActionJCW(int r, boolean fCreateOwnerIUnknown, boolean bAddRef) throws ComJniException
          {
               super(r, ISmartTagAction.IID, bAddRef);
          }

          protected ISmartTagActionJCW(int r, Guid iid, boolean bAddRef) throws ComJniException
          {
               super(r, iid, bAddRef);
          }

          /**
           * The single Variant starts empty, flagged true, and is filled by the call. Its pointer
           * is detached and wrapped with bAddRef false before the release loop runs, because that
           * loop releases every element of vargs, including the one holding the result.
           */
          public Application getApplication() throws ComJniException
          {
               Application rRval = (Application) null;
               Variant[] vargs = { new Variant(rRval, true) };
               // Slot numbers in this class rise by 4 per member, from 28 here to 100 in
               // getActiveXControl. The number is what separates one call from another, since the
               // Variant shapes repeat across methods.
               this.vtblCall(28, vargs, ISmartTagAction.IID);
               rRval = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * Int results use a Variant seeded with 0, type code 3 and flag true. The value is read
           * with toInt before the Variant is released.
           */
          public int getCreator() throws ComJniException
          {
               Variant[] vargs = { new Variant(0, (short) 3, true) };
               this.vtblCall(32, vargs, ISmartTagAction.IID);
               int nRval = vargs[0].toInt();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return nRval;
          }

          /**
           * This follows the same steps as getApplication, but IDispatchJCW.getIDispatchFromComPtr
           * wraps the result, so the caller gets a generic IDispatch rather than a typed wrapper.
           */
          public IDispatch getParent() throws ComJniException
          {
               IDispatch rRval = (IDispatch) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(36, vargs, ISmartTagAction.IID);
               rRval = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * String results use a Variant built from a null String with type code 8 and flag true.
           * getString reads the text out before the release loop.
           */
          public String getName() throws ComJniException
          {
               String rRval = (String) null;
               Variant[] vargs = { new Variant(rRval, (short) 8, true) };
               this.vtblCall(40, vargs, ISmartTagAction.IID);
               rRval = vargs[0].getString();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * This takes no arguments and returns nothing, so vargs is empty and the release loop
           * does no work.
           */
          public void execute() throws ComJniException
          {
               Variant[] vargs = { };
               this.vtblCall(44, vargs, ISmartTagAction.IID);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
          }

          /**
           * This reads a string exactly as getName does. The only difference is the slot: 48 here
           * against 40 there.
           */
          public String get_Default() throws ComJniException
          {
               String rRval = (String) null;
               Variant[] vargs = { new Variant(rRval, (short) 8, true) };
               this.vtblCall(48, vargs, ISmartTagAction.IID);
               rRval = vargs[0].getString();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          public int getType() throws ComJniException
          {
               Variant[] vargs = { new Variant(0, (short) 3, true) };
               this.vtblCall(52, vargs, ISmartTagAction.IID);
               int nRval = vargs[0].toInt();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return nRval;
          }

          /**
           * Boolean results use a Variant seeded with false and flagged true. getBoolean reads the
           * filled value before release.
           */
          public boolean getPresentInPane() throws ComJniException
          {
               Variant[] vargs = { new Variant(false, true) };
               this.vtblCall(56, vargs, ISmartTagAction.IID);
               boolean rRval = vargs[0].getBoolean();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          public boolean getExpandHelp() throws ComJniException
          {
               Variant[] vargs = { new Variant(false, true) };
               this.vtblCall(60, vargs, ISmartTagAction.IID);
               boolean rRval = vargs[0].getBoolean();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * Setters pass the new value with flag false, the form used here for every value that is
           * only sent in, and read nothing back. Each setter's slot is 4 above its getter's, for
           * example 60 for getExpandHelp and 64 here.
           */
          public void setExpandHelp(boolean rExpand) throws ComJniException
          {
               Variant[] vargs = { new Variant(rExpand, false) };
               this.vtblCall(64, vargs, ISmartTagAction.IID);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
          }

          public boolean getCheckboxState() throws ComJniException
          {
               Variant[] vargs = { new Variant(false, true) };
               this.vtblCall(68, vargs, ISmartTagAction.IID);
               boolean rRval = vargs[0].getBoolean();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * This pairs with getCheckboxState in the same way: slot 68 reads and slot 72 writes.
           */
          public void setCheckboxState(boolean rpfChecked) throws ComJniException
          {
               Variant[] vargs = { new Variant(rpfChecked, false) };
               this.vtblCall(72, vargs, ISmartTagAction.IID);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
          }

          public String getTextboxText() throws ComJniException
          {
               String rRval = (String) null;
               Variant[] vargs = { new Variant(rRval, (short) 8, true) };
               this.vtblCall(76, vargs, ISmartTagAction.IID);
               rRval = vargs[0].getString();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * The caller's String goes in with type code 8 and flag false. No null check is made
           * here, so a null argument reaches the Variant as is.
           */
          public void setTextboxText(String rStringText) throws ComJniException
          {
               Variant[] vargs = { new Variant(rStringText, (short) 8, false) };
               this.vtblCall(80, vargs, ISmartTagAction.IID);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
          }

          /**
           * This reads the int with getInt, whereas getCreator and getType read theirs with toInt.
           */
          public int getListSelection() throws ComJniException
          {
               Variant[] vargs = { new Variant(0, (short) 3, true) };
               this.vtblCall(84, vargs, ISmartTagAction.IID);
               int rRval = vargs[0].getInt();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * The parameter named rRval is the selection being sent in, not a returned value.
           */
          public void setListSelection(int rRval) throws ComJniException
          {
               Variant[] vargs = { new Variant(rRval, (short) 3, false) };
               this.vtblCall(88, vargs, ISmartTagAction.IID);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
          }

          public int getRadioGroupSelection() throws ComJniException
          {
               Variant[] vargs = { new Variant(0, (short) 3, true) };
               this.vtblCall(92, vargs, ISmartTagAction.IID);
               int rRval = vargs[0].getInt();
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }

          /**
           * This matches setListSelection except for the slot, 96 instead of 88. It pairs with
           * getRadioGroupSelection at 92.
           */
          public void setRadioGroupSelection(int rRval) throws ComJniException
          {
               Variant[] vargs = { new Variant(rRval, (short) 3, false) };
               this.vtblCall(96, vargs, ISmartTagAction.IID);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
          }

          /**
           * This is the last and highest slot, 100. Like getParent, the result is wrapped as a
           * generic IDispatch with bAddRef false.
           */
          public IDispatch getActiveXControl() throws ComJniException
          {
               IDispatch rRval = (IDispatch) null;
               Variant[] vargs = { new Variant(rRval, true) };
               this.vtblCall(100, vargs, ISmartTagAction.IID);
               rRval = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);
               for (int i = 0; i < vargs.length; ++i)
                    vargs[i].release();
               return rRval;
          }
}
