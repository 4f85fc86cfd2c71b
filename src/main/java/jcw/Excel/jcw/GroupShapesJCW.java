package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.GroupShapes;
import jcw.Excel.Shape;
import jcw.Excel.ShapeRange;

/**
 * A collection of <b>Shape</b> objects.
 */
public class GroupShapesJCW extends IDispatchJCW implements GroupShapes,
		IDispatch {

	/**
	 * Returns the GroupShapes COM object that corresponds to the COM pointer
	 * passed in. If the pointer is 0, returns null.
	 * 
	 * @param pointer
	 *            The COM pointer.
	 * @param callUnknownRelease
	 *            Passed on to the IDispatchJCW constructor.
	 */
	public static GroupShapes getGroupShapesFromComPtr(int pointer,
			boolean callUnknownRelease) throws ComJniException {
		// A zero pointer gives null. This overload passes no interface id to the base class.
		return pointer == 0 ? null : new GroupShapesJCW(pointer,
				callUnknownRelease);
	}

	/**
	 * Returns the GroupShapes COM object for the COM pointer, initialized
	 * with the IDispatch interface id. If the pointer is 0, returns null.
	 */
	public static GroupShapes getGroupShapesFromComPtr(int pointer)
			throws ComJniException {
		return pointer == 0 ? null : new GroupShapesJCW(pointer);
	}

	/**
	 * Returns a GroupShapes object attached to the IUnknown passed in.
	 */
	public static GroupShapes getGroupShapesFromUnknown(
			IUnknown unknown) throws ComJniException {
		return unknown == null ? null
				: new GroupShapesJCW(unknown);
	}

	/**
	 * Converts a COM pointer to a GroupShapes object that uses the
	 * IDispatch interface id. If the pointer is 0, returns null.
	 * 
	 * @param pointer
	 *            The COM pointer.
	 * @param callUnknownRelease
	 *            True if IUnknown should be released when the object this wraps
	 *            is destroyed.
	 */
	public static GroupShapes convertComPtrToGroupShapes(
			int pointer, boolean callUnknownRelease)
			throws ComJniException {
		// Goes through the derived-class constructor, so the wrapper always uses the IDispatch
		// interface id.
		return pointer == 0 ? null : new GroupShapesJCW(pointer, true,
				callUnknownRelease);
	}

	protected GroupShapesJCW(int pointer, boolean callUnknownRelease)
			throws ComJniException {
		super(pointer, callUnknownRelease);
	}

	protected GroupShapesJCW(int pointer) throws ComJniException {
		super(pointer, IDispatch.IID);
	}

	protected GroupShapesJCW(IUnknown unknown) throws ComJniException {
		super(unknown, IDispatch.IID);
	}

	/**
	 * Constructor for use by derived classes. This class is initialized with
	 * the IDispatch interface id.
	 */
	protected GroupShapesJCW(int pointer, boolean derivedHandlesInit,
			boolean callUnknownRelease) throws ComJniException {
		super(pointer, IDispatch.IID, callUnknownRelease);
	}

	/**
	 * Constructor for use by derived classes. This class is initialized with
	 * the interface id passed in.
	 */
	protected GroupShapesJCW(int pointer, Guid guid,
			boolean callUnknownRelease) throws ComJniException {
		super(pointer, guid, callUnknownRelease);
	}

	/**
	 * Returns the application.
	 */
	@Override
	public Application getApplication() throws ComJniException {
		// Kind 2 reads a property. The pointer is detached from the result into the wrapper before
		// the result Variant is released.
		Variant _result = invoke(148, 1024, 2, new Variant[0], null);
		Application _returnObject = Application
				.convertComPtrToApplication(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns a <b>long</b> indicating the application in which the specified
	 * object was created.
	 */
	@Override
	public int getCreator() throws ComJniException {
		Variant _result = invoke(149, 1024, 2, new Variant[0], null);
		int _returnObject = _result.toInt();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns the parent object of the specified object.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		Variant _result = invoke(150, 1024, 2, new Variant[0], null);
		IDispatch _returnObject = IDispatchJCW
				.convertComPtrToIDispatch(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns the number of objects in the specified collection.
	 */
	@Override
	public int getCount() throws ComJniException {
		Variant _result = invoke(118, 1024, 2, new Variant[0], null);
		int _returnObject = _result.getInt();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns a single <b>Shape</b> object from the collection.
	 */
	@Override
	public Shape item(Variant index) throws ComJniException {
		// The caller keeps ownership of the index Variant. The returned pointer becomes a Shape
		// wrapper that releases it itself.
		Variant _result = invoke(170, 1024, 1,
				new Variant[] { index }, null);
		Shape _returnObject = ShapeJCW
				.convertComPtrToShape(_result.detachUnknownPtr(), true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Member 0 is the default member (DISPID_VALUE). It is called with the same single index
	 * argument as item and also yields a Shape.
	 */
	@Override
	public Shape _Default(Variant index) throws ComJniException {
		Variant _result = invoke(0, 1024, 1,
				new Variant[] { index }, null);
		Shape _returnObject = ShapeJCW
				.convertComPtrToShape(_result.detachUnknownPtr(), true);
		_result.release();
		return _returnObject;
	}

	@Override
	public IUnknown get_NewEnum() throws ComJniException {
		// Member -4 (DISPID_NEWENUM) is read here as a property rather than called as a method.
		Variant _result = invoke(-4, 1024, 2, new Variant[0], null);
		IUnknown _returnObject = IUnknownJCW
				.convertComPtrToIUnknown(_result.detachUnknownPtr(), true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns an object that represents a single <b>Shape</b> object or a
	 * collection of <b>Shape</b> objects.
	 */
	@Override
	public ShapeRange getRange(Variant index) throws ComJniException {
		// Range is a property read that still takes an argument: the index is the only entry in
		// the array.
		Variant _result = invoke(197, 1024, 2, new Variant[] { index }, null);
		ShapeRange _returnObject = ShapeRangeJCW
				.convertComPtrToShapeRange(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

}
