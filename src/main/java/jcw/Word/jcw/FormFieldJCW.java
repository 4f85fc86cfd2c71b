package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.CheckBox;
import jcw.Word.DropDown;
import jcw.Word.FormField;
import jcw.Word.Range;
import jcw.Word.TextInput;

/**
 * Wraps a Word FormField COM interface pointer. Every accessor calls a fixed vtable slot by byte
 * offset, so the offsets below must follow the interface's method order exactly. Reordering or
 * skipping one shifts every later call onto the wrong method.
 */
public class FormFieldJCW extends IDispatchJCW implements FormField, IDispatch
    {

    /**
     * A zero pointer yields null instead of a wrapper, so callers test for null rather than zero.
     * addRef is passed through to say whether the wrapper takes its own reference.
     */
    public static FormField getFormFieldFromComPtr(int comPtr, boolean addRef) throws ComJniException
        {
        return (comPtr == 0) ? null : new FormFieldJCW(comPtr, addRef);
        }

    /**
     * This overload binds the pointer to FormField.IID. Zero still yields null.
     */
    public static FormField getFormFieldFromComPtr(int comPtr ) throws ComJniException
        {
        return (comPtr == 0) ? null : new FormFieldJCW(comPtr);
        }

    /**
     * A null IUnknown yields null rather than a wrapper around nothing.
     */
    public static FormField getFormFieldFromUnknown(IUnknown unknown) throws ComJniException
        {
        return (unknown == null) ? null : new FormFieldJCW(unknown);
        }

    /**
     * Zero yields null. convertPtr is forwarded to the base constructor together with
     * FormField.IID.
     */
    public static FormField convertComPtrToFormField(int comPtr, boolean convertPtr) throws ComJniException
        {
        return (comPtr == 0) ? null : new FormFieldJCW(comPtr, true, convertPtr);
        }

    /**
     * The constructors only forward to IDispatchJCW. They are protected, so outside this package
     * and its subclasses, instances come from the static factories, which filter out zero and
     * null.
     */
    protected FormFieldJCW(int comPtr , boolean addRef) throws ComJniException
       { super(comPtr, addRef); }
    protected FormFieldJCW(int comPtr ) throws ComJniException
       { super(comPtr, FormField.IID); }
    protected FormFieldJCW(int comPtr, Guid guid) throws ComJniException
       { super(comPtr, guid); }
    protected FormFieldJCW(IUnknown unknown) throws ComJniException
       { super(unknown, FormField.IID); }
    protected FormFieldJCW(IUnknown unknown, Guid guid) throws ComJniException
       { super(unknown, guid); }
    protected FormFieldJCW(int comPtr, boolean addRef, boolean convertPtr) throws ComJniException
       { super(comPtr, FormField.IID, convertPtr); }
    protected FormFieldJCW(int comPtr, Guid guid, boolean addRef) throws ComJniException
       { super(comPtr, guid, addRef); }

    /******************************************************************
    interface FormField
    ******************************************************************/
/**
* Returns an <b>Application</b> object that represents the Word application.
*/
public Application getApplication ()
    throws ComJniException
    {
    Application value = (Application)null;
    // The result comes back through v[0], so it is built as an output Variant (true). Setters pass
    // false because their value only goes in.
    Variant v[] = { new Variant (value, true) };
    // Offset 28 is slot 7 with 4-byte pointers. The three IUnknown and four IDispatch methods come
    // first, so FormField's own methods start here, and each next method is 4 bytes further on.
    vtblCall (28, v, FormField.IID);
    // The returned pointer is detached from the Variant and handed to the new wrapper with addRef
    // false. The release loop that follows then frees only the Variant, not this reference. A zero
    // pointer gives null.
    value = Application.getApplicationFromComPtr(v[0].detachUnknownPtr(), false);
	// Release runs only after the result has been copied out of v[0]. Reading v[0] after this loop
	// would use a released Variant.
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    return value;
    }

/**
* Returns a <b>Long</b> value that represents the creator of the object.
*/
public int getCreator ()
    throws ComJniException
    {
    int value = 0;
    // VT_I4 fixes the output as a 32-bit integer, matching the int returned.
    Variant v[] = { new Variant (value, Variant.VT_I4, true) };
    vtblCall (32, v, FormField.IID);
    value = v[0].getInt();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    return value;
    }

/**
* Returns an <b>Object</b> that represents the parent object of the specified object.
*/
public IDispatch getParent ()
    throws ComJniException
    {
    IDispatch value = (IDispatch)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (36, v, FormField.IID);
    // The parent is wrapped as a plain IDispatch. Its concrete type is not checked here.
    value = IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    return value;
    }

/**
* Returns a <b>Long</b> value that represents the type of the form field.
*/
public int getType ()
    throws ComJniException
    {
    int value = 0;
    Variant v[] = { new Variant (value, Variant.VT_I4, true) };
    vtblCall (40, v, FormField.IID);
    value = v[0].toInt();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    return value;
    }

/**
* Returns a <b>String</b> value that represents the name assigned to the form field.
*/
public String getName ()
    throws ComJniException
    {
    String value = (String)null;
    Variant v[] = { new Variant (value, Variant.VT_BSTR, true) };
    vtblCall (44, v, FormField.IID);
    value = v[0].getString();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    return value;
    }

public void setName (String value)
    throws ComJniException
    {
    // Offset 48 is the slot right after the getter's 44. Each property here is a get/put pair in
    // adjacent slots, the getter first.
    Variant v[] = { new Variant (value, Variant.VT_BSTR, false) };
    vtblCall (48, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns or sets a <b>String</b> value that
* specifies the macro to be run when the form
* field receives the focus. Can be used
* with any form field except text form fields.
*/
public String getEntryMacro ()
    throws ComJniException
    {
    String value = (String)null;
    Variant v[] = { new Variant (value, Variant.VT_BSTR, true) };
    vtblCall (52, v, FormField.IID);
    value = v[0].getString();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    return value;
    }

public void setEntryMacro (String value)
    throws ComJniException
    {
    Variant v[] = { new Variant (value, Variant.VT_BSTR, false) };
    vtblCall (56, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns or sets a <b>String</b> value that
* specifies the macro to be run when the form
* field loses focus. Can be used with any
* form field except text form fields.
*/
public String getExitMacro ()
    throws ComJniException
    {
    String value = (String)null;
    Variant v[] = { new Variant (value, Variant.VT_BSTR, true) };
    vtblCall (60, v, FormField.IID);
    value = v[0].getString();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    return value;
    }

public void setExitMacro (String value)
    throws ComJniException
    {
    Variant v[] = { new Variant (value, Variant.VT_BSTR, false) };
    vtblCall (64, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns or sets a <b>Boolean</b> value indicating if the onscreen
* Help message is defined by the <b>HelpText</b> property (if <b>True</b>)
* or by an AutoText entry with the same name as the form field (if
* <b>False</b>).
*/
public boolean getOwnHelp ()
    throws ComJniException
    {
    boolean value = false;
    Variant v[] = { new Variant (value, true) };
    vtblCall (68, v, FormField.IID);
    // The Variant is read back as a Java boolean. The output Variant is created from false, so
    // false is its value before the call.
    value = v[0].getBoolean();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    return value;
    }

public void setOwnHelp (boolean value)
    throws ComJniException
    {
    // The boolean is only passed in. Nothing is read back from v[0].
    Variant v[] = { new Variant (value, false) };
    vtblCall (72, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns or sets a <b>Boolean</b> value indicating if the status bar
* message is defined by the <b>StatusText</b> property (if <b>True</b>)
* or by an AutoText entry with the same name as the form field (if
* <b>False</b>).
*/
public boolean getOwnStatus ()
    throws ComJniException
    {
    boolean value = false;
    Variant v[] = { new Variant (value, true) };
    vtblCall (76, v, FormField.IID);
	value = v[0].getBoolean();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

public void setOwnStatus (boolean value)
    throws ComJniException
    {
    Variant v[] = { new Variant (value, false) };
    vtblCall (80, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns or sets a <b>String</b> value containing
* the text of the onscreen Help message for the
* specified form field. This property is only available
* if the <b>OwnHelp</b> property value is <b>True</b>.
*/
public String getHelpText ()
    throws ComJniException
    {
    String value = (String)null;
    Variant v[] = { new Variant (value, Variant.VT_BSTR, true) };
    vtblCall (84, v, FormField.IID);
	value = v[0].getString();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

public void setHelpText (String value)
    throws ComJniException
    {
    Variant v[] = { new Variant (value, Variant.VT_BSTR, false) };
    vtblCall (88, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns or sets a <b>String</b> value containing the text of the status bar
* message for the specified form field. This property is only available if the
* <b>OwnStatus</b> property value is <b>True</b>.
*/
public String getStatusText ()
    throws ComJniException
    {
    String value = (String)null;
    Variant v[] = { new Variant (value, Variant.VT_BSTR, true) };
    vtblCall (92, v, FormField.IID);
	value = v[0].getString();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

public void setStatusText (String value)
    throws ComJniException
    {
    Variant v[] = { new Variant (value, Variant.VT_BSTR, false) };
    vtblCall (96, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns or sets a <b>Boolean</b> value indicating
* if the form field is enabled.
*/
public boolean getEnabled()
    throws ComJniException
    {
    boolean value = false;
    Variant v[] = { new Variant (value, true) };
    vtblCall (100, v, FormField.IID);
	value = v[0].getBoolean();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

public void setEnabled(boolean value)
    throws ComJniException
    {
    Variant v[] = { new Variant (value, false) };
    vtblCall (104, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns a <b>String</b> value that represents the
* result of the form field and is used in calculations
* or as the result of a calculation.
*/
public String getResult()
    throws ComJniException
    {
    String value = (String)null;
    Variant v[] = { new Variant (value, Variant.VT_BSTR, true) };
    vtblCall (108, v, FormField.IID);
	value = v[0].getString();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

public void setResult(String value)
    throws ComJniException
    {
    Variant v[] = { new Variant (value, Variant.VT_BSTR, false) };
    vtblCall (112, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns a <b>TextInput</b> object for the specified form field.
*/
public TextInput getTextInput()
    throws ComJniException
    {
    TextInput value = (TextInput)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (116, v, FormField.IID);
	// Object-valued getters all follow the same pattern: detach the pointer, wrap it with addRef
	// false, then release the Variants.
	value = TextInputJCW.getTextInputFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns a <b>CheckBox</b> object that represents the specified form field.
*/
public CheckBox getCheckBox()
    throws ComJniException
    {
    CheckBox value = (CheckBox)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (120, v, FormField.IID);
	value = CheckBoxJCW.getCheckBoxFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns a <b>DropDown</b> object that represents the specified form field.
*/
public DropDown getDropDown()
    throws ComJniException
    {
    DropDown value = (DropDown)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (124, v, FormField.IID);
	value = DropDownJCW.getDropDownFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns the next <b>FormField</b> object in the collection
* of document form fields.
*/
public FormField getNext()
    throws ComJniException
    {
    FormField value = (FormField)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (128, v, FormField.IID);
	// If the call hands back a zero pointer, null is returned instead of a wrapper, so callers
	// walking with getNext must stop on null.
	value = FormFieldJCW.getFormFieldFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns the previous <b>FormField</b> object in the collection
* of document form fields.
*/
public FormField getPrevious()
    throws ComJniException
    {
    FormField value = (FormField)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (132, v, FormField.IID);
	// Same contract as getNext: a zero pointer from the call becomes null.
	value = FormFieldJCW.getFormFieldFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns or sets a <b>Boolean</b> value indicating
* if the form field is automatically updated when
* the user changes to another form field.
*/
public boolean getCalculateOnExit()
    throws ComJniException
    {
    boolean value = false;
    Variant v[] = { new Variant (value, true) };
    vtblCall (136, v, FormField.IID);
	value = v[0].getBoolean();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

public void setCalculateOnExit(boolean value)
    throws ComJniException
    {
    Variant v[] = { new Variant (value, false) };
    vtblCall (140, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns a <b>Range</b> object that
* represents the form field.
*/
public Range getRange()
    throws ComJniException
    {
    Range value = (Range)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (144, v, FormField.IID);
	value = RangeJCW.getRangeFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Selects a form field.
*/
public void select ()
    throws ComJniException
    {
    // The method takes no arguments. The empty array makes the release loop below do nothing.
    Variant v[] = {};
    vtblCall (148, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Copies the form field to the Clipboard.
*/
public void copy ()
    throws ComJniException
    {
    Variant v[] = {};
    vtblCall (152, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Cuts the form field and places it on the
* Clipboard.
*/
public void cut ()
    throws ComJniException
    {
    Variant v[] = {};
    vtblCall (156, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Deletes the form field (including the form field
* markers in the document).
*/
public void delete ()
    throws ComJniException
    {
    Variant v[] = {};
    // After this call the wrapper still holds its interface pointer. Nothing here stops further
    // property calls on it.
    vtblCall (160, v, FormField.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

}
