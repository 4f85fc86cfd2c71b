package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Pane extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Document getDocument() throws ComJniException;

	public abstract Selection getSelection() throws ComJniException;

	public abstract boolean getDisplayRulers() throws ComJniException;

	public abstract void setDisplayRulers(boolean property0) throws ComJniException;

	public abstract boolean getDisplayVerticalRuler() throws ComJniException;

	public abstract void setDisplayVerticalRuler(boolean property0) throws ComJniException;

	public abstract Zooms getZooms() throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract View getView() throws ComJniException;

	public abstract Pane getNext() throws ComJniException;

	public abstract Pane getPrevious() throws ComJniException;

	public abstract int getHorizontalPercentScrolled() throws ComJniException;

	public abstract void setHorizontalPercentScrolled(int property0) throws ComJniException;

	public abstract int getVerticalPercentScrolled() throws ComJniException;

	public abstract void setVerticalPercentScrolled(int property0) throws ComJniException;

	public abstract int getMinimumFontSize() throws ComJniException;

	public abstract void setMinimumFontSize(int property0) throws ComJniException;

	public abstract boolean getBrowseToWindow() throws ComJniException;

	public abstract void setBrowseToWindow(boolean property0) throws ComJniException;

	public abstract int getBrowseWidth() throws ComJniException;

	public abstract void activate() throws ComJniException;

	public abstract void close() throws ComJniException;

	public abstract void largeScroll() throws ComJniException;

	public abstract void largeScroll(com.inzoom.comjni.Variant[] arg0) throws ComJniException;

	public abstract void largeScroll(com.inzoom.comjni.Variant[] arg0,
			com.inzoom.comjni.Variant[] arg1) throws ComJniException;

	public abstract void largeScroll(com.inzoom.comjni.Variant[] arg0, com.inzoom.comjni.Variant[] arg1,
			com.inzoom.comjni.Variant[] arg2) throws ComJniException;

	public abstract void largeScroll(com.inzoom.comjni.Variant[] arg0, com.inzoom.comjni.Variant[] arg1,
			com.inzoom.comjni.Variant[] arg2, com.inzoom.comjni.Variant[] arg3) throws ComJniException;

	public abstract void smallScroll() throws ComJniException;

	public abstract void smallScroll(com.inzoom.comjni.Variant[] arg0) throws ComJniException;

	public abstract void smallScroll(com.inzoom.comjni.Variant[] arg0,
			com.inzoom.comjni.Variant[] arg1) throws ComJniException;

	public abstract void smallScroll(com.inzoom.comjni.Variant[] arg0, com.inzoom.comjni.Variant[] arg1,
			com.inzoom.comjni.Variant[] arg2) throws ComJniException;

	public abstract void smallScroll(com.inzoom.comjni.Variant[] arg0, com.inzoom.comjni.Variant[] arg1,
			com.inzoom.comjni.Variant[] arg2, com.inzoom.comjni.Variant[] arg3) throws ComJniException;

	public abstract void autoScroll(int arg0) throws ComJniException;

	public abstract void pageScroll() throws ComJniException;

	public abstract void pageScroll(com.inzoom.comjni.Variant[] arg0) throws ComJniException;

	public abstract void pageScroll(com.inzoom.comjni.Variant[] arg0,
			com.inzoom.comjni.Variant[] arg1) throws ComJniException;

	public abstract void newFrameset() throws ComJniException;

	public abstract void tOCInFrameset() throws ComJniException;

	public abstract Frameset getFrameset() throws ComJniException;
}
