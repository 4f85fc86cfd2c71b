/*
 * Declares the dispatch interface for two settings: an int display setting and a boolean embed
 * setting. Each has a setter paired with a getter of the same property, next to the Application,
 * creator and parent accessors, and any call can throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public abstract interface SmartTagOptions extends IDispatch
{
  public static final Guid DIID = new Guid(148580, (short)0, (short)0, new char[0]);
  
  public abstract Application getApplication()
    throws ComJniException;
  
  public abstract int getCreator()
    throws ComJniException;
  
  public abstract IDispatch getParent()
    throws ComJniException;
  
  /**
   * The display setting is a plain int, and nothing in the interface limits its range.
   */
  public abstract int getDisplaySmartTags()
    throws ComJniException;
  
  public abstract void setDisplaySmartTags(int displaySmartTags)
    throws ComJniException;
  
  public abstract boolean getEmbedSmartTags()
    throws ComJniException;
  
  public abstract void setEmbedSmartTags(boolean embedSmartTags)
    throws ComJniException;
}
