package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.AnswerWizard;
import jcw.Office.COMAddIns;
import jcw.Office.LanguageSettings;
import jcw.Office.jcw.AnswerWizardJCW;
import jcw.Office.jcw.COMAddInsJCW;
import jcw.Office.jcw.LanguageSettingsJCW;
import jcw.Word.DefaultWebOptions;
import jcw.Word.EmailOptions;
import jcw.Word._Application;

/**
 * Each method marshals its arguments into a Variant array in COM argument order and calls
 * _Application.IID through vtblCall at a fixed byte offset. Where the method returns a value, that
 * value comes back through the last slot. Overloads that share an offset, such as 688, 692, 708
 * and 772, reach the same COM method and differ only in what they put in the optional slots.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

  @Override
  public short mountVolume(String  Name,String  UserName,String  Password,Variant[] Directory,Variant[] Volume,Variant[] Server) throws ComJniException{
    // Six arguments followed by the return slot at index 6. The return slot is VT_I2 (type 2), so
    // the result is read with getShort, not getInt.
    Variant[] jniParams = new Variant[7];
    jniParams[0] = new Variant(Name, (short) 8, false);
    jniParams[1] = new Variant(UserName, (short) 8, false);
    jniParams[2] = new Variant(Password, (short) 8, false);
    // For each optional holder, null sends a null VT_VARIANT (12) reference and skips the
    // write-back after the call. A non-null holder must have at least one element, because only
    // index 0 is read, and an empty array throws ArrayIndexOutOfBoundsException here.
    if (Directory == null) {
      jniParams[3] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[3] = new Variant(Directory[0], true);
    }
    if (Volume == null) {
      jniParams[4] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[4] = new Variant(Volume[0], true);
    }
    if (Server == null) {
      jniParams[5] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[5] = new Variant(Server[0], true);
    }
    jniParams[6] = new Variant((short)0, (short) 2, true);
    this.vtblCall(612, jniParams, _Application.IID);
    // Each holder's element 0 is overwritten with whatever the call left in its slot, so callers
    // see in/out changes. If vtblCall throws, no holder is touched.
    if (Directory != null) {
      Directory[0] = jniParams[3].getVariant();
    }
    if (Volume != null) {
      Volume[0] = jniParams[4].getVariant();
    }
    if (Server != null) {
      Server[0] = jniParams[5].getVariant();
    }
    // This must be read before the release loop below.
    short retValue = jniParams[6].getShort();
    // Every read of an out slot must come before this loop, because it releases all slots, the out
    // slots included.
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return retValue;
  }

  /**
   * The parameter is named String. Java keeps variable names and type names apart, so String in
   * the declarations below still names the type.
   */
  @Override
  public String cleanString(String  String) throws ComJniException{
    String result = null;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(String, (short) 8, false);
    result = null;
    // An out BSTR (type 8) slot starting as null. The last argument true marks slots whose value
    // is read back after the call. Plain inputs use false.
    jniParams[1] = new Variant(result, (short) 8, true);
    this.vtblCall(616, jniParams, _Application.IID);
    result = jniParams[1].getString();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void sendFax() throws ComJniException{
    // With no arguments the array is empty, so the release loop below does nothing. The same holds
    // for the other zero-argument methods.
    Variant[] jniParams = new Variant[0];
    this.vtblCall(620, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void changeFileOpenDirectory(String  Path) throws ComJniException{
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(Path, (short) 8, false);
    this.vtblCall(624, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void runOld(String  Macro) throws ComJniException{
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(Macro, (short) 8, false);
    this.vtblCall(628, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void goForward() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(632, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Left and Top are sent as VT_I4 (type 3) in that order, so swapping them moves the window along
   * the other axis.
   */
  @Override
  public void move(int  Left,int  Top) throws ComJniException{
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Left, (short) 3, false);
    jniParams[1] = new Variant(Top, (short) 3, false);
    this.vtblCall(636, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void resize(int  Width,int  Height) throws ComJniException{
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Width, (short) 3, false);
    jniParams[1] = new Variant(Height, (short) 3, false);
    this.vtblCall(640, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * The unit conversions from inchesToPoints to pointsToLines sit at consecutive offsets 644 to
   * 680, four bytes apart. Each one passes a float in slot 0 and reads a float back from slot 1.
   * The Variant(float, boolean) constructor picks the type, so no type code is given.
   */
  @Override
  public float inchesToPoints(float  Inches) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Inches, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(644, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float centimetersToPoints(float  Centimeters) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Centimeters, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(648, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float millimetersToPoints(float  Millimeters) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Millimeters, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(652, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float picasToPoints(float  Picas) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Picas, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(656, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float linesToPoints(float  Lines) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Lines, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(660, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToInches(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(664, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToCentimeters(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(668, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToMillimeters(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(672, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToPicas(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(676, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToLines(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(680, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void activate() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(684, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Slot 1 is filled with createNoParam(), so the float result sits at index 2, not 1. Both
   * pointsToPixels overloads call offset 688.
   */
  @Override
  public float pointsToPixels(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[3];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(Variant.createNoParam(), true);
    jniParams[2] = new Variant(result, true);
    this.vtblCall(688, jniParams, _Application.IID);
    result = jniParams[2].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToPixels(float  Points,Variant[] HorizontalOrVertical) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[3];
    jniParams[0] = new Variant(Points, false);
    // A null holder sends a null VT_VARIANT (type 12) reference instead of the createNoParam()
    // value that the one-argument overload sends. The call's reply is then not copied back
    // anywhere.
    if (HorizontalOrVertical == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(HorizontalOrVertical[0], true);
    }
    jniParams[2] = new Variant(result, true);
    this.vtblCall(688, jniParams, _Application.IID);
    if (HorizontalOrVertical != null) {
      HorizontalOrVertical[0] = jniParams[1].getVariant();
    }
    result = jniParams[2].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * This uses the same three-slot layout as pointsToPixels. Both pixelsToPoints overloads call
   * offset 692.
   */
  @Override
  public float pixelsToPoints(float  Pixels) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[3];
    jniParams[0] = new Variant(Pixels, false);
    jniParams[1] = new Variant(Variant.createNoParam(), true);
    jniParams[2] = new Variant(result, true);
    this.vtblCall(692, jniParams, _Application.IID);
    result = jniParams[2].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pixelsToPoints(float  Pixels,Variant[] HorizontalOrVertical) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[3];
    jniParams[0] = new Variant(Pixels, false);
    if (HorizontalOrVertical == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(HorizontalOrVertical[0], true);
    }
    jniParams[2] = new Variant(result, true);
    this.vtblCall(692, jniParams, _Application.IID);
    if (HorizontalOrVertical != null) {
      HorizontalOrVertical[0] = jniParams[1].getVariant();
    }
    result = jniParams[2].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void keyboardLatin() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(696, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void keyboardBidi() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(700, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void toggleKeyboard() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(704, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * This always sends 0 as the first argument and shares offset 708 with keyboard(int). It behaves
   * exactly like keyboard(0).
   */
  @Override
  public int keyboard() throws ComJniException{
    int result = 0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(0, (short) 3, false);
    jniParams[1] = new Variant(result, (short) 3, true);
    this.vtblCall(708, jniParams, _Application.IID);
    result = jniParams[1].getInt();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public int keyboard(int  LanguageID) throws ComJniException{
    int result = 0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(LanguageID, (short) 3, false);
    jniParams[1] = new Variant(result, (short) 3, true);
    this.vtblCall(708, jniParams, _Application.IID);
    result = jniParams[1].getInt();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * This has a single out BSTR slot at index 0 and no inputs.
   */
  @Override
  public String productCode() throws ComJniException{
    String result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, (short) 8, true);
    this.vtblCall(712, jniParams, _Application.IID);
    result = jniParams[0].getString();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * The interface pointer is detached from slot 0 before the release loop frees that slot. Every
   * ...FromComPtr factory in this class is given false as its second argument.
   */
  @Override
  public DefaultWebOptions defaultWebOptions() throws ComJniException{
    DefaultWebOptions result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(716, jniParams, _Application.IID);
    result = DefaultWebOptionsJCW.getDefaultWebOptionsFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * There is no return slot. All three arguments are in/out holders at indexes 0 to 2, and each is
   * copied back only when it is non-null.
   */
  @Override
  public void discussionSupport(Variant[] FileName,Variant[] Index,Variant[] UseTemplateIndex) throws ComJniException{
    Variant[] jniParams = new Variant[3];
    if (FileName == null) {
      jniParams[0] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[0] = new Variant(FileName[0], true);
    }
    if (Index == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(Index[0], true);
    }
    if (UseTemplateIndex == null) {
      jniParams[2] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[2] = new Variant(UseTemplateIndex[0], true);
    }
    this.vtblCall(720, jniParams, _Application.IID);
    if (FileName != null) {
      FileName[0] = jniParams[0].getVariant();
    }
    if (Index != null) {
      Index[0] = jniParams[1].getVariant();
    }
    if (UseTemplateIndex != null) {
      UseTemplateIndex[0] = jniParams[2].getVariant();
    }
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Both arguments are plain inputs, a BSTR (8) and a VT_I4 (3), so nothing is read back after the
   * call. getDefaultTheme uses the same Type value at the next offset, 728.
   */
  @Override
  public void setDefaultTheme(String  Name,int  Type) throws ComJniException{
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Name, (short) 8, false);
    jniParams[1] = new Variant(Type, (short) 3, false);
    this.vtblCall(724, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public String getDefaultTheme(int  Type) throws ComJniException{
    String result = null;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Type, (short) 3, false);
    result = null;
    jniParams[1] = new Variant(result, (short) 8, true);
    this.vtblCall(728, jniParams, _Application.IID);
    result = jniParams[1].getString();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public EmailOptions getEmailOptions() throws ComJniException{
    EmailOptions result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(732, jniParams, _Application.IID);
    result = EmailOptionsJCW.getEmailOptionsFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * The VT_I4 out slot is seeded with 0 and read with toInt, while keyboard and the other int
   * results in this class use getInt.
   */
  @Override
  public int getLanguage() throws ComJniException{
    int result;
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(0, (short) 3, true);
    this.vtblCall(736, jniParams, _Application.IID);
    result = jniParams[0].toInt();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public COMAddIns getCOMAddIns() throws ComJniException{
    COMAddIns result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(740, jniParams, _Application.IID);
    result = COMAddInsJCW.getCOMAddInsFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * The boolean out slot starts as false, and the call overwrites it. Its setter,
   * setCheckLanguage, uses the next offset, 748, because property get and put are separate
   * entries.
   */
  @Override
  public boolean getCheckLanguage() throws ComJniException{
    boolean result;
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(false, true);
    this.vtblCall(744, jniParams, _Application.IID);
    result = jniParams[0].getBoolean();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void setCheckLanguage(boolean  Value) throws ComJniException{
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(Value, false);
    this.vtblCall(748, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public LanguageSettings getLanguageSettings() throws ComJniException{
    LanguageSettings result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(752, jniParams, _Application.IID);
    result = LanguageSettingsJCW.getLanguageSettingsFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public boolean getDummy1() throws ComJniException{
    boolean result;
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(false, true);
    this.vtblCall(756, jniParams, _Application.IID);
    result = jniParams[0].getBoolean();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public AnswerWizard getAnswerWizard() throws ComJniException{
    AnswerWizard result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(760, jniParams, _Application.IID);
    result = AnswerWizardJCW.getAnswerWizardFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * Its setter, setFeatureInstall, uses offset 768, the next entry after this getter's 764. The
   * out slot is VT_I4 (type 3), seeded with 0.
   */
  @Override
  public int getFeatureInstall() throws ComJniException{
    int result;
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(0, (short) 3, true);
    this.vtblCall(764, jniParams, _Application.IID);
    result = jniParams[0].toInt();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void setFeatureInstall(int  Value) throws ComJniException{
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(Value, (short) 3, false);
    this.vtblCall(768, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * The call always passes 19 slots, whichever overload is used. Every overload uses offset 772,
   * so each one fills its leading slots and passes Variant.createNoParam() in every slot after
   * them.
   */
  @Override
  public void printOut2000() throws ComJniException{
    Variant[] jniParams = new Variant[19];
    jniParams[0] = new Variant(Variant.createNoParam(), true);
    jniParams[1] = new Variant(Variant.createNoParam(), true);
    jniParams[2] = new Variant(Variant.createNoParam(), true);
    jniParams[3] = new Variant(Variant.createNoParam(), true);
    jniParams[4] = new Variant(Variant.createNoParam(), true);
    jniParams[5] = new Variant(Variant.createNoParam(), true);
    jniParams[6] = new Variant(Variant.createNoParam(), true);
    jniParams[7] = new Variant(Variant.createNoParam(), true);
    jniParams[8] = new Variant(Variant.createNoParam(), true);
    jniParams[9] = new Variant(Variant.createNoParam(), true);
    jniParams[10] = new Variant(Variant.createNoParam(), true);
    jniParams[11] = new Variant(Variant.createNoParam(), true);
    jniParams[12] = new Variant(Variant.createNoParam(), true);
    jniParams[13] = new Variant(Variant.createNoParam(), true);
    jniParams[14] = new Variant(Variant.createNoParam(), true);
    jniParams[15] = new Variant(Variant.createNoParam(), true);
    jniParams[16] = new Variant(Variant.createNoParam(), true);
    jniParams[17] = new Variant(Variant.createNoParam(), true);
    jniParams[18] = new Variant(Variant.createNoParam(), true);
    this.vtblCall(772, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Position decides meaning: FileName always goes in slot 0. Slots 1 to 18 are sent as
   * createNoParam().
   */
  @Override
  public void printOut2000(Variant[] FileName) throws ComJniException{
    Variant[] jniParams = new Variant[19];
    if (FileName == null) {
      jniParams[0] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[0] = new Variant(FileName[0], true);
    }
    jniParams[1] = new Variant(Variant.createNoParam(), true);
    jniParams[2] = new Variant(Variant.createNoParam(), true);
    jniParams[3] = new Variant(Variant.createNoParam(), true);
    jniParams[4] = new Variant(Variant.createNoParam(), true);
    jniParams[5] = new Variant(Variant.createNoParam(), true);
    jniParams[6] = new Variant(Variant.createNoParam(), true);
    jniParams[7] = new Variant(Variant.createNoParam(), true);
    jniParams[8] = new Variant(Variant.createNoParam(), true);
    jniParams[9] = new Variant(Variant.createNoParam(), true);
    jniParams[10] = new Variant(Variant.createNoParam(), true);
    jniParams[11] = new Variant(Variant.createNoParam(), true);
    jniParams[12] = new Variant(Variant.createNoParam(), true);
    jniParams[13] = new Variant(Variant.createNoParam(), true);
    jniParams[14] = new Variant(Variant.createNoParam(), true);
    jniParams[15] = new Variant(Variant.createNoParam(), true);
    jniParams[16] = new Variant(Variant.createNoParam(), true);
    jniParams[17] = new Variant(Variant.createNoParam(), true);
    jniParams[18] = new Variant(Variant.createNoParam(), true);
    this.vtblCall(772, jniParams, _Application.IID);
    if (FileName != null) {
      FileName[0] = jniParams[0].getVariant();
    }
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * FileName stays in slot 0 and Range goes in slot 1. Slots 2 to 18 are sent as createNoParam().
   */
  @Override
  public void printOut2000(Variant[] FileName,Variant[] Range) throws ComJniException{
    Variant[] jniParams = new Variant[19];
    if (FileName == null) {
      jniParams[0] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[0] = new Variant(FileName[0], true);
    }
    if (Range == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(Range[0], true);
    }
    jniParams[2] = new Variant(Variant.createNoParam(), true);
    jniParams[3] = new Variant(Variant.createNoParam(), true);
    jniParams[4] = new Variant(Variant.createNoParam(), true);
    jniParams[5] = new Variant(Variant.createNoParam(), true);
    jniParams[6] = new Variant(Variant.createNoParam(), true);
    jniParams[7] = new Variant(Variant.createNoParam(), true);
    jniParams[8] = new Variant(Variant.createNoParam(), true);
    jniParams[9] = new Variant(Variant.createNoParam(), true);
    jniParams[10] = new Variant(Variant.createNoParam(), true);
    jniParams[11] = new Variant(Variant.createNoParam(), true);
    jniParams[12] = new Variant(Variant.createNoParam(), true);
    jniParams[13] = new Variant(Variant.createNoParam(), true);
    jniParams[14] = new Variant(Variant.createNoParam(), true);
    jniParams[15] = new Variant(Variant.createNoParam(), true);
    jniParams[16] = new Variant(Variant.createNoParam(), true);
    jniParams[17] = new Variant(Variant.createNoParam(), true);
    jniParams[18] = new Variant(Variant.createNoParam(), true);
    this.vtblCall(772, jniParams, _Application.IID);
    if (FileName != null) {
      FileName[0] = jniParams[0].getVariant();
    }
    if (Range != null) {
      Range[0] = jniParams[1].getVariant();
    }
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Item takes slot 2, after FileName and Range. Only slots 3 to 18 are left as createNoParam().
   */
  @Override
  public void printOut2000(Variant[] FileName,Variant[] Range,Variant[] Item) throws ComJniException{
    Variant[] jniParams = new Variant[19];
    if (FileName == null) {
      jniParams[0] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[0] = new Variant(FileName[0], true);
    }
    if (Range == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(Range[0], true);
    }
    if (Item == null) {
      jniParams[2] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[2] = new Variant(Item[0], true);
    }
    jniParams[3] = new Variant(Variant.createNoParam(), true);
    jniParams[4] = new Variant(Variant.createNoParam(), true);
    jniParams[5] = new Variant(Variant.createNoParam(), true);
    jniParams[6] = new Variant(Variant.createNoParam(), true);
    jniParams[7] = new Variant(Variant.createNoParam(), true);
    jniParams[8] = new Variant(Variant.createNoParam(), true);
    jniParams[9] = new Variant(Variant.createNoParam(), true);
    jniParams[10] = new Variant(Variant.createNoParam(), true);
    jniParams[11] = new Variant(Variant.createNoParam(), true);
    jniParams[12] = new Variant(Variant.createNoParam(), true);
    jniParams[13] = new Variant(Variant.createNoParam(), true);
    jniParams[14] = new Variant(Variant.createNoParam(), true);
    jniParams[15] = new Variant(Variant.createNoParam(), true);
    jniParams[16] = new Variant(Variant.createNoParam(), true);
    jniParams[17] = new Variant(Variant.createNoParam(), true);
    jniParams[18] = new Variant(Variant.createNoParam(), true);
    this.vtblCall(772, jniParams, _Application.IID);
    if (FileName != null) {
      FileName[0] = jniParams[0].getVariant();
    }
    if (Range != null) {
      Range[0] = jniParams[1].getVariant();
    }
    if (Item != null) {
      Item[0] = jniParams[2].getVariant();
    }
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

}
