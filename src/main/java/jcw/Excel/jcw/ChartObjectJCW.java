package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Chart;
import jcw.Excel.ChartObject;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Wraps an Excel ChartObject through late-bound IDispatch calls. Every member calls invoke with a
 * dispatch ID, locale 1024 (LOCALE_SYSTEM_DEFAULT) and a standard IDispatch flag: 1 calls a
 * method, 2 gets a property and 4 puts one.
 */
public class ChartObjectJCW 
	extends IDispatchJCW 
	implements ChartObject, IDispatch
{
    /**
     * Creates a new getChartObjectFromComPtr instance.
     * 
     * @param ptr
     *            the ChartObject's com.inzoom.comjni.IUnknown pointer
     * @param ownIUnknown
     *            whether the COM pointer should be auto (trans or)RELEASEed at
     *            finalize time
     * @return the getChartObjectFromComPtr instance, null if 0 ptr passed in
     * @throws ComJniException
     */
    public static ChartObject getChartObjectFromComPtr( int ptr,
        boolean ownIUnknown ) throws ComJniException
    {
        // A zero pointer gives null rather than a wrapper. Otherwise the pointer is wrapped as
        // given, with no query, and ownIUnknown decides whether it is released at finalize time.
        return ptr == 0 ? null : new ChartObjectJCW( ptr, ownIUnknown );
    }
    
    /**
     * Creates a new getChartObjectFromComPtr instance.
     * 
     * @param ptr
     *            the ChartObject's com.inzoom.comjni.IUnknown pointer
     * @return the getChartObjectFromComPtr instance, null if 0 ptr passed in
     * @throws ComJniException
     */
    public static ChartObject getChartObjectFromComPtr( int ptr )
        throws ComJniException
    {
        // Unlike the two-argument overload, this one queries the pointer for IDispatch, so a
        // pointer that lacks it throws instead of being wrapped.
        return ptr == 0 ? null : new ChartObjectJCW( ptr );
    }
    
    /**
     * Creates a new getChartObjectFromUnknown instance.
     * 
     * @param src
     *            the ChartObject com.inzoom.comjni.IUnknown src
     * @return the getChartObjectFromUnknown instance, null if null src passed
     *         in
     * @throws ComJniException
     */
    public static ChartObject getChartObjectFromUnknown( IUnknown src )
        throws ComJniException
    {
        // A null src gives null, so callers must check the result before use.
        return src == null ? null : new ChartObjectJCW( src );
    }
    
    /**
     * Creates a new ChartObjectJCW instance.
     * 
     * @param comPtr
     *            com IUnknown ptr to wrap
     * @param ownIUnknown
     *            whether the COM pointer should be auto (trans or)RELEASEed at
     *            finalize time
     * @return the convertComPtrToChartObject instance, null if 0 ptr passed in
     * @throws ComJniException
     */
    public static ChartObject convertComPtrToChartObject( int comPtr,
        boolean ownIUnknown ) throws ComJniException
    {
        // The caller's ownIUnknown reaches the superclass as the ownership flag for the queried
        // IDispatch pointer.
        return comPtr == 0 ? null : new ChartObjectJCW( comPtr, true,
            ownIUnknown );
    }

    /**
     * Creates a new ChartObjectJCW instance.
     *
     * @param comPtr
     *            com IDispatch ptr to wrap
     * @param ownsUnknown
     *            return if the ptr will be free'd, do not use this to free the
     *            ptr unless one knows what one is doing.
     * @throws ComJniException
     */
    protected ChartObjectJCW( int comPtr, boolean ownsUnknown )
        throws ComJniException
    {
        super( comPtr, ownsUnknown );
    }

    /**
     * Creates a new ChartObjectJCW instance.
     *
     * @param comPtr
     *            com IUnknown ptr to wrap query for IDispatch
     * @throws ComJniException
     *            If can't create native pointer.
     */
    protected ChartObjectJCW( int comPtr )
    	throws ComJniException
    {
    	// The constructor throws if the object does not answer the IDispatch query.
    	super( comPtr, IDispatch.IID );
    }

    /**
     * Creates a new ChartObjectJCW instance.
     *
     * @param unknown
     *            com IUnknown to wrap query for IDispatch
     * @throws ComJniException
     *            If can't create native pointer.
     */
    protected ChartObjectJCW( IUnknown unknown )
    	throws ComJniException
    {
    	super( unknown, IDispatch.IID );
    }
    
    /**
     * Creates a new ChartObjectJCW instance.
     * 
     * @param comPtr
     *            com IUnknown ptr to wrap query for IDispatch
     * @param ownIUnknown
     *            whether the COM pointer should be auto (trans or)RELEASEed at
     *            finalize time
     * @param ownIDispatch
     *            return if the ptr will be free'd, do not use this to free the
     *            ptr unless one knows what one is doing.
     * @throws ComJniException
     *             If can't create native pointer.
     */
    protected ChartObjectJCW( int comPtr, boolean ownIUnknown,
        boolean ownIDispatch ) throws ComJniException
    {
        // Only ownIDispatch is passed on, so it alone decides whether the pointer is released.
        super( comPtr, IDispatch.IID, ownIDispatch );
    }
    
    /**
     * Creates a new ChartObjectJCW instance.
     * 
     * @param comPtr
     *            com IUnknown ptr to wrap query for iid
     * @param iid
     *            iid the IUnknown needs to support else an error is thrown.
     * @param ownsPtr
     *            return if the ptr will be free'd, do not use this to free the
     *            ptr unless one knows what one is doing.
     * @throws ComJniException
     *             If can't create native pointer.
     */
    protected ChartObjectJCW( int comPtr, Guid iid, boolean ownsPtr )
        throws ComJniException
    {
        super( comPtr, iid, ownsPtr );
    }

    /**
     * @return Returns the app.
     */
    @Override
    public Application getApplication()
        throws ComJniException
    {
        // This is a property get (flag 2) with no arguments. The returned Variant belongs to this
        // method.
        Variant ret = invoke( 148, 1024, 2, new Variant[] {}, null );
        // The pointer is detached before the Variant is released, so the new wrapper, built with
        // ownership true, is the one that holds it.
        Application result = Application.convertComPtrToApplication(ret.detachUnknownPtr(), true );
    	// The Variant is released only after the detach. Its pointer already belongs to the
    	// wrapper.
    	ret.release();
        return result;
    }

    /**
     * @return Returns the creator.
     */
    @Override
    public int getCreator() throws ComJniException
    {
        Variant ret = invoke( 149, 1024, 2, new Variant[] {}, null );
        int result = ret.toInt();
    	ret.release();
        return result;
    }
	/**
	 * @return Returns the parent.
	 */
	@Override
	public IDispatch getParent()
		throws ComJniException
	{
		Variant ret = invoke( 150, 1024, 2, new Variant[] {  }, null );
		// The parent is returned as a plain IDispatch wrapper, not a typed one.
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch( ret.detachUnknownPtr(), true );
		ret.release();
		return result;
	}
	/**
	 * @return Returns the bottomRightCell.
	 */
	@Override
	public Range getBottomRightCell()
		throws ComJniException
	{
		Variant ret = invoke( 615, 1024, 2, new Variant[] {  }, null );
		Range result = RangeJCW.convertComPtrToRange( ret.detachUnknownPtr(), true );
		ret.release();
		return result;
	}
	/**
	 * @return Returns the BringToFront().
	 */
	@Override
	public Variant bringToFront()
		throws ComJniException
	{
		// This is a method call (flag 1). The result Variant is returned without being released,
		// so the caller owns it and must release it.
		Variant result = invoke( 602, 1024, 1, new Variant[] {  }, null );
		return result;
	}
	/**
	 * Copies object to clipboard.
	 * @return Returns the copy().
	 */
	@Override
	public Variant copy()
		throws ComJniException
	{
		Variant result = invoke( 551, 1024, 1, new Variant[] {  }, null );
		return result;
	}
	/**
	 * Copies a Microsoft Excel object as a picture to the system Clipboard.
	 * @return Returns the copyPicture().
	 */
	@Override
	public Variant copyPicture()
		throws ComJniException
	{
		// IDispatch takes positional arguments in reverse order: params[0] is the last (size)
		// argument and params[1] the format. Both are VT_I4 (type 3).
		Variant[] params = new Variant[] { 
			new Variant( -4147, (short) 3, false ), 
			new Variant( 2, (short) 3, false ) };
		Variant result = invoke( 213, 1024, 1, params, null );
		// These Variants were created here, so this method releases them once the call returns.
		params[0].release();
		params[1].release();
		return result;
	}
	/**
	 * Copies a Microsoft Excel object as a picture to the system Clipboard.
	 * @return Returns the copyPicture(format).
	 */
	@Override
	public Variant copyPicture(int format) 
    	throws ComJniException
	{
    	// The size slot keeps the same fixed value as the no-argument overload, and only the
    	// format comes from the caller.
    	Variant[] params = new Variant[] { 
    		new Variant( -4147, (short) 3, false ), 
    		new Variant( format, (short) 3, false ) };
    	Variant result = invoke( 213, 1024, 1, params, null );
    	params[0].release();
    	params[1].release();
    	return result;
	}
	/**
	 * Copies a Microsoft Excel object as a picture to the system Clipboard.
	 * Arguments are passed to COM in reverse order.
	 * @return Returns the copyPicture(format, size).
	 */
	@Override
	public Variant copyPicture(int format,int size) 
    	throws ComJniException
	{
    	// The order is reversed, so size goes first and format second, and together they map onto
    	// the same two positional slots as the overloads above.
    	Variant[] params = new Variant[] { 
    		new Variant( size, (short) 3, false ), 
    		new Variant( format, (short) 3, false ) };
    	Variant result = invoke( 213, 1024, 1, params, null );
    	params[0].release();
    	params[1].release();
    	return result;
	}
	/**
	 * @return Returns the cut().
	 */
	@Override
	public Variant cut()
		throws ComJniException
	{
		Variant result = invoke( 565, 1024, 1, new Variant[] {  }, null );
		return result;
	}
	/**
	 * @return Returns the delete().
	 */
	@Override
	public Variant delete()
		throws ComJniException
	{
		Variant result = invoke( 117, 1024, 1, new Variant[] {  }, null );
		return result;
	}
	/**
	 * Duplicates a chart object and returns a new ChartObject object.
	 * @return Returns the duplicate().
	 */
	@Override
	public IDispatch duplicate()
		throws ComJniException
	{
		// The duplicate is wrapped as a plain IDispatch with ownership true, so callers needing
		// typed access must wrap it again.
		Variant ret = invoke( 1039, 1024, 1, new Variant[] {  }, null );
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch( ret.detachUnknownPtr(), true );
		ret.release();
		return result;
	}
	/**
	 * @return Returns the enabled.
	 */
	@Override
	public boolean getEnabled()
		throws ComJniException
	{
		Variant ret = invoke( 600, 1024, 2, new Variant[] {  }, null );
		boolean result = ret.getBoolean();
		ret.release();
		return result;
	}
	/**
	 * @param value The enabled to set.
	 */
	@Override
	public void setEnabled(boolean value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, false ) };
		// This is a property put (flag 4), and IDispatch requires -3 (DISPID_PROPERTYPUT) as the
		// single named argument for the value.
		Variant result = invoke( 600, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		// A property put may return no Variant, so the result is released only when one came back.
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the height.
	 */
	@Override
	public double getHeight()
		throws ComJniException
	{
		Variant ret = invoke( 123, 1024, 2, new Variant[] {  }, null );
		double result = ret.getDouble();
		ret.release();
		return result;
	}
	/**
	 * @param value The height to set.
	 */
	@Override
	public void setHeight(double value)
		throws ComJniException
	{
		// Type 5 is VT_R8, so the value is sent as a double.
		Variant params[] = new Variant[] { new Variant( value, (short) 5, false ) };
		Variant result = invoke( 123, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the index.
	 */
	@Override
	public int getIndex()
		throws ComJniException
	{
		Variant ret = invoke( 486, 1024, 2, new Variant[] {  }, null );
		// The index comes back as an int read straight from the Variant.
		int result = ret.getInt();
		ret.release();
		return result;
	}
	/**
	 * @return Returns the left.
	 */
	@Override
	public double getLeft()
		throws ComJniException
	{
		Variant ret = invoke( 127, 1024, 2, new Variant[] {  }, null );
		double result = ret.getDouble();
		ret.release();
		return result;
	}
	/**
	 * @param value The left to set.
	 */
	@Override
	public void setLeft(double value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, (short) 5, false ) };
		Variant result = invoke( 127, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the locked.
	 */
	@Override
	public boolean getLocked()
		throws ComJniException
	{
		Variant ret = invoke( 269, 1024, 2, new Variant[] {  }, null );
		boolean result = ret.getBoolean();
		ret.release();
		return result;
	}
	/**
	 * @param value The locked to set.
	 */
	@Override
	public void setLocked(boolean value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, false ) };
		Variant result = invoke( 269, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the name.
	 */
	@Override
	public String getName()
		throws ComJniException
	{
		Variant ret = invoke( 110, 1024, 2, new Variant[] {  }, null );
		String result = ret.getString();
		ret.release();
		return result;
	}
	/**
	 * @param value The name to set.
	 */
	@Override
	public void setName(String value)
		throws ComJniException
	{
		// Type 8 is VT_BSTR, so the name is sent as a COM string.
		Variant params[] = new Variant[] { new Variant( value, (short) 8, false ) };
		Variant result = invoke( 110, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the onAction.
	 */
	@Override
	public String getOnAction()
		throws ComJniException
	{
		Variant ret = invoke( 596, 1024, 2, new Variant[] {  }, null );
		String result = ret.getString();
		ret.release();
		return result;
	}
	/**
	 * @param value The onAction to set.
	 */
	@Override
	public void setOnAction(String value)
		throws ComJniException
	{
		// Type 8 is VT_BSTR. The action name is passed through as given.
		Variant params[] = new Variant[] { new Variant( value, (short) 8, false ) };
		Variant result = invoke( 596, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the placement.
	 */
	@Override
	public Variant getPlacement()
		throws ComJniException
	{
		// The raw Variant is returned, so the caller must release it.
		Variant result = invoke( 617, 1024, 2, new Variant[] {  }, null );
		return result;
	}
	/**
	 * @param placement The placement to set.
	 */
	@Override
	public void setPlacement(Variant placement)
		throws ComJniException
	{
		// The caller's Variant is passed straight in and not released here, so the caller keeps
		// ownership. Only the put's own result is released.
		Variant result = invoke( 617, 1024, 4, new Variant[] { placement }, new int[] { -3 } );
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the printObject.
	 */
	@Override
	public boolean getPrintObject()
		throws ComJniException
	{
		Variant ret = invoke( 618, 1024, 2, new Variant[] {  }, null );
		boolean result = ret.getBoolean();
		ret.release();
		return result;
	}
	/**
	 * @param value The printObject to set.
	 */
	@Override
	public void setPrintObject(boolean value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, false ) };
		Variant result = invoke( 618, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the select().
	 */
	@Override
	public Variant select()
		throws ComJniException
	{
		// The no-param placeholder fills Select's single optional argument so that the argument
		// counts as omitted. The placeholder is created here and released below.
		Variant v = Variant.createNoParam();
		Variant[] params = new Variant[] { v }; 
		Variant result = invoke( 235, 1024, 1, params, null );
		params[0].release();
		return result;
	}
	/**
	 * @param arg1 the argument passed on to Select
	 * @return Returns the select().
	 */
	@Override
	public Variant select(Variant arg1)
		throws ComJniException
	{
		// arg1 belongs to the caller and is not released here, and the result Variant goes back to
		// the caller too.
		Variant[] params = new Variant[] { arg1 }; 
		Variant result = invoke( 235, 1024, 1, params, null );
		return result;
	}
	/**
	 * @return Returns the Sendtoback().
	 */
	@Override
	public Variant sendToBack()
		throws ComJniException
	{
		Variant result = invoke( 605, 1024, 1, new Variant[] {  }, null );
		return result;
	}
	/**
	 * @return Returns the top.
	 */
	@Override
	public double getTop()
		throws ComJniException
	{
		Variant ret = invoke( 126, 1024, 2, new Variant[] {  }, null );
		double result = ret.getDouble();
		ret.release();
		return result;
	}
	/**
	 * @param value The top to set.
	 */
	@Override
	public void setTop(double value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, (short) 5, false ) };
		Variant result = invoke( 126, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the topLeftCell.
	 */
	@Override
	public Range getTopLeftCell()
		throws ComJniException
	{
		Variant ret = invoke( 620, 1024, 2, new Variant[] {  }, null );
		Range result = RangeJCW.convertComPtrToRange( ret.detachUnknownPtr(), true );
		ret.release();
		return result;
	}
	/**
	 * @return Returns the visible.
	 */
	@Override
	public boolean getVisible()
		throws ComJniException
	{
		Variant ret = invoke( 558, 1024, 2, new Variant[] {  }, null );
		boolean result = ret.getBoolean();
		ret.release();
		return result;
	}
	/**
	 * @param value The visible to set.
	 */
	@Override
	public void setVisible(boolean value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, false ) };
		Variant result = invoke( 558, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the width.
	 */
	@Override
	public double getWidth()
		throws ComJniException
	{
		Variant ret = invoke( 122, 1024, 2, new Variant[] {  }, null );
		double result = ret.getDouble();
		ret.release();
		return result;
	}
	/**
	 * @param value The width to set.
	 */
	@Override
	public void setWidth(double value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, (short) 5, false ) };
		Variant result = invoke( 122, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the zOrder.
	 */
	@Override
	public int getZOrder()
		throws ComJniException
	{
		Variant ret = invoke( 622, 1024, 2, new Variant[] {  }, null );
		// The z-order is returned as an int.
		int result = ret.getInt();
		ret.release();
		return result;
	}


	/**
	 * @return Returns the shapeRange.
	 */
	@Override
	public ShapeRange getShapeRange()
		throws ComJniException
	{
		Variant ret = invoke( 1528, 1024, 2, new Variant[] {  }, null );
		// The shape range wrapper takes ownership of the detached pointer, like the other object
		// getters.
		ShapeRange result = ShapeRangeJCW.convertComPtrToShapeRange( ret.detachUnknownPtr(), true );
		ret.release();
		return result;
	}
	/**
	 *  Activates the chart embedded in the ChartObject, making this chart visible in the 
	 * 	top-level document window
	 */
	@Override
	public Variant activate()
		throws ComJniException
	{
		// This is a method call with no arguments, and its result is left for the caller to
		// release.
		Variant result = invoke( 304, 1024, 1, new Variant[] {}, null);
		return result;
	}
	/**
	 *  @return Returns a Chart object that represents the chart embedded in the
	 *  	    ChartObject.
	 */
	@Override
	public Chart getChart()
		throws ComJniException
	{
		Variant ret = invoke( 7, 1024, 2, new Variant[] {  }, null );
		// Chart.convertComPtrToChart takes ownership of the detached pointer before the Variant is
		// released.
		Chart result = Chart.convertComPtrToChart( ret.detachUnknownPtr(), true );
		ret.release();
		return result;
	}
	/**
	 * @return Returns the protectChartObject.
	 */
	@Override
	public boolean getProtectChartObject()
		throws ComJniException
	{
		Variant ret = invoke( 1529, 1024, 2, new Variant[] {  }, null );
		boolean result = ret.getBoolean();
		ret.release();
		return result;
	}
	/**
	 * @param value The protectChartObject to set.
	 */
	@Override
	public void setProtectChartObject(boolean value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, false ) };
		// This is a property put with DISPID_PROPERTYPUT as the named argument, like every other
		// setter here.
		Variant result = invoke( 1529, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the roundedCorners.
	 */
	@Override
	public boolean getRoundedCorners()
		throws ComJniException
	{
		Variant ret = invoke( 619, 1024, 2, new Variant[] {  }, null );
		boolean result = ret.getBoolean();
		ret.release();
		return result;
	}
	/**
	 * @param value The roundedCorners to set.
	 */
	@Override
	public void setRoundedCorners(boolean value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, false ) };
		Variant result = invoke( 619, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
	/**
	 * @return Returns the border.
	 */
	@Override
	public Border getBorder()
		throws ComJniException
	{
		Variant ret = invoke( 128, 1024, 2, new Variant[] {  }, null );
		// The border wrapper owns the detached pointer. Releasing the Variant afterwards does not
		// release that pointer.
		Border result = BorderJCW.convertComPtrToBorder( ret.detachUnknownPtr(), true );
		ret.release();
		return result;
	}
	/**
	 * @return Returns the interior.
	 */
	@Override
	public Interior getInterior()
		throws ComJniException
	{
		Variant ret = invoke( 129, 1024, 2, new Variant[] {  }, null );
		Interior result = InteriorJCW.convertComPtrToInterior( ret.detachUnknownPtr(), true );
		ret.release();
		return result;
	}
	/**
	 * @return Returns the shadow.
	 */
	@Override
	public boolean getShadow()
		throws ComJniException
	{
		Variant ret = invoke( 103, 1024, 2, new Variant[] {  }, null );
		boolean result = ret.getBoolean();
		ret.release();
		return result;
	}
	/**
	 * @param value The shadow to set.
	 */
	@Override
	public void setShadow(boolean value)
		throws ComJniException
	{
		Variant params[] = new Variant[] { new Variant( value, false ) };
		Variant result = invoke( 103, 1024, 4, params, new int[] { -3 } );
		params[0].release();
		if ( result != null )
			result.release();
	}
}
