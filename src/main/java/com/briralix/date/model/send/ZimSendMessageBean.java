package com.briralix.date.model.send;

import com.briralix.date.model.entity.ZimEventBean;

/**
 * The same message as ZimEventBean, sent as JSON text over RTM.
 */
public class ZimSendMessageBean extends ZimEventBean {
}
