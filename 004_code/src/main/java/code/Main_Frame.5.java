package code;

import Activation.All_Data;
import Activation.Starting_Frame;

import com.aspose.email.Attachment;
import com.aspose.email.MailMessage;
import com.aspose.email.SaveOptions;
import com.aspose.pdf.Document;
import com.aspose.pdf.DocumentInfo;
import com.aspose.pdf.EmbeddedFileCollection;
import com.aspose.pdf.FileSpecification;
import com.aspose.pdf.ImageStamp;
import com.aspose.pdf.facades.PdfFileInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Main_Frame extends JFrame{

	 private JTextField textField_pass_user;
	 private JTextField textField_pass_owner; 

	 String pathR ;
	 public static boolean demo;
	 public static String Author=All_Data.Brand; 
	 public static Date CreationDate = new Date() ; 
	 public static String Keywords = ""; 
	 public static Date setModDate =  new Date();
	 public static String Subject = "PDF Subject"; public static String Title = All_Data.Brand;
 	Logger logger;
	
	JComboBox<String> comboBox_1; 
	
	int input=0; 
	int output=0;
	
	JCheckBox chckbxSaveAttachments, chckbxNewCheckBox_2;
	
	LoadingDialog ll = new LoadingDialog(Starting_Frame.mf);
	
	public void Lock_pdf (String Fpath, String Fpass)
	{
		
		com.aspose.pdf.Document doc = null;
		int permeission = 0;
		com.aspose.pdf.Document pdfDocument = null;
		com.aspose.pdf.Document pdfDocument1 = null;
		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {
			try {// open encrypted
				doc = new com.aspose.pdf.Document(Fpath, Fpass);
				pdfDocument = new com.aspose.pdf.Document(Fpath, Fpass);
				pdfDocument1 = new com.aspose.pdf.Document(Fpath, Fpass);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}
		} else {
			try {
				doc = new com.aspose.pdf.Document(Fpath);
				pdfDocument = new com.aspose.pdf.Document(Fpath);
				pdfDocument1 = new com.aspose.pdf.Document(Fpath);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			}
		}														
		permeission = doc.getPermissions();	
		System.out.println("..........." + permeission);
		File file = new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { // If '.' is not the first or last character.
			Fname = Fname.substring(0, pos);

		}
		
		String user = textField_pass_owner.getText();
		String owner = textField_pass_user.getText();
		
		
		if (user == null || user == ""  ||  user == ""  || user .length() == 0 )
		{
			
			user = All_Data.Brand+12345;
			textField_pass_user.setText(All_Data.Brand);
		}
		
		if (owner == null || owner == ""  ||  owner == " "  || owner .length() == 0 )
			{
			
			owner = All_Data.Brand;
			textField_pass_owner.setText(All_Data.Brand);
			}
		
		
		if (comboBox_1.getSelectedIndex() == 0) {
			System.out.println("AESx128");
			try {
				pdfDocument.encrypt(user, owner, 0, 2);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}
		} else if (comboBox_1.getSelectedIndex() == 1) {
			System.out.println("AESx256");
			try {
				pdfDocument.encrypt(user, owner, 0, 3);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}
		} else if (comboBox_1.getSelectedIndex() == 2) {
			System.out.println("RC4x128");
			try {
				pdfDocument.encrypt(user, owner, 0, 1);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}
		} else if (comboBox_1.getSelectedIndex() == 3) {
			System.out.println("RC4x40");
			try {
				pdfDocument.encrypt(user, owner, 0, 0);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}
		}
		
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
	
	
	InputStream is12 =Main_Frame.class.getResourceAsStream("/Untitled-1.png");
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
	
	
	InputStream is3 =Main_Frame.class.getResourceAsStream("/Untitled-1.png");
	ImageStamp imageStamp4 = new ImageStamp(is3);
	
	imageStamp4.setBackground(true);
	
	imageStamp4.setXIndent(100);
	imageStamp4.setYIndent(750);
	imageStamp4.setHeight(60);
	imageStamp4.setWidth(247);
	
	
	if(demo == true)
	{
		
		for (int pageCount = 1; pageCount <= pdfDocument.getPages().size(); pageCount++) {
		pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp);
		
		
		pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp4);
		pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp3);
		pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp2);
		pdfDocument.getPages().get_Item(pageCount).addStamp(imageStamp22);
	
		}
	}

	
	DocumentInfo docInfo = new DocumentInfo(pdfDocument);
	
	//check input documentinfo
	
	if (Author.length() == 0 || Author == null)
		Author = All_Data.Brand;
	
	if (CreationDate == null)
		CreationDate = new Date();
	
	if (Keywords.length() == 0 || Keywords == null)
		Keywords = "";
	
	if (setModDate == null)
		setModDate = new Date();
	
	if (Subject.length() == 0 || Subject == null)
		Subject = All_Data.Brand;
	
	if (Title.length() == 0 || Title == null)
		Title = All_Data.Brand;
	
	docInfo.setAuthor(Author);
	docInfo.setCreationDate(CreationDate);
	docInfo.setKeywords(Keywords);
	docInfo.setModDate(setModDate);
	docInfo.setSubject(Subject);
	docInfo.setTitle(Title);
	
		
	
		pdfDocument.save(pathR + File.separator + Fname + ".pdf");
		output++;
		if (chckbxNewCheckBox_2.isSelected()) {

			// check if it has attachment or not
			EmbeddedFileCollection embeddedFiles = pdfDocument1.getEmbeddedFiles();
			if (embeddedFiles.size() > 0)
				pdf_attchment(Fpath, Fpass);

		}

	}
	public void pdf_svgfile(String format,String Fpath, String Fpass)
	{
		com.aspose.pdf.Document doc = null;
		com.aspose.pdf.Document pdfDocument = null;
		com.aspose.pdf.Document pdfDocument1 = null;

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {
			try {// open encrypted
				doc = new com.aspose.pdf.Document(Fpath, Fpass);
				pdfDocument = new com.aspose.pdf.Document(Fpath, Fpass);
				pdfDocument1 = new com.aspose.pdf.Document(Fpath, Fpass);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			}
		} else {
			try {
				doc = new com.aspose.pdf.Document(Fpath);
				pdfDocument = new com.aspose.pdf.Document(Fpath);
				pdfDocument1 = new com.aspose.pdf.Document(Fpath);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			}
		}														
		File file = new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { // If '.' is not the first or last character.
			Fname = Fname.substring(0, pos);

		}
		
		com.aspose.pdf.SvgSaveOptions saveOptions1 = new com.aspose.pdf.SvgSaveOptions();
		
		
		saveOptions1.CompressOutputToZipArchive=false;
		File file2 = new File( pathR + File.separator + Fname + "."+format);

		while(file2.exists())
		{
			file2 = new File(pathR + File.separator + Fname + "."+format);

			Fname=Fname+Math.random();
		}
			doc.save( pathR + File.separator + Fname + "."+format,saveOptions1);
			output+=pdfDocument1.getPages().size();
			
			if (chckbxSaveAttachments.isSelected()) {

				// check if it has attachment or not
				EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
				if (embeddedFiles.size() > 0)
					pdf_attchment(Fpath, Fpass);

			}
										
		}
	
	
