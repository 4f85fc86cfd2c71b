/*
 * Builds per-field accessor handlers for project tasks: createHandler takes an integer field code
 * and calls one private factory method, which makes a new Handler and gives it a write function, a
 * read function or both. Each function is an anonymous PairHandler or ValueConverter2 that
 * forwards the task, and for writes the value, to one method of the inherited handle field. Every
 * call builds fresh objects and nothing is cached, so two requests for one code give two distinct
 * handlers; a code with no case yields null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.system.DateTime;
import com.aspose.tasks.private_.decimal.DecimalNumber;

class HandlerFactory2 extends ValueHolder<Integer> {

	/**
	 * The source is handed to ValueHolder unchanged, and this class sets no state of its own.
	 */
	public HandlerFactory2(TaskFieldSource p) {
		super(p);
	}
	
	/**
	 * Used for code 111; write-only, so the handler has no read function and the FlagValue is
	 * forwarded as given.
	 */
	private CloneableNode createTypedSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, FlagValue>() {

			@Override
			public void accept(ProjectTask context, FlagValue value) {
				handle.setTypedBase(context, value);					
			}
		});

		return rf;
	}

	/**
	 * Used for code 57; takes a DateTimeValue, unlike the plain DateTime setters such as the one
	 * for code 56.
	 */
	private CloneableNode createPredecessorDateSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue>() {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setPredecessorDate(context, value);					
			}
		});

		return rf;
	}

	/**
	 * Used for code 56; write-only, with a plain DateTime value rather than a DateTimeValue.
	 */
	private CloneableNode createStatusCompletionSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTime>() {

			@Override
			public void accept(ProjectTask context, DateTime value) {
				handle.setStatusCompletion(context, value);

			}
		});

		return rf;
	}

	/**
	 * Used for code 61, next to code 60, which builds the duration-shift setter; both take a
	 * DateTimeValue.
	 */
	private CloneableNode createDurationLinkSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue>() {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setDurationLink(context, value);					
			}
		});

		return rf;
	}

	/**
	 * Used for code 55; write-only with a DateTime value, like the setters for codes 12, 13, 18,
	 * 73 and 74.
	 */
	private CloneableNode createEffortSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTime>() {

			@Override
			public void accept(ProjectTask context, DateTime value) {
				handle.setEffort(context, value);
			}
		});

		return rf;
	}

	/**
	 * Used for code 60; write-only, with a DateTimeValue.
	 */
	private CloneableNode createDurationShiftSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue>() {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setDurationShift(context, value);					
			}
		});

		return rf;
	}

	/**
	 * Used for code 108; read-only, and the DecimalNumber is computed from the task on every read
	 * rather than held by the handler.
	 */
	private CloneableNode createSuccessorSetGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, DecimalNumber>() {

			@Override
			public DecimalNumber convert(ProjectTask context) {
				return handle.createSuccessorSet(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 107; read-only, with the lag computed from the task on every read.
	 */
	private CloneableNode createLagGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, DateTimeValue>() {

			@Override
			public DateTimeValue convert(ProjectTask context) {
				return handle.computeLag(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 72, the only handler whose value type is ProjectCalendar.
	 */
	private CloneableNode createCalendarSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, ProjectCalendar> () {

			@Override
			public void accept(ProjectTask context, ProjectCalendar value) {
				handle.setCalendar(context, value);				
			}
		});

		return rf;
	}

	/**
	 * Used for code 73; write-only, with a DateTime value.
	 */
	private CloneableNode createRemainingWorkSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTime>() {

			@Override
			public void accept(ProjectTask context, DateTime value) {
				handle.setRemainingWork(context, value);				
			}
		});

		return rf;
	}

	/**
	 * Used for code 71; the value stays a boxed Integer, so a null value reaches
	 * handle.setConstraintType as null.
	 */
	private CloneableNode createConstraintTypeSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, Integer> () {
			@Override
			public void accept(ProjectTask context, Integer value) {
				handle.setConstraintType(context, value);				
			}					
		});


		return rf;
	}

	/**
	 * Shared by codes 53 and 58, which therefore get handlers with the same behaviour, each a
	 * separate instance.
	 */
	private CloneableNode createCostUpdateSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DecimalNumber>() {
			@Override
			public void accept(ProjectTask context, DecimalNumber value) {
				handle.setCostUpdate(context, value);				
			}					
		});

		return rf;
	}

	/**
	 * Used for code 74; write-only, with a DateTime value.
	 */
	private CloneableNode createCostAmountSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTime> () {

			@Override
			public void accept(ProjectTask context, DateTime value) {
				handle.setCostAmount(context, value);				
			}
		});

		return rf;
	}

	/**
	 * Used for code 14; write-only, with a DateTimeValue.
	 */
	private CloneableNode createStartDateSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue>() {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setStartDate(context, value);				
			}
		});

		return rf;
	}

	/**
	 * Used for code 15; read-only, with the float computed from the task on every read.
	 */
	private CloneableNode createFloatGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, DateTimeValue>() {

			@Override
			public DateTimeValue convert(ProjectTask context) {
				return handle.computeFloat(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 21; read-only, and yields a FlagValue rather than the Boolean that codes 27,
	 * 32 and 33 return.
	 */
	private CloneableNode createManualFlagGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, FlagValue>() {

			@Override
			public FlagValue convert(ProjectTask context) {
				return handle.resolveManualFlag(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 32; read-only Boolean, and the converter parameter named value is the task
	 * itself.
	 */
	private CloneableNode createConstraintGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, Boolean>() {
			@Override
			public Boolean convert(ProjectTask value) {
				return handle.hasConstraint(value);
			}
		});

		return rf;
	}

	/**
	 * Used for code 13; write-only, with a DateTime value.
	 */
	private CloneableNode createFixedCostSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTime>() {

			@Override
			public void accept(ProjectTask context, DateTime value) {
				handle.setFixedCost(context, value);
			}
		});

		return rf;
	}	

	/**
	 * Used for code 49, the only handler that takes a Double; the value is passed to
	 * handle.setPercentComplete.
	 */
	private CloneableNode createDoubleSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, Double>() {
			@Override
			public void accept(ProjectTask context, Double value) {
				handle.setPercentComplete(context, value);				
			}					
		});

		return rf;
	}

	/**
	 * Used for code 27; read-only, with the Boolean taken from handle.hasDeadline.
	 */
	private CloneableNode createDeadlineFlagGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, Boolean>() {

			@Override
			public Boolean convert(ProjectTask context) {
				return handle.hasDeadline(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 77; one of two handlers with both functions: writes go to handle.setFinishDate
	 * while reads come from handle.computeOffset, a separate method.
	 */
	private CloneableNode createFinishDateAccessor() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue>() {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setFinishDate(context, value);
			}
		});

		rf.setReadFunction(new ValueConverter2<ProjectTask, DateTimeValue>() {

			@Override
			public DateTimeValue convert(ProjectTask context) {
				return handle.computeOffset(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 10; write-only, with an Integer value.
	 */
	private CloneableNode createOutlineLevelSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, Integer>() {

			@Override
			public void accept(ProjectTask context, Integer value) {
				handle.setOutlineLevel(context, value);
			}
		});

		return rf;
	}

	/**
	 * Used for code 54; write-only, with a DecimalNumber value.
	 */
	private CloneableNode createNotesSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DecimalNumber>() {
			@Override
			public void accept(ProjectTask context, DecimalNumber value) {
				handle.setNotes(context, value);				
			}					
		});

		return rf;
	}

	/**
	 * Used for code 62; write-only, with a DateTimeValue.
	 */
	private CloneableNode createDeadlineSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue>() {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setDeadline(context, value);				
			}
		});

		return rf;
	}

	/**
	 * Used for code 51; write-only, with an Integer value.
	 */
	private CloneableNode createPrioritySetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, Integer> () {
			@Override
			public void accept(ProjectTask context, Integer value) {
				handle.setPriority(context, value);				
			}					
		});

		return rf;
	}

	/**
	 * Used for code 52; write-only, with an Integer value.
	 */
	private CloneableNode createDelaySetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, Integer> () {
			@Override
			public void accept(ProjectTask context, Integer value) {
				handle.setDelay(context, value);				
			}					
		});

		return rf;
	}

	/**
	 * Used for code 22; read-only, yielding a FlagValue.
	 */
	private CloneableNode createSummaryFlagGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, FlagValue>() {

			@Override
			public FlagValue convert(ProjectTask context) {
				return handle.getSummaryFlag(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 64; write-only, with a DateTimeValue.
	 */
	private CloneableNode createBaselineDateSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue>() {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setBaselineDate(context, value);					
			}
		});

		return rf;
	}

	/**
	 * Used for code 68; write-only, with a DecimalNumber value.
	 */
	private CloneableNode createRateSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DecimalNumber>() {
			@Override
			public void accept(ProjectTask context, DecimalNumber value) {
				handle.setRate(context, value);				
			}					
		});

		return rf;
	}

	/**
	 * Used for code 67; write-only, with a DateTimeValue; code 17 builds the matching
	 * actual-finish setter.
	 */
	private CloneableNode createActualStartSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue>() {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setActualStart(context, value);				
			}
		});

		return rf;
	}

	/**
	 * Used for code 12; write-only, with a DateTime value.
	 */
	private CloneableNode createActualWorkSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTime> () {

			@Override
			public void accept(ProjectTask context, DateTime value) {
				handle.setActualWork(context, value);				
			}
		});

		return rf;
	}

	/**
	 * Used for code 18; write-only, with a DateTime value.
	 */
	private CloneableNode createStartSlackSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTime>() {

			@Override
			public void accept(ProjectTask context, DateTime value) {
				handle.setStartSlack(context, value);				
			}
		});

		return rf;
	}

	/**
	 * Used for code 33; the only handler built with a constructor argument, and its read looks at
	 * the task directly instead of going through handle, so a task with three children reads true
	 * and one with none reads false.
	 */
	private CloneableNode createCountGetter() {
		// defaults to true; reports whether the task has child tasks
		Handler rf = new Handler<>(true);
		rf.setReadFunction(new ValueConverter2<ProjectTask, Boolean>() {

			@Override
			public Boolean convert(ProjectTask value) {
				return value.getChildTasks().getCount() > 0;
			}
		});

		return rf;
	}

	/**
	 * Used for code 3; reads and writes are both Integer but reach different methods,
	 * getEffectiveType and setLagDays.
	 */
	private CloneableNode createEffectiveTypeAccessor() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, Integer>() {

			@Override
			public Integer convert(ProjectTask context) {
				return handle.getEffectiveType(context);
			}
		});

		rf.setWriteFunction(new PairHandler<ProjectTask, Integer>() {
			@Override
			public void accept(ProjectTask context, Integer value) {
				handle.setLagDays(context, value);				
			}					
		});

		return rf;
	}

	/**
	 * Used for code 7; read-only and returns a String, as the handler for code 8 does.
	 */
	private CloneableNode createEarlyStartGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, String>() {

			@Override
			public String convert(ProjectTask context) {
				return handle.getEarlyStart(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 8; read-only, returning a String.
	 */
	private CloneableNode createEarlyFinishGetter() {
		Handler rf = new Handler<>();
		rf.setReadFunction(new ValueConverter2<ProjectTask, String>() {

			@Override
			public String convert(ProjectTask context) {
				return handle.getEarlyFinish(context);
			}
		});

		return rf;
	}

	/**
	 * Used for code 17; write-only, with a DateTimeValue.
	 */
	private CloneableNode createActualFinishSetter() {
		Handler rf = new Handler<>();
		rf.setWriteFunction(new PairHandler<ProjectTask, DateTimeValue> () {

			@Override
			public void accept(ProjectTask context, DateTimeValue value) {
				handle.setActualFinish(context, value);				
			}
		});

		return rf;
	}

	/**
	 * The switch unboxes obj, so a null code throws NullPointerException; case order has no
	 * effect, and codes such as 0, 4 or 9 reach default.
	 */
	public CloneableNode createHandler(Integer obj) {
		CloneableNode rf = null;
		switch(obj) {
		case 3 :
			rf = createEffectiveTypeAccessor();
			break;

		case 7 :
			rf = createEarlyStartGetter();
			break;

		case 8 :
			rf = createEarlyFinishGetter();
			break;

		case 10 :
			rf = createOutlineLevelSetter();
			break;

		case 12 :
			rf = createActualWorkSetter();
			break;

		case 13 :
			rf = createFixedCostSetter();
			break;

		case 14 :
			rf = createStartDateSetter();
			break;

		case 15 :
			rf = createFloatGetter();
			break;

		case 17 :
			rf = createActualFinishSetter();
			break;

		case 18 :
			rf = createStartSlackSetter();
			break;

		case 21 :
			rf = createManualFlagGetter();
			break;

		case 22 :
			rf = createSummaryFlagGetter();
			break;

		case 27 :
			rf = createDeadlineFlagGetter();
			break;

		case 32 :
			rf = createConstraintGetter();
			break;

		case 33 :
			rf = createCountGetter();
			break;

		case 49 :
			rf = createDoubleSetter();
			break;

		case 51 :
			rf = createPrioritySetter();
			break;

		case 52 :
			rf = createDelaySetter();
			break;

		// Codes 53 and 58 both build a cost-update setter; case 54 comes after 58 here, but the
		// order changes nothing.
		case 53 :
			rf = createCostUpdateSetter();
			break;

		case 58 :
			rf = createCostUpdateSetter();
			break;

		case 54 :
			rf = createNotesSetter();
			break;

		case 55 :
			rf = createEffortSetter();
			break;

		case 56 :
			rf = createStatusCompletionSetter();
			break;

		case 57 :
			rf = createPredecessorDateSetter();
			break;

		case 60 :
			rf = createDurationShiftSetter();
			break;

		case 61 :
			rf = createDurationLinkSetter();
			break;

		case 62 :
			rf = createDeadlineSetter();
			break;

		case 64 :
			rf = createBaselineDateSetter();
			break;

		case 67 :
			rf = createActualStartSetter();
			break;

		case 68 :
			rf = createRateSetter();
			break;

		case 71 :
			rf = createConstraintTypeSetter();
			break;

		case 72 :
			rf = createCalendarSetter();
			break;

		case 73 :
			rf = createRemainingWorkSetter();
			break;

		case 74 :
			rf = createCostAmountSetter();
			break;

		case 77 :
			rf = createFinishDateAccessor();
			break;

		case 107 :
			rf = createLagGetter();
			break;

		case 108 :
			rf = createSuccessorSetGetter();
			break;

		case 111 :
			rf = createTypedSetter();
			break;

		// Unlisted codes leave rf null, so callers get null rather than an exception.
		default :
			break;
		}
		return rf;
	}


}
