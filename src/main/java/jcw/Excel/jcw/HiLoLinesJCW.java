/*
 * Wraps a COM dispatch pointer for a chart's high-low lines object, exposing its name, border,
 * parent and application along with select and delete. Static factories build a wrapper from a raw
 * pointer or an IUnknown, and return null for a zero pointer or null input. Each member calls the
 * inherited invoke with a fixed member id and an IDispatch call kind. Most results are converted
 * and released here, but select and delete hand their raw Variant to the caller.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;

/**
 * 
 *         JCW Excel:HiLoLines
 **/

@SuppressWarnings("all")
public class HiLoLinesJCW extends IDispatchJCW
    implements jcw.Excel.HiLoLines, IDispatch
{
    public static jcw.Excel.HiLoLines getHiLoLinesFromComPtr(int pXk, boolean bAddRef) throws ComJniException {
        // A zero pointer maps to null, and bAddRef is forwarded unchanged.
        return (pXk == 0) ? null : new HiLoLinesJCW(pXk, bAddRef);
    }

    public static jcw.Excel.HiLoLines getHiLoLinesFromComPtr(int pXk) throws ComJniException {
        return (pXk == 0) ? null : new HiLoLinesJCW(pXk);
    }

    public static jcw.Excel.HiLoLines getHiLoLinesFromUnknown(IUnknown pUnknown) throws ComJniException {
        return (pUnknown == null) ? null : new HiLoLinesJCW(pUnknown);
    }

    public static jcw.Excel.HiLoLines convertComPtrToHiLoLines(int pXk, boolean bAddRef) throws ComJniException {
        // The caller's bAddRef value is passed as bKeepAlive, with true in the constructor's
        // bAddRef slot.
        return (pXk == 0) ? null : new HiLoLinesJCW(pXk, true, bAddRef);
    }
    
    protected HiLoLinesJCW(int pXk, boolean bAddRef)
        throws ComJniException
    {
        super(pXk, bAddRef);
    }
    
    protected HiLoLinesJCW(int pXk)
        throws ComJniException
    {
        super(pXk, IDispatch.IID);
    }

    protected HiLoLinesJCW(IUnknown pUnknown)
        throws ComJniException
    {
        super(pUnknown, IDispatch.IID);
    }

    protected HiLoLinesJCW(int pXk, Guid xapGUID, boolean bAddRef)
        throws ComJniException
    {
        super(pXk, xapGUID, bAddRef);
    }
    protected HiLoLinesJCW(int pXk, boolean bAddRef, boolean bKeepAlive)
        throws ComJniException
    {
        // Only pXk, IDispatch.IID and bKeepAlive are passed to the base constructor.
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
    	// The parent is wrapped as a generic IDispatch because this code does not fix its type.
    	IDispatch retval = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public String getName()
    		throws ComJniException
    {
    	Variant result = invoke(0x6e, 1024, 2, new Variant[] {}, null);
    	// The string is copied out with getString before the Variant is released.
    	String retval = result.getString();
    	result.release();
    	return retval;
    }
    
    @Override
    public Variant select()
    		throws ComJniException
    {
    	// The result is returned without release, so the caller owns this Variant and must release
    	// it.
    	Variant result = invoke(0xeb, 1024, 1, new Variant[] {}, null);
    	return result;
    }
    
    @Override
    public jcw.Excel.Border getBorder()
    		throws ComJniException
    {
    	Variant result = invoke(0x80, 1024, 2, new Variant[] {}, null);
    	// The Border pointer is detached before the result Variant is released, and it then
    	// becomes the wrapper's pointer.
    	jcw.Excel.Border retval = BorderJCW.convertComPtrToBorder(result.detachUnknownPtr(), true);
    	result.release();
    	return retval;
    }
    
    @Override
    public Variant delete()
    		throws ComJniException
    {
    	// As with select, the Variant is returned unreleased and the caller is responsible for
    	// releasing it.
    	Variant result = invoke(0x75, 1024, 1, new Variant[] {}, null);
    	return result;
    }
    
}
