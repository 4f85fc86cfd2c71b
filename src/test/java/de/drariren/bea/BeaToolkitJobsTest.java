package de.drariren.bea;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.cynenex.bea.application.dto.common.MetaData;
import de.cynenex.bea.application.dto.rest.SessionKeyDTO;
import de.cynenex.bea.application.dto.soap.dto.MessageRequestSoapDTO;
import de.drariren.bea.asn1.BRAKSignedPublicKeyConstants.Privilege;
import de.drariren.bea.beaPayload.common.MessagePayload;
import de.drariren.bea.beaPayload.common.Recipient;
import de.drariren.bea.beaPayload.kanzleisoftware.KanzleiMessage;
import de.drariren.bea.beaToolkit.crypto.HandleCrypto;
import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;
import de.drariren.bea.beaToolkit.crypto.handler.AESHandler;
import de.drariren.bea.beaToolkit.crypto.worker.SoftTokenWorker;
import de.drariren.bea.beaToolkit.exceptions.BeaException;
import de.drariren.bea.beaToolkit.oidc.model.CramSessionData;
import de.drariren.bea.kswtoolkit.KSWToolkit;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitErrorCode;
import de.drariren.bea.kswtoolkit.exceptions.KSWToolkitException;
import de.drariren.bea.kswtoolkit.payload.AttachmentPayload;
import de.drariren.bea.kswtoolkit.payload.DecryptFolderOverviewPayload;
import de.drariren.bea.kswtoolkit.payload.DecryptMessagePayload;
import de.drariren.bea.kswtoolkit.payload.DecryptSessionPayload;
import de.drariren.bea.kswtoolkit.payload.EncryptMessagePayload;
import de.drariren.bea.kswtoolkit.payload.GetMetaDataPayload;
import de.drariren.bea.kswtoolkit.payload.LoginUserPayload;
import de.drariren.bea.kswtoolkit.payload.SignPrivilegePayload;
import de.drariren.bea.kswtoolkit.payload.VerifyAttachmentPayload;
import de.drariren.bea.kswtoolkit.payload.VerifyMessagePayload;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.bea.BeaStandinServer;
import standin.bea.StandinCardProvider;
import standin.bea.StandinKswCommunicator;

/**
 * The jobs of the law-firm mailbox toolkit, run through {@link KSWToolkit} against the stand-in
 * mailbox server, with software tokens for login and a stand-in card for signatures (run under
 * Xvfb: the key of the card is chosen in a dialog).
 */
class BeaToolkitJobsTest
{

  private static final char[] PASSWORD = "token-password".toCharArray();

  private static final char[] PIN = "123456".toCharArray();

  @TempDir
  static Path folder;

  private static BeaStandinServer server;

  private static StandinKswCommunicator communicator;

  private static StandinCardProvider card;

  private static final KSWToolkit toolkit = KSWToolkit.getInstance();

  private static File alice;

  private static File bob;

  private static Session aliceSession;

  private static Session bobSession;

  private record Session(String id, AESHandler key)
  {
  }

  @BeforeAll
  static void startServer() throws Exception
  {
    server = new BeaStandinServer(0);
    server.start();
    System.setProperty(BeaStandinServer.URL_SETTING, server.url());
    communicator = new StandinKswCommunicator();
    toolkit.setCommunicator(communicator);
    alice = keyStore("alice");
    bob = keyStore("bob");
    server.registerPostbox("safe-alice", certificate(alice));
    server.registerPostbox("safe-bob", certificate(bob));
    card = new StandinCardProvider("Bob Card", PIN);
    Security.addProvider(card);
    aliceSession = session(alice);
    bobSession = session(bob);
  }

  @AfterAll
  static void stopServer()
  {
    Security.removeProvider(card.getName());
    System.clearProperty(BeaStandinServer.URL_SETTING);
    server.stop();
  }

