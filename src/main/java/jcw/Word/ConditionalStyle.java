package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

/**
 * Formatting for one conditional part of a table style: shading, borders, padding on four sides,
 * paragraph format and font. Every item except shading has both a getter and a setter.
 */
public interface ConditionalStyle extends IDispatch {

  public static final Guid IID = new Guid(0x1498f56d, (short)0xed33, (short)0x41f9, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  /**
   * Shading has no setter here, unlike borders, paragraph format and font.
   */
  public Shading getShading() throws ComJniException ;

  public Borders getBorders() throws ComJniException ;

  public void setBorders(Borders b) throws ComJniException ;

  /**
   * Padding is a float pair per side (bottom, top, left, right), and each side is set
   * independently of the others.
   */
  public float getBottomPadding() throws ComJniException ;

  public void setBottomPadding(float p) throws ComJniException ;

  public float getTopPadding() throws ComJniException ;

  public void setTopPadding(float p) throws ComJniException ;

  public float getLeftPadding() throws ComJniException ;

  public void setLeftPadding(float p) throws ComJniException ;

  public float getRightPadding() throws ComJniException ;

  public void setRightPadding(float p) throws ComJniException ;

  /**
   * Paragraph format and font are read and replaced as whole objects rather than field by field.
   */
  public ParagraphFormat getParagraphFormat() throws ComJniException ;

  public void setParagraphFormat(ParagraphFormat pf) throws ComJniException ;

  public Font getFont() throws ComJniException ;

  public void setFont(Font f) throws ComJniException ;

}
