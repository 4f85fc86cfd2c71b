package code;

import Activation.All_Data;
import Activation.Starting_Frame;
import com.aspose.pdf.DocSaveOptions;
import com.aspose.pdf.Document;
import com.aspose.pdf.EmbeddedFileCollection;
import com.aspose.pdf.HtmlSaveOptions;
import com.aspose.pdf.Page;
import com.aspose.pdf.facades.PdfFileInfo;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
public class Main_Frame extends JFrame {

	/**
	 * input and output count files per batch; UpdateReporttable writes them to the report and
	 * resets them.
	 */
	int countdata = 0;
	int input = 0;
	int output = 0;
	Long Duration;
	String Destinationpath;
	String pathR;
	/**
	 * stopConvert is set back to false once a batch has been reported.
	 */
	Boolean stopConvert = false;
	JTable table;
	LoadingDialog ll = new LoadingDialog(Starting_Frame.mf);


	/**
	 * The default source folder is the user's Desktop, until Removefirstframe reads the text
	 * field.
	 */
	String FilePath = System.getProperty("user.home") + File.separator + "Desktop" ;
	JCheckBox chckbxSaveAttachments;
	Logger logger;
	private JTable table_2;
	String messageboxtitle = All_Data.messageboxtitle;


	private JTextField textFieldpath;
	private JTextField LogtextField;




	public void Visiblebtn(JButton btnLoadData2)
	{
		btnLoadData2.setEnabled(true);
	}
	public void InVisiblebtn(JButton btnLoadData2)
	{
		btnLoadData2.setEnabled(false);

	}



	public void UpdateReporttable()
	{
		countdata = 0;
		DefaultTableModel model = (DefaultTableModel) table_2.getModel();
		Vector<Object> data = new Vector<Object>();
		data.add(input);
		data.add(output);
		// Duration is in milliseconds and must be set before this call, since unboxing a null Long
		// throws. For example, 2500 becomes 2.5.
		data.add(Duration/(float)1000);
		data.add(Destinationpath);
		data.add("Completed");
		stopConvert = false;
		model.addRow(data);
		// The counters are reset after the row is added, so each batch is reported from zero.
		input =0;
		output=0;
	}



	public void Removefirstframe() {
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.setRowCount(0);
		// The table is cleared, and the folder typed by the user replaces the default source path.
		FilePath = textFieldpath.getText();		
	}

	public void directory(String path)
	{
		File root = new File(path);
		File[] list = root.listFiles();

		// listFiles returns null when the path is not a readable directory. Such paths add
		// nothing.
		if (list == null) return;

		for (File f : list) {
			if (f.isDirectory()) {
				// Subdirectories are walked in full before the directory itself is printed.
				directory(f.getAbsolutePath());
				System.out.println( "Dir:" + f.getAbsoluteFile());

			}
			else {
				System.out.println( "File:" + f.getAbsoluteFile());
				filedata(f.getAbsoluteFile().toString());
			}
		}
	}

