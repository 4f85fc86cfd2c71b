package code;

import Activation.AllData;

import java.awt.Color;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

/**
 * Metadata dialog of the split, lock, unlock and merge screens. Save copies the fields into
 * Main_Frame's static Author, Title, Subject, Keywords, CreationDate and setModDate, which those
 * jobs write into their output.
 */
public class AuthLayer extends JDialog {
	private static final long serialVersionUID = 1L;

	JTextField textAuthor = new JTextField(Main_Frame.Author);
	JTextField textTitle = new JTextField(Main_Frame.Title);
	JTextField textSubject = new JTextField(Main_Frame.Subject);
	JTextField textKeywords = new JTextField(Main_Frame.Keywords);
	JSpinner spinnerCreated = new JSpinner(new SpinnerDateModel(Main_Frame.CreationDate, null, null, java.util.Calendar.DAY_OF_MONTH));
	JSpinner spinnerModified = new JSpinner(new SpinnerDateModel(Main_Frame.setModDate, null, null, java.util.Calendar.DAY_OF_MONTH));
	JButton btnSave = new JButton("Save");

	public AuthLayer(JFrame parent) {
		super(parent, AllData.messageboxtitle + " - Metadata", true);
		setResizable(false);
		setBounds(100, 100, 420, 330);
		JPanel contentPane = new JPanel();
		contentPane.setBackground(Color.WHITE);
		contentPane.setLayout(null);
		setContentPane(contentPane);
		String[] labels = { "Author", "Title", "Subject", "Keywords", "Creation Date", "Modification Date" };
		javax.swing.JComponent[] fields = { textAuthor, textTitle, textSubject, textKeywords, spinnerCreated, spinnerModified };
		for (int i = 0; i < labels.length; i++) {
			JLabel label = new JLabel(labels[i]);
			label.setBounds(20, 20 + i * 36, 130, 24);
			contentPane.add(label);
			fields[i].setBounds(160, 20 + i * 36, 230, 26);
			contentPane.add(fields[i]);
		}
		btnSave.setBounds(290, 245, 100, 32);
		btnSave.addActionListener(e -> {
			Main_Frame.Author = textAuthor.getText();
			Main_Frame.Title = textTitle.getText();
			Main_Frame.Subject = textSubject.getText();
			Main_Frame.Keywords = textKeywords.getText();
			Main_Frame.CreationDate = (Date) spinnerCreated.getValue();
			Main_Frame.setModDate = (Date) spinnerModified.getValue();
			dispose();
		});
		contentPane.add(btnSave);
		JButton btnCancel = new JButton("Cancel");
		btnCancel.setBounds(180, 245, 100, 32);
		btnCancel.addActionListener(e -> dispose());
		contentPane.add(btnCancel);
	}
}
