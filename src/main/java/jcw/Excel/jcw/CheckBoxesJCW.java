/*
 * Wraps an Excel check-box collection through COM late binding. Each property or method becomes
 * one IDispatch invoke on a fixed dispatch id: getters use the property-get flag 2, setters use
 * the property-put flag 4 plus the named argument -3, and methods use the call flag 1. Arguments
 * go in a Variant array in reverse order, so the last parameter sits at index 0. Variants built
 * here are released right after the call, while Variants passed in by the caller go through
 * untouched. Object results are detached from the returned Variant and wrapped by a typed
 * converter, whereas Variant results are handed back unreleased.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.Characters;
import jcw.Excel.CheckBox;
import jcw.Excel.CheckBoxes;
import jcw.Excel.GroupObject;
import jcw.Excel.ShapeRange;

/**
 * Implements both the CheckBoxes interface and IDispatch, so an instance can also be passed where
 * a plain dispatch object is expected.
 */
public class CheckBoxesJCW extends IDispatchJCW implements CheckBoxes, IDispatch {

	/**
	 * A zero pointer yields null instead of a wrapper; otherwise a_fAddRef goes straight to the
	 * base constructor together with the pointer.
	 */
	public static CheckBoxes getCheckBoxesFromComPtr(int pTargetComPtr, boolean a_fAddRef)
	throws ComJniException 
	{
		if (pTargetComPtr == 0) return null;
		return new CheckBoxesJCW(pTargetComPtr, a_fAddRef);
	}

	/**
	 * Same null rule as the overload above, but the base constructor is given the IDispatch IID
	 * instead of an AddRef flag.
	 */
	public static CheckBoxes getCheckBoxesFromComPtr(int pTargetComPtr)
	throws ComJniException 
	{
		if (pTargetComPtr == 0) return null;
		return new CheckBoxesJCW(pTargetComPtr);
	}

	/**
	 * Builds the wrapper from an existing IUnknown wrapper with the IDispatch IID; a null source
	 * gives null.
	 */
	public static CheckBoxes getCheckBoxesFromUnknown(IUnknown unknownSrc)
	throws ComJniException 
	{
		if (unknownSrc == null) return null;
		return new CheckBoxesJCW(unknownSrc);
	}
	
	/**
	 * Has the same shape as the converters this class calls on its own results, such as
	 * ShapeRangeJCW.convertComPtrToShapeRange; a_fAddRef ends up as the target AddRef flag of the
	 * three-argument constructor.
	 */
	public static CheckBoxes convertComPtrToCheckBoxes(int pTargetComPtr, boolean a_fAddRef)
	throws ComJniException
	{
		if (pTargetComPtr == 0) return null;
		return new CheckBoxesJCW(pTargetComPtr, true, a_fAddRef);
	}
	
	
	/**
	 * Passes only the pointer and the AddRef flag, so no interface id is named here.
	 */
	protected CheckBoxesJCW(int pTargetComPtr, boolean a_fAddRef)
	throws ComJniException
	{
		super(pTargetComPtr, a_fAddRef);
	}
	
	protected CheckBoxesJCW(int pTargetComPtr)
	throws ComJniException
	{
		super(pTargetComPtr, com.inzoom.comjni.IDispatch.IID);
	}	
	
	protected CheckBoxesJCW(IUnknown unknownSrc)
	throws ComJniException
	{
		super(unknownSrc, com.inzoom.comjni.IDispatch.IID);
	}
	
	/**
	 * Only a_fAddRefInTarget reaches the base constructor, together with the IDispatch IID.
	 */
	protected CheckBoxesJCW(int pTargetComPtr, boolean a_fAddRefInInterface, boolean a_fAddRefInTarget)
	throws ComJniException
	{
		super(pTargetComPtr, com.inzoom.comjni.IDispatch.IID, a_fAddRefInTarget);
	}


