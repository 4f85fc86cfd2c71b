/*
 * Wraps a COM table-of-contents interface pointer so Java code can read and set its options and
 * reach its Application, parent, heading styles and range. It can also trigger delete, a
 * page-number update and a full update. Factories yield null for a zero pointer or a null
 * IUnknown, and otherwise call a protected constructor, most of which bind TableOfContents.IID.
 * Each method packs its arguments into a Variant array, calls vtblCall with a fixed slot number,
 * takes any result from the first Variant, and releases every Variant before returning. Slot
 * numbers rise by four per method in declaration order, so the hyperlink and web page-number
 * properties sit after the action methods.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.HeadingStyles;
import jcw.Word.Range;
import jcw.Word.TableOfContents;

/**
 * Gets the wrapped pointer and vtblCall from IDispatchJCW. Declaring IDispatch too lets instances
 * stand in for any generic dispatch object.
 */
public class TableOfContentsJCW extends IDispatchJCW implements TableOfContents, IDispatch
{
   /**
    * Zero yields null without building a wrapper. Otherwise afterAddRef is forwarded to the
    * two-argument constructor, which gives the base class no interface id.
    */
   public static TableOfContents getTableOfContentsFromComPtr( int ptr, boolean afterAddRef ) throws ComJniException
   {
      return ( ptr == 0 ) ? null : new TableOfContentsJCW( ptr, afterAddRef );
   }

   /**
    * One-argument form binds the pointer to TableOfContents.IID; zero still yields null.
    */
   public static TableOfContents getTableOfContentsFromComPtr( int ptr ) throws ComJniException
   {
      return ( ptr == 0 ) ? null : new TableOfContentsJCW( ptr );
   }

   /**
    * A null IUnknown gives null; anything else is wrapped under TableOfContents.IID.
    */
   public static TableOfContents getTableOfContentsFromUnknown( IUnknown inUnknown ) throws ComJniException
   {
      return ( inUnknown == null ) ? null : new TableOfContentsJCW( inUnknown );
   }

   // Wraps the pointer bound to the TableOfContents interface id.
   public static TableOfContents convertComPtrToTableOfContents( int ptr, boolean afterAddRef ) throws ComJniException
   {
      // The literal true picks the three-argument constructor, so both TableOfContents.IID and
      // afterAddRef reach the base class.
      return ( ptr == 0 ) ? null : new TableOfContentsJCW( ptr, true, afterAddRef );
   }

   /**
    * Only this constructor omits an interface id when calling the base class.
    */
   protected TableOfContentsJCW( int ptr, boolean afterAddRef ) throws ComJniException
   {
      super( ptr, afterAddRef );
   }

   protected TableOfContentsJCW( int ptr ) throws ComJniException
   {
      super( ptr, TableOfContents.IID );
   }

   /**
    * Overloads taking a Guid let a subclass or package caller bind to an id other than
    * TableOfContents.IID.
    */
   protected TableOfContentsJCW( int ptr, Guid guid ) throws ComJniException
   {
      super( ptr, guid );
   }

   protected TableOfContentsJCW( IUnknown ptr ) throws ComJniException
   {
      super( ptr, TableOfContents.IID );
   }

   protected TableOfContentsJCW( IUnknown ptr, Guid guid ) throws ComJniException
   {
      super( ptr, guid );
   }

   protected TableOfContentsJCW( int ptr, boolean isDummy, boolean afterAddRef ) throws ComJniException
   {
      super( ptr, TableOfContents.IID, afterAddRef );
   }

   protected TableOfContentsJCW( int ptr, Guid guid, boolean afterAddRef ) throws ComJniException
   {
      super( ptr, guid, afterAddRef );
   }

