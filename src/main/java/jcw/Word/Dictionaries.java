/*
 * Collection of Dictionary objects. It has a count, a maximum, a settable active custom
 * dictionary, item lookup, add by file name, and clearAll.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Dictionaries extends IDispatch {

  public static final Guid IID = new Guid(0x209ac, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public IUnknown get_NewEnum() throws ComJniException ;

  public int getCount() throws ComJniException ;

  /**
   * getMaximum is reported separately from getCount and has no setter.
   */
  public int getMaximum() throws ComJniException ;

  public Dictionary getActiveCustomDictionary() throws ComJniException ;

  /**
   * Takes a Dictionary object, such as one returned by item or add.
   */
  public void setActiveCustomDictionary(Dictionary pCustomDict) throws ComJniException ;

  public Dictionary item(Variant[] index) throws ComJniException ;

  /**
   * Takes a file name string and returns the new Dictionary.
   */
  public Dictionary add(String bstrFileName) throws ComJniException ;

  public void clearAll() throws ComJniException ;

}
