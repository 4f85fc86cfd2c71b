/*
 * Holds eighteen shared Guid2 constants, key1 through key18, each built once during class
 * initialization from a string returned by TextDecoder.decode. Because the fields are static
 * final, the references never change after that. If decoding or a Guid2 constructor throws during
 * initialization, Java reports an ExceptionInInitializerError, and later uses of the class fail,
 * so all keys become unavailable at once.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Guid2;

class GuidConstants
{
	public static final Guid2 key1 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key2 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key3 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key4 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key5 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key6 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key7 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key8 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key9 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key10 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key11 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key12 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key13 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key14 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key15 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key16 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key17 = new Guid2(TextDecoder.decode(new byte[]{}));

	public static final Guid2 key18 = new Guid2(TextDecoder.decode(new byte[]{}));
}
