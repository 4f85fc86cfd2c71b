/*
 * Declares the calls a Java caller can make on a COM IDispatch object that holds Window members.
 * The calls read the count and members, arrange the windows, and control a side-by-side comparison
 * mode. Each call can throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IWindows extends IDispatch {
    static final Guid IID = new Guid(0x00020892,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    /**
     * The four arrange overloads each take a leading prefix of one parameter list (arrangeStyle,
     * newWindows, activeWorkbook, syncHorizontal); only arrangeStyle is a plain int and the rest
     * are Variants.
     */
    Variant arrange() throws ComJniException;

    Variant arrange(int arrangeStyle) throws ComJniException;

    Variant arrange(int arrangeStyle,Variant newWindows) throws ComJniException;

    Variant arrange(int arrangeStyle,Variant newWindows,Variant activeWorkbook) throws ComJniException;

    Variant arrange(int arrangeStyle,Variant newWindows,Variant activeWorkbook,Variant syncHorizontal) throws ComJniException;

    int getCount() throws ComJniException;

    /**
     * getItem and get_Default take the same Variant index and both return a Window.
     */
    Window getItem(Variant index) throws ComJniException;

    com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

    Window get_Default(Variant index) throws ComJniException;

    boolean compareSideBySideWith(Variant windowName) throws ComJniException;

    boolean breakSideBySide() throws ComJniException;

    boolean getSyncScrollingSideBySide() throws ComJniException;

    void setSyncScrollingSideBySide(boolean value) throws ComJniException;

    void resetPositionsSideBySide() throws ComJniException;

};
