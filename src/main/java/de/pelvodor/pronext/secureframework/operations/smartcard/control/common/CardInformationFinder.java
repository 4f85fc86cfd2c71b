/*
 * Looks up named certificates and PINs in a card's file system description and returns a match, or
 * empty when no name matches. Names are compared with Objects.equals, so a null name matches
 * entries whose name is null.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Certificate;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Df;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.FileSystem;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Pin;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CardInformationFinder {

	public static Optional<Map.Entry<Certificate, Df>> findCertificateInfo(final FileSystem fs, final String name) {
		// Each certificate is paired with the DF that holds it, so callers also learn its
		// location. If several certificates share a name, findAny does not say which one is
		// returned.
		return fs.getDfs().stream()
				.<Map.Entry<Certificate, Df>>flatMap(df -> df.getCertificates().stream()
						.map(cert -> new AbstractMap.SimpleImmutableEntry<>(cert, df)))
				.filter(cert -> Objects.equals(cert.getKey().getName(), name))
				.findAny();
	}

	public static Optional<Pin> findPin(final FileSystem fs, final String name) {
		// PINs declared at file system level are searched together with those in every DF.
		return Stream.concat(
				fs.getPins().stream(),
				fs.getDfs().stream()
						.flatMap(df -> df.getPins().stream()))
				.filter(pin -> Objects.equals(pin.getName(), name))
				.findAny();
	}

}
