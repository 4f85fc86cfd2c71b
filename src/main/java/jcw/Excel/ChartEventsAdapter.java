/*
 * Implements every ChartEvents callback with an empty body, so a listener can extend this class
 * and override only the events it needs.
 */
package jcw.Excel;

/*
 * Empty implementation of ChartEvents; subclasses override only the events they need.
 */
public class ChartEventsAdapter implements ChartEvents 
{
	public void activate() { }
	public void deactivate() { }
	public void resize() { }
	public void mouseDown(int button, int shift, int x, int y) { }
	public void mouseUp(int button, int shift, int x, int y) { }
	public void mouseMove(int button, int shift, int x, int y) { }
	/**
	 * Leaves the cancel array unchanged, so any event that is not overridden keeps whatever value
	 * the caller put there.
	 */
	public void beforeRightClick(boolean[] cancel) { }
	public void dragPlot() { }
	public void dragOver() { }
	public void beforeDoubleClick(int elementID, int arg1, int arg2, boolean[] cancel) { }
	public void select(int elementID, int arg1, int arg2) { }
	public void seriesChange(int seriesIndex, int pointIndex) { }
	public void calculate() { }
} // class ChartEventsAdapter
