/*
 * Describes one add-in through the comjni dispatch bridge. Most members are read-only String
 * properties (author, comments, keywords, title, subject, paths and identifiers), while the
 * installed flag is the only value here with both a getter and a setter.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IAddIn extends IDispatch {


    public static final com.inzoom.util.Guid IID = new Guid(133207 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );

    
    public Application getApplication() throws ComJniException;

   
    public int getCreator() throws ComJniException;

    
    public IDispatch getParent() throws ComJniException;

    

    public String getAuthor() throws ComJniException;

    
    public String getComments() throws ComJniException;

   
    public String getFullName() throws ComJniException;

    
    public boolean getInstalled() throws ComJniException;

    
    /**
     * setInstalled is the one setter in this interface; getInstalled reads the same property back.
     */
    public  void setInstalled(boolean installed) throws ComJniException;

   
    public String getKeywords() throws ComJniException;

  
    public String getName() throws ComJniException;

  
    public String getPath() throws ComJniException;

  
    public String getSubject() throws ComJniException;

   
    public String getTitle() throws ComJniException;

   
    public String getProgID() throws ComJniException;

  
    public String getCLSID() throws ComJniException;


	
}
