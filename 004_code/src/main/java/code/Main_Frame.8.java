package code;

import Activation.All_Data;
import com.aspose.pdf.Document;
import com.aspose.pdf.DocumentInfo;
import com.aspose.pdf.EmbeddedFileCollection;
import com.aspose.pdf.ImageStamp;
import com.aspose.pdf.TextStamp;
import com.aspose.pdf.facades.PdfFileInfo;
import java.awt.Component;
import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

public class Main_Frame extends JFrame {
	int countdata = 0;
	JCheckBox chckbxNewCheckBox_pixel, chckbxNewCheckBox_DPI, chckbxNewCheckBox_Quality, chckbxNewCheckBox, chckbxNewCheckBox_1, chckbxPasswordProtected,
	chckbxNewCheckBox_2, chckbxNewCheckBox_3;
	JRadioButton rdbtnSplitAfterFollowing, rdbtnSplitBySize, rdbtnSplitByRange, rdbtnSplitByOdd, rdbtnSplitByEven,rdbtnAddPasswordFor,rdbtnAddPasswordFor_1;
	JSpinner spinner_After, spinner_range1, spinner_size, spinner_range2, spinner_height2, spinner_height1, spinner_Resolution, spinner_Quality;
	JRadioButton rdbtnAllFile,  rdbtnPasswerdonly;
	JCheckBox chckbxPasswordProtected_1;
	Map<String, ImageIcon> imageMap;
	public static String Author = All_Data.Brand, Keywords = "", Subject = "PDF Subject", Title = All_Data.Brand;
	JLabel lblAddPassword_1_2;
	public static Date CreationDate = new Date(), setModDate = new Date();
	int output = 0;
	JComboBox<String> comboBox_1;
	String pathR;
	public static boolean demo = false;
	JPanel panel_8_2,panel_8,panel_5,panel_7_1_1;
	JButton btnNewButton_10, btnSpit, btnNewButton_12, btnNewButton_18, btnNewButton_11, btnNewButton_14, btnNewButton_20,
			btnNewButton_21, btnNewButton_23, Convert_btn, btnBack, btnNewButton_9, btnNewButton_13;
	JCheckBox chckbxFileNameSave_2;
	JLabel label_2,lblNewLabel, lblNewLabel_1, lblQuality, lblResolution;

	Logger logger;
	private JTextField textField_4;
	private JTextField textField_1;
	private JTextField textField_6;
	private JButton btnNewButton_22;

