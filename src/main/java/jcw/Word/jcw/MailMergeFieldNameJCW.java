package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.MailMergeFieldName;

/**
 * Java Connectivity for Word Library
 * Defines a mail merge field name with a unique index number.
 *
 * @see #IID
 */
public class MailMergeFieldNameJCW extends IDispatchJCW  implements MailMergeFieldName, IDispatch
{

/**
 * Returns a MailMergeFieldNameJCW or null, given an addressable <code>MailMergeFieldName</code> interface pointer. This method will increment the reference count.
 *
 * @param   pMailMergeFieldName  addressable COM interface pointer.
 * @param   isComPtr  <CODE>true</CODE> if pMailMergeFieldName is a COM pointer.
 * @return  A MailMergeFieldNameJCW or null.
 */
 public static MailMergeFieldName getMailMergeFieldNameFromComPtr(int pMailMergeFieldName, boolean isComPtr) throws ComJniException
 {
    // A zero pointer gives null, so every getter that wraps a returned pointer passes null through
    // unchanged.
    return ((pMailMergeFieldName == 0) ? null : new MailMergeFieldNameJCW(pMailMergeFieldName, isComPtr));
 }


/**
 * Returns a MailMergeFieldNameJCW or null, given an addressable <code>MailMergeFieldName</code> interface pointer. This method will increment the reference count.
 *
 * @param   pMailMergeFieldName  addressable COM interface pointer.
 * @return  A MailMergeFieldNameJCW or null.
 */
 public static MailMergeFieldName getMailMergeFieldNameFromComPtr(int pMailMergeFieldName) throws ComJniException
 {
    return ((pMailMergeFieldName == 0) ? null : new MailMergeFieldNameJCW(pMailMergeFieldName));
 }


/**
 * Returns a MailMergeFieldNameJCW or null, given an addressable <code>IUnknown</code> inner interface.  This method
 * will QueryInterface the input interface for MailMergeFieldName interface support and increment the reference count on the resultant interface.
 *
 * @param   unknown  addressable COM inner interface.
 * @return  A MailMergeFieldNameJCW or null.
 */
 public static MailMergeFieldName getMailMergeFieldNameFromUnknown(IUnknown unknown) throws ComJniException
 {
    // A null interface gives null with no QueryInterface attempt.
    return ((unknown == null) ? null : new MailMergeFieldNameJCW(unknown));
 }


/**
 * Returns class MailMergeFieldNameJCW instance or null, given an addressable <code>MailMergeFieldName</code> interface
 * pointer.  Unlike the getXXXFromComPtr() methods, this method does not increment the reference count.  Extreme
 * care must be made when using this method, as an unintended Runtime Garbage Collection will cause corruption
 * in the JVM when the instantiated class JCW is used to perform interface calls dependent on a freed addressable
 * interface pointer.
 *
 * @param   pMailMergeFieldName  Unreferenced COM addressable interface pointer or Java Unsafe long.
 * @param   isAddressable  true if comPtr is addressable otherwise it's a Java Unsafe long.
 * @return  A MailMergeFieldNameJCW instance or null.
 */
 public static MailMergeFieldName convertComPtrToMailMergeFieldName(int pMailMergeFieldName, boolean isAddressable) throws ComJniException
 {
    // The flag given here reaches the constructor's add-reference position. Keep the wrapper only
    // while the reference held elsewhere is still alive.
    return ((pMailMergeFieldName == 0) ? null : new MailMergeFieldNameJCW(pMailMergeFieldName, true, isAddressable));
 }


/**
 * Constructor tagged protected to cause protocol resolution with the analogous comPtr constructor during
 * instantiation via method invocation. MailMergeFieldNameJCW instances are never created directly. They
 * are retrieved from Server Objects by interface method return values. Only method get?XXX?FromComPtr()
 * are accessible.
 *
 * @param   comPtr  addressable pointer to an interface method derived interface implementation.
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 */
 protected MailMergeFieldNameJCW(int comPtr, boolean isAddressable) throws ComJniException
 {
    super(comPtr, isAddressable);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable dispatch COM pointer
 */
 protected MailMergeFieldNameJCW(int comPtr) throws ComJniException
 {
    super(comPtr, MailMergeFieldName.IID);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer.
 * @param   iid    IID_ of addressable COM pointer
 */
 protected MailMergeFieldNameJCW(int comPtr, Guid iid) throws ComJniException
 {
    super(comPtr, iid);
 }


/**
 * Constructor assumes that <CODE>unknown</CODE> may not be queryable to the IID_ expected
 *
 * @param   unknown  interface on instance requiring specific type extraction.
 */
 protected MailMergeFieldNameJCW(IUnknown unknown) throws ComJniException
 {
    super(unknown, MailMergeFieldName.IID);
 }


/**
 * Constructor assumes that <CODE>unknown</CODE> may not be queryable to the <CODE>iid</CODE> expected
 *
 * @param   unknown  interface on instance requiring specific type extraction.
 * @param   iid    to <CODE>unknown</CODE> for specific type extraction.
 */
 protected MailMergeFieldNameJCW(IUnknown unknown, Guid iid) throws ComJniException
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
 protected MailMergeFieldNameJCW(int comPtr, boolean isAddressable, boolean addRef) throws ComJniException
 {
    // Only MailMergeFieldName.IID and the addRef switch reach the base; isAddressable is dropped.
    super(comPtr, MailMergeFieldName.IID, addRef);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer.
 * @param   iid    iid of the interface pointed to by comPtr
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 */
 protected MailMergeFieldNameJCW(int comPtr, Guid iid, boolean isAddressable) throws ComJniException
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
    // A true second argument marks slot 0 as written by the call. The result is read from it only
    // after vtblCall returns.
    pArgsVlArray[0] = new Variant((Application)null, true);
    // The offsets here run 28, 32, 36, 40, 44, rising by 4 per member in declaration order. The
    // first three match the shared members of the other wrappers.
    vtblCall(28, pArgsVlArray, MailMergeFieldName.IID);
    // Detach before the release loop, so the loop does not give up the reference the new wrapper
    // holds.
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
    vtblCall(32, pArgsVlArray, MailMergeFieldName.IID);
    // The unsigned creator code arrives as an int, so codes of 2^31 and above come back negative.
    // Use Integer.toUnsignedLong to compare them.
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
    vtblCall(36, pArgsVlArray, MailMergeFieldName.IID);
    IDispatch returnObj = IDispatchJCW.getIDispatchFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns the name of the mail merge field.
 *
 * @return     the field name.
 */
 public String getName() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    // The out slot is typed VT_BSTR so the call fills it with a string. getString reads it before
    // the loop releases the Variant.
    pArgsVlArray[0] = new Variant((String)null, Variant.VT_BSTR, true);
    vtblCall(40, pArgsVlArray, MailMergeFieldName.IID);
    String returnObj = pArgsVlArray[0].getString();
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Returns an integer corresponding to the position of the MailMergefieldName object in the MailMergefieldNames collection.
 *
 * @return     the index.
 */
 public int getIndex() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((int)0, Variant.VT_I4, true);
    vtblCall(44, pArgsVlArray, MailMergeFieldName.IID);
    // The index is returned as the server reports it. This class makes no check against the
    // collection's count.
    int returnObj = pArgsVlArray[0].getInt();
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


}
