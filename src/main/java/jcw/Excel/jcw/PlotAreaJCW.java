package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.Interior;
import jcw.Excel.PlotArea;

/**
 * <b>JCW implementation for the PlotArea interface</b>
 * <br>Calls to <code>invoke</code> pass the dispatch id, the locale (1024 = user default)
 * and the call kind (1 = method, 2 = property get, 4 = property put).
 */
public class PlotAreaJCW extends IDispatchJCW
				implements PlotArea, IDispatch
{

	/**
	 * construct a new <code>PlotAreaJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @return implementation class for <code>PlotArea</code>
	 * @exception ComJniException
	 */
	public static PlotArea getPlotAreaFromComPtr(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		// A zero pointer yields null instead of a wrapper.
		return (r_pUnk == 0)?null:(new PlotAreaJCW(r_pUnk, bExternallyReferenced));
	}

	/**
	 * construct a new <code>PlotAreaJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @return implementation class for <code>PlotArea</code>
	 * @exception ComJniException
	 */
	public static PlotArea getPlotAreaFromComPtr(int r_pUnk)
								throws ComJniException
	{
		return (r_pUnk == 0)?null:(new PlotAreaJCW(r_pUnk));
	}

	/**
	 * construct a new <code>PlotAreaJCW</code> object from the existing <code>IUnknown</code> object.
	 * @param unk an <code>IUnknown</code> object
	 * @return implementation class for <code>PlotArea</code>
	 * @exception ComJniException
	 */
	public static PlotArea getPlotAreaFromUnknown(IUnknown unk)
								throws ComJniException
	{
		// A null IUnknown maps to null.
		return (unk == null)?null:(new PlotAreaJCW(unk));
	}

	/**
	 * construct a new <code>PlotAreaJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @return implementation class for <code>PlotArea</code>
	 * @exception ComJniException
	 */
	public static PlotArea convertComPtrToPlotArea(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		// This goes through the three-argument constructor, which always requests IDispatch.IID.
		// The true only selects that overload.
		return (r_pUnk == 0)?null:(new PlotAreaJCW(r_pUnk, true, bExternallyReferenced));
	}

	/**
	 * constructs a new <code>PlotAreaJCW</code> object from the r_pUnk pointer.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @exception ComJniException
	 */
	protected PlotAreaJCW(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		super(r_pUnk, bExternallyReferenced);
	}

	/**
	 * constructs a new <code>PlotAreaJCW</code> object from the r_pUnk pointer.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param r_pUnk pointer to an wrapped object
	 * @exception ComJniException
	 */
	protected PlotAreaJCW(int r_pUnk)
								throws ComJniException
	{
		super(r_pUnk, IDispatch.IID);
	}

	/**
	 * constructs a new <code>PlotAreaJCW</code> object from an <code>IUnknown</code> object.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param unk an <code>IUnknown</code> object
	 */
	protected PlotAreaJCW(IUnknown unk) throws ComJniException
	{
		super(unk, IDispatch.IID);
	}

	/**
	 * construct a new <code>PlotAreaJCW</code> object from an r_pUnk pointer.
	 * Used by <code>convertComPtrToPlotArea</code>.
	 * @param r_pUnk pointer to a pointer to an wrapped interface pointer
	 * @param aNotUsed parameter which is ignored
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @exception ComJniException
	 */
	protected PlotAreaJCW(int r_pUnk, boolean aNotUsed
		, boolean bExternallyReferenced) throws ComJniException 
	{
		// aNotUsed is ignored. It only keeps this signature distinct from the (int, boolean)
		// constructor.
		super(r_pUnk, IDispatch.IID, bExternallyReferenced);
	}

	/**
	 * construct a new <code>PlotAreaJCW</code> object from an r_pUnk pointer.
	 * @param r_pUnk pointer to a pointer to an wrapped interface pointer
	 * @param riid interface ID object
	 * @param bExternallyReferenced whether the <code>IUnknown</code> was from another referenced object.
	 * @exception ComJniException
	 */
	protected PlotAreaJCW(int r_pUnk, Guid riid, boolean bExternallyReferenced)
							 throws ComJniException
	{
		super(r_pUnk, riid, bExternallyReferenced);
	}

	/** Returns the Application object. Read-only.      
	*/
	@Override
	public Application getApplication()
								throws ComJniException
	{
		int dispid = 0x94;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		Application res = Application.convertComPtrToApplication(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the creator of this object (32-bit integer). Read-only.      
	*/
	@Override
	public int getCreator()
								throws ComJniException
	{
		int dispid = 0x95;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		// The creator is read with toInt.
		int res = vt.toInt();
		vt.release();
		return res;
	}

	/** Returns the parent object for the specified object.      
	*/
	@Override
	public IDispatch getParent()
								throws ComJniException
	{
		int dispid = 0x96;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the object's name.  
	 * <br>Read-only.  
	*/
	@Override
	public String getName()
								throws ComJniException
	{
		// Name is read-only. This class has no matching setter.
		int dispid = 0x6e;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		String res = vt.getString();
		vt.release();
		return res;
	}

	/** Selects the object.
	
	 * <br>Returns <br><code>Value:Select, Type: Variant</code>
	*/
	@Override
	public Variant select()
								throws ComJniException
	{
		int dispid = 0xeb;
		// The result Variant is returned without being released, so releasing it is left to the
		// caller.
		Variant vt = invoke(dispid, 1024, 1, new Variant[0], null);
		return vt;
	}

	/** Returns a Border object that represents the border of the object.      
	 * <br>Returns <br><code>Value:Border, Type: Border</code>
	 * <br>An object that represents the border of the object.
	*/
	@Override
	public Border getBorder()
								throws ComJniException
	{
		int dispid = 0x80;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		// The pointer is detached and wrapped before vt is released, the same order used by every
		// object getter here.
		Border res = BorderJCW.convertComPtrToBorder(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Clears the formatting of the object.
	
	 * <br>Returns <br><code>Value:ClearFormats, Type: Variant</code>
	*/
	@Override
	public Variant clearFormats()
								throws ComJniException
	{
		int dispid = 0x70;
		// As with select, the returned Variant is not released here. The caller owns it.
		Variant vt = invoke(dispid, 1024, 1, new Variant[0], null);
		return vt;
	}

	/** Returns the height (in points) of the object.      
	 * <br>Returns <br><code>Value:Height, Type: Double</code>
	 * <br>The height (in points) of the object.
	*/
	@Override
	public double getHeight()
								throws ComJniException
	{
		int dispid = 0x7b;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		double res = vt.getDouble();
		vt.release();
		return res;
	}

	/** Sets the height (in points) of the object.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>pRHS</i> The height (in points) of the object.
	*/
	@Override
	public void setHeight(double pRHS)
								throws ComJniException
	{
		// Getter and setter share one dispatch id and differ only in call kind (4 here, 2 in
		// getHeight). Left, Top and Width follow the same pairing.
		int dispid = 0x7b;
		// Type code 5 is VT_R8, so the double is sent as an 8-byte float.
		Variant varVT = new Variant(pRHS, (short) 5, false);
		Variant[] vtArray = new Variant[1];
		vtArray[0] = varVT;

		// The value must be named DISPID_PROPERTYPUT (-3) for IDispatch::Invoke to accept it as
		// the property's new value.
		Variant vt = invoke(dispid, 1024, 4, vtArray, new int[]{-3});
		vtArray[0].release();
		// A put may return no result Variant, hence the null check.
		if (vt != null)
			vt.release();
	}

	/** Returns an Interior object that represents the interior of the specified object.      
	 * <br>Returns <br><code>Value:Interior, Type: Interior</code>
	*/
	@Override
	public Interior getInterior()
								throws ComJniException
	{
		int dispid = 0x81;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		Interior res = InteriorJCW.convertComPtrToInterior(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the fill formatting for a shape.      
	 * <br>Returns <br><code>Value:Fill, Type: ChartFillFormat</code>
	 * <br>The fill formatting for a shape.
	*/
	@Override
	public ChartFillFormat getFill()
								throws ComJniException
	{
		int dispid = 0x67f;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		ChartFillFormat res = ChartFillFormatJCW.convertComPtrToChartFillFormat(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the left position of the plot area.      
	 * <br>Returns <br><code>Value:Left, Type: Double</code>
	*/
	@Override
	public double getLeft()
								throws ComJniException
	{
		int dispid = 0x7f;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		double res = vt.getDouble();
		vt.release();
		return res;
	}

	/** Sets the left position of the plot area.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>pRHS</i> The left position of the plot area.
	*/
	@Override
	public void setLeft(double pRHS)
								throws ComJniException
	{
		int dispid = 0x7f;
		Variant varVT = new Variant(pRHS, (short) 5, false);
		Variant[] vtArray = new Variant[1];
		vtArray[0] = varVT;

		// Same put pattern as setHeight, with the Left dispatch id.
		Variant vt = invoke(dispid, 1024, 4, vtArray, new int[]{-3});
		vtArray[0].release();
		if (vt != null)
			vt.release();
	}

	/** Returns the top position of the plot area.      
	 * <br>Returns <br><code>Value:Top, Type: Double</code>
	*/
	@Override
	public double getTop()
								throws ComJniException
	{
		int dispid = 0x7e;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		double res = vt.getDouble();
		vt.release();
		return res;
	}

	/** Sets the top position of the plot area.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>pRHS</i> The top position of the plot area.
	*/
	@Override
	public void setTop(double pRHS)
								throws ComJniException
	{
		int dispid = 0x7e;
		Variant varVT = new Variant(pRHS, (short) 5, false);
		Variant[] vtArray = new Variant[1];
		vtArray[0] = varVT;

		// Same put pattern as setHeight, with the Top dispatch id.
		Variant vt = invoke(dispid, 1024, 4, vtArray, new int[]{-3});
		vtArray[0].release();
		if (vt != null)
			vt.release();
	}

	/** Returns the width of the plot area.      
	 * <br>Returns <br><code>Value:Width, Type: Double</code>
	*/
	@Override
	public double getWidth()
								throws ComJniException
	{
		int dispid = 0x7a;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		double res = vt.getDouble();
		vt.release();
		return res;
	}

	/** Sets the width of the plot area.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>pRHS</i> The width of the plot area.
	*/
	@Override
	public void setWidth(double pRHS)
								throws ComJniException
	{
		int dispid = 0x7a;
		Variant varVT = new Variant(pRHS, (short) 5, false);
		Variant[] vtArray = new Variant[1];
		vtArray[0] = varVT;

		// Same put pattern as setHeight, with the Width dispatch id.
		Variant vt = invoke(dispid, 1024, 4, vtArray, new int[]{-3});
		vtArray[0].release();
		if (vt != null)
			vt.release();
	}

	/** Returns the left position of the inside plot area in points.  
	 * <br>Read-only.  
	*/
	@Override
	public double getInsideLeft()
								throws ComJniException
	{
		// The Inside values are read-only. No setter exists for any of the four, unlike Left, Top,
		// Width and Height.
		int dispid = 0x683;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		double res = vt.getDouble();
		vt.release();
		return res;
	}

	/** Returns the top position of the inside plot area in points.  
	 * <br>Read-only.  
	*/
	@Override
	public double getInsideTop()
								throws ComJniException
	{
		int dispid = 0x684;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		double res = vt.getDouble();
		vt.release();
		return res;
	}

	/** Returns the width of the inside plot area in points.  
	 * <br>Read-only.  
	*/
	@Override
	public double getInsideWidth()
								throws ComJniException
	{
		int dispid = 0x685;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		double res = vt.getDouble();
		vt.release();
		return res;
	}

	/** Returns the height of the inside plot area in points.  
	 * <br>Read-only.  
	*/
	@Override
	public double getInsideHeight()
								throws ComJniException
	{
		int dispid = 0x686;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		double res = vt.getDouble();
		vt.release();
		return res;
	}

}  // end of class PlotAreaJCW
