/*
 * Writes a field's result from a content source. perform reads the value and, when useFormatting
 * is set, passes it through the field's options. It then runs a ResultNodeEdit over the source's
 * cursor, or a NamedElementWriter with the text, and finally refreshes the field's owner. A null
 * source or a null value string writes empty text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;

final class ValueFieldAction extends FieldAction {
	private ContentSupplier source;
	private boolean useFormatting;
	private int resultFlag;

	ValueFieldAction(Field2 field, String text) {
		this(field, text, true);
	}

	ValueFieldAction(Field2 field, String text, boolean useFormatting) {
		super(field);
		// The text is wrapped as a StaticRunResult, and null text leaves no source.
		this.source = (text != null) ? new StaticRunResult(new StringOperand(text)) : null;
		this.useFormatting = useFormatting;
	}

	ValueFieldAction(Field2 field, ValueNode value) {
		this(field, value, true);
	}

	private ValueFieldAction(Field2 field, ValueNode value, boolean useFormatting) {
		super(field);
		this.source = (value != null) ? new StaticRunResult(value) : null;
		this.useFormatting = true;
	}

	ValueFieldAction(Field2 field, ContentSupplier source) {
		this(field, source, true);
	}

	ValueFieldAction(Field2 field, String text, int flag) {
		this(field, text);
		this.resultFlag = 1;
	}

	ValueFieldAction(Field2 field, ContentSupplier source, boolean useFormatting) {
		super(field);
		this.source = source;
		this.useFormatting = useFormatting;
	}

	@Override
	final void perform() throws Exception {

		TemporaryEdit edit;
		if (this.source != null) {
			ValueNode node;
			String value;
			if ((value = (node = this.source.getContent()).getValueString()) == null) {
				edit = new NamedElementWriter(getContext(), "");
			} else {
				boolean resolved = false;
				if (this.useFormatting) {
					CharsetConstant<String> holder;
					holder = new CharsetConstant<String>(value);
					// resolve may rewrite the value through the holder. Its result decides whether
					// the text or the cursor is used.
					resolved = getContext().getOptions().resolve(node, holder);
					value = holder.get();
				}

				BarcodeResult cursor = this.source.getCursor();
				// The cursor's content is used only when formatting did not resolve the value.
				if (cursor != null && !resolved) {
					edit = new ResultNodeEdit(getContext(), cursor);
				} else {
					edit = new NamedElementWriter(getContext(), value, this.resultFlag);
				}
			}
		} else {
			edit = new NamedElementWriter(getContext(), "");
		}
		edit.run();
		// The owner is refreshed after every edit, including empty ones.
		getContext().getOwner().refresh();
	}
}
