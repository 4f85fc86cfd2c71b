package Activation;

/**
 * Deactivation: tells the activation server at toolUri to release the key and order id, and removes
 * the licence file, so the next start is in demo mode.
 */
public class Uninstall {

	public Uninstall(String toolUri, String title, String activationKey, String orderId) {
		Starting_Frame.askServer(toolUri, "deactivate", activationKey, orderId);
		Starting_Frame.licenceFile(title).delete();
		Starting_Frame.activationKey = "";
		Starting_Frame.orderId = "";
	}
}
