package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;
import jcw.Excel._OLEObject;

/**
 * Late-bound wrapper that drives an Excel OLE object through IDispatch::Invoke. Every call passes
 * a dispatch id, locale 1024 (the system default locale) and a flag: 1 calls a method, 2 reads a
 * property, 4 writes one. Variants built here are released after Invoke returns. Variants passed
 * in by the caller, and Variants handed back to the caller, are left for the caller to release.
 */
public class _OLEObjectJCW extends IDispatchJCW implements _OLEObject, IDispatch
{

  // ----------------------- Statics  ------------------------
  public static _OLEObject get_OLEObjectFromComPtr( int pComPtr, boolean fAutoRef )
    throws ComJniException
  {
    // A zero pointer means there is no object, so the caller gets null rather than a wrapper
    // around nothing.
    return (( pComPtr == 0 ) ? null : new _OLEObjectJCW( pComPtr, fAutoRef ));
  }  

  public static _OLEObject get_OLEObjectFromComPtr( int pComPtr )
    throws ComJniException
  {
    // Same null rule as above; this form asks the base class for IDispatch.IID instead of taking
    // an add-ref flag.
    return (( pComPtr == 0 ) ? null : new _OLEObjectJCW( pComPtr ));
  }

  public static _OLEObject get_OLEObjectFromUnknown( IUnknown pUnknown )
    throws ComJniException
  {
    // A null IUnknown yields null, matching the zero-pointer rule of the other factories.
    return (( pUnknown == null ) ? null : new _OLEObjectJCW( pUnknown ));
  }

  public static _OLEObject convertComPtrTo_OLEObject( int pInUnknown, boolean fAddRef )
    throws ComJniException
  {
    // Goes through the three-argument constructor, which requests IDispatch.IID and leaves the
    // add-ref choice to the caller.
    return (( pInUnknown == 0 ) ? null : new _OLEObjectJCW( pInUnknown, true, fAddRef ));
  }

  // ----------------------- Constructors ------------------------
  protected _OLEObjectJCW( int pPtr, boolean fAddRef )
    throws ComJniException
  {
    super( pPtr, fAddRef );
  }
  protected _OLEObjectJCW( int pPtr )
    throws ComJniException
  {
    // Requests IDispatch.IID from the pointer instead of wrapping it as given.
    super( pPtr, IDispatch.IID );
  }

  protected _OLEObjectJCW( IUnknown pPtr )
    throws ComJniException
  {
    super( pPtr, IDispatch.IID );
  }

  protected _OLEObjectJCW( int pInUnknown, boolean fEnsureIID, boolean fAddRef )
    throws ComJniException
  {
    super( pInUnknown, IDispatch.IID, fAddRef );
  }
  /**
   * Lets a subclass ask for an interface id other than IDispatch.
   */
  protected _OLEObjectJCW( int pComPtr, Guid pRefiid, boolean fAddRef )
    throws ComJniException
  {
    super ( pComPtr, pRefiid, fAddRef );
  }
  

  // ----------------------- Methods ----------------------
/*
 Application
Application (RO - VT_DISPATCH)
-2147417964
*/
  @Override
  public Application getApplication()
    throws ComJniException
  {
    // The pointer is detached from vReturn and wrapped before vReturn is released. The release
    // then frees only the Variant and does not drop the reference the wrapper now holds, so keep
    // this order in every object getter.
    Variant vReturn = invoke(-2147417964, 1024, 2, new Variant[0], null);
    // Map return type(s)
    Application application = Application.convertComPtrToApplication(vReturn.detachUnknownPtr(), true);
    vReturn.release();
    return application;
  }
      
/*
 Creator
                long    (RO - VT_I4)
-2147417963
*/
  @Override
  public int getCreator()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417963, 1024, 2, new Variant[0], null);
    // Map return type(s)
    int i = vReturn.toInt();
    vReturn.release();
    return i;
  }
      
