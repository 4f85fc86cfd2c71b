/*
 * Chooses and builds the handler that signs, verifies or searches a document, keyed by a numeric
 * file type id from 1 to 5. A static table maps each id to the option types its handler accepts,
 * and findOptionType matches a caller's options against that table. createHandler first tries this
 * options-based choice, which applies only to reference-based inputs and also needs the guid's
 * extension to resolve to a known format. If that yields null, it falls back to a value computed
 * from the input stream and password, which gives both the load length and the file type id. Both
 * paths end in createHandlerById, whose switch must cover the same ids as the table.
 */
package com.belvovio.signature.dispatch;

import com.belvovio.signature.domain.InputDocument;
import com.belvovio.signature.domain.OutputDocument;
import com.belvovio.signature.internal.lib.common.format.domain.SignatureFileTypes;
import com.belvovio.signature.internal.lib.core.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.lib.core.ms.convert.Type;
import com.belvovio.signature.internal.lib.core.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.lib.core.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.lib.core.ms.convert.io.Path;
import com.belvovio.signature.internal.lib.core.ms.lang.TypeConverter;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;

import java.util.Iterator;

/**
 * Organizes the creation of a handler to sign, verify or search a document, depending on the file type and the
 * options type passed.
 */
public class HandlerFactory<T> 
{
	/**
	 * Keyed by file type id; each value maps a base option class (SignOptions, VerifyOptions or
	 * SearchOptions) to the concrete option types that handler accepts. It is filled once at class
	 * initialisation and only read afterwards.
	 */
	private static Dictionary<Integer, Dictionary<Type, Type[]>> optionTable;

	private static Dictionary<Integer, Dictionary<Type, Type[]>> getOptionTable()
	{
		return optionTable;
	}

	private static void setOptionTable(Dictionary<Integer, Dictionary<Type, Type[]>> value)
	{
		optionTable = value;
	}

	/**
	 * The keys registered here must match the cases in createHandlerById, or findOptionType can
	 * return an id for which no handler is built. Calling MultiOptionHandler.getOptionMap() first
	 * initialises that class, so its static block has already filled the map it returns.
	 */
	static
	{
		setOptionTable(new Dictionary<Integer, Dictionary<Type, Type[]>>());
		
		getOptionTable().addItem(Integer.valueOf(4), com.belvovio.signature.dispatch.OptionsRegistry.getOptionsMap());
		getOptionTable().addItem(Integer.valueOf(2), SignatureHandler.getOptionTypes());
		getOptionTable().addItem(Integer.valueOf(1), DocumentSignatureHandler.getOptionTypes());
		getOptionTable().addItem(Integer.valueOf(3), MultiOptionHandler.getOptionMap());
		getOptionTable().addItem(Integer.valueOf(5), ImageSignatureProvider.getOptionTypeMap());
	}

	/** Create document handler for the identifier. */
	static <T> SignatureProviderBase<T> createHandlerById(int fileTypeId, Long id, InputDocument streamDocument, OutputDocument signedDocument, LoadOptions options, SaveOptions saveOptions, boolean passwordSet)
	{
		// Stays null for any id outside 1–5, and callers receive that null.
		SignatureProviderBase<T> handler = null;
		switch (fileTypeId)
		{
			case 4:
				handler = (SignatureProviderBase<T>)new com.belvovio.signature.dispatch.OptionsRegistry<T>(id, streamDocument, signedDocument, options, saveOptions);
				break;
			case 2:
				handler = (SignatureProviderBase<T>)new SignatureHandler<T>(id, streamDocument, signedDocument, options, saveOptions);
				break;
			case 1:
				// Only this handler and MultiOptionHandler are given passwordSet.
				handler = (SignatureProviderBase<T>)new DocumentSignatureHandler<T>(id, streamDocument, signedDocument, options, saveOptions, passwordSet);
				break;
			case 3:
				handler = (SignatureProviderBase<T>)new MultiOptionHandler<T>(id, streamDocument, signedDocument, options, saveOptions, passwordSet);
				break;
			case 5:
				handler = (SignatureProviderBase<T>)new ImageSignatureProvider<T>(id, streamDocument, signedDocument, options, saveOptions);
				break;
		}
		return handler;
	}

	@SuppressWarnings("unused")
	public static <T> SignatureProviderBase<T> createHandlerByPassword(InputDocument inputDocument, OutputDocument signedDocument, LoadOptions loadOptions, SaveOptions saveOptions)
	{
		long documentLength = 0;
		Object disposable = null;
		try
		{
			// Reading the stream for this value moves its position, so the finally block rewinds
			// it even if the computation throws. That way the handler built later reads from the
			// start.
			documentLength =
				com.belvovio.signature.domain.drawing.StreamUtils.calculateChecksum(
					inputDocument.getInputStream(),
					loadOptions.getPassword());
			loadOptions.setLength(documentLength);
		}
		finally
		{
			inputDocument.rewindStream();
		}

		// True only when the password is non-null and non-empty.
		boolean passwordSet = !Strings.isNullOrEmpty(loadOptions.getPassword());

		SignatureFileTypes fileTypes = new SignatureFileTypes();
		// The computed value doubles as the lookup key for the file type id; an id outside 1–5
		// makes createHandlerById return null.
		int fileTypeId = SignatureFileTypes.getFileTypeId(Long.valueOf(documentLength));

		return HandlerFactory.<T>createHandlerById(fileTypeId,
			Long.valueOf(documentLength), inputDocument, signedDocument, loadOptions, saveOptions, passwordSet);
	}

