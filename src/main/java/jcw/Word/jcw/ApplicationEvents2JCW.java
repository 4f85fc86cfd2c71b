/*
 * Wraps a COM pointer as a Java ApplicationEvents2 whose methods each fire one event call on the
 * native object through late-bound invoke instead of vtblCall. The factories map a zero pointer or
 * a null IUnknown to null; otherwise they build a wrapper bound to IDispatch.IID. Each event
 * method packs its Java arguments into Variants in reverse order and calls invoke with a number
 * unique to that event. It then copies any by-reference boolean flags back into the caller's
 * one-element arrays, and releases the argument Variants and any Variant that invoke returned.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.ApplicationEvents2;
import jcw.Word.Document;
import jcw.Word.Selection;
import jcw.Word.Window;

public class ApplicationEvents2JCW extends IDispatchJCW implements ApplicationEvents2, IDispatch
{
    /**
     * Returns null for a zero pointer and otherwise passes fAddRef through to the two-argument
     * constructor.
     */
    public static ApplicationEvents2 getApplicationEvents2FromComPtr(int nativePtr, boolean fAddRef) throws ComJniException {
        ApplicationEvents2 res;
        if (nativePtr == 0) {
            res = null;
        } else {
            res = new ApplicationEvents2JCW(nativePtr, fAddRef);
        }
        return res;
    }

    public static ApplicationEvents2 getApplicationEvents2FromComPtr(int nativePtr) throws ComJniException {
        ApplicationEvents2 res;
        if (nativePtr == 0) {
            res = null;
        } else {
            res = new ApplicationEvents2JCW(nativePtr);
        }
        return res;
    }

    public static ApplicationEvents2 getApplicationEvents2FromUnknown(IUnknown unk) throws ComJniException {
        ApplicationEvents2 res;
        if (unk == null) {
            res = null;
        } else {
            res = new ApplicationEvents2JCW(unk);
        }
        return res;
    }

    public static ApplicationEvents2 convertComPtrToApplicationEvents2(int unknownToTakeOwnership, boolean fAddRef) throws ComJniException {
        ApplicationEvents2 res;
        if (unknownToTakeOwnership == 0) {
            res = null;
        } else {
            res = new ApplicationEvents2JCW(unknownToTakeOwnership, true, fAddRef);
        }
        return res;
    }

    protected ApplicationEvents2JCW(int nativePtr, boolean fAddRef) throws ComJniException {
        super(nativePtr, fAddRef);
    }

    /**
     * Binds to IDispatch.IID rather than an ApplicationEvents2 IID, which fits the invoke-based
     * calls below.
     */
    protected ApplicationEvents2JCW(int nativePtr) throws ComJniException {
        super(nativePtr, IDispatch.IID);
    }

    protected ApplicationEvents2JCW(IUnknown unk) throws ComJniException {
        super(unk, IDispatch.IID);
    }

    protected ApplicationEvents2JCW(int castThis, boolean passOwnership, boolean fAddRef) throws ComJniException {
        super(castThis, IDispatch.IID, fAddRef);
    }

    protected ApplicationEvents2JCW(int castFrom, Guid castTo, boolean fAddRef) throws ComJniException {
        super(castFrom, castTo, fAddRef);
    }

    /**
     * With no arguments the params array is empty, so only the returned Variant, when invoke gives
     * one, needs releasing.
     */
    public void quit()
            throws ComJniException {
        Variant[] params = new Variant[]{  };
        Variant _rc = invoke(2, 1024, 1 , params, null);
        if (_rc != null) {
            _rc.release();
        }
    }

    public void documentChange()
            throws ComJniException {
        Variant[] params = new Variant[]{  };
        Variant _rc = invoke(3, 1024, 1 , params, null);
        if (_rc != null) {
            _rc.release();
        }
    }

    /**
     * The Document is sent with false, as an input only. The null check on _rc covers the case
     * where invoke returns no result.
     */
    public void documentOpen(Document doc)
            throws ComJniException {
        Variant docpl = new Variant(doc, false);
        Variant[] params = new Variant[]{ docpl };
        Variant _rc = invoke(4, 1024, 1 , params, null);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    /**
     * cancel is an in/out flag: cancel[0] is sent in and then overwritten with whatever the
     * handler left in the Variant. A null array sends a VT_EMPTY Variant with no memory and skips
     * the write-back.
     */
    public void documentBeforeClose(Document doc, boolean[] cancel)
            throws ComJniException {
        Variant cancelpl = (cancel == null)
                ? new Variant((NativeMemory)null, Variant.VT_EMPTY)
                : new Variant(cancel[0], true);
        Variant docpl = new Variant(doc, false);
        // Arguments are stored last to first, the reverse of the Java signature, so cancel sits at
        // index 0 and doc at index 1.
        Variant[] params = new Variant[]{ cancelpl, docpl };
        Variant _rc = invoke(6, 1024, 1 , params, null);
        // The flag has to be read here, before the release loop below frees the Variants.
        if (cancel != null) {
            cancel[0] = params[0].getBoolean();
        }
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    /**
     * This follows the same in/out cancel pattern as documentBeforeClose, with its own event
     * number.
     */
    public void documentBeforePrint(Document doc, boolean[] cancel)
            throws ComJniException {
        Variant cancelpl = (cancel == null)
                ? new Variant((NativeMemory)null, Variant.VT_EMPTY)
                : new Variant(cancel[0], true);
        Variant docpl = new Variant(doc, false);
        Variant[] params = new Variant[]{ cancelpl, docpl };
        Variant _rc = invoke(7, 1024, 1 , params, null);
        if (cancel != null) {
            cancel[0] = params[0].getBoolean();
        }
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    /**
     * There are two in/out flags. With params laid out as {saveAsUI, cancel, doc}, cancel is read
     * from index 1 and saveAsUI from index 0. A null array for either one is sent as VT_EMPTY and
     * left untouched afterwards.
     */
    public void documentBeforeSave(Document doc, boolean[] cancel, boolean[] saveAsUI)
            throws ComJniException {
        Variant saveAsUIpl = (saveAsUI == null)
                ? new Variant((NativeMemory)null, Variant.VT_EMPTY)
                : new Variant(saveAsUI[0], true);
        Variant cancelpl = (cancel == null)
                ? new Variant((NativeMemory)null, Variant.VT_EMPTY)
                : new Variant(cancel[0], true);
        Variant docpl = new Variant(doc, false);
        Variant[] params = new Variant[]{ saveAsUIpl, cancelpl, docpl };
        Variant _rc = invoke(8, 1024, 1 , params, null);
        if (cancel != null) {
            cancel[0] = params[1].getBoolean();
        }
        if (saveAsUI != null) {
            saveAsUI[0] = params[0].getBoolean();
        }
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    public void newDocument(Document doc)
            throws ComJniException {
        Variant docpl = new Variant(doc, false);
        Variant[] params = new Variant[]{ docpl };
        Variant _rc = invoke(9, 1024, 1 , params, null);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    /**
     * The Window comes before the Document in params, which reverses the Java argument order (doc,
     * wn).
     */
    public void windowActivate(Document doc, Window wn)
            throws ComJniException {
        Variant wnpl = new Variant(wn, false);
        Variant docpl = new Variant(doc, false);
        Variant[] params = new Variant[]{ wnpl, docpl };
        Variant _rc = invoke(10, 1024, 1 , params, null);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    public void windowDeactivate(Document doc, Window wn)
            throws ComJniException {
        Variant wnpl = new Variant(wn, false);
        Variant docpl = new Variant(doc, false);
        Variant[] params = new Variant[]{ wnpl, docpl };
        Variant _rc = invoke(11, 1024, 1 , params, null);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    /**
     * The Selection is an input only; nothing is copied back to the caller.
     */
    public void windowSelectionChange(Selection sel)
            throws ComJniException {
        Variant selpl = new Variant(sel, false);
        Variant[] params = new Variant[]{ selpl };
        Variant _rc = invoke(12, 1024, 1 , params, null);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    /**
     * This uses the same cancel handling as documentBeforeClose, with the Selection at index 1 and
     * cancel at index 0.
     */
    public void windowBeforeRightClick(Selection sel, boolean[] cancel)
            throws ComJniException {
        Variant cancelpl = (cancel == null)
                ? new Variant((NativeMemory)null, Variant.VT_EMPTY)
                : new Variant(cancel[0], true);
        Variant selpl = new Variant(sel, false);
        Variant[] params = new Variant[]{ cancelpl, selpl };
        Variant _rc = invoke(13, 1024, 1 , params, null);
        if (cancel != null) {
            cancel[0] = params[0].getBoolean();
        }
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

    /**
     * This mirrors windowBeforeRightClick and differs only in the event number passed to invoke.
     */
    public void windowBeforeDoubleClick(Selection sel, boolean[] cancel)
            throws ComJniException {
        Variant cancelpl = (cancel == null)
                ? new Variant((NativeMemory)null, Variant.VT_EMPTY)
                : new Variant(cancel[0], true);
        Variant selpl = new Variant(sel, false);
        Variant[] params = new Variant[]{ cancelpl, selpl };
        Variant _rc = invoke(14, 1024, 1 , params, null);
        if (cancel != null) {
            cancel[0] = params[0].getBoolean();
        }
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        if (_rc != null) {
            _rc.release();
        }
    }

}
