package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Point;
import jcw.Excel.Points;

/**
 * Late-bound wrapper over a Points collection. As in PointJCW, each member calls invoke with a
 * fixed dispatch ID and flags 1 for a method or 2 for a property get.
 */
public class PointsJCW extends IDispatchJCW implements Points, IDispatch 
{
	/**
	 * Create PointsJCW from COM pointer
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param addRef boolean addRef
	 * @return Points
	 * @exception ComJniException
	*/
	public static Points getPointsFromComPtr(int comPtr, boolean addRef) throws ComJniException {
	// A zero pointer gives null instead of a wrapper.
	return (comPtr == 0 ? null : new PointsJCW(comPtr, addRef));
	}
	
	/**
	 * Create PointsJCW from COM pointer
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @return Points
	 * @exception ComJniException
	*/
	public static Points getPointsFromComPtr(int comPtr) throws ComJniException {
	return (comPtr == 0 ? null : new PointsJCW(comPtr));
	}
	
	/**
	 * Create PointsJCW from IUnknown
	 * @param unknown IUnknown
	 * @return Points
	 * @exception ComJniException
	*/
	public static Points getPointsFromUnknown(IUnknown unknown) throws ComJniException {
	return (unknown == null ? null : new PointsJCW(unknown));
	}
	
	/**
	 * Create PointsJCW from COM pointer with reference release control
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param releaseOnFinalize boolean releaseOnFinalize
	 * @return Points
	 * @exception ComJniException
	*/
	public static Points convertComPtrToPoints(int comPtr, boolean releaseOnFinalize) throws ComJniException {
	// addRef is passed as true, but the three-argument constructor ignores it. Only
	// releaseOnFinalize decides whether the reference is released on finalize.
	return (comPtr == 0 ? null : new PointsJCW(comPtr, true, releaseOnFinalize));
	}
	
	/**
	 * Constructor adds a reference to ComPtr pointer if addRef is true
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param addRef boolean addRef
	 * @exception ComJniException
	*/
	protected PointsJCW(int comPtr, boolean addRef) throws ComJniException {
	super(comPtr, addRef);
	}
	
	/**
	 * Constructor queries given IUnknown subclass ComPtr pointer for given default COM interface
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @exception ComJniException
	*/
	protected PointsJCW(int comPtr) throws ComJniException {
	super(comPtr, IDispatch.IID);
	}
	
	/**
	 * Constructor queries given IUnknown subclass ComPtr pointer for given default COM interface
	 * @param unknown IUnknown
	 * @exception ComJniException
	*/
	protected PointsJCW(IUnknown unknown) throws ComJniException {
	super(unknown, IDispatch.IID);
	}
	
	/**
	 * Constructor for the default COM interface; releases reference to
	 * ComPtr pointer if release on finalize flag is set. The addRef flag is not used.
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param addRef boolean addRef
	 * @param releaseOnFinalize boolean releaseOnFinalize
	 * @exception ComJniException
	*/
	protected PointsJCW(int comPtr, boolean addRef, boolean releaseOnFinalize) throws ComJniException {
	super(comPtr, IDispatch.IID, releaseOnFinalize);
	}
	
	/**
	 * Constructor queries given IUnknown subclass ComPtr pointer for given COM interface
	 * and adds a reference to ComPtr pointer if addRef is true
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param iid Guid iid
	 * @param addRef boolean addRef
	 * @exception ComJniException
	*/
	protected PointsJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException {
	super(comPtr, iid, addRef);
	}
	
	/**
	 * Get Application 
	 * @return Application Application
	 * @exception ComJniException
	 */
	@Override
	public Application getApplication() throws ComJniException {
		int dispatchId = 0x94;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		Application application_retVal = Application.convertComPtrToApplication(retVal.detachUnknownPtr(), true);
		retVal.release();
		return application_retVal;
	}
	
	/**
	 * Get Creator 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getCreator() throws ComJniException {
		int dispatchId = 0x95;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.toInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Get Parent 
	 * @return IDispatch IDispatch
	 * @exception ComJniException
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		int dispatchId = 0x96;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		IDispatch iDispatch_retVal = IDispatchJCW.convertComPtrToIDispatch(retVal.detachUnknownPtr(), true);
		retVal.release();
		return iDispatch_retVal;
	}
	
	/**
	 * Get Count 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getCount() throws ComJniException {
		int dispatchId = 0x76;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.getInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Call Item 
	 * @param Index Index
	 * @return Point Point
	 * @exception ComJniException
	 */
	@Override
	public Point item(int Index) throws ComJniException {
		int dispatchId = 0xaa;
		int flags = 1;
		// Index is wrapped with type code 3, VT_I4.
		Variant[] args = { new Variant(Index, (short)3, false)	//Index
			         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		
		args[0].release();
		// convertComPtrToPoint maps a zero pointer to null, so item can return null. Detaching
		// before releasing retVal leaves the reference with the returned wrapper.
		Point point_retVal = PointJCW.convertComPtrToPoint(retVal.detachUnknownPtr(), true);
		retVal.release();
		return point_retVal;
	}
	
	/**
	 * Get _NewEnum 
	 * @return IUnknown IUnknown
	 * @exception ComJniException
	 */
	@Override
	public IUnknown _NewEnum() throws ComJniException {
		// -4 is DISPID_NEWENUM, the standard IDispatch ID for a collection's enumerator. Here it
		// is invoked as a method.
		int dispatchId = -4;
		int flags = 1;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		// Same detach-then-release order as getApplication. The enumerator wrapper is released on
		// finalize.
		IUnknown iUnknown_retVal = IUnknownJCW.convertComPtrToIUnknown(retVal.detachUnknownPtr(), true);
		retVal.release();
		return iUnknown_retVal;
	}
	
}
