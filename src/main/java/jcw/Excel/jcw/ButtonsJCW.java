/*
 * Exposes an Excel collection of buttons to Java by turning each getter, setter and method of the
 * Buttons interface into a late-bound IDispatch invoke call on the wrapped COM pointer. Static
 * factories build a wrapper from a raw pointer or from an IUnknown, and return null when there is
 * no object. Each call packs its arguments into Variants and calls invoke with a fixed member id
 * and a dispatch flag: 2 for a property get, 4 for a property put and 1 for a method. The result
 * is then turned into a Java value or into another wrapper such as Button, Characters, Font,
 * ShapeRange or GroupObject. Variants the wrapper creates itself are released after the call,
 * while Variants supplied by the caller and raw Variant results are left for the caller to
 * release.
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
import jcw.Excel.Button;
import jcw.Excel.Buttons;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.ShapeRange;

/**
 * Wrapper ComJNI de l'interface <code>Buttons</code>.
 */
public class ButtonsJCW
  extends IDispatchJCW
  implements Buttons, IDispatch
{
  /**
   * Retourne un wrapper de cet objet COM.
   *
   * @param comPtr adresse de l'objet.
   * @return Wrapper de cet objet (null si comPtr=0).
   */
  public static Buttons getButtonsFromComPtr( int comPtr, boolean keep)
    throws ComJniException
  {
    // A zero pointer means there is no object, so the factory returns null instead of building a
    // wrapper around nothing; the keep flag goes to the base constructor unchanged.
    if( comPtr == 0) return null;
    return new ButtonsJCW( comPtr, keep);
  }

  /**
   * Retourne un wrapper de cet objet COM.
   *
   * @param comPtr adresse de l'objet.
   * @return Wrapper de cet objet (null si comPtr=0).
   */
  public static Buttons getButtonsFromComPtr( int comPtr)
    throws ComJniException
  {
    // Unlike the keep overload, this path uses the constructor that asks the base class for the
    // IDispatch interface identifier.
    if( comPtr == 0) return null;
    return new ButtonsJCW( comPtr);
  }

  /**
   * Retourne un wrapper de cet objet COM.
   *
   * @param _iunk interface de l'objet.
   * @return Wrapper de cet objet (null si _iunk=null).
   */
  public static Buttons getButtonsFromUnknown( IUnknown _iunk)
    throws ComJniException
  {
    // The IUnknown is handed to the base together with IDispatch.IID, so every later invoke call
    // goes through that object's IDispatch interface.
    if( _iunk == null) return null;
    return new ButtonsJCW( _iunk);
  }

  /**
   * Retourne un wrapper de cet objet COM pour cette variable.
   *
   * @param comPtr adresse de l'objet.
   * @param addRef vrai si l'interface doit etre addRefee.
   * @return Wrapper de cet objet (null si comPtr=0).
   */
  public static Buttons convertComPtrToButtons( int comPtr, boolean addRef)
    throws ComJniException
  {
    // Passes true as checkIID; the constructor reached here always requests IDispatch.IID and
    // forwards addRef to the base unchanged.
    if( comPtr == 0) return null;
    return new ButtonsJCW( comPtr, true, addRef);
  }

  /**
   * The constructors are protected, so outside code gets instances only through the static
   * factories or through subclasses.
   */
  protected ButtonsJCW( int comPtr, boolean keep)
    throws ComJniException
  {
    super( comPtr, keep);
  }

  protected ButtonsJCW( int comPtr)
    throws ComJniException
  {
    super( comPtr, IDispatch.IID);
  }

  protected ButtonsJCW( IUnknown _iunk)
    throws ComJniException
  {
    super( _iunk, IDispatch.IID);
  }

  /**
   * checkIID is accepted but the base is always given IDispatch.IID.
   */
  protected ButtonsJCW( int comPtr, boolean checkIID, boolean addRef)
    throws ComJniException
  {
    super( comPtr, IDispatch.IID, addRef);
  }

  /**
   * Lets a subclass choose an interface identifier other than IDispatch.IID.
   */
  protected ButtonsJCW( int comPtr, Guid iid, boolean addRef)
    throws ComJniException
  {
    super( comPtr, iid, addRef);
  }

  public Application getApplication()
    throws ComJniException
  {
    Variant result;
    Application returnValue;
    // Flag 2 reads a property and passes no arguments, so an empty array is sent instead of null.
    result = invoke( 148, 1024, 2, 
      new Variant[0], null);
    // The interface pointer is taken out of the result before the result is released, and it is
    // wrapped with addRef set to true.
    returnValue = Application.convertComPtrToApplication(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public int getCreator()
    throws ComJniException
  {
    Variant result;
    int returnValue;
    result = invoke( 149, 1024, 2, 
      new Variant[0], null);
    // The integer is copied out of the Variant first, so releasing the result afterwards does not
    // affect the returned value.
    returnValue = result.toInt();
    result.release();
    return returnValue;
  }

  public IDispatch getParent()
    throws ComJniException
  {
    Variant result;
    IDispatch returnValue;
    result = invoke( 150, 1024, 2, 
      new Variant[0], null);
    // Parent is returned as a generic IDispatch wrapper, because the type of the parent object is
    // not fixed here.
    returnValue = IDispatchJCW.convertComPtrToIDispatch(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public Variant bringToFront()
    throws ComJniException
  {
    Variant result;
    // Flag 1 calls a method, and the raw result Variant is returned without being released, so the
    // caller owns it and must release it.
    result = invoke( 602, 1024, 1, 
      new Variant[0], null);
    return result;
  }

  public Variant copy()
    throws ComJniException
  {
    Variant result;
    result = invoke( 551, 1024, 1, 
      new Variant[0], null);
    return result;
  }

  public Variant copyPicture()
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[2];
    //Format
    params[0] = new Variant( -4147, (short) 3, false);
    //Appearance
    params[1] = new Variant( 2, (short) 3, false);
    result = invoke( 213, 1024, 1, 
      params, null);
    // Only the Variants built here are released; the result stays alive for the caller.
    params[0].release();
    params[1].release();
    return result;
  }

  public Variant copyPicture( int appearance)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[2];
    //Format
    params[0] = new Variant( -4147, (short) 3, false);
    //Appearance
    params[1] = new Variant( appearance, (short) 3, false);
    result = invoke( 213, 1024, 1, 
      params, null);
    params[0].release();
    params[1].release();
    return result;
  }

  public Variant copyPicture( int appearance, int format)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[2];
    //Format
    params[0] = new Variant( format, (short) 3, false);
    //Appearance
    params[1] = new Variant( appearance, (short) 3, false);
    result = invoke( 213, 1024, 1, 
      params, null);
    params[0].release();
    params[1].release();
    return result;
  }

  public Variant cut()
    throws ComJniException
  {
    Variant result;
    // Like copy and delete, this is a plain method call with no arguments, and its raw result is
    // handed back to the caller.
    result = invoke( 565, 1024, 1, 
      new Variant[0], null);
    return result;
  }

  public Variant delete()
    throws ComJniException
  {
    Variant result;
    result = invoke( 117, 1024, 1, 
      new Variant[0], null);
    return result;
  }

  public IDispatch duplicate()
    throws ComJniException
  {
    Variant result;
    IDispatch returnValue;
    result = invoke( 1039, 1024, 1, 
      new Variant[0], null);
    // The new copy comes back as a generic IDispatch wrapper built from the detached pointer with
    // addRef true.
    returnValue = IDispatchJCW.convertComPtrToIDispatch(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public boolean getEnabled()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    result = invoke( 600, 1024, 2, 
      new Variant[0], null);
    // The boolean is read out of the result before the Variant is released.
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setEnabled( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    // COM requires a property put to carry one named argument whose id is -3 (DISPID_PROPERTYPUT),
    // sent here together with flag 4.
    argsIds[0] = -3;
    // Getter and setter share member id 600; the dispatch flag alone decides whether the property
    // is read or written.
    result = invoke( 600, 1024, 4, 
      params, argsIds);
    params[0].release();
     // A put may return no result, so the release is guarded against null.
     if( result != null)
       result.release();
  }

  public double getHeight()
    throws ComJniException
  {
    Variant result;
    double returnValue;
    result = invoke( 123, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getDouble();
    result.release();
    return returnValue;
  }

  public void setHeight( double value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    // Type 5 builds a double-precision Variant, matching getHeight, which reads the same member id
    // back with getDouble.
    params[0] = new Variant( value, (short) 5, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 123, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public double getLeft()
    throws ComJniException
  {
    Variant result;
    double returnValue;
    result = invoke( 127, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getDouble();
    result.release();
    return returnValue;
  }

  public void setLeft( double value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    // Left, Top, Width and Height all follow this double put pattern, each with its own member id.
    params[0] = new Variant( value, (short) 5, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 127, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public boolean getLocked()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    result = invoke( 269, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setLocked( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    // Boolean Variants are built without an explicit type code, unlike the numeric and string
    // setters.
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 269, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public String getOnAction()
    throws ComJniException
  {
    Variant result;
    String returnValue;
    result = invoke( 596, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getString();
    result.release();
    return returnValue;
  }

  public void setOnAction( String value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    // Type 8 builds a string Variant; it is released once the call has returned.
    params[0] = new Variant( value, (short) 8, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 596, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Variant getPlacement()
    throws ComJniException
  {
    Variant result;
    result = invoke( 617, 1024, 2, 
      new Variant[0], null);
    // The placement Variant is returned as is, so its contents are not converted and the caller
    // must release it.
    return result;
  }

  public void setPlacement( Variant value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    // The caller's Variant goes straight into the array and is not released here, so ownership
    // stays with the caller.
    params[0] = value;
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 617, 1024, 4, 
      params, argsIds);
     if( result != null)
       result.release();
  }

  public boolean getPrintObject()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    // Flag 2 with member id 618 reads the print setting; setPrintObject writes the same id with
    // flag 4.
    result = invoke( 618, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setPrintObject( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 618, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Variant select()
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    //Replace
    params[0] = Variant.createNoParam();
    result = invoke( 235, 1024, 1, 
      params, null);
    // Only the omitted-argument Variant created here is released; the result goes back to the
    // caller.
    params[0].release();
    return result;
  }

  public Variant select( Variant replace)
    throws ComJniException
  {
    Variant result;
    result = invoke( 235, 1024, 1, 
      new Variant[] { replace}, null);
    return result;
  }

  public Variant sendToBack()
    throws ComJniException
  {
    Variant result;
    // Same pattern as bringToFront but with its own member id; the raw result is returned.
    result = invoke( 605, 1024, 1, 
      new Variant[0], null);
    return result;
  }

  public double getTop()
    throws ComJniException
  {
    Variant result;
    double returnValue;
    result = invoke( 126, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getDouble();
    result.release();
    return returnValue;
  }

  public void setTop( double value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, (short) 5, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    // Top is written as a double through the standard named put argument.
    result = invoke( 126, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public boolean getVisible()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    result = invoke( 558, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setVisible( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 558, 1024, 4, 
      params, argsIds);
    // The boolean argument is released after the call, whether or not a result came back.
    params[0].release();
     if( result != null)
       result.release();
  }

  public double getWidth()
    throws ComJniException
  {
    Variant result;
    double returnValue;
    result = invoke( 122, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getDouble();
    result.release();
    return returnValue;
  }

  public void setWidth( double value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, (short) 5, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 122, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public int getZOrder()
    throws ComJniException
  {
    Variant result;
    int returnValue;
    result = invoke( 622, 1024, 2, 
      new Variant[0], null);
    // Z order is read with getInt and is read only: there is no matching setter.
    returnValue = result.getInt();
    result.release();
    return returnValue;
  }

  public ShapeRange getShapeRange()
    throws ComJniException
  {
    Variant result;
    ShapeRange returnValue;
    result = invoke( 1528, 1024, 2, 
      new Variant[0], null);
    // The shape range pointer is detached and wrapped with addRef true before the result is
    // released.
    returnValue = ShapeRangeJCW.convertComPtrToShapeRange(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public boolean getAddIndent()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    result = invoke( 1063, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setAddIndent( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    // AddIndent follows the boolean put pattern under member id 1063.
    result = invoke( 1063, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Variant getAutoScaleFont()
    throws ComJniException
  {
    Variant result;
    // AutoScaleFont is exposed as a raw Variant in both directions, so callers build and release
    // the value themselves.
    result = invoke( 1525, 1024, 2, 
      new Variant[0], null);
    return result;
  }

  public void setAutoScaleFont( Variant value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = value;
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 1525, 1024, 4, 
      params, argsIds);
     if( result != null)
       result.release();
  }

  public boolean getAutoSize()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    result = invoke( 614, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setAutoSize( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    // AutoSize uses flag 4 and the -3 named argument like every other setter here.
    result = invoke( 614, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public String getCaption()
    throws ComJniException
  {
    Variant result;
    String returnValue;
    result = invoke( 139, 1024, 2, 
      new Variant[0], null);
    // The caption string is copied out before the result is released.
    returnValue = result.getString();
    result.release();
    return returnValue;
  }

  public void setCaption( String value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    // The caption string is wrapped as a type 8 Variant and released after the put.
    params[0] = new Variant( value, (short) 8, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 139, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Characters getCharacters()
    throws ComJniException
  {
    Variant result;
    Characters returnValue;
    // A single omitted-argument Variant fills both slots; Length comes first because the arguments
    // are reversed.
    Variant noParam = Variant.createNoParam();
    Variant[] params = new Variant[2];
    //Length
    params[0] = noParam;
    //Start
    params[1] = noParam;
    // A property get that takes arguments: flag 2 with a two-element array instead of an empty
    // one.
    result = invoke( 603, 1024, 2, 
      params, null);
    params[0].release();
    params[1].release();
    returnValue = CharactersJCW.convertComPtrToCharacters(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public Characters getCharacters( Variant start)
    throws ComJniException
  {
    Variant result;
    Characters returnValue;
    Variant[] params = new Variant[2];
    //Length
    params[0] = Variant.createNoParam();
    //Start
    params[1] = start;
    result = invoke( 603, 1024, 2, 
      params, null);
    params[0].release();
    returnValue = CharactersJCW.convertComPtrToCharacters(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public Characters getCharacters( Variant start, Variant length)
    throws ComJniException
  {
    Variant result;
    Characters returnValue;
    result = invoke( 603, 1024, 2, 
      new Variant[] { length, start}, null);
    returnValue = CharactersJCW.convertComPtrToCharacters(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public Variant checkSpelling()
    throws ComJniException
  {
    Variant result;
    Variant noParam = Variant.createNoParam();
    // Four optional arguments are all marked omitted, with CustomDictionary in the last slot even
    // though it comes first in the richer overloads.
    Variant[] params = new Variant[4];
    //SpellLang
    params[0] = noParam;
    //AlwaysSuggest
    params[1] = noParam;
    //IgnoreUppercase
    params[2] = noParam;
    //CustomDictionary
    params[3] = noParam;
    result = invoke( 505, 1024, 1, 
      params, null);
    params[0].release();
    params[1].release();
    params[2].release();
    params[3].release();
    return result;
  }

  public Variant checkSpelling( Variant customDictionary)
    throws ComJniException
  {
    Variant result;
    Variant noParam = Variant.createNoParam();
    // The first Java parameter fills the last slot; only the omitted-argument slots are released
    // afterwards.
    Variant[] params = new Variant[4];
    //SpellLang
    params[0] = noParam;
    //AlwaysSuggest
    params[1] = noParam;
    //IgnoreUppercase
    params[2] = noParam;
    //CustomDictionary
    params[3] = customDictionary;
    result = invoke( 505, 1024, 1, 
      params, null);
    params[0].release();
    params[1].release();
    params[2].release();
    return result;
  }

  public Variant checkSpelling( Variant customDictionary, Variant ignoreUppercase)
    throws ComJniException
  {
    Variant result;
    Variant noParam = Variant.createNoParam();
    // For example checkSpelling(dict, upper) builds {omitted, omitted, upper, dict}, the reverse
    // of SpellLang, AlwaysSuggest, IgnoreUppercase, CustomDictionary.
    Variant[] params = new Variant[4];
    //SpellLang
    params[0] = noParam;
    //AlwaysSuggest
    params[1] = noParam;
    //IgnoreUppercase
    params[2] = ignoreUppercase;
    //CustomDictionary
    params[3] = customDictionary;
    result = invoke( 505, 1024, 1, 
      params, null);
    params[0].release();
    params[1].release();
    return result;
  }

  public Variant checkSpelling( Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest)
    throws ComJniException
  {
    Variant result;
    // Only SpellLang is omitted; the three caller Variants stay owned by the caller.
    Variant[] params = new Variant[4];
    //SpellLang
    params[0] = Variant.createNoParam();
    //AlwaysSuggest
    params[1] = alwaysSuggest;
    //IgnoreUppercase
    params[2] = ignoreUppercase;
    //CustomDictionary
    params[3] = customDictionary;
    result = invoke( 505, 1024, 1, 
      params, null);
    params[0].release();
    return result;
  }

  public Variant checkSpelling( Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang)
    throws ComJniException
  {
    Variant result;
    result = invoke( 505, 1024, 1, 
      new Variant[] { spellLang, alwaysSuggest, ignoreUppercase, customDictionary}, null);
    return result;
  }

  public Font getFont()
    throws ComJniException
  {
    Variant result;
    Font returnValue;
    result = invoke( 146, 1024, 2, 
      new Variant[0], null);
    // The font pointer is detached and wrapped with addRef true, then the result Variant is
    // released.
    returnValue = FontJCW.convertComPtrToFont(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public String getFormula()
    throws ComJniException
  {
    Variant result;
    String returnValue;
    result = invoke( 261, 1024, 2, 
      new Variant[0], null);
    // Formula is read and written as a string under member id 261.
    returnValue = result.getString();
    result.release();
    return returnValue;
  }

  public void setFormula( String value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, (short) 8, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 261, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Variant getHorizontalAlignment()
    throws ComJniException
  {
    Variant result;
    // Alignment is exposed as a raw Variant, so the caller decides its type and must release the
    // returned value.
    result = invoke( 136, 1024, 2, 
      new Variant[0], null);
    return result;
  }

  public void setHorizontalAlignment( Variant value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = value;
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    // Flag 4 writes the caller's alignment Variant without converting or releasing it.
    result = invoke( 136, 1024, 4, 
      params, argsIds);
     if( result != null)
       result.release();
  }

  public boolean getLockedText()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    result = invoke( 616, 1024, 2, 
      new Variant[0], null);
    // LockedText uses member id 616, separate from Locked at 269.
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setLockedText( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 616, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Variant getOrientation()
    throws ComJniException
  {
    Variant result;
    // Orientation is returned unconverted as a raw Variant.
    result = invoke( 134, 1024, 2, 
      new Variant[0], null);
    return result;
  }

  public void setOrientation( Variant value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = value;
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 134, 1024, 4, 
      params, argsIds);
     if( result != null)
       result.release();
  }

  public String getText()
    throws ComJniException
  {
    Variant result;
    String returnValue;
    // Text uses member id 138, separate from Caption at 139, and both are read as strings.
    result = invoke( 138, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getString();
    result.release();
    return returnValue;
  }

  public void setText( String value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, (short) 8, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 138, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Variant getVerticalAlignment()
    throws ComJniException
  {
    Variant result;
    // Vertical alignment mirrors the horizontal pair, using member id 137 instead of 136.
    result = invoke( 137, 1024, 2, 
      new Variant[0], null);
    return result;
  }

  public void setVerticalAlignment( Variant value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = value;
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 137, 1024, 4, 
      params, argsIds);
     if( result != null)
       result.release();
  }

  public int getReadingOrder()
    throws ComJniException
  {
    Variant result;
    int returnValue;
    result = invoke( 975, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getInt();
    result.release();
    return returnValue;
  }

  public void setReadingOrder( int value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    // Reading order is sent as a type 3 integer Variant, matching the getInt read in
    // getReadingOrder.
    params[0] = new Variant( value, (short) 3, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 975, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Variant getAccelerator()
    throws ComJniException
  {
    Variant result;
    // Accelerator stays a raw Variant in both directions.
    result = invoke( 846, 1024, 2, 
      new Variant[0], null);
    return result;
  }

  public void setAccelerator( Variant value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = value;
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 846, 1024, 4, 
      params, argsIds);
     if( result != null)
       result.release();
  }

  public boolean getCancelButton()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    // The dialog-button flags (cancel, default, dismiss, help) each use their own member id from
    // 857 to 860 with the same boolean get and put pattern.
    result = invoke( 858, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setCancelButton( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 858, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public boolean getDefaultButton()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    // The boolean is copied out before release, as in the other flag getters.
    result = invoke( 857, 1024, 2, 
      new Variant[0], null);
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setDefaultButton( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 857, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public boolean getDismissButton()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    result = invoke( 859, 1024, 2, 
      new Variant[0], null);
    // DismissButton reads member id 859.
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setDismissButton( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 859, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public boolean getHelpButton()
    throws ComJniException
  {
    Variant result;
    boolean returnValue;
    result = invoke( 860, 1024, 2, 
      new Variant[0], null);
    // HelpButton reads member id 860.
    returnValue = result.getBoolean();
    result.release();
    return returnValue;
  }

  public void setHelpButton( boolean value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = new Variant( value, false);
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 860, 1024, 4, 
      params, argsIds);
    params[0].release();
     if( result != null)
       result.release();
  }

  public Variant getPhoneticAccelerator()
    throws ComJniException
  {
    Variant result;
    // PhoneticAccelerator follows the same raw Variant pattern as Accelerator, using member id
    // 1121.
    result = invoke( 1121, 1024, 2, 
      new Variant[0], null);
    return result;
  }

  public void setPhoneticAccelerator( Variant value)
    throws ComJniException
  {
    Variant result;
    Variant[] params = new Variant[1];
    params[0] = value;
    int[] argsIds = new int[1];
    argsIds[0] = -3;
    result = invoke( 1121, 1024, 4, 
      params, argsIds);
     if( result != null)
       result.release();
  }

  public Button add( double left, double top, double width, double height)
    throws ComJniException
  {
    Variant result;
    Button returnValue;
    // Arguments are reversed, so add(10, 20, 100, 30) builds {30.0, 100.0, 20.0, 10.0}: height,
    // width, top, left.
    Variant[] params = new Variant[4];
    //Height
    params[0] = new Variant( height, (short) 5, false);
    //Width
    params[1] = new Variant( width, (short) 5, false);
    //Top
    params[2] = new Variant( top, (short) 5, false);
    //Left
    params[3] = new Variant( left, (short) 5, false);
    // Flag 1 calls a method; the four double Variants are released before the new button's pointer
    // is wrapped.
    result = invoke( 181, 1024, 1, 
      params, null);
    params[0].release();
    params[1].release();
    params[2].release();
    params[3].release();
    // The new button is wrapped as a typed Button, unlike item, which returns a generic IDispatch.
    returnValue = ButtonJCW.convertComPtrToButton(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public int getCount()
    throws ComJniException
  {
    Variant result;
    int returnValue;
    result = invoke( 118, 1024, 2, 
      new Variant[0], null);
    // The count is copied into an int before the result is released.
    returnValue = result.getInt();
    result.release();
    return returnValue;
  }

  public GroupObject group()
    throws ComJniException
  {
    Variant result;
    GroupObject returnValue;
    result = invoke( 46, 1024, 1, 
      new Variant[0], null);
    // Grouping returns a GroupObject wrapper built from the detached pointer.
    returnValue = GroupObjectJCW.convertComPtrToGroupObject(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public IDispatch item( Variant index)
    throws ComJniException
  {
    Variant result;
    IDispatch returnValue;
    // The index Variant is forwarded as given and not released, so the caller keeps ownership of
    // it.
    result = invoke( 170, 1024, 1, 
      new Variant[] { index}, null);
    returnValue = IDispatchJCW.convertComPtrToIDispatch(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

  public IUnknown _NewEnum()
    throws ComJniException
  {
    Variant result;
    IUnknown returnValue;
    // Member id -4 is the standard enumerator id, called here with flag 1; the result is wrapped
    // as a plain IUnknown, which callers can query for an enumerator.
    result = invoke( -4, 1024, 1, 
      new Variant[0], null);
    returnValue = IUnknownJCW.convertComPtrToIUnknown(
      result.detachUnknownPtr(), true);
    result.release();
    return returnValue;
  }

}