	/**
	 * Copies pages intial_val..final_val, both inclusive and 1-based, into one new PDF saved in
	 * pathR under the source's base name. The source is opened three times: pdfDocument gives the
	 * page count and attachments, pdfDocument1 supplies the copied pages, and pdfDocument12 checks
	 * the start page.
	 */
	public void Split(String Fpath, String Fpass, int intial_val, int final_val,int jump_val) {

		Document pdfDocument = null;
		Document pdfDocument1 = null;
		Document pdfDocument12 = null;
		PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
		Boolean encrypted = fileInfo.isEncrypted();
		if (encrypted) {
			try {
				pdfDocument = new Document(Fpath, Fpass);
				pdfDocument1 = new Document(Fpath, Fpass);
				pdfDocument12 = new Document(Fpath, Fpass);

			} catch (Exception e) {
				logger.severe(e.getMessage());

				logger.warning(new StringBuilder("Exception : ").append(e.getMessage()).append(System.lineSeparator())
						.toString());
				return;
			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning(new StringBuilder("Exception : ").append(e.getMessage()).append(System.lineSeparator())
						.toString());
				return;
			}
		} else {
			try {
				pdfDocument = new Document(Fpath);
				pdfDocument1 = new Document(Fpath);
				pdfDocument12 = new Document(Fpath);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning(new StringBuilder("Exception : ").append(e.getMessage()).append(System.lineSeparator())
						.toString());
			} catch (Error e) {
				logger.severe(e.getMessage());
				logger.warning(new StringBuilder("Exception : ").append(e.getMessage()).append(System.lineSeparator())
						.toString());
			}
		}

		String Fname = null;

		int finalval;

		// Clamps the end page to the page count, and 0 means "to the last page". With 12 pages,
		// final_val 50 gives 12 and final_val 0 gives 12.
		if (final_val <= pdfDocument.getPages().size()) {
			finalval = final_val;
		} else {
			finalval = pdfDocument.getPages().size();
		}
		if (finalval == 0) {
			finalval = pdfDocument.getPages().size();
		}

		Document newDocument = new Document();

		String user, owner;
		int count = 0;
		// Encryption is set on the empty document before any pages are copied in. Both passwords
		// first go through getRidOfIllegalFileNameCharacters.
		if (chckbxPasswordProtected_1.isSelected()) {

			user = textField_6.getText();
			owner = textField_1.getText();
			owner = getRidOfIllegalFileNameCharacters(owner);
			user = getRidOfIllegalFileNameCharacters(user);
			// An empty user password falls back to the brand followed by 12345, but the field is
			// set to the brand alone.
			if (user == null || user == "" || user == "" || user.length() == 0) {
				user = new StringBuilder(String.valueOf(All_Data.Brand)).append(12345).toString();
				textField_6.setText(All_Data.Brand);
			}
			if (owner == null || owner == "" || owner == " " || owner.length() == 0) {
				owner = All_Data.Brand;
				textField_1.setText(All_Data.Brand);
			}
			newDocument.encrypt(user, owner, 0, 1);
		}
		// Five copies of the same logo, each read from its own stream, placed 247x60 at X 100 and
		// Y 150, 300, 450, 600 and 750.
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

		// Half-transparent brand text, stamped in front of the page content.
		TextStamp theStamp = new TextStamp(All_Data.Brand);
		theStamp.setTextAlignment(2);
		theStamp.setBackground(false);
		theStamp.setOpacity(0.5);
		theStamp.setRotateAngle(0);
		theStamp.setHorizontalAlignment(2);
		theStamp.setVerticalAlignment(2);
		int data = 1;
		// A start page past the end returns before anything is saved.
		if (intial_val > pdfDocument12.getPages().size()) {
			return;
		}
		

		// countdata is an instance field and is never reset, so it keeps growing across calls and
		// feeds the collision suffix below.
		for (int pdfPage = intial_val; pdfPage <= finalval; pdfPage++) {
			countdata++;

			File file = new File(Fpath);
			Fname = file.getName();

			// Strips only a real extension: "report.v2.pdf" becomes "report.v2", while ".hidden"
			// and "name." stay whole because the dot must be neither first nor last.
			int pos = Fname.lastIndexOf(".");
			if (pos > 0 && pos < (Fname.length() - 1)) {
				Fname = Fname.substring(0, pos);
			}
			newDocument.getPages().add(pdfDocument1.getPages().get_Item(pdfPage));

			// newDocument starts empty, so data always equals the index of the page just added.
			if (demo) {
				// demo mode: watermark every copied page
				newDocument.getPages().get_Item(data).addStamp(imageStamp);
				newDocument.getPages().get_Item(data).addStamp(imageStamp4);
				newDocument.getPages().get_Item(data).addStamp(imageStamp3);
				newDocument.getPages().get_Item(data).addStamp(imageStamp2);
				newDocument.getPages().get_Item(data).addStamp(imageStamp22);
				newDocument.getPages().get_Item(data).addStamp(theStamp);
				data++;
			}
		}
		File file2 = new File(pathR + File.separator + Fname + ".pdf");

		// pick a file name that does not overwrite an existing output
		while (file2.exists()) {
			Fname = Fname + countdata;
			file2 = new File(pathR + File.separator + Fname + ".pdf");
			countdata++;
		}
		output++;
		DocumentInfo docInfo = new DocumentInfo(newDocument);
		// The metadata fields are static, so values set here carry over to every later split and
		// every frame.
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
		// Set the document metadata
		docInfo.setAuthor(Author);
		docInfo.setCreationDate(CreationDate);
		docInfo.setKeywords(Keywords);
		docInfo.setModDate(setModDate);
		docInfo.setSubject(Subject);
		docInfo.setTitle(Title);
		newDocument.save(pathR + File.separator + Fname + ".pdf");

		// Attachments are handled only when the box is ticked and the source has at least one.
		// They are passed on with the same path and password.
		if (chckbxNewCheckBox.isSelected()) {
			EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
			if (embeddedFiles.size() > 0) {
				pdf_attchment(Fpath, Fpass);
			}
		}
	}


