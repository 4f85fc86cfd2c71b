/*
 * Wraps a COM dispatch pointer as the ErrorBars interface in the same way as EditBoxesJCW. Static
 * factories return null for a zero pointer or a null IUnknown, and each interface method calls
 * invoke on the IDispatchJCW base with a fixed member id. Get methods use kind 2 and unwrap the
 * Variant result. setEndStyle uses kind 4, and the actions select, delete and clearFormats use
 * kind 1 and return the raw result Variant to the caller.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ErrorBars;

public class ErrorBarsJCW extends IDispatchJCW implements ErrorBars, IDispatch
{
    /**
     * Returns null rather than a wrapper when pUnk is zero; otherwise the local-server flag is
     * passed to the base class.
     */
    public static ErrorBars getErrorBarsFromComPtr( int pUnk, boolean isLocalServer ) throws ComJniException
    {
        if (pUnk == 0)
            return null;
        else
            return new ErrorBarsJCW( pUnk, isLocalServer );
    }

    public static ErrorBars getErrorBarsFromComPtr( int pDispatch ) throws ComJniException
    {
        if (pDispatch == 0)
            return null;
        else
            return new ErrorBarsJCW(pDispatch);
    }

    public static ErrorBars getErrorBarsFromUnknown( IUnknown punk ) throws ComJniException
    {
        if (punk == null)
            return null;
        else
            return new ErrorBarsJCW(punk);
    }

    public static ErrorBars convertComPtrToErrorBars(int comPtr, boolean isLocal) throws ComJniException
    {
        // Zero yields null. Otherwise the three-argument constructor receives true as its second
        // argument and isLocal as its third.
        return comPtr == 0 ? (ErrorBars) null : new ErrorBarsJCW(comPtr, true, isLocal);
    }

    protected ErrorBarsJCW(int pUnk, boolean isLocalServer) throws ComJniException
    {
        super(pUnk, isLocalServer );
    }

    protected ErrorBarsJCW(int pUnk) throws ComJniException
    {
        super(pUnk, IDispatch.IID);
    }

    protected ErrorBarsJCW(IUnknown punk) throws ComJniException
    {
        super(punk, IDispatch.IID);
    }

    protected ErrorBarsJCW(int pUnk, boolean isLocal, boolean isAddRef) throws ComJniException
    {
        super(pUnk, IDispatch.IID, isAddRef);
    }

    protected ErrorBarsJCW(int pProxy, Guid guid, boolean isLocal) throws ComJniException
    {
        super(pProxy, guid, isLocal);
    }

    // Interface ErrorBars
    public Application getApplication() throws ComJniException
    {
        Variant _l_result_ = invoke(148, 1024, 2, new Variant[0], null);
        Application result = Application.convertComPtrToApplication(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public int getCreator() throws ComJniException
    {
        Variant _l_result_ = invoke(149, 1024, 2, new Variant[0], null);
        int result = _l_result_.toInt();
        _l_result_.release();
        return result;
    }

    public IDispatch getParent() throws ComJniException
    {
        Variant _l_result_ = invoke(150, 1024, 2, new Variant[0], null);
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public String getName() throws ComJniException
    {
        Variant _l_result_ = invoke(110, 1024, 2, new Variant[0], null);
        // Reads the name with getString and releases the Variant afterwards.
        String result = _l_result_.getString();
        _l_result_.release();
        return result;

    }

    public Variant select() throws ComJniException
    {
        // Takes no arguments, unlike EditBoxesJCW.select, and returns the result Variant
        // unreleased.
        return invoke(235, 1024, 1, new Variant[0], null);
    }

    public Border getBorder() throws ComJniException
    {
        Variant _l_result_ = invoke(128, 1024, 2, new Variant[0], null);
        // The detached pointer is wrapped as a Border through BorderJCW.
        Border result = BorderJCW.convertComPtrToBorder(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public Variant delete() throws ComJniException
    {
        return invoke(117, 1024, 1, new Variant[0], null);
    }

    public Variant clearFormats() throws ComJniException
    {
        return invoke(112, 1024, 1, new Variant[0], null);
    }

    public int getEndStyle() throws ComJniException
    {
        Variant _l_result_ = invoke(1124, 1024, 2, new Variant[0], null);
        // Reads the style code with toInt.
        int result = _l_result_.toInt();
        _l_result_.release();
        return result;

    }

    public void setEndStyle(int endStyle) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // Wraps the style as a Variant of type code 3. The put result is null-checked before
        // release.
        _l_params_[0] = new Variant(endStyle, (short) 3, false);
        Variant _l_result_ = invoke(1124, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

};
