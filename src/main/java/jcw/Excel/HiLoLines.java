/*
 * Dispatch interface for a line set reached through comjni. It reports its owner objects and name,
 * exposes a Border for styling, and offers select and delete actions whose results come back as
 * Variant values rather than typed Java objects.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface HiLoLines extends IDispatch {


    public static final com.inzoom.util.Guid DIID = new Guid(133314 ,(short)0 , (short)0 ,
         new char[] {
                   }
                );

    
    public Application getApplication() throws ComJniException;

   
    public int getCreator() throws ComJniException;

   
    public IDispatch getParent() throws ComJniException;

   

    public String getName() throws ComJniException;

   
    public Variant select() throws ComJniException;

  
    public Border getBorder() throws ComJniException;

   
    public Variant delete() throws ComJniException;



  


}
