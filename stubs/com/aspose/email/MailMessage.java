// Stand-in for the outside e-mail library's message, over Jakarta Mail. Both save options write a
// MIME message (RFC 822): no served package writes Outlook's .msg format, so .msg gets the same content.
package com.aspose.email;

import jakarta.activation.DataHandler;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

public class MailMessage implements AutoCloseable {

    private String subject = "";
    private final List<Attachment> attachments = new ArrayList<>();

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void addAttachment(Attachment attachment) {
        attachments.add(attachment);
    }

    public void save(String path, SaveOptions options) {
        try (OutputStream out = Files.newOutputStream(new File(path).toPath())) {
            MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
            message.setSubject(subject);
            message.setSentDate(new Date());
            MimeMultipart content = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            text.setText("");
            content.addBodyPart(text);
            for (Attachment attachment : attachments) {
                MimeBodyPart part = new MimeBodyPart();
                part.setDataHandler(new DataHandler(new ByteArrayDataSource(attachment.content,
                        attachment.name.toLowerCase().endsWith(".pdf") ? "application/pdf" : "application/octet-stream")));
                part.setFileName(attachment.name);
                content.addBodyPart(part);
            }
            message.setContent(content);
            message.writeTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (MessagingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        attachments.clear();
    }
}