	@SuppressWarnings({ "unused", "unchecked" })
	public static <T> SignatureProviderBase<T> createHandlerByOptions(InputDocument inputDocument, OutputDocument signedDocument, Object options, LoadOptions loadOptions, SaveOptions saveOptions)
	{
		SignatureProviderBase<T> handler = null;

		// Inputs that are not reference-based skip this path and return null, so createHandler
		// falls back to the stream-based choice.
		if (inputDocument.isReferenceBased())
		{
			int fileTypeId = HandlerFactory.findOptionType(options);
			// For a guid such as "report.pptx", Path.getExtension gives ".pptx", and trimStart
			// reduces it to "pptx". A result of -1 is treated as an unknown format.
			long documentLength = com.belvovio.signature.utils.common.FileFormatUtils.getFormatByExtension(
					Strings.trimStart(
						Path.getExtension(inputDocument.getGuid()), 
						'.'));
			boolean passwordSet = !Strings.isNullOrEmpty(loadOptions.getPassword());
			// Both values must be known; otherwise null is returned and loadOptions is left
			// unchanged.
			if (documentLength != -1L && fileTypeId != -1)
			{
				loadOptions.setLength(documentLength);
				handler = (SignatureProviderBase<T>)HandlerFactory.createHandlerById(fileTypeId,(documentLength), inputDocument, signedDocument, loadOptions, saveOptions, passwordSet);
			}
		}

		return handler;
	}

	public static <T> SignatureProviderBase<T> createHandler(InputDocument inputDocument, OutputDocument signedDocument, Object options, LoadOptions loadOptions, SaveOptions saveOptions)
	{
		SignatureProviderBase<T> handler = HandlerFactory.createHandlerByOptions(inputDocument, signedDocument, options, loadOptions, saveOptions);

		if (handler == null)
		{
			// The fallback reads and rewinds the stream, and can still return null if the
			// resulting id has no case.
			handler = HandlerFactory.createHandlerByPassword(inputDocument, signedDocument, loadOptions, saveOptions);
		}

		return handler;
	}

	/** Returns the first file type whose registered option types cover every option passed, or -1. */
	@SuppressWarnings("unchecked")
	static int findOptionType(Object options)
	{
		int result = -1;

		Type baseOptionType = null;
		ArrayList2 signOptions = null;
		// These checks are separate ifs, not else-ifs, so an object that passes more than one
		// takes the last match. Anything else leaves signOptions null, and the result stays -1.
		if (TypeConverter.is(options, SignatureOptionsCollection.class))
		{
			baseOptionType = (Type)TypeConverter.typeOf(SignOptions.class);
			signOptions =
				((SignatureOptionsCollection)TypeConverter.as(options, SignatureOptionsCollection.class)).getFlatOptions();

		}

		if (TypeConverter.is(options, VerifyOptionsCollection.class))
		{
			baseOptionType = (Type)TypeConverter.typeOf(VerifyOptions.class);
			signOptions =
				((VerifyOptionsCollection)TypeConverter.as(options, VerifyOptionsCollection.class)).getFlatOptions();

		}

		if (TypeConverter.is(options, SearchOptionsCollection.class))
		{
			baseOptionType = (Type)TypeConverter.typeOf(SearchOptions.class);
			// Search collections contribute their per-page options, not flat options.
			signOptions =
				((SearchOptionsCollection)TypeConverter.as(options, SearchOptionsCollection.class)).getOptionsByPage();

		}

		// An empty collection returns -1 without scanning the table.
		if (signOptions != null && (signOptions.size() > 0))
		{
			Iterator optionCursor = null;
			try
			{
				// Keys are visited in the dictionary's own order, and the first id that covers
				// every option wins. When several handlers accept the same options, this order
				// decides which one is chosen.
				optionCursor = getOptionTable().getKeys().keyIterator();
				while (optionCursor.hasNext())
				{
					int fileTypeId =
						TypeConverter.unboxing(optionCursor.next(), int.class).intValue();

					// Each handler's map is read with the same base type chosen above.
					Type[] registeredOptionTypes = getOptionTable().get_Item(fileTypeId).get_Item(baseOptionType);

					Iterator itemCursor = null;
					try
					{
						boolean canHandle = true;

						itemCursor = signOptions.itemIterator();
						while (itemCursor.hasNext())
						{
							Object signOption = itemCursor.next();

							Type optionType = ObjectHelper.getType(signOption);

							boolean isRegistered = false;

							for (Type registeredOptionType : registeredOptionTypes)
							{
								if (optionType.matches(registeredOptionType))
								{
									isRegistered = true;
									break;
								}
							}
							// Once false, canHandle stays false while the loop goes on through the
							// remaining options. For example, SlidesSignTextOptions plus
							// SlidesStampSignOptions both appear in id 3's sign list, so id 3
							// qualifies unless an earlier key matched.
							if (!isRegistered)
							{
								canHandle = false;
							}
						}

						if (canHandle)
						{
							result = fileTypeId;
							break;
						}
					}
					finally
					{
						// Cursors are disposed only when they implement Disposable, including when
						// an exception leaves the loop.
						if (TypeConverter.is(itemCursor, Disposable.class))
							((Disposable)itemCursor).dispose();
					}
				}
			}
			finally
			{
				if (TypeConverter.is(optionCursor, Disposable.class))
					((Disposable)optionCursor).dispose();
			}
		}

		return result;
	}
}
