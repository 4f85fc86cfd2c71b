/*
 * One titled range entry reached through comjni. It has a read/write title, a Range, a password
 * that can be changed, an unprotect action, a UserAccessList of users, and delete.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IAllowEditRange extends IDispatch {

    public static final com.inzoom.util.Guid IID = new Guid(148587 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );

 
    public String getTitle() throws ComJniException;

   
    public  void setTitle(String title) throws ComJniException;

    
    /**
     * The range is read with getRange but written with setRefRange, so there is no setRange to
     * look for.
     */
    public Range getRange() throws ComJniException;

   
    public  void setRefRange(Range refRange) throws ComJniException;

   
    public void changePassword(String password) throws ComJniException;

 
    public void delete() throws ComJniException;

    
    public void unprotect() throws ComJniException;

    
    public void unprotect(Variant password) throws ComJniException;

  
    public UserAccessList getUsers() throws ComJniException;


}
