/*
 * Declares the dispatch interface for one recognizer. It has a readable and writable enabled flag,
 * read-only ProgID, full-name and default strings, and the Application, creator and parent
 * accessors, and every call can throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public abstract interface SmartTagRecognizer extends IDispatch
{
  public static final Guid DIID = new Guid(148578, (short)0, (short)0, new char[0]);
  
  public abstract Application getApplication()
    throws ComJniException;
  
  public abstract int getCreator()
    throws ComJniException;
  
  public abstract IDispatch getParent()
    throws ComJniException;
  
  public abstract boolean getEnabled()
    throws ComJniException;
  
  public abstract void setEnabled(boolean enabled)
    throws ComJniException;
  
  /**
   * ProgID, the default string and the full name have getters only, so this interface cannot
   * change them.
   */
  public abstract String getProgID()
    throws ComJniException;
  
  public abstract String get_Default()
    throws ComJniException;
  
  public abstract String getFullName()
    throws ComJniException;
}
