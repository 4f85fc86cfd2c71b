/*
 * Collection of Range areas bridged through comjni. It offers a count, Range lookup by int index
 * through getItem or get_Default, and a raw IUnknown enumerator.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface IAreas extends IDispatch {


   
    public static final com.inzoom.util.Guid IID = new Guid(133216 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );
	

    public Application getApplication() throws ComJniException;

    
    public int getCreator() throws ComJniException;

   
    public IDispatch getParent() throws ComJniException;


    public int getCount() throws ComJniException;


    /**
     * The index is a plain int here, not a Variant as in several other collections.
     */
    public Range getItem(int index) throws ComJniException;


    public IUnknown get_NewEnum() throws ComJniException;


    public Range get_Default(int index) throws ComJniException;


}
