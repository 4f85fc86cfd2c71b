/*
 * Wraps a COM cell-format interface pointer so that each property get or set, and the clear call,
 * becomes a call through vtblCall with a fixed offset and the interface ID ICellFormat.IID. Static
 * factories turn a raw pointer or an IUnknown into a wrapper and return null for a zero pointer or
 * a null object. Every member follows the same sequence: build a Variant array of inputs and
 * output slots, make the call, copy or detach the result from the array, then release each
 * Variant. Object results are wrapped again through the matching wrapper factories, and all other
 * results come back as a Variant or an int.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Borders;
import jcw.Excel.Font;
import jcw.Excel.ICellFormat;
import jcw.Excel.Interior;

public class ICellFormatJCW extends IDispatchJCW implements ICellFormat, IDispatch {
  /**
   * Returns null for a zero pointer; otherwise wraps it and forwards bAddRef to the base
   * constructor without naming an interface ID.
   */
  public static ICellFormat getICellFormatFromComPtr(int pUnk, boolean bAddRef) throws ComJniException {
    return pUnk == 0 ? null : new ICellFormatJCW(pUnk, bAddRef);
  }
  /**
   * A zero pointer gives null; any other pointer is wrapped under ICellFormat.IID.
   */
  public static ICellFormat getICellFormatFromComPtr(int pUnk) throws ComJniException {
    return pUnk == 0 ? null : new ICellFormatJCW(pUnk);
  }
  /**
   * A null IUnknown gives null; a non-null one is wrapped under ICellFormat.IID.
   */
  public static ICellFormat getICellFormatFromUnknown(IUnknown pUnk) throws ComJniException {
    return pUnk == null ? null : new ICellFormatJCW(pUnk);
  }
  /**
   * A zero pointer gives null; otherwise the three-argument constructor is used, which hands
   * ICellFormat.IID and bDetachUnk to the base class.
   */
  public static ICellFormat convertComPtrToICellFormat(int pUnk, boolean bDetachUnk) throws ComJniException {
    return pUnk == 0 ? null : new ICellFormatJCW(pUnk, true, bDetachUnk);
  }

  protected ICellFormatJCW(int pUnk, boolean bAddRef) throws ComJniException {
    super(pUnk, bAddRef);
  }

  protected ICellFormatJCW(int pUnk) throws ComJniException {
    super(pUnk, ICellFormat.IID);
  }

  /**
   * The Guid overloads let a subclass wrap the pointer under a different interface ID, yet every
   * member call below still passes ICellFormat.IID.
   */
  protected ICellFormatJCW(int pUnk, Guid iid) throws ComJniException {
    super(pUnk, iid);
  }

  protected ICellFormatJCW(IUnknown pUnk) throws ComJniException {
    super(pUnk, ICellFormat.IID);
  }

  protected ICellFormatJCW(IUnknown pUnk, Guid iid) throws ComJniException {
    super(pUnk, iid);
  }

  protected ICellFormatJCW(int pUnk, boolean bAddRef, boolean bDetachUnk) throws ComJniException {
    super(pUnk, ICellFormat.IID, bDetachUnk);
  }

  protected ICellFormatJCW(int pUnk, Guid iid, boolean bDetachUnk) throws ComJniException {
    super(pUnk, iid, bDetachUnk);
  }

  /**
   * The single Variant is built from a null Application with the flag true and serves as the
   * output slot that the call at offset 28 fills.
   */
  public Application getApplication() throws ComJniException {
    Application v_Application = (Application)null;
    Variant[] args = new Variant[] {
      new Variant(v_Application, true)
    };
    vtblCall(28, args, ICellFormat.IID);
    // The pointer is detached from the output Variant before the release loop runs, then handed to
    // the factory with bAddRef false.
    Application p_Applicationth = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
    // Releases every argument Variant; it stays after the result has been read out of args.
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Applicationth;
  }

  /**
   * The output slot is an int Variant created from 0 with type code 3 and the flag true; its value
   * is read with toInt before the slot is released.
   */
  public int getCreator() throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(0, (short) 3, true)
    };
    vtblCall(32, args, ICellFormat.IID);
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
    vtblCall(36, args, ICellFormat.IID);
    // The parent is wrapped as a plain IDispatch rather than as a specific Excel type.
    IDispatch p_IDispatchth = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_IDispatchth;
  }

  public Borders getBorders() throws ComJniException {
    Borders v_Borders = (Borders)null;
    Variant[] args = new Variant[] {
      new Variant(v_Borders, true)
    };
    vtblCall(40, args, ICellFormat.IID);
    Borders p_Bordersth = BordersJCW.getBordersFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Bordersth;
  }

  /**
   * Passes the caller's Borders as an input built with the flag false, at offset 44, four above
   * the getter's 40; nothing is read back, so args only needs releasing.
   */
  public void setRefBorders(Borders a_Borders) throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(a_Borders, false)
    };
    vtblCall(44, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Font getFont() throws ComJniException {
    Font v_Font = (Font)null;
    Variant[] args = new Variant[] {
      new Variant(v_Font, true)
    };
    vtblCall(48, args, ICellFormat.IID);
    Font p_Fontth = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Fontth;
  }

  public void setRefFont(Font a_Font) throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(a_Font, false)
    };
    vtblCall(52, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Interior getInterior() throws ComJniException {
    Interior v_Interior = (Interior)null;
    Variant[] args = new Variant[] {
      new Variant(v_Interior, true)
    };
    vtblCall(56, args, ICellFormat.IID);
    Interior p_Interiorth = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Interiorth;
  }

  public void setRefInterior(Interior a_Interior) throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(a_Interior, false)
    };
    vtblCall(60, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Unlike the other Variant properties, NumberFormat sends an extra leading integer Variant of
   * 1024 before the output slot, so the result is read from args[1], not args[0].
   */
  public Variant getNumberFormat() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(1024),
      new Variant(v_Variant, true)
    };
    vtblCall(64, args, ICellFormat.IID);
    Variant p_Variantth = args[1].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  /**
   * The same leading 1024 argument comes before the value, and createVTblVArg turns the caller's
   * Variant into the input argument; the getter and setter use adjacent offsets 64 and 68.
   */
  public void setNumberFormat(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      new Variant(1024),
      createVTblVArg(a_Variant)
    };
    vtblCall(68, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Same shape as getNumberFormat but without the leading argument, so the result is read from
   * args[0].
   */
  public Variant getNumberFormatLocal() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(72, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setNumberFormatLocal(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(76, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * getVariant copies the result out of the output slot before release; each getter from here to
   * getMergeCells repeats this pattern at an offset four above the previous setter, e.g. 76 then
   * 80.
   */
  public Variant getAddIndent() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(80, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  /**
   * Each setter sits four above its getter (getAddIndent 80, setAddIndent 84) and sends one
   * argument built by createVTblVArg.
   */
  public void setAddIndent(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(84, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Variant getIndentLevel() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(88, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setIndentLevel(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(92, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Alignment values travel as raw Variants, so no mapping or range check happens here; whatever
   * the caller sets is passed through unchanged.
   */
  public Variant getHorizontalAlignment() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(96, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setHorizontalAlignment(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(100, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Variant getVerticalAlignment() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(104, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setVerticalAlignment(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(108, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Variant getOrientation() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(112, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setOrientation(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(116, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Flag-like properties such as ShrinkToFit, WrapText, Locked, FormulaHidden and MergeCells are
   * also exchanged as Variants, not as boolean, so callers must read the Variant's type
   * themselves.
   */
  public Variant getShrinkToFit() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(120, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setShrinkToFit(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(124, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Variant getWrapText() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(128, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setWrapText(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(132, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Variant getLocked() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(136, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setLocked(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(140, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Variant getFormulaHidden() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(144, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setFormulaHidden(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(148, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * The last getter/setter pair uses offsets 152 and 156.
   */
  public Variant getMergeCells() throws ComJniException {
    Variant v_Variant = new Variant();
    Variant[] args = new Variant[] {
      new Variant(v_Variant, true)
    };
    vtblCall(152, args, ICellFormat.IID);
    Variant p_Variantth = args[0].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return p_Variantth;
  }

  public void setMergeCells(Variant a_Variant) throws ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(a_Variant)
    };
    vtblCall(156, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Sends an empty argument array, so the release loop below does nothing; offset 160 follows the
   * last setter at 156.
   */
  public void clear() throws ComJniException {
    Variant[] args = new Variant[0];
    vtblCall(160, args, ICellFormat.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }
}
