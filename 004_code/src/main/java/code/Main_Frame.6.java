package code;

import com.aspose.email.Attachment;
import com.aspose.email.MailMessage;
import com.aspose.email.SaveOptions;
import com.aspose.pdf.Document;
import com.aspose.pdf.EmbeddedFileCollection;
import com.aspose.pdf.ExcelSaveOptions;
import com.aspose.pdf.ImageStamp;
import com.aspose.pdf.devices.JpegDevice;
import com.aspose.pdf.devices.Resolution;
import com.aspose.pdf.facades.PdfFileInfo;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JSpinner;

/**
 * Frame that converts one PDF at a time into a .msg or .eml message carrying the PDF as an
 * attachment, into a spreadsheet, or into one JPEG per page. When demo is set, the output is
 * watermarked and images stop after page five.
 */
public class Main_Frame extends JFrame{

	JCheckBox chckbxNewCheckBox_pixel;
	JCheckBox chckbxNewCheckBox_DPI;
	JSpinner spinner_height2;
	JSpinner spinner_height1;
	JSpinner spinner_Resolution;
	JSpinner spinner_Quality;
	/**
	 * Counts produced outputs: one per message or spreadsheet, and one per page image attempted.
	 */
	int output = 0;

	String pathR;

	/**
	 * Static, so the demo setting is shared by every frame instance.
	 */
	public static boolean demo;
	JCheckBox chckbxSaveAttachments;

