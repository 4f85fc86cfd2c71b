/*
 * Wraps a COM window object for Java callers. Each IWindow method packs its arguments and one
 * result slot into a fresh Variant array, calls vtblCall with a fixed number and IWindow.IID,
 * reads the result back from the slot built with the true flag, and then releases every slot. A
 * property's getter and setter use numbers four apart, running from 28 up to 404, and all
 * overloads of one operation share a single number. Arguments a caller leaves out are filled with
 * Variant.createNoParam(). Returned interfaces are detached from their slot and handed to the
 * matching wrapper factory. The class has no fields of its own and sets no order on its calls.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Chart;
import jcw.Excel.IWindow;
import jcw.Excel.Pane;
import jcw.Excel.Panes;
import jcw.Excel.Range;
import jcw.Excel.Sheets;
import jcw.Excel.Window;

/**
 * Every IWindow method below goes through vtblCall with a numbered entry, and the IDispatch side
 * comes from IDispatchJCW.
 */
public class IWindowJCW extends IDispatchJCW implements IWindow, IDispatch {
   /**
    * Returns null for a zero pointer instead of wrapping it. Despite its name, the flag goes to
    * the two-argument constructor whose parameter is addRef, so it reaches IDispatchJCW as that
    * second argument, with no interface id.
    */
   public static IWindow getIWindowFromComPtr(int comPtr, boolean isIUnknownPtr) throws ComJniException {
      return comPtr == 0 ? null : new IWindowJCW(comPtr, isIUnknownPtr);
   }

   /**
    * A zero pointer gives null; any other value is wrapped through the constructor that supplies
    * IWindow.IID. For example, getIWindowFromComPtr(0) returns null, while a non-zero pointer
    * yields a new IWindowJCW.
    */
   public static IWindow getIWindowFromComPtr(int comPtr) throws ComJniException {
      return comPtr == 0 ? null : new IWindowJCW(comPtr);
   }

   /**
    * Null in, null out; otherwise the IUnknown is handed to IDispatchJCW together with
    * IWindow.IID.
    */
   public static IWindow getIWindowFromUnknown(IUnknown unknown) throws ComJniException {
      return unknown == null ? null : new IWindowJCW(unknown);
   }

   /**
    * Passes true as the placeholder flag so that the three-argument constructor is chosen, and
    * forwards addRef with IWindow.IID. A zero pointer yields null, as in the other factories.
    */
   public static IWindow convertComPtrToIWindow(int comPtr, boolean addRef) throws ComJniException {
      return comPtr == 0 ? null : new IWindowJCW(comPtr, true, addRef);
   }

   /**
    * Forwards the pointer and flag without an interface id, unlike the other int constructors.
    */
   protected IWindowJCW(int comPtr, boolean addRef) throws ComJniException {
      super(comPtr, addRef);
   }

   /**
    * Uses IWindow.IID as the interface id.
    */
   protected IWindowJCW(int comPtr) throws ComJniException {
      super(comPtr, IWindow.IID);
   }

   /**
    * Lets a caller name another interface id, although every method below still passes IWindow.IID
    * to vtblCall.
    */
   protected IWindowJCW(int comPtr, Guid iid) throws ComJniException {
      super(comPtr, iid);
   }

   /**
    * Wraps an existing IUnknown under IWindow.IID.
    */
   protected IWindowJCW(IUnknown unknown) throws ComJniException {
      super(unknown, IWindow.IID);
   }

   /**
    * Same as the IUnknown constructor above, but with a caller-chosen interface id.
    */
   protected IWindowJCW(IUnknown unknown, Guid iid) throws ComJniException {
      super(unknown, iid);
   }

   // The second flag only distinguishes this overload; the third is passed on.
   protected IWindowJCW(int comPtr, boolean dummyBool, boolean addRef) throws ComJniException {
      // IWindow.IID is fixed here, so the only choice left to the caller is addRef.
      super(comPtr, IWindow.IID, addRef);
   }