	/**
	 * Switches the image-output controls on or off. The panels themselves always stay disabled;
	 * only their children follow the flag.
	 */
	public void disablepane(Boolean data_Boolean) {
		lblNewLabel.enable(data_Boolean);
		lblNewLabel_1.enable(data_Boolean);
		lblResolution.enable(data_Boolean);
		lblQuality.enable(data_Boolean);
		if(data_Boolean){
			Enable_Jspinner(spinner_height2);
			Enable_Jspinner(spinner_Quality);
			Enable_Jspinner(spinner_height1);
			Enable_Jspinner(spinner_Resolution);
		}else{
			Disable_Jspinner(spinner_height2);
	    	Disable_Jspinner(spinner_Quality);
			Disable_Jspinner(spinner_height1);
	    	Disable_Jspinner(spinner_Resolution);
		}
		chckbxNewCheckBox_DPI.setEnabled(data_Boolean);
		chckbxNewCheckBox_pixel.setEnabled(data_Boolean);
		chckbxNewCheckBox_Quality.setEnabled(data_Boolean);
		chckbxFileNameSave_2.setEnabled(data_Boolean);
		lblAddPassword_1_2.setEnabled(data_Boolean);
		chckbxNewCheckBox_1.setEnabled(data_Boolean);
		textField_4.enable(data_Boolean);
		panel_5.setEnabled(false);
		for(Component c:panel_5.getComponents())
			c.setEnabled(data_Boolean);
		panel_7_1_1.setEnabled(false);
		for(Component c:panel_7_1_1.getComponents())
			c.setEnabled(data_Boolean);
	}
	/**
	 * Switches the whole frame's controls on or off. btnNewButton_18, 12, 13, 9 and label_2 are
	 * shown or hidden rather than disabled.
	 */
	public void disableAlldata(Boolean data_Boolean) {
		btnNewButton_23.setEnabled(data_Boolean);
		btnNewButton_22.setEnabled(data_Boolean);
		btnNewButton_21.setEnabled(data_Boolean);
		btnNewButton_20.setEnabled(data_Boolean);
		btnNewButton_14.setEnabled(data_Boolean);
		btnNewButton_11.setEnabled(data_Boolean);
		lblNewLabel.enable(data_Boolean);
		lblNewLabel_1.enable(data_Boolean);
		lblResolution.enable(data_Boolean);
		lblQuality.enable(data_Boolean);
		chckbxNewCheckBox_pixel.setEnabled(data_Boolean);
		btnNewButton_18.setVisible(data_Boolean);
		chckbxNewCheckBox_3.setEnabled(data_Boolean);
		rdbtnAllFile.setEnabled(data_Boolean);
		btnNewButton_12.setVisible(data_Boolean);
		rdbtnPasswerdonly.setEnabled(data_Boolean);
		btnNewButton_13.setVisible(data_Boolean);
		btnNewButton_9.setVisible(data_Boolean);
		comboBox_1.setEnabled(data_Boolean);
		chckbxNewCheckBox_2.setEnabled(data_Boolean);
		chckbxPasswordProtected.setEnabled(data_Boolean);
		rdbtnAddPasswordFor_1.setEnabled(data_Boolean);
		rdbtnAddPasswordFor.setEnabled(data_Boolean);
		textField_4.setEditable(data_Boolean);
		label_2.setVisible(data_Boolean);
		rdbtnSplitAfterFollowing.setEnabled(data_Boolean);
		rdbtnSplitByEven.setEnabled(data_Boolean);
		rdbtnSplitByOdd.setEnabled(data_Boolean);
		rdbtnSplitByRange.setEnabled(data_Boolean);
		rdbtnSplitBySize.setEnabled(data_Boolean);
		btnSpit.setEnabled(data_Boolean);
			btnBack.setEnabled(data_Boolean);
			Convert_btn.setEnabled(data_Boolean);
			btnNewButton_10.setEnabled(data_Boolean);
			chckbxNewCheckBox_DPI.setEnabled(data_Boolean);
			chckbxPasswordProtected_1.setEnabled(data_Boolean);
			chckbxNewCheckBox_pixel.setEnabled(data_Boolean);
			chckbxNewCheckBox_Quality.setEnabled(data_Boolean);
			chckbxNewCheckBox.setEnabled(data_Boolean);
			chckbxFileNameSave_2.setEnabled(data_Boolean);
			chckbxNewCheckBox_1.setEnabled(data_Boolean);
			panel_5.setEnabled(false);
			for(Component c:panel_5.getComponents())
				c.setEnabled(data_Boolean);
				panel_7_1_1.setEnabled(false);
					for(Component c:panel_7_1_1.getComponents())
				c.setEnabled(data_Boolean);
				panel_8_2.setEnabled(false);
				for(Component c:panel_8_2.getComponents())
				c.setEnabled(data_Boolean);
				comboBox_1.setEditable(data_Boolean);
				for(Component c:panel_8.getComponents())
					c.setEnabled(data_Boolean);
				// enable or disable spinners
				if(data_Boolean){
					Enable_Jspinner(spinner_range1);
					Enable_Jspinner(spinner_range2);
					Enable_Jspinner(spinner_After);
					Enable_Jspinner(spinner_size);
					Enable_Jspinner(spinner_height2);
					Enable_Jspinner(spinner_Quality);
					Enable_Jspinner(spinner_height1);
					Enable_Jspinner(spinner_Resolution);
				}else{
					Disable_Jspinner(spinner_range1);
					Disable_Jspinner(spinner_range2);
					Disable_Jspinner(spinner_After);
					Disable_Jspinner(spinner_size);
					Disable_Jspinner(spinner_height2);
			    	Disable_Jspinner(spinner_Quality);
					Disable_Jspinner(spinner_height1);
			    	Disable_Jspinner(spinner_Resolution);
				}
	}
	/**
	 * Pairs output_data[i] with the icon at output_img[i], so output_data must be at least as long
	 * as output_img. Any failure stops the filling, and the entries put so far are kept.
	 */
	private static Map<String, ImageIcon> createImageMap_input(DefaultComboBoxModel<String> l1) {
		Map<String, ImageIcon> map = new HashMap<String, ImageIcon>();
		try {
			for (int i = 0; i < All_Data.output_img.length; i++) {
				map.put(All_Data.output_data[i],
						new ImageIcon(Main_Frame.class.getResource(All_Data.output_img[i])));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return map;
	}
	/**
	 * Shows each combo entry with the icon stored under its text. An entry with no icon shows text
	 * only.
	 */
	@SuppressWarnings("rawtypes")
	class ListRenderer extends DefaultListCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			label.setIcon(imageMap.get((String) value));
			label.setHorizontalTextPosition(JLabel.RIGHT);
			return label;
		}
	}
	/**
	 * Splits on single spaces and puts two spaces before each marked word, so "ab cd" becomes "
	 * a_Demo_b  c_Demo_d".
	 */
	public String split_demo(String strDemo) {
		String data = "";
		String[] splited = strDemo.split(" ");

		for (int i = 0; i < splited.length; i++) {
			System.err.println(splited[i]);

			if (splited[i] == "") {
				data = data + " ";
			} else {
				data = data + "  " + checkDemo(splited[i]);
			}
		}
		return data;
	}

	/**
	 * Inserts "_Demo_" at the midpoint. For odd lengths the extra character goes to the second
	 * half, so "abc" becomes "a_Demo_bc". Empty input is returned unchanged.
	 */
	public String checkDemo(String strDemo) {
		System.out.println(strDemo.length());
		if (strDemo.length() == 0) {
			return strDemo;
		}
		String sFirst, sLast, sDEMO;

		sFirst = strDemo.substring(0, strDemo.length() / 2);
		sLast = strDemo.substring(strDemo.length() / 2, strDemo.length());

		sDEMO = sFirst + "_Demo_" + sLast;

		return sDEMO;

	}
}