	Logger logger;
	
	
	/**
	 * Builds a .msg in pathR whose only attachment is the PDF, or a watermarked temporary copy of
	 * it in demo mode. Embedded files go to pdf_attchment when the checkbox is ticked.
	 */
	public void pdf_msgfile(String format, String Fpath, String Fpass) {

		MailMessage message = new MailMessage();

		message.setSubject("attached pdf here ");

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		Attachment attachment = null;
		// doc is the copy that gets stamped. pdfDocument is opened separately and is only read for
		// its embedded files.
		Document doc = null;
		Document pdfDocument = null;

		// get the name of the file
		File file = new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");

		// Strips the last extension: "report.final.pdf" becomes "report.final". ".hidden" and
		// "name." keep their dot.
		if (pos > 0 && pos < Fname.length() - 1) { // If '.' is not the first or last
													// character.
			Fname = Fname.substring(0, pos); // Extract only the name without file ext.
		}
		// get the temp directory path

		String temp_Path = System.getProperty("java.io.tmpdir");
		// Fpass is used only when PdfFileInfo reports the file as encrypted.
		if (encrypted) {
			try {
				doc = new Document(Fpath, Fpass);
				pdfDocument = new Document(Fpath, Fpass);
			} catch (Exception e) {

				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator()); 
				return;
			}
		} else {

			try {

				doc = new Document(Fpath);
				pdfDocument = new Document(Fpath);
			} catch (Exception e) {
				
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator()); 
			}
		}

		if (demo == true) {
			// stamp the demo watermark image onto every page before attaching

			InputStream is = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			// Five identical 247x60 stamps at X 100, spaced 150 apart in Y (150, 300, 450, 600,
			// 750). Each stamp reads its own stream from the resource. Background true places the
			// image behind the page content.
			ImageStamp imageStamp = new ImageStamp(is);
			imageStamp.setBackground(true);
			imageStamp.setXIndent(100);
			imageStamp.setYIndent(150);
			imageStamp.setHeight(60);
			imageStamp.setWidth(247);

			InputStream is1 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp2 = new ImageStamp(is1);
			imageStamp2.setBackground(true);
			imageStamp2.setXIndent(100);
			imageStamp2.setYIndent(300);
			imageStamp2.setHeight(60);
			imageStamp2.setWidth(247);

			InputStream is12 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp22 = new ImageStamp(is12);
			imageStamp22.setBackground(true);
			imageStamp22.setXIndent(100);
			imageStamp22.setYIndent(450);
			imageStamp22.setHeight(60);
			imageStamp22.setWidth(247);

			InputStream is2 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp3 = new ImageStamp(is2);
			imageStamp3.setBackground(true);
			imageStamp3.setXIndent(100);
			imageStamp3.setYIndent(600);
			imageStamp3.setHeight(60);
			imageStamp3.setWidth(247);

			InputStream is3 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp4 = new ImageStamp(is3);
			imageStamp4.setBackground(true);
			imageStamp4.setXIndent(100);
			imageStamp4.setYIndent(750);
			imageStamp4.setHeight(60);
			imageStamp4.setWidth(247);

			File file3 = new File(temp_Path + Fname + "." + "pdf");

			// check if the name is already taken or not and if then generate new name
			while (file3.exists()) {

				file3 = new File(temp_Path + Fname + "." + "pdf");

				{

					Fname = Fname + Math.random();
				}
			}
			// Aspose page indexes start at 1, so the loop runs from 1 to size() inclusive.
			for (int pageCount = 1; pageCount <= doc.getPages().size(); pageCount++) {

				doc.getPages().get_Item(pageCount).addStamp(imageStamp);

				doc.getPages().get_Item(pageCount).addStamp(imageStamp4);
				doc.getPages().get_Item(pageCount).addStamp(imageStamp3);
				doc.getPages().get_Item(pageCount).addStamp(imageStamp2);
				doc.getPages().get_Item(pageCount).addStamp(imageStamp22);

			}
			// The stamped copy is written to the temp directory because the attachment below is
			// built from a file path.
			doc.save(temp_Path + Fname + "." + "pdf");

			// The attachment is created from the temp file before that file is deleted on the next
			// line.
			attachment = new Attachment(temp_Path + Fname + "." + "pdf");
			new File(temp_Path + Fname + "." + "pdf").delete();

		}

		else {
			// adding the attachments to the msg usingthe attachment class
			attachment = new Attachment(Fpath);

		}

		message.addAttachment(attachment);
		// Only the message name is cleaned. The temp PDF above was written under the uncleaned
		// Fname.
		Fname = getRidOfIllegalFileNameCharacters(Fname);
		File file2 = new File(pathR + File.separator + Fname + ".msg");
		// check if the name is already taken or not and if then generate new name
		while (file2.exists()) {

			file2 = new File(pathR + File.separator + Fname + ".msg");
			{
				Fname = Fname + Math.random();
			}
		}
		output++;
		message.save(pathR + File.separator + Fname + ".msg", SaveOptions.getDefaultMsg());// saving the msg to the
																							// path

		// disposing the message file to clear RAM
		message.close();
		// getting the data of the pdf and checking if it contains any embedded files or
		// not

		if (chckbxSaveAttachments.isSelected() == true) {

			// Embedded files are read from the unstamped pdfDocument rather than from doc.
			EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();

			if (embeddedFiles.size() > 0) {

				pdf_attchment(Fpath, Fpass);

			}

		}

	}
	
	
	/**
	 * Same flow as pdf_msgfile, but saved as .eml. Here a failed open of an encrypted file returns
	 * without logging, and a failed open of a plain file is ignored.
	 */
	public void pdf_emlfile(String format, String Fpath, String Fpass) {

		MailMessage message = new MailMessage();

		message.setSubject("attached pdf here ");

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		Attachment attachment = null;
		Document doc = null;
		Document pdfDocument = null;

		// get the name of the file
		File file = new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");

		if (pos > 0 && pos < Fname.length() - 1) { // If '.' is not the first or last
													// character.
			Fname = Fname.substring(0, pos); // Extract only the name without file ext.
		}
		// get the temp directory path

		String temp_Path = System.getProperty("java.io.tmpdir");
		if (encrypted) {
			try {
				doc = new Document(Fpath, Fpass);
				pdfDocument = new Document(Fpath, Fpass);
			} catch (Exception e) {

				return;
			}
		} else {

			try {

				doc = new Document(Fpath);
				pdfDocument = new Document(Fpath);
			} catch (Exception e) {
			}
		}

		if (demo == true) {
			// stamp the demo watermark image onto every page before attaching

			InputStream is = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp = new ImageStamp(is);
			imageStamp.setBackground(true);
			imageStamp.setXIndent(100);
			imageStamp.setYIndent(150);
			imageStamp.setHeight(60);
			imageStamp.setWidth(247);

			InputStream is1 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp2 = new ImageStamp(is1);
			imageStamp2.setBackground(true);
			imageStamp2.setXIndent(100);
			imageStamp2.setYIndent(300);
			imageStamp2.setHeight(60);
			imageStamp2.setWidth(247);

			InputStream is12 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp22 = new ImageStamp(is12);
			imageStamp22.setBackground(true);
			imageStamp22.setXIndent(100);
			imageStamp22.setYIndent(450);
			imageStamp22.setHeight(60);
			imageStamp22.setWidth(247);

			InputStream is2 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp3 = new ImageStamp(is2);
			imageStamp3.setBackground(true);
			imageStamp3.setXIndent(100);
			imageStamp3.setYIndent(600);
			imageStamp3.setHeight(60);
			imageStamp3.setWidth(247);

			InputStream is3 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
			ImageStamp imageStamp4 = new ImageStamp(is3);
			imageStamp4.setBackground(true);
			imageStamp4.setXIndent(100);
			imageStamp4.setYIndent(750);
			imageStamp4.setHeight(60);
			imageStamp4.setWidth(247);

			File file3 = new File(temp_Path + Fname + "." + "pdf");

			// check if the name is already taken or not and if then generate new name
			while (file3.exists()) {

				file3 = new File(temp_Path + Fname + "." + "pdf");

				{

					Fname = Fname + Math.random();
				}
			}
			for (int pageCount = 1; pageCount <= doc.getPages().size(); pageCount++) {

				doc.getPages().get_Item(pageCount).addStamp(imageStamp);

				doc.getPages().get_Item(pageCount).addStamp(imageStamp4);
				doc.getPages().get_Item(pageCount).addStamp(imageStamp3);
				doc.getPages().get_Item(pageCount).addStamp(imageStamp2);
				doc.getPages().get_Item(pageCount).addStamp(imageStamp22);

			}
			doc.save(temp_Path + Fname + "." + "pdf");

			attachment = new Attachment(temp_Path + Fname + "." + "pdf");
			new File(temp_Path + Fname + "." + "pdf").delete();

		}

		else {
			// adding the attachments to the message using the attachment class
			attachment = new Attachment(Fpath);

		}
		message.addAttachment(attachment);
		Fname = getRidOfIllegalFileNameCharacters(Fname);
		File file2 = new File(pathR + File.separator + Fname + ".eml");
		// check if the name is already taken or not and if then generate new name
		while (file2.exists()) {

			file2 = new File(pathR + File.separator + Fname + ".eml");
			{
				Fname = Fname + Math.random();
			}
		}
		output++;
		message.save(pathR + File.separator + Fname + ".eml", SaveOptions.getDefaultEml());// saving the .eml to the
																							// path
		// disposing the message file to clear RAM
		message.close();
		// get the data of the pdf and check if it contains any embedded files or not
		if (chckbxSaveAttachments.isSelected() == true) {
			// get the data of the pdf and check if it contains anyembedded files or not by
			// calling the embeeded collection

			EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();

			if (embeddedFiles.size() > 0) {

				pdf_attchment(Fpath, Fpass);

			}

		}

	}

	/**
	 * Saves the PDF through ExcelSaveOptions to pathR, using format as the file extension.
	 */
	public void pdf_Excelfile(String format, String Fpath, String Fpass) {

		Document doc = null;
		Document pdfDocument = null;
		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();

		// This method also catches Error. In the encrypted branch, only an Exception makes it
		// return.
		if (encrypted) {
			try {
				doc = new Document(Fpath, Fpass);
				pdfDocument = new Document(Fpath, Fpass);
			} catch (Exception e) {

				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator()); 
				return;
			}

			catch (Error e) {
				
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

			}
		} else {
			try {
				doc = new Document(Fpath);
				pdfDocument = new Document(Fpath);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator()); 

			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

			}
		}

		// get the name of the file
		File file = new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");

		if (pos > 0 && pos < Fname.length() - 1) { // If '.' is not the first or last
													// character.
			Fname = Fname.substring(0, pos); // Extract only the name without file ext.
		}

		// options for the excel output

		ExcelSaveOptions excelsave = new ExcelSaveOptions();

		// Keeps the sheet starting at column A instead of adding an empty first column.
		excelsave.setInsertBlankColumnAtFirst(false);
		File file2 = new File(pathR + File.separator + Fname + "." + format);
		// check if the name is already taken or not and if then generate new name
		while (file2.exists()) {

			file2 = new File(pathR + File.separator + Fname + "." + format);
			{
				Fname = Fname + Math.random();
			}
		}
		// save to excel
		doc.save(pathR + File.separator + Fname + "." + format, excelsave);
		// Counted after the save, so a save that throws is not counted.
		output++;
		// getting all attachments if any are present
		if (chckbxSaveAttachments.isSelected() == true) {

			EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();

			if (embeddedFiles.size() > 0) {

				pdf_attchment(Fpath, Fpass);

			}
		}
	}

	/**
	 * Hides only the spinner's text field, not the spinner itself. The cast requires the editor to
	 * be a JSpinner.DefaultEditor.
	 */
	public void Disable_Jspinner(JSpinner spinnerdata) {
		JFormattedTextField spin = ((JSpinner.DefaultEditor) spinnerdata.getEditor()).getTextField();
		spin.setVisible(false);
	}

	public void Enable_Jspinner(JSpinner spinnerdata) {
		JFormattedTextField spin = ((JSpinner.DefaultEditor) spinnerdata.getEditor()).getTextField();

		spin.setVisible(true);
	}

	/**
	 * Renders each page to its own JPEG in pathR. Size comes from the pixel spinners and
	 * resolution and quality from the DPI spinners. Demo mode watermarks the pages and renders at
	 * most five.
	 */
	public void pdf_img(String format, String Fpath, String Fpass) {

		// Fallbacks used when a checkbox is off. Resolution is always replaced below, either by
		// the spinner value or by 300.
		int height = 10;
		int width = 10;
		int Resolution1 = 10;
		int qulaity = 10;

		if (chckbxNewCheckBox_pixel.isSelected() == true) {
			height = (int) spinner_height1.getValue();
			// spinner_height2 supplies the width.
			width = (int) spinner_height2.getValue();
		}
		if (chckbxNewCheckBox_DPI.isSelected() == true) {
			Resolution1 = (int) spinner_Resolution.getValue();
		}

		else
			Resolution1 = 300;

		// Quality is read only when the DPI box is ticked. With only the pixel box ticked, the
		// device gets quality 10.
		if (chckbxNewCheckBox_DPI.isSelected() == true) {
			qulaity = (int) spinner_Quality.getValue();
		}

		Document pdfDocument = null;
		// pdfDocument receives the stamps. pdfDocument1 stays unstamped and is only used for the
		// embedded-file check.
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
			}
		} else {
			try {
				pdfDocument = new Document(Fpath);

				pdfDocument1 = new Document(Fpath);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator()); 
			}
		}

		// get the name of the file
		File file = new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");

		if (pos > 0 && pos < Fname.length() - 1) { // If '.' is not the first or last
													// character.
			Fname = Fname.substring(0, pos); // Extract only the name without file ext.
		}
		// demo watermark stamps

		InputStream is = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp = new ImageStamp(is);
		imageStamp.setBackground(true);
		imageStamp.setXIndent(100);
		imageStamp.setYIndent(150);
		imageStamp.setHeight(60);
		imageStamp.setWidth(247);

		InputStream is1 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp2 = new ImageStamp(is1);
		imageStamp2.setBackground(true);
		imageStamp2.setXIndent(100);
		imageStamp2.setYIndent(300);

		imageStamp2.setHeight(60);
		imageStamp2.setWidth(247);

		InputStream is12 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp22 = new ImageStamp(is12);
		imageStamp22.setBackground(true);
		imageStamp22.setXIndent(100);
		imageStamp22.setYIndent(450);

		imageStamp22.setHeight(60);
		imageStamp22.setWidth(247);

		InputStream is2 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp3 = new ImageStamp(is2);
		imageStamp3.setBackground(true);
		imageStamp3.setXIndent(100);
		imageStamp3.setYIndent(600);

		imageStamp3.setHeight(60);
		imageStamp3.setWidth(247);

		InputStream is3 = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		ImageStamp imageStamp4 = new ImageStamp(is3);
		imageStamp4.setBackground(true);
		imageStamp4.setXIndent(100);
		imageStamp4.setYIndent(750);

		imageStamp4.setHeight(60);
		imageStamp4.setWidth(247);

		int pagenum;

		// the demo converts at most five pages
		if (demo == true) {
			// Caps demo output: 12 pages give 5 images, while 3 pages give 3.
			if (pdfDocument.getPages().size() >= 5) {
				pagenum = 5;
			} else {
				pagenum = pdfDocument.getPages().size();
			}
		} else {
			pagenum = pdfDocument.getPages().size();
		}

		for (int pageCount = 1; pageCount <= pagenum; pageCount++) {
			// The page number is appended with no separator. Page 3 of "report.pdf" with format
			// "jpg" becomes "report3.jpg".
			File file2 = new File(pathR + File.separator + Fname + pageCount + "." + format);
			// check if the name is already taken or not and if then generate new name
			JpegDevice JpegDevice1 = null;
			OutputStream imageStream = null;
			try {
				output++;

				while (file2.exists()) {

					file2 = new File(pathR + File.separator + Fname + pageCount + "." + format);
					{
						Fname = Fname + Math.random();
					}
				}

				imageStream = new FileOutputStream(pathR + File.separator + Fname + pageCount + "." + format);

			} catch (FileNotFoundException e) {

				e.printStackTrace();
			}
			Resolution resolution = new Resolution(Resolution1);
			// With neither box ticked, the device uses resolution only, which is 300 here.
			// Otherwise it takes explicit height, width and quality.
			if (chckbxNewCheckBox_pixel.isSelected() == false && chckbxNewCheckBox_DPI.isSelected() == false) {
				JpegDevice1 = new JpegDevice(resolution);
			} else
				JpegDevice1 = new JpegDevice(height, width, resolution, qulaity);
			if (demo == true) {
				// Stamps are added to the page just before it is rendered, so the JPEG includes
				// them. imageStamp is applied both first and last.
				pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp);
				pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp4);
				pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp3);
				pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp2);
				pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp22);
				pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp);
			}
			JpegDevice1.process(pdfDocument.getPages().get_Item(pageCount), imageStream);
			try {

				// Each page's stream is closed before the next page opens its own file.
				imageStream.close();

			} catch (IOException e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator()); 
				e.printStackTrace();
			}
			
		}

		if (chckbxSaveAttachments.isSelected() == true) {
			// check for attachments and store them 
			EmbeddedFileCollection embeddedFiles = pdfDocument1.getEmbeddedFiles();

			if (embeddedFiles.size() > 0) {
				pdf_attchment(Fpath, Fpass);
			}
		}

	}


}
