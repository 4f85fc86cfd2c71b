/*
 * Wraps a COM FormFields collection so Java code can read and change it through vtable calls. Each
 * method builds a Variant array holding the in-arguments and one out-slot marked with true, calls
 * vtblCall with a member offset and FormFields.IID, turns the out-slot into a Java value or
 * wrapper, then releases every Variant in the array. Interface pointers are detached from their
 * Variant before that release and wrapped with addRef false. The static factories return null for
 * a zero pointer or a null unknown instead of building a wrapper.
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
import jcw.Word.FormField;
import jcw.Word.FormFields;
import jcw.Word.Range;

public class FormFieldsJCW extends IDispatchJCW implements FormFields, IDispatch
    {

    /**
     * The caller's addRef flag goes straight to the base constructor, which decides whether the
     * wrapper adds its own reference to comPtr.
     */
    public static FormFields getFormFieldsFromComPtr(int comPtr, boolean addRef) throws ComJniException
        {
        return (comPtr == 0) ? null : new FormFieldsJCW(comPtr, addRef);
        }

    public static FormFields getFormFieldsFromComPtr(int comPtr ) throws ComJniException
        {
        return (comPtr == 0) ? null : new FormFieldsJCW(comPtr);
        }

    public static FormFields getFormFieldsFromUnknown(IUnknown unknown) throws ComJniException
        {
        return (unknown == null) ? null : new FormFieldsJCW(unknown);
        }

    /**
     * This passes true for addRef, but the matching constructor forwards only comPtr,
     * FormFields.IID and convertPtr to the base class.
     */
    public static FormFields convertComPtrToFormFields(int comPtr, boolean convertPtr) throws ComJniException
        {
        return (comPtr == 0) ? null : new FormFieldsJCW(comPtr, true, convertPtr);
        }

    protected FormFieldsJCW(int comPtr, boolean addRef) throws ComJniException
       { super(comPtr, addRef); }
    /**
     * Constructors without a Guid argument bind the wrapper to FormFields.IID; the Guid forms let
     * a caller choose another interface id.
     */
    protected FormFieldsJCW(int comPtr ) throws ComJniException
       { super(comPtr, FormFields.IID); }
    protected FormFieldsJCW(int comPtr, Guid guid) throws ComJniException
       { super(comPtr, guid); }
    protected FormFieldsJCW(IUnknown unknown) throws ComJniException
       { super(unknown, FormFields.IID); }
    protected FormFieldsJCW(IUnknown unknown, Guid guid) throws ComJniException
       { super(unknown, guid); }
    protected FormFieldsJCW(int comPtr, boolean addRef, boolean convertPtr) throws ComJniException
       { super(comPtr, FormFields.IID, convertPtr); }
    protected FormFieldsJCW(int comPtr, Guid guid, boolean addRef) throws ComJniException
       { super(comPtr, guid, addRef); }

    /******************************************************************
     * Methods from interface FormFields
     ******************************************************************/
/**
* Returns an <b>Application</b> object that represents the Word application.
*/
public Application getApplication()
    throws ComJniException
    {
    Application value = (Application)null;
    Variant v[] = { new Variant (value, true) };
    // Each member uses its own fixed offset, rising by 4 in the order the methods appear here,
    // from 28 for getApplication to 60 for add.
    vtblCall (28, v, FormFields.IID);
	value = Application.getApplicationFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns a <b>Long</b> value that represents the creator of the object.
*/
public int getCreator()
    throws ComJniException
    {
    int value = 0;
    Variant v[] = { new Variant (value, Variant.VT_I4, true) };
    vtblCall (32, v, FormFields.IID);
	// The out-slot was created as VT_I4, so its value is read back as an int.
	value = v[0].getInt();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns an <b>Object</b> that represents the parent object of the specified object.
*/
public IDispatch getParent()
    throws ComJniException
    {
    IDispatch value = (IDispatch)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (36, v, FormFields.IID);
	// The parent's type is not fixed, so it is wrapped only as a generic IDispatch.
	value = IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns a <b>Long</b> value that specifies the number of form
* fields in the collection.
*/
public int getCount()
    throws ComJniException
    {
    int value = 0;
    Variant v[] = { new Variant (value, Variant.VT_I4, true) };
    vtblCall (40, v, FormFields.IID);
	value = v[0].getInt();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns or sets a <b>Boolean</b> value indicating
* whether form fields are displayed shaded.
*/
public boolean getShaded()
    throws ComJniException
    {
    boolean value = false;
    Variant v[] = { new Variant (value, true) };
    vtblCall (44, v, FormFields.IID);
	// The flag passed as true when building the Variant marks it as the out-slot that receives the
	// property value.
	value = v[0].getBoolean();
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

public void setShaded(boolean value)
    throws ComJniException
    {
    // Setters pass false, so the Variant carries the value in and nothing is read back.
    Variant v[] = { new Variant (value, false) };
    vtblCall (48, v, FormFields.IID);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
    }

/**
* Returns the enumerator over the form fields of the collection.
*/
public IUnknown get_NewEnum()
    throws ComJniException
    {
    IUnknown value = (IUnknown)null;
    Variant v[] = { new Variant (value, true) };
    vtblCall (52, v, FormFields.IID);
	// The enumerator is returned as a plain IUnknown and is not wrapped as a typed collection.
	value = IUnknownJCW.getIUnknownFromComPtr(v[0].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Returns a <b>FormField</b> object.
*/
public FormField item(Variant[] index)
    throws ComJniException
    {
    FormField value = (FormField)null;
    // With a null index an empty VT_VARIANT is sent in its place; otherwise only index[0] is sent
    // and any later array elements are ignored.
    Variant v[] = { (index == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant (index[0], true), new Variant (value, true) };
    vtblCall (56, v, FormFields.IID);
    // The index Variant was passed by reference, so its value after the call is copied back into
    // the caller's array.
    if ( index != null ) index[0] = v[0].getVariant();
	// The result sits in v[1] because v[0] holds the index argument.
	value = FormFieldJCW.getFormFieldFromComPtr(v[1].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

/**
* Adds a form field to the collection of form fields at
* the specified range.
*
* <b>add (</b><i>Range</i><b>, </b><i>Type</i><b>)</b>
*/
public FormField add(Range range, int type)
    throws ComJniException
    {
    FormField value = (FormField)null;
    // range and type are in-arguments and the new field comes back in the third slot, v[2]; type
    // is sent as a 4-byte integer.
    Variant v[] = { new Variant (range, false), new Variant (type, Variant.VT_I4, false), new Variant (value, true) };
    vtblCall (60, v, FormFields.IID);
	value = FormFieldJCW.getFormFieldFromComPtr(v[2].detachUnknownPtr(), false);
	for ( int i = 0; i < v.length; i++ ) v[i].release();
	return value;
    }

}
