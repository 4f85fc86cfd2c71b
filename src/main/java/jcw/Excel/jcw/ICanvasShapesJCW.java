/*
 * Wraps a COM interface pointer for a set of canvas shapes, supplying only factories and
 * constructors that bind the pointer to this interface's IID, with no calls beyond those
 * IDispatchJCW provides.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ICanvasShapes;

public class ICanvasShapesJCW extends IDispatchJCW implements ICanvasShapes, IDispatch {
	
	/**
	 * A zero pointer gives null; doesOwnRef is passed on as the second constructor argument.
	 */
	public static ICanvasShapes getICanvasShapesFromComPtr(int comPtr, boolean doesOwnRef) throws ComJniException {
		return comPtr == 0 ? null : new ICanvasShapesJCW(comPtr, doesOwnRef);
	}

	public static ICanvasShapes getICanvasShapesFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new ICanvasShapesJCW(comPtr);
	}

	public static ICanvasShapes getICanvasShapesFromUnknown(IUnknown obj) throws ComJniException {
		return obj == null ? null : new ICanvasShapesJCW(obj);
	}
	
	/**
	 * Goes through the three-argument constructor, so doesOwnRef becomes the addRef flag beside
	 * the class IID.
	 */
	public static ICanvasShapes convertComPtrToICanvasShapes(int comPtr, boolean doesOwnRef) throws ComJniException {
		return ((comPtr == 0) ? null : new ICanvasShapesJCW(comPtr, true, doesOwnRef));
	}

	protected ICanvasShapesJCW(int comPtr, boolean tryQI) throws ComJniException {
		super(comPtr, tryQI);
	}
	
	protected ICanvasShapesJCW(int comPtr) throws ComJniException {
		super(comPtr, ICanvasShapes.IID);
	}
	
	protected ICanvasShapesJCW(int comPtr, Guid newIID) throws ComJniException {
		super(comPtr, newIID);
	}
	
	protected ICanvasShapesJCW(IUnknown obj) throws ComJniException {
		super(obj, ICanvasShapes.IID);
	}
	
	protected ICanvasShapesJCW(IUnknown obj, Guid newIID) throws ComJniException {
		super(obj, newIID);
	}
	
	/**
	 * tryQI is accepted, but only the class IID and addRef reach the superclass.
	 */
	protected ICanvasShapesJCW(int obj, boolean tryQI, boolean addRef) throws ComJniException {
		super(obj, ICanvasShapes.IID, addRef);
	}
	
	protected ICanvasShapesJCW(int comPtr, Guid newIID, boolean addRef) throws ComJniException {
		super(comPtr, newIID, addRef);
	}

}
