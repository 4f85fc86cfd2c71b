/*
 * Wraps a COM AutoTextEntries collection pointer as a Java AutoTextEntries object, with the same
 * null-on-zero factories and constructor set as AutoCorrectJCW. Reads of the application, creator,
 * parent, enumerator and count each fill a one-element Variant array through vtblCall and release
 * it afterwards. item, add and appendToSpike put their arguments in the leading array slots and
 * take the resulting entry from the last slot, which AutoTextEntryJCW wraps. item also copies the
 * index back into the caller's array after the call.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.AutoTextEntries;
import jcw.Word.AutoTextEntry;
import jcw.Word.Range;

public class AutoTextEntriesJCW extends IDispatchJCW implements AutoTextEntries, IDispatch {

  public static AutoTextEntries getAutoTextEntriesFromComPtr(int comPtr, boolean addRef ) throws ComJniException {
    return comPtr == 0 ? null : new AutoTextEntriesJCW( comPtr, addRef );
  }

  public static AutoTextEntries getAutoTextEntriesFromComPtr(int comPtr ) throws ComJniException {
    return comPtr == 0 ? null : new AutoTextEntriesJCW( comPtr );
  }
  public static AutoTextEntries getAutoTextEntriesFromUnknown(IUnknown unknown ) throws ComJniException {
    return unknown == null ? null : new AutoTextEntriesJCW( unknown );
  }
  /**
   * Passes true to reach the three-argument constructor, which forwards the caller's addRef as its
   * third superclass argument alongside AutoTextEntries.IID.
   */
  public static AutoTextEntries convertComPtrToAutoTextEntries(int comPtr, boolean addRef) throws ComJniException {
    return comPtr == 0 ? null : new AutoTextEntriesJCW( comPtr, true, addRef);
  }

  protected AutoTextEntriesJCW(int comPtr, boolean addRef ) throws ComJniException {
    super( comPtr, addRef );
  }

  protected AutoTextEntriesJCW( int comPtr ) throws ComJniException {
    super( comPtr, AutoTextEntries.IID );
  }

  protected AutoTextEntriesJCW( int comPtr, Guid guid ) throws ComJniException {
    super( comPtr, guid );
  }

  protected AutoTextEntriesJCW( IUnknown unknown ) throws ComJniException {
    super( unknown, AutoTextEntries.IID );
  }

  protected AutoTextEntriesJCW( IUnknown unknown, Guid guid ) throws ComJniException {
    super( unknown, guid );
  }

  protected AutoTextEntriesJCW(int comPtr, boolean addRef, boolean object ) throws ComJniException {
    super( comPtr, AutoTextEntries.IID, object );
  }

  protected AutoTextEntriesJCW(int comPtr, Guid guid, boolean addRef ) throws ComJniException {
    super( comPtr, guid, addRef );
  }

  public Application getApplication(  ) throws ComJniException {
    Application object = ( Application ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    vtblCall(28, returnValue, AutoTextEntries.IID );
  Application _result = Application.getApplicationFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public int getCreator( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( 0, ( short )3, true );
    vtblCall(32, returnValue, AutoTextEntries.IID );
  int _result = returnValue[ 0 ].getInt( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public IDispatch getParent(  ) throws ComJniException {
    IDispatch object = ( IDispatch ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    vtblCall(36, returnValue, AutoTextEntries.IID );
  IDispatch _result = IDispatchJCW.getIDispatchFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  /**
   * The enumerator comes back as a bare IUnknown wrapped by IUnknownJCW rather than as a typed
   * object, read at selector 40.
   */
  public IUnknown get_NewEnum(  ) throws ComJniException {
    IUnknown object = ( IUnknown ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    vtblCall(40, returnValue, AutoTextEntries.IID );
  IUnknown _result = IUnknownJCW.getIUnknownFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  /**
   * The count is read into an integer slot seeded with 0 and type code 3, the same setup
   * getCreator uses at 32.
   */
  public int getCount( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( 0, ( short )3, true );
    vtblCall(44, returnValue, AutoTextEntries.IID );
  int _result = returnValue[ 0 ].getInt( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  /**
   * Index acts as an in/out holder: a null array sends a Variant built from null memory with type
   * code 12, otherwise a copy of Index[0] is sent. A non-null array needs at least one element and
   * only the first is used; with new Variant[]{v}, that cell receives returnValue[0].getVariant()
   * after the call.
   */
  public AutoTextEntry item( Variant[] Index ) throws ComJniException {
    AutoTextEntry object = ( AutoTextEntry ) null;
  Variant returnValue[] = new Variant[2];
        returnValue[0] =
      ( Index == null )
        ? new Variant( ( NativeMemory ) null, ( short )12 )
        : new Variant( Index[ 0 ], true );
      returnValue[ 1 ] = new Variant( object, true );
    vtblCall(48, returnValue, AutoTextEntries.IID );
      // The write-back comes before the release loop, so the value is read from the argument
      // Variant before that Variant is released.
      if( Index != null ) {
        Index[ 0 ] = returnValue[ 0 ].getVariant( );
      }
  // The entry pointer is in slot 1, after the index argument, and is detached and wrapped with
  // addRef false.
  AutoTextEntry _result = AutoTextEntryJCW.getAutoTextEntryFromComPtr(returnValue[ 1 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public AutoTextEntry add( String Name, Range Range ) throws ComJniException {
    AutoTextEntry object = ( AutoTextEntry ) null;
    Variant returnValue[] = new Variant[3];
        // Name is sent with type code 8 and Range as an object Variant, both with the flag false
        // used for inputs; slot 2 receives the new entry.
        returnValue[0] = new Variant( Name, ( short )8 , false);
      returnValue[ 1 ] = new Variant( Range, false );
      returnValue[ 2 ] = new Variant( object, true );
    vtblCall(52, returnValue, AutoTextEntries.IID );
  AutoTextEntry _result = AutoTextEntryJCW.getAutoTextEntryFromComPtr(returnValue[ 2 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public AutoTextEntry appendToSpike( Range Range ) throws ComJniException {
    AutoTextEntry object = ( AutoTextEntry ) null;
    Variant returnValue[] = new Variant[2];
      // Only the Range is passed; the entry comes back in slot 1 and is wrapped the same way as
      // the result of add.
      returnValue[ 0 ] = new Variant( Range, false );
      returnValue[ 1 ] = new Variant( object, true );
    vtblCall(56, returnValue, AutoTextEntries.IID );
  AutoTextEntry _result = AutoTextEntryJCW.getAutoTextEntryFromComPtr(returnValue[ 1 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }
}
