/*
 * Wraps a COM dispatch pointer as the jcw.Excel.AddIns collection and forwards its members through
 * IDispatch invoke. Entries come back as AddInJCW wrappers built from the pointer detached from
 * each result Variant, and a zero pointer gives null. Add sends the file name and an optional
 * CopyFile value, packed last-first as COM dispatch expects. Item and _Default reach an entry with
 * the same Index Variant through different dispatch IDs, and _NewEnum returns the enumerator as a
 * plain IUnknown.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.AddIn;
import jcw.Excel.AddIns;
import jcw.Excel.Application;

/**
 * This class is the COM wrapper for the AddIns interface.
 */
public
class AddInsJCW extends IDispatchJCW
   implements jcw.Excel.AddIns, IDispatch {
   /**
    * A zero pointer gives null rather than a wrapper.
    */
   public static AddIns getAddInsFromComPtr( int pIUnk, boolean bAddRef ) throws ComJniException {
      return pIUnk == 0 ? null : new AddInsJCW( pIUnk, bAddRef );
   }
   public static AddIns getAddInsFromComPtr( int pIUnk ) throws ComJniException {
      return pIUnk == 0 ? null : new AddInsJCW( pIUnk );
   }
   public static AddIns getAddInsFromUnknown( IUnknown pIUnk ) throws ComJniException {
      return pIUnk == null ? null : new AddInsJCW( pIUnk );
   }
   public static AddIns convertComPtrToAddIns( int comPtr, boolean adopt ) throws ComJniException {
      return comPtr == 0 ? null : new AddInsJCW( comPtr, true, adopt );
   }

   protected AddInsJCW( int pIUnk, boolean bAddRef ) throws ComJniException {
      super(pIUnk, bAddRef);
   }
   protected AddInsJCW( int pIUnk ) throws ComJniException {
      super(pIUnk, IDispatch.IID);
   }
   protected AddInsJCW( IUnknown pIUnk ) throws ComJniException {
      super(pIUnk, IDispatch.IID);
   }
   protected AddInsJCW( int comPtr, boolean bAddRef, boolean adopt ) throws ComJniException {
      super( comPtr, IDispatch.IID, adopt );
   }
   protected AddInsJCW(int _comPtrToWrap, Guid _iid, boolean adopt) throws ComJniException {
      super(_comPtrToWrap, _iid, adopt);
   }

   /**
    * Application.
    */
   @Override
   public jcw.Excel.Application
   getApplication() throws ComJniException {
      Variant retVal = invoke( 148, 1024, 2, new Variant[0], null );
      jcw.Excel.Application result;
      result = Application.convertComPtrToApplication( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }

   /**
    * Creator.
    */
   @Override
   public int
   getCreator() throws ComJniException {
      Variant retVal = invoke( 149, 1024, 2, new Variant[0], null );
      int result;
      result = (int) retVal.toInt();
      retVal.release();
      return result;
   }

   /**
    * Parent.
    */
   @Override
   public com.inzoom.comjni.IDispatch
   getParent() throws ComJniException {
      Variant retVal = invoke( 150, 1024, 2, new Variant[0], null );
      com.inzoom.comjni.IDispatch result;
      result = (com.inzoom.comjni.IDispatch) com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }

   /**
    * Add.
    */
   @Override
   public AddIn add(String Filename) throws ComJniException {
      // The no-parameter Variant fills the omitted CopyFile slot, so this overload calls the same
      // member as add(String, Variant).
      Variant OptionalVt = Variant.createNoParam();
      // Dispatch arguments run from the last parameter to the first, as COM's DISPPARAMS requires.
      // For add("a.xla") the array is [no-param, "a.xla"]; swapping the two would send the file
      // name as CopyFile.
      Variant[] params = new Variant[] {
         OptionalVt,
         new Variant( Filename, (short) 8, false )
      };
      // Flag 1 invokes a method rather than a property.
      Variant retVal = invoke( 181, 1024, 1, params, null);
      params[0].release();
      params[1].release();
      // If the call yields a zero pointer, convertComPtrToAddIn gives null.
      AddIn rv = AddInJCW.convertComPtrToAddIn( retVal.detachUnknownPtr(), true );
      retVal.release();
      return rv;
   }

   /**
    * Add.
    */
   @Override
   public AddIn add(String Filename, Variant CopyFile) throws ComJniException {
      // The caller's CopyFile Variant is passed as it is and stays with the caller. Only the
      // Filename Variant built here is released below.
      Variant[] params = new Variant[] {
         CopyFile,
         new Variant( Filename, (short) 8, false )
      };
      Variant retVal = invoke( 181, 1024, 1, params, null);
      params[1].release();
      AddIn rv = AddInJCW.convertComPtrToAddIn( retVal.detachUnknownPtr(), true );
      retVal.release();
      return rv;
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
   public AddIn
   getItem( Variant Index ) throws ComJniException {
      // Index is passed through without being released, so the caller keeps ownership of it.
      Variant retVal = invoke( 170, 1024, 2, new Variant[] { Index }, null );
      AddIn result;
      result = AddInJCW.convertComPtrToAddIn( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }

   /**
    * _NewEnum
    */
   @Override
   public com.inzoom.comjni.IUnknown
   get_NewEnum() throws ComJniException {
      // Dispatch ID -4 is COM's DISPID_NEWENUM. The result is returned as a plain IUnknown, not as
      // an AddIn.
      Variant retVal = invoke( -4, 1024, 2, new Variant[0], null );
      com.inzoom.comjni.IUnknown result;
      result = (com.inzoom.comjni.IUnknown) IUnknownJCW.convertComPtrToIUnknown( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }

   /**
    * _Default.
    */
   @Override
   public AddIn
   get_Default( Variant Index ) throws ComJniException {
      // Dispatch ID 0 is COM's DISPID_VALUE, the default member. It takes the same Index as
      // getItem and wraps the result the same way.
      Variant retVal = invoke( 0, 1024, 2, new Variant[] { Index }, null );
      AddIn result;
      result = AddInJCW.convertComPtrToAddIn( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }
}
