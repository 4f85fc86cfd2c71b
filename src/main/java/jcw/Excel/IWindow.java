package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IWindow extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant activate() throws ComJniException;

	public abstract Variant activateNext() throws ComJniException;

	public abstract Variant activatePrevious() throws ComJniException;

	public abstract Range getActiveCell() throws ComJniException;

	public abstract Chart getActiveChart() throws ComJniException;

	public abstract Pane getActivePane() throws ComJniException;

	public abstract IDispatch getActiveSheet() throws ComJniException;

	public abstract Variant getCaption() throws ComJniException;

	public abstract void setCaption(Variant value) throws ComJniException;

	public abstract boolean close() throws ComJniException;

	public abstract boolean close(Variant arg1) throws ComJniException;

	public abstract boolean close(Variant arg1, Variant arg2) throws ComJniException;

	public abstract boolean close(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract boolean getDisplayFormulas() throws ComJniException;

	public abstract void setDisplayFormulas(boolean value) throws ComJniException;

	public abstract boolean getDisplayGridlines() throws ComJniException;

	public abstract void setDisplayGridlines(boolean value) throws ComJniException;

	public abstract boolean getDisplayHeadings() throws ComJniException;

	public abstract void setDisplayHeadings(boolean value) throws ComJniException;

	public abstract boolean getDisplayHorizontalScrollBar() throws ComJniException;

	public abstract void setDisplayHorizontalScrollBar(boolean value) throws ComJniException;

	public abstract boolean getDisplayOutline() throws ComJniException;

	public abstract void setDisplayOutline(boolean value) throws ComJniException;

	public abstract boolean get_DisplayRightToLeft() throws ComJniException;

	public abstract void set_DisplayRightToLeft(boolean value) throws ComJniException;

	public abstract boolean getDisplayVerticalScrollBar() throws ComJniException;

	public abstract void setDisplayVerticalScrollBar(boolean value) throws ComJniException;

	public abstract boolean getDisplayWorkbookTabs() throws ComJniException;

	public abstract void setDisplayWorkbookTabs(boolean value) throws ComJniException;

	public abstract boolean getDisplayZeros() throws ComJniException;

	public abstract void setDisplayZeros(boolean value) throws ComJniException;

	public abstract boolean getEnableResize() throws ComJniException;

	public abstract void setEnableResize(boolean value) throws ComJniException;

	public abstract boolean getFreezePanes() throws ComJniException;

	public abstract void setFreezePanes(boolean value) throws ComJniException;

	public abstract int getGridlineColor() throws ComJniException;

	public abstract void setGridlineColor(int value) throws ComJniException;

	public abstract int getGridlineColorIndex() throws ComJniException;

	public abstract void setGridlineColorIndex(int value) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double value) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract Variant largeScroll() throws ComJniException;

	public abstract Variant largeScroll(Variant arg1) throws ComJniException;

	public abstract Variant largeScroll(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Variant largeScroll(Variant arg1, Variant arg2,
			Variant arg3) throws ComJniException;

	public abstract Variant largeScroll(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double value) throws ComJniException;

	public abstract Window newWindow() throws ComJniException;

	public abstract String getOnWindow() throws ComJniException;

	public abstract void setOnWindow(String value) throws ComJniException;

	public abstract Panes getPanes() throws ComJniException;

	public abstract Variant printOut() throws ComJniException;

	public abstract Variant printOut(Variant arg1) throws ComJniException;

	public abstract Variant printOut(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Variant printOut(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract Variant printOut(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException;

	public abstract Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6) throws ComJniException;

	public abstract Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7) throws ComJniException;

	public abstract Variant printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComJniException;

	public abstract Variant printPreview() throws ComJniException;

	public abstract Variant printPreview(Variant arg1) throws ComJniException;

	public abstract Range getRangeSelection() throws ComJniException;

	public abstract int getScrollColumn() throws ComJniException;

	public abstract void setScrollColumn(int value) throws ComJniException;

	public abstract int getScrollRow() throws ComJniException;

	public abstract void setScrollRow(int value) throws ComJniException;

	public abstract Variant scrollWorkbookTabs() throws ComJniException;

	public abstract Variant scrollWorkbookTabs(Variant arg1) throws ComJniException;

	public abstract Variant scrollWorkbookTabs(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Sheets getSelectedSheets() throws ComJniException;

	public abstract IDispatch getSelection() throws ComJniException;

	public abstract Variant smallScroll() throws ComJniException;

	public abstract Variant smallScroll(Variant arg1) throws ComJniException;

	public abstract Variant smallScroll(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Variant smallScroll(Variant arg1, Variant arg2,
			Variant arg3) throws ComJniException;

	public abstract Variant smallScroll(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract boolean getSplit() throws ComJniException;

	public abstract void setSplit(boolean value) throws ComJniException;

	public abstract int getSplitColumn() throws ComJniException;

	public abstract void setSplitColumn(int value) throws ComJniException;

	public abstract double getSplitHorizontal() throws ComJniException;

	public abstract void setSplitHorizontal(double value) throws ComJniException;

	public abstract int getSplitRow() throws ComJniException;

	public abstract void setSplitRow(int value) throws ComJniException;

	public abstract double getSplitVertical() throws ComJniException;

	public abstract void setSplitVertical(double value) throws ComJniException;

	public abstract double getTabRatio() throws ComJniException;

	public abstract void setTabRatio(double value) throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double value) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract double getUsableHeight() throws ComJniException;

	public abstract double getUsableWidth() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean value) throws ComJniException;

	public abstract Range getVisibleRange() throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double value) throws ComJniException;

	public abstract int getWindowNumber() throws ComJniException;

	public abstract int getWindowState() throws ComJniException;

	public abstract void setWindowState(int value) throws ComJniException;

	public abstract Variant getZoom() throws ComJniException;

	public abstract void setZoom(Variant value) throws ComJniException;

	public abstract int getView() throws ComJniException;

	public abstract void setView(int value) throws ComJniException;

	public abstract boolean getDisplayRightToLeft() throws ComJniException;

	public abstract void setDisplayRightToLeft(boolean value) throws ComJniException;

	public abstract int pointsToScreenPixelsX(int points) throws ComJniException;

	public abstract int pointsToScreenPixelsY(int points) throws ComJniException;

	public abstract IDispatch rangeFromPoint(int x, int y) throws ComJniException;

	public abstract void scrollIntoView(int arg1, int arg2, int arg3, int arg4) throws ComJniException;

	public abstract void scrollIntoView(int arg1, int arg2, int arg3, int arg4,
			Variant arg5) throws ComJniException;
}