/*
 Parent
                Object  (RO - VT_DISPATCH)
                The parent of the object.
-2147417962
*/
  @Override
  public IDispatch getParent(  )
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417962, 1024, 2, new Variant[0], null);
    // Map return type(s)
    IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(vReturn.detachUnknownPtr(), true);
    vReturn.release();
    return dispatch;
  }
      
/*
 BottomRightCell
Range   (RO - VT_DISPATCH)
-2147417497
*/
  @Override
  public Range getBottomRightCell()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417497, 1024, 2, new Variant[0], null);
    // Map return type(s)
    Range range = RangeJCW.convertComPtrToRange(vReturn.detachUnknownPtr(), true);
    vReturn.release();
    return range;
  }
      
/*
 BringToFront
                void    (VT_EMPTY)
None 
-2147417510
*/
  @Override
  public Variant bringToFront(  )
    throws ComJniException
  {
    // Method results are returned unreleased; the caller owns vReturn and must release it.
    Variant vReturn = invoke(-2147417510, 1024, 1, new Variant[0], null);
    return vReturn;
  }
      
/*
 Copy
                void    (VT_EMPTY)
None
-2147417561
*/
  @Override
  public Variant copy()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417561, 1024, 1, new Variant[0], null);
    return vReturn;
  }
      
/*
 CopyPicture
                void    (VT_EMPTY)
Optional XlPictureAppearance Appearance, Optional XlCopyPictureFormat Format
Arguments are passed in reverse order: Format first, then Appearance.
-2147417899
*/
  @Override
  public Variant copyPicture()
    throws ComJniException
  {
    // Both optional arguments are always filled in. v[0] is Format (-4147) and v[1] is Appearance
    // (2), each sent as VT_I4 (type code 3).
    Variant[] v = 
    {
      new Variant( -4147,  (short) 3,  false ),
      new Variant( 2,      (short) 3,  false )
    };
    Variant vReturn = invoke(-2147417899, 1024, 1, v, null);
    // The argument Variants are released only after invoke returns. The result is separate and
    // goes to the caller.
    v[0].release();
    v[1].release();
    return vReturn;
  }

  @Override
  public Variant copyPicture( int pAppearance )
    throws ComJniException
  {
    // Only Appearance comes from the caller; Format keeps the -4147 that the no-argument form
    // sends.
    Variant[] v = 
    {
      new Variant( -4147,        (short) 3,  false ),
      new Variant( pAppearance,  (short) 3,  false )
    };

    Variant vReturn = invoke(-2147417899, 1024, 1, v, null);
    v[0].release();
    v[1].release();
    return vReturn;
  }

  @Override
  public Variant copyPicture( int pAppearance, int pFormat )
    throws ComJniException
  {
    // Format goes first in the array even though it is the second parameter, because arguments
    // travel last-first.
    Variant[] v = 
    {
      new Variant( pFormat,       (short) 3,  false ),
      new Variant( pAppearance,   (short) 3,  false )
    };

    Variant vReturn = invoke(-2147417899, 1024, 1, v, null);
    v[0].release();
    v[1].release();
    return vReturn;
  }
      
/*
 Cut
                None    void -2147417547
*/
  @Override
  public Variant cut(  )
    throws ComJniException
  {
    
    Variant vReturn = invoke(-2147417547, 1024, 1, new Variant[0], null);
    return vReturn;
  }
      
/*
 Delete
                None    void -2147417995
*/
  @Override
  public Variant delete(  )
    throws ComJniException
  {

    Variant vReturn = invoke(-2147417995, 1024, 1, new Variant[0], null);
    return vReturn;
  }
/*
 Duplicate
                (VT_DISPATCH, Method only)
                Duplicates the object and returns the duplicate.
None 
-2147417073
*/
  @Override
  public IDispatch duplicate(  )
    throws ComJniException
  {
    // Duplicate is invoked as a method (flag 1), not read as a property, yet its result is wrapped
    // the same way as the object getters.
    Variant vReturn = invoke(-2147417073, 1024, 1, new Variant[0], null);
    // Map return type(s)
    IDispatch pIDisp = IDispatchJCW.convertComPtrToIDispatch(vReturn.detachUnknownPtr(), true); 
    vReturn.release();
    return pIDisp;
  }
