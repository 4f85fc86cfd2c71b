/*
 * Wraps a COM dispatch pointer as the EditBoxes interface, forwarding every property and method to
 * invoke on the IDispatchJCW base with a fixed numeric member id. The static factories build a
 * wrapper from a raw pointer or an IUnknown, and return null for a zero pointer or a null
 * reference. The get methods call invoke with kind 2 and turn the returned Variant into a Java
 * value or another wrapper. The set methods pass kind 4 with a one-element argument array, and
 * actions such as add, cut or select pass kind 1. Argument Variants built here are released after
 * the call, while Variants supplied by the caller are passed through unreleased.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.EditBox;
import jcw.Excel.EditBoxes;
import jcw.Excel.GroupObject;
import jcw.Excel.ShapeRange;

/**
 * Implements IDispatch as well as EditBoxes, so an instance can be returned wherever a plain
 * dispatch interface is expected.
 */
public class EditBoxesJCW extends IDispatchJCW implements EditBoxes, IDispatch
{
    /**
     * Keeps the caller's local-server flag for the base class; a zero pointer yields null instead
     * of a wrapper around nothing.
     */
    public static EditBoxes getEditBoxesFromComPtr( int pUnk, boolean isLocalServer ) throws ComJniException
    {
        if (pUnk == 0)
            return null;
        else
            return new EditBoxesJCW( pUnk, isLocalServer );
    }

    /**
     * Goes through the one-argument constructor, which asks the base class for IDispatch.IID. A
     * zero pointer again yields null.
     */
    public static EditBoxes getEditBoxesFromComPtr( int pDispatch ) throws ComJniException
    {
        if (pDispatch == 0)
            return null;
        else
            return new EditBoxesJCW(pDispatch);
    }

    /**
     * Wraps an existing IUnknown reference rather than a raw pointer, and returns null when that
     * reference is null.
     */
    public static EditBoxes getEditBoxesFromUnknown( IUnknown punk ) throws ComJniException
    {
        if (punk == null)
            return null;
        else
            return new EditBoxesJCW(punk);
    }

    /**
     * Follows the same null-on-zero rule, but builds through the three-argument constructor,
     * passing true as its second argument and isLocal as its third.
     */
    public static EditBoxes convertComPtrToEditBoxes(int comPtr, boolean isLocal) throws ComJniException
    {
        return comPtr == 0 ? (EditBoxes) null : new EditBoxesJCW(comPtr, true, isLocal);
    }

    protected EditBoxesJCW(int pUnk, boolean isLocalServer) throws ComJniException
    {
        super(pUnk, isLocalServer );
    }

    protected EditBoxesJCW(int pUnk) throws ComJniException
    {
        // Hands IDispatch.IID to the base class, so the wrapped pointer is used through the
        // dispatch interface.
        super(pUnk, IDispatch.IID);
    }

    protected EditBoxesJCW(IUnknown punk) throws ComJniException
    {
        super(punk, IDispatch.IID);
    }

    protected EditBoxesJCW(int pUnk, boolean isLocal, boolean isAddRef) throws ComJniException
    {
        // Forwards isAddRef to the base class along with IDispatch.IID.
        super(pUnk, IDispatch.IID, isAddRef);
    }

    protected EditBoxesJCW(int pProxy, Guid guid, boolean isLocal) throws ComJniException
    {
        // Passes the caller's interface id through unchanged instead of fixing it to
        // IDispatch.IID.
        super(pProxy, guid, isLocal);
    }