  @Test
  void loginAnswersTheChallengeAndAWrongPasswordOrAnUnknownKeyIsRefused() throws Exception
  {
    CramSessionData session = toolkit.loginUser(login(alice, PASSWORD));
    assertNotNull(session.id());
    assertEquals(certificate(alice), session.certificate());

    KSWToolkitException wrongPassword =
        assertThrows(KSWToolkitException.class, () -> toolkit.loginUser(login(alice, "guess".toCharArray())));
    assertEquals(KSWToolkitErrorCode.IO_EXCEPTION, wrongPassword.getErrorCode());
    File stranger = keyStore("stranger");
    assertThrows(BeaException.class, () -> toolkit.loginUser(login(stranger, PASSWORD)));
  }

  @Test
  void encryptAndSendMessageWithAttachment() throws Exception
  {
    File brief = file("brief.txt", "Sehr geehrte Damen und Herren");
    MessageRequestSoapDTO encrypted = encrypt("Klage 1/24", "Anbei die Klage.", brief);

    assertArrayEquals(new String[] {"safe-bob"}, encrypted.getRecipients());
    assertFalse(new String(encrypted.getAttachments().get(0).getData(), StandardCharsets.ISO_8859_1)
        .contains("Sehr geehrte"));
    assertTrue(communicator.sendMessage(encrypted, aliceSession.id()) > 0);
  }

  @Test
  void fetchAndDecryptMessageAndItsAttachment() throws Exception
  {
    MessageRequestSoapDTO message = sendAndFetch("Termin 2/24", "Der Termin ist verlegt.",
        file("ladung.txt", "Ladung zum 3. Mai"));

    KanzleiMessage decrypted = toolkit.decryptMessage(decryptPayload(message, new DecryptMessagePayload()));
    assertEquals("Termin 2/24", decrypted.getSubject());
    assertEquals("Der Termin ist verlegt.", decrypted.getBody());
    assertEquals("safe-alice", decrypted.getSender());
    assertEquals(List.of("ladung.txt"), decrypted.getAttachmentNames());

    File attachment = toolkit.decryptAttachment(attachmentPayload(message, 0));
    assertEquals("Ladung zum 3. Mai", Files.readString(attachment.toPath()));
  }

  @Test
  void tamperedAttachmentIsRefusedByItsHash() throws Exception
  {
    MessageRequestSoapDTO message = sendAndFetch("Vollmacht", "Die Vollmacht.", file("vollmacht.txt", "Vollmacht"));
    message.getAttachments().get(0).setHashValue(HandleCrypto.ForMessage.hash("Vollmacht!".getBytes(), "SHA-256"));

    KSWToolkitException refused =
        assertThrows(KSWToolkitException.class, () -> toolkit.decryptAttachment(attachmentPayload(message, 0)));
    assertEquals(KSWToolkitErrorCode.WRONG_ATTACHMENT_HASH, refused.getErrorCode());
  }

  @Test
  void folderOverviewDecryptsTheSubjectsOfTheFolder() throws Exception
  {
    MessageRequestSoapDTO first = sendAndFetch("Akte 3/24", "eins");
    MessageRequestSoapDTO second = sendAndFetch("Akte 4/24", "zwei");
    DecryptFolderOverviewPayload payload = new DecryptFolderOverviewPayload();
    payload.setAesHandler(bobSession.key());
    payload.setMessages(List.of(first, second));

    List<KanzleiMessage> overview = toolkit.decryptfolderOverview(payload);
    assertEquals(List.of("Akte 3/24", "Akte 4/24"), overview.stream().map(KanzleiMessage::getSubject).toList());
  }

  @Test
  void metaDataNamesSubjectSenderAddresseesAndReception() throws Exception
  {
    MessageRequestSoapDTO message = sendAndFetch("Frist 5/24", "Fristverlaengerung");

    MetaData metaData = toolkit.getMetaData(decryptPayload(message, new GetMetaDataPayload()));
    assertEquals("Frist 5/24", metaData.getSubject());
    assertEquals("safe-alice", metaData.getSender());
    assertArrayEquals(new String[] {"safe-bob"}, metaData.getAddressees());
    assertNotNull(metaData.getReceived());
  }

