/*
 * Wraps a COM dispatch pointer for the collection of horizontal page breaks and exposes count,
 * indexed access, enumeration and insertion as Java calls. Static factories turn a raw pointer or
 * an IUnknown into a wrapper, and return null for a zero pointer or null input. Each member calls
 * the inherited invoke with a fixed member id and an IDispatch call kind. Elements come back as
 * HPageBreakJCW objects built through convertComPtrToHPageBreak. The collection's own argument
 * Variants and results are released before returning.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;

/**
 * 
 *         JCW Excel:HPageBreaks
 **/

@SuppressWarnings("all")
public class HPageBreaksJCW extends IDispatchJCW
    implements jcw.Excel.HPageBreaks, IDispatch
{
    public static jcw.Excel.HPageBreaks getHPageBreaksFromComPtr(int pXk, boolean bAddRef) throws ComJniException {
        // A zero pointer short-circuits to null, so callers must check the result before use.
        return (pXk == 0) ? null : new HPageBreaksJCW(pXk, bAddRef);
    }

    public static jcw.Excel.HPageBreaks getHPageBreaksFromComPtr(int pXk) throws ComJniException {
        return (pXk == 0) ? null : new HPageBreaksJCW(pXk);
    }

    public static jcw.Excel.HPageBreaks getHPageBreaksFromUnknown(IUnknown pUnknown) throws ComJniException {
        return (pUnknown == null) ? null : new HPageBreaksJCW(pUnknown);
    }

    public static jcw.Excel.HPageBreaks convertComPtrToHPageBreaks(int pXk, boolean bAddRef) throws ComJniException {
        // Here bAddRef reaches the bKeepAlive parameter of the three-argument constructor.
        return (pXk == 0) ? null : new HPageBreaksJCW(pXk, true, bAddRef);
    }
    
    protected HPageBreaksJCW(int pXk, boolean bAddRef)
        throws ComJniException
    {
        super(pXk, bAddRef);
    }
    
    protected HPageBreaksJCW(int pXk)
        throws ComJniException
    {
        super(pXk, IDispatch.IID);
    }

    protected HPageBreaksJCW(IUnknown pUnknown)
        throws ComJniException
    {
        super(pUnknown, IDispatch.IID);
    }

    protected HPageBreaksJCW(int pXk, Guid xapGUID, boolean bAddRef)
        throws ComJniException
    {
        super(pXk, xapGUID, bAddRef);
    }
    protected HPageBreaksJCW(int pXk, boolean bAddRef, boolean bKeepAlive)
        throws ComJniException
    {
        // The middle boolean is not forwarded; only pXk, IDispatch.IID and bKeepAlive reach the
        // base.
        super(pXk, IDispatch.IID, bKeepAlive);
    }

    @Override
    public jcw.Excel.Application getApplication()
    		throws ComJniException
    {
    	Variant result = invoke(0x94, 1024, 2, new Variant[] {}, null);
    	jcw.Excel.Application retval = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public int getCreator()
    		throws ComJniException
    {
    	Variant result = invoke(0x95, 1024, 2, new Variant[] {}, null);
    	int retval = result.toInt();
    	result.release();
    	return retval;
    }
    
    @Override
    public IDispatch getParent()
    		throws ComJniException
    {
    	Variant result = invoke(0x96, 1024, 2, new Variant[] {}, null);
    	// The parent's type is not fixed here, so it is returned as a generic IDispatch wrapper.
    	IDispatch retval = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public int getCount()
    		throws ComJniException
    {
    	Variant result = invoke(0x76, 1024, 2, new Variant[] {}, null);
    	// The count is read with getInt, whereas the sibling int getters use toInt.
    	int retval = result.getInt();
    	result.release();
    	return retval;
    }
    
    @Override
    public jcw.Excel.HPageBreak getItem(int xHipageIndex)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(xHipageIndex, (short) 3, false) };
    	// The index travels as a VT_I4 Variant, type 3; for example, getItem(2) sends the int 2 as
    	// member 0xaa with a property get.
    	Variant result = invoke(0xaa, 1024, 2, args, null);
    	args[0].release();
    	// Passing true means HPageBreakJCW.convertComPtrToHPageBreak builds the element with
    	// bKeepAlive set to true.
    	jcw.Excel.HPageBreak retval = HPageBreakJCW.convertComPtrToHPageBreak(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public jcw.Excel.HPageBreak get_Default(int xHipageIndex)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(xHipageIndex, (short) 3, false) };
    	// Member id 0 is the IDispatch default member, so this call reaches the same element as an
    	// indexed default access on the collection.
    	Variant result = invoke(0x00, 1024, 2, args, null);
    	args[0].release();
    	jcw.Excel.HPageBreak retval = HPageBreakJCW.convertComPtrToHPageBreak(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public IUnknown get_NewEnum()
    		throws ComJniException
    {
    	// Member id -4 is the standard enumerator id; the IUnknown returned is the enumerator
    	// object, not a page break.
    	Variant result = invoke(-4, 1024, 2, new Variant[] {}, null);
    	IUnknown retval = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public jcw.Excel.HPageBreak add(IDispatch xHiBefore)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(xHiBefore, false) };
    	// Flag 1 invokes add as a method; the caller's IDispatch is wrapped in a temporary
    	// Variant, released after the call, and the new break is wrapped from the detached result.
    	Variant result = invoke(0xb5, 1024, 1, args, null);
    	args[0].release();
    	jcw.Excel.HPageBreak retval = HPageBreakJCW.convertComPtrToHPageBreak(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
}
