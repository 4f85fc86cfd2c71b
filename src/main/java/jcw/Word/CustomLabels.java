/*
 * Collection of CustomLabel objects: count, COM enumerator, lookup through item and creation
 * through add by name, optionally with a label size.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CustomLabels extends IDispatch {

  public static final Guid IID = new Guid(0x20916, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public IUnknown get_NewEnum() throws ComJniException ;

  public int getCount() throws ComJniException ;

  /**
   * The index is wrapped in a Variant array rather than given as a typed parameter.
   */
  public CustomLabel item(Variant[] index) throws ComJniException ;

  public CustomLabel add(String name) throws ComJniException ;

  /**
   * Also passes labelSize as a Variant array; the one-argument add gives only the name.
   */
  public CustomLabel add(String name, Variant[] labelSize) throws ComJniException ;

}
