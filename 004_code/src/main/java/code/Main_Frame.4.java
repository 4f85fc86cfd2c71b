package code;
import Activation.All_Data;
import com.aspose.pdf.DocSaveOptions;
import com.aspose.pdf.Document;
import com.aspose.pdf.DocumentInfo;
import com.aspose.pdf.EmbeddedFileCollection;
import com.aspose.pdf.PptxSaveOptions;
import com.aspose.pdf.TextAbsorber;
import com.aspose.pdf.facades.PdfFileInfo;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class Main_Frame extends JFrame {


	//******Variable**************************************************************************************
			int output = 0;
			/**
			 * Output folder shared by every conversion and unlock method in this frame.
			 */
			String pathR;
			/**
			 * Static, so every Main_Frame follows the same demo setting. It controls text trimming
			 * in pdf_txtfile and stamping in UnLock_pdf.
			 */
			public static boolean demo;
			JCheckBox chckbxNewCheckBox_2;
			JCheckBox chckbxSaveAttachments;
			Logger logger;
			/**
			 * Default metadata for unlocked PDFs. These are set once when the class loads, and
			 * UnLock_pdf may replace empty values.
			 */
			public static String Author = All_Data.Brand;
			public static Date CreationDate = new Date();
			public static String Keywords = "";
			public static Date setModDate = new Date();
			public static String Subject = "PDF Subject";
			public static String Title = All_Data.Brand;
			
			private JTextField textField_pass_owner;
			private JTextField textField_pass_user;

			
			/**
			 * Converts one PDF to the given format through DocSaveOptions and writes it into pathR
			 * under the source's base name.
			 */
			public void pdf_docfile(String format,String Fpath,String Fpass) {
				// Two instances are opened from the same file. The first is converted and saved,
				// and the second is used only to look for embedded files.
				Document pdfDocument = null ,pdfDocument1 = null;
				PdfFileInfo pdfFileInfo = new PdfFileInfo(Fpath);
				Boolean IsEncrypt = pdfFileInfo.isEncrypted();
				// Encrypted files are opened with Fpass. If that open throws, the method returns
				// and writes nothing.
				if(IsEncrypt){
					try{
						pdfDocument = new Document(Fpath,Fpass);
						pdfDocument1 = new Document(Fpath,Fpass);
					}catch(Exception e){
						return;
					}
				}else{
					try{
						pdfDocument = new Document(Fpath);
						pdfDocument1 = new Document(Fpath);
					}catch(Exception e){
					}
				}
				
				// Get file name for save
				
				File Fnames = new File(Fpath);
		        String nameF = Fnames.getName();
		        int pos = nameF.lastIndexOf(".");
		        // pos > 0 keeps a leading-dot name such as ".hidden" whole, and the upper bound
		        // keeps a name ending in a dot whole. For example, "report.v2.pdf" becomes
		        // "report.v2".
		        if (pos > 0 && pos < (nameF.length() - 1))
		        { 
		        	nameF = nameF.substring(0, pos);
		        }
		        
		        DocSaveOptions docSaveOption7 = new DocSaveOptions();
		        docSaveOption7.setFormat(0);
		        docSaveOption7.setMode(1);
		       
		        
		        // output counts the files handled in this frame. The converters increment it
		        // before saving, and UnLock_pdf increments it after its save.
		        output++;
		        
		        File myfile = new File(pathR+File.separator+nameF + "."+format);
		        // When the plain target name is taken, digits from Math.random() are appended to
		        // the base name.
		        while(myfile.exists()){
		        	myfile = new File(pathR+File.separator+nameF + "."+format);
		        	nameF = nameF + Math.random();
		        }
		        
		        	
		        pdfDocument.save(pathR+File.separator+nameF  + "."+format,docSaveOption7);
		        
		        // Attachments are exported only when the box is ticked and the file holds at least
		        // one embedded file. The path and password are passed on, so pdf_attchment works
		        // from the source file, not from these instances.
		        if (chckbxSaveAttachments.isSelected())
				{
					EmbeddedFileCollection efc = pdfDocument1.getEmbeddedFiles(); 
					if (efc.size() > 0)
					{
						pdf_attchment(Fpath,Fpass);
						
					} 
				}

			}
			
			/**
			 * Same flow as pdf_docfile, but here an open failure is logged, and both Exception and
			 * Error are caught.
			 */
			public void pdf_epubfile(String format,String Fpath,String Fpass) {
				Document pdfDocument = null;
				PdfFileInfo pdfFileInfo = new PdfFileInfo(Fpath);
				Document pdfDocument1 = null;
				Boolean IsEncrypt = pdfFileInfo.isEncrypted();
				if(IsEncrypt){
					try{
						pdfDocument = new Document(Fpath,Fpass);
						pdfDocument1 = new Document(Fpath,Fpass);
					}catch(Exception e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
						return;
					}catch(Error e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
						return;
					}
				}else{
					try{
						pdfDocument = new Document(Fpath);
						pdfDocument1 = new Document(Fpath);
					}catch(Exception e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
					}catch(Error e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
					}
				}
				// Get file name for save

				File Fnames = new File(Fpath);
				String nameF = Fnames.getName();
				int pos = nameF.lastIndexOf(".");
				if (pos > 0 && pos < (nameF.length() - 1)) {
					nameF = nameF.substring(0, pos);
				}

				output++;

				File myfile = new File(pathR + File.separator + nameF + "."
						+ format);
				while (myfile.exists()) {
					myfile = new File(pathR + File.separator + nameF + "."
							+ format);
					nameF = nameF + Math.random();
				}

				pdfDocument.save(pathR + File.separator + nameF + "." + format,
						10);
				if (chckbxSaveAttachments.isSelected()) {
					EmbeddedFileCollection efc = pdfDocument1
							.getEmbeddedFiles();
					if (efc.size() > 0) {
						pdf_attchment(Fpath,Fpass);
					}
				}

			}
			
			/**
			 * Writes the text of every page to a plain text file in pathR.
			 */
			public void pdf_txtfile(String format,String Fpath,String Fpass) {
				
				Document pdfDocument = null;
				Document pdfDocument1 = null;
				PdfFileInfo pdfFileInfo = new PdfFileInfo(Fpath);
				Boolean IsEncrypt = pdfFileInfo.isEncrypted();
				if(IsEncrypt){
					try{
						pdfDocument = new Document(Fpath,Fpass);
						pdfDocument1 = new Document(Fpath,Fpass);
					}catch(Exception e){
						return;
					}
				}else{
					try{
						pdfDocument = new Document(Fpath);
						pdfDocument1 = new Document(Fpath);
					}catch(Exception e){
					}
				}
				
				// Get file name for save
				
				File Fnames = new File(Fpath);
		        String nameF = Fnames.getName();
		        int pos = nameF.lastIndexOf(".");
		        if (pos > 0 && pos < (nameF.length() - 1))
		        { 
		        	nameF = nameF.substring(0, pos);
		        }
		        
		        TextAbsorber textAbsorber = new TextAbsorber();
			    
			    // Visiting all pages with one absorber collects the whole document's text, in page
			    // order, into a single string.
			    pdfDocument.getPages().accept(textAbsorber);
			    
			    String TextExtracted = textAbsorber.getText();
			    // In demo mode the extracted text is passed through split_demo before anything is
			    // written.
			    if(demo){
			    	TextExtracted = split_demo(TextExtracted);
			    }
			    
			    FileWriter file = null;
				try {
					output++;
			        
			        File myfile = new File(pathR+File.separator+nameF + "."+format);
			        while(myfile.exists()){
			        	myfile = new File(pathR+File.separator+nameF + "."+format);
			        	nameF = nameF + Math.random();
			        }
			        
					// FileWriter encodes with the platform's default charset.
					file = new FileWriter(new File(pathR+File.separator+nameF + "."+format));
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.write(TextExtracted);
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				if (chckbxSaveAttachments.isSelected())
				{
					EmbeddedFileCollection efc = pdfDocument1.getEmbeddedFiles(); 
					if (efc.size() > 0)
					{
						pdf_attchment(Fpath,Fpass);
					} 
				}
			    
			}
			
			
			
			/**
			 * Same flow as pdf_docfile, with the save format given as a number instead of an
			 * options object.
			 */
			public void pdf_xmlfile(String format,String Fpath,String Fpass) {
				
				
				
				Document pdfDocument = null;
				Document pdfDocument1 = null;
				PdfFileInfo pdfFileInfo = new PdfFileInfo(Fpath);
				Boolean IsEncrypt = pdfFileInfo.isEncrypted();
				if(IsEncrypt){
					try{
						pdfDocument = new Document(Fpath,Fpass);
						pdfDocument1 = new Document(Fpath,Fpass);
					}catch(Exception e){
						return;
					}
				}else{
					try{
						pdfDocument = new Document(Fpath);
						pdfDocument1 = new Document(Fpath);
					}catch(Exception e){
					}
				}
				
				// Get file name for save
				
				File Fnames = new File(Fpath);
		        String nameF = Fnames.getName();
		        int pos = nameF.lastIndexOf(".");
		        if (pos > 0 && pos < (nameF.length() - 1))
		        { 
		        	nameF = nameF.substring(0, pos);
		        }
		        
		        
		        output++;
		        
		        File myfile = new File(pathR+File.separator+nameF + "."+format);
		        while(myfile.exists()){
		        	myfile = new File(pathR+File.separator+nameF + "."+format);
		        	nameF = nameF + Math.random();
		        }
		        
		        	
		        pdfDocument.save(pathR+File.separator +
		        		nameF + "."+format, 8);
		        
		        if (chckbxSaveAttachments.isSelected())
				{
					EmbeddedFileCollection efc = pdfDocument1.getEmbeddedFiles(); 
					if (efc.size() > 0)
					{
						pdf_attchment(Fpath,Fpass);
					} 
				}

			}
			
			/**
			 * Same flow as pdf_epubfile, saved with default PptxSaveOptions.
			 */
			public void pdf_pptfile(String format,String Fpath,String Fpass) {
				Document pdfDocument = null;
				PdfFileInfo pdfFileInfo = new PdfFileInfo(Fpath);
				Document pdfDocument1 = null;
				Boolean IsEncrypt = pdfFileInfo.isEncrypted();
				if(IsEncrypt){
					try{
						pdfDocument = new Document(Fpath,Fpass);
						pdfDocument1 = new Document(Fpath,Fpass);
					}catch(Exception e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
						return;
					}catch(Error e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
					}
				}else{
					try{
						pdfDocument = new Document(Fpath);
						pdfDocument1 = new Document(Fpath);
					}catch(Exception e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
					}catch(Error e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
					}
				}
				// Get file name for save

				File Fnames = new File(Fpath);
				String nameF = Fnames.getName();
				int pos = nameF.lastIndexOf(".");
				if (pos > 0 && pos < (nameF.length() - 1)) {
					nameF = nameF.substring(0, pos);
				}
				PptxSaveOptions save = new PptxSaveOptions();
				
				output++;

				File myfile = new File(pathR + File.separator + nameF + "."
						+ format);
				while (myfile.exists()) {
					myfile = new File(pathR + File.separator + nameF + "."
							+ format);
					nameF = nameF + Math.random();
				}
			
				pdfDocument.save(pathR + File.separator + nameF + "." + format,
						save);

				if (chckbxSaveAttachments.isSelected()) {
					EmbeddedFileCollection efc = pdfDocument1
							.getEmbeddedFiles();
					if (efc.size() > 0) {
						pdf_attchment(Fpath,Fpass);
					}
				}
			
			}
			
			/**
			 * Writes a copy of the PDF that has no encryption and the metadata from the static
			 * fields. In demo mode the copy also carries the image watermarks.
			 */
			public void UnLock_pdf(String Fpath,String Fpass) {
				
				
				Document pdfDocument = null;
				Document pdfDocument1 = null;
				Document pdfDocument2 = null;
				PdfFileInfo pdfFileInfo = new PdfFileInfo(Fpath);
				Boolean IsEncrypt = pdfFileInfo.isEncrypted();
				if(IsEncrypt){
					try{
						pdfDocument = new Document(Fpath,Fpass);
						pdfDocument1 = new Document(Fpath,Fpass);
						pdfDocument2 = new Document(Fpath,Fpass);
					}catch(Exception e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
						return;
					}
				}else{
					try{
						pdfDocument = new Document(Fpath);
						pdfDocument1 = new Document(Fpath);
						pdfDocument2 = new Document(Fpath);
					}catch(Exception e){
						logger.severe(e.getMessage());
						logger.warning("Exception : " + e.getMessage()
								+ System.lineSeparator());
					}
				}
				// Decrypting before the save is what makes the written copy open without a
				// password.
				pdfDocument.decrypt();
				// Get file name for save
				
				File Fnames = new File(Fpath);
		        String nameF = Fnames.getName();
		        int pos = nameF.lastIndexOf(".");
		        if (pos > 0 && pos < (nameF.length() - 1))
		        { 
		        	nameF = nameF.substring(0, pos);
		        }
		        String user= textField_pass_owner.getText();
		        String owner= textField_pass_user.getText();
		        
		        if (user==null || user=="" ||user=="" || user.length()==0) {
		        	user = All_Data.Brand +12345;
		        	textField_pass_user.setText(All_Data.Brand);
				}
		        if (owner==null || owner=="" ||owner==" " || owner.length()==0) {
		        	owner = All_Data.Brand;
		        	textField_pass_owner.setText(All_Data.Brand);
				}
		  
		     /////1st Stamp file/////////////
		       InputStream imgInputStream = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		        com.aspose.pdf.ImageStamp imgStamp = new com.aspose.pdf.ImageStamp(imgInputStream);
		        // All five stamps are drawn as background, behind the page content. They share X
		        // 100 and size 247 by 60 and differ only in Y (150, 300, 450, 600, 750), so a page
		        // gets a column of five copies spaced 150 units apart.
		        imgStamp.setBackground(true);
		        imgStamp.setXIndent(100);
		        imgStamp.setYIndent(150);
		        
		        // Set image height and width
		        imgStamp.setHeight(60);
		        imgStamp.setWidth(247);

		        /////2end Stamp file/////////////
		        InputStream imgInpustTwo = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		        com.aspose.pdf.ImageStamp imgstTwo = new com.aspose.pdf.ImageStamp(imgInpustTwo);
		        imgstTwo.setBackground(true);
		        imgstTwo.setXIndent(100);
		        imgstTwo.setYIndent(300);
		        
		        // Set image height and width
		        imgstTwo.setHeight(60);
		        imgstTwo.setWidth(247);
		        
		        
		       /////3end Stamp file/////////////
		        InputStream imgInpustThree = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		        com.aspose.pdf.ImageStamp imgstThee = new com.aspose.pdf.ImageStamp(imgInpustThree);
		        imgstThee.setBackground(true);
		        imgstThee.setXIndent(100);
		        imgstThee.setYIndent(450);
		        
		        // Set image height and width
		        imgstThee.setHeight(60);
		        imgstThee.setWidth(247);
		        
		        
		       /////4end Stamp file/////////////
		        InputStream imgInpustFour = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		        com.aspose.pdf.ImageStamp imgstFour = new com.aspose.pdf.ImageStamp(imgInpustFour);
		        imgstFour.setBackground(true);
		        imgstFour.setXIndent(100);
		        imgstFour.setYIndent(600);
		        
		        // Set image height and width
		        imgstFour.setHeight(60);
		        imgstFour.setWidth(247);
		        
		       /////5end Stamp file/////////////
		        InputStream imgInpustFive = Main_Frame.class.getResourceAsStream("/Untitled-1.png");
		        com.aspose.pdf.ImageStamp imgstFive = new com.aspose.pdf.ImageStamp(imgInpustFive);
		        imgstFive.setBackground(true);
		        imgstFive.setXIndent(100);
		        imgstFive.setYIndent(750);
		        
		        // Set image height and width
		        imgstFive.setHeight(60);
		        imgstFive.setWidth(247);
		        
		        // The watermark stamps go onto the output only in demo mode. Full mode saves the
		        // decrypted pages unchanged.
		        if(demo){
		        	// Pages in the page collection are numbered from 1, so the loop runs from 1
		        	// through size() inclusive.
		        	for (int pageCount = 1; pageCount <= pdfDocument.getPages().size(); pageCount++) {
			        	pdfDocument.getPages().get_Item(pageCount).addStamp(imgStamp);
			        	
			        	pdfDocument.getPages().get_Item(pageCount).addStamp(imgstFive);
			        	pdfDocument.getPages().get_Item(pageCount).addStamp(imgstFour);
			        	pdfDocument.getPages().get_Item(pageCount).addStamp(imgstTwo);
			        	pdfDocument.getPages().get_Item(pageCount).addStamp(imgstThee);
		        	}
		        }
		      
		        // Get the document info object into the variable
		        DocumentInfo originalInfo = new DocumentInfo(pdfDocument);
		        
			        // The metadata fields are static, so a value set here, or by any other frame,
			        // carries over to every later unlock in the same JVM. An empty Author, Subject
			        // or Title falls back to the brand name. Empty Keywords stay empty.
			        if(Author.length() == 0 || Author == null){
			        	Author = All_Data.Brand;
			        }
			        if(CreationDate == null){
			        	
			        	CreationDate = new Date();
			        }
			        if(Keywords.length() == 0 || Keywords == null){
			        	
			        	Keywords = "";
			        }
			        if(setModDate == null){
			        	
			        	setModDate = new Date();
			        }
			        if(Subject.length() == 0 || Subject == null){
			        	
			        	Subject = All_Data.Brand;
			        }
			        if(Title.length() == 0 || Title == null){
			        	
			        	Title = All_Data.Brand;
			        }
		        
		        // The values are copied into the document's info before the save, so they are
		        // written into the saved PDF.
		        originalInfo.setAuthor(Author);
		        originalInfo.setCreationDate(CreationDate);
		        originalInfo.setKeywords(Keywords);
		        originalInfo.setModDate(setModDate);
		        originalInfo.setSubject(Subject);
		        originalInfo.setTitle(Title);
		        
		        // The unlocked copy always gets the .pdf extension and goes to the same output
		        // folder as the converters.
		        pdfDocument.save(pathR + File.separator + nameF + ".pdf");
		        output++;
		        // In this method, attachment export is governed by chckbxNewCheckBox_2, not
		        // chckbxSaveAttachments.
		        if (chckbxNewCheckBox_2.isSelected())
				{
					// pdfDocument2 is a separate instance opened from the same file. Embedded
					// files are read from it, not from the decrypted and stamped pdfDocument.
					EmbeddedFileCollection efc = pdfDocument2.getEmbeddedFiles(); 
					if (efc.size() > 0)
					{
						
						pdf_attchment(Fpath,Fpass);
						
					} 
				}
			}

}
