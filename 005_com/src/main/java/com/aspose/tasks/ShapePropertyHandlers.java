/*
 * Builds Handler objects for Project-level properties by integer key. Keys 31 and 30 read image
 * width and height, 14 and 13 write summary start and finish dates, 64 both reads and writes a
 * title, and 12 writes a visibility flag. Every function pushes a WrappedStep of the document
 * context before touching fields and pops the context afterwards. Values are mirrored between
 * project fields and root task fields.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;

class ShapePropertyHandlers extends ValueHolder<Integer>
{
    public ShapePropertyHandlers(ElementEditor handle)
    {
		super(handle);
	}
	
	private CloneableNode createWidthHandler() {
		Handler<Project, Double> holder = new Handler<Project, Double>();
		holder.setReadFunction(new ValueConverter2() {
				public Double readWidth(Project t) {
					t.pushStep(new WrappedStep(t.getDocumentContext()));
					double val = t.get(FieldKeys.ImageWidth).doubleValue();
					// NaN is mapped to 0.0, so readers never see NaN.
					if (DoubleUtil.isNaN(val))
						val = 0.0;

					t.getDocumentContext().pop();
					return val;
				}

				@Override
				public Object convert(Object t) {
					return this.readWidth((Project) t);
				}
		});
		return holder;
	}
	
	private CloneableNode createHeightHandler() {
		Handler<Project, Double> holder = new Handler<Project, Double>();
		holder.setReadFunction(new ValueConverter2() {
				public Double readHeight(Project t) {
					t.pushStep(new WrappedStep(t.getDocumentContext()));
					double value = t.get(FieldKeys.ImageHeight).doubleValue();
					if (DoubleUtil.isNaN(value))
						value = 0.0;

					t.getDocumentContext().pop();
					return value;
				}

				@Override
				public Object convert(Object t) {
					return this.readHeight((Project) t);
				}
		});
		return holder;
	}
	
	private CloneableNode createParentHandler()
	{
		Handler<Project, DateValue> holder = new Handler<Project, DateValue>();
		holder.setWriteFunction((t, value) -> {
			t.pushStep(new WrappedStep(t.getDocumentContext()));
			// When the incoming date has an unset duration, it is first filled by offsetting with
			// a copy of the project's StartToFinishDuration.
			if (Duration.isEqual(value.getDuration(), Duration.unset)) {
				value.offsetBy(t.get(FieldKeys.StartToFinishDuration).getDuration().copy()).applyTo(value);
			}

			t.set(FieldKeys.SummaryStart, value.getDateValue());
			// The null check comes after SummaryStart is stored, so that field has already changed
			// when ProjectStateException is thrown.
			if (t.getRootTask() == null)
				throw new ProjectStateException(StringDecoder.decode(new byte[] {}));

			// The root task's objectCode13 is written only when IsPortfolioCharted is false. The
			// context is popped first, so that write happens outside the pushed step.
			if (!t.get(FieldKeys.IsPortfolioCharted).getValue()) {
				t.getDocumentContext().pop();
				t.getRootTask().set(TypeCodeTable2.objectCode13, value.getDateValue());
			} else {
				t.getDocumentContext().pop();
			}
		});
		return holder;
	}
	
	private CloneableNode createTitleHandler() {
		Handler<Project, String> holder = new Handler<Project, String>();
		holder.setWriteFunction((t, title) -> {
			t.pushStep(new WrappedStep(t.getDocumentContext()));
			t.set(FieldKeys.BudgetWased, title);
			t.getRootTask().set(TypeCodeTable2.stringCode2, title);
			t.getDocumentContext().pop();
		});
		holder.setReadFunction(new ValueConverter2()
		{
				public String readTitle(Project t) 
				{
					t.pushStep(new WrappedStep(t.getDocumentContext()));
					String value = t.get(FieldKeys.BudgetWased);
					// Falls back from the project field to the root task's string, then to a
					// decoded constant. A null or empty string counts as missing at each step.
					if (StringHelper.isNullOrEmpty(value)) {
						value = t.getRootTask().readString(TypeCodeTable2.stringCode2);
					}

					if (StringHelper.isNullOrEmpty(value)) {
						value = StringDecoder.decode(new byte[] {});
					}

					t.getDocumentContext().pop();
					return value;
				}

				@Override
				public Object convert(Object t) {
					return this.readTitle((Project) t);
				}
		});
		return holder;
	}
	
	private CloneableNode createVisibleHandler() {
		Handler<Project, BoolFlag> holder = new Handler<Project, BoolFlag>();
		holder.setWriteFunction((t, value) -> {
			t.pushStep(new WrappedStep(t.getDocumentContext()));
			t.set(FieldKeys.IsPortfolioCharted, value.copy());
			// The mapping is inverted: true stores 0 on the root task and false stores 1.
			if (value.getValue())
				t.getRootTask().set(TypeCodeTable2.intCode71, Integer.valueOf(0));
			else
				t.getRootTask().set(TypeCodeTable2.intCode71, Integer.valueOf(1));

			t.getDocumentContext().pop();
		});
		return holder;
	}
	
	private CloneableNode createChildHandler() {
		Handler<Project, DateValue> holder = new Handler<Project, DateValue>();
		holder.setWriteFunction((t, value) -> {
			t.pushStep(new WrappedStep(t.getDocumentContext()));
			if (Duration.isEqual(value.getDuration(), Duration.unset)) {
				value.offsetBy(t.get(FieldKeys.FinishToFinishDuration).getDuration().copy()).applyTo(value);
			}

			t.set(FieldKeys.SummaryFinish, value.getDateValue());
			if (t.getRootTask() == null)
				throw new ProjectStateException(StringDecoder.decode(new byte[] {}));

			// This is the opposite condition from the start handler: the finish date reaches the
			// root task only when IsPortfolioCharted is true. SummaryStart is then re-read from
			// the root's objectCode13.
			if (t.get(FieldKeys.IsPortfolioCharted).getValue()) {
				t.getDocumentContext().pop();
				t.getRootTask().set(TypeCodeTable2.objectCode12, value.getDateValue());
				t.set(FieldKeys.SummaryStart,
						t.getRootTask().get(TypeCodeTable2.objectCode13).getDateValue());
			} else {
				t.getDocumentContext().pop();
			}			
		});
		return holder;
	}
	
	/**
	 * Each call builds a new handler, and any key not listed returns null.
	 */
	public CloneableNode getHandler(Integer id)
	{
		CloneableNode result = null;
		
		switch (id)
		{
		case 31:
			result = createWidthHandler();
			break;
			
		case 30:
			result = createHeightHandler();
			break;
			
		case 14:
			result = createParentHandler();
			break;
			
		case 64:
			result = createTitleHandler();
			break;
			
		case 12:
			result = createVisibleHandler();
			break;
			
		case 13:
			result = createChildHandler();
			break;

		default:
			break;
		}
		
		return result;
	}
}
