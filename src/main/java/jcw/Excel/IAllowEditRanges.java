/*
 * Collection of AllowEditRange entries bridged through comjni. It supports counting, lookup by
 * Variant index through getItem or get_Default, raw IUnknown enumeration, and creation with add.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IAllowEditRanges extends IDispatch {

   
    public static final com.inzoom.util.Guid IID = new Guid(148586 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );

   
    public int getCount() throws ComJniException;

  
    public AllowEditRange getItem(Variant index) throws ComJniException;

  
    public AllowEditRange add(String title,
                              Range refRange) throws ComJniException;

    
    /**
     * This add overload only appends a Variant password after the required title and Range.
     */
    public AllowEditRange add(String title,
                              Range refRange,
                              Variant password) throws ComJniException;

    
    public AllowEditRange get_Default(Variant index) throws ComJniException;

  
    public IUnknown get_NewEnum() throws ComJniException;


}
