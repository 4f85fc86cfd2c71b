/*
 * Wraps a COM interface pointer for the IModules collection so that Java code can call its
 * methods. Each method packs its arguments into a Variant array and invokes a fixed vtable offset
 * through the inherited vtblCall, passing IModules.IID. Any result is read back from a designated
 * slot, and then every Variant in the array is released. Optional parameters become chains of
 * overloads: the shorter overloads fill omitted positions with Variant.createNoParam, so every
 * overload of one method sends an array of the same length to the same offset. Returned interface
 * pointers are turned into Java objects by the factories of ModuleJCW, IDispatchJCW, IUnknownJCW,
 * HPageBreaksJCW, VPageBreaksJCW and Application.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.HPageBreaks;
import jcw.Excel.IModules;
import jcw.Excel.Module;
import jcw.Excel.VPageBreaks;

/**
 * Declares no fields of its own; the only state is what IDispatchJCW keeps. Every vtblCall below
 * passes IModules.IID together with its offset, including in subclasses that were bound to another
 * interface id.
 */
public class IModulesJCW extends IDispatchJCW implements IModules, IDispatch
{
  /**
   * Passes bAddRef straight on to the base constructor. A pointer of 0 gives null instead of a
   * wrapper, so callers must null-check the result.
   */
  public static IModules getIModulesFromComPtr(int ptr, boolean bAddRef) throws ComJniException
  {
    return ptr == 0 ? null : new IModulesJCW(ptr, bAddRef);
  }

  /**
   * Follows the same zero-to-null rule, but the pointer is bound to IModules.IID instead of taking
   * an add-ref flag.
   */
  public static IModules getIModulesFromComPtr(int ptr) throws ComJniException
  {
    return ptr == 0 ? null : new IModulesJCW(ptr);
  }

  /**
   * Wraps an existing IUnknown through the base constructor with IModules.IID. A null unk returns
   * null without reaching the base class.
   */
  public static IModules getIModulesFromUnknown(IUnknown unk)
    throws ComJniException
  {
    return unk == null ? null : new IModulesJCW(unk);
  }

  /**
   * Unlike getIModulesFromComPtr(int, boolean), this goes through the three-argument constructor,
   * so addRefSource reaches the base class as its third argument next to IModules.IID.
   */
  public static IModules convertComPtrToIModules(int ptr, boolean addRefSource)
    throws ComJniException
  {
    return ptr == 0 ? null : new IModulesJCW(ptr, true, addRefSource);
  }

  protected IModulesJCW(int ptr, boolean bAddRef) throws ComJniException {
    super(ptr, bAddRef);
  }

  protected IModulesJCW(int ptr) throws ComJniException {
    super(ptr, IModules.IID);
  }

  /**
   * Lets a subclass bind the pointer to another interface id; the methods below still name
   * IModules.IID in each call.
   */
  protected IModulesJCW(int ptr, Guid iid) throws ComJniException {
    super(ptr, iid);
  }

  protected IModulesJCW(IUnknown unk) throws ComJniException {
    super(unk, IModules.IID);
  }

  protected IModulesJCW(IUnknown unk, Guid iid) throws ComJniException {
    super(unk, iid);
  }

  /**
   * The base constructor receives IModules.IID and the value of dontAddRef as its third argument.
   */
  protected IModulesJCW(int ptr, boolean doForceAddRef, boolean dontAddRef)
    throws ComJniException
  {
    super(ptr, IModules.IID, dontAddRef);
  }

  protected IModulesJCW(int ptr, Guid iid, boolean bAddRef)
    throws ComJniException
  {
    super(ptr, iid, bAddRef);
  }