   /**
    * Combines a caller-chosen interface id with an explicit addRef flag.
    */
   protected IWindowJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException {
      super(comPtr, iid, addRef);
   }

   /**
    * Reads the owning application object through entry 28. The null local is typed Application, so
    * Java picks the Variant constructor for that static type, and the slot starts empty until the
    * call fills it.
    */
   @Override
   public Application getApplication() throws ComJniException {
      Application application = null;
      Variant[] vargs = new Variant[]{new Variant(application, true)};
      this.vtblCall(28, vargs, IWindow.IID);
      // The pointer is taken out of the slot and wrapped before the release loop below, which runs
      // over every slot, this one included.
      Application result = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      // Releases every slot, inputs and output alike; the same loop closes each method in this
      // class.
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 32 fills an int slot built with type code 3. The value is read back with toInt, as are
    * getGridlineColorIndex, getType, getWindowState and getView, while the other int getters use
    * getInt.
    */
   @Override
   public int getCreator() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(32, vargs, IWindow.IID);
      int result = vargs[0].toInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 36. The result is wrapped by IDispatchJCW.getIDispatchFromComPtr, so callers get only
    * the generic dispatch view of the parent.
    */
   @Override
   public IDispatch getParent() throws ComJniException {
      IDispatch dispatch = null;
      Variant[] vargs = new Variant[]{new Variant(dispatch, true)};
      this.vtblCall(36, vargs, IWindow.IID);
      IDispatch result = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 40 takes no inputs. Its only slot is a Variant-typed output, and whatever kind of value
    * comes back is returned unconverted through getVariant.
    */
   @Override
   public Variant activate() throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{new Variant(outValue, true)};
      this.vtblCall(40, vargs, IWindow.IID);
      Variant result = vargs[0].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Same shape as activate, with one Variant output slot, but it calls entry 44.
    */
   @Override
   public Variant activateNext() throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{new Variant(outValue, true)};
      this.vtblCall(44, vargs, IWindow.IID);
      Variant result = vargs[0].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Same shape as activate and activateNext, but it calls entry 48.
    */
   @Override
   public Variant activatePrevious() throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{new Variant(outValue, true)};
      this.vtblCall(48, vargs, IWindow.IID);
      Variant result = vargs[0].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 52. The returned pointer is wrapped by RangeJCW, the same wrapper used by
    * getRangeSelection and getVisibleRange.
    */
   @Override
   public Range getActiveCell() throws ComJniException {
      Range range = null;
      Variant[] vargs = new Variant[]{new Variant(range, true)};
      this.vtblCall(52, vargs, IWindow.IID);
      Range result = RangeJCW.getRangeFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 56. Unlike the Range getters, the wrapping goes through a static factory on the Chart
    * type itself rather than a JCW class.
    */
   @Override
   public Chart getActiveChart() throws ComJniException {
      Chart chart = null;
      Variant[] vargs = new Variant[]{new Variant(chart, true)};
      this.vtblCall(56, vargs, IWindow.IID);
      Chart result = Chart.getChartFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 60. The detached pointer is wrapped by PaneJCW with the flag false.
    */
   @Override
   public Pane getActivePane() throws ComJniException {
      Pane pane = null;
      Variant[] vargs = new Variant[]{new Variant(pane, true)};
      this.vtblCall(60, vargs, IWindow.IID);
      Pane result = PaneJCW.getPaneFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 64. The active sheet comes back as generic IDispatch, like getParent and getSelection.
    */
   @Override
   public IDispatch getActiveSheet() throws ComJniException {
      IDispatch dispatch = null;
      Variant[] vargs = new Variant[]{new Variant(dispatch, true)};
      this.vtblCall(64, vargs, IWindow.IID);
      IDispatch result = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 68 returns the caption as a Variant, not a String, so its type is whatever the call
    * placed in the slot.
    */
   @Override
   public Variant getCaption() throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{new Variant(outValue, true)};
      this.vtblCall(68, vargs, IWindow.IID);
      Variant result = vargs[0].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter for getCaption on the next entry, 72. createVTblVArg wraps the caller's Variant as the
    * single input, and no slot is read back.
    */
   @Override
   public void setCaption(Variant value) throws ComJniException {
      Variant[] vargs = new Variant[]{this.createVTblVArg(value)};
      this.vtblCall(72, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * All four close overloads call entry 76 with four slots: three optional inputs and a boolean
    * output at index 3. With no arguments, each input is createVTblVArg of the shared noParam
    * marker, giving [noParam, noParam, noParam, out].
    */
   @Override
   public boolean close() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      // One noParam instance is wrapped three times; each wrapping fills its own array element,
      // and the loop releases all four elements.
      Variant[] vargs = new Variant[]{this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(false, true)};
      this.vtblCall(76, vargs, IWindow.IID);
      // The result index must stay 3 while the array holds four elements; any other index would
      // return an input slot.
      boolean result = vargs[3].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Fills the first position from the caller: close(x) sends [x, noParam, noParam, out].
    */
   @Override
   public boolean close(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(false, true)};
      this.vtblCall(76, vargs, IWindow.IID);
      boolean result = vargs[3].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, arg2, noParam, out], so only the third input falls back to noParam.
    */
   @Override
   public boolean close(Variant arg1, Variant arg2) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(noParam), new Variant(false, true)};
      this.vtblCall(76, vargs, IWindow.IID);
      boolean result = vargs[3].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Every input comes from the caller, so no noParam marker is created. The output is still read
    * from index 3.
    */
   @Override
   public boolean close(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), new Variant(false, true)};
      this.vtblCall(76, vargs, IWindow.IID);
      boolean result = vargs[3].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Boolean getters build their out slot with new Variant(false, true). Here false is only the
    * starting value, and true marks the slot that getBoolean reads back. Entry 80.
    */
   @Override
   public boolean getDisplayFormulas() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(80, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Passes the value in a slot built with false as the second argument, the form every input
    * uses; entry 84 is the getter's number plus 4.
    */
   @Override
   public void setDisplayFormulas(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(84, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 88, built the same way as getDisplayFormulas.
    */
   @Override
   public boolean getDisplayGridlines() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(88, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Input-only call on entry 92, the getter's number plus 4.
    */
   @Override
   public void setDisplayGridlines(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(92, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 96.
    */
   @Override
   public boolean getDisplayHeadings() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(96, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 100, paired with the getter at 96.
    */
   @Override
   public void setDisplayHeadings(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(100, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 104.
    */
   @Override
   public boolean getDisplayHorizontalScrollBar() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(104, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 108.
    */
   @Override
   public void setDisplayHorizontalScrollBar(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(108, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 112.
    */
   @Override
   public boolean getDisplayOutline() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(112, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 116.
    */
   @Override
   public void setDisplayOutline(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(116, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 120, separate from getDisplayRightToLeft at 384. The two pairs call different entries,
    * so using one in place of the other changes which entry runs.
    */
   @Override
   public boolean get_DisplayRightToLeft() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(120, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 124, paired with get_DisplayRightToLeft rather than with
    * getDisplayRightToLeft.
    */
   @Override
   public void set_DisplayRightToLeft(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(124, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 128.
    */
   @Override
   public boolean getDisplayVerticalScrollBar() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(128, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 132.
    */
   @Override
   public void setDisplayVerticalScrollBar(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(132, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 136.
    */
   @Override
   public boolean getDisplayWorkbookTabs() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(136, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 140.
    */
   @Override
   public void setDisplayWorkbookTabs(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(140, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 144.
    */
   @Override
   public boolean getDisplayZeros() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(144, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 148.
    */
   @Override
   public void setDisplayZeros(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(148, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 152.
    */
   @Override
   public boolean getEnableResize() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(152, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 156.
    */
   @Override
   public void setEnableResize(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(156, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Boolean getter on entry 160.
    */
   @Override
   public boolean getFreezePanes() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(160, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 164.
    */
   @Override
   public void setFreezePanes(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(164, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 168 reads an int with getInt, whereas getGridlineColorIndex at 176 reads with toInt.
    */
   @Override
   public int getGridlineColor() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(168, vargs, IWindow.IID);
      int result = vargs[0].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * The int goes in with type code 3, the same code the getter's slot uses; entry 172.
    */
   @Override
   public void setGridlineColor(int value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)3, false)};
      this.vtblCall(172, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 176, read back with toInt.
    */
   @Override
   public int getGridlineColorIndex() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(176, vargs, IWindow.IID);
      int result = vargs[0].toInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 180 with type code 3.
    */
   @Override
   public void setGridlineColorIndex(int value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)3, false)};
      this.vtblCall(180, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Double properties use type code 5 in both directions. Entry 184 reads back with getDouble,
    * and 0.0 is only the slot's starting value.
    */
   @Override
   public double getHeight() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(184, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 188; the double goes in with type code 5.
    */
   @Override
   public void setHeight(double value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)5, false)};
      this.vtblCall(188, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 192, read with getInt. No setter follows, because the next number, 196, belongs to
    * largeScroll.
    */
   @Override
   public int getIndex() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(192, vargs, IWindow.IID);
      int result = vargs[0].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Every largeScroll overload calls entry 196 with five slots: four optional inputs and a
    * Variant output at index 4. With no arguments, all four inputs are noParam.
    */
   @Override
   public Variant largeScroll() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(196, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, noParam, noParam, noParam, out].
    */
   @Override
   public Variant largeScroll(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(196, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, arg2, noParam, noParam, out].
    */
   @Override
   public Variant largeScroll(Variant arg1, Variant arg2) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(196, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, arg2, arg3, noParam, out].
    */
   @Override
   public Variant largeScroll(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(196, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * All four inputs come from the caller, so no noParam marker is created; the result is still
    * read from index 4.
    */
   @Override
   public Variant largeScroll(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(arg4), new Variant(outValue, true)};
      this.vtblCall(196, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Double getter on entry 200.
    */
   @Override
   public double getLeft() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(200, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 204.
    */
   @Override
   public void setLeft(double value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)5, false)};
      this.vtblCall(204, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 208 returns a Window, wrapped by WindowJCW rather than by this class, so the result is
    * typed Window and not IWindow.
    */
   @Override
   public Window newWindow() throws ComJniException {
      Window window = null;
      Variant[] vargs = new Variant[]{new Variant(window, true)};
      this.vtblCall(208, vargs, IWindow.IID);
      Window result = WindowJCW.getWindowFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 212 uses a String slot with type code 8. The null local is typed String to select the
    * matching Variant constructor, and getString reads the result.
    */
   @Override
   public String getOnWindow() throws ComJniException {
      String value = null;
      Variant[] vargs = new Variant[]{new Variant(value, (short)8, true)};
      this.vtblCall(212, vargs, IWindow.IID);
      String result = vargs[0].getString();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends the String as an input slot with type code 8 on entry 216.
    */
   @Override
   public void setOnWindow(String value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)8, false)};
      this.vtblCall(216, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 220. The result is wrapped by PanesJCW.
    */
   @Override
   public Panes getPanes() throws ComJniException {
      Panes panes = null;
      Variant[] vargs = new Variant[]{new Variant(panes, true)};
      this.vtblCall(220, vargs, IWindow.IID);
      Panes result = PanesJCW.getPanesFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * All printOut overloads call entry 224 with nine slots: eight optional inputs and a Variant
    * output at index 8. Without arguments, the array is eight noParam wrappings followed by the
    * output.
    */
   @Override
   public Variant printOut() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Only the first input comes from the caller; the next seven are noParam.
    */
   @Override
   public Variant printOut(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Two caller inputs, then six noParam inputs, then the output at index 8.
    */
   @Override
   public Variant printOut(Variant arg1, Variant arg2) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, arg2, arg3], then five noParam inputs, then the output.
    */
   @Override
   public Variant printOut(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Four caller inputs, then four noParam inputs.
    */
   @Override
   public Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(arg4), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Five caller inputs, then three noParam inputs before the output.
    */
   @Override
   public Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(arg4), this.createVTblVArg(arg5), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Six caller inputs, then two noParam inputs.
    */
   @Override
   public Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(arg4), this.createVTblVArg(arg5), this.createVTblVArg(arg6), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Seven caller inputs; only the eighth position is noParam.
    */
   @Override
   public Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(arg4), this.createVTblVArg(arg5), this.createVTblVArg(arg6), this.createVTblVArg(arg7), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Every position is supplied, so no noParam marker is created. The result is read from index 8.
    */
   @Override
   public Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(arg4), this.createVTblVArg(arg5), this.createVTblVArg(arg6), this.createVTblVArg(arg7), this.createVTblVArg(arg8), new Variant(outValue, true)};
      this.vtblCall(224, vargs, IWindow.IID);
      Variant result = vargs[8].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 228 takes one optional input and returns a Variant at index 1; here the input is
    * noParam.
    */
   @Override
   public Variant printPreview() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(228, vargs, IWindow.IID);
      Variant result = vargs[1].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * The caller's argument fills the single input position; the output stays at index 1.
    */
   @Override
   public Variant printPreview(Variant arg1) throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), new Variant(outValue, true)};
      this.vtblCall(228, vargs, IWindow.IID);
      Variant result = vargs[1].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 232, wrapped by RangeJCW like getActiveCell.
    */
   @Override
   public Range getRangeSelection() throws ComJniException {
      Range range = null;
      Variant[] vargs = new Variant[]{new Variant(range, true)};
      this.vtblCall(232, vargs, IWindow.IID);
      Range result = RangeJCW.getRangeFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Int getter on entry 236, read with getInt.
    */
   @Override
   public int getScrollColumn() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(236, vargs, IWindow.IID);
      int result = vargs[0].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 240.
    */
   @Override
   public void setScrollColumn(int value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)3, false)};
      this.vtblCall(240, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Int getter on entry 244.
    */
   @Override
   public int getScrollRow() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(244, vargs, IWindow.IID);
      int result = vargs[0].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 248.
    */
   @Override
   public void setScrollRow(int value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)3, false)};
      this.vtblCall(248, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 252 takes two optional inputs and a Variant output at index 2; here both inputs are
    * noParam.
    */
   @Override
   public Variant scrollWorkbookTabs() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(252, vargs, IWindow.IID);
      Variant result = vargs[2].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, noParam, out].
    */
   @Override
   public Variant scrollWorkbookTabs(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(252, vargs, IWindow.IID);
      Variant result = vargs[2].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Both inputs come from the caller, so no noParam marker is created.
    */
   @Override
   public Variant scrollWorkbookTabs(Variant arg1, Variant arg2) throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), new Variant(outValue, true)};
      this.vtblCall(252, vargs, IWindow.IID);
      Variant result = vargs[2].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 256. The result is wrapped by SheetsJCW.
    */
   @Override
   public Sheets getSelectedSheets() throws ComJniException {
      Sheets sheets = null;
      Variant[] vargs = new Variant[]{new Variant(sheets, true)};
      this.vtblCall(256, vargs, IWindow.IID);
      Sheets result = SheetsJCW.getSheetsFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 260. The result is returned as generic IDispatch, like getParent and getActiveSheet.
    */
   @Override
   public IDispatch getSelection() throws ComJniException {
      IDispatch dispatch = null;
      Variant[] vargs = new Variant[]{new Variant(dispatch, true)};
      this.vtblCall(260, vargs, IWindow.IID);
      IDispatch result = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Every smallScroll overload calls entry 264 with the same five-slot layout as largeScroll:
    * four optional inputs, then the output at index 4.
    */
   @Override
   public Variant smallScroll() throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(264, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, noParam, noParam, noParam, out].
    */
   @Override
   public Variant smallScroll(Variant arg1) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(264, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, arg2, noParam, noParam, out].
    */
   @Override
   public Variant smallScroll(Variant arg1, Variant arg2) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(264, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Sends [arg1, arg2, arg3, noParam, out].
    */
   @Override
   public Variant smallScroll(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(noParam), new Variant(outValue, true)};
      this.vtblCall(264, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * All four inputs are supplied and no noParam marker is created.
    */
   @Override
   public Variant smallScroll(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{this.createVTblVArg(arg1), this.createVTblVArg(arg2), this.createVTblVArg(arg3), this.createVTblVArg(arg4), new Variant(outValue, true)};
      this.vtblCall(264, vargs, IWindow.IID);
      Variant result = vargs[4].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Boolean getter on entry 268.
    */
   @Override
   public boolean getSplit() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(268, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 272.
    */
   @Override
   public void setSplit(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(272, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Int getter on entry 276.
    */
   @Override
   public int getSplitColumn() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(276, vargs, IWindow.IID);
      int result = vargs[0].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 280.
    */
   @Override
   public void setSplitColumn(int value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)3, false)};
      this.vtblCall(280, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Double getter on entry 284.
    */
   @Override
   public double getSplitHorizontal() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(284, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 288.
    */
   @Override
   public void setSplitHorizontal(double value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)5, false)};
      this.vtblCall(288, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Int getter on entry 292.
    */
   @Override
   public int getSplitRow() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(292, vargs, IWindow.IID);
      int result = vargs[0].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 296.
    */
   @Override
   public void setSplitRow(int value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)3, false)};
      this.vtblCall(296, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Double getter on entry 300.
    */
   @Override
   public double getSplitVertical() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(300, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 304.
    */
   @Override
   public void setSplitVertical(double value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)5, false)};
      this.vtblCall(304, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Double getter on entry 308.
    */
   @Override
   public double getTabRatio() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(308, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 312.
    */
   @Override
   public void setTabRatio(double value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)5, false)};
      this.vtblCall(312, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Double getter on entry 316.
    */
   @Override
   public double getTop() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(316, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 320.
    */
   @Override
   public void setTop(double value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)5, false)};
      this.vtblCall(320, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 324, read with toInt. No setter exists, and the next number goes to getUsableHeight.
    */
   @Override
   public int getType() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(324, vargs, IWindow.IID);
      int result = vargs[0].toInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Read-only double on entry 328.
    */
   @Override
   public double getUsableHeight() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(328, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Read-only double on entry 332.
    */
   @Override
   public double getUsableWidth() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(332, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Boolean getter on entry 336.
    */
   @Override
   public boolean getVisible() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(336, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 340.
    */
   @Override
   public void setVisible(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(340, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 344, wrapped by RangeJCW.
    */
   @Override
   public Range getVisibleRange() throws ComJniException {
      Range range = null;
      Variant[] vargs = new Variant[]{new Variant(range, true)};
      this.vtblCall(344, vargs, IWindow.IID);
      Range result = RangeJCW.getRangeFromComPtr(vargs[0].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Double getter on entry 348.
    */
   @Override
   public double getWidth() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0.0D, (short)5, true)};
      this.vtblCall(348, vargs, IWindow.IID);
      double result = vargs[0].getDouble();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 352.
    */
   @Override
   public void setWidth(double value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)5, false)};
      this.vtblCall(352, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Read-only int on entry 356, read with getInt.
    */
   @Override
   public int getWindowNumber() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(356, vargs, IWindow.IID);
      int result = vargs[0].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 360, read with toInt.
    */
   @Override
   public int getWindowState() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(360, vargs, IWindow.IID);
      int result = vargs[0].toInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 364 with type code 3.
    */
   @Override
   public void setWindowState(int value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)3, false)};
      this.vtblCall(364, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 368 returns the zoom as an unconverted Variant.
    */
   @Override
   public Variant getZoom() throws ComJniException {
      Variant outValue = new Variant();
      Variant[] vargs = new Variant[]{new Variant(outValue, true)};
      this.vtblCall(368, vargs, IWindow.IID);
      Variant result = vargs[0].getVariant();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 372; the caller's Variant is wrapped by createVTblVArg as the only input.
    */
   @Override
   public void setZoom(Variant value) throws ComJniException {
      Variant[] vargs = new Variant[]{this.createVTblVArg(value)};
      this.vtblCall(372, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 376, read with toInt.
    */
   @Override
   public int getView() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(0, (short)3, true)};
      this.vtblCall(376, vargs, IWindow.IID);
      int result = vargs[0].toInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 380.
    */
   @Override
   public void setView(int value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, (short)3, false)};
      this.vtblCall(380, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Entry 384, distinct from get_DisplayRightToLeft at 120.
    */
   @Override
   public boolean getDisplayRightToLeft() throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(false, true)};
      this.vtblCall(384, vargs, IWindow.IID);
      boolean result = vargs[0].getBoolean();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Setter on entry 388, the partner of getDisplayRightToLeft.
    */
   @Override
   public void setDisplayRightToLeft(boolean value) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(value, false)};
      this.vtblCall(388, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * Two slots: the input points at index 0 and an int output at index 1, both with type code 3;
    * entry 392.
    */
   @Override
   public int pointsToScreenPixelsX(int points) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(points, (short)3, false), new Variant(0, (short)3, true)};
      this.vtblCall(392, vargs, IWindow.IID);
      int result = vargs[1].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Same layout as pointsToScreenPixelsX, but on entry 396.
    */
   @Override
   public int pointsToScreenPixelsY(int points) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(points, (short)3, false), new Variant(0, (short)3, true)};
      this.vtblCall(396, vargs, IWindow.IID);
      int result = vargs[1].getInt();

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * x and y go in as int inputs at indexes 0 and 1. The output at index 2 is wrapped as generic
    * IDispatch, not as a Range. Entry 400.
    */
   @Override
   public IDispatch rangeFromPoint(int x, int y) throws ComJniException {
      IDispatch dispatch = null;
      Variant[] vargs = new Variant[]{new Variant(x, (short)3, false), new Variant(y, (short)3, false), new Variant(dispatch, true)};
      this.vtblCall(400, vargs, IWindow.IID);
      IDispatch result = IDispatchJCW.getIDispatchFromComPtr(vargs[2].detachUnknownPtr(), false);

      int i;
      for(i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

      return result;
   }

   /**
    * Entry 404 takes four int inputs and one optional Variant at index 4; this overload fills that
    * last position with noParam. There is no output slot, so nothing is read back.
    */
   @Override
   public void scrollIntoView(int arg1, int arg2, int arg3, int arg4) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant[] vargs = new Variant[]{new Variant(arg1, (short)3, false), new Variant(arg2, (short)3, false), new Variant(arg3, (short)3, false), new Variant(arg4, (short)3, false), this.createVTblVArg(noParam)};
      this.vtblCall(404, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }

   /**
    * The caller's Variant fills index 4 in place of noParam; the four ints still go in first.
    */
   @Override
   public void scrollIntoView(int arg1, int arg2, int arg3, int arg4, Variant arg5) throws ComJniException {
      Variant[] vargs = new Variant[]{new Variant(arg1, (short)3, false), new Variant(arg2, (short)3, false), new Variant(arg3, (short)3, false), new Variant(arg4, (short)3, false), this.createVTblVArg(arg5)};
      this.vtblCall(404, vargs, IWindow.IID);

      for(int i = 0; i < vargs.length; ++i) {
         vargs[i].release();
      }

   }
}
