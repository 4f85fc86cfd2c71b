package code;
import Activation.All_Data;
import Activation.Starting_Frame;
import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

/**
 * Main window of the PDF tool.
 */
public class Main_Frame extends JFrame {
	int countdata = 0;
	JCheckBox chckbxNewCheckBox_pixel, chckbxNewCheckBox_DPI, chckbxNewCheckBox_Quality, chckbxNewCheckBox,
			chckbxNewCheckBox_1, chckbxPasswordProtected, chckbxNewCheckBox_2, chckbxNewCheckBox_3;
	JRadioButton rdbtnSplitAfterFollowing, rdbtnSplitBySize, rdbtnSplitByRange, rdbtnSplitByOdd, rdbtnSplit5,
			rdbtnSplitByEven, rdbtnAddPasswordFor, rdbtnAddPasswordFor_1;
	JSpinner spinner_After, spinner_range1, spinner_size, spinner_range2, spinner_height2, spinner_height1,
			spinner_Resolution, spinner_Quality;
	JRadioButton rdbtnAllFile, rdbtnPasswerdonly;
	JEditorPane editorPane;
	DefaultTableModel tablemodel;
	DefaultTreeModel model;
	JCheckBox chckbxPasswordProtected_1;
	JTree tree;
	Map<String, ImageIcon> imageMap;
	/**
	 * These statics are shared by every instance and copy All_Data values once, at class
	 * initialization; later changes to All_Data.Brand or messageboxtitle do not reach them.
	 */
	public static String Author = All_Data.Brand;
	/**
	 * Both dates hold the class-load time, not the save time, unless reassigned before use.
	 */
	public static Date CreationDate = new Date();
	public static String Keywords = "";
	public static Date setModDate = new Date();// (Now)
	public static String Subject = "PDF Subject";
	public static String Title = All_Data.Brand;
	JComboBox comboBox;
	JLabel lblAddPassword_1_2;
	/**
	 * JFrame is Serializable, so a fixed id keeps serialized forms compatible across builds.
	 */
	private static final long serialVersionUID = 1L;
	static File licFileon;
	static File licFileonoff;
	int input = 0;
	int output = 0;
	Long Duration;
	JComboBox<String> comboBox_1;
	String Destinationpath;
	String pathR;

	public static String projectTitle = All_Data.messageboxtitle;
	int veriontype = 3;

	Boolean stopConvert = false;
	public static boolean demo;

	private JPanel contentPane;
	JPanel panel, panel_8_2;
	JTable table;
	JButton btnNewButton_15, btnNewButton_10, btnSpit, btnNewButton_17, btnNewButton_19, btnNewButton_12,
			btnNewButton_18, btnNewButton_11, btnNewButton_14, btnNewButton_20, btnNewButton_21, btnNewButton_23;
	int count = 0;
	/**
	 * The owner is read from Starting_Frame.mf when each Main_Frame is built, before the
	 * constructor body runs, so that field must be set beforehand.
	 */
	LoadingDialog ll = new LoadingDialog(Starting_Frame.mf);

	/**
	 * Default output folder, built from user.home; a home of /home/a gives /home/a/Desktop.
	 */
	String FilePath = System.getProperty("user.home") + File.separator + "Desktop";

	JCheckBox chckbxSaveAttachments;
	JCheckBox chckbxFileNameSave_2;
	JButton btbAddfile;
	JButton btnRemove;
	JButton btnRemoveAll;
	JButton Distination;
	JButton btnAdd;
	JButton Convert_btn;
	JButton btnStop;
	JButton btnBack;
	JButton btnNewButton_16;
	JButton btnNewButton_9;
	JButton btnNewButton_13;
	JLabel label_2;
	JLabel lblNewLabel_5;
	JLabel lblNewLabel_4;
	JLabel lblNewLabel_8;
	JLabel lblNewLabel_9;
	JLabel lblNewLabel_10;
	JLabel lblNewLabel;
	JLabel lblNewLabel_1;
	JLabel lblQuality;
	JLabel lblResolution;
	JPanel panel_5;
	JPanel panel_7_1_1;
	JPanel panel_8;
	Logger logger;
	/**
	 * Radio buttons added to one group are mutually exclusive, so each group allows one selected
	 * option at a time.
	 */
	private final ButtonGroup buttonGroup_2 = new ButtonGroup();
	private JTable table_2;
	String messageboxtitle = All_Data.messageboxtitle;
	/**
	 * Default log folder; a home of C:\Users\a gives C:\Users\a\My Documents.
	 */
	String LogFileName = System.getProperty("user.home") + File.separator + "My Documents";
	private JTextField textFieldpath;
	private JTextField LogtextField;
	private JButton Logbtn;
	private final ButtonGroup buttonGroup = new ButtonGroup();
	private final ButtonGroup buttonGroup_1 = new ButtonGroup();
	private JTextField textField_pass_owner;
	private JTextField textField_pass_user;
	private JTextField textField_3;
	private JTextField textField_4;
	private JTextField textField_5;
	private final ButtonGroup buttonGroup_3 = new ButtonGroup();
	private JTextField textField_1;
	private JTextField textField_6;
	private final ButtonGroup buttonGroup_4 = new ButtonGroup();
	private JTextField textField_2;
	private JLabel lblNewLabel_11;
	private JLabel lblNewLabel_13;
	private JLabel lblNewLabel_14;
	private JLabel lblNewLabel_15;
	private JButton btnNewButton_22;
	private JButton btn_buy;

}
