package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.WebOptions;

/**
 * Wraps the WebOptions COM interface and calls each member by vtable slot offset rather than by
 * DISPID.
 */
public class WebOptionsJCW extends IDispatchJCW implements WebOptions,IDispatch
{
    /**
     * A zero pointer gives null instead of a wrapper. addRef is passed straight to the base
     * wrapper, which is built without an interface id.
     */
    public static WebOptions getWebOptionsFromComPtr(int comPtr, boolean addRef) throws ComJniException{
        return (comPtr == 0) ? null : new WebOptionsJCW(comPtr, addRef);
    }

    /**
     * A zero pointer gives null; otherwise the pointer is wrapped as WebOptions.IID.
     */
    public static WebOptions getWebOptionsFromComPtr(int comPtr) throws ComJniException{
        return (comPtr == 0) ? null : new WebOptionsJCW(comPtr);
    }

    /**
     * A null unknown gives null; otherwise it is wrapped as WebOptions.IID.
     */
    public static WebOptions getWebOptionsFromUnknown(IUnknown unknown) throws ComJniException{
        return (unknown == null) ? null : new WebOptionsJCW(unknown);
    }

    /**
     * The caller's addRef reaches the constructor as callerAddRef, which tells the base whether
     * the caller already holds a reference. The constant true only fills the first flag, which
     * that constructor never reads.
     */
    public static WebOptions convertComPtrToWebOptions(int comPtr, boolean addRef) throws ComJniException{
        return (comPtr == 0) ? null : new WebOptionsJCW(comPtr, true, addRef);
    }

    protected WebOptionsJCW(int comPtr, boolean addRef) throws ComJniException{
        super(comPtr, addRef); 
    }

    protected WebOptionsJCW(int comPtr) throws ComJniException{
        super(comPtr, WebOptions.IID); 
    }

    protected WebOptionsJCW(int comPtr, Guid iid) throws ComJniException{
        super(comPtr, iid); 
    }

    protected WebOptionsJCW(IUnknown unknown) throws ComJniException{
        super(unknown, WebOptions.IID); 
    }

    protected WebOptionsJCW(IUnknown unknown, Guid iid) throws ComJniException{
        super(unknown, iid); 
    }

    /**
     * addRef is not read; only callerAddRef reaches the base, always with WebOptions.IID.
     */
    protected WebOptionsJCW(int comPtr, boolean addRef, boolean callerAddRef) throws ComJniException{
        super(comPtr, WebOptions.IID, callerAddRef); 
    }

    protected WebOptionsJCW(int comPtr, Guid iid, boolean callerAddRef) throws ComJniException{
        super(comPtr, iid, callerAddRef); 
    }

    // ------------------------------------------------------------------------
    // WebOptions implementation:
    // ------------------------------------------------------------------------

/** (GET) Returns the Application object. */

    public Application getApplication() throws ComJniException {
        // Starts null only to seed the out slot. The true flag makes the Variant an out slot that
        // the call fills, while setters pass false for input values.
        Application pVal = null; 
        Variant[] args = new Variant[] { 
                new Variant(pVal,true)}; 
        
        // Offsets step by 4 per slot, with each getter at n and its setter at n+4. 28 follows the
        // seven IUnknown and IDispatch methods. A wrong offset silently calls a different method.
        vtblCall(28,args,WebOptions.IID); 
        
        // The pointer is detached before the release loop and wrapped with addRef false, so the
        // wrapper takes over the reference the call returned instead of adding one. A zero pointer
        // gives null.
        Application rv = jcw.Excel.Application.getApplicationFromComPtr(args[0].detachUnknownPtr(),false); 
        
        // Every argument Variant is released only after the result has been read out of it.
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }

/**
     *  (GET) Returns the application-level creator
     *  information for the object.
     */

    public int getCreator() throws ComJniException {
        // Type 3 is VT_I4, a 32-bit signed integer, used for every int property here.
        Variant[] args = new Variant[] { 
                new Variant(0,(short) 3,true)}; 
        
        vtblCall(32,args,WebOptions.IID); 
        
        int rv = args[0].toInt(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }

/**
     * (GET) Returns the parent object for the WebOptions
     * object.
     */
    public IDispatch getParent() throws ComJniException {
     IDispatch pVal = null; 
        Variant[] args = new Variant[] { 
                new Variant(pVal,true)}; 
        
        vtblCall(36,args,WebOptions.IID); 
        
        // The returned reference is handed over the same way as in getApplication. A zero pointer
        // gives null.
        IDispatch rv = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),false); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }


