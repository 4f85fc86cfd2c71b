// Stand-in for the outside PDF library's document (not served by any reachable registry): the
// members the PDF tool calls, handing the work to PDFBox 2.0.x; Exporter writes the other formats.
package com.aspose.pdf;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

public class Document {

    final PDDocument pd;
    private final String openPassword;
    private StandardProtectionPolicy policy;

    public Document() {
        pd = new PDDocument();
        openPassword = null;
    }

    public Document(String path) {
        this(path, "");
    }

    public Document(String path, String password) {
        try {
            pd = PDDocument.load(Files.readAllBytes(new File(path).toPath()), password);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        openPassword = password;
    }

    public PageCollection getPages() {
        return new PageCollection(this);
    }

    public EmbeddedFileCollection getEmbeddedFiles() {
        return new EmbeddedFileCollection(this);
    }

    public int getPermissions() {
        return pd.getCurrentAccessPermission().getPermissionBytes();
    }

    public void decrypt() {
        pd.setAllSecurityToBeRemoved(true);
    }

    /** algorithm: 0 RC4 40-bit, 1 RC4 128-bit, 2 AES 128-bit, 3 AES 256-bit; applied on save. */
    public void encrypt(String userPassword, String ownerPassword, int permissions, int algorithm) {
        policy = new StandardProtectionPolicy(ownerPassword, userPassword, new AccessPermission(permissions));
        policy.setEncryptionKeyLength(algorithm == 0 ? 40 : algorithm == 3 ? 256 : 128);
        policy.setPreferAES(algorithm >= 2);
    }

    public void save(String path) {
        try (OutputStream out = Files.newOutputStream(new File(path).toPath())) {
            save(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(OutputStream out) {
        try {
            if (policy != null) {
                pd.setAllSecurityToBeRemoved(false);
                pd.getDocument().getTrailer().removeItem(COSName.ENCRYPT);
                pd.setEncryptionDictionary(null);
                pd.protect(policy);
            } else if (pd.isEncrypted() && !pd.isAllSecurityToBeRemoved()) {
                // A protected document that is saved without decrypt keeps the password it was opened with.
                encrypt(openPassword, openPassword, pd.getCurrentAccessPermission().getPermissionBytes(), 3);
                save(out);
                return;
            }
            pd.save(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(String path, DocSaveOptions options) {
        Exporter.write(this, path, options.getFormat() == 0 ? "rtf" : "docx");
    }

    public void save(String path, HtmlSaveOptions options) {
        Exporter.write(this, path, "html");
    }

    public void save(String path, PptxSaveOptions options) {
        Exporter.write(this, path, "pptx");
    }

    public void save(String path, SvgSaveOptions options) {
        Exporter.write(this, path, "svg");
    }

    public void save(String path, ExcelSaveOptions options) {
        Exporter.write(this, path, path.toLowerCase().endsWith(".xls") ? "xls" : "xlsx",
                options.getInsertBlankColumnAtFirst());
    }

    /** format: 8 XML, 10 EPUB. */
    public void save(String path, int format) {
        if (format != 8 && format != 10) {
            throw new IllegalArgumentException("save format not supported: " + format);
        }
        Exporter.write(this, path, format == 8 ? "xml" : "epub");
    }

    public void dispose() {
        try {
            pd.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
