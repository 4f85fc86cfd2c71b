package com.belvovio.signature.internal.encoding;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage708;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage720;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage737;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage775;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage850;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage852;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage855;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage857;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage858;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage860;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage861;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage862;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage863;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage864;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage865;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage866;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage869;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage870;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage874;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage875;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage932;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage936;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage949;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage950;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1026;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1047;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1140;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1141;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1142;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1143;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1144;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1145;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1146;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1147;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1148;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1149;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1250;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1251;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1252;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1253;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1254;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1255;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1256;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1257;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1258;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage1361;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10000;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10001;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10002;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10003;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10004;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10005;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10006;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10007;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10008;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10010;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10017;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10021;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10029;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10079;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10081;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage10082;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20000;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20001;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20002;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20003;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20004;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20005;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20105;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20106;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20107;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20108;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20261;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20269;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20273;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20277;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20278;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20280;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20284;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20285;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20290;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20297;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20420;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20423;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20424;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20833;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20838;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20866;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20871;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20880;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20905;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20924;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20932;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20936;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage20949;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage21025;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage21866;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28592;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28593;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28594;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28595;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28596;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28597;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28598;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28599;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28603;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage28605;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage29001;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage38598;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage50220;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage50221;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage50222;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage50225;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage50227;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage51932;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage51949;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage54936;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57002;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57003;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57004;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57005;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57006;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57007;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57008;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57009;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57010;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage57011;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage37;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage437;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePage500;
import com.belvovio.signature.internal.c.a.s.i.codepages.CodePageInfoEncoding;
import com.belvovio.signature.internal.codepage.DoubleByteEncoding;
import com.belvovio.signature.internal.codepage.HzEncoding;
import com.belvovio.signature.internal.c.a.s.ms.System.DeepCloneable;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Represents a character encoding.
 */
public abstract class Encoding implements DeepCloneable, Cloneable {
	/**
	 * readOnly defaults to true. The info constructor takes it from CodePageInfo, and deepClone
	 * clears it on the copy.
	 */
	protected int codePage, fallbackFlags;
    protected boolean readOnly = true;
    /**
     * Filled lazily by toCharset and reused on every later call.
     */
    protected Charset charset = null; 
    protected CodePageInfo codePageInfo;

    protected boolean isBrowserDisplay;
	protected boolean isBrowserSave;
	protected boolean isMailNewsDisplay = false;
	protected boolean isMailNewsSave = false;
	protected String webName;
	protected String headerName;
	protected String bodyName;
	protected String displayName;

    /**
     * A plain HashMap. Every read and write of it in this class happens while holding lock.
     */
    private static HashMap<Integer, Encoding> codePageCache = new HashMap<Integer, Encoding>();
    private static final Object lock = new Object();

    /**
     * The names and types run opposite ways. encoderFallback holds a DecoderFallback and
     * DecoderAdapter passes it to decoders. decoderFallback holds an EncoderFallback and
     * EncoderAdapter passes it to encoders. Keep this pairing if either field, getter or setter is
     * renamed.
     */
    private DecoderFallback encoderFallback;
    private EncoderFallback decoderFallback;

	/**
	 * Leaves every field at its default: both fallbacks null, readOnly true and codePageInfo null.
	 * The adapters below skip setFallback when a fallback is null.
	 */
	protected Encoding() {
	}

	/**
	 * Copies each descriptive field out of codePageInfo once, so these fields keep their values
	 * independently of the info object afterwards. A null argument throws ArgumentNullException
	 * with the name "data".
	 */
	protected Encoding(CodePageInfo codePageInfo) {
        if (codePageInfo == null) {
			throw new ArgumentNullException("data");
        }
		this.codePageInfo = codePageInfo;
		displayName = codePageInfo.getDisplayName();
		codePage = codePageInfo.getCodePage();
		fallbackFlags = codePageInfo.getFallbackFlags();
		webName = codePageInfo.getWebName();
		bodyName = codePageInfo.getBodyName();
		isMailNewsSave = this.codePageInfo.isMailNewsSave();
		isMailNewsDisplay = this.codePageInfo.isMailNewsDisplay();
		isBrowserDisplay = this.codePageInfo.isBrowserDisplay();
		isBrowserSave = this.codePageInfo.isBrowserSave();
		readOnly = this.codePageInfo.isReadOnly();
	}

    /**
     * Looks up CodePageInfo for the number and delegates to the constructor above. If that lookup
     * yields null, the delegated constructor throws ArgumentNullException.
     */
    protected Encoding(int codePage) {
        this(CodePageInfo.getByCodePage(codePage));
        // The UTF-16, UTF-32, UTF-7 and UTF-8 pages get replacement fallbacks. Every other page
        // gets exception fallbacks.
        switch (codePage) {
            case 1200: // UTF-16LE
            case 1201: // UTF-16BE
            case 12000: // UTF-32LE
            case 12001: // UTF-32BE
            case 65000: // UTF-7
            case 65001: // UTF-8
                encoderFallback = DecoderFallback.getReplacementFallback();
                decoderFallback = EncoderFallback.getReplacementFallback();
                break;
            case 20127: // US-ASCII
            case 54936: // GB18030
                encoderFallback = DecoderFallback.getExceptionFallback();
                decoderFallback = EncoderFallback.getExceptionFallback();
                break;
            default:
                encoderFallback = DecoderFallback.getExceptionFallback();
                decoderFallback = EncoderFallback.getExceptionFallback();
                break;
        }
    }

	/**
	 * Returns its argument unchanged.
	 */
	protected static String identity(String token) {
        return token;
	}

	/**
	 * Gets a value indicating whether the current Encoding object is read-only.
	 */
    public boolean isReadOnly() {
        return readOnly;
    }

	/**
	 * Gets or sets the fallback object that is handed to the decoders created by
	 * {@link #getDecoder()}.
	 */
    public DecoderFallback getEncoderFallback() {
        return encoderFallback;
    }

    /**
     * A read-only instance throws InvalidOperationException here, before the null check, so it
     * reports read-only even for a null value. A writable copy comes from deepClone.
     */
    public void setEncoderFallback(DecoderFallback value) {
        if (isReadOnly())
            throw new InvalidOperationException("This Encoding is readonly.");
        if (value == null)
            throw new ArgumentNullException();
        encoderFallback = value;
    }

	/**
	 * Gets the fallback object that is handed to the encoders created by
	 * {@link #getEncoder()}.
	 */
	public EncoderFallback getDecoderFallback() {
        return decoderFallback;
	}

    /**
     * Protected path for subclasses that skips the read-only check. A null argument leaves the
     * matching fallback unchanged rather than clearing it.
     */
    protected void setFallbacks(EncoderFallback decoder, DecoderFallback encoder) {
        if (decoder != null) {
            decoderFallback = decoder;
        }
        if (encoder != null) {
            encoderFallback = encoder;
        }
    }

	/**
	 * Converts an entire byte array from one encoding to another.
	 *
	 * @param srcEncoding
	 *            The original encoding format for bytes.
	 * @param dstEncoding
	 *            The target encoding format for bytes.
	 * @param bytes
	 *            The byte array to convert.
	 *
	 * @return A byte array of type Byte that contains the results of converting
	 *         bytes from one encoding to another.
	 */
    public static byte[] convert(Encoding srcEncoding, Encoding dstEncoding, byte[] bytes) {
        // Decodes the whole array with srcEncoding into an intermediate char array, then encodes
        // that array with dstEncoding. An exception from either step surfaces here unchanged.
        if (srcEncoding == null) {
			throw new ArgumentNullException("srcEncoding");
        }
        if (dstEncoding == null) {
			throw new ArgumentNullException("dstEncoding");
        }
        if (bytes == null) {
			throw new ArgumentNullException("bytes");
        }
        return dstEncoding.getBytes(srcEncoding.getChars(bytes, 0, bytes.length));
	}

	/**
	 * Determines whether the specified Object object equals the current
	 * Encoding object.
	 *
	 * @param obj
	 *            The Object object to compare with the current Encoding object.
	 *
	 * @return true if the specified Object is equal to the current Encoding
	 *         object; otherwise, false.
	 */
    @Override
    public boolean equals(Object obj) {
        // Equality needs the same code page and equal fallback objects in both slots. A copy whose
        // fallback was replaced is therefore not equal to its source.
        Encoding enc = obj instanceof Encoding ? (Encoding)obj : null;
        return enc != null && codePage == enc.codePage &&
            ObjectHelper.objectEquals(getEncoderFallback(), enc.getEncoderFallback()) &&
            ObjectHelper.objectEquals(getDecoderFallback(), enc.getDecoderFallback());
	}