/**
     *  (GET) Returns True if the formatting features of the
     *  Web page depend on Cascading Style Sheets (CSS).
     */

    public boolean getRelyOnCSS() throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(false,true)}; 
        
        // Getter at 40, its setter at 44.
        vtblCall(40,args,WebOptions.IID); 
        
        boolean rv = args[0].getBoolean(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }
/**
     *  True if the formatting features of the Web page depend
     *  on Cascading Style Sheets (CSS).
     */
    public void setRelyOnCSS(final boolean pVal) throws ComJniException {
        // false marks an input value. The Variant is released right after the call, so nothing is
        // kept past it.
        Variant[] args = new Variant[] { 
                new Variant(pVal,false)}; 
        
        vtblCall(44,args,WebOptions.IID); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
    }

/**
     *  (GET) True if pages and resources of a Web page are to
     *  be organized in a folder along with the HTML page.
     */
    public boolean getOrganizeInFolder() throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(false,true)}; 
        
        vtblCall(48,args,WebOptions.IID); 
        
        boolean rv = args[0].getBoolean(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }
    public void setOrganizeInFolder(final boolean pVal) throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(pVal,false)}; 
        
        vtblCall(52,args,WebOptions.IID); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
    }

/**
     *  (GET) True if long file names are used when the
     *  document is saved as a Web page.
     */
    public boolean getUseLongFileNames() throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(false,true)}; 
        
        vtblCall(56,args,WebOptions.IID); 
        
        boolean rv = args[0].getBoolean(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }
/**(PUT)
     *  True if long file names are used when the document
     *  is saved as a Web page.
     */
    public void setUseLongFileNames(final boolean pVal) throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(pVal,false)}; 
        
        vtblCall(60,args,WebOptions.IID); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
    }

/**
     *  (GET) True to have Microsoft Excel check for and
     *  download components that are needed to view the file
     *  in the browser.
     */

    public boolean getDownloadComponents() throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(false,true)}; 
        
        vtblCall(64,args,WebOptions.IID); 
        
        boolean rv = args[0].getBoolean(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }

/**
     *  True to have Microsoft Excel check for and download
     *  components that are needed to view the file in the
     *  browser.
  */
   
   public void setDownloadComponents(boolean downloadComponents) throws ComJniException {
       Variant[] args = new Variant [] {
               new Variant(downloadComponents,false)};
       
       vtblCall(68,args,WebOptions.IID);
       
       for(int i=0;i<args.length;i++)
           args[i].release();
       
   }

/**
     *  (GET) True if you want Microsoft Excel to
     *  draw shapes in HTML, using VML (vector markup language).
     */
    public boolean getRelyOnVML() throws ComJniException {
        
        Variant[] args = new Variant[] { 
                new Variant(false,true)}; 
        
        vtblCall(72,args,WebOptions.IID); 
        
        boolean rv = args[0].getBoolean(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }
/**
     *  True if you want Microsoft Excel to draw
     *  shapes in HTML, using VML (vector markup language).
     */
    public void setRelyOnVML(final boolean pVal) throws ComJniException {
        
        Variant[] args = new Variant[] { 
                new Variant(pVal,false)}; 
        
        vtblCall(76,args,WebOptions.IID); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
    }
    /** (GET) True if PNG is allowed as an image format
     *  when the document is saved as a Web page. */
    public boolean getAllowPNG() throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(false,true)}; 
        
        vtblCall(80,args,WebOptions.IID); 
        
        boolean rv = args[0].getBoolean(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }
    /**
     *   True if PNG is allowed as an image format
     *  when the document is saved as a Web page.
     */
    public void setAllowPNG(final boolean pVal) throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(pVal,false)}; 
        
        vtblCall(84,args,WebOptions.IID); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
    }

/**
     * (GET) Returns the optimized target screen
     * size. MsoScreenSize.
     */
    public int getScreenSize() throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(0,(short) 3,true)}; 
        
        vtblCall(88,args,WebOptions.IID); 
        
        int rv = args[0].toInt(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }
    public void setScreenSize(final int pVal) throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(pVal,(short) 3,false)}; 
        
        vtblCall(92,args,WebOptions.IID); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
    }

