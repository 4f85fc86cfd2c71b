/*
 * RSA provider that forwards key size, export, import and hash verification to a DataLabels
 * instance and keeps a KeyContainer beside it. Caller-given CspParameters open a container at
 * construction; if it has no name, it is created on the first key change DataLabels reports.
 * Without parameters a default container is built but not opened. Disposal releases DataLabels
 * only once.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.animation.exceptions.CryptographicException;
import com.belvovio.signature.internal.compat.net.lib.ms.System.Placeholder;
import com.belvovio.signature.internal.compat.net.lib.security.util.DataLabels;
import com.belvovio.signature.internal.compat.net.lib.security.util.KeyContainer;
import com.belvovio.signature.internal.compat.net.lib.security.util.Messages;

public final class RsaCryptoServiceProvider extends Platform
{
	private boolean exportable = true;
	private boolean keyLoaded;

	private boolean usesExternalContainer;

	private KeyContainer keyContainer;
	private DataLabels rsa;

	private boolean disposed;

	public RsaCryptoServiceProvider()
	{
		// Without arguments the key size defaults to 1024 bits and no external container is used.
		this(1024, null);
	}

	public RsaCryptoServiceProvider(CspParameters parameters)
	{
		this(1024, parameters);
	}

	public RsaCryptoServiceProvider(int keySize)
	{
		this(keySize, null);
	}

	public RsaCryptoServiceProvider(int keySize, CspParameters parameters)
	{
		// Only sizes from 512 to 16384 bits in steps of 64 are declared legal, and they are set
		// before setKeySize runs.
		keySizes = new KeySizes[] { new KeySizes(512, 16384, 64) };

		setKeySize(keySize);

		rsa = new DataLabels(keySize);
		// Routes DataLabels key-change notifications to onSourceChanged so an external container
		// can be created lazily.
		rsa.sourceChangedEvent.addListener(new DataLabels.SourceChangedListener()
		{
			@Override
			public void onSourceChanged(Object sender, Placeholder e) {
				RsaCryptoServiceProvider.this.onSourceChanged(sender, e);
			}
		});

		usesExternalContainer = parameters != null;

		if (parameters == null)
		{
			// no parameters given: use a default container
			CspParameters p = new CspParameters(13);
			keyContainer = new KeyContainer(p);
		} else
		{
			keyContainer = new KeyContainer(parameters);
			keyContainer.open();
			// A named container counts as already holding a key, which also stops onSourceChanged
			// from creating it again.
			if (keyContainer.getName() != null)
			{
				keyLoaded = true;
				setKeyName(keyContainer.getName());
			}
		}
	}

	@Override
	public int getKeySize()
	{
		return rsa.getKeySize();
	}

	public boolean hasPrivateKey()
	{
		return rsa.hasPrivateKey();
	}

	@Override
	public KeyBlob exportKey(boolean includePrivateParameters)
	{
		if (includePrivateParameters && !exportable)
			throw new CryptographicException(Messages.get("Cannot export private key"));

		return rsa.exportKey(includePrivateParameters);
	}

	@Override
	public void importKey(KeyBlob key)
	{
		// Imports a fresh KeyBlob so DataLabels never holds the caller's object; the arrays inside
		// are still shared, since copy assigns references.
		rsa.importKey(key.copy());
	}

	@Override
	public boolean verifyHash(byte[] rgbHash, byte[] rgbSignature)
	{
		return rsa.verifyHash(rgbHash, rgbSignature);
	}

	@Override
	protected void dispose(boolean disposing)
	{
		// The disposed flag makes every call after the first do nothing.
		if (!disposed)
		{
			if (keyLoaded && !usesExternalContainer)
				keyContainer.delete();
			if (rsa != null)
			{
				rsa.release();
			}
			disposed = true;
		}
	}

	private void onSourceChanged(Object sender, Placeholder e)
	{
		if (usesExternalContainer && !keyLoaded)
		{
			// Flags are built from whether the key lacks a private part; keyLoaded is then set so
			// later changes do not recreate the container.
			keyContainer.setFlags(createFlags(!rsa.hasPrivateKey()));
			keyContainer.create();
			keyLoaded = true;
		}
	}
}
