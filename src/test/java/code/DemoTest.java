package code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Activation.Starting_Frame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The demo limits: refused formats, odd pages only, marked text, five images. */
class DemoTest {

	@TempDir
	File dir;

	private Main_Frame open(File pdf) {
		Main_Frame frame = new Main_Frame(true, 0);
		Starting_Frame.mf = frame;
		frame.filedata(pdf.getPath());
		return frame;
	}

	@Test
	void refusedFormatsAreRefused() throws Exception {
		Main_Frame frame = open(PdfFiles.make(dir, "book", 1, false));
		assertEquals(23, frame.comboBox_format.getItemCount());
		SwingUtilities.invokeLater(() -> frame.comboBox_format.setSelectedItem("xls"));
		assertTrue(PdfFiles.closeDialog().contains("You can not convert xls in Demo Version"));
		PdfFiles.waitFor(() -> !frame.Convert_btn.isEnabled());
	}

	@Test
	void demoOutputIsLimited() throws Exception {
		Main_Frame frame = open(PdfFiles.make(dir, "book", 7, false));
		frame.pathR = dir.getPath();

		frame.pdf_docXfileDemo("docx", new File(dir, "book.pdf").getPath(), "-");
		try (XWPFDocument word = new XWPFDocument(Files.newInputStream(new File(dir, "book.docx").toPath()));
				XWPFWordExtractor extractor = new XWPFWordExtractor(word)) {
			String text = extractor.getText();
			assertTrue(text.contains("Page 7 of book"));
			assertFalse(text.contains("Page 2 of book"));
		}

		frame.pdf_txtfile("txt", new File(dir, "book.pdf").getPath(), "-");
		String text = new String(Files.readAllBytes(new File(dir, "book.txt").toPath()), StandardCharsets.UTF_8);
		assertTrue(text.contains("Pa_Demo_ge"));

		frame.chckbxPixel.setSelected(true);
		frame.pdf_img("jpeg", new File(dir, "book.pdf").getPath(), "-");
		assertTrue(new File(dir, "book5.jpeg").exists());
		assertFalse(new File(dir, "book6.jpeg").exists());
		BufferedImage image = ImageIO.read(new File(dir, "book1.jpeg"));
		assertEquals(1240, image.getWidth());
		assertEquals(1748, image.getHeight());
	}
}
