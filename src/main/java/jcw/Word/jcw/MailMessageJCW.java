package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.MailMessage;

/**
 * Java Connectivity for Word Library
 * Contains details about a single e-mail message.
 *
 * @see #IID
 */
public class MailMessageJCW extends IDispatchJCW  implements MailMessage, IDispatch
{

/**
 * Returns a MailMessageJCW or null, given an addressable <code>MailMessage</code> interface pointer. This method will increment the reference count.
 *
 * @param   pMailMessage  addressable COM interface pointer.
 * @param   isComPtr  <CODE>true</CODE> if pMailMessage is a COM pointer.
 * @return  A MailMessageJCW or null.
 */
 public static MailMessage getMailMessageFromComPtr(int pMailMessage, boolean isComPtr) throws ComJniException
 {
    // A zero pointer gives null rather than a wrapper.
    return ((pMailMessage == 0) ? null : new MailMessageJCW(pMailMessage, isComPtr));
 }


/**
 * Returns a MailMessageJCW or null, given an addressable <code>MailMessage</code> interface pointer. This method will increment the reference count.
 *
 * @param   pMailMessage  addressable COM interface pointer.
 * @return  A MailMessageJCW or null.
 */
 public static MailMessage getMailMessageFromComPtr(int pMailMessage) throws ComJniException
 {
    return ((pMailMessage == 0) ? null : new MailMessageJCW(pMailMessage));
 }


/**
 * Returns a MailMessageJCW or null, given an addressable <code>IUnknown</code> inner interface.  This method
 * will QueryInterface the input interface for MailMessage interface support and increment the reference count on the resultant interface.
 *
 * @param   unknown  addressable COM inner interface.
 * @return  A MailMessageJCW or null.
 */
 public static MailMessage getMailMessageFromUnknown(IUnknown unknown) throws ComJniException
 {
    // A null interface gives null with no QueryInterface attempt.
    return ((unknown == null) ? null : new MailMessageJCW(unknown));
 }


/**
 * Returns class MailMessageJCW instance or null, given an addressable <code>MailMessage</code> interface
 * pointer.  Unlike the getXXXFromComPtr() methods, this method does not increment the reference count.  Extreme
 * care must be made when using this method, as an unintended Runtime Garbage Collection will cause corruption
 * in the JVM when the instantiated class JCW is used to perform interface calls dependent on a freed addressable
 * interface pointer.
 *
 * @param   pMailMessage  Unreferenced COM addressable interface pointer or Java Unsafe long.
 * @param   isAddressable  true if comPtr is addressable otherwise it's a Java Unsafe long.
 * @return  A MailMessageJCW instance or null.
 */
 public static MailMessage convertComPtrToMailMessage(int pMailMessage, boolean isAddressable) throws ComJniException
 {
    // The caller's flag ends up as the add-reference switch. The wrapper stays valid only while
    // the reference held elsewhere is alive.
    return ((pMailMessage == 0) ? null : new MailMessageJCW(pMailMessage, true, isAddressable));
 }


/**
 * Constructor tagged protected to cause protocol resolution with the analogous comPtr constructor during
 * instantiation via method invocation. MailMessageJCW instances are never created directly. They
 * are retrieved from Server Objects by interface method return values. Only method get?XXX?FromComPtr()
 * are accessible.
 *
 * @param   comPtr  addressable pointer to an interface method derived interface implementation.
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 */
 protected MailMessageJCW(int comPtr, boolean isAddressable) throws ComJniException
 {
    super(comPtr, isAddressable);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable dispatch COM pointer
 */
 protected MailMessageJCW(int comPtr) throws ComJniException
 {
    super(comPtr, MailMessage.IID);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer.
 * @param   iid    IID_ of addressable COM pointer
 */
 protected MailMessageJCW(int comPtr, Guid iid) throws ComJniException
 {
    super(comPtr, iid);
 }


/**
 * Constructor assumes that <CODE>unknown</CODE> may not be queryable to the IID_ expected
 *
 * @param   unknown  interface on instance requiring specific type extraction.
 */
 protected MailMessageJCW(IUnknown unknown) throws ComJniException
 {
    super(unknown, MailMessage.IID);
 }


/**
 * Constructor assumes that <CODE>unknown</CODE> may not be queryable to the <CODE>iid</CODE> expected
 *
 * @param   unknown  interface on instance requiring specific type extraction.
 * @param   iid    to <CODE>unknown</CODE> for specific type extraction.
 */
 protected MailMessageJCW(IUnknown unknown, Guid iid) throws ComJniException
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
 protected MailMessageJCW(int comPtr, boolean isAddressable, boolean addRef) throws ComJniException
 {
    // isAddressable is not forwarded. The base sees MailMessage.IID and addRef only.
    super(comPtr, MailMessage.IID, addRef);
 }


/**
 * Constructor assumes that comPtr is a direct COM addressable pointer
 *
 * @param   comPtr addressable COM pointer.
 * @param   iid    iid of the interface pointed to by comPtr
 * @param   isAddressable  true if comPtr is a COM addressable pointer.
 */
 protected MailMessageJCW(int comPtr, Guid iid, boolean isAddressable) throws ComJniException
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
    // A true second argument marks slot 0 as an out value the call fills.
    Variant[] pArgsVlArray = new Variant[1];
    pArgsVlArray[0] = new Variant((Application)null, true);
    // The offsets here run from 28 to 80, rising by 4 per member in declaration order. Each must
    // stay paired with its member.
    vtblCall(28, pArgsVlArray, MailMessage.IID);
    // Detach before the release loop, so the returned wrapper keeps its reference. A zero pointer
    // gives null.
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
    vtblCall(32, pArgsVlArray, MailMessage.IID);
    // The unsigned creator code arrives as an int, so values of 2^31 and above read negative. For
    // example, 0x80000000 gives -2147483648.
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
    vtblCall(36, pArgsVlArray, MailMessage.IID);
    // Wrapped as a plain IDispatch, so a zero pointer gives null.
    IDispatch returnObj = IDispatchJCW.getIDispatchFromComPtr(pArgsVlArray[0].detachUnknownPtr(), false);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return returnObj;
 }


/**
 * Checks recipient names.
 *
 * @return     none.
 */
 public void checkName() throws ComJniException
 {
    // Every action below passes an empty argument array and reads nothing back. The release loop
    // is kept only so each member has the same shape.
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(40, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Deletes the mail message.
 *
 * @return     none.
 */
 public void delete() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    // Offset 44 follows checkName's 40. Moving a member shifts every later offset by 4.
    vtblCall(44, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Displays the Move dialog box.
 *
 * @return     none.
 */
 public void displayMoveDialog() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(48, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Displays the Properties dialog box.
 *
 * @return     none.
 */
 public void displayProperties() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(52, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Displays the Select Names dialog box.
 *
 * @return     none.
 */
 public void displaySelectNamesDialog() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(56, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Forwards the mail message.
 *
 * @return     none.
 */
 public void forward() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(60, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Activates the next mail message.
 *
 * @return     none.
 */
 public void goToNext() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    // Offsets 64 and 68 are adjacent with identical empty arguments. Swapping them would reverse
    // the direction of navigation without any error.
    vtblCall(64, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Activates the previous mail message.
 *
 * @return     none.
 */
 public void goToPrevious() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(68, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Replies to the mail message.
 *
 * @return     none.
 */
 public void reply() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    // reply at 72 and replyAll at 76 take the same empty arguments. A wrong offset would reply to
    // a different set of recipients without any error.
    vtblCall(72, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Replies to all recipients of the mail message.
 *
 * @return     none.
 */
 public void replyAll() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    vtblCall(76, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


/**
 * Toggles the display of the addressing-message box from on to off.
 *
 * @return     none.
 */
 public void toggleHeader() throws ComJniException
 {
    Variant[] pArgsVlArray = new Variant[0];
    // This is the last member in the table, at offset 80.
    vtblCall(80, pArgsVlArray, MailMessage.IID);
    for(int i=0; i < pArgsVlArray.length; i++) pArgsVlArray[i].release();
    return;
 }


}
