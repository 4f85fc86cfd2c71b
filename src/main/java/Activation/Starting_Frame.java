package Activation;

import code.Main_Frame;

import components.GradientButton;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Start of the PDF tool. main reads the licence file, licenseOnline.lic in the app-data folder,
 * and asks the activation server at ToolUri whether its key and order id are still active; without
 * that answer the main window opens in demo mode. As a screen it is where the user returns after
 * deactivating: activate, or go on with the demo.
 */
public class Starting_Frame extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * The main window that is open now. Main_Frame's loading dialogs take it as their owner, and
	 * its add and remove workers disable it while they run.
	 */
	public static Main_Frame mf;
	public static String ToolUri = AllData.ToolUri;
	public static String activationKey = "";
	public static String orderId = "";

	public Starting_Frame() {
		setTitle(AllData.messageboxtitle + AllData.version);
		setIconImage(Toolkit.getDefaultToolkit().getImage(Starting_Frame.class.getResource("/128x128.png")));
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setBounds(100, 100, 460, 230);
		JPanel contentPane = new JPanel();
		contentPane.setBackground(Color.WHITE);
		contentPane.setLayout(null);
		setContentPane(contentPane);

		JLabel lblTitle = new JLabel(AllData.messageboxtitle, SwingConstants.CENTER);
		lblTitle.setFont(new Font("Calibri", Font.BOLD, 18));
		lblTitle.setForeground(AllData.frcolor);
		lblTitle.setBounds(10, 20, 424, 30);
		contentPane.add(lblTitle);

		JLabel lblText = new JLabel("Activate your licence, or go on with the demo version.", SwingConstants.CENTER);
		lblText.setBounds(10, 60, 424, 24);
		contentPane.add(lblText);

		GradientButton btnActivate = new GradientButton("Activate");
		btnActivate.setForeground(Color.WHITE);
		btnActivate.setFont(new Font("Verdana", Font.BOLD, 13));
		btnActivate.setBounds(30, 115, 170, 42);
		btnActivate.addActionListener(e -> {
			OnlineActivation activation = new OnlineActivation(mf, licenceFile(AllData.messageboxtitle), false);
			activation.setLocationRelativeTo(null);
			activation.setVisible(true);
			dispose();
		});
		contentPane.add(btnActivate);

		GradientButton btnDemo = new GradientButton("Continue with Demo");
		btnDemo.setForeground(Color.WHITE);
		btnDemo.setFont(new Font("Verdana", Font.BOLD, 13));
		btnDemo.setBounds(220, 115, 214, 42);
		btnDemo.addActionListener(e -> {
			open(true, 0);
			dispose();
		});
		contentPane.add(btnDemo);
	}

	/**
	 * licenseOnline.lic in the tool's app-data folder: APPDATA on Windows, Library/Application
	 * Support under the user's home elsewhere.
	 */
	public static File licenceFile(String title) {
		if (System.getProperty("os.name").toLowerCase().contains("windows")) {
			return new File(System.getenv("APPDATA") + File.separator + title + File.separator + "licenseOnline.lic");
		}
		return new File(System.getProperty("user.home") + File.separator + "Library" + File.separator
				+ "Application Support" + File.separator + title + File.separator + "licenseOnline.lic");
	}

	/**
	 * Asks the activation server at toolUri to activate, verify or deactivate a key and order id.
	 * Returns the HTTP status when the server answers "success", and 0 when it refuses or cannot be
	 * reached.
	 */
	static int askServer(String toolUri, String action, String key, String order) {
		try {
			URL url = new URL(toolUri + "action=" + action + "&key=" + URLEncoder.encode(key, StandardCharsets.UTF_8)
					+ "&order=" + URLEncoder.encode(order, StandardCharsets.UTF_8));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				return 0;
			}
			try (InputStream in = connection.getInputStream()) {
				String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
				return answer.equalsIgnoreCase("success") ? status : 0;
			}
		} catch (IOException | RuntimeException e) {
			return 0;
		}
	}

	/**
	 * Opens the main window, in demo mode unless the server has confirmed the licence.
	 */
	static void open(boolean demo, int urlresponse) {
		mf = new Main_Frame(demo, urlresponse);
		mf.setLocationRelativeTo(null);
		mf.setVisible(true);
	}

	public static void main(String[] args) {
		int urlresponse = 0;
		File licence = licenceFile(AllData.messageboxtitle);
		if (licence.isFile()) {
			Properties stored = new Properties();
			try (InputStream in = Files.newInputStream(licence.toPath())) {
				stored.load(in);
				activationKey = stored.getProperty("key", "");
				orderId = stored.getProperty("order", "");
				urlresponse = askServer(ToolUri, "verify", activationKey, orderId);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		int response = urlresponse;
		EventQueue.invokeLater(() -> open(response == 0, response));
	}
}
