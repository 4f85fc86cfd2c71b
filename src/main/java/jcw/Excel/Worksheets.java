/*
 * Declares a COM dispatch interface for a collection of sheets, covering counting, indexing,
 * adding, copying, moving, deleting, selecting, visibility and printing. Items and new sheets come
 * back as untyped IDispatch rather than a sheet wrapper, so callers cast or query for the kind of
 * sheet they expect. Optional arguments are Variants arranged in overload ladders, each appending
 * one trailing parameter, and all calls can fail with ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Worksheets extends IDispatch {
  /**
   * Dispatch interface identifier, named DIID here, whereas Workbooks names its constant IID.
   */
  public static final Guid DIID = new Guid(0x208B1, (short) 0, (short) 0,
      new char[] {});

  public Application getApplication() throws ComJniException;

  public int getCreator() throws ComJniException;

  public IDispatch getParent() throws ComJniException;

  /**
   * Returns IDispatch, not a Worksheet; Before, After, Count and Type are appended in that order,
   * so giving After also means passing a Before Variant.
   */
  public IDispatch add() throws ComJniException;

  public IDispatch add(Variant Before) throws ComJniException;

  public IDispatch add(Variant Before, Variant After) throws ComJniException;

  public IDispatch add(Variant Before, Variant After, Variant Count)
      throws ComJniException;

  public IDispatch add(Variant Before, Variant After, Variant Count, Variant Type)
      throws ComJniException;

  /**
   * copy and move use the same Before-then-After ordering as add.
   */
  public void copy() throws ComJniException;

  public void copy(Variant Before) throws ComJniException;

  public void copy(Variant Before, Variant After) throws ComJniException;

  public int getCount() throws ComJniException;

  public void delete() throws ComJniException;

  public void fillAcrossSheets(Range range) throws ComJniException;

  /**
   * Type is a plain int here rather than a Variant, so this overload requires a concrete value for
   * it.
   */
  public void fillAcrossSheets(Range range, int Type) throws ComJniException;

  public IDispatch getItem(Variant Index) throws ComJniException;

  public void move() throws ComJniException;

  public void move(Variant Before) throws ComJniException;

  public void move(Variant Before, Variant After) throws ComJniException;

  public IUnknown get_NewEnum() throws ComJniException;

  /**
   * _PrintOut stops at Collate with seven arguments; printOut below takes the same seven in the
   * same order plus PrToFileName, so only printOut accepts that last argument.
   */
  public void _PrintOut() throws ComJniException;

  public void _PrintOut(Variant From) throws ComJniException;

  public void _PrintOut(Variant From, Variant To) throws ComJniException;

  public void _PrintOut(Variant From, Variant To, Variant Copies)
      throws ComJniException;

  public void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview)
      throws ComJniException;

  public void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview,
      Variant ActivePrinter) throws ComJniException;

  public void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview,
      Variant ActivePrinter, Variant PrintToFile) throws ComJniException;

  public void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview,
      Variant ActivePrinter, Variant PrintToFile, Variant Collate)
      throws ComJniException;

  public void printPreview() throws ComJniException;

  public void printPreview(Variant EnableChanges) throws ComJniException;

  public void select() throws ComJniException;

  public void select(Variant Replace) throws ComJniException;

  public HPageBreaks getHPageBreaks() throws ComJniException;

  public VPageBreaks getVPageBreaks() throws ComJniException;

  /**
   * Visibility is read and written as a Variant rather than a boolean, so callers check the
   * Variant's type before interpreting the value.
   */
  public Variant getVisible() throws ComJniException;

  public void setVisible(Variant pEnable) throws ComJniException;

  /**
   * Takes the same Variant index and returns the same IDispatch type as getItem.
   */
  public IDispatch get_Default(Variant index) throws ComJniException;

  public void printOut() throws ComJniException;

  public void printOut(Variant From) throws ComJniException;

  public void printOut(Variant From, Variant To) throws ComJniException;

  public void printOut(Variant From, Variant To, Variant Copies)
      throws ComJniException;

  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview)
      throws ComJniException;

  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview,
      Variant ActivePrinter) throws ComJniException;

  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview,
      Variant ActivePrinter, Variant PrintToFile) throws ComJniException;

  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview,
      Variant ActivePrinter, Variant PrintToFile, Variant Collate)
      throws ComJniException;

  /**
   * Longest printOut overload; PrToFileName comes last, so it needs all seven earlier arguments.
   */
  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview,
      Variant ActivePrinter, Variant PrintToFile, Variant Collate, Variant PrToFileName)
      throws ComJniException;

}
