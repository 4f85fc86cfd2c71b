package email.code;

import java.awt.EventQueue;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Main window of the e-mail tool. It opens the duplicate settings dialog, which writes the chosen
 * action and folder name back into duplicateAction and newFolderName.
 */
public class Main_Frame extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * These parts hold no activation, so the tool always runs as a demo.
	 */
	public static boolean demo = true;
	public static String messageboxtitle = All_Data.messageboxtitle;
	/**
	 * Starts as the dialog's first action, which the dialog shows selected.
	 */
	String duplicateAction = "Move To Deleted Folder";
	String newFolderName = "";
	/**
	 * Set when the multiple-file window main_m is the one in use; the dialog then writes to it too.
	 */
	boolean checkMultiFrame = false;
	main_multiplefile main_m;

	public static void main(String[] args) {
		EventQueue.invokeLater(() -> new Main_Frame().setVisible(true));
	}

	public Main_Frame() {
		setTitle(messageboxtitle + All_Data.version);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 600, 450);
		getContentPane().setLayout(new FlowLayout());
		JButton btnDuplicate = new JButton("Duplicate Settings");
		// The dialog enables this frame again on Save and on close.
		btnDuplicate.addActionListener(e -> {
			setEnabled(false);
			new DuplicateRemoverDialog(this).setVisible(true);
		});
		getContentPane().add(btnDuplicate);
	}
}
