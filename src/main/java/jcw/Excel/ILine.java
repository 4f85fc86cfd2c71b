/*
 * Declares the IDispatch-based contract for a single line drawing object on a sheet. It combines
 * shape actions (copy, cut, duplicate, z-order moves, selection) with placement properties, links
 * to the covered cells, the ShapeRange and the Border. Most layout properties are get/set pairs,
 * while the arrowhead settings travel as Variants. Each method declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/** ILine encapsulates an interface to an Interface */
public interface ILine extends IDispatch
    {
	    public static final Guid IID=new Guid( 0x0002089a, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    Range getBottomRightCell()throws ComJniException;
    Variant bringToFront()throws ComJniException;
    Variant copy()throws ComJniException;
    Variant copyPicture()throws ComJniException;
    /**
     * The copyPicture overloads let a caller leave off trailing arguments: none, appearance only,
     * or appearance and format, both as ints.
     */
    Variant copyPicture(int appearance)throws ComJniException;
    Variant copyPicture(int appearance,int format)throws ComJniException;
    Variant cut()throws ComJniException;
    Variant delete()throws ComJniException;
    /**
     * duplicate returns a plain IDispatch rather than a Line, so callers must convert it
     * themselves before using line-specific members.
     */
    IDispatch duplicate()throws ComJniException;
    Variant select()throws ComJniException;
    /**
     * The replace argument is a Variant, so a caller can pass whatever value type the target
     * accepts.
     */
    Variant select(Variant replace)throws ComJniException;
    Variant sendToBack()throws ComJniException;
    Range getTopLeftCell()throws ComJniException;
    int getZOrder()throws ComJniException;
    ShapeRange getShapeRange()throws ComJniException;
    
    // Properties
    
    boolean getEnabled()throws ComJniException;
    void setEnabled(boolean enabled)throws ComJniException;
    double getHeight()throws ComJniException;
    void setHeight(double height)throws ComJniException;
    /**
     * Index can only be read, while Name, by contrast, has a setter.
     */
    int getIndex()throws ComJniException;
    double getLeft()throws ComJniException;
    void setLeft(double left)throws ComJniException;
    boolean getLocked()throws ComJniException;
    void setLocked(boolean locked)throws ComJniException;
    String getName()throws ComJniException;
    void setName(String name)throws ComJniException;
    String getOnAction()throws ComJniException;
    void setOnAction(String onAction)throws ComJniException;
    /**
     * Placement is exchanged as a Variant rather than an int, unlike ZOrder, which is returned as
     * an int.
     */
    Variant getPlacement()throws ComJniException;
    void setPlacement(Variant placement)throws ComJniException;
    boolean getPrintObject()throws ComJniException;
    void setPrintObject(boolean printObject)throws ComJniException;
    double getTop()throws ComJniException;
    void setTop(double top)throws ComJniException;
    boolean getVisible()throws ComJniException;
    void setVisible(boolean visible)throws ComJniException;
    double getWidth()throws ComJniException;
    void setWidth(double width)throws ComJniException;
    /**
     * Arrowhead length, style and width all use Variant in both directions, so callers must build
     * and unpack Variant values.
     */
    Variant getArrowHeadLength()throws ComJniException;
    void setArrowHeadLength(Variant arrowHeadLength)throws ComJniException;
    Variant getArrowHeadStyle()throws ComJniException;
    void setArrowHeadStyle(Variant arrowHeadStyle)throws ComJniException;
    Variant getArrowHeadWidth()throws ComJniException;
    void setArrowHeadWidth(Variant arrowHeadWidth)throws ComJniException;
    Border getBorder()throws ComJniException;
};
