/*
 * Wraps a COM dispatch pointer as a jcw.Excel.AddIn and reads or writes its properties by fixed
 * dispatch IDs. The static factories turn a raw pointer or an IUnknown into a wrapper, and give
 * null for a zero pointer or a null reference. Each accessor calls invoke on the inherited
 * IDispatchJCW, converts the returned Variant to a Java value, and then releases that Variant.
 * Object results are first detached from the Variant and handed to a conversion method, so
 * releasing the Variant does not drop the object.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.AddIn;
import jcw.Excel.Application;

/**
 * This class is the COM wrapper for the AddIn interface.
 */
public
class AddInJCW extends IDispatchJCW
   implements jcw.Excel.AddIn, IDispatch {
   /**
    * Gives null instead of wrapping a zero pointer, so callers must check the result; bAddRef goes
    * on to the base constructor.
    */
   public static AddIn getAddInFromComPtr( int pIUnk, boolean bAddRef ) throws ComJniException {
      return pIUnk == 0 ? null : new AddInJCW( pIUnk, bAddRef );
   }
   public static AddIn getAddInFromComPtr( int pIUnk ) throws ComJniException {
      return pIUnk == 0 ? null : new AddInJCW( pIUnk );
   }
   public static AddIn getAddInFromUnknown( IUnknown pIUnk ) throws ComJniException {
      return pIUnk == null ? null : new AddInJCW( pIUnk );
   }
   /**
    * Used by the accessors in this package on pointers detached from result Variants, with adopt
    * set to true, so the new wrapper takes over that reference.
    */
   public static AddIn convertComPtrToAddIn( int comPtr, boolean adopt ) throws ComJniException {
      return comPtr == 0 ? null : new AddInJCW( comPtr, true, adopt );
   }

   protected AddInJCW( int pIUnk, boolean bAddRef ) throws ComJniException {
      super(pIUnk, bAddRef);
   }
   /**
    * Constructors that take no IID wrap the pointer as IDispatch.IID; the Guid overload lets a
    * caller name another interface.
    */
   protected AddInJCW( int pIUnk ) throws ComJniException {
      super(pIUnk, IDispatch.IID);
   }
   protected AddInJCW( IUnknown pIUnk ) throws ComJniException {
      super(pIUnk, IDispatch.IID);
   }
   protected AddInJCW( int comPtr, boolean bAddRef, boolean adopt ) throws ComJniException {
      super( comPtr, IDispatch.IID, adopt );
   }
   protected AddInJCW(int _comPtrToWrap, Guid _iid, boolean adopt) throws ComJniException {
      super(_comPtrToWrap, _iid, adopt);
   }

   /**
    * Application.
    */
   @Override
   public jcw.Excel.Application
   getApplication() throws ComJniException {
      // Flag 2 is COM's property-get dispatch flag, and no positional or named arguments are sent.
      // The pointer is detached from retVal before retVal is released, so the release does not
      // drop the interface the result now holds.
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
      // toInt converts the result before the Variant is released; the Variant must not be read
      // after release.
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
      // The parent comes back as a generic IDispatch wrapper, not a typed one, because this
      // interface declares it only as IDispatch.
      result = (com.inzoom.comjni.IDispatch) com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch( retVal.detachUnknownPtr(), true );
      retVal.release();
      return result;
   }

   /**
    * Author.
    */
   @Override
   public String
   getAuthor() throws ComJniException {
      Variant retVal = invoke( 574, 1024, 2, new Variant[0], null );
      String result;
      // The string properties from Author to CLSID share this shape and differ only in dispatch
      // ID. getString copies the value out before release.
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }

   /**
    * Comments.
    */
   @Override
   public String
   getComments() throws ComJniException {
      Variant retVal = invoke( 575, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }

   /**
    * FullName.
    */
   @Override
   public String
   getFullName() throws ComJniException {
      Variant retVal = invoke( 289, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }

   /**
    * Installed.
    */
   @Override
   public boolean
   getInstalled() throws ComJniException {
      Variant retVal = invoke( 550, 1024, 2, new Variant[0], null );
      boolean result;
      // The boolean is read out of the Variant before it is released, as with the string getters.
      result = (boolean) retVal.getBoolean();
      retVal.release();
      return result;
   }

   /**
    * Installed.
    */
   @Override
   public void
   setInstalled(boolean Installed) throws ComJniException {
      // A property put sends the new value as its only argument. Flag 4 selects a property write,
      // and the named argument -3 is COM's DISPID_PROPERTYPUT, which the dispatch standard
      // requires on every put.
      Variant[] params = new Variant[] {
         new Variant( Installed, false )
      };
      Variant retVal = invoke( 550, 1024, 4, params, new int[] {-3});
      // The Variant built above belongs to this method and is released here. A put may return no
      // Variant, hence the null check before releasing retVal.
      params[0].release();
      if( retVal != null ) retVal.release();
   }

   /**
    * Keywords.
    */
   @Override
   public String
   getKeywords() throws ComJniException {
      Variant retVal = invoke( 577, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }

   /**
    * Name.
    */
   @Override
   public String
   getName() throws ComJniException {
      Variant retVal = invoke( 110, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }

   /**
    * Path.
    */
   @Override
   public String
   getPath() throws ComJniException {
      Variant retVal = invoke( 291, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }

   /**
    * Subject.
    */
   @Override
   public String
   getSubject() throws ComJniException {
      Variant retVal = invoke( 953, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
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
    * ProgID.
    */
   @Override
   public String
   getProgID() throws ComJniException {
      Variant retVal = invoke( 1523, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }

   /**
    * CLSID.
    */
   @Override
   public String
   getCLSID() throws ComJniException {
      Variant retVal = invoke( 2043, 1024, 2, new Variant[0], null );
      String result;
      result = (String) retVal.getString();
      retVal.release();
      return result;
   }
}
