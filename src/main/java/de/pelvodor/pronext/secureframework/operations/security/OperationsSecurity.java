/*
 * Runs a start-up integrity check plus licence and connection helpers, handing any failed check to
 * Program.exit with SELF_CHECK_FAILURE after logging it. selfCheck first compares the class path
 * with the manifest's declared libraries. It then digests each declared library and the code
 * source against the signed list from ChecksumProvider. Finally it digests the algorithm catalog
 * against the signed configuration digest.
 */
package de.pelvodor.pronext.secureframework.operations.security;

import com.sun.jersey.api.client.Client;

import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;
import de.pelvodor.pronext.secureframework.operations.common.LicenceProvider;
import de.pelvodor.pronext.secureframework.operations.common.Messages;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.Program;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsLicence;
import de.pelvodor.pronext.secureframework.operations.security.model.CorruptHashFileException;
import de.pelvodor.pronext.secureframework.operations.security.model.LicenceInformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.util.io.Streams;

public class OperationsSecurity {

 private final static OperationsLogger log = OperationsLogger.create(OperationsSecurity.class);

 private final ClassLoadingInformation classLoadingInfo;
 private final ChecksumProvider checksumProvider;
 private final DigestFactory digestFactory;
 private final LicenceProvider licenceProvider;
 private final File licenceFile;
 private final File algorithmCatalog;
 private final Program program;

 public OperationsSecurity(ClassLoadingInformation classLoadingInfo, ChecksumProvider checksumProvider,
                           DigestFactory digestFactory, LicenceProvider licenceProvider, File licenceFile, File algorithmCatalog, Program program) {

  this.classLoadingInfo = classLoadingInfo;
  this.checksumProvider = checksumProvider;
  this.digestFactory = digestFactory;
  this.licenceProvider = licenceProvider;
  this.licenceFile = licenceFile;
  this.algorithmCatalog = algorithmCatalog;
  this.program = program;
 }

 /**
  * The class path comparison runs before any digests are loaded, and the code source is checked
  * after the declared libraries. Only a corrupt library hash file is caught here; I/O errors while
  * hashing a library surface as IllegalStateException.
  */
 public void selfCheck() {
  Set<URI> expectedLibraries = classLoadingInfo.findDefinedDependencies();
  URI codeSource = classLoadingInfo.findCodeSource()
                                   .toURI();
  detectUndefinedLibraries(expectedLibraries, codeSource);

  try {
   Map<String, byte[]> libraryHashvalues = checksumProvider.loadLibraryHashvalues();

   for (URI library : expectedLibraries) {
    verifyLibraryDigest(libraryHashvalues, library);
   }

   verifyLibraryDigest(libraryHashvalues, codeSource);

   verifyConfigDigest(algorithmCatalog);

   log.debug("Self check performed successfully");
  } catch (CorruptHashFileException e) {
   exit(String.format("CorruptLibraryHashFile: %s", e.getMessage()), e);
  }
 }

 /**
  * If loading fails, exit is called and an exception is thrown, which also lets the compiler treat
  * licence as assigned in the code below.
  */
 public LicenceInformation getLicenceInformation() {

  OperationsLicence licence;

  try {
   licence = licenceProvider.loadLicence(licenceFile.getName(), licenceFile.getParentFile());
  } catch (Exception e) {
   exit("CorruptLicence");
   throw new IllegalStateException("Application has exited");
  }

  LicenceInformation licenceInformation = new LicenceInformation();
  licenceInformation.setClientId(licence.getClientId());
  licenceInformation.setLicenceKey(licence.getLicenceKey());
  licenceInformation.setLicensee(licence.getLicensee());
  licenceInformation.setProducer(Messages.INFO_PRODUCER.render());
  licenceInformation.setType(licence.getMode());
  // Validity is passed as the millisecond value returned by getTime.
  licenceInformation.setValidity(licence.getValidUntil().getTime());
  return licenceInformation;
 }

 /**
  * Returns true only if the HEAD request and closing its response complete without an exception;
  * on failure the message is logged at error level and the stack trace only at debug level.
  */
 public boolean verifyConnection(String url, Client httpClient) {
  try {
   httpClient.resource(url).head().close();
   return true;
  } catch (Exception e) {
   String message = "failed to verify connection to " + url;
   log.error(message);
   log.debug(message, e);

   return false;
  }
 }

 /**
  * The whole catalog is read into memory and digested in one write. A mismatch exits with
  * CorruptConfiguration, while an unreadable catalog or configuration hash file exits with
  * CorruptConfigHashFile.
  */
 private void verifyConfigDigest(File algorithmCatalog) {
  try (StreamDigest configDigest = digestFactory.createSha512StreamDigest()) {
   byte[] configurationBytes = Files.readAllBytes(algorithmCatalog.toPath());
   byte[] expectedConfigDigest = checksumProvider.loadConfigFileHashvalue();

   try {
    configDigest.write(configurationBytes);
   } catch (IOException e) {
    throw new IllegalStateException(e.getMessage(), e);
   }
   if (!Arrays.equals(expectedConfigDigest, configDigest.doFinal())) {
    exit("CorruptConfiguration");
   }
  } catch (CorruptHashFileException | IOException e) {
   String message = String.format("CorruptConfigHashFile: %s", e.getMessage());
   exit(message, e);
  }
 }

 private void verifyLibraryDigest(Map<String, byte[]> libraryHashvalues, URI library) {
  // Lookup uses only the library's bare file name, so two libraries with the same name in
  // different directories share one entry.
  byte[] expectedDigestValue = libraryHashvalues.get(new File(library).getName());

  if (null == expectedDigestValue) {
   exit(String.format("CorruptLibrary: no hash value for %s", library));
  }

  // try with resources closes in opposite order
  try (StreamDigest digest = digestFactory.createSha512StreamDigest();
       InputStream in = new FileInputStream(library.getPath());) {
   // Streams the file through the digest instead of reading it whole.
   Streams.pipeAll(in, digest);
   if (!Arrays.equals(expectedDigestValue, digest.doFinal())) {
    exit(String.format("CorruptLibrary: %s", library));
   }
  } catch (IOException e) {
   throw new IllegalStateException(e.getMessage(), e);
  }
 }


 /**
  * Skipped when the class path has a single entry. Otherwise the loader's entries minus the code
  * source must equal the declared set exactly; used {a, b, c} against expected {a, b} reports
  * "UndefinedLibrary: [c]". A declared library that is absent from the class path gives an empty
  * list in the message.
  */
 private void detectUndefinedLibraries(Set<URI> expectedLibraries, URI codeSource) {
  if (!classLoadingInfo.wasLoadedAsJar()) {
   Set<URI> usedLibraries = classLoadingInfo.findClasspathLibraries();
   usedLibraries.remove(codeSource);

   if (!usedLibraries.equals(expectedLibraries)) {
    usedLibraries.removeAll(expectedLibraries);

    exit(String.format("UndefinedLibrary: %s", usedLibraries));
   }
  }
 }

 /**
  * Both exit helpers log at error level before delegating to Program.exit; the two-argument form
  * also logs the cause.
  */
 private void exit(String message) {
  log.error(message);
  program.exit(Program.ExitCode.SELF_CHECK_FAILURE);
 }

 private void exit(String message, Throwable t) {
  log.error(message, t);
  program.exit(Program.ExitCode.SELF_CHECK_FAILURE);
 }
}
