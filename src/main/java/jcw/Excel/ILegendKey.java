/*
 * Declares the IDispatch-based contract for a chart legend key's formatting, from which callers
 * reach its Border, Interior and ChartFillFormat objects. Most properties are get/set pairs of
 * plain Java types. Position and size can only be read, and clearFormats, delete and select each
 * return a Variant.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/** ILegendKey encapsulates an interface to an Interface */
public interface ILegendKey extends IDispatch
    {
	    /**
	     * Interface fields are implicitly static and final, so all implementations and callers
	     * share this one identifier.
	     */
	    public static final Guid IID=new Guid( 0x000208bc, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    Border getBorder()throws ComJniException;
    Variant clearFormats()throws ComJniException;
    Variant delete()throws ComJniException;
    Interior getInterior()throws ComJniException;
    ChartFillFormat getFill()throws ComJniException;
    boolean getInvertIfNegative()throws ComJniException;
    void setInvertIfNegative(boolean invertIfNegative)throws ComJniException;
    /**
     * Marker colors are exposed twice, as a direct int color and as an int color index, each with
     * its own setter; nothing in this interface ties one pair to the other.
     */
    int getMarkerBackgroundColor()throws ComJniException;
    void setMarkerBackgroundColor(int markerBackgroundColor)throws ComJniException;
    int getMarkerBackgroundColorIndex()throws ComJniException;
    void setMarkerBackgroundColorIndex(int markerBackgroundColorIndex)throws ComJniException;
    int getMarkerForegroundColor()throws ComJniException;
    void setMarkerForegroundColor(int markerForegroundColor)throws ComJniException;
    int getMarkerForegroundColorIndex()throws ComJniException;
    void setMarkerForegroundColorIndex(int markerForegroundColorIndex)throws ComJniException;
    int getMarkerSize()throws ComJniException;
    void setMarkerSize(int markerSize)throws ComJniException;
    int getMarkerStyle()throws ComJniException;
    void setMarkerStyle(int markerStyle)throws ComJniException;
    int getPictureType()throws ComJniException;
    void setPictureType(int pictureType)throws ComJniException;
    int getPictureUnit()throws ComJniException;
    void setPictureUnit(int pictureUnit)throws ComJniException;
    Variant select()throws ComJniException;
    boolean getSmooth()throws ComJniException;
    void setSmooth(boolean smooth)throws ComJniException;
    /**
     * These four have no setters, so the key's placement cannot be changed through this interface.
     */
    double getLeft()throws ComJniException;
    double getTop()throws ComJniException;
    double getWidth()throws ComJniException;
    double getHeight()throws ComJniException;
    boolean getShadow()throws ComJniException;
    void setShadow(boolean shadow)throws ComJniException;
};
