package code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Activation.AllData;
import Activation.Starting_Frame;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Convert, through the format list and the Convert button, as the window runs it. */
class ConvertTest {

	@TempDir
	File dir;

	private Main_Frame open(boolean demo, File pdf) {
		Main_Frame frame = new Main_Frame(demo, 0);
		Starting_Frame.mf = frame;
		frame.filedata(pdf.getPath());
		return frame;
	}

	/** Runs one conversion and returns the folder it wrote into. */
	private File convert(Main_Frame frame, String format) throws Exception {
		frame.FilePath = new File(dir, format).getPath();
		frame.comboBox_format.setSelectedItem(format);
		frame.Convert_btn.doClick();
		PdfFiles.closeDialog();
		PdfFiles.waitFor(frame.Convert_btn::isEnabled);
		return new File(frame.pathR);
	}

	private static String content(File file) throws Exception {
		byte[] bytes = Files.readAllBytes(file.toPath());
		if (bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K') {
			StringBuilder text = new StringBuilder();
			try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(bytes))) {
				for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
					text.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
				}
			}
			return text.toString();
		}
		if (file.getName().endsWith(".xls")) {
			try (InputStream in = Files.newInputStream(file.toPath()); HSSFWorkbook book = new HSSFWorkbook(in)) {
				StringBuilder text = new StringBuilder();
				book.forEach(sheet -> sheet.forEach(row -> row.forEach(cell -> text.append(cell.getStringCellValue()))));
				return text.toString();
			}
		}
		return new String(bytes, StandardCharsets.ISO_8859_1);
	}

	@Test
	void imagesTakeTheDpiAloneAndTheQualityFromItsOwnBox() throws Exception {
		Main_Frame frame = open(false, PdfFiles.make(dir, "letter", 1, false));
		frame.chckbxDPI.setSelected(true);
		frame.spinner_Resolution.setValue(100);
		// Each run deletes its image: runs within one second share the time-stamped folder.
		File image = new File(convert(frame, "jpeg"), "letter1.jpeg");
		BufferedImage page = ImageIO.read(image);
		assertEquals(850, page.getWidth());
		assertEquals(1100, page.getHeight());
		assertTrue(image.delete());

		frame.chckbxDPI.setSelected(false);
		frame.chckbxPixel.setSelected(true);
		frame.chckbxQuality.setSelected(true);
		frame.spinner_Quality.setValue(90);
		image = new File(convert(frame, "jpeg"), "letter1.jpeg");
		long fine = image.length();
		assertTrue(image.delete());
		frame.spinner_Quality.setValue(10);
		long coarse = new File(convert(frame, "jpeg"), "letter1.jpeg").length();
		// A mostly white page: the finer quantization costs a few kilobytes more.
		assertTrue(fine > coarse + 1000, fine + " " + coarse);
	}

	@Test
	void everyFormatHoldsTheTextOrThePages() throws Exception {
		File pdf = PdfFiles.make(dir, "report", 3, false);
		Main_Frame frame = open(false, pdf);
		for (String format : AllData.output_data) {
			File out = convert(frame, format);
			File[] files = out.listFiles((d, name) -> name.startsWith("report"));
			assertNotNull(files, format);
			assertTrue(files.length > 0, format);
			File first = files[0];
			switch (format) {
				case "jpeg": case "png": case "gif": case "bmp": case "tga": case "ppm": case "tiff": case "emf":
					assertEquals(3, files.length, format);
					assertNotNull(ImageIO.read(first), format);
					break;
				case "svg":
					assertTrue(content(first).contains("<svg"), format);
					break;
				case "eml": case "msg":
					assertTrue(content(first).contains("filename=report.pdf"), format);
					break;
				case "pptx": case "ppt":
					assertTrue(content(first).contains("Page 3 of report"), format);
					break;
				default:
					String text = content(first);
					assertTrue(text.contains("Page 1 of report") && text.contains("Page 3 of report"), format + ": " + text);
			}
		}
	}
}
