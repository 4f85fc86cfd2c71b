/*
 * One label layout. It has a name, top and side margins, label height and width, vertical and
 * horizontal pitch, counts across and down, and a page size, each with a getter and a setter.
 * getDotMatrix and getValid are read-only, and delete removes the label.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface CustomLabel extends IDispatch {

  public static final Guid IID = new Guid(0x20915, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public int getIndex() throws ComJniException ;

  public String getName() throws ComJniException ;

  public void setName(String pn) throws ComJniException ;

  /**
   * Margins, size and pitch are floats, each with its own setter, so changing one leaves the
   * others as they were.
   */
  public float getTopMargin() throws ComJniException ;

  public void setTopMargin(float p) throws ComJniException ;

  public float getSideMargin() throws ComJniException ;

  public void setSideMargin(float p) throws ComJniException ;

  public float getHeight() throws ComJniException ;

  public void setHeight(float p) throws ComJniException ;

  public float getWidth() throws ComJniException ;

  public void setWidth(float p) throws ComJniException ;

  public float getVerticalPitch() throws ComJniException ;

  public void setVerticalPitch(float p) throws ComJniException ;

  public float getHorizontalPitch() throws ComJniException ;

  public void setHorizontalPitch(float p) throws ComJniException ;

  /**
   * The across and down counts are ints set separately from the size and pitch values.
   */
  public int getNumberAcross() throws ComJniException ;

  public void setNumberAcross(int number) throws ComJniException ;

  public int getNumberDown() throws ComJniException ;

  public void setNumberDown(int number) throws ComJniException ;

  /**
   * Read-only: there is no setter for the dot-matrix flag.
   */
  public boolean getDotMatrix() throws ComJniException ;

  public int getPageSize() throws ComJniException ;

  public void setPageSize(int size) throws ComJniException ;

  /**
   * Validity is reported by the object and has no setter, so it cannot be assigned from Java.
   */
  public boolean getValid() throws ComJniException ;

  public void delete() throws ComJniException ;

}
