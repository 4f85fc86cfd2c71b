/*
 * Wraps a COM object behind the FreeformBuilder interface: it adds nodes to a freeform path and
 * then turns the path into a Shape. Like the other wrappers, each method packs arguments and
 * result slots into a Variant array, calls vtblCall with a fixed number and FreeformBuilder.IID,
 * reads back any result and releases each Variant. The five addNodes overloads all reach the same
 * member with eight arguments, and the two convertToShape overloads differ only in their first
 * argument. The factories return null for a zero pointer or null IUnknown.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.Application;
import jcw.Word.FreeformBuilder;
import jcw.Word.Shape;

public class FreeformBuilderJCW extends IDispatchJCW implements FreeformBuilder, IDispatch {
	public static FreeformBuilder getFreeformBuilderFromComPtr(int pInst, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		return pInst == 0 ? null : new FreeformBuilderJCW(pInst, bAddRef);
	}

	public static FreeformBuilder getFreeformBuilderFromComPtr(int pInst)throws com.inzoom.comjni.ComJniException {
		return pInst == 0 ? null : new FreeformBuilderJCW(pInst);
	}

	public static FreeformBuilder getFreeformBuilderFromUnknown(IUnknown unknown)throws com.inzoom.comjni.ComJniException {
		return unknown == null ? null : new FreeformBuilderJCW(unknown);
	}

	/**
	 * The literal true only selects the three-argument constructor; its value is never read.
	 */
	public static FreeformBuilder convertComPtrToFreeformBuilder(int pInterface, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		return pInterface == 0 ? null : new FreeformBuilderJCW(pInterface, true, bAddRef);
	}

	
	protected FreeformBuilderJCW(int pInst, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		super(pInst, bAddRef);
	}

	protected FreeformBuilderJCW(int pIUnknownPtr)throws com.inzoom.comjni.ComJniException {
		super(pIUnknownPtr, FreeformBuilder.IID);
	}

	protected FreeformBuilderJCW(int pIUnknownPtr, com.inzoom.util.Guid iid)throws com.inzoom.comjni.ComJniException {
		super(pIUnknownPtr, iid);
	}

	protected FreeformBuilderJCW(IUnknown unknown)throws com.inzoom.comjni.ComJniException {
		super(unknown, FreeformBuilder.IID);
	}

	protected FreeformBuilderJCW(IUnknown unknown, com.inzoom.util.Guid iid)throws com.inzoom.comjni.ComJniException {
		super(unknown, iid);
	}

	/**
	 * forceCast_ is ignored; FreeformBuilder.IID is always passed to the base class.
	 */
	protected FreeformBuilderJCW(int pInterface, boolean forceCast_, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		super(pInterface, FreeformBuilder.IID, bAddRef);
	}

	protected FreeformBuilderJCW(int pInterface, com.inzoom.util.Guid forceCastIID, boolean bAddRef)throws com.inzoom.comjni.ComJniException {
		super(pInterface, forceCastIID, bAddRef);
	}

	public Application getApplication()throws com.inzoom.comjni.ComJniException {
		Application _retVal = (Application)null;
		Variant[]	   _vts = new Variant[]{new Variant(_retVal, true)};
		vtblCall( 28, _vts, FreeformBuilder.IID);

		int pInterface = _vts[0].detachUnknownPtr();
		_retVal = Application.getApplicationFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public int getCreator()throws com.inzoom.comjni.ComJniException {
		int _retVal = 0;
		Variant[] _vts = new Variant[]{new Variant(_retVal, Variant.VT_I4, true)};

		vtblCall( 32, _vts, FreeformBuilder.IID);

		_retVal = _vts[0].getInt();

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	public IDispatch getParent()throws com.inzoom.comjni.ComJniException {
		IDispatch _retVal = (IDispatch)null;
		Variant[] _vts = new Variant[]{new Variant(_retVal, true)};
		vtblCall( 36, _vts, FreeformBuilder.IID);

		int pInterface = _vts[0].detachUnknownPtr();
		_retVal = IDispatchJCW.getIDispatchFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Each addNodes overload sends eight Variants to the same member, 40, filling every coordinate
	 * the caller leaves out with 0.0F.
	 */
	public void addNodes(int segmentType, int editingType, float x1, float y1)throws com.inzoom.comjni.ComJniException {

		// For example, addNodes(s, e, 10f, 20f) sends s, e, 10, 20, 0, 0, 0, 0. A caller cannot
		// tell an omitted x2 from an explicit 0.0F.
		Variant[] _vts = new Variant[]{new Variant(segmentType, Variant.VT_I4,false), new Variant(editingType, Variant.VT_I4,false),
new Variant(x1,false), new Variant(y1,false),
new Variant(0.0F,false), new Variant(0.0F,false),
new Variant(0.0F,false), new Variant(0.0F,false)};

		vtblCall( 40, _vts, FreeformBuilder.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * Same as the four-argument form, except that x2 fills the fifth slot and only y2, x3 and y3
	 * default to 0.0F.
	 */
	public void addNodes(int segmentType, int editingType, float x1, float y1, float x2)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(segmentType, Variant.VT_I4,false), new Variant(editingType, Variant.VT_I4,false),
new Variant(x1,false), new Variant(y1,false),
new Variant(x2,false), new Variant(0.0F,false),
new Variant(0.0F,false), new Variant(0.0F,false)};

		vtblCall( 40, _vts, FreeformBuilder.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * Adds y2; only x3 and y3 remain 0.0F.
	 */
	public void addNodes(int segmentType, int editingType, float x1, float y1, float x2, float y2)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(segmentType, Variant.VT_I4,false), new Variant(editingType, Variant.VT_I4,false),
new Variant(x1,false), new Variant(y1,false),
new Variant(x2,false), new Variant(y2,false),
new Variant(0.0F,false), new Variant(0.0F,false)};

		vtblCall( 40, _vts, FreeformBuilder.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * Only y3 is left at 0.0F.
	 */
	public void addNodes(int segmentType, int editingType, float x1, float y1, float x2, float y2, float x3)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(segmentType, Variant.VT_I4,false), new Variant(editingType, Variant.VT_I4,false),
new Variant(x1,false), new Variant(y1,false),
new Variant(x2,false), new Variant(y2,false),
new Variant(x3,false), new Variant(0.0F,false)};

		vtblCall( 40, _vts, FreeformBuilder.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * All eight values come from the caller; this is the only overload that sends no default.
	 */
	public void addNodes(int segmentType, int editingType, float x1, float y1, float x2, float y2, float x3, float y3)throws com.inzoom.comjni.ComJniException {

		Variant[] _vts = new Variant[]{new Variant(segmentType, Variant.VT_I4,false), new Variant(editingType, Variant.VT_I4,false),
new Variant(x1,false), new Variant(y1,false),
new Variant(x2,false), new Variant(y2,false),
new Variant(x3,false), new Variant(y3,false)};

		vtblCall( 40, _vts, FreeformBuilder.IID);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return ;
	}

	/**
	 * Sends a no-param marker from Variant.createNoParam() as the first argument in place of the
	 * optional value, and takes the result from the second slot.
	 */
	public Shape convertToShape()throws com.inzoom.comjni.ComJniException {
		Shape _retVal = (Shape)null;
		Variant[] _vts = new Variant[]{new Variant(Variant.createNoParam(), true),new Variant(_retVal, true)};

		vtblCall( 44, _vts, FreeformBuilder.IID);

		int pInterface = _vts[1].detachUnknownPtr();
		// ShapeJCW wraps the detached pointer with bAddRef false.
		_retVal = ShapeJCW.getShapeFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

	/**
	 * Only element 0 of timesToCoordinateSet is read or written. An empty non-null array throws
	 * ArrayIndexOutOfBoundsException before any COM call.
	 */
	public Shape convertToShape(Variant[] timesToCoordinateSet)throws com.inzoom.comjni.ComJniException {
		Shape _retVal = (Shape)null;
		// A null array is replaced by a Variant built from null NativeMemory and type 12;
		// otherwise element 0 is wrapped with flag true, so its value can be read back.
		Variant[] _vts = new Variant[]{(timesToCoordinateSet ==null) ? (new Variant((NativeMemory)null, (short)12)) : (new Variant(timesToCoordinateSet[0],true)),new Variant(_retVal, true)};

		vtblCall( 44, _vts, FreeformBuilder.IID);

		// Copies the value held in the first slot after the call back into the caller's array, so
		// the array acts as an in/out argument; with a null array nothing is written.
		if(timesToCoordinateSet!=null) timesToCoordinateSet[0] = _vts[0].getVariant();

		// The Shape pointer is still taken from index 1, after the first slot has been copied back
		// and before the release loop.
		int pInterface = _vts[1].detachUnknownPtr();
		_retVal = ShapeJCW.getShapeFromComPtr( pInterface, false);

		for(int i=0; i<_vts.length; ++i) _vts[i].release();
		return _retVal;
	}

}
