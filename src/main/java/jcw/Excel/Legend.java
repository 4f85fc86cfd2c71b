/*
 * Declares a COM dispatch interface for a legend-like object. Its getters return typed wrappers
 * (Border, Font, Interior, ChartFillFormat), and paired get and set methods read and write
 * position, shadow, size and offsets. Its select, delete and clear calls return a Variant result.
 * Every call can throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Legend extends IDispatch { 
	static final Guid DIID = new Guid(133325, (short)0, (short)0, new char[] {});
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	String getName() throws ComJniException;
	Variant select() throws ComJniException;
	Border getBorder() throws ComJniException;
	Variant delete() throws ComJniException;
	Font getFont() throws ComJniException;
	/**
	 * Both legendEntries overloads return an untyped IDispatch, so callers that need the typed
	 * LegendEntries or LegendEntry view must convert it themselves.
	 */
	IDispatch legendEntries() throws ComJniException;
	IDispatch legendEntries(Variant index) throws ComJniException;
	int getPosition() throws ComJniException;
	void setPosition(int prop) throws ComJniException; 
	boolean getShadow() throws ComJniException;
	void setShadow(boolean prop) throws ComJniException; 
	Variant clear() throws ComJniException;
	double getHeight() throws ComJniException;
	void setHeight(double prop) throws ComJniException; 
	Interior getInterior() throws ComJniException;
	ChartFillFormat getFill() throws ComJniException;
	double getLeft() throws ComJniException;
	void setLeft(double prop) throws ComJniException; 
	double getTop() throws ComJniException;
	void setTop(double prop) throws ComJniException; 
	double getWidth() throws ComJniException;
	void setWidth(double prop) throws ComJniException; 
	/**
	 * AutoScaleFont is read and written as a Variant rather than a boolean.
	 */
	Variant getAutoScaleFont() throws ComJniException;
	void setAutoScaleFont(Variant var) throws ComJniException; 
}