  @Test
  void signAttachmentOnTheCardAndVerifyIt() throws Exception
  {
    MessageRequestSoapDTO message = sendAndFetch("Vertrag", "Bitte signieren.", file("vertrag.txt", "Vertragstext"));

    card.typePin(PIN);
    List<File> signatures = signAfterChoosingTheCardKey(attachmentPayload(message, 0));
    File document = new File(signatures.get(0).getParentFile(), "vertrag.txt");
    assertEquals("vertrag.txt.p7s", signatures.get(0).getName());
    assertEquals("SUCCESS", toolkit.verifyAttachment(verifyPayload(document, signatures.get(0))).getStatus());

    Files.writeString(document.toPath(), "Vertragstext, geaendert");
    assertEquals("FAILED", toolkit.verifyAttachment(verifyPayload(document, signatures.get(0))).getStatus());
  }

  @Test
  void wrongPinOnTheCardIsRefused() throws Exception
  {
    MessageRequestSoapDTO message = sendAndFetch("Schriftsatz", "Bitte signieren.", file("schriftsatz.txt", "Text"));

    card.typePin("000000".toCharArray());
    KSWToolkitException refused = assertThrows(KSWToolkitException.class,
        () -> signAfterChoosingTheCardKey(attachmentPayload(message, 0)));
    assertEquals(KSWToolkitErrorCode.SIGN_ATTACHMENT_WRONG_PIN_EXCEPTION, refused.getErrorCode());
  }

  @Test
  void verifyMessageWithItsSignedAttachmentThenWithTheAttachmentChanged() throws Exception
  {
    MessageRequestSoapDTO received = sendAndFetch("Urteil", "Bitte signiert zurueck.", file("urteil.txt", "Urteil"));
    card.typePin(PIN);
    File signature = signAfterChoosingTheCardKey(attachmentPayload(received, 0)).get(0);
    File document = new File(signature.getParentFile(), "urteil.txt");

    EncryptMessagePayload reply = new EncryptMessagePayload();
    reply.setSessionID(bobSession.id());
    reply.setMessage(message("Urteil, signiert", "Anbei signiert.", "safe-alice", document, signature));
    communicator.sendMessage(toolkit.encryptMessage(reply), bobSession.id());
    MessageRequestSoapDTO signed = fetch(aliceSession, "Urteil, signiert");

    VerifyMessagePayload payload = decryptPayload(signed, new VerifyMessagePayload());
    payload.setSessionID(aliceSession.id());
    payload.setAesHandler(aliceSession.key());
    payload.setAttachments(signed.getAttachments());
    assertEquals("SUCCESS", toolkit.verifyMessage(payload).getStatus());

    // changed on the way: re-encrypted with the message key, its hash kept
    AESHandler messageKey = HandleCrypto.ForMessage.messageKey(signed.getMessageKey(), aliceSession.key());
    signed.getAttachments().get(0).setData(messageKey.encrypt("Urteil, geaendert".getBytes(StandardCharsets.UTF_8)));
    assertEquals("FAILED", toolkit.verifyMessage(payload).getStatus());
  }

  @Test
  void signedPrivilegeLetsAnotherUserLogInToThePostbox() throws Exception
  {
    File clerk = keyStore("clerk");
    assertThrows(BeaException.class, () -> toolkit.loginUser(login(clerk, PASSWORD)));

    SignPrivilegePayload payload = new SignPrivilegePayload();
    payload.setLocalCryptoInformation(softToken(alice));
    payload.setUserCertificate(certificate(clerk));
    payload.setPostboxSafeId("safe-alice");
    payload.setPrivilege(Privilege.AUTHORIZATION);
    communicator.addSignedPrivilege(toolkit.addSignedPrivilege(payload), aliceSession.id());

    assertNotNull(toolkit.loginUser(login(clerk, PASSWORD)).id());
  }

