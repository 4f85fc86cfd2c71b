package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Font;
import jcw.Excel.TickLabels;

/**
 * Internal class - do not use directly.
 * The <b>TickLabels</b> object represents tick-mark labels on an axis.
 */
public class TickLabelsJCW extends IDispatchJCW implements TickLabels, IDispatch
{
    //##################################
    //  Constructors
    //##################################

    public static TickLabels getTickLabelsFromComPtr(int ptr, boolean addRef) throws ComJniException
    {
        // A zero pointer gives null instead of a wrapper. The addRef flag decides whether the
        // wrapper takes its own reference.
        if (ptr == 0)
            return null;
        return new TickLabelsJCW(ptr, addRef);
    }

    public static TickLabels getTickLabelsFromComPtr(int ptr) throws ComJniException
    {
        if (ptr == 0)
            return null;
        return new TickLabelsJCW(ptr);
    }
    public static TickLabels getTickLabelsFromUnknown(IUnknown unk) throws ComJniException
    {
        if (unk == null)
            return null;
        return new TickLabelsJCW(unk);
    }
    /**
     * The detaching flag is forwarded into the constructor's addRef position. The getters below
     * pass true when wrapping a detached pointer.
     */
    public static TickLabels convertComPtrToTickLabels(int ptr, boolean detaching) throws ComJniException
    {
        if (ptr == 0)
            return null;
        else
            return new TickLabelsJCW(ptr, true, detaching);
    }

    protected TickLabelsJCW(int ptr, boolean addRef) throws ComJniException
    {
        super(ptr, addRef);
    }

    protected TickLabelsJCW(int ptr) throws ComJniException
    {
        // This wrapper binds the plain IDispatch IID rather than a TickLabels IID. Every member
        // below is therefore reached through invoke by dispatch id, not by table number.
        super(ptr, IDispatch.IID);
    }

    protected TickLabelsJCW(IUnknown unk) throws ComJniException
    {
        super(unk, IDispatch.IID);
    }
    protected TickLabelsJCW(int ptr, boolean fromGetDispatch, boolean addRef) throws ComJniException
    {
        super(ptr, IDispatch.IID, addRef);
    }
    protected TickLabelsJCW(int ptr, Guid iid, boolean addRef) throws ComJniException
    {
        super(ptr, iid, addRef);
    }

    
    //##################################
    //  Methods
    //##################################

    /**
     * Returns an Application object that represents the creator of the specified object.
     */
    @Override
    public Application getApplication() throws ComJniException
    {
        int dispId = 148;
        Variant[] arg = new Variant[0];
        // Flag 2 is the COM DISPATCH_PROPERTYGET flag, and no arguments are sent. The property
        // value comes back as the result Variant.
        Variant result = invoke(dispId, 1024, 2, arg, null);
        // The detached pointer's reference moves into the Application wrapper, so releasing the
        // result Variant afterwards does not drop it.
        Application markRet = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return markRet;
    }

    /**
     * Returns a 32-bit integer that indicates the application in which this object was created.
     */
    @Override
    public int getCreator() throws ComJniException
    {
        int dispId = 149;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        int intRet = result.toInt();
        result.release();
        return intRet;
    }

    /**
     * Returns the parent object for the specified object.
     */
    @Override
    public IDispatch getParent() throws ComJniException
    {
        int dispId = 150;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        IDispatch markRet = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return markRet;
    }

    /**
     * Deletes the object.
     */
    @Override
    public Variant delete() throws ComJniException
    {
        int dispId = 117;
        Variant[] arg = new Variant[0];
        // Flag 1 is the COM DISPATCH_METHOD flag. The result Variant is returned without being
        // released, so the caller owns it and must release it.
        return invoke(dispId, 1024, 1, arg, null);
    }

    /**
     * Returns a Font object that contains font attributes for an object.
     */
    @Override
    public Font getFont() throws ComJniException
    {
        int dispId = 146;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        Font markRet = FontJCW.convertComPtrToFont(result.detachUnknownPtr(), true);
        result.release();
        return markRet;
    }

    /**
     * Returns the name of an object.
     */
    @Override
    public String getName() throws ComJniException
    {
        int dispId = 110;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        String stringRet = result.getString();
        result.release();
        return stringRet;
    }

    /**
     * Returns the format code for the specified object as a string.
     */
    @Override
    public String getNumberFormat() throws ComJniException
    {
        int dispId = 193;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        String stringRet = result.getString();
        result.release();
        return stringRet;
    }

    /**
     * Sets the format code for the specified object as a string.
     */
    @Override
    public void setNumberFormat(final String formatCode) throws ComJniException
    {
        // The getter and the setter share dispatch id 193. Only the invoke flag tells them apart.
        int dispId = 193;
        // Type 8 is the COM VT_BSTR string tag.
        Variant[] arg = new Variant[] {new Variant(formatCode, (short)8, false)};
        // Flag 4 is DISPATCH_PROPERTYPUT. COM expects a property put to carry one named argument,
        // DISPID_PROPERTYPUT (-3), which is what the int array supplies.
        Variant result = invoke(dispId, 1024, 4, arg, new int[] {-3});
        arg[0].release();
        // A put may return no Variant, so the release is guarded by a null check.
        if (result != null)
            result.release();
    }

    /**
     * Returns a Boolean value indicating whether the formatting for an object is linked to the formatting of the source data. If this property is True, the number format and style formatting information for the <b>TickLabels</b> object match values for the source data
     */
    @Override
    public boolean getNumberFormatLinked() throws ComJniException
    {
        int dispId = 194;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        boolean booleanRet = result.getBoolean();
        result.release();
        return booleanRet;
    }