/**
     *  (GET) Returns the number of pixels per inch
     *  for the Web page.
     */
    public int getPixelsPerInch() throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(0,(short) 3,true)}; 
        
        vtblCall(96,args,WebOptions.IID); 
        
        int rv = args[0].getInt(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }
/** (PUT)
     *  Sets the number of pixels per inch for
     *  the Web page.
 */

 public void setPixelsPerInch(int pixelsPerInch) throws ComJniException {
     Variant[] args = new Variant[] {
     
             new Variant(pixelsPerInch,(short) 3,false)};
             vtblCall(100,args,WebOptions.IID);
             
             for(int i=0;i<args.length;i++)
                 args[i].release();
     
 }

/**
     *  (Get) Returns the location of the optional
     *  download components.
   */
public String getLocationOfComponents() throws ComJniException {
    String pVal = null;
    // Type 8 is VT_BSTR, so the string travels as a COM string in both the getter and setter.
    Variant[] args = new Variant[] { 
        new Variant(pVal,(short) 8,true)}; 
    
    vtblCall(104,args,WebOptions.IID); 
    
    String rv = args[0].getString(); 
    
    for(int i=0;i<args.length;i++) 
        args[i].release(); 
    
    return rv; 
}

    /**
     *  (Put) Sets the location of the optional download
     *  components.
     */

public void setLocationOfComponents(java.lang.String pVal) throws ComJniException {
    Variant[] args = new Variant[] { 
            new Variant(pVal,(short) 8,false)}; 
    
    vtblCall(108,args,WebOptions.IID); 
    
    for(int i=0;i<args.length;i++) 
        args[i].release(); 
    
}

/**
     * (GET) Returns the code page or character set
     * that the browser should use to display the Web page.
     * MsoCharSet.
*/

    public int getEncoding() throws ComJniException {
        Variant[] args = new Variant[] { 
                new Variant(0,(short) 3,true)}; 
        
        vtblCall(112,args,WebOptions.IID); 
        
        int rv = args[0].toInt(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }

/**
     *  (Put) Sets the code page or character set
     *  that the browser should use to display the Web page.
     */

public void setEncoding(int encoding) throws ComJniException {
    Variant[] args= new Variant[] {new Variant(encoding,(short) 3,false)};
    
    vtblCall(116,args,WebOptions.IID);
    
    for(int i=0;i<args.length;i++)
        args[i].release();
    
}

/**
     * (GET) Returns the folder suffix used when the document
     * is saved as a Web page. Read-only String.
     */
    public String getFolderSuffix() throws ComJniException {
        // rv is null only to seed the out slot; it is overwritten by the returned string.
        String rv = null; 
        
        Variant[] args = new Variant[] { 
                new Variant(rv,(short) 8,true)}; 
        
        vtblCall(120,args,WebOptions.IID); 
        
        rv = args[0].getString(); 
        
        for(int i=0;i<args.length;i++) 
            args[i].release(); 
        
        return rv; 
    }
    /**
     * (CALL) Sets the folder suffix to the default one.
     */

public void useDefaultFolderSuffix() throws ComJniException {
    // With no arguments the release loop does nothing. Slot 124 sits between the FolderSuffix
    // getter at 120 and TargetBrowser at 128.
    Variant[] args = new Variant[] {};
    vtblCall (124,args,WebOptions.IID);
    for(int i=0;i<args.length;i++)
        args[i].release();
}
/**
     *  (GET) Returns the targeted browser minimum
     *  version. msoBrowserLevel.
     */

 public int getTargetBrowser() throws ComJniException {
     Variant[] args = new Variant[] { 
             new Variant(0,(short) 3,true)}; 
             
             vtblCall(128,args,WebOptions.IID); 
             
     int rv = args[0].toInt(); 
     
     for(int i=0;i<args.length;i++) 
         args[i].release(); 
     
     return rv; 
 }
 /**
  *  (PUT) Sets the targeted browser minimum
  *  version. msoBrowserLevel.
  */

  public void setTargetBrowser( final int targetBrowser) throws ComJniException {
      Variant[] args = new Variant[] {
              new Variant(targetBrowser,(short) 3,false)};
      
      vtblCall(132,args,WebOptions.IID);
      
      for(int i=0;i<args.length;i++)
          args[i].release();
      
  }
}
