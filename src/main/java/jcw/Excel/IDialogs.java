package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

/** OLE interface excel.Dialogs */
public interface IDialogs extends IDispatch {
    /** OLE Property GUID */
    public static final Guid IID = new Guid(0x00020879, (short) 0x0001, (short) 0x0000, new char[] {});

    /** OLE method Application */
    public Application getApplication() throws ComJniException ;
    /** OLE method Creator */
    public int getCreator() throws ComJniException ;
    /** OLE method Parent */
    public IDispatch getParent() throws ComJniException ;
    /** OLE method Count  */
    public int getCount() throws ComJniException ;
    /** OLE method Item  */
    public Dialog getItem(int index) throws ComJniException ;
    /** OLE method _Default  */
    public Dialog get_Default(int index) throws ComJniException ;
    /** OLE method _NewEnum  */
    public IUnknown get_NewEnum() throws ComJniException ;
}
