/*
 * Wraps a COM interface pointer for an Excel corners object, built the same way as the other
 * wrappers in this package. Factories return null for a 0 pointer or a null IUnknown and otherwise
 * construct through the IDispatchJCW base. Each member fills a one-element Variant array as the
 * result slot, calls vtblCall with a slot from 28 to 44 and the ICorners IID, reads the result,
 * then releases the array.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ICorners;

public  class  ICornersJCW
	extends IDispatchJCW
	implements ICorners, IDispatch
{


	public static ICorners getICornersFromComPtr(int ptr, boolean incrRefCnt) throws ComJniException
	{
		if (ptr==0) return null;
		return new ICornersJCW(ptr, incrRefCnt);
	}
	public static ICorners getICornersFromComPtr(int ptr) throws ComJniException
	{
		if (ptr==0) return null;
		return new ICornersJCW(ptr);
	}
	public static ICorners getICornersFromUnknown(IUnknown arg) throws ComJniException
	{
		if (arg==null) return null;
		return new ICornersJCW(arg);
	}
	/**
	 * Uses the three-argument constructor, which hands the ICorners IID to the base together with
	 * the caller's incrRefCnt.
	 */
	public static ICorners convertComPtrToICorners(int thisPtr, boolean incrRefCnt) throws ComJniException
	{
		if (thisPtr==0) return null;
		return new ICornersJCW(thisPtr,true,incrRefCnt);
	}
	protected ICornersJCW(int thisPtr,  boolean incrRefCnt)
		throws ComJniException
	{
		super(thisPtr,incrRefCnt);
	}
	protected ICornersJCW(int thisPtr )
		throws ComJniException
	{
		super(thisPtr, ICorners.IID);
	}
protected ICornersJCW(int thisPtr, Guid iid)
		throws ComJniException
	{
		super(thisPtr, iid);
	}
	protected ICornersJCW(IUnknown obj)
		throws ComJniException
	{
		super(obj, ICorners.IID);
	}
protected ICornersJCW(IUnknown obj, Guid iid)
		throws ComJniException
	{
		super(obj, iid);
	}
	protected ICornersJCW(int thisPtr, boolean outer, boolean incrRefCnt) 
		throws ComJniException
	{
		super(thisPtr, ICorners.IID, incrRefCnt);
	}
protected ICornersJCW(int thisPtr, Guid iid, boolean incrRefCnt)
		throws ComJniException
	{
		super(thisPtr, iid, incrRefCnt);
	}
	public Application getApplication()
		throws ComJniException
	{
		Application  appResult=(Application) null;
		Variant[] args = new Variant[]
		{
			new Variant(appResult,true)
		};

		vtblCall(28,args,ICorners.IID);
		// The pointer is detached from the Variant before the release loop, and the wrapper is
		// built with incrRefCnt false.
		appResult =   (Application) Application.getApplicationFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return appResult;
	}
	public int getCreator()
		throws ComJniException
	{
		int  pcreatorResult = (int) 0;
		Variant[] args = new Variant[]
		{
			new Variant(pcreatorResult,(short)3,true)
		};

		vtblCall(32,args,ICorners.IID);
		pcreatorResult = args[0].toInt();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pcreatorResult;
	}
	public IDispatch getParent()
		throws ComJniException
	{
		IDispatch  ppidispatchParentResult=(IDispatch) null;
		Variant[] args = new Variant[]
		{
			new Variant(ppidispatchParentResult,true)
		};

		vtblCall(36,args,ICorners.IID);
		ppidispatchParentResult =  IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false);

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ppidispatchParentResult;
	}
	/**
	 * The name comes back through a string-typed result slot (code 0x8) at slot 40 and is read
	 * with getString.
	 */
	public String getName()
		throws ComJniException
	{
		String  pbstrNameResult = (String) null;
		Variant[] args = new Variant[]
		{
			new Variant(pbstrNameResult,(short) 0x8,true)
		};

		vtblCall(40,args,ICorners.IID);
		pbstrNameResult = (String)  args[0].getString();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return pbstrNameResult;
	}
	/**
	 * The result slot starts as an empty Variant instead of a typed value, and whatever the call
	 * writes into it is returned unchanged as a Variant.
	 */
	public Variant select()
		throws ComJniException
	{
		Variant  ppvarSelectionResult = new Variant();
		Variant[] args = new Variant[]
		{
			new Variant(ppvarSelectionResult,true)
		};

		vtblCall(44,args,ICorners.IID);
		// The Variant is read out of args[0] before the loop releases the array.
		ppvarSelectionResult = args[0].getVariant();

		for (int i_arg=0;i_arg<args.length; i_arg++)
			args[i_arg].release();
		return ppvarSelectionResult;
	}
}
