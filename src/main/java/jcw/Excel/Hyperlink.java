/*
 * Wraps a single hyperlink object behind the comjni IDispatch bridge. Paired getters and setters
 * read and write its address, sub-address, screen tip, display text and e-mail subject as plain
 * Strings, while getRange and getShape return the objects it is tied to. Actions such as follow,
 * delete and createNewDocument act on the bridged object, and every call can throw
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Hyperlink extends IDispatch {


    public static final com.inzoom.util.Guid DIID = new Guid(148529 ,(short)0 , (short)0 ,
         new char[] {
                   }
                );


   
    public Application getApplication() throws ComJniException;

    public int getCreator() throws ComJniException;

   
    public IDispatch getParent() throws ComJniException;

    

    public String getName() throws ComJniException;

  
    public Range getRange() throws ComJniException;

  
    public Shape getShape() throws ComJniException;

    

    public String getSubAddress() throws ComJniException;

   
    public  void setSubAddress(String subAddress) throws ComJniException;

    
    public String getAddress() throws ComJniException;

    
    public  void setAddress(String address) throws ComJniException;

     
    /**
     * Type comes back as a bare int code, with no Java enum or constants declared alongside it.
     */
    public int getType() throws ComJniException;

    

    public void addToFavorites() throws ComJniException;

    
    public void delete() throws ComJniException;

    
    /**
     * The five follow overloads grow by one trailing Variant at a time (newWindow, addHistory,
     * extraInfo, method, headerInfo), so to pass headerInfo a caller must also supply the four
     * before it.
     */
    public void follow() throws ComJniException;

 
    public void follow(Variant newWindow) throws ComJniException;


    
    public void follow(Variant newWindow, Variant addHistory) throws ComJniException;


   
    public void follow(Variant newWindow,
                       Variant addHistory,
                       Variant extraInfo) throws ComJniException;

 
    public void follow(Variant newWindow,
                       Variant addHistory,
                       Variant extraInfo,
                       Variant method) throws ComJniException;

    
    public void follow(Variant newWindow,
                       Variant addHistory,
                       Variant extraInfo,
                       Variant method,
                       Variant headerInfo) throws ComJniException;

 
    public String getEmailSubject() throws ComJniException;

   
    public  void setEmailSubject(String subject) throws ComJniException;

   

    public String getScreenTip() throws ComJniException;

    
    public void setScreenTip(String screenTip) throws ComJniException;

 
    public String getTextToDisplay() throws ComJniException;

  
    public  void setTextToDisplay(String textToDisplay) throws ComJniException;

 
    /**
     * Unlike the Variant-based overloads, createNewDocument takes fileName and both flags as
     * required Java types, so there is no shorter form that omits overwrite or edit.
     */
    public void createNewDocument(String fileName,
                                         boolean overwrite,
                                         boolean edit) throws ComJniException;

 
}
