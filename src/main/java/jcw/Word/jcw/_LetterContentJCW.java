/*
 * Wraps a native COM interface pointer so Java code can read and write the letter properties of a
 * Word _LetterContent object. Static factories turn a raw int pointer or an IUnknown into a
 * wrapper, returning null for a zero pointer or a null IUnknown, and the protected constructors
 * hand the pointer and an interface id to IDispatchJCW. Every accessor takes the same path: it
 * builds a one-element Variant array, calls vtblCall with a fixed byte offset and
 * _LetterContent.IID, reads the result out of the Variant if it is a getter, and then releases
 * every Variant in the array. The four read-only properties sit at offsets 28 to 40. After them,
 * each read-write property has its getter at one offset and its setter four bytes later, from
 * 44/48 up to 284/288.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.LetterContent;
import jcw.Word._LetterContent;

/**
 * COM wrapper for the Word _LetterContent interface. Each property accessor
 * calls the interface method at the given vtable byte offset, passing the
 * value (or the out-parameter) in a Variant that is released afterwards.
 */
public class _LetterContentJCW extends IDispatchJCW implements _LetterContent, IDispatch
{
    /**
     * Zero is treated as no object, so callers get null instead of a wrapper around a null
     * pointer. A non-zero pointer and the flag go to the two-argument constructor, which passes
     * them to IDispatchJCW without any interface id.
     */
    public static _LetterContent get_LetterContentFromComPtr(final int comPtr, final boolean flag) throws ComJniException {
        return (comPtr == 0) ? null : new _LetterContentJCW(comPtr, flag);
    }
    
    /**
     * Unlike the overload above, this one uses the constructor that supplies _LetterContent.IID,
     * so the base class is given the interface id along with the pointer.
     */
    public static _LetterContent get_LetterContentFromComPtr(final int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new _LetterContentJCW(comPtr);
    }
    
    /**
     * A null IUnknown yields null. A non-null one is wrapped through the constructor that pairs it
     * with _LetterContent.IID.
     */
    public static _LetterContent get_LetterContentFromUnknown(final IUnknown unknown) throws ComJniException {
        return (unknown == null) ? null : new _LetterContentJCW(unknown);
    }
    
    /**
     * The literal true picks the three-argument constructor, which forwards the pointer,
     * _LetterContent.IID and the caller's flag together to IDispatchJCW.
     */
    public static _LetterContent convertComPtrTo_LetterContent(final int comPtr, final boolean flag) throws ComJniException {
        return (comPtr == 0) ? null : new _LetterContentJCW(comPtr, true, flag);
    }
    
    /**
     * Forwards only the pointer and the flag. The other int-pointer constructors pass
     * _LetterContent.IID or a caller-supplied Guid instead.
     */
    protected _LetterContentJCW(final int comPtr, final boolean flag) throws ComJniException {
        super(comPtr, flag);
    }
    
    protected _LetterContentJCW(final int comPtr) throws ComJniException {
        super(comPtr, _LetterContent.IID);
    }
    
    /**
     * Lets a caller give an interface id other than _LetterContent.IID for the same pointer.
     */
    protected _LetterContentJCW(final int comPtr, final Guid guid) throws ComJniException {
        super(comPtr, guid);
    }
    
    protected _LetterContentJCW(final IUnknown unknown) throws ComJniException {
        super(unknown, _LetterContent.IID);
    }
    
    /**
     * The IUnknown counterpart of the (int, Guid) constructor, with the caller choosing the
     * interface id.
     */
    protected _LetterContentJCW(final IUnknown unknown, final Guid guid) throws ComJniException {
        super(unknown, guid);
    }
    
    /**
     * The convert argument only sets this signature apart from the (int, boolean) one; the body
     * sends _LetterContent.IID and flag to the base class.
     */
    protected _LetterContentJCW(final int comPtr, final boolean convert, final boolean flag) throws ComJniException {
        super(comPtr, _LetterContent.IID, flag);
    }
    
