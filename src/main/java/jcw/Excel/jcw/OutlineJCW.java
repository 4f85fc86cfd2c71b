/*
 * Wraps a COM dispatch pointer for an outline object and exposes its members as typed Java calls
 * through the inherited invoke. Reads use flag 2, writes use flag 4 with the named-argument id -3
 * and release the result only when it is not null, and showLevels is called with flag 1. The
 * factory methods return null for a 0 pointer or a null IUnknown. Object results are detached from
 * the returned Variant into wrappers built with releaseComPtr true.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Outline;

public class OutlineJCW extends IDispatchJCW implements Outline, IDispatch {
	public static Outline getOutlineFromComPtr(int comPtr, boolean releaseComPtr) throws ComJniException
	{
		return (comPtr == 0 ? null : new OutlineJCW(comPtr, releaseComPtr));
	}
	
	public static Outline getOutlineFromComPtr(int comPtr) throws ComJniException
	{
		return (comPtr == 0 ? null : new OutlineJCW(comPtr));
	}
	
	public static Outline getOutlineFromUnknown(IUnknown unknown) throws ComJniException
	{
		return (unknown == null ? null : new OutlineJCW(unknown));
	}
	
	public static Outline convertComPtrToOutline(int comPtr, boolean releaseComPtr) throws ComJniException
	{
		// Returns null for 0; otherwise it builds the wrapper through the three-argument
		// constructor, which ends in the Guid constructor with IDispatch.IID.
		return (comPtr == 0 ? null : new OutlineJCW(comPtr, true, releaseComPtr));
	}
	
	protected OutlineJCW(int comPtr, boolean releaseComPtr) throws ComJniException
	{
		super(comPtr, releaseComPtr);
	}
	
	protected OutlineJCW(int comPtr) throws ComJniException
	{
		super(comPtr, IDispatch.IID);
	}
	
	protected OutlineJCW(IUnknown unknown) throws ComJniException
	{
		super(unknown, IDispatch.IID);
	}
	
	protected OutlineJCW(int comPtr, boolean addRef, boolean releaseComPtr) throws ComJniException
	{
		this(comPtr, IDispatch.IID, releaseComPtr);
	}

	protected OutlineJCW(int comPtr, Guid iid, boolean releaseComPtr) throws ComJniException
	{
		super(comPtr, iid, releaseComPtr);
	}

	@Override
	public Application getApplication() throws ComJniException
	{
		Variant ret = invoke(148, 1024, 2, new Variant[]{}, null);
		// The returned pointer is detached into an Application wrapper that takes it over, and ret
		// is then released.
		Application pRet = Application.convertComPtrToApplication(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public int getCreator() throws ComJniException
	{
		Variant ret = invoke(149, 1024, 2, new Variant[]{}, null);
		int pRet = ret.toInt();
		ret.release();
		return pRet;
	}

	@Override
	public IDispatch getParent() throws ComJniException
	{
		Variant ret = invoke(150, 1024, 2, new Variant[]{}, null);
		IDispatch pRet = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public boolean getAutomaticStyles() throws ComJniException
	{
		Variant ret = invoke(959, 1024, 2, new Variant[]{}, null);
		boolean pRet = ret.getBoolean();
		ret.release();
		return pRet;
	}

	@Override
	public void setAutomaticStyles(boolean automaticStyles) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(automaticStyles, false)};
		Variant ret = invoke(959, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Variant showLevels() throws ComJniException
	{
		// Both optional level arguments are omitted with one shared placeholder. Arguments run in
		// reverse, so index 0 is columnLevels and index 1 is rowLevels.
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam};
		Variant ret = invoke(960, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant showLevels(Variant rowLevels) throws ComJniException
	{
		// Only columnLevels is missing, so its placeholder goes first and is released, while
		// rowLevels stays with the caller.
		Variant columnLevels = Variant.createNoParam();
		Variant[] args = new Variant[]{columnLevels, rowLevels};
		Variant ret = invoke(960, 1024, 1, args, null);
		args[0].release();
		return ret;
	}

	@Override
	public Variant showLevels(Variant rowLevels, Variant columnLevels) throws ComJniException
	{
		// showLevels(r, c) sends {c, r}; neither caller Variant is released, and the result goes
		// to the caller.
		return invoke(960, 1024, 1, new Variant[]{columnLevels, rowLevels}, null);
	}

	@Override
	public int getSummaryColumn() throws ComJniException
	{
		Variant ret = invoke(961, 1024, 2, new Variant[]{}, null);
		// The result is read with toInt. The setter sends the int with type code 3 through the
		// same member 961.
		int pRet = ret.toInt();
		ret.release();
		return pRet;
	}

	@Override
	public void setSummaryColumn(int summaryColumn) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(summaryColumn, (short) 3, false)};
		Variant ret = invoke(961, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public int getSummaryRow() throws ComJniException
	{
		// Reads and writes both use member 902, so changing the id in one method and not the other
		// would make them address different members.
		Variant ret = invoke(902, 1024, 2, new Variant[]{}, null);
		int pRet = ret.toInt();
		ret.release();
		return pRet;
	}

	@Override
	public void setSummaryRow(int summaryRow) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(summaryRow, (short) 3, false)};
		Variant ret = invoke(902, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}
}
