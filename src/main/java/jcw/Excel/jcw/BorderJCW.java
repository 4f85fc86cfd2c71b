/*
 * Wraps a COM dispatch object for one border and maps its color, color index, line style and
 * weight properties, plus its application, creator and parent, to Java calls through the inherited
 * invoke. The style properties are plain Variants: getters return the result unreleased, and
 * setters send the caller's Variant without releasing it, releasing only a non-null result. The
 * static factories turn a zero pointer or null unknown into null, so AxisTitleJCW.getBorder and
 * BordersJCW.getItem return null when no border object comes back.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;

/**
 * Declares no fields; every property access goes through IDispatchJCW.invoke.
 */
public class BorderJCW extends IDispatchJCW implements Border, IDispatch
{
	public static Border getBorderFromComPtr(int comPtr, boolean addRef) throws ComJniException { if (comPtr == 0) return null; return new BorderJCW(comPtr, addRef); }
	public static Border getBorderFromComPtr(int comPtr) throws ComJniException { if (comPtr ==0) return null; return new BorderJCW(comPtr); }
	public static Border getBorderFromUnknown(IUnknown unknown) throws ComJniException { if (unknown == null) return null; return new BorderJCW(unknown); }
	/**
	 * AxisTitleJCW.getBorder, BordersJCW.getItem and BordersJCW.get_Default call this with addRef
	 * true once they have detached the pointer from a result Variant.
	 */
	public static Border convertComPtrToBorder(int comPtr, boolean addRef) throws ComJniException { if (comPtr == 0) return null; return new BorderJCW(comPtr, true, addRef); }

	protected BorderJCW(int comPtr, boolean addRef)  throws ComJniException
	{ super(comPtr, addRef); }
	
	protected BorderJCW(int comPtr)  throws ComJniException
	{ super(comPtr, IDispatch.IID); }
	
	protected BorderJCW(IUnknown unknown)  throws ComJniException
	{ super(unknown, IDispatch.IID); }
	
	/**
	 * The dummy flag is never read; it only keeps this signature apart from the (int, boolean)
	 * constructor.
	 */
	protected BorderJCW(int comPtr, boolean dummy, boolean addRef)  throws ComJniException
	{ super(comPtr, IDispatch.IID, addRef); }
	
	protected BorderJCW(int comPtr, Guid guid, boolean addRef)  throws ComJniException
	{ super(comPtr, guid, addRef); }

	@Override
	public Application getApplication() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(148, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		// The pointer is detached from retVal before retVal is released, and is wrapped with
		// addRef true.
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
		// The parent is wrapped as a plain IDispatch, since its type is not fixed here.
		IDispatch value = IDispatchJCW.convertComPtrToIDispatch(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Variant getColor() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// Unlike the typed getters, the raw Variant is returned without being released.
		return invoke(99, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setColor(Variant color) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The caller's Variant goes straight into params; it is neither copied nor released here.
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
		// Sent with invoke flag 4 and the one-element named-argument ID array, as in every setter
		// here.
		Variant retVal = invoke(97, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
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
	public Variant getWeight() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// Returned unreleased, like the other style getters.
		return invoke(120, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setWeight(Variant weight) throws ComJniException
	{
		Variant[] params = new Variant[1];
		params[0] = weight;
		int[] dispIDParams = new int[]{-3};
		// Only a non-null result is released; the caller's weight Variant is left alone.
		Variant retVal = invoke(120, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}
}
