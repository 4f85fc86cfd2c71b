/*
 * Declares a COM dispatch interface for one entry, as returned by LegendEntries.item; it returns
 * its Font and LegendKey, and its delete and select calls return a Variant.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface LegendEntry extends IDispatch { 
	static final Guid DIID = new Guid(133306, (short)0, (short)0, new char[] {});
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	Variant delete() throws ComJniException;
	Font getFont() throws ComJniException;
	int getIndex() throws ComJniException;
	LegendKey getLegendKey() throws ComJniException;
	Variant select() throws ComJniException;
	Variant getAutoScaleFont() throws ComJniException;
	void setAutoScaleFont(Variant var) throws ComJniException; 
	/**
	 * Left, top, width and height have only getters here, unlike Legend, where they can also be
	 * set.
	 */
	double getLeft() throws ComJniException;
	double getTop() throws ComJniException;
	double getWidth() throws ComJniException;
	double getHeight() throws ComJniException;
}
