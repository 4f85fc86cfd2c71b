package code;
import Activation.All_Data;
import com.aspose.pdf.Document;
import com.aspose.pdf.DocumentInfo;
import com.aspose.pdf.EmbeddedFileCollection;
import com.aspose.pdf.ImageStamp;
import com.aspose.pdf.TextStamp;
import com.aspose.pdf.facades.PdfFileInfo;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class Main_Frame extends JFrame {

	int countdata = 0;
	JCheckBox chckbxNewCheckBox;
	JCheckBox chckbxPasswordProtected_1;
	public static String Author = All_Data.Brand;
	public static Date CreationDate = new Date();
	public static String Keywords = "";
	public static Date setModDate = new Date();
	public static String Subject = "PDF Subject";
	public static String Title = All_Data.Brand;
	int output = 0;
	String pathR;
	public static boolean demo;
	Logger logger;
	private JTextField textField_1;
	private JTextField textField_6;

	/**
	 * Writes the pages of Fpath whose number modulo 2 equals odd_even into one PDF under pathR. 1
	 * keeps pages 1, 3, 5..., 0 keeps 2, 4, 6..., and any other value keeps none.
	 */
	public void Split(String Fpath, String Fpass, int odd_even) {

		Document pdfDocument = null;
		Document pdfDocument1 = null;

		// An encrypted source is opened with Fpass, and a failure there ends the method.
		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {
			try {

				pdfDocument = new Document(Fpath, Fpass);
				pdfDocument1 = new Document(Fpath, Fpass);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
				return;
			}

		} else {
			try {

				pdfDocument = new Document(Fpath);
				pdfDocument1 = new Document(Fpath);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

			}
		}

		String name = "";
		Document newDocument = new Document();

		int count = 0;

		if (chckbxPasswordProtected_1.isSelected()) {
			String user = textField_6.getText();
			String owner = textField_1.getText();
			owner = getRidOfIllegalFileNameCharacters(owner);
			user = getRidOfIllegalFileNameCharacters(user);
			// An empty user password falls back to the brand followed by 12345, while the text
			// field is set to the brand alone. An empty owner password becomes the brand.
			if (user == null || user == "" || user.length() == 0) {

				user = All_Data.Brand + 12345;
				textField_6.setText(All_Data.Brand);
			}
			if ((owner == null || owner == "" || owner.length() == 0)) {

				owner = All_Data.Brand;
				textField_1.setText(All_Data.Brand);
			}

			newDocument.encrypt(user, owner, 0, 1);
		}

		// Each stamp needs its own stream from the resource. The five copies sit at x 100 and y
		// 150, 300, 450, 600 and 750, each 60 by 247.
		java.io.InputStream is = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp = new ImageStamp(is);

		imageStamp.setBackground(true);
		imageStamp.setXIndent(100);
		imageStamp.setYIndent(150);

		imageStamp.setHeight(60);
		imageStamp.setWidth(247);

		java.io.InputStream is1 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp2 = new ImageStamp(is1);

		imageStamp2.setBackground(true);
		imageStamp2.setXIndent(100);
		imageStamp2.setYIndent(300);

		imageStamp2.setHeight(60);
		imageStamp2.setWidth(247);

		java.io.InputStream is12 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp22 = new ImageStamp(is12);

		imageStamp22.setBackground(true);
		imageStamp22.setXIndent(100);
		imageStamp22.setYIndent(450);

		imageStamp22.setHeight(60);
		imageStamp22.setWidth(247);

		java.io.InputStream is2 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp3 = new ImageStamp(is2);

		imageStamp3.setBackground(true);
		imageStamp3.setXIndent(100);
		imageStamp3.setYIndent(600);
		imageStamp3.setHeight(60);
		imageStamp3.setWidth(247);

		java.io.InputStream is3 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp4 = new ImageStamp(is3);

		imageStamp4.setBackground(true);
		imageStamp4.setXIndent(100);
		imageStamp4.setYIndent(750);
		imageStamp4.setHeight(60);
		imageStamp4.setWidth(247);

		TextStamp theStamp = new TextStamp(All_Data.Brand);
		theStamp.setTextAlignment(2);
		theStamp.setBackground(false);
		theStamp.setOpacity(.5);
		theStamp.setRotateAngle(0);
		theStamp.setHorizontalAlignment(2);
		theStamp.setVerticalAlignment(2);

		// data is the 1-based index of the page just added to newDocument. It only advances in
		// demo mode because only the stamping uses it.
		int data = 1;
		// Iterate through pages of source document
		for (int pdfPage = 1; pdfPage <= pdfDocument.getPages().size(); pdfPage++) {
			File file = new File(Fpath);
			name = file.getName();
			// The extension is cut only when the dot is neither first nor last: "report.pdf" gives
			// "report", while ".pdf" and "report." stay whole. The name is set only in this loop,
			// so a source with no pages saves as just ".pdf".
			int pos = name.lastIndexOf(".");
			if (pos > 0 && pos < (name.length() - 1)) {
				name = name.substring(0, pos);
			}

			// Keep only the pages whose parity matches odd_even

			if (pdfPage % 2 == odd_even) {

				// grab the open page

				newDocument.getPages().add(pdfDocument1.getPages().get_Item(pdfPage));
				// In demo mode, watermark the added page
				if (demo) {
					newDocument.getPages().get_Item(data).addStamp(imageStamp);
					newDocument.getPages().get_Item(data).addStamp(imageStamp4);
					newDocument.getPages().get_Item(data).addStamp(imageStamp3);
					newDocument.getPages().get_Item(data).addStamp(imageStamp2);
					newDocument.getPages().get_Item(data).addStamp(imageStamp22);

					newDocument.getPages().get_Item(data).addStamp(theStamp);
					data++;
				}
			}

		}

		File file2 = new File(pathR + File.separator + name + ".pdf");
		// Suffixes pile up rather than replace: with countdata at 0, "report" becomes "report0",
		// then "report01". countdata is a field and is never reset, so later runs continue from
		// where earlier ones stopped.
		while (file2.exists()) {
			name = name + countdata;

			file2 = new File(pathR + File.separator + name + ".pdf");
			countdata++;

		}

		// output counts files written by this frame and is never reset here.
		output++;
		DocumentInfo docInfo = new DocumentInfo(newDocument);

		// These metadata fields are static, so a default filled in here stays for every later
		// document and every Main_Frame. CreationDate and setModDate hold the time the class was
		// loaded unless set elsewhere, so all outputs share those dates.
		if (Author.length() == 0 || Author == null) {
			Author = All_Data.Brand;
		}
		if (CreationDate == null) {
			CreationDate = new Date();
		}
		if (Keywords.length() == 0 || Keywords == null) {
			Keywords = "";
		}
		if (setModDate == null) {
			setModDate = new Date();
		}
		if (Subject.length() == 0 || Subject == null) {
			Subject = All_Data.Brand;
		}
		if (Title.length() == 0 || Title == null) {
			Title = All_Data.Brand;
		}

		docInfo.setAuthor(Author);
		docInfo.setCreationDate(CreationDate);
		docInfo.setKeywords(Keywords);
		docInfo.setModDate(setModDate);
		docInfo.setSubject(Subject);
		docInfo.setTitle(Title);
		newDocument.save(pathR + File.separator + name + ".pdf");

		// Attachments are handled only after the split file is saved, and only when the source has
		// at least one embedded file.
		if (chckbxNewCheckBox.isSelected()) {
			EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
			if (embeddedFiles.size() > 0) {
				pdf_attchment(Fpath, Fpass);
			}

		}

	}

	/**
	 * Splits Fpath into consecutive chunks of roughly size thousand bytes each, saved under pathR.
	 */
	public void Splitbysize(String Fpath, String Fpass, int size) {

		int toatal = 0;
		int nu = 1;

		Document pdfDocument = null;
		Document pdfDocument1 = null;

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {
			try {

				pdfDocument = new Document(Fpath, Fpass);
				pdfDocument1 = new Document(Fpath, Fpass);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
				return;
			}

		} else {
			try {

				pdfDocument = new Document(Fpath);
				pdfDocument1 = new Document(Fpath);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

			}
		}
		String name = "";
		Document newDocument = new Document();
		Document sizeatram = new Document();
		int count = 0;

		if (chckbxPasswordProtected_1.isSelected()) {
			String user = textField_6.getText();
			String owner = textField_1.getText();
			owner = getRidOfIllegalFileNameCharacters(owner);
			user = getRidOfIllegalFileNameCharacters(user);
			if (user == null || user == "" || user == "" || user.length() == 0) {

				user = All_Data.Brand + 12345;
				textField_6.setText(All_Data.Brand);
			}
			if ((owner == null || owner == "" || owner == " " || owner.length() == 0)) {

				owner = All_Data.Brand;
				textField_1.setText(All_Data.Brand);
			}

			newDocument.encrypt(user, owner, 0, 1);
		}
		java.io.InputStream is = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp = new ImageStamp(is);
		// set its properties
		imageStamp.setBackground(true);
		imageStamp.setXIndent(100);
		imageStamp.setYIndent(150);

		imageStamp.setHeight(60);
		imageStamp.setWidth(247);

		java.io.InputStream is1 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp2 = new ImageStamp(is1);
		// set its properties
		imageStamp2.setBackground(true);
		imageStamp2.setXIndent(100);
		imageStamp2.setYIndent(300);
		imageStamp2.setHeight(60);
		imageStamp2.setWidth(247);

		java.io.InputStream is12 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp22 = new ImageStamp(is12);
		// set its properties
		imageStamp22.setBackground(true);
		imageStamp22.setXIndent(100);
		imageStamp22.setYIndent(450);
		imageStamp22.setHeight(60);
		imageStamp22.setWidth(247);

		java.io.InputStream is2 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp3 = new ImageStamp(is2);
		// set its properties
		imageStamp3.setBackground(true);
		imageStamp3.setXIndent(100);
		imageStamp3.setYIndent(600);
		imageStamp3.setHeight(60);
		imageStamp3.setWidth(247);

		java.io.InputStream is3 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp4 = new ImageStamp(is3);
		// set its properties
		imageStamp4.setBackground(true);
		imageStamp4.setXIndent(100);
		imageStamp4.setYIndent(750);
		imageStamp4.setHeight(60);
		imageStamp4.setWidth(247);

		TextStamp theStamp = new TextStamp(All_Data.Brand);
		theStamp.setTextAlignment(2);
		theStamp.setBackground(false);
		theStamp.setOpacity(.5);
		theStamp.setRotateAngle(0);
		theStamp.setHorizontalAlignment(2);
		theStamp.setVerticalAlignment(2);

		int data = 1;
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		int cont = 1;
		// Iterate through pages of source document
		for (int pdfPage = 1; pdfPage <= pdfDocument.getPages().size(); pdfPage++) {
			// countdata rises once per page, so the suffix for the last chunk's name depends on
			// how many pages were read.
			countdata++;
			File file = new File(Fpath);
			name = file.getName();
			int pos = name.lastIndexOf(".");
			if (pos > 0 && pos < (name.length() - 1)) {
				name = name.substring(0, pos);
			}

			newDocument.getPages().add(pdfDocument1.getPages().get_Item(pdfPage));
			// cont is the 1-based position of the page just added to newDocument. It and data
			// restart at 1 whenever a new chunk document is begun.
			sizeatram.getPages().add(newDocument.getPages().get_Item(cont));

			cont++;

			// In demo mode, watermark the added page
			if (demo) {
				newDocument.getPages().get_Item(data).addStamp(imageStamp);
				newDocument.getPages().get_Item(data).addStamp(imageStamp);
				newDocument.getPages().get_Item(data).addStamp(imageStamp4);
				newDocument.getPages().get_Item(data).addStamp(imageStamp3);
				newDocument.getPages().get_Item(data).addStamp(imageStamp2);
				newDocument.getPages().get_Item(data).addStamp(imageStamp22);
				data++;

			}

			// Measure the page's saved size and add it to the running total
			stream.reset();
			// Each page is copied alone into sizeatram and saved to memory. The running total is
			// the sum of these single-page saves, an estimate rather than the size the chunk file
			// will have.
			sizeatram.save(stream);
			toatal = toatal + stream.size();
			System.out.println("size: " + stream.size());
			// A fresh document each time keeps the next measurement to the next page only.
			sizeatram = new Document();
			// size is in thousands of bytes with integer division. With size 500 a chunk closes
			// once the summed page sizes reach 500,000 bytes, and the page that crossed the limit
			// stays in that chunk, so a chunk can run over by up to one page.
			if (size <= ((toatal / 1000))) {
				System.err.println(toatal);

				toatal = 0;

				File file2 = new File(pathR + File.separator + name + ".pdf");
				// Collisions get a random double appended, as in "report0.734...". The base name
				// is rebuilt from the source at the top of every iteration, so every chunk after
				// the first lands here.
				while (file2.exists()) {

					name = name + Math.random();
					file2 = new File(pathR + File.separator + name + ".pdf");

				}

				output++;

				System.out.println(newDocument.getPages().size());

				DocumentInfo docInfo = new DocumentInfo(newDocument);

				if (Author.length() == 0 || Author == null) {
					Author = All_Data.Brand;
				}
				if (CreationDate == null) {
					CreationDate = new Date();
				}
				if (Keywords.length() == 0 || Keywords == null) {
					Keywords = "";
				}
				if (setModDate == null) {
					setModDate = new Date();
				}
				if (Subject.length() == 0 || Subject == null) {
					Subject = All_Data.Brand;
				}
				if (Title.length() == 0 || Title == null) {
					Title = All_Data.Brand;
				}

				docInfo.setAuthor(Author);
				docInfo.setCreationDate(CreationDate);
				docInfo.setKeywords(Keywords);
				docInfo.setModDate(setModDate);
				docInfo.setSubject(Subject);
				docInfo.setTitle(Title);
				// let's save our doc
				newDocument.save(pathR + File.separator + name + ".pdf");

				name = name +nu++;
				data = 1;
				cont = 1;
				// Each chunk is a new document and gets the same password handling as the first,
				// read again from the text fields.
				newDocument = new Document();
				if (chckbxPasswordProtected_1.isSelected()) {
					String user = textField_6.getText();
					String owner = textField_1.getText();
					owner = getRidOfIllegalFileNameCharacters(owner);
					user = getRidOfIllegalFileNameCharacters(user);
					if (user == null || user == "" || user == "" || user.length() == 0) {

						user = All_Data.Brand + 12345;

						textField_6.setText(All_Data.Brand);
					}
					if ((owner == null || owner == "" || owner == " " || owner.length() == 0)) {

						owner = All_Data.Brand;

						textField_1.setText(All_Data.Brand);
					}
					newDocument.encrypt(user, owner, 0, 1);
				}
			}
		}

		// Writes the pages left after the last full chunk. Any saved page adds far more than 10
		// bytes, so this runs whenever a page is pending. It is skipped when the final page closed
		// a chunk and reset the total.
		if (toatal>10) {
			File file2 = new File(pathR + File.separator + name + ".pdf");
			while (file2.exists()) {
				name = name + countdata;

				file2 = new File(pathR + File.separator + name + ".pdf");
				countdata++;

			}

			output++;
			DocumentInfo docInfo = new DocumentInfo(newDocument);

			if (Author.length() == 0 || Author == null) {
				Author = All_Data.Brand;
			}
			if (CreationDate == null) {
				CreationDate = new Date();
			}
			if (Keywords.length() == 0 || Keywords == null) {
				Keywords = "";
			}
			if (setModDate == null) {
				setModDate = new Date();
			}
			if (Subject.length() == 0 || Subject == null) {
				Subject = All_Data.Brand;
			}
			if (Title.length() == 0 || Title == null) {
				Title = All_Data.Brand;
			}

			docInfo.setAuthor(Author);
			docInfo.setCreationDate(CreationDate);
			docInfo.setKeywords(Keywords);
			docInfo.setModDate(setModDate);
			docInfo.setSubject(Subject);
			docInfo.setTitle(Title);
			// let's save our doc
			newDocument.save(pathR + File.separator + name + ".pdf");
		}
		if (chckbxNewCheckBox.isSelected()) {
			EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
			if (embeddedFiles.size() > 0) {
				pdf_attchment(Fpath, Fpass);
			}

		}

	}



}
