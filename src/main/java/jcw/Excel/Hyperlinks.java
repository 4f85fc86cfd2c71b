/*
 * Collection interface for hyperlinks, bridged through comjni. Entries are counted with getCount,
 * fetched by a Variant index through getItem or get_Default, enumerated through a raw IUnknown,
 * created with the add overloads, and removed with delete.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Hyperlinks extends IDispatch {

  
    public static final com.inzoom.util.Guid DIID = new Guid(148528 ,(short)0 , (short)0 ,
         new char[] {
                   }
                );

    

    public Application getApplication() throws ComJniException;

   
    public int getCreator() throws ComJniException;

    
    public IDispatch getParent() throws ComJniException;

    /**
     * The add overloads all require anchor and address, then append subAddress, screenTip and
     * textToDisplay in that order; each returns the new link as an untyped IDispatch rather than a
     * Hyperlink.
     */
    public IDispatch add(IDispatch anchor,
                         String address) throws ComJniException;

    public IDispatch add(IDispatch anchor,
                  String address,
                  Variant subAddress) throws ComJniException;

   
    public IDispatch add(IDispatch anchor,
                         String address,
                         Variant subAddress,
                         Variant screenTip) throws ComJniException;

   
    public IDispatch add(IDispatch anchor,
                         String address,
                         Variant subAddress,
                         Variant screenTip,
                         Variant textToDisplay) throws ComJniException;

  
    public int getCount() throws ComJniException;

    
    public Hyperlink getItem(Variant index) throws ComJniException;

   
    public Hyperlink get_Default(Variant index) throws ComJniException;

   
    public IUnknown get_NewEnum() throws ComJniException;

   
    public void delete() throws ComJniException;


}
