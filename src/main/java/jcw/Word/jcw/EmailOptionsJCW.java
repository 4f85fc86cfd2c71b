/*
 * Exposes the EmailOptions interface over a COM object reached through a raw int pointer or an
 * IUnknown, forwarding each property to one vtblCall inherited from IDispatchJCW. Every accessor
 * follows the same sequence: build a Variant array, call vtblCall with a fixed offset and
 * EmailOptions.IID, read or detach the result from the array, then release each element of the
 * array. Offsets climb by 4 in declaration order from 28 to 320, and where a property has both
 * accessors the setter's offset is 4 above the getter's. Object-valued getters pass the returned
 * pointer to another wrapper's factory, so callers receive Application, EmailSignature, Style or
 * IDispatch wrappers rather than raw pointers.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.EmailOptions;
import jcw.Word.EmailSignature;
import jcw.Word.Style;

/**
 * Declares no fields of its own; the pointer, interface id and add-ref flag given to each
 * constructor are handed straight to IDispatchJCW. Because nothing is cached here, every getter
 * goes back to the COM object, and a value read after a setter is whatever that object reports.
 */
public class EmailOptionsJCW extends IDispatchJCW implements EmailOptions, IDispatch {


  // static methods to pull EmailOptionsJCW object from an existing pointer


  public static EmailOptions getEmailOptionsFromComPtr(int ptr, boolean bAddRef) throws ComJniException {
    // A zero pointer yields null instead of a wrapper, so callers must check the result. bAddRef
    // goes straight to the two-argument base constructor, which is the only path here that passes
    // no interface id.
    return (ptr == 0) ? null : new EmailOptionsJCW(ptr, bAddRef);
  }


  public static EmailOptions getEmailOptionsFromComPtr(int ptr) throws ComJniException {
    // Same null-on-zero rule, but this constructor gives the base EmailOptions.IID and no add-ref
    // flag.
    return (ptr == 0) ? null : new EmailOptionsJCW(ptr);
  }


  public static EmailOptions getEmailOptionsFromUnknown(IUnknown unk) throws ComJniException {
    // A null IUnknown yields null; otherwise the wrapper is built over unk with EmailOptions.IID.
    return (unk == null) ? null : new EmailOptionsJCW(unk);
  }



  public static EmailOptions convertComPtrToEmailOptions(int ptr, boolean bAddRef) throws ComJniException {
    // The caller's bAddRef reaches the base as the third argument of the three-argument
    // constructor, and the literal true lands in the ignored middle flag. For example,
    // convertComPtrToEmailOptions(p, false) ends in super(p, EmailOptions.IID, false).
    return (ptr == 0) ? null : new EmailOptionsJCW(ptr, true, bAddRef);
  }


  /**
   * Used by getEmailOptionsFromComPtr(int, boolean); it passes no interface id to the base.
   */
  protected EmailOptionsJCW(int ptr, boolean bAddRef) throws ComJniException {
    super(ptr, bAddRef);
  }


  protected EmailOptionsJCW(int ptr) throws ComJniException {
    super(ptr, EmailOptions.IID);
  }


  /**
   * Lets a caller name an interface id other than EmailOptions.IID; none of the static factories
   * here call it.
   */
  protected EmailOptionsJCW(int ptr, Guid iid) throws ComJniException {
    super(ptr, iid);
  }


  protected EmailOptionsJCW(IUnknown unk) throws ComJniException {
    super(unk, EmailOptions.IID);
  }


  /**
   * IUnknown form with an explicit interface id; no factory in this class uses it.
   */
  protected EmailOptionsJCW(IUnknown unk, Guid iid) throws ComJniException {
    super(unk, iid);
  }


  // the second flag is ignored; only the third is passed on
  protected EmailOptionsJCW(int ptr, boolean bAddRef, boolean addRefSetThree) throws ComJniException {
    super(ptr, EmailOptions.IID, addRefSetThree);
  }


  /**
   * Combines an explicit interface id with the add-ref flag; no factory in this class calls it.
   */
  protected EmailOptionsJCW(int ptr, Guid iid, boolean bAddRef) throws ComJniException {
    super(ptr, iid, bAddRef);
  }


