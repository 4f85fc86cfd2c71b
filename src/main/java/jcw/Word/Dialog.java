/*
 * One dialog. It has a settable default tab, a read-only type and command name, and show and
 * display calls that return an int result and optionally take a timeout. execute and update return
 * nothing.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Dialog extends IDispatch {

  public static final Guid IID = new Guid(0x209b8, (short)0x0, (short)0x0, new char[] {});

  public Application getApplication() throws ComJniException ;

  public int getCreator() throws ComJniException ;

  public IDispatch getParent() throws ComJniException ;

  public int getDefaultTab() throws ComJniException ;

  public void setDefaultTab(int defaultTab) throws ComJniException ;

  public int getType() throws ComJniException ;

  /**
   * Both show and display return an int; their timeout overloads pass the timeout wrapped in a
   * Variant array.
   */
  public int show() throws ComJniException ;

  public int show(Variant[] timeout) throws ComJniException ;

  public int display() throws ComJniException ;

  public int display(Variant[] timeout) throws ComJniException ;

  /**
   * Neither execute nor update returns a value, so any outcome must be read back through getters.
   */
  public void execute() throws ComJniException ;

  public void update() throws ComJniException ;

  public String getCommandName() throws ComJniException ;

}
