/*
 * Wraps a shape node through the COM interface named by ShapeNode.IID and reads its properties by
 * direct vtable calls rather than through invoke. Each getter builds a one-element Variant array
 * as an out-parameter, calls vtblCall with a fixed entry number against ShapeNode.IID, copies the
 * value out, and then releases every Variant in the array. Factories give null for a zero pointer
 * or a null IUnknown. The constructors request ShapeNode.IID unless the caller passes another
 * Guid.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ShapeNode;
import jcw.Office.jcw._IMsoDispObjJCW;

// <Base>IMsoDispObj</Base>

public class ShapeNodeJCW extends _IMsoDispObjJCW implements ShapeNode
{
    // Create a ShapeNodeJCW from a COM ShapeNode interface pointer.
    public static ShapeNode getShapeNodeFromComPtr(int voidDispatchPtr, boolean createCopy)
                                              throws ComJniException {
        // createCopy goes unchanged to _IMsoDispObjJCW.
        return (voidDispatchPtr == 0) ? null : new ShapeNodeJCW(voidDispatchPtr,createCopy);
    }

    public static ShapeNode getShapeNodeFromComPtr(int voidDispatchPtr)
                                              throws ComJniException {
        return (voidDispatchPtr == 0) ? null : new ShapeNodeJCW(voidDispatchPtr);
    }

    public static ShapeNode getShapeNodeFromUnknown(IUnknown unkPtr)
                                               throws ComJniException {
        return (unkPtr == null) ? null : new ShapeNodeJCW(unkPtr);
    }

    /**
     * A zero pointer gives null; otherwise the wrapper requests ShapeNode.IID and forwards
     * fromClass.
     */
    public static ShapeNode convertComPtrToShapeNode(int unknownPtr, boolean fromClass)
                                                throws ComJniException {
        return (unknownPtr == 0) ? null : new ShapeNodeJCW(unknownPtr,true,fromClass);
    }

    protected ShapeNodeJCW(int voidDispatchPtr, boolean createCopy)
                      throws ComJniException {
        super(voidDispatchPtr, createCopy);
    }

    protected ShapeNodeJCW(int unknownPtr)
                      throws ComJniException {
        super(unknownPtr, ShapeNode.IID);
    }

    /**
     * Unlike the dispatch-based wrappers, a raw pointer or an IUnknown can also be wrapped with a
     * caller-chosen interface id.
     */
    protected ShapeNodeJCW(int unknownPtr, Guid requestedIID)
                      throws ComJniException {
        super(unknownPtr, requestedIID);
    }

    protected ShapeNodeJCW(IUnknown unkPtr)
                      throws ComJniException {
        super(unkPtr, ShapeNode.IID);
    }

    protected ShapeNodeJCW(IUnknown unkPtr, Guid requestedIID)
                      throws ComJniException {
        super(unkPtr, requestedIID);
    }

    protected ShapeNodeJCW(int unknownPtr, boolean calledFromFactory, boolean fromClass)
                      throws ComJniException {
        super(unknownPtr, ShapeNode.IID, fromClass);
    }

    protected ShapeNodeJCW(int unknownPtr, Guid requestedIID, boolean fromClass)
                      throws ComJniException {
        super(unknownPtr, requestedIID, fromClass);
    }

    @Override
    public IDispatch getParent()
                       throws ComJniException {
        // Casting null to IDispatch makes Java choose the Variant constructor that takes an
        // IDispatch, so the slot starts empty but typed for an interface pointer.
        IDispatch valVariant = (IDispatch)null;
        // The flag is true here, unlike the false used for invoke arguments in the dispatch
        // wrappers. vtblCall fills this Variant in place, and the value is read back from
        // parms[0].
        Variant[] parms = new Variant[]{new Variant(valVariant,true)};

        vtblCall(36, parms, ShapeNode.IID);
        // createCopy is false here, while the invoke-based wrappers convert their results with
        // convertComPtrToIDispatch and true.
        IDispatch retObj = IDispatchJCW.getIDispatchFromComPtr(parms[0].detachUnknownPtr(),false);
        // Every Variant in the array is released only after the value has been taken out of it.
        for (int i = 0; i < parms.length; i++)
            parms[i].release();
        return retObj;
    }

    @Override
    public int getEditingType()
                    throws ComJniException {
        Variant[] parms = new Variant[]{new Variant(0,(short)3,true)};

        vtblCall(40, parms, ShapeNode.IID);
        // toInt copies the number out of the out-parameter before it is released.
        int retVal = parms[0].toInt();
        for (int i = 0; i < parms.length; i++)
            parms[i].release();
        return retVal;
    }

    @Override
    public Variant getPoints()
                   throws ComJniException {
        // An empty Variant is placed inside the out-parameter so that the call can store a Variant
        // result there.
        Variant valVariant = new Variant();
        Variant[] parms = new Variant[]{new Variant(valVariant,true)};

        vtblCall(44, parms, ShapeNode.IID);
        // getVariant takes the inner Variant out before the array is released.
        Variant retVal = parms[0].getVariant();
        for (int i = 0; i < parms.length; i++)
            parms[i].release();
        return retVal;
    }

    @Override
    public int getSegmentType()
                    throws ComJniException {
        // Same out-parameter shape as getEditingType, at a different vtable entry.
        Variant[] parms = new Variant[]{new Variant(0,(short)3,true)};

        vtblCall(48, parms, ShapeNode.IID);
        int retVal = parms[0].toInt();
        for (int i = 0; i < parms.length; i++)
            parms[i].release();
        return retVal;
    }

}
