package email.code;

import javax.swing.JFrame;

/**
 * The multiple-file window. Only the members the duplicate settings dialog writes are here: it
 * receives the action and folder name when Main_Frame.checkMultiFrame is set.
 */
public class main_multiplefile extends JFrame {
	private static final long serialVersionUID = 1L;
	String duplicateAction;
	String newFolderName = "";
}
