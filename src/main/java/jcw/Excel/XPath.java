/*
 * Declares a COM dispatch interface for a value tied to an XmlMap: it can be read as a string
 * through get_Default or getValue, written through setValue or cleared. getMap returns the
 * associated map and getRepeating a boolean flag.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface XPath extends IDispatch {
  public static final Guid DIID = new Guid(0x2447E, (short) 0, (short) 0,
      new char[] {});

  public Application getApplication() throws ComJniException;

  public int getCreator() throws ComJniException;

  public IDispatch getParent() throws ComJniException;

  public String get_Default() throws ComJniException;

  public String getValue() throws ComJniException;

  public XmlMap getMap() throws ComJniException;

  public void setValue(XmlMap map, String newvalue) throws ComJniException;

  public void setValue(XmlMap map, String newvalue, Variant bConvertEscape)
      throws ComJniException;

  /**
   * iMode can only be given together with bConvertEscape, which precedes it; map and newvalue are
   * always required.
   */
  public void setValue(XmlMap map, String newvalue, Variant bConvertEscape,
      Variant iMode) throws ComJniException;

  public void clear() throws ComJniException;

  public boolean getRepeating() throws ComJniException;

}