    /**
     * Combines a caller-chosen Guid with the flag, for callers that need both.
     */
    protected _LetterContentJCW(final int comPtr, final Guid guid, final boolean flag) throws ComJniException {
        super(comPtr, guid, flag);
    }
    
    @Override
    public Application getApplication() throws ComJniException {
        // Declaring a typed null makes Java choose the Variant constructor overload that takes an
        // Application, and the trailing true marks the Variant as the out-parameter the call
        // fills.
        final Application application = null;
        final Variant[] array = { new Variant(application, true) };
        // Offset 28 is the eighth four-byte slot (28 / 4 = 7, counting from zero). In COM that is
        // the first slot after the three IUnknown and four IDispatch methods, so it is the first
        // _LetterContent method.
        this.vtblCall(28, array, _LetterContent.IID);
        // The returned interface pointer is detached from the Variant and wrapped before the
        // release loop runs, and false is passed as the wrapper's flag.
        final Application applicationFromComPtr = Application.getApplicationFromComPtr(array[0].detachUnknownPtr(), false);
        // Releases run only after the result has been taken out of the Variant. Each accessor in
        // this class repeats the same loop over its one-element array.
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return applicationFromComPtr;
    }
    
    @Override
    public int getCreator() throws ComJniException {
        // An int result needs no typed null. The Variant starts at 0, (short)3 fixes its type
        // code, and true marks it as the out-parameter.
        final Variant[] array = { new Variant(0, (short)3, true) };
        // Offset 32 is the slot right after getApplication's 28.
        this.vtblCall(32, array, _LetterContent.IID);
        // getInt reads back the value the call wrote. Several other int getters here read with
        // toInt instead.
        final int result = array[0].getInt();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public IDispatch getParent() throws ComJniException {
        // As in getApplication, the typed null picks the IDispatch overload of the Variant
        // constructor for the out-parameter.
        final IDispatch dispatch = null;
        final Variant[] array = { new Variant(dispatch, true) };
        this.vtblCall(36, array, _LetterContent.IID);
        // The parent is wrapped as a generic IDispatch through IDispatchJCW, not as a more
        // specific interface, again with false as the flag.
        final IDispatch idispatchFromComPtr = IDispatchJCW.getIDispatchFromComPtr(array[0].detachUnknownPtr(), false);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return idispatchFromComPtr;
    }
    
    @Override
    public LetterContent getDuplicate() throws ComJniException {
        // The typed null picks the LetterContent overload of Variant, so the slot is set up for
        // the returned object.
        final LetterContent letterContent = null;
        final Variant[] array = { new Variant(letterContent, true) };
        // Offset 40 is the last of the four read-only slots; the read-write properties start at
        // 44.
        this.vtblCall(40, array, _LetterContent.IID);
        // The result is wrapped as LetterContent, not as _LetterContent, through that type's own
        // factory.
        final LetterContent letterContentFromComPtr = LetterContent.getLetterContentFromComPtr(array[0].detachUnknownPtr(), false);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return letterContentFromComPtr;
    }
    
    @Override
    public String getDateFormat() throws ComJniException {
        final String s = null;
        // A null String with type code (short)8 sets up the string out-parameter. Every String
        // getter below builds the same Variant and differs only in its offset.
        final Variant[] array = { new Variant(s, (short)8, true) };
        this.vtblCall(44, array, _LetterContent.IID);
        // The string is copied out with getString before the release loop runs.
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setDateFormat(final String value) throws ComJniException {
        // The caller's string goes in with false, so it is an input rather than an out-parameter.
        // No null check is made here; the value is put into the Variant as given.
        final Variant[] array = { new Variant(value, (short)8, false) };
        // Offset 48 is four bytes past getDateFormat's 44, the slot that follows the getter.
        this.vtblCall(48, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public boolean getIncludeHeaderFooter() throws ComJniException {
        // A boolean needs no type code: the boolean overload of Variant is chosen, starting from
        // false, and true marks it as the out-parameter.
        final Variant[] array = { new Variant(false, true) };
        this.vtblCall(52, array, _LetterContent.IID);
        // getBoolean reads the flag that vtblCall wrote into the Variant.
        final boolean result = array[0].getBoolean();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setIncludeHeaderFooter(final boolean value) throws ComJniException {
        // The boolean input uses the same overload as the getter, with false in place of the
        // out-parameter mark.
        final Variant[] array = { new Variant(value, false) };
        // Offset 56 follows getIncludeHeaderFooter's 52.
        this.vtblCall(56, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getPageDesign() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 60 is the getter slot; setPageDesign uses 64.
        this.vtblCall(60, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setPageDesign(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        // Each setter sends a single Variant, so the array is only one element long.
        this.vtblCall(64, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public int getLetterStyle() throws ComJniException {
        // Same set-up as getCreator: an int Variant of type (short)3 starting at 0.
        final Variant[] array = { new Variant(0, (short)3, true) };
        this.vtblCall(68, array, _LetterContent.IID);
        // This getter reads the result with toInt, not getInt.
        final int result = array[0].toInt();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setLetterStyle(final int value) throws ComJniException {
        // The int is sent with type (short)3, the same type the getter uses for its out-parameter.
        final Variant[] array = { new Variant(value, (short)3, false) };
        this.vtblCall(72, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public boolean getLetterhead() throws ComJniException {
        final Variant[] array = { new Variant(false, true) };
        // Offset 76 comes after the LetterStyle pair at 68 and 72.
        this.vtblCall(76, array, _LetterContent.IID);
        final boolean result = array[0].getBoolean();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setLetterhead(final boolean value) throws ComJniException {
        final Variant[] array = { new Variant(value, false) };
        // Offset 80, the slot after getLetterhead's 76.
        this.vtblCall(80, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public int getLetterheadLocation() throws ComJniException {
        final Variant[] array = { new Variant(0, (short)3, true) };
        this.vtblCall(84, array, _LetterContent.IID);
        // Read with toInt, like getLetterStyle.
        final int result = array[0].toInt();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setLetterheadLocation(final int value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)3, false) };
        // Offset 88 pairs with getter offset 84.
        this.vtblCall(88, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public float getLetterheadSize() throws ComJniException {
        // The float overload of Variant, starting at 0.0f, sets up the out-parameter, and getFloat
        // reads it back. This is the only float property in this class.
        final Variant[] array = { new Variant(0.0f, true) };
        this.vtblCall(92, array, _LetterContent.IID);
        final float result = array[0].getFloat();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setLetterheadSize(final float value) throws ComJniException {
        // The float is passed with false as an input. The Variant's type comes from the float
        // overload rather than from an explicit type code.
        final Variant[] array = { new Variant(value, false) };
        this.vtblCall(96, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getRecipientName() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 100 starts the run of string properties for recipient, salutation and sender
        // data, each using the string-getter pattern above.
        this.vtblCall(100, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setRecipientName(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        // Offset 104, four bytes past getRecipientName's 100.
        this.vtblCall(104, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getRecipientAddress() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 108 is slot 27 (108 / 4), right after setRecipientName's slot 26.
        this.vtblCall(108, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setRecipientAddress(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(112, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSalutation() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 116 is the string form of the salutation; the int SalutationType comes next at
        // 124.
        this.vtblCall(116, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSalutation(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(120, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public int getSalutationType() throws ComJniException {
        final Variant[] array = { new Variant(0, (short)3, true) };
        // An int out-parameter read with toInt, as in the other int getters that are not creator
        // or enclosure counts.
        this.vtblCall(124, array, _LetterContent.IID);
        final int result = array[0].toInt();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setSalutationType(final int value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)3, false) };
        // Offset 128 closes the SalutationType pair begun at 124.
        this.vtblCall(128, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getRecipientReference() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 132 is the first slot after the SalutationType pair.
        this.vtblCall(132, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setRecipientReference(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(136, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getMailingInstructions() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 140; its setter follows at 144.
        this.vtblCall(140, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setMailingInstructions(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(144, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getAttentionLine() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 148 is slot 37 (148 / 4).
        this.vtblCall(148, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setAttentionLine(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(152, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSubject() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 156; setSubject uses 160.
        this.vtblCall(156, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSubject(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(160, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public int getEnclosureNumber() throws ComJniException {
        // Another int property, built the same way as getCreator.
        final Variant[] array = { new Variant(0, (short)3, true) };
        this.vtblCall(164, array, _LetterContent.IID);
        // Like getCreator, this getter reads with getInt rather than toInt.
        final int result = array[0].getInt();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setEnclosureNumber(final int value) throws ComJniException {
        // The number is passed through unchanged with type (short)3. Zero or negative values are
        // not checked here.
        final Variant[] array = { new Variant(value, (short)3, false) };
        this.vtblCall(168, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getCCList() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 172 follows the EnclosureNumber pair at 164 and 168.
        this.vtblCall(172, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setCCList(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(176, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getReturnAddress() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 180; setReturnAddress follows at 184.
        this.vtblCall(180, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setReturnAddress(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(184, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSenderName() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 188 begins the sender string properties, which run through setSenderInitials at
        // 224.
        this.vtblCall(188, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSenderName(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(192, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getClosing() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 196 is slot 49 (196 / 4).
        this.vtblCall(196, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setClosing(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(200, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSenderCompany() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 204; its setter is at 208.
        this.vtblCall(204, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSenderCompany(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(208, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSenderJobTitle() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 212; its setter is at 216.
        this.vtblCall(212, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSenderJobTitle(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(216, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSenderInitials() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 220 is the last of this run of sender strings before the InfoBlock boolean.
        this.vtblCall(220, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSenderInitials(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(224, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public boolean getInfoBlock() throws ComJniException {
        final Variant[] array = { new Variant(false, true) };
        // A boolean out-parameter read with getBoolean, the same pattern as getLetterhead.
        this.vtblCall(228, array, _LetterContent.IID);
        final boolean result = array[0].getBoolean();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setInfoBlock(final boolean value) throws ComJniException {
        final Variant[] array = { new Variant(value, false) };
        // Offset 232, four bytes past getInfoBlock's 228.
        this.vtblCall(232, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getRecipientCode() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 236 starts the string and int properties that follow the info block.
        this.vtblCall(236, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setRecipientCode(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(240, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public int getRecipientGender() throws ComJniException {
        final Variant[] array = { new Variant(0, (short)3, true) };
        // An int property read with toInt, at slot 61 (244 / 4).
        this.vtblCall(244, array, _LetterContent.IID);
        final int result = array[0].toInt();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setRecipientGender(final int value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)3, false) };
        // Offset 248 pairs with getRecipientGender's 244.
        this.vtblCall(248, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getReturnAddressShortForm() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 252; its setter is at 256.
        this.vtblCall(252, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setReturnAddressShortForm(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(256, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSenderCity() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 260; its setter is at 264.
        this.vtblCall(260, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSenderCity(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(264, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSenderCode() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 268; setSenderCode uses 272.
        this.vtblCall(268, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSenderCode(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        this.vtblCall(272, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public int getSenderGender() throws ComJniException {
        final Variant[] array = { new Variant(0, (short)3, true) };
        // An int out-parameter read with toInt; its setter sits at 280.
        this.vtblCall(276, array, _LetterContent.IID);
        final int result = array[0].toInt();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return result;
    }
    
    @Override
    public void setSenderGender(final int value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)3, false) };
        this.vtblCall(280, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
    
    @Override
    public String getSenderReference() throws ComJniException {
        final String s = null;
        final Variant[] array = { new Variant(s, (short)8, true) };
        // Offset 284 is the last getter slot this class calls, slot 71 (284 / 4).
        this.vtblCall(284, array, _LetterContent.IID);
        final String string = array[0].getString();
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
        return string;
    }
    
    @Override
    public void setSenderReference(final String value) throws ComJniException {
        final Variant[] array = { new Variant(value, (short)8, false) };
        // Offset 288 is the highest offset this class calls, the slot right after
        // getSenderReference.
        this.vtblCall(288, array, _LetterContent.IID);
        for (int i = 0; i < array.length; ++i) {
            array[i].release();
        }
    }
}
