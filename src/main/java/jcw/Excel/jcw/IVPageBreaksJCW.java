/*
 * Wraps a COM page-break collection pointer in a Java object and forwards each property and method
 * to a fixed vtable offset through vtblCall, tagged with IVPageBreaks.IID. The static factories
 * turn a raw int pointer or an IUnknown into a wrapper, giving null for a zero pointer or a null
 * IUnknown. The protected constructors pass the pointer, with an interface ID or flags, on to
 * IDispatchJCW. Each accessor fills a Variant array whose last entry receives the result, makes
 * the call, wraps a returned pointer in the matching Java type and then releases every Variant in
 * the array.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IVPageBreaks;
import jcw.Excel.VPageBreak;

// Variant type codes used below: 3 = VT_I4.
public class IVPageBreaksJCW extends IDispatchJCW implements IVPageBreaks, IDispatch
{
  // getIVPageBreaksFromComPtr converts an IVPageBreaks Com interface
  // pointer to a JCW interface.
  public static IVPageBreaks getIVPageBreaksFromComPtr( int p_VPageBreaksPtr , boolean p_bBookmarkUnknownAfterWrappering )
    throws ComJniException
  {
    // A zero pointer yields null and no wrapper is built; any other pointer goes with the bookmark
    // flag to the two-argument constructor, which gives the superclass no interface ID.
    return ( p_VPageBreaksPtr == 0 ? null : 
          new IVPageBreaksJCW( p_VPageBreaksPtr , p_bBookmarkUnknownAfterWrappering ) );
  }
  
  public static IVPageBreaks getIVPageBreaksFromComPtr( int p_VPageBreaksPtr )
    throws ComJniException
  {
    // The one-argument constructor binds the pointer to IVPageBreaks.IID instead of taking a
    // bookmark flag.
    return ( p_VPageBreaksPtr == 0 ? null : 
          new IVPageBreaksJCW( p_VPageBreaksPtr ) );
  }
  
  // getIVPageBreaksFromUnknown attempts to get an IVPageBreaks interface from
  // an IUnknown.
  public static IVPageBreaks getIVPageBreaksFromUnknown( IUnknown p_IUnknownToConvert )
    throws ComJniException
  {
    // A null IUnknown yields null; otherwise the wrapper is built from it against
    // IVPageBreaks.IID.
    return( p_IUnknownToConvert == null ? null : 
          new IVPageBreaksJCW( p_IUnknownToConvert ) );
  }
        
  // convertComPtrToIVPageBreaks converts a Com IVPageBreaks pointer into
  // a JCW IVPageBreaks interface.
  // convertComPtrToIVPageBreaks returns null if p_VPageBreaksPtr is 0.
  public static IVPageBreaks convertComPtrToIVPageBreaks( int p_VPageBreaksPtr , 
                                                          boolean p_bBookmarkUnknownAfterWrappering )
    throws ComJniException
  {
  	// Unlike getIVPageBreaksFromComPtr, this uses the three-argument constructor, with true as its
  	// second argument and the caller's flag as its third.
  	return( p_VPageBreaksPtr == 0 ? null :
            new IVPageBreaksJCW( p_VPageBreaksPtr , true , p_bBookmarkUnknownAfterWrappering ) );
  }   
  
  protected IVPageBreaksJCW( int p_VPageBreaksPtr , 
                             boolean p_bBookmarkUnknownAfterWrappering )
    throws ComJniException
  {        
    super( p_VPageBreaksPtr , p_bBookmarkUnknownAfterWrappering );
  }
  
  protected IVPageBreaksJCW( int p_VPageBreaksPtr )
    throws ComJniException
  {    
    super( p_VPageBreaksPtr ,
           IVPageBreaks.IID );
  }  
  
  protected IVPageBreaksJCW( int p_VPageBreaksPtr , Guid p_VPageBreaksIID )
    throws ComJniException
  {    
    super( p_VPageBreaksPtr ,
           p_VPageBreaksIID );
  }    
  
  protected IVPageBreaksJCW( IUnknown p_VPageBreaksUnknown )
    throws ComJniException
  {
    super( p_VPageBreaksUnknown ,
           IVPageBreaks.IID );        
  }
  
  protected IVPageBreaksJCW( IUnknown p_VPageBreaksUnknown , Guid p_VPageBreaksIID )
    throws ComJniException
  {
    super( p_VPageBreaksUnknown , 
           p_VPageBreaksIID );
  }
    
  protected IVPageBreaksJCW( int p_VPageBreaksPtr , 
                             boolean p_bBookmarkUnknownAfterWrappering ,
                             boolean p_bIncreaseRefCount )
    throws ComJniException
  {
    super( p_VPageBreaksPtr , 
           IVPageBreaks.IID , 
           p_bIncreaseRefCount );     
  }   
  
  protected IVPageBreaksJCW( int p_VPageBreaksPtr , 
                             Guid p_VPageBreaksIID , 
                             boolean p_bBookmarkUnknownAfterWrappering )
    throws ComJniException
  {
    // Lets a caller wrap the same pointer under an interface ID other than IVPageBreaks.IID,
    // together with the bookmark flag.
    super( p_VPageBreaksPtr , 
           p_VPageBreaksIID , 
           p_bBookmarkUnknownAfterWrappering );
  }
  
  public Application getApplication()
    throws ComJniException
  {   
    Application      AppReturnValue = ( Application )( null );
    // The lone Variant starts empty and is created with true, the flag that every result slot in
    // this class uses; inputs such as getItem's index pass false.
    Variant[ ]       tmpArgArray =
                       new Variant[ ] { new Variant( AppReturnValue , true ) };
      
    // Offset 28 is seven four-byte entries into the vtable, just past IUnknown's three methods and
    // IDispatch's four. Each later accessor here adds 4, so an offset must match the interface's
    // slot order exactly, or a different method is called.
    vtblCall( 28 , tmpArgArray , IVPageBreaks.IID );
    
    // The result pointer is detached and wrapped before the release loop runs, so wrapping never
    // reads a Variant that has already been released.
    AppReturnValue =
      Application.getApplicationFromComPtr( tmpArgArray[0].detachUnknownPtr( ) , false );
    
    // Each Variant in the array is released once its value has been taken; every call wrapper in
    // this class ends with this same cleanup.
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( AppReturnValue );
  }  
  
  public int getCreator()
    throws ComJniException
  {     
    int             IntegerReturnValue = 0;
    Variant[ ]      tmpArgArray =
                      new Variant[ ] { new Variant ( IntegerReturnValue , 
                                                    ( short )( 3 ) , 
                                                    true ) };
    
    vtblCall( 32 , tmpArgArray , IVPageBreaks.IID );
    
    // The integer result is read with toInt here, while getCount reads the same kind of slot with
    // getInt.
    IntegerReturnValue = tmpArgArray[0].toInt( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( IntegerReturnValue );
  }  
  
  public IDispatch getParent()
    throws ComJniException
  {     
    IDispatch      ParentReturnValue = ( IDispatch )( null );
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant( ParentReturnValue , true ) };
              
    vtblCall( 36 , tmpArgArray , IVPageBreaks.IID );
    
    // The parent comes back wrapped as a plain IDispatch, with no narrower Java type chosen.
    ParentReturnValue =
      IDispatchJCW.getIDispatchFromComPtr( tmpArgArray[0].detachUnknownPtr( ) , false );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    
    return( ParentReturnValue );
  }  
  
  public int getCount()
    throws ComJniException
  {    
    int           IntegerReturnValue = 0;
    Variant[ ]    tmpArgArray = 
                    new Variant[ ] { new Variant ( IntegerReturnValue , 
                                                   ( short )( 3 ) , 
                                                   true ) };
              
    // Offset 40 writes an integer into the only Variant, which getInt then reads.
    vtblCall( 40 , tmpArgArray , IVPageBreaks.IID );
    
    IntegerReturnValue = tmpArgArray[0].getInt( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( IntegerReturnValue );
  }  
  
  public VPageBreak getItem( int p_int )
    throws ComJniException
  {      
    VPageBreak      VPageBreakReturnValue = ( VPageBreak )( null );
    // The index sits at position 0 as an input and the result slot at position 1, which is why the
    // pointer is detached from tmpArgArray[1]. For example, getItem(2) sends [2, empty result
    // slot] to offset 44.
    Variant[ ]      tmpArgArray =
                      new Variant[ ] { new Variant( p_int , 
                                                    ( short )( 3 ) , 
                                                    false ) ,
                                       new Variant( VPageBreakReturnValue , true ) };
              
    vtblCall( 44 , tmpArgArray , IVPageBreaks.IID );
    
    VPageBreakReturnValue =
      VPageBreakJCW.getVPageBreakFromComPtr( tmpArgArray[1].detachUnknownPtr( ) , false );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }  
    
    return( VPageBreakReturnValue );
  }  
  
  public VPageBreak get_Default( int p_int )
    throws ComJniException
  {     
    VPageBreak      VPageBreakReturnValue = null;
    Variant[ ]      tmpArgArray = 
                      new Variant[ ] { new Variant( p_int , 
                                                    ( short )( 3 ) , 
                                                    false ) ,
                                       new Variant( VPageBreakReturnValue , true ) };
              
    // Same argument layout as getItem, but the call goes through offset 48 instead of 44.
    vtblCall( 48 , tmpArgArray , IVPageBreaks.IID );
    
    VPageBreakReturnValue = 
      VPageBreakJCW.getVPageBreakFromComPtr( tmpArgArray[1].detachUnknownPtr( ) , false );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( VPageBreakReturnValue );
  }  
  
  public IUnknown get_NewEnum()
    throws ComJniException
  {       
    IUnknown      IUnknownReturnValue = ( IUnknown )( null );
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant( IUnknownReturnValue , true ) };
    
    vtblCall( 52 , tmpArgArray , IVPageBreaks.IID );
    
    // The returned pointer is wrapped only as an IUnknown, so any narrower interface is left for
    // the caller to query.
    IUnknownReturnValue =
      IUnknownJCW.getIUnknownFromComPtr( tmpArgArray[0].detachUnknownPtr( ) , false );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( IUnknownReturnValue );
  }  
  
  public VPageBreak add( IDispatch p_After )
    throws ComJniException
  {   
    VPageBreak        VPageBreakTmp = ( VPageBreak )( null );
    // p_After goes in at position 0 as an input Variant, and the new break's pointer comes back at
    // position 1 from offset 56.
    Variant[ ]        tmpArgArray =
                        new Variant[ ] { new Variant( p_After , false ) ,
                                         new Variant( VPageBreakTmp , true ) };
    
    vtblCall( 56 , tmpArgArray , IVPageBreaks.IID );
    
    VPageBreakTmp = 
      VPageBreakJCW.getVPageBreakFromComPtr( tmpArgArray[1].detachUnknownPtr( ) , false );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( VPageBreakTmp );
  }  
}
