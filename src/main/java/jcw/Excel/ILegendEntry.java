/*
 * Declares the IDispatch-based contract for a chart legend entry, with links to its Application,
 * parent, Font and LegendKey, delete and select actions, and read-only position and size. Every
 * method declares ComJniException, so callers must handle a failure on each access.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/** ILegendEntry encapsulates an interface to an Interface */
public interface ILegendEntry extends IDispatch
    {
	    public static final Guid IID=new Guid( 0x000208ba, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    Variant delete()throws ComJniException;
    Font getFont()throws ComJniException;
    int getIndex()throws ComJniException;
    LegendKey getLegendKey()throws ComJniException;
    Variant select()throws ComJniException;
    
    // Properties
    
    Variant getAutoScaleFont()throws ComJniException;
    /**
     * AutoScaleFont is the only writable property here, and it is passed as a Variant rather than
     * a boolean.
     */
    void setAutoScaleFont(Variant autoScaleFont)throws ComJniException;
    double getLeft()throws ComJniException;
    double getTop()throws ComJniException;
    double getWidth()throws ComJniException;
    double getHeight()throws ComJniException;
};
