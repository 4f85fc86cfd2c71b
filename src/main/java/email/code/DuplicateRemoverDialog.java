/*
 * Builds a dialog where the user picks which fields count when comparing mail, contact, calendar
 * and task items for duplicates, and what to do with the duplicates found. Four image buttons
 * switch a CardLayout between the four criteria panels and record in the tab markers which panels
 * were opened. The action combo box pushes each new choice straight to the owner Main_Frame, and
 * to its main_m when checkMultiFrame is set. On save, each opened panel with no box ticked sets
 * its static empty flag, the new folder name is passed on when that action is chosen, and the
 * dialog then hides and re-enables the frames.
 */
package email.code;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The dialog is hidden with setVisible(false) rather than disposed. Its check boxes, tab markers
 * and combo choice therefore stay as the user left them if the same instance is shown again. All
 * children are placed by absolute bounds.
 */
public class DuplicateRemoverDialog extends JDialog 
{
	private static final long serialVersionUID = 1L;
	/**
	 * Root panel in the dialog's CENTER. It holds the tab buttons, the card area, the action
	 * panel, the save button and the bottom strip.
	 */
	private final JPanel contentPanel = new JPanel();
	private JTextField textField_newFolder;
	/**
	 * Card area; the four criteria panels share one spot in it, and only the card named in the
	 * latest show call is visible.
	 */
	JPanel cardPanel;
	JPanel panel_Mail;
	/**
	 * Tab markers read by the save handler. Each is 0 until its button is clicked, then holds 1,
	 * 2, 3 or 4, and nothing resets it. Only taskTab starts non-zero, at 4.
	 */
	int mailTab, contactTab, calendarTab , taskTab = 4 ;
	/**
	 * Owner frame. It is the same object as the constructor argument mf1, and the listeners use
	 * the two interchangeably.
	 */
	Main_Frame mf;
	main_multiplefile main;
	/**
	 * Mail Subject box, one of the nine mail boxes the save handler tests.
	 */
	JCheckBox chckbxSub;
	/**
	 * These flags are static, so they are shared by every instance of this dialog and keep their
	 * values after it closes. On save, a tab never opened in this dialog sets its flag false, as
	 * its boxes still hold the defaults.
	 */
	static boolean mailCriteriaEmpty = false,contactCriteriaEmpty = false,calendarCriteriaEmpty = false,taskCriteriaEmpty =false; 
	/**
	 * With chckbxSub, chckbxTo and chckbxBcc, these six make up the nine mail criteria boxes
	 * tested on save.
	 */
	JCheckBox chckbxSenderEmailAddress;
	JCheckBox chckbxSenderName;
	JCheckBox chckbxRecieverName ;
	JCheckBox chckbxDateTimeSending; 
	JCheckBox chckbxTextbody;
	JCheckBox chckbxAttachmnetFiles ;
	/**
	 * Raw JComboBox of action labels. The label text itself is the value sent to the frames and
	 * compared against "Make New a Folder", so any wording change must be made in both places.
	 */
	JComboBox comboBox_action;
	JCheckBox chckbxBcc,chckbxTo;
	/**
	 * Set from the event source on each selection, so it ends up referring to comboBox_action
	 * itself.
	 */
	JComboBox cb;
	/**
	 * duplicateAction is the local choice tested on save. duplicateAction1 is the copy written to
	 * the frames by the combo listener.
	 */
	String duplicateAction = null,duplicateAction1=null;
	/**
	 * newFolderName1 holds the last folder name accepted on save and starts empty.
	 */
	String newFolderName ="",newFolderName1="";
	private JPanel panel_Contact;
	/**
	 * Nine contact criteria boxes, all tested together on save once the Contact card has been
	 * opened.
	 */
	JCheckBox checkBoxsub;
	JCheckBox chckbxFullName;
	JCheckBox chckbxEmailAddress;
	JCheckBox chckbxMobilenumber;
	JCheckBox chckbxJobtitle;
	JCheckBox chckbxLocation;
	JCheckBox chckbxCompany;
	JCheckBox chckbxCategories;
	JCheckBox chckbxBirthday;
	JPanel panel_Cal;
	/**
	 * Seven calendar criteria boxes, tested on save once the Calendar card has been opened.
	 */
	JCheckBox checkBoxCalSub;
	JCheckBox checkBoxCalLoc;
	JCheckBox checkBox_Calto;
	JCheckBox checkBoxCalEMail;
	JCheckBox chckbxStartdate;
	JCheckBox chckbxEnddate;
	JCheckBox checkBoxCalBody;
	/**
	 * Eight task criteria boxes. Because taskTab starts at 4, these are tested on every save.
	 */
	JCheckBox chckbxtaskenddate;
	JCheckBox checkBoxtaskibilling;
	JCheckBox chckbxtaskCategories;
	JCheckBox chckbxtaskCompanies;
	JCheckBox chckbxtaskStatus;
	JCheckBox checkBoxtasksub;
	JCheckBox checkBox_taskbody;
	JCheckBox chcktaskStartDate;
	private JPanel panelTask;

