/*
 * Undecorated progress dialog showing a spinner, a status label and a Stop button; callers update
 * its public labels while work runs. Stop asks for confirmation, then sets
 * Main_Frame.stopRequested and disposes the dialog so the running loop can stop after its current
 * file. One constructor builds a modal dialog, the other builds the same dialog and then makes it
 * modeless.
 */
package Activation;

import code.Main_Frame;

import components.GradientButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class LoadingDialog extends JDialog{
	/**
	 * Fixed serialization id for this Swing dialog.
	 */
	private static final long serialVersionUID = 1L;

	Main_Frame main2;
	private final JPanel contentPanel = new JPanel();
    /**
     * Public so callers can change or hide the preview note and fill in the extra status line.
     */
    public JLabel lblYouCanOnly,lblNewLabel_1;
	public GradientButton grdntbtnLogPath;
	/**
	 * Status text, initially "Loading....", that callers overwrite while work proceeds.
	 */
	public JLabel MessageLabel;
	/**
	 * super(parent,true) makes the dialog modal whatever value modal has.
	 */
	public LoadingDialog(JFrame parent,boolean modal) {
		super(parent,true);
		// Trace lines on standard output mark each stage of construction.
		System.out.println("constructor started");
		// The parent must be a Main_Frame, or this cast throws ClassCastException.
		this.main2=(Main_Frame)parent;
		// Without decorations there is no title bar or close box; within this class only the Stop
		// handler disposes the dialog.
		this.setUndecorated(true);	
		this.setResizable(false);
		setBounds(100, 100, 430, 197);
		System.out.println("constructor bound set");
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED, SystemColor.textHighlight, null));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// Null layout, so every child below relies on its setBounds call.
		contentPanel.setLayout(null);
		System.out.println("constructor content pane set");
        MessageLabel=new JLabel("Loading....");
        MessageLabel.setForeground(SystemColor.textHighlight);
        MessageLabel.setBackground(Color.WHITE);
		MessageLabel.setFont(new Font("Calibri",Font.BOLD, 14));
		MessageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		MessageLabel.setBounds(7, 124, 414, 30);
		contentPanel.add(MessageLabel);
		System.out.println("constructor content pane Loading");
		System.out.println("constructor stop button g");
		System.out.println("constructor adding gsppinner");
		System.out.println("constructor adding gsppinner1");
		System.out.println("constructor adding gsppinner2");
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// The animated GIF plays in the label without any timer code.
		lblNewLabel.setIcon(new ImageIcon(LoadingDialog.class.getResource("/Spinner.gif")));
		lblNewLabel.setBounds(45, 3, 337, 110);
		contentPanel.add(lblNewLabel);	
		 // Despite its name, this button is the Stop control.
		 grdntbtnLogPath = new GradientButton();
		grdntbtnLogPath.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				// Making it opaque on hover lets the background color paint; the text and
				// background colors swap between AllData.textColor and AllData.borColor on enter
				// and exit.
				grdntbtnLogPath.setOpaque(true);
				grdntbtnLogPath.setForeground(AllData.textColor);
				grdntbtnLogPath.setBackground(AllData.borColor);
				grdntbtnLogPath.setBorder(new LineBorder(AllData.textColor, 1, true));
			}
			@Override
			public void mouseExited(MouseEvent e) {
				grdntbtnLogPath.setBorder(new LineBorder(AllData.borColor, 1, true));
				grdntbtnLogPath.setForeground(AllData.borColor);
				grdntbtnLogPath.setBackground(AllData.textColor);
			}
		});
		grdntbtnLogPath.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int result=JOptionPane.showConfirmDialog(LoadingDialog.this,"Would you like to terminate the process"+System.lineSeparator()+"after the current file has been converted?",AllData.messageboxtitle,JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,new ImageIcon(Main_Frame.class.getResource("/about-icon-2.png")));
				// This handler sets Main_Frame.stopRequested and closes the dialog; the loop that
				// showed it stops after the current file.
				if(result==JOptionPane.YES_OPTION) {
					Main_Frame.stopRequested=true;
					LoadingDialog.this.dispose();
				}else {
					// A No answer writes false, so the flag always holds the latest answer.
					Main_Frame.stopRequested=false;
				}
			}
		});
		grdntbtnLogPath.setBounds(300, 134, 76, 23);
		grdntbtnLogPath.setToolTipText("Click here to Stop.");
		grdntbtnLogPath.setBorder(new LineBorder(AllData.borColor));
		grdntbtnLogPath.setForeground(AllData.borColor);
		grdntbtnLogPath.setFont(AllData.dflt);
		grdntbtnLogPath.setContentAreaFilled(false);
		grdntbtnLogPath.setDefaultCapable(false);
		grdntbtnLogPath.setFocusTraversalKeysEnabled(false);
		grdntbtnLogPath.setOpaque(false);
		grdntbtnLogPath.setRequestFocusEnabled(false);
		grdntbtnLogPath.setFocusable(false);
		grdntbtnLogPath.setFocusPainted(false);
    	grdntbtnLogPath.setRolloverEnabled(false);
		grdntbtnLogPath.setToolTipText("Click here to stop the process");
		grdntbtnLogPath.setText("Stop");
		contentPanel.add(grdntbtnLogPath);
		
		// Static note text in red at the bottom; this class does not enforce the number it states.
		lblYouCanOnly = new JLabel("Note :- You can only preview 1000 data from total.");
		lblYouCanOnly.setHorizontalAlignment(SwingConstants.LEFT);
		lblYouCanOnly.setForeground(new Color(255, 0, 0));
		lblYouCanOnly.setFont(new Font("Calibri",Font.BOLD, 14));
		lblYouCanOnly.setBackground(Color.WHITE);
		lblYouCanOnly.setBounds(7, 151, 309, 46);
		contentPanel.add(lblYouCanOnly);
		// Empty line below the note, left for callers to fill.
		lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.setBounds(17, 172, 387, 14);
		contentPanel.add(lblNewLabel_1);
		System.out.println("constructor done");
	}

	/**
	 * Modeless, for the worker threads that show it while they read or remove files: a modal
	 * dialog would hold the thread that shows it until it is hidden.
	 */
	public LoadingDialog(JFrame parent) {
		this(parent, false);
		// The constructor it calls made the dialog modal regardless of the flag, so this call is
		// what actually makes it modeless.
		setModal(false);
	}

}
