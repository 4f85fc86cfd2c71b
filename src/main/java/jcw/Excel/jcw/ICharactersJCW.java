/*
 * Wraps a COM characters interface pointer so that its caption, text, phonetic text, count, font,
 * insert and delete members become calls through vtblCall with fixed offsets under
 * ICharacters.IID. The static factories and constructors mirror the cell-format wrapper's: null
 * for a zero pointer or a null IUnknown, otherwise a wrapper built under this interface ID or a
 * supplied Guid. Each call builds a Variant array, reads the output slot, then releases every
 * Variant. String values travel as Variants created with type code 8 and are read back with
 * getString.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Font;
import jcw.Excel.ICharacters;

public class ICharactersJCW extends IDispatchJCW implements ICharacters, IDispatch {
  /**
   * A zero pointer gives null; otherwise bAddRef goes to the base constructor with no interface
   * ID.
   */
  public static ICharacters getICharactersFromComPtr(int pUnk, boolean bAddRef) throws ComJniException {
    return pUnk == 0 ? null : new ICharactersJCW(pUnk, bAddRef);
  }
  public static ICharacters getICharactersFromComPtr(int pUnk) throws ComJniException {
    return pUnk == 0 ? null : new ICharactersJCW(pUnk);
  }
  public static ICharacters getICharactersFromUnknown(IUnknown pUnk) throws ComJniException {
    return pUnk == null ? null : new ICharactersJCW(pUnk);
  }
  /**
   * A zero pointer gives null; otherwise the three-argument constructor passes ICharacters.IID and
   * bDetachUnk to the base class.
   */
  public static ICharacters convertComPtrToICharacters(int pUnk, boolean bDetachUnk) throws ComJniException {
    return pUnk == 0 ? null : new ICharactersJCW(pUnk, true, bDetachUnk);
  }

  protected ICharactersJCW(int pUnk, boolean bAddRef) throws ComJniException {
    super(pUnk, bAddRef);
  }

  protected ICharactersJCW(int pUnk) throws ComJniException {
    super(pUnk, ICharacters.IID);
  }

  protected ICharactersJCW(int pUnk, Guid iid) throws ComJniException {
    super(pUnk, iid);
  }

  protected ICharactersJCW(IUnknown pUnk) throws ComJniException {
    super(pUnk, ICharacters.IID);
  }

  protected ICharactersJCW(IUnknown pUnk, Guid iid) throws ComJniException {
    super(pUnk, iid);
  }

  protected ICharactersJCW(int pUnk, boolean bAddRef, boolean bDetachUnk) throws ComJniException {
    super(pUnk, ICharacters.IID, bDetachUnk);
  }

  protected ICharactersJCW(int pUnk, Guid iid, boolean bDetachUnk) throws ComJniException {
    super(pUnk, iid, bDetachUnk);
  }

  public Application getApplication() throws ComJniException {
    Application v_Application = (Application)null;
    Variant[] args = new Variant[] {
      new Variant(v_Application, true)
    };
    // Offsets 28, 32 and 36 for application, creator and parent match those used by the
    // cell-format wrapper.
    vtblCall(28, args, ICharacters.IID);
    Application p_Applicationth = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Applicationth;
  }

  public int getCreator() throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(0, (short) 3, true)
    };
    vtblCall(32, args, ICharacters.IID);
    int v_Integer = args[0].toInt();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return v_Integer;
  }

  public IDispatch getParent() throws ComJniException {
    IDispatch v_IDispatch = (IDispatch)null;
    Variant[] args = new Variant[] {
      new Variant(v_IDispatch, true)
    };
    vtblCall(36, args, ICharacters.IID);
    IDispatch p_IDispatchth = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_IDispatchth;
  }

  /**
   * The output slot is created from a null String with type code 8 and the flag true; getString
   * reads the result before the slot is released.
   */
  public String getCaption() throws ComJniException {
    String v_String = (String)null;
    Variant[] args = new Variant[] {
      new Variant(v_String, (short) 8, true)
    };
    vtblCall(40, args, ICharacters.IID);
    String p_Stringth = args[0].getString();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Stringth;
  }

  /**
   * The input string is sent with the flag false, at offset 44, four above the getter, and nothing
   * is read back.
   */
  public void setCaption(String a_String) throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(a_String, (short) 8, false)
    };
    vtblCall(44, args, ICharacters.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public int getCount() throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(0, (short) 3, true)
    };
    vtblCall(48, args, ICharacters.IID);
    // Reads the count with getInt, whereas getCreator reads its int slot with toInt.
    int v_Integer = args[0].getInt();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return v_Integer;
  }

  /**
   * Takes no inputs; whatever the call returns is copied out of the single output slot as a
   * Variant.
   */
  public Variant delete() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(52, args, ICharacters.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public Font getFont() throws ComJniException {
    Font v_Font = (Font)null;
    Variant[] args = new Variant[] {
      new Variant(v_Font, true)
    };
    vtblCall(56, args, ICharacters.IID);
    Font p_Fontth = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Fontth;
  }

  /**
   * Two arguments: the string input first, then the output slot, so the result is read from
   * args[1].
   */
  public Variant insert(String a_String) throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(a_String, (short) 8, false),
      new Variant(v_Variant, true)
    };
    vtblCall(60, args, ICharacters.IID);
    Variant p_Variantth = args[1].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public String getText() throws ComJniException {
    String v_String = (String)null;
    Variant[] args = new Variant[] {
      new Variant(v_String, (short) 8, true)
    };
    vtblCall(64, args, ICharacters.IID);
    String p_Stringth = args[0].getString();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Stringth;
  }

  public void setText(String a_String) throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(a_String, (short) 8, false)
    };
    vtblCall(68, args, ICharacters.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * The phonetic text pair, at offsets 72 and 76, follows the same string get/set pattern as
   * caption and text.
   */
  public String getPhoneticCharacters() throws ComJniException {
    String v_String = (String)null;
    Variant[] args = new Variant[] {
      new Variant(v_String, (short) 8, true)
    };
    vtblCall(72, args, ICharacters.IID);
    String p_Stringth = args[0].getString();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Stringth;
  }

  public void setPhoneticCharacters(String a_String) throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(a_String, (short) 8, false)
    };
    vtblCall(76, args, ICharacters.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }
}
