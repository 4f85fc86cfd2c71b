/*
 * Wraps a COM dispatch object for a collection of borders and exposes the same color, color index,
 * line style and weight properties as BorderJCW, plus a value property. getItem and get_Default
 * each reach a single member by int index and wrap it as a BorderJCW, and getCount reads the
 * member count. get_NewEnum returns its result as a plain IUnknown. As in BorderJCW, Variant-typed
 * properties pass the caller's Variants through and return result Variants unreleased. Only
 * Variants built inside a method are released there.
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
import jcw.Excel.Border;
import jcw.Excel.Borders;

/**
 * Declares no fields; all collection state lives in the wrapped COM object.
 */
public class BordersJCW extends IDispatchJCW implements Borders, IDispatch
{
	public static Borders getBordersFromComPtr(int comPtr, boolean addRef) throws ComJniException { if (comPtr == 0) return null; return new BordersJCW(comPtr, addRef); }
	public static Borders getBordersFromComPtr(int comPtr) throws ComJniException { if (comPtr ==0) return null; return new BordersJCW(comPtr); }
	public static Borders getBordersFromUnknown(IUnknown unknown) throws ComJniException { if (unknown == null) return null; return new BordersJCW(unknown); }
	/**
	 * A zero pointer gives null; the literal true selects the constructor that supplies
	 * IDispatch.IID together with addRef.
	 */
	public static Borders convertComPtrToBorders(int comPtr, boolean addRef) throws ComJniException { if (comPtr == 0) return null; return new BordersJCW(comPtr, true, addRef); }

	protected BordersJCW(int comPtr, boolean addRef)  throws ComJniException
	{ super(comPtr, addRef); }
	
	protected BordersJCW(int comPtr)  throws ComJniException
	{ super(comPtr, IDispatch.IID); }
	
	protected BordersJCW(IUnknown unknown)  throws ComJniException
	{ super(unknown, IDispatch.IID); }
	
	/**
	 * The dummy flag is never read; it exists only to make the signature differ from the (int,
	 * boolean) constructor.
	 */
	protected BordersJCW(int comPtr, boolean dummy, boolean addRef)  throws ComJniException
	{ super(comPtr, IDispatch.IID, addRef); }
	
	protected BordersJCW(int comPtr, Guid guid, boolean addRef)  throws ComJniException
	{ super(comPtr, guid, addRef); }

	@Override
	public Application getApplication() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(148, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		// The pointer is detached before retVal is released, and the wrapper adds its own
		// reference.
		Application value = Application.convertComPtrToApplication(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public int getCreator() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(149, 1024, 2, params, dispIDParams); // get property
		int value = retVal.toInt();
		retVal.release();
		return value;
	}

	@Override
	public IDispatch getParent() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(150, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		// Wrapped as a plain IDispatch rather than a typed Excel wrapper.
		IDispatch value = IDispatchJCW.convertComPtrToIDispatch(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Variant getColor() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// The raw Variant is returned unreleased, and the caller reads its type.
		return invoke(99, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setColor(Variant color) throws ComJniException
	{
		Variant[] params = new Variant[1];
		params[0] = color;
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(99, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Variant getColorIndex() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		return invoke(97, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setColorIndex(Variant colorIndex) throws ComJniException
	{
		Variant[] params = new Variant[1];
		params[0] = colorIndex;
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(97, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}

	@Override
	public int getCount() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(118, 1024, 2, params, dispIDParams); // get property
		// Read with getInt, while getCreator uses toInt for its int.
		int value = retVal.getInt();
		retVal.release();
		return value;
	}

	@Override
	public Border getItem(int index) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The int index is wrapped in a new Variant, which is released as soon as invoke returns.
		params[0] = new Variant(index, (short) 3, false);
		int[] dispIDParams = null;
		Variant retVal = invoke(170, 1024, 2, params, dispIDParams); // get property
		params[0].release();
		int comPtr = retVal.detachUnknownPtr();
		// convertComPtrToBorder maps a zero pointer in the result to null, so a lookup that
		// returns no object yields null.
		Border value = BorderJCW.convertComPtrToBorder(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Variant getLineStyle() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		return invoke(119, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setLineStyle(Variant lineStyle) throws ComJniException
	{
		Variant[] params = new Variant[1];
		params[0] = lineStyle;
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(119, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}

	@Override
	public IUnknown get_NewEnum() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(-4, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		// Wrapped through IUnknownJCW, not IDispatchJCW, so callers get only an IUnknown to query
		// for the enumerator interface they need.
		IUnknown value = IUnknownJCW.convertComPtrToIUnknown(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Variant getValue() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// The value comes back as a raw Variant, unreleased.
		return invoke(6, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setValue(Variant value) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The caller's Variant is sent unchanged and stays owned by the caller.
		params[0] = value;
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(6, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Variant getWeight() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		return invoke(120, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setWeight(Variant weight) throws ComJniException
	{
		Variant[] params = new Variant[1];
		params[0] = weight;
		int[] dispIDParams = new int[]{-3};
		// Only a non-null result Variant is released here.
		Variant retVal = invoke(120, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Border get_Default(int index) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// Same argument packing and Border wrapping as getItem, but sent to dispatch ID 0; the
		// index Variant is released after the call.
		params[0] = new Variant(index, (short) 3, false);
		int[] dispIDParams = null;
		Variant retVal = invoke(0, 1024, 2, params, dispIDParams); // get property
		params[0].release();
		int comPtr = retVal.detachUnknownPtr();
		Border value = BorderJCW.convertComPtrToBorder(comPtr, true);
		retVal.release();
		return value;
	}
}
