/*
 * Wraps a COM dispatch pointer as one jcw.Excel.AllowEditRange and maps its members onto IDispatch
 * invoke calls. Reads use the property-get flag. A Title write uses a property put, and Range
 * assignment uses a put by reference because the value is an object. ChangePassword, Delete and
 * Unprotect are method calls; Unprotect without an argument sends a no-parameter Variant in place
 * of the password. Returned objects are rewrapped as RangeJCW or UserAccessListJCW from the
 * pointer detached from the result.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.AllowEditRange;
import jcw.Excel.Range;
import jcw.Excel.UserAccessList;

/**
 * This class is the COM wrapper for the AllowEditRange interface.
 */
public
class AllowEditRangeJCW extends IDispatchJCW
   implements jcw.Excel.AllowEditRange, IDispatch {
   /**
    * A zero pointer gives null.
    */
   public static AllowEditRange getAllowEditRangeFromComPtr( int pIUnk, boolean bAddRef ) throws ComJniException {
      return pIUnk == 0 ? null : new AllowEditRangeJCW( pIUnk, bAddRef );
   }
   public static AllowEditRange getAllowEditRangeFromComPtr( int pIUnk ) throws ComJniException {
      return pIUnk == 0 ? null : new AllowEditRangeJCW( pIUnk );
   }
   public static AllowEditRange getAllowEditRangeFromUnknown( IUnknown pIUnk ) throws ComJniException {
      return pIUnk == null ? null : new AllowEditRangeJCW( pIUnk );
   }
   public static AllowEditRange convertComPtrToAllowEditRange( int comPtr, boolean adopt ) throws ComJniException {
      return comPtr == 0 ? null : new AllowEditRangeJCW( comPtr, true, adopt );
   }

   protected AllowEditRangeJCW( int pIUnk, boolean bAddRef ) throws ComJniException {
      super(pIUnk, bAddRef);
   }
   protected AllowEditRangeJCW( int pIUnk ) throws ComJniException {
      super(pIUnk, IDispatch.IID);
   }
   protected AllowEditRangeJCW( IUnknown pIUnk ) throws ComJniException {
      super(pIUnk, IDispatch.IID);
   }
   protected AllowEditRangeJCW( int comPtr, boolean bAddRef, boolean adopt ) throws ComJniException {
      super( comPtr, IDispatch.IID, adopt );
   }
   protected AllowEditRangeJCW(int _comPtrToWrap, Guid _iid, boolean adopt) throws ComJniException {
      super(_comPtrToWrap, _iid, adopt);
   }

   /**
    * Title.
    */
   @Override
   public String
   getTitle() throws ComJniException {
      Variant retVal = invoke( 199, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }

   /**
    * Title.
    */
   @Override
   public void
   setTitle(String Title) throws ComJniException {
      Variant[] params = new Variant[] {
         new Variant( Title, (short) 8, false )
      };
      // Flag 4 with the named argument -3 (DISPID_PROPERTYPUT) assigns the property. The string
      // Variant built above is released afterwards.
      Variant retVal = invoke( 199, 1024, 4, params, new int[] {-3});
      params[0].release();
      if( retVal != null ) retVal.release();
   }

   /**
    * Range.
    */
   @Override
   public jcw.Excel.Range
   getRange() throws ComJniException {
      Variant retVal = invoke( 197, 1024, 2, new Variant[0], null );
      jcw.Excel.Range result;
      // The pointer is detached before retVal is released, so the Range wrapper keeps the object.
      result = jcw.Excel.jcw.RangeJCW.convertComPtrToRange( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }

   /**
    * Range.
    */
   @Override
   public void
   setRefRange(Range Range) throws ComJniException {
      // The Range object is put into a Variant owned by this method and released after the call.
      Variant[] params = new Variant[] {
         new Variant( Range, false )
      };
      // Flag 8 is COM's by-reference property put, the form used to assign an object reference
      // rather than a plain value.
      Variant retVal = invoke( 197, 1024, 8, params, new int[] {-3});
      params[0].release();
      if( retVal != null ) retVal.release();
   }

   /**
    * ChangePassword.
    */
   @Override
   public void
   changePassword(String Password) throws ComJniException {
      Variant[] params = new Variant[] {
         new Variant( Password, (short) 8, false )
      };
      // A method call with one string argument. Any Variant it returns is released and its value
      // ignored.
      Variant retVal = invoke( 2237, 1024, 1, params, null);
      params[0].release();
      if( retVal != null ) retVal.release();
   }

   /**
    * Delete.
    */
   @Override
   public void
   delete() throws ComJniException {
      // Takes no arguments. A returned Variant, if any, is released without being read.
      Variant retVal = invoke( 117, 1024, 1, new Variant[0], null );
      if( retVal != null ) retVal.release();
   }

   /**
    * Unprotect.
    */
   @Override
   public void
   unprotect() throws ComJniException {
      // The no-parameter Variant marks Password as not supplied. This method owns it and releases
      // it after the call.
      Variant OptionalVt = Variant.createNoParam();
      Variant[] params = new Variant[] {
         OptionalVt
      };
      Variant retVal = invoke( 285, 1024, 1, params, null);
      params[0].release();
      if( retVal != null ) retVal.release();
   }

   /**
    * Unprotect.
    */
   @Override
   public void
   unprotect(Variant Password) throws ComJniException {
      // The caller's Password Variant is passed through and not released here, so the caller keeps
      // ownership of it.
      Variant[] params = new Variant[] {
         Password
      };
      Variant retVal = invoke( 285, 1024, 1, params, null);
      if( retVal != null ) retVal.release();
   }

   /**
    * Users.
    */
   @Override
   public UserAccessList
   getUsers() throws ComJniException {
      Variant retVal = invoke( 2238, 1024, 2, new Variant[0], null );
      UserAccessList result;
      // The user list pointer is detached and wrapped before the result Variant is released.
      result = jcw.Excel.jcw.UserAccessListJCW.convertComPtrToUserAccessList( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }
}
