/*
 * Contract that turns one ZimMsgRuleRecord into display text.
 */
package com.briralix.date.ui.weight;

import com.briralix.date.ui.entity.message.ZimMsgRuleRecord;

public interface MsgRuleFormatter {
    String formatRecord(ZimMsgRuleRecord mMsgRuleRecord);
}
