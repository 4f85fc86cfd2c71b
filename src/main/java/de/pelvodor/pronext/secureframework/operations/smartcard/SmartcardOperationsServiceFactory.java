/*
 * Assembles a SmartcardOperationsService. REST clients on the "signature" and "apdu" paths of the
 * management root feed key-object signing and validation. They also feed a card registry that
 * recognises cards from card information fetched over APDU and wraps every device in ISO secure
 * messaging. In server mode, registry hooks driven by ServerModeConfiguration match each device's
 * end-entity certificates against configured terminals, issuer/serial pairs and key names. They
 * log unconfigured cards, drop devices without a configured key, label the configured keys and
 * verify a PIN. Client mode adds none of these hooks, and the key-info hydration augmentor is
 * registered last in both modes.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard;

import com.sun.jersey.api.client.WebResource;

import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;
import de.pelvodor.pronext.secureframework.client.ExceptionMessageFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionTypeFactory;
import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.certificate.X509CertificateFactory;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.InternalDigestCalculator;
import de.pelvodor.pronext.secureframework.common.metrics.Metrics;
import de.pelvodor.pronext.secureframework.common.validation.CardObjectValidator;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.configuration.IssuerSerial;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.configuration.ServerModeConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.configuration.TerminalConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.ApduProvider;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.Telemetry;
import de.pelvodor.pronext.secureframework.operations.common.verification.JsonObjectSerializer;
import de.pelvodor.pronext.secureframework.operations.common.verification.KeyObjectValidator;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationService;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.CardRegistry;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.clientmode.ClientmodeFunctions;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinVerifier;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.SmartcardFunctions;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.remote.CardInfoRepository;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.servermode.ServermodeFunctions;
import de.pelvodor.pronext.secureframework.operations.smartcard.detection.CifCardRecognizer;
import de.pelvodor.pronext.secureframework.operations.smartcard.detection.XmlPrinter;
import de.pelvodor.pronext.secureframework.operations.smartcard.keys.KeyInfoHydrator;
import de.pelvodor.pronext.secureframework.operations.smartcard.keys.KeyObjectSigner;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.CertificateInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.IsoSecureMessaging;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ModelTransformer;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.Optionals;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.PublicKey;
import java.util.AbstractMap;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.smartcardio.CardException;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.Certificate;

public class SmartcardOperationsServiceFactory {

  /**
   * Static logger so that the static helpers, which run inside registry callbacks, can log without
   * a factory instance.
   */
  private static final OperationsLogger log = OperationsLogger.create(SmartcardOperationsServiceFactory.class);

  public SmartcardOperationsService create(WebResource managementRoot, OperationsConfiguration operationsConfiguration, PublicKey managementPublicKey, X509CertificateFactory certificateFactory,
          NotificationService notificationService, Mode mode, Telemetry telemetry) {
    // This may be null. findConfiguredKeys then returns an empty map, so in server mode the filter
    // rejects every device.
    ServerModeConfiguration serverModeConfiguration = operationsConfiguration.getServerModeConfiguration();

    ExceptionMessageFactory exceptionMessageFactory = new ExceptionMessageFactory();
    ExceptionTypeFactory exceptionTypeFactory = new ExceptionTypeFactory();
    SignatureManagement signatureManagement = new SignatureManagement(managementRoot.path("signature"), exceptionTypeFactory, exceptionMessageFactory, Metrics.INSTANCE.metrics,
        ByteUtils.INSTANCE);

    JsonObjectSerializer keyObjectSerializer = new JsonObjectSerializer();
    SignatureVerifierFactory verifierFactory = new SignatureVerifierFactory(managementPublicKey);
    // The validator and the signer below share the same JsonObjectSerializer instance. Signatures
    // are checked through a verifier factory built on managementPublicKey.
    KeyObjectValidator keyObjectValidator = new KeyObjectValidator(new CardObjectValidator(), keyObjectSerializer, verifierFactory, new DigestFactory(), ByteUtils.INSTANCE);
    KeyObjectSigner keyObjectSigner = new KeyObjectSigner(new InternalDigestCalculator(new DigestFactory()), keyObjectSerializer, signatureManagement, keyObjectValidator, ByteUtils.INSTANCE);

    ApduProvider apduProvider = new ApduProvider(managementRoot.path("apdu"), exceptionTypeFactory, exceptionMessageFactory, Metrics.INSTANCE.metrics);
    CardInfoRepository cifRepository = new CardInfoRepository(apduProvider);
    CardRegistry cardRegistry = new CardRegistry(operationsConfiguration.getExcludedTerminals(), operationsConfiguration.getIncludedTerminals());
    // Certificate types are resolved by asking the signature backend. Any backend failure during
    // recognition surfaces as an IllegalStateException thrown from findType.
    cardRegistry.addCardRecognizer(new CifCardRecognizer(cifRepository, cert -> findType(signatureManagement, cert)));
    // Added in both modes before any mode-specific hook. The secure messaging sends through the
    // same apduProvider that the card information repository uses.
    cardRegistry.addAugmentor(device -> device.withSecureMessaging(dev -> new IsoSecureMessaging(apduProvider, dev)));

    final SmartcardFunctions functions;
    if (mode == Mode.SERVER) {
      functions = new ServermodeFunctions();
      // The inspector logs only devices that have no configured key, printing the XML terminal
      // configuration entries that would select their keys.
      cardRegistry.addInspector(device -> printTerminalInfo(device, serverModeConfiguration));
      // A device passes only if at least one of its keys matches the server-mode configuration.
      cardRegistry.addFilter(device -> !findConfiguredKeys(device, serverModeConfiguration).isEmpty());
      cardRegistry.addAugmentor(device -> applyLabels(device, serverModeConfiguration));
      // Registered after the labelling augmentor. It throws IllegalStateException when no
      // configured key exists or when PIN verification fails.
      cardRegistry.addAugmentor(device -> initDevice(device, serverModeConfiguration));
    } else {
      // Client-mode functions get the registry itself; no server-mode inspector, filter or
      // augmentors are added.
      functions = new ClientmodeFunctions(cardRegistry);
    }
    KeyInfoHydrator keyInfoHydrator = new KeyInfoHydrator(keyObjectSigner, new ModelTransformer(), telemetry);
    // Registered after the mode-specific augmentors, so in registration order hydration comes last
    // for every device.
    cardRegistry.addAugmentor(device -> device.withKeyObjects(keyInfoHydrator.hydrateKeyInfos(device)));

    // The server flag is derived from mode again. A separate CardObjectValidator is created here
    // rather than reusing the one inside keyObjectValidator.
    return new SmartcardOperationsService(new CardObjectValidator(), keyObjectValidator, notificationService, mode == Mode.SERVER, cardRegistry, functions, keyObjectSigner);
  }

  /**
   * Encodes the DER bytes as standard Base64 before querying the backend. Each of the four checked
   * backend exceptions is rethrown as IllegalStateException, keeping its message and cause.
   */
  private static CertificateType findType(SignatureManagement backend, byte[] certBinary) {
    try {
      return backend.getCertificateType(Base64.getEncoder().encodeToString(certBinary));
    } catch (IllegalParameterException | CMUnreachableException | SystemCommunicationException | TrustedListException e) { // NOSONAR
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /**
   * verify pin for a configured key in this device.
   */
  private static PcscDevice initDevice(final PcscDevice device, final ServerModeConfiguration servermodeConfig) {
    // The map comes from a HashMap. When several configured keys match, which one's PIN gets
    // verified is not determined by configuration order.
    Optional<KeyInfo> configuredKey = findConfiguredKeys(device, servermodeConfig).values().stream().findAny();
    if (configuredKey.isPresent()) {
      try {
        KeyInfo key = configuredKey.get();
        // Logged before verification, so the card and certificate details appear before the PIN
        // prompt.
        log.info("\n" + printKeyInfo(device, key) + "\n  Enter PIN ...");
        PinVerifier.forceVerifyPin(key, device);
        log.info("PIN verified for " + device.getTerminalName());
      } catch (CardException e) {
        throw new IllegalStateException("PIN verification failed", e);
      }
    } else {
      throw new IllegalStateException("device not configured - not usable: " + device.getTerminalName());
    }

    return device;
  }

  /**
   * Builds the indented block logged before PIN entry. Its certificate lines come from the first
   * parsed end-entity certificate of the key.
   */
  private static String printKeyInfo(PcscDevice device, KeyInfo keyInfo) {
    StringBuilder builder = new StringBuilder();
    builder.append("  card reader:  ").append(device.getTerminalName()).append('\n');
    builder.append("  card name:    ").append(device.getCardInfo().getName()).append('\n');

    Optional<Certificate> eeCertificate = eeCertificate(keyInfo);
    // Without a parsed end-entity certificate, only the reader and card name are printed, followed
    // by a placeholder line.
    if (eeCertificate.isPresent() == false) {
      builder.append("  -- certificate not found").append('\n');
    } else {
      Certificate x509 = eeCertificate.get();
      BigInteger serialNumber = x509.getSerialNumber().getValue();
      X500Name subject = x509.getSubject();
      // Only the first value of the first CN is printed, and the line is skipped when the subject
      // has no CN.
      RDN[] cns = subject.getRDNs(BCStyle.CN);
      if (cns.length > 0) {
        builder.append("  cn:           ").append(cns[0].getFirst().getValue()).append('\n');
      }
      builder.append("  subjectDN:    ").append(subject).append('\n');
      // The serial is printed in decimal and in hex; for example, 255 gives "255 (hex: ff )".
      builder.append("  serialNumber: ").append(serialNumber).append(" (hex: ").append(serialNumber.toString(16)).append(" )\n");
    }
    return builder.toString();
  }

  /**
   * Returns at once for devices that already have a configured key. For the others, it logs one
   * entry for each distinct end-entity certificate among the device's keys.
   */
  private static void printTerminalInfo(PcscDevice device, ServerModeConfiguration serverModeConfiguration) {
    if (findConfiguredKeys(device, serverModeConfiguration).isEmpty() == false) {
      return;
    }

    String terminalName = device.getTerminalName();
    log.info("new card in terminal '" + terminalName + "'");
    // The map is keyed by the generated XML snippet, and each value pairs a text block with a
    // usage set. Two key infos whose certificates share terminal, issuer and serial yield the same
    // XML, so that certificate is logged once with the union of both usage sets.
    Map<String, Map.Entry<String, Set<KeyUsage>>> printOuts = new HashMap<>();
    for (KeyInfo keyInfo : device.getKeyInfos()) {
      // Only one end-entity certificate per key is used, and it must have a parsed form.
      Optional<CertificateInfo> certinfo = keyInfo.getCertificateInfos().stream()
          .filter(ci -> ci.getMetadata().getType() == de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType.EE)
          .filter(ci -> ci.getParsed().isPresent()).findAny();
      certinfo.ifPresent(ci -> {
        String issuer = ci.getParsed().get().getIssuer().toString();
        BigInteger serialNumber = ci.getParsed().get().getSerialNumber().getValue();
        String xml = XmlPrinter.printTerminalConfigAsXml(terminalName, issuer, serialNumber);
        if (printOuts.containsKey(xml)) {
          // The usage set in the entry is the mutable HashSet created when the entry was first
          // stored, so addAll merges into it.
          printOuts.get(xml).getValue().addAll(keyInfo.getUsage());
        } else {

          StringWriter entryWriter = new StringWriter();
          PrintWriter entryOut = new PrintWriter(entryWriter, true);
          // Prints an empty type when the certificate info carries none.
          entryOut.println(" -> type:          " + ci.getType().map(t -> t.getType().toString()).orElse(""));
          entryOut.println(" -> issuerDn:      " + issuer);
          entryOut.println(" -> serialNumber:  " + serialNumber.toString(16));
          entryOut.println(" -> keyName:       " + keyInfo.getName());
          entryOut.println(" -> as xml:");

          // The usage is copied into a new HashSet, so later merging never changes the key info's
          // own collection.
          printOuts.put(xml, new java.util.AbstractMap.SimpleImmutableEntry<>(entryWriter.toString(), new HashSet<>(keyInfo.getUsage())));
        }
      });

    }

    // HashMap iteration order decides the order in which entries are logged.
    for (Map.Entry<String, Map.Entry<String, Set<KeyUsage>>> printOut : printOuts.entrySet()) {
      StringWriter writer = new StringWriter();
      PrintWriter out = new PrintWriter(writer, true);

      out.println();
      out.println("available key:");
      out.println(" -> usage:         " + printOut.getValue().getValue());
      out.print(printOut.getValue().getKey());

      // The detail text ends with the "as xml:" line, so the snippet follows directly beneath it.
      out.println(printOut.getKey());

      SmartcardOperationsServiceFactory.log.info(writer.toString());
    }
  }

  /**
   * Collects configured keys from two sources and maps each one's issuer/serial to its key info.
   * The first source is terminal configurations whose terminal name equals the device's; the
   * second is configured key names, which apply on any terminal. A null configuration yields an
   * empty map.
   */
  private static Map<IssuerSerial, KeyInfo> findConfiguredKeys(PcscDevice device, ServerModeConfiguration servermodeConfig) {
    HashMap<IssuerSerial, KeyInfo> keys = new HashMap<>();
    if (servermodeConfig != null) {
      for (TerminalConfiguration config : servermodeConfig.getTerminalConfigurations()) {
        // Objects.equals lets a null configured terminal match a device whose terminal name is
        // also null.
        if (Objects.equals(config.getTerminal(), device.getTerminalName()) == false) {
          continue;
        }

        for (KeyInfo keyInfo : device.getKeyInfos()) {
          List<IssuerSerial> issuerSerials = keyInfo.getCertificateInfos().stream()
              .filter(ci -> ci.getMetadata().getType() == de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType.EE).map(CertificateInfo::getParsed)
              .flatMap(Optionals::toStream).map(IssuerSerial::fromBcCertificate)
              .collect(Collectors.toList());
          // retainAll depends on IssuerSerial equality. It keeps only the key's end-entity
          // certificates that this terminal configuration lists.
          issuerSerials.retainAll(config.getIssuerSerials());
          if (issuerSerials.isEmpty() == false) {
            // Only the first match becomes the map key. A later match with the same issuer/serial,
            // from another configuration or a key name, replaces the stored key info.
            keys.put(issuerSerials.get(0), keyInfo);
          }
        }
      }

      for (String keyName : servermodeConfig.getKeyNames()) {
        // For each name, only the first key info with that name counts, keyed by its first parsed
        // end-entity certificate; keys without one are skipped.
        device.getKeyInfos().stream().filter(ki -> Objects.equals(keyName, ki.getName())).findAny()
            .ifPresent(keyInfo -> keyInfo.getCertificateInfos().stream()
                .filter(ci -> ci.getMetadata().getType() == de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType.EE).map(CertificateInfo::getParsed)
                .flatMap(Optionals::toStream).map(IssuerSerial::fromBcCertificate).findAny()
                .ifPresent(issuerSerial -> keys.put(issuerSerial, keyInfo)));
      }
    }
    return keys;
  }

  /**
   * Yields the first parsed end-entity certificate of the key, or empty when none parses.
   */
  private static Optional<Certificate> eeCertificate(KeyInfo keyInfo) {
    return keyInfo.getCertificateInfos().stream()
        .filter(ci -> ci.getMetadata().getType() == de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType.EE).map(CertificateInfo::getParsed)
        .flatMap(Optionals::toStream).findAny();
  }

  /**
   * Passes only the configured key infos to withKeyInfos, each labelled from its IssuerSerial; a
   * null label becomes an empty Optional. A key info matched under two issuer/serials appears
   * twice in the list.
   */
  private static PcscDevice applyLabels(PcscDevice device, ServerModeConfiguration config) {
    Map<IssuerSerial, KeyInfo> configuredKeys = findConfiguredKeys(device, config);
    List<KeyInfo> keyInfos = configuredKeys.entrySet().stream().map(e -> e.getValue().withLabel(Optional.ofNullable(e.getKey().getLabel()))).collect(Collectors.toList());
    return device.withKeyInfos(keyInfos);
  }
}
