/*
 * Wraps a COM dispatch pointer as the jcw.Excel.AllowEditRanges collection. Count, Item and
 * _Default read through property gets. Add is a method call whose Title, Range and optional Before
 * arguments are packed last-first into the argument array. Entries come back as AllowEditRangeJCW
 * wrappers built from the pointer detached from each result Variant, so a zero pointer gives null.
 * _NewEnum returns the enumerator as a plain IUnknown.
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
import jcw.Excel.AllowEditRanges;
import jcw.Excel.Range;

/**
 * This class is the COM wrapper for the AllowEditRanges interface.
 */
public
class AllowEditRangesJCW extends IDispatchJCW
   implements jcw.Excel.AllowEditRanges, IDispatch {
   /**
    * A zero pointer gives null.
    */
   public static AllowEditRanges getAllowEditRangesFromComPtr( int pIUnk, boolean bAddRef ) throws ComJniException {
      return pIUnk == 0 ? null : new AllowEditRangesJCW( pIUnk, bAddRef );
   }
   public static AllowEditRanges getAllowEditRangesFromComPtr( int pIUnk ) throws ComJniException {
      return pIUnk == 0 ? null : new AllowEditRangesJCW( pIUnk );
   }
   public static AllowEditRanges getAllowEditRangesFromUnknown( IUnknown pIUnk ) throws ComJniException {
      return pIUnk == null ? null : new AllowEditRangesJCW( pIUnk );
   }
   public static AllowEditRanges convertComPtrToAllowEditRanges( int comPtr, boolean adopt ) throws ComJniException {
      return comPtr == 0 ? null : new AllowEditRangesJCW( comPtr, true, adopt );
   }

   protected AllowEditRangesJCW( int pIUnk, boolean bAddRef ) throws ComJniException {
      super(pIUnk, bAddRef);
   }
   protected AllowEditRangesJCW( int pIUnk ) throws ComJniException {
      super(pIUnk, IDispatch.IID);
   }
   protected AllowEditRangesJCW( IUnknown pIUnk ) throws ComJniException {
      super(pIUnk, IDispatch.IID);
   }
   protected AllowEditRangesJCW( int comPtr, boolean bAddRef, boolean adopt ) throws ComJniException {
      super( comPtr, IDispatch.IID, adopt );
   }
   protected AllowEditRangesJCW(int _comPtrToWrap, Guid _iid, boolean adopt) throws ComJniException {
      super(_comPtrToWrap, _iid, adopt);
   }

   /**
    * Count.
    */
   @Override
   public int
   getCount() throws ComJniException {
      Variant retVal = invoke( 118, 1024, 2, new Variant[0], null );
      int result;
      result = (int) retVal.getInt();
      retVal.release();
      return result;
   }

   /**
    * Item.
    */
   @Override
   public AllowEditRange
   getItem( Variant Index ) throws ComJniException {
      // Index is passed through without being released, so the caller keeps ownership of it.
      Variant retVal = invoke( 170, 1024, 2, new Variant[] { Index }, null );
      AllowEditRange result;
      result = AllowEditRangeJCW.convertComPtrToAllowEditRange( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }

   /**
    * Add.
    */
   @Override
   public AllowEditRange add(String Title, Range Range) throws ComJniException {
      // Slot 0 holds the omitted Before, then Range, then Title. COM dispatch arguments run from
      // the last parameter to the first, so add("T", r) becomes [no-param, r, "T"], and any other
      // order would assign them to the wrong parameters.
      Variant OptionalVt = Variant.createNoParam();
      Variant[] params = new Variant[] {
         OptionalVt,
         new Variant( Range, false ),
         new Variant( Title, (short) 8, false )
      };
      Variant retVal = invoke( 181, 1024, 1, params, null);
      // All three Variants were created here and are released after the call. The result pointer
      // is detached before retVal is released.
      params[0].release();
      params[1].release();
      params[2].release();
      AllowEditRange rv = AllowEditRangeJCW.convertComPtrToAllowEditRange( retVal.detachUnknownPtr(), true );
      retVal.release();
      return rv;
   }

   /**
    * Add.
    */
   @Override
   public AllowEditRange add(String Title, Range Range, Variant Before) throws ComJniException {
      // Same order as the shorter overload, with the caller's Before in slot 0 instead of the
      // no-parameter Variant.
      Variant[] params = new Variant[] {
         Before,
         new Variant( Range, false ),
         new Variant( Title, (short) 8, false )
      };
      Variant retVal = invoke( 181, 1024, 1, params, null);
      // Only the two Variants built here are released; Before stays with the caller.
      params[1].release();
      params[2].release();
      AllowEditRange rv = AllowEditRangeJCW.convertComPtrToAllowEditRange( retVal.detachUnknownPtr(), true );
      retVal.release();
      return rv;
   }

   /**
    * _Default.
    */
   @Override
   public AllowEditRange
   get_Default( Variant Index ) throws ComJniException {
      // Dispatch ID 0 is COM's DISPID_VALUE default member, reached with the same Index as
      // getItem.
      Variant retVal = invoke( 0, 1024, 2, new Variant[] { Index }, null );
      AllowEditRange result;
      result = AllowEditRangeJCW.convertComPtrToAllowEditRange( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }

   /**
    * _NewEnum
    */
   @Override
   public com.inzoom.comjni.IUnknown
   get_NewEnum() throws ComJniException {
      // Dispatch ID -4 is COM's DISPID_NEWENUM. The enumerator is returned as a plain IUnknown,
      // not as an AllowEditRange.
      Variant retVal = invoke( -4, 1024, 2, new Variant[0], null );
      com.inzoom.comjni.IUnknown result;
      result = (com.inzoom.comjni.IUnknown) IUnknownJCW.convertComPtrToIUnknown( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }
}