  public Application getApplication() throws ComJniException {
    // appObj is still null here, so the Variant starts out holding no object. Every getter in this
    // class passes true as the Variant's last flag, while every setter passes false.
    Application appObj = null;
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(appObj, true);

    // A ComJniException from vtblCall leaves the method at once and propagates to the caller, so
    // the detach and release steps below do not run.
    vtblCall(28, varArray, EmailOptions.IID);

    // The pointer is detached and wrapped before the release loop, which releases every element of
    // varArray. Moving this line after the loop would read the Variant after it was released. The
    // false here is passed the same way by every object-valued getter in the class.
    appObj = jcw.Word.Application.getApplicationFromComPtr(varArray[0].detachUnknownPtr(), false);

    // With a one-slot array this loop runs once; it is kept in the same form in every accessor so
    // the array length alone decides how many Variants are released.
    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return appObj;
  }

  public int getCreator() throws ComJniException {
    Variant[] varArray = new Variant[1];
    // Type code 3 is used only by the int-valued accessors, here and in the HTML fidelity pair;
    // the Variant starts at 0.
    varArray[0] = new Variant(0, (short) 3, true);

    vtblCall(32, varArray, EmailOptions.IID);

    // Read with getInt, while getHTMLFidelity reads its int with toInt; both happen before the
    // Variant is released.
    int lCreator = varArray[0].getInt();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return lCreator;
  }

  public IDispatch getParent() throws ComJniException {
    IDispatch appObj = null;
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(appObj, true);

    vtblCall(36, varArray, EmailOptions.IID);

    // The parent comes back through IDispatchJCW's generic factory, so callers get only an
    // IDispatch view and must obtain any more specific interface themselves.
    appObj = IDispatchJCW.getIDispatchFromComPtr(varArray[0].detachUnknownPtr(), false);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return appObj;
  }

  /**
   * Every method here passes the same EmailOptions.IID, so the offset given to vtblCall is the
   * only thing that selects which member is reached; getter and setter for this property use 40
   * and 44.
   */
  public boolean getUseThemeStyle() throws ComJniException {
    Variant[] varArray = new Variant[1];
    // false is only the starting value; the method returns whatever getBoolean reads after the
    // call.
    varArray[0] = new Variant(false, true);

    vtblCall(40, varArray, EmailOptions.IID);

    boolean bUseThemeFonts = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bUseThemeFonts;
  }

