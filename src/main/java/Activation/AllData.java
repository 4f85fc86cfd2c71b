/*
 * Central store of constants for the activation and licensing screens and the rest of the UI: the
 * product title and version, the activation, purchase, help and update addresses, links to related
 * software, the output formats with their icons, colours, and a trial-notice label. Almost all
 * fields are public static and mutable, and other classes read or reassign them directly. The
 * class has no methods, so the only ordering it imposes is its static initialisation, when the
 * colour aliases and the trial label are built from other fields.
 */
package Activation;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance is needed
 * only to reach the non-static fields below.
 */
public class AllData {

    public static final Color hvrcolor = null;

    /**
     * The address ends with "?", so any text appended directly after it becomes the query string.
     */
    public static String ToolUri = "https://orders.example/activation-tool/acme-pdf-bates-numbering-tool-activation.php?";
    /**
     * The leading space lets callers append this directly to a title without adding their own
     * separator; for example, messageboxtitle + version gives the title followed by " 26.4".
     */
    public static String version = " 26.4";
    public static String messageboxtitle = "Acme PDF Bates Numbering Tool";
    public static int Lictype = 3;
    public static String Brand = "Acme";
    public static String buyurl = "https://www.acme.example/pdf-bates-numbering/purchase-now.php";
    public static String infourl = "https://www.acme.example/pdf-bates-numbering/";
    public static String helpurl = "https://www.acme.example/pdf-bates-numbering/how-it-works.html";
    public static String domain = "globex.example";
    public static String orderTFvalue = "CIGBATENUMORD";
    public static String websiteurl = "https://www.acme.example";
    public static String helpuri = "http://messenger.providesupport.com/messenger/YOUR_ACCOUNT_ID.html";


    public static String pdfrecovery = "";


    public static String updatedExeUrl = "https://www.acme.example/demo-version/Acme-pdf-bates-num.exe";
    public static String updateSoftware = "https://www.acme.example/pdf-bates-numbering/";
    /**
     * These help links are instance fields, not static, so they are reachable only through an
     * AllData object, and each object carries its own copies.
     */
    String enableimapgmail = "https://www.globex.example/how-to/enable-imap-gmail";
    String allowlesssecureappgmail = "https://www.globex.example/gmail-backup/allow-less-secure-apps.html";
    String turnofftwostepverificationyahoo = "https://www.globex.example/yahoo-backup/how-to-turn-off-two-step-verification-in-yahoo-mail.html";
    String generatethirdpartypassyahoo = "https://www.globex.example/yahoo-backup/how-to-generate-third-party-app-access-passwords-yahoo.html";
    String createnewpasswordfor365 = "https://www.globex.example/office365-backup/create-new-password-for-office-365.html";
    String multifatcorauthicationfor365 = "https://www.globex.example/office365-backup/disable-multi-factor-authentication-office-365.html";
    String createnewpasswordforhotmail = "https://www.globex.example/hotmail-backup/create-app-password-hotmail.html";
    String createapppasswordforaol = "https://www.globex.example/aol-backup/add-two-step-verification-and-create-aap-pwd-for-aol.html";
    String turnofftwostepverificationgmail = "https://www.globex.example/gmail-backup/turn-on-two-step-verification.html";
    String turnofftwostepverificationZohoMail = "https://www.globex.example/zoho-backup/create-app-password-for-zoho-mail.html";
    String turnofftwostepverificationYandexMail = "https://yandex.com/support/passport/authorization/app-passwords.html";

    /**
     * This field has no access modifier, so only classes in package Activation can read it.
     */
    static String mailMigration = "https://www.globex.example/email-migration-software/";
//********************SOFTWARE URL's******************************************************************************************************************************************************************************************************************

    public static String pstreccoverylink = "https://www.globex.example/outlook-pst-repair.html";
    public static String Psttonsflink = "https://www.globex.example/outlook-pst-repair.html";
    public static String nsftopstflink = "https://www.globex.example/nsf-to-pst/";
    public static String edbreccoverylink = "https://www.globex.example/edb-to-pst-converter/";
    public static String ostreccoverylink = "https://www.globex.example/ost-recovery.html";

