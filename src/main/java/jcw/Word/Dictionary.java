/*
 * One dictionary file. Its name, path, type and read-only flag are reported only; its language ID
 * and language-specific flag are settable; delete removes it.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Dictionary extends IDispatch {

  public static final Guid IID = new Guid(0x209ad, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public String getName() throws ComJniException ;

  public String getPath() throws ComJniException ;

  /**
   * The language ID is an int, set independently of the language-specific flag.
   */
  public int getLanguageID() throws ComJniException ;

  public void setLanguageID(int languageID) throws ComJniException ;

  /**
   * Read-only: there is no setter for this flag.
   */
  public boolean getReadOnly() throws ComJniException ;

  public int getType() throws ComJniException ;

  public boolean getLanguageSpecific() throws ComJniException ;

  public void setLanguageSpecific(boolean languageSpecific) throws ComJniException ;

  public void delete() throws ComJniException ;

}
