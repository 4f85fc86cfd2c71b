/*
 * Wraps a COM dispatch pointer to a control-formatting object and exposes each of its properties
 * and methods as a typed Java call. Every member goes through the inherited invoke with a fixed
 * dispatch id. Readers pass call kind 2 with no arguments. Writers pass call kind 4 with one
 * argument and the named id -3. The item and list operations pass call kind 1. Each call builds
 * its argument variants, invokes, then releases what it built and any returned variant, except
 * where the result is handed back to the caller. The static factories turn a raw pointer or
 * IUnknown into an instance and give null for a zero pointer or a null reference.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ControlFormat;

/**
 * Implements both ControlFormat and IDispatch, so an instance can be passed wherever a plain
 * dispatch object is expected; all COM plumbing, including invoke, comes from IDispatchJCW.
 */
public class ControlFormatJCW extends IDispatchJCW implements ControlFormat, IDispatch
{
   /**
    * Returns null instead of wrapping a zero pointer; otherwise pAddRef goes unchanged to the
    * IDispatchJCW constructor that takes a pointer and a flag.
    */
   public static ControlFormat getControlFormatFromComPtr(int p, boolean pAddRef) throws ComJniException
   {
      if (p == 0 ) {
         return null;
      }
      return new ControlFormatJCW(p, pAddRef);
   }

   /**
    * Without a flag, the pointer is wrapped through the constructor that names IDispatch.IID; a
    * zero pointer still gives null.
    */
   public static ControlFormat getControlFormatFromComPtr(int p)  throws ComJniException
   {
      if (p == 0) {
         return null;
      }
      return new ControlFormatJCW(p);
   }

   /**
    * Wraps an existing IUnknown as IDispatch through the base constructor taking an interface id;
    * null input gives null, not an exception.
    */
   public static ControlFormat getControlFormatFromUnknown(IUnknown pUnk) throws ComJniException
   {
      if (pUnk == null) {
         return null;
      }
      return new ControlFormatJCW(pUnk);
   }

   /**
    * The caller's pAddRef lands in the constructor parameter named dummy, which is what reaches
    * super; the literal true in the middle only selects the three-argument overload and is not
    * passed on.
    */
   public static ControlFormat convertComPtrToControlFormat(int p, boolean pAddRef) throws ComJniException
   {
      if (p == 0) {
         return null;
      }
      return new ControlFormatJCW(p, true, pAddRef);
   }

   protected ControlFormatJCW(int p, boolean pAddRef) throws ComJniException
   {
      super(p, pAddRef);
   }
   protected ControlFormatJCW(int p) throws ComJniException
   {
      super(p, IDispatch.IID);
   }
   protected ControlFormatJCW(IUnknown u) throws ComJniException
   {
      super(u, IDispatch.IID);
   }
   /**
    * The parameter named pAddRef is not used; only dummy is forwarded, together with
    * IDispatch.IID.
    */
   protected ControlFormatJCW(int p, boolean pAddRef, boolean dummy) throws ComJniException
   {
      super(p, IDispatch.IID, dummy);
   }

   /**
    * Lets a subclass or package caller wrap the pointer under a chosen interface id instead of
    * IDispatch.IID.
    */
   protected ControlFormatJCW(int p, Guid iid, boolean pAddRef) throws ComJniException
   {
      super(p, iid, pAddRef);
   }



   public Application getApplication() throws ComJniException
   {
      // The pointer is taken out with detachUnknownPtr and wrapped with true as the flag before
      // release is called on the result, so the wrapper is built from the pointer while the
      // variant still holds it.
      Variant retVal = invoke(148, 1024, 2, new Variant[] { }, null);
      Application _retVal = Application.convertComPtrToApplication(retVal.detachUnknownPtr(), true);
      retVal.release();
      return _retVal;
   }