    /**
     * Sets a Boolean value indicating whether the formatting for an object is linked to the formatting of the source data. If this property is True, the number format and style formatting information for the <b>TickLabels</b> object match values for the source data
     */
    @Override
    public void setNumberFormatLinked(final boolean linked) throws ComJniException
    {
        int dispId = 194;
        Variant[] arg = new Variant[] {new Variant(linked, false)};
        Variant result = invoke(dispId, 1024, 4, arg, new int[] {-3});
        arg[0].release();
        if (result != null)
            result.release();
    }

    /**
     * Returns or sets the format code for the specified object as a string, using language-specific format codes as displayed in the Number tab of the Format Cells dialog box.
     */
    @Override
    public Variant getNumberFormatLocal() throws ComJniException
    {
        int dispId = 1097;
        Variant[] arg = new Variant[0];
        // The raw Variant is returned without being released, so the caller must release it.
        return invoke(dispId, 1024, 2, arg, null);
    }

    /**
     * Returns or sets the format code for the specified object as a string, using language-specific format codes as displayed in the Number tab of the Format Cells dialog box.
     */
    @Override
    public void setNumberFormatLocal(final Variant format) throws ComJniException
    {
        int dispId = 1097;
        // The caller's Variant is sent as it is and is not released here, so the caller keeps
        // ownership of it.
        Variant[] arg = new Variant[] {format};
        Variant result = invoke(dispId, 1024, 4, arg, new int[] {-3});
        if (result != null)
            result.release();
    }

    /**
     * Returns a XlOrientation value that represents the orientation of the specified object.
     */
    @Override
    public int getOrientation() throws ComJniException
    {
        int dispId = 134;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        int intRet = result.toInt();
        result.release();
        return intRet;
    }

    /**
     * Sets a XlOrientation value that represents the orientation of the specified object.
     */
    @Override
    public void setOrientation(final int orientation) throws ComJniException
    {
        int dispId = 134;
        Variant[] arg = new Variant[] {new Variant(orientation, (short)3, false)};
        Variant result = invoke(dispId, 1024, 4, arg, new int[] {-3});
        arg[0].release();
        if (result != null)
            result.release();
    }

    /**
     * Selects the object.
     */
    @Override
    public Variant select() throws ComJniException
    {
        int dispId = 235;
        Variant[] arg = new Variant[0];
        // The result Variant is returned unreleased, and the caller must release it.
        return invoke(dispId, 1024, 1, arg, null);
    }

    /**
     * Returns or sets a Long that represents the reading order for the specified object.
     */
    @Override
    public int getReadingOrder() throws ComJniException
    {
        int dispId = 975;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        // getInt reads the value directly, while most other integer getters here convert with
        // toInt.
        int intRet = result.getInt();
        result.release();
        return intRet;
    }

    /**
     * Returns or sets a Long that represents the reading order for the specified object.
     */
    @Override
    public void setReadingOrder(final int readingOrder) throws ComJniException
    {
        int dispId = 975;
        Variant[] arg = new Variant[] {new Variant(readingOrder, (short)3, false)};
        Variant result = invoke(dispId, 1024, 4, arg, new int[] {-3});
        arg[0].release();
        if (result != null)
            result.release();
    }

    /**
     * Returns or sets a value indicating whether the selected axis tick-mark labels automatically resize based on axis length.
     */
    @Override
    public Variant getAutoScaleFont() throws ComJniException
    {
        int dispId = 1525;
        Variant[] arg = new Variant[0];
        return invoke(dispId, 1024, 2, arg, null);
    }

    /**
     * Returns or sets a value indicating whether the selected axis tick-mark labels automatically resize based on axis length.
     */
    @Override
    public void setAutoScaleFont(final Variant autoScaleFont) throws ComJniException
    {
        int dispId = 1525;
        // The caller's Variant is passed through unreleased, and the caller still owns it.
        Variant[] arg = new Variant[] {autoScaleFont};
        Variant result = invoke(dispId, 1024, 4, arg, new int[] {-3});
        if (result != null)
            result.release();
    }

    /**
     * Returns the depth of the tick labels.
     */
    @Override
    public int getDepth() throws ComJniException
    {
        // This class defines no setter for dispatch id 1890, so it exposes the depth for reading
        // only.
        int dispId = 1890;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        int intRet = result.getInt();
        result.release();
        return intRet;
    }

    /**
     * Returns the offset of the tick labels.
     */
    @Override
    public int getOffset() throws ComJniException
    {
        int dispId = 254;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        int intRet = result.getInt();
        result.release();
        return intRet;
    }

    /**
     * Sets the offset of the tick labels.
     */
    @Override
    public void setOffset(final int offset) throws ComJniException
    {
        int dispId = 254;
        Variant[] arg = new Variant[] {new Variant(offset, (short)3, false)};
        Variant result = invoke(dispId, 1024, 4, arg, new int[] {-3});
        arg[0].release();
        if (result != null)
            result.release();
    }

    /**
     * Returns or sets the alignment of the object.
     */
    @Override
    public int getAlignment() throws ComJniException
    {
        int dispId = 453;
        Variant[] arg = new Variant[0];
        Variant result = invoke(dispId, 1024, 2, arg, null);
        int intRet = result.getInt();
        result.release();
        return intRet;
    }

    /**
     * Returns or sets the alignment of the object.
     */
    @Override
    public void setAlignment(final int alignment) throws ComJniException
    {
        int dispId = 453;
        Variant[] arg = new Variant[] {new Variant(alignment, (short)3, false)};
        Variant result = invoke(dispId, 1024, 4, arg, new int[] {-3});
        arg[0].release();
        if (result != null)
            result.release();
    }

}
