/*
 * Wraps a COM validation-rule pointer in a Java object and forwards each property and method to a
 * fixed vtable offset through vtblCall, tagged with IValidation.IID. Its factories and protected
 * constructors follow the same pattern as the page-break wrapper: zero pointers and null IUnknowns
 * give null, and anything else is passed to IDispatchJCW with an interface ID or flags. Getters
 * pass one output Variant and read it back as an int, boolean or string, and setters pass one
 * input Variant. The add and modify overloads each send exactly five arguments, padding the ones a
 * caller leaves out. Every call releases all of its argument Variants afterwards.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IValidation;

// Variant type codes used below: 3 = VT_I4, 8 = VT_BSTR.
public class IValidationJCW extends IDispatchJCW implements IValidation , IDispatch
{
  // getIValidationFromComPtr converts an IValidation Com interface
  // pointer to a JCW interface.
  public static IValidation getIValidationFromComPtr( int p_ValidationPtr , 
				                                              boolean p_bBookmarkUnknownAfterWrappering )
    throws ComJniException
  { 
    // A zero pointer yields null; any other pointer goes with the bookmark flag to the
    // two-argument constructor, which passes no interface ID to the superclass.
    return( p_ValidationPtr == 0 ? null : 
	        new IValidationJCW( p_ValidationPtr , p_bBookmarkUnknownAfterWrappering ) );
  }
  
  public static IValidation getIValidationFromComPtr( int p_ValidationPtr )
    throws ComJniException
  {    
    // The one-argument form binds the pointer to IValidation.IID instead of taking a bookmark
    // flag; zero still gives null.
    return( p_ValidationPtr == 0 ? null : 
	        new IValidationJCW( p_ValidationPtr ) );
  }
  
  // getIValidationFromUnknown attempts to get an IValidation interface from
  // an IUnknown.
  public static IValidation getIValidationFromUnknown( IUnknown p_IUnknownToConvert )
    throws ComJniException
  {
    // A null IUnknown yields null; otherwise the wrapper is built from that IUnknown against
    // IValidation.IID.
    return( p_IUnknownToConvert == null ? null :
            new IValidationJCW( p_IUnknownToConvert ) );
  }
  
  // convertComPtrToIValidation converts a Com IValidation pointer into
  // a JCW IValidation interface.
  // convertComPtrToIValidation returns null if p_ValidationPtr is 0.
  public static IValidation convertComPtrToIValidation( int p_ValidationPtr , 
                                                        boolean p_bBookmarkUnknownAfterWrappering )
    throws ComJniException
  {
    // Goes through the three-argument constructor with true and the caller's flag as its second
    // and third arguments, unlike the getIValidationFromComPtr factories, which use the one- or
    // two-argument forms.
    return( p_ValidationPtr == 0 ? null : 
            new IValidationJCW( p_ValidationPtr , true , p_bBookmarkUnknownAfterWrappering ) );
  }   

  protected IValidationJCW( int p_ValidationPtr , 
                            boolean p_bBookmarkUnknownAfterWrappering )
    throws ComJniException
  {        
    super( p_ValidationPtr , p_bBookmarkUnknownAfterWrappering );
  }
  
  protected IValidationJCW( int p_ValidationPtr )
    throws ComJniException
  {    
    super( p_ValidationPtr ,
           IValidation.IID );
  }  
  
  /**
   * Accepts an interface ID other than IValidation.IID for the same pointer. The calls below still
   * tag vtblCall with IValidation.IID whatever ID the wrapper was built with.
   */
  protected IValidationJCW( int p_ValidationPtr , Guid p_ValidationIID )
    throws ComJniException
  {    
    super( p_ValidationPtr ,
           p_ValidationIID );
  }    
  
  protected IValidationJCW( IUnknown p_ValidationUnknown )
    throws ComJniException
  {
    super( p_ValidationUnknown ,
           IValidation.IID );        
  }
  
  protected IValidationJCW( IUnknown p_ValidationUnknown , Guid p_ValidationIID )
    throws ComJniException
  {
    super( p_ValidationUnknown , 
           p_ValidationIID );
  }
    
  protected IValidationJCW( int p_ValidationPtr , 
                            boolean p_bBookmarkUnknownAfterWrappering ,
                            boolean p_bIncreaseRefCount )
    throws ComJniException
  {
    super( p_ValidationPtr , 
           IValidation.IID , 
           p_bIncreaseRefCount );     
  }   
  
  protected IValidationJCW( int p_ValidationPtr , 
                            Guid p_ValidationIID , 
                            boolean p_bBookmarkUnknownAfterWrappering )
    throws ComJniException
  {
    super( p_ValidationPtr , 
           p_ValidationIID , 
           p_bBookmarkUnknownAfterWrappering );
  }   
  
  public Application getApplication()
    throws ComJniException
  {  
    Application         AppReturnValue = ( Application )( null );
    // The only Variant is created with true to mark it as the output slot; input Variants in this
    // class, such as the add type or a setter value, pass false.
    Variant[ ]          tmpArgArray =
                          new Variant[ ] { new Variant( AppReturnValue , true ) };          
      
    // Offset 28 is the first slot past the seven IUnknown and IDispatch methods, at four bytes
    // each. The accessors below step by 4 in interface order up to 144, so each number must match
    // the interface layout, or the call lands on a neighbouring method.
    vtblCall( 28 , tmpArgArray , IValidation.IID );
    
    // The pointer is detached and wrapped before the loop below releases the argument Variant, so
    // the Application is built from a value that has already been taken out.
    AppReturnValue =
      Application.getApplicationFromComPtr( tmpArgArray[ 0 ].detachUnknownPtr( ) , false );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }    
    return( AppReturnValue );
  }  
  
  public int getCreator()
    throws ComJniException
  { 
    int           IntegerReturnValue = 0;
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( IntegerReturnValue , ( short )( 3 ) , true ) };
    
    vtblCall( 32 , tmpArgArray , IValidation.IID );
    
    // Reads the integer result with toInt; the other integer getters in this class, such as
    // getAlertStyle and getType, use getInt.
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
    IDispatch         ParentReturnValue = ( IDispatch )( null );
    Variant[ ]        tmpArgArray =
                         new Variant[ ] { new Variant( ParentReturnValue , true ) };
    
    vtblCall( 36 , tmpArgArray , IValidation.IID );
    
    // Wrapped as a plain IDispatch, since getParent's declared type promises nothing narrower.
    ParentReturnValue = 
      IDispatchJCW.getIDispatchFromComPtr( tmpArgArray[0].detachUnknownPtr( ) , false );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( ParentReturnValue );
  }  
  
  public void add( int p_Type )
    throws ComJniException
  {
    // One no-param Variant is made and passed through createVTblVArg for each of the four optional
    // positions. Offset 40 therefore always receives five arguments, with the type first as an
    // integer input built directly rather than through createVTblVArg.
    Variant     VariantTmp = Variant.createNoParam( );
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { new Variant ( p_Type , ( short )( 3 ) , false ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) };
              
    // Nothing is read back after this call; the loop only releases the five argument Variants.
    vtblCall( 40 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
  }  
  
  /**
   * Example: add(t, v) sends [t, v, no-param, no-param, no-param] to offset 40. Each longer
   * overload swaps one more trailing no-param for a caller value and still sends five entries.
   */
  public void add( int p_Type , Variant p_ARG3 )
    throws ComJniException
  {
    Variant     VariantTmp = Variant.createNoParam( );
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { new Variant ( p_Type , ( short )( 3 ) , false ) ,
                                   createVTblVArg( p_ARG3 ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) };
    
    vtblCall( 40 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
  }  
  
  /**
   * With two optional values supplied, only the fourth and fifth positions still take the no-param
   * Variant.
   */
  public void add( int p_Type , Variant p_ARG3 , Variant p_ARG4 )
    throws ComJniException
  {
    Variant     VariantTmp = Variant.createNoParam( );
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { new Variant ( p_Type , ( short )( 3 ) , false ) , 
                                   createVTblVArg( p_ARG3 ) , 
                                   createVTblVArg( p_ARG4 ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) };
    
    vtblCall( 40 , tmpArgArray , IValidation.IID );  
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
  }  
  
  /**
   * Only the fifth position is padded here.
   */
  public void add( int p_Type , Variant p_ARG3 , Variant p_ARG4 , Variant p_ARG5 )
    throws ComJniException
  {
    Variant     VariantTmp = Variant.createNoParam( );
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { new Variant ( p_Type , ( short )( 3 ) , false ) ,
                                   createVTblVArg( p_ARG3 ) , 
                                   createVTblVArg( p_ARG4 ) ,  
                                   createVTblVArg( p_ARG5 ) ,  
                                   createVTblVArg( VariantTmp ) };
    
    vtblCall( 40 , tmpArgArray , IValidation.IID );  

    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
  }  
  
  public void add( int p_Type , Variant p_ARG3 , Variant p_ARG4 , Variant p_ARG5 , Variant p_ARG6 )
    throws ComJniException
  {  
    // All four optional values come from the caller, so this overload creates no no-param Variant
    // at all.
    Variant[ ]  tmpArgArray =
                new Variant[ ] { new Variant ( p_Type , ( short )( 3 ) , false ) ,
                                 createVTblVArg( p_ARG3 ) , 
                                 createVTblVArg( p_ARG4 ) ,  
                                 createVTblVArg( p_ARG5 ) ,  
                                 createVTblVArg( p_ARG6 ) };
    
    vtblCall( 40 , tmpArgArray , IValidation.IID );  
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
  }  
  
  public int getAlertStyle()
    throws ComJniException
  { 
    int           IntegerReturnValue = 0;
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( IntegerReturnValue , ( short )( 3 ) , true ) };
    
    // Offset 44 fills the integer output slot, which getInt reads before the release loop.
    vtblCall( 44 , tmpArgArray , IValidation.IID );
    
    IntegerReturnValue = tmpArgArray[0].getInt( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( IntegerReturnValue );
  }  
  
  public boolean getIgnoreBlank()
    throws ComJniException
  { 
    boolean       bReturnValue = false;
    // Boolean Variants here carry no explicit type code, unlike the integer and string ones; the
    // result is read back with getBoolean.
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( bReturnValue , true ) };
                    
    vtblCall( 48 , tmpArgArray , IValidation.IID );
    
    bReturnValue = tmpArgArray[ 0 ].getBoolean( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
    return( bReturnValue );
  }  
  
  public void setIgnoreBlank( boolean p_bValue )
    throws ComJniException
  {
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_bValue , false ) };
    
    // The setter sits at offset 52, right after its getter at 48. Each get/set pair in this class
    // takes two adjacent slots, so inserting or removing one shifts every later offset by 4.
    vtblCall( 52 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public int getIMEMode()
    throws ComJniException
  { 
    int           IntegerReturnValue = 0;
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( IntegerReturnValue , ( short )( 3 ) , true ) };
    
    // Offset 56 returns the integer, and its setter follows at 60 as the next slot in the pair.
    vtblCall( 56 , tmpArgArray , IValidation.IID );
    
    IntegerReturnValue = tmpArgArray[0].getInt( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( IntegerReturnValue );
  }  
  
  public void setIMEMode( int p_int )
    throws ComJniException
  {
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_int , ( short )( 3 ) , false ) };
    
    // Only an input Variant, flagged false, is passed here, so there is no result to read before
    // release.
    vtblCall( 60 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
  }  
  
  public boolean getInCellDropdown()
    throws ComJniException
  { 
    boolean       bReturnValue = false;
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( bReturnValue , true ) };
                    
    // Offset 64 reads the boolean, and its setter follows at 68.
    vtblCall( 64 , tmpArgArray , IValidation.IID );
    
    bReturnValue = tmpArgArray[ 0 ].getBoolean( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
    return( bReturnValue );
  }  
  
  public void setInCellDropdown( boolean p_bValue )
    throws ComJniException
  {
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_bValue , false ) };
    
    // The boolean goes in as an input flagged false; the call returns nothing to read.
    vtblCall( 68 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
    
  public void delete()
    throws ComJniException
  {      
    // Offset 72 takes no arguments, so the array is empty and the release loop below never runs.
    Variant[ ]      tmpArgArray =
                      new Variant[ 0 ];    
      
    vtblCall( 72 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public String getErrorMessage()
    throws ComJniException
  {
    String         StringReturnValue = ( String )( null );
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant( StringReturnValue , ( short )( 8 ) , true ) };          
      
    vtblCall( 76 , tmpArgArray , IValidation.IID );
    
    StringReturnValue = tmpArgArray[ 0 ].getString( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }    
    return( StringReturnValue );
  }  
  
  public void setErrorMessage( String p_str )
    throws ComJniException
  {
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_str , ( short )( 8 ) , false ) };
    
    // The message is sent as a string input at offset 80, one slot after its getter at 76.
    vtblCall( 80 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public String getErrorTitle()
    throws ComJniException
  {    
    String         StringReturnValue = ( String )( null );
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant( StringReturnValue , ( short )( 8 ) , true ) };          
      
    // Offset 84 reads the error title, and its setter follows at 88.
    vtblCall( 84 , tmpArgArray , IValidation.IID );
    
    StringReturnValue = tmpArgArray[ 0 ].getString( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }    
    return( StringReturnValue );
  }  
  
  public void setErrorTitle( String p_str )
    throws ComJniException
  {
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_str , ( short )( 8 ) , false ) };
    
    // Same string-input shape as setErrorMessage, one pair further along.
    vtblCall( 88 , tmpArgArray , IValidation.IID );  
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public String getInputMessage()
    throws ComJniException
  {      
    String         StringReturnValue = ( String )( null );
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant( StringReturnValue , ( short )( 8 ) , true ) };          
      
    // Offset 92 reads the input message, and setInputMessage writes at 96.
    vtblCall( 92 , tmpArgArray , IValidation.IID );
    
    StringReturnValue = tmpArgArray[ 0 ].getString( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }    
    return( StringReturnValue );
  }  
  
  public void setInputMessage( String p_str )
    throws ComJniException
  {
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_str , ( short )( 8 ) , false ) };
    
    // String input at 96, directly after its getter at 92.
    vtblCall( 96 , tmpArgArray , IValidation.IID );  
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public String getInputTitle()
    throws ComJniException
  {     
    String         StringReturnValue = ( String )( null );
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant( StringReturnValue , ( short )( 8 ) , true ) };          
      
    // Offset 100 reads the input title, and its setter follows at 104.
    vtblCall( 100 , tmpArgArray , IValidation.IID );
    
    StringReturnValue = tmpArgArray[ 0 ].getString( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }    
    return( StringReturnValue );
  }  
  
  public void setInputTitle( String p_str )
    throws ComJniException
  {
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_str , ( short )( 8 ) , false ) };
    
    // This is the last of the string setters; the next slot, 108, belongs to getFormula1.
    vtblCall( 104 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public String getFormula1()
    throws ComJniException
  {        
    String         StringReturnValue = ( String )( null );
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant( StringReturnValue , ( short )( 8 ) , true ) };          
      
    // Formula1 and Formula2 come from offsets 108 and 112 with no setter slot between or after
    // them, so this class only reads them; the next slot, 116, is modify.
    vtblCall( 108 , tmpArgArray , IValidation.IID );
    
    StringReturnValue = tmpArgArray[ 0 ].getString( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }    
    return( StringReturnValue );
  }  
  
  public String getFormula2()
    throws ComJniException
  {          
    String         StringReturnValue = ( String )( null );
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant( StringReturnValue , ( short )( 8 ) , true ) };          
      
    // Reads the same way as getFormula1, one slot further on.
    vtblCall( 112 , tmpArgArray , IValidation.IID );
    
    StringReturnValue = tmpArgArray[ 0 ].getString( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }    
    return( StringReturnValue );
  }  
  
  public void modify()
    throws ComJniException
  {      
    // Offset 116 takes five optional arguments. This overload fills all five with one no-param
    // Variant passed through createVTblVArg, and each overload below replaces one more leading
    // entry with a caller value.
    Variant     VariantTmp = Variant.createNoParam( );
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) };
    
    // Like add, nothing is read back; the loop only releases the five arguments.
    vtblCall( 116 , tmpArgArray , IValidation.IID );

    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public void modify( Variant p_ARG1 )
    throws ComJniException
  { 
    // Example: modify(a) sends [a, no-param, no-param, no-param, no-param] to offset 116.
    Variant     VariantTmp = Variant.createNoParam( );
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { createVTblVArg( p_ARG1 ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) };
    
    vtblCall( 116 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public void modify( Variant p_ARG1 , Variant p_ARG2 )
    throws ComJniException
  {
    Variant     VariantTmp = Variant.createNoParam( );
    // The third to fifth positions are padded here.
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { createVTblVArg( p_ARG1 ) , 
                                   createVTblVArg( p_ARG2 ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) };
    
    vtblCall( 116 , tmpArgArray , IValidation.IID ); 
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public void modify( Variant p_ARG1 , Variant p_ARG2 , Variant p_ARG3 )
    throws ComJniException
  {
    Variant     VariantTmp = Variant.createNoParam( );
    // The fourth and fifth positions are padded.
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { createVTblVArg( p_ARG1 ) , 
                                   createVTblVArg( p_ARG2 ) , 
                                   createVTblVArg( p_ARG3 ) , 
                                   createVTblVArg( VariantTmp ) , 
                                   createVTblVArg( VariantTmp ) };
    
    vtblCall( 116 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public void modify( Variant p_ARG1 , Variant p_ARG2 , Variant p_ARG3 , Variant p_ARG4 )
    throws ComJniException
  {
    Variant     VariantTmp = Variant.createNoParam( );
    // Only the fifth position is padded.
    Variant[ ]  tmpArgArray =
                  new Variant[ ] { createVTblVArg( p_ARG1 ) , 
                                   createVTblVArg( p_ARG2 ) , 
                                   createVTblVArg( p_ARG3 ) , 
                                   createVTblVArg( p_ARG4 ) , 
                                   createVTblVArg( VariantTmp ) };
    
    vtblCall( 116 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public void modify( Variant p_ARG1 , Variant p_ARG2 , Variant p_ARG3 , Variant p_ARG4 , Variant p_ARG5 )
    throws ComJniException
  {  
    // All five values come from the caller, so no no-param Variant is made.
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { createVTblVArg( p_ARG1 ) , 
                                     createVTblVArg( p_ARG2 ) , 
                                     createVTblVArg( p_ARG3 ) , 
                                     createVTblVArg( p_ARG4 ) , 
                                     createVTblVArg( p_ARG5 ) };
    
    vtblCall( 116 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[ i ].release( );
    }
  }  
  
  public int getOperator()
    throws ComJniException
  { 
    int           IntegerReturnValue = 0;
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( IntegerReturnValue , ( short )( 3 ) , true ) };
    
    // Offset 120 returns an integer that getInt reads; this class has no setter for it.
    vtblCall( 120 , tmpArgArray , IValidation.IID );
    
    IntegerReturnValue = tmpArgArray[0].getInt( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( IntegerReturnValue );
  }  
  
  public boolean getShowError()
    throws ComJniException
  { 
    boolean       bReturnValue = false;
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant ( bReturnValue , true ) };
    
    // Offset 124 reads the boolean, and its setter follows at 128.
    vtblCall( 124 , tmpArgArray , IValidation.IID );
    
    bReturnValue = tmpArgArray[ 0 ].getBoolean( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( bReturnValue );
  }  
  
  public void setShowError( boolean p_bValue )
    throws ComJniException
  {
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_bValue , false ) };
    
    // The boolean input goes to offset 128, paired with the getter at 124.
    vtblCall( 128 , tmpArgArray , IValidation.IID ); 
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
  }  
  
  public boolean getShowInput()
    throws ComJniException
  { 
    boolean       bReturnValue = false;
    Variant[ ]     tmpArgArray =
                     new Variant[ ] { new Variant ( bReturnValue , true ) };
    
    // Offset 132 reads the boolean, and its setter follows at 136.
    vtblCall( 132 , tmpArgArray , IValidation.IID );
    
    bReturnValue = tmpArgArray[ 0 ].getBoolean( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( bReturnValue );
  }  
  
  public void setShowInput( boolean p_bValue )
    throws ComJniException
  {         
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( p_bValue , false ) };
    
    // The boolean input goes to offset 136, the last setter slot in this class.
    vtblCall( 136 , tmpArgArray , IValidation.IID );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
  }  
  
  public int getType()
    throws ComJniException
  { 
    int           IntegerReturnValue = 0;
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( IntegerReturnValue , ( short )( 3 ) , true ) };
    
    // Offset 140 returns the integer, read with getInt; no matching setter slot follows, since 144
    // is getValue.
    vtblCall( 140 , tmpArgArray , IValidation.IID );
    
    IntegerReturnValue = tmpArgArray[0].getInt( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( IntegerReturnValue );
  }  
  
  public boolean getValue()
    throws ComJniException
  { 
    boolean       bReturnValue = false;
    Variant[ ]    tmpArgArray =
                    new Variant[ ] { new Variant ( bReturnValue , true ) };
    
    // Offset 144 is the highest slot this class uses; it fills a boolean output slot.
    vtblCall( 144 , tmpArgArray , IValidation.IID );
    
    // getBoolean reads the result before the release loop, the same order every getter here keeps.
    bReturnValue = tmpArgArray[ 0 ].getBoolean( );
    
    for ( int i = 0 ; i < tmpArgArray.length ; i++ )
    {
      tmpArgArray[i].release( );
    }
    return( bReturnValue );
  }
}
