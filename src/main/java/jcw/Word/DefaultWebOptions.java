/*
 * Settings for saving web pages. Most are boolean switches; browser level, target browser, screen
 * size, pixels per inch and encoding are int values. Apart from the application, creator and
 * parent accessors, each setting has a matching getter and setter, except the fonts and the folder
 * suffix, which are read-only. Each accessor is a separate COM call, so reading several settings
 * means several calls, each of which can throw ComJniException.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

import jcw.Office.WebPageFonts;

public interface DefaultWebOptions extends IDispatch {

  public static final Guid IID = new Guid(0x209e3, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public boolean getOptimizeForBrowser() throws ComJniException ;

  public void setOptimizeForBrowser(boolean b) throws ComJniException ;

  /**
   * Browser level is an int code, and no constants for it are declared here.
   */
  public int getBrowserLevel() throws ComJniException ;

  public void setBrowserLevel(int level) throws ComJniException ;

  /**
   * Relying on CSS and relying on VML are separate flags; setting one here does not set the other.
   */
  public boolean getRelyOnCSS() throws ComJniException ;

  public void setRelyOnCSS(boolean b) throws ComJniException ;

  public boolean getOrganizeInFolder() throws ComJniException ;

  public void setOrganizeInFolder(boolean b) throws ComJniException ;

  public boolean getUpdateLinksOnSave() throws ComJniException ;

  public void setUpdateLinksOnSave(boolean b) throws ComJniException ;

  public boolean getUseLongFileNames() throws ComJniException ;

  public void setUseLongFileNames(boolean b) throws ComJniException ;

  /**
   * Two separate editor checks, one for Office and one for Word, each with its own getter and
   * setter.
   */
  public boolean getCheckIfOfficeIsHTMLEditor() throws ComJniException ;

  public void setCheckIfOfficeIsHTMLEditor(boolean b) throws ComJniException ;

  public boolean getCheckIfWordIsDefaultHTMLEditor() throws ComJniException ;

  public void setCheckIfWordIsDefaultHTMLEditor(boolean b) throws ComJniException ;

  public boolean getRelyOnVML() throws ComJniException ;

  public void setRelyOnVML(boolean b) throws ComJniException ;

  public boolean getAllowPNG() throws ComJniException ;

  public void setAllowPNG(boolean b) throws ComJniException ;

  /**
   * Screen size is an int code set on its own, apart from pixels per inch.
   */
  public int getScreenSize() throws ComJniException ;

  public void setScreenSize(int screenSize) throws ComJniException ;

  /**
   * Pixels per inch is an int, so fractional densities cannot be expressed.
   */
  public int getPixelsPerInch() throws ComJniException ;

  public void setPixelsPerInch(int pixelsPerInch) throws ComJniException ;

  /**
   * The encoding is an int code; whether it is always used is controlled separately by the
   * AlwaysSaveInDefaultEncoding pair.
   */
  public int getEncoding() throws ComJniException ;

  public void setEncoding(int pEncoding) throws ComJniException ;

  public boolean getAlwaysSaveInDefaultEncoding() throws ComJniException ;

  public void setAlwaysSaveInDefaultEncoding(boolean b) throws ComJniException ;

  /**
   * WebPageFonts comes from the jcw.Office package, the only type here that is neither from
   * jcw.Word nor from the COM library.
   */
  public WebPageFonts getFonts() throws ComJniException ;

  /**
   * Read-only: the folder suffix has no setter here.
   */
  public String getFolderSuffix() throws ComJniException ;

  /**
   * Target browser is its own int setting with its own setter, apart from browser level.
   */
  public int getTargetBrowser() throws ComJniException ;

  public void setTargetBrowser(int targetBrowser) throws ComJniException ;

  public boolean getSaveNewWebPagesAsWebArchives() throws ComJniException ;

  public void setSaveNewWebPagesAsWebArchives(boolean b) throws ComJniException ;

}
