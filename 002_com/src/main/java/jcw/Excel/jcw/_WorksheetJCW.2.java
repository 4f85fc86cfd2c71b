package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel.Shapes;
import jcw.Excel._Worksheet;

/**
 * Wraps the worksheet interface through direct vtable calls rather than IDispatch. Each call
 * builds an argument array that must match the slot's parameter list exactly in count, order and
 * type: inputs first, then the locale id if the slot takes one, then the out slot.
 */
public class _WorksheetJCW extends IDispatchJCW
  implements _Worksheet, IDispatch
{
  /**
   * Overloads fill the optional SaveAs parameters from the left and pad the rest with "no
   * parameter" markers. The array always holds 10 entries: the file name, 8 optional values and
   * the locale id.
   */
  public void _SaveAs(String fileName, Variant arg)
    throws ComJniException
  {
    // One marker is shared by every omitted slot. Each slot still gets its own wrapper from
    // createVTblVArg.
    Variant missing = Variant.createNoParam();
    // Type 8 is the COM BSTR variant type, so the name is passed as a string. The false flag marks
    // it as an input value.
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    // 1024 is 0x400, the Windows user-default locale id. It always goes after the method's own
    // parameters.
    Variant lcid = new Variant(1024);
    // With only arg, the slots for the 2nd through 8th optional values are all markers, so the
    // call leaves them at their defaults.
    Variant[] args = { fileNameArg, createVTblVArg(arg), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    // 144 selects the interface slot. Every SaveAs overload must use the same offset and the same
    // 10-entry layout.
    vtblCall(144, args, _Worksheet.IID);
    // Every variant in the array is released here, including the wrapped caller arguments and the
    // locale id.
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * With all 8 optional values given, no marker is needed. The layout is still file name, 8
   * values, locale id.
   */
  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8)
    throws ComJniException
  {
    Variant[] args = { new Variant(fileName, (short)8, false), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), new Variant(1024) };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Passes a marker for the optional Replace argument.
   */
  public void select()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid };
    vtblCall(148, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * The caller's value takes the single optional slot. The locale id stays second.
   */
  public void select(Variant replace)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(replace), lcid };
    vtblCall(148, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * The password slot is left as a marker, so no password is sent.
   */
  public void unprotect()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid };
    vtblCall(152, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void unprotect(Variant password)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(password), lcid };
    vtblCall(152, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public int getVisible()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    // The true flag makes this an out slot of type 3, the COM 32-bit integer type, which the call
    // fills in. The locale id comes before it, matching the slot's parameter order.
    Variant[] args = { lcid, new Variant(0, (short)3, true) };
    vtblCall(156, args, _Worksheet.IID);
    // The result must be read before the release loop below frees the out variant.
    int value = args[1].toInt();
    for (int j = 0; j < args.length; j++)
      args[j].release();
    return value;
  }

  public void setVisible(int visibility)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    // Same slot layout as the getter but at the next offset, with the value passed as an input.
    Variant[] args = { lcid, new Variant(visibility, (short)3, false) };
    vtblCall(160, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * This slot takes no locale id, so the out variant is the only entry.
   */
  public Shapes getShapes()
    throws ComJniException
  {
    Shapes nullShapes = (Shapes)null;
    // A typed null out slot that receives an interface pointer from the call.
    Variant[] args = { new Variant(nullShapes, true) };
    vtblCall(164, args, _Worksheet.IID);
    // The pointer is taken out of the variant before the release loop runs. The wrapper is built
    // from it with the false flag.
    Shapes result = ShapesJCW.getShapesFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public boolean getTransitionExpEval()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    // Boolean out slot, read through getBoolean after the call.
    Variant[] args = { lcid, new Variant(false, true) };
    vtblCall(168, args, _Worksheet.IID);
    boolean value = args[1].getBoolean();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return value;
  }

  public void setTransitionExpEval(boolean value)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(value, false) };
    vtblCall(172, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * With no index, the marker lets the slot return the whole collection as a plain IDispatch.
   */
  public IDispatch arcs()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    // Order is index, locale id, then out slot. The result is therefore read from args[2].
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(176, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  /**
   * The index given by the caller fills the first slot. The rest of the layout matches the
   * no-argument overload.
   */
  public IDispatch arcs(Variant index)
    throws ComJniException
  {
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(index), lcid, new Variant(nullDispatch, true) };
    vtblCall(176, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public boolean getAutoFilterMode()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(false, true) };
    vtblCall(180, args, _Worksheet.IID);
    boolean value = args[1].getBoolean();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return value;
  }

  public void setAutoFilterMode(boolean value)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(value, false) };
    vtblCall(184, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * This slot takes only the file name as a string, with no locale id.
   */
  public void setBackgroundPicture(String fileName)
    throws ComJniException
  {
    Variant[] args = { new Variant(fileName, (short)8, false) };
    vtblCall(188, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public IDispatch buttons()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(192, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch buttons(Variant index)
    throws ComJniException
  {
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(index), lcid, new Variant(nullDispatch, true) };
    vtblCall(192, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  /**
   * The locale id is the only argument, so the array holds a single entry.
   */
  public void calculate()
    throws ComJniException
  {
    Variant[] args = { new Variant(1024) };
    vtblCall(196, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Neither this getter nor its setter takes a locale id, so the value sits at index 0.
   */
  public boolean getEnableCalculation()
    throws ComJniException
  {
    Variant[] args = { new Variant(false, true) };
    vtblCall(200, args, _Worksheet.IID);
    boolean value = args[0].getBoolean();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return value;
  }

  public void setEnableCalculation(boolean value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, false) };
    vtblCall(204, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * No locale id here, so the range comes back in args[0].
   */
  public Range getCells()
    throws ComJniException
  {
    Range nullRange = (Range)null;
    Variant[] args = { new Variant(nullRange, true) };
    vtblCall(208, args, _Worksheet.IID);
    Range result = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch chartObjects()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(212, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch chartObjects(Variant index)
    throws ComJniException
  {
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(index), lcid, new Variant(nullDispatch, true) };
    vtblCall(212, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch checkBoxes()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(216, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch checkBoxes(Variant index)
    throws ComJniException
  {
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(index), lcid, new Variant(nullDispatch, true) };
    vtblCall(216, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  /**
   * The spelling check takes 4 optional values plus the locale id. Missing ones are filled with
   * markers from the right.
   */
  public void checkSpelling()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    // With no arguments, all 4 optional slots are markers and the locale id is fifth.
    Variant[] args = { createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void checkSpelling(Variant arg1)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(arg1), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void checkSpelling(Variant arg1, Variant arg2)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void checkSpelling(Variant arg1, Variant arg2, Variant arg3)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(missing), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * All 4 optional values are given, so no marker is created.
   */
  public void checkSpelling(Variant arg1, Variant arg2, Variant arg3, Variant arg4)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Unlike getCells and getColumns, this slot takes a locale id, so the range is read from
   * args[1].
   */
  public Range getCircularReference()
    throws ComJniException
  {
    Range nullRange = (Range)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(nullRange, true) };
    vtblCall(224, args, _Worksheet.IID);
    Range result = RangeJCW.getRangeFromComPtr(args[1].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public void clearArrows()
    throws ComJniException
  {
    Variant[] args = { new Variant(1024) };
    vtblCall(228, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Range getColumns()
    throws ComJniException
  {
    Range nullRange = (Range)null;
    Variant[] args = { new Variant(nullRange, true) };
    vtblCall(232, args, _Worksheet.IID);
    Range result = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public int getConsolidationFunction()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(0, (short)3, true) };
    vtblCall(236, args, _Worksheet.IID);
    int value = args[1].toInt();
    for (int j = 0; j < args.length; j++)
      args[j].release();
    return value;
  }

  public Variant getConsolidationOptions()
    throws ComJniException
  {
    // An empty variant serves as the initial value of the by-reference out slot.
    Variant emptyValue = new Variant();
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(emptyValue, true) };
    vtblCall(240, args, _Worksheet.IID);
    // The returned value is pulled out before its holder is released in the loop below.
    Variant result = args[1].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public Variant getConsolidationSources()
    throws ComJniException
  {
    Variant emptyValue = new Variant();
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(emptyValue, true) };
    vtblCall(244, args, _Worksheet.IID);
    Variant result = args[1].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public boolean getDisplayAutomaticPageBreaks()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(false, true) };
    vtblCall(248, args, _Worksheet.IID);
    boolean value = args[1].getBoolean();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return value;
  }

  /**
   * The value is built as a separate local but still follows the locale id in the array, as in the
   * other setters.
   */
  public void setDisplayAutomaticPageBreaks(boolean value)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant valueArg = new Variant(value, false);
    Variant[] args = { lcid, valueArg };
    vtblCall(252, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public IDispatch drawings()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(256, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }
}
