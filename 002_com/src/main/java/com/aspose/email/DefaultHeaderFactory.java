/*
 * Maps header parameter names to small per-name factories and turns a name and a body into the
 * matching HeaderField subtype. One shared instance is created when the class is initialized, and
 * its private constructor fills the factories dictionary once. ContentParameters.parse splits each
 * line into a name and a value and passes both to createHeader. That method looks the name up and
 * delegates to the registered factory, or builds an EncodedValueItem when no entry exists. Several
 * nested factories return a shared static constant instead of the object they just built when
 * EqualsInternal matches it, so equal values come back as one instance that callers must not treat
 * as their own.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/** 
 Class provides methods for creating HeaderField instances for headers with specified names.
 
*/
class DefaultHeaderFactory implements MailHeaderFactory
{

	/** 
	 Shared instance of the DefaultHeaderFactory class.
	 
	*/
	private static final DefaultHeaderFactory instance = new DefaultHeaderFactory();

	/** 
	 Returns the shared instance of the DefaultHeaderFactory class.
	 
	*/
	public static DefaultHeaderFactory getInstance()
	{
		// The instance is built during class initialization, so each call returns the same object
		// with its factories map already filled.
		return DefaultHeaderFactory.instance;

	}
	/**
	 * Keyed by header parameter name, filled once in the constructor and read by createHeader. The
	 * field is package-visible and not final, so code in this package can change entries after
	 * construction, and that would change createHeader's result for every user of the shared
	 * instance.
	 */
	Dictionary<String, MailHeaderFactory> factories;

	/** 
	 Intitializes a new instance of the DefaultHeaderFactory class.
	 
	*/
	private DefaultHeaderFactory()
	{
		// Twenty-three set_Item calls follow, each pairing a name with a new nested factory that
		// receives this instance. createHeader consults only this map, so an entry added or
		// changed here changes what ContentParameters.parse produces for that parameter name.
		factories = new Dictionary<String, MailHeaderFactory>();
		factories.set_Item(HeaderField.tokenA, this.plainFactory());
		factories.set_Item(HeaderField.tokenB, this.textFactory());
		factories.set_Item("", this.commentFactory());
		factories.set_Item(HeaderField.tokenC, this.headerFactory());
		factories.set_Item(HeaderField.tokenD, this.dateFactory());
		factories.set_Item(HeaderField.tokenE, this.addressFactory());
		factories.set_Item(HeaderField.tokenF, this.mailboxFactory());
		factories.set_Item(HeaderField.tokenG, this.groupFactory());
		factories.set_Item(HeaderField.tokenH, this.idFactory());
		factories.set_Item(HeaderField.tokenI, this.urlFactory());
		factories.set_Item(HeaderField.tokenJ, this.keywordFactory());
		factories.set_Item(HeaderField.tokenK, this.priorityFactory());
		factories.set_Item(HeaderField.tokenL, this.sizeFactory());
		factories.set_Item(HeaderField.tokenM, this.numberFactory());
		factories.set_Item(HeaderField.tokenN, this.encodingFactory());
		factories.set_Item(HeaderField.tokenO, this.charsetFactory());
		factories.set_Item(HeaderField.tokenP, this.languageFactory());
		factories.set_Item(HeaderField.tokenQ, this.typeFactory());
		factories.set_Item(HeaderField.tokenR, this.pathFactory());
		factories.set_Item(HeaderField.tokenS, this.nameFactory());
		factories.set_Item(HeaderField.tokenT, this.valueFactory());
		factories.set_Item(HeaderField.tokenU, this.mediaFactory());
		factories.set_Item(HeaderField.tokenV, this.extensionFactory());
	}