/*
 Enabled
                            boolean (read / write - VT_BOOL)
-2147417512
*/
  @Override
  public boolean getEnabled()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417512, 1024, 2, new Variant[0], null);
    // Map return type(s)

    boolean b = vReturn.getBoolean();
    vReturn.release();
    return b;
  }

  @Override
  public void setEnabled( boolean pEnable )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pEnable,  false )
    };
    // A property put must carry its value as the named argument DISPID_PROPERTYPUT (-3), or
    // IDispatch::Invoke rejects the call. The dispatch id must match the one getEnabled reads.
    Variant vReturn = invoke(-2147417512, 1024, 4, v, new int[]{-3});
    v[0].release();
    // A put may come back without a result Variant, hence the null check before release.
    if( vReturn != null ) vReturn.release();
  }
/*
 Height
                double  (read / write - VT_R8)
The Height property returns or sets the height, in points, of the object.
-2147417989
*/
  @Override
  public double getHeight()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417989, 1024, 2, new Variant[0], null);
    // Map return type(s)

    double d = vReturn.getDouble();
    vReturn.release();
    return d;
  }

  @Override
  public void setHeight( double pInHeight )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pInHeight,  (short) 5,  false )
    };
    // Type code 5 is VT_R8, so the height is sent as a double in points.
    Variant vReturn = invoke(-2147417989, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
/*
 Index
                long    (RO - VT_I4)
Returns the object's index.
-2147417626
*/
  @Override
  public int getIndex()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417626, 1024, 2, new Variant[0], null);
    // Map return type(s)

    int i = vReturn.getInt();
    vReturn.release();
    return i;
  }
/*
 Left
                double  (read / write - VT_R8)
The Left property returns or sets the distance, in points, between the left edge of the object 
and the left edge of column A in the worksheet.
-2147417985
*/
  @Override
  public double getLeft()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417985, 1024, 2, new Variant[0], null);
    // Map return type(s)

    double d = vReturn.getDouble();
    vReturn.release();
    return d;
  }

  @Override
  public void setLeft( double pLeft )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pLeft,  (short) 5,  false )
    };
    Variant vReturn = invoke(-2147417985, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }

/*
 Locked
                            boolean (read / write - VT_BOOL)
                            The Locked property returns or sets a Boolean value that indicates whether the object is locked when the worksheet is protected.
-2147417843
*/
  @Override
  public boolean getLocked()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417843, 1024, 2, new Variant[0], null);
    // Map return type(s)

    boolean b = vReturn.getBoolean();
    vReturn.release();
    return b;
  }

  @Override
  public void setLocked( boolean pLock )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pLock,  false )
    };
    Variant vReturn = invoke(-2147417843, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
/*
 Name
                String  (VT_BSTR, read / write)
                The name of the object.
-2147418002
*/
  @Override
  public String getName()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147418002, 1024, 2, new Variant[0], null);
    // Map return type(s)

    String s = vReturn.getString();
    vReturn.release();
    return s;
  }

  @Override
  public void setName( String pName )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pName,  (short) 8,  false )
    };
    // Type code 8 is VT_BSTR, so the name is sent as a string.
    Variant vReturn = invoke(-2147418002, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
/*
 OnAction
                String  (VT_BSTR, read / write)
-2147417516
*/
  @Override
  public String getOnAction()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417516, 1024, 2, new Variant[0], null);
    // Map return type(s)

    String s = vReturn.getString();
    vReturn.release();
    return s;
  }

  @Override
  public void setOnAction( String pAction )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pAction,  (short) 8,  false )
    };
    Variant vReturn = invoke(-2147417516, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
/*
 Placement
                XlPlacement     (read / write - VT_I4)
-2147417495
*/
  @Override
  public Variant getPlacement()
    throws ComJniException
  {
    // The XlPlacement value is handed back as the raw Variant, unreleased; the caller reads it and
    // must release it.
    Variant vReturn = invoke(-2147417495, 1024, 2, new Variant[0], null);
    return vReturn;
  }

  @Override
  public void setPlacement( Variant vPlacement )
    throws ComJniException
  {
    Variant[] v = 
    {
      vPlacement
    };
    // vPlacement belongs to the caller and is not released here; only the result is.
    Variant vReturn = invoke(-2147417495, 1024, 4, v, new int[]{-3});
    if( vReturn != null ) vReturn.release();
  }
/*
 PrintObject
               boolean (read / write - VT_BOOL)
                The PrintObject property returns or sets a Boolean value that indicates if the object will be printed when the document is printed. 
-2147417494
*/
  @Override
  public boolean getPrintObject()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417494, 1024, 2, new Variant[0], null);
    // Map return type(s)

    boolean b = vReturn.getBoolean();
    vReturn.release();
    return b;
  }

  @Override
  public void setPrintObject( boolean pPrinable )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pPrinable,  false )
    };
    Variant vReturn = invoke(-2147417494, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }

