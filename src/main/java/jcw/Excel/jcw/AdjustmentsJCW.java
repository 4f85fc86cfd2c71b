/*
 * Wraps the Adjustments interface. Unlike the IDispatch wrappers next to it, it calls members
 * directly through the interface vtable, using vtblCall with Adjustments.IID. Each call builds a
 * Variant array in declared parameter order; slots created with the last constructor flag set to
 * true receive output and are read back after the call. The loop then releases every Variant in
 * the array, so each value must be read before that loop. Constructors default the interface ID to
 * Adjustments.IID.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Adjustments;
import jcw.Office.jcw._IMsoDispObjJCW;

/**
 * This class is the COM wrapper for the Adjustments interface.
 */
public
class AdjustmentsJCW extends _IMsoDispObjJCW
   implements jcw.Excel.Adjustments {
   public static Adjustments getAdjustmentsFromComPtr( int pIUnk, boolean bAddRef ) throws ComJniException {
      return pIUnk == 0 ? null : new AdjustmentsJCW( pIUnk, bAddRef );
   }
   public static Adjustments getAdjustmentsFromComPtr( int pIUnk ) throws ComJniException {
      return pIUnk == 0 ? null : new AdjustmentsJCW( pIUnk );
   }
   public static Adjustments getAdjustmentsFromUnknown( IUnknown pIUnk ) throws ComJniException {
      return pIUnk == null ? null : new AdjustmentsJCW( pIUnk );
   }
   public static Adjustments convertComPtrToAdjustments( int comPtr, boolean adopt ) throws ComJniException {
      return comPtr == 0 ? null : new AdjustmentsJCW( comPtr, true, adopt );
   }

   protected AdjustmentsJCW( int pIUnk, boolean bAddRef ) throws ComJniException {
      super(pIUnk, bAddRef);
   }
   protected AdjustmentsJCW( int pIUnk ) throws ComJniException {
      super(pIUnk, Adjustments.IID);
   }
   protected AdjustmentsJCW( int _comPtrToWrap, Guid _iid ) throws ComJniException {
      super( _comPtrToWrap, _iid );
   }
   protected AdjustmentsJCW( IUnknown pIUnk ) throws ComJniException {
      super(pIUnk, Adjustments.IID);
   }
   protected AdjustmentsJCW( IUnknown pIUnk, Guid _iid ) throws ComJniException {
      super(pIUnk, _iid);
   }
   protected AdjustmentsJCW( int comPtr, boolean bAddRef, boolean adopt ) throws ComJniException {
      super( comPtr, Adjustments.IID, adopt );
   }
   protected AdjustmentsJCW(int _comPtrToWrap, Guid _iid, boolean adopt) throws ComJniException {
      super(_comPtrToWrap, _iid, adopt);
   }

   /**
    * Parent.
    */
   @Override
   public com.inzoom.comjni.IDispatch
   getParent() throws ComJniException {
      // The output slot starts as a null IDispatch and is filled by the call. Its pointer is
      // detached before the loop releases the slot.
      Variant[] params = new Variant[] { new Variant( (IDispatch) null, true ) };
      vtblCall( 36, params, Adjustments.IID );
      com.inzoom.comjni.IDispatch result = (com.inzoom.comjni.IDispatch) IDispatchJCW.getIDispatchFromComPtr( params[0].detachUnknownPtr(), false );
      for( int i=0; i<params.length; i++ )
         params[i].release();
      return result;
   }

   /**
    * Count.
    */
   @Override
   public int
   getCount() throws ComJniException {
      // The single output slot receives the count, which is read with getInt before the release
      // loop.
      Variant[] params = new Variant[] { new Variant(0,(short) 22,true) };
      vtblCall( 40, params, Adjustments.IID );
      int result = params[0].getInt();
      for( int i=0; i<params.length; i++ )
         params[i].release();
      return result;
   }

   /**
    * Item.
    */
   @Override
   public float
   getItem( int Index ) throws ComJniException {
      // The arguments run left to right here, unlike the invoke-based wrappers: Index is the
      // input, then the float output slot. For example, getItem(1) reads its answer from
      // params[1].
      Variant[] params = new Variant[] {
         new Variant( Index, (short) 22, false ),
         new Variant( 0.0f, true )
      };
      vtblCall( 44, params, Adjustments.IID );
      float result = params[1].getFloat();
      for( int i=0; i<params.length; i++ )
         params[i].release();
      return result;
   }

   /**
    * Item.
    */
   @Override
   public void
   setItem( int Index, float pval ) throws ComJniException {
      // Both slots are inputs, the index and then the new value, so nothing is read back before
      // release.
      Variant[] params = new Variant[] {
         new Variant( Index, (short) 22, false ),
         new Variant( pval, false )
      };
      vtblCall( 48, params, Adjustments.IID );
      for( int i=0; i<params.length; i++ )
         params[i].release();
   }
}
