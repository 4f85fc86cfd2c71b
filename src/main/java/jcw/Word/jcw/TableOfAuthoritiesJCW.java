/*
 * Wraps a COM table-of-authorities interface pointer so Java code can read and change its
 * properties and run its delete and update actions. Static factories return null for a zero
 * pointer or a null IUnknown. Otherwise they build a wrapper through one of the protected
 * constructors, most of which bind TableOfAuthorities.IID. Every accessor follows one sequence:
 * put its Variant arguments in an array, call vtblCall with a fixed slot number and the interface
 * id, take any result out of the first Variant, then release every Variant in the array before
 * returning. Getters hand the call a placeholder to fill, and setters hand it the caller's value.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Range;
import jcw.Word.TableOfAuthorities;

/**
 * Inherits the wrapped pointer and the vtblCall dispatch from IDispatchJCW. Also implementing
 * IDispatch lets the wrapper be passed wherever a plain dispatch object is accepted.
 */
public class TableOfAuthoritiesJCW extends IDispatchJCW implements TableOfAuthorities, IDispatch
{
   /**
    * A zero pointer means there is no object, so null comes back and no wrapper is built. Any
    * other value goes to the two-argument constructor with afterAddRef unchanged.
    */
   public static TableOfAuthorities getTableOfAuthoritiesFromComPtr( int ptr, boolean afterAddRef ) throws ComJniException
   {
      return ( ptr == 0 ) ? null : new TableOfAuthoritiesJCW( ptr, afterAddRef );
   }

   /**
    * Binds the pointer to TableOfAuthorities.IID through the one-argument constructor; zero still
    * yields null.
    */
   public static TableOfAuthorities getTableOfAuthoritiesFromComPtr( int ptr ) throws ComJniException
   {
      return ( ptr == 0 ) ? null : new TableOfAuthoritiesJCW( ptr );
   }

   /**
    * Null input gives null; otherwise the IUnknown is wrapped under TableOfAuthorities.IID.
    */
   public static TableOfAuthorities getTableOfAuthoritiesFromUnknown( IUnknown inUnknown ) throws ComJniException
   {
      return ( inUnknown == null ) ? null : new TableOfAuthoritiesJCW( inUnknown );
   }

   // Wraps the pointer bound to the TableOfAuthorities interface id.
   public static TableOfAuthorities convertComPtrToTableOfAuthorities( int ptr, boolean afterAddRef ) throws ComJniException
   {
      // Passing the literal true selects the three-argument constructor, which hands both the
      // interface id and afterAddRef to the base class.
      return ( ptr == 0 ) ? null : new TableOfAuthoritiesJCW( ptr, true, afterAddRef );
   }

   /**
    * Unlike every other constructor here, this one passes no interface id to the base class, only
    * the pointer and afterAddRef.
    */
   protected TableOfAuthoritiesJCW( int ptr, boolean afterAddRef ) throws ComJniException
   {
      super( ptr, afterAddRef );
   }

   protected TableOfAuthoritiesJCW( int ptr ) throws ComJniException
   {
      super( ptr, TableOfAuthorities.IID );
   }

   /**
    * Lets a subclass or package caller bind the pointer to a Guid other than
    * TableOfAuthorities.IID.
    */
   protected TableOfAuthoritiesJCW( int ptr, Guid guid ) throws ComJniException
   {
      super( ptr, guid );
   }

   protected TableOfAuthoritiesJCW( IUnknown ptr ) throws ComJniException
   {
      super( ptr, TableOfAuthorities.IID );
   }

   protected TableOfAuthoritiesJCW( IUnknown ptr, Guid guid ) throws ComJniException
   {
      super( ptr, guid );
   }

   protected TableOfAuthoritiesJCW( int ptr, boolean isDummy, boolean afterAddRef ) throws ComJniException
   {
      super( ptr, TableOfAuthorities.IID, afterAddRef );
   }

   /**
    * Guid form that also forwards afterAddRef, matching the three-argument IID form above.
    */
   protected TableOfAuthoritiesJCW( int ptr, Guid guid, boolean afterAddRef ) throws ComJniException
   {
      super( ptr, guid, afterAddRef );
   }

