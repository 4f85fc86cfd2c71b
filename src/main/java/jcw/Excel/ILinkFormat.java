/*
 * Declares the IDispatch-based contract for a link's settings: update triggers a refresh, and
 * AutoUpdate and Locked are boolean get/set pairs. Each method declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

/** ILinkFormat encapsulates an interface to an Interface */
public interface ILinkFormat extends IDispatch
    {
	    public static final Guid IID=new Guid( 0x00024442, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    /**
     * update returns nothing, so any failure reaches the caller only as a ComJniException.
     */
    void update()throws ComJniException;
    
    // Properties
    
    boolean getAutoUpdate()throws ComJniException;
    void setAutoUpdate(boolean autoUpdate)throws ComJniException;
    boolean getLocked()throws ComJniException;
    void setLocked(boolean locked)throws ComJniException;
};
