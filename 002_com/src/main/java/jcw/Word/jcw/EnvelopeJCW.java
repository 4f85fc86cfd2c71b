package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Envelope;
import jcw.Word.Range;
import jcw.Word.Style;

/**
 * Java Class <code>jcw.Word.jcw.EnvelopeJCW</code>.
 * <br>Implementation of interface <code>jcw.Word.Envelope</code>.
 *
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch
{
  
  // Construction/destruction
  
/**
 * Returns a jcw implementation of Envelope for a given ComPtr.
 * If the ComPtr is null, null is returned.
 * 
 * @param comPtr the ComPtr for the new jcw
 * @param addRef passed on to the new jcw
 * @return the new jcw or null if the ComPtr is null 
 * @throws ComJniException the exception thrown if an error occurs
 */
  
  public static Envelope getEnvelopeFromComPtr(int comPtr, boolean addRef) throws ComJniException
  {
    // A zero pointer means there is no object, so null is returned and no wrapper is built.
    return (comPtr == 0) ? null : new EnvelopeJCW(comPtr, addRef);
  }
  
/**
 * Returns a jcw implementation of Envelope for a given ComPtr.
 * If the ComPtr is null, null is returned.
 * 
 * @param comPtr the ComPtr for the new jcw
 * @return the new jcw or null if the ComPtr is null 
 * @throws ComJniException the exception thrown if an error occurs
 */

  public static Envelope getEnvelopeFromComPtr(int comPtr) throws ComJniException
  {
    return (comPtr == 0) ? null : new EnvelopeJCW(comPtr);
  }
  
/**
 * Returns a jcw implementation of Envelope for a given 
 * Unknown object.
 * If the given Unknown object is null, null is returned.
 * 
 * @param unknown the Unknown object for the new jcw
 * @return the new jcw or null if the Unknown object is null 
 * @throws ComJniException the exception thrown if an error occurs
 */
  
  public static Envelope getEnvelopeFromUnknown(IUnknown unknown) throws ComJniException
  {
    // A null IUnknown returns null without building a wrapper.
    return (unknown == null) ? null : new EnvelopeJCW(unknown);
  }
  
  /**
   * Returns a Jcw for this class.
   * 
   * @param comPtr the ComPtr for the new Jcw
   * @param addRef passed on to the new Jcw
   * @return a Jcw, or null if the ComPtr is null.
   */
  
  public static Envelope convertComPtrToEnvelope(int comPtr, boolean addRef) throws ComJniException
  {
    // Unlike getEnvelopeFromComPtr(int, boolean), this passes Envelope.IID to the super
    // constructor. The inject argument is true but is never read by the constructor it reaches.
    return (comPtr == 0) ? null : new EnvelopeJCW(comPtr, true, addRef);
  }
  
/**
 * Constructs a new EnvelopeJCW.
 * <br>Used internally.
 * 
 * @param comPtr the ComPtr for the new jcw
 * @param addRef passed on to the super constructor
 * @throws ComJniException the exception thrown if an error occurs
 */

  protected EnvelopeJCW(int comPtr, boolean addRef) throws ComJniException
  {
    // This is the only constructor that takes a pointer and passes no interface id to the super
    // constructor.
    super(comPtr, addRef);
  }
  
/**
 * Constructs a new EnvelopeJCW for the Envelope interface.
 * 
 * @param comPtr the ComPtr for the new jcw
 * @throws ComJniException the exception thrown if an error occurs
 */

  protected EnvelopeJCW(int comPtr) throws ComJniException
  {
    // Envelope.IID names the interface under which the pointer is taken.
    super(comPtr, Envelope.IID);
  }
  
/**
 * Constructs a new EnvelopeJCW.
 * 
 * @param comPtr the ComPtr for the new jcw
 * @param guid the type of the given ComPtr
 * @throws ComJniException the exception thrown if an error occurs
 * 
 * @see Guid
 */

  protected EnvelopeJCW(int comPtr, Guid guid) throws ComJniException
  {
    super(comPtr, guid);
  }
  
/**
 * Constructs a new EnvelopeJCW for the Envelope interface.
 * 
 * @param unknown the Unknown object for the new jcw
 * @throws ComJniException the exception thrown if an error occurs
 */

  protected EnvelopeJCW(IUnknown unknown) throws ComJniException
  {
    // The IUnknown is taken as the Envelope interface through Envelope.IID.
    super(unknown, Envelope.IID);
  }
  
