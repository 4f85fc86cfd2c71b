/*
 * Wraps a native COM collection of allow-edit ranges so Java code can count it, fetch items by
 * index, add a new range and obtain its enumerator. The static factories and constructors mirror
 * those of IAllowEditRangeJCW, mapping a zero pointer or a null IUnknown to null. Each member
 * method builds a Variant array with any result slot last, calls vtblCall with a fixed number and
 * IAllowEditRanges.IID, reads or wraps the result, and releases every Variant. Items come back as
 * AllowEditRange wrappers built by AllowEditRangeJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.AllowEditRange;
import jcw.Excel.IAllowEditRanges;
import jcw.Excel.Range;

public class IAllowEditRangesJCW extends IDispatchJCW implements IAllowEditRanges, IDispatch
{
   public static IAllowEditRanges getIAllowEditRangesFromComPtr(int comPtr, boolean isAddRef) throws ComJniException
   { return comPtr == 0  ? null : new IAllowEditRangesJCW(comPtr, isAddRef); }

   public static IAllowEditRanges getIAllowEditRangesFromComPtr(int comPtr) throws ComJniException
   { return comPtr == 0  ? null : new IAllowEditRangesJCW(comPtr); }

   public static IAllowEditRanges getIAllowEditRangesFromUnknown(IUnknown unk) throws ComJniException
   { return unk == null ? null : new IAllowEditRangesJCW(unk); }

   /**
    * Goes through the three-argument constructor, so IAllowEditRanges.IID travels with isAddRef;
    * the two-argument path passes no IID at all.
    */
   public static IAllowEditRanges convertComPtrToIAllowEditRanges(int comPtr, boolean isAddRef) throws ComJniException
   { return comPtr == 0  ? null : new IAllowEditRangesJCW(comPtr, true, isAddRef); }

   //---------- constructors

   protected IAllowEditRangesJCW(int comPtr, boolean isAddRef) throws ComJniException
   { super(comPtr, isAddRef); }
   
   protected IAllowEditRangesJCW(int comPtr)
      throws ComJniException
   { super(comPtr, IAllowEditRanges.IID); }
   
   protected IAllowEditRangesJCW(int comPtr, Guid iid)
      throws ComJniException
   { super(comPtr, iid); }
   
   protected IAllowEditRangesJCW(IUnknown unk)
      throws ComJniException
   { super(unk, IAllowEditRanges.IID); }
   
   protected IAllowEditRangesJCW(IUnknown unk, Guid iid)
      throws ComJniException
   { super(unk, iid); }
   
   protected IAllowEditRangesJCW(int comPtr, boolean useQI, boolean isAddRef) throws ComJniException
   { super(comPtr, IAllowEditRanges.IID, isAddRef); }
   
   protected IAllowEditRangesJCW(int comPtr, Guid iid, boolean isAddRef)
      throws ComJniException
   { super(comPtr, iid, isAddRef); }
   
   public int getCount() throws ComJniException
   {
      int jc_Count = 0;
      // The count slot starts at zero and is flagged true, so getInt can read the filled value
      // after the call.
      Variant[] params = new Variant []
         { new Variant(jc_Count, (short) 3, true) };

      vtblCall(28, params, IAllowEditRanges.IID);

      jc_Count = params[0].getInt();

      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc_Count;
   }
   public AllowEditRange getItem(Variant jc_Index) throws ComJniException
   {
      AllowEditRange jc_Item = null;
      // The index goes first through createVTblVArg and the result slot second, which is why the
      // item is read from params[1].
      Variant[] params = new Variant []
         { createVTblVArg(jc_Index), new Variant(jc_Item, true) };

      vtblCall(32, params, IAllowEditRanges.IID);

      // Detached before the release loop and wrapped with isAddRef false, as in the other getters.
      jc_Item = AllowEditRangeJCW.getAllowEditRangeFromComPtr(params[1].detachUnknownPtr(), false);

      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc_Item;
   }
   public AllowEditRange add(String jc_Title, Range jc_Range) throws ComJniException
   {
      // The two-argument add fills the third argument with createNoParam, then shares number 36
      // and the four-slot layout with the three-argument overload.
      Variant jc_Range1= Variant.createNoParam();
      AllowEditRange jc_Item = null;
      Variant[] params = new Variant []
         { new Variant(jc_Title, (short) 8, false), new Variant(jc_Range, false), createVTblVArg(jc_Range1), new Variant(jc_Item, true) };

      vtblCall(36, params, IAllowEditRanges.IID);

      // The new item sits in the fourth slot, params[3], after the title, the range and the
      // optional third argument.
      jc_Item = AllowEditRangeJCW.getAllowEditRangeFromComPtr(params[3].detachUnknownPtr(), false);

      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc_Item;
   }
   
   public AllowEditRange add(String jc_Title, Range jc_Range, Variant jc_Range1) throws ComJniException
   {
      AllowEditRange jc_Item = null;
      Variant[] params = new Variant []
         { new Variant(jc_Title, (short) 8, false), new Variant(jc_Range, false), createVTblVArg(jc_Range1), new Variant(jc_Item, true) };

      vtblCall(36, params, IAllowEditRanges.IID);

      // The caller's third Variant goes through createVTblVArg, and the result is read from
      // params[3] exactly as in the shorter overload.
      jc_Item = AllowEditRangeJCW.getAllowEditRangeFromComPtr(params[3].detachUnknownPtr(), false);

      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc_Item;
   }
   
   /**
    * get_Default uses the same index-then-result layout as getItem, but it calls number 40 instead
    * of 32.
    */
   public AllowEditRange get_Default(Variant jc_Index) throws ComJniException
   {
      AllowEditRange jc_Item = null;
      Variant[] params = new Variant []
         { createVTblVArg(jc_Index), new Variant(jc_Item, true) };

      vtblCall(40, params, IAllowEditRanges.IID);

      jc_Item = AllowEditRangeJCW.getAllowEditRangeFromComPtr(params[1].detachUnknownPtr(), false);

      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc_Item;
   }
   
   public IUnknown get_NewEnum() throws ComJniException
   {
      IUnknown jc__NewEnum = null;
      Variant[] params = new Variant []
         { new Variant(jc__NewEnum, true) };

      vtblCall(44, params, IAllowEditRanges.IID);

      // The enumerator is wrapped only as an IUnknown by IUnknownJCW, with isAddRef false like the
      // item getters.
      jc__NewEnum = IUnknownJCW.getIUnknownFromComPtr(params[0].detachUnknownPtr(), false);

      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc__NewEnum;
   }
   
};
