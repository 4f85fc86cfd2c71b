/*
 * Wraps a COM pointer to the Excel diagram object and reaches every member through the inherited
 * invoke by dispatch id, not through vtblCall. Property reads pass flag 2 and property writes pass
 * flag 4, matching the standard IDispatch property-get and property-put flags. The convert and
 * fitText methods pass 1, the method-call flag. Returned object pointers are detached from the
 * result Variant and wrapped with addRef true, and each result and argument Variant is released
 * after use.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Diagram;
import jcw.Excel.DiagramNodes;

/**
 * The constructors bind IDispatch.IID rather than a Diagram id, because every member call goes
 * through invoke by dispatch id.
 */
public class DiagramJCW extends IDispatchJCW
	implements Diagram, IDispatch
{
	public static Diagram getDiagramFromComPtr(int comIUnknownPointer, boolean addRef)
		throws ComJniException
	{
		if (comIUnknownPointer == 0) {		return  null;	}
		return new DiagramJCW(comIUnknownPointer, addRef);
	}

	public static Diagram getDiagramFromComPtr(int comIUnknownPointer)
		throws ComJniException
	{
		if (comIUnknownPointer == 0) {		return null;	}
		return new DiagramJCW(comIUnknownPointer);
	}

	public static Diagram getDiagramFromUnknown(IUnknown unknown)
		throws ComJniException
	{
		if (unknown == null) {		return  null;	}
		return new DiagramJCW(unknown);
	}

	public static Diagram convertComPtrToDiagram(int comIUnknownPointer, boolean addRef)
		throws ComJniException
	{
		if (comIUnknownPointer == 0) {		return null;	}
		// Routes through the three-argument constructor, which forwards IDispatch.IID with the
		// caller's addRef.
		return new DiagramJCW(comIUnknownPointer, true, addRef);
	}

	protected DiagramJCW(int comIDispatchPointer, boolean addRef)
		throws ComJniException
	{
		super(comIDispatchPointer, addRef);
	}

	protected DiagramJCW(int comIUnknownPointer)
		throws ComJniException
	{
		super(comIUnknownPointer, IDispatch.IID);
	}

	protected DiagramJCW(IUnknown unknown)
		throws ComJniException
	{
		super(unknown, IDispatch.IID);
	}

	protected DiagramJCW(int comIUnknownPointer, boolean refCounted, boolean addRef)
		throws ComJniException
	{
		super(comIUnknownPointer, IDispatch.IID, addRef);
	}

	protected DiagramJCW(int comIUnknownPointer, Guid riid, boolean addRef)
		throws ComJniException
	{
		super(comIUnknownPointer, riid, addRef);
	}

	public Application getApplication()
		throws ComJniException
	{
		// Dispatch id 148 is read as a property get with no arguments. The result pointer is
		// detached and wrapped with addRef true before argRes is released.
		Variant argRes = invoke(148, 1024, 2, new Variant[0], null);
		Application result = Application.convertComPtrToApplication(argRes.detachUnknownPtr(), true);
		argRes.release();

		return result;
	}

	public int getCreator()
		throws ComJniException
	{
		Variant argRes = invoke(149, 1024, 2, new Variant[0], null);
		int result = argRes.toInt();
		argRes.release();

		return result;
	}

	public IDispatch getParent()
		throws ComJniException
	{
		Variant argRes = invoke(150, 1024, 2, new Variant[0], null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(argRes.detachUnknownPtr(), true);
		argRes.release();

		return result;
	}

	public DiagramNodes getNodes()
		throws ComJniException
	{
		// The nodes collection uses dispatch id 1701 and is wrapped as DiagramNodes in the same
		// way.
		Variant argRes = invoke(1701, 1024, 2, new Variant[0], null);
		DiagramNodes result = DiagramNodesJCW.convertComPtrToDiagramNodes(argRes.detachUnknownPtr(), true);
		argRes.release();

		return result;
	}

	public int getType()
		throws ComJniException
	{
		Variant argRes = invoke(108, 1024, 2, new Variant[0], null);
		int result = argRes.toInt();
		argRes.release();

		return result;
	}

	public int getAutoLayout()
		throws ComJniException
	{
		Variant argRes = invoke(2243, 1024, 2, new Variant[0], null);
		int result = argRes.toInt();
		argRes.release();

		return result;
	}

	public void setAutoLayout(int autoLayout)
		throws ComJniException
	{
		Variant parameter = new Variant(autoLayout, (short)3, false);

		// The getter and setter share dispatch id 2243; the put differs by flag 4 and by the
		// named-argument id -3. That id is DISPID_PROPERTYPUT, which IDispatch requires for the
		// value of a property put.
		Variant parameterision = invoke(2243, 1024, 4, new Variant[]{parameter}, new int[] { -3 });

		parameter.release();

		// A property put may hand back no Variant, so the result is released only when it is
		// non-null.
		if (parameterision != null) parameterision.release();
	}

	public int getReverse()
		throws ComJniException
	{
		Variant argRes = invoke(2244, 1024, 2, new Variant[0], null);
		int result = argRes.toInt();
		argRes.release();

		return result;
	}

	public void setReverse(int reverse)
		throws ComJniException
	{
		Variant parameter = new Variant(reverse, (short)3, false);

		Variant parameterision = invoke(2244, 1024, 4, new Variant[]{parameter}, new int[] { -3 });

		parameter.release();

		if (parameterision != null) parameterision.release();
	}

	public int getAutoFormat()
		throws ComJniException
	{
		Variant argRes = invoke(114, 1024, 2, new Variant[0], null);
		int result = argRes.toInt();
		argRes.release();

		return result;
	}

	public void setAutoFormat(int autoFormat)
		throws ComJniException
	{
		Variant parameter = new Variant(autoFormat, (short)3, false);

		Variant parameterision = invoke(114, 1024, 4, new Variant[]{parameter}, new int[] { -3 });

		parameter.release();

		if (parameterision != null) parameterision.release();
	}

	public void convert(int type)
		throws ComJniException
	{
		Variant parameter = new Variant(type, (short)3, false);

		// convert is a method call with flag 1 and the type as its one positional argument, so no
		// named-argument ids are passed.
		Variant parameterResult = invoke(1046, 1024, 1, new Variant[]{parameter}, null);

		parameter.release();

		if (parameterResult != null) parameterResult.release();
	}

	public void fitText()
		throws ComJniException
	{
		// fitText takes no arguments and only releases whatever result invoke hands back.
		Variant parameterision = invoke(2304, 1024, 1, new Variant[0], null);

		if (parameterision != null) parameterision.release();
	}
}
