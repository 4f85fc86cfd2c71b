/*
 * Wraps a COM AutoCorrect interface pointer as a Java AutoCorrect object, turning each property
 * access into a vtblCall inherited from IDispatchJCW. Static factories map a zero pointer or null
 * IUnknown to null and otherwise pick a constructor, and each constructor hands the pointer plus
 * an interface ID or flags to the superclass. Every accessor builds a Variant array, lets vtblCall
 * fill or read it, takes the result out, then releases each Variant in a loop. Object-valued
 * properties pass the pointer detached from the result Variant to the matching wrapper factory, so
 * callers can move from this object to its entries and exception lists.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.AutoCorrect;
import jcw.Word.AutoCorrectEntries;
import jcw.Word.FirstLetterExceptions;
import jcw.Word.HangulAndAlphabetExceptions;
import jcw.Word.OtherCorrectionsExceptions;
import jcw.Word.TwoInitialCapsExceptions;

/**
 * Declares no fields of its own; every method works through the pointer given to the superclass
 * constructor and the vtblCall it inherits.
 */
public class AutoCorrectJCW extends IDispatchJCW implements AutoCorrect, IDispatch {

  /**
   * A zero pointer gives null instead of a wrapper; addRef goes straight to the two-argument
   * superclass constructor, and no interface ID is passed on this path.
   */
  public static AutoCorrect getAutoCorrectFromComPtr(int comPtr, boolean addRef ) throws ComJniException {
    return comPtr == 0 ? null : new AutoCorrectJCW( comPtr, addRef );
  }

  /**
   * Unlike the overload above, this one sends AutoCorrect.IID along with the pointer rather than
   * an addRef flag.
   */
  public static AutoCorrect getAutoCorrectFromComPtr(int comPtr ) throws ComJniException {
    return comPtr == 0 ? null : new AutoCorrectJCW( comPtr );
  }
  /**
   * A null IUnknown gives null; otherwise the wrapper is built from the IUnknown together with
   * AutoCorrect.IID.
   */
  public static AutoCorrect getAutoCorrectFromUnknown(IUnknown unknown ) throws ComJniException {
    return unknown == null ? null : new AutoCorrectJCW( unknown );
  }
  /**
   * The constant true fills the second parameter of the three-argument constructor below, which
   * does not forward that parameter; the caller's addRef arrives as its third argument and reaches
   * the superclass.
   */
  public static AutoCorrect convertComPtrToAutoCorrect(int comPtr, boolean addRef) throws ComJniException {
    return comPtr == 0 ? null : new AutoCorrectJCW( comPtr, true, addRef);
  }

  protected AutoCorrectJCW(int comPtr, boolean addRef ) throws ComJniException {
    super( comPtr, addRef );
  }

  protected AutoCorrectJCW( int comPtr ) throws ComJniException {
    super( comPtr, AutoCorrect.IID );
  }

  protected AutoCorrectJCW( int comPtr, Guid guid ) throws ComJniException {
    super( comPtr, guid );
  }

  protected AutoCorrectJCW( IUnknown unknown ) throws ComJniException {
    super( unknown, AutoCorrect.IID );
  }

  protected AutoCorrectJCW( IUnknown unknown, Guid guid ) throws ComJniException {
    super( unknown, guid );
  }

  /**
   * Only comPtr and object reach the superclass, together with the fixed AutoCorrect.IID; the
   * addRef parameter is not used in the body.
   */
  protected AutoCorrectJCW(int comPtr, boolean addRef, boolean object ) throws ComJniException {
    super( comPtr, AutoCorrect.IID, object );
  }

  /**
   * Takes the interface ID from the caller, where the (int, boolean, boolean) form always supplies
   * AutoCorrect.IID.
   */
  protected AutoCorrectJCW(int comPtr, Guid guid, boolean addRef ) throws ComJniException {
    super( comPtr, guid, addRef );
  }

