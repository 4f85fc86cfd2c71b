/*
 * Bit-flag constants naming authentication mechanisms, registered as a flagged enum. Every
 * constant except None occupies its own bit: Login through ScramSha512Plus take bits 0 to 25,
 * while User and APOP sit at bits 32 and 33. The values are long because those last two exceed the
 * int range, which is also why registration uses Long.class.
 */
package com.aspose.email;

public final class Pop3KnownAuthenticationType extends com.aspose.email.system.Enum
{
	/**
	 * None of the authentication methods are supported.
	 */
	public static final long None = 0;

	/**
	 * Login authentication.
	 */
	public static final long Login = 1;

	/**
	 * OAUTH2 authentication.
	 */
	public static final long OAUTH2 = 2;

	/**
	 * NTLM authentication.
	 */
	public static final long NTLM = 4;

	/**
	 * Plain authentication.
	 */
	public static final long Plain = 8;

	/**
	 * GSSAPI authentication.
	 */
	public static final long GSSAPI = 16;

	/**
	 * CramMD5 authentication.
	 */
	public static final long CramMD5 = 32;

	/**
	 * External authentication.
	 */
	public static final long External = 64;

	/**
	 * KerberosV4 authentication.
	 */
	public static final long KerberosV4 = 128;

	/**
	 * Anonymous authentication.
	 */
	public static final long Anonymous = 256;

	/**
	 * DigestMD5 authentication.
	 */
	public static final long DigestMD5 = 512;

	/**
	 * GSSSPNEGO authentication.
	 */
	public static final long GSSSPNEGO = 1024;

	/**
	 * OtpMd4 authentication.
	 */
	public static final long OtpMd4 = 2048;

	/**
	 * OtpMd5 authentication.
	 */
	public static final long OtpMd5 = 4096;

	/**
	 * OtpSha1 authentication.
	 */
	public static final long OtpSha1 = 8192;

	/**
	 * SKEY authentication.
	 */
	public static final long SKEY = 16384;

	/**
	 * PassDssSha3Des1 authentication.
	 */
	public static final long PassDssSha3Des1 = 32768;

	/**
	 * ScramSha1 authentication.
	 */
	public static final long ScramSha1 = 65536;

	/**
	 * ScramSha1Plus authentication.
	 */
	public static final long ScramSha1Plus = 131072;

	/**
	 * ScramSha224 authentication.
	 */
	public static final long ScramSha224 = 262144;

	/**
	 * ScramSha224Plus authentication.
	 */
	public static final long ScramSha224Plus = 524288;

	/**
	 * ScramSha256 authentication.
	 */
	public static final long ScramSha256 = 1048576;

	/**
	 * ScramSha256Plus authentication.
	 */
	public static final long ScramSha256Plus = 2097152;

	/**
	 * ScramSha384 authentication.
	 */
	public static final long ScramSha384 = 4194304;

	/**
	 * ScramSha384Plus authentication.
	 */
	public static final long ScramSha384Plus = 8388608;

	/**
	 * ScramSha512 authentication.
	 */
	public static final long ScramSha512 = 16777216;

	/**
	 * ScramSha512Plus authentication.
	 */
	public static final long ScramSha512Plus = 33554432;

	/**
	 * User authentication.
	 */
	public static final long User = 4294967296L;

	/**
	 * APOP authentication.
	 */
	public static final long APOP = 8589934592L;

	/**
	 * Private and empty, so the class is only a holder of constants and cannot be instantiated
	 * from outside.
	 */
	private Pop3KnownAuthenticationType()
	{
	}

	/**
	 * Runs once when the class is initialized and registers each constant, paired with its decoded
	 * display name, with the Enum registry.
	 */
	static
	{
		// Each constant is a single bit, so they combine with OR: Login | Plain is 1 | 8 = 9, and
		// (9 & Plain) != 0 tests whether Plain is present.
		com.aspose.email.system.Enum
				.register((new FlaggedEnum(Pop3KnownAuthenticationType.class,
						Long.class)
				{
					{
						// None is 0, the empty set. OR-ing it into a mask changes nothing and
						// AND-ing with it always gives 0, so it can only be recognised by
						// comparing the whole value to 0.
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.None);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.Login);
						// OAUTH2 is 2, bit 1. From here through ScramSha512Plus, registration
						// follows rising bit order.
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.OAUTH2);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.NTLM);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.Plain);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.GSSAPI);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.CramMD5);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.External);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.KerberosV4);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.Anonymous);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.DigestMD5);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.GSSSPNEGO);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.OtpMd4);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.OtpMd5);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.OtpSha1);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.SKEY);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.PassDssSha3Des1);
						// ScramSha1 is 65536, bit 16. Each SCRAM variant is followed by its Plus
						// form at the next bit.
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha1);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha1Plus);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha224);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha224Plus);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha256);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha256Plus);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha384);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha384Plus);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha512);
						// ScramSha512Plus, 33554432 or 2 to the 25th, is the highest bit used
						// below 32; bits 26 through 31 carry no constant.
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.ScramSha512Plus);
						// User is 4294967296, bit 32, past the largest int, so it fits only
						// because the constants and the registration type are long; casting it to
						// int would give 0.
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.User);
						// APOP is bit 33. A mask of User | APOP is 12884901888, which needs long
						// arithmetic to test.
						addConstant(
								StringDecoder.decode(new byte[] {}),
								Pop3KnownAuthenticationType.APOP);
					}
				}));
	}
}
