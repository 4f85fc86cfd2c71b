/*
 * Static helpers that turn DSS verification report objects (JAXB types) into PDF building blocks.
 * They map results to messages, wrap failure messages in colored alert boxes, and build form rows
 * for times, algorithms, file names, trust anchors and serial numbers. Most row builders run a
 * chain of Optional.map calls and return a list with zero or one FormEntry, so callers can addAll
 * the result even when any link in the chain is missing. Free-form extension data is read from
 * JAXB any-lists by local element name through extract. fillResults appends to lists owned by the
 * caller, so several results can be merged into one summary box.
 */
package de.pelvodor.schema.verificationreport.pdf;

import de.pelvodor.commons.pdf.PdfException;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.boxes.AlertBox;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.boxes.MinimumSpace;
import de.pelvodor.commons.pdf.component.boxes.Space;
import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.commons.pdf.component.image.Icon;
import de.pelvodor.commons.pdf.component.image.LabeledIcon;
import de.pelvodor.commons.pdf.component.text.Text;
import de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages;
import de.pelvodor.schema.verificationreport.TimeParser;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBElement;

import oasis.names.tc.dss._1_0.core.schema.AnyType;
import oasis.names.tc.dss._1_0.core.schema.InternationalStringType;
import oasis.names.tc.dss._1_0.core.schema.Result;
import oasis.names.tc.dss._1_0.core.schema.VerificationTimeInfoType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.AlgorithmValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityVerificationDetailType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.PropertiesType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignatureValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignedObjectIdentifierType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignedPropertiesType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignedSignaturePropertiesType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.util.encoders.Hex;
import org.etsi.uri._01903.v1_3.DigestAlgAndValueType;
import org.w3._2000._09.xmldsig_.DigestMethodType;
import org.w3._2000._09.xmldsig_.SignatureValueType;

@SuppressWarnings("all")
public class CustomTransformer {
	/**
	 * Trust-anchor ResultMajor value that signatureType treats as a qualified signature; only then
	 * is the accredited element consulted.
	 */
	private static final String QES_INDICATOR = "urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:trustanchor:other";

	/**
	 * errorMessages treats DSS_SUCCESS, and DSS_VALID below, as no error and produces no alert for
	 * them; DSS_RESPONDER_ERROR makes the alert red.
	 */
	public static final String DSS_SUCCESS = "urn:oasis:names:tc:dss:1.0:resultmajor:Success";
	public static final String DSS_RESPONDER_ERROR = "urn:oasis:names:tc:dss:1.0:resultmajor:ResponderError";
	public static final String DSS_INSUFFICIENT_INFORMATION = "urn:oasis:names:tc:dss:1.0:resultmajor:InsufficientInformation";
	/**
	 * Values that majorResultPdfMessage and fillResults switch on; any other ResultMajor makes
	 * both of them throw.
	 */
	public static final String DSS_VALID = "urn:oasis:names:tc:dss:1.0:detail:valid";
	public static final String DSS_INVALID = "urn:oasis:names:tc:dss:1.0:detail:invalid";
	public static final String DSS_INDETERMINED = "urn:oasis:names:tc:dss:1.0:detail:indetermined";

	/**
	 * Shared spacers with only a top offset of 10, 20 or 30; the same instances are added to many
	 * component lists rather than created per use.
	 */
	public static final Space SPACE_LINE_10 = new Space(BoundingBox.EMPTY.top(10));
	public static final Space SPACE_LINE_20 = new Space(BoundingBox.EMPTY.top(20));
	public static final Space SPACE_LINE_30 = new Space(BoundingBox.EMPTY.top(30));

	/**
	 * A switch on a String compares with equals, so the ResultMajor must match a constant exactly;
	 * any other value raises PdfTransformationException.
	 */
	public static PdfMessages majorResultPdfMessage(VerificationResultType result) {
		switch (result.getResultMajor()) {
		case DSS_VALID:
			return PdfMessages.VALIDATION_VALID;
		case DSS_INVALID:
			return PdfMessages.VALIDATION_INVALID;
		case DSS_INDETERMINED:
			return PdfMessages.VALIDATION_INDETERMINED;
		default:
			throw new PdfTransformationException("The ResultMajor '" + result.getResultMajor() + "' is not a valid DSS validation result.");
		}
	}

