/*
 * Collection of CustomProperty objects, with count, COM enumerator, lookup through item and
 * creation through add. add takes the property name and a linkToContent string.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CustomProperties extends IDispatch {

  public static final Guid IID = new Guid(0xb923fde1, (short)0xf08c, (short)0x11d3, new char[] {});

  public IUnknown get_NewEnum() throws ComJniException ;

  public int getCount() throws ComJniException ;

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  /**
   * The index goes inside a Variant array rather than a typed parameter.
   */
  public CustomProperty item(Variant[] index) throws ComJniException ;

  /**
   * Both arguments are Strings and none is a value, so a value is set afterwards through
   * CustomProperty.setValue.
   */
  public CustomProperty add(String name, String linkToContent) throws ComJniException ;

}
