/*
 * Wraps a native COM pointer as a CaptionLabels collection. It uses the same factory, constructor
 * and one-vtblCall-per-member pattern as CaptionLabelJCW, but against CaptionLabels.IID. Besides
 * the application, creator and parent members, it exposes an enumerator, a count, lookup through
 * item and creation by name through add. item and add both read a label pointer from their second
 * slot and wrap it with CaptionLabelJCW.getCaptionLabelFromComPtr, so a zero pointer comes back as
 * null. The first vtblCall argument runs from 28 to 52 in steps of four, in declaration order.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.CaptionLabel;
import jcw.Word.CaptionLabels;

public class CaptionLabelsJCW extends IDispatchJCW implements CaptionLabels, IDispatch {
    /**
     * Uses the (int, boolean) constructor, which gives the superclass no interface id; a zero
     * pointer returns null.
     */
    public static CaptionLabels getCaptionLabelsFromComPtr(final int nativePointer, final boolean bDoAddRef) throws ComJniException {
        return nativePointer == 0 ? null : new CaptionLabelsJCW(nativePointer, bDoAddRef);
    }

    public static CaptionLabels getCaptionLabelsFromComPtr(final int nativePointer) throws ComJniException {
        return nativePointer == 0 ? null : new CaptionLabelsJCW(nativePointer);
    }

    public static CaptionLabels getCaptionLabelsFromUnknown(final IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new CaptionLabelsJCW(unknown);
    }

    /**
     * Unlike getCaptionLabelsFromComPtr(int, boolean), this passes CaptionLabels.IID together with
     * bDoAddRef through the three-argument constructor.
     */
    public static CaptionLabels convertComPtrToCaptionLabels(final int nativePointer, final boolean bDoAddRef) throws ComJniException {
        return nativePointer == 0 ? null : new CaptionLabelsJCW(nativePointer, true, bDoAddRef);
    }

    protected CaptionLabelsJCW(final int nativePointer, final boolean bDoAddRef) throws ComJniException {
        super(nativePointer, bDoAddRef);
    }

    protected CaptionLabelsJCW(final int nativePointer) throws ComJniException {
        super(nativePointer, CaptionLabels.IID);
    }

    protected CaptionLabelsJCW(final int nativePointer, final Guid guid) throws ComJniException {
        super(nativePointer, guid);
    }

    protected CaptionLabelsJCW(final IUnknown unknown) throws ComJniException {
        super(unknown, CaptionLabels.IID);
    }

    protected CaptionLabelsJCW(final IUnknown unknown, final Guid guid) throws ComJniException {
        super(unknown, guid);
    }

    // The middle flag only distinguishes this overload from the (int, boolean) one.
    protected CaptionLabelsJCW(final int nativePointer, final boolean _dummy, final boolean bDoAddRef) throws ComJniException {
        super(nativePointer, CaptionLabels.IID, bDoAddRef);
    }

    protected CaptionLabelsJCW(final int nativePointer, final Guid guid, final boolean bDoAddRef) throws ComJniException {
        super(nativePointer, guid, bDoAddRef);
    }

    @Override
    public Application getApplication() throws ComJniException {
        final Application dispatch = null;
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(dispatch, true);
        vtblCall(28, dispParams, CaptionLabels.IID);
        final Application result = Application.getApplicationFromComPtr(dispParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public int getCreator() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(0, (short)3, true);
        vtblCall(32, dispParams, CaptionLabels.IID);
        final int result = dispParams[0].getInt();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        final IDispatch dispatch = null;
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(dispatch, true);
        vtblCall(36, dispParams, CaptionLabels.IID);
        final IDispatch result = IDispatchJCW.getIDispatchFromComPtr(dispParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        final IUnknown unknown = null;
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(unknown, true);
        vtblCall(40, dispParams, CaptionLabels.IID);
        final IUnknown result = IUnknownJCW.getIUnknownFromComPtr(dispParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public int getCount() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        // Count slot seeded with 0 under type code 3; getInt reads the number the call wrote into
        // it.
        dispParams[parameterIndex++] = new Variant(0, (short)3, true);
        vtblCall(44, dispParams, CaptionLabels.IID);
        final int result = dispParams[0].getInt();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public CaptionLabel item(final Variant[] Item) throws ComJniException {
        final CaptionLabel dispatch = null;
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[2];
        // The index is passed by reference; the value written back is copied into Item[0].
        dispParams[parameterIndex++] = (Item == null) ? new Variant((NativeMemory) null, (short)12) : new Variant(Item[0], true);
        dispParams[parameterIndex++] = new Variant(dispatch, true);
        vtblCall(48, dispParams, CaptionLabels.IID);
        if (Item != null) {
            Item[0] = dispParams[0].getVariant();
        }
        // Slot 1 holds the label pointer. A zero pointer gives null; any other pointer is wrapped
        // without an extra add-ref.
        final CaptionLabel result = CaptionLabelJCW.getCaptionLabelFromComPtr(dispParams[1].detachUnknownPtr(), false);
        // Both slots are released, including slot 0 after Item[0] has taken its value.
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public CaptionLabel add(final String Name) throws ComJniException {
        final CaptionLabel dispatch = null;
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[2];
        // Name is an input flagged false under type code 8, matching the slot that
        // CaptionLabelJCW.getName reads; the new label's pointer arrives in slot 1.
        dispParams[parameterIndex++] = new Variant(Name, (short)8, false);
        dispParams[parameterIndex++] = new Variant(dispatch, true);
        vtblCall(52, dispParams, CaptionLabels.IID);
        final CaptionLabel result = CaptionLabelJCW.getCaptionLabelFromComPtr(dispParams[1].detachUnknownPtr(), false);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }
}
