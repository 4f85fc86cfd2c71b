/*
 * Wraps a COM dispatch pointer for a protection object and reads its permission flags through
 * late-bound invoke calls. The static factories turn a raw pointer or an IUnknown into a wrapper,
 * returning null when given 0 or null, and pick among the protected constructors that forward the
 * pointer, an interface id and an add-reference flag to IDispatchJCW. Each boolean getter invokes
 * its own dispatch id with no arguments, copies the answer out of the returned Variant, releases
 * that Variant and returns the copy. getAllowEditRanges instead hands the returned interface
 * pointer on to AllowEditRangesJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.AllowEditRanges;
import jcw.Excel.Protection;

public class ProtectionJCW extends IDispatchJCW implements Protection, IDispatch
{
    /**
     * A zero pointer yields null rather than a wrapper around nothing; otherwise addRef goes
     * unchanged to the two-argument base constructor, which is given no interface id.
     */
    public static Protection getProtectionFromComPtr(int comPtr, boolean addRef) throws ComJniException
	{
		if (comPtr != 0)
            return new ProtectionJCW(comPtr, addRef);
        return null;
	}
	
	public static Protection getProtectionFromComPtr(int comPtr) throws ComJniException
	{
		if (comPtr != 0)
            return new ProtectionJCW(comPtr);
        return null;
	}
	
	public static Protection getProtectionFromUnknown(IUnknown unknown) throws ComJniException
	{
		if (unknown != null)
            return new ProtectionJCW(unknown);
        return null;
	}
	
	/**
	 * Unlike getProtectionFromComPtr(int, boolean), this goes through the three-argument
	 * constructor, which also names IDispatch.IID to the base class; a zero pointer again yields
	 * null.
	 */
	public static Protection convertComPtrToProtection(int comPtr, boolean addRef) throws ComJniException
	{
		if (comPtr != 0)
            return new ProtectionJCW(comPtr, true, addRef);
        return null;
	}
	
	protected ProtectionJCW(int comPtr, boolean addRef) throws ComJniException 
	{
		super(comPtr, addRef);
	}
	
	/**
	 * Binds the pointer under IDispatch.IID and leaves add-reference handling to the base class's
	 * default.
	 */
	protected ProtectionJCW(int comPtr) throws ComJniException
	{
		super(comPtr, IDispatch.IID);
	}
	
	protected ProtectionJCW(IUnknown comPtr) throws ComJniException
	{
		super(comPtr, IDispatch.IID);
	}
	
	protected ProtectionJCW(int comPtr, boolean cast, boolean addRef) throws ComJniException
	{
		super(comPtr, IDispatch.IID, addRef);
	}
	
	/**
	 * Lets a caller pick the interface id that the pointer is bound under instead of
	 * IDispatch.IID.
	 */
	protected ProtectionJCW(int comPtr, Guid uuid, boolean addRef) throws ComJniException
	{
		super(comPtr, uuid, addRef);
	}
	
	@Override
	public boolean getAllowFormattingCells() throws ComJniException
	{
		// The property takes no arguments, so an empty array is passed rather than null.
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F0, 1024, 2, dispArgs, null);
		// The boolean is copied out before the Variant is released, because the Variant is not
		// touched again after release.
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowFormattingColumns() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		// The flag getters differ only in their dispatch id, which rises by one from
		// getAllowFormattingCells at 0x7F0 to getAllowUsingPivotTables at 0x7FA.
		Variant val = invoke(0x7F1, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowFormattingRows() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F2, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowInsertingColumns() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F3, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowInsertingRows() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F4, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowInsertingHyperlinks() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F5, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowDeletingColumns() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F6, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowDeletingRows() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F7, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowSorting() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F8, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowFiltering() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7F9, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public boolean getAllowUsingPivotTables() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		Variant val = invoke(0x7FA, 1024, 2, dispArgs, null);
		boolean ret = val.getBoolean();
		val.release();
		return ret;
	}
	
	@Override
	public AllowEditRanges getAllowEditRanges() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
		// Uses its own dispatch id, 0x8BC, outside the 0x7F0 to 0x7FA run used by the flag
		// getters.
		Variant val = invoke(0x8BC, 1024, 2, dispArgs, null);
		// The interface pointer is taken out of the Variant with detachUnknownPtr before the
		// Variant is released, and is passed on with addRef set to true.
		AllowEditRanges ret = AllowEditRangesJCW.convertComPtrToAllowEditRanges(val.detachUnknownPtr(), true);
		val.release();
		return ret;
	}
}
