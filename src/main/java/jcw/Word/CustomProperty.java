/*
 * A named string value from CustomProperties: the name is read-only, the value has a setter, and
 * delete removes the property.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface CustomProperty extends IDispatch {

  public static final Guid IID = new Guid(0xb923fde0, (short)0xf08c, (short)0x11d3, new char[] {});

  /**
   * There is no setName, so a new name needs delete followed by CustomProperties.add.
   */
  public String getName() throws ComJniException ;

  public String getValue() throws ComJniException ;

  public void setValue(String ps) throws ComJniException ;

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public void delete() throws ComJniException ;

}
