package email.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

/**
 * Opens the dialog from the window's own button, as a user does (run under xvfb-run).
 */
class DuplicateRemoverDialogTest {

	static <T extends Component> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}

	static JButton button(Container root, String tooltip) {
		return find(root, JButton.class).stream().filter(b -> !(b.getParent() instanceof JComboBox))
				.filter(b -> java.util.Objects.equals(tooltip, b.getToolTipText())).findFirst().orElseThrow();
	}

	static String shownCard(DuplicateRemoverDialog d) {
		for (Component c : d.cardPanel.getComponents()) {
			if (c.isVisible()) return ((TitledBorder) ((JComponent) c).getBorder()).getTitle();
		}
		return null;
	}

	static DuplicateRemoverDialog open(Main_Frame mf) {
		mf.setVisible(true);
		button(mf.getContentPane(), null).doClick();
		assertFalse(mf.isEnabled());
		for (Window w : mf.getOwnedWindows()) {
			if (w instanceof DuplicateRemoverDialog && w.isVisible()) return (DuplicateRemoverDialog) w;
		}
		throw new AssertionError("the dialog did not open");
	}

	static void saveWithNewFolder(DuplicateRemoverDialog d, String folder) {
		d.comboBox_action.setSelectedItem("Make New a Folder");
		JTextField field = find(d.getContentPane(), JTextField.class).get(0);
		assertTrue(field.isEnabled());
		field.setText(folder);
		button(d.getContentPane(), null).doClick();
	}

	@Test
	void cardsShowAndSaveWritesActionAndFolderIntoTheWindow() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Main_Frame mf = new Main_Frame();
			DuplicateRemoverDialog d = open(mf);
			assertTrue(d.getTitle().endsWith("(Demo)"));
			assertTrue(shownCard(d).contains("Task"));
			String[][] tabs = { { "Mail", "Mail" }, { "calendar", "Calendar" }, { "contacts", "Contact" }, { "task", "Task" } };
			for (String[] tab : tabs) {
				button(d.getContentPane(), "Please select this option if you want to remove duplicacy from " + tab[0] + ".").doClick();
				assertTrue(shownCard(d).contains(tab[1]), shownCard(d));
			}
			saveWithNewFolder(d, "Duplicates");
			assertEquals("Make New a Folder", mf.duplicateAction);
			assertEquals("Duplicates", mf.newFolderName);
			assertFalse(d.isVisible());
			assertTrue(mf.isEnabled());
			mf.dispose();
		});
	}

	@Test
	void multipleFileWindowGetsTheChoiceToo() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Main_Frame mf = new Main_Frame();
			mf.checkMultiFrame = true;
			mf.main_m = new main_multiplefile();
			DuplicateRemoverDialog d = open(mf);
			saveWithNewFolder(d, "Copies");
			assertEquals("Make New a Folder", mf.main_m.duplicateAction);
			assertEquals("Copies", mf.main_m.newFolderName);
			assertTrue(mf.main_m.isVisible() && mf.main_m.isEnabled());
			mf.main_m.dispose();
			mf.dispose();
		});
	}
}
