// Stand-in for the outside e-mail library's save options: .eml or .msg (MailMessage writes both as MIME).
package com.aspose.email;

public class SaveOptions {

    private SaveOptions() {
    }

    public static SaveOptions getDefaultEml() {
        return new SaveOptions();
    }

    public static SaveOptions getDefaultMsg() {
        return new SaveOptions();
    }
}
