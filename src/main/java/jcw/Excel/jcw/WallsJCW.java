/*
 * Adapts a COM automation object to the Walls interface by issuing IDispatch invoke calls with
 * fixed dispatch IDs. The Border, Interior and Fill getters detach the object pointer from the
 * result Variant and pass it to the matching JCW converter, giving typed sub-object wrappers.
 * select, clearFormats and the picture-type and picture-unit getters return the raw result
 * Variant, which leaves its release to the caller. The picture setters forward the caller's
 * Variant unchanged and release only the call's result.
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
import jcw.Excel.ChartFillFormat;
import jcw.Excel.Interior;
import jcw.Excel.Walls;

/**
 * This class represents the JCW implementation of the Excel.Walls COM interface.
 * 
 * Calls pass the default user locale (1024) and the dispatch kind:
 * 1 for a method, 2 for a property get, 4 for a property put.
 */
public class WallsJCW
    extends IDispatchJCW
    implements Walls, IDispatch
{
    /**
     * Each factory returns null for a zero pointer or a null IUnknown instead of building a
     * wrapper.
     */
    public static Walls getWallsFromComPtr(int comPtr, boolean releaseOnClose) throws ComJniException {
        return (comPtr == 0) ? null : new WallsJCW(comPtr, releaseOnClose);
    }

    public static Walls getWallsFromComPtr(int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new WallsJCW(comPtr);
    }

    public static Walls getWallsFromUnknown(IUnknown unknown) throws ComJniException {
        return (unknown == null) ? null : new WallsJCW(unknown);
    }

    public static Walls convertComPtrToWalls(int comPtr, boolean releaseOnClose) throws ComJniException {
        return (comPtr == 0) ? null : new WallsJCW(comPtr, true, releaseOnClose);
    }

    protected WallsJCW(int comPtr, boolean releaseOnClose) throws ComJniException {
        super(comPtr, releaseOnClose);
    }

    protected WallsJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected WallsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected WallsJCW(int comPtr, boolean alreadyAddRefed, boolean releaseOnClose) throws ComJniException {
        super(comPtr, IDispatch.IID, releaseOnClose);
    }

    /**
     * Lets a caller wrap the pointer under an explicit interface ID instead of IDispatch.IID.
     */
    protected WallsJCW(int comPtr, Guid iid, boolean releaseOnClose) throws ComJniException {
        super(comPtr, iid, releaseOnClose);
    }

    /**
     * @return the Application. 
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application object;
        Variant varResult = this.invoke(148, 1024, 2,
                                        new Variant[0], null);
        // The pointer is detached before the result Variant is released, so the reference passes
        // to the Application wrapper.
        object = Application.convertComPtrToApplication(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * @return the Creator. 
     */
    @Override
    public int getCreator() throws ComJniException {
        int result;
        Variant varResult = this.invoke(149, 1024, 2,
                                        new Variant[0], null);
        result = varResult.toInt();
        varResult.release();
        return result;
    }

    /**
     * @return the Parent. 
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch object;
        Variant varResult = this.invoke(150, 1024, 2,
                                        new Variant[0], null);
        object = IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * @return the Name. 
     */
    @Override
    public String getName() throws ComJniException {
        String result;
        // This is a read-only string property on 110, and the text is copied out before release.
        Variant varResult = this.invoke(110, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * Selects an object. 
     */
    @Override
    public Variant select() throws ComJniException {
        // The result Variant goes straight back to the caller, who then owns it and must release
        // it.
        return this.invoke(235, 1024, 1,
                           new Variant[0], null);
    }

    /**
     * @return the Border. 
     */
    @Override
    public Border getBorder() throws ComJniException {
        Border object;
        Variant varResult = this.invoke(128, 1024, 2,
                                        new Variant[0], null);
        // This uses the same detach-then-release hand-off as getApplication, here into BorderJCW's
        // converter.
        object = BorderJCW.convertComPtrToBorder(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * Clears the formatting. 
     */
    @Override
    public Variant clearFormats() throws ComJniException {
        // As with select, the unconverted result becomes the caller's to release.
        return this.invoke(112, 1024, 1,
                           new Variant[0], null);
    }

    /**
     * @return the Interior. 
     */
    @Override
    public Interior getInterior() throws ComJniException {
        Interior object;
        Variant varResult = this.invoke(129, 1024, 2,
                                        new Variant[0], null);
        // InteriorJCW receives the detached pointer with releaseOnClose set to true.
        object = InteriorJCW.convertComPtrToInterior(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * @return the Fill. 
     */
    @Override
    public ChartFillFormat getFill() throws ComJniException {
        ChartFillFormat object;
        Variant varResult = this.invoke(1663, 1024, 2,
                                        new Variant[0], null);
        // The Fill object pointer on 1663 is wrapped as a ChartFillFormat by ChartFillFormatJCW.
        object = ChartFillFormatJCW.convertComPtrToChartFillFormat(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * Returns the picture type. Read/write.
     */
    @Override
    public Variant getPictureType() throws ComJniException {
        // The result is returned without conversion, so the caller decides how to read the Variant
        // and must release it.
        return this.invoke(161, 1024, 2,
                           new Variant[0], null);
    }

    /**
     * Sets the picture type.
     */
    @Override
    public void setPictureType(
            Variant pictureType)
        throws ComJniException
    {
        // The caller's Variant is passed as is and never released here, so ownership stays with
        // the caller.
        Variant[] args = {
                       pictureType,
        };
        // -3 (DISPID_PROPERTYPUT) marks the lone argument as the new value, and dispatch ID 161
        // matches getPictureType.
        Variant varResult = this.invoke(161, 1024, 4,
                                        args, new int[] { -3 });
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Pastes the contents of the Clipboard. 
     */
    @Override
    public void paste() throws ComJniException {
        // This is a method call with no arguments; any result is released and nothing is returned.
        Variant varResult = this.invoke(211, 1024, 1,
                                        new Variant[0], null);
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * Returns the picture unit. Read/write.
     */
    @Override
    public Variant getPictureUnit() throws ComJniException {
        // Like getPictureType, this hands back a raw Variant that the caller must release.
        return this.invoke(162, 1024, 2,
                           new Variant[0], null);
    }

    /**
     * Sets the picture unit.
     */
    @Override
    public void setPictureUnit(
            Variant pictureUnit)
        throws ComJniException
    {
        // pictureUnit is forwarded unchanged and not released by this method.
        Variant[] args = {
                       pictureUnit,
        };
        // This is a property put on 162, the same ID getPictureUnit reads.
        Variant varResult = this.invoke(162, 1024, 4,
                                        args, new int[] { -3 });
        if (varResult != null) {
            varResult.release();
        }
    }
}
