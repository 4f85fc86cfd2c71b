package de.drariren.bea.beaToolkit.validator;

import de.cynenex.bea.application.dto.rest.MessageDTO;
import de.cynenex.bea.application.dto.rest.VerificationResultDTO;
import de.cynenex.bea.application.dto.rest.VerificationResultDTO.VerificationResultStatus;
import de.drariren.bea.beaToolkit.BeaToolkitContext;
import de.drariren.bea.beaToolkit.crypto.HandleCrypto;
import de.drariren.utils.secutils.SecurityUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.text.StringEscapeUtils;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableFile;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.OperatorCreationException;

/**
 * Verifies signatures (detached CMS, a file X signed in X.p7s) and messages, and reports each check
 * with the status: FAILED when a check fails, SUCCESS when signatures are found and all checks pass,
 * EMPTY when no signature is found and all checks pass.
 */
public final class SignatureValidator
{

  private static final String SIGNATURE_SUFFIX = ".p7s";

  private static final SignatureValidator INSTANCE = new SignatureValidator();

  private SignatureValidator()
  {
  }

  public static SignatureValidator getInstance()
  {
    return INSTANCE;
  }

  /**
   * Checks each attachment the message file lists against its hash, and the signature file of each
   * attachment that has one.
   */
  public VerificationResultDTO checkOSCIFile(File osciFile, List<File> attachments, MessageDTO message,
      String sessionID) throws IOException, GeneralSecurityException, XMLStreamException
  {
    Report report = new Report("Message " + message.getMessageId());
    try (InputStream in = Files.newInputStream(osciFile.toPath()))
    {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      SecurityUtils.protectFactoryAgainstXXE(factory);
      XMLStreamReader xml = factory.createXMLStreamReader(in);
      while (xml.hasNext())
      {
        if (xml.next() == XMLStreamConstants.START_ELEMENT && "Attachment".equals(xml.getLocalName()))
        {
          String name = xml.getAttributeValue(null, "name");
          File file = find(attachments, name);
          report.add(name + ": hash", file != null && HandleCrypto.ForMessage.hash(Files.readAllBytes(file.toPath()),
              xml.getAttributeValue(null, "hashAlgorithm")).equals(xml.getAttributeValue(null, "hash")));
        }
      }
    }
    for (File signature : attachments)
    {
      String name = signature.getName();
      File signed = name.endsWith(SIGNATURE_SUFFIX)
          ? find(attachments, name.substring(0, name.length() - SIGNATURE_SUFFIX.length())) : null;
      if (signed != null)
      {
        verify(signed, signature, report);
      }
    }
    return report.toResult();
  }

  /**
   * Checks the detached signature of the data.
   */
  public VerificationResultDTO checkSignature(File data, File signature) throws IOException
  {
    Report report = new Report(data.getName());
    verify(data, signature, report);
    return report.toResult();
  }

  private static File find(List<File> files, String name)
  {
    return files.stream().filter(file -> file.getName().equals(name)).findFirst().orElse(null);
  }

  @SuppressWarnings("unchecked")
  private static void verify(File data, File signature, Report report) throws IOException
  {
    try
    {
      CMSSignedData cms = new CMSSignedData(new CMSProcessableFile(data), Files.readAllBytes(signature.toPath()));
      for (SignerInformation signer : cms.getSignerInfos().getSigners())
      {
        Collection<X509CertificateHolder> certificates = cms.getCertificates().getMatches(signer.getSID());
        X509CertificateHolder certificate = certificates.isEmpty() ? null : certificates.iterator().next();
        boolean valid;
        try
        {
          valid = certificate != null && signer.verify(new JcaSimpleSignerInfoVerifierBuilder()
              .setProvider(BeaToolkitContext.getSecurityProviderName()).build(certificate));
        }
        catch (CMSException e)
        {
          valid = false;
        }
        report.add(data.getName() + ": signature of " + (certificate == null ? "an unknown signer" : certificate.getSubject()),
                   valid);
        report.signatures++;
      }
    }
    catch (CMSException | OperatorCreationException | CertificateException e)
    {
      report.add(data.getName() + ": signature " + signature.getName() + " unreadable (" + e.getMessage() + ")", false);
    }
  }

  private static final class Report
  {

    private final String title;

    private final List<String> checks = new ArrayList<>();

    private final List<Boolean> results = new ArrayList<>();

    private int signatures;

    Report(String title)
    {
      this.title = title;
    }

    void add(String check, boolean valid)
    {
      checks.add(check);
      results.add(valid);
    }

    VerificationResultDTO toResult()
    {
      VerificationResultStatus status = results.contains(false) ? VerificationResultStatus.FAILED
          : signatures > 0 ? VerificationResultStatus.SUCCESS : VerificationResultStatus.EMPTY;
      StringBuilder html = new StringBuilder("<html><body><h1>").append(StringEscapeUtils.escapeHtml4(title))
          .append("</h1><ul>");
      StringWriter xml = new StringWriter();
      try
      {
        XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(xml);
        writer.writeStartElement("VerificationReport");
        writer.writeAttribute("document", title);
        writer.writeAttribute("status", status.getDisplayName());
        for (int i = 0; i < checks.size(); i++)
        {
          String result = results.get(i) ? "valid" : "invalid";
          html.append("<li>").append(StringEscapeUtils.escapeHtml4(checks.get(i))).append(": ").append(result)
              .append("</li>");
          writer.writeEmptyElement("Check");
          writer.writeAttribute("name", checks.get(i));
          writer.writeAttribute("result", result);
        }
        writer.writeEndElement();
        writer.close();
      }
      catch (XMLStreamException e)
      {
        throw new IllegalStateException(e);
      }
      html.append("</ul><p>").append(status.getDisplayName()).append("</p></body></html>");

      VerificationResultDTO result = new VerificationResultDTO();
      result.setHtml(html.toString());
      result.setXml(xml.toString());
      result.setStatus(status);
      return result;
    }
  }
}
