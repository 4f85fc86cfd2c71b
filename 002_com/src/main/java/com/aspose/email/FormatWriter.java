/*
 * Drives a BaseWriter from a FormatInput state source into a FormatOutput sink, one step at a
 * time. Each step does one of two things. If output is pending, it flushes it when the sink can
 * continue. Otherwise it pulls the next state from the input and acts on it: replay buffered
 * instructions, switch the sink's encoding by code page, or flush and finish. isFinished performs
 * a step itself, so callers poll it until the writer is finished and nothing is pending.
 */
package com.aspose.email;

class FormatWriter extends BaseWriter

{

    protected boolean finished;  
  
    private final FormatOutput output;  
  
    protected FormatInput input;  
  
    public FormatWriter(FormatInput input, FormatOutput output)

    {  
        this.input = input;  
        this.output = output;  
  
        // The output is started on the base class's buffer before initialize and configure run.
        this.output.start(super.getOutputBuffer(), 0, null);  
  
        super.initialize();  
  
        super.configure((byte) 6, false);  
  
        super.getProperties().setProperty((byte) 9, 21, new TypedValue2((short) 2, 10));  
    }

    @Override
    public boolean isFinished() {  
  
        step();  
  
        // Being finished is not enough: any output still pending must drain on later calls.
        return finished && !super.hasPendingOutput();  
    }

    private boolean tryFlush() {  
        if (this.output.process()) {  
  
            // Pending output is cleared only when the sink reports it processed; otherwise a later
            // step tries again.
            super.setPendingOutput(false);  
  
            return true;  
        }  
        return false;  
    }

    /// Replays the buffered instructions of type 0x01000000 on this writer.
    private void processInstructions(CountingBuffer countingBuffer) {
        final InstructionList.Enumerator enumerator = countingBuffer.getContent().getInstructions().getEnumerator();
        while (enumerator.moveNext()) 
            {

            final TokenCursor instruction = enumerator.getCurrent().copy();  
  
            // Only instructions whose value, read as unsigned 32-bit, equals 0x01000000 are
            // replayed; all others are skipped.
            if ((instruction.getValue() & 0xffffffffL) == 16777216L) {
                // The length field selects the action. 0 or 0x30000000 writes text, and 0x08000000
                // or 0x20000000 writes a single character. 0x10000000 writes one line break,
                // 0x18000000 a control and 0x28000000 a symbol. Any other value does nothing.
                switch ((int) instruction.getLength()) {
                    case 0:
                    case 0x30000000: {
                        super.writeText(instruction.getChars(), instruction.getPosition(), instruction.getKind());
                        break;
                    }
                    case 0x08000000:
                    case 0x20000000: {
                        super.writeCharacter(instruction.getIntValue());
                        break;
                    }
                    case 0x10000000: {
                        super.writeLineBreaks(1);
                        break;
                    }
                    case 0x18000000: {
                        super.writeControl(instruction.getIntValue());
                        break;
                    }
                    case 0x28000000: {
                        super.writeSymbol(instruction.getIntValue());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    /// State 1 ends the output, 2 replays buffered instructions, 3 switches the output encoding.
    private void handleState(int state) {
        switch (state) {
            case 2: {
                processInstructions(this.input.getCurrentBuffer());
                break;
            }
            case 3: {
                // The encoder is swapped only once the output reports it is done; otherwise this
                // state has no effect.
                if (!this.output.isDone()) 
                {
                    break;
                }
                int codePage = this.input.getCurrentBuffer().getCodePage();
                this.output.reset(CodePageInfo.getEncoderForCodePage(codePage));
                break;
            }
            case 1: {
                super.flush();
                super.finish();
                // Set only after flush and finish have both run, so isFinished stays false until
                // then.
                this.finished = true;
                break;
            }
        }
    }

    @Override
    public void step() {

        // Pending output blocks reading new states; if it cannot be written yet, the step does
        // nothing.
        if (super.hasPendingOutput()) {
            if (this.canWrite()) {
                this.tryFlush();
            }
        } else if (!this.finished) {
            int num;
            // A zero state is ignored.
            if ((num = this.input.nextState()) != 0) {
                this.handleState(num);
            }
        }

    }

    private boolean canWrite() {
        return this.output.canContinue();  
    }


}
