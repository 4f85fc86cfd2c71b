package com.aspose.email;

/** 
 Enum ImapKnownAuthenticationType. This enum identifies IMAP authentication schemes such as: None,
 Login, Plain, and other.
 
*/
public final class ImapKnownAuthenticationType extends com.aspose.email.system.Enum
{
	private ImapKnownAuthenticationType() {};
	/** 
	 The option <b>None</b> to be passed is used to specify that no authentication schemes would be tried on the IMAP server.
	*/
	public static final long None = 0;
	/** 
	 The option <b>Login</b> is used to specify that the login authentication scheme must be used on the IMAP server
	 when logging in.
	*/
	public static final long Login = 1;
	/** 
	 The option <b>OAUTH2</b> is used to specify that the OAUTH2 authentication scheme must be used on the IMAP server
	 when logging in.
	*/
	public static final long OAUTH2 = 2L;
	/** 
	 NTLM authentication.
	*/
	public static final long NTLM = 4L;
	/** 
	 Plain authentication.
	*/
	public static final long Plain = 8L;
	/** 
	 SASL GSSAPI authentication.
	*/
	public static final long GSSAPI = 16L;
	/** 
	 CRAM-MD5 authentication.
	*/
	public static final long CramMD5 = 32L;
	/** EXTERNAL 
	  The client requests that the server use an authentication identity and
	   credentials previously established by a mechanism external to the
	   protocol.  Such external credentials might be, for example, in
	   context of the Transport Layer Security [TLS] protocol.
	*/
	public static final long External = 64L;
	/** KERBEROS_V4 
	 Authentication Mechanism */
	public static final long KerberosV4 = 128L;
	/** [ANONYMOUS] 
	Authentication Mechanism */
	public static final long Anonymous = 256L;
	/** [DIGEST-MD5] 
	Authentication Mechanism */
	public static final long DigestMD5 = 512L;
	/**  [GSS-SPNEGO] 
	  Authentication Mechanism */
	public static final long GSSSPNEGO = 1024L;
	/** [OTP-MD4] 
	One-time password authentication mechanism that allows servers
	to authenticate clients without sending secret data in the clear or
	storing secret data.
	*/
	public static final long OtpMd4 = 2048L;
	/** OTP-MD5 */
	public static final long OtpMd5 = 4096L;
	/** OTP-SHA1 */
	public static final long OtpSha1 = 8192L;
	/** SKEY */
	public static final long SKEY = 16384L;
	/** PassDss-Sha-3Des1 */
	public static final long PassDssSha3Des1 = 32768L;
	/**  ScramSha1; 
	SCRAM-SHA-1 is a family of SASL authentication methods. It
	consists of the HMAC client authentication mechanisms that use the
	SASL mechanism and the SHA-1 hash function.
	*/
	public static final long ScramSha1 = 65536L;
	/** ScramSha1Plus; 
	SCRAM-SHA-1-PLUS is a family of SASL authentication methods. It
	consists of the HMAC client authentication mechanisms that use the
	SASL mechanism and the SHA-1 hash function enhanced with mandatory
	channel binding.
	*/
	public static final long ScramSha1Plus = 131072L;
	/** ScramSha224; 
	 SCRAM-SHA-224 is a family of SASL authentication methods. It
	 consists of the HMAC client authentication mechanisms that use the
	 SASL mechanism and the SHA-224 hash function.
	*/
	public static final long ScramSha224 = 262144L;
	/** ScramSha224Plus; 
	 SCRAM-SHA-224-PLUS is a family of SASL authentication methods. It
	 consists of the HMAC client authentication mechanisms that use the
	 SASL mechanism and the SHA-224 hash function enhanced with mandatory
	 channel binding.
	*/
	public static final long ScramSha224Plus = 524288L;
	/** ScramSha256; 
	 SCRAM-SHA-256 is a family of SASL authentication methods. It
	 consists of the HMAC client authentication mechanisms that use the
	 SASL mechanism and the SHA-256 hash function.
	*/
	public static final long ScramSha256 = 1048576L;
	/** ScramSha256Plus; 
	 SCRAM-SHA-256-PLUS is a family of SASL authentication methods. It
	 consists of the HMAC client authentication mechanisms that use the
	 SASL mechanism and the SHA-256 hash function enhanced with mandatory
	 channel binding.
	*/
	public static final long ScramSha256Plus = 2097152L;
	/** ScramSha384; 
	 SCRAM-SHA-384 is a family of SASL authentication methods. It
	 consists of the HMAC client authentication mechanisms that use the
	 SASL mechanism and the SHA-384 hash function.
	*/
	public static final long ScramSha384 = 4194304L;
	/** ScramSha384Plus; 
	 SCRAM-SHA-384-PLUS is a family of SASL authentication methods. It
	 consists of the HMAC client authentication mechanisms that use the
	 SASL mechanism and the SHA-384 hash function enhanced with mandatory
	 channel binding.
	*/
	public static final long ScramSha384Plus = 8388608L;
	/** ScramSha512; 
	 SCRAM-SHA-512 is a family of SASL authentication methods. It
	 consists of the HMAC client authentication mechanisms that use the
	 SASL mechanism and the SHA-512 hash function.
	*/
	public static final long ScramSha512 = 16777216L;
	/** ScramSha512Plus; 
	 SCRAM-SHA-512-PLUS is a family of SASL authentication methods. It
	 consists of the HMAC client authentication mechanisms that use the
	 SASL mechanism and the SHA-512 hash function enhanced with mandatory
	 channel binding.
	*/
	public static final long ScramSha512Plus = 33554432L;
	/** 
	 Login with the IMAP LOGIN command.
	*/
	public static final long ImapLogin = 268435456L;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(ImapKnownAuthenticationType.class, Long.class) {{
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 0L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 1L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 2L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 4L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 8L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 16L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 32L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 64L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 128L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 256L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 512L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 1024L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 2048L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 4096L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 8192L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 16384L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 32768L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 65536L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 131072L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 262144L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 524288L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 1048576L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 2097152L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 4194304L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 8388608L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 16777216L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 33554432L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 268435456L);
		}});
	}
}
