/*
 * Declares a COM dispatch interface for a data binding with a source URL string, a refresh call
 * that returns an int, and settings that are loaded from a string or cleared.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface XmlDataBinding extends IDispatch {
  public static final Guid DIID = new Guid(0x24478, (short) 0, (short) 0,
      new char[] {});

  public Application getApplication() throws ComJniException;

  public int getCreator() throws ComJniException;

  public IDispatch getParent() throws ComJniException;

  public String get_Default() throws ComJniException;

  public int refresh() throws ComJniException;

  public void loadSettings(String newVal) throws ComJniException;

  public void clearSettings() throws ComJniException;

  public String getSourceUrl() throws ComJniException;

}
