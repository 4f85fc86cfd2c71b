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
import jcw.Word.MailMergeFieldName;
import jcw.Word.MailMergeFieldNames;

/**
 * Java Connectivity for Word Library
 * Contains details for all mail merge field names for a specified mail merge object.
 *
 * @see #IID
 */
public class MailMergeFieldNamesJCW extends IDispatchJCW  implements MailMergeFieldNames, IDispatch
{

/**
 * Returns a MailMergeFieldNamesJCW or null, given an addressable <code>MailMergeFieldNames</code> interface pointer. This method will increment the reference count.
 *
 * @param   pMailMergeFieldNames  addressable COM interface pointer.
 * @param   isComPtr  <CODE>true</CODE> if pMailMergeFieldNames is a COM pointer.
 * @return  A MailMergeFieldNamesJCW or null.
 */
 public static MailMergeFieldNames getMailMergeFieldNamesFromComPtr(int pMailMergeFieldNames, boolean isComPtr) throws ComJniException
 {
    // A zero pointer gives null, so a caller asking for the names collection may get null instead
    // of a wrapper.
    return ((pMailMergeFieldNames == 0) ? null : new MailMergeFieldNamesJCW(pMailMergeFieldNames, isComPtr));
 }


/**
 * Returns a MailMergeFieldNamesJCW or null, given an addressable <code>MailMergeFieldNames</code> interface pointer. This method will increment the reference count.
 *
 * @param   pMailMergeFieldNames  addressable COM interface pointer.
 * @return  A MailMergeFieldNamesJCW or null.
 */
 public static MailMergeFieldNames getMailMergeFieldNamesFromComPtr(int pMailMergeFieldNames) throws ComJniException
 {
    return ((pMailMergeFieldNames == 0) ? null : new MailMergeFieldNamesJCW(pMailMergeFieldNames));
 }


/**
 * Returns a MailMergeFieldNamesJCW or null, given an addressable <code>IUnknown</code> inner interface.  This method
 * will QueryInterface the input interface for MailMergeFieldNames interface support and increment the reference count on the resultant interface.
 *
 * @param   unknown  addressable COM inner interface.
 * @return  A MailMergeFieldNamesJCW or null.
 */
 public static MailMergeFieldNames getMailMergeFieldNamesFromUnknown(IUnknown unknown) throws ComJniException
 {
    // A null interface gives null. Otherwise the constructor queries it for
    // MailMergeFieldNames.IID.
    return ((unknown == null) ? null : new MailMergeFieldNamesJCW(unknown));
 }


/**
 * Returns class MailMergeFieldNamesJCW instance or null, given an addressable <code>MailMergeFieldNames</code> interface
 * pointer.  Unlike the getXXXFromComPtr() methods, this method does not increment the reference count.  Extreme
 * care must be made when using this method, as an unintended Runtime Garbage Collection will cause corruption
 * in the JVM when the instantiated class JCW is used to perform interface calls dependent on a freed addressable
 * interface pointer.
 *
 * @param   pMailMergeFieldNames  Unreferenced COM addressable interface pointer or Java Unsafe long.
 * @param   isAddressable  true if comPtr is addressable otherwise it's a Java Unsafe long.
 * @return  A MailMergeFieldNamesJCW instance or null.
 */
 public static MailMergeFieldNames convertComPtrToMailMergeFieldNames(int pMailMergeFieldNames, boolean isAddressable) throws ComJniException
 {
    // The add-reference flag comes from the caller's second argument. The wrapper depends on a
    // reference held elsewhere staying alive.
    return ((pMailMergeFieldNames == 0) ? null : new MailMergeFieldNamesJCW(pMailMergeFieldNames, true, isAddressable));
 }


/**
 * Constructor tagged protected to cause protocol resolution with the analogous comPtr constructor during
 * instantiation via method invocation. MailMergeFieldNamesJCW instances are never created directly. They
 * are retrieved from Server Objects by interface method return values. Only method get?XXX?FromComPtr()
 * are accessible.
 *
 * @param   comPtr  addressable pointer to an interface method derived interface implementation.
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 */
 protected MailMergeFieldNamesJCW(int comPtr, boolean isAddressable) throws ComJniException
 {
    super(comPtr, isAddressable);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable dispatch COM pointer
 */
 protected MailMergeFieldNamesJCW(int comPtr) throws ComJniException
 {
    super(comPtr, MailMergeFieldNames.IID);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer.
 * @param   iid    IID_ of addressable COM pointer
 */
 protected MailMergeFieldNamesJCW(int comPtr, Guid iid) throws ComJniException
 {
    super(comPtr, iid);
 }


/**
 * Constructor assumes that <CODE>unknown</CODE> may not be queryable to the IID_ expected
 *
 * @param   unknown  interface on instance requiring specific type extraction.
 */
 protected MailMergeFieldNamesJCW(IUnknown unknown) throws ComJniException
 {
    super(unknown, MailMergeFieldNames.IID);
 }


/**
 * Constructor assumes that <CODE>unknown</CODE> may not be queryable to the <CODE>iid</CODE> expected
 *
 * @param   unknown  interface on instance requiring specific type extraction.
 * @param   iid    to <CODE>unknown</CODE> for specific type extraction.
 */
 protected MailMergeFieldNamesJCW(IUnknown unknown, Guid iid) throws ComJniException
 {
    super(unknown, iid);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 * @param   addRef boolean switch addref/does not addref to comPtr
 */
 protected MailMergeFieldNamesJCW(int comPtr, boolean isAddressable, boolean addRef) throws ComJniException
 {
    // isAddressable is not passed on. The base gets the fixed MailMergeFieldNames.IID and the
    // addRef switch.
    super(comPtr, MailMergeFieldNames.IID, addRef);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer.
 * @param   iid    iid of the interface pointed to by comPtr
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 */
 protected MailMergeFieldNamesJCW(int comPtr, Guid iid, boolean isAddressable) throws ComJniException
 {
    super(comPtr, iid, isAddressable);
 }


/**
 * Returns the Application object.
 *
 * @return     the Application object, or null.
 */
 public Application getApplication() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((Application)null, true);
    // The offsets in this class run from 28 to 48 in steps of 4 in declaration order. The first
    // three match the shared members of the other wrappers.
    vtblCall(28, pArgsVlArray, MailMergeFieldNames.IID);
    // The pointer is detached before the release loop, so the loop's cleanup leaves the new
    // wrapper's reference alone.
    Application returnObj = Application.getApplicationFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns a 32-bit unsigned integer referring to the application in which the specified object was created.
 *
 * @return     the creator code.
 */
 public int getCreator() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((int)0, Variant.VT_I4, true);
    vtblCall(32, pArgsVlArray, MailMergeFieldNames.IID);
    // The creator code is unsigned but arrives as an int; 0xFFFFFFFF, for instance, reads as -1.
    int returnObj = pArgsVlArray[0].getInt();
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns the parent object.
 *
 * @return     the parent object, or null.
 */
 public IDispatch getParent() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((IDispatch)null, true);
    vtblCall(36, pArgsVlArray, MailMergeFieldNames.IID);
    IDispatch returnObj = IDispatchJCW.getIDispatchFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns an enumerator over the MailMergeFieldNames in a mail merge collection.
 *
 * @return     the enumerator interface, or null.
 */
 public IUnknown get_NewEnum() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((IUnknown)null, true);
    vtblCall(40, pArgsVlArray, MailMergeFieldNames.IID);
    // The enumerator comes back as a plain IUnknown, and a zero pointer gives null.
    IUnknown returnObj = IUnknownJCW.getIUnknownFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns the number of MailMergeFieldNames in the specified MailMerge object.
 *
 * @return     the number of field names.
 */
 public int getCount() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((int)0, Variant.VT_I4, true);
    vtblCall(44, pArgsVlArray, MailMergeFieldNames.IID);
    // The count is read as VT_I4 and returned without a range check.
    int returnObj = pArgsVlArray[0].getInt();
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns a MailMergeFieldName object in a mail merge collection.
 *
 * @param      pArgs  upon return contains the value specified by the parameter.
 * @return     the requested MailMergeFieldName, or null.
 */
 public MailMergeFieldName item(Variant[] pArgs) throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[2];
    // With pArgs null, a placeholder built with no memory stands in for the index. Otherwise only
    // pArgs[0] is sent, marked true so the call may write back, and any further elements are
    // ignored. A non-null empty array throws ArrayIndexOutOfBoundsException here.
    pArgsVlArray[0] = ((pArgs == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(pArgs[0], true));
    // Slot 1 receives the result while slot 0 holds the argument. The slot numbers read after the
    // call must keep this order.
    pArgsVlArray[1] = new Variant((MailMergeFieldName)null, true);
    vtblCall(48, pArgsVlArray, MailMergeFieldNames.IID);
    // The argument is copied back into pArgs[0] before the release loop, so the caller sees its
    // value after the call. With pArgs null, nothing is written back.
    if(pArgs != null) pArgs[0] = pArgsVlArray[0].getVariant();
    // Detach slot 1, not slot 0, before the loop releases both Variants. A zero pointer gives
    // null.
    MailMergeFieldName returnObj = MailMergeFieldNameJCW.getMailMergeFieldNameFromComPtr(pArgsVlArray[1].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


}
