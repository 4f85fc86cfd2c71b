/*
 * Records formatting revisions for the owner destinations 232, 233 and 234. When the group opens,
 * it snapshots the current run, picture or paragraph property set and clears it, so the group's
 * control words build only the new values. On close it combines old and new values and attaches a
 * Revision holding the snapshot. Control words are routed to a CharacterWriter, SettingsHandler or
 * ParagraphFormatHandler made at begin time, so processControlWord and endElement rely on
 * beginElement having run for the same owner; owner 235 swallows control words and anything else
 * goes to the base handler.
 */
package com.belvovio.signature.internal.fields;

final class ShapeHandler extends RtfStateHandler implements ListLevelSource
{
	ShapeHandler(DocumentState context)
	{
		super(context);
	}

	@Override
	final void beginElement(RtfToken token) throws Exception
	{
		switch (this.getOwnerType())
		{
			case 232:
				// Properties 14, 12, 40 and 30 are saved and removed before the snapshot, which
				// keeps them out of the revision's old values; endElement puts back any that were
				// set.
				this.savedProp14 = this.getListLevel().getLocalValue(14);
				this.getListLevel().remove(14);
				this.savedProp12 = this.getListLevel().getLocalValue(12);
				this.getListLevel().remove(12);
				this.savedProp40 = this.getListLevel().getLocalValue(40);
				this.getListLevel().remove(40);
				this.savedProp30 = this.getListLevel().getLocalValue(30);
				this.getListLevel().remove(30);
				this.propertySet = this.getListLevel().deepCopy();
				this.getListLevel().clear();
				this.shapeHandler = new CharacterWriter(this.state, this);
				break;
			case 233:
				this.propertySet = this.getPictureProperties().deepCopy();
				this.getPictureProperties().clear();
				this.pictureHandler = new SettingsHandler(this.state, this.getPictureProperties());
				break;
			case 234:
				this.savedProp1125 = this.getListTemplate().getLocalValue(1125);
				this.getListTemplate().remove(1125);
				this.savedProp1580 = this.getListTemplate().getLocalValue(1580);
				this.getListTemplate().remove(1580);
				this.propertySet = this.getListTemplate().deepCopy();
				this.getListTemplate().clear();
				this.textHandler = new ParagraphFormatHandler(this.state, this);
				break;
			case 235:
				break;
			default:
				super.beginElement(token);
				break;
		}
	}

	@Override
	final void processControlWord(RtfToken token) throws Exception
	{
		// The flag starts true so that a sub-handler's false result turns it off; the default
		// owner sets it false outright, and 235 keeps it true, swallowing every control word.
		boolean handled = true;
		switch (this.getOwnerType())
		{
			case 232:
				handled &= this.shapeHandler.handleControlWord(token);
				break;
			case 233:
				handled &= this.pictureHandler.handleControlWord(token);
				break;
			case 234:
				handled &= this.textHandler.handleControlWord(token);
				break;
			case 235:
				handled = true;
				break;
			default:
				handled = false;
				break;
		}
		if (!handled)
		{
			super.processControlWord(token);
		}
	}

	@Override
	final void endElement() throws Exception
	{
		switch (this.getOwnerType())
		{
			case 232:
				// Any of the four saved properties set inside the group are discarded first, so
				// only the saved values come back below.
				this.getListLevel().remove(14);
				this.getListLevel().remove(12);
				this.getListLevel().remove(40);
				this.getListLevel().remove(30);
				// The new values are copied out, the snapshot is laid down, the new values are
				// copied over it and the snapshot is merged in; reordering these calls changes
				// which values end up in the list level.
				RunProperties2 newProps = (RunProperties2)this.getListLevel().deepCopy();
				this.propertySet.copyTo(this.getListLevel());
				newProps.copyTo(this.getListLevel());
				this.propertySet.mergeInto(this.getListLevel());
				if ((this.savedProp14 != null))
				{
					this.getListLevel().setLocalValue(14, this.savedProp14);
				}
				if ((this.savedProp12 != null))
				{
					this.getListLevel().setLocalValue(12, this.savedProp12);
				}
				if ((this.savedProp40 != null))
				{
					this.getListLevel().setLocalValue(40, this.savedProp40);
				}
				if ((this.savedProp30 != null))
				{
					this.getListLevel().setLocalValue(30, this.savedProp30);
				}
				this.getListLevel()
						.setRevision(new Revision((RunProperties2)this.propertySet, this.state.getFieldCode(), this.state.getEncoding()));
				break;
			case 233:
				// A picture revision with no local value for 2030 gets 2 before the snapshot is
				// merged.
				if ((this.getPictureProperties().getLocalValue(2030) == null))
				{
					this.getPictureProperties().setLocalValue(2030, 2);
				}
				this.propertySet.mergeInto(this.getPictureProperties());
				this.getPictureProperties()
						.setRevision(new Revision((DocumentSettings)this.propertySet, this.state.getFieldCode(), this.state.getEncoding()));
				break;
			case 234:
				ParagraphFormatUtil.normalize((ParagraphFormat)this.propertySet);
				boolean hadStyleId = this.getListTemplate().getLocalValue(1000) != null;
				boolean nowHasStyle = this.propertySet.getLocalValue(1000) != null;
				// If the current paragraph format has a local 1000 but the snapshot has none, the
				// snapshot gets its effective 1000, so the revision's old values keep that
				// property.
				if ((hadStyleId && !nowHasStyle))
				{
					this.propertySet.setLocalValue(1000, this.propertySet.getEffectiveValue(1000));
				}
				if ((this.savedProp1125 != null))
				{
					this.getListTemplate().setLocalValue(1125, this.savedProp1125);
				}
				if ((this.savedProp1580 != null))
				{
					this.getListTemplate().setLocalValue(1580, this.savedProp1580);
				}
				this.getListTemplate()
						.setRevision(new Revision((ParagraphFormat)this.propertySet, this.state.getFieldCode(), this.state.getEncoding()));
				break;
			case 235:
				break;

			default:
				super.endElement();
				break;
		}
	}

	@Override
	public final RunProperties2 getListLevel()
	{
		return this.getDocumentContext().getFormattingState().getListLevel();
	}

	@Override
	public final ParagraphFormat getListTemplate()
	{
		return this.getDocumentContext().getFormattingState().getListTemplate();
	}

	private DocumentSettings getPictureProperties()
	{
		return this.getDocumentContext().getFormattingState().getPictureProperties();
	}

	/**
	 * The owner type is the destination of the token handler's document context, not this
	 * handler's own destination.
	 */
	private int getOwnerType()
	{
		return this.state.getTokenHandler().getDocumentContext().getDestination().getType();
	}

	private Object savedProp30;
	private Object savedProp40;
	private Object savedProp12;
	private Object savedProp14;
	private Object savedProp1125;
	private Object savedProp1580;
	private PropertySet propertySet;
	private SettingsHandler pictureHandler;
	private ParagraphFormatHandler textHandler;
	private CharacterWriter shapeHandler;
}