public String chekpass (String pass,String files)
{
	
	com.aspose.pdf.Document document = null;
	try {
		document = new Document(files,pass);
		
		
	} catch (Exception e) {
			
			pass="-";


				JPasswordField pf = new JPasswordField();
				int okCxl = JOptionPane.showConfirmDialog(ll, pf, "Password"+ new File(files).getName() , JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,
						new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));

				
				if (okCxl == JOptionPane.OK_OPTION) {
					pass = new String(pf.getPassword());
					
					pass=chekpass(pass,files);

				}

			
		}
	
	return pass;
	
	
}
	public void pdf_attchmentmsg(String Fpath, String Fpass,String Name) {
		MailMessage message = new MailMessage();
		Attachment attachment = null;
		com.aspose.pdf.Document pdfDocument = null;
		

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {
			try {// open encrypted
				
				pdfDocument = new com.aspose.pdf.Document(Fpath, Fpass);
				
			} catch (Exception e) {
				return;
			}
		} else {
			try {
				
				pdfDocument = new com.aspose.pdf.Document(Fpath);
			} catch (Exception e) {

			}
		}

		
		message.setSubject("attached pdf here ");
		EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
		File f = new File(pathR + File.separator + "Attachmnets_Files");
		
		if(!f.exists())
		{
			f.mkdir();
		}
			
			System.out.println(pathR) ;
		for (int i = 1; i <= embeddedFiles.size(); i++) {
		
			
			FileSpecification fileSpecification = pdfDocument.getEmbeddedFiles().get_Item(i);
			
			try {
               
                InputStream input = fileSpecification.getContents();

               String name = getRidOfIllegalFileNameCharacters(fileSpecification.getName());
              System.out.println(name);
              
                FileOutputStream output = new FileOutputStream(pathR + File.separator + "Attachmnets_Files"+File.separator+name, true);
                
               
                byte[] buffer = new byte[4096];
                
                int n = 0;
               
                while (-1 != (n = input.read(buffer))) {
                      output.write(buffer, 0, n);
                }
                 input.close();
                output.close();
                
                attachment= new Attachment(pathR + File.separator + "Attachmnets_Files"+File.separator+name);
                
            } 
            catch (IOException e) {
                e.printStackTrace();
            }
             
			
			message.addAttachment(attachment);
			
		}
		
		File file2 = new File(pathR + File.separator + Name+".msg");

		while(file2.exists())
		{
			file2 = new File(pathR + File.separator + Name+".msg");

			Name=Name+Math.random();
		}
		
		
		message.save(pathR + File.separator + Name+".msg",SaveOptions.getDefaultMsg());
		pdfDocument.dispose();
	}
	
	public void pdf_attchmenteml(String Fpath, String Fpass,String Name) {
		MailMessage message = new MailMessage();
		Attachment attachment = null;
		com.aspose.pdf.Document pdfDocument = null;
		

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {
			try {// open encrypted
				
				pdfDocument = new com.aspose.pdf.Document(Fpath, Fpass);
				
			} catch (Exception e) {
				return;
			}
		} else {
			try {
				
				pdfDocument = new com.aspose.pdf.Document(Fpath);
			} catch (Exception e) {

			}
		}

		
		message.setSubject("attached pdf here ");
		EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
		File f = new File(pathR + File.separator + "Attachmnets_Files");
		
		if(!f.exists())
		{
			f.mkdir();
		}
			
			System.out.println(pathR) ;
		for (int i = 1; i <= embeddedFiles.size(); i++) {
			
			
			FileSpecification fileSpecification = pdfDocument.getEmbeddedFiles().get_Item(i);
			
			try {
              
               InputStream input = fileSpecification.getContents();

               String name = getRidOfIllegalFileNameCharacters(fileSpecification.getName());
              System.out.println(name);
              
                FileOutputStream output = new FileOutputStream(pathR + File.separator + "Attachmnets_Files"+File.separator+name, true);
                
               
                byte[] buffer = new byte[4096];
                
                int n = 0;
               
                while (-1 != (n = input.read(buffer))) {
                      output.write(buffer, 0, n);
                }
                 input.close();
                output.close();
                
                attachment= new Attachment(pathR + File.separator + "Attachmnets_Files"+File.separator+name);
                
            } 
            catch (IOException e) {
                e.printStackTrace();
            }
             
			
			message.addAttachment(attachment);
			
		}

		File file2 = new File(pathR + File.separator + Name+".eml");

		while(file2.exists())
		{
			file2 = new File(pathR + File.separator + Name+".eml");

			Name=Name+Math.random();
		}
		
		
		message.save(pathR + File.separator + Name+".eml",SaveOptions.getDefaultEml());
		pdfDocument.dispose();
	}
	
	
	public void pdf_attchment(String Fpath, String Fpass) {
		
		com.aspose.pdf.Document pdfDocument = null;
		

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {
			try {// open encrypted
				
				pdfDocument = new com.aspose.pdf.Document(Fpath, Fpass);
				
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			}
		} else {
			try {
				
				pdfDocument = new com.aspose.pdf.Document(Fpath);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

			}catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			}
		}

		
		EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
		File f = new File(pathR + File.separator + "Attachments_Files");
		
		if(!f.exists())
		{
			f.mkdir();
		}
			
			System.out.println(pathR) ;
		for (int i = 1; i <= embeddedFiles.size(); i++) {
			FileSpecification fileSpecification = pdfDocument.getEmbeddedFiles().get_Item(i);
			
			try {
              
               InputStream input = fileSpecification.getContents();

               String name = getRidOfIllegalFileNameCharacters(fileSpecification.getName());
              System.out.println(name);
              
                FileOutputStream output = new FileOutputStream(pathR + File.separator + "Attachments_Files"+File.separator+name, true);
                
               
                byte[] buffer = new byte[4096];
                
                int n = 0;
               
                while (-1 != (n = input.read(buffer))) {
                      output.write(buffer, 0, n);
                }
                 input.close();
                output.close();
                
            } 
            catch (IOException e) {
            	logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
                e.printStackTrace();
            }catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
			}
			
		}
		pdfDocument.dispose();
	}

	public void unlock(String Fpath, String Fpass) {

		com.aspose.pdf.Document doc = null;

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {

			try {// open encrypted
				doc = new com.aspose.pdf.Document(Fpath, Fpass);
			} catch (Exception e) {

				return;
			}
		} else {
			try {
				doc = new com.aspose.pdf.Document(Fpath);
			} catch (Exception e) {

			}
		}

		File file = new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { // If '.' is not the first or last character.
			Fname = Fname.substring(0, pos);

		}	
		doc.decrypt();
		File file2 = new File(pathR + File.separator + Fname + ".pdf");

		while (file2.exists()) {
			file2 = new File(pathR + File.separator + Fname + ".pdf");

			Fname = Fname + Math.random();
		}
		doc.save(pathR + File.separator + Fname + ".pdf");

	}
	 
}
