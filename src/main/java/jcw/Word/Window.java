package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Window extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Pane getActivePane() throws ComJniException;

	public abstract Document getDocument() throws ComJniException;

	public abstract Panes getPanes() throws ComJniException;

	public abstract Selection getSelection() throws ComJniException;

	public abstract int getLeft() throws ComJniException;

	public abstract void setLeft(int pnLeft) throws ComJniException;

	public abstract int getTop() throws ComJniException;

	public abstract void setTop(int pnTop) throws ComJniException;

	public abstract int getWidth() throws ComJniException;

	public abstract void setWidth(int pnWidth) throws ComJniException;

	public abstract int getHeight() throws ComJniException;

	public abstract void setHeight(int pnHeight) throws ComJniException;

	public abstract boolean getSplit() throws ComJniException;

	public abstract void setSplit(boolean pfSplit) throws ComJniException;

	public abstract int getSplitVertical() throws ComJniException;

	public abstract void setSplitVertical(int pnSplitVertical) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String pbszCaption) throws ComJniException;

	public abstract int getWindowState() throws ComJniException;

	public abstract void setWindowState(int ptWindowState) throws ComJniException;

	public abstract boolean getDisplayRulers() throws ComJniException;

	public abstract void setDisplayRulers(boolean pfDisplay) throws ComJniException;

	public abstract boolean getDisplayVerticalRuler() throws ComJniException;

	public abstract void setDisplayVerticalRuler(boolean pfDisplay) throws ComJniException;

	public abstract View getView() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract Window getNext() throws ComJniException;

	public abstract Window getPrevious() throws ComJniException;

	public abstract int getWindowNumber() throws ComJniException;

	public abstract boolean getDisplayVerticalScrollBar() throws ComJniException;

	public abstract void setDisplayVerticalScrollBar(boolean pfDisplay) throws ComJniException;

	public abstract boolean getDisplayHorizontalScrollBar() throws ComJniException;

	public abstract void setDisplayHorizontalScrollBar(boolean pfDisplay) throws ComJniException;

	public abstract float getStyleAreaWidth() throws ComJniException;

	public abstract void setStyleAreaWidth(float pvarWidth) throws ComJniException;

	public abstract boolean getDisplayScreenTips() throws ComJniException;

	public abstract void setDisplayScreenTips(boolean pfDisplay) throws ComJniException;

	public abstract int getHorizontalPercentScrolled() throws ComJniException;

	public abstract void setHorizontalPercentScrolled(int pPercent) throws ComJniException;

	public abstract int getVerticalPercentScrolled() throws ComJniException;

	public abstract void setVerticalPercentScrolled(int pPercent) throws ComJniException;

	public abstract boolean getDocumentMap() throws ComJniException;

	public abstract void setDocumentMap(boolean pfDisplayDocumentMap) throws ComJniException;

	public abstract boolean getActive() throws ComJniException;

	public abstract int getDocumentMapPercentWidth() throws ComJniException;

	public abstract void setDocumentMapPercentWidth(int pPercentWidth) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract int getIMEMode() throws ComJniException;

	public abstract void setIMEMode(int ptMode) throws ComJniException;

	public abstract void activate() throws ComJniException;

	public abstract void close() throws ComJniException;

	public abstract void close(Variant[] pSaveChanges) throws ComJniException;

	public abstract void close(Variant[] pSaveChanges,
			Variant[] pOriginalFormat) throws ComJniException;

	public abstract void largeScroll() throws ComJniException;

	public abstract void largeScroll(Variant[] pDown) throws ComJniException;

	public abstract void largeScroll(Variant[] param1, Variant[] param2) throws ComJniException;

	public abstract void largeScroll(Variant[] param1, Variant[] param2,
			Variant[] param3) throws ComJniException;

	public abstract void largeScroll(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4) throws ComJniException;

	public abstract void smallScroll() throws ComJniException;

	public abstract void smallScroll(Variant[] param1) throws ComJniException;

	public abstract void smallScroll(Variant[] param1, Variant[] param2) throws ComJniException;

	public abstract void smallScroll(Variant[] param1, Variant[] param2,
			Variant[] param3) throws ComJniException;

	public abstract void smallScroll(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4) throws ComJniException;

	public abstract Window newWindow() throws ComJniException;

	public abstract void printOutOld() throws ComJniException;

	public abstract void printOutOld(Variant[] param1) throws ComJniException;

	public abstract void printOutOld(Variant[] param1, Variant[] param2) throws ComJniException;

	public abstract void printOutOld(Variant[] param1, Variant[] param2,
			Variant[] param3) throws ComJniException;

	public abstract void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4) throws ComJniException;

	public abstract void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5) throws ComJniException;

	public abstract void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6) throws ComJniException;

	public abstract void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7) throws ComJniException;

	public abstract void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7,
			Variant[] param8) throws ComJniException;

	public abstract void printOutOld(Variant [] bup, Variant [] IntoFile, Variant [] FromPage,
			Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType,
			Variant [] PrintToFile) throws ComJniException;

	public abstract void printOutOld(Variant [] bup, Variant [] IntoFile, Variant [] FromPage,
			Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType,
			Variant [] PrintToFile, Variant [] CollateCopies) throws ComJniException;

	public abstract void printOutOld(Variant [] bup, Variant [] IntoFile, Variant [] FromPage,
			Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType,
			Variant [] PrintToFile, Variant [] CollateCopies,
			Variant [] FromPaperSource) throws ComJniException;

	public abstract void printOutOld(Variant [] bup, Variant [] IntoFile, Variant [] FromPage,
			Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType,
			Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX,
			Variant [] ManualDuplexPrint) throws ComJniException;

	public abstract void printOutOld(Variant [] bup, Variant [] IntoFile, Variant [] FromPage,
			Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType,
			Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX,
			Variant [] ManualDuplexPrint, Variant [] PrintZoomColumn) throws ComJniException;

	public abstract void printOutOld(Variant [] bup, Variant [] IntoFile, Variant [] FromPage,
			Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType,
			Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX,
			Variant [] ManualDuplexPrint, Variant [] PrintZoomColumn,
			Variant [] PrintZoomRow) throws ComJniException;

	public abstract void pageScroll() throws ComJniException;

	public abstract void pageScroll(Variant [] Down) throws ComJniException;

	public abstract void pageScroll(Variant [] Down, Variant [] Count) throws ComJniException;

	public abstract void setFocus() throws ComJniException;

	public abstract IDispatch rangeFromPoint(int in_x, int in_y) throws ComJniException;

	public abstract void scrollIntoView(IDispatch Obj) throws ComJniException;

	public abstract void scrollIntoView(IDispatch Obj, Variant [] Start) throws ComJniException;

	public abstract void getPoint(int [] pLeftValue, int [] pTopValue, int [] pWidthValue,
			int [] pHeightValue, IDispatch rngWindow) throws ComJniException;

	public abstract void printOut2000() throws ComJniException;

	public abstract void printOut2000(Variant[] param0) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1,
			Variant[] param2) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2,
			Variant[] param3) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2,
			Variant[] param3, Variant[] param4) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2,
			Variant[] param3, Variant[] param4, Variant[] param5) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2,
			Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2,
			Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6,
			Variant[] param7) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2,
			Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7,
			Variant[] param8) throws ComJniException;

	public abstract void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2,
			Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7,
			Variant[] param8, Variant[] param9) throws ComJniException;

	public abstract void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3,
			Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10, Variant[] value11) throws ComJniException;

	public abstract void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3,
			Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10, Variant[] value11,
			Variant[] value12) throws ComJniException;

	public abstract void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3,
			Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12,
			Variant[] value13) throws ComJniException;

	public abstract void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3,
			Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13,
			Variant[] value14) throws ComJniException;

	public abstract void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3,
			Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13,
			Variant[] value14, Variant[] value15) throws ComJniException;

	public abstract void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3,
			Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13,
			Variant[] value14, Variant[] value15, Variant[] value16) throws ComJniException;

	public abstract void printOut2000(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15,Variant[] arg16) throws ComJniException;

	public abstract void printOut2000(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15,Variant[] arg16,Variant[] arg17) throws ComJniException;

	public abstract int getUsableWidth() throws ComJniException;

	public abstract int getUsableHeight() throws ComJniException;

	public abstract boolean getEnvelopeVisible() throws ComJniException;

	public abstract void setEnvelopeVisible(boolean value) throws ComJniException;

	public abstract boolean getDisplayRightRuler() throws ComJniException;

	public abstract void setDisplayRightRuler(boolean value) throws ComJniException;

	public abstract boolean getDisplayLeftScrollBar() throws ComJniException;

	public abstract void setDisplayLeftScrollBar(boolean value) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean value) throws ComJniException;

	public abstract void printOut() throws ComJniException;

	public abstract void printOut(Variant[] arg0) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4) throws ComJniException;

	public abstract void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5) throws ComJniException;

	public abstract void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5,
			Variant[] option6) throws ComJniException;

	public abstract void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7) throws ComJniException;

	public abstract void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8) throws ComJniException;

	public abstract void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9) throws ComJniException;

	public abstract void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9, Variant[] option10) throws ComJniException;

	public abstract void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9, Variant[] option10,
			Variant[] option11) throws ComJniException;

	public abstract void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11,
			Variant[] option12) throws ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12,
			Variant[] arg13) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13,
			Variant[] arg14) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17) throws com.inzoom.comjni.ComJniException;
}
