/*
 * Exposes, through the comjni dispatch bridge, a collection of horizontal page breaks. Callers
 * read its count, fetch single HPageBreak entries by int index through getItem or get_Default,
 * take a raw IUnknown enumerator, or add a break placed before a given dispatch object.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface HPageBreaks extends IDispatch {


    public static final com.inzoom.util.Guid DIID = new Guid(148484 ,(short)0 , (short)0 ,
         new char[] {
                   }
                );

    


    public Application getApplication() throws ComJniException;

    
    public int getCreator() throws ComJniException;

    
    public IDispatch getParent() throws ComJniException;

    

    public int getCount() throws ComJniException;

    
    public HPageBreak getItem(int index) throws ComJniException;


 
    public HPageBreak get_Default(int index) throws ComJniException;


   
    public IUnknown get_NewEnum() throws ComJniException;

 
    public HPageBreak add(IDispatch before) throws ComJniException;



}
