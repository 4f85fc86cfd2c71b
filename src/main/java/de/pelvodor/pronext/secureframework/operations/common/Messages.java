/*
 * Lists localized UI texts. Each constant holds a key into the messages.Messages resource bundle
 * and renders its template with MessageFormat. A constant may carry default arguments, which are
 * used when render is called without any.
 */
package de.pelvodor.pronext.secureframework.operations.common;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public enum Messages {

    INFO_VERSION("info.version", VersionManager.OPERATIONS_VERSION),
    INFO_PRODUCER("info.producer"),
    INFO_LICENSEE("info.licensee"),
    INFO_LICENCEKEY("info.licencekey"),
    INFO_CLIENTID("info.clientid"),
    MENU_INFO("menu.info"),
    MENU_CLOSE("menu.close"),

    CAPTION_INFO("caption.info"),

    SIGN_CAPTION("sign.caption"),
    SIGN_ABORTED("sign.aborted"),
    SIGN_PROCESS_MULTI("sign.process.multi"),
    SIGN_PROCESS_SINGLE("sign.process.single"),
    SIGN_CLICK_DOCUMENT("sign.click.open.document"),
    SIGN_NOTE_DISPLAY("sign.note.display"),
    SIGN_XML("sign.process.xml"),
    OPEN("open"),
    OK("ok"),
    CANCEL("cancel"),

    NOTIFICATION_SHA512("notification.sha512"),

    NOTIFICATION_MESSAGE("notification.message"),

    NOTIFICATION_STATUS("notification.status"),

    VALID("valid"),

    NOT_VALID("not.valid"),
    ;

    /**
     * The bundle is loaded once when the enum initialises. If it is missing, getBundle throws
     * MissingResourceException and the enum cannot be used.
     */
    private static final ResourceBundle MSG = ResourceBundle.getBundle("messages.Messages");

    private String key;
    private Object[] defaultArguments = new Object[0];

    /**
     * Delegates to the key-only constructor, then replaces the empty default. INFO_VERSION uses
     * this to pass the operations version as its first format argument.
     */
    private Messages(final String key, final Object... defaultArguments) {
        this(key);
        this.defaultArguments = defaultArguments;
    }

    private Messages(final String key) {
        this.key = key;
    }

    public String render(Object... arguments) {
        // If the key is absent from the bundle, getString throws MissingResourceException.
        var template = MSG.getString(key);
        // Defaults apply only when no arguments are passed at all. For example,
        // INFO_VERSION.render() formats with the operations version, while render(x) uses x
        // instead.
        if (arguments.length == 0 && defaultArguments.length > 0) {
            arguments = defaultArguments;
        }
        return MessageFormat.format(template, arguments);
    }
}
