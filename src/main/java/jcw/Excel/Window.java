/*
 * Wraps one document window. It activates windows in turn and reports the active cell, chart, pane
 * and sheet. It also exposes display toggles, position and size, scrolling, splitting, printing
 * and zoom. Optional arguments appear as overload chains in which each longer form adds the next
 * Variant in a fixed order, and every call can throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * The activation calls return a Variant result. getActiveSheet, getSelection and rangeFromPoint
 * return untyped IDispatch, so a caller must wrap the result itself to use a specific interface.
 */
public interface Window extends IDispatch {
   public static Guid DIID =
           new Guid(133267, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public IDispatch getParent() throws ComJniException;

   /* method Activate */
   public Variant activate() throws ComJniException;

   /* method ActivateNext */
   public Variant activateNext() throws ComJniException;

   /* method ActivatePrevious */
   public Variant activatePrevious() throws ComJniException;

   /* property ActiveCell */
   public Range getActiveCell() throws ComJniException;

   /* property ActiveChart */
   public Chart getActiveChart() throws ComJniException;

   /* property ActivePane */
   public Pane getActivePane() throws ComJniException;

   /* property ActiveSheet */
   public IDispatch getActiveSheet() throws ComJniException;

   /* property Caption */
   public Variant getCaption() throws ComJniException;

   /**
    * Caption is read and written as a Variant, not a String.
    */
   public void setCaption(Variant caption) throws ComJniException;

   /* method Close */
   public boolean close() throws ComJniException;

   /**
    * close returns a boolean. Each overload adds one trailing Variant in the order saveChanges,
    * filename, routeWorkbook, and the bare form passes none.
    */
   public boolean close(Variant saveChanges) throws ComJniException;

   public boolean close(Variant saveChanges, Variant filename)
           throws ComJniException;

   /**
    * routeWorkbook can only be given together with saveChanges and filename, because no overload
    * skips them.
    */
   public boolean close(Variant saveChanges, Variant filename,
                                     Variant routeWorkbook)
           throws ComJniException;

   /* property DisplayFormulas */
   public boolean getDisplayFormulas() throws ComJniException;

   /**
    * The Display properties from here on are boolean pairs: each getter reads one flag and its
    * setter writes it.
    */
   public void setDisplayFormulas(boolean displayFormulas) throws ComJniException;

   /* property DisplayGridlines */
   public boolean getDisplayGridlines() throws ComJniException;

   public void setDisplayGridlines(boolean displayGridlines) throws ComJniException;

   /* property DisplayHeadings */
   public boolean getDisplayHeadings() throws ComJniException;

   public void setDisplayHeadings(boolean displayHeadings) throws ComJniException;

   /* property DisplayHorizontalScrollBar */
   public boolean getDisplayHorizontalScrollBar() throws ComJniException;

   public void setDisplayHorizontalScrollBar(boolean displayHorizontalScrollBar) throws ComJniException;

   /* property DisplayOutline */
   public boolean getDisplayOutline() throws ComJniException;

   public void setDisplayOutline(boolean displayOutline) throws ComJniException;

   /* property DisplayRightToLeft */
   public boolean get_DisplayRightToLeft() throws ComJniException;

   /**
    * DisplayRightToLeft is declared twice, by this underscore-prefixed pair and by the
    * getDisplayRightToLeft pair further down. Both take and return a boolean.
    */
   public void set_DisplayRightToLeft(boolean displayRightToLeft) throws ComJniException;

   /* property DisplayVerticalScrollBar */
   public boolean getDisplayVerticalScrollBar() throws ComJniException;

   public void setDisplayVerticalScrollBar(boolean displayVerticalScrollBar) throws ComJniException;

   /* property DisplayWorkbookTabs */
   public boolean getDisplayWorkbookTabs() throws ComJniException;

   public void setDisplayWorkbookTabs(boolean displayWorkbookTabs) throws ComJniException;

   /* property DisplayZeros */
   public boolean getDisplayZeros() throws ComJniException;

   public void setDisplayZeros(boolean displayZeros) throws ComJniException;

   /* property EnableResize */
   public boolean getEnableResize() throws ComJniException;

   public void setEnableResize(boolean enableResize) throws ComJniException;

   /* property FreezePanes */
   public boolean getFreezePanes() throws ComJniException;

   /**
    * FreezePanes is a single boolean here; this call passes no row or column to freeze at.
    */
   public void setFreezePanes(boolean freezePanes) throws ComJniException;

   /* property GridlineColor */
   public int getGridlineColor() throws ComJniException;

   /**
    * GridlineColor and GridlineColorIndex are two separate int properties, each with its own
    * getter and setter.
    */
   public void setGridlineColor(int gridlineColor) throws ComJniException;

   /* property GridlineColorIndex */
   public int getGridlineColorIndex() throws ComJniException;

   public void setGridlineColorIndex(int gridlineColorIndex) throws ComJniException;

   /* property Height */
   public double getHeight() throws ComJniException;

   /**
    * Height, Left, Top and Width are read and written as doubles. UsableHeight and UsableWidth
    * below are doubles with getters only.
    */
   public void setHeight(double height) throws ComJniException;

   /* property Index */
   public int getIndex() throws ComJniException;

   /* method LargeScroll */
   public Variant largeScroll() throws ComJniException;

   /**
    * largeScroll and smallScroll share the argument order down, up, toRight, toLeft. A caller who
    * wants only toRight must still supply down and up.
    */
   public Variant largeScroll(Variant down) throws ComJniException;

   public Variant largeScroll(Variant down, Variant up)
           throws ComJniException;

   public Variant largeScroll(Variant down, Variant up,
                                           Variant toRight) throws ComJniException;

   /**
    * This four-argument form is the only one that can pass toLeft.
    */
   public Variant largeScroll(Variant down, Variant up,
                                           Variant toRight, Variant toLeft)
           throws ComJniException;

   /* property Left */
   public double getLeft() throws ComJniException;

   /**
    * Left is a double like Height, while Index, read above, is an int with no setter.
    */
   public void setLeft(double left) throws ComJniException;

   /* method NewWindow */
   public Window newWindow() throws ComJniException;

   /* property OnWindow */
   public String getOnWindow() throws ComJniException;

   /**
    * OnWindow is read and written as a plain String.
    */
   public void setOnWindow(String onWindow) throws ComJniException;

   /* property Panes */
   public Panes getPanes() throws ComJniException;

   /* method PrintOut */
   public Variant printOut() throws ComJniException;

   /**
    * The printOut chain runs from, to, copies, preview, activePrinter, printToFile, collate,
    * prToFileName, and each overload adds one more. Every form returns a Variant.
    */
   public Variant printOut(Variant from) throws ComJniException;

   public Variant printOut(Variant from, Variant to) throws ComJniException;

   public Variant printOut(Variant from, Variant to,
                                         Variant copies) throws ComJniException;

   public Variant printOut(Variant from, Variant to,
                                         Variant copies, Variant preview)
           throws ComJniException;

   /**
    * activePrinter can only be given along with from, to, copies and preview.
    */
   public Variant printOut(Variant from, Variant to,
                                         Variant copies, Variant preview,
                                         Variant activePrinter)
           throws ComJniException;

   public Variant printOut(Variant from, Variant to,
                                         Variant copies, Variant preview,
                                         Variant activePrinter,
                                         Variant printToFile)
           throws ComJniException;

   public Variant printOut(Variant from, Variant to,
                                         Variant copies, Variant preview,
                                         Variant activePrinter,
                                         Variant printToFile, Variant collate)
           throws ComJniException;

   /**
    * prToFileName can only be given with all seven earlier arguments, so a caller who wants just a
    * file name still passes Variants for the rest.
    */
   public Variant printOut(Variant from, Variant to,
                                         Variant copies, Variant preview,
                                         Variant activePrinter,
                                         Variant printToFile, Variant collate,
                                         Variant prToFileName)
           throws ComJniException;

   /* method PrintPreview */
   public Variant printPreview() throws ComJniException;

   /**
    * printPreview takes at most one argument, enableChanges.
    */
   public Variant printPreview(Variant enableChanges)
           throws ComJniException;

   /* property RangeSelection */
   public Range getRangeSelection() throws ComJniException;

   /* property ScrollColumn */
   public int getScrollColumn() throws ComJniException;

   /**
    * ScrollColumn and ScrollRow are ints that can be both read and set.
    */
   public void setScrollColumn(int scrollColumn) throws ComJniException;

   /* property ScrollRow */
   public int getScrollRow() throws ComJniException;

   public void setScrollRow(int scrollRow) throws ComJniException;

   /* method ScrollWorkbookTabs */
   public Variant scrollWorkbookTabs() throws ComJniException;

   /**
    * scrollWorkbookTabs takes sheets, then position, both as Variants, and returns a Variant.
    */
   public Variant scrollWorkbookTabs(Variant sheets)
           throws ComJniException;

   public Variant scrollWorkbookTabs(Variant sheets,
                                                  Variant position)
           throws ComJniException;

   /* property SelectedSheets */
   public Sheets getSelectedSheets() throws ComJniException;

   /* property Selection */
   public IDispatch getSelection() throws ComJniException;

   /* method SmallScroll */
   public Variant smallScroll() throws ComJniException;

   /**
    * smallScroll has the same four-step overload chain as largeScroll.
    */
   public Variant smallScroll(Variant down) throws ComJniException;

   public Variant smallScroll(Variant down, Variant up)
           throws ComJniException;

   public Variant smallScroll(Variant down, Variant up,
                                           Variant toRight) throws ComJniException;

   /**
    * This fullest smallScroll form is the only one that can pass toLeft.
    */
   public Variant smallScroll(Variant down, Variant up,
                                           Variant toRight, Variant toLeft)
           throws ComJniException;

   /* property Split */
   public boolean getSplit() throws ComJniException;

   /**
    * Split is a boolean. SplitColumn and SplitRow below are ints, while SplitHorizontal and
    * SplitVertical are doubles.
    */
   public void setSplit(boolean split) throws ComJniException;

   /* property SplitColumn */
   public int getSplitColumn() throws ComJniException;

   public void setSplitColumn(int splitColumn) throws ComJniException;

   /* property SplitHorizontal */
   public double getSplitHorizontal() throws ComJniException;

   /**
    * SplitHorizontal and SplitVertical take doubles, unlike the int SplitColumn and SplitRow.
    */
   public void setSplitHorizontal(double splitHorizontal) throws ComJniException;

   /* property SplitRow */
   public int getSplitRow() throws ComJniException;

   public void setSplitRow(int splitRow) throws ComJniException;

   /* property SplitVertical */
   public double getSplitVertical() throws ComJniException;

   public void setSplitVertical(double splitVertical) throws ComJniException;

   /* property TabRatio */
   public double getTabRatio() throws ComJniException;

   /**
    * TabRatio is read and written as a double.
    */
   public void setTabRatio(double tabRatio) throws ComJniException;

   /* property Top */
   public double getTop() throws ComJniException;

   public void setTop(double top) throws ComJniException;

   /* property Type */
   public int getType() throws ComJniException;

   /* property UsableHeight */
   public double getUsableHeight() throws ComJniException;

   /* property UsableWidth */
   public double getUsableWidth() throws ComJniException;

   /* property Visible */
   public boolean getVisible() throws ComJniException;

   /**
    * Visible is a boolean pair. VisibleRange below returns a Range and has no setter.
    */
   public void setVisible(boolean visible) throws ComJniException;

   /* property VisibleRange */
   public Range getVisibleRange() throws ComJniException;

   /* property Width */
   public double getWidth() throws ComJniException;

   /**
    * Width is the last of the four double geometry properties with a setter.
    */
   public void setWidth(double width) throws ComJniException;

   /* property WindowNumber */
   public int getWindowNumber() throws ComJniException;

   /* property WindowState */
   public int getWindowState() throws ComJniException;

   /**
    * WindowState is an int with a setter, while WindowNumber above can only be read.
    */
   public void setWindowState(int windowState) throws ComJniException;

   /* property Zoom */
   public Variant getZoom() throws ComJniException;

   /**
    * Zoom is a Variant rather than a number, so the Java signature accepts any Variant value.
    */
   public void setZoom(Variant zoom) throws ComJniException;

   /* property View */
   public int getView() throws ComJniException;

   /**
    * View is read and written as a raw int.
    */
   public void setView(int view) throws ComJniException;

   /* property DisplayRightToLeft */
   public boolean getDisplayRightToLeft() throws ComJniException;

   /**
    * This is the second DisplayRightToLeft pair, without the underscore prefix.
    */
   public void setDisplayRightToLeft(boolean displayRightToLeft) throws ComJniException;

   /* method PointsToScreenPixelsX */
   public int pointsToScreenPixelsX(int points) throws ComJniException;

   /* method PointsToScreenPixelsY */
   public int pointsToScreenPixelsY(int points) throws ComJniException;

   /* method RangeFromPoint */
   public IDispatch rangeFromPoint(int x, int y) throws ComJniException;

   /* method ScrollIntoView */
   public void scrollIntoView(int left, int top, int width, int height)
           throws ComJniException;

   /**
    * scrollIntoView takes its rectangle as four ints, and this overload adds only the Variant
    * immediate. pointsToScreenPixelsX and pointsToScreenPixelsY above likewise take and return
    * ints.
    */
   public void scrollIntoView(int left, int top, int width, int height,
                              Variant immediate) throws ComJniException;

}
