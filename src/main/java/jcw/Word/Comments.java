/*
 * Collection interface over Comment objects. getCount gives the size, item fetches one entry, add
 * attaches a new comment to a Range, and get_NewEnum exposes the COM enumerator as a raw IUnknown.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Comments extends IDispatch {

  public static final Guid IID = new Guid(0x20940, (short)0x0, (short)0x0, new char[] {});

  public IUnknown get_NewEnum() throws ComJniException ;

  public int getCount() throws ComJniException ;

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public String getShowBy() throws ComJniException ;

  public void setShowBy(String ps) throws ComJniException ;

  /**
   * Takes a plain int index, unlike several collections in this package that take the index inside
   * a Variant array.
   */
  public Comment item(int index) throws ComJniException ;

  public Comment add(Range range) throws ComJniException ;

  /**
   * Same as the one-argument add but also passes the extra args array.
   */
  public Comment add(Range range, Variant[] args) throws ComJniException ;

}
