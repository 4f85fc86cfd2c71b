/*
 * Reads settings.xml from the package into document, view and compatibility settings.
 * importSettings walks office:document-settings down to each config-item-set.
 * importSettingsElement recurses through nested sets and the Views map, and
 * importSettingsConfigItem maps each named config-item onto a setting. One BooleanHolder is shared
 * through these calls, so UseFormerTextWrapping, read at any depth, decides whether compatibility
 * level 15 and strict formulas are applied at the end.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.formats.fields.util.BooleanHolder;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class SettingsImporter
{
	/**
	 * Indices 0 to 3 are element names, and 4 to 11 are config-item names looked up by their
	 * config:name value. The case numbers below depend on this order.
	 */
	private static final ElementNameTable settingKeys = new ElementNameTable("config-item",
			"config-item-map-indexed", "config-item-map-named", "config-item-set",
			"UseFormerTextWrapping", "AddParaSpacingToTableCells", "ShowRedlineChanges",
			"AddParaTableSpacing", "AddExternalLeading", "ZoomType", "ZoomFactor",
			"UseFormerLineSpacing");

	/** 
	 Imports settings.

	 @param so The OdfImporter that performs the conversion.
	*/
	static void importSettings(OdfImporter so) throws Exception 
	{
		// This is set before the part is looked up, so it holds when settings.xml is absent or has
		// no AddParaTableSpacing item. SettingsWriter writes that item only when this flag is
		// false.
		so.getDocument().getSettings().compatSettings.setDoNotUseHTMLParagraphAutoSpacing(true);

		PackagePart2 settingsPart = so.getPartPackage().findPart("/settings.xml");
		if (settingsPart == null)
		{
			// Without settings.xml the method returns before any compatibility options are set,
			// even though the flag that governs them defaults to true.
			return;
		}

		XmlReader reader = new XmlReader(settingsPart.getContent());
		so.setReader(reader);

		boolean compatFormulas = true;
		OdfImporter.enterElement(so, "document-settings");
		while (reader.atChildElement("document-settings"))
		{
			if ("settings".equals(reader.getLocalName()))
			{
				// The holder carries the flag by reference into the recursive readers and is
				// copied back once the settings element is done.
				BooleanHolder compatFormulasHolder = new BooleanHolder(compatFormulas);
				XmlReader settingsReader = so.getReader();
				while (settingsReader.atChildElement("settings"))
				{
					if ("config-item-set".equals(settingsReader.getLocalName()))
					{
						importSettingsElement(so, compatFormulasHolder);
					}
					else
					{
						settingsReader.skipElement();
					}
				}
				compatFormulas = compatFormulasHolder.get();
			}
			else
			{
				reader.skipElement();
			}
		}

		// Word 2013 compatibility applies unless UseFormerTextWrapping was imported as false.
		if (compatFormulas)
		{
			Document2 doc = so.getDocument();
			WordCompatSettings compatSettings = so.getDocument().getSettings().compatSettings;
			if (doc.getCompatibility() == null)
			{
				doc.setCompatibility(new CompatibilityOptions());
			}

			// Strict formulas together with a compatibilityMode attribute of 15 is the pair
			// SettingsWriter checks when it decides to leave UseFormerTextWrapping out.
			doc.getCompatibility().setStrictFormulas(true);
			doc.getCompatibility().ensureLevelAtLeastOne();
			compatSettings.getStore().addAttribute(new XmlAttribute3("compatibilityMode",
					"http://schemas.microsoft.com/office/word", "15"));
		}
	}

	private static void importSettingsElement(OdfImporter so, BooleanHolder compatFormulas) 
	{
		XmlReader reader = so.getReader();
		while (reader.hasNextAttribute())
		{
			// A config:name on a set is reported with issue 65536 and otherwise ignored.
			if ("name".equals(reader.getLocalName()))
			{
				so.reportIssue(65536, false, "config:config-item-set");
			}
		}

		while (reader.atChildElement("config-item-set"))
		{
			switch (settingKeys.indexOf(reader.getLocalName()))
			{
				case 3: // settingKeys.config_item_set
					importSettingsElement(so, compatFormulas);
					break;
				case 0: // settingKeys.config_item
					importSettingsConfigItem(so, compatFormulas);
					break;
				case 1: // settingKeys.config_item_map_indexed
				{
					BooleanHolder compatFormulasHolder = compatFormulas;
					OdfImporter soInternal = so;
					XmlReader readerInternal = so.getReader();
					// Only a map named Views is read. Its map entries' config-items go to
					// importSettingsConfigItem, nested maps inside an entry are reported, and
					// other children are skipped.
					if ("Views".equals(readerInternal.getAttributeOr("name", "")))
					{
						OdfImporter odfImporter = soInternal;
						XmlReader xmlReader = soInternal.getReader();
						while (xmlReader.atChildElement("config-item-map-indexed"))
						{
							if ("config-item-map-entry".equals(xmlReader.getLocalName()))
							{
								BooleanHolder compatFormulasCurrent = compatFormulasHolder;
								OdfImporter sox = odfImporter;
								XmlReader xmlReaderInner = odfImporter.getReader();
								while (xmlReaderInner.hasNextAttribute())
								{
									if ("name".equals(xmlReaderInner.getLocalName()))
									{
										sox.reportIssue(65536, false, "config:config-item-map-entry");
									}
								}
								while (xmlReaderInner.atChildElement("config-item-map-entry"))
								{
									switch (settingKeys.indexOf(xmlReaderInner.getLocalName()))
									{
										case 0: // settingKeys.config_item
											importSettingsConfigItem(sox, compatFormulasCurrent);
											break;
										case 1: // settingKeys.config_item_map_indexed
										case 2: // settingKeys.config_item_map_named

											sox.reportIssue(65536, true, "config:config-item-map-entry");
											break;
										default:
											sox.getReader().skipElement();
											break;
									}
								}
								continue;
							}
							else
							{
								xmlReader.skipElement();
							}
						}
					}
					else
					{
						soInternal.reportUnsupported(
								65536,
								OdfImporter.escapeMessage(StringHelper.format("'config:config-item-map-indexed' element " + "whose 'config:name' attribute is '{0}'", readerInternal.getValue()))
										+ ". Import of 'config:config-item-map-indexed' elements is supported for elements whose 'config:name' attribute is 'Views' only");
					}
				}

					break;
				case 2: // settingKeys.config_item_map_named

					so.reportIssue(65536, true, "config:config-item-set");
					break;
				default:
					so.getReader().skipElement();
					break;
			}
		}
	}

	private static void importSettingsConfigItem(OdfImporter so, BooleanHolder compatFormulas) 
	{
		XmlReader reader = so.getReader();
		WordCompatSettings compatSettings = so.getDocument().getSettings().compatSettings;

		String configItemName = reader.getAttributeOr("name", null);
		// An item without a config:name returns without its value being read.
		if (configItemName == null)
		{
			return;
		}

		switch (settingKeys.indexOf(configItemName))
		{
			case 4: // settingKeys.UseFormerTextWrapping
				// The holder is overwritten, so if the item appears more than once, the last value
				// wins.
				compatFormulas.set(reader.getBoolean());
				break;
			case 5: // settingKeys.AddParaSpacingToTableCells
				so.setAddParaSpacingToTableCells(reader.getBoolean());
				break;
			case 6: // settingKeys.ShowRedlineChanges
				so.getDocument().getSettings().setShowRedlineChanges(reader.getBoolean());
				break;
			case 7: // settingKeys.AddParaTableSpacing
				compatSettings.setDoNotUseHTMLParagraphAutoSpacing(reader.getBoolean());
				break;
			case 8: // settingKeys.AddExternalLeading
				// The value is inverted: AddExternalLeading true clears NoLeading. This matches
				// SettingsWriter, which writes the negation of NoLeading.
				compatSettings.setNoLeading(!reader.getBoolean());
				break;
			case 9: // settingKeys.ZoomType
				so.getDocument().getViewSettings().setZoomType(reader.getInt());
				break;
			case 10: // settingKeys.ZoomFactor
				so.getDocument().getViewSettings().setZoomPercent(reader.getInt());
				break;
			case 11: // settingKeys.UseFormerLineSpacing
				// UseFormerLineSpacing is stored as ApplyBreakingRules, the flag that
				// SettingsWriter writes back under the same name.
				compatSettings.setApplyBreakingRules(reader.getBoolean());
				break;
			// Any other name is reported as unsupported with issue 65536, including the table's
			// element names at indices 0 to 3.
			default:
				so.reportUnsupported(
						65536,
						OdfImporter.escapeMessage(StringHelper.format("'config:config-item' element whose 'config:name' attribute is '{0}'", configItemName))
								+ ". Import of 'config:config-item' elements is supported for elements whose 'config:name' attribute is one of following values only: "
								+ "'AddParaSpacingToTableCells', 'ShowRedlineChanges', 'AddParaTableSpacing', 'AddExternalLeading', 'ZoomType', 'ZoomFactor', 'UseFormerLineSpacing'");
				break;
		}
	}
}