    public static String ost = "https://www.globex.example/convert-ost-to-pst-online.html";
    public static String gmail = "https://www.globex.example/gmail-backup/";
    public static String yahoo = "https://www.globex.example/yahoo-backup/";
    public static String imap = "https://www.globex.example/imap-backup/";
    public static String aol = "https://www.globex.example/ost-recovery.html";
    public static String office = "https://www.globex.example/office365-backup/";
    public static String officeBkprestore = "https://www.globex.example/office365-backup/";
    public static String olm = "https://www.globex.example/convert-olm-to-pst.html";
    public static String mbox = "https://www.globex.example/mbox-migrator/";
    public static String eml = "https://www.globex.example/eml-converter/";
    public static String emlx = "https://www.globex.example/ost-recovery.html";
    public static String msg = "https://www.globex.example/msg-converter/";
    public static String zoho = "https://www.globex.example/zoho-backup/";
    public static String icloud = "https://globex.example/icloud-mail-backup/";
    public static String opera = "https://www.globex.example/opera-mail-backup/l";
    public static String thunderbird = "https://www.globex.example/thunderbird-backup/";
    public static String hotmail = "https://www.globex.example/hotmail-backup/";
    public static String mailldir = "https://www.globex.example/maildir-converter/";
    public static String godaddy = "https://www.globex.example/godaddy-backup/";
    public static String hostgator = "https://www.globex.example/hostgator-backup/";
    public static String yandex = "https://www.globex.example/yandex-backup/";
    public static String amazon = "https://www.globex.example/amazon-workmail-backup/";
    public static String pst2office = "https://www.globex.example/import-pst-to-office365/";
    public static String mbox2office = "https://www.globex.example/mbox-to-office-365/";
    public static String edbpst = "https://www.globex.example/edb-to-pst-converter/";


    //************************ OUTPUT FORMATS *****************************************************************************************************************************************************************************************************************************
    public static String[] output_data ={
            "docx","doc","html","xml","mobi","eml","msg","rtf","jpeg","png","gif","bmp","tga","ppm","tiff","emf","txt","xlsx","xls","epub","svg","ppt","pptx"};
    /**
     * This array is parallel to output_data: the entry at index i is the icon for format i, and
     * both hold 23 entries in the same order. For example, index 2 is "html" in output_data and
     * "/html-cb.png" here. Adding, removing or reordering a format in one array needs the same
     * change at the same index in the other.
     */
    public static String[] output_img = {
            "/docx-cb.png",
            "/doc-cb.png",
            "/html-cb.png",
            "/xml.png",
            "/mobi.png",
            "/eml-cb.png",
            "/msg-cb.png",
            "/rtf.png",
            "/jpeg.png",
            "/png-cb.png",
            "/gif-cb.png",
            "/bmp.png",
            "/tga.png",
            "/ppm.png",
            "/tiff-cb.png",
            "/emf.png",
            "/txt-cb.png",
            "/xlsx.png",
            "/xls.png",
            "/epub.png",
            "/svg.png",
            "/ppt.png",
            "/pptx.png"
    };
    /**
     * sop and sop_img form a one-entry parallel pair of source type and icon. Like the help links
     * above, they are instance fields.
     */
    String sop[] = {
            "Message File (.msg)",
    };
    String sop_img[] = {
            "/msg-cb.png",
    };
    /**
     * This text is identical to the only entry in sop, so an equality check against it matches
     * that entry.
     */
    public static String input_default = "Message File (.msg)";

    public static String exploremoreproducts = "https://www.acme.example/#";

    /**
     * This field is protected static, so it is visible to classes in this package and to
     * subclasses.
     */
    protected static String eulaLink = "https://www.acme.example/pdf/eula.pdf";

    public static String copyRightName = "© Acme Corp. All Rights Reserved.";

    public static Color frcolor = new Color(40, 83, 165);
    /**
     * Text and border colours of the loading dialog's Stop button; hovering swaps them.
     */
    public static Color textColor = Color.WHITE;
    /**
     * This copies the reference held by frcolor during class initialisation, so later reassigning
     * frcolor leaves borColor pointing at the original colour.
     */
    public static Color borColor = frcolor;

    /**
     * Java names are case-sensitive, so this field and Brand are separate; assigning one does not
     * change the other.
     */
    public static String brand = "Acme";
    /**
     * This field has no initialiser, so it stays null until some code assigns a font.
     */
    public static Font dflt;
    public static String salemailid = "sales@acme.example";
    protected static String getProductCode = "Acme";

    /**
     * The label text is built once, when the class is initialised, so a later change to
     * messageboxtitle does not show up in it. The "<html>" prefix makes JLabel render the <b> and
     * <br> markup. The label is a single shared component, and a Swing component can have only one
     * parent, so adding it to a second container removes it from the first.
     */
    public static JLabel demoCondition = new JLabel("<html>Thank you for choosing <b>" + messageboxtitle + "</b>.<br>"
            + "You’re using the trial version <b>(50 emails per folder limit)</b>.<br>"
            + "Upgrade now to unlock unlimited conversion and full feature access.</html>",
            SwingConstants.CENTER);
}
