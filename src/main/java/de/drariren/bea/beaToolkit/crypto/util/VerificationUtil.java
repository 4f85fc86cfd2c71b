package de.drariren.bea.beaToolkit.crypto.util;

import de.cynenex.bea.application.dto.encryption.EncryptedObject;
import de.cynenex.bea.application.dto.rest.AttachmentDTO;
import de.cynenex.bea.application.dto.rest.MessageDTO;
import de.drariren.bea.beaToolkit.crypto.HandleCrypto;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a decrypted message for its verification.
 */
public final class VerificationUtil
{

  private static final VerificationUtil INSTANCE = new VerificationUtil();

  private VerificationUtil()
  {
  }

  public static VerificationUtil getInstance()
  {
    return INSTANCE;
  }

  /**
   * A message file and the files of its attachments.
   */
  public static final class OSCIMessage
  {

    private final File osciFile;

    private final List<File> attachments;

    OSCIMessage(File osciFile, List<File> attachments)
    {
      this.osciFile = osciFile;
      this.attachments = attachments;
    }

    public File getOsciFile()
    {
      return osciFile;
    }

    public List<File> getAttachments()
    {
      return attachments;
    }
  }

  /**
   * Decrypts the attachments into files of a new temporary folder and writes the message file beside
   * them: an {@code OSCIMessage} element holding the content container (Base64) and an
   * {@code Attachment} element for each attachment with its name, hash algorithm and hash, and its
   * content in Base64 when asked.
   */
  public OSCIMessage createOSCIMessage(MessageDTO message, EncryptedObject contentContainer, AESHandler sessionKey,
      String sessionID, boolean includeAttachmentsAdditionallyAsBase64Data)
      throws IOException, GeneralSecurityException, XMLStreamException
  {
    File folder = Files.createTempDirectory("bea-verify-").toFile();
    AESHandler messageKey = HandleCrypto.ForMessage.messageKey(message.getEncryptedMessageKey(), sessionKey);
    List<File> files = new ArrayList<>();
    File osciFile = new File(folder, "message.osci.xml");
    try (OutputStream out = Files.newOutputStream(osciFile.toPath()))
    {
      XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
      xml.writeStartDocument("UTF-8", "1.0");
      xml.writeStartElement("OSCIMessage");
      xml.writeAttribute("messageId", String.valueOf(message.getMessageId()));
      xml.writeStartElement("ContentContainer");
      xml.writeCharacters(Base64.getEncoder().encodeToString(contentContainer.getData()));
      xml.writeEndElement();
      for (AttachmentDTO attachment : message.getAttachments())
      {
        byte[] plain = messageKey.decrypt(attachment.getData());
        File file = new File(folder, new File(attachment.getAlias()).getName());
        Files.write(file.toPath(), plain);
        files.add(file);
        xml.writeStartElement("Attachment");
        xml.writeAttribute("name", file.getName());
        xml.writeAttribute("hashAlgorithm", attachment.getHashAlgorithm());
        xml.writeAttribute("hash", attachment.getHashValue());
        if (includeAttachmentsAdditionallyAsBase64Data)
        {
          xml.writeCharacters(Base64.getEncoder().encodeToString(plain));
        }
        xml.writeEndElement();
      }
      xml.writeEndElement();
      xml.writeEndDocument();
      xml.close();
    }
    return new OSCIMessage(osciFile, files);
  }
}