	/**
	 * Ignores the name and wraps the whole body in a new MailHeaderField, with no check against
	 * shared constants.
	 */
	private static class PlainTextFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public PlainTextFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new MailHeaderField(body);
		}
	}
	/** 
	 Returns a factory that creates MailHeaderField instances.
	 
	*/
	private MailHeaderFactory plainFactory()
	{
		// Called from the constructor, and each call creates a new factory object; the same holds
		// for every factory method below.
		return new PlainTextFactory(this);
	}


	/**
	 * Builds a new TextItemField from the body alone; the name argument is not consulted.
	 */
	private static class TextItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public TextItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new TextItemField(body);
		}
	}
	/** 
	 Returns a factory that creates TextItemField instances.
	 
	*/
	private MailHeaderFactory textFactory()
	{
		return new TextItemFactory(this);
	}


	/**
	 * Builds a new CommentItemField from the body; the name argument is not consulted.
	 */
	private static class CommentItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public CommentItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new CommentItemField(body);
		}
	}
	/** 
	 Returns a factory that creates CommentItemField instances.
	 
	*/
	private MailHeaderFactory commentFactory()
	{
		return new CommentItemFactory(this);
	}


	/**
	 * Canonicalizes AttributeName values: a candidate is built from the body and then compared
	 * with five shared constants.
	 */
	private static class HeaderItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public HeaderItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			AttributeName item = new AttributeName(body);
			// Comparisons run in the order typeW, typeX, typeY, typeZ, typeA, and the first
			// EqualsInternal match returns that static constant while the candidate is discarded.
			// For example, a body whose AttributeName equals typeY returns AttributeName.typeY
			// itself, the same object every other caller with that value receives.
			if (item.EqualsInternal(AttributeName.typeW))
			{
				return AttributeName.typeW;
			}
			else if (item.EqualsInternal(AttributeName.typeX))
			{
				return AttributeName.typeX;
			}
			else if (item.EqualsInternal(AttributeName.typeY))
			{
				return AttributeName.typeY;
			}
			else if (item.EqualsInternal(AttributeName.typeZ))
			{
				return AttributeName.typeZ;
			}
			else if (item.EqualsInternal(AttributeName.typeA))
			{
				return AttributeName.typeA;
			}
			else
			{
				// No constant matched, so the newly built object is returned and belongs to this
				// caller alone.
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates AttributeName instances.
	 
	*/
	private MailHeaderFactory headerFactory()
	{
		return new HeaderItemFactory(this);
	}


	/**
	 * Returns a new DateItemField built from the body; this factory does no checking of its own.
	 */
	private static class DateItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public DateItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new DateItemField(body);
		}
	}
	/** 
	 Returns a factory that creates DateItemField instances.
	 
	*/
	private MailHeaderFactory dateFactory()
	{
		return new DateItemFactory(this);
	}


	/**
	 * Registered under tokenE; returns a new UrlItemField built from the body.
	 */
	private static class AddressItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public AddressItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new UrlItemField(body);
		}
	}
	/** 
	 Returns a factory that creates UrlItemField instances.
	 
	*/
	private MailHeaderFactory addressFactory()
	{
		return new AddressItemFactory(this);
	}


	/**
	 * Returns a new MailboxItemField built from the body.
	 */
	private static class MailboxItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public MailboxItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new MailboxItemField(body);
		}
	}
	/** 
	 Returns a factory that creates MailboxItemField instances.
	 
	*/
	private MailHeaderFactory mailboxFactory()
	{
		return new MailboxItemFactory(this);
	}


	/**
	 * Canonicalizes EncodingKind2 values against two shared constants, checked as KindX and then
	 * KindA.
	 */
	private static class GroupItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public GroupItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			EncodingKind2 item = new EncodingKind2(body);
			// An EqualsInternal match returns the static constant; only when neither constant
			// matches is the freshly built object returned.
			if (item.EqualsInternal(EncodingKind2.KindX))
			{
				return EncodingKind2.KindX;
			}
			else if (item.EqualsInternal(EncodingKind2.KindA))
			{
				return EncodingKind2.KindA;
			}
			else
			{
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates EncodingKind2 instances.
	 
	*/
	private MailHeaderFactory groupFactory()
	{
		return new GroupItemFactory(this);
	}


	/**
	 * Returns a new IdItemField built from the body.
	 */
	private static class IdItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public IdItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new IdItemField(body);
		}
	}
	/** 
	 Returns a factory that creates IdItemField instances.
	 
	*/
	private MailHeaderFactory idFactory()
	{
		return new IdItemFactory(this);
	}


	/**
	 * Canonicalizes ProtocolToken values against four shared constants.
	 */
	private static class UrlItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public UrlItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			ProtocolToken item = new ProtocolToken(body);

			// The checks run in the written order FIRST_TOKEN, SECOND_TOKEN, FOURTH_TOKEN,
			// THIRD_TOKEN, and the first match wins. Reordering them changes the result only if
			// EqualsInternal could match more than one constant.
			if (item.EqualsInternal(ProtocolToken.FIRST_TOKEN))
			{
				return ProtocolToken.FIRST_TOKEN;
			}
			else if (item.EqualsInternal(ProtocolToken.SECOND_TOKEN))
			{

				return ProtocolToken.SECOND_TOKEN;
			}
			else if (item.EqualsInternal(ProtocolToken.FOURTH_TOKEN))
			{
				return ProtocolToken.FOURTH_TOKEN;
			}
			else if (item.EqualsInternal(ProtocolToken.THIRD_TOKEN))
			{
				return ProtocolToken.THIRD_TOKEN;
			}
			else
			{
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates ProtocolToken instances.
	 
	*/
	private MailHeaderFactory urlFactory()
	{
		return new UrlItemFactory(this);
	}


	/**
	 * Returns a new NamedSource built from the body.
	 */
	private static class KeywordItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public KeywordItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new NamedSource(body);
		}
	}
	/** 
	 Returns a factory that creates NamedSource instances.
	 
	*/
	private MailHeaderFactory keywordFactory()
	{
		return new KeywordItemFactory(this);
	}


	/**
	 * Returns a new PriorityItemField built from the body.
	 */
	private static class PriorityItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public PriorityItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new PriorityItemField(body);
		}
	}
	/** 
	 Returns a factory that creates PriorityItemField instances.
	 
	*/
	private MailHeaderFactory priorityFactory()
	{
		return new PriorityItemFactory(this);
	}


	/**
	 * Canonicalizes ProtocolKind values against seven shared constants, checked in order from
	 * first through seventh.
	 */
	private static class SizeItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public SizeItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			ProtocolKind item = new ProtocolKind(body);
			if (item.EqualsInternal(ProtocolKind.first))
			{
				return ProtocolKind.first;
			}
			else if (item.EqualsInternal(ProtocolKind.second))
			{
				return ProtocolKind.second;
			}
			else if (item.EqualsInternal(ProtocolKind.third))
			{
				return ProtocolKind.third;
			}
			else if (item.EqualsInternal(ProtocolKind.fourth))
			{
				return ProtocolKind.fourth;
			}
			else if (item.EqualsInternal(ProtocolKind.fifth))
			{
				return ProtocolKind.fifth;
			}
			else if (item.EqualsInternal(ProtocolKind.sixth))
			{
				return ProtocolKind.sixth;
			}
			else if (item.EqualsInternal(ProtocolKind.seventh))
			{
				return ProtocolKind.seventh;
			}
			else
			{
				// Reached only when none of the seven constants matched. Every earlier return
				// hands out a shared static object instead.
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates ProtocolKind instances.
	 
	*/
	private MailHeaderFactory sizeFactory()
	{
		return new SizeItemFactory(this);
	}


	/**
	 * Canonicalizes NumberItemType values; the check against second runs before the check against
	 * first.
	 */
	private static class NumberItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public NumberItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			NumberItemType item = new NumberItemType(body);
			if (item.EqualsInternal(NumberItemType.second))
			{
				return NumberItemType.second;
			}
			else if (item.EqualsInternal(NumberItemType.first))
			{
				return NumberItemType.first;
			}
			else
			{
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates NumberItemType instances.
	 
	*/
	private MailHeaderFactory numberFactory()
	{
		return new NumberItemFactory(this);
	}


	/**
	 * Canonicalizes TextToken values against first and then second; a body matching neither gets a
	 * fresh TextToken.
	 */
	private static class EncodingItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public EncodingItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			TextToken item = new TextToken(body);
			if (item.EqualsInternal(TextToken.first))
			{
				return TextToken.first;
			}
			else if (item.EqualsInternal(TextToken.second))
			{
				return TextToken.second;
			}
			else
			{
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates TextToken instances.
	 
	*/
	private MailHeaderFactory encodingFactory()
	{
		return new EncodingItemFactory(this);
	}


	/**
	 * Canonicalizes NamedToken values against three shared constants, checked from first through
	 * third.
	 */
	private static class CharsetItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public CharsetItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			NamedToken item = new NamedToken(body);

			if (item.EqualsInternal(NamedToken.first))
			{
				return NamedToken.first;
			}
			else if (item.EqualsInternal(NamedToken.second))
			{
				return NamedToken.second;
			}
			else if (item.EqualsInternal(NamedToken.third))
			{
				return NamedToken.third;
			}
			else
			{
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates NamedToken instances.
	 
	*/
	private MailHeaderFactory charsetFactory()
	{
		return new CharsetItemFactory(this);
	}


	/**
	 * Canonicalizes EncodingKind values against four shared constants, checked from first through
	 * fourth.
	 */
	private static class LanguageItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public LanguageItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			EncodingKind item = new EncodingKind(body);
			if (item.EqualsInternal(EncodingKind.first))
			{
				return EncodingKind.first;
			}
			else if (item.EqualsInternal(EncodingKind.second))
			{
				return EncodingKind.second;
			}
			else if (item.EqualsInternal(EncodingKind.third))
			{
				return EncodingKind.third;
			}
			else if (item.EqualsInternal(EncodingKind.fourth))
			{
				return EncodingKind.fourth;
			}
			else
			{
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates EncodingKind instances.
	 
	*/
	private MailHeaderFactory languageFactory()
	{
		return new LanguageItemFactory(this);
	}


	/**
	 * Canonicalizes ParseOption values against first and then second; a body matching neither gets
	 * a fresh ParseOption.
	 */
	private static class TypeItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public TypeItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			ParseOption item = new ParseOption(body);
			if (item.EqualsInternal(ParseOption.first))
			{
				return ParseOption.first;
			}
			else if (item.EqualsInternal(ParseOption.second))
			{
				return ParseOption.second;
			}
			else
			{
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates ParseOption instances.
	 
	*/
	private MailHeaderFactory typeFactory()
	{
		return new TypeItemFactory(this);
	}


	/**
	 * Registered under tokenR; returns a new MailboxAddress2 built from the body.
	 */
	private static class PathItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public PathItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new MailboxAddress2(body);
		}
	}
	/** 
	 Returns a factory that creates MailboxAddress2 instances.
	 
	*/
	private MailHeaderFactory pathFactory()
	{
		return new PathItemFactory(this);
	}


	/**
	 * Registered under tokenV; returns a new LiteralText built from the body.
	 */
	private static class ExtensionItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public ExtensionItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new LiteralText(body);
		}
	}
	/** 
	 Returns a factory that creates LiteralText instances.
	 
	*/
	private MailHeaderFactory extensionFactory()
	{
		return new ExtensionItemFactory(this);
	}


	/**
	 * Registered under tokenS; returns a new EncodedTextValue built from the body.
	 */
	private static class NameItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public NameItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			return new EncodedTextValue(body);
		}
	}
	/** 
	 Returns a factory that creates EncodedTextValue instances.
	 
	*/
	private MailHeaderFactory nameFactory()
	{
		return new NameItemFactory(this);
	}


	/**
	 * Registered under tokenT; produces a TextItem from a transformed body.
	 */
	private static class ValueItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public ValueItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			// The body goes through CsvUtils.restoreSeparators before TextItem receives it, so the
			// stored text is the restored form and not the raw parameter value. This is the only
			// factory here that transforms the body first.
			return new TextItem(CsvUtils.restoreSeparators(body));
		}
	}
	/** 
	 Returns a factory that creates TextItem instances.
	 
	*/
	private MailHeaderFactory valueFactory()
	{
		return new ValueItemFactory(this);
	}


	/**
	 * Canonicalizes VCardPropertyType values against fourteen shared constants, kindW through
	 * kindJ.
	 */
	private static class MediaItemFactory implements MailHeaderFactory
	{
		private DefaultHeaderFactory outer;
		public MediaItemFactory(DefaultHeaderFactory outer)
		{
			setOuter(outer);
		}
		private void setOuter(DefaultHeaderFactory value)
		{
			this.outer = value;
		}
		@Override
		public final HeaderField createHeader(String name, String body)
		{
			// Each call builds a candidate first and then runs up to fourteen EqualsInternal
			// checks in the written order; the first match returns that static constant.
			VCardPropertyType item = new VCardPropertyType(body);
			if (item.EqualsInternal(VCardPropertyType.kindW))
			{
				return VCardPropertyType.kindW;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindX))
			{
				return VCardPropertyType.kindX;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindY))
			{
				return VCardPropertyType.kindY;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindZ))
			{
				return VCardPropertyType.kindZ;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindA))
			{
				return VCardPropertyType.kindA;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindB))
			{
				return VCardPropertyType.kindB;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindC))
			{
				return VCardPropertyType.kindC;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindD))
			{
				return VCardPropertyType.kindD;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindE))
			{
				return VCardPropertyType.kindE;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindF))
			{
				return VCardPropertyType.kindF;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindG))
			{
				return VCardPropertyType.kindG;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindH))
			{
				return VCardPropertyType.kindH;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindI))
			{
				return VCardPropertyType.kindI;
			}
			else if (item.EqualsInternal(VCardPropertyType.kindJ))
			{
				return VCardPropertyType.kindJ;
			}
			else
			{
				// Reached only when none of the fourteen constants matched, so the caller gets its
				// own object.
				return item;
			}
		}
	}
	/** 
	 Returns a factory that creates VCardPropertyType instances.
	 
	*/
	private MailHeaderFactory mediaFactory()
	{
		return new MediaItemFactory(this);
	}

	/** 
	 Creates new HeaderField instance
	 
	 @param name Header field name
	 @param body Header field body
	 @return New HeaderField instance
	*/
	@Override
	public final HeaderField createHeader(String name, String body)
	{
		// containsKey is checked before get_Item, so an unregistered name gives null here instead
		// of whatever a lookup of a missing key would do. The name is used unchanged as the key.
		MailHeaderFactory factory = this.factories.containsKey(name) ? this.factories.get_Item(name) : null;
		if (factory != null)
		{
			// The name is passed on, although the nested factories here build their result from
			// the body alone.
			return factory.createHeader(name, body);
		}
		else if (this.isPrefixed(name))
		{
			// EncodedValueItem is the only result type here that receives the name, so a parameter
			// with no registered factory keeps its name.
			return new EncodedValueItem(name, body);
		}
		else
		{
			return new EncodedValueItem(name, body);
		}
	}

	/** 
	 Checks whether the specified name starts with the prefix and is longer than it.
	 
	 @param name Name to check.
	 @return Returns true if the name is prefixed.
	*/
	private boolean isPrefixed(String name)
	{
		return StringHelper.startsWith(name, "") && name.length() > "".length();
	}
}
