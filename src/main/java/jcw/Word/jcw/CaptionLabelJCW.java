/*
 * Wraps a native COM interface pointer as a CaptionLabel and turns each property read or write
 * into one vtblCall against CaptionLabel.IID. The static factories build the wrapper and return
 * null for a zero pointer or a null IUnknown. The protected constructors pass the pointer, the
 * interface id and the add-ref flag on to IDispatchJCW. Every member method follows one pattern:
 * fill a Variant array, call vtblCall with a number fixed for that member, read any result back
 * out of the array, then release each Variant. Getters pass one result slot flagged true; setters
 * pass their value flagged false and read nothing back.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.CaptionLabel;

public class CaptionLabelJCW extends IDispatchJCW implements CaptionLabel, IDispatch {
    /**
     * Goes through the (int, boolean) constructor, which gives the superclass no interface id, and
     * forwards bDoAddRef unchanged; a zero pointer returns null and no wrapper is built.
     */
    public static CaptionLabel getCaptionLabelFromComPtr(final int nativePointer, final boolean bDoAddRef) throws ComJniException {
        return nativePointer == 0 ? null : new CaptionLabelJCW(nativePointer, bDoAddRef);
    }

    /**
     * Tags the wrapper with CaptionLabel.IID and passes no add-ref flag; a zero pointer returns
     * null.
     */
    public static CaptionLabel getCaptionLabelFromComPtr(final int nativePointer) throws ComJniException {
        return nativePointer == 0 ? null : new CaptionLabelJCW(nativePointer);
    }

    public static CaptionLabel getCaptionLabelFromUnknown(final IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new CaptionLabelJCW(unknown);
    }

    /**
     * Differs from getCaptionLabelFromComPtr(int, boolean) in that it goes through the
     * three-argument constructor, so CaptionLabel.IID reaches the superclass together with
     * bDoAddRef.
     */
    public static CaptionLabel convertComPtrToCaptionLabel(final int nativePointer, final boolean bDoAddRef) throws ComJniException {
        return nativePointer == 0 ? null : new CaptionLabelJCW(nativePointer, true, bDoAddRef);
    }

    /**
     * Of the pointer constructors, this one alone passes no interface id to IDispatchJCW.
     */
    protected CaptionLabelJCW(final int nativePointer, final boolean bDoAddRef) throws ComJniException {
        super(nativePointer, bDoAddRef);
    }

    protected CaptionLabelJCW(final int nativePointer) throws ComJniException {
        super(nativePointer, CaptionLabel.IID);
    }

    /**
     * This overload and the other Guid overloads let a subclass or caller bind the pointer to an
     * interface id other than CaptionLabel.IID.
     */
    protected CaptionLabelJCW(final int nativePointer, final Guid guid) throws ComJniException {
        super(nativePointer, guid);
    }

    protected CaptionLabelJCW(final IUnknown unknown) throws ComJniException {
        super(unknown, CaptionLabel.IID);
    }

    protected CaptionLabelJCW(final IUnknown unknown, final Guid guid) throws ComJniException {
        super(unknown, guid);
    }

    // The middle flag only distinguishes this overload from the (int, boolean) one.
    protected CaptionLabelJCW(final int nativePointer, final boolean _dummy, final boolean bDoAddRef) throws ComJniException {
        super(nativePointer, CaptionLabel.IID, bDoAddRef);
    }

    protected CaptionLabelJCW(final int nativePointer, final Guid guid, final boolean bDoAddRef) throws ComJniException {
        super(nativePointer, guid, bDoAddRef);
    }

    @Override
    public Application getApplication() throws ComJniException {
        // The null Application only seeds the result slot. The call fills that slot, and its
        // pointer is detached before the release loop and wrapped with bDoAddRef false.
        final Application dispatch = null;
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(dispatch, true);
        // Each member passes its own fixed first argument to vtblCall. It starts at 28 here and
        // rises by 4 for each following method in declaration order, up to 92 in delete, so
        // reordering or copying a method must keep its value.
        vtblCall(28, dispParams, CaptionLabel.IID);
        final Application result = Application.getApplicationFromComPtr(dispParams[0].detachUnknownPtr(), false);
        // Runs only after the result has been taken out of the array. If vtblCall throws, this
        // loop is never reached.
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public int getCreator() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        // Result slot seeded with 0 under type code 3 and flagged true as an output; getInt then
        // reads the value the call wrote into it.
        dispParams[parameterIndex++] = new Variant(0, (short)3, true);
        vtblCall(32, dispParams, CaptionLabel.IID);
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
        vtblCall(36, dispParams, CaptionLabel.IID);
        // Wrapped as a plain IDispatch through IDispatchJCW, because the member declares no more
        // specific parent type.
        final IDispatch result = IDispatchJCW.getIDispatchFromComPtr(dispParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public String getName() throws ComJniException {
        final String bstr = null;
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        // The string result slot uses type code 8, the same code CaptionLabelsJCW.add uses for its
        // Name input.
        dispParams[parameterIndex++] = new Variant(bstr, (short)8, true);
        vtblCall(40, dispParams, CaptionLabel.IID);
        final String result = dispParams[0].getString();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public boolean getBuiltIn() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        // Boolean output slot seeded with false; getBoolean reads whatever the call stored.
        dispParams[parameterIndex++] = new Variant(false, true);
        vtblCall(44, dispParams, CaptionLabel.IID);
        final boolean result = dispParams[0].getBoolean();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public int getID() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(0, (short)3, true);
        vtblCall(48, dispParams, CaptionLabel.IID);
        // Reads the slot with toInt, whereas getCreator and getChapterStyleLevel read the same
        // kind of slot with getInt.
        final int result = dispParams[0].toInt();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public boolean getIncludeChapterNumber() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(false, true);
        vtblCall(52, dispParams, CaptionLabel.IID);
        final boolean result = dispParams[0].getBoolean();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public void setIncludeChapterNumber(final boolean value) throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        // The input value is wrapped with the flag false. Setters take nothing back out of the
        // array; they only release it.
        dispParams[parameterIndex++] = new Variant(value, false);
        vtblCall(56, dispParams, CaptionLabel.IID);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
    }

    @Override
    public int getNumberStyle() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(0, (short)3, true);
        vtblCall(60, dispParams, CaptionLabel.IID);
        final int result = dispParams[0].toInt();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public void setNumberStyle(final int value) throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        // Wrapped under type code 3, the same code getNumberStyle uses for its result slot, so
        // both directions carry the value the same way.
        dispParams[parameterIndex++] = new Variant(value, (short)3, false);
        vtblCall(64, dispParams, CaptionLabel.IID);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
    }

    @Override
    public int getChapterStyleLevel() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(0, (short)3, true);
        vtblCall(68, dispParams, CaptionLabel.IID);
        // Read with getInt, like getCreator.
        final int result = dispParams[0].getInt();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public void setChapterStyleLevel(final int value) throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        // Same pattern as setNumberStyle. Only the vtblCall number distinguishes the setter from
        // its getter.
        dispParams[parameterIndex++] = new Variant(value, (short)3, false);
        vtblCall(72, dispParams, CaptionLabel.IID);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
    }

    @Override
    public int getSeparator() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(0, (short)3, true);
        vtblCall(76, dispParams, CaptionLabel.IID);
        final int result = dispParams[0].toInt();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public void setSeparator(final int value) throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(value, (short)3, false);
        vtblCall(80, dispParams, CaptionLabel.IID);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
    }

    @Override
    public int getPosition() throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(0, (short)3, true);
        vtblCall(84, dispParams, CaptionLabel.IID);
        final int result = dispParams[0].toInt();
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
        return result;
    }

    @Override
    public void setPosition(final int value) throws ComJniException {
        int parameterIndex = 0;
        final Variant[] dispParams = new Variant[1];
        dispParams[parameterIndex++] = new Variant(value, (short)3, false);
        vtblCall(88, dispParams, CaptionLabel.IID);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
    }

    @Override
    public void delete() throws ComJniException {
        // An empty array means vtblCall gets no arguments, and the release loop below does
        // nothing.
        final Variant[] dispParams = new Variant[0];
        vtblCall(92, dispParams, CaptionLabel.IID);
        for (int i = 0; i < dispParams.length; ++i) {
            dispParams[i].release();
        }
    }
}