/*
 Select
                void    Optional Variant Replace
                Selects the object.
-2147417877
*/

  @Override
  public Variant select()
    throws ComJniException
  {
    // placeholder for the omitted Replace argument
    Variant vParam = Variant.createNoParam();
    // Even the no-argument form sends one argument, a no-param marker, so Replace is reported to
    // Excel as omitted rather than missing from the call.
    Variant[] v = 
    {
      vParam
    };

    Variant vReturn = invoke(-2147417877, 1024, 1, v, null);

    // The marker is created here, so it is released here, after invoke has finished with it.
    v[0].release();
    return vReturn;
  }

  @Override
  public Variant select( Variant pReplace )
    throws ComJniException
  {
    // pReplace is passed through unchanged and stays the caller's to release.
    Variant[] v = 
    {
      pReplace
    };
    Variant vReturn = invoke(-2147417877, 1024, 1, v, null);
    return vReturn;
  }
      
/*
 SendToBack
                void    -2147417507
*/
  @Override
  public Variant sendToBack(  )
    throws ComJniException
  {

    Variant vReturn = invoke(-2147417507, 1024, 1, new Variant[0], null);
    return vReturn;
  }
      
/*
 Top
                double  (read / write - VT_R8)
                The Top property returns or sets the distance, in points, from the top edge of the object to the top of column A.
-2147417986
*/
  @Override
  public double getTop()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417986, 1024, 2, new Variant[0], null);
    // Map return type(s)
    double dRet = vReturn.getDouble();
    vReturn.release();
    return dRet;
  }

  @Override
  public void setTop( double pValue)
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  (short) 5,  false )
    };
    // Same put pattern as the other setters: one VT_R8 value named DISPID_PROPERTYPUT, with the
    // getter's dispatch id and flag 4.
    Variant vReturn = invoke(-2147417986, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
      
/*
 TopLeftCell
                Range   (VT_DISPATCH)
-2147417492
*/
  @Override
  public Range getTopLeftCell(  )
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417492, 1024, 2, new Variant[0], null);
    // Map return type(s)
    Range range = RangeJCW.convertComPtrToRange(vReturn.detachUnknownPtr(), true);
    vReturn.release();
    return range;
  }
      
/*
 Visible
                            boolean (read / write - VT_BOOL)
                            The Visible property returns or sets a Boolean value that indicates whether the object is visible.
-2147417554
*/
  @Override
  public boolean getVisible()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417554, 1024, 2, new Variant[0], null);
    // Map return type(s)
    boolean bRet = vReturn.getBoolean();
    vReturn.release();
    return bRet;
  }

  @Override
  public void setVisible( boolean pValue)
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  false )
    };
    Variant vReturn = invoke(-2147417554, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
      
/*
 Width
                double  (read / write - VT_R8)
-2147417990
*/
  @Override
  public double getWidth()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417990, 1024, 2, new Variant[0], null);
    // Map return type(s)
    double dRet = vReturn.getDouble();
    vReturn.release();
    return dRet;
  }

  @Override
  public void setWidth( double w )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( w,  (short) 5,  false )
    };
    Variant vReturn = invoke(-2147417990, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
  
/*
 ZOrder
                long    (RO - VT_I4)
-2147417490
*/
  @Override
  public int getZOrder()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417490, 1024, 2, new Variant[0], null);
    // Map return type(s)
    int i = vReturn.getInt();
    vReturn.release();
    return i;
   }
      
