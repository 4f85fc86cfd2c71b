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

    /**
     * Every method here is an overload of insert2000. The overloads differ only in how many leading
     * arguments the caller supplies, from 6 up to 13, and all of them call the same vtable slot. Each
     * in/out parameter is a holder array: only element 0 is read before the call, and only element 0
     * is written after it.
     */
    // Each overload passes 18 arguments to vtable slot 160; missing optional
    // arguments are sent as "no param", null in/out arrays as an empty VT_VARIANT (12).

    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders) throws ComJniException
    {
        // Entry k of arg carries the k-th named parameter, so the entries must stay in the COM
        // method's parameter order. With 6 supplied values, 12 no-param markers follow to make up
        // 18. A non-null holder must have at least one element, or reading [0] throws
        // ArrayIndexOutOfBoundsException before any native call is made. Passing null does not
        // omit the argument. It sends an empty type-12 variant, which is not the same as the
        // no-param marker used for the trailing entries.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws ComJniException, neither the copy-back nor the release loop below runs.
        // The caller's holders then keep their input values, and the arg variants are left
        // unreleased.
        vtblCall(160, arg, Envelope.IID);
        // Each copy-back reads the same index its argument was built into. For a null holder there
        // is nowhere to write, so that entry's result is dropped.
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        // All 18 entries are released, including the no-param and type-12 ones, and only after
        // every result has been copied out. Releasing earlier would leave getVariant reading from
        // released variants.
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Same as the six-argument overload, plus paramTwoRowInHorzFeeder in entry 6: 7 supplied
     * values and 11 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder) throws ComJniException
    {
        // Adding a parameter turns one trailing no-param marker into a named entry, so the array
        // length stays at 18. Changing that length would change what the call at slot 160
        // receives.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // Same slot and interface id as every overload. Overloads differ only in how many of the
        // 18 entries carry caller values.
        vtblCall(160, arg, Envelope.IID);
        // Copy-back covers indexes 0 to 6, one for each named parameter. Entries 7 to 17 hold no
        // caller value and are never read back.
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        // Runs only after all seven results are copied out, and it is skipped entirely if the call
        // throws.
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramImageStamp in entry 7: 8 supplied values and 10 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp) throws ComJniException
    {
        // The copy-back below reads arg[7] for paramImageStamp. Any reordering here must be
        // matched there, or results land in the wrong holder.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        // Releases after copy-back, as in the overloads above.
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramTowards in entry 8: 9 supplied values and 9 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards) throws ComJniException
    {
        // Holders are still taken positionally: a null in any position sends a type-12 variant
        // there, and later parameters keep their own indexes.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramLeftRightShift in entry 9: 10 supplied values and 8 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards,
                           Variant[] paramLeftRightShift) throws ComJniException
    {
        // paramLeftRightShift goes in entry 9 and is read back from arg[9]. The two indexes have
        // to agree.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            paramLeftRightShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramLeftRightShift[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        if (paramLeftRightShift!=null) paramLeftRightShift[0] = arg[9].getVariant();
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramUpDownShift in entry 10: 11 supplied values and 7 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards,
                           Variant[] paramLeftRightShift,
                           Variant[] paramUpDownShift) throws ComJniException
    {
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            paramLeftRightShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramLeftRightShift[0], true),
            paramUpDownShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramUpDownShift[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        if (paramLeftRightShift!=null) paramLeftRightShift[0] = arg[9].getVariant();
        if (paramUpDownShift!=null) paramUpDownShift[0] = arg[10].getVariant();
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramFIMA in entry 11: 12 supplied values and 6 no-param markers make 18. paramFIMA is
     * a different argument from paramPrintFIMA, which stays in entry 1, and each is copied back
     * from its own index.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards,
                           Variant[] paramLeftRightShift,
                           Variant[] paramUpDownShift,
                           Variant[] paramFIMA) throws ComJniException
    {
        // Entry 1 is paramPrintFIMA and entry 11 is paramFIMA. Swapping them would send each value
        // to the other's position.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            paramLeftRightShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramLeftRightShift[0], true),
            paramUpDownShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramUpDownShift[0], true),
            paramFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFIMA[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        if (paramLeftRightShift!=null) paramLeftRightShift[0] = arg[9].getVariant();
        if (paramUpDownShift!=null) paramUpDownShift[0] = arg[10].getVariant();
        if (paramFIMA!=null) paramFIMA[0] = arg[11].getVariant();
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * This is the widest overload: 13 supplied values, with paramAdditionalRows in entry 12, and 5
     * no-param markers make 18. Entries 13 to 17 are always sent as no-param, because no overload
     * here lets a caller fill them.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards,
                           Variant[] paramLeftRightShift,
                           Variant[] paramUpDownShift,
                           Variant[] paramFIMA,
                           Variant[] paramAdditionalRows) throws ComJniException
    {
        // A holder that is non-null but has length zero fails on [0] here, before any native call.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            paramLeftRightShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramLeftRightShift[0], true),
            paramUpDownShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramUpDownShift[0], true),
            paramFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFIMA[0], true),
            paramAdditionalRows==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAdditionalRows[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        if (paramLeftRightShift!=null) paramLeftRightShift[0] = arg[9].getVariant();
        if (paramUpDownShift!=null) paramUpDownShift[0] = arg[10].getVariant();
        if (paramFIMA!=null) paramFIMA[0] = arg[11].getVariant();
        // The last copy-back index is 12. Entries 13 to 17 hold no caller value and are only
        // released.
        if (paramAdditionalRows!=null) paramAdditionalRows[0] = arg[12].getVariant();
        // Releases all 18 entries after the thirteen results have been copied out.
        for (int i=0; i<arg.length; i++) arg[i].release();
    }
		/**
		 * Each method packs its arguments into a Variant array and sends it through vtblCall with a fixed
		 * vtable slot and Envelope.IID. Overloads with fewer parameters pad the array with createNoParam
		 * entries, so the native side always receives the same count for a given slot.
		 */
		/**
		 * Takes the first 14 parameters from the caller. Each argN is a one-element holder, or
		 * null to send an empty value in that position.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13)
			throws ComJniException
		{
			// The array always holds 18 entries in call order: the 14 caller slots, then 4
			// createNoParam markers for the trailing parameters this overload does not take. A
			// null caller array puts an empty Variant of type code 12 in its slot instead of the
			// no-param marker, so that slot is still passed rather than omitted. For a non-null
			// array only element 0 is read, so an empty array throws
			// ArrayIndexOutOfBoundsException before any native call is made.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			// Every insert2000 overload calls slot 160 with the same 18-entry layout. They differ
			// only in how many leading slots come from the caller. If this call throws, no caller
			// array is written back and the release loop below does not run.
			vtblCall(160, args, Envelope.IID);
			// Each non-null caller array gets element 0 replaced by whatever its slot holds after
			// the call, so these parameters work as in/out holders. Null arrays get nothing back,
			// and the padding slots 14 to 17 are never read.
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			// This loop must stay after the write-backs above, because they read their values from
			// these same wrappers. All 18 wrappers are released, including the padding markers and
			// the type-12 placeholders.
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Same as the 14-parameter overload with one more caller slot.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14)
			throws ComJniException
		{
			// 15 caller slots plus 3 createNoParam markers keep the total at 18.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), (null == arg14 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			vtblCall(160, args, Envelope.IID);
			// Write-back follows the same rule as the other overloads: only element 0 of each
			// non-null array is replaced.
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			if (null != arg14)
			{
				arg14[0] = (Variant) args[14].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Same as the 14-parameter overload with two more caller slots.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15)
			throws ComJniException
		{
			// 16 caller slots plus 2 createNoParam markers, 18 in all.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), (null == arg14 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)), (null == arg15 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			vtblCall(160, args, Envelope.IID);
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			if (null != arg14)
			{
				arg14[0] = (Variant) args[14].getVariant();
			}
			if (null != arg15)
			{
				arg15[0] = (Variant) args[15].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Same as the 14-parameter overload with three more caller slots.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16)
			throws ComJniException
		{
			// 17 caller slots plus 1 createNoParam marker, 18 in all.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), (null == arg14 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)), (null == arg15 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)), (null == arg16 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)), new Variant(Variant.createNoParam(), true)
			};
			vtblCall(160, args, Envelope.IID);
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			if (null != arg14)
			{
				arg14[0] = (Variant) args[14].getVariant();
			}
			if (null != arg15)
			{
				arg15[0] = (Variant) args[15].getVariant();
			}
			if (null != arg16)
			{
				arg16[0] = (Variant) args[16].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Every one of the 18 slots comes from the caller, so nothing is padded. A null array
		 * still sends the type-12 empty Variant rather than omitting the slot.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17)
			throws ComJniException
		{
			// 18 caller slots and no markers; the array length matches the other overloads.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), (null == arg14 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)), (null == arg15 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)), (null == arg16 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)), (null == arg17 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true))
			};
			vtblCall(160, args, Envelope.IID);
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			if (null != arg14)
			{
				arg14[0] = (Variant) args[14].getVariant();
			}
			if (null != arg15)
			{
				arg15[0] = (Variant) args[15].getVariant();
			}
			if (null != arg16)
			{
				arg16[0] = (Variant) args[16].getVariant();
			}
			if (null != arg17)
			{
				arg17[0] = (Variant) args[17].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Calls slot 164 with all 18 of its parameters omitted.
		 */
		public void printOut2000()
			throws ComJniException
		{
			// All 18 entries are createNoParam markers, matching the entry count of the
			// one-parameter overload.
			Variant[] args = 
			{
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			// Nothing is copied back here, because no caller array takes part in this call. Only
			// the wrappers are released afterwards.
			vtblCall(164, args, Envelope.IID);
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Supplies only the first of the 18 parameters. A null arg0 sends the type-12 empty
		 * Variant, and an empty array throws before the call.
		 */
		public void printOut2000(Variant[] arg0)
			throws ComJniException
		{
			// Slot 0 comes from the caller and the other 17 are createNoParam markers, for 18 in
			// all.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			vtblCall(164, args, Envelope.IID);
			// Slot 0 is the only one copied back to the caller; the 17 markers are only released.
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

    /**
     * Every printOut2000 overload goes to the same vtable slot, 164 of Envelope.IID. The overloads
     * differ only in how many leading arguments come from the caller.
     */
    // Every overload passes 18 arguments; slots without a caller value are filled with missing-parameter markers.
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1) throws ComJniException {
        // Each non-null array works as an in/out holder. Only element 0 is read, and the array
        // must have at least one element, or indexing throws ArrayIndexOutOfBoundsException before
        // any native call. A null array yields an entry built from a null NativeMemory and type
        // code 12, which differs from the createNoParam entries in the trailing slots. Here 2
        // caller slots plus 16 filler slots make 18.
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        // The order of entries in param is the positional order the native method sees. Moving or
        // dropping an entry shifts every later argument.
        vtblCall(164, param, Envelope.IID);
        // Copy-back must stay before the release loop, because it reads from the param entries
        // that the loop releases. A parameter passed as null gets nothing written back.
        if (optional0 != null) {
            // param[0] pairs with optional0. Keep these indices in step with the positions in the
            // array built above.
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        // Every entry is released, including filler and type-12 entries, since all of them were
        // created in this method. The caller's arrays keep only what getVariant returned.
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Same contract as the two-argument form, with three caller slots. 3 caller entries plus 15
     * fillers give 18.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            // param[2] pairs with optional2. Element 0 of that array is overwritten with whatever
            // the call left in position 2.
            optional2[0] = param[2].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Four caller slots and 14 fillers. A caller who wants to set only the fourth argument passes
     * null for the first three. Those three go out as type-12 entries, not as createNoParam
     * markers.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Five caller slots and 13 fillers. If the same array is passed for two parameters, both
     * positions start from the same element 0. After the call, the later position's result is what
     * remains there, because copy-back runs in ascending order.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        // The call itself is unchanged across overloads. Only positions 0 to 4 carry caller values
        // here.
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Six caller slots and 12 fillers. Positions 6 to 17 always go out as createNoParam entries in
     * this form.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Seven caller slots and 11 fillers. Passing an empty array for any non-null parameter throws
     * while param is being built, so nothing is sent and nothing is released.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Eight caller slots and 10 fillers. The copy-back block below must list one check per caller
     * slot. A missing check leaves that holder unchanged even though the call may have written to
     * its position.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional7 != null) ? new Variant(optional7[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        if (optional7 != null) {
            optional7[0] = param[7].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Nine caller slots and 9 fillers, so caller values and fillers split the 18 positions evenly.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional7 != null) ? new Variant(optional7[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional8 != null) ? new Variant(optional8[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        if (optional7 != null) {
            optional7[0] = param[7].getVariant();
        }
        if (optional8 != null) {
            optional8[0] = param[8].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Ten caller slots and 8 fillers. param[9] pairs with optional9.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8, Variant[] optional9) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional7 != null) ? new Variant(optional7[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional8 != null) ? new Variant(optional8[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional9 != null) ? new Variant(optional9[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        if (optional7 != null) {
            optional7[0] = param[7].getVariant();
        }
        if (optional8 != null) {
            optional8[0] = param[8].getVariant();
        }
        if (optional9 != null) {
            optional9[0] = param[9].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Eleven caller slots and 7 fillers, the widest overload in this class. Positions 11 to 17
     * cannot be set from Java through this class.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8, Variant[] optional9, Variant[] optional10) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional7 != null) ? new Variant(optional7[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional8 != null) ? new Variant(optional8[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional9 != null) ? new Variant(optional9[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional10 != null) ? new Variant(optional10[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        // Same slot 164 and IID as every other overload. The array length must stay 18 here too.
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        if (optional7 != null) {
            optional7[0] = param[7].getVariant();
        }
        if (optional8 != null) {
            optional8[0] = param[8].getVariant();
        }
        if (optional9 != null) {
            optional9[0] = param[9].getVariant();
        }
        if (optional10 != null) {
            // optional10 pairs with param[10], the last position any overload fills from the
            // caller.
            optional10[0] = param[10].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Wraps a native object behind the Envelope interface. Every printOut2000 overload sends exactly
     * 18 arguments to the same vtable slot, so a caller fills only the leading optional arguments and
     * the rest are padded.
     */
    /**
     * Passes param1 to param12 and pads the remaining six positions. Each non-null parameter is an
     * in/out holder: element 0 is sent, then overwritten with the value the call leaves in that
     * position. A null holder is allowed and gets nothing written back. A non-null holder needs at
     * least one element, or reading element 0 throws before any native call is made.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12) throws ComJniException
    {
        // The order is fixed: caller slots first (param1 at index 0, paramN at index N - 1), then
        // no-param markers. Here 12 caller slots plus 6 markers make 18. All overloads pass 18
        // entries to slot 164, so the padding must shrink by one for each added parameter. A null
        // parameter becomes a Variant of type 12 (VT_VARIANT) with no backing memory, instead of a
        // wrapped caller value.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // The slot number and the argument count are the same in every overload. If one is
        // changed, all of them must change together, or the overloads will disagree about the call
        // they make.
        vtblCall(164, args, Envelope.IID);
        // Copy-back starts only after vtblCall returns normally. If the call throws
        // ComJniException, every holder keeps the value it had before. The padding entries at
        // indices 12 to 17 are never read back.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        // Release comes after all reads because getVariant reads from these same Variants.
        // Releasing earlier would mean reading values that have already been released. The padding
        // markers and the empty type-12 slots are released as well.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Same contract as the twelve-argument form, with param13 added. There are 13 caller slots
     * plus 5 no-param markers, which keeps the list at 18.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13) throws ComJniException
    {
        // Indices 0 to 12 carry param1 to param13, and indices 13 to 17 are padding. A null holder
        // still takes its position, so later arguments do not shift.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Only the 13 caller positions are copied back. index 12 goes to param13.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        // Runs after every read, including for the five padding entries.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Adds param14. There are 14 caller slots plus 4 no-param markers, which makes 18.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13, Variant[] param14) throws ComJniException
    {
        // Indices 0 to 13 carry param1 to param14, and indices 14 to 17 are padding. A holder left
        // null still fills its index with an empty type-12 Variant.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            param14==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param14[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Copy-back covers indices 0 to 13 only. Element 0 of each non-null holder is replaced,
        // and any other elements are left alone.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        if (param14 != null) param14[0] = args[13].getVariant();
        // Runs after every read, including for the four padding entries.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Adds param15. There are 15 caller slots plus 3 no-param markers, which makes 18.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13, Variant[] param14, Variant[] param15) throws ComJniException
    {
        // Indices 0 to 14 carry param1 to param15, and indices 15 to 17 are padding.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            param14==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param14[0],true),
                                            param15==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param15[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Copy-back covers indices 0 to 14. A ComJniException from the call above skips this step
        // entirely.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        if (param14 != null) param14[0] = args[13].getVariant();
        if (param15 != null) param15[0] = args[14].getVariant();
        // Runs after every read, including for the three padding entries.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Adds param16. There are 16 caller slots plus 2 no-param markers, which makes 18.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13, Variant[] param14, Variant[] param15, Variant[] param16) throws ComJniException
    {
        // Indices 0 to 15 carry param1 to param16, and indices 16 and 17 are padding.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            param14==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param14[0],true),
                                            param15==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param15[0],true),
                                            param16==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param16[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Copy-back covers indices 0 to 15. The two padding entries are not returned to the
        // caller.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        if (param14 != null) param14[0] = args[13].getVariant();
        if (param15 != null) param15[0] = args[14].getVariant();
        if (param16 != null) param16[0] = args[15].getVariant();
        // Runs after every read, including for the two padding entries.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * The widest overload, adding param17. There are 17 caller slots and one no-param marker,
     * which makes 18. Passing all 18 would need one more holder parameter and no padding.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13, Variant[] param14, Variant[] param15, Variant[] param16, Variant[] param17) throws ComJniException
    {
        // Indices 0 to 16 carry param1 to param17, and only index 17 is padding.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            param14==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param14[0],true),
                                            param15==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param15[0],true),
                                            param16==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param16[0],true),
                                            param17==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param17[0],true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Copy-back covers indices 0 to 16. Index 17 holds the single padding marker and is not
        // read.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        if (param14 != null) param14[0] = args[13].getVariant();
        if (param15 != null) param15[0] = args[14].getVariant();
        if (param16 != null) param16[0] = args[15].getVariant();
        if (param17 != null) param17[0] = args[16].getVariant();
        // Runs after every read. It releases all 18 entries, including the padding marker at index
        // 17.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Wrapper over the native Envelope interface. Each method packs its arguments into a Variant
     * array, calls one vtable offset under Envelope.IID, reads any results back, and then releases
     * every argument. The offsets rise by 4 per method from 164 to 248 in declaration order, so
     * changing an offset sends the call to a different native method.
     */
    /**
     * Each parameter is a one-element holder: null means "not given", and only index 0 is read and
     * later overwritten. A non-null but empty array throws ArrayIndexOutOfBoundsException before
     * any native call is made.
     */
    @Override
    public void printOut2000(Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8, Variant[] optional9, Variant[] optional10, Variant[] optional11, Variant[] optional12, Variant[] optional13, Variant[] optional14, Variant[] optional15, Variant[] optional16, Variant[] optional17, Variant[] optional18) throws ComJniException {
        // A null holder becomes a Variant over null memory with type 12, not a createNoParam value
        // as in the insert overloads. Entry i of args always belongs to holder i+1, and the
        // write-back below relies on that order.
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), optional3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), optional4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true), optional5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true), optional6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true), optional7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true), optional8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true), optional9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true), optional10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional10[0], true), optional11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional11[0], true), optional12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional12[0], true), optional13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional13[0], true), optional14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional14[0], true), optional15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional15[0], true), optional16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional16[0], true), optional17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional17[0], true), optional18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional18[0], true) };
        // Only this method uses offset 164, and it passes all 18 holder slots every time.
        vtblCall(164, args, Envelope.IID);
        // The write-back happens only after vtblCall returns, and it replaces the caller's holder
        // element with the Variant taken from the matching args entry. Holders that were null are
        // left untouched.
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        if (optional3 != null) optional3[0] = args[2].getVariant();
        if (optional4 != null) optional4[0] = args[3].getVariant();
        if (optional5 != null) optional5[0] = args[4].getVariant();
        if (optional6 != null) optional6[0] = args[5].getVariant();
        if (optional7 != null) optional7[0] = args[6].getVariant();
        if (optional8 != null) optional8[0] = args[7].getVariant();
        if (optional9 != null) optional9[0] = args[8].getVariant();
        if (optional10 != null) optional10[0] = args[9].getVariant();
        if (optional11 != null) optional11[0] = args[10].getVariant();
        if (optional12 != null) optional12[0] = args[11].getVariant();
        if (optional13 != null) optional13[0] = args[12].getVariant();
        if (optional14 != null) optional14[0] = args[13].getVariant();
        if (optional15 != null) optional15[0] = args[14].getVariant();
        if (optional16 != null) optional16[0] = args[15].getVariant();
        if (optional17 != null) optional17[0] = args[16].getVariant();
        if (optional18 != null) optional18[0] = args[17].getVariant();
        // The release loop comes after every write-back, because each write-back reads from an
        // args entry that this loop then releases.
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Offset 168 with an empty argument array, so the release loop runs zero times.
     */
    @Override
    public void updateDocument() throws ComJniException {
        Variant args[] = new Variant[] {  };
        vtblCall(168, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Offset 172, with no arguments and no result.
     */
    @Override
    public void options() throws ComJniException {
        Variant args[] = new Variant[] {  };
        vtblCall(172, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The getter passes a false placeholder built with flag true, and the native call fills that
     * slot. The result is only what the call leaves in args[0].
     */
    @Override
    public boolean getVertical() throws ComJniException {
        Variant args[] = new Variant[] { new Variant(false, true) };
        vtblCall(176, args, Envelope.IID);
        // The value is copied out of args[0] before the loop releases it, so moving this line
        // below the loop would read a released Variant.
        boolean vertical = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return vertical;
    }

    /**
     * Setters build their Variant with flag false and never read it back. Each setter's offset is
     * 4 above its getter's (176 and 180 here).
     */
    @Override
    public void setVertical(boolean vertical) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(vertical, false) };
        vtblCall(180, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Same read-back pattern as getVertical, but with a float slot seeded with 0. The value
     * returned is whatever the native call left in args[0], not the seed.
     */
    @Override
    public float getRecipientNamefromLeft() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(184, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * Pairs with getRecipientNamefromLeft at offset 184; the value goes out once and nothing is
     * read back.
     */
    @Override
    public void setRecipientNamefromLeft(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(188, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getRecipientNamefromTop() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(192, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setRecipientNamefromTop(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(196, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The recipient and sender position properties from here on follow the same getter/setter
     * pairing, stepping by 4: recipient postal 200/204/208/212, sender name 216/220/224/228,
     * sender postal 232/236/240/244.
     */
    @Override
    public float getRecipientPostalfromLeft() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(200, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setRecipientPostalfromLeft(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(204, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getRecipientPostalfromTop() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(208, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setRecipientPostalfromTop(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(212, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getSenderNamefromLeft() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(216, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setSenderNamefromLeft(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(220, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getSenderNamefromTop() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(224, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setSenderNamefromTop(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(228, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getSenderPostalfromLeft() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(232, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setSenderPostalfromLeft(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(236, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getSenderPostalfromTop() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(240, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setSenderPostalfromTop(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(244, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * All insert overloads call offset 248. This one supplies no caller values, so every position
     * is a createNoParam value and nothing is written back.
     */
    @Override
    public void insert() throws ComJniException {
        // Keep the number and order of these entries in step with the other insert overloads,
        // since all of them reach the same native method.
        Variant args[] = new Variant[] { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The first position comes from the holder and the rest are createNoParam values. A null
     * holder sends the type-12 null-memory Variant instead of a no-param value, so passing null is
     * not the same as calling insert().
     */
    @Override
    public void insert(Variant[] optional1) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        // Only the holder that was passed gets a value back, and only once vtblCall has returned
        // without throwing.
        if (optional1 != null) optional1[0] = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Holders fill positions 0 and 1 in parameter order. The rest are createNoParam, and each
     * holder follows the null rule of the one-holder overload.
     */
    @Override
    public void insert(Variant[] optional1, Variant[] optional2) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Three leading holder positions, then createNoParam values. The write-back maps holder N to
     * args[N-1].
     */
    @Override
    public void insert(Variant[] optional1, Variant[] optional2, Variant[] optional3) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), optional3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        if (optional3 != null) optional3[0] = args[2].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Four leading holder positions, with the same null handling and write-back order as the
     * shorter overloads.
     */
    @Override
    public void insert(Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), optional3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), optional4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        if (optional3 != null) optional3[0] = args[2].getVariant();
        if (optional4 != null) optional4[0] = args[3].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Five leading holder positions. Holders are written back in order before the release loop,
     * which frees every entry, including the createNoParam ones.
     */
    @Override
    public void insert(Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), optional3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), optional4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true), optional5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        if (optional3 != null) optional3[0] = args[2].getVariant();
        if (optional4 != null) optional4[0] = args[3].getVariant();
        if (optional5 != null) optional5[0] = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

	/**
	 * Word envelope wrapper that makes calls through native vtable slots. Every insert overload
	 * targets the same slot and differs only in how many leading arguments come from the caller.
	 */
	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[])
		throws ComJniException
	{
		// The native call always gets exactly 28 arguments, whatever the overload. Here 6 come
		// from the caller and 22 are filled as omitted. Each overload keeps the total at 28 and
		// moves only the split, so a new overload must do the same.
		Variant[] args = new Variant[28];
		// Each caller argument is a one-element holder array, and only index 0 is read. A null
		// holder becomes a type-12 Variant with null memory. That is not the same as the omitted
		// marker used from slot 6 on, so passing null does not leave an argument out. A non-null
		// holder of length 0 throws ArrayIndexOutOfBoundsException here, before any native call.
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		// the remaining optional arguments are passed as omitted
		args[6] = new Variant(Variant.createNoParam(),true);
		args[7] = new Variant(Variant.createNoParam(),true);
		args[8] = new Variant(Variant.createNoParam(),true);
		args[9] = new Variant(Variant.createNoParam(),true);
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		// Every overload passes slot 248 with Envelope.IID, so all of them reach one native
		// method. Changing the slot or the IID in one overload would make it disagree with the
		// rest.
		vtblCall(248, args, Envelope.IID);

		// The holders behave as in/out parameters. After the call, each non-null holder gets the
		// value now in its argument slot, so callers see anything the method changed. Null holders
		// get nothing back. If vtblCall throws ComJniException, none of these lines run and every
		// holder keeps the value it had before.
		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		// This runs only after all read-backs above, so each value is taken out before its
		// argument is released. It releases all 28 arguments, including the omitted ones, not only
		// the caller-supplied ones.
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[])
		throws ComJniException
	{
		// This overload works like the 6-argument one but fills 7 leading slots from the caller: 7
		// supplied plus 21 omitted is 28. Null handling, read-back and release are the same.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param7[0],true);
		// The first omitted slot here is index 7, one past the last caller slot. If a caller slot
		// is added, this boundary moves up by one.
		args[7] = new Variant(Variant.createNoParam(),true);
		args[8] = new Variant(Variant.createNoParam(),true);
		args[9] = new Variant(Variant.createNoParam(),true);
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[])
		throws ComJniException
	{
		// This is the 8-argument form: 8 supplied plus 20 omitted is 28. Slot 248 and the 28-entry
		// array are unchanged.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		// Omitted arguments start at index 8, right after param8's slot.
		args[8] = new Variant(Variant.createNoParam(),true);
		args[9] = new Variant(Variant.createNoParam(),true);
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[],Variant param9[])
		throws ComJniException
	{
		// This is the 9-argument form: 9 supplied plus 19 omitted is 28.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		args[8] = (param9 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param9[0],true);
		// Omitted arguments start at index 9, right after param9's slot.
		args[9] = new Variant(Variant.createNoParam(),true);
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		if (param9 != null) { param9[0] = args[8].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[])
		throws ComJniException
	{
		// This is the 10-argument form: 10 supplied plus 18 omitted is 28.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		args[8] = (param9 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param9[0],true);
		args[9] = (param10 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param10[0],true);
		// Omitted arguments start at index 10, right after param10's slot.
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		if (param9 != null) { param9[0] = args[8].getVariant(); }
		if (param10 != null) { param10[0] = args[9].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[],Variant param11[])
		throws ComJniException
	{
		// This is the 11-argument form: 11 supplied plus 17 omitted is 28.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		args[8] = (param9 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param9[0],true);
		args[9] = (param10 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param10[0],true);
		args[10] = (param11 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param11[0],true);
		// Omitted arguments start at index 11, right after param11's slot.
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		if (param9 != null) { param9[0] = args[8].getVariant(); }
		if (param10 != null) { param10[0] = args[9].getVariant(); }
		if (param11 != null) { param11[0] = args[10].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[],Variant param11[],Variant param12[])
		throws ComJniException
	{
		// This is the widest overload: 12 supplied plus 16 omitted is 28. No overload in this
		// class fills indexes 12 through 27, so those slots are always sent as omitted.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		args[8] = (param9 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param9[0],true);
		args[9] = (param10 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param10[0],true);
		args[10] = (param11 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param11[0],true);
		args[11] = (param12 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param12[0],true);
		// Omitted arguments start at index 12, right after param12's slot. From here to index 27
		// every call uses the omitted marker.
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		// Only the 12 caller slots are copied back. The omitted slots 12 to 27 are never read,
		// only released below.
		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		if (param9 != null) { param9[0] = args[8].getVariant(); }
		if (param10 != null) { param10[0] = args[9].getVariant(); }
		if (param11 != null) { param11[0] = args[10].getVariant(); }
		if (param12 != null) { param12[0] = args[11].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

    /**
     * Binding of the Envelope interface onto a COM object through vtable calls. Every insert overload
     * passes a fixed array of 28 entries to the same slot, 248, with Envelope.IID. The overloads
     * differ only in how many leading positions the caller can fill. Each parameter is a one-element
     * holder: element 0 is sent in, and after the call it is replaced with the value left in that
     * position.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12) throws ComJniException {
        // the call always takes 28 arguments; those not given are passed as missing
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // Each overload passes slot 248 and Envelope.IID, so all five reach one entry point and
        // only the array contents differ. A ComJniException from this call leaves the caller's
        // holders unchanged, because the copy-back below has not run yet.
        vtblCall(248, values, Envelope.IID);
        // Copy-back runs only after vtblCall returns, and only for holders the caller supplied. A
        // null holder receives nothing. values[N] must stay paired with argN, because the array
        // position is the argument position the call sees.
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        // Releases all 28 entries, padding included. Keep this loop after the copy-back so that no
        // result is read from an entry that has already been released.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Same call as the 13-argument form, with arg13 also taken from the caller.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException {
        // Fourteen caller positions plus 14 padding entries (14 + 14 = 28). When a caller position
        // is added, one padding entry has to go so the total stays 28.
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            (arg13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(248, values, Envelope.IID);
        // Each holder gets back the entry at its own index. arg13 reads values[13], which in the
        // shorter overload is a padding entry and is never copied out.
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = values[13].getVariant();
        }
        // Runs over every entry, including the padding from index 14 onward, after all copy-backs
        // are done.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Same call with arg0–arg14 supplied by the caller.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14) throws ComJniException {
        // Fifteen caller positions plus 13 padding entries (15 + 13 = 28).
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            (arg13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true),
            (arg14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(248, values, Envelope.IID);
        // Only non-null holders are written back. Their element 0 is overwritten even when the
        // caller's value came back unchanged.
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = values[13].getVariant();
        }
        if (arg14 != null) {
            arg14[0] = values[14].getVariant();
        }
        // Releases all 28 entries once every supplied holder has been refilled.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Same call with arg0–arg15 supplied by the caller.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15) throws ComJniException {
        // Sixteen caller positions plus 12 padding entries (16 + 12 = 28).
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            (arg13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true),
            (arg14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true),
            (arg15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(248, values, Envelope.IID);
        // Copy-back order does not matter among holders, but every read has to come before the
        // release loop.
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = values[13].getVariant();
        }
        if (arg14 != null) {
            arg14[0] = values[14].getVariant();
        }
        if (arg15 != null) {
            arg15[0] = values[15].getVariant();
        }
        // Covers the 12 padding entries as well as the 16 caller positions.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Largest overload: arg0–arg16 come from the caller, and the remaining positions are padding.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16) throws ComJniException {
        // Seventeen caller positions plus 11 padding entries (17 + 11 = 28).
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            (arg13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true),
            (arg14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true),
            (arg15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true),
            (arg16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        vtblCall(248, values, Envelope.IID);
        // Holders are refilled in index order, from values[0] to values[16].
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = values[13].getVariant();
        }
        if (arg14 != null) {
            arg14[0] = values[14].getVariant();
        }
        if (arg15 != null) {
            arg15[0] = values[15].getVariant();
        }
        if (arg16 != null) {
            arg16[0] = values[16].getVariant();
        }
        // Releases the 17 caller entries and the 11 padding entries after every supplied holder
        // has been refilled.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Binds the Envelope interface through IDispatchJCW. The four insert overloads all make one native
     * call. They take 18, 19, 20 or 21 caller slots, and the rest of the fixed 28 are sent as no-param
     * values.
     */
    /**
     * This form fills 18 caller slots, 0 to 17, and each parameter goes to the index equal to its
     * position. Every parameter is an in/out holder. Only element [0] is read before the call, and
     * only element [0] is overwritten after it. A null holder sends a placeholder and gets nothing
     * back. A non-null holder of length zero throws ArrayIndexOutOfBoundsException while args is
     * being built, before vtblCall runs.
     */
    public void insert(Variant[] manualFeedVar, Variant[] uppercaseVar, Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar, Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar, Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar, Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar, Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar) throws ComJniException
    {
        // The length stays 28 in every overload, whatever the parameter count. Only the split
        // between caller slots and no-param slots moves.
        Variant[] args = new Variant[28];
        // A null holder means the caller leaves this slot out. The slot then gets a Variant with
        // no native memory and type code 12, the same pattern used for every absent caller
        // argument in this class.
        if(manualFeedVar != null)
            args[0] = new Variant(manualFeedVar[0], true);
        else
            args[0] = new Variant((NativeMemory)null, (short)12);
        if(uppercaseVar != null)
            args[1] = new Variant(uppercaseVar[0], true);
        else
            args[1] = new Variant((NativeMemory)null, (short)12);
        if(printBarCodeVar != null)
            args[2] = new Variant(printBarCodeVar[0], true);
        else
            args[2] = new Variant((NativeMemory)null, (short)12);
        if(barCodeText != null)
            args[3] = new Variant(barCodeText[0], true);
        else
            args[3] = new Variant((NativeMemory)null, (short)12);
        if(fixPostalCodeVar != null)
            args[4] = new Variant(fixPostalCodeVar[0], true);
        else
            args[4] = new Variant((NativeMemory)null, (short)12);
        if(printFimaVar != null)
            args[5] = new Variant(printFimaVar[0], true);
        else
            args[5] = new Variant((NativeMemory)null, (short)12);
        if(fimaVar != null)
            args[6] = new Variant(fimaVar[0], true);
        else
            args[6] = new Variant((NativeMemory)null, (short)12);
        if(faceUpVar != null)
            args[7] = new Variant(faceUpVar[0], true);
        else
            args[7] = new Variant((NativeMemory)null, (short)12);
        if(fPrintReturnAddrVar != null)
            args[8] = new Variant(fPrintReturnAddrVar[0], true);
        else
            args[8] = new Variant((NativeMemory)null, (short)12);
        if(rtcAddressVar != null)
            args[9] = new Variant(rtcAddressVar[0], true);
        else
            args[9] = new Variant((NativeMemory)null, (short)12);
        if(xReturnVar != null)
            args[10] = new Variant(xReturnVar[0], true);
        else
            args[10] = new Variant((NativeMemory)null, (short)12);
        if(yReturnVar != null)
            args[11] = new Variant(yReturnVar[0], true);
        else
            args[11] = new Variant((NativeMemory)null, (short)12);
        if(dBarCodeVar != null)
            args[12] = new Variant(dBarCodeVar[0], true);
        else
            args[12] = new Variant((NativeMemory)null, (short)12);
        if(pPrintPostageVar != null)
            args[13] = new Variant(pPrintPostageVar[0], true);
        else
            args[13] = new Variant((NativeMemory)null, (short)12);
        if(returnAddrVar != null)
            args[14] = new Variant(returnAddrVar[0], true);
        else
            args[14] = new Variant((NativeMemory)null, (short)12);
        if(xReturnPostageVar != null)
            args[15] = new Variant(xReturnPostageVar[0], true);
        else
            args[15] = new Variant((NativeMemory)null, (short)12);
        if(yReturnPostageVar != null)
            args[16] = new Variant(yReturnPostageVar[0], true);
        else
            args[16] = new Variant((NativeMemory)null, (short)12);
        if(rtcReturnPostageVar != null)
            args[17] = new Variant(rtcReturnPostageVar[0], true);
        else
            args[17] = new Variant((NativeMemory)null, (short)12);
        // No parameter in this overload maps to slots 18 to 27, so they get
        // Variant.createNoParam() values. 28 minus the 18 caller slots gives these 10 trailing
        // entries.
        args[18] = new Variant(Variant.createNoParam(), true);
        args[19] = new Variant(Variant.createNoParam(), true);
        args[20] = new Variant(Variant.createNoParam(), true);
        args[21] = new Variant(Variant.createNoParam(), true);
        args[22] = new Variant(Variant.createNoParam(), true);
        args[23] = new Variant(Variant.createNoParam(), true);
        args[24] = new Variant(Variant.createNoParam(), true);
        args[25] = new Variant(Variant.createNoParam(), true);
        args[26] = new Variant(Variant.createNoParam(), true);
        args[27] = new Variant(Variant.createNoParam(), true);
        // All four overloads make this same call: slot 248, the Envelope IID, and a 28-entry args
        // array. They differ only in how many leading slots come from the caller. If the slot, the
        // IID or the array length changes in one overload but not the others, the overloads stop
        // describing the same call.
        vtblCall(248, args, jcw.Word.Envelope.IID);
        // Out values are copied back only after vtblCall returns, and only into holders that were
        // non-null going in. A slot that carried a placeholder is never read back. Each holder is
        // written from the same index it was sent in, so reordering these statements changes
        // nothing, but changing an index hands a caller another slot's value.
        if(manualFeedVar != null)
            manualFeedVar[0] = args[0].getVariant();
        if(uppercaseVar != null)
            uppercaseVar[0] = args[1].getVariant();
        if(printBarCodeVar != null)
            printBarCodeVar[0] = args[2].getVariant();
        if(barCodeText != null)
            barCodeText[0] = args[3].getVariant();
        if(fixPostalCodeVar != null)
            fixPostalCodeVar[0] = args[4].getVariant();
        if(printFimaVar != null)
            printFimaVar[0] = args[5].getVariant();
        if(fimaVar != null)
            fimaVar[0] = args[6].getVariant();
        if(faceUpVar != null)
            faceUpVar[0] = args[7].getVariant();
        if(fPrintReturnAddrVar != null)
            fPrintReturnAddrVar[0] = args[8].getVariant();
        if(rtcAddressVar != null)
            rtcAddressVar[0] = args[9].getVariant();
        if(xReturnVar != null)
            xReturnVar[0] = args[10].getVariant();
        if(yReturnVar != null)
            yReturnVar[0] = args[11].getVariant();
        if(dBarCodeVar != null)
            dBarCodeVar[0] = args[12].getVariant();
        if(pPrintPostageVar != null)
            pPrintPostageVar[0] = args[13].getVariant();
        if(returnAddrVar != null)
            returnAddrVar[0] = args[14].getVariant();
        if(xReturnPostageVar != null)
            xReturnPostageVar[0] = args[15].getVariant();
        if(yReturnPostageVar != null)
            yReturnPostageVar[0] = args[16].getVariant();
        if(rtcReturnPostageVar != null)
            rtcReturnPostageVar[0] = args[17].getVariant();
        // Release comes last, after every out value has been read from args. The loop releases all
        // 28 entries, placeholders and no-param values included. Every index must therefore hold a
        // Variant by this point, or the loop throws NullPointerException.
        for(int i = 0; i < args.length; i++)
            args[i].release();

    }

    /**
     * This is the 18-parameter form plus xFimaVar, which is sent in slot 18 and read back from
     * slot 18. All other slots are handled exactly as in that form.
     */
    public void insert(Variant[] manualFeedVar, Variant[] uppercaseVar, Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar, Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar, Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar, Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar, Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar, Variant[] xFimaVar) throws ComJniException
    {
        // Still 28 entries. One more caller slot here means one fewer no-param slot.
        Variant[] args = new Variant[28];
        if(manualFeedVar != null)
            args[0] = new Variant(manualFeedVar[0], true);
        else
            args[0] = new Variant((NativeMemory)null, (short)12);
        if(uppercaseVar != null)
            args[1] = new Variant(uppercaseVar[0], true);
        else
            args[1] = new Variant((NativeMemory)null, (short)12);
        if(printBarCodeVar != null)
            args[2] = new Variant(printBarCodeVar[0], true);
        else
            args[2] = new Variant((NativeMemory)null, (short)12);
        if(barCodeText != null)
            args[3] = new Variant(barCodeText[0], true);
        else
            args[3] = new Variant((NativeMemory)null, (short)12);
        if(fixPostalCodeVar != null)
            args[4] = new Variant(fixPostalCodeVar[0], true);
        else
            args[4] = new Variant((NativeMemory)null, (short)12);
        if(printFimaVar != null)
            args[5] = new Variant(printFimaVar[0], true);
        else
            args[5] = new Variant((NativeMemory)null, (short)12);
        if(fimaVar != null)
            args[6] = new Variant(fimaVar[0], true);
        else
            args[6] = new Variant((NativeMemory)null, (short)12);
        if(faceUpVar != null)
            args[7] = new Variant(faceUpVar[0], true);
        else
            args[7] = new Variant((NativeMemory)null, (short)12);
        if(fPrintReturnAddrVar != null)
            args[8] = new Variant(fPrintReturnAddrVar[0], true);
        else
            args[8] = new Variant((NativeMemory)null, (short)12);
        if(rtcAddressVar != null)
            args[9] = new Variant(rtcAddressVar[0], true);
        else
            args[9] = new Variant((NativeMemory)null, (short)12);
        if(xReturnVar != null)
            args[10] = new Variant(xReturnVar[0], true);
        else
            args[10] = new Variant((NativeMemory)null, (short)12);
        if(yReturnVar != null)
            args[11] = new Variant(yReturnVar[0], true);
        else
            args[11] = new Variant((NativeMemory)null, (short)12);
        if(dBarCodeVar != null)
            args[12] = new Variant(dBarCodeVar[0], true);
        else
            args[12] = new Variant((NativeMemory)null, (short)12);
        if(pPrintPostageVar != null)
            args[13] = new Variant(pPrintPostageVar[0], true);
        else
            args[13] = new Variant((NativeMemory)null, (short)12);
        if(returnAddrVar != null)
            args[14] = new Variant(returnAddrVar[0], true);
        else
            args[14] = new Variant((NativeMemory)null, (short)12);
        if(xReturnPostageVar != null)
            args[15] = new Variant(xReturnPostageVar[0], true);
        else
            args[15] = new Variant((NativeMemory)null, (short)12);
        if(yReturnPostageVar != null)
            args[16] = new Variant(yReturnPostageVar[0], true);
        else
            args[16] = new Variant((NativeMemory)null, (short)12);
        if(rtcReturnPostageVar != null)
            args[17] = new Variant(rtcReturnPostageVar[0], true);
        else
            args[17] = new Variant((NativeMemory)null, (short)12);
        // xFimaVar is the only slot this overload adds. A null holder gets the same type-12
        // placeholder as the other absent arguments.
        if(xFimaVar != null)
            args[18] = new Variant(xFimaVar[0], true);
        else
            args[18] = new Variant((NativeMemory)null, (short)12);
        // Nine no-param slots remain, 19 to 27: 28 minus 19 caller slots.
        args[19] = new Variant(Variant.createNoParam(), true);
        args[20] = new Variant(Variant.createNoParam(), true);
        args[21] = new Variant(Variant.createNoParam(), true);
        args[22] = new Variant(Variant.createNoParam(), true);
        args[23] = new Variant(Variant.createNoParam(), true);
        args[24] = new Variant(Variant.createNoParam(), true);
        args[25] = new Variant(Variant.createNoParam(), true);
        args[26] = new Variant(Variant.createNoParam(), true);
        args[27] = new Variant(Variant.createNoParam(), true);
        // This is the same slot and IID as the other overloads. Only slot 18 differs, carrying the
        // caller's xFimaVar or a placeholder instead of a no-param value.
        vtblCall(248, args, jcw.Word.Envelope.IID);
        if(manualFeedVar != null)
            manualFeedVar[0] = args[0].getVariant();
        if(uppercaseVar != null)
            uppercaseVar[0] = args[1].getVariant();
        if(printBarCodeVar != null)
            printBarCodeVar[0] = args[2].getVariant();
        if(barCodeText != null)
            barCodeText[0] = args[3].getVariant();
        if(fixPostalCodeVar != null)
            fixPostalCodeVar[0] = args[4].getVariant();
        if(printFimaVar != null)
            printFimaVar[0] = args[5].getVariant();
        if(fimaVar != null)
            fimaVar[0] = args[6].getVariant();
        if(faceUpVar != null)
            faceUpVar[0] = args[7].getVariant();
        if(fPrintReturnAddrVar != null)
            fPrintReturnAddrVar[0] = args[8].getVariant();
        if(rtcAddressVar != null)
            rtcAddressVar[0] = args[9].getVariant();
        if(xReturnVar != null)
            xReturnVar[0] = args[10].getVariant();
        if(yReturnVar != null)
            yReturnVar[0] = args[11].getVariant();
        if(dBarCodeVar != null)
            dBarCodeVar[0] = args[12].getVariant();
        if(pPrintPostageVar != null)
            pPrintPostageVar[0] = args[13].getVariant();
        if(returnAddrVar != null)
            returnAddrVar[0] = args[14].getVariant();
        if(xReturnPostageVar != null)
            xReturnPostageVar[0] = args[15].getVariant();
        if(yReturnPostageVar != null)
            yReturnPostageVar[0] = args[16].getVariant();
        if(rtcReturnPostageVar != null)
            rtcReturnPostageVar[0] = args[17].getVariant();
        // Slot 18 is read back only when xFimaVar was non-null, which matches how the slot was
        // filled above.
        if(xFimaVar != null)
            xFimaVar[0] = args[18].getVariant();
        // Releases all 28 entries, including slot 18, after every out value has been read.
        for(int i = 0; i < args.length; i++)
            args[i].release();

    }

    /**
     * This is the 19-parameter form plus yFimaVar, sent in slot 19 and read back from slot 19.
     */
    public void insert(Variant[] manualFeedVar, Variant[] uppercaseVar, Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar, Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar, Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar, Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar, Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar, Variant[] xFimaVar, Variant[] yFimaVar) throws ComJniException
    {
        Variant[] args = new Variant[28];
        if(manualFeedVar != null)
            args[0] = new Variant(manualFeedVar[0], true);
        else
            args[0] = new Variant((NativeMemory)null, (short)12);
        if(uppercaseVar != null)
            args[1] = new Variant(uppercaseVar[0], true);
        else
            args[1] = new Variant((NativeMemory)null, (short)12);
        if(printBarCodeVar != null)
            args[2] = new Variant(printBarCodeVar[0], true);
        else
            args[2] = new Variant((NativeMemory)null, (short)12);
        if(barCodeText != null)
            args[3] = new Variant(barCodeText[0], true);
        else
            args[3] = new Variant((NativeMemory)null, (short)12);
        if(fixPostalCodeVar != null)
            args[4] = new Variant(fixPostalCodeVar[0], true);
        else
            args[4] = new Variant((NativeMemory)null, (short)12);
        if(printFimaVar != null)
            args[5] = new Variant(printFimaVar[0], true);
        else
            args[5] = new Variant((NativeMemory)null, (short)12);
        if(fimaVar != null)
            args[6] = new Variant(fimaVar[0], true);
        else
            args[6] = new Variant((NativeMemory)null, (short)12);
        if(faceUpVar != null)
            args[7] = new Variant(faceUpVar[0], true);
        else
            args[7] = new Variant((NativeMemory)null, (short)12);
        if(fPrintReturnAddrVar != null)
            args[8] = new Variant(fPrintReturnAddrVar[0], true);
        else
            args[8] = new Variant((NativeMemory)null, (short)12);
        if(rtcAddressVar != null)
            args[9] = new Variant(rtcAddressVar[0], true);
        else
            args[9] = new Variant((NativeMemory)null, (short)12);
        if(xReturnVar != null)
            args[10] = new Variant(xReturnVar[0], true);
        else
            args[10] = new Variant((NativeMemory)null, (short)12);
        if(yReturnVar != null)
            args[11] = new Variant(yReturnVar[0], true);
        else
            args[11] = new Variant((NativeMemory)null, (short)12);
        if(dBarCodeVar != null)
            args[12] = new Variant(dBarCodeVar[0], true);
        else
            args[12] = new Variant((NativeMemory)null, (short)12);
        if(pPrintPostageVar != null)
            args[13] = new Variant(pPrintPostageVar[0], true);
        else
            args[13] = new Variant((NativeMemory)null, (short)12);
        if(returnAddrVar != null)
            args[14] = new Variant(returnAddrVar[0], true);
        else
            args[14] = new Variant((NativeMemory)null, (short)12);
        if(xReturnPostageVar != null)
            args[15] = new Variant(xReturnPostageVar[0], true);
        else
            args[15] = new Variant((NativeMemory)null, (short)12);
        if(yReturnPostageVar != null)
            args[16] = new Variant(yReturnPostageVar[0], true);
        else
            args[16] = new Variant((NativeMemory)null, (short)12);
        if(rtcReturnPostageVar != null)
            args[17] = new Variant(rtcReturnPostageVar[0], true);
        else
            args[17] = new Variant((NativeMemory)null, (short)12);
        if(xFimaVar != null)
            args[18] = new Variant(xFimaVar[0], true);
        else
            args[18] = new Variant((NativeMemory)null, (short)12);
        // yFimaVar follows the same null rule as every other holder: a type-12 placeholder goes
        // out and nothing comes back.
        if(yFimaVar != null)
            args[19] = new Variant(yFimaVar[0], true);
        else
            args[19] = new Variant((NativeMemory)null, (short)12);
        // Eight no-param slots remain, 20 to 27: 28 minus 20 caller slots.
        args[20] = new Variant(Variant.createNoParam(), true);
        args[21] = new Variant(Variant.createNoParam(), true);
        args[22] = new Variant(Variant.createNoParam(), true);
        args[23] = new Variant(Variant.createNoParam(), true);
        args[24] = new Variant(Variant.createNoParam(), true);
        args[25] = new Variant(Variant.createNoParam(), true);
        args[26] = new Variant(Variant.createNoParam(), true);
        args[27] = new Variant(Variant.createNoParam(), true);
        // This is the same call as the other overloads. Slots 18 and 19 carry the caller's
        // xFimaVar and yFimaVar or placeholders.
        vtblCall(248, args, jcw.Word.Envelope.IID);
        if(manualFeedVar != null)
            manualFeedVar[0] = args[0].getVariant();
        if(uppercaseVar != null)
            uppercaseVar[0] = args[1].getVariant();
        if(printBarCodeVar != null)
            printBarCodeVar[0] = args[2].getVariant();
        if(barCodeText != null)
            barCodeText[0] = args[3].getVariant();
        if(fixPostalCodeVar != null)
            fixPostalCodeVar[0] = args[4].getVariant();
        if(printFimaVar != null)
            printFimaVar[0] = args[5].getVariant();
        if(fimaVar != null)
            fimaVar[0] = args[6].getVariant();
        if(faceUpVar != null)
            faceUpVar[0] = args[7].getVariant();
        if(fPrintReturnAddrVar != null)
            fPrintReturnAddrVar[0] = args[8].getVariant();
        if(rtcAddressVar != null)
            rtcAddressVar[0] = args[9].getVariant();
        if(xReturnVar != null)
            xReturnVar[0] = args[10].getVariant();
        if(yReturnVar != null)
            yReturnVar[0] = args[11].getVariant();
        if(dBarCodeVar != null)
            dBarCodeVar[0] = args[12].getVariant();
        if(pPrintPostageVar != null)
            pPrintPostageVar[0] = args[13].getVariant();
        if(returnAddrVar != null)
            returnAddrVar[0] = args[14].getVariant();
        if(xReturnPostageVar != null)
            xReturnPostageVar[0] = args[15].getVariant();
        if(yReturnPostageVar != null)
            yReturnPostageVar[0] = args[16].getVariant();
        if(rtcReturnPostageVar != null)
            rtcReturnPostageVar[0] = args[17].getVariant();
        if(xFimaVar != null)
            xFimaVar[0] = args[18].getVariant();
        // Slot 19 is copied back only for a non-null yFimaVar holder.
        if(yFimaVar != null)
            yFimaVar[0] = args[19].getVariant();
        // Releases every entry only after all 20 possible out values have been read.
        for(int i = 0; i < args.length; i++)
            args[i].release();

    }

    /**
     * This is the widest overload, with 21 caller slots, 0 to 20. fOmitReturnAddrVar is last, sent
     * in slot 20 and read back from slot 20. The holder rules are the same as in the narrower
     * forms: null sends a placeholder, and only element [0] is used.
     */
    public void insert(Variant[] manualFeedVar, Variant[] uppercaseVar, Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar, Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar, Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar, Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar, Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar, Variant[] xFimaVar, Variant[] yFimaVar, Variant[] fOmitReturnAddrVar) throws ComJniException
    {
        // Still 28 entries, with 21 taken from the caller.
        Variant[] args = new Variant[28];
        if(manualFeedVar != null)
            args[0] = new Variant(manualFeedVar[0], true);
        else
            args[0] = new Variant((NativeMemory)null, (short)12);
        if(uppercaseVar != null)
            args[1] = new Variant(uppercaseVar[0], true);
        else
            args[1] = new Variant((NativeMemory)null, (short)12);
        if(printBarCodeVar != null)
            args[2] = new Variant(printBarCodeVar[0], true);
        else
            args[2] = new Variant((NativeMemory)null, (short)12);
        if(barCodeText != null)
            args[3] = new Variant(barCodeText[0], true);
        else
            args[3] = new Variant((NativeMemory)null, (short)12);
        if(fixPostalCodeVar != null)
            args[4] = new Variant(fixPostalCodeVar[0], true);
        else
            args[4] = new Variant((NativeMemory)null, (short)12);
        if(printFimaVar != null)
            args[5] = new Variant(printFimaVar[0], true);
        else
            args[5] = new Variant((NativeMemory)null, (short)12);
        if(fimaVar != null)
            args[6] = new Variant(fimaVar[0], true);
        else
            args[6] = new Variant((NativeMemory)null, (short)12);
        if(faceUpVar != null)
            args[7] = new Variant(faceUpVar[0], true);
        else
            args[7] = new Variant((NativeMemory)null, (short)12);
        if(fPrintReturnAddrVar != null)
            args[8] = new Variant(fPrintReturnAddrVar[0], true);
        else
            args[8] = new Variant((NativeMemory)null, (short)12);
        if(rtcAddressVar != null)
            args[9] = new Variant(rtcAddressVar[0], true);
        else
            args[9] = new Variant((NativeMemory)null, (short)12);
        if(xReturnVar != null)
            args[10] = new Variant(xReturnVar[0], true);
        else
            args[10] = new Variant((NativeMemory)null, (short)12);
        if(yReturnVar != null)
            args[11] = new Variant(yReturnVar[0], true);
        else
            args[11] = new Variant((NativeMemory)null, (short)12);
        if(dBarCodeVar != null)
            args[12] = new Variant(dBarCodeVar[0], true);
        else
            args[12] = new Variant((NativeMemory)null, (short)12);
        if(pPrintPostageVar != null)
            args[13] = new Variant(pPrintPostageVar[0], true);
        else
            args[13] = new Variant((NativeMemory)null, (short)12);
        if(returnAddrVar != null)
            args[14] = new Variant(returnAddrVar[0], true);
        else
            args[14] = new Variant((NativeMemory)null, (short)12);
        if(xReturnPostageVar != null)
            args[15] = new Variant(xReturnPostageVar[0], true);
        else
            args[15] = new Variant((NativeMemory)null, (short)12);
        if(yReturnPostageVar != null)
            args[16] = new Variant(yReturnPostageVar[0], true);
        else
            args[16] = new Variant((NativeMemory)null, (short)12);
        if(rtcReturnPostageVar != null)
            args[17] = new Variant(rtcReturnPostageVar[0], true);
        else
            args[17] = new Variant((NativeMemory)null, (short)12);
        if(xFimaVar != null)
            args[18] = new Variant(xFimaVar[0], true);
        else
            args[18] = new Variant((NativeMemory)null, (short)12);
        if(yFimaVar != null)
            args[19] = new Variant(yFimaVar[0], true);
        else
            args[19] = new Variant((NativeMemory)null, (short)12);
        // fOmitReturnAddrVar is the last caller slot in any overload. A null holder sends the
        // type-12 placeholder.
        if(fOmitReturnAddrVar != null)
            args[20] = new Variant(fOmitReturnAddrVar[0], true);
        else
            args[20] = new Variant((NativeMemory)null, (short)12);
        // Seven no-param slots remain, 21 to 27: 28 minus 21 caller slots.
        args[21] = new Variant(Variant.createNoParam(), true);
        args[22] = new Variant(Variant.createNoParam(), true);
        args[23] = new Variant(Variant.createNoParam(), true);
        args[24] = new Variant(Variant.createNoParam(), true);
        args[25] = new Variant(Variant.createNoParam(), true);
        args[26] = new Variant(Variant.createNoParam(), true);
        args[27] = new Variant(Variant.createNoParam(), true);
        // This is the same slot 248 and IID as the narrower forms. Here slots 0 to 20 can all
        // carry caller values.
        vtblCall(248, args, jcw.Word.Envelope.IID);
        if(manualFeedVar != null)
            manualFeedVar[0] = args[0].getVariant();
        if(uppercaseVar != null)
            uppercaseVar[0] = args[1].getVariant();
        if(printBarCodeVar != null)
            printBarCodeVar[0] = args[2].getVariant();
        if(barCodeText != null)
            barCodeText[0] = args[3].getVariant();
        if(fixPostalCodeVar != null)
            fixPostalCodeVar[0] = args[4].getVariant();
        if(printFimaVar != null)
            printFimaVar[0] = args[5].getVariant();
        if(fimaVar != null)
            fimaVar[0] = args[6].getVariant();
        if(faceUpVar != null)
            faceUpVar[0] = args[7].getVariant();
        if(fPrintReturnAddrVar != null)
            fPrintReturnAddrVar[0] = args[8].getVariant();
        if(rtcAddressVar != null)
            rtcAddressVar[0] = args[9].getVariant();
        if(xReturnVar != null)
            xReturnVar[0] = args[10].getVariant();
        if(yReturnVar != null)
            yReturnVar[0] = args[11].getVariant();
        if(dBarCodeVar != null)
            dBarCodeVar[0] = args[12].getVariant();
        if(pPrintPostageVar != null)
            pPrintPostageVar[0] = args[13].getVariant();
        if(returnAddrVar != null)
            returnAddrVar[0] = args[14].getVariant();
        if(xReturnPostageVar != null)
            xReturnPostageVar[0] = args[15].getVariant();
        if(yReturnPostageVar != null)
            yReturnPostageVar[0] = args[16].getVariant();
        if(rtcReturnPostageVar != null)
            rtcReturnPostageVar[0] = args[17].getVariant();
        if(xFimaVar != null)
            xFimaVar[0] = args[18].getVariant();
        if(yFimaVar != null)
            yFimaVar[0] = args[19].getVariant();
        // Slot 20 is read back only for a non-null fOmitReturnAddrVar holder.
        if(fOmitReturnAddrVar != null)
            fOmitReturnAddrVar[0] = args[20].getVariant();
        // Runs after all 21 possible out values have been copied back. None of the args entries is
        // used again after it.
        for(int i = 0; i < args.length; i++)
            args[i].release();

    }

	/**
	 * COM wrapper for the Word interface Envelope.
	 **/
	/****************************************************************
	 * methods
	 ****************************************************************/

	/**
	 * Calls Insert through vtable slot 248. Each non-null holder is passed by
	 * reference and receives the value returned in its first element; null
	 * holders are passed as empty variants and the remaining trailing
	 * parameters are sent as missing.
	 */
	@Override
	public void insert(	Variant[] value1, Variant[] value2,
			Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6,
			Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10,
			Variant[] value11, Variant[] value12,
			Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16,
			Variant[] value17, Variant[] value18,
			Variant[] value19, Variant[] value20,
			Variant[] value21, Variant[] value22) throws ComJniException {

		// All four overloads call slot 248, so they reach the same native method and differ only
		// in how many leading positions the caller fills. The slot must stay in step with the
		// layout of the interface named by Envelope.IID.
		final int slot = 248;
		// The array always holds 28 entries. Here that is 22 holders plus 6 no-param fillers (22 +
		// 6 = 28), and changing the filler count changes how many parameters reach the native
		// method. A non-null holder must have at least one element, because element 0 is read
		// here. An empty array throws ArrayIndexOutOfBoundsException before the native call is
		// made.
		final Variant[] args = new Variant[] {
				value1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value1[0], true), // 1
				value2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value2[0], true), // 2
				value3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value3[0], true), // 3
				value4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value4[0], true), // 4
				value5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value5[0], true), // 5
				value6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value6[0], true), // 6
				value7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value7[0], true), // 7
				value8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value8[0], true), // 8
				value9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value9[0], true), // 9
				value10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value10[0], true), // 10
				value11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value11[0], true), // 11
				value12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value12[0], true), // 12
				value13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value13[0], true), // 13
				value14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value14[0], true), // 14
				value15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value15[0], true), // 15
				value16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value16[0], true), // 16
				value17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value17[0], true), // 17
				value18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value18[0], true), // 18
				value19 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value19[0], true), // 19
				value20 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value20[0], true), // 20
				value21 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value21[0], true), // 21
				value22 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value22[0], true), // 22
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 23,24,25
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 26,27,28
		};
		// no ret 

		vtblCall(slot, args, Envelope.IID);

		// Holder n is read back from args[n - 1], so the entries above must stay in parameter
		// order. The write-backs run only when vtblCall returns normally. If it throws, every
		// holder keeps the value it had on entry.
		if(value1 != null)
			value1[0] = args[0].getVariant();
		if(value2 != null)
			value2[0] = args[1].getVariant();
		if(value3 != null)
			value3[0] = args[2].getVariant();
		if(value4 != null)
			value4[0] = args[3].getVariant();
		if(value5 != null)
			value5[0] = args[4].getVariant();
		if(value6 != null)
			value6[0] = args[5].getVariant();
		if(value7 != null)
			value7[0] = args[6].getVariant();
		if(value8 != null)
			value8[0] = args[7].getVariant();
		if(value9 != null)
			value9[0] = args[8].getVariant();
		if(value10 != null)
			value10[0] = args[9].getVariant();
		if(value11 != null)
			value11[0] = args[10].getVariant();
		if(value12 != null)
			value12[0] = args[11].getVariant();
		if(value13 != null)
			value13[0] = args[12].getVariant();
		if(value14 != null)
			value14[0] = args[13].getVariant();
		if(value15 != null)
			value15[0] = args[14].getVariant();
		if(value16 != null)
			value16[0] = args[15].getVariant();
		if(value17 != null)
			value17[0] = args[16].getVariant();
		if(value18 != null)
			value18[0] = args[17].getVariant();
		if(value19 != null)
			value19[0] = args[18].getVariant();
		if(value20 != null)
			value20[0] = args[19].getVariant();
		if(value21 != null)
			value21[0] = args[20].getVariant();
		// Every write-back reads from args before the loop below releases all 28 entries, fillers
		// included. Moving the release above this point would read from released variants.
		if(value22 != null)
			value22[0] = args[21].getVariant();
		// release args
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	/**
	 * Calls Insert through vtable slot 248. Each non-null holder is passed by
	 * reference and receives the value returned in its first element; null
	 * holders are passed as empty variants and the remaining trailing
	 * parameters are sent as missing.
	 */
	@Override
	public void insert(	Variant[] value1, Variant[] value2,
			Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6,
			Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10,
			Variant[] value11, Variant[] value12,
			Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16,
			Variant[] value17, Variant[] value18,
			Variant[] value19, Variant[] value20,
			Variant[] value21, Variant[] value22,
			Variant[] value23) throws ComJniException {

		// This is the same slot as the 22-holder overload; only the number of caller-supplied
		// positions grows by one.
		final int slot = 248;
		// Here 23 holders plus 5 no-param fillers keep the total at 28. A null holder is sent as
		// the type-12 variant on null memory, while the trailing positions are built with
		// createNoParam. So a null holder and an omitted trailing position do not reach the native
		// method in the same form.
		final Variant[] args = new Variant[] {
				value1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value1[0], true), // 1
				value2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value2[0], true), // 2
				value3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value3[0], true), // 3
				value4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value4[0], true), // 4
				value5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value5[0], true), // 5
				value6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value6[0], true), // 6
				value7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value7[0], true), // 7
				value8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value8[0], true), // 8
				value9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value9[0], true), // 9
				value10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value10[0], true), // 10
				value11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value11[0], true), // 11
				value12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value12[0], true), // 12
				value13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value13[0], true), // 13
				value14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value14[0], true), // 14
				value15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value15[0], true), // 15
				value16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value16[0], true), // 16
				value17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value17[0], true), // 17
				value18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value18[0], true), // 18
				value19 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value19[0], true), // 19
				value20 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value20[0], true), // 20
				value21 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value21[0], true), // 21
				value22 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value22[0], true), // 22
				value23 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value23[0], true), // 23
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 24,25,26
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 27,28
		};
		// no ret 

		vtblCall(slot, args, Envelope.IID);

		// A null holder gets no write-back, so whatever the call leaves in its position is
		// dropped.
		if(value1 != null)
			value1[0] = args[0].getVariant();
		if(value2 != null)
			value2[0] = args[1].getVariant();
		if(value3 != null)
			value3[0] = args[2].getVariant();
		if(value4 != null)
			value4[0] = args[3].getVariant();
		if(value5 != null)
			value5[0] = args[4].getVariant();
		if(value6 != null)
			value6[0] = args[5].getVariant();
		if(value7 != null)
			value7[0] = args[6].getVariant();
		if(value8 != null)
			value8[0] = args[7].getVariant();
		if(value9 != null)
			value9[0] = args[8].getVariant();
		if(value10 != null)
			value10[0] = args[9].getVariant();
		if(value11 != null)
			value11[0] = args[10].getVariant();
		if(value12 != null)
			value12[0] = args[11].getVariant();
		if(value13 != null)
			value13[0] = args[12].getVariant();
		if(value14 != null)
			value14[0] = args[13].getVariant();
		if(value15 != null)
			value15[0] = args[14].getVariant();
		if(value16 != null)
			value16[0] = args[15].getVariant();
		if(value17 != null)
			value17[0] = args[16].getVariant();
		if(value18 != null)
			value18[0] = args[17].getVariant();
		if(value19 != null)
			value19[0] = args[18].getVariant();
		if(value20 != null)
			value20[0] = args[19].getVariant();
		if(value21 != null)
			value21[0] = args[20].getVariant();
		if(value22 != null)
			value22[0] = args[21].getVariant();
		// Holder 23 maps to args[22]. args[23] to args[27] are fillers and are released without
		// being read back.
		if(value23 != null)
			value23[0] = args[22].getVariant();
		// release args
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	/**
	 * Calls Insert through vtable slot 248. Each non-null holder is passed by
	 * reference and receives the value returned in its first element; null
	 * holders are passed as empty variants and the remaining trailing
	 * parameters are sent as missing.
	 */
	@Override
	public void insert(	Variant[] value1, Variant[] value2,
			Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6,
			Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10,
			Variant[] value11, Variant[] value12,
			Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16,
			Variant[] value17, Variant[] value18,
			Variant[] value19, Variant[] value20,
			Variant[] value21, Variant[] value22,
			Variant[] value23, Variant[] value24) throws ComJniException {

		// This uses the same slot 248 as the other overloads; keep all four in step if it ever
		// changes.
		final int slot = 248;
		// Here 24 holders plus 4 no-param fillers give 28 entries. Each non-null holder's element
		// 0 is wrapped with the flag true, as the fillers are, so the native method receives it by
		// reference and can put a new value in that position.
		final Variant[] args = new Variant[] {
				value1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value1[0], true), // 1
				value2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value2[0], true), // 2
				value3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value3[0], true), // 3
				value4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value4[0], true), // 4
				value5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value5[0], true), // 5
				value6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value6[0], true), // 6
				value7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value7[0], true), // 7
				value8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value8[0], true), // 8
				value9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value9[0], true), // 9
				value10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value10[0], true), // 10
				value11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value11[0], true), // 11
				value12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value12[0], true), // 12
				value13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value13[0], true), // 13
				value14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value14[0], true), // 14
				value15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value15[0], true), // 15
				value16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value16[0], true), // 16
				value17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value17[0], true), // 17
				value18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value18[0], true), // 18
				value19 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value19[0], true), // 19
				value20 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value20[0], true), // 20
				value21 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value21[0], true), // 21
				value22 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value22[0], true), // 22
				value23 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value23[0], true), // 23
				value24 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value24[0], true), // 24
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 25,26
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 27,28
		};
		// no ret 

		vtblCall(slot, args, Envelope.IID);

		// As in the overloads above, holder n is read from args[n - 1] only after vtblCall returns
		// without throwing.
		if(value1 != null)
			value1[0] = args[0].getVariant();
		if(value2 != null)
			value2[0] = args[1].getVariant();
		if(value3 != null)
			value3[0] = args[2].getVariant();
		if(value4 != null)
			value4[0] = args[3].getVariant();
		if(value5 != null)
			value5[0] = args[4].getVariant();
		if(value6 != null)
			value6[0] = args[5].getVariant();
		if(value7 != null)
			value7[0] = args[6].getVariant();
		if(value8 != null)
			value8[0] = args[7].getVariant();
		if(value9 != null)
			value9[0] = args[8].getVariant();
		if(value10 != null)
			value10[0] = args[9].getVariant();
		if(value11 != null)
			value11[0] = args[10].getVariant();
		if(value12 != null)
			value12[0] = args[11].getVariant();
		if(value13 != null)
			value13[0] = args[12].getVariant();
		if(value14 != null)
			value14[0] = args[13].getVariant();
		if(value15 != null)
			value15[0] = args[14].getVariant();
		if(value16 != null)
			value16[0] = args[15].getVariant();
		if(value17 != null)
			value17[0] = args[16].getVariant();
		if(value18 != null)
			value18[0] = args[17].getVariant();
		if(value19 != null)
			value19[0] = args[18].getVariant();
		if(value20 != null)
			value20[0] = args[19].getVariant();
		if(value21 != null)
			value21[0] = args[20].getVariant();
		if(value22 != null)
			value22[0] = args[21].getVariant();
		if(value23 != null)
			value23[0] = args[22].getVariant();
		// Holder 24 maps to args[23]. args[24] to args[27] are fillers and are not read back.
		if(value24 != null)
			value24[0] = args[23].getVariant();
		// release args
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	/**
	 * Calls Insert through vtable slot 248. Each non-null holder is passed by
	 * reference and receives the value returned in its first element; null
	 * holders are passed as empty variants and the remaining trailing
	 * parameters are sent as missing.
	 */
	@Override
	public void insert(	Variant[] value1, Variant[] value2,
			Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6,
			Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10,
			Variant[] value11, Variant[] value12,
			Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16,
			Variant[] value17, Variant[] value18,
			Variant[] value19, Variant[] value20,
			Variant[] value21, Variant[] value22,
			Variant[] value23, Variant[] value24,
			Variant[] value25) throws ComJniException {

		// This is the widest overload and uses the same slot 248 as the rest.
		final int slot = 248;
		// Here 25 holders plus 3 no-param fillers give 28 entries. Even when all 25 holders are
		// null, 25 type-12 variants and 3 fillers are still sent, so the native method always sees
		// the full count.
		final Variant[] args = new Variant[] {
				value1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value1[0], true), // 1
				value2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value2[0], true), // 2
				value3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value3[0], true), // 3
				value4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value4[0], true), // 4
				value5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value5[0], true), // 5
				value6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value6[0], true), // 6
				value7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value7[0], true), // 7
				value8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value8[0], true), // 8
				value9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value9[0], true), // 9
				value10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value10[0], true), // 10
				value11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value11[0], true), // 11
				value12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value12[0], true), // 12
				value13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value13[0], true), // 13
				value14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value14[0], true), // 14
				value15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value15[0], true), // 15
				value16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value16[0], true), // 16
				value17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value17[0], true), // 17
				value18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value18[0], true), // 18
				value19 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value19[0], true), // 19
				value20 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value20[0], true), // 20
				value21 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value21[0], true), // 21
				value22 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value22[0], true), // 22
				value23 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value23[0], true), // 23
				value24 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value24[0], true), // 24
				value25 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value25[0], true), // 25
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 26,27,28
		};
		// no ret 

		vtblCall(slot, args, Envelope.IID);

		// Holders are matched to args by position only. Passing the same holder array in two
		// positions means the later write-back overwrites the earlier one's element 0.
		if(value1 != null)
			value1[0] = args[0].getVariant();
		if(value2 != null)
			value2[0] = args[1].getVariant();
		if(value3 != null)
			value3[0] = args[2].getVariant();
		if(value4 != null)
			value4[0] = args[3].getVariant();
		if(value5 != null)
			value5[0] = args[4].getVariant();
		if(value6 != null)
			value6[0] = args[5].getVariant();
		if(value7 != null)
			value7[0] = args[6].getVariant();
		if(value8 != null)
			value8[0] = args[7].getVariant();
		if(value9 != null)
			value9[0] = args[8].getVariant();
		if(value10 != null)
			value10[0] = args[9].getVariant();
		if(value11 != null)
			value11[0] = args[10].getVariant();
		if(value12 != null)
			value12[0] = args[11].getVariant();
		if(value13 != null)
			value13[0] = args[12].getVariant();
		if(value14 != null)
			value14[0] = args[13].getVariant();
		if(value15 != null)
			value15[0] = args[14].getVariant();
		if(value16 != null)
			value16[0] = args[15].getVariant();
		if(value17 != null)
			value17[0] = args[16].getVariant();
		if(value18 != null)
			value18[0] = args[17].getVariant();
		if(value19 != null)
			value19[0] = args[18].getVariant();
		if(value20 != null)
			value20[0] = args[19].getVariant();
		if(value21 != null)
			value21[0] = args[20].getVariant();
		if(value22 != null)
			value22[0] = args[21].getVariant();
		if(value23 != null)
			value23[0] = args[22].getVariant();
		if(value24 != null)
			value24[0] = args[23].getVariant();
		// Holder 25 maps to args[24]. Only args[25] to args[27] remain as fillers, and the loop
		// below releases them along with the holder entries.
		if(value25 != null)
			value25[0] = args[24].getVariant();
		// release args
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}

    /**
     * Wraps the Envelope interface by passing each call to vtblCall with a slot number and
     * Envelope.IID. Every call sends exactly 28 argument variants, and the overloads differ only in
     * how many of the leading slots the caller supplies.
     */
    /**
     * Each argN is a one-element holder, and only element 0 is read or written. A null holder
     * sends a null-memory variant of type 12 in its place and receives nothing back. A non-null
     * holder sends arg[0], and after the call arg[0] is replaced with what the callee left in that
     * slot. A non-null but empty array throws ArrayIndexOutOfBoundsException while the array is
     * being built, so nothing is sent.
     */
    public void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26)
		throws ComJniException { 
        // Slot order must match parameter order, with argN going to args[N-1]. The 26 caller slots
        // plus 2 no-param padding variants make the 28 that slot 248 receives in every insert
        // overload.
        Variant[] args = { 
			(arg1 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true),
			(arg2 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true),
			(arg3 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true),
			(arg4 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true),
			(arg5 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true),
			(arg6 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true),
			(arg7 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true),
			(arg8 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true),
			(arg9 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true),
			(arg10 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true),
			(arg11 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true),
			(arg12 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true),
			(arg13 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true),
			(arg14 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg14[0], true),
			(arg15 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg15[0], true),
			(arg16 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg16[0], true),
			(arg17 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg17[0], true),
			(arg18 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg18[0], true),
			(arg19 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg19[0], true),
			(arg20 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg20[0], true),
			(arg21 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg21[0], true),
			(arg22 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg22[0], true),
			(arg23 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg23[0], true),
			(arg24 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg24[0], true),
			(arg25 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg25[0], true),
			(arg26 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg26[0], true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true) 
		};
        // The 27- and 28-argument overloads use the same slot and the same total of 28 variants.
        // Changing the padding here alone would give this overload a different argument count from
        // its siblings.
        vtblCall(248, args, Envelope.IID); // Insert
		// The write-back has to happen before the release loop below, because it reads from the
		// variants that loop releases.
		if (arg1 != null) arg1[0] = args[0].getVariant();
		if (arg2 != null) arg2[0] = args[1].getVariant();
		if (arg3 != null) arg3[0] = args[2].getVariant();
		if (arg4 != null) arg4[0] = args[3].getVariant();
		if (arg5 != null) arg5[0] = args[4].getVariant();
		if (arg6 != null) arg6[0] = args[5].getVariant();
		if (arg7 != null) arg7[0] = args[6].getVariant();
		if (arg8 != null) arg8[0] = args[7].getVariant();
		if (arg9 != null) arg9[0] = args[8].getVariant();
		if (arg10 != null) arg10[0] = args[9].getVariant();
		if (arg11 != null) arg11[0] = args[10].getVariant();
		if (arg12 != null) arg12[0] = args[11].getVariant();
		if (arg13 != null) arg13[0] = args[12].getVariant();
		if (arg14 != null) arg14[0] = args[13].getVariant();
		if (arg15 != null) arg15[0] = args[14].getVariant();
		if (arg16 != null) arg16[0] = args[15].getVariant();
		if (arg17 != null) arg17[0] = args[16].getVariant();
		if (arg18 != null) arg18[0] = args[17].getVariant();
		if (arg19 != null) arg19[0] = args[18].getVariant();
		if (arg20 != null) arg20[0] = args[19].getVariant();
		if (arg21 != null) arg21[0] = args[20].getVariant();
		if (arg22 != null) arg22[0] = args[21].getVariant();
		if (arg23 != null) arg23[0] = args[22].getVariant();
		if (arg24 != null) arg24[0] = args[23].getVariant();
		if (arg25 != null) arg25[0] = args[24].getVariant();
		if (arg26 != null) arg26[0] = args[25].getVariant();
		// Releases every variant in args: the ones built from caller values, the null placeholders
		// and the no-param padding. The caller's holders keep only what was written back above.
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Same as the 26-argument form with one more caller slot, so 27 + 1 no-param = 28 variants are
     * sent.
     */
    public void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27)
		throws ComJniException { 
        // Only the final slot is padding here. argN still maps to args[N-1].
        Variant[] args = { 
			(arg1 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true),
			(arg2 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true),
			(arg3 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true),
			(arg4 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true),
			(arg5 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true),
			(arg6 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true),
			(arg7 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true),
			(arg8 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true),
			(arg9 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true),
			(arg10 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true),
			(arg11 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true),
			(arg12 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true),
			(arg13 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true),
			(arg14 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg14[0], true),
			(arg15 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg15[0], true),
			(arg16 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg16[0], true),
			(arg17 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg17[0], true),
			(arg18 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg18[0], true),
			(arg19 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg19[0], true),
			(arg20 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg20[0], true),
			(arg21 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg21[0], true),
			(arg22 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg22[0], true),
			(arg23 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg23[0], true),
			(arg24 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg24[0], true),
			(arg25 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg25[0], true),
			(arg26 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg26[0], true),
			(arg27 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg27[0], true),
			new Variant(Variant.createNoParam(), true) 
		};
        vtblCall(248, args, Envelope.IID); // Insert
		// The index is always one less than the argument number, for example arg27 reads back from
		// args[26]. The trailing padding slot is released without being read.
		if (arg1 != null) arg1[0] = args[0].getVariant();
		if (arg2 != null) arg2[0] = args[1].getVariant();
		if (arg3 != null) arg3[0] = args[2].getVariant();
		if (arg4 != null) arg4[0] = args[3].getVariant();
		if (arg5 != null) arg5[0] = args[4].getVariant();
		if (arg6 != null) arg6[0] = args[5].getVariant();
		if (arg7 != null) arg7[0] = args[6].getVariant();
		if (arg8 != null) arg8[0] = args[7].getVariant();
		if (arg9 != null) arg9[0] = args[8].getVariant();
		if (arg10 != null) arg10[0] = args[9].getVariant();
		if (arg11 != null) arg11[0] = args[10].getVariant();
		if (arg12 != null) arg12[0] = args[11].getVariant();
		if (arg13 != null) arg13[0] = args[12].getVariant();
		if (arg14 != null) arg14[0] = args[13].getVariant();
		if (arg15 != null) arg15[0] = args[14].getVariant();
		if (arg16 != null) arg16[0] = args[15].getVariant();
		if (arg17 != null) arg17[0] = args[16].getVariant();
		if (arg18 != null) arg18[0] = args[17].getVariant();
		if (arg19 != null) arg19[0] = args[18].getVariant();
		if (arg20 != null) arg20[0] = args[19].getVariant();
		if (arg21 != null) arg21[0] = args[20].getVariant();
		if (arg22 != null) arg22[0] = args[21].getVariant();
		if (arg23 != null) arg23[0] = args[22].getVariant();
		if (arg24 != null) arg24[0] = args[23].getVariant();
		if (arg25 != null) arg25[0] = args[24].getVariant();
		if (arg26 != null) arg26[0] = args[25].getVariant();
		if (arg27 != null) arg27[0] = args[26].getVariant();
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * All 28 slots come from the caller and there is no padding, so args.length is 28. The release
     * loop covers only caller-derived variants and null placeholders.
     */
    public void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28)
		throws ComJniException { 
        // Null holders still occupy their position with a type-12 placeholder. This keeps later
        // arguments from shifting left into earlier slots.
        Variant[] args = { 
			(arg1 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true),
			(arg2 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true),
			(arg3 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true),
			(arg4 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true),
			(arg5 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true),
			(arg6 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true),
			(arg7 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true),
			(arg8 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true),
			(arg9 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true),
			(arg10 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true),
			(arg11 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true),
			(arg12 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true),
			(arg13 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true),
			(arg14 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg14[0], true),
			(arg15 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg15[0], true),
			(arg16 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg16[0], true),
			(arg17 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg17[0], true),
			(arg18 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg18[0], true),
			(arg19 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg19[0], true),
			(arg20 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg20[0], true),
			(arg21 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg21[0], true),
			(arg22 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg22[0], true),
			(arg23 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg23[0], true),
			(arg24 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg24[0], true),
			(arg25 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg25[0], true),
			(arg26 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg26[0], true),
			(arg27 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg27[0], true),
			(arg28 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg28[0], true) 
		};
        vtblCall(248, args, Envelope.IID); // Insert
		// Each holder is updated independently, so a mix of null and non-null holders is allowed
		// at any position.
		if (arg1 != null) arg1[0] = args[0].getVariant();
		if (arg2 != null) arg2[0] = args[1].getVariant();
		if (arg3 != null) arg3[0] = args[2].getVariant();
		if (arg4 != null) arg4[0] = args[3].getVariant();
		if (arg5 != null) arg5[0] = args[4].getVariant();
		if (arg6 != null) arg6[0] = args[5].getVariant();
		if (arg7 != null) arg7[0] = args[6].getVariant();
		if (arg8 != null) arg8[0] = args[7].getVariant();
		if (arg9 != null) arg9[0] = args[8].getVariant();
		if (arg10 != null) arg10[0] = args[9].getVariant();
		if (arg11 != null) arg11[0] = args[10].getVariant();
		if (arg12 != null) arg12[0] = args[11].getVariant();
		if (arg13 != null) arg13[0] = args[12].getVariant();
		if (arg14 != null) arg14[0] = args[13].getVariant();
		if (arg15 != null) arg15[0] = args[14].getVariant();
		if (arg16 != null) arg16[0] = args[15].getVariant();
		if (arg17 != null) arg17[0] = args[16].getVariant();
		if (arg18 != null) arg18[0] = args[17].getVariant();
		if (arg19 != null) arg19[0] = args[18].getVariant();
		if (arg20 != null) arg20[0] = args[19].getVariant();
		if (arg21 != null) arg21[0] = args[20].getVariant();
		if (arg22 != null) arg22[0] = args[21].getVariant();
		if (arg23 != null) arg23[0] = args[22].getVariant();
		if (arg24 != null) arg24[0] = args[23].getVariant();
		if (arg25 != null) arg25[0] = args[24].getVariant();
		if (arg26 != null) arg26[0] = args[25].getVariant();
		if (arg27 != null) arg27[0] = args[26].getVariant();
		if (arg28 != null) arg28[0] = args[27].getVariant();
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Sends all 28 slots as no-param variants, so every parameter is left out. Nothing is written
     * back.
     */
    public void printOut()
		throws ComJniException { 
        // 10 + 10 + 8 = 28 no-param variants, the same count the insert overloads send.
        Variant[] args = { 
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true) 
		};
        // Uses slot 252 rather than insert's 248. The argument shape is still 28 variants.
        vtblCall(252, args, Envelope.IID); // PrintOut
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * arg1 fills the first slot and the other 27 are no-param, so 1 + 27 = 28. A null arg1 sends
     * the type-12 placeholder, as in insert.
     */
    public void printOut(Variant[] arg1)
		throws ComJniException { 
        // 1 caller slot + 9 + 10 + 8 padding = 28. Keep the counts in step if the padding rows
        // change.
        Variant[] args = { 
			(arg1 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true) 
		};
        vtblCall(252, args, Envelope.IID); // PrintOut
		// Only arg1 gets a value back. The 27 padding variants are released unread.
		if (arg1 != null) arg1[0] = args[0].getVariant();
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

	/**
	 * Wrapper that calls the Envelope interface through its vtable. Every printOut overload calls the
	 * same slot with the same IID and differs only in how many leading arguments the caller supplies.
	 */
	// Each overload passes 28 arguments; trailing ones not given are sent as "no parameter" variants.
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2) throws ComJniException {
		// Argument N goes to params[N-1], so the order here is the argument order. A null holder
		// is still sent, as a variant built from null memory with type 12, and it is not omitted.
		// A non-null holder must have at least one element: only element 0 is read, and an empty
		// array throws ArrayIndexOutOfBoundsException before the native call.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		// Slot 252 and Envelope.IID are the same in every overload. If one overload changes them
		// and the others don't, the overloads no longer reach the same method.
		vtblCall(252, params, Envelope.IID);

		// After the call, element 0 of each non-null holder is replaced with the value left in its
		// slot, so the arrays work as in/out holders. Null holders get nothing back.
		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		// Write-back runs in argument order. If the same array is passed as both arg1 and arg2, it
		// ends up holding the arg2 result.
		if (arg2 != null)
			arg2[0] = params[1].getVariant();

		// This runs after write-back, so every result is read from params before any entry is
		// released. It also releases the filler variants, because each entry in params was created
		// in this method.
		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call as the two-argument form, except arg3 fills params[2] instead of a no-parameter
	 * filler.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
		// Three supplied slots plus 25 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		// arg3 reads back from params[2], the slot it was placed in above.
		if (arg3 != null)
			arg3[0] = params[2].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with four leading arguments supplied; positions 4 through 27 are fillers.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
		// Four supplied slots plus 24 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		// Each argument reads back from the index it was written to: arg4 from params[3].
		if (arg4 != null)
			arg4[0] = params[3].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with five leading arguments supplied.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws ComJniException {
		// Five supplied slots plus 23 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		// arg5 reads back from params[4]. Keep this index in step with the array above.
		if (arg5 != null)
			arg5[0] = params[4].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with six leading arguments supplied.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException {
		// Six supplied slots plus 22 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			(arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		if (arg5 != null)
			arg5[0] = params[4].getVariant();
		// arg6 reads back from params[5].
		if (arg6 != null)
			arg6[0] = params[5].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with seven leading arguments supplied.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException {
		// Seven supplied slots plus 21 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			(arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
			(arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		if (arg5 != null)
			arg5[0] = params[4].getVariant();
		if (arg6 != null)
			arg6[0] = params[5].getVariant();
		// arg7 reads back from params[6].
		if (arg7 != null)
			arg7[0] = params[6].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with eight leading arguments supplied.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException {
		// Eight supplied slots plus 20 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			(arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
			(arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
			(arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		if (arg5 != null)
			arg5[0] = params[4].getVariant();
		if (arg6 != null)
			arg6[0] = params[5].getVariant();
		if (arg7 != null)
			arg7[0] = params[6].getVariant();
		// arg8 reads back from params[7].
		if (arg8 != null)
			arg8[0] = params[7].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Widest overload: nine leading arguments supplied. The remaining 19 positions are still sent,
	 * as no-parameter variants.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9) throws ComJniException {
		// Nine supplied slots plus 19 fillers keep the total at 28. Adding a supplied argument
		// means replacing one filler, not appending an entry.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			(arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
			(arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
			(arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
			(arg9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		// Same slot and IID as the shorter overloads, so only the number of supplied leading
		// arguments differs.
		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		if (arg5 != null)
			arg5[0] = params[4].getVariant();
		if (arg6 != null)
			arg6[0] = params[5].getVariant();
		if (arg7 != null)
			arg7[0] = params[6].getVariant();
		if (arg8 != null)
			arg8[0] = params[7].getVariant();
		// arg9 reads back from params[8]. Filler slots 9 through 27 are never read back.
		if (arg9 != null)
			arg9[0] = params[8].getVariant();

		// All 28 entries are released here, including the 19 fillers.
		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

    /**
     * Java wrapper for the Envelope interface. Every printOut overload forwards to the same native
     * method through vtblCall slot 252 with Envelope.IID. The overloads differ only in how many
     * leading arguments the caller can supply, from 10 to 15.
     */
    /**
     * Each parameter is a one-element in/out holder. Pass null to leave that argument out.
     * Otherwise element 0 holds the value sent in and, after the call, the value that came back.
     * Only element 0 is read or written, so extra elements are ignored. A non-null array of length
     * 0 throws ArrayIndexOutOfBoundsException while the argument array is built, before any native
     * call.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[])
        throws ComJniException
    {
        // Slot order is parameter order, and the write-back below depends on it: slot 0 is
        // afilename and slot 9 is aeHOffset. An omitted holder still takes its slot, filled with
        // the placeholder built from a null NativeMemory and type 12, so later arguments keep
        // their positions. The other 18 slots are createNoParam markers, making 28 in all (10 +
        // 18). Every overload in this class sends exactly 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Slot 252 and Envelope.IID are the same in all six overloads. Changing them here and not
        // in the others would send the overloads to different native methods.
        vtblCall(252, callArgs, Envelope.IID);
        // Results are copied back only into holders the caller passed in. For a null holder the
        // value left in its placeholder slot is dropped. Every read here comes before the release
        // loop, which is the last use of each slot.
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        // Releases all 28 slots, including the placeholders and createNoParam markers, because
        // each was created in this method.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * Same as the ten-argument overload, with aapplyFont added as slot 10.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[])
        throws ComJniException
    {
        // aapplyFont follows aeHOffset directly. The array has 17 createNoParam markers, one fewer
        // than the ten-argument overload, so the total stays 11 + 17 = 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        // aapplyFont comes back from slot 10, the position it was given in the array above.
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        // Releases all 28 slots, as in the ten-argument overload.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * Same as the eleven-argument overload, with abDrawLines added as slot 11.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[], Variant abDrawLines[])
        throws ComJniException
    {
        // abDrawLines follows aapplyFont. The array has 16 createNoParam markers, so the total
        // stays 12 + 16 = 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), abDrawLines != null ? ((Variant) (new Variant(abDrawLines[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        // abDrawLines comes back from slot 11.
        if(abDrawLines != null)
            abDrawLines[0] = callArgs[11].getVariant();
        // Releases all 28 slots, placeholders and markers included.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * Same as the twelve-argument overload, with awidthHi added as slot 12.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[], Variant abDrawLines[], Variant awidthHi[])
        throws ComJniException
    {
        // awidthHi follows abDrawLines. The array has 15 createNoParam markers, so the total stays
        // 13 + 15 = 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), abDrawLines != null ? ((Variant) (new Variant(abDrawLines[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), awidthHi != null ? ((Variant) (new Variant(awidthHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        if(abDrawLines != null)
            abDrawLines[0] = callArgs[11].getVariant();
        // awidthHi comes back from slot 12.
        if(awidthHi != null)
            awidthHi[0] = callArgs[12].getVariant();
        // Releases all 28 slots, placeholders and markers included.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * Same as the thirteen-argument overload, with aheightVi added as slot 13.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[], Variant abDrawLines[], Variant awidthHi[], Variant aheightVi[])
        throws ComJniException
    {
        // aheightVi follows awidthHi. The array has 14 createNoParam markers, so the total stays
        // 14 + 14 = 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), abDrawLines != null ? ((Variant) (new Variant(abDrawLines[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), awidthHi != null ? ((Variant) (new Variant(awidthHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aheightVi != null ? ((Variant) (new Variant(aheightVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        if(abDrawLines != null)
            abDrawLines[0] = callArgs[11].getVariant();
        if(awidthHi != null)
            awidthHi[0] = callArgs[12].getVariant();
        // aheightVi comes back from slot 13.
        if(aheightVi != null)
            aheightVi[0] = callArgs[13].getVariant();
        // Releases all 28 slots, placeholders and markers included.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * The widest overload, with awidthH added as slot 14 after aheightVi.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[], Variant abDrawLines[], Variant awidthHi[], Variant aheightVi[], Variant awidthH[])
        throws ComJniException
    {
        // awidthH is the last caller slot. The array has 13 createNoParam markers, so the total
        // stays 15 + 13 = 28. Any further argument would have to take the place of the first
        // marker to keep that count.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), abDrawLines != null ? ((Variant) (new Variant(abDrawLines[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), awidthHi != null ? ((Variant) (new Variant(awidthHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aheightVi != null ? ((Variant) (new Variant(aheightVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), awidthH != null ? ((Variant) (new Variant(awidthH[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        if(abDrawLines != null)
            abDrawLines[0] = callArgs[11].getVariant();
        if(awidthHi != null)
            awidthHi[0] = callArgs[12].getVariant();
        if(aheightVi != null)
            aheightVi[0] = callArgs[13].getVariant();
        // awidthH comes back from slot 14, the last slot a caller can fill. Slots 15 to 27 are
        // never copied out.
        if(awidthH != null)
            awidthH[0] = callArgs[14].getVariant();
        // Releases all 28 slots, placeholders and markers included.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }
/**
 * Java side of the Envelope interface built on the library's IDispatch base. Each printOut
 * overload forwards through vtable slot 252 under Envelope.IID.
 */
/**
 * Overloads of the printOut method. Each one packs its optional variant arguments into an
 * array, pads the rest with "no parameter" variants, makes the vtable call, copies the
 * results back and releases the variants.
 */
public void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4, Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9, Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14, Variant[]value15, Variant[]value16)
	throws com.inzoom.comjni.ComJniException
{
// The array always holds 28 entries: the 16 caller slots followed by 12 no-parameter fillers (16 +
// 12 = 28). A null caller array still takes its slot, as a variant over null memory with type code
// 0x000C, so later arguments keep their positions. A non-null array must have at least one
// element, because only element 0 is read; an empty one throws ArrayIndexOutOfBoundsException
// here, before any native call is made.
Variant[] tmpArray = new Variant[]
{
((value1 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value1[0], true)),
((value2 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value2[0], true)),
((value3 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value3[0], true)),
((value4 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value4[0], true)),
((value5 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value5[0], true)),
((value6 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value6[0], true)),
((value7 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value7[0], true)),
((value8 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value8[0], true)),
((value9 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value9[0], true)),
((value10 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value10[0], true)),
((value11 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value11[0], true)),
((value12 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value12[0], true)),
((value13 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value13[0], true)),
((value14 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value14[0], true)),
((value15 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value15[0], true)),
((value16 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value16[0], true)),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true)
};
// Every overload uses the same slot 252 and Envelope.IID. Only the split between caller slots and
// fillers changes, so the argument count handed to the native side stays at 28.
vtblCall(252, tmpArray, Envelope.IID);
// Results go back in argument order: entry i lands in element 0 of the array passed as argument i
// + 1. Arrays passed as null get nothing back. This copy must come before the release loop,
// because the results are read out of the same tmpArray entries.
if (value1 != null)
value1[0] = tmpArray[0].getVariant();
if (value2 != null)
value2[0] = tmpArray[1].getVariant();
if (value3 != null)
value3[0] = tmpArray[2].getVariant();
if (value4 != null)
value4[0] = tmpArray[3].getVariant();
if (value5 != null)
value5[0] = tmpArray[4].getVariant();
if (value6 != null)
value6[0] = tmpArray[5].getVariant();
if (value7 != null)
value7[0] = tmpArray[6].getVariant();
if (value8 != null)
value8[0] = tmpArray[7].getVariant();
if (value9 != null)
value9[0] = tmpArray[8].getVariant();
if (value10 != null)
value10[0] = tmpArray[9].getVariant();
if (value11 != null)
value11[0] = tmpArray[10].getVariant();
if (value12 != null)
value12[0] = tmpArray[11].getVariant();
if (value13 != null)
value13[0] = tmpArray[12].getVariant();
if (value14 != null)
value14[0] = tmpArray[13].getVariant();
if (value15 != null)
value15[0] = tmpArray[14].getVariant();
if (value16 != null)
value16[0] = tmpArray[15].getVariant();
// The loop covers the full array length, so fillers and null-slot placeholders are released along
// with the caller slots.
for (int i=0; i<tmpArray.length; i++)
{
tmpArray[i].release();
}
}

/**
 * Same as the 16-argument form with one more caller slot. The 17 caller slots plus 11 fillers keep
 * the array at 28 entries.
 */
public void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4, Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9, Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14, Variant[]value15, Variant[]value16, Variant[]value17)
	throws com.inzoom.comjni.ComJniException
{
// value17 takes the place of the first filler at index 16, which leaves 11 fillers. Null and
// empty-array handling is the same as in the 16-argument form.
Variant[] tmpArray = new Variant[]
{
((value1 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value1[0], true)),
((value2 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value2[0], true)),
((value3 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value3[0], true)),
((value4 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value4[0], true)),
((value5 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value5[0], true)),
((value6 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value6[0], true)),
((value7 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value7[0], true)),
((value8 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value8[0], true)),
((value9 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value9[0], true)),
((value10 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value10[0], true)),
((value11 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value11[0], true)),
((value12 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value12[0], true)),
((value13 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value13[0], true)),
((value14 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value14[0], true)),
((value15 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value15[0], true)),
((value16 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value16[0], true)),
((value17 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value17[0], true)),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true)
};
// Same slot and array length as the other overloads, so callers may choose any of them without
// changing what the native side receives.
vtblCall(252, tmpArray, Envelope.IID);
// Seventeen results are copied back, indices 0 through 16, each only when its array was supplied,
// and all before release.
if (value1 != null)
value1[0] = tmpArray[0].getVariant();
if (value2 != null)
value2[0] = tmpArray[1].getVariant();
if (value3 != null)
value3[0] = tmpArray[2].getVariant();
if (value4 != null)
value4[0] = tmpArray[3].getVariant();
if (value5 != null)
value5[0] = tmpArray[4].getVariant();
if (value6 != null)
value6[0] = tmpArray[5].getVariant();
if (value7 != null)
value7[0] = tmpArray[6].getVariant();
if (value8 != null)
value8[0] = tmpArray[7].getVariant();
if (value9 != null)
value9[0] = tmpArray[8].getVariant();
if (value10 != null)
value10[0] = tmpArray[9].getVariant();
if (value11 != null)
value11[0] = tmpArray[10].getVariant();
if (value12 != null)
value12[0] = tmpArray[11].getVariant();
if (value13 != null)
value13[0] = tmpArray[12].getVariant();
if (value14 != null)
value14[0] = tmpArray[13].getVariant();
if (value15 != null)
value15[0] = tmpArray[14].getVariant();
if (value16 != null)
value16[0] = tmpArray[15].getVariant();
if (value17 != null)
value17[0] = tmpArray[16].getVariant();
// All 28 entries are released, including the 11 fillers.
for (int i=0; i<tmpArray.length; i++)
{
tmpArray[i].release();
}
}

/**
 * Eighteen caller slots plus 10 fillers make 28 entries.
 */
public void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4, Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9, Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14, Variant[]value15, Variant[]value16, Variant[]value17, Variant[]value18)
	throws com.inzoom.comjni.ComJniException
{
// value17 and value18 sit at indices 16 and 17, ahead of the 10 fillers. A supplied array with no
// elements throws here.
Variant[] tmpArray = new Variant[]
{
((value1 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value1[0], true)),
((value2 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value2[0], true)),
((value3 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value3[0], true)),
((value4 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value4[0], true)),
((value5 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value5[0], true)),
((value6 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value6[0], true)),
((value7 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value7[0], true)),
((value8 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value8[0], true)),
((value9 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value9[0], true)),
((value10 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value10[0], true)),
((value11 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value11[0], true)),
((value12 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value12[0], true)),
((value13 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value13[0], true)),
((value14 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value14[0], true)),
((value15 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value15[0], true)),
((value16 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value16[0], true)),
((value17 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value17[0], true)),
((value18 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value18[0], true)),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true)
};
// The call gets the same 28-entry layout as the shorter overloads.
vtblCall(252, tmpArray, Envelope.IID);
// Indices 0 through 17 go back to their caller arrays, skipping any passed as null. This happens
// before the release loop below.
if (value1 != null)
value1[0] = tmpArray[0].getVariant();
if (value2 != null)
value2[0] = tmpArray[1].getVariant();
if (value3 != null)
value3[0] = tmpArray[2].getVariant();
if (value4 != null)
value4[0] = tmpArray[3].getVariant();
if (value5 != null)
value5[0] = tmpArray[4].getVariant();
if (value6 != null)
value6[0] = tmpArray[5].getVariant();
if (value7 != null)
value7[0] = tmpArray[6].getVariant();
if (value8 != null)
value8[0] = tmpArray[7].getVariant();
if (value9 != null)
value9[0] = tmpArray[8].getVariant();
if (value10 != null)
value10[0] = tmpArray[9].getVariant();
if (value11 != null)
value11[0] = tmpArray[10].getVariant();
if (value12 != null)
value12[0] = tmpArray[11].getVariant();
if (value13 != null)
value13[0] = tmpArray[12].getVariant();
if (value14 != null)
value14[0] = tmpArray[13].getVariant();
if (value15 != null)
value15[0] = tmpArray[14].getVariant();
if (value16 != null)
value16[0] = tmpArray[15].getVariant();
if (value17 != null)
value17[0] = tmpArray[16].getVariant();
if (value18 != null)
value18[0] = tmpArray[17].getVariant();
// Releases all 28 entries, fillers included.
for (int i=0; i<tmpArray.length; i++)
{
tmpArray[i].release();
}
}

/**
 * Nineteen caller slots plus 9 fillers make 28 entries. This is the longest form shown.
 */
public void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4, Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9, Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14, Variant[]value15, Variant[]value16, Variant[]value17, Variant[]value18, Variant[]value19)
	throws com.inzoom.comjni.ComJniException
{
// Indices 0 through 18 carry caller values or null-slot placeholders, and the last 9 are fillers.
// Each supplied array needs at least one element.
Variant[] tmpArray = new Variant[]
{
((value1 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value1[0], true)),
((value2 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value2[0], true)),
((value3 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value3[0], true)),
((value4 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value4[0], true)),
((value5 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value5[0], true)),
((value6 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value6[0], true)),
((value7 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value7[0], true)),
((value8 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value8[0], true)),
((value9 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value9[0], true)),
((value10 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value10[0], true)),
((value11 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value11[0], true)),
((value12 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value12[0], true)),
((value13 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value13[0], true)),
((value14 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value14[0], true)),
((value15 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value15[0], true)),
((value16 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value16[0], true)),
((value17 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value17[0], true)),
((value18 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value18[0], true)),
((value19 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value19[0], true)),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true)
};
// Same slot 252 and interface ID, with the array still at 28 entries.
vtblCall(252, tmpArray, Envelope.IID);
// Nineteen results are copied back, indices 0 through 18, only into supplied arrays, and before
// release.
if (value1 != null)
value1[0] = tmpArray[0].getVariant();
if (value2 != null)
value2[0] = tmpArray[1].getVariant();
if (value3 != null)
value3[0] = tmpArray[2].getVariant();
if (value4 != null)
value4[0] = tmpArray[3].getVariant();
if (value5 != null)
value5[0] = tmpArray[4].getVariant();
if (value6 != null)
value6[0] = tmpArray[5].getVariant();
if (value7 != null)
value7[0] = tmpArray[6].getVariant();
if (value8 != null)
value8[0] = tmpArray[7].getVariant();
if (value9 != null)
value9[0] = tmpArray[8].getVariant();
if (value10 != null)
value10[0] = tmpArray[9].getVariant();
if (value11 != null)
value11[0] = tmpArray[10].getVariant();
if (value12 != null)
value12[0] = tmpArray[11].getVariant();
if (value13 != null)
value13[0] = tmpArray[12].getVariant();
if (value14 != null)
value14[0] = tmpArray[13].getVariant();
if (value15 != null)
value15[0] = tmpArray[14].getVariant();
if (value16 != null)
value16[0] = tmpArray[15].getVariant();
if (value17 != null)
value17[0] = tmpArray[16].getVariant();
if (value18 != null)
value18[0] = tmpArray[17].getVariant();
if (value19 != null)
value19[0] = tmpArray[18].getVariant();
// All 28 entries are released after the copy-back.
for (int i=0; i<tmpArray.length; i++)
{
tmpArray[i].release();
}
}

	/**
	 * Envelope binding over the IDispatchJCW base. All four printOut overloads call the same vtable
	 * entry, 252, under jcw.Word.Envelope.IID. They differ only in how many leading arguments the
	 * caller can supply. The rest are always passed as no-param fillers.
	 */
	/**
	 * printOut exposing the first twenty arguments. Each parameter is an in/out holder. A null
	 * array omits the argument. A non-null array supplies element 0 going in and receives the
	 * value left in that slot coming out. A non-null array must have at least one element, or
	 * indexing [0] throws ArrayIndexOutOfBoundsException before the native call is made.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode,
			com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET,
			com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress,
			com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] AutoText,
			com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode)
			throws com.inzoom.comjni.ComJniException {
		// The argument array is always 28 entries long: here 20 caller slots plus 8 createNoParam
		// fillers, 20 + 8 = 28. The position in this array is the position the native call sees,
		// so entries must stay in parameter order. An omitted argument becomes a Variant with no
		// memory and type code 12. The fillers stand in for the trailing positions this overload
		// does not expose.
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[]{
				OutFeedPriority == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(OutFeedPriority[0], true), 
				PrintBarCode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintBarCode[0], true), 
				PrintFIMA == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintFIMA[0], true), 
				PrintPOSTNET == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintPOSTNET[0], true), 
				WidePrinting == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(WidePrinting[0], true), 
				ScriptFrom == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptFrom[0], true), 
				ScriptTo == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptTo[0], true), 
				FromCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromCity[0], true), 
				FromState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromState[0], true), 
				FromZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromZIP[0], true), 
				ToCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToCity[0], true), 
				ToState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToState[0], true), 
				ToZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToZIP[0], true), 
				DoNotPrintAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(DoNotPrintAddress[0], true), 
				Address == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Address[0], true), 
				AutoText == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(AutoText[0], true), 
				ReturnAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReturnAddress[0], true), 
				FileName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileName[0], true), 
				FileFormat == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileFormat[0], true), 
				JustificationMode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(JustificationMode[0], true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};
		// If this throws ComJniException, the copy-back below is skipped and the caller's arrays
		// keep the values they were given.
		vtblCall(252, vargs, jcw.Word.Envelope.IID);
		// Copy-back index i matches entry i of vargs as built above: OutFeedPriority is 0 and
		// JustificationMode is 19. A null holder is skipped, because there is nowhere to write its
		// result.
		if(OutFeedPriority != null) OutFeedPriority[0] = vargs[0].getVariant();
		if(PrintBarCode != null) PrintBarCode[0] = vargs[1].getVariant();
		if(PrintFIMA != null) PrintFIMA[0] = vargs[2].getVariant();
		if(PrintPOSTNET != null) PrintPOSTNET[0] = vargs[3].getVariant();
		if(WidePrinting != null) WidePrinting[0] = vargs[4].getVariant();
		if(ScriptFrom != null) ScriptFrom[0] = vargs[5].getVariant();
		if(ScriptTo != null) ScriptTo[0] = vargs[6].getVariant();
		if(FromCity != null) FromCity[0] = vargs[7].getVariant();
		if(FromState != null) FromState[0] = vargs[8].getVariant();
		if(FromZIP != null) FromZIP[0] = vargs[9].getVariant();
		if(ToCity != null) ToCity[0] = vargs[10].getVariant();
		if(ToState != null) ToState[0] = vargs[11].getVariant();
		if(ToZIP != null) ToZIP[0] = vargs[12].getVariant();
		if(DoNotPrintAddress != null) DoNotPrintAddress[0] = vargs[13].getVariant();
		if(Address != null) Address[0] = vargs[14].getVariant();
		if(AutoText != null) AutoText[0] = vargs[15].getVariant();
		if(ReturnAddress != null) ReturnAddress[0] = vargs[16].getVariant();
		if(FileName != null) FileName[0] = vargs[17].getVariant();
		if(FileFormat != null) FileFormat[0] = vargs[18].getVariant();
		if(JustificationMode != null) JustificationMode[0] = vargs[19].getVariant();
		// Every entry is released, including fillers and placeholders for omitted arguments. This
		// comes only after the copy-back, because getVariant reads from these same entries.
		for (int i1 = 0; i1 < vargs.length; i1++)
			vargs[i1].release();
	}

	/**
	 * Same as the twenty-argument form, plus PrintEPostageLabel as argument 20.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode,
			com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET,
			com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress,
			com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] AutoText,
			com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode,
			com.inzoom.comjni.Variant[] PrintEPostageLabel)
			throws com.inzoom.comjni.ComJniException {
		// 21 caller slots plus 7 fillers keep the total at 28, like the other overloads. A new
		// caller slot replaces a filler rather than being appended, so the length never changes.
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[]{
				OutFeedPriority == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(OutFeedPriority[0], true), 
				PrintBarCode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintBarCode[0], true), 
				PrintFIMA == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintFIMA[0], true), 
				PrintPOSTNET == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintPOSTNET[0], true), 
				WidePrinting == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(WidePrinting[0], true), 
				ScriptFrom == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptFrom[0], true), 
				ScriptTo == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptTo[0], true), 
				FromCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromCity[0], true), 
				FromState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromState[0], true), 
				FromZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromZIP[0], true), 
				ToCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToCity[0], true), 
				ToState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToState[0], true), 
				ToZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToZIP[0], true), 
				DoNotPrintAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(DoNotPrintAddress[0], true), 
				Address == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Address[0], true), 
				AutoText == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(AutoText[0], true), 
				ReturnAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReturnAddress[0], true), 
				FileName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileName[0], true), 
				FileFormat == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileFormat[0], true), 
				JustificationMode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(JustificationMode[0], true), 
				PrintEPostageLabel == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintEPostageLabel[0], true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};
		// Same vtable entry 252 as the shorter overload. The only difference is that position 20
		// now carries a caller value instead of a no-param filler.
		vtblCall(252, vargs, jcw.Word.Envelope.IID);
		if(OutFeedPriority != null) OutFeedPriority[0] = vargs[0].getVariant();
		if(PrintBarCode != null) PrintBarCode[0] = vargs[1].getVariant();
		if(PrintFIMA != null) PrintFIMA[0] = vargs[2].getVariant();
		if(PrintPOSTNET != null) PrintPOSTNET[0] = vargs[3].getVariant();
		if(WidePrinting != null) WidePrinting[0] = vargs[4].getVariant();
		if(ScriptFrom != null) ScriptFrom[0] = vargs[5].getVariant();
		if(ScriptTo != null) ScriptTo[0] = vargs[6].getVariant();
		if(FromCity != null) FromCity[0] = vargs[7].getVariant();
		if(FromState != null) FromState[0] = vargs[8].getVariant();
		if(FromZIP != null) FromZIP[0] = vargs[9].getVariant();
		if(ToCity != null) ToCity[0] = vargs[10].getVariant();
		if(ToState != null) ToState[0] = vargs[11].getVariant();
		if(ToZIP != null) ToZIP[0] = vargs[12].getVariant();
		if(DoNotPrintAddress != null) DoNotPrintAddress[0] = vargs[13].getVariant();
		if(Address != null) Address[0] = vargs[14].getVariant();
		if(AutoText != null) AutoText[0] = vargs[15].getVariant();
		if(ReturnAddress != null) ReturnAddress[0] = vargs[16].getVariant();
		if(FileName != null) FileName[0] = vargs[17].getVariant();
		if(FileFormat != null) FileFormat[0] = vargs[18].getVariant();
		if(JustificationMode != null) JustificationMode[0] = vargs[19].getVariant();
		// PrintEPostageLabel is copied back from index 20, right after JustificationMode at 19.
		if(PrintEPostageLabel != null) PrintEPostageLabel[0] = vargs[20].getVariant();
		// Release covers all 28 entries, with the same order requirement as in the first overload.
		for (int i1 = 0; i1 < vargs.length; i1++)
			vargs[i1].release();
	}

	/**
	 * Same as the previous form, plus EPostageMachineName as argument 21.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode,
			com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET,
			com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress,
			com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] AutoText,
			com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode,
			com.inzoom.comjni.Variant[] PrintEPostageLabel,
			com.inzoom.comjni.Variant[] EPostageMachineName)
			throws com.inzoom.comjni.ComJniException {
		// 22 caller slots plus 6 fillers, 22 + 6 = 28, matching the fixed length used by every
		// overload.
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[]{
				OutFeedPriority == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(OutFeedPriority[0], true), 
				PrintBarCode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintBarCode[0], true), 
				PrintFIMA == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintFIMA[0], true), 
				PrintPOSTNET == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintPOSTNET[0], true), 
				WidePrinting == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(WidePrinting[0], true), 
				ScriptFrom == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptFrom[0], true), 
				ScriptTo == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptTo[0], true), 
				FromCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromCity[0], true), 
				FromState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromState[0], true), 
				FromZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromZIP[0], true), 
				ToCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToCity[0], true), 
				ToState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToState[0], true), 
				ToZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToZIP[0], true), 
				DoNotPrintAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(DoNotPrintAddress[0], true), 
				Address == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Address[0], true), 
				AutoText == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(AutoText[0], true), 
				ReturnAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReturnAddress[0], true), 
				FileName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileName[0], true), 
				FileFormat == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileFormat[0], true), 
				JustificationMode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(JustificationMode[0], true), 
				PrintEPostageLabel == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintEPostageLabel[0], true), 
				EPostageMachineName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(EPostageMachineName[0], true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};
		// Same vtable entry 252. Positions 20 and 21 now carry caller values where the
		// twenty-argument form passes fillers.
		vtblCall(252, vargs, jcw.Word.Envelope.IID);
		if(OutFeedPriority != null) OutFeedPriority[0] = vargs[0].getVariant();
		if(PrintBarCode != null) PrintBarCode[0] = vargs[1].getVariant();
		if(PrintFIMA != null) PrintFIMA[0] = vargs[2].getVariant();
		if(PrintPOSTNET != null) PrintPOSTNET[0] = vargs[3].getVariant();
		if(WidePrinting != null) WidePrinting[0] = vargs[4].getVariant();
		if(ScriptFrom != null) ScriptFrom[0] = vargs[5].getVariant();
		if(ScriptTo != null) ScriptTo[0] = vargs[6].getVariant();
		if(FromCity != null) FromCity[0] = vargs[7].getVariant();
		if(FromState != null) FromState[0] = vargs[8].getVariant();
		if(FromZIP != null) FromZIP[0] = vargs[9].getVariant();
		if(ToCity != null) ToCity[0] = vargs[10].getVariant();
		if(ToState != null) ToState[0] = vargs[11].getVariant();
		if(ToZIP != null) ToZIP[0] = vargs[12].getVariant();
		if(DoNotPrintAddress != null) DoNotPrintAddress[0] = vargs[13].getVariant();
		if(Address != null) Address[0] = vargs[14].getVariant();
		if(AutoText != null) AutoText[0] = vargs[15].getVariant();
		if(ReturnAddress != null) ReturnAddress[0] = vargs[16].getVariant();
		if(FileName != null) FileName[0] = vargs[17].getVariant();
		if(FileFormat != null) FileFormat[0] = vargs[18].getVariant();
		if(JustificationMode != null) JustificationMode[0] = vargs[19].getVariant();
		// PrintEPostageLabel and EPostageMachineName are copied back from indices 20 and 21,
		// matching their slots in vargs.
		if(PrintEPostageLabel != null) PrintEPostageLabel[0] = vargs[20].getVariant();
		if(EPostageMachineName != null) EPostageMachineName[0] = vargs[21].getVariant();
		// All 28 entries are released, only after every copy-back has read its entry.
		for (int i1 = 0; i1 < vargs.length; i1++)
			vargs[i1].release();
	}

	/**
	 * Longest overload, exposing all 23 named arguments through FutureUse. FutureUse gets no
	 * special handling: it is omitted when null and otherwise passed in and copied back like every
	 * other holder.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode,
			com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET,
			com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress,
			com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] AutoText,
			com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode,
			com.inzoom.comjni.Variant[] PrintEPostageLabel,
			com.inzoom.comjni.Variant[] EPostageMachineName,
			com.inzoom.comjni.Variant[] FutureUse)
			throws com.inzoom.comjni.ComJniException {
		// 23 caller slots plus 5 fillers, 23 + 5 = 28. Positions 23 to 27 are no-param fillers in
		// every overload.
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[]{
				OutFeedPriority == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(OutFeedPriority[0], true), 
				PrintBarCode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintBarCode[0], true), 
				PrintFIMA == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintFIMA[0], true), 
				PrintPOSTNET == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintPOSTNET[0], true), 
				WidePrinting == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(WidePrinting[0], true), 
				ScriptFrom == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptFrom[0], true), 
				ScriptTo == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptTo[0], true), 
				FromCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromCity[0], true), 
				FromState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromState[0], true), 
				FromZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromZIP[0], true), 
				ToCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToCity[0], true), 
				ToState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToState[0], true), 
				ToZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToZIP[0], true), 
				DoNotPrintAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(DoNotPrintAddress[0], true), 
				Address == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Address[0], true), 
				AutoText == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(AutoText[0], true), 
				ReturnAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReturnAddress[0], true), 
				FileName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileName[0], true), 
				FileFormat == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileFormat[0], true), 
				JustificationMode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(JustificationMode[0], true), 
				PrintEPostageLabel == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintEPostageLabel[0], true), 
				EPostageMachineName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(EPostageMachineName[0], true), 
				FutureUse == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FutureUse[0], true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};
		// Same vtable entry 252 as the other three overloads. Here only the last five positions
		// are fillers.
		vtblCall(252, vargs, jcw.Word.Envelope.IID);
		if(OutFeedPriority != null) OutFeedPriority[0] = vargs[0].getVariant();
		if(PrintBarCode != null) PrintBarCode[0] = vargs[1].getVariant();
		if(PrintFIMA != null) PrintFIMA[0] = vargs[2].getVariant();
		if(PrintPOSTNET != null) PrintPOSTNET[0] = vargs[3].getVariant();
		if(WidePrinting != null) WidePrinting[0] = vargs[4].getVariant();
		if(ScriptFrom != null) ScriptFrom[0] = vargs[5].getVariant();
		if(ScriptTo != null) ScriptTo[0] = vargs[6].getVariant();
		if(FromCity != null) FromCity[0] = vargs[7].getVariant();
		if(FromState != null) FromState[0] = vargs[8].getVariant();
		if(FromZIP != null) FromZIP[0] = vargs[9].getVariant();
		if(ToCity != null) ToCity[0] = vargs[10].getVariant();
		if(ToState != null) ToState[0] = vargs[11].getVariant();
		if(ToZIP != null) ToZIP[0] = vargs[12].getVariant();
		if(DoNotPrintAddress != null) DoNotPrintAddress[0] = vargs[13].getVariant();
		if(Address != null) Address[0] = vargs[14].getVariant();
		if(AutoText != null) AutoText[0] = vargs[15].getVariant();
		if(ReturnAddress != null) ReturnAddress[0] = vargs[16].getVariant();
		if(FileName != null) FileName[0] = vargs[17].getVariant();
		if(FileFormat != null) FileFormat[0] = vargs[18].getVariant();
		if(JustificationMode != null) JustificationMode[0] = vargs[19].getVariant();
		if(PrintEPostageLabel != null) PrintEPostageLabel[0] = vargs[20].getVariant();
		if(EPostageMachineName != null) EPostageMachineName[0] = vargs[21].getVariant();
		// FutureUse at index 22 is the last copied-back slot. Indices 23 to 27 are fillers and are
		// never copied back.
		if(FutureUse != null) FutureUse[0] = vargs[22].getVariant();
		// Every entry is released after the copy-back, fillers included, as in the other
		// overloads.
		for (int i1 = 0; i1 < vargs.length; i1++)
			vargs[i1].release();
	}

    /**
     * Word Object - Envelope
     */
    /**
    * PrintOut with 24 by-ref arguments; the remaining slots are passed as no-param.
    */
    @Override
    public void printOut(
            Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3,
            Variant[] a4, Variant[] a5, Variant[] a6, Variant[] a7,
            Variant[] a8, Variant[] a9, Variant[] a10, Variant[] a11,
            Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15,
            Variant[] a16, Variant[] a17, Variant[] a18, Variant[] a19,
            Variant[] a20, Variant[] a21, Variant[] a22, Variant[] a23)
            throws ComJniException {
        // Builds exactly 28 slots: one per holder in parameter order, then four no-param fillers.
        // The native side therefore always receives the same count as in the 25- and 26-argument
        // overloads. A null holder becomes an empty slot with type code 12 built on no memory, and
        // nothing is written back to it. A non-null holder contributes only its element 0, passed
        // by-ref, so a zero-length array fails here before any call is made.
        Variant[] vs = new Variant[]{
            (a0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a0[0], true),
            (a1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a1[0], true),
            (a2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a2[0], true),
            (a3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a3[0], true),
            (a4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a4[0], true),
            (a5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a5[0], true),
            (a6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a6[0], true),
            (a7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a7[0], true),
            (a8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a8[0], true),
            (a9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a9[0], true),
            (a10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a10[0], true),
            (a11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a11[0], true),
            (a12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a12[0], true),
            (a13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a13[0], true),
            (a14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a14[0], true),
            (a15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a15[0], true),
            (a16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a16[0], true),
            (a17 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a17[0], true),
            (a18 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a18[0], true),
            (a19 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a19[0], true),
            (a20 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a20[0], true),
            (a21 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a21[0], true),
            (a22 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a22[0], true),
            (a23 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a23[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),};
        // Slot 252 on Envelope.IID is shared by all three overloads, so changing it in one alone
        // would send the same arguments to a different method. If the call throws ComJniException,
        // the exception propagates at once and no holder is updated.
        vtblCall(252, vs, Envelope.IID);
        // Write-back runs only for non-null holders and uses the same index as the build step, so
        // vs[i] always belongs to ai. Reordering either list would hand one argument's result to
        // another holder.
        if (a0 != null) {
            a0[0] = vs[0].getVariant();
        }
        if (a1 != null) {
            a1[0] = vs[1].getVariant();
        }
        if (a2 != null) {
            a2[0] = vs[2].getVariant();
        }
        if (a3 != null) {
            a3[0] = vs[3].getVariant();
        }
        if (a4 != null) {
            a4[0] = vs[4].getVariant();
        }
        if (a5 != null) {
            a5[0] = vs[5].getVariant();
        }
        if (a6 != null) {
            a6[0] = vs[6].getVariant();
        }
        if (a7 != null) {
            a7[0] = vs[7].getVariant();
        }
        if (a8 != null) {
            a8[0] = vs[8].getVariant();
        }
        if (a9 != null) {
            a9[0] = vs[9].getVariant();
        }
        if (a10 != null) {
            a10[0] = vs[10].getVariant();
        }
        if (a11 != null) {
            a11[0] = vs[11].getVariant();
        }
        if (a12 != null) {
            a12[0] = vs[12].getVariant();
        }
        if (a13 != null) {
            a13[0] = vs[13].getVariant();
        }
        if (a14 != null) {
            a14[0] = vs[14].getVariant();
        }
        if (a15 != null) {
            a15[0] = vs[15].getVariant();
        }
        if (a16 != null) {
            a16[0] = vs[16].getVariant();
        }
        if (a17 != null) {
            a17[0] = vs[17].getVariant();
        }
        if (a18 != null) {
            a18[0] = vs[18].getVariant();
        }
        if (a19 != null) {
            a19[0] = vs[19].getVariant();
        }
        if (a20 != null) {
            a20[0] = vs[20].getVariant();
        }
        if (a21 != null) {
            a21[0] = vs[21].getVariant();
        }
        if (a22 != null) {
            a22[0] = vs[22].getVariant();
        }
        if (a23 != null) {
            a23[0] = vs[23].getVariant();
        }
        // Releases every slot, fillers included. It runs only after all results have been read
        // out, since the write-back reads from these same entries.
        for (int i = 0; i < vs.length; i++) {
            vs[i].release();
        }
    }

    /**
    * PrintOut with 25 by-ref arguments; the remaining slots are passed as no-param.
    */
    @Override
    public void printOut(
            Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3,
            Variant[] a4, Variant[] a5, Variant[] a6, Variant[] a7,
            Variant[] a8, Variant[] a9, Variant[] a10, Variant[] a11,
            Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15,
            Variant[] a16, Variant[] a17, Variant[] a18, Variant[] a19,
            Variant[] a20, Variant[] a21, Variant[] a22, Variant[] a23,
            Variant[] a24)
            throws ComJniException {
        // Same layout as the 24-argument form, except that a24 takes index 24, which holds a
        // filler there. That leaves three fillers, and 25 + 3 keeps the total at 28. Null and
        // zero-length holders behave as in the 24-argument form.
        Variant[] vs = new Variant[]{
            (a0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a0[0], true),
            (a1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a1[0], true),
            (a2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a2[0], true),
            (a3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a3[0], true),
            (a4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a4[0], true),
            (a5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a5[0], true),
            (a6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a6[0], true),
            (a7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a7[0], true),
            (a8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a8[0], true),
            (a9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a9[0], true),
            (a10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a10[0], true),
            (a11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a11[0], true),
            (a12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a12[0], true),
            (a13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a13[0], true),
            (a14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a14[0], true),
            (a15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a15[0], true),
            (a16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a16[0], true),
            (a17 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a17[0], true),
            (a18 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a18[0], true),
            (a19 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a19[0], true),
            (a20 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a20[0], true),
            (a21 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a21[0], true),
            (a22 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a22[0], true),
            (a23 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a23[0], true),
            (a24 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a24[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),};
        // Must stay on the same slot and interface as the other overloads. An exception here
        // leaves every holder untouched.
        vtblCall(252, vs, Envelope.IID);
        // Pairs holders with indices as in the 24-argument form; a24 reads back from vs[24].
        if (a0 != null) {
            a0[0] = vs[0].getVariant();
        }
        if (a1 != null) {
            a1[0] = vs[1].getVariant();
        }
        if (a2 != null) {
            a2[0] = vs[2].getVariant();
        }
        if (a3 != null) {
            a3[0] = vs[3].getVariant();
        }
        if (a4 != null) {
            a4[0] = vs[4].getVariant();
        }
        if (a5 != null) {
            a5[0] = vs[5].getVariant();
        }
        if (a6 != null) {
            a6[0] = vs[6].getVariant();
        }
        if (a7 != null) {
            a7[0] = vs[7].getVariant();
        }
        if (a8 != null) {
            a8[0] = vs[8].getVariant();
        }
        if (a9 != null) {
            a9[0] = vs[9].getVariant();
        }
        if (a10 != null) {
            a10[0] = vs[10].getVariant();
        }
        if (a11 != null) {
            a11[0] = vs[11].getVariant();
        }
        if (a12 != null) {
            a12[0] = vs[12].getVariant();
        }
        if (a13 != null) {
            a13[0] = vs[13].getVariant();
        }
        if (a14 != null) {
            a14[0] = vs[14].getVariant();
        }
        if (a15 != null) {
            a15[0] = vs[15].getVariant();
        }
        if (a16 != null) {
            a16[0] = vs[16].getVariant();
        }
        if (a17 != null) {
            a17[0] = vs[17].getVariant();
        }
        if (a18 != null) {
            a18[0] = vs[18].getVariant();
        }
        if (a19 != null) {
            a19[0] = vs[19].getVariant();
        }
        if (a20 != null) {
            a20[0] = vs[20].getVariant();
        }
        if (a21 != null) {
            a21[0] = vs[21].getVariant();
        }
        if (a22 != null) {
            a22[0] = vs[22].getVariant();
        }
        if (a23 != null) {
            a23[0] = vs[23].getVariant();
        }
        if (a24 != null) {
            a24[0] = vs[24].getVariant();
        }
        // Stays after the write-back for the same reason as in the 24-argument form; all 28
        // entries are released, the three fillers included.
        for (int i = 0; i < vs.length; i++) {
            vs[i].release();
        }
    }

    /**
    * PrintOut with 26 by-ref arguments; the remaining slots are passed as no-param.
    */
    @Override
    public void printOut(
            Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3,
            Variant[] a4, Variant[] a5, Variant[] a6, Variant[] a7,
            Variant[] a8, Variant[] a9, Variant[] a10, Variant[] a11,
            Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15,
            Variant[] a16, Variant[] a17, Variant[] a18, Variant[] a19,
            Variant[] a20, Variant[] a21, Variant[] a22, Variant[] a23,
            Variant[] a24, Variant[] a25)
            throws ComJniException {
        // Twenty-six holders plus two fillers, again 28 slots in total. a24 and a25 occupy indices
        // 24 and 25, which are fillers in the 24-argument form. Null holders still become empty
        // slots with type code 12, and a zero-length holder fails before the call.
        Variant[] vs = new Variant[]{
            (a0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a0[0], true),
            (a1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a1[0], true),
            (a2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a2[0], true),
            (a3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a3[0], true),
            (a4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a4[0], true),
            (a5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a5[0], true),
            (a6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a6[0], true),
            (a7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a7[0], true),
            (a8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a8[0], true),
            (a9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a9[0], true),
            (a10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a10[0], true),
            (a11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a11[0], true),
            (a12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a12[0], true),
            (a13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a13[0], true),
            (a14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a14[0], true),
            (a15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a15[0], true),
            (a16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a16[0], true),
            (a17 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a17[0], true),
            (a18 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a18[0], true),
            (a19 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a19[0], true),
            (a20 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a20[0], true),
            (a21 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a21[0], true),
            (a22 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a22[0], true),
            (a23 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a23[0], true),
            (a24 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a24[0], true),
            (a25 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a25[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),};
        // Uses the same slot and interface as the other overloads, so the three forms differ only
        // in how many trailing positions are fillers. An exception here leaves every holder
        // untouched.
        vtblCall(252, vs, Envelope.IID);
        // Indices 0 to 25 pair with a0 to a25; the two fillers at 26 and 27 are never read back.
        if (a0 != null) {
            a0[0] = vs[0].getVariant();
        }
        if (a1 != null) {
            a1[0] = vs[1].getVariant();
        }
        if (a2 != null) {
            a2[0] = vs[2].getVariant();
        }
        if (a3 != null) {
            a3[0] = vs[3].getVariant();
        }
        if (a4 != null) {
            a4[0] = vs[4].getVariant();
        }
        if (a5 != null) {
            a5[0] = vs[5].getVariant();
        }
        if (a6 != null) {
            a6[0] = vs[6].getVariant();
        }
        if (a7 != null) {
            a7[0] = vs[7].getVariant();
        }
        if (a8 != null) {
            a8[0] = vs[8].getVariant();
        }
        if (a9 != null) {
            a9[0] = vs[9].getVariant();
        }
        if (a10 != null) {
            a10[0] = vs[10].getVariant();
        }
        if (a11 != null) {
            a11[0] = vs[11].getVariant();
        }
        if (a12 != null) {
            a12[0] = vs[12].getVariant();
        }
        if (a13 != null) {
            a13[0] = vs[13].getVariant();
        }
        if (a14 != null) {
            a14[0] = vs[14].getVariant();
        }
        if (a15 != null) {
            a15[0] = vs[15].getVariant();
        }
        if (a16 != null) {
            a16[0] = vs[16].getVariant();
        }
        if (a17 != null) {
            a17[0] = vs[17].getVariant();
        }
        if (a18 != null) {
            a18[0] = vs[18].getVariant();
        }
        if (a19 != null) {
            a19[0] = vs[19].getVariant();
        }
        if (a20 != null) {
            a20[0] = vs[20].getVariant();
        }
        if (a21 != null) {
            a21[0] = vs[21].getVariant();
        }
        if (a22 != null) {
            a22[0] = vs[22].getVariant();
        }
        if (a23 != null) {
            a23[0] = vs[23].getVariant();
        }
        if (a24 != null) {
            a24[0] = vs[24].getVariant();
        }
        if (a25 != null) {
            a25[0] = vs[25].getVariant();
        }
        // Runs only after every non-null holder has received its result, and covers all 28
        // entries, the two fillers included.
        for (int i = 0; i < vs.length; i++) {
            vs[i].release();
        }
    }
    
    /**
     * Envelope wrapper that calls methods by vtable slot through IDispatchJCW. Arguments travel as
     * Variant holders so that values can come back by reference.
     */
    /**
     * Each argument is a holder array of which only element 0 is used. Null means the argument is
     * omitted; otherwise element 0 is sent by reference and overwritten with the value read back
     * after the call. A non-null holder of length 0 throws ArrayIndexOutOfBoundsException before
     * any native call is made.
     */
    public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27) throws ComJniException {
        // The array is built in parameter order, so argv[i] always belongs to arg(i+1); for
        // example, arg27 lands in argv[26]. A 28th entry created by createNoParam is appended, so
        // this overload sends the same 28 slots as the 28-argument one and leaves the last
        // parameter unspecified.
        Variant [] argv = new Variant[] {
            (arg1 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg1[0],true),
            (arg2 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg2[0],true),
            (arg3 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg3[0],true),
            (arg4 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg4[0],true),
            (arg5 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg5[0],true),
            (arg6 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg6[0],true),
            (arg7 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg7[0],true),
            (arg8 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg8[0],true),
            (arg9 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg9[0],true),
            (arg10 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg10[0],true),
            (arg11 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg11[0],true),
            (arg12 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg12[0],true),
            (arg13 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg13[0],true),
            (arg14 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg14[0],true),
            (arg15 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg15[0],true),
            (arg16 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg16[0],true),
            (arg17 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg17[0],true),
            (arg18 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg18[0],true),
            (arg19 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg19[0],true),
            (arg20 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg20[0],true),
            (arg21 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg21[0],true),
            (arg22 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg22[0],true),
            (arg23 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg23[0],true),
            (arg24 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg24[0],true),
            (arg25 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg25[0],true),
            (arg26 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg26[0],true),
            (arg27 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg27[0],true),
            new Variant(Variant.createNoParam(),true) //ignored parameter
        };
        // Slot 252 is shared with the other printOut overload, so both must keep argv at 28
        // entries in the same order. If this call throws ComJniException, the lines below never
        // run and the callers' holders keep their old values.
        vtblCall(252,argv,Envelope.IID);
        // Only supplied holders get the returned value, since a null holder has nowhere to store
        // it. The index into argv is one less than the argument number, and the padding entry
        // argv[27] is never read back.
        if (arg1 != null) {arg1[0] = argv[0].getVariant();}
        if (arg2 != null) {arg2[0] = argv[1].getVariant();}
        if (arg3 != null) {arg3[0] = argv[2].getVariant();}
        if (arg4 != null) {arg4[0] = argv[3].getVariant();}
        if (arg5 != null) {arg5[0] = argv[4].getVariant();}
        if (arg6 != null) {arg6[0] = argv[5].getVariant();}
        if (arg7 != null) {arg7[0] = argv[6].getVariant();}
        if (arg8 != null) {arg8[0] = argv[7].getVariant();}
        if (arg9 != null) {arg9[0] = argv[8].getVariant();}
        if (arg10 != null) {arg10[0] = argv[9].getVariant();}
        if (arg11 != null) {arg11[0] = argv[10].getVariant();}
        if (arg12 != null) {arg12[0] = argv[11].getVariant();}
        if (arg13 != null) {arg13[0] = argv[12].getVariant();}
        if (arg14 != null) {arg14[0] = argv[13].getVariant();}
        if (arg15 != null) {arg15[0] = argv[14].getVariant();}
        if (arg16 != null) {arg16[0] = argv[15].getVariant();}
        if (arg17 != null) {arg17[0] = argv[16].getVariant();}
        if (arg18 != null) {arg18[0] = argv[17].getVariant();}
        if (arg19 != null) {arg19[0] = argv[18].getVariant();}
        if (arg20 != null) {arg20[0] = argv[19].getVariant();}
        if (arg21 != null) {arg21[0] = argv[20].getVariant();}
        if (arg22 != null) {arg22[0] = argv[21].getVariant();}
        if (arg23 != null) {arg23[0] = argv[22].getVariant();}
        if (arg24 != null) {arg24[0] = argv[23].getVariant();}
        if (arg25 != null) {arg25[0] = argv[24].getVariant();}
        if (arg26 != null) {arg26[0] = argv[25].getVariant();}
        if (arg27 != null) {arg27[0] = argv[26].getVariant();}
        // Every entry is released, including those made for omitted arguments and the
        // createNoParam entry. This runs only after all the values have been read back.
        for (int j=0;j<argv.length;j++){
            argv[j].release();
        }
    }
    
    /**
     * Overload taking all 28 arguments. The holder rules are the same as in the 27-argument
     * version: null means omitted, and element 0 is overwritten after the call.
     */
    public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28) throws ComJniException {
        // Same mapping as the 27-argument overload (argv[i] belongs to arg(i+1)), but all 28 slots
        // come from the caller, so there is no padding entry. An omitted argument becomes a
        // Variant of type 12 with no native memory behind it.
        Variant [] argv = new Variant[] {
            (arg1 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg1[0],true),
            (arg2 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg2[0],true),
            (arg3 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg3[0],true),
            (arg4 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg4[0],true),
            (arg5 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg5[0],true),
            (arg6 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg6[0],true),
            (arg7 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg7[0],true),
            (arg8 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg8[0],true),
            (arg9 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg9[0],true),
            (arg10 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg10[0],true),
            (arg11 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg11[0],true),
            (arg12 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg12[0],true),
            (arg13 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg13[0],true),
            (arg14 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg14[0],true),
            (arg15 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg15[0],true),
            (arg16 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg16[0],true),
            (arg17 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg17[0],true),
            (arg18 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg18[0],true),
            (arg19 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg19[0],true),
            (arg20 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg20[0],true),
            (arg21 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg21[0],true),
            (arg22 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg22[0],true),
            (arg23 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg23[0],true),
            (arg24 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg24[0],true),
            (arg25 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg25[0],true),
            (arg26 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg26[0],true),
            (arg27 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg27[0],true),
            (arg28 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg28[0],true)};
        // This must stay the same slot and interface ID as the other overload, because both
        // marshal the same 28-parameter method.
        vtblCall(252,argv,Envelope.IID);
        // Write-back has to happen before the release loop below, because the argv Variants are
        // not touched again once released.
        if (arg1 != null) {arg1[0] = argv[0].getVariant();}
        if (arg2 != null) {arg2[0] = argv[1].getVariant();}
        if (arg3 != null) {arg3[0] = argv[2].getVariant();}
        if (arg4 != null) {arg4[0] = argv[3].getVariant();}
        if (arg5 != null) {arg5[0] = argv[4].getVariant();}
        if (arg6 != null) {arg6[0] = argv[5].getVariant();}
        if (arg7 != null) {arg7[0] = argv[6].getVariant();}
        if (arg8 != null) {arg8[0] = argv[7].getVariant();}
        if (arg9 != null) {arg9[0] = argv[8].getVariant();}
        if (arg10 != null) {arg10[0] = argv[9].getVariant();}
        if (arg11 != null) {arg11[0] = argv[10].getVariant();}
        if (arg12 != null) {arg12[0] = argv[11].getVariant();}
        if (arg13 != null) {arg13[0] = argv[12].getVariant();}
        if (arg14 != null) {arg14[0] = argv[13].getVariant();}
        if (arg15 != null) {arg15[0] = argv[14].getVariant();}
        if (arg16 != null) {arg16[0] = argv[15].getVariant();}
        if (arg17 != null) {arg17[0] = argv[16].getVariant();}
        if (arg18 != null) {arg18[0] = argv[17].getVariant();}
        if (arg19 != null) {arg19[0] = argv[18].getVariant();}
        if (arg20 != null) {arg20[0] = argv[19].getVariant();}
        if (arg21 != null) {arg21[0] = argv[20].getVariant();}
        if (arg22 != null) {arg22[0] = argv[21].getVariant();}
        if (arg23 != null) {arg23[0] = argv[22].getVariant();}
        if (arg24 != null) {arg24[0] = argv[23].getVariant();}
        if (arg25 != null) {arg25[0] = argv[24].getVariant();}
        if (arg26 != null) {arg26[0] = argv[25].getVariant();}
        if (arg27 != null) {arg27[0] = argv[26].getVariant();}
        if (arg28 != null) {arg28[0] = argv[27].getVariant();}
        // This loop releases all 28 entries, whether or not a holder was supplied for them.
        for (int j=0;j<argv.length;j++){
            argv[j].release();
        }
    }
}
