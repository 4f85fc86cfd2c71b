package Activation;

import code.Main_Frame;

import components.GradientButton;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Activation window: sends the activation key and order id to the server at
 * Starting_Frame.ToolUri. Only when the server answers "success" is the licence file written and
 * the main window reopened in full mode; otherwise the user is told, and the tool stays in demo.
 */
public class OnlineActivation extends JFrame {
	private static final long serialVersionUID = 1L;

	Main_Frame mf;
	File licFile;
	JTextField textFieldKey;
	JTextField textFieldOrder;
	GradientButton btnActivate;
	/**
	 * Back to the start screen; hidden when the window is opened from the main window.
	 */
	public GradientButton btnBack;

	public OnlineActivation(Main_Frame mf, File licFile, boolean activatefromdemo) {
		this.mf = mf;
		this.licFile = licFile;
		setTitle(AllData.messageboxtitle + " - Activation");
		setResizable(false);
		setBounds(100, 100, 460, 260);
		JPanel contentPane = new JPanel();
		contentPane.setBackground(Color.WHITE);
		contentPane.setLayout(null);
		setContentPane(contentPane);

		JLabel lblKey = new JLabel("Activation Key");
		lblKey.setBounds(30, 30, 130, 24);
		contentPane.add(lblKey);
		textFieldKey = new JTextField(Starting_Frame.activationKey);
		textFieldKey.setBounds(170, 30, 250, 26);
		contentPane.add(textFieldKey);

		JLabel lblOrder = new JLabel("Order ID");
		lblOrder.setBounds(30, 75, 130, 24);
		contentPane.add(lblOrder);
		textFieldOrder = new JTextField(Starting_Frame.orderId);
		textFieldOrder.setBounds(170, 75, 250, 26);
		contentPane.add(textFieldOrder);

		btnBack = new GradientButton("Back");
		btnBack.setForeground(Color.WHITE);
		btnBack.setFont(new Font("Verdana", Font.BOLD, 13));
		btnBack.setBounds(30, 150, 120, 42);
		btnBack.addActionListener(e -> {
			Starting_Frame sf = new Starting_Frame();
			sf.setLocationRelativeTo(null);
			sf.setResizable(false);
			sf.setVisible(true);
			dispose();
		});
		contentPane.add(btnBack);

		btnActivate = new GradientButton("Activate");
		btnActivate.setForeground(Color.WHITE);
		btnActivate.setFont(new Font("Verdana", Font.BOLD, 13));
		btnActivate.setBounds(300, 150, 120, 42);
		btnActivate.addActionListener(e -> {
			if (activate(textFieldKey.getText().trim(), textFieldOrder.getText().trim())) {
				JOptionPane.showMessageDialog(this, "The software has been activated.", AllData.messageboxtitle,
						JOptionPane.INFORMATION_MESSAGE);
				if (this.mf != null) {
					this.mf.dispose();
				}
				Starting_Frame.open(false, 200);
				dispose();
			} else {
				JOptionPane.showMessageDialog(this,
						"Activation failed: the activation server did not confirm this key and order id."
								+ System.lineSeparator() + "The software stays in demo mode.",
						AllData.messageboxtitle, JOptionPane.ERROR_MESSAGE);
			}
		});
		contentPane.add(btnActivate);
	}

	/**
	 * Asks the server to activate the key and order id. On its confirmation the licence file is
	 * written; otherwise nothing is stored and false is returned.
	 */
	boolean activate(String key, String order) {
		if (key.isEmpty() || order.isEmpty() || Starting_Frame.askServer(Starting_Frame.ToolUri, "activate", key, order) == 0) {
			return false;
		}
		Properties licence = new Properties();
		licence.setProperty("key", key);
		licence.setProperty("order", order);
		try {
			licFile.getParentFile().mkdirs();
			try (OutputStream out = Files.newOutputStream(licFile.toPath())) {
				licence.store(out, AllData.messageboxtitle);
			}
		} catch (IOException e) {
			return false;
		}
		Starting_Frame.activationKey = key;
		Starting_Frame.orderId = order;
		return true;
	}
}