  /**
   * A session key that is not for the token is refused the same way whether, read as a number, it is
   * larger than the token's modulus or smaller and fails its padding.
   */
  @Test
  void sessionKeyOpenedWithTheWrongTokenIsRefused() throws Exception
  {
    byte[] larger = new byte[256];
    Arrays.fill(larger, (byte)0xFF);
    byte[] smaller = larger.clone();
    smaller[0] = 0;
    LocalCryptoInformation wrongToken = softToken(bob);
    for (byte[] encrypted : new byte[][] {larger, smaller})
    {
      SessionKeyDTO sessionKey = new SessionKeyDTO();
      sessionKey.setSessionKey(encrypted);
      DecryptSessionPayload payload = new DecryptSessionPayload();
      payload.setSessionKey(sessionKey);
      payload.setLocalCryptoInformation(wrongToken);
      KSWToolkitException refused = assertThrows(KSWToolkitException.class, () -> toolkit.decryptSessionKey(payload));
      assertEquals(KSWToolkitErrorCode.DECRYPT_SESSION_KEY_EXCEPTION, refused.getErrorCode());
    }
  }

  private static Session session(File keyStore) throws Exception
  {
    CramSessionData login = toolkit.loginUser(login(keyStore, PASSWORD));
    DecryptSessionPayload payload = new DecryptSessionPayload();
    payload.setSessionKey(communicator.loadSessionKey(login.id()));
    payload.setLocalCryptoInformation(softToken(keyStore));
    return new Session(login.id(), toolkit.decryptSessionKey(payload));
  }

  private static LoginUserPayload login(File keyStore, char[] password)
  {
    LoginUserPayload payload = new LoginUserPayload();
    payload.setCramEndpoint(StandinKswCommunicator.cramEndpoint());
    payload.setKeyStoreFile(keyStore);
    payload.setPasswd(password);
    return payload;
  }

  private static LocalCryptoInformation softToken(File keyStore) throws Exception
  {
    SoftTokenWorker worker = new SoftTokenWorker();
    worker.setKeyStore(load(keyStore));
    worker.setPassword(PASSWORD);
    LocalCryptoInformation cryptoInformation = new LocalCryptoInformation();
    cryptoInformation.setCipherWorker(worker);
    cryptoInformation.setCryptoAlias("user");
    cryptoInformation.setSignAlias("user");
    return cryptoInformation;
  }

  private static MessagePayload message(String subject, String body, String recipient, File... attachments)
  {
    MessagePayload message = new MessagePayload();
    message.setSubject(subject);
    message.setBody(body);
    message.setRecipients(new Recipient[] {new Recipient(recipient)});
    message.setAttachments(List.of(attachments));
    return message;
  }

  /**
   * Alice encrypts a message to Bob.
   */
  private static MessageRequestSoapDTO encrypt(String subject, String body, File... attachments) throws Exception
  {
    EncryptMessagePayload payload = new EncryptMessagePayload();
    payload.setSessionID(aliceSession.id());
    payload.setMessage(message(subject, body, "safe-bob", attachments));
    return toolkit.encryptMessage(payload);
  }

  /**
   * Alice sends a message to Bob, and Bob fetches it.
   */
  private static MessageRequestSoapDTO sendAndFetch(String subject, String body, File... attachments) throws Exception
  {
    communicator.sendMessage(encrypt(subject, body, attachments), aliceSession.id());
    return fetch(bobSession, subject);
  }

