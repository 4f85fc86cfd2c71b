package de.zenlatro.richclient.painter;

/**
 * Background of an editable combo box's text field, which meets the arrow button on its right as
 * the spinner's field meets its arrows: state 1 disabled, 2 enabled.
 */
public class ComboBoxTextfieldPainter extends SpinnerTextfieldPainter {

	public ComboBoxTextfieldPainter(PaintContext ctx, int state) {
		super(ctx, state);
	}
}