    // Interface EditBoxes
    public Application getApplication() throws ComJniException
    {
        // Reads a property with kind 2 and no arguments, so the first call here is a plain get.
        Variant _l_result_ = invoke(148, 1024, 2, new Variant[0], null);
        // Takes the interface pointer out of the Variant with detachUnknownPtr, then builds the
        // wrapper from it, before the Variant itself is released.
        Application result = Application.convertComPtrToApplication(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public int getCreator() throws ComJniException
    {
        Variant _l_result_ = invoke(149, 1024, 2, new Variant[0], null);
        // Uses toInt, whereas getZOrder and getCount read their results with getInt.
        int result = _l_result_.toInt();
        _l_result_.release();
        return result;
    }

    public IDispatch getParent() throws ComJniException
    {
        Variant _l_result_ = invoke(150, 1024, 2, new Variant[0], null);
        // Hands back the parent only as a generic IDispatch wrapper, so callers must cast or query
        // it themselves to get a specific type.
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public Variant bringToFront() throws ComJniException
    {
        // Returns the result Variant from invoke as is, so the caller receives it unreleased.
        return invoke(602, 1024, 1, new Variant[0], null);
    }

    public Variant copy() throws ComJniException
    {
        return invoke(551, 1024, 1, new Variant[0], null);
    }

    public Variant copyPicture() throws ComJniException
    {
        Variant[] _l_params_ = new Variant[2];
        // The Java overloads take appearance before format, but the array holds format in slot 0
        // and appearance in slot 1. This overload fills both slots with the default codes.
        _l_params_[0] = new Variant(-4147, (short) 3, false); // default for param 'format'
        _l_params_[1] = new Variant(2, (short) 3, false); // default for param 'appearance'
        Variant _l_result_ = invoke(213, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        _l_params_[1].release();
        return _l_result_;
    }

    /**
     * Only format falls back to its default code here; appearance goes into slot 1 as a Variant of
     * type code 3.
     */
    public Variant copyPicture(int appearance) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[2];
        _l_params_[0] = new Variant(-4147, (short) 3, false); // default for param 'format'
        _l_params_[1] = new Variant(appearance, (short) 3, false);
        Variant _l_result_ = invoke(213, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        _l_params_[1].release();
        return _l_result_;
    }

    public Variant copyPicture(int appearance, int format) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[2];
        // Arguments go in reverse order. For example, copyPicture(2, 7) puts format 7 in slot 0
        // and appearance 2 in slot 1 before calling invoke.
        _l_params_[0] = new Variant(format, (short) 3, false);
        _l_params_[1] = new Variant(appearance, (short) 3, false);
        Variant _l_result_ = invoke(213, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        _l_params_[1].release();
        return _l_result_;
    }

    public Variant cut() throws ComJniException
    {
        // Like bringToFront and copy, this takes no arguments and returns the raw result Variant.
        return invoke(565, 1024, 1, new Variant[0], null);
    }

    public Variant delete() throws ComJniException
    {
        return invoke(117, 1024, 1, new Variant[0], null);
    }

    public IDispatch duplicate() throws ComJniException
    {
        // Although this is an action (kind 1), its pointer result is detached and wrapped as a
        // generic IDispatch.
        Variant _l_result_ = invoke(1039, 1024, 1, new Variant[0], null);
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public boolean getEnabled() throws ComJniException
    {
        Variant _l_result_ = invoke(600, 1024, 2, new Variant[0], null);
        // Reads the result as a Java boolean through getBoolean, then releases the Variant.
        boolean result = _l_result_.getBoolean();
        _l_result_.release();
        return result;

    }

    public void setEnabled(boolean enabled) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // Wraps the flag in a boolean Variant. The call passes kind 4 and the same one-entry int
        // array as every other setter here. The result is null-checked before release, since a put
        // may come back without one.
        _l_params_[0] = new Variant(enabled, false);
        Variant _l_result_ = invoke(600, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public double getHeight() throws ComJniException
    {
        Variant _l_result_ = invoke(123, 1024, 2, new Variant[0], null);
        double result = _l_result_.getDouble();
        _l_result_.release();
        return result;

    }

    public void setHeight(double height) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // Doubles are wrapped with type code 5. The same code is used by setLeft, setTop, setWidth
        // and the four coordinates of add.
        _l_params_[0] = new Variant(height, (short) 5, false);
        Variant _l_result_ = invoke(123, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public double getLeft() throws ComJniException
    {
        Variant _l_result_ = invoke(127, 1024, 2, new Variant[0], null);
        double result = _l_result_.getDouble();
        _l_result_.release();
        return result;

    }

    public void setLeft(double left) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(left, (short) 5, false);
        Variant _l_result_ = invoke(127, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public boolean getLocked() throws ComJniException
    {
        Variant _l_result_ = invoke(269, 1024, 2, new Variant[0], null);
        boolean result = _l_result_.getBoolean();
        _l_result_.release();
        return result;

    }

    public void setLocked(boolean locked) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(locked, false);
        Variant _l_result_ = invoke(269, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public String getOnAction() throws ComJniException
    {
        Variant _l_result_ = invoke(596, 1024, 2, new Variant[0], null);
        // Converts the result Variant to a Java String with getString before releasing it.
        String result = _l_result_.getString();
        _l_result_.release();
        return result;

    }

    public void setOnAction(String onAction) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // Strings are wrapped with type code 8, as in setCaption and setText.
        _l_params_[0] = new Variant(onAction, (short) 8, false);
        Variant _l_result_ = invoke(596, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public Variant getPlacement() throws ComJniException
    {
        // Placement is returned as the raw Variant from invoke, without conversion to a Java type.
        return invoke(617, 1024, 2, new Variant[0], null);
    }

    public void setPlacement(Variant placement) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // Puts the caller's Variant straight into the argument array and never releases it here,
        // unlike the Variants the other setters build.
        _l_params_[0] = placement;
        Variant _l_result_ = invoke(617, 1024, 4, _l_params_, new int[] {-3});
        if (_l_result_ != null) _l_result_.release();
    }

    public boolean getPrintObject() throws ComJniException
    {
        Variant _l_result_ = invoke(618, 1024, 2, new Variant[0], null);
        boolean result = _l_result_.getBoolean();
        _l_result_.release();
        return result;

    }

    public void setPrintObject(boolean printObject) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(printObject, false);
        Variant _l_result_ = invoke(618, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public Variant select() throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // A no-param placeholder fills the omitted replace argument, and it is released once
        // invoke returns.
        _l_params_[0] = Variant.createNoParam();
        Variant _l_result_ = invoke(235, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        return _l_result_;
    }

    public Variant select(Variant replace) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // The caller's replace Variant is passed as is and is not released by this method.
        _l_params_[0] = replace;
        Variant _l_result_ = invoke(235, 1024, 1, _l_params_, null);
        return _l_result_;
    }

    public Variant sendToBack() throws ComJniException
    {
        return invoke(605, 1024, 1, new Variant[0], null);
    }

    public double getTop() throws ComJniException
    {
        Variant _l_result_ = invoke(126, 1024, 2, new Variant[0], null);
        double result = _l_result_.getDouble();
        _l_result_.release();
        return result;

    }

    public void setTop(double top) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(top, (short) 5, false);
        Variant _l_result_ = invoke(126, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public boolean getVisible() throws ComJniException
    {
        Variant _l_result_ = invoke(558, 1024, 2, new Variant[0], null);
        boolean result = _l_result_.getBoolean();
        _l_result_.release();
        return result;

    }

    public void setVisible(boolean visible) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(visible, false);
        Variant _l_result_ = invoke(558, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public double getWidth() throws ComJniException
    {
        Variant _l_result_ = invoke(122, 1024, 2, new Variant[0], null);
        double result = _l_result_.getDouble();
        _l_result_.release();
        return result;

    }

    public void setWidth(double width) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(width, (short) 5, false);
        Variant _l_result_ = invoke(122, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public int getZOrder() throws ComJniException
    {
        Variant _l_result_ = invoke(622, 1024, 2, new Variant[0], null);
        // Reads the result with getInt, unlike getCreator, which uses toInt.
        int result = _l_result_.getInt();
        _l_result_.release();
        return result;

    }

    public ShapeRange getShapeRange() throws ComJniException
    {
        Variant _l_result_ = invoke(1528, 1024, 2, new Variant[0], null);
        // The detached pointer becomes a ShapeRange through ShapeRangeJCW, following the same
        // detach-then-release order as getApplication.
        ShapeRange result = ShapeRangeJCW.convertComPtrToShapeRange(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public String getCaption() throws ComJniException
    {
        Variant _l_result_ = invoke(139, 1024, 2, new Variant[0], null);
        String result = _l_result_.getString();
        _l_result_.release();
        return result;

    }

    public void setCaption(String caption) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(caption, (short) 8, false);
        Variant _l_result_ = invoke(139, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public Characters getCharacters() throws ComJniException
    {
        Variant[] _l_params_ = new Variant[2];
        // A get with arguments: the array holds length in slot 0 and start in slot 1. Both are
        // left out here, so both slots hold the placeholder.
        _l_params_[0] = Variant.createNoParam();
        _l_params_[1] = _l_params_[0];
        Variant _l_result_ = invoke(603, 1024, 2, _l_params_, null);
        _l_params_[0].release();
        _l_params_[1].release();
        Characters result = CharactersJCW.convertComPtrToCharacters(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public Characters getCharacters(Variant start) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[2];
        // Start goes into slot 1, and a placeholder in slot 0 stands for the missing length. Only
        // that placeholder is released after invoke; the caller's start is not.
        _l_params_[0] = Variant.createNoParam();
        _l_params_[1] = start;
        Variant _l_result_ = invoke(603, 1024, 2, _l_params_, null);
        _l_params_[0].release();
        Characters result = CharactersJCW.convertComPtrToCharacters(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public Characters getCharacters(Variant start, Variant length) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[2];
        // Both arguments come from the caller and are stored in reverse order. No argument Variant
        // is released here; only the result is released, after its pointer has been detached.
        _l_params_[0] = length;
        _l_params_[1] = start;
        Variant _l_result_ = invoke(603, 1024, 2, _l_params_, null);
        Characters result = CharactersJCW.convertComPtrToCharacters(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public Variant checkSpelling() throws ComJniException
    {
        Variant[] _l_params_ = new Variant[4];
        // Four optional arguments, stored in reverse order: customDictionary in slot 0 through
        // spellLanguage in slot 3. Here every slot holds the one placeholder.
        _l_params_[0] = Variant.createNoParam();
        _l_params_[1] = _l_params_[0];
        _l_params_[2] = _l_params_[0];
        _l_params_[3] = _l_params_[0];
        Variant _l_result_ = invoke(505, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        _l_params_[1].release();
        _l_params_[2].release();
        _l_params_[3].release();
        return _l_result_;
    }

    public Variant checkSpelling(Variant spellLanguage) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[4];
        // spellLanguage fills slot 3, while slots 0 to 2 keep the placeholder for the three
        // omitted trailing arguments.
        _l_params_[0] = Variant.createNoParam();
        _l_params_[1] = _l_params_[0];
        _l_params_[2] = _l_params_[0];
        _l_params_[3] = spellLanguage;
        Variant _l_result_ = invoke(505, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        _l_params_[1].release();
        _l_params_[2].release();
        return _l_result_;
    }

    public Variant checkSpelling(Variant spellLanguage, Variant alwaysSuggest) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[4];
        // alwaysSuggest goes into slot 2 and spellLanguage into slot 3, with placeholders in slots
        // 0 and 1.
        _l_params_[0] = Variant.createNoParam();
        _l_params_[1] = _l_params_[0];
        _l_params_[2] = alwaysSuggest;
        _l_params_[3] = spellLanguage;
        Variant _l_result_ = invoke(505, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        _l_params_[1].release();
        return _l_result_;
    }

    public Variant checkSpelling(Variant spellLanguage, Variant alwaysSuggest, Variant ignoreUppercase) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[4];
        // Only customDictionary is omitted, so slot 0 alone holds the placeholder and is the only
        // one released.
        _l_params_[0] = Variant.createNoParam();
        _l_params_[1] = ignoreUppercase;
        _l_params_[2] = alwaysSuggest;
        _l_params_[3] = spellLanguage;
        Variant _l_result_ = invoke(505, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        return _l_result_;
    }

    public Variant checkSpelling(Variant spellLanguage, Variant alwaysSuggest, Variant ignoreUppercase,
                                Variant customDictionary) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[4];
        // All four arguments come from the caller and are stored in reverse order, so none is
        // released here and the raw result is returned.
        _l_params_[0] = customDictionary;
        _l_params_[1] = ignoreUppercase;
        _l_params_[2] = alwaysSuggest;
        _l_params_[3] = spellLanguage;
        Variant _l_result_ = invoke(505, 1024, 1, _l_params_, null);
        return _l_result_;
    }

    public boolean getLockedText() throws ComJniException
    {
        Variant _l_result_ = invoke(616, 1024, 2, new Variant[0], null);
        boolean result = _l_result_.getBoolean();
        _l_result_.release();
        return result;

    }

    public void setLockedText(boolean locked) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(locked, false);
        Variant _l_result_ = invoke(616, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public String getText() throws ComJniException
    {
        Variant _l_result_ = invoke(138, 1024, 2, new Variant[0], null);
        // Text is read through its own member id, not caption's. The returned Variant is converted
        // with getString.
        String result = _l_result_.getString();
        _l_result_.release();
        return result;

    }

    public void setText(String text) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(text, (short) 8, false);
        Variant _l_result_ = invoke(138, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public boolean getDisplayVerticalScrollBar() throws ComJniException
    {
        Variant _l_result_ = invoke(922, 1024, 2, new Variant[0], null);
        boolean result = _l_result_.getBoolean();
        _l_result_.release();
        return result;

    }

    public void setDisplayVerticalScrollBar(boolean display) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(display, false);
        Variant _l_result_ = invoke(922, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public int getInputType() throws ComJniException
    {
        Variant _l_result_ = invoke(854, 1024, 2, new Variant[0], null);
        int result = _l_result_.getInt();
        _l_result_.release();
        return result;

    }

    public void setInputType(int inputType) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // The input type is passed as a Variant of type code 3, the same code used for the
        // copyPicture arguments.
        _l_params_[0] = new Variant(inputType, (short) 3, false);
        Variant _l_result_ = invoke(854, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public boolean getMultiLine() throws ComJniException
    {
        Variant _l_result_ = invoke(855, 1024, 2, new Variant[0], null);
        boolean result = _l_result_.getBoolean();
        _l_result_.release();
        return result;

    }

    public void setMultiLine(boolean multi) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(multi, false);
        Variant _l_result_ = invoke(855, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public boolean getPasswordEdit() throws ComJniException
    {
        Variant _l_result_ = invoke(1162, 1024, 2, new Variant[0], null);
        boolean result = _l_result_.getBoolean();
        _l_result_.release();
        return result;

    }

    public void setPasswordEdit(boolean password) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        _l_params_[0] = new Variant(password, false);
        Variant _l_result_ = invoke(1162, 1024, 4, _l_params_, new int[] {-3});
        _l_params_[0].release();
        if (_l_result_ != null) _l_result_.release();
    }

    public EditBox add(double left, double top, double width, double height) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[4];
        // The coordinates go in reverse order. For example, add(10, 20, 30, 40) yields slots [40,
        // 30, 20, 10], so height 40 is in slot 0 and left 10 in slot 3. All four Variants are
        // released before the new box is wrapped.
        _l_params_[0] = new Variant(height, (short) 5, false);
        _l_params_[1] = new Variant(width, (short) 5, false);
        _l_params_[2] = new Variant(top, (short) 5, false);
        _l_params_[3] = new Variant(left, (short) 5, false);
        Variant _l_result_ = invoke(181, 1024, 1, _l_params_, null);
        _l_params_[0].release();
        _l_params_[1].release();
        _l_params_[2].release();
        _l_params_[3].release();
        // The new control comes back as a pointer, which EditBoxJCW wraps as an EditBox.
        EditBox result = EditBoxJCW.convertComPtrToEditBox(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public int getCount() throws ComJniException
    {
        Variant _l_result_ = invoke(118, 1024, 2, new Variant[0], null);
        // Reads the number of boxes with getInt.
        int result = _l_result_.getInt();
        _l_result_.release();
        return result;

    }

    public GroupObject group() throws ComJniException
    {
        // Grouping is an action with no arguments, and its pointer result is wrapped as a
        // GroupObject.
        Variant _l_result_ = invoke(46, 1024, 1, new Variant[0], null);
        GroupObject result = GroupObjectJCW.convertComPtrToGroupObject(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

    public Variant item(Variant index) throws ComJniException
    {
        Variant[] _l_params_ = new Variant[1];
        // The caller's index Variant is passed as is, not released, and the raw result Variant is
        // returned without conversion.
        _l_params_[0] = index;
        Variant _l_result_ = invoke(170, 1024, 1, _l_params_, null);
        return _l_result_;
    }

    public IUnknown _NewEnum() throws ComJniException
    {
        // The pointer result is wrapped as a bare IUnknown rather than a typed interface.
        Variant _l_result_ = invoke(-4, 1024, 1, new Variant[0], null);
        IUnknown result = IUnknownJCW.convertComPtrToIUnknown(_l_result_.detachUnknownPtr(), true);
        _l_result_.release();
        return result;
    }

};
