/*
 * Defines rule predicate flags as integer bit masks and registers them with the shared enum
 * support so each value has a name. Every constant except None is a distinct power of two, so
 * several predicates can be combined with bitwise OR and tested with AND. The class holds only
 * constants and a static registration block.
 */
package com.aspose.email;

public final class RulePredicateFlags extends com.aspose.email.system.Enum
{
    /**
     * Private, so the class is never instantiated and only supplies its constants.
     */
    private RulePredicateFlags(){}
    /**
     * Zero has no bits set, so OR-ing it into a mask leaves the mask unchanged.
     */
    public final static int None = (int)(0);
    /**
     * Most predicates come in pairs, with the negated form on the next bit: ApprovalRequest is 1
     * and NotApprovalRequest is 2. The two share no bits, so one mask can hold both.
     */
    public final static int ApprovalRequest = (int)(1);
    public final static int NotApprovalRequest = (int)(2);
    public final static int AutomaticForward = (int)(4);
    public final static int NotAutomaticForward = (int)(8);
    public final static int AutomaticReply = (int)(16);
    public final static int NotAutomaticReply = (int)(32);
    public final static int Encrypted = (int)(64);
    public final static int NotEncrypted = (int)(128);
    public final static int MeetingRequest = (int)(256);
    public final static int NotMeetingRequest = (int)(512);
    public final static int MeetingResponse = (int)(1024);
    public final static int NotMeetingResponse = (int)(2048);
    public final static int Ndr = (int)(4096);
    public final static int NotNdr = (int)(8192);
    public final static int PermissionControlled = (int)(16384);
    public final static int NotPermissionControlled = (int)(32768);
    /**
     * Worked example: HasAttachment | ApprovalRequest = 65536 | 1 = 65537, and (65537 &
     * HasAttachment) != 0 shows the attachment predicate is set.
     */
    public final static int HasAttachment = (int)(65536);
    public final static int HasNotAttachment = (int)(131072);
    public final static int ReadReceipt = (int)(262144);
    public final static int NotReadReceipt = (int)(524288);
    public final static int Signed = (int)(1048576);
    public final static int NotSigned = (int)(2097152);
    public final static int Voicemail = (int)(4194304);
    public final static int NotVoicemail = (int)(8388608);
    public final static int SentToMe = (int)(16777216);
    public final static int NotSentToMe = (int)(33554432);
    public final static int SentCcMe = (int)(67108864);
    public final static int NotSentCcMe = (int)(134217728);
    public final static int SentOnlyToMe = (int)(268435456);
    public final static int NotSentOnlyToMe = (int)(536870912);
    /**
     * This is 2^30, the highest bit below the int sign bit, and it has no Not counterpart. Another
     * flag would need bit 31, which makes the int negative.
     */
    public final static int SentToOrCcMe = (int)(1073741824);

    static
    {
        // Registered as a FlaggedEnum with an Integer base, unlike the SimpleEnum used by
        // SaveStatus, in line with these values being combined. The registration runs once, when
        // the class is first initialized.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(RulePredicateFlags.class, Integer.class) {
        {

            // There is one addConstant call per field, in declaration order. A new flag needs both
            // a field and a matching call here, or it is left unregistered.
            addConstant(StringDecoder.decode(new byte[] {}), None);
            addConstant(StringDecoder.decode(new byte[] {}), ApprovalRequest);
            addConstant(StringDecoder.decode(new byte[] {}), NotApprovalRequest);
            addConstant(StringDecoder.decode(new byte[] {}), AutomaticForward);
            addConstant(StringDecoder.decode(new byte[] {}), NotAutomaticForward);
            addConstant(StringDecoder.decode(new byte[] {}), AutomaticReply);
            addConstant(StringDecoder.decode(new byte[] {}), NotAutomaticReply);
            addConstant(StringDecoder.decode(new byte[] {}), Encrypted);
            addConstant(StringDecoder.decode(new byte[] {}), NotEncrypted);
            addConstant(StringDecoder.decode(new byte[] {}), MeetingRequest);
            addConstant(StringDecoder.decode(new byte[] {}), NotMeetingRequest);
            addConstant(StringDecoder.decode(new byte[] {}), MeetingResponse);
            addConstant(StringDecoder.decode(new byte[] {}), NotMeetingResponse);
            addConstant(StringDecoder.decode(new byte[] {}), Ndr);
            addConstant(StringDecoder.decode(new byte[] {}), NotNdr);
            addConstant(StringDecoder.decode(new byte[] {}), PermissionControlled);
            addConstant(StringDecoder.decode(new byte[] {}), NotPermissionControlled);
            addConstant(StringDecoder.decode(new byte[] {}), HasAttachment);
            addConstant(StringDecoder.decode(new byte[] {}), HasNotAttachment);
            addConstant(StringDecoder.decode(new byte[] {}), ReadReceipt);
            addConstant(StringDecoder.decode(new byte[] {}), NotReadReceipt);
            addConstant(StringDecoder.decode(new byte[] {}), Signed);
            addConstant(StringDecoder.decode(new byte[] {}), NotSigned);
            addConstant(StringDecoder.decode(new byte[] {}), Voicemail);
            addConstant(StringDecoder.decode(new byte[] {}), NotVoicemail);
            addConstant(StringDecoder.decode(new byte[] {}), SentToMe);
            addConstant(StringDecoder.decode(new byte[] {}), NotSentToMe);
            addConstant(StringDecoder.decode(new byte[] {}), SentCcMe);
            addConstant(StringDecoder.decode(new byte[] {}), NotSentCcMe);
            addConstant(StringDecoder.decode(new byte[] {}), SentOnlyToMe);
            addConstant(StringDecoder.decode(new byte[] {}), NotSentOnlyToMe);
            addConstant(StringDecoder.decode(new byte[] {}), SentToOrCcMe);
        }});
    }
}
