/*
 * Builds a fixed-size About box that shows the edition, AllData.version and the licensee text
 * passed in. It also has buttons that open web pages in the default browser and a Close button
 * that disposes the dialog. Every component is placed at absolute pixel bounds inside a
 * null-layout white panel. Each gradient button gets a hover listener that reverses its two
 * gradient colors on enter and restores them on exit. AllData.messageboxtitle and AllData.version
 * are read once, in the constructor, so they must be set before the dialog is built.
 */
package Activation;

import code.Main_Frame;

import components.GradientButton;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class AboutDialog extends JDialog {
	/**
	 * Static, so each new dialog overwrites the value for all instances with the current
	 * AllData.messageboxtitle.
	 */
	static String aboutTitle;
	/**
	 * White panel that fills the dialog; every child is positioned by setBounds because its layout
	 * is null.
	 */
	private final JPanel contentPanel = new JPanel();
	
	/**
	 * Licensee text shown after "Licensed To:"; string concatenation means a null argument would
	 * display as "null".
	 */
	String labeltext="";
	Main_Frame mf;
	/**
	 * Kept as a field; the constructor also makes it the root pane's default button.
	 */
	GradientButton okButton;

	/**
	 * super(parent,true) makes the dialog modal whatever value modal has.
	 */
	public AboutDialog(JFrame parent,boolean modal,String labeltext) {
		super(parent,true);
		this.labeltext=labeltext;
		aboutTitle=AllData.messageboxtitle;
		setTitle(aboutTitle);
		setIconImage(Toolkit.getDefaultToolkit().getImage(AboutDialog.class.getResource("/128x128.png")));
		// The layout uses fixed pixel bounds, so resizing would only expose empty space.
		setResizable(false);
		setBounds(100, 100, 403, 425);
		// With a null layout a child without setBounds has zero size and is never seen.
		getContentPane().setLayout(null);
		contentPanel.setBackground(new Color(255, 255, 255));
		contentPanel.setBounds(0, 0, 400, 396);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		contentPanel.setLayout(null);
		
		// Bottom image strip, from y 360 to 402 of the 400-wide panel.
		JLabel label = new JLabel("");
		label.setIcon(new ImageIcon(AboutDialog.class.getResource("/bottom_about.png")));
		label.setFont(new Font("Segoe UI", Font.PLAIN, 12));
		label.setBounds(0, 360, 400, 42);
		contentPanel.add(label);
		
		// Header image across the top 114 pixels.
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setIcon(new ImageIcon(AboutDialog.class.getResource("/ab-1.png")));
		lblNewLabel.setBounds(0, 0, 400, 114);
		contentPanel.add(lblNewLabel);
		
		// Bordered info box at (19,132), 357 by 165; bounds of the labels and buttons added to it
		// are relative to this box, not to the dialog.
		JPanel panel = new JPanel();
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel.setBackground(new Color(255, 255, 255));
		panel.setBounds(19, 132, 357, 165);
		contentPanel.add(panel);
		panel.setLayout(null);
		
		// Runs of spaces line the values up in a column under the Calibri font; changing the font
		// or the text shifts that alignment.
		JLabel lblNewLabel_2 = new JLabel("Edition:              Standard ");
		lblNewLabel_2.setFont(new Font("Calibri", Font.PLAIN, 14));
		lblNewLabel_2.setIcon(new ImageIcon(AboutDialog.class.getResource("/arrow.png")));
		lblNewLabel_2.setBounds(10, 30, 204, 24);
		panel.add(lblNewLabel_2);
		
		JLabel lblVersionStandard = new JLabel("Version:            "+AllData.version);
		lblVersionStandard.setFont(new Font("Calibri", Font.PLAIN, 14));
		lblVersionStandard.setIcon(new ImageIcon(AboutDialog.class.getResource("/arrow.png")));
		lblVersionStandard.setBounds(10, 61, 211, 24);
		panel.add(lblVersionStandard);
		
		JLabel lblLicencseStandard = new JLabel("Licensed To:       "+ labeltext);
		lblLicencseStandard.setFont(new Font("Calibri", Font.PLAIN, 14));
		lblLicencseStandard.setIcon(new ImageIcon(AboutDialog.class.getResource("/arrow.png")));
		lblLicencseStandard.setBounds(10, 96, 220, 21);
		panel.add(lblLicencseStandard);
		
		JLabel lblSupportInformation = new JLabel("Support Information");
		lblSupportInformation.setBounds(189, 5, 169, 27);
		panel.add(lblSupportInformation);
		lblSupportInformation.setFont(new Font("Calibri", Font.BOLD, 15));
		
		// The constructor text "Tech Help" is replaced by the setText call below, so the button
		// shows "Chat with Expert".
		GradientButton supportlink = new GradientButton("Tech Help");
		supportlink.setText("Chat with Expert");
		// Focus is turned off, so clicking this button leaves keyboard focus where it was.
		supportlink.setRolloverEnabled(false);
		supportlink.setRequestFocusEnabled(false);
		supportlink.setFocusable(false);
		supportlink.setFocusTraversalKeysEnabled(false);
		supportlink.setFocusPainted(false);
		supportlink.setGradientColor1(new Color(4, 160, 228));
		supportlink.setGradientColor2(new Color(40, 66, 151));
		supportlink.setBounds(213, 114, 141, 42);
		panel.add(supportlink);
		
		supportlink.setFont(new Font("Verdana", Font.BOLD, 12));
		supportlink.setForeground(new Color(255, 255, 255));
		// Clicks are handled in mouseClicked, not an action listener, so the page opens only for a
		// mouse press and release at one spot, not from the keyboard.
		supportlink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Desktop.browse hands the address to the system browser; a malformed URI or an
				// I/O failure lands in the catch, which does nothing.
				try {
					Desktop.getDesktop().browse(new URI("http://messenger.providesupport.com/messenger/YOUR_CHAT_ID.html"));
				} catch (URISyntaxException | IOException e1) {
					
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				// Entering swaps the two colors so the gradient runs dark to light; mouseExited
				// puts them back in the order set at construction.
				supportlink.setGradientColor2(new Color(4, 160, 228));
				supportlink.setGradientColor1(new Color(40, 66, 151));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				supportlink.setGradientColor1(new Color(4, 160, 228));
				supportlink.setGradientColor2(new Color(40, 66, 151));

			}
		});
		supportlink.setCursor(new Cursor(Cursor.HAND_CURSOR));
		supportlink.setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		// Same gradient and hover scheme as the chat button, placed in the middle of the info box.
		GradientButton saleslink = new GradientButton("Contact Us");
		saleslink.setRequestFocusEnabled(false);
		saleslink.setRolloverEnabled(false);
		saleslink.setFocusable(false);
		saleslink.setFocusTraversalKeysEnabled(false);
		saleslink.setFocusPainted(false);
		saleslink.setDefaultCapable(false);
		saleslink.setBorderPainted(false);
		saleslink.setBounds(224, 51, 107, 42);
		saleslink.setGradientColor1(new Color(4, 160, 228));
		saleslink.setGradientColor2(new Color(40, 66, 151));
		panel.add(saleslink);
		saleslink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/contact-us.html"));
				} catch (URISyntaxException | IOException e1) {
					
				}
			}
			@Override
			public void mouseEntered(MouseEvent e) {
				saleslink.setGradientColor2(new Color(4, 160, 228));
				saleslink.setGradientColor1(new Color(40, 66, 151));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				saleslink.setGradientColor1(new Color(4, 160, 228));
				saleslink.setGradientColor2(new Color(40, 66, 151));

			}
		});
		saleslink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		saleslink.setFont(new Font("Verdana", Font.BOLD, 13));
		saleslink.setForeground(new Color(255, 255, 255));
		
		// Left-hand heading of the info box; the support heading sits to its right at x 189.
		JLabel lblProductInformation = new JLabel("Product Information");
		lblProductInformation.setBounds(10, 0, 181, 36);
		panel.add(lblProductInformation);
		lblProductInformation.setFont(new Font("Calibri", Font.BOLD, 15));
		
		// The HTML prefix makes Swing render the text underlined, like a link. It opens the
		// address held in AllData.exploremoreproducts.
		JLabel lblNewLabel_1 = new JLabel("<html><u>Explore more products.");
		lblNewLabel_1.setBounds(4, 119, 229, 26);
		panel.add(lblNewLabel_1);
		lblNewLabel_1.setForeground(new Color(30, 144, 255));
		lblNewLabel_1.setVisible(true);
		lblNewLabel_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					// The address comes from AllData.exploremoreproducts at click time, so a later
					// change to that field takes effect without rebuilding the dialog.
					Desktop.getDesktop().browse(new URI(AllData.exploremoreproducts)); 
				} catch (URISyntaxException | IOException e1) {
				}
			}
		});
		lblNewLabel_1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		lblNewLabel_1.setFont(new Font("Verdana", Font.BOLD, 12));
		
		// The gradient colors start light to dark; the hover listener below reverses them while
		// the pointer is over the button.
		okButton = new GradientButton("Close");
		okButton.setFont(new Font("Verdana", Font.BOLD, 13));
		okButton.setForeground(new Color(255, 255, 255));
		okButton.setContentAreaFilled(false);
		okButton.setBorderPainted(false);
		okButton.setGradientColor1(new Color(4, 160, 228));
		okButton.setGradientColor2(new Color(40, 66, 151));
		okButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				okButton.setGradientColor2(new Color(4, 160, 228));
				okButton.setGradientColor1(new Color(40, 66, 151));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				okButton.setGradientColor1(new Color(4, 160, 228));
				okButton.setGradientColor2(new Color(40, 66, 151));

			}
		});

		okButton.setFocusPainted(false);
		okButton.setBounds(253, 322, 107, 42);
		contentPanel.add(okButton);
		// dispose releases the dialog, which also lets the setVisible(true) call that showed this
		// modal dialog return.
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();							
			}
		});

		// The action command is "OK" although the label reads "Close"; a listener that checks the
		// command must compare with "OK".
		okButton.setActionCommand("OK");
		// As the default button, Close is triggered by Enter anywhere in the dialog.
		getRootPane().setDefaultButton(okButton);
		
		GradientButton userlicButton = new GradientButton("View User License");
		userlicButton.setForeground(new Color(255, 255, 255));
		userlicButton.setFont(new Font("Verdana", Font.BOLD, 13));
		userlicButton.setGradientColor1(new Color(4, 160, 228));
		userlicButton.setGradientColor2(new Color(40, 66, 151));
		// Unlike the info-box buttons, this one uses an action listener and stays focusable, so
		// keyboard activation also opens the license page.
		userlicButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				try {
					Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/pdf/eula.pdf")); 
				} catch (URISyntaxException | IOException e1) {
				}
			}
		});
		userlicButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				userlicButton.setGradientColor2(new Color(4, 160, 228));
				userlicButton.setGradientColor1(new Color(40, 66, 151));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				userlicButton.setGradientColor1(new Color(4, 160, 228));
				userlicButton.setGradientColor2(new Color(40, 66, 151));

			}
		});
		
		userlicButton.setFocusPainted(false);
		userlicButton.setBorderPainted(false);
		userlicButton.setContentAreaFilled(false);
		// Left end of the bottom button row; Close sits at the right on the same y of 322.
		userlicButton.setBounds(19, 322, 155, 42);
		contentPanel.add(userlicButton);
	}
}
