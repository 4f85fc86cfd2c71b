/*
 * Wraps a COM dispatch object as a VPageBreak. It reads the application, creator and parent
 * worksheet, reads and writes the type, reads extent and location, sets the location by reference,
 * and calls delete and dragOff. Each member builds any argument Variants, makes one invoke call,
 * converts the result to an int or a wrapper, and releases every Variant it made or got back.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Range;
import jcw.Excel.VPageBreak;
import jcw.Excel.Worksheet;

public class VPageBreakJCW extends IDispatchJCW implements VPageBreak, IDispatch {

    public static VPageBreak getVPageBreakFromComPtr(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new VPageBreakJCW(dispatch, blnAddRef);
    }

    public static VPageBreak getVPageBreakFromComPtr(int ppDispatch) throws ComJniException {
        return ppDispatch == 0 ? null : new VPageBreakJCW(ppDispatch);
    }

    public static VPageBreak getVPageBreakFromUnknown(IUnknown pUnk) throws ComJniException {
        return pUnk == null ? null : new VPageBreakJCW(pUnk);
    }

    public static VPageBreak convertComPtrToVPageBreak(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new VPageBreakJCW(dispatch, true, blnAddRef);
    }

    protected VPageBreakJCW(int dispatch, boolean blnAddRef) throws ComJniException  {
        super(dispatch, blnAddRef);
    }

    protected VPageBreakJCW(int ppDispatch) throws ComJniException  {
        super(ppDispatch, IDispatch.IID);
    }

    protected VPageBreakJCW(IUnknown pUnk) throws ComJniException {
        super(pUnk, IDispatch.IID);
    }

    protected VPageBreakJCW(int ppDispatch, boolean blnAddRef, boolean blnOK) throws ComJniException {
        super(ppDispatch, IDispatch.IID, blnOK);
    }

    protected VPageBreakJCW(int ppDispatch, Guid guidInterfaceID, boolean blnAddRef) throws ComJniException {
        super(ppDispatch, guidInterfaceID, blnAddRef);
    }

    @Override
    public Application getApplication() throws ComJniException {
        Variant variant = invoke( 148, 1024, 2, new Variant[] {  }, null);
        Application retVal = Application.convertComPtrToApplication(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public int getCreator() throws ComJniException {
        Variant variant = invoke( 149, 1024, 2, new Variant[] {  }, null);
        int retVal = variant.toInt();
        variant.release();
        return retVal;
    }

    @Override
    public Worksheet getParent() throws ComJniException {
        Variant variant = invoke( 150, 1024, 2, new Variant[] {  }, null);
        // The parent is wrapped as a Worksheet, unlike UsedObjects and VPageBreaks, whose
        // getParent returns a plain IDispatch.
        Worksheet retVal = Worksheet.convertComPtrToWorksheet(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public void delete() throws ComJniException {
        Variant variant = invoke( (int)117, 1024, 1, new Variant[] {  }, null);
        if(variant != null) variant.release();
    }

    @Override
    public void dragOff(int Direction, int RegionIndex) throws ComJniException {
        // Arguments go in reverse order for IDispatch::Invoke, so RegionIndex comes first and
        // Direction second. Type 3 is VT_I4, a 32-bit COM integer.
        Variant arg0 = new Variant( RegionIndex, (short) 3, false);
        Variant arg1 = new Variant( Direction, (short) 3, false);
        // Flag 1 calls dragOff as a method; positional arguments need no named-argument ids, hence
        // the null.
        Variant variant = invoke( (int)1420, 1024, 1, new Variant[] { arg0, arg1 }, null);
        arg0.release();
        arg1.release();
        if(variant != null) variant.release();
    }

    @Override
    public int getType() throws ComJniException {
        Variant variant = invoke( (int)108, 1024, 2, new Variant[] {  }, null);
        int retVal = variant.toInt();
        variant.release();
        return retVal;
    }

    @Override
    public void setType(int pettype) throws ComJniException {
        Variant arg0 = new Variant( pettype, (short) 3, false);
        // Shares dispatch id 108 with getType. Flag 4 with named id -3 (DISPID_PROPERTYPUT)
        // selects the property put rather than the get.
        Variant variant = invoke( (int)108, 1024, 4, new Variant[] { arg0 }, new int[] {  -3 });
        arg0.release();
        if(variant != null) variant.release();
    }

    @Override
    public int getExtent() throws ComJniException {
        Variant variant = invoke( (int)1422, 1024, 2, new Variant[] {  }, null);
        int retVal = variant.toInt();
        variant.release();
        return retVal;
    }

    @Override
    public Range getLocation() throws ComJniException {
        // Reads location by property get, using the same dispatch id that setRefLocation writes.
        Variant variant = invoke( (int)1397, 1024, 2, new Variant[] {  }, null);
        Range retVal = RangeJCW.convertComPtrToRange(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public void setRefLocation(Range pJetRange) throws ComJniException {
        // The Range is packed as an object Variant for the by-reference put.
        Variant arg0 = new Variant( pJetRange, false);
        // Flag 8 is DISPATCH_PROPERTYPUTREF, used because the value is an object assigned by
        // reference; -3 again marks it as the property's new value.
        Variant variant = invoke( (int)1397, 1024, 8, new Variant[] { arg0 }, new int[] {  -3 });
        arg0.release();
        if(variant != null) variant.release();
    }

}
