/*
 * Maps MAPI message-class strings to the handlers that convert or load messages, through one
 * shared instance built with a fixed table of class-to-handler entries. getHandler returns the
 * default handler for a null class. Otherwise it tests two prefix-and-suffix rules that create
 * fresh handlers, then an exact key, then a pattern match against each key, then one further
 * pattern. If nothing matches it falls back to the default handler. Callers receive the result of
 * newInstance on whichever handler was chosen, not the table entry itself.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

final class MapiConverterRegistry
{
	private MessageClassHandler handler;
	public final MessageClassHandler getDefaultHandler()
	{
		if (this.handler == null)
		{
			this.handler = new DefaultMessageClassHandler();
		}
		return this.handler.newInstance();
	}

	private static final MapiConverterRegistry instance = new MapiConverterRegistry();

	/**
	 * Instance field initializers, including handlers, run before this constructor body, so the
	 * map exists when entries are added here even though it is declared further down.
	 */
	private MapiConverterRegistry()
	{
		handlers.addItem(StringDecoder.decode(new byte[]{}), new CalendarAwareConverter());
		handlers.addItem(StringDecoder.decode(new byte[]{}), new CalendarAwareConverter());
		handlers.addItem(StringDecoder.decode(new byte[]{}), new MapiPropertyConverter());
		handlers.addItem(StringDecoder.decode(new byte[]{}), new MapiContactMessageConverter());
		handlers.addItem(StringDecoder.decode(new byte[]{}), new MapiTaskMessageConverter());
		
		handlers.addItem(StringDecoder.decode(new byte[]{}), new MapiToMailConverter());
		handlers.addItem(StringDecoder.decode(new byte[]{}), new MapiMessageConverter2());
	}
	
	/**
	 * Keyed by message class. findHandler checks for an exact key before it tries any pattern
	 * match.
	 */
	private final Dictionary<String, MessageClassHandler> handlers = new Dictionary<String, MessageClassHandler>();

	public static MapiConverterRegistry getInstance()
	{
		return instance;
	}

	final MessageClassHandler getHandler(String messageClass)
	{
		if (messageClass == null)
		{
			return this.getDefaultHandler();
		}

		if (StringHelper.startsWith(messageClass, StringDecoder.decode(new byte[]{})) && StringHelper.endsWith(messageClass, StringDecoder.decode(new byte[]{})))
		{
			return new MapiMessageConverter();
		}
		if (StringHelper.startsWith(messageClass, StringDecoder.decode(new byte[]{})) && StringHelper.endsWith(messageClass, StringDecoder.decode(new byte[]{})))
		{
			return new MapiMessageLoader();
		}

		MessageClassHandler handler = findHandler(messageClass);
		if (handler == null)
		{
			handler = this.getDefaultHandler();
		}

		return handler.newInstance();
	}

	private MessageClassHandler findHandler(String messageClass)
	{
		if (handlers.containsKey(messageClass))
		{
			return handlers.get_Item(messageClass);
		}
		
		// Keys are visited in the dictionary's own order, and the first key that matches wins.
		for (String key : handlers.getKeys())
		{
			if (StringHelper.matches(messageClass, key, (short)5))
				return handlers.get_Item(key);
		}
		
		if (StringHelper.matches(messageClass, StringDecoder.decode(new byte[]{}), (short)5))
		{
			if (StringMatcher.containsNonNull(messageClass, StringDecoder.decode(new byte[]{})))
				return new MapiToMailConverter();
			else
				return new MapiMessageConverter2();
		}

		return null;
	}
}