  /**
   * The one-element array is the output slot: vtblCall stores the property in it, the pointer is
   * detached and wrapped with addRef false, and only after that does the loop release the Variant.
   */
  public Application getApplication(  ) throws ComJniException {
    Application object = ( Application ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    // Selector 28 is the first used in this class; each later method takes the next multiple of
    // four, ending at 168, in the order the methods are declared.
    vtblCall(28, returnValue, AutoCorrect.IID );
  // This getter alone goes through a factory on the Application type; the other object getters use
  // a JCW class factory.
  Application _result = Application.getApplicationFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public int getCreator( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      // The slot starts as integer 0 with type code 3 and the flag true; getInt then reads
      // whatever vtblCall left there.
      returnValue[ 0 ] = new Variant( 0, ( short )3, true );
    vtblCall(32, returnValue, AutoCorrect.IID );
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
    vtblCall(36, returnValue, AutoCorrect.IID );
  // The parent is returned only as a generic IDispatch wrapper, so a caller that needs a specific
  // interface has to obtain it from this object.
  IDispatch _result = IDispatchJCW.getIDispatchFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public boolean getCorrectDays( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      // false is only the starting value of the result slot; getBoolean reads what vtblCall
      // stored, not this seed.
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(40, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setCorrectDays( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    // The second argument is false here, where every getter passes true for its result slot.
    param[ 0 ] = new Variant( object, false );
    vtblCall(44, param, AutoCorrect.IID );
    // The release loop runs even for this single parameter, so each Variant the setter creates is
    // released, as in the getters.
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getCorrectInitialCaps( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    // Each getter and setter pair uses adjacent selectors four apart, here 48 for the read and 52
    // for the write that follows.
    vtblCall(48, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setCorrectInitialCaps( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(52, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getCorrectSentenceCaps( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(56, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setCorrectSentenceCaps( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(60, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getReplaceText( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    // Selector 64 reads the flag; setReplaceText writes it at 68, keeping the read-then-write
    // order used throughout the class.
    vtblCall(64, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setReplaceText( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(68, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public AutoCorrectEntries getEntries(  ) throws ComJniException {
    AutoCorrectEntries object = ( AutoCorrectEntries ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    vtblCall(72, returnValue, AutoCorrect.IID );
  // Detaching before the release loop hands the pointer to the new entries wrapper instead of
  // leaving it inside the Variant being released.
  AutoCorrectEntries _result = AutoCorrectEntriesJCW.getAutoCorrectEntriesFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public FirstLetterExceptions getFirstLetterExceptions(  ) throws ComJniException {
    FirstLetterExceptions object = ( FirstLetterExceptions ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    // The exceptions list sits at 76, between the entries collection at 72 and the auto-add flag
    // at 80, so selectors follow interface order rather than grouping by value type.
    vtblCall(76, returnValue, AutoCorrect.IID );
  FirstLetterExceptions _result = FirstLetterExceptionsJCW.getFirstLetterExceptionsFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public boolean getFirstLetterAutoAdd( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    // Reads the boolean at 80; the matching setter writes at 84 using an input Variant built with
    // the flag false.
    vtblCall(80, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setFirstLetterAutoAdd( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(84, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public TwoInitialCapsExceptions getTwoInitialCapsExceptions(  ) throws ComJniException {
    TwoInitialCapsExceptions object = ( TwoInitialCapsExceptions ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    vtblCall(88, returnValue, AutoCorrect.IID );
  // Same detach-and-wrap sequence as getEntries, but the pointer goes to
  // TwoInitialCapsExceptionsJCW with addRef false.
  TwoInitialCapsExceptions _result = TwoInitialCapsExceptionsJCW.getTwoInitialCapsExceptionsFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public boolean getTwoInitialCapsAutoAdd( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(92, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setTwoInitialCapsAutoAdd( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(96, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getCorrectCapsLock( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    // Selector 100 for the read and 104 for the write continue the four-step sequence after the
    // two-initial-caps pair at 92 and 96.
    vtblCall(100, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setCorrectCapsLock( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(104, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getCorrectHangulAndAlphabet( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(108, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setCorrectHangulAndAlphabet( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(112, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public HangulAndAlphabetExceptions getHangulAndAlphabetExceptions(  ) throws ComJniException {
    HangulAndAlphabetExceptions object = ( HangulAndAlphabetExceptions ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    vtblCall(116, returnValue, AutoCorrect.IID );
  // The exceptions collection read at 116 lies between the flag's setter at 112 and the auto-add
  // getter at 120.
  HangulAndAlphabetExceptions _result = HangulAndAlphabetExceptionsJCW.getHangulAndAlphabetExceptionsFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public boolean getHangulAndAlphabetAutoAdd( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(120, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setHangulAndAlphabetAutoAdd( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(124, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getReplaceTextFromSpellingChecker( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(128, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setReplaceTextFromSpellingChecker( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(132, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getOtherCorrectionsAutoAdd( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    // The auto-add flag at 136 and 140 comes before the exceptions collection at 144, the reverse
    // of the first-letter and two-initial-caps groups.
    vtblCall(136, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setOtherCorrectionsAutoAdd( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(140, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public OtherCorrectionsExceptions getOtherCorrectionsExceptions(  ) throws ComJniException {
    OtherCorrectionsExceptions object = ( OtherCorrectionsExceptions ) null;
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( object, true );
    vtblCall(144, returnValue, AutoCorrect.IID );
  // The result is wrapped by OtherCorrectionsExceptionsJCW with addRef false after being detached
  // from the output Variant.
  OtherCorrectionsExceptions _result = OtherCorrectionsExceptionsJCW.getOtherCorrectionsExceptionsFromComPtr(returnValue[ 0 ].detachUnknownPtr(), false );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public boolean getCorrectKeyboardSetting( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(148, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setCorrectKeyboardSetting( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(152, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getCorrectTableCells( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(156, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setCorrectTableCells( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    vtblCall(160, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }

  public boolean getDisplayAutoCorrectOptions( ) throws ComJniException {
  Variant returnValue[] = new Variant[1];
      returnValue[ 0 ] = new Variant( false, true );
    vtblCall(164, returnValue, AutoCorrect.IID );
  boolean _result = returnValue[ 0 ].getBoolean( );
    for(int i = 0; i < returnValue.length; ++i ){
      returnValue[ i ].release();
    }
    return _result;
  }

  public void setDisplayAutoCorrectOptions( boolean object ) throws ComJniException {
    Variant param[] = new Variant[1];
    param[ 0 ] = new Variant( object, false );
    // Selector 168 is the highest in this class, ending the sequence that starts with
    // getApplication at 28.
    vtblCall(168, param, AutoCorrect.IID );
    for(int i = 0; i < param.length; ++i ){
      param[ i ].release();
    }
  }
}
