/*
 * Loads expected hex-encoded digests from signed files and converts them to bytes. The library
 * list sits in the configuration file's directory under a name taken from the configuration. The
 * configuration's own digest lives in a sibling file named after it plus .sha512.p7s. Each file's
 * signed payload is unwrapped by the SignedDataExtractor before it is parsed, and any failure,
 * from a read error to a malformed line, is rethrown as CorruptHashFileException.
 */
package de.pelvodor.pronext.secureframework.operations.security;

import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.FileFactory;
import de.pelvodor.pronext.secureframework.common.signature.SignedDataExtractor;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsConfiguration;
import de.pelvodor.pronext.secureframework.operations.security.model.CorruptHashFileException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ChecksumProvider {

 private static final FileFactory FILE_FACTORY = FileFactory.INSTANCE;

 private final OperationsConfiguration configuration;
 private final File configurationFile;
 private final ByteUtils byteUtils;
 private final SignedDataExtractor signedReader;

 public ChecksumProvider(OperationsConfiguration configuration, File configurationFile, ByteUtils byteUtils,
                         SignedDataExtractor signedReader) {
  this.configuration = configuration;
  this.configurationFile = configurationFile;
  this.byteUtils = byteUtils;
  this.signedReader = signedReader;
 }

 /**
  * Each payload line has the form "hex filename"; the key is the trimmed text after the first
  * space, so "ab12 lib.jar" yields key lib.jar. A line without a space, including an empty one,
  * makes indexOf return -1 and substring throw, which is reported as a corrupt file; a repeated
  * filename keeps the last digest.
  */
 public Map<String, byte[]> loadLibraryHashvalues() throws CorruptHashFileException {

  // The configured name is resolved relative to the directory holding the configuration file.
  File libraryHashFile = FILE_FACTORY.create(configurationFile.getParentFile(), configuration.getLibraryChecksumFile());

  try {
   byte[] verifiedHashMap = signedReader.parseDocument(Files.readAllBytes(libraryHashFile.toPath()));
   try (BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(verifiedHashMap),
    StandardCharsets.UTF_8))) {
    Map<String, byte[]> map = new HashMap<>();
    String line;
    while (null != (line = reader.readLine())) {
     int spaceIndex = line.indexOf(' ');
     String sha512Hex = line.substring(0, spaceIndex);
     String filename = line.substring(spaceIndex)
                           .trim();
     map.put(filename, byteUtils.safeConvertHexToBytes(sha512Hex));
    }
    return map;
   }
  } catch (Exception e) {
   throw new CorruptHashFileException(e);
  }
 }

 /**
  * Only the text before the first space of the decoded payload is used and the rest is ignored; a
  * payload with no space fails as corrupt.
  */
 public byte[] loadConfigFileHashvalue() throws CorruptHashFileException {

  String configHashFile = configurationFile.getAbsolutePath() + ".sha512.p7s";
  try {
   byte[] signedChecksum = Files.readAllBytes(Paths.get(configHashFile));
   byte[] checksumData = signedReader.parseDocument(signedChecksum);

   String line = new String(checksumData, StandardCharsets.UTF_8);

   int spaceIndex = line.indexOf(' ');
   String sha512Hex = line.substring(0, spaceIndex);

   return byteUtils.safeConvertHexToBytes(sha512Hex);
  } catch (Exception e) {
   throw new CorruptHashFileException(e);
  }

 }
}
