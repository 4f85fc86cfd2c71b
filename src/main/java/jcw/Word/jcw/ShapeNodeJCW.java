/*
 * Wraps a COM interface pointer as a ShapeNode object and offers read-only access to its editing
 * type, points and segment type. The static factories return null for a zero pointer or a null
 * IUnknown and otherwise build a wrapper whose pointer passes to the IDispatchJCW base. Each
 * getter sends a one-element Variant array through vtblCall at offsets 28 to 48 against
 * ShapeNode.IID, reads the result from that array, then releases each element. No setters appear
 * in this class.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.ShapeNode;

public class ShapeNodeJCW extends IDispatchJCW implements ShapeNode, IDispatch
{

	/**
	 * A zero pointer yields null; otherwise addRef goes to the base constructor with no IID.
	 */
	public static ShapeNode getShapeNodeFromComPtr(int unknownPtr, boolean addRef)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShapeNodeJCW(unknownPtr, addRef);
	}

	/**
	 * The single-argument form supplies ShapeNode.IID to the base instead of an addRef flag.
	 */
	public static ShapeNode getShapeNodeFromComPtr(int unknownPtr)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShapeNodeJCW(unknownPtr);
	}

	public static ShapeNode getShapeNodeFromUnknown(IUnknown unknownJCW)
			throws ComJniException
	{
		if (unknownJCW == null) {
			return null;
		}
		return new ShapeNodeJCW(unknownJCW);
	}

	/**
	 * A zero pointer yields null; otherwise the base receives ShapeNode.IID and isBorrowed through
	 * the three-argument constructor.
	 */
	public static ShapeNode convertComPtrToShapeNode(int unknownPtr, boolean isBorrowed)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShapeNodeJCW(unknownPtr, true, isBorrowed);
	}

	protected ShapeNodeJCW(int unknownPtr, boolean addRef) throws ComJniException
	{
		super(unknownPtr, addRef);
	}

	protected ShapeNodeJCW(int unknownPtr) throws ComJniException
	{
		super(unknownPtr, ShapeNode.IID);
	}

	protected ShapeNodeJCW(int unknownPtr, Guid iid) throws ComJniException
	{
		super(unknownPtr, iid);
	}

	protected ShapeNodeJCW(IUnknown unknownJCW) throws ComJniException
	{
		super(unknownJCW, ShapeNode.IID);
	}

	protected ShapeNodeJCW(IUnknown unknownJCW, Guid iid) throws ComJniException
	{
		super(unknownJCW, iid);
	}

	protected ShapeNodeJCW(int unknownPtr, boolean addRef, boolean isBorrowed) throws ComJniException
	{
		super(unknownPtr, ShapeNode.IID, isBorrowed);
	}

	protected ShapeNodeJCW(int unknownPtr, Guid iid, boolean addRef) throws ComJniException
	{
		super(unknownPtr, iid, addRef);
	}

	public Application getApplication() throws ComJniException
	{
		Application retValue = (Application) null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(retValue, true);
		vtblCall(28 /* vtable offset */, args, ShapeNode.IID);
		// The pointer is detached from args[0] and wrapped with addRef false before the array is
		// released.
		retValue = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public int getCreator() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(32 /* vtable offset */, args, ShapeNode.IID);
		int retValue = args[0].getInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public IDispatch getParent() throws ComJniException
	{
		IDispatch retValue = (IDispatch) null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(retValue, true);
		vtblCall(36 /* vtable offset */, args, ShapeNode.IID);
		retValue = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public int getEditingType() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(40 /* vtable offset */, args, ShapeNode.IID);
		// Editing type and segment type, at offsets 40 and 48, both read an int with toInt after
		// seeding 0 with type code 3.
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public Variant getPoints() throws ComJniException
	{
		// Points are not converted to a Java type. An empty Variant seeds the call, and getVariant
		// hands the raw result to the caller, who must interpret its contents.
		Variant retValue = new Variant();
		Variant[] args = new Variant[1];
		args[0] = new Variant(retValue, true);
		vtblCall(44 /* vtable offset */, args, ShapeNode.IID);
		// The result is taken from args[0] before the release loop runs over the array.
		retValue = args[0].getVariant();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public int getSegmentType() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(48 /* vtable offset */, args, ShapeNode.IID);
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

}