   public int getCreator() throws ComJniException
   {
      // Unlike the other integer reads, which use getInt, this one converts the result with toInt.
      Variant retVal = invoke(149, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.toInt();
      retVal.release();
      return _retVal;
   }

   public IDispatch getParent() throws ComJniException
   {
      Variant retVal = invoke(150, 1024, 2, new Variant[] { }, null);
      // Same detach, wrap, release order as getApplication, but uses the generic IDispatchJCW
      // converter, so callers get a plain IDispatch.
      IDispatch _retVal = IDispatchJCW.convertComPtrToIDispatch(retVal.detachUnknownPtr(), true);
      retVal.release();
      return _retVal;
   }

   public void addItem(String text) throws ComJniException
   {
      // Slot 0 holds a no-param placeholder for the omitted index and slot 1 the text, the layout
      // addItem(text, index) fills with a real index; both variants built here are released after
      // the call.
      Variant[] params = new Variant[] { Variant.createNoParam(), new Variant(text, (short)8, false) };
      Variant result = invoke(851, 1024, 1, params, null);
      params[0].release();
      params[1].release();
      if (result != null) result.release();
   }

   public void addItem(String text, Variant index) throws ComJniException
   {
      // The caller's index variant is released right after the call, so the caller must not use it
      // again afterwards.
      Variant[] params = new Variant[] { index, new Variant(text, (short)8, false) };
      Variant result = invoke(851, 1024, 1, params, null);
      params[0].release();
      if (result != null) result.release();
   }

   public void removeAllItems() throws ComJniException
   {
      // Takes no arguments, so only a non-null result needs releasing.
      Variant result = invoke(853, 1024, 1, new Variant[] { }, null);
      if (result != null) result.release();
   }

   public void removeItem(int index) throws ComJniException
   {
      // Mirrors addItem: a no-param placeholder stands in for the omitted count in slot 0 and the
      // index goes in slot 1, and both are released after the call.
      Variant[] params = new Variant[] { Variant.createNoParam(), new Variant(index, (short)3, false) };
      Variant result = invoke(852, 1024, 1, params, null);
      params[0].release();
      params[1].release();
      if (result != null) result.release();
   }

   /**
    * The caller's count variant is not released here; only the index variant made here is.
    */
   public void removeItem(int index, Variant count) throws ComJniException
   {
      Variant[] params = new Variant[] { count, new Variant(index, (short)3, false) };
      Variant result = invoke(852, 1024, 1, params, null);
      params[1].release();
      if (result != null) result.release();
   }

   public int getDropDownLines() throws ComJniException
   {
      // Reads use call kind 2 with no arguments; the value is copied out before the result variant
      // is released, and a null result is not checked for here.
      Variant retVal = invoke(848, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setDropDownLines(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      // Writes pass call kind 4 with the named id -3 for their single argument, the layout every
      // setter here shares; the argument built here and any non-null result are released
      // afterwards.
      Variant result = invoke(848, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public boolean getEnabled() throws ComJniException
   {
      Variant retVal = invoke(600, 1024, 2, new Variant[] { }, null);
      boolean _retVal = retVal.getBoolean();
      retVal.release();
      return _retVal;
   }

   public void setEnabled(boolean bp) throws ComJniException
   {
      // Booleans use the two-argument Variant constructor rather than an explicit type code,
      // unlike the int and string setters.
      Variant[] p = new Variant[] { new Variant(bp, false) };
      Variant result = invoke(600, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public int getLargeChange() throws ComJniException
   {
      Variant retVal = invoke(845, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setLargeChange(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(845, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public String getLinkedCell() throws ComJniException
   {
      Variant retVal = invoke(1058, 1024, 2, new Variant[] { }, null);
      String _retVal = retVal.getString();
      retVal.release();
      return _retVal;
   }

   public void setLinkedCell(String Control) throws ComJniException
   {
      // Strings are wrapped with the same type code that addItem uses for its text.
      Variant[] p = new Variant[] { new Variant(Control, (short)8, false) };
      Variant result = invoke(1058, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public Variant list() throws ComJniException
   {
      // Without an index, a placeholder fills slot 0 and is released here, but the result is
      // returned unreleased, so the caller owns it and must release it.
      Variant[] params = new Variant[] { Variant.createNoParam() };
      Variant result = invoke(861, 1024, 1, params, null);
      params[0].release();
      return result;
   }

   /**
    * Unlike addItem(text, index), and as in removeItem(index, count), the caller's index is not
    * released here. The returned result is owned by the caller.
    */
   public Variant list(Variant index) throws ComJniException
   {
      Variant[] params = new Variant[] { index };
      Variant result = invoke(861, 1024, 1, params, null);
      return result;
   }

   public int getListCount() throws ComJniException
   {
      Variant retVal = invoke(849, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setListCount(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(849, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public String getListFillRange() throws ComJniException
   {
      Variant retVal = invoke(847, 1024, 2, new Variant[] { }, null);
      String _retVal = retVal.getString();
      retVal.release();
      return _retVal;
   }

   public void setListFillRange(String Control) throws ComJniException
   {
      // Same string-write pattern as setLinkedCell, only under a different dispatch id.
      Variant[] p = new Variant[] { new Variant(Control, (short)8, false) };
      Variant result = invoke(847, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public int getListIndex() throws ComJniException
   {
      Variant retVal = invoke(850, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setListIndex(int Control) throws ComJniException
   {
      // Same int-write pattern as the other int setters; the value is passed on without any range
      // check here.
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(850, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public boolean getLockedText() throws ComJniException
   {
      Variant retVal = invoke(616, 1024, 2, new Variant[] { }, null);
      boolean _retVal = retVal.getBoolean();
      retVal.release();
      return _retVal;
   }

   public void setLockedText(boolean bp) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(bp, false) };
      Variant result = invoke(616, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public int getMax() throws ComJniException
   {
      Variant retVal = invoke(842, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setMax(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(842, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public int getMin() throws ComJniException
   {
      Variant retVal = invoke(843, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setMin(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(843, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public int getMultiSelect() throws ComJniException
   {
      Variant retVal = invoke(32, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setMultiSelect(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(32, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public boolean getPrintObject() throws ComJniException
   {
      Variant retVal = invoke(618, 1024, 2, new Variant[] { }, null);
      boolean _retVal = retVal.getBoolean();
      retVal.release();
      return _retVal;
   }

   public void setPrintObject(boolean bp) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(bp, false) };
      Variant result = invoke(618, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public int getSmallChange() throws ComJniException
   {
      Variant retVal = invoke(844, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setSmallChange(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(844, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public int get_Default() throws ComJniException
   {
      // Uses dispatch id 0, unlike every other member here, and reads it as an int in the same way
      // getValue reads id 6.
      Variant retVal = invoke(0, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void set_Default(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(0, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

   public int getValue() throws ComJniException
   {
      Variant retVal = invoke(6, 1024, 2, new Variant[] { }, null);
      int _retVal = retVal.getInt();
      retVal.release();
      return _retVal;
   }

   public void setValue(int Control) throws ComJniException
   {
      Variant[] p = new Variant[] { new Variant(Control, (short)3, false) };
      Variant result = invoke(6, 1024, 4, p, new int[] { -3 });
      p[0].release();
      if (result != null) result.release();
   }

}