	public void filedata(String filename)
	{
		// The match is case-sensitive, so ".PDF" files are skipped.
		if(filename.endsWith(".pdf"))
		{
			Vector<Object> data = new Vector<Object>();
			data.add(filename);	
			DefaultTableModel model1 = (DefaultTableModel)table.getModel();
			Document pdfDocument = null;
			String pass = null;
			PdfFileInfo fileInfo = new PdfFileInfo(filename);
			Boolean encrypted = fileInfo.isEncrypted();
			if(encrypted)
			{
				try
				{
					JPasswordField pf = new JPasswordField();
					// The password is asked per file, so a folder of encrypted PDFs prompts once
					// for each.
					int okCxl = JOptionPane.showConfirmDialog(ll, pf, "Enter Password"+  new File(filename).getName(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));
					if (okCxl == JOptionPane.OK_OPTION) 
					{
						pass = new String(pf.getPassword());
						System.err.println("You entered a password");
						pass=chekpass(pass,filename);		
						try
						{
							pdfDocument = new Document(filename, pass);
							if(pass==null)
								pass="-";
							// The row columns are: selected flag, name, path, size in units of
							// 1000 bytes (2,048,000 bytes gives 2048), page count and password.
							// "-" marks an unknown value.
							model1.addRow(new Object[]{ true, new File(filename).getName(), filename,(new File(filename).length()/1000), pdfDocument.getPages().size(),pass});
						}
						catch(Exception e2)
						{
							System.out.println(e2.getMessage());
							// A wrong password still adds the file, with "-" as both its page
							// count and password.
							model1.addRow(new Object[]{ true, new File(filename).getName(), filename,(new File(filename).length()/1000), "-","-"});
						}
					}
					else
					{
						if(pass==null)
							pass="-";
						// Cancelling the prompt still lists the file, with no page count.
						model1.addRow(new Object[]{ true, new File(filename).getName(), filename,(new File(filename).length()/1000), "-",pass});

					}	
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				catch(Error e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				try
				{
					pdfDocument = new Document(filename);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				catch(Error e)
				{
					e.printStackTrace();
				}
				
				model1.addRow(new Object[]{ true, new File(filename).getName(), filename,(new File(filename).length()/1000), pdfDocument.getPages().size(),"-"});

			}

		}
	}

	public void checktabledata()
	{
		DefaultTableModel t = (DefaultTableModel)table.getModel();
		int number_of_rows = t.getRowCount();
		// This only warns; it does not stop the caller.
		if(number_of_rows==0)
			JOptionPane.showMessageDialog(ll,"No Data Available ",All_Data.messageboxtitle,JOptionPane.ERROR_MESSAGE,new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));

	}

	public Logger logFile()
	{
		// Logger.getLogger returns the same logger for the same name, so each call adds one more
		// file handler to it.
		Logger logger = Logger.getLogger(messageboxtitle+".log");    
		FileHandler fh; 
		try {  
			Calendar cal=Calendar.getInstance();
			String d= getRidOfIllegalFileNameCharacters(cal.getTime().toString());
			// This block configure the logger with handler and formatter  
			fh = new FileHandler(LogtextField.getText()+File.separator+messageboxtitle+"_"+d +".log");  
			logger.addHandler(fh);
			SimpleFormatter formatter = new SimpleFormatter();  
			fh.setFormatter(formatter);  

		} catch (SecurityException e) {  
			logger.severe(e.getMessage());
			logger.severe(e.getMessage());
			logger.warning("Exception : "+e.getMessage() + System.lineSeparator());  

		} catch (IOException e) { 
			logger.severe(e.getMessage());  
		}
		catch (Error e) {  

		}



		return logger;
	}



	static String getRidOfIllegalFileNameCharacters(String strName) {
		// Date.toString contains colons, so they become spaces; "10:15:30" turns into "10 15 30".
		// The other path characters are dropped.
		String strLegalName = strName.replace(":", " ").replace("\\","").replace("?","").replace("/","").replace("|","").replace("*","").replace("<","").replace(">","").replace("\t","").replace("//s","").replace("\"","");
		// Names are capped at 80 characters; longer ones keep the first 80.
		if(strLegalName.length()>=80)
		{
			strLegalName=strLegalName.substring(0, 80);
		}

		return strLegalName;
	}

	public void pdf_rtffile(String format,String Fpath,String Fpass)
	{

		Document doc = null;
		Document pdfDocument1 = null;

		String temp_Path=System.getProperty("java.io.tmpdir");

		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if(encrypted)
		{ 
			try
			{
				doc = new Document(Fpath,Fpass);
				pdfDocument1 = new Document(Fpath,Fpass);

			}
			catch(Exception e)
			{
				// If an encrypted file cannot be opened, this method returns without logging
				// anything.
				return;
			}
		}
		else
		{
			doc = new Document(Fpath);
			pdfDocument1=new Document(Fpath);
		}
		File file=new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { 
			Fname = Fname.substring(0, pos);

		}
		DocSaveOptions options = new DocSaveOptions();
		// Set the format of output document
		options.setFormat(1);
		// output is counted before the save, so a save that throws still counts towards the report
		// total.
		output++;
		options.setMode(1);
		// PDF goes to RTF through a DOCX written in the temp folder, which Aspose.Words then loads
		// and saves as RTF.
		doc.save(temp_Path+Fname+"."+"docx",options);


		com.aspose.words.Document document123 = null;

		// Load the document.
		try {
			document123 = new com.aspose.words.Document(temp_Path+Fname+"."+"docx");

		} catch (Exception e1) {
			e1.printStackTrace();
		}


		try{
			File file2=new File(pathR+File.separator+Fname+"."+format);
			// The loop only runs when a file of that name already exists in pathR. Each pass
			// appends Math.random() digits to Fname, so an existing output is never overwritten.
			while(file2.exists())
			{
				file2=new File(pathR+File.separator+Fname+"."+format);
				Fname=Fname+Math.random();
			}
			document123.save(pathR+File.separator+Fname+"."+format, com.aspose.words.SaveFormat.RTF);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		File f=new File(temp_Path+Fname+"."+"docx");
		f.delete();
	}



	public void pdf_docXfileDemo(String format,String Fpath,String Fpass)
	{
		String temp_Path=System.getProperty("java.io.tmpdir");
		Document pdfDocument = null;
		Document pdfDocument1 =null;
		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if(encrypted)
		{ 
			try
			{
				pdfDocument1 = new Document(Fpath,Fpass);
				pdfDocument = new Document(Fpath,Fpass);
			}
			catch(Exception e)
			{

				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator());  
				return;
			}
		}
		else
		{
			try
			{
				pdfDocument1=new Document(Fpath);
				pdfDocument = new Document(Fpath);
			}
			catch(Exception e)
			{

				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator());  
				return;
			}
		}

		File file=new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { 
			Fname = Fname.substring(0, pos);

		}
		// Keep only the odd-numbered pages
		int pageCount=1;
		Document newDocument =new Document();
		// pageCount starts at 1, so only odd positions are copied. For a 5-page file, pages 1, 3
		// and 5 are kept.
		for (Page pdfPage : pdfDocument.getPages())
		{
			if(pageCount%2 != 0)
				newDocument.getPages().add(pdfPage);
			pageCount++;
		}
		// The odd pages are written to a temporary PDF and reloaded, so the conversion below works
		// on the trimmed document. The temporary file is deleted after the save.
		File file2=new File(temp_Path+File.separator+Fname+".pdf");
		while(file2.exists())
		{
			file2=new File(temp_Path+File.separator+Fname+".pdf");
			Fname=Fname+Math.random();
		}
		newDocument.save(temp_Path+File.separator+Fname+".pdf");
		Document doc = new Document(temp_Path+File.separator+Fname+".pdf");
		DocSaveOptions options = new DocSaveOptions();
		// Set the format of output document
		options.setFormat(1);
		options.setMode(1);
		output++;
		File file3=new File(pathR+File.separator+Fname+"."+format);
		while(file3.exists())
		{
			file3=new File(pathR+File.separator+Fname+"."+format);
			Fname=Fname+Math.random();
		}
		doc.save(pathR+File.separator+Fname+"."+format,options);
		file2.delete();
		// Attachments are read from pdfDocument1, the full original, not from the trimmed copy.
		if(chckbxSaveAttachments.isSelected())
		{
			EmbeddedFileCollection embeddedFiles = pdfDocument1.getEmbeddedFiles();
			if (embeddedFiles.size() > 0)
			{
				pdf_attchment(Fpath,Fpass);
			}

		}
	}

	public void pdf_docXfile(String format,String Fpath,String Fpass)
	{
		Document doc = null;
		// Two instances of the same file are opened. doc is saved in the target format, and
		// pdfDocument1 is only read for its embedded files.
		Document pdfDocument1 =null;


		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if(encrypted)
		{ 
			try
			{
				doc = new Document(Fpath,Fpass);
				pdfDocument1 = new Document(Fpath,Fpass);
			}
			catch(Exception e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator()); 
				return;
			}
		}
		else
		{
			try
			{
				doc = new Document(Fpath);
				pdfDocument1 = new Document(Fpath);
			}
			catch(Exception e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator()); 
			}
		}