  public void setUseThemeStyle(boolean bUseThemeFonts) throws ComJniException {
    Variant[] varArray = new Variant[1];
    // Setters build the Variant from the argument with flag false and read nothing back after the
    // call.
    varArray[0] = new Variant(bUseThemeFonts, false);

    vtblCall(44, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public String getMarkCommentsWith() throws ComJniException {
    String strName = null;
    Variant[] varArray = new Variant[1];
    // Type code 8 is used by every String accessor here; strName is null, so the Variant starts
    // without a string.
    varArray[0] = new Variant(strName, (short) 8, true);

    vtblCall(48, varArray, EmailOptions.IID);

    // The string must be read before the loop below releases the Variant it came from.
    strName = varArray[0].getString();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return strName;
  }

  public void setMarkCommentsWith(String strName) throws ComJniException {
    Variant[] varArray = new Variant[1];
    // strName is put into the Variant as given; this method performs no null check of its own.
    varArray[0] = new Variant(strName, (short) 8, false);

    vtblCall(52, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getMarkComments() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Offset 56 pairs with 60 in setMarkComments; the returned flag is whatever the call leaves in
    // the Variant.
    vtblCall(56, varArray, EmailOptions.IID);

    boolean bInsert = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bInsert;
  }

  public void setMarkComments(boolean bInsert) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bInsert, false);

    vtblCall(60, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public EmailSignature getEmailSignature() throws ComJniException {
    EmailSignature emlSigObj = null;
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(emlSigObj, true);

    vtblCall(64, varArray, EmailOptions.IID);

    // Same detach-then-wrap order as getApplication, using EmailSignatureJCW's factory; this
    // property has no setter here.
    emlSigObj = EmailSignatureJCW.getEmailSignatureFromComPtr(varArray[0].detachUnknownPtr(), false);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return emlSigObj;
  }

  public Style getComposeStyle() throws ComJniException {
    // getComposeStyle, getReplyStyle and getPlainTextStyle differ only in offset (68, 72 and 104);
    // all three wrap through StyleJCW.getStyleFromComPtr and have no setters in this class.
    Style appObj = null;
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(appObj, true);

    vtblCall(68, varArray, EmailOptions.IID);

    appObj = StyleJCW.getStyleFromComPtr(varArray[0].detachUnknownPtr(), false);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return appObj;
  }

  public Style getReplyStyle() throws ComJniException {
    Style appObj = null;
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(appObj, true);

    // Reply style reads offset 72, directly after the compose style's 68.
    vtblCall(72, varArray, EmailOptions.IID);

    appObj = StyleJCW.getStyleFromComPtr(varArray[0].detachUnknownPtr(), false);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return appObj;
  }

  public String getThemeName() throws ComJniException {
    String strThemeName = null;
    Variant[] varArray = new Variant[1];
    // Same string pattern as getMarkCommentsWith, at offset 76 with setThemeName at 80.
    varArray[0] = new Variant(strThemeName, (short) 8, true);

    vtblCall(76, varArray, EmailOptions.IID);

    strThemeName = varArray[0].getString();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return strThemeName;
  }

  public void setThemeName(String strThemeName) throws ComJniException {
    Variant[] varArray = new Variant[1];
    // As in setMarkCommentsWith, the string goes in with type code 8 and flag false.
    varArray[0] = new Variant(strThemeName, (short) 8, false);

    vtblCall(80, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getDummy1() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Read-only flag at offset 84; neither it nor getDummy2 at 88 has a setter in this class.
    vtblCall(84, varArray, EmailOptions.IID);

    boolean bReplySwitchedInBrowser = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bReplySwitchedInBrowser;
  }

  public boolean getDummy2() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(88, varArray, EmailOptions.IID);

    boolean bDummy = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bDummy;
  }

  public void dummy3() throws ComJniException {
    // An empty array means vtblCall receives no arguments and the release loop below does nothing;
    // dummy3 returns no value.
    Variant[] varArray = new Variant[0];

    vtblCall(92, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getNewColorOnReply() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Offset 96 is read as a boolean and paired with setNewColorOnReply at 100.
    vtblCall(96, varArray, EmailOptions.IID);

    boolean bReplyDraftInBrowser = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bReplyDraftInBrowser;
  }

  public void setNewColorOnReply(boolean bInsert) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bInsert, false);

    vtblCall(100, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public Style getPlainTextStyle() throws ComJniException {
    Style appObj = null;
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(appObj, true);

    // Plain text style sits at 104, between the color-on-reply pair and the theme-style-on-reply
    // pair, so it is not next to the other two style getters.
    vtblCall(104, varArray, EmailOptions.IID);

    appObj = StyleJCW.getStyleFromComPtr(varArray[0].detachUnknownPtr(), false);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return appObj;
  }

  public boolean getUseThemeStyleOnReply() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Offsets 108 and 112 form this getter and setter pair, using the same boolean Variant pattern
    // as getUseThemeStyle.
    vtblCall(108, varArray, EmailOptions.IID);

    boolean bReplyUsingThemeFonts = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bReplyUsingThemeFonts;
  }

  public void setUseThemeStyleOnReply(boolean bReplyUsingThemeFonts) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bReplyUsingThemeFonts, false);

    vtblCall(112, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  /**
   * The AutoFormatAsYouType properties occupy offsets 116 through 288 as 22 getter/setter pairs,
   * so each getter sits at 116 + 8k for pair k counted from zero. For example, ReplaceQuotes is
   * pair 4, giving 116 + 32 = 148 for the getter and 152 for the setter.
   */
  public boolean getAutoFormatAsYouTypeApplyHeadings() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(116, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeApplyHeadings(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    // Setter for pair 0 at 116 + 4 = 120; like the other setters it ignores any result.
    vtblCall(120, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeApplyBorders() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(124, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeApplyBorders(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(128, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeApplyBulletedLists() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 2 of the auto-format block: 116 + 2 * 8 = 132.
    vtblCall(132, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeApplyBulletedLists(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(136, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeApplyNumberedLists() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(140, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeApplyNumberedLists(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    // Pair 3's setter: 116 + 3 * 8 + 4 = 144.
    vtblCall(144, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeReplaceQuotes() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(148, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeReplaceQuotes(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(152, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeReplaceSymbols() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(156, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeReplaceSymbols(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(160, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeReplaceOrdinals() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 6 of the block: 116 + 6 * 8 = 164, with the setter at 168.
    vtblCall(164, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeReplaceOrdinals(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(168, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeReplaceFractions() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(172, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeReplaceFractions(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(176, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeReplacePlainTextEmphasis() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 8: 116 + 8 * 8 = 180; the setter follows at 184.
    vtblCall(180, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeReplacePlainTextEmphasis(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(184, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeFormatListItemBeginning() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(188, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeFormatListItemBeginning(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(192, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeDefineStyles() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 10: 116 + 10 * 8 = 196, with setAutoFormatAsYouTypeDefineStyles at 200.
    vtblCall(196, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeDefineStyles(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(200, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeReplaceHyperlinks() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(204, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeReplaceHyperlinks(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(208, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeApplyTables() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 12: 116 + 12 * 8 = 212.
    vtblCall(212, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeApplyTables(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(216, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeApplyFirstIndents() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(220, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeApplyFirstIndents(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(224, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeApplyDates() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 14: 116 + 14 * 8 = 228, with the setter at 232.
    vtblCall(228, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeApplyDates(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(232, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeApplyClosings() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(236, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeApplyClosings(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(240, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeMatchParentheses() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 16: 116 + 16 * 8 = 244.
    vtblCall(244, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeMatchParentheses(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(248, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeReplaceFarEastDashes() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(252, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeReplaceFarEastDashes(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(256, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeDeleteAutoSpaces() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 18: 116 + 18 * 8 = 260, with the setter at 264.
    vtblCall(260, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeDeleteAutoSpaces(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(264, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeInsertClosings() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    vtblCall(268, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeInsertClosings(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(272, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeAutoLetterWizard() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Pair 20: 116 + 20 * 8 = 276.
    vtblCall(276, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeAutoLetterWizard(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(280, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getAutoFormatAsYouTypeInsertOvers() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Last pair of the auto-format block, 21: 116 + 21 * 8 = 284, with the setter at 288 closing
    // the range.
    vtblCall(284, varArray, EmailOptions.IID);

    boolean bSwitchOn = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bSwitchOn;
  }

  public void setAutoFormatAsYouTypeInsertOvers(boolean bSwitchOn) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bSwitchOn, false);

    vtblCall(288, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getRelyOnCSS() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Offsets resume straight after the auto-format block, at 292 and 296.
    vtblCall(292, varArray, EmailOptions.IID);

    boolean bRelyOnCSS = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bRelyOnCSS;
  }

  public void setRelyOnCSS(boolean bRelyOnCSS) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bRelyOnCSS, false);

    vtblCall(296, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public int getHTMLFidelity() throws ComJniException {
    Variant[] varArray = new Variant[1];
    // One of the two int properties; the Variant starts at 0 with type code 3.
    varArray[0] = new Variant(0, (short) 3, true);

    vtblCall(300, varArray, EmailOptions.IID);

    int lHTMLFidelity = varArray[0].toInt();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return lHTMLFidelity;
  }

  public void setHTMLFidelity(int lHTMLFidelity) throws ComJniException {
    Variant[] varArray = new Variant[1];
    // No range check is done on lHTMLFidelity; any int, negative values included, goes into the
    // Variant with type code 3.
    varArray[0] = new Variant(lHTMLFidelity, (short) 3, false);

    vtblCall(304, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

  public boolean getEmbedSmartTag() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Offsets 308 and 312 form this pair.
    vtblCall(308, varArray, EmailOptions.IID);

    boolean bEmbedSmartTag = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bEmbedSmartTag;
  }

  public void setEmbedSmartTag(boolean bEmbedSmartTag) throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(bEmbedSmartTag, false);

    vtblCall(312, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }


  public boolean getTabIndentKey() throws ComJniException {
    Variant[] varArray = new Variant[1];
    varArray[0] = new Variant(false, true);

    // Last getter/setter pair in the class, at 316 and 320; like every boolean getter here it
    // starts the Variant at false and returns what getBoolean reads after the call.
    vtblCall(316, varArray, EmailOptions.IID);

    boolean bTabKeyIndent = varArray[0].getBoolean();

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return bTabKeyIndent;
  }


  public void setTabIndentKey(boolean bTabKeyIndent) throws ComJniException {
    Variant[] varArray = new Variant[1];
    // The highest offset used in the class; its argument is passed on with flag false and nothing
    // is read back.
    varArray[0] = new Variant(bTabKeyIndent, false);

    vtblCall(320, varArray, EmailOptions.IID);

    for (int i=0; i < varArray.length; i++) {
      varArray[i].release();
    }

    return;
  }

}