	/**
	 * Builds the whole dialog in one pass. The listeners refer to fields such as
	 * textField_newFolder and the check boxes, which are created further down. This works because
	 * a listener only reads those fields when a later user event fires, and by then construction
	 * has finished.
	 */
	public DuplicateRemoverDialog(final Main_Frame mf1) 
	{
		super(mf1);
		this.mf=mf1;
		// Closing from the title bar re-enables only mf. Unlike the save path, it neither touches
		// main_m nor recomputes any criteria, so the static empty flags keep whatever values they
		// had.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent windowEvent) {
				mf.setEnabled(true);
			}
		});
		
		// Main_Frame.demo and messageboxtitle are static on the frame class. The title is that
		// text with "(Demo)" or "(Full)" appended directly; for a base title T the result is
		// "T(Demo)", with no space.
		if(Main_Frame.demo)
		{
			String title = (Main_Frame.messageboxtitle) + "("+ "Demo"+")";
				setTitle(title);
		}		
		else
		{
			String title = (Main_Frame.messageboxtitle) + "("+ "Full"+")";
			setTitle(title);
		}
		
		// Fixed 550 by 419 size. Every child coordinate below assumes it.
		setBounds(100, 100, 550, 419);
		getContentPane().setLayout(new BorderLayout());
		
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// Null layout, so each child must get setBounds; otherwise it stays zero-sized and is not
		// seen.
		contentPanel.setLayout(null);
		
		JPanel panel_Action = new JPanel();
		panel_Action.setBackground(Color.WHITE);
		panel_Action.setBorder(new TitledBorder(null, "<html><b>Select Action On Duplicate Emails :</b></html>", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		// Sits between the card area, which spans y 34 to 240, and the save button at y 342.
		panel_Action.setBounds(10, 251, 514, 75);
		contentPanel.add(panel_Action);
		panel_Action.setLayout(null);
		
		// The five labels are the action values. Only "Make New a Folder" changes behaviour inside
		// this dialog: it enables the folder field and requires a name on save.
		comboBox_action = new JComboBox(new String[] {"Move To Deleted Folder","Delete Permanently","Make New a Folder","Mark as Expire","Put Flag"});
		comboBox_action.setRequestFocusEnabled(false);
		comboBox_action.setOpaque(false);
		comboBox_action.setFocusable(false);
		comboBox_action.setFocusTraversalKeysEnabled(false);
		comboBox_action.setBackground(Color.WHITE);
		// Runs before the listener below is attached. No action event therefore reaches that
		// listener while textField_newFolder is still null.
		comboBox_action.setSelectedIndex(0);
			// Seeds duplicateAction with item 0 so the string comparison on save works even if the
			// user never touches the combo box. The main frame's duplicateAction is written only in
			// the listener below, so it is not updated by this line.
			duplicateAction=(String) comboBox_action.getSelectedItem();
		comboBox_action.addActionListener (new ActionListener () {
		    public void actionPerformed(ActionEvent e) {
		    	// This value stays only when the event source is not comboBox_action. Since the listener
		    	// is registered on comboBox_action alone, the branch below replaces it on every real
		    	// selection.
		    	duplicateAction = "Delete Permantly";
		    	// On a selection, the choice is copied to duplicateAction, to the frame's
		    	// duplicateAction and, in multi-frame mode, to main_m's. The frames thus hold the
		    	// new choice even if the dialog is later closed without saving.
		    	if(e.getSource() == comboBox_action)
				{
					cb = (JComboBox)e.getSource();
					duplicateAction=(String) cb.getSelectedItem();
					duplicateAction1 = duplicateAction;
						mf1.duplicateAction = duplicateAction1;
						// main_m is dereferenced only when checkMultiFrame is true.
						if(mf.checkMultiFrame)
						{
							mf1.main_m.duplicateAction = duplicateAction1;
						}
				}
		    	// Example: picking item 2, "Make New a Folder", enables the text field. Picking
		    	// any other item disables it but keeps its text, which save ignores unless that
		    	// action is chosen again.
		    	if(duplicateAction.equals("Make New a Folder"))
		    	{
		    		textField_newFolder.setEnabled(true);
		    	}
		    	else
		    	{
		    		textField_newFolder.setEnabled(false);
		    	}
		    }
		});
		comboBox_action.setBounds(10, 39, 203, 20);
		panel_Action.add(comboBox_action);
		
		JLabel lblChooseAction = new JLabel("Choose Action :");
		lblChooseAction.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblChooseAction.setBounds(10, 20, 119, 14);
		panel_Action.add(lblChooseAction);
		
		JLabel lblMakeNewFolder = new JLabel("Make New Folder :");
		lblMakeNewFolder.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblMakeNewFolder.setBounds(290, 20, 161, 14);
		panel_Action.add(lblMakeNewFolder);
		
		textField_newFolder = new JTextField();
		textField_newFolder.setBackground(Color.WHITE);
		textField_newFolder.setBounds(290, 39, 172, 20);
		panel_Action.add(textField_newFolder);
		textField_newFolder.setColumns(10);
		// Starts disabled to match the initial selection, item 0, which needs no folder name.
		textField_newFolder.setEnabled(false);
		// Borderless image button; its look comes only from the icons set below and swapped on
		// hover.
		final JButton BtnSAVE = new JButton("");
		BtnSAVE.setRolloverEnabled(false);
		BtnSAVE.setRequestFocusEnabled(false);
		BtnSAVE.setOpaque(false);
		BtnSAVE.setFocusable(false);
        BtnSAVE.setFocusTraversalKeysEnabled(false);
        BtnSAVE.setFocusPainted(false);
        BtnSAVE.setDefaultCapable(false);
        BtnSAVE.setContentAreaFilled(false);
        BtnSAVE.setBorderPainted(false);
        BtnSAVE.addActionListener(new ActionListener() {
			// Works in two stages. First it recomputes the four static empty flags from the panels
			// the user has opened; then it applies the folder rule and closes. The flags are
			// written even when the folder name is missing and the dialog stays open.
			public void actionPerformed(ActionEvent arg0) 
			{
				//mailtab
				if(mailTab==1)
				{
					// The else-if chain is an any-selected test. The first ticked box among the
					// nine ends it with false, and the flag is set true only if none is ticked.
					// The order of the boxes does not change the result.
					if(chckbxSub.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else if(chckbxDateTimeSending.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else if(chckbxSenderEmailAddress.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else if(chckbxTextbody.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else if(chckbxSenderName.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else if(chckbxAttachmnetFiles.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else if(chckbxRecieverName.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else if(chckbxTo.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else if(chckbxBcc.isSelected())
					{
						mailCriteriaEmpty = false;
					}
					else
					{
						// Example: open Mail, untick the two default boxes Subject and Text /
						// Body, and leave the other seven clear. Every test fails and the flag
						// becomes true.
						mailCriteriaEmpty = true;
					}
				}
				else
				{
					// The mail card was never opened in this dialog, so the flag is false whatever
					// the boxes hold.
					mailCriteriaEmpty = false;
				}
				// Prints the flag to standard output. The prefixes A to D stand for mail, contact,
				// calendar and task in that order.
				System.out.println("  A  "+mailCriteriaEmpty);
				//contactTab
				if(contactTab==2)
				{
					// Same any-selected test over the nine contact boxes. contactTab reaches 2
					// only after the Contact button has been clicked.
					if(checkBoxsub.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else if(chckbxFullName.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else if(chckbxEmailAddress.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else if(chckbxMobilenumber.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else if(chckbxJobtitle.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else if(chckbxLocation.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else if(chckbxCompany.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else if(chckbxCategories.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else if(chckbxBirthday.isSelected())
					{
						contactCriteriaEmpty = false;
					}
					else
					{
						// Example: this branch runs when the four default contact boxes, Subject,
						// Full Name, Email Address and Mobile Number, are all unticked and nothing
						// else is ticked.
						contactCriteriaEmpty = true;
					}
				}
				else
				{
					// The contact card was never opened, so the flag is false.
					contactCriteriaEmpty = false;
				}
				System.out.println("  B  "+contactCriteriaEmpty);
				//calendar
				if(calendarTab==3)
				{
					// Seven calendar boxes are tested. calendarTab is 3 only after the Calendar
					// button has been clicked.
					if(checkBoxCalSub.isSelected())
					{
						calendarCriteriaEmpty = false;
					}
					else if(checkBoxCalEMail.isSelected())
					{
						calendarCriteriaEmpty = false;
					}
					else if(chckbxStartdate.isSelected())
					{
						calendarCriteriaEmpty = false;
					}
					else if(chckbxEnddate.isSelected())
					{
						calendarCriteriaEmpty = false;
					}
					else if(checkBoxCalLoc.isSelected())
					{
						calendarCriteriaEmpty = false;
					}
					else if(checkBoxCalBody.isSelected())
					{
						calendarCriteriaEmpty = false;
					}
					else if(checkBox_Calto.isSelected())
					{
						calendarCriteriaEmpty = false;
					}
					else
					{
						// Reached when Subject, Start Date and End Date, the calendar defaults,
						// have been cleared and no other calendar box is ticked.
						calendarCriteriaEmpty = true;
					}
				}
				else
				{
					calendarCriteriaEmpty = false;
				}
				System.out.println("  C  "+calendarCriteriaEmpty);
				
					//tasktab
				
				if(taskTab==4){
					// taskTab starts at 4 and is only ever set to 4, so this test runs on every
					// save even if the Task button was never clicked. The default ticks on
					// Subject, Start Date and End Date make the flag false unless the user clears
					// them.
					if(checkBoxtasksub.isSelected())
					{
						taskCriteriaEmpty = false;
					}
					else if(chcktaskStartDate.isSelected())
					{
						taskCriteriaEmpty = false;
					}
					else if(checkBox_taskbody.isSelected())
					{
						taskCriteriaEmpty = false;
					}
					else if(chckbxtaskenddate.isSelected())
					{
						taskCriteriaEmpty = false;
					}
					else if(checkBoxtaskibilling.isSelected())
					{
						taskCriteriaEmpty = false;
					}
					else if(chckbxtaskCategories.isSelected())
					{
						taskCriteriaEmpty = false;
					}
					else if(chckbxtaskCompanies.isSelected())
					{
						taskCriteriaEmpty = false;
					}
					else if(chckbxtaskStatus.isSelected())
					{
						taskCriteriaEmpty = false;
					}
					else
					{
						// Reached only when all eight task boxes are clear.
						taskCriteriaEmpty = true;
					}
					}
				System.out.println("  D  "+taskCriteriaEmpty);
				
				// duplicateAction is not null here. The constructor seeds it from item 0, and the
				// listener only assigns combo items or a literal.
				if(duplicateAction.equals("Make New a Folder"))
				{
					// An empty name keeps the dialog open with an error. A name made only of
					// spaces passes, since isEmpty counts characters without trimming.
					if(!textField_newFolder.getText().isEmpty())
					{
						newFolderName1 = textField_newFolder.getText();
						// The name is written to the frame before the dialog is hidden; main_m
						// receives it further down.
						mf1.newFolderName = newFolderName1;
						System.out.println(mf.checkMultiFrame);
						// Hides rather than disposes, so the dialog keeps its state for the next
						// showing.
						setVisible(false);
						// In multi-frame mode main_m is the window brought back; otherwise mf is.
						// mf is re-enabled in both modes, main_m only in multi-frame mode.
						if(mf.checkMultiFrame)
						{
							mf.main_m.setVisible(true);
						}
						else
						{
							mf.setVisible(true);
						}
						mf1.setEnabled(true);
						if(mf.checkMultiFrame)
						{
							// The folder name reaches main_m only in multi-frame mode.
							// mf1.newFolderName is written in both modes.
							mf1.main_m.newFolderName = newFolderName1;
							mf.main_m.setEnabled(true);
							
						}
						System.out.println(duplicateAction);
					}
					else
					{
						// Parented to mf, not to this dialog. It uses the ERROR_MESSAGE type with
						// the information icon loaded from the classpath root.
						JOptionPane.showMessageDialog(mf, "Please type the name of folder you want to create",Main_Frame.messageboxtitle,JOptionPane.ERROR_MESSAGE,new ImageIcon(Main_Frame.class.getResource("/information.png")));
					}
				}
				else
				{
					// Every action other than the new-folder one closes without further checks.
					// The chosen action already reached the frames through the combo listener, so
					// nothing about it is written here.
					setVisible(false);
					if(mf.checkMultiFrame)
					{
						mf.main_m.setVisible(true);
					}
					else
					{
						mf.setVisible(true);
					}
					// Same closing sequence as the folder branch, minus the folder name hand-off.
					mf.setEnabled(true);
					if(mf.checkMultiFrame)
					{
						mf.main_m.setEnabled(true);
					}
					System.out.println(duplicateAction);
				}
			}
		});
        BtnSAVE.setBackground(Color.WHITE);
		BtnSAVE.setBounds(212, 342, 110, 30);
		// Rollover is disabled on the button, so hover feedback comes only from this listener
		// swapping between the normal and hover images.
		BtnSAVE.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent arg0) 
            {
            	BtnSAVE.setIcon(new ImageIcon(Main_Frame.class.getResource("/save-hvr-btn.png")));
            }
            public void mouseExited (MouseEvent e)        
            {
            	BtnSAVE.setIcon(new ImageIcon(Main_Frame.class.getResource("/save-btn.png")));
            }   
		});
		// Initial icon. Without it the empty-text, borderless button would draw nothing until the
		// first hover.
		BtnSAVE.setIcon(new ImageIcon(Main_Frame.class.getResource("/save-btn.png")));
		contentPanel.add(BtnSAVE);
		
		// Mail tab button. Clicking it sets mailTab, which puts the mail boxes into the empty test
		// on every later save of this dialog.
		final JButton btnMail = new JButton("");
		btnMail.setToolTipText("Please select this option if you want to remove duplicacy from Mail.");
		btnMail.setRolloverEnabled(false);
		btnMail.setRequestFocusEnabled(false);
		btnMail.setFocusable(false);
        btnMail.setFocusTraversalKeysEnabled(false);
        btnMail.setFocusPainted(false);
        btnMail.setDefaultCapable(false);
        btnMail.setContentAreaFilled(false);
        btnMail.setBorderPainted(false);
		btnMail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
				mailTab=1;
				// The card name "panel_1" must match the key used when the mail panel was added.
				CardLayout card = (CardLayout)cardPanel.getLayout();
				card.show(cardPanel, "panel_1");
			}
		});
		btnMail.setBounds(10, 5, 89, 23);
		contentPanel.add(btnMail);
		btnMail.addMouseListener(new MouseAdapter() 
		{
            public void mouseEntered(MouseEvent arg0) 
            {
            	btnMail.setIcon(new ImageIcon(Main_Frame.class.getResource("/mail-hvr-btn.png")));
            }
            public void mouseExited (MouseEvent e)        
            {
            	btnMail.setIcon(new ImageIcon(Main_Frame.class.getResource("/mail-btn.png")));
            }   
		});
		btnMail.setIcon(new ImageIcon(Main_Frame.class.getResource("/mail-btn.png")));
		
		// Task tab button. Its click does not change which tests run on save, since taskTab
		// already starts at 4.
		JButton btnTask = new JButton("");
		btnTask.setToolTipText("Please select this option if you want to remove duplicacy from task.");
		btnTask.setRolloverEnabled(false);
		btnTask.setRequestFocusEnabled(false);
		btnTask.setOpaque(false);
		btnTask.setFocusable(false);
        btnTask.setFocusTraversalKeysEnabled(false);
        btnTask.setFocusPainted(false);
        btnTask.setDefaultCapable(false);
        btnTask.setContentAreaFilled(false);
        btnTask.setBorderPainted(false);
		btnTask.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) 
			{
				// The card key "panelTask" must match the name used in cardPanel.add.
				taskTab=4;
				CardLayout card = (CardLayout)cardPanel.getLayout();
				card.show(cardPanel, "panelTask");
			}
		});
		btnTask.setBounds(208, 5, 89, 23);
		contentPanel.add(btnTask);
		btnTask.addMouseListener(new MouseAdapter() 
		{
            public void mouseEntered(MouseEvent arg0) 
            {
            	btnTask.setIcon(new ImageIcon(Main_Frame.class.getResource("/task-hvr-btn.png")));
            }
            public void mouseExited (MouseEvent e)        
            {
            	btnTask.setIcon(new ImageIcon(Main_Frame.class.getResource("/task-btn.png")));
            }   
		});
		btnTask.setIcon(new ImageIcon(Main_Frame.class.getResource("/task-btn.png")));
		
		JButton btnCalender = new JButton("");
		btnCalender.setToolTipText("Please select this option if you want to remove duplicacy from calendar.");
		btnCalender.setRolloverEnabled(false);
		btnCalender.setRequestFocusEnabled(false);
		btnCalender.setOpaque(false);
		btnCalender.setFocusable(false);
        btnCalender.setFocusPainted(false);
        btnCalender.setFocusTraversalKeysEnabled(false);
        btnCalender.setDefaultCapable(false);
        btnCalender.setContentAreaFilled(false);
        btnCalender.setBorderPainted(false);
		btnCalender.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
				// Marks the calendar card as opened, so its seven boxes are checked on save.
				calendarTab=3;
				CardLayout card = (CardLayout)cardPanel.getLayout();
				// The key must match the name panel_Cal is added under.
				card.show(cardPanel, "panel_Cal");
			}
		});
		btnCalender.setBounds(109, 5, 89, 23);
		contentPanel.add(btnCalender);
		btnCalender.addMouseListener(new MouseAdapter() 
		{
            public void mouseEntered(MouseEvent arg0) 
            {
            	btnCalender.setIcon(new ImageIcon(Main_Frame.class.getResource("/calender-hvr-btn.png")));
            }
            public void mouseExited (MouseEvent e)        
            {
            	btnCalender.setIcon(new ImageIcon(Main_Frame.class.getResource("/calender-btn.png")));
            }   
		});
		btnCalender.setIcon(new ImageIcon(Main_Frame.class.getResource("/calender-btn.png")));
		
		final JButton btnContact = new JButton("");
		btnContact.setToolTipText("Please select this option if you want to remove duplicacy from contacts.");
		btnContact.setRolloverEnabled(false);
		btnContact.setRequestFocusEnabled(false);
		btnContact.setOpaque(false);
		btnContact.setFocusable(false);
        btnContact.setFocusTraversalKeysEnabled(false);
        btnContact.setFocusPainted(false);
        btnContact.setDefaultCapable(false);
        btnContact.setContentAreaFilled(false);
        btnContact.setBorderPainted(false);
		btnContact.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
				// Marks the contact card with 2. The key "panel_3" is the name the contact panel
				// is added under.
				contactTab=2;
				CardLayout card = (CardLayout)cardPanel.getLayout();
				card.show(cardPanel, "panel_3");
			}
		});
		btnContact.setBounds(307, 5, 89, 23);
		contentPanel.add(btnContact);
		btnContact.addMouseListener(new MouseAdapter() 
		{
            public void mouseEntered(MouseEvent arg0) 
            {
            	btnContact.setIcon(new ImageIcon(Main_Frame.class.getResource("/contact-hvr-btn.png")));
            }
            public void mouseExited (MouseEvent e)        
            {
            	btnContact.setIcon(new ImageIcon(Main_Frame.class.getResource("/contact-btn.png")));
            }   
		});
		btnContact.setIcon(new ImageIcon(Main_Frame.class.getResource("/contact-btn.png")));
		
		cardPanel = new JPanel();
		cardPanel.setBounds(10, 34, 514, 206);
		contentPanel.add(cardPanel);
		// CardLayout with no gaps. Cards are named by the strings passed to cardPanel.add and
		// shown by those same strings.
		cardPanel.setLayout(new CardLayout(0, 0));
		
		panelTask = new JPanel();
		panelTask.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "<html><b>Select Task Comparison Criteria :</b></html>", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panelTask.setBackground(Color.WHITE);
		// Added first, so CardLayout shows the task card when the dialog opens; this fits taskTab
		// starting at 4.
		cardPanel.add(panelTask, "panelTask");
		panelTask.setLayout(null);
		
		checkBoxtasksub = new JCheckBox("Subject");
		checkBoxtasksub.setRequestFocusEnabled(false);
		checkBoxtasksub.setOpaque(false);
		checkBoxtasksub.setContentAreaFilled(false);
		checkBoxtasksub.setFocusable(false);
		checkBoxtasksub.setFocusTraversalKeysEnabled(false);
		checkBoxtasksub.setFocusPainted(false);
		// Subject, Start Date and End Date start ticked; the other five task boxes start clear.
		checkBoxtasksub.setSelected(true);
		checkBoxtasksub.setBackground(Color.WHITE);
		checkBoxtasksub.setBounds(9, 20, 97, 23);
		panelTask.add(checkBoxtasksub);
		
		chcktaskStartDate = new JCheckBox("Start Date");
		chcktaskStartDate.setRequestFocusEnabled(false);
		chcktaskStartDate.setOpaque(false);
		chcktaskStartDate.setContentAreaFilled(false);
		chcktaskStartDate.setFocusable(false);
		chcktaskStartDate.setFocusTraversalKeysEnabled(false);
		chcktaskStartDate.setFocusPainted(false);
		chcktaskStartDate.setSelected(true);
		chcktaskStartDate.setBackground(Color.WHITE);
		chcktaskStartDate.setBounds(9, 60, 97, 23);
		panelTask.add(chcktaskStartDate);
		
		checkBox_taskbody = new JCheckBox("Body");
		checkBox_taskbody.setRequestFocusEnabled(false);
		checkBox_taskbody.setOpaque(false);
		checkBox_taskbody.setContentAreaFilled(false);
		checkBox_taskbody.setFocusable(false);
		checkBox_taskbody.setFocusTraversalKeysEnabled(false);
		checkBox_taskbody.setFocusPainted(false);
		checkBox_taskbody.setBackground(Color.WHITE);
		checkBox_taskbody.setBounds(9, 100, 129, 23);
		panelTask.add(checkBox_taskbody);
		
		chckbxtaskenddate = new JCheckBox("End Date");
		chckbxtaskenddate.setRequestFocusEnabled(false);
		chckbxtaskenddate.setOpaque(false);
		chckbxtaskenddate.setContentAreaFilled(false);
		chckbxtaskenddate.setFocusable(false);
		chckbxtaskenddate.setFocusTraversalKeysEnabled(false);
		chckbxtaskenddate.setFocusPainted(false);
		chckbxtaskenddate.setSelected(true);
		chckbxtaskenddate.setBackground(Color.WHITE);
		chckbxtaskenddate.setBounds(9, 140, 97, 23);
		panelTask.add(chckbxtaskenddate);
		
		checkBoxtaskibilling = new JCheckBox("Billing Information");
		checkBoxtaskibilling.setRequestFocusEnabled(false);
		checkBoxtaskibilling.setOpaque(false);
		checkBoxtaskibilling.setContentAreaFilled(false);
		checkBoxtaskibilling.setFocusable(false);
		checkBoxtaskibilling.setFocusTraversalKeysEnabled(false);
		checkBoxtaskibilling.setFocusPainted(false);
		checkBoxtaskibilling.setBackground(Color.WHITE);
		checkBoxtaskibilling.setBounds(263, 140, 111, 23);
		panelTask.add(checkBoxtaskibilling);
		
		chckbxtaskCategories = new JCheckBox("Category");
		chckbxtaskCategories.setRequestFocusEnabled(false);
		chckbxtaskCategories.setOpaque(false);
		chckbxtaskCategories.setContentAreaFilled(false);
		chckbxtaskCategories.setFocusable(false);
		chckbxtaskCategories.setFocusTraversalKeysEnabled(false);
		chckbxtaskCategories.setFocusPainted(false);
		chckbxtaskCategories.setBackground(Color.WHITE);
		chckbxtaskCategories.setBounds(263, 20, 97, 23);
		panelTask.add(chckbxtaskCategories);
		
		chckbxtaskCompanies = new JCheckBox("Companies");
		chckbxtaskCompanies.setRequestFocusEnabled(false);
		chckbxtaskCompanies.setOpaque(false);
		chckbxtaskCompanies.setContentAreaFilled(false);
		chckbxtaskCompanies.setFocusable(false);
		chckbxtaskCompanies.setFocusTraversalKeysEnabled(false);
		chckbxtaskCompanies.setFocusPainted(false);
		chckbxtaskCompanies.setBackground(Color.WHITE);
		chckbxtaskCompanies.setBounds(263, 60, 97, 23);
		panelTask.add(chckbxtaskCompanies);
		
		chckbxtaskStatus = new JCheckBox("Status");
		chckbxtaskStatus.setRequestFocusEnabled(false);
		chckbxtaskStatus.setOpaque(false);
		chckbxtaskStatus.setContentAreaFilled(false);
		chckbxtaskStatus.setFocusable(false);
		chckbxtaskStatus.setFocusTraversalKeysEnabled(false);
		chckbxtaskStatus.setFocusPainted(false);
		chckbxtaskStatus.setBackground(Color.WHITE);
		chckbxtaskStatus.setBounds(263, 100, 97, 23);
		panelTask.add(chckbxtaskStatus);
		
		panel_Cal = new JPanel();
		panel_Cal.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, new Color(255, 255, 255), new Color(160, 160, 160)), "<html><b>Select Calendar Comparison Criteria :</b></html>", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_Cal.setBackground(Color.WHITE);
		cardPanel.add(panel_Cal, "panel_Cal");
		panel_Cal.setLayout(null);
		
		checkBoxCalSub = new JCheckBox("Subject");
		checkBoxCalSub.setRequestFocusEnabled(false);
		checkBoxCalSub.setOpaque(false);
		checkBoxCalSub.setContentAreaFilled(false);
		checkBoxCalSub.setFocusable(false);
		checkBoxCalSub.setFocusTraversalKeysEnabled(false);
		checkBoxCalSub.setFocusPainted(false);
		// Subject, Start Date and End Date start ticked on the calendar card too; Location, To,
		// Sender Email Address and Body start clear.
		checkBoxCalSub.setSelected(true);
		checkBoxCalSub.setBackground(Color.WHITE);
		checkBoxCalSub.setBounds(9, 20, 97, 23);
		panel_Cal.add(checkBoxCalSub);
		
		checkBoxCalLoc = new JCheckBox("Location");
		checkBoxCalLoc.setRequestFocusEnabled(false);
		checkBoxCalLoc.setOpaque(false);
		checkBoxCalLoc.setContentAreaFilled(false);
		checkBoxCalLoc.setFocusable(false);
		checkBoxCalLoc.setFocusTraversalKeysEnabled(false);
		checkBoxCalLoc.setFocusPainted(false);
		checkBoxCalLoc.setBackground(Color.WHITE);
		checkBoxCalLoc.setBounds(9, 140, 116, 23);
		panel_Cal.add(checkBoxCalLoc);
		
		checkBox_Calto = new JCheckBox("To");
		checkBox_Calto.setRequestFocusEnabled(false);
		checkBox_Calto.setOpaque(false);
		checkBox_Calto.setContentAreaFilled(false);
		checkBox_Calto.setFocusable(false);
		checkBox_Calto.setFocusTraversalKeysEnabled(false);
		checkBox_Calto.setFocusPainted(false);
		checkBox_Calto.setBackground(Color.WHITE);
		checkBox_Calto.setBounds(263, 60, 97, 23);
		panel_Cal.add(checkBox_Calto);
		
		checkBoxCalEMail = new JCheckBox("Sender Email Address");
		checkBoxCalEMail.setRequestFocusEnabled(false);
		checkBoxCalEMail.setOpaque(false);
		checkBoxCalEMail.setContentAreaFilled(false);
		checkBoxCalEMail.setFocusable(false);
		checkBoxCalEMail.setFocusTraversalKeysEnabled(false);
		checkBoxCalEMail.setFocusPainted(false);
		checkBoxCalEMail.setBackground(Color.WHITE);
		checkBoxCalEMail.setBounds(9, 100, 135, 23);
		panel_Cal.add(checkBoxCalEMail);
		
		chckbxStartdate = new JCheckBox("Start Date");
		chckbxStartdate.setRequestFocusEnabled(false);
		chckbxStartdate.setOpaque(false);
		chckbxStartdate.setContentAreaFilled(false);
		chckbxStartdate.setFocusable(false);
		chckbxStartdate.setFocusTraversalKeysEnabled(false);
		chckbxStartdate.setFocusPainted(false);
		chckbxStartdate.setSelected(true);
		chckbxStartdate.setBackground(Color.WHITE);
		chckbxStartdate.setBounds(9, 60, 97, 23);
		panel_Cal.add(chckbxStartdate);
		
		chckbxEnddate = new JCheckBox("End Date");
		chckbxEnddate.setRequestFocusEnabled(false);
		chckbxEnddate.setOpaque(false);
		chckbxEnddate.setContentAreaFilled(false);
		chckbxEnddate.setFocusable(false);
		chckbxEnddate.setFocusTraversalKeysEnabled(false);
		chckbxEnddate.setFocusPainted(false);
		chckbxEnddate.setSelected(true);
		chckbxEnddate.setBackground(Color.WHITE);
		chckbxEnddate.setBounds(263, 100, 97, 23);
		panel_Cal.add(chckbxEnddate);
		// The mail panel object is created here, but it is configured and added only after the
		// calendar Body box. The order of cardPanel.add calls (task, calendar, mail, contact) sets
		// the card sequence.
		panel_Mail = new JPanel();
		
		// Counted in the calendar empty test along with the other calendar boxes.
		checkBoxCalBody = new JCheckBox("Body");
		checkBoxCalBody.setRequestFocusEnabled(false);
		checkBoxCalBody.setOpaque(false);
		checkBoxCalBody.setContentAreaFilled(false);
		checkBoxCalBody.setFocusable(false);
		checkBoxCalBody.setFocusTraversalKeysEnabled(false);
		checkBoxCalBody.setFocusPainted(false);
		checkBoxCalBody.setBackground(Color.WHITE);
		checkBoxCalBody.setBounds(263, 20, 129, 23);
		panel_Cal.add(checkBoxCalBody);
		
		// Registered under "panel_1", the key the Mail button shows.
		cardPanel.add(panel_Mail, "panel_1");
		panel_Mail.setBackground(Color.WHITE);
		panel_Mail.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "<html><b>Select Mail Comparison Criteria :</b></html>", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_Mail.setLayout(null);
		
		chckbxSub = new JCheckBox("Subject");
		chckbxSub.setRequestFocusEnabled(false);
		chckbxSub.setOpaque(false);
		chckbxSub.setContentAreaFilled(false);
		chckbxSub.setFocusable(false);
		chckbxSub.setFocusTraversalKeysEnabled(false);
		chckbxSub.setFocusPainted(false);
		// Mail starts with Subject and Text / Body ticked. An opened mail card therefore counts as
		// non-empty until both are cleared.
		chckbxSub.setSelected(true);
		chckbxSub.setBackground(Color.WHITE);
		chckbxSub.setBounds(9, 20, 97, 23);
		panel_Mail.add(chckbxSub);
		
		chckbxSenderEmailAddress = new JCheckBox("Sender Email Address");
		chckbxSenderEmailAddress.setRequestFocusEnabled(false);
		chckbxSenderEmailAddress.setOpaque(false);
		chckbxSenderEmailAddress.setContentAreaFilled(false);
		chckbxSenderEmailAddress.setFocusable(false);
		chckbxSenderEmailAddress.setFocusTraversalKeysEnabled(false);
		chckbxSenderEmailAddress.setFocusPainted(false);
		chckbxSenderEmailAddress.setBackground(Color.WHITE);
		chckbxSenderEmailAddress.setBounds(9, 60, 135, 23);
		panel_Mail.add(chckbxSenderEmailAddress);
		
		chckbxSenderName = new JCheckBox("Sender Name");
		chckbxSenderName.setRequestFocusEnabled(false);
		chckbxSenderName.setOpaque(false);
		chckbxSenderName.setContentAreaFilled(false);
		chckbxSenderName.setFocusable(false);
		chckbxSenderName.setFocusTraversalKeysEnabled(false);
		chckbxSenderName.setFocusPainted(false);
		chckbxSenderName.setBackground(Color.WHITE);
		chckbxSenderName.setBounds(9, 140, 97, 23);
		panel_Mail.add(chckbxSenderName);
		
		chckbxRecieverName = new JCheckBox("Reciever Name");
		chckbxRecieverName.setRequestFocusEnabled(false);
		chckbxRecieverName.setOpaque(false);
		chckbxRecieverName.setContentAreaFilled(false);
		chckbxRecieverName.setFocusable(false);
		chckbxRecieverName.setFocusTraversalKeysEnabled(false);
		chckbxRecieverName.setFocusPainted(false);
		chckbxRecieverName.setBackground(Color.WHITE);
		chckbxRecieverName.setBounds(263, 60, 116, 23);
		panel_Mail.add(chckbxRecieverName);
		
		chckbxDateTimeSending = new JCheckBox("Date and Time Sending");
		chckbxDateTimeSending.setRequestFocusEnabled(false);
		chckbxDateTimeSending.setOpaque(false);
		chckbxDateTimeSending.setContentAreaFilled(false);
		chckbxDateTimeSending.setFocusable(false);
		chckbxDateTimeSending.setFocusTraversalKeysEnabled(false);
		chckbxDateTimeSending.setFocusPainted(false);
		chckbxDateTimeSending.setBackground(Color.WHITE);
		chckbxDateTimeSending.setBounds(263, 20, 148, 23);
		panel_Mail.add(chckbxDateTimeSending);
		
		chckbxTextbody = new JCheckBox("Text / Body");
		chckbxTextbody.setRequestFocusEnabled(false);
		chckbxTextbody.setOpaque(false);
		chckbxTextbody.setContentAreaFilled(false);
		chckbxTextbody.setFocusable(false);
		chckbxTextbody.setFocusTraversalKeysEnabled(false);
		chckbxTextbody.setFocusPainted(false);
		chckbxTextbody.setSelected(true);
		chckbxTextbody.setBackground(Color.WHITE);
		chckbxTextbody.setBounds(9, 100, 97, 23);
		panel_Mail.add(chckbxTextbody);
		
		chckbxAttachmnetFiles = new JCheckBox("Attachment Files");
		chckbxAttachmnetFiles.setRequestFocusEnabled(false);
		chckbxAttachmnetFiles.setOpaque(false);
		chckbxAttachmnetFiles.setContentAreaFilled(false);
		chckbxAttachmnetFiles.setFocusable(false);
		chckbxAttachmnetFiles.setFocusTraversalKeysEnabled(false);
		chckbxAttachmnetFiles.setFocusPainted(false);
		chckbxAttachmnetFiles.setBackground(Color.WHITE);
		chckbxAttachmnetFiles.setBounds(9, 170, 135, 23);
		panel_Mail.add(chckbxAttachmnetFiles);
		
		chckbxTo = new JCheckBox("To");
		chckbxTo.setRequestFocusEnabled(false);
		chckbxTo.setOpaque(false);
		chckbxTo.setContentAreaFilled(false);
		chckbxTo.setFocusable(false);
		chckbxTo.setFocusTraversalKeysEnabled(false);
		chckbxTo.setFocusPainted(false);
		chckbxTo.setBackground(Color.WHITE);
		chckbxTo.setBounds(263, 100, 97, 23);
		panel_Mail.add(chckbxTo);
		
		chckbxBcc = new JCheckBox("Bcc");
		chckbxBcc.setRequestFocusEnabled(false);
		chckbxBcc.setOpaque(false);
		chckbxBcc.setContentAreaFilled(false);
		chckbxBcc.setFocusable(false);
		chckbxBcc.setFocusTraversalKeysEnabled(false);
		chckbxBcc.setFocusPainted(false);
		chckbxBcc.setBackground(Color.WHITE);
		chckbxBcc.setBounds(263, 140, 74, 23);
		panel_Mail.add(chckbxBcc);
		
		panel_Contact = new JPanel();
		panel_Contact.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "<html><b>Select Contact Comparison Criteria :</b></html>", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_Contact.setBackground(Color.WHITE);
		// Registered under "panel_3", the key the Contact button shows.
		cardPanel.add(panel_Contact, "panel_3");
		panel_Contact.setLayout(null);
		
		checkBoxsub = new JCheckBox("Subject");
		checkBoxsub.setRequestFocusEnabled(false);
		checkBoxsub.setOpaque(false);
		checkBoxsub.setContentAreaFilled(false);
		checkBoxsub.setFocusable(false);
		checkBoxsub.setFocusTraversalKeysEnabled(false);
		checkBoxsub.setFocusPainted(false);
		// Four contact boxes start ticked: Subject, Full Name, Email Address and Mobile Number.
		checkBoxsub.setSelected(true);
		checkBoxsub.setBackground(Color.WHITE);
		checkBoxsub.setBounds(9, 20, 97, 23);
		panel_Contact.add(checkBoxsub);
		
		chckbxFullName = new JCheckBox("Full Name");
		chckbxFullName.setRequestFocusEnabled(false);
		chckbxFullName.setOpaque(false);
		chckbxFullName.setContentAreaFilled(false);
		chckbxFullName.setFocusable(false);
		chckbxFullName.setFocusTraversalKeysEnabled(false);
		chckbxFullName.setFocusPainted(false);
		chckbxFullName.setSelected(true);
		chckbxFullName.setBackground(Color.WHITE);
		chckbxFullName.setBounds(9, 60, 135, 23);
		panel_Contact.add(chckbxFullName);
		
		chckbxEmailAddress = new JCheckBox("Email Address");
		chckbxEmailAddress.setRequestFocusEnabled(false);
		chckbxEmailAddress.setOpaque(false);
		chckbxEmailAddress.setContentAreaFilled(false);
		chckbxEmailAddress.setFocusable(false);
		chckbxEmailAddress.setFocusTraversalKeysEnabled(false);
		chckbxEmailAddress.setFocusPainted(false);
		chckbxEmailAddress.setSelected(true);
		chckbxEmailAddress.setBackground(Color.WHITE);
		chckbxEmailAddress.setBounds(9, 100, 97, 23);
		panel_Contact.add(chckbxEmailAddress);
		
		chckbxMobilenumber = new JCheckBox("Mobile Number");
		chckbxMobilenumber.setRequestFocusEnabled(false);
		chckbxMobilenumber.setOpaque(false);
		chckbxMobilenumber.setContentAreaFilled(false);
		chckbxMobilenumber.setFocusable(false);
		chckbxMobilenumber.setFocusTraversalKeysEnabled(false);
		chckbxMobilenumber.setFocusPainted(false);
		chckbxMobilenumber.setSelected(true);
		chckbxMobilenumber.setBackground(Color.WHITE);
		chckbxMobilenumber.setBounds(9, 140, 97, 23);
		panel_Contact.add(chckbxMobilenumber);
		
		chckbxJobtitle = new JCheckBox("Job Title");
		chckbxJobtitle.setRequestFocusEnabled(false);
		chckbxJobtitle.setOpaque(false);
		chckbxJobtitle.setContentAreaFilled(false);
		chckbxJobtitle.setFocusable(false);
		chckbxJobtitle.setFocusTraversalKeysEnabled(false);
		chckbxJobtitle.setFocusPainted(false);
		chckbxJobtitle.setBackground(Color.WHITE);
		chckbxJobtitle.setBounds(9, 170, 135, 23);
		panel_Contact.add(chckbxJobtitle);
		
		chckbxLocation = new JCheckBox("Location");
		chckbxLocation.setRequestFocusEnabled(false);
		chckbxLocation.setOpaque(false);
		chckbxLocation.setContentAreaFilled(false);
		chckbxLocation.setFocusable(false);
		chckbxLocation.setFocusTraversalKeysEnabled(false);
		chckbxLocation.setFocusPainted(false);
		chckbxLocation.setBackground(Color.WHITE);
		chckbxLocation.setBounds(263, 140, 116, 23);
		panel_Contact.add(chckbxLocation);
		
		chckbxBirthday = new JCheckBox("Birthday");
		chckbxBirthday.setRequestFocusEnabled(false);
		chckbxBirthday.setOpaque(false);
		chckbxBirthday.setContentAreaFilled(false);
		chckbxBirthday.setFocusable(false);
		chckbxBirthday.setFocusTraversalKeysEnabled(false);
		chckbxBirthday.setFocusPainted(false);
		chckbxBirthday.setBackground(Color.WHITE);
		chckbxBirthday.setBounds(263, 100, 97, 23);
		panel_Contact.add(chckbxBirthday);
		
		chckbxCategories = new JCheckBox("Category");
		chckbxCategories.setRequestFocusEnabled(false);
		chckbxCategories.setOpaque(false);
		chckbxCategories.setContentAreaFilled(false);
		chckbxCategories.setFocusable(false);
		chckbxCategories.setFocusTraversalKeysEnabled(false);
		chckbxCategories.setFocusPainted(false);
		chckbxCategories.setBackground(Color.WHITE);
		chckbxCategories.setBounds(263, 60, 129, 23);
		panel_Contact.add(chckbxCategories);
		
		chckbxCompany = new JCheckBox("Company");
		chckbxCompany.setRequestFocusEnabled(false);
		chckbxCompany.setOpaque(false);
		chckbxCompany.setContentAreaFilled(false);
		chckbxCompany.setFocusable(false);
		chckbxCompany.setFocusTraversalKeysEnabled(false);
		chckbxCompany.setFocusPainted(false);
		chckbxCompany.setBackground(Color.WHITE);
		chckbxCompany.setBounds(263, 20, 148, 23);
		panel_Contact.add(chckbxCompany);
		
		// Decorative strip 46 pixels tall from y 334, overlapping the save button's area. It is
		// added last, so it has the highest index, and Swing paints it beneath the earlier-added
		// save button.
		JLabel lblBottom = new JLabel("");
		lblBottom.setBounds(0, 334, 534, 46);
		lblBottom.setIcon(new ImageIcon(Main_Frame.class.getResource("/bottom.png")));
		contentPanel.add(lblBottom);
		
	}
}