	/**
	 * Success and valid yield an empty list; otherwise the result message is translated and boxed.
	 * Example: ResultMajor InsufficientInformation with message text yields one attention-colored
	 * alert with spacing before it.
	 */
	public static List<PdfComponent<?>> errorMessages(Result result) {
		return Optional.of(result) //
				.filter(res -> !Objects.equals(CustomTransformer.DSS_SUCCESS, res.getResultMajor())) //
				.filter(res -> !Objects.equals(CustomTransformer.DSS_VALID, res.getResultMajor())) //
				.map(Result::getResultMessage) //
				.map(message -> translate(message, result.getResultMajor())) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Same filter, translate and box chain as the Result overload, applied to the
	 * verification-report result type.
	 */
	public static List<PdfComponent<?>> errorMessages(VerificationResultType result) {
		return Optional.of(result) //
				.filter(res -> !Objects.equals(CustomTransformer.DSS_SUCCESS, res.getResultMajor())) //
				.filter(res -> !Objects.equals(CustomTransformer.DSS_VALID, res.getResultMajor())) //
				.map(VerificationResultType::getResultMessage) //
				.map(message -> translate(message, result.getResultMajor())) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Translates the raw message text through VerificationReportMessageResolver; a null value
	 * inside the international string ends the chain with an empty list.
	 */
	private static List<PdfComponent<?>> translate(InternationalStringType internationalString, String majorResult) {
		return Optional.of(internationalString) //
				.map(InternationalStringType::getValue) //
				.map(VerificationReportMessageResolver::translate) //
				.map((final String message) -> CustomTransformer.errorMessages(message, majorResult)) //
				.orElse(Collections.emptyList());
	}

	private static List<PdfComponent<?>> errorMessages(String translatedMessage, String resultMajor) {
		final List<PdfComponent<?>> pdfComponents = new ArrayList<>();
		// A blank translation produces no components, so no empty alert box or stray spacing
		// appears.
		if (StringUtils.isNotBlank(translatedMessage)) {
			// Red only for ResponderError or invalid; every other major that reaches here, such as
			// InsufficientInformation or indetermined, gets the attention color.
			final PelvodorColor alertColor = Objects.equals(CustomTransformer.DSS_RESPONDER_ERROR, resultMajor) || Objects.equals(CustomTransformer.DSS_INVALID, resultMajor) ? PelvodorColor.ERROR : PelvodorColor.ATTENTION;
			// A MinimumSpace of .2F and the shared 20 spacer precede the alert box.
			pdfComponents.add(new MinimumSpace(.2F));
			pdfComponents.add(CustomTransformer.SPACE_LINE_20);
			pdfComponents.add(new AlertBox(alertColor, new Text(translatedMessage).withFontSize(10)));
		}
		return pdfComponents;
	}

	/**
	 * Reads the refTime string from the signed object's Other block, parses it to a calendar and
	 * formats it; a missing element or Other block gives an empty list.
	 */
	public static List<FormEntry> refTime(SignedObjectIdentifierType signedObjectIdentifier) {
		return otherStringValue(signedObjectIdentifier, "refTime") //
				.map(TimeParser::toXmlGregorianCalendar) //
				.map(TimeParser::toDateString) //
				.map(refTime -> new FormEntry(PdfMessages.REFERENCE_TIME.render(), refTime)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Reads pathValidationStrategy from the path validity summary's any-list. Only exactly CHAIN
	 * renders the chain strategy; any other present value, lowercase chain included, renders the
	 * shell strategy.
	 */
	public static List<FormEntry> validationStrategy(CertificatePathValidityType certificatePathValidity) {
		return Optional.ofNullable(certificatePathValidity) //
				.map(CertificatePathValidityType::getPathValiditySummary) //
				.map(VerificationResultType::getAny) //
				.flatMap((final List<Object> l) -> CustomTransformer.extract(l, "pathValidationStrategy")) //
				.map(JAXBElement::getValue) //
				.map(strategy -> new FormEntry(PdfMessages.VALIDATION_STRATEGY.render(), Objects.equals("CHAIN", strategy) ? PdfMessages.VALIDATION_STRATEGY_CHAIN.render() : PdfMessages.VALIDATION_STRATEGY_SHELL.render())) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Turns the signature algorithm identifier into a readable name via AlgorithmCatalog; a
	 * missing algorithm element gives no row.
	 */
	public static List<FormEntry> signatureAlgorithm(SignatureValidityType signatureValidity) {
		return Optional.ofNullable(signatureValidity) //
				.map(SignatureValidityType::getSignatureAlgorithm) //
				.map(AlgorithmValidityType::getAlgorithm) //
				.map(algorithmOid -> new FormEntry(PdfMessages.SIGNATURE_ALGORITHM.render(), AlgorithmCatalog.readableAlgorithm(algorithmOid))) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Walks properties down to the signed signing time; an absent level at any step yields no row.
	 */
	public static List<FormEntry> signatureCreationTime(PropertiesType properties) {
		return Optional.ofNullable(properties) //
				.map(PropertiesType::getSignedProperties) //
				.map(SignedPropertiesType::getSignedSignatureProperties) //
				.map(SignedSignaturePropertiesType::getSigningTime) //
				.map(TimeParser::toDateString) //
				.map(val -> new FormEntry(PdfMessages.SIGNATURE_CREATION_TIME.render(), val)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * The caller chooses the label through type, so the same helper serves different kinds of
	 * validation time.
	 */
	public static List<FormEntry> validationTime(VerificationTimeInfoType timeInfo, PdfMessages type) {
		return Optional.ofNullable(timeInfo) //
				.map(VerificationTimeInfoType::getVerificationTime) //
				.map(TimeParser::toDateString) //
				.map(val -> new FormEntry(type.render(), val)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Reads the digest method algorithm of the signed object and renders it readable through
	 * AlgorithmCatalog.
	 */
	public static List<FormEntry> digestAlgorithm(SignedObjectIdentifierType signedObjectIdentifier) {
		return Optional.ofNullable(signedObjectIdentifier) //
				.map(SignedObjectIdentifierType::getDigestAlgAndValue) //
				.map(DigestAlgAndValueType::getDigestMethod) //
				.map(DigestMethodType::getAlgorithm) //
				.map(AlgorithmCatalog::readableAlgorithm) //
				.map(alg -> new FormEntry(PdfMessages.DIGEST_ALGORITHM.render(), alg)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Wraps a single algorithm in a list and delegates to the list overload; null yields an empty
	 * list.
	 */
	public static List<FormEntry> digestAlgorithm(AlgorithmValidityType digestAlgorithm) {
		return Optional.ofNullable(digestAlgorithm) //
				.map(Collections::singletonList) //
				.map(CustomTransformer::digestAlgorithm) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Produces one row per algorithm, in list order, all with the same digest label; duplicate
	 * algorithms produce duplicate rows.
	 */
	public static List<FormEntry> digestAlgorithm(List<AlgorithmValidityType> digestAlgorithms) {
		return digestAlgorithms.stream() //
				.map(AlgorithmValidityType::getAlgorithm) //
				.map(AlgorithmCatalog::readableAlgorithm) //
				.map(alg -> new FormEntry(PdfMessages.DIGEST_ALGORITHM.render(), alg)) //
				.collect(Collectors.toList());
	}

	/**
	 * Signature value bytes are Base64-encoded and shown in a monospace field.
	 */
	public static List<FormEntry> signatureValue(SignedObjectIdentifierType signedObjectIdentifier) {
		return Optional.ofNullable(signedObjectIdentifier) //
				.map(SignedObjectIdentifierType::getSignatureValue) //
				.map(SignatureValueType::getValue) //
				.map(Base64.getEncoder()::encodeToString) //
				.map(val -> new FormEntry(PdfMessages.SIGNATURE_VALUE.render(), FormText.monospace(val))) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * trimToNull turns null, empty and whitespace-only names into no row; otherwise the trimmed
	 * name is shown.
	 */
	public static List<FormEntry> validationSoftware(String software) {
		return Optional.ofNullable(StringUtils.trimToNull(software)) //
				.map(name -> new FormEntry(PdfMessages.PROVEN_WITH.render(), name)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * The label comes from messageType and the value from signatureType's classification of the
	 * trust anchor.
	 */
	public static List<FormEntry> trustedType(CertificatePathValidityType certPathValidity, PdfMessages messageType) {
		return Optional.ofNullable(certPathValidity) //
				.map(CertificatePathValidityType::getPathValidityDetail) //
				.map(CertificatePathValidityVerificationDetailType::getTrustAnchor) //
				.map(CustomTransformer::signatureType) //
				.map(type -> new FormEntry(messageType.render(), type)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * A trust anchor with the QES indicator is accredited when its accredited element parses as
	 * true (Boolean.parseBoolean, case-insensitive). It is qualified when that element is absent
	 * or not true. Any other ResultMajor is not qualified.
	 */
	private static String signatureType(VerificationResultType trustAnchor) {
		if (Objects.equals(CustomTransformer.QES_INDICATOR, trustAnchor.getResultMajor())) {
			return extract(trustAnchor.getAny(), "accredited") //
					.map(JAXBElement::getValue) //
					.filter(Boolean::parseBoolean) //
					.map(val -> PdfMessages.SIGNATURE_TYPE_ACCREDITED.render()) //
					.orElse(PdfMessages.SIGNATURE_TYPE_QUALIFIED.render());
		}
		return PdfMessages.SIGNATURE_TYPE_NOT_QUALIFIED.render();
	}

	/**
	 * Row whose value is the trust anchor description built by trustAnchorMessage.
	 */
	public static List<FormEntry> trustAnchor(CertificatePathValidityType certificatePathValidity) {
		return Optional.ofNullable(certificatePathValidity) //
				.map(CertificatePathValidityType::getPathValidityDetail) //
				.map(CertificatePathValidityVerificationDetailType::getTrustAnchor) //
				.map(CustomTransformer::trustAnchorMessage) //
				.map(trustAnchor -> new FormEntry(PdfMessages.VALIDATION_TRUSTANCHOR.render(), trustAnchor)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	private static String trustAnchorMessage(VerificationResultType trustAnchor) {
		// The anchor name falls back to the database message when the anchor carries no result
		// message.
		final String trustAnchorName = Optional.ofNullable(trustAnchor.getResultMessage()).map(InternationalStringType::getValue).orElse(PdfMessages.VALIDATION_TRUSTANCHOR_DATABASE.render());
		// Country codes are lowercased here and uppercased again in countryFromCode, so either
		// case in the report resolves to the same message.
		final Optional<String> tslCountry = extract(trustAnchor.getAny(), "country") //
				.map(JAXBElement::getValue) //
				.map(String::toLowerCase) //
				.map(CustomTransformer::countryFromCode) //
				.map(PdfMessages::render);
		final Optional<String> algorithmCatalogCountry = extract(trustAnchor.getAny(), "algorithmCatalogCountry") //
				.map(JAXBElement::getValue) //
				.map(String::toLowerCase) //
				.map(CustomTransformer::countryFromCode) //
				.map(PdfMessages::render);
		final StringBuilder trustAnchorText = new StringBuilder(trustAnchorName);
		// The algorithm catalog sentence is appended after a colon only when both countries
		// resolved; with just one of them the bare name is returned.
		if (tslCountry.isPresent() && algorithmCatalogCountry.isPresent()) {
			trustAnchorText.append(": ").append(PdfMessages.VALIDATION_ACCORDING_TO_ALGORITHMCATALOG.render(tslCountry.get(), algorithmCatalogCountry.get()));
		}
		return trustAnchorText.toString();
	}

	/**
	 * Builds an enum constant name, e.g. de becomes COUNTRY_DE; Enum.valueOf throws
	 * IllegalArgumentException when no such constant exists.
	 */
	public static PdfMessages countryFromCode(String code) {
		return PdfMessages.valueOf("COUNTRY_" + StringUtils.upperCase(code));
	}

	/**
	 * Row for the fileName element of the Other block; absent means no row.
	 */
	public static List<FormEntry> fileName(SignedObjectIdentifierType signedObjectIdentifier) {
		return otherStringValue(signedObjectIdentifier, "fileName") //
				.map(val -> new FormEntry(PdfMessages.SIGNATURE_DOCUMENT_NAME.render(), val)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Same as fileName, but for the detachedFileName element and its own label.
	 */
	public static List<FormEntry> detachedFileName(SignedObjectIdentifierType signedObjectIdentifier) {
		return otherStringValue(signedObjectIdentifier, "detachedFileName") //
				.map(val -> new FormEntry(PdfMessages.SIGNATURE_DETACHED_DOCUMENT_NAME.render(), val)) //
				.map(Collections::singletonList) //
				.orElse(Collections.emptyList());
	}

	/**
	 * Shared lookup for string elements in the signed object's Other any-list; a null identifier,
	 * a null Other block or no matching element all give an empty Optional.
	 */
	private static Optional<String> otherStringValue(SignedObjectIdentifierType signedObjectIdentifier, String tagName) {
		return Optional.ofNullable(signedObjectIdentifier) //
				.map(SignedObjectIdentifierType::getOther) //
				.filter(Objects::nonNull) //
				.map(AnyType::getAny) //
				.flatMap((final List<Object> l) -> CustomTransformer.extract(l, tagName)) //
				.map(JAXBElement::getValue);
	}

	/**
	 * Matches JAXB elements by local name only, ignoring the namespace, and skips any other
	 * objects in the list. The cast to JAXBElement<String> is unchecked, so callers treat the
	 * value as a String. findAny picks one element when several share the name.
	 */
	public static Optional<JAXBElement<String>> extract(List<Object> objects, String nodeName) {
		return objects.stream() //
				.filter(JAXBElement.class::isInstance) //
				.map(JAXBElement.class::cast) //
				.filter(elem -> Objects.equals(nodeName, elem.getName().getLocalPart())) //
				.map(elem -> (JAXBElement<String>) elem) //
				.findAny();
	}

	/**
	 * Each call appends exactly one color, message and labeled icon to the caller's lists, keeping
	 * the three lists index-aligned. An empty Optional adds nothing, and an unknown ResultMajor
	 * throws PdfException.
	 */
	public static void fillResults(List<PelvodorColor> colors, List<PdfMessages> messages, List<LabeledIcon> icons, Optional<VerificationResultType> verificationResult, PdfMessages valid, PdfMessages invalid, PdfMessages indetermined, PdfMessages iconLabel) {
		verificationResult.map(VerificationResultType::getResultMajor).ifPresent(resultMajor -> {
			switch (resultMajor) {
			case CustomTransformer.DSS_VALID:
				colors.add(PelvodorColor.SUCCESS);
				messages.add(valid);
				icons.add(new LabeledIcon(new Text(iconLabel.render()).withTextAlign(Text.Align.CENTER), Icon.CHECK_CIRCLE_INVERTED.withColor(PelvodorColor.SUCCESS.getColor())));
				break;
			case CustomTransformer.DSS_INVALID:
				colors.add(PelvodorColor.ERROR);
				messages.add(invalid);
				icons.add(new LabeledIcon(new Text(iconLabel.render()).withTextAlign(Text.Align.CENTER), Icon.TIMES_CIRCLE_INVERTED.withColor(PelvodorColor.ERROR.getColor())));
				break;
			case CustomTransformer.DSS_INDETERMINED:
				colors.add(PelvodorColor.ATTENTION);
				messages.add(indetermined);
				icons.add(new LabeledIcon(new Text(iconLabel.render()).withTextAlign(Text.Align.CENTER), Icon.EXCLAMATION_CIRCLE_INVERTED.withColor(PelvodorColor.ATTENTION.getColor())));
				break;
			default:
				throw new PdfException("unknown major result: " + resultMajor);
			}
		});

	}

	/**
	 * Decimal value plus the uppercase hex of its two's-complement bytes. Example: 255 gives bytes
	 * 00 FF, so the result is 255 (00FF).
	 */
	public static String toReadableSerial(BigInteger serial) {
		final String decimal = serial.toString(10);
		final String hexadecimal = Hex.toHexString(serial.toByteArray()).toUpperCase();
		return String.format("%s (%s)", decimal, hexadecimal);
	}

	/**
	 * Private constructor; the class offers only static members.
	 */
	private CustomTransformer() {

	}

}
