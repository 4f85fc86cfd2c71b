package code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Activation.AllData;
import Activation.Starting_Frame;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Split each way and Merge through their screens' buttons, with metadata from AuthLayer, then the report and its CSV. */
class SplitMergeTest {

	@TempDir
	File dir;

	@AfterEach
	void resetMetadata() {
		Main_Frame.Author = AllData.Brand;
		Main_Frame.Title = AllData.Brand;
	}

	private Main_Frame open(boolean demo, File... pdfs) {
		Main_Frame frame = new Main_Frame(demo, 0);
		Starting_Frame.mf = frame;
		for (File pdf : pdfs) {
			frame.filedata(pdf.getPath());
		}
		return frame;
	}

	/** Runs the split button in one mode and returns the first pages' text of each file written. */
	private static List<String> split(Main_Frame frame, File out, JRadioButton mode) throws Exception {
		frame.FilePath = out.getPath();
		mode.setSelected(true);
		frame.btnSplit.doClick();
		PdfFiles.closeDialog();
		PdfFiles.waitFor(frame.btnSplit::isEnabled);
		File[] files = new File(frame.pathR).listFiles();
		Arrays.sort(files);
		String[] texts = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			try (PDDocument document = PDDocument.load(files[i])) {
				texts[i] = document.getNumberOfPages() + ":" + new PDFTextStripper().getText(document).replaceAll("\\s+", " ").trim();
			}
		}
		return Arrays.asList(texts);
	}

	@Test
	void splitByRangeAfterPageOddEvenAndSize() throws Exception {
		Main_Frame frame = open(false, PdfFiles.make(dir, "manual", 6, false));
		frame.spinner_range1.setValue(2);
		frame.spinner_range2.setValue(3);
		assertEquals(List.of("2:Page 2 of manual Page 3 of manual"), split(frame, new File(dir, "range"), frame.rdbtnSplitByRange));
		frame.spinner_After.setValue(5);
		assertEquals(List.of("5:Page 1 of manual Page 2 of manual Page 3 of manual Page 4 of manual Page 5 of manual",
				"1:Page 6 of manual"), split(frame, new File(dir, "after"), frame.rdbtnSplitAfterFollowing));
		assertEquals(List.of("3:Page 1 of manual Page 3 of manual Page 5 of manual"), split(frame, new File(dir, "odd"), frame.rdbtnSplitByOdd));
		assertEquals(List.of("3:Page 2 of manual Page 4 of manual Page 6 of manual"), split(frame, new File(dir, "even"), frame.rdbtnSplitByEven));

		frame.table.getModel().setValueAt(false, 0, 0);
		frame.filedata(PdfFiles.heavy(dir, "scan", 4).getPath());
		// Pages of about 11.5 KB: two make a part of about 23.6 KB and fit in 25, three would pass it.
		frame.spinner_size.setValue(25);
		assertEquals(List.of("2:", "2:"), split(frame, new File(dir, "size"), frame.rdbtnSplitBySize));
		for (File part : new File(frame.pathR).listFiles()) {
			assertTrue(part.length() <= 25000, part + ": " + part.length());
		}
	}

	@Test
	void mergeNameCanBeTypedAfterAConversion() throws Exception {
		Main_Frame frame = open(false, PdfFiles.make(dir, "one", 1, false), PdfFiles.make(dir, "two", 1, false));
		frame.FilePath = new File(dir, "convert").getPath();
		frame.comboBox_format.setSelectedItem("txt");
		frame.Convert_btn.doClick();
		PdfFiles.closeDialog();
		PdfFiles.waitFor(frame.Convert_btn::isEnabled);

		frame.chckbxMergeFileName.doClick();
		JTextField name = (JTextField) frame.lblMergeFileName.getParent().getComponent(1);
		Action type = name.getActionMap().get(DefaultEditorKit.defaultKeyTypedAction);
		SwingUtilities.invokeAndWait(() -> {
			for (char c : "Annual".toCharArray()) {
				type.actionPerformed(new ActionEvent(name, ActionEvent.ACTION_PERFORMED, String.valueOf(c)));
			}
		});
		frame.FilePath = new File(dir, "merge").getPath();
		frame.btnMerge.doClick();
		PdfFiles.closeDialog();
		try (PDDocument merged = PDDocument.load(new File(frame.pathR, "Annual.pdf"))) {
			assertEquals(2, merged.getNumberOfPages());
		}
	}

	@Test
	void demoMergeWithMetadataThenReport() throws Exception {
		File plain = PdfFiles.make(dir, "one", 2, false);
		File locked = PdfFiles.makeLocked(dir, "two", 3, "secret", "owner");
		Main_Frame frame = open(true, plain);
		((javax.swing.table.DefaultTableModel) frame.table.getModel()).addRow(
				new Object[] { true, locked.getName(), locked.getPath(), 1, 3, "secret" });

		AuthLayer metadata = new AuthLayer(frame);
		metadata.textAuthor.setText("Jane Roe");
		metadata.textTitle.setText("Quarterly");
		metadata.spinnerCreated.setValue(new Date(0));
		metadata.btnSave.doClick();

		frame.FilePath = dir.getPath() + File.separator + "merge";
		frame.btnMerge.doClick();
		PdfFiles.closeDialog();
		try (PDDocument merged = PDDocument.load(new File(frame.pathR, "Merged_Pdf.pdf"))) {
			assertEquals(5, merged.getNumberOfPages());
			assertTrue(new PDFTextStripper().getText(merged).contains("Page 3 of two"));
			assertEquals("Jane Roe", merged.getDocumentInformation().getAuthor());
			assertEquals("Quarterly", merged.getDocumentInformation().getTitle());
			assertEquals(0, merged.getDocumentInformation().getCreationDate().getTimeInMillis());
			for (int page = 0; page < 5; page++) {
				assertTrue(merged.getPage(page).getResources().getCOSObject().getCOSDictionary(COSName.XOBJECT).size() > 0);
			}
		}

		JPanel report = (JPanel) frame.cardPanel.getComponent(2);
		JTable table = (JTable) ((JScrollPane) report.getComponent(0)).getViewport().getView();
		assertEquals(1, table.getRowCount());
		assertEquals(2, table.getValueAt(0, 0));
		SwingUtilities.invokeLater(((JButton) report.getComponent(1))::doClick);
		File csv = new File(frame.pathR, "Report/Report.csv");
		PdfFiles.waitFor(csv::exists);
		PdfFiles.waitFor(() -> csv.length() > 0);
		List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
		assertEquals(2, lines.size());
		assertTrue(lines.get(1).startsWith("\"2\",\"1\","));
		assertTrue(lines.get(1).endsWith(",\"" + frame.pathR + "\",\"Completed\""));
	}
}
