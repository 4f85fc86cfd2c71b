/*
 * Converts display text between Java strings and the byte set of a secoder card reader display.
 * Both transform methods first wrap each message to the reader's column count with checkLines and
 * then encode each line with encodeLine, which maps umlauts, ß, € and £ onto reused ASCII codes.
 * The two differ only in the command bytes framed around the lines. fromSecoder reverses the
 * character mapping into UTF-8 bytes. All members are static and the class cannot be instantiated.
 */
package de.pelvodor.pronext.secureframework.operations.common.secoder;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.model.SecoderInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SecoderMessage {

	public static final Provider BC = new BouncyCastleProvider();

	/**
	 * ASCII codes that the display reuses for the glyphs noted beside them, so encodeLine drops
	 * these characters from input instead of letting them appear as those glyphs.
	 */
	private static final List<Integer> notSupportedChars;

	static {
		final List<Integer> characters = new ArrayList<Integer>();
		characters.add(Integer.valueOf(0x24)); // $ -> EURO
		characters.add(Integer.valueOf(0x5b)); // [ -> Ä
		characters.add(Integer.valueOf(0x5c)); // \ -> Ö
		characters.add(Integer.valueOf(0x5d)); // ] -> Ü
		characters.add(Integer.valueOf(0x5e)); // ^ -> £
		notSupportedChars = Collections.unmodifiableList(characters);
	}

	/**
	 * Writes one framed record per wrapped line, so the line "Hallo" gives ef 00 05 05 followed by
	 * its five bytes. An unsupported character in any line aborts the whole message with
	 * IllegalParameterException.
	 */
	public static byte[] transformToSecoderMessage(final SecoderInfo secoderInfo, final List<String> messages) throws IllegalParameterException {
		try {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final List<String> updatedLines = checkLines(secoderInfo, messages);
			for (final String line : updatedLines) {
				final byte[] encodedLine = encodeLine(line);
				out.write(0xef); // Cmd-Start
				out.write(0x00); // Cmd-Delay
				out.write(encodedLine.length); // Länge Nachricht
				out.write(encodedLine.length); // Länge Nachricht
				out.write(encodedLine); // Nachricht
			}
			return out.toByteArray();
		} catch (final IOException e) {
			throw new IllegalParameterException(e.getMessage(), e);
		}
	}

	/**
	 * Puts an info byte before each wrapped line, with no length, and ends with one send command
	 * that carries the line count.
	 */
	public static byte[] transformToPlainMessage(final SecoderInfo secoderInfo, final List<String> messages) throws IllegalParameterException {
		try {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final List<String> updatedLines = checkLines(secoderInfo, messages);
			for (final String line : updatedLines) {
				final byte[] encodedLine = encodeLine(line);
				out.write(0xe1); // Cmd-Info
				out.write(encodedLine); // Nachricht
			}
			// Counts 0 to 14 fit in the low nibble of the send byte, so three lines end with b3.
			// From 15 up the nibble is f and the count follows in its own byte, so 20 lines end
			// with bf 14.
			if (updatedLines.size() < 0xf) {
				out.write(0xb0 | updatedLines.size()); // Cmd-Send
			} else {
				out.write(0xbf); // Cmd-Send
				out.write(updatedLines.size()); // X-Size
			}
			return out.toByteArray();
		} catch (final IOException e) {
			throw new IllegalParameterException(e.getMessage(), e);
		}
	}

	/**
	 * Reverses encodeLine's mapping byte by byte, writing each mapped glyph as UTF-8 and copying
	 * all other bytes unchanged.
	 */
	public static byte[] fromSecoder(final byte[] content) {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			for (final byte b : content) {
				switch (b) {
				case 0x7b: // { -> ä
					out.write("ä".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x7c: // | -> ö
					out.write("ö".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x7d: // } -> ü
					out.write("ü".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x5b: // [ -> Ä
					out.write("Ä".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x5c: // \ -> Ö
					out.write("Ö".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x5d: // ] -> Ü
					out.write("Ü".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x7e: // ~ -> ß
					out.write("ß".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x24: // $ -> EURO
					out.write("€".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x5e: // ^ -> £
					out.write("£".getBytes(StandardCharsets.UTF_8));
					break;
				case 0x60: // `
					out.write("`".getBytes(StandardCharsets.UTF_8));
					break;
				default:
					out.write(b);
					break;
				}
			}
			return out.toByteArray();
		} catch (final IOException ioException) {
			throw new IllegalStateException(ioException.getMessage(), ioException);
		}
	}

	/**
	 * Printable ASCII from space up to 'z' passes straight through, except the codes in
	 * notSupportedChars, which are dropped without error. Any character outside that range that
	 * the switch does not map throws, including '{', '|', '}', '~' and control characters.
	 */
	private static byte[] encodeLine(final String line) throws IllegalParameterException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (final char c : line.toCharArray()) {
			if ((c >= 0x20) && (c < 0x7b)) {
				// The mask yields an int that boxes to Integer and can match the list, whereas an
				// unmasked char would box to Character and never match.
				if (!notSupportedChars.contains(c & 0xff)) {
					out.write(c);
				}
			} else {
				switch (c) {
				case 'ä':
					out.write(0x7b);
					break;
				case 'ö':
					out.write(0x7c);
					break;
				case 'ü':
					out.write(0x7d);
					break;
				case 'Ä':
					out.write(0x5b);
					break;
				case 'Ö':
					out.write(0x5c);
					break;
				case 'Ü':
					out.write(0x5d);
					break;
				case 'ß':
					out.write(0x7e);
					break;
				case '€':
					out.write(0x24);
					break;
				case '£':
					out.write(0x5e);
					break;
				case '`':
					out.write(0x60);
					break;
				default:
					throw new IllegalParameterException("Unsupported character '" + c + "' (0x" + Integer.toHexString(c) + ") in display message");
				}
			}
		}

		return out.toByteArray();
	}

	/**
	 * Wraps each message to at most the column count and breaks at the last space in the window,
	 * dropping that space. With 5 columns, "abc defgh" becomes "abc" and "defgh". Short or empty
	 * messages pass through as single lines.
	 */
	private static List<String> checkLines(final SecoderInfo secoderInfo, final List<String> messages) {
		final List<String> updatedLines = new ArrayList<String>();
		final int columns = secoderInfo.getColumns();
		for (String line : messages) {
			while (line.length() > columns) {
				// A space just past the window allows a clean cut at exactly the column count, and
				// that space is skipped.
				if (line.charAt(columns) == ' ') {
					updatedLines.add(line.substring(0, columns));
					line = line.substring(columns + 1);
				} else {
					final int index = line.substring(0, columns).lastIndexOf(' ');
					// A space at index 0 counts as no space, because breaking there would add an
					// empty line, so the line is cut hard instead.
					if (index > 0) {
						updatedLines.add(line.substring(0, index));
						line = line.substring(index + 1);
					} else {
						updatedLines.add(line.substring(0, columns));
						line = line.substring(columns);
					}
				}
			}
			updatedLines.add(line);
		}
		return updatedLines;
	}
}