/*
 ShapeRange
                ShapeRange (VT_DISPATCH, RO)
-2147416584
*/
  @Override
  public ShapeRange getShapeRange(  )
    throws ComJniException
  {
    Variant vReturn = invoke(-2147416584, 1024, 2, new Variant[0], null);
    // Map return type(s)
    ShapeRange shpRange = ShapeRangeJCW.convertComPtrToShapeRange(vReturn.detachUnknownPtr(), true);
    vReturn.release();
    return shpRange;
  }
      
/*
 Border
                Border  (VT_DISPATCH, RO)
                Returns a Border object that represents the border of the object.
-2147417984
*/
  @Override
  public Border getBorder()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417984, 1024, 2, new Variant[0], null);
    // Map return type(s)
    Border border = BorderJCW.convertComPtrToBorder( vReturn.detachUnknownPtr(), true);
    vReturn.release();
    return border;
  }
      
/*
 Interior
                Interior        (VT_DISPATCH, RO)
                Returns an Interior object that represents the interior of the object. 
-2147417983
*/
  @Override
  public Interior getInterior()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417983, 1024, 2, new Variant[0], null);
    // Map return type(s)
    Interior i = InteriorJCW.convertComPtrToInterior(vReturn.detachUnknownPtr(), true);
    vReturn.release();
    return i;
  }
      
/*
 Shadow
                boolean (read / write - VT_BOOL)
-2147418009
*/

  @Override
  public boolean getShadow()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147418009, 1024, 2, new Variant[0], null);
    // Map return type(s)
    boolean bRet = vReturn.getBoolean();
    vReturn.release();
    return bRet;
  }
  
  @Override
  public void setShadow( boolean pValue )
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  false )
    };
    Variant vReturn = invoke(-2147418009, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }

//______________________________These methods are from oleobject _______________
      
/*
 Activate
                None    void -2147417808
*/
  @Override
  public Variant activate(  )
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417808, 1024, 1, new Variant[0], null);
    return vReturn;
  }
      
/*
 AutoLoad
boolean (read / write - VT_BOOL)
-2147416926
*/
  @Override
  public boolean getAutoLoad()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147416926, 1024, 2, new Variant[0], null);
    // Map return type(s)

    boolean b = vReturn.getBoolean();
    vReturn.release();
    return b;
  }

  @Override
  public void setAutoLoad( boolean pValue)
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  false )
    };
    // AutoLoad is sent as a boolean Variant through the same put pattern as Enabled.
    Variant vReturn = invoke(-2147416926, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
      
/*
 AutoUpdate
                boolean (read / write - VT_BOOL)
-2147417064
*/
  @Override
  public boolean getAutoUpdate()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417064, 1024, 2, new Variant[0], null);
    // Map return type(s)

    boolean b = vReturn.getBoolean();
    vReturn.release();
    return b;
  }

  @Override
  public void setAutoUpdate( boolean pValue)
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  false )
    };
    Variant vReturn = invoke(-2147417064, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
      
/*
 Object
IDispatch (VT_DISPATCH, RO)
-2147417063
*/
  @Override
  public IDispatch getObject()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417063, 1024, 2, new Variant[0], null);
    // Map return type(s)
    IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(vReturn.detachUnknownPtr(), true);
    vReturn.release();
    return obj;
  }
      
/*
 OLEType
                XlOLEType       (RO - VT_I4)
-2147417058
*/
  @Override
  public Variant getOLEType()
    throws ComJniException
  {
    // The XlOLEType value is returned as the raw Variant without release; the caller must release
    // it.
    Variant vReturn = invoke(-2147417058, 1024, 2, new Variant[0], null);
    return vReturn;
  }
      
