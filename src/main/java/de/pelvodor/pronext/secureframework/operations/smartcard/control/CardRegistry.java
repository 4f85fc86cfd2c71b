/*
 * Keeps a list of recognized smartcard devices in step with reader events. A watcher on one daemon
 * thread reports insertions and removals by reader name. An insertion passes the reader through
 * the whitelist and blacklist, then through the recognizers in order until one returns a device,
 * then the inspectors, the filters and the chained augmentors. Only then are two health checks
 * registered and the device added. A removal unregisters both checks and drops the device by
 * reader name. Insertions and listCards are serialized by one static lock that all instances
 * share.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control;

import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.common.metrics.Metrics;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.smartcard.detection.CardRecognizer;
import de.pelvodor.pronext.secureframework.operations.smartcard.metrics.CardHealthcheck;
import de.pelvodor.pronext.secureframework.operations.smartcard.metrics.KeyHealthCheck;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.CertificateInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CertificateType;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage;
import de.pelvodor.pronext.secureframework.operations.smartcard.pcsc.NativePcsc;
import de.pelvodor.pronext.secureframework.operations.smartcard.pcsc.TerminalWatcher;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ModelTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CardTerminals;
import javax.smartcardio.TerminalFactory;

import org.bouncycastle.util.Arrays;

public class CardRegistry {
  static {
    // Runs once when the class loads, before any instance builds its terminal list or starts its
    // watcher.
    NativePcsc.initialize();
  }

  private static final OperationsLogger log = OperationsLogger.create(CardRegistry.class);

  /**
   * Static, so registries built in the same JVM wait on each other during recognition and listing.
   */
  private static final ReentrantLock LOCK = new ReentrantLock();

  private final List<Consumer<PcscDevice>> inspectors = new ArrayList<>();
  private final List<Function<PcscDevice, PcscDevice>> augmentors = new ArrayList<>();
  private final List<Predicate<PcscDevice>> filters = new ArrayList<>();
  private final List<CardRecognizer> cardRecognizers = new ArrayList<>();
  private final List<PcscDevice> devices = new ArrayList<>();
  /**
   * A daemon thread, so the running watcher does not keep the JVM alive.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor(CardRegistry::newThread);
  private final CardTerminals cardTerminals = TerminalFactory.getDefault().terminals();

  /**
   * Names are matched exactly. A name on both lists is rejected, because both checks must pass.
   */
  private final List<String> blacklist;
  private final List<String> whitelist;

  private static Thread newThread(Runnable task) {
    Thread t = new Thread(task, "CardRegistry:watcher");
    t.setDaemon(true);
    return t;
  }

  /**
   * Register and unregister must build the same key from the terminal name, so both paths use
   * these helpers.
   */
  private static String healthCheckName(String terminalName) {
    return "card-health: " + terminalName;
  }

  private static String keyHealthCheckName(String terminalName) {
    return "keys for " + terminalName;
  }

  public CardRegistry(List<String> blacklist, List<String> whitelist) {
    this.blacklist = blacklist;
    this.whitelist = whitelist;

    var watcher = new TerminalWatcher().addContextChangeListener(CardRegistry::reflectiveReestablishContext)
        .addAddListener(this::cardInserted).addRemoveListener(this::cardRemoved);
    // start runs on the executor thread, so the constructor returns without waiting for it.
    executor.submit(watcher::start);
  }

  public void reloadCard(PcscDevice device) {
    reloadCard(device.getTerminalName());
  }

  /**
   * By the reader's name, so a card that a failed load left out (a wrong PIN in server mode) is
   * found again; false when no such reader is connected.
   */
  public boolean reloadCard(String terminalName) {
    // An unknown reader returns before the removal step, so current devices and health checks stay
    // as they are.
    if (cardTerminals.getTerminal(terminalName) == null) {
      return false;
    }
    // Removal comes first, so the new insert does not leave a second entry and second checks for
    // the same reader.
    cardRemoved(terminalName);
    cardInserted(terminalName);
    return true;
  }

  private void cardInserted(String terminalName) {
    CardTerminal cardTerminal = cardTerminals.getTerminal(terminalName);
    // Example: with an empty whitelist and blacklist ["Reader A"], "Reader B" is processed and
    // "Reader A" is skipped.
    if (whitelistAllows(cardTerminal) && blacklistNotDenies(cardTerminal)) {
      try {
        processNewInsertedCard(cardTerminal);
      } catch (SystemCommunicationException e) {
        log.error(e.getMessage(), e);
      }
    }
  }

  private void cardRemoved(String terminalName) {
    Metrics.INSTANCE.healthChecks.unregister(healthCheckName(terminalName));
    Metrics.INSTANCE.healthChecks.unregister(keyHealthCheckName(terminalName));
    // Removes each device with that reader name, however many were added.
    devices.removeIf(device -> terminalName.equals(device.getTerminalName()));
  }

  private void processNewInsertedCard(CardTerminal inserted) throws SystemCommunicationException {
    log.debug("new card in " + inserted.getName());
    // begin also counts the wait for LOCK, while start and end time only the recognizers; the
    // final log reports the whole span from begin.
    long begin = System.currentTimeMillis();
    LOCK.lock();
    try {
      long start = System.currentTimeMillis();
      Optional<PcscDevice> card = Optional.empty();
      for (CardRecognizer recognizer : cardRecognizers) {
        // The first recognizer that returns a device wins, and later ones are not called; with no
        // recognizers nothing is ever added.
        if (card.isPresent()) break;
        card = recognizer.recognize(inserted);
      }
      long end = System.currentTimeMillis();
      // Inspectors see each recognized device before augmentation, including devices the filters
      // reject next.
      card.ifPresent(this::inspect);

      // allMatch is true for an empty filter list, so with no filters each recognized device is
      // added.
      card.filter(this::filter).map(this::augment).ifPresent(device -> {
        log.debug("recognized device " + inserted.getName() + " in " + (end - start) + " ms");

        CardHealthcheck healthcheck = new CardHealthcheck(device);
        KeyHealthCheck keyHealthCheck = new KeyHealthCheck(device, healthcheck);

        Metrics.INSTANCE.healthChecks.register(healthCheckName(device.getTerminalName()), healthcheck);
        Metrics.INSTANCE.healthChecks.register(keyHealthCheckName(device.getTerminalName()), keyHealthCheck);
        devices.add(device);
      });
    } catch (Exception e) {
      // A failure in any recognizer, inspector, filter, augmentor or registration is only logged,
      // and reloadCard can try the card again.
      log.error("failed to add card", e);
    } finally {
      LOCK.unlock();
      log.debug("lock aquired for " + (System.currentTimeMillis() - begin) + "ms");
    }
  }

  public List<CardObject> listCards() {
    // isLocked only feeds a debug message; the lock is taken below either way.
    if (LOCK.isLocked()) {
      log.debug("locked during listCards");
    }
    LOCK.lock();
    try {
      // Collecting while the lock is held gives callers a new list rather than the live field.
      return devices.stream().map(ModelTransformer::cardObject).collect(Collectors.toList());
    } finally {
      LOCK.unlock();
    }
  }

  public Optional<PcscDevice> findDevice(CardObject cardObject) {
    // Only the reader id is compared with the terminal name, not the card identifier, so the
    // device currently in that reader is returned.
    return devices.stream()
        .filter(device -> Objects.equals(device.getTerminalName(), cardObject.getCardReader().getCardReaderId()))
        .findAny();
  }

  public Optional<KeyInfo> findKeyInfo(KeyObject keyObject) throws CardException {
    CardObject cardObject = keyObject.getCardObject();
    var device = findDevice(cardObject).orElseThrow(() -> new CardException(
        "no device found for: " + cardObject.getCardReader().getCardReaderId() + " with card: " + cardObject.getCardIdentifier()));
    KeyUsage keyUsage = ModelTransformer.fromKeyObjectType(keyObject.getKeyObjectType());
    // A key must carry the requested usage, be named by the crypto marker's key reference and hold
    // an end-entity certificate equal to the key object's.
    return device.getKeyInfos().stream()
        .filter(keyInfo -> keyInfo.getUsage().contains(keyUsage))
        .filter(keyInfo -> Objects.equals(keyInfo.getName(), keyObject.getCryptoMarker().getKeyRef()))
        .filter(keyInfo -> compareCertificates(keyInfo, keyObject.getCertificate()))
        .findAny();
  }

  public void addCardRecognizer(CardRecognizer cardRecognizer) {
    this.cardRecognizers.add(cardRecognizer);
  }

  public void addInspector(Consumer<PcscDevice> inspector) {
    this.inspectors.add(inspector);
  }

  public void addFilter(Predicate<PcscDevice> filter) {
    this.filters.add(filter);
  }

  public void addAugmentor(Function<PcscDevice, PcscDevice> augmentor) {
    this.augmentors.add(augmentor);
  }

  private void inspect(PcscDevice device) {
    inspectors.forEach(f -> f.accept(device));
  }

  private PcscDevice augment(PcscDevice device) {
    PcscDevice result = device;
    for (Function<PcscDevice, PcscDevice> augmentor : augmentors) {
      // Each augmentor receives the previous result, so with A added before B the stored device is
      // B(A(device)).
      result = augmentor.apply(result);
    }
    return result;
  }

  private boolean filter(PcscDevice device) {
    return filters.stream().allMatch(f -> f.test(device));
  }

  private static boolean compareCertificates(KeyInfo keyInfo, String base64Certificate) {
    // A null string stays null, and areEqual of two nulls is true, so it matches only a card
    // certificate whose binary is absent.
    byte[] keyObjectCertificate = base64Certificate == null ? null : Base64.getDecoder().decode(base64Certificate);
    // A key info with no end-entity certificate throws here instead of returning false, which ends
    // the whole findKeyInfo search.
    CertificateInfo certificateInfo =
        keyInfo.getCertificateInfos().stream().filter(certInfo -> certInfo.getMetadata().getType() == CertificateType.EE)
            .findAny().orElseThrow(() -> new IllegalStateException(new CardException("error in cif file")));
    byte[] cardCertificate = certificateInfo.getBinary().orElse(null);

    return Arrays.areEqual(keyObjectCertificate, cardCertificate);
  }

  private boolean blacklistNotDenies(CardTerminal cardTerminal) {
    return !blacklist.contains(cardTerminal.getName());
  }

  private boolean whitelistAllows(CardTerminal cardTerminal) {
    // An empty whitelist allows every reader; otherwise the exact name must be listed.
    return whitelist.isEmpty() || whitelist.contains(cardTerminal.getName());
  }

  // Replaces the PC/SC context of the JDK smartcardio provider and drops its cached terminals.
  private static void reflectiveReestablishContext() {
    try {
      Class<?> pcscterminal = Class.forName("sun.security.smartcardio.PCSCTerminals");
      Field contextId = pcscterminal.getDeclaredField("contextId");
      contextId.setAccessible(true);
      // The field is static, so the Class object passed to getLong is ignored; while the stored id
      // is zero, neither the id nor the terminal map is changed.
      if (contextId.getLong(pcscterminal) != 0L) {
        long newId = NativePcsc.SCardEstablishContext(0);
        contextId.setLong(pcscterminal, newId);
        Field fieldTerminals = pcscterminal.getDeclaredField("terminals");
        fieldTerminals.setAccessible(true);
        Map<?, ?> terminalMap = (Map<?, ?>) fieldTerminals.get(null);
        terminalMap.clear();
      }
    } catch (ReflectiveOperationException e) {
      // Reflection failures become unchecked and surface in the watcher's context-change listener
      // call.
      throw new IllegalStateException(e);
    }
  }

}