	/**
	 * Calculates the number of bytes produced by encoding the characters in the
	 * specified character array.
	 * 
	 * @param chars
	 *            The character array that contains the characters to encode.
	 * @param index
	 *            The index of the first character to encode.
	 * @param count
	 *            The number of characters to encode.
	 * @return The number of bytes produced by encoding the specified characters.
	 */
	public abstract int getByteCount(char[] chars, int index, int count);

	/**
	 * Calculates the number of bytes produced by encoding the characters in the
	 * specified String.
	 * 
	 * @param s
	 *            The String object that contains the characters to encode.
	 * @return The number of bytes produced by encoding the specified characters.
	 */
    public int getByteCount(String s) {
        // An empty string returns 0 without calling the abstract overload.
        if (s == null) {
			throw new ArgumentNullException("s");
        }
        if (s.length() == 0) {
         	return 0;
        }
        char[] chars = StringUtils.toCharArray(s);
		return getByteCount(chars, 0, chars.length);
	}

	/**
	 * Encodes a set of characters from the specified character array into the
	 * specified byte array starting at the specified byte index.
	 * 
	 * @param chars
	 *            The character array containing the set of characters to encode.
	 * @param charIndex
	 *            The index of the first character to encode.
	 * @param charCount
	 *            The number of characters to encode.
	 * @param bytes
	 *            The byte array to contain the resulting sequence of bytes
	 * @param byteIndex
	 *            The index at which to start writing the resulting sequence of bytes.
	 * @return The actual number of bytes written into the bytes array.
	 */
	public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex);

	/**
	 * Encodes a set of characters from a String into a byte array starting at
	 * the specified index in the byte array.
	 * 
	 * @param s
	 *            The String object that contains the characters to encode.
	 * @param charIndex
	 *            The index of the first character to encode.
	 * @param charCount
	 *            The number of characters to encode.
	 * @param bytes
	 *            The byte array to contain resulting sequence of bytes.
	 * @param byteIndex
	 *            The index at which to start writing the resulting sequence of bytes.
	 * @return The actual number of bytes written into the bytes byte array.
	 */
    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        // Only s is checked here. Range checks on charIndex, charCount, bytes and byteIndex are
        // left to the abstract overload.
        if (s == null) {
			throw new ArgumentNullException("s");
        }
        char[] chars = StringUtils.toCharArray(s);
		return getBytes(chars, charIndex, charCount, bytes, byteIndex);
	}

	/**
	 * Encodes a set of characters from the specified String object into an byte
	 * array.
	 * 
	 * @param s
	 *            The String object that contains the characters to encode.
	 * @return A byte array of type Byte containing the results of encoding the
	 *         specified set of characters.
	 */
    public byte[] getBytes(String s) {
		if (s == null) {
			throw new ArgumentNullException("s");
        }
        char[] chars = StringUtils.toCharArray(s);
        return getBytes(chars, 0, chars.length);
	}

	/**
	 * Encodes a set of characters from the specified character array into an
	 * byte array.
	 * 
	 * @param chars
	 *            The character array that contains the characters to encode.
	 * @param index
	 *            The index of the first character to encode.
	 * @param count
	 *            The number of characters to encode.
	 * @return A byte array containing the results of encoding the specified set
	 *         of characters.
	 */
	public byte[] getBytes(char[] chars, int index, int count) {
        // Sizes the output exactly from getByteCount, then encodes into it. If a subclass's
        // getByteCount differs from what its getBytes writes, the array ends in zero bytes or is
        // overrun. The count returned by getBytes is not used to trim the array.
        byte[] bytes = new byte[getByteCount(chars, index, count)];
        getBytes(chars, index, count, bytes, 0);
		return bytes;
	}

	/**
	 * Encodes all the characters in the specified character array into a byte
	 * array.
	 * 
	 * @param chars
	 *            The character array containing the characters to encode.
	 * @return A byte array containing the results of encoding the specified set
	 *         of characters.
	 */
	public byte[] getBytes(char[] chars) {
        // There is no null check, so a null array fails with NullPointerException at chars.length.
        // The same exact-size rule between getByteCount and getBytes applies here.
        byte[] bytes = new byte[getByteCount(chars, 0, chars.length)];
        getBytes(chars, 0, chars.length, bytes, 0);
        return bytes;
	}

	/**
	 * Calculates the number of characters produced by decoding a sequence of bytes
	 * from the specified byte array.
	 * 
	 * @param bytes
	 *            The byte array containing the sequence of bytes to decode.
	 * @param index
	 *            The index of the first byte to decode.
	 * @param count
	 *            The number of bytes to decode.
	 * @return The number of characters produced by decoding the specified sequence of bytes.
	 */
	public abstract int getCharCount(byte[] bytes, int index, int count);

	/**
	 * When overridden in a derived class, decodes a sequence of bytes from the
	 * specified byte array into the specified character array.
	 * 
	 * @param bytes
	 *            The byte array containing the sequence of bytes to decode.
	 * @param byteIndex
	 *            The index of the first byte to decode.
	 * @param byteCount
	 *            The number of bytes to decode.
	 * @param chars
	 *            The character array to contain the resulting set of characters.
	 * @param charIndex
	 *            The index at which to start writing the resulting set of characters.
	 * @return The actual number of characters written into chars.
	 */
	public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

	/**
	 * Decodes a sequence of bytes from the specified byte array into a character
	 * array.
	 * 
	 * @param bytes
	 *            The byte array containing the sequence of bytes to decode.
	 * @param index
	 *            The index of the first byte to decode.
	 * @param count
	 *            The number of bytes to decode.
	 * @return A character array containing the results of decoding the specified sequence of bytes.
	 */
	public char[] getChars(byte[] bytes, int index, int count) {
        // Same two-pass pattern for decoding. getCharCount must equal what getChars writes, or the
        // array ends in '\0' characters or is overrun.
        char[] chars = new char[getCharCount(bytes, index, count)];
        getChars(bytes, index, count, chars, 0);
		return chars;
	}

	/**
	 * Decodes all the bytes in the specified byte array into a character array.
	 * 
	 * @param bytes
	 *            The byte array containing the sequence of bytes to decode.
	 * @return A character array containing the results of decoding the specified
	 *         sequence of bytes.
	 */
	public char[] getChars(byte[] bytes) {
		// Unlike the three-argument overload, this one rejects null with ArgumentNullException.
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}
        char[] chars = new char[getCharCount(bytes, 0, bytes.length)];
        getChars(bytes, 0, bytes.length, chars, 0);
		return chars;
	}

	/**
	 * When overridden in a derived class, gets a Decoder object that decodes a
	 * sequence of bytes into a sequence of Unicode characters.
	 * 
	 * @return a Decoder that decodes sequence of bytes into a Unicode characters.
	 */
	public DecoderBase getDecoder() {
		// Each call returns a new adapter bound to this encoding, carrying the fallback from
		// getEncoderFallback.
		return new DecoderAdapter(this);
	}

	/**
	 * When overridden in a derived class, gets an Encoder object that encodes a
	 * sequence of Unicode characters into a sequence of bytes.
	 * 
	 * @return An Encoder that encodes Unicode characters into a sequence of bytes.
	 */
	public EncoderBase getEncoder() {
		// Each call returns a new adapter bound to this encoding, carrying the fallback from
		// getDecoderFallback.
		return new EncoderAdapter(this);
	}

    /**
     * Returns the encoding for a code page number. Only 0 through 65535 are accepted, so -1 or
     * 70000 fail with ArgumentOutOfRangeException before the cache is touched.
     */
    public static Encoding getEncoding(int codepage) {
        if (codepage < 0 || codepage > 65535)
            throw new ArgumentOutOfRangeException("codepage", "Valid values are between 0 and 65535, inclusive.");

        Encoding encoding;

        // First lookup under the lock. A hit skips the second block entirely.
        synchronized (lock) {
            encoding = codePageCache.get(codepage);
        }

        if (encoding == null) {
            // The cache is read again after re-acquiring the lock, because another thread may have
            // filled this code page between the two blocks.
            synchronized (lock) {
                encoding = codePageCache.get(codepage);
                if (encoding == null) {
                    // Only the default branch below stores its result in codePageCache. The
                    // numbered cases either return a shared instance from one of the static
                    // getters, which register themselves in the cache, or construct a new object
                    // on every call. Callers must not rely on object identity for those pages.
                    switch (codepage) {
                        // Code page 0 means the JVM default charset. getDefault takes the same
                        // lock again and calls back into getEncoding(String), which may reenter
                        // this method. Java monitors are reentrant, so the nested acquisition does
                        // not block this thread.
                        case 0:
                            return Encoding.getDefault();
                        case 20127:
                            return Encoding.getASCII();
                        case 28591:
                            return Encoding.getLatin1();
                        case 65000:
                            return Encoding.getUTF7();
                        case 65001:
                            return Encoding.getUTF8();
                        case 1201:
                            return Encoding.getBigEndianUnicode();
                        case 1200:
                            return Encoding.getLittleEndianUnicode();
                        case 12000:
                            return Encoding.getUTF32();
                        case 12001:
                            return Encoding.getUTF32BigEndian();
                        case 52936: // HZ-GB-2312
                            return new HzEncoding();
                        case 936: // Cp936
                            return new CodePage936();
                        case 51936: // EUC-CN
                            return new DoubleByteEncoding();
                        // These four numbers are rejected with ArgumentException. Numbers that
                        // have no case and no CodePageInfo entry get NotSupportedException
                        // instead.
                        case 3: //Cp3
                        case 1: // Cp1
                        case 42: // Cp42
                        case 2: // Cp2
                            throw new ArgumentException(codepage + " is not a supported code page.");
                        case 20000: // CNS
                            return new CodePage20000();
                        case 20001: // TCA
                            return new CodePage20001();
                        case 20002: // Eten
                            return new CodePage20002();
                        case 20003: // IBM5550
                            return new CodePage20003();
                        case 20004: // TeleText
                            return new CodePage20004();
                        case 20005: // Wang
                            return new CodePage20005();
                        case 57002: // ISCII
                            return new CodePage57002();
                        case 57003: // ISCII
                            return new CodePage57003();
                        case 57004: // ISCII
                            return new CodePage57004();
                        case 57005: // ISCII
                            return new CodePage57005();
                        case 57006: // ISCII
                            return new CodePage57006();
                        case 57007: // ISCII
                            return new CodePage57007();
                        case 57008: // ISCII
                            return new CodePage57008();
                        case 57009: // ISCII
                            return new CodePage57009();
                        case 57010: // ISCII
                            return new CodePage57010();
                        case 57011: // ISCII
                            return new CodePage57011();
                        case 29001: // Europa
                            return new CodePage29001();
                        case 37:
                            return new CodePage37();
                        case 437:
                            return new CodePage437();
                        case 500:
                            return new CodePage500();
                        case 708: // Arabic (ASMO 708)
                            return new CodePage708();
                        case 720: // Arabic (Transparent ASMO); Arabic (DOS)
                            return new CodePage720();
                        case 737: // Greek (DOS)
                            return new CodePage737();
                        case 775: // Baltic (DOS)
                            return new CodePage775();
                        case 850: // Western European (DOS)
                            return new CodePage850();
                        case 852: // Central European (DOS)
                            return new CodePage852();
                        case 855: // OEM Cyrillic
                            return new CodePage855();
                        case 857: // Turkish (DOS)
                            return new CodePage857();
                        case 858:
                            return new CodePage858();
                        case 860: // OEM Portuguese; Portuguese (DOS)
                            return new CodePage860();
                        case 861: // OEM Icelandic; Icelandic (DOS)
                            return new CodePage861();
                        case 862: // OEM Hebrew; Hebrew (DOS)
                            return new CodePage862();
                        case 863: // OEM French Canadian; French Canadian (DOS)
                            return new CodePage863();
                        case 864: // OEM Arabic; Arabic (864)
                            return new CodePage864();
                        case 865: // OEM Nordic; Nordic (DOS)
                            return new CodePage865();
                        case 866: // OEM Russian; Cyrillic (DOS)
                            return new CodePage866();
                        case 869:
                            return new CodePage869();
                        case 870: // IBM EBCDIC (Multilingual Latin-2)
                            return new CodePage870();
                        case 874: // Thai (Windows)
                            return new CodePage874();
                        case 875: // IBM EBCDIC (Greek Modern)
                            return new CodePage875();
                        case 932: // Japanese (Shift-JIS)
                            return new CodePage932();
                        case 949: // Korean
                            return new CodePage949();
                        case 950: // Big5
                            return new CodePage950();
                        case 1026: // IBM EBCDIC (Turkish Latin-5)
                            return new CodePage1026();
                        case 1047:
                            return new CodePage1047();
                        case 1140: // IBM EBCDIC (US-Canada-Euro)
                            return new CodePage1140();
                        case 1141: // IBM EBCDIC (Germany-Euro)
                            return new CodePage1141();
                        case 1142: // IBM EBCDIC (Denmark-Norway-Euro)
                            return new CodePage1142();
                        case 1143: // IBM EBCDIC (Finland-Sweden-Euro)
                            return new CodePage1143();
                        case 1144: // IBM EBCDIC (Italy-Euro)
                            return new CodePage1144();
                        case 1145: // IBM EBCDIC (Spain-Euro)
                            return new CodePage1145();
                        case 1146: // IBM EBCDIC (United Kingdom-Euro)
                            return new CodePage1146();
                        case 1147: // IBM EBCDIC (France-Euro)
                            return new CodePage1147();
                        case 1148: // IBM EBCDIC (International-Euro)
                            return new CodePage1148();
                        case 1149: // IBM EBCDIC (Icelandic-Euro)
                            return new CodePage1149();
                        case 1250: // Central European (Windows)
                            return new CodePage1250();
                        case 1251: // Cyrillic (Windows)
                            return new CodePage1251();
                        case 1252:
                            return new CodePage1252();
                        case 1253: // Greek (Windows)
                            return new CodePage1253();
                        case 1254: // Turkish (Windows)
                            return new CodePage1254();
                        case 1255: // Hebrew (Windows)
                            return new CodePage1255();
                        case 1256: // Arabic (Windows)
                            return new CodePage1256();
                        case 1257: // Baltic (Windows)
                            return new CodePage1257();
                        case 1258: // Vietnamese (Windows)
                            return new CodePage1258();
                        case 1361: // Korean (Johab)
                            return new CodePage1361();
                        case 10000:
                            return new CodePage10000();
                        case 10001:
                            return new CodePage10001();
                        case 10002:
                            return new CodePage10002();
                        case 10003:
                            return new CodePage10003();
                        case 10004:
                            return new CodePage10004();
                        case 10005:
                            return new CodePage10005();
                        case 10006:
                            return new CodePage10006();
                        case 10007:
                            return new CodePage10007();
                        case 10008:
                            return new CodePage10008();
                        case 10010:
                            return new CodePage10010();
                        case 10017:
                            return new CodePage10017();
                        case 10021:
                            return new CodePage10021();
                        case 10029:
                            return new CodePage10029();
                        case 10079:
                            return new CodePage10079();
                        case 10081:
                            return new CodePage10081();
                        case 10082:
                            return new CodePage10082();
                        case 20105:
                            return new CodePage20105();
                        case 20106:
                            return new CodePage20106();
                        case 20107:
                            return new CodePage20107();
                        case 20108:
                            return new CodePage20108();
                        case 20261:
                            return new CodePage20261();
                        case 20269:
                            return new CodePage20269();
                        case 20273: // IBM EBCDIC (Germany)
                            return new CodePage20273();
                        case 20277: // IBM EBCDIC (Denmark-Norway)
                            return new CodePage20277();
                        case 20278:
                            return new CodePage20278();
                        case 20280: // IBM EBCDIC (Italy)
                            return new CodePage20280();
                        case 20284: // IBM EBCDIC (Spain)
                            return new CodePage20284();
                        case 20285: // IBM EBCDIC (United Kingdom)
                            return new CodePage20285();
                        case 20290: // IBM EBCDIC (Japanese katakana)
                            return new CodePage20290();
                        case 20297: // IBM EBCDIC (France)
                            return new CodePage20297();
                        case 20420: // IBM EBCDIC (Arabic)
                            return new CodePage20420();
                        case 20423: // IBM EBCDIC (Greek)
                            return new CodePage20423();
                        case 20424: // IBM EBCDIC (Hebrew)
                            return new CodePage20424();
                        case 20833:
                            return new CodePage20833();
                        case 20838: // IBM EBCDIC (Thai)
                            return new CodePage20838();
                        case 20866: // Cyrillic (KOI8-R)
                            return new CodePage20866();
                        case 20871: // IBM EBCDIC (Icelandic)
                            return new CodePage20871();
                        case 20880: // IBM EBCDIC (Cyrillic Russian)
                            return new CodePage20880();
                        case 20905: // IBM EBCDIC (Turkish)
                            return new CodePage20905();
                        case 20924:
                            return new CodePage20924();
                        case 20932: // Japanese (JIS 0208-1990 and 0212-1990)
                            return new CodePage20932();
                        case 20936: // Simplified Chinese (GB2312)
                            return new CodePage20936();
                        case 20949: // Korean Wansung
                            return new CodePage20949();
                        case 21025: // IBM EBCDIC (Cyrillic Serbian-Bulgarian)
                            return new CodePage21025();
                        case 21866: // Cyrillic (KOI8-U)
                            return new CodePage21866();
                        case 28592:
                            return new CodePage28592();
                        case 28593: // Latin 3 (ISO)
                            return new CodePage28593();
                        case 28594: // Latin 4 (ISO)
                            return new CodePage28594();
                        case 28595: // Cyrillic (ISO)
                            return new CodePage28595();
                        case 28596: // Arabic (ISO)
                            return new CodePage28596();
                        case 28597: // Greek (ISO)
                            return new CodePage28597();
                        case 28598: // Hebrew (ISO-Visual)
                            return new CodePage28598();
                        case 28599: // Turkish (ISO)
                            return new CodePage28599();
                        case 28603:
                            return new CodePage28603();
                        case 28605:
                            return new CodePage28605();
                        case 38598: // Hebrew (ISO-Logical)
                            return new CodePage38598();
                        case 50220: // ISO 2022 (JIS Allow No Halfwidth Katakana)
                            return new CodePage50220();
                        case 50221: // ISO 2022 (JIS Allow Halfwidth Katakana)
                            return new CodePage50221();
                        case 50222: // ISO 2022 (JIS)
                            return new CodePage50222();
                        case 50225: // ISO 2022 (Korean)
                            return new CodePage50225();
                        case 50227: // ISO 2022 (Simplified Chinese)
                            return new CodePage50227();
                        case 51932:
                            return new CodePage51932();
                        case 51949: // Korean
                            return new CodePage51949();
                        case 54936: // GB18030
                            return new CodePage54936();
                        default:
                            // Any code page without a case above is served from CodePageInfo data.
                            // The wrapper is cached, so later calls for the same number return
                            // this same instance.
                            CodePageInfo info = (CodePageInfo) infoByCodePage.get(codepage);
                            if (info != null) {
                                encoding = new CodePageInfoEncoding(info);
                                codePageCache.put(codepage, encoding);
                            } else {
                                throw new NotSupportedException(StringUtils.format("No data is available for encoding {0}.", codepage));
                            }
                    }
                }
            }
        }

        return encoding;
    }

    /**
     * Copies through cloneObject, then clears readOnly on the copy so that setEncoderFallback can
     * be called on it.
     */
    @Override
    public Object deepClone() {
        Encoding el = (Encoding)cloneObject();
        el.readOnly = false;
        return el;
    }

    private static final char[] emptyChars = new char[0];

    /**
     * Decoder that delegates to the owning encoding.
     */
    private static final class DecoderAdapter extends DecoderBase {
        /**
         * The adapter keeps no decoding state of its own. Each call goes straight to the owning
         * encoding, so a byte sequence split across two calls is decoded chunk by chunk as the
         * encoding sees each one.
         */
        private Encoding encoding;

        /**
         * setFallback is skipped when the encoding has no fallback, as happens with the
         * no-argument constructor.
         */
        public DecoderAdapter(Encoding encoding) {
            this.encoding = encoding;
            DecoderFallback fallback = this.encoding.getEncoderFallback();
            if (fallback != null) {
                setFallback(fallback);
            }
        }

        @Override
        public int getCharCount(byte[] bytes, int index, int count) {
            return encoding.getCharCount(bytes, index, count);
        }

        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
            return encoding.getChars(bytes, byteIndex, byteCount, chars, charIndex);
        }

    }

    /**
     * Encoder that delegates to the owning encoding.
     */
    private static final class EncoderAdapter extends EncoderBase {
        private Encoding encoding;

        /**
         * setFallback is skipped when getDecoderFallback returns null.
         */
        public EncoderAdapter(Encoding encoding) {
            this.encoding = encoding;
            EncoderFallback fallback = this.encoding.getDecoderFallback();
            if (fallback != null) {
                setFallback(fallback);
            }
        }

        /**
         * The flush argument is ignored in both methods. Each call is handed to the owning
         * encoding on its own, with nothing carried between calls.
         */
        @Override
        public int getByteCount(char[] chars, int index, int count, boolean flush) {
            return encoding.getByteCount(chars, index, count);
        }

        @Override
        public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
            return encoding.getBytes(chars, charIndex, charCount, bytes, byteIndex);
        }
    }

    private static final HashMap infoByCodePage = new HashMap();
    /**
     * Both name maps use String.CASE_INSENSITIVE_ORDER, so lookups ignore case without the keys
     * being lowercased.
     */
    private static final TreeMap infoByName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static final TreeMap infoByJavaName = new TreeMap(String.CASE_INSENSITIVE_ORDER);

    static {
        // Filled once at class load from CodePageInfo.getCodePages(). If two entries share a code
        // page, encoding name or Java name, the later entry replaces the earlier one in the
        // matching map.
        for (CodePageInfo info : CodePageInfo.getCodePages()) {
            infoByCodePage.put(info.getCodePage(), info);
            infoByName.put(info.getEncodingName(), info);
            infoByJavaName.put(info.getJavaName(), info);
        }
    }

    private static final TreeMap codePageByName;
    private static final HashMap aliasesByCodePage;
    static {
        // Each alias string is split on commas, and each piece is lowercased and trimmed. Empty
        // pieces are dropped. Interior spaces survive, so "iso-8859-8 visual" is stored with its
        // space.
        codePageByName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        aliasesByCodePage = new HashMap();
        // Aliases are kept as one comma-separated string per code page and split only in the loop
        // below. A missing comma between two names joins them into one alias.
        aliasesByCodePage.put(37, "ebcdic-cp-us, ebcdic-cp-ca, ebcdic-cp-wt, ebcdic-cp-nl, csibm037, ibm037, cp037," +
            "cs-ebcdic-cp-nl, 037, ibm-37, cs-ebcdic-cp-us, cs-ebcdic-cp-wt, ibm-037, cs-ebcdic-cp-ca, cpibm37");
        aliasesByCodePage.put(437, "ibm437, 437, cp437, cspc8, codepage437, cspc8codepage437, ibm-437, windows-437"); // IBM437
        aliasesByCodePage.put(500, "ibm500, cp500, csibm500, ebcdic-cp-be, ebcdic-cp-ch, ibm-500, ebcdic-cp-bh, 500");
        aliasesByCodePage.put(708, "asmo-708, arabic, ibm1089, iso8859_6, iso-ir-127, 8859_6, cp1089, ECMA-114, ISO_8859-6, csISOLatinArabic, ibm-1089, 1089, ISO8859-6, ISO_8859-6:1987");
        aliasesByCodePage.put(720, "dos-720");
        aliasesByCodePage.put(737, "ibm737, CP737, ibm-737, 737"); // IBM737
        aliasesByCodePage.put(775, "ibm775, cp775, cspc775baltic, ibm-775, 775"); // IBM775
        aliasesByCodePage.put(850, "ibm850, cp850, 850, cspc850multilingual, ibm-850"); // IBM850
        aliasesByCodePage.put(852, "ibm852, cp852, 852, cspcp852, ibm-852");
        aliasesByCodePage.put(855, "ibm855, cp855, 855, csibm855, cspcp855, ibm-855"); // IBM855
        aliasesByCodePage.put(857, "ibm857, cp857, 857, csibm857, ibm-857"); // IBM857
        aliasesByCodePage.put(858, "ibm00858, ccsid00858, cp00858, pc-multilingual-850+euro, cp858, 858");
        aliasesByCodePage.put(860, "ibm860, cp860, 860, csibm860, ibm-860"); // IBM860
        aliasesByCodePage.put(861, "ibm861, cp861, 861, cp-is, csibm861, ibm-861"); // IBM861
        aliasesByCodePage.put(862, "dos-862, ibm862, cp862, 862, cspc862latinhebrew, ibm-862, csIBM862");
        aliasesByCodePage.put(863, "ibm863, cp863, 863, csibm863, ibm-863"); // IBM863
        aliasesByCodePage.put(864, "ibm864, cp864, csibm864, 864, ibm-864");
        aliasesByCodePage.put(865, "ibm865, cp865, 865, csibm865, ibm-865"); // IBM865
        aliasesByCodePage.put(866, "cp866, ibm866, 866, csibm866, ibm-866"); // cp866
        aliasesByCodePage.put(869, "ibm869, cp869, 869, cp-gr, csibm869, ibm-869"); // IBM869
        aliasesByCodePage.put(870, "cp870, ebcdic-cp-roece, ebcdic-cp-yu, csibm870, ibm870, ibm-870, 870");
        aliasesByCodePage.put(874, "windows-874, dos-874, iso-8859-11, tis-620, cp874, ms-874, ms874"); // windows-874
        aliasesByCodePage.put(875, "x-ebcdic-greekmodern, cp875, ibm875, 875, ibm-875");
        aliasesByCodePage.put(932, "shift_jis, csshiftjis, cswindows31j, ms_kanji, shift-jis, " +
            "x-ms-cp932, x-sjis, sjis, cp932, ms932, shifft_jis, shifft_jis-ms, sjis-ms, sjis-open, " +
            "sjis-win, windows-932, windows-31j");
        aliasesByCodePage.put(936, "gb2312, chinese, cn-gb, csgb2312, csgb231280, csiso58gb231280, gb_2312-80, " +
            "gb231280, gb2312-80, gbk, iso-ir-58, cp936, ms936, windows-936, ms_936");
        aliasesByCodePage.put(949, "ks_c_5601-1987, csksc56011987, iso-ir-149, korean, ks_c_5601, " +
            "ks_c_5601_1987, ks_c_5601-1989, ksc_5601, ksc5601, ks-c-5601, ks-c5601, cp949, uhc, " +
            "5601, ksc5601-1987, ksc5601_1987, euckr, euc_kr, csEUCKR");
        aliasesByCodePage.put(950, "big5, cn-big5, csbig5, x-x-big5, cp950, big5-hkscs"); // Big5
        aliasesByCodePage.put(1026, "cp1026, csibm1026, ibm1026, ibm-1026, 1026");
        aliasesByCodePage.put(1047, "ibm01047, cp1047, 1047, ibm-1047");
        aliasesByCodePage.put(1140, "x-ebcdic-cp-us-euro, ibm01140, ccsid01140, cp01140, ebcdic-us-37+euro, 1140, cp1140");
        aliasesByCodePage.put(1141, "x-ebcdic-germany-euro, ibm01141, ccsid01141, cp01141, ebcdic-de-273+euro, cp1141, 1141");
        aliasesByCodePage.put(1142, "x-ebcdic-denmarknorway-euro, ibm01142, ccsid01142, cp01142, ebcdic-dk-277+euro, ebcdic-no-277+euro, cp1142, 1142");
        aliasesByCodePage.put(1143, "x-ebcdic-finlandsweden-euro, x-ebcdic-france, ibm01143, ccsid01143, cp01143, ebcdic-fi-278+euro, ebcdic-se-278+euro, 1143, cp1143");
        aliasesByCodePage.put(1144, "x-ebcdic-italy-euro, ibm01144, ccsid01144, cp01144, ebcdic-it-280+euro, cp1144, 1144");
        aliasesByCodePage.put(1145, "x-ebcdic-spain-euro, ibm01145, ccsid01145, cp01145, ebcdic-es-284+euro, cp1145, 1145");
        aliasesByCodePage.put(1146, "x-ebcdic-uk-euro, ibm01146, ccsid01146, cp01146, ebcdic-gb-285+euro, cp1146, 1146");
        aliasesByCodePage.put(1147, "x-ebcdic-france-euro, ibm01147, ccsid01147, cp01147, ebcdic-fr-297+euro, cp1147, 1147");
        aliasesByCodePage.put(1148, "x-ebcdic-international-euro, ibm01148, ccsid01148, cp01148, ebcdic-international-500+euro, cp1148, 1148");
        aliasesByCodePage.put(1149, "x-ebcdic-icelandic-euro, ibm01149, ccsid01149, cp01149, ebcdic-is-871+euro, cp1149, 1149");
        aliasesByCodePage.put(1200, "unicode, utf-16, cp1200, utf16le, ucs-2le, utf16, ucs-2, utf-16le, " +
            "iso-10646-ucs-2, UnicodeLittleUnmarked, UTF_16LE, X-UTF-16LE"); // UTF-16
        aliasesByCodePage.put(1201, "unicodefffe, cp1201, utf16be, ucs-2be, utf-16be, " +
            "X-UTF-16BE, UTF_16BE, ISO-10646-UCS-2, UnicodeBigUnmarked"); // UTF-16BE
        aliasesByCodePage.put(1250, "windows-1250, x-cp1250, cp1250, ms-ee, cp5346"); // windows-1250 Central European
        aliasesByCodePage.put(1251, "windows-1251, x-cp1251, cp1251, ms-cyrl, ansi-1251, cp5347"); // windows-1251 Cyrillic
        aliasesByCodePage.put(1252, "windows-1252, x-ansi, cp1252, ms-ansi, cp5348");
        aliasesByCodePage.put(1253, "windows-1253, cp1253, ms-greek, cp5349");
        aliasesByCodePage.put(1254, "windows-1254, cp1254, ms-turk, cp5350");
        aliasesByCodePage.put(1255, "windows-1255, cp1255, ms-hebr");
        aliasesByCodePage.put(1256, "windows-1256, cp1256, cp1256, ms-arab");
        aliasesByCodePage.put(1257, "windows-1257, cp1257, winbaltrim, cp5353");
        aliasesByCodePage.put(1258, "windows-1258, cp1258");
        aliasesByCodePage.put(1361, "johab, cp1361, ksc5601_1992, ms1361, ksc5601-1992");
        aliasesByCodePage.put(10000, "macintosh, mac, csmacintosh, x-macroman, MacRoman");
        aliasesByCodePage.put(10001, "x-mac-japanese"); // Macintosh Japan
        aliasesByCodePage.put(10002, "x-mac-chinesetrad"); // Macintosh Chinese Traditional
        aliasesByCodePage.put(10003, "x-mac-korean");
        aliasesByCodePage.put(10004, "x-mac-arabic, x-macarabic, MacArabic");
        aliasesByCodePage.put(10005, "x-mac-hebrew, x-machebrew, MacHebrew");
        aliasesByCodePage.put(10006, "x-mac-greek, x-macgreek, MacGreek");
        aliasesByCodePage.put(10007, "x-mac-cyrillic, x-maccyrillic, MacCyrillic");
        aliasesByCodePage.put(10008, "x-mac-chinesesimp"); // Macintosh Chinese Simplified
        aliasesByCodePage.put(10010, "x-mac-romanian, x-macromania, MacRomania");
        aliasesByCodePage.put(10017, "x-mac-ukrainian, x-macukraine, MacUkraine");
        aliasesByCodePage.put(10021, "x-mac-thai, x-macthai, MacThai");
        aliasesByCodePage.put(10029, "x-mac-ce, x-maccentraleurope, MacCentralEurope");
        aliasesByCodePage.put(10079, "x-mac-icelandic, x-maciceland, MacIceland"); // Macintosh Icelandic
        aliasesByCodePage.put(10081, "x-mac-turkish, x-macturkish, MacTurkish");
        aliasesByCodePage.put(10082, "x-mac-croatian"); // Macintosh Croatian
        aliasesByCodePage.put(12000, "utf-32, utf-32le, cp12000, utf32le, utf32, X-UTF-32LE, UTF_32LE"); // UTF-32LE
        aliasesByCodePage.put(12001, "utf-32be, cp12001, utf32be, X-UTF-32BE, UTF_32BE"); // UTF-32BE
        aliasesByCodePage.put(20000, "x-chinese-cns, x-chinese_cns, ISO-2022-CN-CNS, ISO2022CN_CNS"); // CNS
        aliasesByCodePage.put(20001, "x-cp20001"); // TCA
        aliasesByCodePage.put(20002, "x-Chinese-Eten, x_Chinese-Eten"); // Eten
        aliasesByCodePage.put(20003, "x-cp20003"); // IBM5550
        aliasesByCodePage.put(20004, "x-cp20004"); // TeleText
        aliasesByCodePage.put(20005, "x-cp20005"); // Wang
        aliasesByCodePage.put(20105, "x-IA5, irv"); // IA5 (IRV)
        aliasesByCodePage.put(20106, "x-IA5-German, din_66003, german"); // IA5 German
        aliasesByCodePage.put(20107, "x-IA5-Swedish, sen_850200_b, swedish"); // IA5 Swedish
        aliasesByCodePage.put(20108, "x-IA5-Norwegian, norwegian, ns_4551-1");
        aliasesByCodePage.put(20127, "us-ascii, ANSI_X3.4-1968, ANSI_X3.4-1986, ascii, cp367, csASCII, " +
            "IBM367, ISO_646.irv:1991, ISO646-US, iso-ir-6us, iso-ir-6, us," + "ascii7, 646, iso_646.irv:1983"); // us-ascii
        aliasesByCodePage.put(20261, "x-cp20261"); // T.61
        aliasesByCodePage.put(20269, "x-cp20269"); // ISO-6937
        aliasesByCodePage.put(20273, "x-EBCDIC-Germany, IBM273, CP273, csIBM273, ibm-273, 273"); // IBM EBCDIC (Germany)
        aliasesByCodePage.put(20277, "x-EBCDIC-DenmarkNorway, IBM277, EBCDIC-CP-DK, EBCDIC-CP-NO, csIBM277, cp277, 277, ibm-277"); // IBM EBCDIC (Denmark-Norway)
        aliasesByCodePage.put(20278, "x-EBCDIC-FinlandSweden, IBM278, CP278, ebcdic-cp-fi, ebcdic-cp-se, csIBM278, 278, ebcdic-sv, ibm-278"); // IBM EBCDIC (Finland-Sweden)
        aliasesByCodePage.put(20280, "x-EBCDIC-Italy, IBM280, CP280, ebcdic-cp-it, csIBM280, 280, ibm-280"); // IBM EBCDIC (Italy)
        aliasesByCodePage.put(20284, "X-EBCDIC-Spain, IBM284, CP284, ebcdic-cp-es, csIBM284, cpibm284, 284, ibm-284"); // IBM EBCDIC (Spain)
        aliasesByCodePage.put(20285, "x-EBCDIC-UK, IBM285, CP285, ebcdic-cp-gb, csIBM285, cpibm285, ebcdic-gb, 285, ibm-285"); // IBM EBCDIC (UK)
        aliasesByCodePage.put(20290, "x-EBCDIC-JapaneseKatakana, IBM290, cp290, EBCDIC-JP-kana, csIBM290"); // EBCDIC Japanese (Katakana)
        aliasesByCodePage.put(20297, "IBM297, cp297, ebcdic-cp-fr, csIBM297, 297, cpibm297, ibm-297"); // IBM EBCDIC (France)
        aliasesByCodePage.put(20420, "IBM420, cp420, ebcdic-cp-ar1, csIBM420, 420, ibm-420"); // IBM EBCDIC (Arabic)
        aliasesByCodePage.put(20423, "x-EBCDIC-Greek, IBM423, cp423, ebcdic-cp-gr, csIBM423"); // IBM EBCDIC (Greek)
        aliasesByCodePage.put(20424, "x-EBCDIC-Hebrew, IBM424, cp424, ebcdic-cp-he, csIBM424, ibm-424, 424"); // IBM EBCDIC (Hebrew)
        aliasesByCodePage.put(20833, "x-EBCDIC-KoreanExtended");
        aliasesByCodePage.put(20838, "x-EBCDIC-Thai, IBM-Thai, csIBMThai, 838, cp838, ibm838, ibm-838");
        aliasesByCodePage.put(20866, "koi8-r, csKOI8R, koi, koi8, koi8r, koi8_r"); // KOI8-R
        aliasesByCodePage.put(20871, "x-EBCDIC-Icelandic, IBM871, CP871, ebcdic-cp-is, csIBM871, ibm-871, 871"); // IBM EBCDIC (Icelandic)
        aliasesByCodePage.put(20880, "x-EBCDIC-CyrillicRussian, IBM880, cp880, EBCDIC-Cyrillic, csIBM880"); // IBM EBCDIC (Cyrillic Russian)
        aliasesByCodePage.put(20905, "x-EBCDIC-Turkish, IBM905, CP905, ebcdic-cp-tr, csIBM905"); // IBM EBCDIC (Turkish)
        aliasesByCodePage.put(20924, "IBM00924, CCSID00924, CP00924, ebcdic-Latin9--euro");
        aliasesByCodePage.put(20932, "EUC-JP, csEUCPkdFmtJapanese, eucjis, x-eucjp, eucjp, euc_jp, x-euc-jp");
        aliasesByCodePage.put(20936, "x-cp20936"); // Simplified Chinese (GB2312)
        aliasesByCodePage.put(20949, "x-cp20949"); // Korean Wansung
        aliasesByCodePage.put(21025, "x-EBCDIC-CyrillicSerbianBulgarian, cp1025, ibm-1025, 1025, ibm1025"); // IBM EBCDIC (Cyrillic Serbian-Bulgarian)
        aliasesByCodePage.put(21866, "koi8-u, koi8-ru, koi8_u"); // KOI8-U
        aliasesByCodePage.put(28591, "iso-8859-1, cp819, Latin1, ibm819, iso_8859-1, iso_8859-1:1987, iso8859-1, " +
            "iso-ir-100, l1, csISOLatin1, IBM-819, 8859_1, ISO_8859_1, ISO8859_1, 819"); // ISO 8859-1 Latin 1
        aliasesByCodePage.put(28592, "iso-8859-2, csISOLatin2, iso_8859-2, iso_8859-2:1987, iso8859-2, iso-ir-101, l2, latin2, ibm-912, 8859_2, ibm912, 912, iso8859_2, cp912");
        aliasesByCodePage.put(28593, "iso-8859-3, Latin3, ISO_8859-3, ISO_8859-3:1988, iso-ir-109, l3, csISOLatin3, iso8859-3, ibm-913, 8859_3, ibm913, 913, iso8859_3, cp913"); // Latin 3 (ISO)
        aliasesByCodePage.put(28594, "iso-8859-4, csISOLatin4, ISO_8859-4, ISO_8859-4:1988, iso-ir-110, l4, latin4, iso8859-4, ibm914, ibm-914, 914, 8859_4, iso8859_4, cp914"); // Latin 4 (ISO)
        aliasesByCodePage.put(28595, "iso-8859-5, csISOLatin5, csISOLatinCyrillic, cyrillic, ISO_8859-5, ISO_8859-5:1988, iso-ir-144, iso8859-5, cp915, ibm915, ibm-915, 8859_5, 915, iso8859_5"); // Cyrillic (ISO)
        aliasesByCodePage.put(28596, "iso-8859-6, arabic, csISOLatinArabic, ECMA-114, ISO_8859-6, ISO_8859-6:1987, iso-ir-127, iso8859-6, ibm1089, iso8859_6, 8859_6, cp1089, ibm-1089, 1089, ASMO-708");
        aliasesByCodePage.put(28597, "iso-8859-7, csISOLatinGreek, ECMA-118, ELOT_928, greek, greek8, " +
            "ISO_8859-7, ISO_8859-7:1987, iso-ir-126, iso8859-7, sun_eu_greek, 813, ibm-813, iso8859_7, 8859_7, cp813, " + "ibm813"); // Greek (ISO)
        aliasesByCodePage.put(28598, "iso-8859-8, csISOLatinHebrew, hebrew, ISO_8859-8, " +
            "ISO_8859-8:1988, iso-ir-138, visual, iso8859-8, " +
            "iso-8859-8 visual, logical, ibm916, cp916, ibm-916, iso8859_8, 916, 8859_8"); // Hebrew (ISO-Visual)
        aliasesByCodePage.put(28599, "iso-8859-9, Latin5, ISO_8859-9, ISO_8859-9:1989, iso-ir-148, l5, " +
            "iso8859-9, csisolatin5, 920, iso8859_9, 8859_9, ibm920, cp920, ibm-920");
        aliasesByCodePage.put(28603, "ISO-8859-13, iso8859-13, 8859_13, iso8859_13, iso_8859-13");
        aliasesByCodePage.put(28605, "iso-8859-15, Latin9, ISO_8859-15, l9, Latin-9, iso8859-15, csisolatin9, " +
            "IBM923, 8859_15, ISO8859_15_FDIS, 923, LATIN0, csISOlatin0, IBM-923, ISO8859_15, cp923"); // Latin 9 (ISO)
        aliasesByCodePage.put(29001, "x-Europa");
        aliasesByCodePage.put(38598, "iso-8859-8-i, logical, iso8859-8-i"); // Hebrew (ISO-Logical)
        aliasesByCodePage.put(50220, "iso-2022-jp, x-windows-50220, cp50220, ms50220"); // ISO 2022 JIS
        aliasesByCodePage.put(50221, "csISO2022JP, _iso-2022-jp, CP50221, ISO-2022-JP-MS, ISO2022-JP-MS, MS50221, WINDOWS-50221, x-windows-50221");
        aliasesByCodePage.put(50222, "_iso-2022-jp$SIO, iso-2022-jp, jis_encoding, csjisencoding, jis, iso2022jp, csISO2022JP");
        aliasesByCodePage.put(50225, "iso-2022-kr, csISO2022KR, iso2022-kr, iso-2022-kr-7, iso-2022-kr-7bit, ISO2022KR"); // ISO 2022-KR
        aliasesByCodePage.put(50227, "x-cp50227, cp50227"); // ISO 2022 Simplified Chinese
        aliasesByCodePage.put(51932, "x-euc, x-euc-jp, CP51932, MS51932, WINDOWS-51932, iso-2022-jpeuc, " +
            "euc-jp, eucjis, Extended_UNIX_Code_Packed_Format_for_Japanese, x-eucjp, eucjp, csEUCPkdFmtjapanese"); // EUC-JP
        aliasesByCodePage.put(51936, "EUC-CN, x-euc-cn, gb2312-1980, gb2312, gb2312-80, euccn, EUC_CN"); // EUC Simplified Chinese
        aliasesByCodePage.put(51949, "euc-kr, csEUCKR, iso-2022-kr-8, iso-2022-kr-8bit, 5601, ksc5601-1987, " +
            "ksc5601_1987, euckr, ksc5601, ksc_5601, ks_c_5601-1987, euc_kr"); // EUC Korean
        aliasesByCodePage.put(52936, "hz-gb-2312"); // HZ-GB2312
        aliasesByCodePage.put(54936, "GB18030, ISO-4873:1986, gb18030-2000"); // GB18030
        aliasesByCodePage.put(57002, "x-iscii-de");
        aliasesByCodePage.put(57003, "x-iscii-be");
        aliasesByCodePage.put(57004, "x-iscii-ta");
        aliasesByCodePage.put(57005, "x-iscii-te");
        aliasesByCodePage.put(57006, "x-iscii-as");
        aliasesByCodePage.put(57007, "x-iscii-or");
        aliasesByCodePage.put(57008, "x-iscii-ka");
        aliasesByCodePage.put(57009, "x-iscii-ma");
        aliasesByCodePage.put(57010, "x-iscii-gu");
        aliasesByCodePage.put(57011, "x-iscii-pa");
        aliasesByCodePage.put(65000, "utf-7, csUnicode11UTF7, unicode-1-1-utf-7, x-unicode-2-0-utf-7, unicode-2-0-utf-7, x-unicode-1-1-utf-7"); // UTF-7
        aliasesByCodePage.put(65001, "utf-8, unicode-1-1-utf-8, unicode-2-0-utf-8, x-unicode-2-0-utf-8, x-unicode-1-1-utf-8, CP65001, UTF8"); // UTF-8
        // Some aliases appear under more than one code page: "arabic" (708 and 28596), "gb2312"
        // (936 and 51936), "logical" (28598 and 38598) and "iso-2022-jp" (50220 and 50222). For a
        // shared alias the last put wins, and the order is the HashMap key order, which this code
        // does not fix.
        for (Iterator i = aliasesByCodePage.keySet().iterator(); i.hasNext();) {
            Integer codePage = (Integer)i.next();
            String[] aliases = ((String)aliasesByCodePage.get(codePage)).split(",");
            for (String alias : aliases) {
                alias = alias.toLowerCase().trim();
                if (!alias.equals(""))
                    codePageByName.put(alias, codePage);
            }
        }
    }

    /**
     * Resolves a charset name in three passes: the normalised aliasTable, then infoByName, then
     * the alias map built in the static block. A null or empty name throws ArgumentException, and
     * so does a name that none of the passes finds.
     */
    public static Encoding getEncoding(String charsetName) {
        if (charsetName == null || charsetName.length() <= 0)
            throw new ArgumentException("The argument cannot be null or empty string.\r\nParameter name: charsetName");

        int codePage = 0;
        // aliasTable is scanned in order, and each Integer sets codePage for the strings that
        // follow it. An alias must therefore come after the number it belongs to. The name is
        // lowercased and every '-' becomes '_' before comparing. For example, "UTF-8" becomes
        // "utf_8" and resolves to 65001. codePage starts at 0, so a string placed before the first
        // Integer would resolve to the default encoding.
        for (Object alias : aliasTable) {
            if (alias instanceof Integer) {
                codePage = (Integer)alias;
            } else if (((String)alias).equals(charsetName.toLowerCase().replace('-', '_'))) {
                return getEncoding(codePage);
            }
        }

        // Case-insensitive match on CodePageInfo encoding names. The name is used exactly as
        // given, with no '-' to '_' rewrite.
        CodePageInfo info = (CodePageInfo) infoByName.get(charsetName);
        if (info != null)
        {
            return getEncoding(info.getCodePage());
        }

        // codePageByName compares case-insensitively, but its keys were trimmed when they were
        // built and charsetName is not. A name with a leading or trailing space therefore does not
        // match here.
        if (codePageByName.containsKey(charsetName)) {
            return Encoding.getEncoding((Integer)codePageByName.get(charsetName));
        }

        throw new ArgumentException(StringUtils.format("'{0}' is not a supported encoding", charsetName));
    }

    // Each code page number is followed by the normalized aliases that map to it.
    private static final Object[] aliasTable = new Object[] {
        20127, "ascii", "us_ascii", "us", "ansi_x3.4_1968", "ansi_x3.4_1986", "cp367", "csascii", "ibm367", "iso_ir_6",
            "iso646_us", "iso_646.irv:1991",
        65000, "utf_7", "csunicode11utf7", "unicode_1_1_utf_7", "unicode_2_0_utf_7", "x_unicode_1_1_utf_7",
            "x_unicode_2_0_utf_7",
        65001, "utf_8", "unicode_1_1_utf_8", "unicode_2_0_utf_8", "x_unicode_1_1_utf_8", "x_unicode_2_0_utf_8",
        1200, "utf_16", "UTF_16LE", "ucs_2", "unicode",
            "iso_10646_ucs2",
        1201, "unicodefffe", "utf_16be",
        12000, "utf_32", "UTF_32LE", "ucs_4",
        12001, "UTF_32BE",
        28591, "iso_8859_1", "latin1"
    };

    /**
     * Turns the checked CloneNotSupportedException into IllegalStateException so that deepClone
     * need not declare it.
     */
    protected Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Builds the copy with Object.clone, so it is a new object and never a cached instance. Every
     * field, fallbackFlags, readOnly, charset, codePageInfo, names, browser and mail flags and
     * both fallbacks included, is copied from this instance.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Multiplies by the float maxBytesPerChar of a fresh CharsetEncoder and truncates to int. For
     * example, 10 chars at 3.0 bytes per char gives 30. Java's float-to-int cast clamps a product
     * beyond Integer.MAX_VALUE to that value. This needs a Java charset for the encoding,
     * otherwise toCharset throws IllegalStateException.
     */
    public int getMaxByteCount(int charCount) {
        return (int)(charCount * createEncoder().maxBytesPerChar());
    }

    /**
     * Malformed and unmappable input both become "?" in the decoded text instead of raising
     * CharacterCodingException.
     */
    protected CharsetDecoder createDecoder() {
        CharsetDecoder decoder = Encoding.toCharset(this).newDecoder();
        decoder.onMalformedInput(CodingErrorAction.REPLACE);
        decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        decoder.replaceWith("?");
        return decoder;
    }

    /**
     * Uses the same REPLACE actions as createDecoder. The replacement bytes stay at the encoder's
     * own default.
     */
    protected CharsetEncoder createEncoder() {
        CharsetEncoder encoder = Encoding.toCharset(this).newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPLACE);
        encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        return encoder;
    }

    /**
     * Same calculation for decoding. For example, 8 bytes at 1.0 chars per byte gives 8. The same
     * IllegalStateException applies when no Java charset exists.
     */
    public int getMaxCharCount(int byteCount) {
        return (int)(byteCount * createDecoder().maxCharsPerByte());
    }

    /**
     * There is no preamble by default. A new empty array is returned on each call.
     */
    public byte[] getPreamble() {
        return new byte[] { };
    }

    /**
     * There is no null check here; the one-argument overload performs it.
     */
    public String getString(byte[] bytes, int index, int count) {
        return StringUtils.fromCharArray(getChars(bytes, index, count));
    }

    public String getString(byte[] bytes) {
        if (bytes == null) {
  	      throw new ArgumentNullException("bytes");
        }
        return getString(bytes, 0, bytes.length);
    }

    /**
     * Returns null for a null encoding. The Charset is looked up once, by the Java name in
     * codePageInfo, and stored in the instance's charset field so later calls return it directly.
     * Charset.forName signals bad or unknown names with IllegalArgumentException subtypes. Those
     * are rethrown as IllegalStateException carrying the code page number.
     */
    public static Charset toCharset(Encoding encoding) {
    	if (encoding == null) {
    		return null;
    	}
    	if (encoding.charset != null) {
        return encoding.charset;
      }
    	try {
        encoding.charset = Charset.forName(encoding.codePageInfo.getJavaName());
      } catch (IllegalArgumentException e) {
        throw new IllegalStateException("Encoding missed in java CodePage:" + encoding.getCodePage(), e);
      }
    	return encoding.charset;
    }

    /**
     * Uses the copied webName and falls back to codePageInfo only when it is null.
     */
    public String getWebName() {
        String result = webName;
        if (result == null)
            result = codePageInfo.getWebName();
        return result;
    }

    /**
     * Uses only codePageInfo. Any two encodings that equals accepts must report equal codePageInfo
     * hash codes, or hashed collections will misplace them.
     */
    @Override
    public int hashCode() {
        return codePageInfo.hashCode();
    }

    public int getCodePage() {
        return codePage;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Double-checked lazy creation. The instance is also registered under 20127 in codePageCache,
     * so later getEncoding(20127) calls find it on the first lookup.
     */
    public static Encoding getASCII() {
        if (asciiInstance == null) {
            synchronized (lock) {
                if (asciiInstance == null) {
                    asciiInstance = new AsciiEncoding();
                    codePageCache.put(20127, asciiInstance);
                }
            }
        }
        return asciiInstance;
    }

    /**
     * Each of these static instances is written only inside its getter's synchronized block.
     * volatile lets the unsynchronized first check see a fully built object.
     */
    static volatile Encoding asciiInstance;

    public static Encoding getBigEndianUnicode() {
        if (bigEndianUnicodeInstance == null) {
            synchronized (lock) {
                if (bigEndianUnicodeInstance == null) {
                    bigEndianUnicodeInstance = new UnicodeEncoding(true, true);
                    // Registered under whatever code page the instance reports, not a literal
                    // number.
                    codePageCache.put(bigEndianUnicodeInstance.getCodePage(), bigEndianUnicodeInstance);
                }
            }
        }
        return bigEndianUnicodeInstance;
    }

    static volatile Encoding bigEndianUnicodeInstance;

    /**
     * Resolves the JVM default charset name through getEncoding(String) while holding lock. That
     * call may reenter getEncoding(int), which takes the same reentrant monitor. If the name is
     * not recognised, the ArgumentException propagates and defaultInstance stays null, so the next
     * call tries again.
     */
    public static Encoding getDefault() {
        if (defaultInstance == null) {
            synchronized (lock) {
                if (defaultInstance == null) {
                    defaultInstance = Encoding.getEncoding(Charset.defaultCharset().name());
                    // The put replaces any entry already cached under that code page. After this,
                    // getEncoding for that number returns the default instance.
                    codePageCache.put(defaultInstance.getCodePage(), defaultInstance);
                }
            }
        }
        return defaultInstance;
    }

    static volatile Encoding defaultInstance;

    /**
     * Private, so it is reached only through getEncoding(28591).
     */
    private static Encoding getLatin1() {
        if (latin1Instance == null) {
            synchronized (lock) {
                if (latin1Instance == null) {
                    latin1Instance = new Latin1FoldingEncoding();
                    codePageCache.put(28591, latin1Instance);
                }
            }
        }
        return latin1Instance;
    }

    static volatile Encoding latin1Instance;

    public static Encoding getUTF7() {
        if (utf7Instance == null) {
            synchronized (lock) {
                if (utf7Instance == null) {
                    utf7Instance = new Utf7Encoding();
                    codePageCache.put(65000, utf7Instance);
                }
            }
        }
        return utf7Instance;
    }

    static volatile Encoding utf7Instance;

    public static Encoding getUTF8() {
        if (utf8Instance == null) {
            synchronized (lock) {
                if (utf8Instance == null) {
                    utf8Instance = new UTF8Encoding(true);
                    // readOnly is forced to true after construction, whatever the constructor set.
                    utf8Instance.readOnly = true;
                    codePageCache.put(65001, utf8Instance);
                }
            }
        }
        return utf8Instance;
    }

    static volatile Encoding utf8Instance;

    /**
     * Never added to codePageCache, so getEncoding(65001) never returns this instance. It is
     * reachable only through this method.
     */
    public static Encoding getUTF8WithoutBom() {
        if (utf8WithoutBomInstance == null) {
            synchronized (lock) {
                if (utf8WithoutBomInstance == null) {
                    utf8WithoutBomInstance = new UTF8Encoding(false, false);
                }
            }
        }
        return utf8WithoutBomInstance;
    }

    static volatile Encoding utf8WithoutBomInstance;

    public static Encoding getLittleEndianUnicode() {
        if (littleEndianUnicodeInstance == null) {
            synchronized (lock) {
                if (littleEndianUnicodeInstance == null) {
                    littleEndianUnicodeInstance = new UnicodeEncoding(false, true);
                    codePageCache.put(1200, littleEndianUnicodeInstance);
                }
            }
        }
        return littleEndianUnicodeInstance;
    }

    static volatile Encoding littleEndianUnicodeInstance;

    public static Encoding getUTF32() {
        if (utf32Instance == null) {
            synchronized (lock) {
                if (utf32Instance == null) {
                    utf32Instance = new UTF32Encoding(false, true);
                    codePageCache.put(12000, utf32Instance);
                }
            }
        }
        return utf32Instance;
    }

    static volatile Encoding utf32Instance;

    public static Encoding getUTF32BigEndian() {
        if (utf32BigEndianInstance == null) {
            synchronized (lock) {
                if (utf32BigEndianInstance == null) {
                    utf32BigEndianInstance = new UTF32Encoding(true, true);
                    codePageCache.put(12001, utf32BigEndianInstance);
                }
            }
        }
        return utf32BigEndianInstance;
    }

    static volatile Encoding utf32BigEndianInstance;

}
