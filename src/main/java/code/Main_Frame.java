package code;

import Activation.AboutDialog;
import Activation.AllData;
import Activation.LoadingDialog;
import Activation.OnlineActivation;
import Activation.Starting_Frame;
import Activation.Uninstall;

import com.aspose.email.Attachment;
import com.aspose.email.License;
import com.aspose.email.MailMessage;
import com.aspose.email.SaveOptions;
import com.aspose.pdf.DocSaveOptions;
import com.aspose.pdf.Document;
import com.aspose.pdf.DocumentInfo;
import com.aspose.pdf.EmbeddedFileCollection;
import com.aspose.pdf.ExcelSaveOptions;
import com.aspose.pdf.FileSpecification;
import com.aspose.pdf.HtmlSaveOptions;
import com.aspose.pdf.ImageStamp;
import com.aspose.pdf.Page;
import com.aspose.pdf.PptxSaveOptions;
import com.aspose.pdf.TextAbsorber;
import com.aspose.pdf.TextStamp;
import com.aspose.pdf.devices.JpegDevice;
import com.aspose.pdf.devices.Resolution;
import com.aspose.pdf.facades.PdfFileEditor;
import com.aspose.pdf.facades.PdfFileInfo;
import com.opencsv.CSVWriter;

import email.design.HeaderRenderer2;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Main window of the PDF tool, with the file list and the convert, split, lock, unlock and merge
 * screens. It converts one PDF at a time, among others into a .msg or .eml message carrying the PDF
 * as an attachment, into a spreadsheet, or into one JPEG per page. When demo is set, the output is
 * watermarked and images stop after page five.
 */
public class Main_Frame extends JFrame {
	int countdata = 0;
	JCheckBox chckbxPixel, chckbxDPI, chckbxQuality, chckbxSaveAttachments_Split,
			chckbxSaveAttachments_Merge, chckbxPasswordProtected, chckbxSaveAttachments_Lock, chckbxSaveAttachments_Unlock;
	JRadioButton rdbtnSplitAfterFollowing, rdbtnSplitBySize, rdbtnSplitByRange, rdbtnSplitByOdd, rdbtnSplit5,
			rdbtnSplitByEven, rdbtnAddOrChangePassword, rdbtnAddPasswordOnly;
	JSpinner spinner_After, spinner_range1, spinner_size, spinner_range2, spinner_width, spinner_height,
			spinner_Resolution, spinner_Quality;
	JRadioButton rdbtnAllFile, rdbtnPasswordOnly;
	JEditorPane editorPane;
	DefaultTableModel tablemodel;
	DefaultTreeModel model;
	JCheckBox chckbxPasswordProtected_Split;
	JTree tree;
	Map<String, ImageIcon> imageMap;
	/**
	 * These statics are shared by every instance and copy AllData values once, at class
	 * initialization; later changes to AllData.Brand or messageboxtitle do not reach them.
	 * Document metadata shared by all instances. The metadata dialog and Home change these fields,
	 * and demo merges write them into the output. Default metadata for unlocked PDFs: these are set
	 * once when the class loads, and UnLock_pdf may replace empty values.
	 */
	public static String Author = AllData.Brand;
	/**
	 * Both dates hold the class-load time, not the save time, unless reassigned before use.
	 */
	public static Date CreationDate = new Date();
	public static String Keywords = "";
	public static Date setModDate = new Date();// (Now)
	public static String Subject = "PDF Subject";
	public static String Title = AllData.Brand;
	JComboBox comboBox_format;
	JLabel lblMergeFileName;
	/**
	 * JFrame is Serializable, so a fixed id keeps serialized forms compatible across builds.
	 */
	private static final long serialVersionUID = 1L;
	static File licFileon;
	static File licFileonoff;
	/**
	 * input and output count files per batch; UpdateReporttable writes them to the report and
	 * resets them. output counts produced outputs: one per message or spreadsheet, and one per
	 * page image attempted.
	 */
	int input = 0;
	int output = 0;
	/**
	 * Length of the last job in milliseconds.
	 */
	Long Duration;
	JComboBox<String> comboBox_encryption;
	/**
	 * Destinationpath and pathR both hold the current job's timestamp folder. The CSV report is
	 * written under pathR, the output folder shared by every conversion and unlock method.
	 */
	String Destinationpath;
	String pathR;

	public static String projectTitle = AllData.messageboxtitle;
	int versionType = 3;

	/**
	 * One stop flag shared by the stop buttons of every screen. Workers read it before each file,
	 * and it is set back to false once a batch has been reported.
	 */
	Boolean stopConvert = false;
	/**
	 * Static, so every Main_Frame follows the same demo setting. It controls the refused formats,
	 * the odd-page and trimmed-text output and the watermark stamps.
	 */
	public static boolean demo;
	/**
	 * Set by the loading dialog's Stop button: the loops that show that dialog stop after the
	 * current file. Each of them clears it when it starts.
	 */
	public static volatile boolean stopRequested;

	private JPanel contentPane;
	JPanel cardPanel, panel_split_passwords;
	JTable table;
	JButton btnStopConvert, btnBackConvert, btnSplit, btnStopLock, btnStopUnlock, btnBackUnlock,
			btnUnlock, btnMerge, btnBackMerge, btnMetadataUnlock, btnMetadataSplit, btnMetadataMerge;
	int count = 0;
	/**
	 * Loading dialog reused by the add and remove actions. The owner is read from
	 * Starting_Frame.mf when each Main_Frame is built, before the constructor body runs, so that
	 * field must be set beforehand.
	 */
	LoadingDialog loadingDialog = new LoadingDialog(Starting_Frame.mf);

	/**
	 * Default output folder, built from user.home; a home of /home/a gives /home/a/Desktop. Jobs
	 * extend it with a timestamp folder, and only Home resets it.
	 */
	String FilePath = System.getProperty("user.home") + File.separator + "Desktop";

	JCheckBox chckbxSaveAttachments;
	JCheckBox chckbxMergeFileName;
	JButton btbAddfile;
	JButton btnRemove;
	JButton btnRemoveAll;
	JButton Destination;
	JButton btnAdd;
	JButton Convert_btn;
	JButton btnStop;
	JButton btnBack;
	JButton btnStopMerge;
	JButton btnLock;
	JButton btnBackLock;
	JLabel lblProgressLock;
	JLabel lblProgressSplit;
	JLabel lblProgressUnlock;
	JLabel lblProgressMerge;
	JLabel lblMergeStatus;
	JLabel lblProgressConvert;
	JLabel lblHeight;
	JLabel lblWidth;
	JLabel lblQuality;
	JLabel lblResolution;
	JPanel panel_imageOptions;
	JPanel panel_quality;
	JPanel panel_lock_passwords;
	Logger logger;
	/**
	 * Radio buttons added to one group are mutually exclusive, so each group allows one selected
	 * option at a time.
	 */
	private final ButtonGroup buttonGroup_2 = new ButtonGroup();
	private JTable table_report;
	String messageboxtitle = AllData.messageboxtitle;
	/**
	 * Default log folder; a home of C:\Users\a gives C:\Users\a\My Documents.
	 */
	String LogFileName = System.getProperty("user.home") + File.separator + "My Documents";
	private JTextField textFieldpath;
	private JTextField LogtextField;
	private JButton Logbtn;
	private final ButtonGroup buttonGroup = new ButtonGroup();
	private final ButtonGroup buttonGroup_split = new ButtonGroup();
	private JTextField textField_pass_owner;
	private JTextField textField_pass_user;
	private JTextField textField_unlock_unused;
	private JTextField textField_merge_name;
	private JTextField textField_merge_total;
	private final ButtonGroup buttonGroup_unlock = new ButtonGroup();
	private JTextField textField_split_owner;
	private JTextField textField_split_user;
	private final ButtonGroup buttonGroup_lock = new ButtonGroup();
	private JTextField textField_unlock_total;
	private JLabel lblBottomLock;
	private JLabel lblBottomSplit;
	private JLabel lblBottomUnlock;
	private JLabel lblBottomMerge;
	private JButton btnMetadataLock;
	private JButton btn_buy;

