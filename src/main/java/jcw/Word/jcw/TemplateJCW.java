/*
 * Wraps a COM interface requested as Template.IID, exposing its properties as Java getters and
 * setters along with two actions: opening it as a document and saving. Static factories build a
 * TemplateJCW from a raw pointer or an IUnknown, and return null for a zero pointer or a null
 * object. Each getter sends one output Variant to vtblCall and reads it back, and each setter
 * sends one input Variant; both release their Variants afterwards. Object-valued properties come
 * back as wrappers that the matching factory builds from a pointer detached from the Variant, with
 * no extra reference added; a zero pointer becomes null.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.VBIDE.VBProject;
import jcw.Word.Application;
import jcw.Word.AutoTextEntries;
import jcw.Word.Document;
import jcw.Word.ListTemplates;
import jcw.Word.Template;

/**
 * Slot numbers run from 28 to 160 in steps of 4, one per member in the order written, and each
 * getter/setter pair uses adjacent slots, such as 52 and 56; renumbering or reordering sends calls
 * to the wrong native member.
 */
public class TemplateJCW extends IDispatchJCW implements Template, IDispatch {
    //starting at base dispatch index 28
    public static Template getTemplateFromComPtr(int iface, boolean doAddRef) throws ComJniException {
        // Only a zero pointer gives null; doAddRef goes to the base unchanged and no IID is
        // requested.
        return iface == 0L ? null : new TemplateJCW(iface, doAddRef);
    }

    public static Template getTemplateFromComPtr(int iface) throws ComJniException {
        // This form and getTemplateFromUnknown request Template.IID from the base constructor,
        // with no doAddRef choice.
        return iface == 0L ? null : new TemplateJCW(iface);
    }

    public static Template getTemplateFromUnknown(IUnknown unk) throws ComJniException {
        return unk == null ? null : new TemplateJCW(unk);
    }

    public static Template convertComPtrToTemplate(int iface, boolean doAddRef) throws ComJniException {
        // The literal true only picks the constructor that pairs Template.IID with doAddRef; its
        // value is never read.
        return iface == 0L ? null : new TemplateJCW(iface, true, doAddRef);
    }

    /**
     * Takes the pointer without naming an interface, unlike the constructors below, which pass
     * Template.IID or a caller-supplied desiredIid.
     */
    protected TemplateJCW(int iface, boolean doAddRef) throws ComJniException {
        super(iface, doAddRef);
    }

    protected TemplateJCW(int iface) throws ComJniException {
        super(iface, Template.IID);
    }

    /**
     * Lets a subclass or factory ask the base for an interface other than Template.IID.
     */
    protected TemplateJCW(int iface, Guid desiredIid) throws ComJniException {
        super(iface, desiredIid);
    }

    protected TemplateJCW(IUnknown unk) throws ComJniException {
        super(unk, Template.IID);
    }

    protected TemplateJCW(IUnknown unk, Guid desiredIid) throws ComJniException {
        super(unk, desiredIid);
    }

    protected TemplateJCW(int iface, boolean dummy, boolean doAddRef) throws ComJniException {
        super(iface, Template.IID, doAddRef);
    }

    protected TemplateJCW(int iface, Guid desiredIid, boolean doAddRef) throws ComJniException {
        super(iface, desiredIid, doAddRef);
    }

