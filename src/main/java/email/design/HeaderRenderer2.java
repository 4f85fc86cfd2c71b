package email.design;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Header of a check-box column: a check box that is ticked when every row of the column is ticked.
 * Clicking it ticks or clears the whole column.
 */
public class HeaderRenderer2 implements TableCellRenderer {

	private final JCheckBox check = new JCheckBox();
	private final int column;

	public HeaderRenderer2(JTableHeader header, int column) {
		this.column = column;
		check.setHorizontalAlignment(SwingConstants.CENTER);
		check.setOpaque(false);
		header.getTable().getModel().addTableModelListener(e -> header.repaint());
		header.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				JTable table = header.getTable();
				if (table.convertColumnIndexToModel(header.columnAtPoint(e.getPoint())) != column) {
					return;
				}
				boolean tick = !allTicked(table.getModel());
				for (int row = 0; row < table.getModel().getRowCount(); row++) {
					table.getModel().setValueAt(tick, row, column);
				}
				header.repaint();
			}
		});
	}

	private boolean allTicked(TableModel model) {
		if (model.getRowCount() == 0) {
			return false;
		}
		for (int row = 0; row < model.getRowCount(); row++) {
			if (!Boolean.TRUE.equals(model.getValueAt(row, column))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		check.setSelected(allTicked(table.getModel()));
		return check;
	}
}
