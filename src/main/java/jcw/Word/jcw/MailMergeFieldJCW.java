package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.MailMergeField;
import jcw.Word.Range;

/**
 * Java Connectivity for Word Library
 * Defines a single mail merge field.
 *
 * @see #IID
 */
public class MailMergeFieldJCW extends IDispatchJCW  implements MailMergeField, IDispatch
{

/**
 * Returns a MailMergeFieldJCW or null, given an addressable <code>MailMergeField</code> interface pointer. This method will increment the reference count.
 *
 * @param   pMailMergeField  addressable COM interface pointer.
 * @param   isComPtr  <CODE>true</CODE> if pMailMergeField is a COM pointer.
 * @return  A MailMergeFieldJCW or null.
 */
 public static MailMergeField getMailMergeFieldFromComPtr(int pMailMergeField, boolean isComPtr) throws ComJniException
 {
    // A zero pointer gives null rather than a wrapper. That is why getNext and getPrevious return
    // null when the call hands back no field.
    return ((pMailMergeField == 0) ? null : new MailMergeFieldJCW(pMailMergeField, isComPtr));
 }


/**
 * Returns a MailMergeFieldJCW or null, given an addressable <code>MailMergeField</code> interface pointer. This method will increment the reference count.
 *
 * @param   pMailMergeField  addressable COM interface pointer.
 * @return  A MailMergeFieldJCW or null.
 */
 public static MailMergeField getMailMergeFieldFromComPtr(int pMailMergeField) throws ComJniException
 {
    return ((pMailMergeField == 0) ? null : new MailMergeFieldJCW(pMailMergeField));
 }


/**
 * Returns a MailMergeFieldJCW or null, given an addressable <code>IUnknown</code> inner interface.  This method
 * will QueryInterface the input interface for MailMergeField interface support and increment the reference count on the resultant interface.
 *
 * @param   unknown  addressable COM inner interface.
 * @return  A MailMergeFieldJCW or null.
 */
 public static MailMergeField getMailMergeFieldFromUnknown(IUnknown unknown) throws ComJniException
 {
    // A null interface gives null straight away, without a QueryInterface being tried.
    return ((unknown == null) ? null : new MailMergeFieldJCW(unknown));
 }


/**
 * Returns class MailMergeFieldJCW instance or null, given an addressable <code>MailMergeField</code> interface
 * pointer.  Unlike the getXXXFromComPtr() methods, this method does not increment the reference count.  Extreme
 * care must be made when using this method, as an unintended Runtime Garbage Collection will cause corruption
 * in the JVM when the instantiated class JCW is used to perform interface calls dependent on a freed addressable
 * interface pointer.
 *
 * @param   pMailMergeField  Unreferenced COM addressable interface pointer or Java Unsafe long.
 * @param   isAddressable  true if comPtr is addressable otherwise it's a Java Unsafe long.
 * @return  A MailMergeFieldJCW instance or null.
 */
 public static MailMergeField convertComPtrToMailMergeField(int pMailMergeField, boolean isAddressable) throws ComJniException
 {
    // This goes through the three-argument constructor, which hands its last flag to the base as
    // the add-reference switch. The Javadoc warns that no reference is added, so the result must
    // not be used after the reference held elsewhere is released.
    return ((pMailMergeField == 0) ? null : new MailMergeFieldJCW(pMailMergeField, true, isAddressable));
 }


/**
 * Constructor tagged protected to cause protocol resolution with the analogous comPtr constructor during
 * instantiation via method invocation. MailMergeFieldJCW instances are never created directly. They
 * are retrieved from Server Objects by interface method return values. Only method get?XXX?FromComPtr()
 * are accessible.
 *
 * @param   comPtr  addressable pointer to an interface method derived interface implementation.
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 */
 protected MailMergeFieldJCW(int comPtr, boolean isAddressable) throws ComJniException
 {
    // Unlike the single-argument constructor, no IID is passed on here. Only the pointer and the
    // flag reach the base.
    super(comPtr, isAddressable);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable dispatch COM pointer
 */
 protected MailMergeFieldJCW(int comPtr) throws ComJniException
 {
    // This fixes the interface to MailMergeField.IID, the same IID every property and method call
    // below passes.
    super(comPtr, MailMergeField.IID);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer.
 * @param   iid    IID_ of addressable COM pointer
 */
 protected MailMergeFieldJCW(int comPtr, Guid iid) throws ComJniException
 {
    super(comPtr, iid);
 }


/**
 * Constructor assumes that <CODE>unknown</CODE> may not be queryable to the IID_ expected
 *
 * @param   unknown  interface on instance requiring specific type extraction.
 */
 protected MailMergeFieldJCW(IUnknown unknown) throws ComJniException
 {
    super(unknown, MailMergeField.IID);
 }


/**
 * Constructor assumes that <CODE>unknown</CODE> may not be queryable to the <CODE>iid</CODE> expected
 *
 * @param   unknown  interface on instance requiring specific type extraction.
 * @param   iid    to <CODE>unknown</CODE> for specific type extraction.
 */
 protected MailMergeFieldJCW(IUnknown unknown, Guid iid) throws ComJniException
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
 protected MailMergeFieldJCW(int comPtr, boolean isAddressable, boolean addRef) throws ComJniException
 {
    // isAddressable is not forwarded. The base receives only the fixed MailMergeField.IID and the
    // addRef switch.
    super(comPtr, MailMergeField.IID, addRef);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer.
 * @param   iid    iid of the interface pointed to by comPtr
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 */
 protected MailMergeFieldJCW(int comPtr, Guid iid, boolean isAddressable) throws ComJniException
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
    // Every member below follows one order: build the argument Variants, make the call, read the
    // result from slot 0, then release each Variant. A true second argument marks a slot that the
    // call writes into.
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((Application)null, true);
    // The offsets in this class rise by 4 from one member to the next, 28 through 80, in the order
    // the members appear. Each offset must stay paired with its member, or the call reaches a
    // different one with the same argument shape.
    vtblCall(28, pArgsVlArray, MailMergeField.IID);
    // The pointer is detached from the Variant before the release loop runs, so the loop's cleanup
    // does not touch the reference the returned wrapper now holds. A zero pointer gives null.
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
    vtblCall(32, pArgsVlArray, MailMergeField.IID);
    // The creator code is unsigned but arrives as a Java int, so values of 2^31 and above read
    // negative. For example, 0x80000000 arrives as -2147483648, and Integer.toUnsignedLong
    // recovers 2147483648.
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
    vtblCall(36, pArgsVlArray, MailMergeField.IID);
    IDispatch returnObj = IDispatchJCW.getIDispatchFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns the type of mail merge field.
 *
 * @return     the mail merge field type.
 */
 public int getType() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((int)0, Variant.VT_I4, true);
    vtblCall(40, pArgsVlArray, MailMergeField.IID);
    int returnObj = pArgsVlArray[0].toInt();
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns true if the specified mail merge field in the specified mail merge conversion document is locked; otherwise returns false.
 *
 * @return     the locked state.
 */
 public boolean getLocked() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant(false, true);
    vtblCall(44, pArgsVlArray, MailMergeField.IID);
    boolean returnObj = pArgsVlArray[0].getBoolean();
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Sets whether the specified mail merge field in the specified mail merge conversion document is locked.
 *
 * @param      pArgs  the new locked state.
 * @return     none.
 */
 public void setLocked(boolean pArgs) throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    // false marks the Variant as input only, and nothing is read back after the call.
    pArgsVlArray[0] = new Variant(pArgs, false);
    vtblCall(48, pArgsVlArray, MailMergeField.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Returns the mail merge field code as a Range object.
 *
 * @return     the field code range, or null.
 */
 public Range getCode() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((Range)null, true);
    vtblCall(52, pArgsVlArray, MailMergeField.IID);
    // Same detach-then-release order as getApplication. Reading the result after the loop would
    // find the Variant already released.
    Range returnObj = RangeJCW.getRangeFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Sets the mail merge field code Range object.
 *
 * @param      pArgs  the new field code range.
 * @return     none.
 */
 public void setCode(Range pArgs) throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    // The Range goes in as an input-only Variant, as in setLocked.
    pArgsVlArray[0] = new Variant(pArgs, false);
    vtblCall(56, pArgsVlArray, MailMergeField.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Returns the next consecutive mail merge field in the  collection of mail merge fields in the specified range or selection.
 *
 * @return     the next mail merge field, or null.
 */
 public MailMergeField getNext() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((MailMergeField)null, true);
    vtblCall(60, pArgsVlArray, MailMergeField.IID);
    // The result is wrapped by this class's own factory, so a zero pointer gives null. A loop over
    // getNext must stop on null.
    MailMergeField returnObj = getMailMergeFieldFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns the previous consecutive mail merge field in the  collection of mail merge fields in the specified range or selection.
 *
 * @return     the previous mail merge field, or null.
 */
 public MailMergeField getPrevious() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((MailMergeField)null, true);
    vtblCall(64, pArgsVlArray, MailMergeField.IID);
    // Same as getNext; walking backwards stops on null.
    MailMergeField returnObj = getMailMergeFieldFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Selects the specified mail merge field code, in the specified mail merge conversion document, in the specified mail merge object.
 *
 * @return     none.
 */
 public void select() throws ComJniException
 {
    // An empty array is still built so the call and the release loop keep the same shape as the
    // property members. The loop does nothing here.
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(68, pArgsVlArray, MailMergeField.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Copies the specified mail merge field in the specified mail merge conversion document to the Clipboard.
 *
 * @return     none.
 */
 public void copy() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(72, pArgsVlArray, MailMergeField.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Copies the specified mail merge field or the entire specified mail merge conversion document to the Clipboard and then removes them from the document.
 *
 * @return     none.
 */
 public void cut() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(76, pArgsVlArray, MailMergeField.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Deletes the specified mail merge field in the specified mail merge conversion document.
 *
 * @return     none.
 */
 public void delete() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    // Offsets 76 and 80 sit next to each other with the same empty argument list. Swapping them
    // would silently cut instead of delete, or the reverse.
    vtblCall(80, pArgsVlArray, MailMergeField.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


}