	/**
	 * Lets a caller name the interface id explicitly instead of IDispatch.
	 */
	protected CheckBoxesJCW(int pTargetComPtr, com.inzoom.util.Guid a_iid, boolean a_fAddRef)
	throws ComJniException
	{
		super(pTargetComPtr, a_iid, a_fAddRef);
	}

	
	/**
	 * Property get on dispatch id 148 with no arguments; the interface pointer is detached from
	 * the result before the emptied Variant is released, so the wrapper keeps the reference.
	 */
	public jcw.Excel.Application getApplication()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 148, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(148, 1024, 2, v, null);
		jcw.Excel.Application retResult = jcw.Excel.Application.convertComPtrToApplication(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Reads the result with toInt, while getCount and getZOrder read theirs with getInt.
	 */
	public int getCreator()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 149, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(149, 1024, 2, v, null);
		int retResult = varResult.toInt();
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * The parent comes back only as a generic IDispatch wrapper, not as a typed Excel object.
	 */
	public com.inzoom.comjni.IDispatch getParent()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 150, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(150, 1024, 2, v, null);
		com.inzoom.comjni.IDispatch retResult = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Method call with no arguments; the result Variant is returned without release, so the caller
	 * holds it, and copy, cut, delete and sendToBack follow the same pattern.
	 */
	public Variant bringToFront()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 602, _dispatchType = 1, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(602, 1024, 1, v, null);
		return retResult;
	}
	

	
	
