/*
 * Collection of add-ins reached through comjni. getCount sizes it, getItem and get_Default look
 * entries up by a Variant index, get_NewEnum hands out a raw enumerator, and add takes a file name
 * and returns the resulting AddIn.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IAddIns extends IDispatch {

    public static final com.inzoom.util.Guid IID = new Guid(133208 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );


    
    public Application getApplication() throws ComJniException;

   
    public int getCreator() throws ComJniException;

   
    public IDispatch getParent() throws ComJniException;


    public AddIn add(String fileName) throws ComJniException;

   
    /**
     * This overload only appends a Variant replace argument after fileName; the single-argument
     * form passes fileName alone.
     */
    public AddIn add(String fileName,
                     Variant replace) throws ComJniException;

 
    public int getCount() throws ComJniException;

   
    public AddIn getItem(Variant addInIndex) throws ComJniException;

   
    public IUnknown get_NewEnum() throws ComJniException;

    
    public AddIn get_Default(Variant index) throws ComJniException;


	
}