   /**
    * Slot 28 fills the placeholder created with true. Its pointer is detached before cleanup and
    * handed to Application.getApplicationFromComPtr with afterAddRef false.
    */
   public Application getApplication() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (Application) null, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 28, params, TableOfContents.IID );

      // cast to return type
      Application rvalObj = Application.getApplicationFromComPtr( vntValue1.detachUnknownPtr(), false );

      // The result has already been pulled out, so releasing the arguments here happens before the
      // return. If vtblCall throws, this loop is skipped and the exception propagates.
      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * Reads a VT_I4 placeholder seeded with 0 through getInt, before the release loop.
    */
   public int getCreator() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( 0, Variant.VT_I4, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 32, params, TableOfContents.IID );

      // cast to return type
      int rvalObj = params[0].getInt();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * The parent is typed only as IDispatch, so the generic IDispatchJCW factory wraps it.
    */
   public IDispatch getParent() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (IDispatch) null, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 36, params, TableOfContents.IID );

      // cast to return type
      IDispatch rvalObj = IDispatchJCW.getIDispatchFromComPtr( vntValue1.detachUnknownPtr(), false );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * Boolean getters start from a false placeholder and return whatever getBoolean reads after
    * slot 40 fills it.
    */
   public boolean getUseHeadingStyles() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 40, params, TableOfContents.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * The Variant is built with false as an input, and slot 44 follows the getter's 40.
    */
   public void setUseHeadingStyles( boolean pfHeadingStyles) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfHeadingStyles, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 44, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public boolean getUseFields() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 48, params, TableOfContents.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setUseFields( boolean pfUseFields ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfUseFields, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 52, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * The upper and lower heading levels are separate int properties on slots 56/60 and 64/68.
    */
   public int getUpperHeadingLevel() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( 0, Variant.VT_I4, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 56, params, TableOfContents.IID );

      // cast to return type
      int rvalObj = params[0].getInt();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * No check is made here that this level stays consistent with the one set through
    * setLowerHeadingLevel; each is written by its own call.
    */
   public void setUpperHeadingLevel( int pUpperHeadingLevel ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pUpperHeadingLevel, Variant.VT_I4, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 60, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public int getLowerHeadingLevel() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( 0, Variant.VT_I4, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 64, params, TableOfContents.IID );

      // cast to return type
      int rvalObj = params[0].getInt();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setLowerHeadingLevel( int pLowerHeadingLevel ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pLowerHeadingLevel, Variant.VT_I4, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 68, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * The table id is text: a null VT_BSTR placeholder goes in, and getString reads the filled
    * value.
    */
   public String getTableID() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (java.lang.String) null, Variant.VT_BSTR, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 72, params, TableOfContents.IID );

      // cast to return type
      java.lang.String rvalObj = params[0].getString();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * Sends the string as an input BSTR through slot 76, with no null or empty check on the Java
    * side.
    */
   public void setTableID( String pID ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pID, Variant.VT_BSTR, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 76, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * Heading styles come back as an object pointer. It is detached before release and wrapped by
    * HeadingStylesJCW with afterAddRef false, the same path getRange uses.
    */
   public HeadingStyles getHeadingStyles() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (HeadingStyles) null, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 80, params, TableOfContents.IID );

      // cast to return type
      HeadingStyles rvalObj = HeadingStylesJCW.getHeadingStylesFromComPtr( vntValue1.detachUnknownPtr(), false );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public boolean getRightAlignPageNumbers() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 84, params, TableOfContents.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * Slot 88 pairs with getRightAlignPageNumbers at 84.
    */
   public void setRightAlignPageNumbers( boolean pfAlignPageNumbers ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfAlignPageNumbers, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 88, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public boolean getIncludePageNumbers() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 92, params, TableOfContents.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setIncludePageNumbers( boolean pfIncludePageNumbers ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfIncludePageNumbers, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 96, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * The range pointer is detached from the placeholder before the release loop, then wrapped by
    * RangeJCW.
    */
   public Range getRange() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( (Range) null, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 100, params, TableOfContents.IID );

      // cast to return type
      Range rvalObj = RangeJCW.getRangeFromComPtr( vntValue1.detachUnknownPtr(), false );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * The tab leader is read as a plain int from slot 104; setTabLeader sends it back as VT_I4
    * through 108.
    */
   public int getTabLeader() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( 0, Variant.VT_I4, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 104, params, TableOfContents.IID );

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
      vtblCall( 108, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * Takes no arguments, so the empty array leaves the release loop with nothing to do. The
    * wrapper itself is neither released nor cleared.
    */
   public void delete() throws ComJniException
   {
      // call the method
      Variant [] params = new Variant[]{  };
      vtblCall( 112, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * A separate action from update: slot 116 here, 120 for update, with the same empty argument
    * array.
    */
   public void updatePageNumbers() throws ComJniException
   {
      // call the method
      Variant [] params = new Variant[]{  };
      vtblCall( 116, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public void update() throws ComJniException
   {
      // call the method
      Variant [] params = new Variant[]{  };
      vtblCall( 120, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   /**
    * Slot 124 comes after update's 120, so this property pair and the web page-number pair follow
    * the three action methods.
    */
   public boolean getUseHyperlinks() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 124, params, TableOfContents.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   public void setUseHyperlinks( boolean pfUseHyperlinks ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfUseHyperlinks, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 128, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }

   public boolean getHidePageNumbersInWeb() throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( false, true );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 132, params, TableOfContents.IID );

      // cast to return type
      boolean rvalObj = params[0].getBoolean();

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }

      return rvalObj;
   }

   /**
    * The last and highest slot in the class, 136, paired with getHidePageNumbersInWeb at 132.
    */
   public void setHidePageNumbersInWeb( boolean pfHidePageNumbersInWeb ) throws ComJniException
   {
      // call the method
      Variant vntValue1 = new Variant( pfHidePageNumbersInWeb, false );
      Variant [] params = new Variant[]{ vntValue1 };
      vtblCall( 136, params, TableOfContents.IID );

      for ( int idx = 0; idx < params.length; idx++ ) {
         params[idx].release();
      }
   }
}