   /**
    * Fetches the Application object through slot 28. The Variant built with true is the
    * placeholder the call writes into. Its pointer is then detached and wrapped by
    * Application.getApplicationFromComPtr with afterAddRef false.
    */
   public Application getApplication() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (Application) null, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 28, params, TableOfAuthorities.IID );

      // cast to return type
      Application rvalObj = Application.getApplicationFromComPtr( vntValue1.detachUnknownPtr(), false );

      // Cleanup runs only after the result has been detached or copied into a Java value, so the
      // result is taken out before the Variants are released. If vtblCall throws, this loop is
      // never reached and the ComJniException propagates to the caller.
      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * Int getters seed a VT_I4 placeholder with 0 and read the filled value with getInt before the
    * release loop.
    */
   public int getCreator() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( 0, Variant.VT_I4, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 32, params, TableOfAuthorities.IID );

      // cast to return type
      int rvalObj = params[0].getInt();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * The parent comes back without a specific interface type, so it is wrapped by the generic
    * IDispatchJCW factory rather than a typed wrapper.
    */
   public IDispatch getParent() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (IDispatch) null, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 36, params, TableOfAuthorities.IID );

      // cast to return type
      IDispatch rvalObj = IDispatchJCW.getIDispatchFromComPtr( vntValue1.detachUnknownPtr(), false );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * Boolean getters seed the placeholder with false and read the stored value with getBoolean
    * once the call has returned.
    */
   public boolean getPassim() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 40, params, TableOfAuthorities.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * Setters create the Variant with false, so it is an input rather than a slot to fill. They
    * call the slot just after the matching getter: getPassim uses 40 and setPassim 44.
    */
   public void setPassim( boolean pfPassim ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfPassim, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 44, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public boolean getKeepEntryFormatting() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 48, params, TableOfAuthorities.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * Same input-only pattern; slot 52 pairs with getKeepEntryFormatting at 48.
    */
   public void setKeepEntryFormatting( boolean pfKeepFormatting ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfKeepFormatting, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 52, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public int getCategory() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( 0, Variant.VT_I4, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 56, params, TableOfAuthorities.IID );

      // cast to return type
      int rvalObj = params[0].getInt();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * The category goes out as VT_I4, and no range check is made on the Java side.
    */
   public void setCategory( int pCategory ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pCategory, Variant.VT_I4, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 60, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * String getters seed a null VT_BSTR placeholder and convert the filled value with getString.
    */
   public String getBookmark() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (java.lang.String) null, Variant.VT_BSTR, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 64, params, TableOfAuthorities.IID );

      // cast to return type
      java.lang.String rvalObj = params[0].getString();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * The Java string is sent as an input VT_BSTR; nothing here checks for null or empty text.
    */
   public void setBookmark( String pBookmark ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pBookmark, Variant.VT_BSTR, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 68, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * Reads slot 72; setSeparator below writes the same property through slot 76.
    */
   public String getSeparator() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (java.lang.String) null, Variant.VT_BSTR, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 72, params, TableOfAuthorities.IID );

      // cast to return type
      java.lang.String rvalObj = params[0].getString();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setSeparator( String pSeparator ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pSeparator, Variant.VT_BSTR, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 76, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * The sequence name is handled like the other text properties: a null BSTR placeholder goes in
    * and getString reads it out.
    */
   public String getIncludeSequenceName() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (java.lang.String) null, Variant.VT_BSTR, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 80, params, TableOfAuthorities.IID );

      // cast to return type
      java.lang.String rvalObj = params[0].getString();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setIncludeSequenceName( String pbstrSequenceName ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pbstrSequenceName, Variant.VT_BSTR, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 84, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public String getEntrySeparator() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (java.lang.String) null, Variant.VT_BSTR, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 88, params, TableOfAuthorities.IID );

      // cast to return type
      java.lang.String rvalObj = params[0].getString();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * This is one of four separator setters in the class, together with setSeparator,
    * setPageRangeSeparator and setPageNumberSeparator. Each calls its own slot (92 here) even
    * though they share the parameter name pSeparator.
    */
   public void setEntrySeparator( String pSeparator ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pSeparator, Variant.VT_BSTR, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 92, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public String getPageRangeSeparator() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (java.lang.String) null, Variant.VT_BSTR, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 96, params, TableOfAuthorities.IID );

      // cast to return type
      java.lang.String rvalObj = params[0].getString();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setPageRangeSeparator( String pSeparator ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pSeparator, Variant.VT_BSTR, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 100, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * Slot 104 reads a flag, and setIncludeCategoryHeader writes it through 108.
    */
   public boolean getIncludeCategoryHeader() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 104, params, TableOfAuthorities.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setIncludeCategoryHeader( boolean pfCategoryHeader ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfCategoryHeader, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 108, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public String getPageNumberSeparator() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (java.lang.String) null, Variant.VT_BSTR, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 112, params, TableOfAuthorities.IID );

      // cast to return type
      java.lang.String rvalObj = params[0].getString();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setPageNumberSeparator( String pSeparator ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pSeparator, Variant.VT_BSTR, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 116, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * The Range result takes the same path as getApplication. It is detached from the placeholder
    * before release and wrapped by RangeJCW with afterAddRef false.
    */
   public Range getRange() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (Range) null, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 120, params, TableOfAuthorities.IID );

      // cast to return type
      Range rvalObj = RangeJCW.getRangeFromComPtr( vntValue1.detachUnknownPtr(), false );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * The tab leader is exchanged as a plain int, read here from slot 124 and written back as VT_I4
    * by setTabLeader through 128.
    */
   public int getTabLeader() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( 0, Variant.VT_I4, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 124, params, TableOfAuthorities.IID );

      // cast to return type
      int rvalObj = params[0].toInt();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setTabLeader( int ptabTabLeader ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( ptabTabLeader, Variant.VT_I4, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 128, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * Takes no arguments, so the array is empty and the release loop below runs zero times. Only
    * the COM call happens; this wrapper itself is not released or cleared.
    */
   public void delete() throws ComJniException
   {
      // call the method
      Variant [] params = new Variant[]{  };
      vtblCall( 132, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * Same argument-free call as delete, through slot 136, the highest slot this class uses.
    */
   public void update() throws ComJniException
   {
      // call the method
      Variant [] params = new Variant[]{  };
      vtblCall( 136, params, TableOfAuthorities.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }
}
