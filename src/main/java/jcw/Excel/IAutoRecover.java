/*
 * Holds three read/write settings reached through comjni: an enabled flag, an int time and a
 * String path, each with a getter and a matching setter, plus the usual owner getters.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IAutoRecover extends IDispatch {


    public static final com.inzoom.util.Guid IID = new Guid(148570 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );


   
    public Application getApplication() throws ComJniException;

  
    public int getCreator() throws ComJniException;

  
    public IDispatch getParent() throws ComJniException;

  

    public boolean getEnabled() throws ComJniException;

  
    public  void setEnabled(boolean enabled) throws ComJniException;

   
    /**
     * Time is a bare int; no unit or range check appears on the Java side.
     */
    public int getTime() throws ComJniException;

   
    public  void setTime(int time) throws ComJniException;

    public String getPath() throws ComJniException;

    public  void setPath(String path) throws ComJniException;

}