/*
 SourceName
String       (read / write - VT_BSTR)
The SourceName property returns or sets a string representing the path and name of the source document for a linked or embedded object.
-2147417391
*/
  @Override
  public String getSourceName()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417391, 1024, 2, new Variant[0], null);
    // Map return type(s)

    String s = vReturn.getString();
    vReturn.release();
    return s;
  }

  @Override
  public void setSourceName( String pValue)
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  (short) 8,  false )
    };
    Variant vReturn = invoke(-2147417391, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
      
/*
 Update
None    void -2147417432
*/
  @Override
  public Variant update(  )
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417432, 1024, 1, new Variant[0], null);
    return vReturn;
  }
/*
 Verb
                None    void Optional XlOleVerb Verb
                The Verb method carries out the specified verb for an OLE object.
                Without an argument, verb 1 is used.
-2147417506

*/
  @Override
  public Variant verb(  )
  throws ComJniException
  {
    // Verb 1 is sent explicitly instead of a no-param marker, so this wrapper, not the object,
    // fixes the default verb.
    Variant[] v = 
    {
      new Variant( 1,  (short) 3,  false )
    };
    Variant vReturn = invoke(-2147417506, 1024, 1, v, null);
    v[0].release();
    return vReturn;
}

  @Override
  public Variant verb( int pValue )
    throws ComJniException
  {
    // pValue is sent as VT_I4 (type code 3) with no range check; whatever Excel makes of the
    // number is passed straight through.
    Variant[] v = 
    {
      new Variant( pValue,  (short) 3,  false )
    };
    Variant vReturn = invoke(-2147417506, 1024, 1, v, null);
    v[0].release();
    return vReturn;
  }        
/*
 LinkedCell
                String  (read / write - VT_BSTR)
The LinkedCell property returns or sets the address of the cell where the value of an object is stored.
-2147417054
*/
  @Override
  public String getLinkedCell()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417054, 1024, 2, new Variant[0], null);
    // Map return type(s)
    String s = vReturn.getString();
    vReturn.release();
    return s;
  }

  @Override
  public void setLinkedCell( String pValue)
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  (short) 8,  false )
    };
    // The cell address goes over as a VT_BSTR string and is not checked here; Excel interprets it.
    Variant vReturn = invoke(-2147417054, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }

/*
 ListFillRange
                 String  (read / write - VT_BSTR)
The string value for the ListFillRange property is the range that fills the list box or combo box.
-2147417265
*/
  @Override
  public String getListFillRange()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147417265, 1024, 2, new Variant[0], null);
    // Map return type(s)
    String s = vReturn.getString();
    vReturn.release();
    return s;
  }

  @Override
  public void setListFillRange( String pValue)
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  (short) 8,  false )
    };
    // The range text goes over as a VT_BSTR string through the standard put pattern.
    Variant vReturn = invoke(-2147417265, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
/*
 ProgID
                 String  (RO - VT_BSTR)
The ProgID property returns the programmatic identifier for the source of the OLE object.
-2147416589
*/
  @Override
  public String getProgID()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147416589, 1024, 2, new Variant[0], null);
    // Map return type(s)
    String s = vReturn.getString();
    vReturn.release();
    return s;
  }
/*
AltHTML
                 String  (read / write - VT_BSTR)
HTML to be included for the embedded OLE object when the worksheet is saved as HTML.

-2147416259

*/
  @Override
public String getAltHTML()
    throws ComJniException
  {
    Variant vReturn = invoke(-2147416259, 1024, 2, new Variant[0], null);
    // Map return type(s)
    String s = vReturn.getString();
    vReturn.release();
    return s;
  }
  
  @Override
  public void setAltHTML( String pValue)
    throws ComJniException
  {
    Variant[] v = 
    {
      new Variant( pValue,  (short) 8,  false )
    };
    // The HTML text goes over as a VT_BSTR string through the standard put pattern.
    Variant vReturn = invoke(-2147416259, 1024, 4, v, new int[]{-3});
    v[0].release();
    if( vReturn != null ) vReturn.release();
  }
}