		File file=new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { 
			Fname = Fname.substring(0, pos);

		}
		DocSaveOptions options = new DocSaveOptions();
		// Set the format of output document
		options.setFormat(1);
		output++;
		options.setMode(1);
		File file2=new File(pathR+File.separator+Fname+"."+format);
		while(file2.exists())
		{
			file2=new File(pathR+File.separator+Fname+"."+format);
			Fname=Fname+Math.random();
		}
		doc.save(pathR+File.separator+Fname+"."+format,options);
		// Attachments are extracted only when the checkbox is ticked and the file actually has
		// embedded files.
		if(chckbxSaveAttachments.isSelected())
		{
			EmbeddedFileCollection embeddedFiles = pdfDocument1.getEmbeddedFiles();
			if (embeddedFiles.size() > 0)
			{
				// pdf_attchment opens the source file again with the same password.
				pdf_attchment(Fpath,Fpass);
			}
		}

	}

	public void pdf_HTMLfile(String format,String Fpath,String Fpass)
	{
		Document doc = null;
		Document pdfDocument1 =null;


		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if(encrypted)
		{ 
			try
			{
				doc = new Document(Fpath,Fpass);
				pdfDocument1 = new Document(Fpath,Fpass);
			}
			catch(Exception e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator()); 
				return;
			}
			catch(Error e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator()); 
				return;
			}
		}
		else
		{
			try
			{
				doc = new Document(Fpath);
				pdfDocument1 = new Document(Fpath);
			}
			catch(Exception e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator());
			}
			catch(Error e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator());
			}
		}

		File file=new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { 
			Fname = Fname.substring(0, pos);

		}
		HtmlSaveOptions saveOptions =new HtmlSaveOptions();
		output++;
		File file2=new File(pathR+File.separator+Fname+"."+format);
		while(file2.exists())
		{
			file2=new File(pathR+File.separator+Fname+"."+format);
			Fname=Fname+Math.random();
		}
		try
		{
			// A failed HTML save is logged, and attachments are still extracted.
			doc.save(pathR+File.separator+Fname+"."+format,saveOptions);

		}catch(Exception e){
			logger.severe(e.getMessage());
			logger.warning("Exception : "+e.getMessage() + System.lineSeparator());
		}
		catch(Error e){
			logger.severe(e.getMessage());
			logger.warning("Exception : "+e.getMessage() + System.lineSeparator());
		}
		if(chckbxSaveAttachments.isSelected())
		{
			EmbeddedFileCollection embeddedFiles = pdfDocument1.getEmbeddedFiles();
			if (embeddedFiles.size() > 0)
			{
				pdf_attchment(Fpath,Fpass);
			}
		}

	}


	public void tempHTMl(String Fpath)
	{
	}
	public void pdf_docfileDemo(String format,String Fpath,String Fpass)
	{

		String temp_Path=System.getProperty("java.io.tmpdir");

		Document pdfDocument = null;
		Document pdfDocument1 =null;
		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if(encrypted)
		{ 
			try
			{
				pdfDocument1 = new Document(Fpath,Fpass);
				pdfDocument = new Document(Fpath,Fpass);
			}
			catch(Exception e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator());
				return;
			}
			catch(Error e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator());
			}
		}
		else
		{
			try
			{
				pdfDocument1=new Document(Fpath);
				pdfDocument = new Document(Fpath);
				
			}
			catch(Exception e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator());
			}
			catch(Error e)
			{
				logger.severe(e.getMessage());
				logger.warning("Exception : "+e.getMessage() + System.lineSeparator());
			}
		}

		File file=new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { 
			Fname = Fname.substring(0, pos);

		}
		// Keep only the odd-numbered pages
		int pageCount=1;
		Document newDocument =new Document();
		for (Page pdfPage : pdfDocument.getPages())
		{
			if(pageCount%2 != 0)
				newDocument.getPages().add(pdfPage);
			pageCount++;
		}
		File file2=new File(temp_Path+File.separator+Fname+".pdf");
		while(file2.exists())
		{
			file2=new File(temp_Path+File.separator+Fname+".pdf");
			Fname=Fname+Math.random();
		}
		newDocument.save(temp_Path+File.separator+Fname+".pdf");
		Document doc = new Document(temp_Path+File.separator+Fname+".pdf");
		DocSaveOptions options = new DocSaveOptions();
		// Set the format of output document
		options.setFormat(0);
		options.setMode(1);
		output++;
		File file3=new File(pathR+File.separator+Fname+"."+format);
		while(file3.exists())
		{
			file3=new File(pathR+File.separator+Fname+"."+format);
			Fname=Fname+Math.random();
		}
		doc.save(pathR+File.separator+Fname+"."+format,options);
		file2.delete();
		if(chckbxSaveAttachments.isSelected())
		{
			EmbeddedFileCollection embeddedFiles = pdfDocument1.getEmbeddedFiles();
			if (embeddedFiles.size() > 0)
			{
				pdf_attchment(Fpath,Fpass);
			}

		}
	}

}
