/*
 * Wraps a native COM object pointer so Java code can read and change one allow-edit range: its
 * title, its cell range, its password and its users, and can delete or unprotect it. Static
 * factories turn a raw pointer or an IUnknown into a wrapper, returning null for a zero pointer or
 * a null unknown, and the constructors hand the pointer and interface id on to IDispatchJCW. Every
 * member method follows one pattern: build a Variant array of arguments, call vtblCall with a
 * fixed number and IAllowEditRange.IID, read any result back out of the array, then release every
 * Variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IAllowEditRange;
import jcw.Excel.Range;
import jcw.Excel.UserAccessList;

public class IAllowEditRangeJCW extends IDispatchJCW implements IAllowEditRange, IDispatch
{
   /**
    * Comparing with zero lets callers pass a native result straight through and get null, not a
    * wrapper around a zero pointer; isAddRef is forwarded unchanged.
    */
   public static IAllowEditRange getIAllowEditRangeFromComPtr(int comPtr, boolean isAddRef) throws ComJniException
   { return comPtr == 0  ? null : new IAllowEditRangeJCW(comPtr, isAddRef); }

   public static IAllowEditRange getIAllowEditRangeFromComPtr(int comPtr) throws ComJniException
   { return comPtr == 0  ? null : new IAllowEditRangeJCW(comPtr); }

   public static IAllowEditRange getIAllowEditRangeFromUnknown(IUnknown unk) throws ComJniException
   { return unk == null ? null : new IAllowEditRangeJCW(unk); }

   /**
    * Unlike getIAllowEditRangeFromComPtr(int, boolean), this goes through the three-argument
    * constructor, which sends IAllowEditRange.IID along with isAddRef.
    */
   public static IAllowEditRange convertComPtrToIAllowEditRange(int comPtr, boolean isAddRef) throws ComJniException
   { return comPtr == 0  ? null : new IAllowEditRangeJCW(comPtr, true, isAddRef); }

   //---------- constructors

   protected IAllowEditRangeJCW(int comPtr, boolean isAddRef) throws ComJniException
   { super(comPtr, isAddRef); }
   
   protected IAllowEditRangeJCW(int comPtr)
      throws ComJniException
   { super(comPtr, IAllowEditRange.IID); }
   
   protected IAllowEditRangeJCW(int comPtr, Guid iid)
      throws ComJniException
   { super(comPtr, iid); }
   
   protected IAllowEditRangeJCW(IUnknown unk)
      throws ComJniException
   { super(unk, IAllowEditRange.IID); }
   
   protected IAllowEditRangeJCW(IUnknown unk, Guid iid)
      throws ComJniException
   { super(unk, iid); }
   
   protected IAllowEditRangeJCW(int comPtr, boolean useQI, boolean isAddRef) throws ComJniException
   { super(comPtr, IAllowEditRange.IID, isAddRef); }
   
   protected IAllowEditRangeJCW(int comPtr, Guid iid, boolean isAddRef)
      throws ComJniException
   { super(comPtr, iid, isAddRef); }
   
   public String getTitle() throws ComJniException
   {
      String jc_Title = null;
      // The single Variant starts from a null string and is flagged true; that flag appears only
      // on Variants whose value is read back after the call.
      Variant[] params = new Variant []
         { new Variant(jc_Title, (short) 8, true) };

      vtblCall(28, params, IAllowEditRange.IID);

      jc_Title = params[0].getString();

      // Releasing comes after the string has been read out, so the title is taken before the
      // Variants are let go.
      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc_Title;
   }
   public void setTitle(String jc_Title) throws ComJniException
   {
      // Same shape as getTitle, but the flag is false because nothing is read back.
      Variant[] params = new Variant []
         { new Variant(jc_Title, (short) 8, false) };

      vtblCall(32, params, IAllowEditRange.IID);

      for (int i=0; i < params.length; ++i)
         params[i].release();

   }
   public Range getRange() throws ComJniException
   {
      Range jc_Range = null;
      // A null Range goes into a true-flagged Variant, and the call fills it with an object
      // pointer.
      Variant[] params = new Variant []
         { new Variant(jc_Range, true) };

      vtblCall(36, params, IAllowEditRange.IID);

      // The pointer is detached before the release loop below, and the wrapper is built with
      // isAddRef false instead of adding its own reference.
      jc_Range = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);

      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc_Range;
   }
   public void setRefRange(Range jc_RefRange) throws ComJniException
   {
      Variant[] params = new Variant []
         { new Variant(jc_RefRange, false) };

      vtblCall(40, params, IAllowEditRange.IID);

      for (int i=0; i < params.length; ++i)
         params[i].release();

   }
   public void changePassword(String jc_Password) throws ComJniException
   {
      Variant[] params = new Variant []
         { new Variant(jc_Password, (short) 8, false) };

      vtblCall(44, params, IAllowEditRange.IID);

      for (int i=0; i < params.length; ++i)
         params[i].release();

   }
   public void delete() throws ComJniException
   {
      // With no arguments the array is empty, so the release loop does nothing.
      Variant[] params = new Variant []
         { };

      vtblCall(48, params, IAllowEditRange.IID);

      for (int i=0; i < params.length; ++i)
         params[i].release();

   }
   public void unprotect() throws ComJniException
   {
      // createNoParam fills the optional password slot, so this overload calls the same number,
      // 52, as unprotect(Variant).
      Variant param = Variant.createNoParam();

      Variant[] params = new Variant []
         { createVTblVArg(param) };

      vtblCall(52, params, IAllowEditRange.IID);

      for (int i=0; i < params.length; ++i)
         params[i].release();

   }
   
   public void unprotect(Variant jc_Password) throws ComJniException
   {
      // This overload forwards the caller's password Variant through createVTblVArg to the same
      // number, 52.
      Variant[] params = new Variant []
         { createVTblVArg(jc_Password) };

      vtblCall(52, params, IAllowEditRange.IID);

      for (int i=0; i < params.length; ++i)
         params[i].release();

   }
   
   public UserAccessList getUsers() throws ComJniException
   {
      UserAccessList jc_Users = null;
      Variant[] params = new Variant []
         { new Variant(jc_Users, true) };

      vtblCall(56, params, IAllowEditRange.IID);

      // Built like getRange: the pointer is detached, then wrapped by UserAccessListJCW with
      // isAddRef false.
      jc_Users = UserAccessListJCW.getUserAccessListFromComPtr(params[0].detachUnknownPtr(), false);

      for (int i=0; i < params.length; ++i)
         params[i].release();

      return jc_Users;
   }
};
