package code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Activation.Starting_Frame;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Lock with each encryption level, then Unlock with the password, as the two screens run them. */
class LockTest {

	@TempDir
	File dir;

	@Test
	void lockWithEachLevelThenUnlock() throws Exception {
		File pdf = PdfFiles.make(dir, "contract", 2, false);
		Main_Frame frame = new Main_Frame(false, 0);
		Starting_Frame.mf = frame;
		((JTextField) frame.panel_lock_passwords.getComponent(1)).setText("owner-pw");
		((JTextField) frame.panel_lock_passwords.getComponent(3)).setText("user-pw");
		int[] keyLengths = { 128, 256, 128, 40 };
		for (int level = 0; level < 4; level++) {
			frame.pathR = new File(dir, "lock" + level).getPath();
			new File(frame.pathR).mkdirs();
			frame.comboBox_encryption.setSelectedIndex(level);
			frame.Lock_pdf(pdf.getPath(), "-");
			File locked = new File(frame.pathR, "contract.pdf");
			assertThrows(InvalidPasswordException.class, () -> PDDocument.load(locked).close());
			try (PDDocument asUser = PDDocument.load(locked, "user-pw")) {
				assertEquals(keyLengths[level], asUser.getEncryption().getLength());
				assertFalse(asUser.getCurrentAccessPermission().isOwnerPermission());
			}
			try (PDDocument asOwner = PDDocument.load(locked, "owner-pw")) {
				assertTrue(asOwner.getCurrentAccessPermission().isOwnerPermission());
			}

			frame.pathR = new File(dir, "unlock" + level).getPath();
			new File(frame.pathR).mkdirs();
			frame.UnLock_pdf(locked.getPath(), "user-pw");
			try (PDDocument open = PDDocument.load(new File(frame.pathR, "contract.pdf"))) {
				assertFalse(open.isEncrypted());
				assertEquals(2, open.getNumberOfPages());
			}
		}
	}

	/** The user password shown in the field opens the file as its user, not as its owner. */
	private static void userPasswordIs(String shown, File file) throws Exception {
		assertThrows(InvalidPasswordException.class, () -> PDDocument.load(file).close());
		try (PDDocument asUser = PDDocument.load(file, shown)) {
			assertFalse(asUser.getCurrentAccessPermission().isOwnerPermission(), shown);
		}
	}

	@Test
	void emptiedPasswordFieldsShowThePasswordTheFileGets() throws Exception {
		File pdf = PdfFiles.make(dir, "memo", 2, false);
		Main_Frame frame = new Main_Frame(false, 0);
		Starting_Frame.mf = frame;
		frame.filedata(pdf.getPath());
		JTextField user = (JTextField) frame.panel_lock_passwords.getComponent(3);
		((JTextField) frame.panel_lock_passwords.getComponent(1)).setText("");
		user.setText("");
		frame.pathR = dir.getPath() + File.separator + "lock";
		new File(frame.pathR).mkdirs();
		frame.comboBox_encryption.setSelectedIndex(0);
		frame.Lock_pdf(pdf.getPath(), "-");
		userPasswordIs(user.getText(), new File(frame.pathR, "memo.pdf"));

		JTextField splitUser = (JTextField) frame.panel_split_passwords.getComponent(3);
		((JTextField) frame.panel_split_passwords.getComponent(1)).setText("");
		splitUser.setText("");
		frame.chckbxPasswordProtected_Split.setSelected(true);
		frame.rdbtnSplitByRange.setSelected(true);
		frame.FilePath = dir.getPath() + File.separator + "split";
		frame.btnSplit.doClick();
		PdfFiles.closeDialog();
		PdfFiles.waitFor(frame.btnSplit::isEnabled);
		userPasswordIs(splitUser.getText(), new File(frame.pathR, "memo.pdf"));
	}

	@Test
	void unlockSavesAttachmentsOnlyWhenItsOwnBoxIsTicked() throws Exception {
		File pdf = PdfFiles.make(dir, "notes", 1, true);
		Main_Frame frame = new Main_Frame(false, 0);
		Starting_Frame.mf = frame;
		frame.filedata(pdf.getPath());
		frame.table.getModel().setValueAt("pw", 0, 5);
		frame.comboBox_encryption.setSelectedIndex(0);
		frame.pathR = dir.getPath();
		((JTextField) frame.panel_lock_passwords.getComponent(3)).setText("pw");
		frame.Lock_pdf(pdf.getPath(), "-");
		File locked = new File(dir, "notes.pdf");
		frame.table.getModel().setValueAt(locked.getPath(), 0, 2);

		frame.chckbxSaveAttachments_Lock.setSelected(true);
		frame.FilePath = new File(dir, "a").getPath();
		frame.rdbtnPasswordOnly.setSelected(true);
		frame.btnUnlock.doClick();
		PdfFiles.closeDialog();
		assertFalse(new File(frame.pathR, "Attachments_Files").exists());

		frame.chckbxSaveAttachments_Unlock.setSelected(true);
		frame.FilePath = new File(dir, "b").getPath();
		frame.btnUnlock.doClick();
		PdfFiles.closeDialog();
		assertEquals("attached notes", new String(
				Files.readAllBytes(new File(frame.pathR, "Attachments_Files/notes.txt").toPath()), StandardCharsets.US_ASCII));
	}
}