  public Application getApplication()
    throws ComJniException
  {
    Application _retval = null;
    // The call writes its result into this single slot, which is read back after vtblCall returns.
    Variant _v[] = { new Variant(_retval, true) };
    vtblCall(28, _v, IModules.IID);
    // The pointer taken from the slot is wrapped with false as the add-ref flag.
    _retval = Application.getApplicationFromComPtr(_v[0].detachUnknownPtr(), false);
    // Every Variant in the array is released only after the result has been read out of it, which
    // is why the read must come first.
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * Returns the integer written into a slot seeded with 0, at offset 32, which is the slot right
   * after getApplication's 28.
   */
  public int getCreator() throws ComJniException {
    Variant _v[] = { new Variant(0, (short)3, true) };
    vtblCall(32, _v, IModules.IID);
    int _retval = _v[0].toInt();
    for (int _i = 0; _i < _v.length; _i++) {
      _v[_i].release();
    }
    return _retval;
  }

  public IDispatch getParent()
    throws ComJniException
  {
    // The parent comes back only as a plain IDispatch wrapper; a caller that needs a narrower type
    // must convert it itself.
    IDispatch _retval = null;
    Variant _v[] = { new Variant(_retval, true) };
    vtblCall(36, _v, IModules.IID);
    _retval = IDispatchJCW.getIDispatchFromComPtr(_v[0].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++) {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * Fills all three argument positions with createNoParam values; the new Module arrives in the
   * fourth slot.
   */
  public Module add()
    throws ComJniException
  {
    // One noParam Variant is reused for every empty position, but each position still gets its own
    // createVTblVArg result.
    Variant noParam = Variant.createNoParam();
    Module _retval = null;
    Variant _v[] = { 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(_retval, true) };
    vtblCall(40, _v, IModules.IID);
    // Index 3 is the output slot because the three argument positions come first; adding an
    // argument position would shift it.
    _retval = ModuleJCW.getModuleFromComPtr(_v[3].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++) {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * For example, add(x) sends [x, noParam, noParam, out], so x always lands in the first position
   * whatever it holds.
   */
  public Module add(Variant before) throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Module _retval = null;
    Variant _v[] = { 
      createVTblVArg(before), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(_retval, true) };
    vtblCall(40, _v, IModules.IID);
    _retval = ModuleJCW.getModuleFromComPtr(_v[3].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++) {
      _v[_i].release();
    }
    return _retval;
  }

  public Module add(Variant before, Variant after) throws ComJniException {
    // The local named count only holds the no-param value that fills the third position.
    Variant count = Variant.createNoParam();
    Module _retval = null;
    Variant _v[] = { 
      createVTblVArg(before), 
      createVTblVArg(after), 
      createVTblVArg(count), 
      new Variant(_retval, true) };
    vtblCall(40, _v, IModules.IID);
    _retval = ModuleJCW.getModuleFromComPtr(_v[3].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++) {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * The full overload: each shorter one rebuilds this array with noParam in the positions it
   * leaves out.
   */
  public Module add(Variant before, Variant after, Variant count)
    throws ComJniException
  {
    Module _retval = null;
    Variant _v[] = { 
      createVTblVArg(before), 
      createVTblVArg(after), 
      createVTblVArg(count), 
      new Variant(_retval, true) };
    vtblCall(40, _v, IModules.IID);
    _retval = ModuleJCW.getModuleFromComPtr(_v[3].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++) {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * copy has two argument positions followed by a trailing new Variant(1024), which every overload
   * appends in the same last place; no result is read back.
   */
  public void copy()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(44, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Only the after position is padded with a no-param value.
   */
  public void copy(Variant before) throws ComJniException {
    Variant after = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(before), 
      createVTblVArg(after), 
      new Variant(1024) };
    vtblCall(44, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Both positions come from the caller; the 1024 Variant stays last.
   */
  public void copy(Variant before, Variant after) throws ComJniException {
    Variant _v[] = { createVTblVArg(before), 
      createVTblVArg(after), 
      new Variant(1024) };
    vtblCall(44, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Reads the count from its slot with getInt, whereas getCreator uses toInt.
   */
  public int getCount()
    throws ComJniException
  {
    Variant _v[] = { new Variant(0, (short)3, true) };
    vtblCall(48, _v, IModules.IID);
    int _retval = _v[0].getInt();
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * Takes no caller argument; the array holds only the 1024 Variant and nothing is read back.
   */
  public void delete()
    throws ComJniException
  {
    Variant _v[] = { new Variant(1024) };
    vtblCall(52, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++) {
      _v[_i].release();
    }
  }

  /**
   * Calls offset 56, between delete at 52 and getItem at 60, with an empty array, so the release
   * loop runs zero times.
   */
  public void _Dummy7() throws ComJniException {
    Variant[] _v = new Variant[0];
    vtblCall(56, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Looks up one element by index; the result lands in slot 1, right after the single index
   * argument, and is returned as a bare IDispatch wrapper.
   */
  public IDispatch getItem(Variant index)
    throws ComJniException
  {
    IDispatch _retval = null;
    Variant _v[] = { createVTblVArg(index), new Variant(_retval, true) };
    vtblCall(60, _v, IModules.IID);
    _retval = IDispatchJCW.getIDispatchFromComPtr(_v[1].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * move mirrors copy in argument layout exactly but calls offset 64 instead of 44.
   */
  public void move() throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(64, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * The after position is padded with a no-param value, as in copy(Variant).
   */
  public void move(Variant before) throws ComJniException {
    Variant after = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(before), 
      createVTblVArg(after), 
      new Variant(1024) };
    vtblCall(64, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Both positions come from the caller, followed by the 1024 Variant.
   */
  public void move(Variant before, Variant after) throws ComJniException {
    Variant _v[] = { createVTblVArg(before), 
      createVTblVArg(after), 
      new Variant(1024) };
    vtblCall(64, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Returns the raw IUnknown from offset 68 wrapped by IUnknownJCW; walking through it is left to
   * the caller.
   */
  public IUnknown get_NewEnum()
    throws ComJniException
  {
    IUnknown _retval = null;
    Variant _v[] = { new Variant(_retval, true) };
    vtblCall(68, _v, IModules.IID);
    _retval = IUnknownJCW.getIUnknownFromComPtr(_v[0].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * _PrintOut has seven argument positions plus the trailing 1024 Variant, one fewer than printOut
   * at offset 104, which adds prToFileName.
   */
  public void _PrintOut()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(72, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Each _PrintOut overload supplies one more leading argument than the previous one and pads the
   * rest with noParam; for example, _PrintOut(f, t) sends [f, t, five noParam values, 1024].
   */
  public void _PrintOut(Variant from) throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(72, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  public void _PrintOut(Variant from, Variant to)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(72, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  public void _PrintOut(Variant from, Variant to, Variant copies)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(72, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * preview fills the fourth position; the last three positions stay padded.
   */
  public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(72, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(activePrinter), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(72, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * The padding local is named collate because it fills exactly the collate position, the only one
   * this overload omits.
   */
  public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile)
    throws ComJniException
  {
    Variant collate = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(activePrinter), 
      createVTblVArg(printToFile), 
      createVTblVArg(collate), 
      new Variant(1024) };
    vtblCall(72, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * The full overload: arguments go through in declaration order, so swapping two parameters would
   * send values to the wrong positions.
   */
  public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate)
    throws ComJniException
  {
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(activePrinter), 
      createVTblVArg(printToFile), 
      createVTblVArg(collate), 
      new Variant(1024) };
    vtblCall(72, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Calls offset 76, between _PrintOut at 72 and select at 80, with an empty array, so nothing is
   * released.
   */
  public void _Dummy12() throws ComJniException {
    Variant[] _v = new Variant[0];
    vtblCall(76, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * The no-argument form puts a no-param value in the single replace position ahead of the 1024
   * Variant.
   */
  public void select() throws ComJniException {
    Variant replace = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(replace), 
      new Variant(1024) };
    vtblCall(80, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  public void select(Variant replace) throws ComJniException {
    Variant _v[] = { createVTblVArg(replace), 
      new Variant(1024) };
    vtblCall(80, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Uses the same single-output-slot pattern as getApplication, wrapped by HPageBreaksJCW with
   * false as the add-ref flag.
   */
  public HPageBreaks getHPageBreaks()
    throws ComJniException
  {
    HPageBreaks _retval = null;
    Variant _v[] = { new Variant(_retval, true) };
    vtblCall(84, _v, IModules.IID);
    _retval = HPageBreaksJCW.getHPageBreaksFromComPtr(_v[0].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * Same pattern at offset 88, wrapped by VPageBreaksJCW.
   */
  public VPageBreaks getVPageBreaks()
    throws ComJniException
  {
    VPageBreaks _retval = null;
    Variant _v[] = { new Variant(_retval, true) };
    vtblCall(88, _v, IModules.IID);
    _retval = VPageBreaksJCW.getVPageBreaksFromComPtr(_v[0].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * Here the 1024 Variant comes first and the output second, the reverse of the argument methods
   * above, so the result is read from index 1.
   */
  public Variant getVisible()
    throws ComJniException
  {
    Variant _retval = new Variant();
    Variant _v[] = { new Variant(1024), new Variant(_retval, true) };
    vtblCall(92, _v, IModules.IID);
    // _retval is replaced by the slot's value; the Variant created at the start served only as the
    // seed of the output slot.
    _retval = _v[1].getVariant();
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * Writes visible at offset 96, the slot after getVisible's 92; the 1024 Variant again comes
   * before the value.
   */
  public void setVisible(Variant visible)
    throws ComJniException
  {
    Variant _v[] = { new Variant(1024), 
      createVTblVArg(visible) };
    vtblCall(96, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Same layout as getItem, with the index first and the result in slot 1, but at offset 100.
   */
  public IDispatch get_Default(Variant index)
    throws ComJniException
  {
    IDispatch _retval = null;
    Variant _v[] = { createVTblVArg(index), new Variant(_retval, true) };
    vtblCall(100, _v, IModules.IID);
    _retval = IDispatchJCW.getIDispatchFromComPtr(_v[1].detachUnknownPtr(), false);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
    return _retval;
  }

  /**
   * printOut has eight argument positions plus the trailing 1024 Variant, and every overload keeps
   * this nine-element shape.
   */
  public void printOut() throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * Only from comes from the caller; the remaining seven positions are padded with noParam.
   */
  public void printOut(Variant from) throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  public void printOut(Variant from, Variant to)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * copies fills the third position, in the same place _PrintOut puts it.
   */
  public void printOut(Variant from, Variant to, Variant copies)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  public void printOut(Variant from, Variant to, Variant copies, Variant preview)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(activePrinter), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * printToFile fills the sixth position, leaving collate and prToFileName padded.
   */
  public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(activePrinter), 
      createVTblVArg(printToFile), 
      createVTblVArg(noParam), 
      createVTblVArg(noParam), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * The one omitted position is prToFileName, filled here with a no-param value under that name.
   */
  public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate)
    throws ComJniException
  {
    Variant prToFileName = Variant.createNoParam();
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(activePrinter), 
      createVTblVArg(printToFile), 
      createVTblVArg(collate), 
      createVTblVArg(prToFileName), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }

  /**
   * The full overload: all eight arguments pass through in order, ahead of the 1024 Variant.
   */
  public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate, Variant prToFileName)
    throws ComJniException
  {
    Variant _v[] = { createVTblVArg(from), 
      createVTblVArg(to), 
      createVTblVArg(copies), 
      createVTblVArg(preview), 
      createVTblVArg(activePrinter), 
      createVTblVArg(printToFile), 
      createVTblVArg(collate), 
      createVTblVArg(prToFileName), 
      new Variant(1024) };
    vtblCall(104, _v, IModules.IID);
    for (int _i = 0; _i < _v.length; _i++)
    {
      _v[_i].release();
    }
  }
}