	/**
	 * Builds every screen as a card of one CardLayout and wires its handlers. The demo flag
	 * decides the title, the buy button, activate versus deactivate, which output formats are
	 * refused and whether merged output is stamped.
	 */
	public Main_Frame(boolean demo,int urlresponse) {
		setResizable(false);
		// This copies the flag into the static field. The listeners below capture the constructor
		// parameter, so after construction both always hold the same value.
		this.demo=demo;
		setIconImage(Toolkit.getDefaultToolkit()
				.getImage(Main_Frame.class.getResource("/128x128.png")));
		if (demo)
	
			setTitle(AllData.messageboxtitle + " (DEMO)");
		
		else
		
			setTitle(AllData.messageboxtitle + " (Full)");
		// Decrypts the bundled licence resource to a temporary file, hands that path to the email,
		// words and pdf licence objects, then removes the file. The plaintext exists on disk only
		// between these steps.
		try {
			InputStream is = Main_Frame.class.getResourceAsStream("/data.txt");
			byte[] buff = new byte[is.available()];
			is.read(buff);
			
			// The resource bytes are passed to ency as they are. The decrypted text is written
			// back out with the platform default charset.
			ency td = new ency();
			String decrpt = td.decrypt(buff);
			OutputStream outStream = new FileOutputStream(
					System.getProperty("java.io.tmpdir") + File.separator
							+ "Email.txt");
			outStream.write(decrpt.getBytes());
			is.close();
			outStream.flush();
			outStream.close();
			File file = new File(System.getProperty("java.io.tmpdir")
					+ File.separator + "Email.txt");
			// All three setLicense calls read the same file, so the delete must stay after the
			// last of them. Moving it earlier leaves the later libraries without a file to read.
			if (file.exists()) {
				License lic_email = new License();
				com.aspose.words.License lic_word = new com.aspose.words.License();
				com.aspose.pdf.License lic_pdf = new com.aspose.pdf.License();

				
				lic_email.setLicense(file.getPath());
				
				lic_word.setLicense(file.getPath());
				
				lic_pdf.setLicense(file.getPath());
				file.delete();
			}
			// A second existence check on the same path. It removes the file if it is still there
			// once the block above has finished.
			file = new File(System.getProperty("java.io.tmpdir")
					+ File.separator + "Email.txt");
			if (file.exists()) {
				file.delete();
			}

		} catch (Exception e1) {
			e1.printStackTrace();

		}
		// Every close request goes through this confirmation. DO_NOTHING_ON_CLOSE below is what
		// stops the window from closing when the user answers No.
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent arg0) {
				String warn = "Do you want to close?";
				int ans = JOptionPane.showConfirmDialog(cardPanel, warn,
						AllData.messageboxtitle, JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, new ImageIcon(Starting_Frame.class.getResource("/about-icon-2.png")));
				
				// Any other answer, including closing the dialog, leaves the application running.
				if (ans == JOptionPane.YES_OPTION) {
					// The demo build opens the product information page before exiting. A browser
					// failure is printed and does not block the exit.
					if (demo) {
						try {
							Desktop.getDesktop().browse(
									new URL(AllData.infourl).toURI());
						} catch (IOException | URISyntaxException e) {
							e.printStackTrace();
						}
					}
					// System.exit ends the JVM, so any running worker thread started from this
					// frame stops mid-file.
					System.exit(0);
				}
			}

		});
		// Must stay DO_NOTHING_ON_CLOSE. Otherwise Swing would hide or dispose the frame even
		// after the user answers No above.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		setBounds(100, 100, 819, 578);
		contentPane = new JPanel();
		contentPane.setBackground(Color.WHITE);
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// Null layout: every component below is placed with absolute setBounds. Resizing is
		// disabled at the top of the constructor so these coordinates stay valid.
		contentPane.setLayout(null);
		
		JButton btn_info = new JButton("");
		btn_info.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String licence = null;
				if (demo)
					licence = "Demo";
				else
					licence = "Full";
				AboutDialog a = new AboutDialog(null, true, licence);
				a.setLocationRelativeTo(null);
				a.setVisible(true);
			}
		});
		btn_info.setBounds(754, 9, 46, 41);
		btn_info.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btn_info.setIcon(new ImageIcon(Main_Frame.class.getResource("/about-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btn_info.setIcon(new ImageIcon(Main_Frame.class.getResource("/about-btn.png")));
			}
		});
		btn_info.setIcon(new ImageIcon(Main_Frame.class.getResource("/about-btn.png")));
		btn_info.setRolloverEnabled(false);
		btn_info.setRequestFocusEnabled(false);
		btn_info.setOpaque(false);
		btn_info.setFocusable(false);
		btn_info.setFocusTraversalKeysEnabled(false);
		btn_info.setFocusPainted(false);
		btn_info.setDefaultCapable(false);
		btn_info.setContentAreaFilled(false);
		btn_info.setBorderPainted(false);
		contentPane.add(btn_info);
		
		JButton btn_Activate = new JButton("");
		btn_Activate.setBorderPainted(false);
		btn_Activate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The demo build opens online activation. The full build offers deactivation
				// instead, and the icons below follow the same split.
				if (demo) {
					// The licence file location depends on the platform. Windows uses APPDATA and
					// every other system uses the Library/Application Support folder under the
					// user's home.
					if (System.getProperty("os.name").toLowerCase()
							.contains("windows")) {
						licFileon = new File(System.getenv("APPDATA")
								+ File.separator + projectTitle
								+ File.separator + "licenseOnline.lic");
					} else {
						licFileon = new File(System.getProperty("user.home")
								+ File.separator + "Library" + File.separator
								+ "Application Support" + File.separator
								+ projectTitle + File.separator
								+ "licenseOnline.lic");
					}
					boolean activatefromdemo = true;
					new Starting_Frame();
					OnlineActivation mf = new OnlineActivation(Starting_Frame.mf, licFileon,
							activatefromdemo);
					mf.setLocationRelativeTo(null);
					mf.setVisible(true);
					// The main frame stays disabled while the activation window is open. Only a
					// confirmed close of that window enables it again.
					setEnabled(false);
					// Hides the activation window's back button. That window was opened from here,
					// not from the start screen.
					mf.btnBack.setVisible(false);
					mf.addWindowListener(new WindowAdapter() {

						@Override
						public void windowClosing(WindowEvent arg0) {
							String warn = "Do you want to close?";
							int ans = JOptionPane.showConfirmDialog(mf, warn,
									AllData.messageboxtitle,
									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE,
									new ImageIcon(Main_Frame.class
											.getResource("/about-icon-2.png")));
							if (ans == 0) {
								setEnabled(true);
								// JFrame runs window listeners before it applies its default close
								// operation. Setting DISPOSE_ON_CLOSE here therefore makes this
								// very close dispose the activation window, and
								// DO_NOTHING_ON_CLOSE keeps it open on No.
								mf.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
							} else {
								mf.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
							}
						}

					});
					messageboxtitle = projectTitle;
				} else {
					// Full build: deactivation sends the stored key, order and tool data to
					// Uninstall, disposes this frame and returns the user to the start screen.
					String warn = "Do you want to Deactivate the application?";
					int ans = JOptionPane.showConfirmDialog(Main_Frame.this,
							warn, AllData.messageboxtitle,
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE,
							new ImageIcon(Main_Frame.class
									.getResource("/about-icon-2.png")));
					if (ans == 0) {
						// The start screen is created before this frame is disposed, so a window
						// is still on screen when dispose runs.
						Starting_Frame sf = new Starting_Frame();
						new Uninstall(Starting_Frame.ToolUri, AllData.messageboxtitle,
								Starting_Frame.activationKey, Starting_Frame.orderId);
					    dispose();
						sf.setLocationRelativeTo(null);
						
						sf.setResizable(false);
						sf.setVisible(true);
					}
				}
			}
		});
		btn_Activate.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				
				if (demo)
				 btn_Activate.setIcon(new ImageIcon(Main_Frame.class.getResource("/key-hvr-btn.png")));
				else 
				btn_Activate.setIcon(new ImageIcon(Main_Frame.class.getResource("/deactivation-hvr-btn.png")));	 
					
						}
			
			public void mouseExited(MouseEvent e) {
				if (demo)
				btn_Activate.setIcon(new ImageIcon(Main_Frame.class.getResource("/key-btn.png")));
				else
				btn_Activate.setIcon(new ImageIcon(Main_Frame.class.getResource("/deactivation-btn.png")));
			}
		});
		if (demo)
			btn_Activate.setIcon(new ImageIcon(Main_Frame.class.getResource("/key-btn.png")));
		else
			btn_Activate.setIcon(new ImageIcon(Main_Frame.class.getResource("/deactivation-btn.png")));
		
		btn_Activate.setRolloverEnabled(false);
		btn_Activate.setRequestFocusEnabled(false);
		btn_Activate.setOpaque(false);
		btn_Activate.setFocusable(false);
		btn_Activate.setFocusTraversalKeysEnabled(false);
		btn_Activate.setFocusPainted(false);
		btn_Activate.setDefaultCapable(false);
		btn_Activate.setContentAreaFilled(false);
		btn_Activate.setBounds(677, 9, 46, 41);
		contentPane.add(btn_Activate);
		
		btn_buy = new JButton("");
		// The buy button is shown only in the demo build.
		if (demo)
			btn_buy.setVisible(true);
		else
		btn_buy.setVisible(false);
		btn_buy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
					try {
						Desktop.getDesktop().browse(
								new URL(AllData.buyurl).toURI());
					} catch (Exception e1) {
						e1.printStackTrace();
						// logger is assigned at the very end of the constructor. Clicks can only
						// arrive after that, so the field is set by the time this handler runs.
						logger.severe(e1.getMessage());
						logger.warning("Exception : " + e1.getMessage()
								+ System.lineSeparator());
					}
				}
			
		});
		btn_buy.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btn_buy.setIcon(new ImageIcon(Main_Frame.class.getResource("/buy-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btn_buy.setIcon(new ImageIcon(Main_Frame.class.getResource("/buy-btn.png")));
			}
		});
		btn_buy.setIcon(new ImageIcon(Main_Frame.class.getResource("/buy-btn.png")));
		btn_buy.setRolloverEnabled(false);
		btn_buy.setRequestFocusEnabled(false);
		btn_buy.setOpaque(false);
		btn_buy.setFocusable(false);
		btn_buy.setFocusTraversalKeysEnabled(false);
		btn_buy.setFocusPainted(false);
		btn_buy.setDefaultCapable(false);
		btn_buy.setContentAreaFilled(false);
		btn_buy.setBorderPainted(false);
		btn_buy.setBounds(631, 9, 57, 41);
		contentPane.add(btn_buy);
        
		JButton btn_help = new JButton("");
		btn_help.setBorderPainted(false);
		btn_help.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btn_help.setIcon(new ImageIcon(Main_Frame.class.getResource("/help-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btn_help.setIcon(new ImageIcon(Main_Frame.class.getResource("/help-btn.png")));
			}
		});
		btn_help.setIcon(new ImageIcon(Main_Frame.class.getResource("/help-btn.png")));
		btn_help.setRolloverEnabled(false);
		btn_help.setRequestFocusEnabled(false);
		btn_help.setOpaque(false);
		btn_help.setFocusable(false);
		btn_help.setFocusTraversalKeysEnabled(false);
		btn_help.setFocusPainted(false);
		btn_help.setDefaultCapable(false);
		btn_help.setContentAreaFilled(false);
		btn_help.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				try {
					Desktop.getDesktop().browse(
							new URL(AllData.helpurl).toURI());

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		btn_help.setBounds(718, 9, 46, 41);
		contentPane.add(btn_help);

		// Card names used with CardLayout.show: "one" file list, "two" convert options, "Four"
		// report, "panel_tree", "panel_split", "panel_Lock", "panel_Unlock" and "panel_Merge". The
		// strings must match exactly, or show() silently keeps the current card.
		cardPanel = new JPanel();
		cardPanel.setBounds(0, 63, 812, 486);
		contentPane.add(cardPanel);
		cardPanel.setLayout(new CardLayout(0, 0));

		JPanel panel_FileList = new JPanel();
		panel_FileList.setBackground(Color.WHITE);
		cardPanel.add(panel_FileList, "one");
		panel_FileList.setLayout(null);

		JButton btnConvertScreen = new JButton();
        btnConvertScreen.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnConvertScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/convert-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnConvertScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/convert-btn.png")));
			}
		});
        btnConvertScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/convert-btn.png")));
        btnConvertScreen.setRolloverEnabled(false);
        btnConvertScreen.setRequestFocusEnabled(false);
        btnConvertScreen.setOpaque(false);
        btnConvertScreen.setFocusable(false);
        btnConvertScreen.setFocusTraversalKeysEnabled(false);
        btnConvertScreen.setFocusPainted(false);
        btnConvertScreen.setDefaultCapable(false);
        btnConvertScreen.setContentAreaFilled(false);
        btnConvertScreen.setBorderPainted(false);
		
		btnConvertScreen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The same guard is used by every action on the list screen. It needs at least one
				// row whose column 0 box is ticked, and sel becomes at most 1 because the loop
				// breaks at the first ticked row.
				int len = table.getRowCount();
				int sel = 0;
				for (int i = 0; i < len; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						sel++;
						break;

					}
				}
				if (len >= 1 && sel != 0) {

					// Replaces the tree root with a new "PDF" node. It holds one child per ticked
					// row, labelled with that row's path from column 2.
					model = (DefaultTreeModel) tree.getModel();
					DefaultMutableTreeNode root = (DefaultMutableTreeNode) model
							.getRoot();
					DefaultMutableTreeNode pdfRoot = new DefaultMutableTreeNode(
							"PDF");
					for (int i = 0; i < len; i++) {

						System.out.println(table.getModel()
								.getValueAt(i, 0));
						Boolean ticked = (Boolean) table
								.getModel().getValueAt(i, 0);
						if (ticked) {
							pdfRoot.add(new DefaultMutableTreeNode(new File((String) table
									.getModel().getValueAt(i, 2))
									.toString()));

						}
					}

					model.setRoot(pdfRoot);

					chckbxSaveAttachments.setEnabled(true);
					disablepane(false);
					// Selecting index 1 fires the format combo's action listener. That listener
					// re-applies the demo restrictions and the image option state for the new
					// choice.
					comboBox_format.setSelectedIndex(1);
					CardLayout card = (CardLayout) cardPanel.getLayout();
					card.show(cardPanel, "two");
				}

				else {
					JOptionPane.showMessageDialog(null, "No data available",
							AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE);

				}

			}
		});
		btnConvertScreen.setBounds(172, 442, 122, 38);
		panel_FileList.add(btnConvertScreen);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(161, 0, 651, 334);
		panel_FileList.add(scrollPane);

		Object[][] rows = new Object[][] {};
		String[] columns = new String[] { "", "File Name", "Path", "Size",
				"Max Pages", "Protection" };
		// Row layout that every worker depends on: 0 ticked flag, 1 file name, 2 absolute path, 3
		// size in KB, 4 page count or "-", 5 password or "-". Workers read the path from column 2
		// and the password from column 5, so reordering columns breaks all of them.
		tablemodel = new DefaultTableModel(rows, columns) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				// Only the tick box can be edited. Paths and passwords change only through the add
				// and remove buttons.
				if (column == 0) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public Class<?> getColumnClass(int column) {
				// Boolean.class in column 0 makes JTable draw and edit that column as a check box.
				// The casts to Boolean in every worker rely on this.
				if (column == 0) {
					return Boolean.class;
				} else {
					return String.class;
				}
			}
		};
		table = new JTable(tablemodel);
		table.setBackground(Color.WHITE);
		DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) table
				.getTableHeader().getDefaultRenderer();
		renderer.setHorizontalAlignment(JLabel.CENTER);
		// Column reordering and resizing are switched off, so view column indices stay equal to
		// model column indices.
		table.getTableHeader().setReorderingAllowed(false);
		// Column 0 gets its own header renderer. The other headers keep the shared default
		// renderer, centred above.
		table.getColumnModel().getColumn(0)
				.setHeaderRenderer(new HeaderRenderer2(table.getTableHeader(), 0));
		TableColumnModel columnModel = table.getColumnModel();
		columnModel.getColumn(0).setPreferredWidth(50);
		columnModel.getColumn(1).setPreferredWidth(200);
		columnModel.getColumn(2).setPreferredWidth(250);
		columnModel.getColumn(3).setPreferredWidth(100);
		columnModel.getColumn(4).setPreferredWidth(100);
		columnModel.getColumn(5).setPreferredWidth(100);
		table.getTableHeader().setResizingAllowed(false);
		scrollPane.setViewportView(table);

		JPanel panel_FileButtons = new JPanel();
		panel_FileButtons.setBackground(Color.WHITE);
		panel_FileButtons.setBounds(0, 0, 149, 334);
		panel_FileList.add(panel_FileButtons);
		panel_FileButtons.setLayout(null);

		btnRemove = new JButton("");
		btnRemove.setBorderPainted(false);
		btnRemove.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnRemove.setIcon(new ImageIcon(Main_Frame.class.getResource("/remove-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnRemove.setIcon(new ImageIcon(Main_Frame.class.getResource("/remove-btn.png")));
			}
		});
		btnRemove.setIcon(new ImageIcon(Main_Frame.class.getResource("/remove-btn.png")));
		btnRemove.setRolloverEnabled(false);
		btnRemove.setRequestFocusEnabled(false);
		btnRemove.setOpaque(false);
		btnRemove.setFocusable(false);
		btnRemove.setFocusTraversalKeysEnabled(false);
		btnRemove.setFocusPainted(false);
		btnRemove.setDefaultCapable(false);
		btnRemove.setContentAreaFilled(false);
		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Removal runs on a separate thread while the loading dialog is shown and the
				// start frame is disabled.
				Thread th = new Thread(new Runnable() {

					@Override
					public void run() {

						int[] rows = table.getSelectedRows();

						// With an empty selection the message appears and the loop below runs zero
						// times.
						if (rows.length == 0) {
							JOptionPane.showMessageDialog(null,
									"Select data First!",
									AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE);

						}
						stopRequested = false;
						loadingDialog.setVisible(true);
						loadingDialog.setLocationRelativeTo(null);
						Starting_Frame.mf.setEnabled(false);
						// getSelectedRows returns view indices in ascending order, and each
						// removal shifts the later rows up by one. Subtracting the number already
						// removed reaches the intended row. Example: a selection of {2, 5, 7}
						// removes rows 2, 4 and 5.
						for (int i = 0; i < rows.length && !stopRequested; i++) {
							((DefaultTableModel) table.getModel())
									.removeRow(rows[i] - i);
							loadingDialog.MessageLabel.setText("Removing your of vCard.." + i);
						}
						loadingDialog.setVisible(false);
						Starting_Frame.mf.setEnabled(true);

					}
				});
				th.start();
			}

		});
		btnRemove.setBounds(18, 170, 109, 43);
		panel_FileButtons.add(btnRemove);

		btnRemoveAll = new JButton("");
		btnRemoveAll.setBorderPainted(false);
		btnRemoveAll.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnRemoveAll.setIcon(new ImageIcon(Main_Frame.class.getResource("/remove-all-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnRemoveAll.setIcon(new ImageIcon(Main_Frame.class.getResource("/remove-all-btn.png")));
			}
		});
		btnRemoveAll.setIcon(new ImageIcon(Main_Frame.class.getResource("/remove-all-btn.png")));
		btnRemoveAll.setRolloverEnabled(false);
		btnRemoveAll.setRequestFocusEnabled(false);
		btnRemoveAll.setOpaque(false);
		btnRemoveAll.setFocusable(false);
		btnRemoveAll.setFocusTraversalKeysEnabled(false);
		btnRemoveAll.setFocusPainted(false);
		btnRemoveAll.setDefaultCapable(false);
		btnRemoveAll.setContentAreaFilled(false);
		btnRemoveAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Thread th = new Thread(new Runnable() {

					@Override
					public void run() {

						if (table.getModel().getRowCount() == 0) {
							JOptionPane.showMessageDialog(null,
									"Add Data First!",
									AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE);
						}

						stopRequested = false;
						loadingDialog.setVisible(true);
						loadingDialog.setLocationRelativeTo(null);
						Starting_Frame.mf.setEnabled(false);

						int rowcount = table.getRowCount();
						System.out.println(rowcount);

						// Always removes row 0 until the table is empty. The label shows how many
						// rows are gone so far, the starting count minus the current count.
						while (table.getRowCount() != 0 && !stopRequested) {

							loadingDialog.MessageLabel.setText("Removing your of vCard.."
									+ (rowcount - table.getRowCount()));
							((DefaultTableModel) table.getModel()).removeRow(0);

						}
						loadingDialog.setVisible(false);
						Starting_Frame.mf.setEnabled(true);

					}
				});
				th.start();

			}
		});
		btnRemoveAll.setBounds(18, 240, 109, 43);
		panel_FileButtons.add(btnRemoveAll);

		btbAddfile = new JButton("");
		btbAddfile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btbAddfile.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/add-files-hvr-btn.png")));
			}

			public void mouseExited(MouseEvent e) {
				btbAddfile.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/add-files-btn.png")));
			}
		});
		btbAddfile.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/add-files-btn.png")));
		btbAddfile.setRolloverEnabled(false);
		btbAddfile.setRequestFocusEnabled(false);
		btbAddfile.setOpaque(false);
		btbAddfile.setFocusable(false);
		btbAddfile.setFocusTraversalKeysEnabled(false);
		btbAddfile.setFocusPainted(false);
		btbAddfile.setDefaultCapable(false);
		btbAddfile.setContentAreaFilled(false);
		btbAddfile.setBorderPainted(false);
		btbAddfile.setBackground(Color.WHITE);
		btbAddfile.setBounds(18, 34, 109, 43);
		panel_FileButtons.add(btbAddfile);

		btnAdd = new JButton("");
		btnAdd.setBackground(Color.WHITE);
		btnAdd.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnAdd.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/add-folder-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnAdd.setIcon(new ImageIcon(Main_Frame.class.getResource("/add-folder-btn.png")));
			}
		});
		btnAdd.setIcon(new ImageIcon(Main_Frame.class.getResource("/add-folder-btn.png")));
		btnAdd.setRolloverEnabled(false);
		btnAdd.setRequestFocusEnabled(false);
		btnAdd.setOpaque(false);
		btnAdd.setFocusable(false);
		btnAdd.setFocusTraversalKeysEnabled(false);
		btnAdd.setFocusPainted(false);
		btnAdd.setDefaultCapable(false);
		btnAdd.setContentAreaFilled(false);
		btnAdd.setBorderPainted(false);
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The folder scan runs on its own thread so the directory chooser and loading
				// dialog do not block the event thread.
				Thread th = new Thread(new Runnable() {
					public void run() {
						{
							String calendertime = new SimpleDateFormat(
									"dd-MM-yyyy HH-mm-ss").format(Calendar
									.getInstance().getTime());
							logger.info("Start Time : " + calendertime
									+ System.lineSeparator()
									+ "File Type : " + "PDF   File(.pdf)"
									+ "                         "
									+ System.lineSeparator()
									+ "======================================================================");
							DefaultTableModel model = (DefaultTableModel) table
									.getModel();
							JFileChooser chooser = new JFileChooser();
							// Only directories can be picked. Each entry inside goes to filedata
							// if it is a file and to directory if it is a folder.
							chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
							if (chooser.showOpenDialog(Main_Frame.this) == JFileChooser.APPROVE_OPTION) {
								FileNameExtensionFilter filter = new FileNameExtensionFilter(
										"PDF Files(*.pdf)", "pdf");

								System.out.println(chooser.getSelectedFile());
								File folder = chooser.getSelectedFile();
								File[] listOfFiles = folder.listFiles();

								stopRequested = false;
								loadingDialog.setVisible(true);
								loadingDialog.setLocationRelativeTo(null);
								Starting_Frame.mf.setEnabled(false);
								for (int i = 0; i < listOfFiles.length && !stopRequested; i++) {
									loadingDialog.MessageLabel.setText("Reading your PDF for .."
											+ listOfFiles[i].getAbsolutePath());
									if (listOfFiles[i].isFile()) {
										System.out.println("File "
												+ listOfFiles[i]
														.getAbsolutePath());
										filedata(listOfFiles[i]
												.getAbsolutePath());
									} else if (listOfFiles[i].isDirectory()) {
										System.out.println("Directory "
												+ listOfFiles[i]
														.getAbsolutePath());
										directory(listOfFiles[i]
												.getAbsolutePath());
									}
								}
								try {
									// Selects every row after the scan. With an empty table the
									// interval is (0, -1), which JTable rejects, and the catch
									// only logs it.
									table.setRowSelectionInterval(0,
											table.getRowCount() - 1);
								} catch (Exception e2) {
									logger.severe(e2.getMessage());
									logger.warning("Exception : "
											+ e2.getMessage()
											+ System.lineSeparator());
								}
								checktabledata();
							}
							Starting_Frame.mf.setEnabled(true);
							loadingDialog.setVisible(false);
						}
					}
				});
				th.start();
			}
		});
		btnAdd.setBounds(18, 102, 109, 43);
		panel_FileButtons.add(btnAdd);

		textFieldpath = new JTextField();
		textFieldpath.setBackground(Color.WHITE);
		textFieldpath.setBounds(433, 359, 241, 27);
		// Output base folder, the Desktop by default. Each job appends its own timestamp folder to
		// this value, and it keeps that value until Home resets it.
		textFieldpath.setText(FilePath);
		textFieldpath.setEditable(false); 
		panel_FileList.add(textFieldpath);
		textFieldpath.setColumns(10);

		Destination = new JButton("");
		Destination.setBorderPainted(false);
		Destination.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				chooser.setCurrentDirectory(new File(FilePath));
				chooser.showSaveDialog(null);
				// Replaces the output base folder with the chosen directory and shows it in the
				// read-only field.
				FilePath = chooser.getSelectedFile().toString();
				textFieldpath.setText(FilePath);
			}
		});
		Destination.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				Destination.setIcon(new ImageIcon(Main_Frame.class.getResource("/destination-path-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				Destination.setIcon(new ImageIcon(Main_Frame.class.getResource("/destination-path-btn.png")));
			}
		});
		Destination.setIcon(new ImageIcon(Main_Frame.class.getResource("/destination-path-btn.png")));
		Destination.setRolloverEnabled(false);
		Destination.setRequestFocusEnabled(false);
		Destination.setOpaque(false);
		Destination.setFocusable(false);
		Destination.setFocusTraversalKeysEnabled(false);
		Destination.setFocusPainted(false);
		Destination.setDefaultCapable(false);
		Destination.setContentAreaFilled(false);
		Destination.setBounds(693, 359, 109, 27);
		panel_FileList.add(Destination);

		LogtextField = new JTextField();
		LogtextField.setBackground(Color.WHITE);
		LogtextField.setText(LogFileName);
		LogtextField.setEditable(false);
		LogtextField.setColumns(10);
		LogtextField.setBounds(10, 359, 251, 27);
		panel_FileList.add(LogtextField);

		Logbtn = new JButton("");
		Logbtn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				Logbtn.setIcon(new ImageIcon(Main_Frame.class.getResource("/log-path-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				Logbtn.setIcon(new ImageIcon(Main_Frame.class.getResource("/log-path-btn.png")));
			}
		});
		Logbtn.setIcon(new ImageIcon(Main_Frame.class.getResource("/log-path-btn.png")));
		Logbtn.setRolloverEnabled(false);
		Logbtn.setRequestFocusEnabled(false);
		Logbtn.setOpaque(false);
		Logbtn.setFocusable(false);
		Logbtn.setFocusTraversalKeysEnabled(false);
		Logbtn.setFocusPainted(false);
		Logbtn.setDefaultCapable(false);
		Logbtn.setContentAreaFilled(false);
		Logbtn.setBorderPainted(false);
		Logbtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int respond = chooser.showOpenDialog(getParent());
				if (respond == JFileChooser.APPROVE_OPTION) {
					// Stores the chosen log folder. The field is read-only, so this button is the
					// only way to change it.
					LogFileName = chooser.getSelectedFile().toString();
					LogtextField.setText(LogFileName);
					// The log file is opened in the folder the field names, so later jobs log there.
					logger = logFile();

				}

			}
		});
		Logbtn.setBounds(280, 359, 109, 27);
		panel_FileList.add(Logbtn);

		JButton btnMergeScreen = new JButton();
		btnMergeScreen.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnMergeScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/merge-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnMergeScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/merge-btn.png")));
			}
		});
		btnMergeScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/merge-btn.png")));
		btnMergeScreen.setRolloverEnabled(false);
		btnMergeScreen.setRequestFocusEnabled(false);
		btnMergeScreen.setOpaque(false);
		btnMergeScreen.setFocusable(false);
		btnMergeScreen.setFocusTraversalKeysEnabled(false);
		btnMergeScreen.setFocusPainted(false);
		btnMergeScreen.setDefaultCapable(false);
		btnMergeScreen.setContentAreaFilled(false);
		btnMergeScreen.setBorderPainted(false);
		btnMergeScreen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				int len = table.getRowCount();
				int tickedCount = 0;
				// Counts every ticked row. The count is shown in the merge screen's read-only
				// total field.
				for (int i = 0; i < len; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						tickedCount++;

					}
				}
				int len1 = table.getRowCount();
				int tickedCount1 = 0;
				for (int i = 0; i < len1; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						tickedCount1++;

					}
				}

				int sel = 0;
				for (int i = 0; i < len; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						sel++;
						break;

					}
				}
				if (len >= 1 && sel != 0) {
					textField_merge_total.setText(String.valueOf(tickedCount));
					// Entering the merge screen always clears the attachment and custom file name
					// options and locks the name field.
					chckbxSaveAttachments_Merge.setSelected(false);
					chckbxMergeFileName.setSelected(false);
					textField_merge_name.setEditable(false);
					textField_merge_name.setText("");
					CardLayout card = (CardLayout) cardPanel.getLayout();
					card.show(cardPanel, "panel_Merge");
				}

				else {
					JOptionPane.showMessageDialog(null, "No data available",
							AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE);

				}

			}
		});
		btnMergeScreen.setBounds(21, 442, 122, 38);
		panel_FileList.add(btnMergeScreen);

		JButton btnSplitScreen = new JButton();
		btnSplitScreen.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnSplitScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/split-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnSplitScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/split-btn.png")));
			}
		});
		btnSplitScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/split-btn.png")));
		btnSplitScreen.setRolloverEnabled(false);
		btnSplitScreen.setRequestFocusEnabled(false);
		btnSplitScreen.setOpaque(false);
		btnSplitScreen.setFocusable(false);
		btnSplitScreen.setFocusTraversalKeysEnabled(false);
		btnSplitScreen.setFocusPainted(false);
		btnSplitScreen.setDefaultCapable(false);
		btnSplitScreen.setContentAreaFilled(false);
		btnSplitScreen.setBorderPainted(false);
		btnSplitScreen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				int len = table.getRowCount();
				int sel = 0;
				for (int i = 0; i < len; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						sel++;
						break;

					}
				}
				if (len >= 1 && sel != 0) {
					// The split screen always opens in "split after page" mode. Only the spinner
					// that mode reads is enabled.
					rdbtnSplitAfterFollowing.setSelected(true);
					Enable_Jspinner(spinner_After);
					Disable_Jspinner(spinner_size);
					Disable_Jspinner(spinner_range2);
					Disable_Jspinner(spinner_range1);
					chckbxSaveAttachments_Split.setSelected(false);
					chckbxPasswordProtected_Split.setSelected(false);
					// Both split password fields are prefilled with AllData.Brand and stay
					// read-only until "Add Password" is ticked.
					textField_split_user.setText(AllData.Brand);
					textField_split_owner.setText(AllData.Brand);
					CardLayout card = (CardLayout) cardPanel.getLayout();
					card.show(cardPanel, "panel_split");
				}

				else {
					JOptionPane.showMessageDialog(null, "No data available",
							AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE);

				}

			}
		});
		btnSplitScreen.setBounds(334, 442, 122, 38);
		panel_FileList.add(btnSplitScreen);

		JButton btnUnlockScreen = new JButton();
		btnUnlockScreen.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnUnlockScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/unlock-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnUnlockScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/unlock-btn.png")));
			}
		});
		btnUnlockScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/unlock-btn.png")));
		btnUnlockScreen.setRolloverEnabled(false);
		btnUnlockScreen.setRequestFocusEnabled(false);
		btnUnlockScreen.setOpaque(false);
		btnUnlockScreen.setFocusable(false);
		btnUnlockScreen.setFocusTraversalKeysEnabled(false);
		btnUnlockScreen.setFocusPainted(false);
		btnUnlockScreen.setDefaultCapable(false);
		btnUnlockScreen.setContentAreaFilled(false);
		btnUnlockScreen.setBorderPainted(false);
		btnUnlockScreen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int len1 = table.getRowCount();
				int tickedCount = 0;
				for (int i = 0; i < len1; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						tickedCount++;

					}
				}
				int len = table.getRowCount();
				int sel = 0;
				for (int i = 0; i < len; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						sel++;
						break;

					}
				}
				if (len >= 1 && sel != 0) {
					
					// The unlock screen opens in "protected files only" mode, the only unlock mode
					// whose button is visible.
					chckbxSaveAttachments_Unlock.setSelected(false);
					rdbtnPasswordOnly.setSelected(true);
					// Number of ticked rows, shown read-only on the unlock screen.
					textField_unlock_total.setText(String.valueOf(tickedCount));
					CardLayout card = (CardLayout) cardPanel.getLayout();
					card.show(cardPanel, "panel_Unlock");
				}

				else {
					JOptionPane.showMessageDialog(null, "No data available",
							AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE);

				}

			}
		});
		btnUnlockScreen.setBounds(665, 442, 123, 39);
		panel_FileList.add(btnUnlockScreen);

		JButton btnLockScreen = new JButton("");
		btnLockScreen.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnLockScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/lock-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnLockScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/lock-btn.png")));
			}
		});
		btnLockScreen.setIcon(new ImageIcon(Main_Frame.class.getResource("/lock-btn.png")));
		btnLockScreen.setRolloverEnabled(false);
		btnLockScreen.setRequestFocusEnabled(false);
		btnLockScreen.setOpaque(false);
		btnLockScreen.setFocusable(false);
		btnLockScreen.setFocusTraversalKeysEnabled(false);
		btnLockScreen.setFocusPainted(false);
		btnLockScreen.setDefaultCapable(false);
		btnLockScreen.setContentAreaFilled(false);
		btnLockScreen.setBorderPainted(false);
		btnLockScreen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				int len = table.getRowCount();
				int sel = 0;
				for (int i = 0; i < len; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						sel++;
						break;

					}
				}
				if (len >= 1 && sel != 0) {
					// Index 1 of the encryption list is "AESx256", so that is the default level
					// each time the lock screen opens.
					comboBox_encryption.setSelectedIndex(1);
					rdbtnAddOrChangePassword.setSelected(true);
					chckbxPasswordProtected.setSelected(false);
					// Owner and user passwords are prefilled with AllData.Brand and stay
					// read-only until "Add Password " is ticked.
					textField_pass_owner.setText(AllData.Brand);
					textField_pass_user.setText(AllData.Brand);
					textField_split_owner.setText(AllData.Brand);
					textField_split_user.setText(AllData.Brand);
					comboBox_encryption.setEditable(false);
					lblProgressLock.setVisible(false);
					CardLayout card = (CardLayout) cardPanel.getLayout();
					card.show(cardPanel, "panel_Lock");
				}

				else {
					JOptionPane.showMessageDialog(null, "No data available",
							AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE);

				}

			}
		});
		btnLockScreen.setBounds(489, 442, 147, 38);
		panel_FileList.add(btnLockScreen);

		JLabel lblBottomList = new JLabel("");
		lblBottomList.setIcon(new ImageIcon(Main_Frame.class.getResource("/bottom.png")));
		lblBottomList.setBounds(0, 424, 812, 62);
		panel_FileList.add(lblBottomList);
		btbAddfile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Adding files runs on a worker thread. The password prompts it raises are modal
				// to the loading dialog.
				Thread th = new Thread(new Runnable() {
					public void run() {
						String calendertime = new SimpleDateFormat(
								"dd-MM-yyyy HH-mm-ss").format(Calendar
								.getInstance().getTime());
						logger.info("Start Time : " + calendertime
								+ System.lineSeparator() + "File Type : "
								+ "PDF File(.pdf)"
								+ "                         "
								+ System.lineSeparator()
								+ "======================================================================");
						final JFileChooser chooser = new JFileChooser();
						chooser.setMultiSelectionEnabled(true);
						// Only the PDF filter is offered. The "All files" entry is removed so the
						// chooser lists .pdf files alone.
						chooser.setAcceptAllFileFilterUsed(false);

						chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
						chooser.setCurrentDirectory(new File(FilePath));
						FileNameExtensionFilter filter = new FileNameExtensionFilter(
								"PDF Files(*.pdf)", "pdf");
						chooser.setFileFilter(filter);
						chooser.setMultiSelectionEnabled(true);
						chooser.getCurrentDirectory();
						chooser.setMultiSelectionEnabled(true);
						chooser.getCurrentDirectory();
						DefaultTableModel model = (DefaultTableModel) table
								.getModel();
						if (chooser.showOpenDialog(Main_Frame.this) == JFileChooser.APPROVE_OPTION) {

							File[] files = chooser.getSelectedFiles();

							model = (DefaultTableModel) table.getModel();
							stopRequested = false;
							loadingDialog.setVisible(true);
							loadingDialog.setLocationRelativeTo(null);
							Starting_Frame.mf.setEnabled(false);
							Document pdfDocument = null;
							String pass = null;
							// One table row is added per chosen file, always ticked. An encrypted
							// file still gets a row if the password is cancelled or the document
							// fails to open.
							for (int j = 0; j < files.length && !stopRequested; j++) {
								loadingDialog.MessageLabel.setText("Reading No of PDF.." + j);
								PdfFileInfo fileInfo = null;
								try {
									fileInfo = new PdfFileInfo(files[j]
											.getAbsolutePath());
								} catch (Exception e) {

								}
								// Encrypted files get a password prompt. Plain files are opened
								// directly so their page count can be read.
								Boolean encrypted = fileInfo.isEncrypted();
								if (encrypted) {

									try {
										JPasswordField pf = new JPasswordField();
										int okCxl = JOptionPane.showConfirmDialog(
												loadingDialog, pf, "Enter Password "
														+ files[j].getName(),
												JOptionPane.OK_CANCEL_OPTION,
												JOptionPane.PLAIN_MESSAGE);
										if (okCxl == JOptionPane.OK_OPTION) {
											// The typed password goes through chekpass before it
											// is used to open the document. Whatever comes back is
											// what column 5 stores.
											pass = new String(pf.getPassword());
											pass = chekpass(pass,
													files[j].getAbsolutePath());
											try {
												pdfDocument = new Document(files[j]
														.getAbsolutePath(), pass);
												// "-" is the table's marker for "no password". Every
												// worker receives it as the password argument for
												// unprotected rows.
												if (pass == null) {
													pass = "-";
												}
												// Column 3 is bytes / 1000 with integer division.
												// Example: 2,500,000 bytes shows as 2500.
												model.addRow(new Object[] {
														true,
														files[j].getName(),
														files[j]
																.getAbsolutePath(),
														files[j].length() / 1000,
														pdfDocument.getPages()
																.size(), pass });
												// Resetting to "-" keeps one file's password from
												// being stored against the next file in the batch.
												pass = "-";
											} catch (Exception e2) {
												// The password worked for the prompt, but the
												// document could not be opened. Pages and password
												// are both recorded as "-".
												model.addRow(new Object[] {
														true,
														files[j].getName(),
														files[j]
																.getAbsolutePath(),
														files[j].length() / 1000,
														"-", "-" });

											}

										} else {
											if (pass == null) {
												pass = "-";
											}
											// Cancelled prompt: the row is added without a page
											// count, and column 5 holds "-" unless a password is
											// still held from before.
											model.addRow(new Object[] {
													true,
													files[j].getName(),
													files[j].getAbsolutePath(),
													files[j].length() / 1000,
													"-", pass });

											pass = "-";
										}

									} catch (Exception e2) {
										e2.printStackTrace();
									} catch (Error e2) {
										e2.printStackTrace();
									}

								} else {

									try {
										pdfDocument = new Document(files[j]
												.getAbsolutePath());
									} catch (Exception e2) {
										e2.printStackTrace();

									} catch (Error e2) {

										e2.printStackTrace();
									}
									// Unprotected file: column 5 is always "-" and column 4 holds
									// the real page count.
									model.addRow(new Object[] {
											true,
											files[j].getName(),
											files[j].getAbsolutePath(),
											files[j].length() / 1000,
											pdfDocument.getPages().size(), "-" });

								}
							}
							loadingDialog.setVisible(false);
							Starting_Frame.mf.setEnabled(true);

						} else {
							setVisible(true);
						}

					}
				});
				th.start();

			}

		});
		JPanel panel_Convert = new JPanel();
		panel_Convert.setBackground(Color.WHITE);
		cardPanel.add(panel_Convert, "two");
		panel_Convert.setLayout(null);

		comboBox_format = new JComboBox();
		comboBox_format.setEditable(false);
		DefaultComboBoxModel<String> iconPaths = new DefaultComboBoxModel<String>();
		// The renderer's icons come from AllData.output_img, turned into imageMap by
		// createImageMap_input. The icon list and the format list are separate arrays.
		for (int i = 0; i < AllData.output_img.length; i++) {

			iconPaths.addElement(AllData.output_img[i]);
		}
		imageMap = createImageMap_input(iconPaths);
		comboBox_format.setRenderer(new ListRenderer());
		comboBox_format.setBackground(Color.WHITE);
		for (int k = 0; k < AllData.output_data.length; k++) {
			comboBox_format.addItem(AllData.output_data[k]);
		}

		btnBackConvert = new JButton();
		btnBackConvert.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnBackConvert.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnBackConvert.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
			}
		});
		btnBackConvert.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
		btnBackConvert.setRolloverEnabled(false);
		btnBackConvert.setRequestFocusEnabled(false);
		btnBackConvert.setOpaque(false);
		btnBackConvert.setFocusable(false);
		btnBackConvert.setFocusTraversalKeysEnabled(false);
		btnBackConvert.setFocusPainted(false);
		btnBackConvert.setDefaultCapable(false);
		btnBackConvert.setContentAreaFilled(false);
		btnBackConvert.setBorderPainted(false);
		btnBackConvert.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Going back re-enables every control and clears the pixel, DPI, quality and
				// attachment options, so the next visit starts from the defaults.
				disableAlldata(true);
				disablepane(true);
				chckbxSaveAttachments.setEnabled(true);
				btnBackConvert.setEnabled(true);
				chckbxPixel.setSelected(false);
				chckbxDPI.setSelected(false);
				chckbxQuality.setSelected(false);
				chckbxSaveAttachments.setSelected(false);
				Disable_Jspinner(spinner_width);
				Disable_Jspinner(spinner_Quality);
				Disable_Jspinner(spinner_height);
				Disable_Jspinner(spinner_Resolution);
				CardLayout card = (CardLayout) cardPanel.getLayout();
				card.show(cardPanel, "one");
			}
		});

		Convert_btn = new JButton("");
		Convert_btn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				Convert_btn.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/convert-hvr-btn.png")));
			}

			public void mouseExited(MouseEvent e) {
				Convert_btn.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/convert-btn.png")));
			}
		});
		Convert_btn.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/convert-btn.png")));
		Convert_btn.setRolloverEnabled(false);
		Convert_btn.setRequestFocusEnabled(false);
		Convert_btn.setOpaque(false);
		Convert_btn.setFocusable(false);
		Convert_btn.setFocusTraversalKeysEnabled(false);
		Convert_btn.setFocusPainted(false);
		Convert_btn.setDefaultCapable(false);
		Convert_btn.setContentAreaFilled(false);
		Convert_btn.setBorderPainted(false);
		Convert_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Conversion runs on a worker thread. The stop button can then be clicked while
				// files are being processed.
				Thread th = new Thread(new Runnable() {

					public void run() {
						long startTime = System.currentTimeMillis();
						disableAlldata(false);
						comboBox_format.setEnabled(false);
						btnStopConvert.setVisible(true);
						lblProgressConvert.setVisible(true);
						int len = table.getRowCount();
						btnStopConvert.setVisible(true);
						String timeStamp = getRidOfIllegalFileNameCharacters(Calendar
								.getInstance().getTime().toString());
						// Each run writes into a new folder named after the current time, with
						// characters illegal in file names stripped. FilePath keeps this extended
						// value afterwards.
						FilePath = FilePath + File.separator + timeStamp;
						// pathR and Destinationpath both point at this run's folder. The report
						// button builds its CSV path from pathR.
						pathR = FilePath;
						File theDir = new File(FilePath);
						theDir.mkdirs();
						Destinationpath = FilePath;
						// Each format branch walks the ticked rows in table order. It passes the
						// row's column 2 path and column 5 password, or "-", to the converter for
						// that format.
						if (comboBox_format.getSelectedItem().toString() == "jpeg") {
							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									// input counts every ticked row, including rows skipped after
									// Stop was confirmed.
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									// Once stopConvert is set, the remaining rows are skipped. The
									// file being converted at that moment finishes first.
									if (!stopConvert)
										pdf_img("jpeg", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "emf") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_img("emf", Fpath, Fpass);

								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "png") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_img("png", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "gif") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_img("gif", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "bmp") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_img("bmp", Fpath, Fpass);
								}

							}
						} else if (comboBox_format.getSelectedItem().toString() == "tga") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_img("tga", Fpath, Fpass);

								}

							}
						} else if (comboBox_format.getSelectedItem().toString() == "ppm") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_img("ppm", Fpath, Fpass);

								}

							}
						} else if (comboBox_format.getSelectedItem().toString() == "tiff") {
							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_img("tiff", Fpath, Fpass);
								}

							}

						} else if (comboBox_format.getSelectedItem().toString() == "docx") {
							System.out.println("docx");
							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if(!stopConvert){
									// docx and doc are the only formats with separate demo
									// converters. The demo build calls the *Demo variants instead
									// of the full ones.
									if (demo) {
										System.out.println("demo");
										pdf_docXfileDemo("docx", Fpath, Fpass);
									} else {
										System.out.println("false");
										pdf_docXfile("docx", Fpath, Fpass);
									}
								}}
							}

						} else if (comboBox_format.getSelectedItem().toString() == "doc") {

							for (int i = 0; i < len; i++) {
								
									
								
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if(!stopConvert){
									if (demo) {
										System.out.println("demo");
										pdf_docfileDemo("doc", Fpath, Fpass);
									} else {
										System.out.println("false");
										pdf_docfile("doc", Fpath, Fpass);
									}
								}}
							}

						} else if (comboBox_format.getSelectedItem().toString() == "html") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_HTMLfile("html", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "svg") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_svgfile("svg", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "xls") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {

									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_Excelfile("xls", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "xlsx") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_Excelfile("xlsx", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "pptx") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();

									System.out.println(Fpass);
										pdf_pptfile("pptx", Fpath,	Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "ppt") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_pptfile("ppt", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "epub") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_epubfile("epub", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "xml") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(
												i,
												0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_xmlfile("xml", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "mobi") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(
												i,
												0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									// mobi goes through the same pdf_xmlfile routine as xml. The
									// format string is the only thing that differs.
									if (!stopConvert)
										pdf_xmlfile("mobi", Fpath, Fpass);
								}
							}
						} else if (comboBox_format.getSelectedItem().toString() == "txt") {
							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(
												i,
												0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_txtfile("txt", Fpath, Fpass);
								}

							}
						} else if (comboBox_format.getSelectedItem().toString() == "eml") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(
												i,
												0);
								if (ticked) {
									input++;

									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_emlfile("eml", Fpath, Fpass);
								}

							}

						} else if (comboBox_format.getSelectedItem().toString() == "rtf") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(
												i,
												0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_rtffile("rtf", Fpath, Fpass);
								}
							}
						}

						else if (comboBox_format.getSelectedItem().toString() == "msg") {

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(
												i,
												0);
								if (ticked) {
									input++;

									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										pdf_msgfile("msg", Fpath, Fpass);
								}

							}
						}
						lblProgressConvert.setVisible(false);
						btnStopConvert.setVisible(false);
						long endTime = System.currentTimeMillis();
						// Duration is wall time in milliseconds, from the button press to the end
						// of the last file, including time spent in dialogs.
						Duration = endTime- startTime;

						UpdateReporttable();
						btnStopConvert.setVisible(false);
						disableAlldata(true);
						comboBox_format.setEnabled(true);
						JOptionPane.showMessageDialog(Main_Frame.this,
								"The process has been successfully completed",
								AllData.messageboxtitle,
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Starting_Frame.class
										.getResource("/48x48.png")));

						CardLayout card = (CardLayout) cardPanel.getLayout();
						// After each job, the report card shows the run's summary row.
						card.show(cardPanel, "Four");

					}
				});
				th.start();

			}
		});
		Convert_btn.setBounds(647, 437, 165, 38);
		panel_Convert.add(Convert_btn);
		btnBackConvert.setBounds(20, 437, 122, 38);
		panel_Convert.add(btnBackConvert);
		comboBox_format.setBounds(243, 4, 340, 36);
		panel_Convert.add(comboBox_format);

		panel_imageOptions = new JPanel();
		panel_imageOptions.setBackground(Color.WHITE);
		panel_imageOptions.setBounds(81, 40, 662, 326);
		panel_Convert.add(panel_imageOptions);
		panel_imageOptions.setLayout(null);

		chckbxQuality = new JCheckBox("Image Quality");
		chckbxQuality.setBackground(Color.WHITE);
		chckbxQuality.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Image Quality enables its spinner only while ticked. The same pattern is used
				// for DPI and for the two pixel spinners.
				if (chckbxQuality.isSelected()) {
					Enable_Jspinner(spinner_Quality);
				} else {
					Disable_Jspinner(spinner_Quality);
				}
			}
		});
		chckbxQuality.setBounds(136, 222, 122, 25);
		panel_imageOptions.add(chckbxQuality);

		JPanel panel_imageSize = new JPanel();
		panel_imageSize.setBackground(Color.WHITE);
		panel_imageSize.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		panel_imageSize.setBounds(110, 8, 461, 198);
		panel_imageOptions.add(panel_imageSize);
		panel_imageSize.setLayout(null);

		chckbxDPI = new JCheckBox("DPI");
		chckbxDPI.setBackground(Color.WHITE);
		chckbxDPI.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (chckbxDPI.isSelected()) {
					Enable_Jspinner(spinner_Resolution);
				} else {
					Disable_Jspinner(spinner_Resolution);
				}
			}
		});

		chckbxPixel = new JCheckBox("Pixel");
		chckbxPixel.setBounds(35, 20, 82, 25);
		panel_imageSize.add(chckbxPixel);
		chckbxPixel.setBackground(Color.WHITE);
		chckbxPixel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (chckbxPixel.isSelected()) {
					Enable_Jspinner(spinner_height);
					Enable_Jspinner(spinner_width);
				} else {
					Disable_Jspinner(spinner_height);
					Disable_Jspinner(spinner_width);
				}
			}
		});

		chckbxDPI.setBounds(34, 111, 133, 25);
		panel_imageSize.add(chckbxDPI);

		JPanel panel_resolution = new JPanel();
		panel_resolution.setBackground(Color.WHITE);
		panel_resolution.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		panel_resolution.setBounds(25, 127, 399, 54);
		panel_imageSize.add(panel_resolution);
		panel_resolution.setLayout(null);

		lblResolution = new JLabel("Resolution");
		lblResolution.setBounds(48, 16, 85, 16);
		panel_resolution.add(lblResolution);

		// Resolution starts at 150 and ranges from 100 to 200 in steps of 1.
		SpinnerModel resolutionModel = new SpinnerNumberModel(150, 100, 200, 1);
		spinner_Resolution = new JSpinner(resolutionModel);
		Disable_Jspinner(spinner_Resolution);
		spinner_Resolution.setBounds(129, 13, 59, 22);
		panel_resolution.add(spinner_Resolution);

		JPanel panel_pixelSize = new JPanel();
		panel_pixelSize.setBackground(Color.WHITE);
		panel_pixelSize.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		panel_pixelSize.setBounds(25, 36, 399, 54);
		panel_imageSize.add(panel_pixelSize);
		panel_pixelSize.setLayout(null);

		// Height spinner, default 1748, range 1000 to 2000.
		SpinnerModel heightModel = new SpinnerNumberModel(1748, 1000, 2000, 1);
		spinner_height =new JSpinner(heightModel);
		Disable_Jspinner(spinner_height);
		Disable_Jspinner(spinner_height);
		spinner_height.setBounds(67, 13, 63, 22);
		panel_pixelSize.add(spinner_height);

		// Width spinner, default 1240, range 1000 to 2000.
		SpinnerModel widthModel = new SpinnerNumberModel(1240, 1000, 2000, 1);
		spinner_width = new JSpinner(widthModel);
		Disable_Jspinner(spinner_width);
		Disable_Jspinner(spinner_width);
		spinner_width.setBounds(232, 13, 63, 22);
		panel_pixelSize.add(spinner_width);

		lblHeight = new JLabel("Height");
		lblHeight.setBounds(12, 16, 56, 16);
		panel_pixelSize.add(lblHeight);

		lblWidth = new JLabel("Width");
		lblWidth.setBounds(182, 18, 56, 16);
		panel_pixelSize.add(lblWidth);

		chckbxSaveAttachments = new JCheckBox("Save Attachments  in Sub Folder");
		chckbxSaveAttachments.setBackground(Color.WHITE);
		chckbxSaveAttachments.setBounds(21, 293, 333, 25);
		panel_imageOptions.add(chckbxSaveAttachments);

		panel_quality = new JPanel();
		panel_quality.setBackground(Color.WHITE);
		panel_quality.setLayout(null);
		panel_quality.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		panel_quality.setBounds(130, 237, 388, 54);
		panel_imageOptions.add(panel_quality);

		lblQuality = new JLabel("Quality ");
		lblQuality.setBounds(48, 16, 85, 16);
		panel_quality.add(lblQuality);

		// Quality starts at 90 and ranges from 0 to 100.
		SpinnerModel qualityModel = new SpinnerNumberModel(90, 0, 100, 1);
		spinner_Quality =new JSpinner(qualityModel);
		Disable_Jspinner(spinner_Quality);
		Disable_Jspinner(spinner_Quality);
		spinner_Quality.setBounds(125, 13, 63, 22);
		panel_quality.add(spinner_Quality);

		JLabel lblBottomConvert = new JLabel("");
		lblBottomConvert.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/bottom.png")));
		lblBottomConvert.setBounds(0, 424, 812, 62);
		panel_Convert.add(lblBottomConvert);

		btnStopConvert = new JButton();
		// The stop button is hidden until a conversion starts and is hidden again when it ends.
		btnStopConvert.setVisible(false);
		btnStopConvert.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnStopConvert.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/stop-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnStopConvert.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/stop-btn.png")));
			}
		});
		btnStopConvert.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/stop-btn.png")));
		btnStopConvert.setRolloverEnabled(false);
		btnStopConvert.setRequestFocusEnabled(false);
		btnStopConvert.setOpaque(false);
		btnStopConvert.setFocusable(false);
		btnStopConvert.setFocusTraversalKeysEnabled(false);
		btnStopConvert.setFocusPainted(false);
		btnStopConvert.setDefaultCapable(false);
		btnStopConvert.setContentAreaFilled(false);
		btnStopConvert.setBorderPainted(false);
		btnStopConvert.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				System.out.println(stopConvert);
				int result = JOptionPane.showConfirmDialog(null,
						"Do you want to stop the process?",
						AllData.messageboxtitle, JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, new ImageIcon(
								Starting_Frame.class.getResource("/48x48.png")));
				if (result == JOptionPane.YES_OPTION) {
					// This only raises the shared flag. The worker checks it before each file, so
					// a file already in progress is not interrupted. Stop buttons on all screens
					// set this same flag.
					stopConvert = true;
				}

				System.out.println(stopConvert);

			}
		});
		btnStopConvert.setBounds(643, 383, 97, 25);
		panel_Convert.add(btnStopConvert);

		lblProgressConvert = new JLabel(" ");
		lblProgressConvert.setVisible(false);
		lblProgressConvert.setBounds(81, 380, 488, 28);
		panel_Convert.add(lblProgressConvert);
		lblProgressConvert.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/progress bar.gif")));

		JLabel lblSaveAs = new JLabel("Select Save As ");
		lblSaveAs.setBounds(108, 8, 125, 22);
		panel_Convert.add(lblSaveAs);

		JPanel panel_Report = new JPanel();
		panel_Report.setBackground(Color.WHITE);
		cardPanel.add(panel_Report, "Four");
		panel_Report.setLayout(null);

		JScrollPane scrollPane_report = new JScrollPane();
		scrollPane_report.setBounds(0, 7, 800, 373);
		panel_Report.add(scrollPane_report);

		table_report = new JTable();
		table_report.getTableHeader().setReorderingAllowed(false);
		// The report table is display-only. Its rows are added by UpdateReporttable after each
		// job.
		table_report.setEnabled(false);
		table_report.setModel(new DefaultTableModel(new Object[][] {}, new String[] {
				"No. of PDF In Input", "No. of Output", "Duration", "Path",
				"Status" }));
		table_report.getColumnModel().getColumn(1).setPreferredWidth(102);
		scrollPane_report.setViewportView(table_report);
		table_report.getTableHeader().setResizingAllowed(false);

		JButton btnDownloadReport = new JButton("");
		btnDownloadReport.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnDownloadReport.setIcon(new ImageIcon(Main_Frame.class.getResource("/download-report-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnDownloadReport.setIcon(new ImageIcon(Main_Frame.class.getResource("/download-report-btn.png")));
			}
		});
		btnDownloadReport.setIcon(new ImageIcon(Main_Frame.class.getResource("/download-report-btn.png")));
		btnDownloadReport.setRolloverEnabled(false);
		btnDownloadReport.setRequestFocusEnabled(false);
		btnDownloadReport.setOpaque(false);
		btnDownloadReport.setFocusable(false);
		btnDownloadReport.setFocusTraversalKeysEnabled(false);
		btnDownloadReport.setFocusPainted(false);
		btnDownloadReport.setDefaultCapable(false);
		btnDownloadReport.setContentAreaFilled(false);
		btnDownloadReport.setBorderPainted(false);
		btnDownloadReport.setBackground(Color.WHITE);
		btnDownloadReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				String path = "";
				// The report goes in a Report folder inside the last run's folder and overwrites
				// any Report.csv already there.
				File DirR = new File(pathR + File.separator + "Report");
				if (!DirR.isDirectory()) {
					DirR.mkdirs();
				}
				try {
					path = pathR + File.separator + "Report" + File.separator
							+ "Report" + ".csv";
					FileWriter outputfile = new FileWriter(path);
					CSVWriter writer = new CSVWriter(outputfile);
					String[] header = { "No. of Rows", "No. of Vcards",
							"Duration", "Path", "Status" };

					writer.writeNext(header);

					String[] row;
					for (int i = 0; i < table_report.getRowCount(); i++) {
						String inputs = "";
						// A null cell makes toString throw. The catch leaves that CSV field as an
						// empty string, so every row still has five fields.
						try {
							inputs = table_report.getValueAt(i, 0).toString();
						} catch (Exception e) {
							e.printStackTrace();
						}
						String outputs = "";
						try {
							outputs = table_report.getValueAt(i, 1).toString();
						} catch (Exception e) {
							e.printStackTrace();

						}
						String duration = "";
						try {
							duration = table_report.getValueAt(i, 2).toString();
						} catch (Exception e) {
							e.printStackTrace();
						}
						String outputFolder = "";
						try {
							outputFolder = table_report.getValueAt(i, 3).toString();
						} catch (Exception e) {
							e.printStackTrace();
						}
						String status = "";
						try {
							status = table_report.getValueAt(i, 4).toString();
						} catch (Exception e) {
							e.printStackTrace();
						}

						row = new String[] { inputs, outputs, duration, outputFolder, status };
						writer.writeNext(row);
					}

					writer.close();
					System.out.println("Excel file has been generated successfully.");
				} catch (Exception e) {
					e.printStackTrace();
					e.printStackTrace();
				}
				try {
					// Opens the CSV with the desktop's default application. If writing failed
					// above, path may still be empty.
					Desktop.getDesktop().open(new File(path));

				} catch (IOException e) {
					logger.severe(e.getMessage());
					logger.warning("Exception : " + e.getMessage() + System.lineSeparator());
					e.printStackTrace();
				} catch (Error e) {

				}
			}
		});
		btnDownloadReport.setBounds(660, 437, 142, 38);
		panel_Report.add(btnDownloadReport);

		JButton btnHome = new JButton("");
		btnHome.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnHome.setIcon(new ImageIcon(Main_Frame.class.getResource("/home-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnHome.setIcon(new ImageIcon(Main_Frame.class.getResource("/home-btn.png")));
			}
		});
		btnHome.setIcon(new ImageIcon(Main_Frame.class.getResource("/home-btn.png")));
		btnHome.setRolloverEnabled(false);
		btnHome.setRequestFocusEnabled(false);
		btnHome.setOpaque(false);
		btnHome.setFocusable(false);
		btnHome.setFocusTraversalKeysEnabled(false);
		btnHome.setFocusPainted(false);
		btnHome.setDefaultCapable(false);
		btnHome.setContentAreaFilled(false);
		btnHome.setBorderPainted(false);
		btnHome.setBackground(Color.WHITE);
		btnHome.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				// Resets the shared document metadata used when stamping demo merges. Author goes
				// back to AllData.Brand and both dates to now.
				Author = AllData.Brand;
				CreationDate = new Date();
				Keywords = "";
				setModDate=new Date();
				Subject = "PDF Subject";
				Title=" PDF Title";
				chckbxPixel.setSelected(false);
				chckbxDPI.setSelected(false);
				chckbxQuality.setSelected(false);
				chckbxSaveAttachments.setSelected(false);
				lblProgressLock.setVisible(false);
				Disable_Jspinner(spinner_width);
				Disable_Jspinner(spinner_Quality);
				Disable_Jspinner(spinner_height);
				Disable_Jspinner(spinner_Resolution);
				// Home is the only place that resets the output folder to the Desktop and so
				// removes the timestamp folders appended by earlier jobs.
				FilePath = System.getProperty("user.home") + File.separator
						+ "Desktop";
				// Clears the first screen through Removefirstframe before showing it.
				Removefirstframe();
				CardLayout card = (CardLayout) cardPanel.getLayout();
				card.show(cardPanel, "one");

			}
		});
		btnHome.setBounds(337, 437, 142, 38);
		panel_Report.add(btnHome);

		JButton btnExit = new JButton("");
		btnExit.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnExit.setIcon(new ImageIcon(Main_Frame.class.getResource("/exit-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnExit.setIcon(new ImageIcon(Main_Frame.class.getResource("/exit-btn.png")));
			}
		});
		btnExit.setIcon(new ImageIcon(Main_Frame.class.getResource("/exit-btn.png")));
		btnExit.setRolloverEnabled(false);
		btnExit.setRequestFocusEnabled(false);
		btnExit.setOpaque(false);
		btnExit.setFocusable(false);
		btnExit.setFocusTraversalKeysEnabled(false);
		btnExit.setFocusPainted(false);
		btnExit.setDefaultCapable(false);
		btnExit.setContentAreaFilled(false);
		btnExit.setBorderPainted(false);
		btnExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(panel_FileList,
						"Do you want to close the application?",
						AllData.messageboxtitle, JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, new ImageIcon(
								Starting_Frame.class.getResource("/48x48.png")));
				if (result == JOptionPane.YES_OPTION)
					System.exit(0);

			}
		});
		btnExit.setBackground(Color.WHITE);
		btnExit.setBounds(0, 437, 142, 38);
		panel_Report.add(btnExit);

		JLabel lblBottomReport = new JLabel("");
		lblBottomReport.setIcon(new ImageIcon(Main_Frame.class.getResource("/bottom.png")));
		lblBottomReport.setBounds(0, 422, 812, 64);
		panel_Report.add(lblBottomReport);

		JPanel panel_tree = new JPanel();
		cardPanel.add(panel_tree, "panel_tree");
		panel_tree.setLayout(null);

		JScrollPane scrollPane_tree = new JScrollPane();
		scrollPane_tree.setBounds(0, 0, 196, 392);
		panel_tree.add(scrollPane_tree);

		tree = new JTree();
		tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent arg0) {
				// The clicked node's text is passed to tempHTMl. For children of the "PDF" root,
				// that text is a file path.
				DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree
						.getLastSelectedPathComponent();
				tempHTMl(selectedNode.toString());
			}
		});
		tree.setModel(new DefaultTreeModel(new DefaultMutableTreeNode("JTree") {

		}
		
		));
		scrollPane_tree.setViewportView(tree);

		JButton btnTreeConvert = new JButton("Convert ");
		btnTreeConvert.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnTreeConvert.setIcon(new ImageIcon(Main_Frame.class.getResource("/convert-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnTreeConvert.setIcon(new ImageIcon(Main_Frame.class.getResource("/convert-btn.png")));
			}
		});
		btnTreeConvert.setIcon(new ImageIcon(Main_Frame.class.getResource("/convert-btn.png")));
		btnTreeConvert.setRolloverEnabled(false);
		btnTreeConvert.setRequestFocusEnabled(false);
		btnTreeConvert.setOpaque(false);
		btnTreeConvert.setFocusable(false);
		btnTreeConvert.setFocusTraversalKeysEnabled(false);
		btnTreeConvert.setFocusPainted(false);
		btnTreeConvert.setDefaultCapable(false);
		btnTreeConvert.setContentAreaFilled(false);
		btnTreeConvert.setBorderPainted(false);
		btnTreeConvert.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				CardLayout card = (CardLayout) cardPanel.getLayout();
				card.show(cardPanel, "two");
			}
		});
		btnTreeConvert.setBounds(708, 429, 97, 25);
		panel_tree.add(btnTreeConvert);

		JButton btnTreeBack = new JButton("Back");
		btnTreeBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				CardLayout card = (CardLayout) cardPanel.getLayout();
				card.show(cardPanel, "one");
			}
		});
		btnTreeBack.setBounds(489, 429, 97, 25);
		panel_tree.add(btnTreeBack);

		JScrollPane scrollPane_editor = new JScrollPane();
		scrollPane_editor.setBounds(297, 13, 547, 368);
		panel_tree.add(scrollPane_editor);

		editorPane = new JEditorPane();
		scrollPane_editor.setViewportView(editorPane);

		JButton btnTreeMerge = new JButton("Merge");
		btnTreeMerge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				
				int len = table.getRowCount();

				PdfFileEditor fileEditor = new PdfFileEditor();
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < len; i++) {
					Boolean ticked = (Boolean) table
							.getModel().getValueAt(i, 0);
					if (ticked) {
						list.add(table.getModel().getValueAt(i, 2).toString());
						Document pdfDocument = new Document(table.getModel()
								.getValueAt(i, 2).toString());
						pdfDocument.getEmbeddedFiles().delete();
					}
				}
				String[] arr = list.toArray(new String[0]);
				fileEditor.concatenate(arr, "C:\\Users\\sample\\Desktop\\pdf\\merged-pdf.pdf");
				
			}
		});
		btnTreeMerge.setBounds(599, 429, 97, 25);
		panel_tree.add(btnTreeMerge);

		JPanel panel_split = new JPanel();
		panel_split.setBackground(Color.WHITE);
		cardPanel.add(panel_split, "panel_split");
		panel_split.setLayout(null);

		rdbtnSplitAfterFollowing = new JRadioButton(
				"Split After this Page number");
		rdbtnSplitAfterFollowing.setBackground(Color.WHITE);
		// Each split mode enables only the spinner or spinners its branch in the split worker
		// reads. Every other spinner is disabled.
		rdbtnSplitAfterFollowing.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Disable_Jspinner(spinner_range2);
				Disable_Jspinner(spinner_range1);
				Disable_Jspinner(spinner_size);
				Enable_Jspinner(spinner_After);
			}
		});
		
		chckbxPasswordProtected_Split = new JCheckBox("Add Password");
		chckbxPasswordProtected_Split.setBackground(Color.WHITE);
		chckbxPasswordProtected_Split.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The split password fields can be edited only while this box is ticked.
				if (chckbxPasswordProtected_Split.isSelected()) {
					textField_split_owner.setEditable(true);
					textField_split_user.setEditable(true);
				} else {
					textField_split_owner.setEditable(false);
					textField_split_user.setEditable(false);
				}
			}
		});
		chckbxPasswordProtected_Split.setBounds(42, 222, 132, 25);
		panel_split.add(chckbxPasswordProtected_Split);
		// All five split modes share buttonGroup_split, so exactly one mode is active when Split is
		// pressed.
		buttonGroup_split.add(rdbtnSplitAfterFollowing);
		rdbtnSplitAfterFollowing.setBounds(34, 90, 239, 25);
		panel_split.add(rdbtnSplitAfterFollowing);

		rdbtnSplitByRange = new JRadioButton("Split by range ");
		rdbtnSplitByRange.setBackground(Color.WHITE);
		// Range mode reads spinner_range1 as "From" and spinner_range2 as "To".
		rdbtnSplitByRange.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Disable_Jspinner(spinner_After);
				Disable_Jspinner(spinner_size);
				Enable_Jspinner(spinner_range2);
				Enable_Jspinner(spinner_range1);
			}
		});
		buttonGroup_split.add(rdbtnSplitByRange);
		rdbtnSplitByRange.setBounds(34, 7, 157, 25);
		panel_split.add(rdbtnSplitByRange);

		rdbtnSplitBySize = new JRadioButton("Split by Size");
		rdbtnSplitBySize.setBackground(Color.WHITE);
		// Size mode reads spinner_size, whose value is in KB (see the "KB" label).
		rdbtnSplitBySize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Disable_Jspinner(spinner_After);
				Enable_Jspinner(spinner_size);
				Disable_Jspinner(spinner_range2);
				Disable_Jspinner(spinner_range1);
			}
		});
		buttonGroup_split.add(rdbtnSplitBySize);
		rdbtnSplitBySize.setBounds(34, 51, 157, 25);
		panel_split.add(rdbtnSplitBySize);

		rdbtnSplitByEven = new JRadioButton("Split by Even Pages");
		rdbtnSplitByEven.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Even and odd modes take no number, so they only disable all four spinners.
				if (rdbtnSplitByEven.isSelected()) {
					Disable_Jspinner(spinner_size);
					Disable_Jspinner(spinner_After);
					Disable_Jspinner(spinner_range1);
					Disable_Jspinner(spinner_range2);
				}
			}
		});
		rdbtnSplitByEven.setBackground(Color.WHITE);
		buttonGroup_split.add(rdbtnSplitByEven);
		rdbtnSplitByEven.setBounds(34, 128, 157, 25);
		panel_split.add(rdbtnSplitByEven);

		rdbtnSplitByOdd = new JRadioButton("Split by Odd Pages");
		rdbtnSplitByOdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (rdbtnSplitByOdd.isSelected()) {
					Disable_Jspinner(spinner_size);
					Disable_Jspinner(spinner_After);
					Disable_Jspinner(spinner_range1);
					Disable_Jspinner(spinner_range2);
				}

			}
		});
		rdbtnSplitByOdd.setBackground(Color.WHITE);
		buttonGroup_split.add(rdbtnSplitByOdd);
		rdbtnSplitByOdd.setBounds(34, 171, 157, 25);
		panel_split.add(rdbtnSplitByOdd);

		JLabel lblFrom = new JLabel("From");
		lblFrom.setBounds(228, 11, 56, 16);
		panel_split.add(lblFrom);

		JLabel lblTo = new JLabel("To");
		lblTo.setBounds(381, 11, 56, 16);
		panel_split.add(lblTo);

		btnSplit = new JButton();
		btnSplit.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnSplit.setIcon(new ImageIcon(Main_Frame.class.getResource("/split-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnSplit.setIcon(new ImageIcon(Main_Frame.class.getResource("/split-btn.png")));
			}
		});
		btnSplit.setIcon(new ImageIcon(Main_Frame.class.getResource("/split-btn.png")));
		btnSplit.setRolloverEnabled(false);
		btnSplit.setRequestFocusEnabled(false);
		btnSplit.setOpaque(false);
		btnSplit.setFocusable(false);
		btnSplit.setFocusTraversalKeysEnabled(false);
		btnSplit.setFocusPainted(false);
		btnSplit.setDefaultCapable(false);
		btnSplit.setContentAreaFilled(false);
		btnSplit.setBorderPainted(false);
		btnSplit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Splitting runs on a worker thread and uses the same timestamped output folder
				// and stop flag as conversion.
				Thread th = new Thread(new Runnable() {

					@Override
					public void run() {
						disableAlldata(false);
						lblProgressSplit.setVisible(true);
						long startTime = System.currentTimeMillis();

						String timeStamp = getRidOfIllegalFileNameCharacters(Calendar
								.getInstance().getTime().toString());
						FilePath = FilePath + File.separator + timeStamp;
						pathR = FilePath;
						File theDir = new File(FilePath);
						theDir.mkdirs();
						Destinationpath = FilePath;
						btnStop.setVisible(true);
						if (rdbtnSplitAfterFollowing.isSelected()) {
							int len = table.getRowCount();

							// The value is read once before the loop, so every ticked file is
							// split with the same page number.
							int afterPage = (Integer) spinner_After.getValue();

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert) {
										try {
											// "Split after" writes pages 1..N, then N+1 to the end
											// (0 as the second value). Range mode uses the same
											// Split call with both bounds.
											Split(Fpath, Fpass, 1, afterPage, 1);
											Split(Fpath, Fpass, afterPage + 1, 0, 1);
										} catch (Exception e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										} catch (Error e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										}
									}
								}
							}
						}

						else if (rdbtnSplitBySize.isSelected()) {
							int len = table.getRowCount();
							// Size in KB, read once for the whole batch.
							int size = (Integer) spinner_size.getValue();
							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert) {
										try {
											Splitbysize(Fpath, Fpass, size);
										} catch (Exception e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										} catch (Error e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										}
									}
								}
							}
						}

						else if (rdbtnSplitByRange.isSelected()) {
							int len = table.getRowCount();

							int fromPage = (Integer) spinner_range1.getValue();
							int toPage = (Integer) spinner_range2.getValue();

							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert) {
										try {
											Split(Fpath, Fpass, fromPage,
													toPage, 1);
										} catch (Exception e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										} catch (Error e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										}
									}

								}
							}
						} else if (rdbtnSplitByOdd.isSelected()) {

							int len = table.getRowCount();
							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert) {
										try {
											// Odd pages pass 1 to the three-argument Split, and
											// even pages pass 0.
											Split(Fpath, Fpass, 1);
										} catch (Exception e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										} catch (Error e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										}
									}
								}
							}
						} else if (rdbtnSplitByEven.isSelected()) {
							int len = table.getRowCount();
							for (int i = 0; i < len; i++) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(i, 0);
								if (ticked) {
									input++;
									String Fpath = table.getModel()
											.getValueAt(i, 2).toString();
									String Fpass = table.getModel()
											.getValueAt(i, 5).toString();
									if (!stopConvert)
										Split(Fpath, Fpass, 0);
								}
							}
						}
						long endTime = System.currentTimeMillis();
                		Duration = endTime- startTime;
						UpdateReporttable();
						lblProgressSplit.setVisible(false);
						JOptionPane.showMessageDialog(Main_Frame.this,
								"The process has been successfully completed",
								AllData.messageboxtitle,
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));
						CardLayout card = (CardLayout) cardPanel.getLayout();
						card.show(cardPanel, "Four");
						btnStop.setVisible(false);
						disableAlldata(true);
					}
				});
				th.start();

			}
		});
		btnSplit.setBounds(689, 445, 122, 38);
		panel_split.add(btnSplit);

		// Page number for "split after", from 1 to 100.
		SpinnerModel afterPageModel = new SpinnerNumberModel(1, 1, 100, 1);
		spinner_After = new JSpinner(afterPageModel);

		spinner_After.setBounds(308, 91, 42, 22);
		panel_split.add(spinner_After);

		// Range bounds, each from 1 to 100. Nothing here ties "From" to be at most "To".
		SpinnerModel rangeFromModel = new SpinnerNumberModel(1, 1, 100, 1);
		spinner_range1 = new JSpinner(rangeFromModel);
		spinner_range1.setBounds(308, 8, 42, 22);
		panel_split.add(spinner_range1);

		SpinnerModel rangeToModel = new SpinnerNumberModel(1, 1, 100, 1);
		spinner_range2 = new JSpinner(rangeToModel);
		spinner_range2.setBounds(464, 8, 42, 22);
		panel_split.add(spinner_range2);

		// Split size in KB, default 100, range 10 to 100000, step 2.
		SpinnerModel sizeModel = new SpinnerNumberModel(100, 10, 100000, 2);
		spinner_size = new JSpinner(sizeModel);
		spinner_size.setBounds(308, 52, 42, 22);
		panel_split.add(spinner_size);

		lblProgressSplit = new JLabel("");
		lblProgressSplit.setBounds(77, 392, 494, 33);
		panel_split.add(lblProgressSplit);
		lblProgressSplit.setIcon(new ImageIcon(Main_Frame.class.getResource("/progress bar.gif")));
		lblProgressSplit.setVisible(false);

		btnBack = new JButton();
		btnBack.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnBack.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnBack.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
			}
		});
		btnBack.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
		btnBack.setRolloverEnabled(false);
		btnBack.setRequestFocusEnabled(false);
		btnBack.setOpaque(false);
		btnBack.setFocusable(false);
		btnBack.setFocusTraversalKeysEnabled(false);
		btnBack.setFocusPainted(false);
		btnBack.setDefaultCapable(false);
		btnBack.setContentAreaFilled(false);
		btnBack.setBorderPainted(false);
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CardLayout card = (CardLayout) cardPanel.getLayout();
				card.show(cardPanel, "one");
			}
		});
		btnBack.setBounds(12, 443, 122, 38);
		panel_split.add(btnBack);

		panel_split_passwords = new JPanel();
		panel_split_passwords.setBackground(Color.WHITE);
		panel_split_passwords.setLayout(null);
		panel_split_passwords.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
						TitledBorder.TOP, null, null));
		panel_split_passwords.setBounds(37, 236, 473, 146);
        panel_split.add(panel_split_passwords);
		
		JLabel lblOwnerPassword_1 = new JLabel("Owner Password ");
		lblOwnerPassword_1.setBounds(6, 40, 136, 21);
		panel_split_passwords.add(lblOwnerPassword_1);
		
		textField_split_owner = new JTextField();
		textField_split_owner.setBackground(Color.WHITE);
		textField_split_owner.setEditable(false);
		textField_split_owner.setColumns(10);
		textField_split_owner.setBounds(183, 39, 116, 22);
		panel_split_passwords.add(textField_split_owner);
		
		JLabel lblUserPassword_1 = new JLabel("User Password ");
		lblUserPassword_1.setBounds(6, 98, 136, 21);
		panel_split_passwords.add(lblUserPassword_1);
		
		textField_split_user = new JTextField();
		textField_split_user.setBackground(Color.WHITE);
		textField_split_user.setEditable(false);
		textField_split_user.setColumns(10);
		textField_split_user.setBounds(183, 97, 116, 22);
		panel_split_passwords.add(textField_split_user);

		btnStop = new JButton();
		btnStop.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnStop.setIcon(new ImageIcon(Main_Frame.class.getResource("/stop-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnStop.setIcon(new ImageIcon(Main_Frame.class.getResource("/stop-btn.png")));
			}
		});
		btnStop.setIcon(new ImageIcon(Main_Frame.class.getResource("/stop-btn.png")));
		btnStop.setRolloverEnabled(false);
		btnStop.setRequestFocusEnabled(false);
		btnStop.setOpaque(false);
		btnStop.setFocusable(false);
		btnStop.setFocusTraversalKeysEnabled(false);
		btnStop.setFocusPainted(false);
		btnStop.setDefaultCapable(false);
		btnStop.setContentAreaFilled(false);
		btnStop.setBorderPainted(false);
		btnStop.setVisible(false);
		btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				int result = JOptionPane.showConfirmDialog(null,
						"Do you want to stop the process?",
						AllData.messageboxtitle, JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, new ImageIcon(
								Starting_Frame.class.getResource("/48x48.png")));
				if (result == JOptionPane.YES_OPTION) {
					stopConvert = true;
				}

			}

		});
		btnStop.setBounds(634, 397, 97, 25);
		panel_split.add(btnStop);
		
		chckbxSaveAttachments_Split = new JCheckBox("Save Attachments  in Sub Folder");
		chckbxSaveAttachments_Split.setBackground(Color.WHITE);
		chckbxSaveAttachments_Split.setBounds(516, 285, 295, 25);
		panel_split.add(chckbxSaveAttachments_Split);
		
		JLabel lblKb = new JLabel("KB");
		lblKb.setBounds(360, 55, 56, 16);
		panel_split.add(lblKb);
		
		lblBottomSplit = new JLabel("");
		lblBottomSplit.setIcon(new ImageIcon(Main_Frame.class.getResource("/bottom.png")));
		lblBottomSplit.setBounds(0, 430, 812, 56);
		panel_split.add(lblBottomSplit);
		
		btnMetadataSplit = new JButton();
		btnMetadataSplit.setBorderPainted(false);
		btnMetadataSplit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the metadata dialog with this frame as parent. The lock, unlock and merge
				// screens have identical buttons.
				AuthLayer serviceAuth = new AuthLayer(Main_Frame.this);
				serviceAuth.setLocationRelativeTo(Main_Frame.this);
				serviceAuth.setVisible(true);
            }
        });
		btnMetadataSplit.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnMetadataSplit.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnMetadataSplit.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-btn.png")));
			}
		});
		btnMetadataSplit.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-btn.png")));
		btnMetadataSplit.setRolloverEnabled(false);
		btnMetadataSplit.setRequestFocusEnabled(false);
		btnMetadataSplit.setOpaque(false);
		btnMetadataSplit.setFocusable(false);
		btnMetadataSplit.setFocusTraversalKeysEnabled(false);
		btnMetadataSplit.setFocusPainted(false);
		btnMetadataSplit.setDefaultCapable(false);
		btnMetadataSplit.setContentAreaFilled(false);
		btnMetadataSplit.setBounds(580, 11, 222, 38);
		panel_split.add(btnMetadataSplit);

		JPanel panel_Lock = new JPanel();
		panel_Lock.setBackground(Color.WHITE);
		cardPanel.add(panel_Lock, "panel_Lock");
		panel_Lock.setLayout(null);

		btnLock = new JButton();
		btnLock.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/lock-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/lock-btn.png")));
			}
		});
		btnLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/lock-btn.png")));
		btnLock.setRolloverEnabled(false);
		btnLock.setRequestFocusEnabled(false);
		btnLock.setOpaque(false);
		btnLock.setFocusable(false);
		btnLock.setFocusTraversalKeysEnabled(false);
		btnLock.setFocusPainted(false);
		btnLock.setDefaultCapable(false);
		btnLock.setContentAreaFilled(false);
		btnLock.setBorderPainted(false);
		
		
		
		btnLock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Locking runs on a worker thread over the ticked rows, with the same timestamp
				// folder and stop flag as the other jobs.
				Thread th = new Thread(new Runnable() {
					public void run() {
						long startTime = System.currentTimeMillis();
						disableAlldata(false);
						lblProgressLock.setVisible(true);
						btnStopLock.setVisible(true);
						int len = table.getRowCount();
						btnStopConvert.setVisible(true);
						String timeStamp = getRidOfIllegalFileNameCharacters(Calendar
								.getInstance().getTime().toString());
						FilePath = FilePath + File.separator + timeStamp;
						pathR = FilePath;
						File theDir = new File(FilePath);
						theDir.mkdirs();
						Destinationpath = FilePath;
						for (int i = 0; i < len; i++) {
							Boolean ticked = (Boolean) table
									.getModel().getValueAt(i, 0);
							if (ticked) {
								input++;
								String Fpath = table.getModel()
										.getValueAt(i, 2).toString();
								String Fpass = table.getModel()
										.getValueAt(i, 5).toString();
								// "Add or change" mode passes every ticked file to Lock_pdf
								// together with its stored password.
								if (rdbtnAddOrChangePassword.isSelected()) {
									if (!stopConvert) 
										Lock_pdf(Fpath, Fpass);
									
								} else if (rdbtnAddPasswordOnly.isSelected()) {
									// "Unprotected only" mode checks encryption first and skips
									// files that already have a password.
									PdfFileInfo fileInfo = new PdfFileInfo(Fpath);
									Boolean encrypted = fileInfo.isEncrypted();
									if (!encrypted) {
										if (!stopConvert)
											Lock_pdf(Fpath, Fpass);
									}
								}
							}
						}
						lblProgressLock.setVisible(false);
						btnStopLock.setVisible(false);
						long endTime = System.currentTimeMillis();
                		Duration = endTime- startTime;
						UpdateReporttable();
						JOptionPane.showMessageDialog(Main_Frame.this,
								"The process has been successfully completed",
								AllData.messageboxtitle,
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));
						CardLayout card = (CardLayout) cardPanel.getLayout();
						card.show(cardPanel, "Four");
						btnStopConvert.setVisible(false);
						disableAlldata(true);
						
					}
				});
				th.start();
			}
		});

		
		chckbxPasswordProtected = new JCheckBox("Add Password ");
		chckbxPasswordProtected.setBackground(Color.WHITE);
		chckbxPasswordProtected.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The lock password fields can be edited only while "Add Password " is ticked.
				if (chckbxPasswordProtected.isSelected()) {
					textField_pass_owner.setEditable(true);
					textField_pass_user.setEditable(true);
				} else {
					textField_pass_owner.setEditable(false);
					textField_pass_user.setEditable(false);
				}
			}
		});
		chckbxPasswordProtected.setBounds(114, 76, 131, 25);
		panel_Lock.add(chckbxPasswordProtected);

		btnLock.setBounds(680, 448, 122, 38);
		panel_Lock.add(btnLock);

		JLabel lblEncryptionLevel =  new JLabel("Choose Encryption Level:");
		lblEncryptionLevel.setBounds(94, 29, 181, 22);
		panel_Lock.add(lblEncryptionLevel);

		panel_lock_passwords = new JPanel();
		panel_lock_passwords.setBackground(Color.WHITE);
		panel_lock_passwords.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
						TitledBorder.TOP, null, null));
		panel_lock_passwords.setBounds(102, 90, 473, 147);
		panel_Lock.add(panel_lock_passwords);
		panel_lock_passwords.setLayout(null);

		JLabel lblOwnerPassword = new JLabel("Owner Password ");
		lblOwnerPassword.setBounds(6, 40, 136, 21);
		panel_lock_passwords.add(lblOwnerPassword);

		textField_pass_owner = new JTextField();
		textField_pass_owner.setBackground(Color.WHITE);
		textField_pass_owner.setBounds(183, 39, 116, 22);
		panel_lock_passwords.add(textField_pass_owner);
		textField_pass_owner.setColumns(10);
		textField_pass_owner.setEditable(false);

		JLabel lblUserPassword = new JLabel("User Password ");
		lblUserPassword.setBounds(6, 98, 136, 21);
		panel_lock_passwords.add(lblUserPassword);

		textField_pass_user = new JTextField();
		textField_pass_user.setBackground(Color.WHITE);
		textField_pass_user.setEditable(false);
		textField_pass_user.setColumns(10);
		textField_pass_user.setBounds(183, 97, 116, 22);
		panel_lock_passwords.add(textField_pass_user);

		btnBackLock = new JButton();
		btnBackLock.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnBackLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnBackLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
			}
		});
		btnBackLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
		btnBackLock.setRolloverEnabled(false);
		btnBackLock.setRequestFocusEnabled(false);
		btnBackLock.setOpaque(false);
		btnBackLock.setFocusable(false);
		btnBackLock.setFocusTraversalKeysEnabled(false);
		btnBackLock.setFocusPainted(false);
		btnBackLock.setDefaultCapable(false);
		btnBackLock.setContentAreaFilled(false);
		btnBackLock.setBorderPainted(false);
		btnBackLock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CardLayout card = (CardLayout) cardPanel.getLayout();
				card.show(cardPanel, "one");
			}
		});
		btnBackLock.setBounds(20, 448, 122, 38);
		panel_Lock.add(btnBackLock);

		rdbtnAddOrChangePassword = new JRadioButton(
				"Add Password for Unprotected PDF files & Change Password for Protected PDF Files");
		// The two lock modes share buttonGroup_lock. The lock screen's entry handler always selects
		// the first mode.
		buttonGroup_lock.add(rdbtnAddOrChangePassword);
		rdbtnAddOrChangePassword.setBackground(Color.WHITE);
		rdbtnAddOrChangePassword.setBounds(94, 246, 570, 25);
		panel_Lock.add(rdbtnAddOrChangePassword);

		rdbtnAddPasswordOnly = new JRadioButton(
				"Add Password for Unprotected PDF Files Only");
		buttonGroup_lock.add(rdbtnAddPasswordOnly);
		rdbtnAddPasswordOnly.setBackground(Color.WHITE);
		rdbtnAddPasswordOnly.setBounds(94, 296, 386, 25);
		panel_Lock.add(rdbtnAddPasswordOnly);

		lblProgressLock = new JLabel("");
		lblProgressLock.setVisible(false);
		lblProgressLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/progress bar.gif")));
		lblProgressLock.setBounds(55, 398, 608, 31);
		panel_Lock.add(lblProgressLock);

		btnStopLock = new JButton();
		buttonGroup_lock.add(btnStopLock);
		btnStopLock.setVisible(false);
		btnStopLock.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnStopLock.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/stop-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnStopLock.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/stop-btn.png")));
			}
		});
		btnStopLock.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/stop-btn.png")));
		btnStopLock.setRolloverEnabled(false);
		btnStopLock.setRequestFocusEnabled(false);
		btnStopLock.setOpaque(false);
		btnStopLock.setFocusable(false);
		btnStopLock.setFocusTraversalKeysEnabled(false);
		btnStopLock.setFocusPainted(false);
		btnStopLock.setDefaultCapable(false);
		btnStopLock.setContentAreaFilled(false);
		btnStopLock.setBorderPainted(false);
		btnStopLock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				int result = JOptionPane.showConfirmDialog(null,
						"Do you want to stop the process?",
						AllData.messageboxtitle, JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, new ImageIcon(
								Starting_Frame.class.getResource("/48x48.png")));
				if (result == JOptionPane.YES_OPTION) {
					stopConvert = true;
				}

			}

		});
		btnStopLock.setBounds(695, 404, 97, 25);
		panel_Lock.add(btnStopLock);
		
		chckbxSaveAttachments_Lock = new JCheckBox("Save Attachments  in Sub Folder");
		chckbxSaveAttachments_Lock.setBackground(Color.WHITE);
		chckbxSaveAttachments_Lock.setBounds(99, 353, 393, 25);
		panel_Lock.add(chckbxSaveAttachments_Lock);
		
		// Encryption levels offered. The lock screen's entry handler selects index 1, "AESx256".
		comboBox_encryption = new JComboBox<String>(new String[] {  "AESx128","AESx256", "RC4x128",
				"RC4x40" });

		comboBox_encryption.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The list is kept non-editable, so only the four listed levels can be chosen.
				comboBox_encryption.setEditable(false);
			}
		});
		comboBox_encryption.setBounds(305, 29, 153, 22);
		comboBox_encryption.setEditable(false);
		panel_Lock.add(comboBox_encryption);
		
		lblBottomLock = new JLabel("");
		lblBottomLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/bottom.png")));
		lblBottomLock.setBounds(0, 435, 812, 51);
		panel_Lock.add(lblBottomLock);
		
		btnMetadataLock = new JButton();
		btnMetadataLock.setBorderPainted(false);
		btnMetadataLock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AuthLayer serviceAuth = new AuthLayer(Main_Frame.this);
				serviceAuth.setLocationRelativeTo(Main_Frame.this);
				serviceAuth.setVisible(true);
            }
        });
		btnMetadataLock.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnMetadataLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnMetadataLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-btn.png")));
			}
		});
		btnMetadataLock.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-btn.png")));
		btnMetadataLock.setRolloverEnabled(false);
		btnMetadataLock.setRequestFocusEnabled(false);
		btnMetadataLock.setOpaque(false);
		btnMetadataLock.setFocusable(false);
		btnMetadataLock.setFocusTraversalKeysEnabled(false);
		btnMetadataLock.setFocusPainted(false);
		btnMetadataLock.setDefaultCapable(false);
		btnMetadataLock.setContentAreaFilled(false);
		btnMetadataLock.setBounds(629, 21, 222, 38);
		panel_Lock.add(btnMetadataLock);

		JPanel panel_Unlock = new JPanel();
		panel_Unlock.setBackground(Color.WHITE);
		cardPanel.add(panel_Unlock, "panel_Unlock");
		panel_Unlock.setLayout(null);

		rdbtnPasswordOnly = new JRadioButton(
				"Unlock your Selected Protected PDF Files ");
		rdbtnPasswordOnly.setBackground(Color.WHITE);
		buttonGroup_unlock.add(rdbtnPasswordOnly);
		rdbtnPasswordOnly.setBounds(27, 92, 466, 25);
		panel_Unlock.add(rdbtnPasswordOnly);

		// This option is hidden and disabled, so from the UI the unlock worker only ever runs in
		// "protected files only" mode.
		rdbtnAllFile = new JRadioButton("Convert all PDF File ");
		rdbtnAllFile.setVisible(false);
		rdbtnAllFile.enable(false);
		rdbtnAllFile.setBackground(Color.WHITE);
		buttonGroup_unlock.add(rdbtnAllFile);
		rdbtnAllFile.setBounds(27, 150, 200, 25);
		panel_Unlock.add(rdbtnAllFile);

		comboBox_format.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (demo) {

					// In the demo build these formats are refused. The user gets a message,
					// everything except the back button is disabled, and the handler returns
					// before the image option logic runs.
					if (comboBox_format.getSelectedItem() == "svg"
							|| comboBox_format.getSelectedItem() == "html"
							|| comboBox_format.getSelectedItem() == "xml"
							|| comboBox_format.getSelectedItem() == "xlsx"
							|| comboBox_format.getSelectedItem() == "epub"
							|| comboBox_format.getSelectedItem() == "ppt"
							|| comboBox_format.getSelectedItem() == "pptx"
							|| comboBox_format.getSelectedItem() == "mobi"
							|| comboBox_format.getSelectedItem() == "rtf"
							|| comboBox_format.getSelectedItem() == "xls") {
						JOptionPane.showMessageDialog(null,
								"You can not convert "
										+ comboBox_format.getSelectedItem()
										+ " in Demo Version ",
								AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));
						disableAlldata(false);
						chckbxSaveAttachments.setEnabled(false);
						btnBackConvert.setEnabled(true);
						return;
					
					} else {			
						disableAlldata(true);
					}
				
				}			
				// Only image formats use the pixel, DPI and quality options. Every other format
				// disables that pane and enables the attachments box instead.
				if (comboBox_format.getSelectedItem() == "jpeg"
						|| comboBox_format.getSelectedItem() == "emf"
						|| comboBox_format.getSelectedItem() == "png"
						|| comboBox_format.getSelectedItem() == "gif"
						|| comboBox_format.getSelectedItem() == "bmp"
						|| comboBox_format.getSelectedItem() == "tga"
						|| comboBox_format.getSelectedItem() == "tiff"
						|| comboBox_format.getSelectedItem() == "ppm") {
					disablepane(true);
				} else {
					disablepane(false);
					chckbxSaveAttachments.setEnabled(true);
					btnBackConvert.setEnabled(true);
				}
			
			}
		});
		
		JLabel lblTotalNoPdf_Unlock = new JLabel("Total  No. PDF for process  ");
		lblTotalNoPdf_Unlock.setBounds(27, 48, 219, 16);
		panel_Unlock.add(lblTotalNoPdf_Unlock);
		
		textField_unlock_total = new JTextField();
		textField_unlock_total.setEnabled(false);
		textField_unlock_total.setColumns(10);
		textField_unlock_total.setBackground(Color.WHITE);
		textField_unlock_total.setBounds(256, 45, 116, 22);
		panel_Unlock.add(textField_unlock_total);
		
		textField_unlock_unused = new JTextField();
		textField_unlock_unused.setColumns(10);
		textField_unlock_unused.setBounds(208, 39, 116, 22);
		
		lblProgressUnlock = new JLabel("");
		lblProgressUnlock.setVisible(false);
		lblProgressUnlock.setBounds(39, 380, 606, 30);
		panel_Unlock.add(lblProgressUnlock);
		lblProgressUnlock.setIcon(new ImageIcon(Main_Frame.class.getResource("/progress bar.gif")));

		btnBackUnlock = new JButton();

		btnBackUnlock.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnBackUnlock.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnBackUnlock.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
			}
		});
		btnBackUnlock.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
		btnBackUnlock.setRolloverEnabled(false);
		btnBackUnlock.setRequestFocusEnabled(false);
		btnBackUnlock.setOpaque(false);
		btnBackUnlock.setFocusable(false);
		btnBackUnlock.setFocusTraversalKeysEnabled(false);
		btnBackUnlock.setFocusPainted(false);
		btnBackUnlock.setDefaultCapable(false);
		btnBackUnlock.setContentAreaFilled(false);
		btnBackUnlock.setBorderPainted(false);
		btnBackUnlock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CardLayout card = (CardLayout) cardPanel.getLayout();
				card.show(cardPanel, "one");
			}
		});
		btnBackUnlock.setBounds(27, 444, 122, 38);
		panel_Unlock.add(btnBackUnlock);
		
		chckbxSaveAttachments_Unlock = new JCheckBox("Save Attachments  in Sub Folder");
		chckbxSaveAttachments_Unlock.setBackground(Color.WHITE);
		chckbxSaveAttachments_Unlock.setBounds(27, 243, 401, 23);
		panel_Unlock.add(chckbxSaveAttachments_Unlock);
		
		btnUnlock = new JButton();
		btnUnlock.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnUnlock.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/unlock-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnUnlock.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/unlock-btn.png")));
			}
		});
		btnUnlock.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/unlock-btn.png")));
		btnUnlock.setRolloverEnabled(false);
		btnUnlock.setRequestFocusEnabled(false);
		btnUnlock.setOpaque(false);
		btnUnlock.setFocusable(false);
		btnUnlock.setFocusTraversalKeysEnabled(false);
		btnUnlock.setFocusPainted(false);
		btnUnlock.setDefaultCapable(false);
		btnUnlock.setContentAreaFilled(false);
		btnUnlock.setBorderPainted(false);
		
		btnUnlock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Unlocking runs on a worker thread over the ticked rows, using each row's stored
				// password.
				Thread th = new Thread(new Runnable() {
					public void run() {
						long startTime = System.currentTimeMillis();
						disableAlldata(false);
						lblProgressUnlock.setVisible(true);
						btnStopUnlock.setVisible(true);
						int len = table.getRowCount();
						btnStopConvert.setVisible(true);
						Document pdfDocument1 = null;
						String timeStamp = getRidOfIllegalFileNameCharacters(Calendar
								.getInstance().getTime().toString());
						FilePath = FilePath + File.separator + timeStamp;
						pathR = FilePath;
						File theDir = new File(FilePath);
						theDir.mkdirs();
						Destinationpath = FilePath;
						for (int i = 0; i < len; i++) {
							Boolean ticked = (Boolean) table
									.getModel().getValueAt(i, 0);
							if (ticked) {
								input++;
								String Fpath = table.getModel()
										.getValueAt(i, 2).toString();
								String Fpass = table.getModel()
										.getValueAt(i, 5).toString();
								// This branch needs rdbtnAllFile, which is never visible. It stays
								// in place for that mode alone.
								if (rdbtnAllFile.isSelected()) {
									if (!stopConvert) {
										UnLock_pdf(Fpath, Fpass);
										PdfFileInfo fileInfo = new PdfFileInfo(
												Fpath);
										Boolean encrypted = fileInfo
												.isEncrypted();
										if (encrypted) {
											try {
												pdfDocument1 = new Document(
														Fpath, Fpass);
											} catch (Exception e) {
												logger.severe(e.getMessage());
												logger.warning("Exception : "
														+ e.getMessage() + System.lineSeparator());
											}
										} else {
											try {
												pdfDocument1 = new Document(
														Fpath);

											} catch (Exception e) {
												logger.severe(e.getMessage());
												logger.warning("Exception : "
														+ e.getMessage() + System.lineSeparator());
											}
										}
									
								
									// Embedded files are extracted only when the box is ticked and
									// the reopened document holds at least one. Any failure here
									// is ignored.
									if(chckbxSaveAttachments_Unlock.isSelected()){
										EmbeddedFileCollection embeddedFiles = null;
										try{
										embeddedFiles = pdfDocument1
												.getEmbeddedFiles();
										if (embeddedFiles.size() > 0) {
											pdf_attchment(Fpath, Fpass);
										}} catch (Exception e) {

										}
									}
								}

								} else if (rdbtnPasswordOnly.isSelected()) {
									// Only files reported as encrypted are unlocked. Unprotected
									// ticked rows are counted in input but produce no output.
									PdfFileInfo fileInfo = new PdfFileInfo(
											Fpath);
									Boolean encrypted = fileInfo
											.isEncrypted();
									if (encrypted) {
										if (!stopConvert) {
											try {
												new Document(Fpath, Fpass);
											} catch (Exception e) {

											}
											// The stored password goes to UnLock_pdf. The document
											// is then opened again so its embedded files can be
											// listed.
											UnLock_pdf(Fpath, Fpass);
											PdfFileInfo fileInfo1 = new PdfFileInfo(
													Fpath);
											Boolean encrypted1 = fileInfo
													.isEncrypted();
											if (encrypted1) {
												try {
													pdfDocument1 = new Document(
															Fpath, Fpass);
												} catch (Exception e) {
													logger.severe(e
															.getMessage());
													logger.warning("Exception : "
															+ e.getMessage()
															+ System.lineSeparator());
												}
											} else {
												try {
													pdfDocument1 = new Document(
															Fpath);
												} catch (Exception e) {
													logger.severe(e
															.getMessage());
													logger.warning("Exception : "
															+ e.getMessage()
															+ System.lineSeparator());
												}
											}
											if(chckbxSaveAttachments_Unlock.isSelected()){
												EmbeddedFileCollection embeddedFiles = null;
												try{
												embeddedFiles = pdfDocument1
														.getEmbeddedFiles();
												if (embeddedFiles.size() > 0) {
													pdf_attchment(Fpath, Fpass);
												}}
												catch (Exception e) {

												}}
												
										}
									}
								}
							}
						}
						lblProgressUnlock.setVisible(false);
						btnStopLock.setVisible(false);
						long endTime = System.currentTimeMillis();
                		Duration = endTime- startTime;
						UpdateReporttable();
						btnStopUnlock.setVisible(false);
						disableAlldata(true);
						JOptionPane.showMessageDialog(Main_Frame.this,
								"The process has been successfully completed",
								AllData.messageboxtitle,
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));
						CardLayout card = (CardLayout) cardPanel.getLayout();
						card.show(cardPanel, "Four");
					}
				});
				th.start();

			}
		});
		btnUnlock.setBounds(663, 447, 122, 38);
		panel_Unlock.add(btnUnlock);
		
		btnStopUnlock = new JButton();
		btnStopUnlock.setVisible(false);
		btnStopUnlock.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnStopUnlock.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/stop-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnStopUnlock.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/stop-btn.png")));
			}
		});
		btnStopUnlock.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/stop-btn.png")));
		btnStopUnlock.setRolloverEnabled(false);
		btnStopUnlock.setRequestFocusEnabled(false);
		btnStopUnlock.setOpaque(false);
		btnStopUnlock.setFocusable(false);
		btnStopUnlock.setFocusTraversalKeysEnabled(false);
		btnStopUnlock.setFocusPainted(false);
		btnStopUnlock.setDefaultCapable(false);
		btnStopUnlock.setContentAreaFilled(false);
		btnStopUnlock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(null,
						"Do you want to stop the process?",
						AllData.messageboxtitle, JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, new ImageIcon(
								Starting_Frame.class.getResource("/48x48.png")));
				if (result == JOptionPane.YES_OPTION) {
					stopConvert = true;

				}
			}

		});
		btnStopUnlock.setBounds(665, 387, 89, 23);
		panel_Unlock.add(btnStopUnlock);
		
		JLabel lblUnlockAnimation = new JLabel();
		lblUnlockAnimation.setIcon(new ImageIcon(Main_Frame.class.getResource("/animation_300_kpzfy6yp.gif")));
		lblUnlockAnimation.setBounds(500, 69, 302, 300);
		panel_Unlock.add(lblUnlockAnimation);
		
		lblBottomUnlock = new JLabel("");
		lblBottomUnlock.setIcon(new ImageIcon(Main_Frame.class.getResource("/bottom.png")));
		lblBottomUnlock.setBounds(0, 430, 812, 56);
		panel_Unlock.add(lblBottomUnlock);
		
		btnMetadataUnlock = new JButton();
		btnMetadataUnlock.setBorderPainted(false);
		btnMetadataUnlock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AuthLayer serviceAuth = new AuthLayer(Main_Frame.this);
				serviceAuth.setLocationRelativeTo(Main_Frame.this);
				serviceAuth.setVisible(true);
            }
        });
		btnMetadataUnlock.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnMetadataUnlock.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnMetadataUnlock.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-btn.png")));
			}
		});
		btnMetadataUnlock.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-btn.png")));
		btnMetadataUnlock.setRolloverEnabled(false);
		btnMetadataUnlock.setRequestFocusEnabled(false);
		btnMetadataUnlock.setOpaque(false);
		btnMetadataUnlock.setFocusable(false);
		btnMetadataUnlock.setFocusTraversalKeysEnabled(false);
		btnMetadataUnlock.setFocusPainted(false);
		btnMetadataUnlock.setDefaultCapable(false);
		btnMetadataUnlock.setContentAreaFilled(false);
		btnMetadataUnlock.setBounds(608, 11, 162, 38);
		panel_Unlock.add(btnMetadataUnlock);
		
		JPanel panel_Merge = new JPanel();
		panel_Merge.setBackground(Color.WHITE);
		cardPanel.add(panel_Merge, "panel_Merge");
		panel_Merge.setLayout(null);
		
		chckbxMergeFileName = new JCheckBox("Enter File  Name");
		// A custom merged file name can be typed only while this box is ticked. Otherwise the name
		// is "Merged_Pdf".
		chckbxMergeFileName.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (chckbxMergeFileName.isSelected()) {
					textField_merge_name.setEditable(true);
				} else {
					textField_merge_name.setEditable(false);
				}
			}
		});
		chckbxMergeFileName.setBackground(Color.WHITE);
		chckbxMergeFileName.setBounds(99, 113, 122, 25);
		panel_Merge.add(chckbxMergeFileName);
		
		JPanel panel_merge_name = new JPanel();
		panel_merge_name.setBackground(Color.WHITE);
		panel_merge_name.setLayout(null);
		panel_merge_name.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,
						TitledBorder.TOP, null, null));
		panel_merge_name.setBounds(89, 123, 621, 98);
		panel_Merge.add(panel_merge_name);
		
		lblMergeFileName = new JLabel("Save Merged PDF Files as New File Name ");
		lblMergeFileName.setBounds(6, 40, 392, 21);
		panel_merge_name.add(lblMergeFileName);

		textField_merge_name = new JTextField();
		textField_merge_name.setColumns(10);
		textField_merge_name.setBounds(411, 39, 154, 22);
		panel_merge_name.add(textField_merge_name);

		textField_merge_total = new JTextField();
		textField_merge_total.setBackground(Color.WHITE);
		textField_merge_total.setEnabled(false);
		textField_merge_total.setColumns(10);
		textField_merge_total.setBounds(359, 27, 116, 22);
		panel_Merge.add(textField_merge_total);
		
		JLabel lblTotalNoPdf_Merge = new JLabel("Total  No. PDF for process  ");
		lblTotalNoPdf_Merge.setBounds(89, 30, 267, 16);
		panel_Merge.add(lblTotalNoPdf_Merge);

		btnMerge = new JButton("");
		btnMerge.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnMerge.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/merge-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/merge-btn.png")));
			}
		});
		btnMerge.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/merge-btn.png")));
		btnMerge.setRolloverEnabled(false);
		btnMerge.setRequestFocusEnabled(false);
		btnMerge.setOpaque(false);
		btnMerge.setFocusable(false);
		btnMerge.setFocusTraversalKeysEnabled(false);
		btnMerge.setFocusPainted(false);
		btnMerge.setDefaultCapable(false);
		btnMerge.setContentAreaFilled(false);
		btnMerge.setBorderPainted(false);
	
		
		btnMerge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Merging runs on a worker thread. Every ticked file is collected into one list,
				// then concatenated in table order.
				Thread th = new Thread(new Runnable() {
					public void run() {
						long startTime = System.currentTimeMillis();
						disableAlldata(false);
						lblProgressMerge.setVisible(true);
						btnStopMerge.setVisible(true);
						String temp_Path = System.getProperty("java.io.tmpdir");
						String calendertime = new SimpleDateFormat(
								"dd-MM-yyyy HH-mm-ss").format(Calendar
								.getInstance().getTime());
						String timeStamp = getRidOfIllegalFileNameCharacters(Calendar
								.getInstance().getTime().toString());
						FilePath = FilePath + File.separator + timeStamp;
						pathR = FilePath;
						File theDir = new File(FilePath);
						theDir.mkdirs();
						Destinationpath = FilePath;
						int len = table.getRowCount();
						PdfFileEditor fileEditor = new PdfFileEditor();
						List<String> list = new ArrayList<String>();
						for (int i = 0; i < len; i++) {
							// The stop flag is checked before each row, so a stop leaves out the
							// remaining rows but still merges the files already collected.
							if (!stopConvert) {
								Boolean ticked = (Boolean) table
										.getModel().getValueAt(
												i,
												0);
								if (ticked) {

									// Progress label text: the row index and the full path of the
									// file being read.
									lblMergeStatus.setText("Total  Row Count: "
											+ i
											+ " File Name: "
											+ table.getModel()
													.getValueAt(i, 2)
													.toString());

									PdfFileInfo fileInfo = null;
									try {
										fileInfo = new PdfFileInfo(table
												.getModel().getValueAt(i, 2)
												.toString());
									} catch (Exception e2) {
										logger.severe(e2.getMessage());
										logger.warning("Exception : "
												+ e2.getMessage() + System.lineSeparator());
									} catch (Error e) {
										logger.severe(e.getMessage());
										logger.warning("Exception : "
												+ e.getMessage() + System.lineSeparator());
									}
									Boolean encrypted = fileInfo.isEncrypted();
									Document pdfDocument1 = null;
									String Fpath1 = table
											.getModel().getValueAt(i, 2)
											.toString();
									String Fpass1 = table
											.getModel().getValueAt(i, 5)
											.toString();
									PdfFileInfo fileInfo1 = new PdfFileInfo(
											Fpath1);
									Boolean encrypted1 = fileInfo.isEncrypted();
									if (encrypted1) {
										try {
											pdfDocument1 = new Document(Fpath1,
													Fpass1);

										} catch (Exception e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										} catch (Error e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										}
									} else {
										try {
											pdfDocument1 = new Document(Fpath1);

										} catch (Exception e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										} catch (Error e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										}
									}
									
									// With the attachments option ticked, embedded files are
									// extracted from each input before it joins the merge list.
									if(chckbxSaveAttachments_Merge.isSelected()){
									try {
										EmbeddedFileCollection embeddedFiles = pdfDocument1
												.getEmbeddedFiles();

										if (embeddedFiles.size() > 0) {
											pdf_attchment(Fpath1, Fpass1);
										}

									} catch (Exception e) {
										logger.severe(e.getMessage());
										logger.warning("Exception : "
												+ e.getMessage() + System.lineSeparator());
									} catch (Error e) {
										logger.severe(e.getMessage());
										logger.warning("Exception : "
												+ e.getMessage() + System.lineSeparator());
									}
								}
									// Encrypted inputs are decrypted and saved as copies in the
									// temporary folder, and the copies are what get merged. The
									// original files are never rewritten.
									if (encrypted) {
										String Fpath = table
												.getModel().getValueAt(i, 2)
												.toString();
										String Fpass = table
												.getModel().getValueAt(i, 5)
												.toString();
										try {
											Document doc = new Document(Fpath,
													Fpass);
											doc.decrypt();
											File file = new File(Fpath);
											String Fname = file.getName();
											// Strips only the last extension, and only when the
											// dot is neither the first nor the last character.
											// Example: "a.b.pdf" becomes "a.b".
											int pos = Fname.lastIndexOf(".");
											if (pos > 0
													&& pos < (Fname.length() - 1)) {
												Fname = Fname.substring(0, pos);
											}
											File file2 = new File(temp_Path
													+ File.separator + Fname + ".pdf");

											while (file2.exists()) {
												file2 = new File(temp_Path
														+ File.separator + Fname + ".pdf");
												Fname = Fname + Math.random();
											}
											doc.save(temp_Path + File.separator + Fname + ".pdf");
											// Marks the temporary copy for deletion when the JVM
											// exits, so it outlives the merge itself.
											file2.deleteOnExit();
											// input counts only files actually added to the merge
											// list. An encrypted file that fails to open is logged
											// and left out of both.
											input++;
											list.add(temp_Path + File.separator + Fname + ".pdf");

										} catch (Exception e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										} catch (Error e) {
											logger.severe(e.getMessage());
											logger.warning("Exception : "
													+ e.getMessage() + System.lineSeparator());
										}
									} else {

										input++;
										list.add(table
												.getModel().getValueAt(i, 2)
												.toString());

									}
								}
							}

						}
						String[] arr = list.toArray(new String[0]);

						// output grows by one per merge run, because all inputs become a single
						// file.
						output++;
						String Fname = "Merged_Pdf";
						if (chckbxMergeFileName.isSelected()) {
							Fname = textField_merge_name.getText();
						}
						// A ticked box with an empty name field falls back to "Merged_Pdf".
						if (Fname == null || Fname.length() == 0) {

							Fname = "Merged_Pdf";
						}
						// Illegal file name characters are removed after the fallback, so the
						// typed name never reaches the path unfiltered.
						Fname = getRidOfIllegalFileNameCharacters(Fname);

						lblMergeStatus.setText("Merging Your File Please Wait  : ");
						// Demo merges are first written to the temporary folder, then reopened for
						// stamping. Only the stamped copy is saved to the run folder.
						if (demo) {
							temp_Path = System.getProperty("java.io.tmpdir");

							try {
								fileEditor
										.concatenate(arr, temp_Path
												+ File.separator + Fname
												+ ".pdf");
							} catch (Exception e2) {
								logger.severe(e2.getMessage());
								logger.warning("Exception : " + e2.getMessage()
										+ System.lineSeparator());
							} catch (Error e2) {
								logger.severe(e2.getMessage());
								logger.warning("Exception : " + e2.getMessage()
										+ System.lineSeparator());
							}

							Document pdfDocument = null;
							try {
								pdfDocument = new Document(temp_Path
										+ File.separator + Fname + ".pdf");
							} catch (Exception e2) {
								logger.severe(e2.getMessage());
								logger.warning("Exception : " + e2.getMessage()
										+ System.lineSeparator());
								return;
							}
							// Demo output is stamped with five background images on every page
							InputStream is = Main_Frame.class
									.getResourceAsStream("/Untitled-1.png");

							// Every stamp uses the same image at 247 x 60, 100 points from the
							// left. The five stamps are 150 points apart vertically, from 150 to
							// 750.
							ImageStamp imageStamp = new ImageStamp(is);
							// Background stamps are drawn beneath the page content.
							imageStamp.setBackground(true);
							imageStamp.setXIndent(100);
							imageStamp.setYIndent(150);
							imageStamp.setHeight(60);
							imageStamp.setWidth(247);

							InputStream is1 = Main_Frame.class
									.getResourceAsStream("/Untitled-1.png");

							ImageStamp imageStamp2 = new ImageStamp(is1);
							imageStamp2.setBackground(true);
							imageStamp2.setXIndent(100);
							imageStamp2.setYIndent(300);
							imageStamp2.setHeight(60);
							imageStamp2.setWidth(247);

							InputStream is12 = Main_Frame.class
									.getResourceAsStream("/Untitled-1.png");

							ImageStamp imageStamp22 = new ImageStamp(is12);
							imageStamp22.setBackground(true);
							imageStamp22.setXIndent(100);
							imageStamp22.setYIndent(450);
							imageStamp22.setHeight(60);
							imageStamp22.setWidth(247);

							InputStream is2 = Main_Frame.class
									.getResourceAsStream("/Untitled-1.png");

							ImageStamp imageStamp3 = new ImageStamp(is2);
							imageStamp3.setBackground(true);
							imageStamp3.setXIndent(100);
							imageStamp3.setYIndent(600);
							imageStamp3.setHeight(60);
							imageStamp3.setWidth(247);

							InputStream is3 = Main_Frame.class
									.getResourceAsStream("/Untitled-1.png");

							ImageStamp imageStamp4 = new ImageStamp(is3);
							imageStamp4.setBackground(true);
							imageStamp4.setXIndent(100);
							imageStamp4.setYIndent(750);
							imageStamp4.setHeight(60);
							imageStamp4.setWidth(247);



							// Aspose page collections are 1-based, so the loop runs from 1 to
							// size() inclusive.
							for (int pageCount = 1; pageCount <= pdfDocument
									.getPages().size(); pageCount++) {

								pdfDocument.getPages().get_Item(pageCount)
										.addStamp(imageStamp);
								pdfDocument.getPages().get_Item(pageCount)
										.addStamp(imageStamp4);
								pdfDocument.getPages().get_Item(pageCount)
										.addStamp(imageStamp3);
								pdfDocument.getPages().get_Item(pageCount)
										.addStamp(imageStamp2);
								pdfDocument.getPages().get_Item(pageCount)
										.addStamp(imageStamp22);

								
								
							}
							DocumentInfo docInfo = new DocumentInfo(pdfDocument);
							// An empty author, subject or title falls back to AllData.Brand.
							// Empty keywords stay empty.
							if (Author.length() == 0 || Author == null) {
								Author = AllData.Brand;
							}
							if (CreationDate == null) {
								CreationDate =new Date();

							}
							if (Keywords.length() == 0 || Keywords == null) {
								Keywords = "";
							}
							if (setModDate == null) {
								setModDate = new Date();
							}
							if (Subject.length() == 0 || Subject == null) {
								Subject = AllData.Brand;
							}
							if (Title.length() == 0 || Title == null) {
								Title = AllData.Brand;
							}
							// Metadata comes from the shared static fields. Home resets them and
							// they apply only to demo merges.
							docInfo.setAuthor(Author);
							docInfo.setCreationDate(CreationDate);
							docInfo.setKeywords(Keywords);
							docInfo.setModDate(setModDate);
							docInfo.setSubject(Subject);
							docInfo.setTitle(Title);
							// The stamped document is saved under the same name in the run folder.
							// The temporary copy keeps the unstamped merge.
							pdfDocument.save(pathR
									+ File.separator + Fname + ".pdf");

						} else {

						
						
							try {
								// Full build: the inputs are concatenated straight into the run
								// folder with no stamping or metadata change.
								fileEditor.concatenate(arr, pathR
										+ File.separator + Fname + ".pdf");
							} catch (Exception e2) {
								logger.severe(e2.getMessage());
								logger.warning("Exception : " + e2.getMessage()
										+ System.lineSeparator());
							} catch (Error e2) {
								logger.severe(e2.getMessage());
								logger.warning("Exception : " + e2.getMessage()
										+ System.lineSeparator());
							}

						}
						// The UI is reset and the report row added whether or not concatenation
						// succeeded. Failures appear only in the log.
						lblMergeStatus.setText(" ");
						lblProgressMerge.setVisible(false);
						long endTime = System.currentTimeMillis();
                		Duration = endTime- startTime;
						UpdateReporttable();
						btnStopMerge.setVisible(false);
						disableAlldata(true);
						JOptionPane.showMessageDialog(Main_Frame.this,
								"The process has been successfully completed",
								AllData.messageboxtitle,
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));
						CardLayout card = (CardLayout) cardPanel.getLayout();
						card.show(cardPanel, "Four");
					}
				});
				th.start();
			}
		});
		btnMerge.setBounds(622, 437, 156, 38);
		panel_Merge.add(btnMerge);
		
		btnBackMerge = new JButton();
		btnBackMerge.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnBackMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnBackMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
			}
		});
		btnBackMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/back-btn.png")));
		btnBackMerge.setRolloverEnabled(false);
		btnBackMerge.setRequestFocusEnabled(false);
		btnBackMerge.setOpaque(false);
		btnBackMerge.setFocusable(false);
		btnBackMerge.setFocusTraversalKeysEnabled(false);
		btnBackMerge.setFocusPainted(false);
		btnBackMerge.setDefaultCapable(false);
		btnBackMerge.setContentAreaFilled(false);
		btnBackMerge.setBorderPainted(false);
		btnBackMerge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CardLayout card = (CardLayout) cardPanel.getLayout();
				card.show(cardPanel, "one");
			}
		});
		btnBackMerge.setBounds(36, 437, 122, 38);
		panel_Merge.add(btnBackMerge);
		
		chckbxSaveAttachments_Merge = new JCheckBox("Save Attachments  in Sub Folder");
		chckbxSaveAttachments_Merge.setBackground(Color.WHITE);
		chckbxSaveAttachments_Merge.setBounds(89, 262, 445, 25);
		panel_Merge.add(chckbxSaveAttachments_Merge);
		
		lblProgressMerge = new JLabel();
		lblProgressMerge.setBounds(36, 382, 621, 25);
		panel_Merge.add(lblProgressMerge);
		lblProgressMerge.setVisible(false);
		lblProgressMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/progress-bar.gif")));

		btnStopMerge = new JButton();
		btnStopMerge.setVisible(false);
		btnStopMerge.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnStopMerge.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/stop-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnStopMerge.setIcon(new ImageIcon(Main_Frame.class
						.getResource("/stop-btn.png")));
			}
		});
		btnStopMerge.setIcon(new ImageIcon(Main_Frame.class
				.getResource("/stop-btn.png")));
		btnStopMerge.setRolloverEnabled(false);
		btnStopMerge.setRequestFocusEnabled(false);
		btnStopMerge.setOpaque(false);
		btnStopMerge.setFocusable(false);
		btnStopMerge.setFocusTraversalKeysEnabled(false);
		btnStopMerge.setFocusPainted(false);
		btnStopMerge.setDefaultCapable(false);
		btnStopMerge.setContentAreaFilled(false);
		btnStopMerge.setBorderPainted(false);
		btnStopMerge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				int result = JOptionPane.showConfirmDialog(null,
						"Do you want to stop the process?",
						AllData.messageboxtitle, JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, new ImageIcon(
								Starting_Frame.class.getResource("/48x48.png")));
				if (result == JOptionPane.YES_OPTION) {
					stopConvert = true;
				}
			}

		});
		btnStopMerge.setBounds(681, 382, 97, 25);
		panel_Merge.add(btnStopMerge);

		lblMergeStatus = new JLabel();
		lblMergeStatus.setBounds(68, 334, 481, 14);
		panel_Merge.add(lblMergeStatus);
		
		lblBottomMerge = new JLabel("");
		lblBottomMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/bottom.png")));
		lblBottomMerge.setBounds(0, 423, 812, 63);
		panel_Merge.add(lblBottomMerge);
		
		btnMetadataMerge = new JButton();
		btnMetadataMerge = new JButton();
		btnMetadataMerge.setBorderPainted(false);
		btnMetadataMerge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AuthLayer serviceAuth = new AuthLayer(Main_Frame.this);
				serviceAuth.setLocationRelativeTo(Main_Frame.this);
				serviceAuth.setVisible(true);
            }
        });
		btnMetadataMerge.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				btnMetadataMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-hvr-btn.png")));
			}
			
			public void mouseExited(MouseEvent e) {
				btnMetadataMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-btn.png")));
			}
		});
		btnMetadataMerge.setIcon(new ImageIcon(Main_Frame.class.getResource("/meta-data-btn.png")));
		btnMetadataMerge.setRolloverEnabled(false);
		btnMetadataMerge.setRequestFocusEnabled(false);
		btnMetadataMerge.setOpaque(false);
		btnMetadataMerge.setFocusable(false);
		btnMetadataMerge.setFocusTraversalKeysEnabled(false);
		btnMetadataMerge.setFocusPainted(false);
		btnMetadataMerge.setDefaultCapable(false);
		btnMetadataMerge.setContentAreaFilled(false);
		btnMetadataMerge.setBounds(563, 17, 222, 38);
		panel_Merge.add(btnMetadataMerge);
		
				

		JLabel lblTopBar = new JLabel("");
		lblTopBar.setIcon(new ImageIcon(Main_Frame.class.getResource("/topbar.png")));
		lblTopBar.setBounds(0, 0, 812, 62);
		contentPane.add(lblTopBar);
		
		// The logger is created last. Every handler above that logs runs only after a click, by
		// which time this field is set.
		logger = logFile();

	}
	public void Visiblebtn(JButton button)
	{
		button.setEnabled(true);
	}
	public void InVisiblebtn(JButton button)
	{
		button.setEnabled(false);

	}
	public void UpdateReporttable()
	{
		countdata = 0;
		DefaultTableModel model = (DefaultTableModel) table_report.getModel();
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
			if (stopRequested) return;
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
			DefaultTableModel model = (DefaultTableModel)table.getModel();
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
					int okCxl = JOptionPane.showConfirmDialog(loadingDialog, pf, "Enter Password"+  new File(filename).getName(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));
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
							model.addRow(new Object[]{ true, new File(filename).getName(), filename,(new File(filename).length()/1000), pdfDocument.getPages().size(),pass});
						}
						catch(Exception e2)
						{
							System.out.println(e2.getMessage());
							// A wrong password still adds the file, with "-" as both its page
							// count and password.
							model.addRow(new Object[]{ true, new File(filename).getName(), filename,(new File(filename).length()/1000), "-","-"});
						}
					}
					else
					{
						if(pass==null)
							pass="-";
						// Cancelling the prompt still lists the file, with no page count.
						model.addRow(new Object[]{ true, new File(filename).getName(), filename,(new File(filename).length()/1000), "-",pass});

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
				
				model.addRow(new Object[]{ true, new File(filename).getName(), filename,(new File(filename).length()/1000), pdfDocument.getPages().size(),"-"});

			}

		}
	}
	public void checktabledata()
	{
		DefaultTableModel model = (DefaultTableModel)table.getModel();
		int number_of_rows = model.getRowCount();
		// This only warns; it does not stop the caller.
		if(number_of_rows==0)
			JOptionPane.showMessageDialog(loadingDialog,"No Data Available ",AllData.messageboxtitle,JOptionPane.ERROR_MESSAGE,new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));

	}
	public Logger logFile()
	{
		// Logger.getLogger returns the same logger for the same name, so each call adds one more
		// file handler to it.
		Logger logger = Logger.getLogger(messageboxtitle+".log");    
		FileHandler fh; 
		try {  
			Calendar cal=Calendar.getInstance();
			String timeStamp= getRidOfIllegalFileNameCharacters(cal.getTime().toString());
			// This block configure the logger with handler and formatter  
			fh = new FileHandler(LogtextField.getText()+File.separator+messageboxtitle+"_"+timeStamp +".log");  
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
		doc.save(temp_Path+File.separator+Fname+"."+"docx",options);


		com.aspose.words.Document wordDocument = null;

		// Load the document.
		try {
			wordDocument = new com.aspose.words.Document(temp_Path+File.separator+Fname+"."+"docx");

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
			wordDocument.save(pathR+File.separator+Fname+"."+format, com.aspose.words.SaveFormat.RTF);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		File tempDocx=new File(temp_Path+File.separator+Fname+"."+"docx");
		tempDocx.delete();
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
				
				File sourceFile = new File(Fpath);
		        String nameF = sourceFile.getName();
		        int pos = nameF.lastIndexOf(".");
		        // pos > 0 keeps a leading-dot name such as ".hidden" whole, and the upper bound
		        // keeps a name ending in a dot whole. For example, "report.v2.pdf" becomes
		        // "report.v2".
		        if (pos > 0 && pos < (nameF.length() - 1))
		        { 
		        	nameF = nameF.substring(0, pos);
		        }
		        
		        DocSaveOptions options = new DocSaveOptions();
		        options.setFormat(0);
		        options.setMode(1);
		       
		        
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
		        
		        	
		        pdfDocument.save(pathR+File.separator+nameF  + "."+format,options);
		        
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

				File sourceFile = new File(Fpath);
				String nameF = sourceFile.getName();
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
				
				File sourceFile = new File(Fpath);
		        String nameF = sourceFile.getName();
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
				
				File sourceFile = new File(Fpath);
		        String nameF = sourceFile.getName();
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

				File sourceFile = new File(Fpath);
				String nameF = sourceFile.getName();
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
				
				File sourceFile = new File(Fpath);
		        String nameF = sourceFile.getName();
		        int pos = nameF.lastIndexOf(".");
		        if (pos > 0 && pos < (nameF.length() - 1))
		        { 
		        	nameF = nameF.substring(0, pos);
		        }
		        String user= textField_pass_owner.getText();
		        String owner= textField_pass_user.getText();
		        
		        if (user==null || user=="" ||user=="" || user.length()==0) {
		        	user = AllData.Brand +12345;
		        	textField_pass_user.setText(AllData.Brand);
				}
		        if (owner==null || owner=="" ||owner==" " || owner.length()==0) {
		        	owner = AllData.Brand;
		        	textField_pass_owner.setText(AllData.Brand);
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
			        	Author = AllData.Brand;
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
			        	
			        	Subject = AllData.Brand;
			        }
			        if(Title.length() == 0 || Title == null){
			        	
			        	Title = AllData.Brand;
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
		        // Embedded files are exported by the unlock worker after this call, when the unlock
		        // screen's box is ticked.
			}
	public void Lock_pdf (String Fpath, String Fpass)
	{
		
		com.aspose.pdf.Document doc = null;
		int permissions = 0;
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
		permissions = doc.getPermissions();	
		System.out.println("..........." + permissions);
		File file = new File(Fpath);
		String Fname = file.getName();
		int pos = Fname.lastIndexOf(".");
		if (pos > 0 && pos < (Fname.length() - 1)) { // If '.' is not the first or last character.
			Fname = Fname.substring(0, pos);

		}
		
		String user = textField_pass_user.getText();
		String owner = textField_pass_owner.getText();
		
		
		if (user == null || user == ""  ||  user == ""  || user .length() == 0 )
		{
			
			user = AllData.Brand+12345;
			textField_pass_user.setText(user);
		}
		
		if (owner == null || owner == ""  ||  owner == " "  || owner .length() == 0 )
			{
			
			owner = AllData.Brand;
			textField_pass_owner.setText(AllData.Brand);
			}
		
		
		if (comboBox_encryption.getSelectedIndex() == 0) {
			System.out.println("AESx128");
			try {
				pdfDocument.encrypt(user, owner, 0, 2);
			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}
		} else if (comboBox_encryption.getSelectedIndex() == 1) {
			System.out.println("AESx256");
			try {
				pdfDocument.encrypt(user, owner, 0, 3);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}
		} else if (comboBox_encryption.getSelectedIndex() == 2) {
			System.out.println("RC4x128");
			try {
				pdfDocument.encrypt(user, owner, 0, 1);

			} catch (Exception e) {
				logger.severe(e.getMessage());
				logger.warning("Exception : " + e.getMessage() + System.lineSeparator());

				return;
			}
		} else if (comboBox_encryption.getSelectedIndex() == 3) {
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
		Author = AllData.Brand;
	
	if (CreationDate == null)
		CreationDate = new Date();
	
	if (Keywords.length() == 0 || Keywords == null)
		Keywords = "";
	
	if (setModDate == null)
		setModDate = new Date();
	
	if (Subject.length() == 0 || Subject == null)
		Subject = AllData.Brand;
	
	if (Title.length() == 0 || Title == null)
		Title = AllData.Brand;
	
	docInfo.setAuthor(Author);
	docInfo.setCreationDate(CreationDate);
	docInfo.setKeywords(Keywords);
	docInfo.setModDate(setModDate);
	docInfo.setSubject(Subject);
	docInfo.setTitle(Title);
	
		
	
		pdfDocument.save(pathR + File.separator + Fname + ".pdf");
		output++;
		if (chckbxSaveAttachments_Lock.isSelected()) {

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
public String chekpass (String pass,String filePath)
{
	
	com.aspose.pdf.Document document = null;
	try {
		document = new Document(filePath,pass);
		
		
	} catch (Exception e) {
			
			pass="-";


				JPasswordField pf = new JPasswordField();
				int okCxl = JOptionPane.showConfirmDialog(loadingDialog, pf, "Password"+ new File(filePath).getName() , JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,
						new ImageIcon(Starting_Frame.class.getResource("/48x48.png")));

				
				if (okCxl == JOptionPane.OK_OPTION) {
					pass = new String(pf.getPassword());
					
					pass=chekpass(pass,filePath);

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
		File attachmentsDir = new File(pathR + File.separator + "Attachmnets_Files");
		
		if(!attachmentsDir.exists())
		{
			attachmentsDir.mkdir();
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
		File attachmentsDir = new File(pathR + File.separator + "Attachmnets_Files");
		
		if(!attachmentsDir.exists())
		{
			attachmentsDir.mkdir();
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
		File attachmentsDir = new File(pathR + File.separator + "Attachments_Files");
		
		if(!attachmentsDir.exists())
		{
			attachmentsDir.mkdir();
		}
			
			System.out.println(pathR) ;
		for (int i = 1; i <= embeddedFiles.size(); i++) {
			FileSpecification fileSpecification = pdfDocument.getEmbeddedFiles().get_Item(i);
			
			try {
              
               InputStream input = fileSpecification.getContents();

               String name = getRidOfIllegalFileNameCharacters(fileSpecification.getName());
              System.out.println(name);
              
                FileOutputStream output = new FileOutputStream(pathR + File.separator + "Attachments_Files"+File.separator+name);
                
               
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

			File file3 = new File(temp_Path + File.separator + Fname + "." + "pdf");

			// check if the name is already taken or not and if then generate new name
			while (file3.exists()) {

				file3 = new File(temp_Path + File.separator + Fname + "." + "pdf");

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
			doc.save(temp_Path + File.separator + Fname + "." + "pdf");

			// The attachment is created from the temp file before that file is deleted on the next
			// line.
			attachment = new Attachment(temp_Path + File.separator + Fname + "." + "pdf");
			new File(temp_Path + File.separator + Fname + "." + "pdf").delete();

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

			File file3 = new File(temp_Path + File.separator + Fname + "." + "pdf");

			// check if the name is already taken or not and if then generate new name
			while (file3.exists()) {

				file3 = new File(temp_Path + File.separator + Fname + "." + "pdf");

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
			doc.save(temp_Path + File.separator + Fname + "." + "pdf");

			attachment = new Attachment(temp_Path + File.separator + Fname + "." + "pdf");
			new File(temp_Path + File.separator + Fname + "." + "pdf").delete();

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
		((JSpinner.DefaultEditor) spinnerdata.getEditor()).getTextField().setVisible(false);
	}
	public void Enable_Jspinner(JSpinner spinnerdata) {
		((JSpinner.DefaultEditor) spinnerdata.getEditor()).getTextField().setVisible(true);
	}
	/**
	 * Renders each page to its own JPEG in pathR. Size comes from the pixel spinners, resolution
	 * from the DPI spinner and quality from the quality spinner. Demo mode watermarks the pages and renders at
	 * most five.
	 */
	public void pdf_img(String format, String Fpath, String Fpass) {

		// Fallbacks used when a checkbox is off: a size of 0 renders the page at the resolution,
		// and quality 100 is the device's own. Resolution is always replaced below, either by
		// the spinner value or by 300.
		int height = 0;
		int width = 0;
		int dpi = 10;
		int quality = 100;

		if (chckbxPixel.isSelected() == true) {
			height = (int) spinner_height.getValue();
			width = (int) spinner_width.getValue();
		}
		if (chckbxDPI.isSelected() == true) {
			dpi = (int) spinner_Resolution.getValue();
		}

		else
			dpi = 300;

		if (chckbxQuality.isSelected() == true) {
			quality = (int) spinner_Quality.getValue();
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
			JpegDevice jpegDevice = null;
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
			Resolution resolution = new Resolution(dpi);
			// With no box ticked, the device uses resolution only, which is 300 here.
			// Otherwise it takes explicit height, width and quality.
			if (chckbxPixel.isSelected() == false && chckbxDPI.isSelected() == false
					&& chckbxQuality.isSelected() == false) {
				jpegDevice = new JpegDevice(resolution);
			} else
				jpegDevice = new JpegDevice(width, height, resolution, quality);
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
			jpegDevice.process(pdfDocument.getPages().get_Item(pageCount), imageStream);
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

		if (chckbxPasswordProtected_Split.isSelected()) {
			String user = textField_split_user.getText();
			String owner = textField_split_owner.getText();
			owner = getRidOfIllegalFileNameCharacters(owner);
			user = getRidOfIllegalFileNameCharacters(user);
			// An empty user password falls back to the brand followed by 12345, while the text
			// field is set to the brand alone. An empty owner password becomes the brand.
			if (user == null || user == "" || user.length() == 0) {

				user = AllData.Brand + 12345;
				textField_split_user.setText(user);
			}
			if ((owner == null || owner == "" || owner.length() == 0)) {

				owner = AllData.Brand;
				textField_split_owner.setText(AllData.Brand);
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

		TextStamp theStamp = new TextStamp(AllData.Brand);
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
			Author = AllData.Brand;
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
			Subject = AllData.Brand;
		}
		if (Title.length() == 0 || Title == null) {
			Title = AllData.Brand;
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
		if (chckbxSaveAttachments_Split.isSelected()) {
			EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
			if (embeddedFiles.size() > 0) {
				pdf_attchment(Fpath, Fpass);
			}

		}

	}
	/**
	 * Splits Fpath into consecutive chunks of at most size thousand bytes each, saved under pathR;
	 * a page bigger than that alone is a chunk of its own.
	 */
	public void Splitbysize(String Fpath, String Fpass, int size) {

		int total = 0;
		int partNumber = 1;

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
		Document onePageDocument = new Document();
		int count = 0;

		if (chckbxPasswordProtected_Split.isSelected()) {
			String user = textField_split_user.getText();
			String owner = textField_split_owner.getText();
			owner = getRidOfIllegalFileNameCharacters(owner);
			user = getRidOfIllegalFileNameCharacters(user);
			if (user == null || user == "" || user == "" || user.length() == 0) {

				user = AllData.Brand + 12345;
				textField_split_user.setText(user);
			}
			if ((owner == null || owner == "" || owner == " " || owner.length() == 0)) {

				owner = AllData.Brand;
				textField_split_owner.setText(AllData.Brand);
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

		TextStamp theStamp = new TextStamp(AllData.Brand);
		theStamp.setTextAlignment(2);
		theStamp.setBackground(false);
		theStamp.setOpacity(.5);
		theStamp.setRotateAngle(0);
		theStamp.setHorizontalAlignment(2);
		theStamp.setVerticalAlignment(2);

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

			// Measure the page's saved size, watermark included, before it joins the chunk
			onePageDocument.getPages().add(pdfDocument1.getPages().get_Item(pdfPage));

			// In demo mode, watermark the page
			if (demo) {
				onePageDocument.getPages().get_Item(1).addStamp(imageStamp);
				onePageDocument.getPages().get_Item(1).addStamp(imageStamp);
				onePageDocument.getPages().get_Item(1).addStamp(imageStamp4);
				onePageDocument.getPages().get_Item(1).addStamp(imageStamp3);
				onePageDocument.getPages().get_Item(1).addStamp(imageStamp2);
				onePageDocument.getPages().get_Item(1).addStamp(imageStamp22);

			}
			stream.reset();
			// Each page is copied alone into onePageDocument and saved to memory. The running total is
			// the sum of these single-page saves, an estimate rather than the size the chunk file
			// will have.
			onePageDocument.save(stream);
			System.out.println("size: " + stream.size());
			// size is in thousands of bytes. With size 500 the chunk is closed before a page that
			// would take the summed page sizes past 500,000 bytes, so a chunk passes the size only
			// when its one page alone does.
			if (cont > 1 && size * 1000 < total + stream.size()) {
				System.err.println(total);

				total = 0;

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
					Author = AllData.Brand;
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
					Subject = AllData.Brand;
				}
				if (Title.length() == 0 || Title == null) {
					Title = AllData.Brand;
				}

				docInfo.setAuthor(Author);
				docInfo.setCreationDate(CreationDate);
				docInfo.setKeywords(Keywords);
				docInfo.setModDate(setModDate);
				docInfo.setSubject(Subject);
				docInfo.setTitle(Title);
				// let's save our doc
				newDocument.save(pathR + File.separator + name + ".pdf");

				name = name +partNumber++;
				cont = 1;
				// Each chunk is a new document and gets the same password handling as the first,
				// read again from the text fields.
				newDocument = new Document();
				if (chckbxPasswordProtected_Split.isSelected()) {
					String user = textField_split_user.getText();
					String owner = textField_split_owner.getText();
					owner = getRidOfIllegalFileNameCharacters(owner);
					user = getRidOfIllegalFileNameCharacters(user);
					if (user == null || user == "" || user == "" || user.length() == 0) {

						user = AllData.Brand + 12345;

						textField_split_user.setText(user);
					}
					if ((owner == null || owner == "" || owner == " " || owner.length() == 0)) {

						owner = AllData.Brand;

						textField_split_owner.setText(AllData.Brand);
					}
					newDocument.encrypt(user, owner, 0, 1);
				}
			}
			total = total + stream.size();
			newDocument.getPages().add(onePageDocument.getPages().get_Item(1));
			// A fresh document each time keeps the next measurement to the next page only.
			onePageDocument = new Document();
			// cont is the 1-based position of the next page in newDocument. It restarts at 1
			// whenever a new chunk document is begun.
			cont++;
		}

		// Writes the pages of the last chunk. Any saved page adds far more than 10 bytes, so this
		// runs whenever a page is pending.
		if (total>10) {
			File file2 = new File(pathR + File.separator + name + ".pdf");
			while (file2.exists()) {
				name = name + countdata;

				file2 = new File(pathR + File.separator + name + ".pdf");
				countdata++;

			}

			output++;
			DocumentInfo docInfo = new DocumentInfo(newDocument);

			if (Author.length() == 0 || Author == null) {
				Author = AllData.Brand;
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
				Subject = AllData.Brand;
			}
			if (Title.length() == 0 || Title == null) {
				Title = AllData.Brand;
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
		if (chckbxSaveAttachments_Split.isSelected()) {
			EmbeddedFileCollection embeddedFiles = pdfDocument.getEmbeddedFiles();
			if (embeddedFiles.size() > 0) {
				pdf_attchment(Fpath, Fpass);
			}

		}

	}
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
		if (chckbxPasswordProtected_Split.isSelected()) {

			user = textField_split_user.getText();
			owner = textField_split_owner.getText();
			owner = getRidOfIllegalFileNameCharacters(owner);
			user = getRidOfIllegalFileNameCharacters(user);
			// An empty user password falls back to the brand followed by 12345, which the field
			// then shows.
			if (user == null || user == "" || user == "" || user.length() == 0) {
				user = new StringBuilder(String.valueOf(AllData.Brand)).append(12345).toString();
				textField_split_user.setText(user);
			}
			if (owner == null || owner == "" || owner == " " || owner.length() == 0) {
				owner = AllData.Brand;
				textField_split_owner.setText(AllData.Brand);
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
		TextStamp theStamp = new TextStamp(AllData.Brand);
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
			Author = AllData.Brand;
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
			Subject = AllData.Brand;
		}
		if (Title.length() == 0 || Title == null) {
			Title = AllData.Brand;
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
		if (chckbxSaveAttachments_Split.isSelected()) {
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
		lblHeight.enable(data_Boolean);
		lblWidth.enable(data_Boolean);
		lblResolution.enable(data_Boolean);
		lblQuality.enable(data_Boolean);
		if(data_Boolean){
			Enable_Jspinner(spinner_width);
			Enable_Jspinner(spinner_Quality);
			Enable_Jspinner(spinner_height);
			Enable_Jspinner(spinner_Resolution);
		}else{
			Disable_Jspinner(spinner_width);
	    	Disable_Jspinner(spinner_Quality);
			Disable_Jspinner(spinner_height);
	    	Disable_Jspinner(spinner_Resolution);
		}
		chckbxDPI.setEnabled(data_Boolean);
		chckbxPixel.setEnabled(data_Boolean);
		chckbxQuality.setEnabled(data_Boolean);
		chckbxMergeFileName.setEnabled(data_Boolean);
		lblMergeFileName.setEnabled(data_Boolean);
		chckbxSaveAttachments_Merge.setEnabled(data_Boolean);
		panel_imageOptions.setEnabled(false);
		for(Component c:panel_imageOptions.getComponents())
			c.setEnabled(data_Boolean);
		panel_quality.setEnabled(false);
		for(Component c:panel_quality.getComponents())
			c.setEnabled(data_Boolean);
	}
	/**
	 * Switches the whole frame's controls on or off. btnUnlock, btnBackUnlock, btnBackLock,
	 * btnLock and lblProgressLock are shown or hidden rather than disabled.
	 */
	public void disableAlldata(Boolean data_Boolean) {
		btnMetadataMerge.setEnabled(data_Boolean);
		btnMetadataLock.setEnabled(data_Boolean);
		btnMetadataSplit.setEnabled(data_Boolean);
		btnMetadataUnlock.setEnabled(data_Boolean);
		btnBackMerge.setEnabled(data_Boolean);
		btnMerge.setEnabled(data_Boolean);
		lblHeight.enable(data_Boolean);
		lblWidth.enable(data_Boolean);
		lblResolution.enable(data_Boolean);
		lblQuality.enable(data_Boolean);
		chckbxPixel.setEnabled(data_Boolean);
		btnUnlock.setVisible(data_Boolean);
		chckbxSaveAttachments_Unlock.setEnabled(data_Boolean);
		rdbtnAllFile.setEnabled(data_Boolean);
		btnBackUnlock.setVisible(data_Boolean);
		rdbtnPasswordOnly.setEnabled(data_Boolean);
		btnBackLock.setVisible(data_Boolean);
		btnLock.setVisible(data_Boolean);
		comboBox_encryption.setEnabled(data_Boolean);
		chckbxSaveAttachments_Lock.setEnabled(data_Boolean);
		chckbxPasswordProtected.setEnabled(data_Boolean);
		rdbtnAddPasswordOnly.setEnabled(data_Boolean);
		rdbtnAddOrChangePassword.setEnabled(data_Boolean);
		textField_merge_name.setEditable(data_Boolean);
		lblProgressLock.setVisible(data_Boolean);
		rdbtnSplitAfterFollowing.setEnabled(data_Boolean);
		rdbtnSplitByEven.setEnabled(data_Boolean);
		rdbtnSplitByOdd.setEnabled(data_Boolean);
		rdbtnSplitByRange.setEnabled(data_Boolean);
		rdbtnSplitBySize.setEnabled(data_Boolean);
		btnSplit.setEnabled(data_Boolean);
			btnBack.setEnabled(data_Boolean);
			Convert_btn.setEnabled(data_Boolean);
			btnBackConvert.setEnabled(data_Boolean);
			chckbxDPI.setEnabled(data_Boolean);
			chckbxPasswordProtected_Split.setEnabled(data_Boolean);
			chckbxPixel.setEnabled(data_Boolean);
			chckbxQuality.setEnabled(data_Boolean);
			chckbxSaveAttachments_Split.setEnabled(data_Boolean);
			chckbxMergeFileName.setEnabled(data_Boolean);
			chckbxSaveAttachments_Merge.setEnabled(data_Boolean);
			panel_imageOptions.setEnabled(false);
			for(Component c:panel_imageOptions.getComponents())
				c.setEnabled(data_Boolean);
				panel_quality.setEnabled(false);
					for(Component c:panel_quality.getComponents())
				c.setEnabled(data_Boolean);
				panel_split_passwords.setEnabled(false);
				for(Component c:panel_split_passwords.getComponents())
				c.setEnabled(data_Boolean);
				comboBox_encryption.setEditable(data_Boolean);
				for(Component c:panel_lock_passwords.getComponents())
					c.setEnabled(data_Boolean);
				// enable or disable spinners
				if(data_Boolean){
					Enable_Jspinner(spinner_range1);
					Enable_Jspinner(spinner_range2);
					Enable_Jspinner(spinner_After);
					Enable_Jspinner(spinner_size);
					Enable_Jspinner(spinner_width);
					Enable_Jspinner(spinner_Quality);
					Enable_Jspinner(spinner_height);
					Enable_Jspinner(spinner_Resolution);
				}else{
					Disable_Jspinner(spinner_range1);
					Disable_Jspinner(spinner_range2);
					Disable_Jspinner(spinner_After);
					Disable_Jspinner(spinner_size);
					Disable_Jspinner(spinner_width);
			    	Disable_Jspinner(spinner_Quality);
					Disable_Jspinner(spinner_height);
			    	Disable_Jspinner(spinner_Resolution);
				}
	}
	/**
	 * Pairs output_data[i] with the icon at output_img[i], so output_data must be at least as long
	 * as output_img. Any failure stops the filling, and the entries put so far are kept.
	 */
	private static Map<String, ImageIcon> createImageMap_input(DefaultComboBoxModel<String> iconPaths) {
		Map<String, ImageIcon> map = new HashMap<String, ImageIcon>();
		try {
			for (int i = 0; i < AllData.output_img.length; i++) {
				map.put(AllData.output_data[i],
						new ImageIcon(Main_Frame.class.getResource(AllData.output_img[i])));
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
			label.setIcon(imageMap.get(value));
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
