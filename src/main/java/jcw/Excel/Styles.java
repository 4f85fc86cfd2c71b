/*
 * Declares the dispatch interface for a collection of Style objects. It supports adding a style by
 * name, optionally based on a Variant, a count, lookup through getItem or get_Default by Variant
 * index, merging from a workbook given as a Variant, and an IUnknown enumerator.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface Styles extends IDispatch
{
  public static final Guid DIID = new Guid(133203, (short)0, (short)0, new char[0]);
  
  public abstract Application getApplication()
    throws ComJniException;
  
  public abstract int getCreator()
    throws ComJniException;
  
  public abstract IDispatch getParent()
    throws ComJniException;
  
  /**
   * The one-argument add leaves out basedOn, and the two-argument form passes it as a Variant.
   * Both return the new Style.
   */
  public abstract Style add(String name)
    throws ComJniException;
  
  public abstract Style add(String name, Variant basedOn)
    throws ComJniException;
  
  public abstract int getCount()
    throws ComJniException;
  
  public abstract Style getItem(Variant index)
    throws ComJniException;
  
  /**
   * merge takes its workbook as a Variant and returns a Variant, not a Style.
   */
  public abstract Variant merge(Variant workbook)
    throws ComJniException;
  
  public abstract IUnknown get_NewEnum()
    throws ComJniException;
  
  public abstract Style get_Default(Variant index)
    throws ComJniException;
}
