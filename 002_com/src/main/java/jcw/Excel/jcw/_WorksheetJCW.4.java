package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.PivotTable;
import jcw.Excel._Worksheet;

/**
 * Binds the _Worksheet interface by calling its methods through the vtable under _Worksheet.IID.
 * Every method follows one pattern: build a positional argument array, make the call, read the out
 * slot if there is one, then release every element. All overloads that share a vtable entry must
 * keep the same argument count and order. The callee sees only positions, not names.
 */
public class _WorksheetJCW extends IDispatchJCW
implements _Worksheet,IDispatch
{
  /**
   * Shortest _PasteSpecial form: only format and link are supplied, and positions 2 to 5 carry the
   * placeholder.
   */
  public void _PasteSpecial(Variant format, Variant link)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    // Positions are fixed: format, link, displayAsIcon, iconFileName, iconIndex, iconLabel, then
    // the constant 1024. Every call in this class passes 1024 right after its caller arguments.
    // Here there is no out slot after it.
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024) };

    // All five _PasteSpecial overloads call entry 384 with the same seven arguments. They differ
    // only in how many of the first six hold caller values and how many hold the placeholder.
    vtblCall(384, args, _Worksheet.IID);
    // Each element is released exactly once after the call. That includes the 1024 constant and
    // every placeholder entry.
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(displayAsIcon), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024) };

    vtblCall(384, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName) throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(displayAsIcon), 
      createVTblVArg(iconFileName), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024) };

    vtblCall(384, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(displayAsIcon), 
      createVTblVArg(iconFileName), 
      createVTblVArg(iconIndex), 
      createVTblVArg(omit), 
      new Variant(1024) };

    vtblCall(384, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel)
    throws ComJniException
  {
    // Every parameter is supplied in this overload, so no placeholder is created and all six
    // leading positions hold caller values.
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(displayAsIcon), 
      createVTblVArg(iconFileName), 
      createVTblVArg(iconIndex), 
      createVTblVArg(iconLabel), 
      new Variant(1024) };

    vtblCall(384, args, _Worksheet.IID);
    // Same release order as the other overloads. Nothing is read back, because entry 384 has no
    // out slot.
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  /**
   * This no-index form still passes three arguments; position 0 carries the placeholder instead of
   * an index.
   */
  public IDispatch pictures()
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    IDispatch ret2 = null;
    // Three entries: the index or its placeholder, the constant 1024, and an out slot started from
    // a null reference. The call fills the out slot, and it is read back as args[2].
    Variant[] args = { 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(388, args, _Worksheet.IID);
    // Takes the returned interface out of args[2] before the loop below releases all three
    // entries. Moving this line after the loop would read from a slot that has already been
    // released.
    IDispatch ret = getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    // By this point args[2] has already been detached, so releasing it does not touch the
    // interface being returned.
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  /**
   * Same layout and entry as the no-index form, with the caller's index in position 0 in place of
   * the placeholder.
   */
  public IDispatch pictures(Variant index)
    throws ComJniException
  {
    IDispatch ret2 = null;
    Variant[] args = { 
      createVTblVArg(index), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(388, args, _Worksheet.IID);
    IDispatch ret = getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public IDispatch pivotTables()
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    IDispatch ret2 = null;
    Variant[] args = { 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    // pivotTables uses entry 392 with the same three-slot layout as pictures at 388. Its result is
    // read and released in the same order.
    vtblCall(392, args, _Worksheet.IID);
    IDispatch ret = getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public IDispatch pivotTables(Variant index)
    throws ComJniException
  {
    IDispatch ret2 = null;
    Variant[] args = { 
      createVTblVArg(index), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(392, args, _Worksheet.IID);
    IDispatch ret = getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  /**
   * With no arguments, all 16 wizard positions carry the placeholder.
   */
  public PivotTable pivotTableWizard()
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    // The array always has 18 entries: the 16 wizard arguments, the constant 1024, then the out
    // slot. Trailing positions the caller did not give are filled with the no-param placeholder
    // rather than dropped. This way the callee gets the same count from every overload.
    Variant[] args = { 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    // All thirteen pivotTableWizard overloads call entry 396 with the same 18-entry array. They
    // differ only in how many leading positions hold caller values.
    vtblCall(396, args, _Worksheet.IID);
    // Index 17 is the last element, the out slot, and must move if the array length ever changes.
    // The pointer is detached here, before the release loop, because that loop releases the out
    // slot along with everything else.
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    // Runs after the detach above, so the returned PivotTable is not released together with the
    // argument array.
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  /**
   * The reserved value goes to position 9 as given, like any other argument. Positions 10 to 15
   * remain placeholders.
   */
  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(reserved), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(reserved), 
      createVTblVArg(backgroundQuery), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(reserved), 
      createVTblVArg(backgroundQuery), 
      createVTblVArg(optimizeCache), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  /**
   * Longest overload: 13 caller values fill positions 0 to 12, and only positions 13 to 15 carry
   * the placeholder.
   */
  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(reserved), 
      createVTblVArg(backgroundQuery), 
      createVTblVArg(optimizeCache), 
      createVTblVArg(pageFieldOrder), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }
}
