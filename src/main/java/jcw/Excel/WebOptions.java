/*
 * Wraps a set of web output options. It has boolean flags for CSS, VML, PNG, long file names,
 * folder organisation and component download, and int settings for screen size, pixel density,
 * encoding and target browser. It also has String settings for the component location and the
 * folder suffix.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface WebOptions extends IDispatch {
   /**
    * The interfaces above name their Guid constant DIID, but this one names it IID, so code that
    * looks it up by name must use IID.
    */
   public static Guid IID =
           new Guid(148553, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public IDispatch getParent() throws ComJniException;

   /* property RelyOnCSS */
   public boolean getRelyOnCSS() throws ComJniException;

   /**
    * Each boolean property is a getter/setter pair for one flag; the parameter names lowercase the
    * acronyms, as in relyOnCss.
    */
   public void setRelyOnCSS(boolean relyOnCss) throws ComJniException;

   /* property OrganizeInFolder */
   public boolean getOrganizeInFolder() throws ComJniException;

   public void setOrganizeInFolder(boolean organizeInFolder) throws ComJniException;

   /* property UseLongFileNames */
   public boolean getUseLongFileNames() throws ComJniException;

   public void setUseLongFileNames(boolean useLongFileNames) throws ComJniException;

   /* property DownloadComponents */
   public boolean getDownloadComponents() throws ComJniException;

   public void setDownloadComponents(boolean downloadComponents) throws ComJniException;

   /* property RelyOnVML */
   public boolean getRelyOnVML() throws ComJniException;

   public void setRelyOnVML(boolean relyOnVml) throws ComJniException;

   /* property AllowPNG */
   public boolean getAllowPNG() throws ComJniException;

   public void setAllowPNG(boolean allowPng) throws ComJniException;

   /* property ScreenSize */
   public int getScreenSize() throws ComJniException;

   /**
    * ScreenSize, PixelsPerInch, Encoding and TargetBrowser are raw ints, and the Java signatures
    * accept any int value.
    */
   public void setScreenSize(int screenSize) throws ComJniException;

   /* property PixelsPerInch */
   public int getPixelsPerInch() throws ComJniException;

   public void setPixelsPerInch(int pixelsPerInch) throws ComJniException;

   /* property LocationOfComponents */
   public String getLocationOfComponents() throws ComJniException;

   /**
    * LocationOfComponents is read and written as a plain String.
    */
   public void setLocationOfComponents(String locationOfComponents) throws ComJniException;

   /* property Encoding */
   public int getEncoding() throws ComJniException;

   /**
    * FolderSuffix, below, has no setter; useDefaultFolderSuffix is the only other call here tied
    * to it, and it takes no arguments.
    */
   public void setEncoding(int encoding) throws ComJniException;

   /* property FolderSuffix */
   public String getFolderSuffix() throws ComJniException;

   /* method UseDefaultFolderSuffix */
   public void useDefaultFolderSuffix() throws ComJniException;

   /* property TargetBrowser */
   public int getTargetBrowser() throws ComJniException;

   /**
    * TargetBrowser is read and written as an int, like Encoding above.
    */
   public void setTargetBrowser(int targetBrowser) throws ComJniException;

}