    @Override
    public String getName() throws ComJniException {
        var _propRetVal = (String) null;
        // The string out slot is built from a null String with type code 8; getString reads the
        // text the call stores there.
        var _disArgs = new Variant[] { new Variant(_propRetVal, (short) 8, true) };

        vtblCall(28, _disArgs, Template.IID);

        String _retVal = _disArgs[0].getString();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public Application getApplication() throws ComJniException {
        var _propRetVal = (Application) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(32, _disArgs, Template.IID);

        // The pointer is detached from the Variant before the release loop runs, and false keeps
        // the factory from adding a reference, so the wrapper holds the one the call returned.
        Application _retVal = Application.getApplicationFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        // Every Variant is released, but only after a normal return from vtblCall; if it throws,
        // this loop is skipped.
        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public int getCreator() throws ComJniException {
        // Read below with getInt, while the language, type and mode getters read the same kind of
        // slot with toInt.
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(36, _disArgs, Template.IID);

        var _retVal = _disArgs[0].getInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        var _propRetVal = (IDispatch) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(40, _disArgs, Template.IID);

        // The parent comes back as a plain IDispatch wrapper rather than a typed interface; a zero
        // pointer yields null.
        IDispatch _retVal = IDispatchJCW.getIDispatchFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public String getPath() throws ComJniException {
        var _propRetVal = (String) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, (short) 8, true) };

        vtblCall(44, _disArgs, Template.IID);

        String _retVal = _disArgs[0].getString();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public AutoTextEntries getAutoTextEntries() throws ComJniException {
        var _propRetVal = (AutoTextEntries) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(48, _disArgs, Template.IID);

        // AutoTextEntriesJCW wraps the returned collection pointer, with no extra reference; a
        // zero pointer yields null.
        AutoTextEntries _retVal =
                AutoTextEntriesJCW.getAutoTextEntriesFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public int getLanguageID() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(52, _disArgs, Template.IID);

        // Uses toInt rather than the getInt that getCreator uses on the same kind of slot.
        var _retVal = _disArgs[0].toInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setLanguageID(int language) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        // The false flag marks the value as an input; it is the only argument of the put at slot
        // 56, the slot right after the getter's 52.
        _disArgs[_index++] = new Variant(language, (short) 3, false); //propPutArg

        vtblCall(56, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public boolean getSaved() throws ComJniException {
        // The boolean out slot starts false, and getBoolean returns whatever the call stores.
        var _disArgs = new Variant[] { new Variant(false, true) };

        vtblCall(60, _disArgs, Template.IID);

        var _retVal = _disArgs[0].getBoolean();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setSaved(boolean saved) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        // Passed with the false input flag, like every other setter in this class.
        _disArgs[_index++] = new Variant(saved, false); //propPutArg

        vtblCall(64, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public int getType() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(68, _disArgs, Template.IID);

        // Only a getter exists for this property; the next slot, 72, belongs to getFullName and
        // not to a setter.
        var _retVal = _disArgs[0].toInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public String getFullName() throws ComJniException {
        var _propRetVal = (String) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, (short) 8, true) };

        vtblCall(72, _disArgs, Template.IID);

        String _retVal = _disArgs[0].getString();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public IDispatch getBuiltInDocumentProperties() throws ComJniException {
        var _propRetVal = (IDispatch) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(76, _disArgs, Template.IID);

        // Both document-property collections are returned as untyped IDispatch wrappers rather
        // than a dedicated wrapper class.
        IDispatch _retVal = IDispatchJCW.getIDispatchFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public IDispatch getCustomDocumentProperties() throws ComJniException {
        var _propRetVal = (IDispatch) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(80, _disArgs, Template.IID);

        IDispatch _retVal = IDispatchJCW.getIDispatchFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public ListTemplates getListTemplates() throws ComJniException {
        var _propRetVal = (ListTemplates) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(84, _disArgs, Template.IID);

        // ListTemplatesJCW wraps the returned pointer without adding a reference; a zero pointer
        // yields null.
        ListTemplates _retVal =
                ListTemplatesJCW.getListTemplatesFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public int getLanguageIDFarEast() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(88, _disArgs, Template.IID);

        var _retVal = _disArgs[0].toInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setLanguageIDFarEast(int language) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        _disArgs[_index++] = new Variant(language, (short) 3, false); //propPutArg

        vtblCall(92, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public VBProject getVBProject() throws ComJniException {
        var _propRetVal = (VBProject) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(96, _disArgs, Template.IID);

        // VBProject lives in another package and is built by its own static factory, with the same
        // no-extra-reference flag.
        VBProject _retVal = VBProject.getVBProjectFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public boolean getKerningByAlgorithm() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(false, true) };

        vtblCall(100, _disArgs, Template.IID);

        var _retVal = _disArgs[0].getBoolean();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setKerningByAlgorithm(boolean kerning) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        _disArgs[_index++] = new Variant(kerning, false); //propPutArg

        vtblCall(104, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public int getJustificationMode() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(108, _disArgs, Template.IID);

        var _retVal = _disArgs[0].toInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setJustificationMode(int justificationMode) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        // The int is forwarded as is; nothing on the Java side checks its range.
        _disArgs[_index++] = new Variant(justificationMode, (short) 3, false); //propPutArg

        vtblCall(112, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public int getFarEastLineBreakLevel() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(116, _disArgs, Template.IID);

        var _retVal = _disArgs[0].toInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setFarEastLineBreakLevel(int lineBreakLevel) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        // Like the other int setters, the value is sent with type code 3 and the false input flag.
        _disArgs[_index++] = new Variant(lineBreakLevel, (short) 3, false); //propPutArg

        vtblCall(120, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public String getNoLineBreakBefore() throws ComJniException {
        var _propRetVal = (String) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, (short) 8, true) };

        vtblCall(124, _disArgs, Template.IID);

        // Uses the same string out-slot layout as getName, read back with getString.
        String _retVal = _disArgs[0].getString();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setNoLineBreakBefore(String lineBreakBefore) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        // The string goes to the Variant constructor unchanged, even when null; the Java side adds
        // no check.
        _disArgs[_index++] = new Variant(lineBreakBefore, (short) 8, false); //propPutArg

        vtblCall(128, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public String getNoLineBreakAfter() throws ComJniException {
        var _propRetVal = (String) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, (short) 8, true) };

        vtblCall(132, _disArgs, Template.IID);

        String _retVal = _disArgs[0].getString();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setNoLineBreakAfter(String lineBreakAfter) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        // Mirrors setNoLineBreakBefore, at the slot following its own getter's 132.
        _disArgs[_index++] = new Variant(lineBreakAfter, (short) 8, false); //propPutArg

        vtblCall(136, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public Document openAsDocument() throws ComJniException {
        var _propRetVal = (Document) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        // Takes no inputs; the only slot holds the returned document, which
        // Document.getDocumentFromComPtr wraps without adding a reference.
        vtblCall(140, _disArgs, Template.IID);

        Document _retVal = Document.getDocumentFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void save() throws ComJniException {
        // An empty argument array, so the release loop after the call does nothing.
        var _disArgs = new Variant[0];

        vtblCall(144, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public int getNoProofing() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(148, _disArgs, Template.IID);

        // Read with getInt, unlike the neighbouring int getters that use toInt; the matching
        // setter at slot 152 sends an int with type code 3.
        var _retVal = _disArgs[0].getInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setNoProofing(int noProofing) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        _disArgs[_index++] = new Variant(noProofing, (short) 3, false); //propPutArg

        vtblCall(152, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }

    @Override
    public int getFarEastLineBreakLanguage() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(156, _disArgs, Template.IID);

        var _retVal = _disArgs[0].toInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void setFarEastLineBreakLanguage(int lineBreakLanguage) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        // Slot 160 is the highest one this class uses; the value is sent with type code 3 and the
        // false input flag.
        _disArgs[_index++] = new Variant(lineBreakLanguage, (short) 3, false); //propPutArg

        vtblCall(160, _disArgs, Template.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }
}