	public Variant copy()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 551, _dispatchType = 1, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(551, 1024, 1, v, null);
		return retResult;
	}
	

	
	
	/**
	 * Both arguments are always sent: slot 0 holds the format, fixed at -4147 here, and slot 1
	 * holds the appearance, fixed at 2, in the same reversed order as copyPicture(int, int).
	 */
	public Variant copyPicture()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[2]; 
		// _entryId = 213, _dispatchType = 1, _cReturnValues = 1, _cParameters = 2
		v[0] = new Variant(-4147, (short) 3, false);
		v[1] = new Variant(2, (short) 3, false);
		Variant retResult = invoke(213, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		return retResult;
	}
	

	
	
	/**
	 * The caller sets only the appearance, and the format keeps the same -4147 as the no-argument
	 * overload.
	 */
	public Variant copyPicture(int appearance)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[2]; 
		// _entryId = 213, _dispatchType = 1, _cReturnValues = 1, _cParameters = 2
		v[0] = new Variant(-4147, (short) 3, false);
		v[1] = new Variant(appearance, (short) 3, false);
		Variant retResult = invoke(213, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		return retResult;
	}
	

	
	
	/**
	 * Parameters reverse on the way in: appearance, the first Java argument, lands in v[1] and
	 * format in v[0]; both go as Variant type 3, the 4-byte integer.
	 */
	public Variant copyPicture(int appearance, int format)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[2]; 
		// _entryId = 213, _dispatchType = 1, _cReturnValues = 1, _cParameters = 2
		v[0] = new Variant(format, (short) 3, false);
		v[1] = new Variant(appearance, (short) 3, false);
		Variant retResult = invoke(213, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		return retResult;
	}
	

	
	
	public Variant cut()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 565, _dispatchType = 1, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(565, 1024, 1, v, null);
		return retResult;
	}
	

	
	
	public Variant delete()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 117, _dispatchType = 1, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(117, 1024, 1, v, null);
		return retResult;
	}
	

	
	
	/**
	 * The copy made by the call is wrapped as a generic IDispatch, and its pointer is detached
	 * before the Variant is released.
	 */
	public com.inzoom.comjni.IDispatch duplicate()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 1039, _dispatchType = 1, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(1039, 1024, 1, v, null);
		com.inzoom.comjni.IDispatch retResult = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Boolean getters read the result with getBoolean and release the Variant before returning the
	 * plain value.
	 */
	public boolean getEnabled()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 600, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(600, 1024, 2, v, null);
		boolean retResult = varResult.getBoolean();
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * A property put passes the named-argument id -3 (DISPID_PROPERTYPUT in the IDispatch
	 * standard) so the single argument is taken as the new value; booleans use the Variant
	 * constructor without an explicit type code.
	 */
	public void setEnabled(boolean value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 600, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, false);
		Variant retResult = invoke(600, 1024, 4, v, new int[]{-3});
		v[0].release();
		// A put may hand back no Variant, so the release is guarded against null.
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public double getHeight()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 123, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(123, 1024, 2, v, null);
		double retResult = varResult.getDouble();
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Doubles are sent as Variant type 5, the 8-byte real; setLeft, setTop and setWidth use the
	 * same code.
	 */
	public void setHeight(double value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 123, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 5, false);
		Variant retResult = invoke(123, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public double getLeft()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 127, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(127, 1024, 2, v, null);
		double retResult = varResult.getDouble();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setLeft(double value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 127, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 5, false);
		Variant retResult = invoke(127, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public boolean getLocked()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 269, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(269, 1024, 2, v, null);
		boolean retResult = varResult.getBoolean();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setLocked(boolean value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 269, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, false);
		Variant retResult = invoke(269, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public String getOnAction()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 596, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(596, 1024, 2, v, null);
		String retResult = varResult.getString();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setOnAction(String value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 596, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 8, false);
		Variant retResult = invoke(596, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * The placement stays an untyped Variant, returned unreleased for the caller to read and
	 * release.
	 */
	public Variant getPlacement()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 617, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(617, 1024, 2, v, null);
		return retResult;
	}
	

	
	
	/**
	 * The caller's Variant is passed as it is and not released here, unlike the Variants built
	 * inside the typed setters.
	 */
	public void setPlacement(Variant value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 617, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = value;
		Variant retResult = invoke(617, 1024, 4, v, new int[]{-3});
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public boolean getPrintObject()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 618, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(618, 1024, 2, v, null);
		boolean retResult = varResult.getBoolean();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setPrintObject(boolean value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 618, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, false);
		Variant retResult = invoke(618, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * The single Replace slot gets the no-param marker so the call sees the argument as omitted;
	 * only that marker is released afterwards.
	 */
	public Variant select()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 235, _dispatchType = 1, _cReturnValues = 1, _cParameters = 1
		v[0] = Variant.createNoParam();
		Variant retResult = invoke(235, 1024, 1, v, null);
		v[0].release();
		return retResult;
	}
	

	
	
	/**
	 * The caller's replace Variant goes straight into the one slot and is left for the caller to
	 * release.
	 */
	public Variant select(Variant replace)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 235, _dispatchType = 1, _cReturnValues = 1, _cParameters = 1
		v[0] = replace;// param: Replace 
		Variant retResult = invoke(235, 1024, 1, v, null);
		return retResult;
	}
	

	
	
	public Variant sendToBack()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 605, _dispatchType = 1, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(605, 1024, 1, v, null);
		return retResult;
	}
	

	
	
	public double getTop()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 126, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(126, 1024, 2, v, null);
		double retResult = varResult.getDouble();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setTop(double value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 126, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 5, false);
		Variant retResult = invoke(126, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public boolean getVisible()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 558, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(558, 1024, 2, v, null);
		boolean retResult = varResult.getBoolean();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setVisible(boolean value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 558, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, false);
		Variant retResult = invoke(558, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public double getWidth()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 122, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(122, 1024, 2, v, null);
		double retResult = varResult.getDouble();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setWidth(double value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 122, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 5, false);
		Variant retResult = invoke(122, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * Only a getter exists in this class; the z-order is read with getInt.
	 */
	public int getZOrder()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 622, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(622, 1024, 2, v, null);
		int retResult = varResult.getInt();
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * The shape range pointer is detached and wrapped as a typed ShapeRange before the result
	 * Variant is released.
	 */
	public ShapeRange getShapeRange()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 1528, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(1528, 1024, 2, v, null);
		ShapeRange retResult = ShapeRangeJCW.convertComPtrToShapeRange(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	public String getCaption()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 139, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(139, 1024, 2, v, null);
		String retResult = varResult.getString();
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Strings are sent as Variant type 8 (BSTR), as in setOnAction, setText and setLinkedCell.
	 */
	public void setCaption(String value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 139, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 8, false);
		Variant retResult = invoke(139, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * Length at v[0] and Start at v[1] both hold the same no-param marker object, so neither bound
	 * is given.
	 */
	public Characters getCharacters()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[2]; 
		// _entryId = 603, _dispatchType = 2, _cReturnValues = 1, _cParameters = 2
		Variant noParam = Variant.createNoParam();
		v[0] = noParam; // param: Length 
		v[1] = noParam; // param: Start 
		Variant varResult = invoke(603, 1024, 2, v, null);
		v[0].release();
		v[1].release();
		Characters retResult = CharactersJCW.convertComPtrToCharacters(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Only Start is supplied; Length at v[0] stays omitted, and only the marker made here is
	 * released, not the caller's start.
	 */
	public Characters getCharacters(Variant start)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[2]; 
		// _entryId = 603, _dispatchType = 2, _cReturnValues = 1, _cParameters = 2
		v[0] = Variant.createNoParam();
		v[1] = start;// param: Start 
		Variant varResult = invoke(603, 1024, 2, v, null);
		v[0].release();
		Characters retResult = CharactersJCW.convertComPtrToCharacters(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Both Variants come from the caller and go in reverse order, Length first; neither is
	 * released here.
	 */
	public Characters getCharacters(Variant start, Variant length)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[2]; 
		// _entryId = 603, _dispatchType = 2, _cReturnValues = 1, _cParameters = 2
		v[0] = length;// param: Length 
		v[1] = start;// param: Start 
		Variant varResult = invoke(603, 1024, 2, v, null);
		Characters retResult = CharactersJCW.convertComPtrToCharacters(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Four slots in reverse order: v[3] Word, v[2] IgnoreUppercase, v[1] MainDictionary, v[0]
	 * CustomDictionary; here every slot shares one no-param marker.
	 */
	public Variant checkSpelling()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[4]; 
		// _entryId = 505, _dispatchType = 1, _cReturnValues = 1, _cParameters = 4
		Variant noParam = Variant.createNoParam();
		v[0] = noParam;
		v[1] = noParam;
		v[2] = noParam;
		v[3] = noParam;
		Variant retResult = invoke(505, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		v[2].release();
		v[3].release();
		return retResult;
	}
	

	
	
	/**
	 * Each overload fills parameters from the right end of the array and pads the rest with the
	 * marker; checkSpelling(word), for example, sets v[3] = word and v[0..2] = marker, then
	 * releases only v[0..2].
	 */
	public Variant checkSpelling(Variant word)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[4]; 
		// _entryId = 505, _dispatchType = 1, _cReturnValues = 1, _cParameters = 4
		Variant noParam = Variant.createNoParam();
		v[0] = noParam;
		v[1] = noParam;
		v[2] = noParam;
		v[3] = word;
		Variant retResult = invoke(505, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		v[2].release();
		return retResult;
	}
	

	
	
	/**
	 * Word and IgnoreUppercase take v[3] and v[2]; the two dictionary slots stay as markers and
	 * only those two are released.
	 */
	public Variant checkSpelling(Variant word, Variant ignoreUppercase)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[4]; 
		// _entryId = 505, _dispatchType = 1, _cReturnValues = 1, _cParameters = 4
		Variant noParam = Variant.createNoParam();
		v[0] = noParam;
		v[1] = noParam;
		v[2] = ignoreUppercase;
		v[3] = word;
		Variant retResult = invoke(505, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		return retResult;
	}
	

	
	
	/**
	 * Only CustomDictionary at v[0] is left as a marker, so that one slot is the only one
	 * released.
	 */
	public Variant checkSpelling(Variant word, Variant ignoreUppercase, Variant mainDictionary)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[4]; 
		// _entryId = 505, _dispatchType = 1, _cReturnValues = 1, _cParameters = 4
		v[0] = Variant.createNoParam();
		v[1] = mainDictionary;
		v[2] = ignoreUppercase;
		v[3] = word;
		Variant retResult = invoke(505, 1024, 1, v, null);
		v[0].release();
		return retResult;
	}
	

	
	
	/**
	 * All four arguments belong to the caller, so nothing is released before the result is
	 * returned.
	 */
	public Variant checkSpelling(Variant word, Variant ignoreUppercase, Variant mainDictionary, Variant customDictionary)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[4]; 
		// _entryId = 505, _dispatchType = 1, _cReturnValues = 1, _cParameters = 4
		v[0] = customDictionary;// param: CustomDictionary 
		v[1] = mainDictionary;
		v[2] = ignoreUppercase;
		v[3] = word;// param: Word 
		Variant retResult = invoke(505, 1024, 1, v, null);
		return retResult;
	}
	

	
	
	public boolean getLockedText()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 616, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(616, 1024, 2, v, null);
		boolean retResult = varResult.getBoolean();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setLockedText(boolean value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 616, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, false);
		Variant retResult = invoke(616, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public String getText()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 138, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(138, 1024, 2, v, null);
		String retResult = varResult.getString();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setText(String value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 138, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 8, false);
		Variant retResult = invoke(138, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * The accelerator is exchanged as a raw Variant in both directions, with the same ownership
	 * rules as Placement.
	 */
	public Variant getAccelerator()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 846, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(846, 1024, 2, v, null);
		return retResult;
	}
	

	
	
	public void setAccelerator(Variant value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 846, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = value;
		Variant retResult = invoke(846, 1024, 4, v, new int[]{-3});
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * The border pointer is detached and wrapped through BorderJCW, then the result Variant is
	 * released.
	 */
	public jcw.Excel.Border getBorder()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 128, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(128, 1024, 2, v, null);
		jcw.Excel.Border retResult = jcw.Excel.jcw.BorderJCW.convertComPtrToBorder(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Dispatch id 0 is the default member (DISPID_VALUE in the IDispatch standard); it is read
	 * with getInt and written as Variant type 3.
	 */
	public int get_Default()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 0, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(0, 1024, 2, v, null);
		int retResult = varResult.getInt();
		varResult.release();
		return retResult;
	}
	

	
	
	public void set_Default(int value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 0, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 3, false);
		Variant retResult = invoke(0, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	public boolean getDisplay3DShading()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 1122, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(1122, 1024, 2, v, null);
		boolean retResult = varResult.getBoolean();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setDisplay3DShading(boolean value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 1122, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, false);
		Variant retResult = invoke(1122, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * The interior pointer is detached and wrapped through InteriorJCW, in the same way as the
	 * border.
	 */
	public jcw.Excel.Interior getInterior()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 129, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(129, 1024, 2, v, null);
		jcw.Excel.Interior retResult = jcw.Excel.jcw.InteriorJCW.convertComPtrToInterior(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * The linked cell is exchanged as a string, read with getString and written as type 8.
	 */
	public String getLinkedCell()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 1058, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(1058, 1024, 2, v, null);
		String retResult = varResult.getString();
		varResult.release();
		return retResult;
	}
	

	
	
	public void setLinkedCell(String value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 1058, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = new Variant(value, (short) 8, false);
		Variant retResult = invoke(1058, 1024, 4, v, new int[]{-3});
		v[0].release();
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * The phonetic accelerator is passed as a raw Variant both ways, like the accelerator.
	 */
	public Variant getPhoneticAccelerator()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 1121, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(1121, 1024, 2, v, null);
		return retResult;
	}
	

	
	
	public void setPhoneticAccelerator(Variant value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 1121, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = value;
		Variant retResult = invoke(1121, 1024, 4, v, new int[]{-3});
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * Dispatch id 6 returns the value as a raw Variant, unreleased, so the caller must convert and
	 * release it.
	 */
	public Variant getValue()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 6, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant retResult = invoke(6, 1024, 2, v, null);
		return retResult;
	}
	

	
	
	public void setValue(Variant value)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 6, _dispatchType = 4, _cReturnValues = 0, _cParameters = 1
		v[0] = value;
		Variant retResult = invoke(6, 1024, 4, v, new int[]{-3});
		if (retResult != null) retResult.release();
		return;
	}
	

	
	
	/**
	 * The four positions go in reverse order, v[0] height through v[3] left: add(10, 20, 100, 15)
	 * sends [15, 100, 20, 10]. The built Variants are released before the new check box is wrapped
	 * as a typed CheckBox.
	 */
	public CheckBox add(double left, double top, double width, double height)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[4]; 
		// _entryId = 181, _dispatchType = 1, _cReturnValues = 1, _cParameters = 4
		v[0] = new Variant(height, (short) 5, false);// param: Height 
		v[1] = new Variant(width, (short) 5, false);// param: Width 
		v[2] = new Variant(top, (short) 5, false);// param: Top 
		v[3] = new Variant(left, (short) 5, false);// param: Left 
		Variant varResult = invoke(181, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		v[2].release();
		v[3].release();
		CheckBox retResult = CheckBoxJCW.convertComPtrToCheckBox(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Count is read with getInt and the Variant is released before returning.
	 */
	public int getCount()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 118, _dispatchType = 2, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(118, 1024, 2, v, null);
		int retResult = varResult.getInt();
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Method call 46 with no arguments; the result is wrapped as a GroupObject.
	 */
	public GroupObject group()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = 46, _dispatchType = 1, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(46, 1024, 1, v, null);
		GroupObject retResult = GroupObjectJCW.convertComPtrToGroupObject(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * The index is the caller's Variant and is passed through; the item comes back as a generic
	 * IDispatch, not as a CheckBox.
	 */
	public com.inzoom.comjni.IDispatch item(Variant index)
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[1]; 
		// _entryId = 170, _dispatchType = 1, _cReturnValues = 1, _cParameters = 1
		v[0] = index;// param: Index 
		Variant varResult = invoke(170, 1024, 1, v, null);
		com.inzoom.comjni.IDispatch retResult = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
	/**
	 * Dispatch id -4 is DISPID_NEWENUM in the IDispatch standard; the result is wrapped only as a
	 * bare IUnknown.
	 */
	public com.inzoom.comjni.IUnknown _NewEnum()
	throws ComJniException
	{
		com.inzoom.comjni.Variant[] v = new com.inzoom.comjni.Variant[0]; 
		// _entryId = -4, _dispatchType = 1, _cReturnValues = 1, _cParameters = 0
		Variant varResult = invoke(-4, 1024, 1, v, null);
		com.inzoom.comjni.IUnknown retResult = com.inzoom.comjni.jcw.IUnknownJCW.convertComPtrToIUnknown(varResult.detachUnknownPtr(), true);
		varResult.release();
		return retResult;
	}
	

	
	
}
