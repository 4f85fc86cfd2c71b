package code;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/** Test PDFs made with PDFBox, and waiting for the tool's worker threads and dialogs. */
final class PdfFiles {

	private PdfFiles() {
	}

	/** A PDF whose page n reads "Page n of name"; with an embedded notes.txt when attach is set. */
	static File make(File dir, String name, int pages, boolean attach) throws Exception {
		File file = new File(dir, name + ".pdf");
		try (PDDocument document = new PDDocument()) {
			for (int n = 1; n <= pages; n++) {
				PDPage page = new PDPage();
				document.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(document, page)) {
					content.beginText();
					content.setFont(PDType1Font.HELVETICA, 14);
					content.newLineAtOffset(72, 700);
					content.showText("Page " + n + " of " + name);
					content.endText();
				}
			}
			if (attach) {
				PDEmbeddedFile embedded = new PDEmbeddedFile(document,
						new ByteArrayInputStream("attached notes".getBytes(StandardCharsets.US_ASCII)));
				PDComplexFileSpecification specification = new PDComplexFileSpecification();
				specification.setFile("notes.txt");
				specification.setEmbeddedFile(embedded);
				PDEmbeddedFilesNameTreeNode tree = new PDEmbeddedFilesNameTreeNode();
				tree.setNames(Collections.singletonMap("notes.txt", specification));
				PDDocumentNameDictionary names = new PDDocumentNameDictionary(document.getDocumentCatalog());
				names.setEmbeddedFiles(tree);
				document.getDocumentCatalog().setNames(names);
			}
			document.save(file);
		}
		return file;
	}

	/** Pages of about 11 KB each: a picture of random pixels that does not compress. */
	static File heavy(File dir, String name, int pages) throws Exception {
		File file = new File(dir, name + ".pdf");
		java.util.Random random = new java.util.Random(7);
		try (PDDocument document = new PDDocument()) {
			for (int n = 1; n <= pages; n++) {
				java.awt.image.BufferedImage noise = new java.awt.image.BufferedImage(60, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
				for (int x = 0; x < 60; x++) {
					for (int y = 0; y < 60; y++) {
						noise.setRGB(x, y, random.nextInt());
					}
				}
				PDPage page = new PDPage();
				document.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(document, page)) {
					content.drawImage(org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory.createFromImage(document, noise), 72, 500);
				}
			}
			document.save(file);
		}
		return file;
	}

	/** The same, protected with a user and an owner password. */
	static File makeLocked(File dir, String name, int pages, String user, String owner) throws Exception {
		File file = make(dir, name, pages, false);
		try (PDDocument document = PDDocument.load(file)) {
			StandardProtectionPolicy policy = new StandardProtectionPolicy(owner, user, new AccessPermission());
			policy.setEncryptionKeyLength(128);
			document.protect(policy);
			document.save(file);
		}
		return file;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(50);
		}
	}

	/** Waits for a message dialog to show, closes it and returns its text. */
	static String closeDialog() throws InterruptedException {
		String[] text = new String[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && ((JDialog) window).isModal()) {
					text[0] = texts(window);
					window.dispose();
					return true;
				}
			}
			return false;
		});
		return text[0];
	}

	/** Waits for a file chooser to show, picks the files in it and approves. */
	static void choose(File... files) throws InterruptedException {
		javax.swing.JFileChooser[] chooser = new javax.swing.JFileChooser[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					chooser[0] = find(((JDialog) window).getContentPane());
					if (chooser[0] != null) {
						return true;
					}
				}
			}
			return false;
		});
		javax.swing.SwingUtilities.invokeLater(() -> {
			if (chooser[0].isMultiSelectionEnabled()) {
				chooser[0].setSelectedFiles(files);
			}
			chooser[0].setSelectedFile(files[0]);
			chooser[0].approveSelection();
		});
	}

	private static javax.swing.JFileChooser find(java.awt.Container container) {
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof javax.swing.JFileChooser) {
				return (javax.swing.JFileChooser) component;
			}
		}
		return null;
	}

	private static String texts(java.awt.Container container) {
		StringBuilder text = new StringBuilder();
		for (java.awt.Component component : container.getComponents()) {
			if (component instanceof javax.swing.JLabel) {
				text.append(((javax.swing.JLabel) component).getText()).append('\n');
			} else if (component instanceof java.awt.Container) {
				text.append(texts((java.awt.Container) component));
			}
		}
		return text.toString();
	}
}