/**
 * Constructs a new EnvelopeJCW.
 * 
 * @param unknown the Unknown object for the new jcw
 * @param guid the type of the given Unknown object
 * @throws ComJniException the exception thrown if an error occurs
 * 
 * @see Guid
 */

  protected EnvelopeJCW(IUnknown unknown, Guid guid) throws ComJniException
  {
    super(unknown, guid);
  }
  
  /**
   * Constructs a new EnvelopeJCW for the Envelope interface.
   *   
   * @param comPtr the ComPtr for the new Jcw
   * @param inject not used
   * @param addRef passed on to the super constructor
   * @throws ComJniException
   */
  
  protected EnvelopeJCW(int comPtr, boolean inject, boolean addRef) throws ComJniException
  {
    // inject is never read here. Only comPtr, Envelope.IID and addRef reach the super constructor.
    super(comPtr, Envelope.IID, addRef);
  }
  
  /**
   * Constructs a new EnvelopeJCW.
   *   
   * @param comPtr the ComPtr for the new Jcw
   * @param guid the type of the given ComPtr
   * @param addRef passed on to the super constructor
   * @throws ComJniException
   */
  
  protected EnvelopeJCW(int comPtr, Guid guid, boolean addRef) throws ComJniException
  {
    super(comPtr, guid, addRef);
  }
  
  // Implementation Envelope		
  
  @Override
  public Application getApplication() throws ComJniException
  {
    // VtPtrRet is always null. It only selects the Variant constructor for an interface-pointer
    // result.
    Application VtPtrRet = null;
    Variant[] va = { new Variant(VtPtrRet, true) };
    // Offset 28 is a byte offset into the vtable, and each entry is 4 bytes, so this is slot 7.
    // That is the first slot after the 3 methods of IUnknown and the 4 of IDispatch. Each later
    // member sits 4 bytes further on (32, 36, 40 and so on), and each getter and its setter take
    // adjacent slots, such as 48 and 52. Adding or reordering a member moves every offset after
    // it.
    vtblCall(28, va, Envelope.IID);
    // detachUnknownPtr takes the interface pointer out of the variant, so the release loop below
    // does not drop it. addRef is false because, under COM rules, the callee hands out the pointer
    // with a reference already counted, and the new wrapper takes over that reference. A zero
    // pointer gives null.
    Application ret = Application.getApplicationFromComPtr(va[0].detachUnknownPtr(), false);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public int getCreator() throws ComJniException
  {
    // Type code 3 is VT_I4 in the COM VARTYPE list. The getter builds its slot with the flag true
    // and reads the slot after the call. Setters pass false and read nothing back.
    Variant[] va = { new Variant(0, (short) 3, true) };
    vtblCall(32, va, Envelope.IID);
    int ret = va[0].getInt();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public IDispatch getParent() throws ComJniException
  {
    IDispatch VtPtrRet = null;
    Variant[] va = { new Variant(VtPtrRet, true) };
    vtblCall(36, va, Envelope.IID);
    // The result is wrapped as a plain IDispatch, not as a typed interface, so callers must
    // convert it themselves.
    IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(va[0].detachUnknownPtr(), false);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public Range getAddress() throws ComJniException
  {
    Range VtPtrRet = null;
    Variant[] va = { new Variant(VtPtrRet, true) };
    vtblCall(40, va, Envelope.IID);
    Range ret = RangeJCW.getRangeFromComPtr(va[0].detachUnknownPtr(), false);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public Range getReturnAddress() throws ComJniException
  {
    Range VtPtrRet = null;
    Variant[] va = { new Variant(VtPtrRet, true) };
    vtblCall(44, va, Envelope.IID);
    Range ret = RangeJCW.getRangeFromComPtr(va[0].detachUnknownPtr(), false);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public boolean getDefaultPrintBarCode() throws ComJniException
  {
    // The initial false only selects the boolean constructor. The result is read back with
    // getBoolean.
    Variant[] va = { new Variant(false, true) };
    vtblCall(48, va, Envelope.IID);
    boolean ret = va[0].getBoolean();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setDefaultPrintBarCode(boolean DefaultPrintBarCode) throws ComJniException
  {
    Variant[] va = { new Variant(DefaultPrintBarCode, false) };
    vtblCall(52, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public boolean getDefaultPrintFIMA() throws ComJniException
  {
    Variant[] va = { new Variant(false, true) };
    vtblCall(56, va, Envelope.IID);
    boolean ret = va[0].getBoolean();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setDefaultPrintFIMA(boolean DefaultPrintFIMA) throws ComJniException
  {
    Variant[] va = { new Variant(DefaultPrintFIMA, false) };
    vtblCall(60, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public float getDefaultHeight() throws ComJniException
  {
    // The initial 0.0F only selects the float constructor. The result is read back with getFloat.
    Variant[] va = { new Variant(0.0F, true) };
    vtblCall(64, va, Envelope.IID);
    float ret = va[0].getFloat();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setDefaultHeight(float DefaultHeight) throws ComJniException
  {
    Variant[] va = { new Variant(DefaultHeight, false) };
    vtblCall(68, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public float getDefaultWidth() throws ComJniException
  {
    Variant[] va = { new Variant(0.0F, true) };
    vtblCall(72, va, Envelope.IID);
    float ret = va[0].getFloat();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setDefaultWidth(float DefaultWidth) throws ComJniException
  {
    Variant[] va = { new Variant(DefaultWidth, false) };
    vtblCall(76, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public String getDefaultSize() throws ComJniException
  {
    String VtPtrRet = null;
    // Type code 8 is VT_BSTR. getString copies the text out before the variants are released.
    Variant[] va = { new Variant(VtPtrRet, (short) 8, true) };
    vtblCall(80, va, Envelope.IID);
    String ret = va[0].getString();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setDefaultSize(String DefaultSize) throws ComJniException
  {
    // The string goes in as a VT_BSTR with the flag false, so nothing is read back after the call.
    Variant[] va = { new Variant(DefaultSize, (short) 8, false) };
    vtblCall(84, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public boolean getDefaultOmitReturnAddress() throws ComJniException
  {
    Variant[] va = { new Variant(false, true) };
    vtblCall(88, va, Envelope.IID);
    boolean ret = va[0].getBoolean();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setDefaultOmitReturnAddress(boolean DefaultOmitReturnAddress) throws ComJniException
  {
    Variant[] va = { new Variant(DefaultOmitReturnAddress, false) };
    vtblCall(92, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public int getFeedSource() throws ComJniException
  {
    Variant[] va = { new Variant(0, (short) 3, true) };
    vtblCall(96, va, Envelope.IID);
    int ret = va[0].toInt();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setFeedSource(int FeedSource) throws ComJniException
  {
    Variant[] va = { new Variant(FeedSource, (short) 3, false) };
    vtblCall(100, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public float getAddressFromLeft() throws ComJniException
  {
    Variant[] va = { new Variant(0.0F, true) };
    vtblCall(104, va, Envelope.IID);
    float ret = va[0].getFloat();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setAddressFromLeft(float AddressFromLeft) throws ComJniException
  {
    Variant[] va = { new Variant(AddressFromLeft, false) };
    vtblCall(108, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public float getAddressFromTop() throws ComJniException
  {
    Variant[] va = { new Variant(0.0F, true) };
    vtblCall(112, va, Envelope.IID);
    float ret = va[0].getFloat();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setAddressFromTop(float AddressFromTop) throws ComJniException
  {
    Variant[] va = { new Variant(AddressFromTop, false) };
    vtblCall(116, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public float getReturnAddressFromLeft() throws ComJniException
  {
    Variant[] va = { new Variant(0.0F, true) };
    vtblCall(120, va, Envelope.IID);
    float ret = va[0].getFloat();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setReturnAddressFromLeft(float ReturnAddressFromLeft) throws ComJniException
  {
    Variant[] va = { new Variant(ReturnAddressFromLeft, false) };
    vtblCall(124, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public float getReturnAddressFromTop() throws ComJniException
  {
    Variant[] va = { new Variant(0.0F, true) };
    vtblCall(128, va, Envelope.IID);
    float ret = va[0].getFloat();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setReturnAddressFromTop(float ReturnAddressFromTop) throws ComJniException
  {
    Variant[] va = { new Variant(ReturnAddressFromTop, false) };
    vtblCall(132, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public Style getAddressStyle() throws ComJniException
  {
    Style VtPtrRet = null;
    Variant[] va = { new Variant(VtPtrRet, true) };
    vtblCall(136, va, Envelope.IID);
    Style ret = StyleJCW.getStyleFromComPtr(va[0].detachUnknownPtr(), false);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public Style getReturnAddressStyle() throws ComJniException
  {
    Style VtPtrRet = null;
    Variant[] va = { new Variant(VtPtrRet, true) };
    vtblCall(140, va, Envelope.IID);
    Style ret = StyleJCW.getStyleFromComPtr(va[0].detachUnknownPtr(), false);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public int getDefaultOrientation() throws ComJniException
  {
    Variant[] va = { new Variant(0, (short) 3, true) };
    vtblCall(144, va, Envelope.IID);
    int ret = va[0].toInt();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setDefaultOrientation(int DefaultOrientation) throws ComJniException
  {
    Variant[] va = { new Variant(DefaultOrientation, (short) 3, false) };
    vtblCall(148, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public boolean getDefaultFaceUp() throws ComJniException
  {
    Variant[] va = { new Variant(false, true) };
    vtblCall(152, va, Envelope.IID);
    boolean ret = va[0].getBoolean();
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
    return ret;
  }

  @Override
  public void setDefaultFaceUp(boolean DefaultFaceUp) throws ComJniException
  {
    Variant[] va = { new Variant(DefaultFaceUp, false) };
    vtblCall(156, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public void insert2000() throws ComJniException
  {
    Variant[] va = { new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
    // All insert2000 overloads call the same slot at offset 160 with 18 arguments. Here every one
    // of them is the no-param marker, so each optional argument is left out.
    vtblCall(160, va, Envelope.IID);
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public void insert2000(Variant[] RecipientAddress) throws ComJniException
  {
    // A holder array that is not null must have at least one element; only element 0 is read, and
    // it is overwritten after the call. A null holder becomes a variant of type 12 with no memory.
    // That differs from the no-param marker used for the trailing arguments. Every overload sends
    // exactly 18 arguments.
    Variant[] va = { ((RecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(RecipientAddress[0], true)),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
    vtblCall(160, va, Envelope.IID);
    if (RecipientAddress != null) {
      // The value left in the argument after the call is copied back into the caller's holder,
      // which makes each holder an in-out argument. A null holder gets nothing back.
      RecipientAddress[0] = va[0].getVariant();
    }
    // Variants are released only after all results are copied out, because getVariant reads from
    // them.
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public void insert2000(Variant[] RecipientAddress, Variant[] AltRecipientAddress) throws ComJniException
  {
    Variant[] va = { ((RecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(RecipientAddress[0], true)),
        ((AltRecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(AltRecipientAddress[0], true)),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true) };
    // The call goes to the same slot 160 as the other overloads. Only the number of leading
    // arguments taken from the caller differs, here two; the remaining 16 stay as no-param
    // markers.
    vtblCall(160, va, Envelope.IID);
    if (RecipientAddress != null) {
      RecipientAddress[0] = va[0].getVariant();
    }
    if (AltRecipientAddress != null) {
      AltRecipientAddress[0] = va[1].getVariant();
    }
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public void insert2000(Variant[] RecipientAddress, Variant[] AltRecipientAddress, Variant[] PrintBarCode) throws ComJniException
  {
    Variant[] va = { ((RecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(RecipientAddress[0], true)),
        ((AltRecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(AltRecipientAddress[0], true)),
        ((PrintBarCode == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintBarCode[0], true)),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
    vtblCall(160, va, Envelope.IID);
    if (RecipientAddress != null) {
      RecipientAddress[0] = va[0].getVariant();
    }
    if (AltRecipientAddress != null) {
      AltRecipientAddress[0] = va[1].getVariant();
    }
    if (PrintBarCode != null) {
      PrintBarCode[0] = va[2].getVariant();
    }
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public void insert2000(Variant[] RecipientAddress, Variant[] AltRecipientAddress, Variant[] PrintBarCode, Variant[] PrintFIMA) throws ComJniException
  {
    Variant[] va = { ((RecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(RecipientAddress[0], true)),
        ((AltRecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(AltRecipientAddress[0], true)),
        ((PrintBarCode == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintBarCode[0], true)),
        ((PrintFIMA == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintFIMA[0], true)),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
    vtblCall(160, va, Envelope.IID);
    if (RecipientAddress != null) {
      RecipientAddress[0] = va[0].getVariant();
    }
    if (AltRecipientAddress != null) {
      AltRecipientAddress[0] = va[1].getVariant();
    }
    if (PrintBarCode != null) {
      PrintBarCode[0] = va[2].getVariant();
    }
    if (PrintFIMA != null) {
      PrintFIMA[0] = va[3].getVariant();
    }
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

  @Override
  public void insert2000(Variant[] RecipientAddress, Variant[] AltRecipientAddress, Variant[] PrintBarCode, Variant[] PrintFIMA, Variant[] Height)
      throws ComJniException
  {
    Variant[] va = { ((RecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(RecipientAddress[0], true)),
        ((AltRecipientAddress == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(AltRecipientAddress[0], true)),
        ((PrintBarCode == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintBarCode[0], true)),
        ((PrintFIMA == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintFIMA[0], true)),
        ((Height == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(Height[0], true)),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
        new Variant(Variant.createNoParam(), true) };
    vtblCall(160, va, Envelope.IID);
    if (RecipientAddress != null) {
      RecipientAddress[0] = va[0].getVariant();
    }
    if (AltRecipientAddress != null) {
      AltRecipientAddress[0] = va[1].getVariant();
    }
    if (PrintBarCode != null) {
      PrintBarCode[0] = va[2].getVariant();
    }
    if (PrintFIMA != null) {
      PrintFIMA[0] = va[3].getVariant();
    }
    if (Height != null) {
      Height[0] = va[4].getVariant();
    }
    for (int i = 0; i < va.length; i++) {
      va[i].release();
    }
  }

}
