/*
 * Declares a COM dispatch interface for the key from LegendEntry.getLegendKey. It pairs getters
 * and setters for fill, marker, picture, smoothing and shadow settings and exposes its geometry
 * read-only. Border, Interior and ChartFillFormat come back as typed wrappers, and clearFormats,
 * delete and select return a Variant.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface LegendKey extends IDispatch { 
	static final Guid DIID = new Guid(133308, (short)0, (short)0, new char[] {});
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	Border getBorder() throws ComJniException;
	Variant clearFormats() throws ComJniException;
	Variant delete() throws ComJniException;
	Interior getInterior() throws ComJniException;
	ChartFillFormat getFill() throws ComJniException;
	boolean getInvertIfNegative() throws ComJniException;
	void setInvertIfNegative(boolean prop) throws ComJniException; 
	/**
	 * Each marker color has two int forms, a direct color and a color index, each read and written
	 * through its own methods; nothing here links one form to the other.
	 */
	int getMarkerBackgroundColor() throws ComJniException;
	void setMarkerBackgroundColor(int prop) throws ComJniException; 
	int getMarkerBackgroundColorIndex() throws ComJniException;
	void setMarkerBackgroundColorIndex(int prop) throws ComJniException; 
	int getMarkerForegroundColor() throws ComJniException;
	void setMarkerForegroundColor(int prop) throws ComJniException; 
	int getMarkerForegroundColorIndex() throws ComJniException;
	void setMarkerForegroundColorIndex(int prop) throws ComJniException; 
	int getMarkerSize() throws ComJniException;
	void setMarkerSize(int prop) throws ComJniException; 
	/**
	 * Marker style and size, like picture type and unit below, are typed as plain int, so the
	 * interface itself places no limits on the values passed.
	 */
	int getMarkerStyle() throws ComJniException;
	void setMarkerStyle(int prop) throws ComJniException; 
	int getPictureType() throws ComJniException;
	void setPictureType(int prop) throws ComJniException; 
	int getPictureUnit() throws ComJniException;
	void setPictureUnit(int prop) throws ComJniException; 
	Variant select() throws ComJniException;
	boolean getSmooth() throws ComJniException;
	void setSmooth(boolean prop) throws ComJniException; 
	double getLeft() throws ComJniException;
	double getTop() throws ComJniException;
	double getWidth() throws ComJniException;
	double getHeight() throws ComJniException;
	boolean getShadow() throws ComJniException;
	void setShadow(boolean prop) throws ComJniException; 
}
