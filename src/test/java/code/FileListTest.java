package code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Activation.AllData;
import Activation.Starting_Frame;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The file list screen: Add Files, Add Folder, Remove, Remove All, Destination and Log folders, and the loading dialog's Stop. */
class FileListTest {

	@TempDir
	File dir;

	@Test
	void addRemoveAndFolders() throws Exception {
		File in = new File(dir, "in");
		new File(in, "sub").mkdirs();
		File first = PdfFiles.make(in, "first", 2, false);
		PdfFiles.make(new File(in, "sub"), "second", 3, false);
		Files.write(new File(in, "readme.txt").toPath(), "not a pdf".getBytes(StandardCharsets.US_ASCII));
		Main_Frame frame = new Main_Frame(false, 0);
		Starting_Frame.mf = frame;
		JPanel listScreen = (JPanel) frame.cardPanel.getComponent(0);
		File logs = new File(dir, "logs");
		logs.mkdirs();
		SwingUtilities.invokeLater(((JButton) listScreen.getComponent(6))::doClick);
		PdfFiles.choose(logs);
		PdfFiles.waitFor(() -> ((JTextField) listScreen.getComponent(5)).getText().equals(logs.getPath()));

		frame.btnAdd.doClick();
		PdfFiles.choose(in);
		PdfFiles.waitFor(() -> frame.table.getRowCount() == 2 && Starting_Frame.mf.isEnabled());
		assertEquals("3", String.valueOf(frame.table.getModel().getValueAt(1, 4)));
		frame.btbAddfile.doClick();
		PdfFiles.choose(first);
		PdfFiles.waitFor(() -> frame.table.getRowCount() == 3 && Starting_Frame.mf.isEnabled());
		assertEquals(first.getPath(), frame.table.getModel().getValueAt(2, 2));
		File[] logFiles = logs.listFiles((folder, name) -> name.endsWith(".log"));
		assertEquals(1, logFiles.length);
		assertTrue(new String(Files.readAllBytes(logFiles[0].toPath()), StandardCharsets.UTF_8).contains("Start Time"));

		frame.table.setRowSelectionInterval(0, 0);
		frame.btnRemove.doClick();
		PdfFiles.waitFor(() -> frame.table.getRowCount() == 2);
		assertEquals("second.pdf", frame.table.getModel().getValueAt(0, 1));
		frame.btnRemoveAll.doClick();
		PdfFiles.waitFor(() -> frame.table.getRowCount() == 0);

		File out = new File(dir, "out");
		out.mkdirs();
		SwingUtilities.invokeLater(frame.Destination::doClick);
		PdfFiles.choose(out);
		PdfFiles.waitFor(() -> out.getPath().equals(frame.FilePath));
		assertEquals(out.getPath(), ((JTextField) listScreen.getComponent(3)).getText());
	}

	private static JDialog showing(String titleStart) throws InterruptedException {
		JDialog[] found = new JDialog[1];
		PdfFiles.waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getTitle().startsWith(titleStart)) {
					found[0] = (JDialog) window;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	@Test
	void stopEndsTheFolderScanAfterTheCurrentFile() throws Exception {
		File in = new File(dir, "locked");
		in.mkdirs();
		for (String name : new String[] { "a", "b", "c" }) {
			PdfFiles.makeLocked(in, name, 1, "pw", "owner");
		}
		Main_Frame frame = new Main_Frame(false, 0);
		Starting_Frame.mf = frame;
		frame.btnAdd.doClick();
		PdfFiles.choose(in);
		// The first file's password prompt holds the scan while Stop is answered with Yes.
		JDialog prompt = showing("Enter Password");
		SwingUtilities.invokeLater(frame.loadingDialog.grdntbtnLogPath::doClick);
		JOptionPane question = (JOptionPane) showing(AllData.messageboxtitle).getContentPane().getComponent(0);
		SwingUtilities.invokeLater(() -> question.setValue(JOptionPane.YES_OPTION));
		PdfFiles.waitFor(() -> Main_Frame.stopRequested);
		SwingUtilities.invokeLater(prompt::dispose);
		PdfFiles.waitFor(() -> Starting_Frame.mf.isEnabled() && !frame.loadingDialog.isVisible());
		assertEquals(1, frame.table.getRowCount());
	}
}
