/*
 * Exposes a COM collection of documents to Java by turning each interface method into one
 * `vtblCall` on `Documents.IID`, with every argument and result carried in an array of `Variant`.
 * Every method follows one path. It builds the parameter array from the caller's values,
 * `Variant.createNoParam()` placeholders for positions the overload does not expose, and a final
 * out slot when there is a result. It then makes the call, copies by-reference values back into
 * the caller's one-element arrays, wraps any returned interface pointer, and releases every
 * `Variant` it built. Overloads of one operation share one `vtblCall` number and one array length,
 * and differ only in how many leading positions come from the caller. Static factories turn a raw
 * pointer or an `IUnknown` into a wrapper and map 0 or null to null; instances declare no fields
 * of their own.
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
import jcw.Word.Document;
import jcw.Word.Documents;

/**
 * Each public method is stateless between calls: it builds a fresh parameter array, calls through
 * the base class's `vtblCall`, and releases what it built, so nothing from one call leaks into the
 * next. The `Variant[]` parameters of the optional-argument methods are one-element holders, not
 * lists: only element 0 is sent and later overwritten, any further elements are ignored, and a
 * non-null empty array throws `ArrayIndexOutOfBoundsException` before anything reaches the native
 * side.
 */
public class DocumentsJCW extends IDispatchJCW
    implements Documents, IDispatch
{

    /**
     * Returns null for a zero pointer, so callers may hand over a pointer without checking it
     * first. A non-zero pointer goes to the two-argument constructor, which passes the pointer and
     * the caller's `addRef` flag to the base class unchanged and, unlike the other factories,
     * supplies no interface identifier. This class itself makes no decision about reference
     * counts; the flag only travels through.
     */
    public static Documents getDocumentsFromComPtr(int comPtr, boolean addRef) throws ComJniException  {
        return(comPtr == 0) ? null : new DocumentsJCW(comPtr, addRef);
    }

    /**
     * Same null-for-zero rule as the two-argument factory, but the pointer is built through the
     * constructor that passes `Documents.IID` to the base class and no `addRef` flag. Whatever the
     * base class does with references in that constructor is what applies here; nothing in this
     * class changes it.
     */
    public static Documents getDocumentsFromComPtr(int comptr) throws ComJniException {
        return(comptr == 0) ? null : new DocumentsJCW(comptr);
    }

    /**
     * Wraps an existing `IUnknown` object and returns null when it is null, so a missing object
     * never becomes a wrapper. The one-argument `IUnknown` constructor pairs the object with
     * `Documents.IID` before handing both to the base class.
     */
    public static Documents getDocumentsFromUnknown(IUnknown unknown) throws ComJniException {
        return(unknown == null) ? null : new DocumentsJCW(unknown);
    }

    /**
     * The only factory that passes both `Documents.IID` and the caller's `addRef` flag to the base
     * class. It reaches the `(int, boolean, boolean)` constructor by supplying `true` as the
     * second argument. That value is ignored and only steers Java's overload choice away from
     * `(int, boolean)`, which would drop the identifier. A zero pointer yields null, as in the
     * other factories.
     */
    public static Documents convertComPtrToDocuments(int comPtr, boolean addRef) throws ComJniException {
        return(comPtr == 0) ? null : new DocumentsJCW(comPtr, true, addRef);
    }

    /**
     * Constructors are protected, so outside this package and its subclasses instances come only
     * from the static factories above. This one forwards the pointer and `addRef` flag with no
     * interface identifier and is the target of the two-argument `getDocumentsFromComPtr`.
     */
    protected DocumentsJCW(int comPtr, boolean addRef) throws ComJniException {
        super(comPtr, addRef);
    }

    /**
     * Pairs a raw pointer with `Documents.IID`; the one-argument `getDocumentsFromComPtr` lands
     * here after its zero check.
     */
    protected DocumentsJCW(int comPtr) throws ComJniException {
        super(comPtr, Documents.IID);
    }

    /**
     * Lets a subclass supply its own interface identifier instead of `Documents.IID`; none of the
     * factories in this class call it.
     */
    protected DocumentsJCW(int comPtr, Guid iid) throws ComJniException {
        super(comPtr, iid);
    }

    /**
     * Target of `getDocumentsFromUnknown`; it receives an already non-null `IUnknown` and fixes
     * the identifier to `Documents.IID`.
     */
    protected DocumentsJCW(IUnknown v) throws ComJniException {
        super(v, Documents.IID);
    }

    /**
     * Variant of the `IUnknown` constructor with a caller-chosen identifier; none of the factories
     * here use it.
     */
    protected DocumentsJCW(IUnknown v, Guid iid) throws ComJniException {
        super(v, iid);
    }

    /**
     * `dummyArgument` is never read. It exists so this signature differs from `(int, boolean)` and
     * a caller can ask for `Documents.IID` together with an explicit `addRef` flag.
     * `convertComPtrToDocuments` is the caller in this class.
     */
    protected DocumentsJCW(int comptr, boolean dummyArgument, boolean addRef) throws ComJniException {
        super(comptr, Documents.IID, addRef);
    }

    /**
     * General form taking pointer, identifier and `addRef` flag together; it forwards all three to
     * the base class and is not reached from the factories shown.
     */
    protected DocumentsJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException {
        super(comPtr, iid, addRef);
    }

    /**
     * Makes a single-slot call (number 28) whose only parameter is the out slot for the
     * enumerator's interface pointer. The pointer is taken out of that slot and wrapped as
     * `IUnknown` with `addRef` set to false, and that wrapper is what the caller receives.
     */
    public IUnknown get_NewEnum
        ( )
        throws ComJniException
    {
        // `retVal` is always null; its cast matters only because Java picks a `Variant`
        // constructor by the static type of the argument, so the cast decides which constructor
        // builds the out slot.
        IUnknown retVal = (IUnknown)null;
        Variant[] params =
            new Variant[] {
                new Variant (retVal, true)
            };

        // The number passed to `vtblCall` rises by 4 from each method to the next in this class
        // (28, 32, 36 and so on up to 84), and every overload of one operation reuses the same
        // number. A new method or overload must keep its number and its argument layout in step
        // with the interface.
        vtblCall(28, params, Documents.IID);

        // The pointer is detached before the release loop below. Moving this line after the loop
        // would have the loop release the slot while it still held the pointer, before the wrapper
        // exists.
        IUnknown enumerator = IUnknownJCW.getIUnknownFromComPtr (params [0].detachUnknownPtr (), false);

        // Releases every `Variant` in `params`, including the out slot whose pointer was already
        // detached. If `vtblCall` throws `ComJniException`, the method leaves before this loop
        // runs.
        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return enumerator;
    }

    /**
     * Returns the count as the call reports it. The single parameter is an integer out slot seeded
     * with 0 and created with type code 3 and the by-reference flag set. If the call throws, the
     * exception propagates and the seed value 0 is never returned in place of a result.
     */
    public int getCount
        ( )
        throws ComJniException
    {
        // The seed 0 is only the slot's starting content; the value returned is whatever is in the
        // slot after the call, read below.
        Variant[] params =
            new Variant[] {
                new Variant (0, (short) 3, true)
            };

        vtblCall(32, params, Documents.IID);

        // Must run after `vtblCall` and before the release loop, since after release the slot's
        // contents can no longer be relied on.
        int count = params [0].getInt ();

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return count;
    }

    /**
     * Same shape as `get_NewEnum`, with call number 36. The detached pointer is wrapped through
     * `Application.getApplicationFromComPtr` with `addRef` false instead of a generic `IUnknown`,
     * so the caller gets the typed `Application` interface.
     */
    public Application getApplication
        ( )
        throws ComJniException
    {
        // As in the other object-returning methods, the null `Application` value only steers
        // constructor selection for the out slot; nothing else reads it.
        Application retVal = (Application)null;
        Variant[] params =
            new Variant[] {
                new Variant (retVal, true)
            };

        vtblCall(36, params, Documents.IID);

        // The result is wrapped before the release loop runs; this follows the same ordering rule
        // as `get_NewEnum`.
        Application apl = Application.getApplicationFromComPtr (params [0].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return apl;
    }

    /**
     * Integer getter with the same layout as `getCount` (one integer out slot seeded 0, type code
     * 3) but call number 40. The value is handed back exactly as read, with no mapping or range
     * check.
     */
    public int getCreator
        ( )
        throws ComJniException
    {
        Variant[] params =
            new Variant[] {
                new Variant (0, (short) 3, true)
            };

        vtblCall(40, params, Documents.IID);

        int creator = params [0].getInt ();

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return creator;
    }

    /**
     * Returns the parent as a plain `IDispatch`, built by the base class's own
     * `IDispatchJCW.getIDispatchFromComPtr` with `addRef` false. A caller needing a more specific
     * interface must convert the result itself.
     */
    public IDispatch getParent
        ( )
        throws ComJniException
    {
        IDispatch retVal = (IDispatch)null;
        Variant[] params =
            new Variant[] {
                new Variant (retVal, true)
            };

        vtblCall(44, params, Documents.IID);

        // The detached pointer is wrapped before the loop releases the out slot, as in the other
        // object getters.
        IDispatch parent = IDispatchJCW.getIDispatchFromComPtr (params [0].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return parent;
    }

    /**
     * Looks up one document by an index carried in `index[0]`. The two-slot layout is the index at
     * position 0 and the document out slot at position 1. Because the index is passed by
     * reference, the call may change it, and that changed value is copied back into `index[0]`.
     */
    public Document item
        (Variant[] index)
        throws ComJniException
    {
        // The null `Document` only selects the out-slot constructor; the actual document comes
        // from `params[1]` after the call.
        Document retVal = (Document)null;
        // a null argument is passed as an empty by-reference VARIANT
        Variant[] params =
            new Variant[] {
                (index == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (index [0], true),
                new Variant (retVal, true)
            };

        // Call number 48 takes exactly two parameters; the out slot must stay last, because the
        // method reads the result from index 1.
        vtblCall(48, params, Documents.IID);

        // Copy-back runs only for a caller-supplied array; when `index` was null there is no
        // holder to update, and the empty `VARIANT` sent in its place is simply released.
        if (index != null)
            index [0] = params [0].getVariant ();

        // The result is read from position 1, the slot after the single argument. If the layout
        // grows, this index must move with it.
        Document docs = Document.getDocumentFromComPtr (params [1].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return docs;
    }

    /**
     * Closes with every option omitted. Each of the three positions is filled by
     * `Variant.createNoParam()` rather than left out, because all `close` overloads send a
     * three-slot array to call number 52. There is no out slot and nothing is copied back.
     */
    public void close
        ( )
        throws ComJniException
    {
        // Three placeholders match the three option positions the other `close` overloads fill
        // from `save`, `originalFormat` and `routeDocument`.
        Variant[] params =
            new Variant[] {
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true)
            };

        vtblCall(52, params, Documents.IID);

        for (int i = 0; i < params.length; i++)
            params[i].release ();
    }

    /**
     * Fills position 0 from `save[0]` (or an empty by-reference `VARIANT` when `save` is null) and
     * leaves positions 1 and 2 as placeholders. Example: `close(new Variant[]{v})` sends `[v,
     * noParam, noParam]`, and `v`'s slot is read back into `save[0]` afterwards.
     */
    public void close
        (Variant[] save)
        throws ComJniException
    {
        // A null `save` array and an omitted option are encoded differently here: position 0 gets
        // the empty by-reference form while positions 1 and 2 get `createNoParam()` values.
        Variant[] params =
            new Variant[] {
                (save == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (save [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true)
            };

        vtblCall(52, params, Documents.IID);

        // `save[0]` is replaced by the `Variant` read from slot 0 after the call, so a caller
        // holding the old element reference will not see this replacement through it.
        if (save != null)
            save [0] = params [0].getVariant ();

        for (int i = 0; i < params.length; i++)
            params[i].release ();
    }

    /**
     * Two leading options from the caller and one placeholder at position 2. Each non-null holder
     * array gets its own element 0 replaced after the call, independently of the other; a null
     * holder is skipped on the way back.
     */
    public void close
        (Variant[] save, Variant[] originalFormat)
        throws ComJniException
    {
        // Position order is fixed: `save` at 0, `originalFormat` at 1, `routeDocument` at 2.
        // Swapping two arguments would swap their meanings on the native side.
        Variant[] params =
            new Variant[] {
                (save == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (save [0], true),
                (originalFormat == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (originalFormat [0], true),
                new Variant (Variant.createNoParam (), true)
            };

        vtblCall(52, params, Documents.IID);

        if (save != null)
            save [0] = params [0].getVariant ();

        if (originalFormat != null)
            originalFormat [0] = params [1].getVariant ();

        for (int i = 0; i < params.length; i++)
            params[i].release ();
    }

    /**
     * Fully specified form: all three positions come from the caller, so no `createNoParam()`
     * values are sent. Each of the three holders that is non-null is written back from its own
     * slot (0, 1 or 2).
     */
    public void close
        (Variant[] save, Variant[] originalFormat, Variant[] routeDocument)
        throws ComJniException
    {
        Variant[] params =
            new Variant[] {
                (save == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (save [0], true),
                (originalFormat == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (originalFormat [0], true),
                (routeDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (routeDocument [0], true)
            };

        vtblCall(52, params, Documents.IID);

        if (save != null)
            save [0] = params [0].getVariant ();

        if (originalFormat != null)
            originalFormat [0] = params [1].getVariant ();

        if (routeDocument != null)
            routeDocument [0] = params [2].getVariant ();

        for (int i = 0; i < params.length; i++)
            params[i].release ();
    }

    /**
     * Creates a document with both options omitted, using call number 56 and a three-slot layout:
     * two placeholders at 0 and 1 and the document out slot at 2. The returned pointer is wrapped
     * through `Document.getDocumentFromComPtr` with `addRef` false.
     */
    public Document addOld
        ( )
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(56, params, Documents.IID);

        // The out slot sits at index 2 in every `addOld` overload, whether the caller supplied
        // zero, one or two arguments.
        Document doc = Document.getDocumentFromComPtr (params [2].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * One caller option at position 0 from `docType[0]`, a placeholder at 1, and the result at 2.
     * If `docType` is non-null, its element 0 is overwritten from slot 0 once the call returns.
     */
    public Document addOld
        (Variant[] docType)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (docType == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (docType [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(56, params, Documents.IID);

        if (docType != null)
            docType [0] = params [0].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [2].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Both options supplied: `docType` fills position 0 and `newTemplate` fills position 1,
     * leaving no placeholders. Only the out slot at 2 remains fixed.
     */
    public Document addOld
        (Variant[] docType, Variant[] newTemplate)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (docType == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (docType [0], true),
                (newTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (newTemplate [0], true),
                new Variant (retVal, true)
            };

        vtblCall(56, params, Documents.IID);

        if (docType != null)
            docType [0] = params [0].getVariant ();

        if (newTemplate != null)
            newTemplate [0] = params [1].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [2].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Opens by file name through call number 60, which every `openOld` overload sends as an
     * eleven-slot array. The ten option positions (0–9) are followed by the document out slot at
     * 10. Here only `fileName` is supplied; positions 1–9 are nine `createNoParam()` values.
     */
    public Document openOld
        (Variant[] fileName)
        throws ComJniException
    {
        Document retVal = (Document)null;
        // Worked layout: slot 0 holds `fileName[0]`, or an empty by-reference value when
        // `fileName` is null; slots 1 through 9 are placeholders, and slot 10 receives the
        // document pointer.
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        // All `openOld` overloads must keep the array length at 11 for this call number; only the
        // split between caller values and placeholders changes.
        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        // Index 10 is the out slot in every `openOld` overload, fixed by the eleven-slot layout
        // rather than by how many arguments were supplied.
        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Two leading options (`fileName`, `confirmConversions`) at 0 and 1, eight placeholders at
     * 2–9, result at 10. Each non-null holder is refreshed from its own slot after the call.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Three caller positions (0–2) and seven placeholders (3–9); 3 + 7 + 1 out slot gives the
     * required 11. Every holder that is null is sent as the empty by-reference form and skipped on
     * copy-back.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Adds `addToRecentFiles` at position 3; placeholders now cover 4–9, six in all. The
     * write-back block grows by one matching `if`, which must use the same index the value was
     * sent at.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Five caller positions (0–4, ending with `passwordDocument`) and five placeholders (5–9).
     * Every non-null holder, including the password holder, gets its element 0 replaced by
     * whatever the call left in its slot.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Six caller positions (0–5, adding `passwordTemplate` at 5) and four placeholders at 6–9; the
     * result stays at 10.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `revert` joins at position 6, leaving three placeholders at 7–9. Example: with all seven
     * holders non-null, the array is seven caller values, three `createNoParam()` values and the
     * out slot, eleven in total.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `writePasswordDocument` occupies position 7; only positions 8 and 9 remain placeholders.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Nine caller positions (0–8, ending with `writePasswordTemplate`) and a single placeholder at
     * 9 before the out slot.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Fully specified `openOld`: positions 0–9 all come from the caller, with `format` last at 9,
     * so no `createNoParam()` values are sent; the result is still read from index 10.
     */
    public Document openOld
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                new Variant (retVal, true)
            };

        vtblCall(60, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [10].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Saves with both options omitted through call number 64, a two-slot array of placeholders.
     * There is no out slot, so the method returns nothing and copies nothing back.
     */
    public void save
        ( )
        throws ComJniException
    {
        Variant[] params =
            new Variant[] {
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true)
            };

        vtblCall(64, params, Documents.IID);

        for (int i = 0; i < params.length; i++)
            params[i].release ();
    }

    /**
     * `noPrompt` fills position 0 and a placeholder fills position 1. After the call, a non-null
     * `noPrompt` holder has its element 0 replaced from slot 0.
     */
    public void save
        (Variant[] noPrompt)
        throws ComJniException
    {
        Variant[] params =
            new Variant[] {
                (noPrompt == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (noPrompt [0], true),
                new Variant (Variant.createNoParam (), true)
            };

        vtblCall(64, params, Documents.IID);

        if (noPrompt != null)
            noPrompt [0] = params [0].getVariant ();

        for (int i = 0; i < params.length; i++)
            params[i].release ();
    }

    /**
     * Both save options supplied, `noPrompt` at 0 and `originalFormat` at 1. The array is still
     * two slots, matching the other `save` overloads for call number 64.
     */
    public void save
        (Variant[] noPrompt, Variant[] originalFormat)
        throws ComJniException
    {
        Variant[] params =
            new Variant[] {
                (noPrompt == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (noPrompt [0], true),
                (originalFormat == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (originalFormat [0], true)
            };

        vtblCall(64, params, Documents.IID);

        if (noPrompt != null)
            noPrompt [0] = params [0].getVariant ();

        if (originalFormat != null)
            originalFormat [0] = params [1].getVariant ();

        for (int i = 0; i < params.length; i++)
            params[i].release ();
    }

    /**
     * Creates a document with every option omitted through call number 68, a five-slot layout:
     * four option positions (0–3) as placeholders and the out slot at 4. The pointer is wrapped
     * with `Document.getDocumentFromComPtr` and `addRef` false.
     */
    public Document add
        ( )
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(68, params, Documents.IID);

        // Index 4 is the out slot in all `add` overloads because each sends four option positions
        // before it.
        Document doc = Document.getDocumentFromComPtr (params [4].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `template` at position 0; positions 1–3 are placeholders. A non-null `template` holder is
     * updated from slot 0 after the call.
     */
    public Document add
        (Variant[] template)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (template == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (template [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(68, params, Documents.IID);

        if (template != null)
            template [0] = params [0].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [4].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `template` and `newTemplate` at 0 and 1, placeholders at 2 and 3, result at 4. Each non-null
     * holder is updated from its own slot.
     */
    public Document add
        (Variant[] template, Variant[] newTemplate)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (template == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (template [0], true),
                (newTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (newTemplate [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(68, params, Documents.IID);

        if (template != null)
            template [0] = params [0].getVariant ();

        if (newTemplate != null)
            newTemplate [0] = params [1].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [4].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Three caller positions ending with `documentType` at 2, one placeholder at 3, and the out
     * slot at 4.
     */
    public Document add
        (Variant[] template, Variant[] newTemplate, Variant[] documentType)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (template == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (template [0], true),
                (newTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (newTemplate [0], true),
                (documentType == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (documentType [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(68, params, Documents.IID);

        if (template != null)
            template [0] = params [0].getVariant ();

        if (newTemplate != null)
            newTemplate [0] = params [1].getVariant ();

        if (documentType != null)
            documentType [0] = params [2].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [4].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Every option supplied, with `visible` at position 3, so no placeholders remain in the
     * five-slot array; all four non-null holders are refreshed afterwards.
     */
    public Document add
        (Variant[] template, Variant[] newTemplate, Variant[] documentType, Variant[] visible)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (template == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (template [0], true),
                (newTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (newTemplate [0], true),
                (documentType == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (documentType [0], true),
                (visible == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (visible [0], true),
                new Variant (retVal, true)
            };

        vtblCall(68, params, Documents.IID);

        if (template != null)
            template [0] = params [0].getVariant ();

        if (newTemplate != null)
            newTemplate [0] = params [1].getVariant ();

        if (documentType != null)
            documentType [0] = params [2].getVariant ();

        if (visible != null)
            visible [0] = params [3].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [4].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Opens through call number 72, which every `open2000` overload sends as a thirteen-slot
     * array: twelve option positions (0–11) then the document out slot at 12. Here only `fileName`
     * is supplied, so positions 1–11 are eleven placeholders.
     */
    public Document open2000
        (Variant[] fileName)
        throws ComJniException
    {
        Document retVal = (Document)null;
        // Worked count: 1 caller value + 11 `createNoParam()` values + 1 out slot = 13, the fixed
        // length for call number 72.
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        // The out slot is at 12 in every `open2000` overload, one past the twelve option
        // positions.
        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `fileName` and `confirmConversions` at 0 and 1, ten placeholders at 2–11, result at 12.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Three caller positions (0–2) and nine placeholders (3–11). Each null holder travels as the
     * empty by-reference form and is skipped when results are copied back.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Four caller positions ending with `addToRecentFiles` at 3, followed by eight placeholders at
     * 4–11.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `passwordDocument` at 4; seven placeholders cover 5–11.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Six caller positions (0–5, through `passwordTemplate`) and six placeholders (6–11).
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `revert` at position 6 leaves five placeholders at 7–11; 7 + 5 + 1 = 13.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `writePasswordDocument` at 7; four placeholders remain at 8–11.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Nine caller positions through `writePasswordTemplate` at 8, and three placeholders at 9–11.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `format` joins at position 9, leaving placeholders only at 10 and 11.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `encoding` at position 10 leaves one placeholder at 11 before the out slot.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                (encoding == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (encoding [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        if (encoding != null)
            encoding [0] = params [10].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Fully specified `open2000`: all twelve positions come from the caller, ending with `visible`
     * at 11, so no placeholders are sent. Twelve copy-back checks mirror them index for index.
     */
    public Document open2000
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding, Variant[] visible)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                (encoding == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (encoding [0], true),
                (visible == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (visible [0], true),
                new Variant (retVal, true)
            };

        vtblCall(72, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        if (encoding != null)
            encoding [0] = params [10].getVariant ();

        if (visible != null)
            visible [0] = params [11].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [12].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Sends the file name as a plain `String` wrapped in a single `Variant` built with type code 8
     * and the flag `false`, unlike the by-reference holders used elsewhere. The method has no out
     * slot and no copy-back, so nothing from the call reaches the caller except a thrown
     * `ComJniException`.
     */
    public void checkOut
        (String fileName)
        throws ComJniException
    {
        // The one-slot array matches call number 76. Because `fileName` is a `String` rather than
        // a holder array, the caller's reference is never replaced.
        Variant[] params =
            new Variant[] {
                new Variant (fileName, (short) 8, false)
            };

        vtblCall(76, params, Documents.IID);

        for (int i = 0; i < params.length; i++)
            params[i].release ();
    }

    /**
     * Asks, through call number 80, whether a file name qualifies, using a two-slot layout: the
     * `String` input at 0 (same encoding as `checkOut`) and a boolean out slot at 1 seeded with
     * `false`.
     */
    public boolean canCheckOut
        (String fileName)
        throws ComJniException
    {
        // The seed `false` is only the slot's starting content. The answer returned is read from
        // index 1 after the call, and a failing call throws rather than yielding that seed.
        Variant[] params =
            new Variant[] {
                new Variant (fileName, (short) 8, false),
                new Variant (false, true)
            };

        vtblCall(80, params, Documents.IID);

        // Read before the release loop, as with the integer getters; the boolean is copied into a
        // Java local, so releasing the slot afterwards does not affect the returned value.
        boolean canCheckOut = params [1].getBoolean ();

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return canCheckOut;
    }

    /**
     * Opens through call number 84, which every `open` overload sends as a sixteen-slot array:
     * fifteen option positions (0–14) then the document out slot at 15. With only `fileName`
     * supplied, positions 1–14 are fourteen placeholders.
     */
    public Document open
        (Variant[] fileName)
        throws ComJniException
    {
        Document retVal = (Document)null;
        // Worked count: 1 caller value + 14 `createNoParam()` values + 1 out slot = 16. An
        // overload sending a different length for call number 84 would no longer match the layout
        // the other overloads use.
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        // Index 15 is the out slot in every `open` overload, one past the fifteen option
        // positions.
        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `fileName` and `confirmConversions` at 0 and 1; thirteen placeholders at 2–14.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Three caller positions through `readOnly` at 2, twelve placeholders at 3–14, result at 15.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `addToRecentFiles` at position 3 and eleven placeholders at 4–14. Every non-null holder gets
     * element 0 replaced from the slot it was sent in.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `passwordDocument` at 4; ten placeholders cover 5–14.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Six caller positions (0–5) and nine placeholders (6–14).
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `revert` at 6 leaves eight placeholders at 7–14; 7 + 8 + 1 = 16.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `writePasswordDocument` at position 7 and seven placeholders at 8–14.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Nine caller positions through `writePasswordTemplate` at 8, six placeholders at 9–14.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `format` at position 9 leaves five placeholders at 10–14.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `encoding` at 10; four placeholders remain at 11–14.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                (encoding == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (encoding [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        if (encoding != null)
            encoding [0] = params [10].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `visible` at position 11 leaves three placeholders at 12–14 before the out slot.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding, Variant[] visible)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                (encoding == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (encoding [0], true),
                (visible == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (visible [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        if (encoding != null)
            encoding [0] = params [10].getVariant ();

        if (visible != null)
            visible [0] = params [11].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `openAndRepair` at 12; two placeholders remain at 13 and 14.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding, Variant[] visible,
        Variant[] openAndRepair)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                (encoding == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (encoding [0], true),
                (visible == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (visible [0], true),
                (openAndRepair == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (openAndRepair [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        if (encoding != null)
            encoding [0] = params [10].getVariant ();

        if (visible != null)
            visible [0] = params [11].getVariant ();

        if (openAndRepair != null)
            openAndRepair [0] = params [12].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * `documentDirection` at 13 leaves a single placeholder at 14.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding, Variant[] visible,
        Variant[] openAndRepair, Variant[] documentDirection)
        throws ComJniException
    {
        Document retVal = (Document)null;
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                (encoding == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (encoding [0], true),
                (visible == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (visible [0], true),
                (openAndRepair == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (openAndRepair [0], true),
                (documentDirection == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (documentDirection [0], true),
                new Variant (Variant.createNoParam (), true),
                new Variant (retVal, true)
            };

        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        if (encoding != null)
            encoding [0] = params [10].getVariant ();

        if (visible != null)
            visible [0] = params [11].getVariant ();

        if (openAndRepair != null)
            openAndRepair [0] = params [12].getVariant ();

        if (documentDirection != null)
            documentDirection [0] = params [13].getVariant ();

        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

    /**
     * Fully specified `open`: all fifteen positions come from the caller, ending with
     * `noEncodingDialog` at 14, so no placeholders are sent. Fifteen copy-back checks mirror the
     * positions one to one.
     */
    public Document open
        (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly, Variant[] addToRecentFiles,
        Variant[] passwordDocument, Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
        Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding, Variant[] visible,
        Variant[] openAndRepair, Variant[] documentDirection, Variant[] noEncodingDialog)
        throws ComJniException
    {
        Document retVal = (Document)null;
        // Holder order defines the native position: a holder moved in this list must move to the
        // same index in the copy-back block, or results would be written into the wrong caller
        // array.
        Variant[] params =
            new Variant[] {
                (fileName == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (fileName [0], true),
                (confirmConversions == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (confirmConversions [0], true),
                (readOnly == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (readOnly [0], true),
                (addToRecentFiles == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (addToRecentFiles [0], true),
                (passwordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordDocument [0], true),
                (passwordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (passwordTemplate [0], true),
                (revert == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (revert [0], true),
                (writePasswordDocument == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordDocument [0], true),
                (writePasswordTemplate == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (writePasswordTemplate [0], true),
                (format == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (format [0], true),
                (encoding == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (encoding [0], true),
                (visible == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (visible [0], true),
                (openAndRepair == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (openAndRepair [0], true),
                (documentDirection == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (documentDirection [0], true),
                (noEncodingDialog == null) ? new Variant ((NativeMemory) null, (short) 12) : new Variant (noEncodingDialog [0], true),
                new Variant (retVal, true)
            };

        // As in every method here, a `ComJniException` from this call leaves the method before any
        // holder is refreshed and before the release loop runs.
        vtblCall(84, params, Documents.IID);

        if (fileName != null)
            fileName [0] = params [0].getVariant ();

        if (confirmConversions != null)
            confirmConversions [0] = params [1].getVariant ();

        if (readOnly != null)
            readOnly [0] = params [2].getVariant ();

        if (addToRecentFiles != null)
            addToRecentFiles [0] = params [3].getVariant ();

        if (passwordDocument != null)
            passwordDocument [0] = params [4].getVariant ();

        if (passwordTemplate != null)
            passwordTemplate [0] = params [5].getVariant ();

        if (revert != null)
            revert [0] = params [6].getVariant ();

        if (writePasswordDocument != null)
            writePasswordDocument [0] = params [7].getVariant ();

        if (writePasswordTemplate != null)
            writePasswordTemplate [0] = params [8].getVariant ();

        if (format != null)
            format [0] = params [9].getVariant ();

        if (encoding != null)
            encoding [0] = params [10].getVariant ();

        if (visible != null)
            visible [0] = params [11].getVariant ();

        if (openAndRepair != null)
            openAndRepair [0] = params [12].getVariant ();

        if (documentDirection != null)
            documentDirection [0] = params [13].getVariant ();

        if (noEncodingDialog != null)
            noEncodingDialog [0] = params [14].getVariant ();

        // The pointer is detached from slot 15 and wrapped before the loop releases all sixteen
        // `Variant` objects, including that slot.
        Document doc = Document.getDocumentFromComPtr (params [15].detachUnknownPtr (), false);

        // Releases all sixteen slots: fifteen caller or placeholder values plus the out slot whose
        // pointer was already taken.
        for (int i = 0; i < params.length; i++)
            params[i].release ();

        return doc;
    }

}
