/*
 * Wraps one InboxRule as a GraphRequest. The constructor parses the rule id into an
 * ItemIdentifier, and getRequestBody joins RULE_NODE_NAME, a slash and that identifier's store id.
 * getAcceptHeader serializes the rule with RuleSerializer, and onStringResult turns the response
 * text into a new InboxRule result.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;

class InboxRuleRequest extends GraphRequest<InboxRule>
{
  private final InboxRule rule;
  private final ItemIdentifier ruleRef;

  public InboxRuleRequest(RequestContext context, InboxRule rule)
  {
    super(context);
    this.ruleRef = ItemIdentifier.parseLenient(rule.getRuleId());
    this.rule = rule;
  }

  @Override
  public String getRequestBody()
  {
    return StringHelper.a(new String[]{RuleSerializer.RULE_NODE_NAME, "/", ruleRef.getStoreId()});
  }

  @Override
  protected int getOffset()
  {
    return 2;
  }

  @Override
  public int getResource2()
  {
    // Uses the parsed index only when it is non-zero; a null identifier or index 0 falls back to
    // the base value, and getResourceId2 makes the same choice, so index and suffix always come
    // from one source.
    return ruleRef == null || ruleRef.getIndex() == 0 ? super.getResource2() : ruleRef.getIndex();
  }

  @Override
  public String getResourceId2()
  {
    return ruleRef == null || ruleRef.getIndex() == 0 ? super.getResourceId2() : ruleRef.getSuffix();
  }

  @Override
  protected String getAcceptHeader()
  {
    PropertyBag bag = RuleSerializer.writeRule(rule);
    if (bag.h(""))
      bag.r("");
    if (bag.h(StringDecoder.decode(new byte[]{})))
      bag.r(StringDecoder.decode(new byte[]{}));
    
    return bag.toString();
  }


  @Override
  protected void onStringResult(String s)
  {
    PropertyBag bag = new PropertyBag(s);
    setResult(RuleSerializer.readRule(bag));

    // Type 11, the response id and this request's resource values form the new rule id. setResult
    // must run first, because getResult below returns the rule it stored.
    ItemIdentifier id = new ItemIdentifier(
        11, 
        bag.g(""), null,  
        RuleSerializer.RULE_NODE_NAME, 
        this.getResource2(), this.getResourceId2());

    this.getResult().setRuleId(ItemIdentifier.serialize(id));
  }
}
