package de.dalrefen.vii.doctype.pades.pdftoolbox;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIITempFileManager;
import de.dalrefen.vii.doctype.pades.PAdESParser;
import de.dalrefen.vii.doctype.pades.PAdESSignalReasons;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;

/**
 * Reads a PDF (with PDFBox) into its revisions: each signature ends one, covering the bytes before
 * it; bytes added after the last signature make an unsigned last revision.
 */
public class PAdESVerifyWorker {

    private final VIIConfiguration vii;
    private final PAdESParser parser;
    private PAdESVerifyResult result;

    public PAdESVerifyWorker(VIIConfiguration vii, PAdESParser parser) {
        this.vii = vii;
        this.parser = parser;
    }

    public PAdESVerifyResult getResult() {
        return result;
    }

    /**
     * @throws PAdESVerifyException if the file is no PDF
     */
    public void verify(File file) throws PAdESVerifyException {
        byte[] all;
        try {
            all = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new PAdESVerifyException("cannot read " + file, e);
        }
        if (all.length < 5 || !new String(all, 0, 5, java.nio.charset.StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            throw new PAdESVerifyException("not a PDF: " + file, null);
        }
        try (PDDocument pdf = PDDocument.load(all)) {
            if (pdf.isEncrypted()) {
                result = new PAdESVerifyResult(PAdESSignalReasons.DOCUMENT_ENCRYPTED, List.of());
                return;
            }
            List<PDSignature> signatures = new ArrayList<>(pdf.getSignatureDictionaries());
            signatures.sort(Comparator.comparingInt(s -> end(s.getByteRange())));
            VIITempFileManager tfm = parser.getTempFileManager();
            String base = file.getName().replaceAll("\\.pdf$", "");
            List<PAdESRevision> revisions = new ArrayList<>();
            int lastEnd = 0;
            for (int i = 0; i < signatures.size(); i++) {
                PDSignature s = signatures.get(i);
                int[] br = s.getByteRange();
                lastEnd = end(br);
                byte[] revision = Arrays.copyOf(all, lastEnd);
                byte[] signed = new byte[br[1] + br[3]];
                System.arraycopy(all, br[0], signed, 0, br[1]);
                System.arraycopy(all, br[2], signed, br[1], br[3]);
                boolean wholeRevision = br[0] == 0 && all[br[1]] == '<' && all[br[2] - 1] == '>';
                PAdESSignature signature = new PAdESSignature(s.getName() != null ? s.getName() : "Signature" + (i + 1), s,
                        signed, s.getContents(all), wholeRevision, onlyBlanksFrom(all, lastEnd), vii.getSecurityProviderName());
                File revisionFile = tfm.createNewTempFile(base + "-revision-" + (i + 1) + ".pdf");
                Files.write(revisionFile.toPath(), revision);
                revisions.add(new PAdESRevision("revision " + (i + 1), revisionFile, signature,
                        lastEnd == all.length ? attachments(pdf, tfm) : attachments(revision, tfm)));
            }
            if (signatures.isEmpty() || !onlyBlanksFrom(all, lastEnd)) {
                revisions.add(new PAdESRevision("revision " + (signatures.size() + 1), file, null, attachments(pdf, tfm)));
            }
            result = new PAdESVerifyResult(null, revisions);
        } catch (InvalidPasswordException e) {
            result = new PAdESVerifyResult(PAdESSignalReasons.DOCUMENT_ENCRYPTED, List.of());
        } catch (IOException | ParseException e) {
            throw new PAdESVerifyException("cannot read " + file, e);
        }
    }

    private static int end(int[] byteRange) {
        return byteRange[2] + byteRange[3];
    }

    private static boolean onlyBlanksFrom(byte[] all, int from) {
        for (int i = from; i < all.length; i++) {
            if (!Character.isWhitespace(all[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the files embedded in an earlier revision of the PDF, written to temporary files
     */
    private static List<File> attachments(byte[] pdfBytes, VIITempFileManager tfm) throws IOException {
        try (PDDocument pdf = PDDocument.load(pdfBytes)) {
            return attachments(pdf, tfm);
        }
    }

    /**
     * @return the files embedded in the PDF, written to temporary files
     */
    private static List<File> attachments(PDDocument pdf, VIITempFileManager tfm) throws IOException {
        List<File> files = new ArrayList<>();
        PDDocumentNameDictionary names = pdf.getDocumentCatalog().getNames();
        if (names != null && names.getEmbeddedFiles() != null) {
            collect(names.getEmbeddedFiles(), tfm, files);
        }
        return files;
    }

    private static void collect(PDNameTreeNode<PDComplexFileSpecification> node, VIITempFileManager tfm, List<File> files) throws IOException {
        Map<String, PDComplexFileSpecification> entries = node.getNames();
        if (entries != null) {
            for (Map.Entry<String, PDComplexFileSpecification> e : entries.entrySet()) {
                if (e.getValue().getEmbeddedFile() != null) {
                    String name = e.getValue().getFilename() != null ? e.getValue().getFilename() : e.getKey();
                    File f = tfm.createNewTempFile(name);
                    Files.write(f.toPath(), e.getValue().getEmbeddedFile().toByteArray());
                    files.add(f);
                }
            }
        }
        if (node.getKids() != null) {
            for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids()) {
                collect(kid, tfm, files);
            }
        }
    }
}
