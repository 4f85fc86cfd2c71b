/*
 * Read-only view of a filter through comjni. Besides the usual owner getters it exposes only a
 * Range from getRange and its Filters collection, with no setters.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IAutoFilter extends IDispatch {


    public static final com.inzoom.util.Guid IID = new Guid(148530 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );

   
    public Application getApplication() throws ComJniException;

    
    public int getCreator() throws ComJniException;

  
    public IDispatch getParent() throws ComJniException;

   
    public Range getRange() throws ComJniException;

   
    public Filters getFilters() throws ComJniException;



}
