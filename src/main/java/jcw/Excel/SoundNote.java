/*
 * Declares the dispatch interface for a sound note, with delete, import from a named file, play
 * and record actions plus Application, creator and parent accessors. Each action returns a Variant
 * rather than void.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface SoundNote extends IDispatch
{
  public static final Guid DIID = new Guid(133243, (short)0, (short)0, new char[0]);
  
  public abstract Application getApplication()
    throws ComJniException;
  
  public abstract int getCreator()
    throws ComJniException;
  
  public abstract IDispatch getParent()
    throws ComJniException;
  
  public abstract Variant delete()
    throws ComJniException;
  
  /**
   * The trailing underscore is needed because import is a Java keyword and cannot be a method
   * name.
   */
  public abstract Variant import_(String fileName)
    throws ComJniException;
  
  public abstract Variant play()
    throws ComJniException;
  
  public abstract Variant record()
    throws ComJniException;
}
