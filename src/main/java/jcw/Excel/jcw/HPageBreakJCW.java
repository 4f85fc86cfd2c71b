/*
 * Wraps a COM dispatch pointer for one horizontal page break and exposes its properties and
 * methods as typed Java calls. Static factories build a wrapper from a raw pointer or an IUnknown,
 * and return null for a zero pointer or null input. Each member forwards to the inherited invoke
 * with a fixed member id and a call kind that follows the IDispatch flag values: 1 method, 2 get,
 * 4 put, 8 put by reference. Object results are detached from the returned Variant and wrapped in
 * their Java type. Every Variant built or received here is released before the call returns.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Worksheet;

/**
 * 
 *         JCW Excel:HPageBreak
 **/

@SuppressWarnings("all")
public class HPageBreakJCW extends IDispatchJCW
    implements jcw.Excel.HPageBreak, IDispatch
{
    public static jcw.Excel.HPageBreak getHPageBreakFromComPtr(int pXk, boolean bAddRef) throws ComJniException {
        // A zero pointer yields null rather than an empty wrapper, and bAddRef is forwarded
        // unchanged to the base constructor.
        return (pXk == 0) ? null : new HPageBreakJCW(pXk, bAddRef);
    }

    public static jcw.Excel.HPageBreak getHPageBreakFromComPtr(int pXk) throws ComJniException {
        // Unlike the overload above, this one asks the base for IDispatch.IID and takes no
        // reference-count flag.
        return (pXk == 0) ? null : new HPageBreakJCW(pXk);
    }

    public static jcw.Excel.HPageBreak getHPageBreakFromUnknown(IUnknown pUnknown) throws ComJniException {
        return (pUnknown == null) ? null : new HPageBreakJCW(pUnknown);
    }

    public static jcw.Excel.HPageBreak convertComPtrToHPageBreak(int pXk, boolean bAddRef) throws ComJniException {
        // The caller's bAddRef value lands in the constructor's bKeepAlive parameter, and the
        // constant true fills its bAddRef slot.
        return (pXk == 0) ? null : new HPageBreakJCW(pXk, true, bAddRef);
    }
    
    protected HPageBreakJCW(int pXk, boolean bAddRef)
        throws ComJniException
    {
        super(pXk, bAddRef);
    }
    
    protected HPageBreakJCW(int pXk)
        throws ComJniException
    {
        super(pXk, IDispatch.IID);
    }

    protected HPageBreakJCW(IUnknown pUnknown)
        throws ComJniException
    {
        super(pUnknown, IDispatch.IID);
    }

    protected HPageBreakJCW(int pXk, Guid xapGUID, boolean bAddRef)
        throws ComJniException
    {
        super(pXk, xapGUID, bAddRef);
    }
    protected HPageBreakJCW(int pXk, boolean bAddRef, boolean bKeepAlive)
        throws ComJniException
    {
        // Only pXk, IDispatch.IID and bKeepAlive reach the base constructor; the bAddRef argument
        // is not passed on.
        super(pXk, IDispatch.IID, bKeepAlive);
    }

    @Override
    public jcw.Excel.Application getApplication()
    		throws ComJniException
    {
    	// The interface pointer is detached from the result before the Variant is released, and it
    	// then becomes the Application wrapper's pointer.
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
    	// The result is converted with toInt and copied out before the Variant is released.
    	int retval = result.toInt();
    	result.release();
    	return retval;
    }
    
    @Override
    public jcw.Excel.Worksheet getParent()
    		throws ComJniException
    {
    	Variant result = invoke(0x96, 1024, 2, new Variant[] {}, null);
    	// Unlike sibling wrappers, which return a plain IDispatch here, the parent is wrapped
    	// directly as a Worksheet.
    	jcw.Excel.Worksheet retval = Worksheet.convertComPtrToWorksheet(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public void delete()
    		throws ComJniException
    {
    	Variant result = invoke(0x75, 1024, 1, new Variant[] {}, null);
    	// The null check lets a call that yields no Variant finish without error.
    	if( result != null ) result.release();
    }
    
    @Override
    public void dragOff(int xHidirection, int xHidpageIndex)
    		throws ComJniException
    {
    	// arguments are passed to COM in reverse order
    	Variant[] args = new Variant[] { new Variant(xHidpageIndex, (short) 3, false), new Variant(xHidirection, (short) 3, false) };
    	// Both VT_I4 arguments, type 3, are created here, so both are released once the call
    	// returns.
    	Variant result = invoke(0x58c, 1024, 1, args, null);
    	args[0].release();
    	args[1].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public int getType()
    		throws ComJniException
    {
    	Variant result = invoke(0x6c, 1024, 2, new Variant[] {}, null);
    	int retval = result.toInt();
    	result.release();
    	return retval;
    }
    
    @Override
    public void setType(int value)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(value, (short) 3, false) };
    	// Flag 4 is a property put, and IDispatch requires the single value to be named with -3,
    	// the property-put id; member 0x6c is the same id the getter reads.
    	Variant result = invoke(0x6c, 1024, 4, args, new int[] { -3 });
    	args[0].release();
    	if( result != null ) result.release();
    }
    
    @Override
    public int getExtent()
    		throws ComJniException
    {
    	Variant result = invoke(0x58e, 1024, 2, new Variant[] {}, null);
    	int retval = result.toInt();
    	result.release();
    	return retval;
    }
    
    @Override
    public jcw.Excel.Range getLocation()
    		throws ComJniException
    {
    	Variant result = invoke(0x575, 1024, 2, new Variant[] {}, null);
    	// Same member id 0x575 as setRefLocation, read here with a property get.
    	jcw.Excel.Range retval = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public void setRefLocation(jcw.Excel.Range value)
    		throws ComJniException
    {
    	Variant[] args = new Variant[] { new Variant(value, false) };
    	// Flag 8 puts by reference because the value is an object, not a plain value; the named -3
    	// marks it as the property's new value.
    	Variant result = invoke(0x575, 1024, 8, args, new int[] { -3 });
    	args[0].release();
    	if( result != null ) result.release();
    }
    
}