  /**
   * The last message to the session's postbox whose subject is the one given.
   */
  private static MessageRequestSoapDTO fetch(Session session, String subject) throws Exception
  {
    List<MessageRequestSoapDTO> messages = communicator.loadMessages(session.id());
    DecryptFolderOverviewPayload payload = new DecryptFolderOverviewPayload();
    payload.setAesHandler(session.key());
    payload.setMessages(messages);
    List<KanzleiMessage> overview = toolkit.decryptfolderOverview(payload);
    for (int i = overview.size() - 1; i >= 0; i--)
    {
      if (overview.get(i).getSubject().equals(subject))
      {
        return messages.get(i);
      }
    }
    throw new AssertionError("No message " + subject);
  }

  private static <P extends DecryptMessagePayload> P decryptPayload(MessageRequestSoapDTO message, P payload)
  {
    payload.setSessionID(bobSession.id());
    payload.setAesHandler(bobSession.key());
    payload.setMessage(message);
    return payload;
  }

  private static AttachmentPayload attachmentPayload(MessageRequestSoapDTO message, int index) throws Exception
  {
    AttachmentPayload payload = new AttachmentPayload();
    payload.setAesHandler(bobSession.key());
    payload.setEncryptedMessageKey(message.getMessageKey());
    payload.setAttachment(message.getAttachments().get(index));
    payload.setTargetFolder(Files.createTempDirectory(folder, "attachments").toFile());
    return payload;
  }

  private static VerifyAttachmentPayload verifyPayload(File document, File signature)
  {
    VerifyAttachmentPayload payload = new VerifyAttachmentPayload();
    payload.setAttachment(document);
    payload.setSignature(signature);
    return payload;
  }

  /**
   * Signs with SignAttachment; the card's key is chosen in its dialog with OK. OK is pressed once the
   * dialog's "shown" event is handled: pressed before, the option pane resets its value on that event
   * and the dialog ends as closed.
   */
  private static List<File> signAfterChoosingTheCardKey(AttachmentPayload payload) throws Exception
  {
    String ok = UIManager.getString("OptionPane.okButtonText");
    AWTEventListener confirm = event -> {
      AbstractButton button = event.getID() == ComponentEvent.COMPONENT_SHOWN
          && event.getSource() instanceof JDialog dialog ? button(dialog, ok) : null;
      if (button != null)
      {
        SwingUtilities.invokeLater(button::doClick);
      }
    };
    Toolkit.getDefaultToolkit().addAWTEventListener(confirm, AWTEvent.COMPONENT_EVENT_MASK);
    try
    {
      return toolkit.signAttachment(payload);
    }
    finally
    {
      Toolkit.getDefaultToolkit().removeAWTEventListener(confirm);
    }
  }

  private static AbstractButton button(Container container, String text)
  {
    for (Component component : container.getComponents())
    {
      if (component instanceof AbstractButton button && text.equals(button.getText()))
      {
        return button;
      }
      AbstractButton inside = component instanceof Container child ? button(child, text) : null;
      if (inside != null)
      {
        return inside;
      }
    }
    return null;
  }

  private static File file(String name, String content) throws Exception
  {
    Path file = Files.createTempDirectory(folder, "outbox").resolve(name);
    return Files.writeString(file, content).toFile();
  }

  /**
   * A PKCS#12 software token with one key (alias "user") and its certificate.
   */
  private static File keyStore(String user) throws Exception
  {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    KeyPair keyPair = generator.generateKeyPair();
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    keyStore.load(null, null);
    keyStore.setKeyEntry("user", keyPair.getPrivate(), PASSWORD,
        new Certificate[] {BeaStandinServer.selfSignedCertificate(keyPair, "CN=" + user)});
    File file = folder.resolve(user + ".p12").toFile();
    try (FileOutputStream out = new FileOutputStream(file))
    {
      keyStore.store(out, PASSWORD);
    }
    return file;
  }

  private static KeyStore load(File file) throws Exception
  {
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (var in = Files.newInputStream(file.toPath()))
    {
      keyStore.load(in, PASSWORD);
    }
    return keyStore;
  }

  private static X509Certificate certificate(File keyStore) throws Exception
  {
    return (X509Certificate)load(keyStore).getCertificate("user");
  }
}
