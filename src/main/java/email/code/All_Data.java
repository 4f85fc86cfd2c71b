/*
 * Holds application-wide settings for the converter: product name and version text, numeric
 * settings, web addresses for buying, help and related tools, and the input format list with its
 * icon paths. Most members are public static, so other classes read them as All_Data.name without
 * an instance. The per-provider guide links in the middle are instance fields, so reading them
 * needs an object. No field is final, so any class that can see a field can also reassign it at
 * run time.
 */
package email.code;

public class All_Data {
	
	/**
	 * The value ends with a question mark, so any text concatenated after it becomes the query
	 * part of the address.
	 */
	public static String ToolUri="https://www.orders.example/activation-tool/example-mac-maildir-converter-activation.php?";
	/**
	 * The leading space is part of the value, so appending it directly to other text leaves a gap
	 * between the two.
	 */
	public static String version= " V-22.3";
	public static int demo_count=50;
	public static String messageboxtitle="Example Mac Maildir Converter";
	public static int Lictype=3;
	public static String domain="vendor.example";
    public static String buyurl="https://www.vendor.example/mac/maildir-converter/purchase-now.php";
    public static String infourl="https://www.vendor.example/mac/maildir-converter";
    public static String helpurl="https://www.vendor.example/mac/maildir-converter/how-it-works.html";
    public static String websiteurl="https://www.vendor.example";
    public static String helpuri="http://messenger.providesupport.com/messenger/YOUR_PROVIDESUPPORT_ACCOUNT_ID.html";
    /**
     * Package-private, unlike its public neighbours, so only classes in email.code can read it.
     */
    static String serverlogin= "https://www.vendor.example/server-login/";
    
	/**
	 * From here down to the Yandex link the fields are neither static nor public, so code must
	 * create an All_Data object from within the same package to read them.
	 */
	String enableimapgmail="https://www.vendor.example/gmail-backup-tool/enable-imap-in-gmail.html";
	String allowlesssecureappgmail="https://www.vendor.example/gmail-backup-tool/turn-on-two-step-verification-gmail.html";
	String generatethirdpartypassyahoo="https://www.vendor.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.html";
	String multifatcorauthicationfor365="https://www.vendor.example/office-365-backup-and-restore/disable-two-step-verification-office-365.html";
	String turnofftwostepverificationgmail="https://www.vendor.example/gmail-backup-tool/turn-on-two-step-verification-gmail.html";
	String createapppasswordforaol="https://www.vendor.example/backup-aol-email/create-app-password-for-aol.html";
	String turnofftwostepverificationyahoo="https://www.vendor.example/yahoo-email-backup-tool/generate-app-password-for-yahoo.htmls";
	String createnewpasswordforhotmail="https://www.vendor.example/hotmail-backup-software/two-step-verification-in-hotmail.html";
	String createnewpasswordfor365="https://www.vendor.example/office-365-backup-and-restore/create-app-passwrod-for-office-365.html";
	String turnofftwostepverificationZohoMail="www.vendor.example/zoho-backup-tool/create-app-password-for-zoho-mail.html";
	String turnofftwostepverificationYandexMail= "https://yandex.com/support/passport/authorization/app-passwords.html";

    /**
     * Static but package-private, so All_Data.mailMigration is readable only inside email.code.
     */
    static String mailMigration = "https://www.vendor.example/email-migrator/";
	public static String pstreccoverylink="https://www.vendor.example/outlook-email-recovery/";
	public static String Psttonsflink="https://www.vendor.example/pst-to-nsf-converter/";
	public static String nsftopstflink="https://www.vendor.example/nsf-converter/";
	public static String edbreccoverylink="https://www.vendor.example/edb-to-pst-converter/";
	public static String ostreccoverylink="https://www.vendor.example/ost-file-recovery-tool/";

	public static String ost="https://www.vendor.example/ost-converter/";
	public static String gmail="https://www.vendor.example/gmail-backup-tool/";
	public static String yahoo="https://www.vendor.example/yahoo-email-backup-tool/";
	public static String imap="https://www.vendor.example/imap-mail-backup/";
	public static String office="https://www.vendor.example/office-365-backup-and-restore/";
	/**
	 * Holds the same address as office; the two are separate fields, so updating one leaves the
	 * other unchanged.
	 */
	public static String officeBkprestore="https://www.vendor.example/office-365-backup-and-restore/";
	public static String olm="https://www.vendor.example/olm-converter/";
	public static String mbox="https://www.vendor.example/mbox-converter/";
	public static String eml="https://www.vendor.example/eml-converter/";
	public static String emlx="https://www.vendor.example/emlx-converter/";
	public static String msg="https://www.vendor.example/msg-converter-tool/";

	public static String hotmail="https://www.vendor.example/hotmail-backup-software/";
	public static String yandex="https://www.vendor.example/yandex-mail-backup/";
	public static String amazon="https://www.vendor.example/amazon-workmail-backup/";
	public static String pst2office="https://www.vendor.example/pst-to-office365-migration/";
	public static String mbox2office="https://www.vendor.example/mbox-to-office365-migration/";
	/**
	 * Same address as edbreccoverylink, kept in a separate field, so each must be edited on its
	 * own.
	 */
	public static String edbpst= "https://www.vendor.example/edb-to-pst-converter/";
	public static String opera="https://www.vendor.example/opera-mail-converter/";
	public static String aol="https://www.vendor.example/backup-aol-email/";
	public static String zoho="https://www.vendor.example/zoho-backup-tool/";
    public static String icloud="https://www.vendor.example/icloud-backup/";
    public static String thunderbird="https://www.vendor.example/thunderbird-backup-tool";
    public static String mailldir= "https://www.vendor.example/maildir-converter/";
    public static String godaddy="https://www.vendor.example/godaddy-email-backup/";
    public static String hostgator="https://www.vendor.example/hostgator-email-backup-tool/";

	/**
	 * Input format names; the trailing comma and blank lines add no element, so the array has
	 * length one.
	 */
	String[] sop=
					{
									"Maildir",

									
					};
	/**
	 * Holds one path, matching the single entry in sop, so indexing both arrays with the same
	 * position stays in range.
	 */
	String[] sop_img=
					{
									"/maildir-cb.png",

	};
	/**
	 * Equals sop[0] exactly, so comparing this name against sop finds index 0; changing the
	 * spelling or case of only one of them would break that match.
	 */
	public static String input_default="Maildir";

}
