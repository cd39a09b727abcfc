/*
 * Holds a payment order record: ids, order number, app id, channel, amount, mode, status, a nested
 * ExpendBean holding pay_info, a query URL and a creation time. Every value, the amount included,
 * is a String stored and returned unchanged. expend stays null until setExpend runs.
 */
package com.briralix.date.ui.entity;

public class ZimNewPayEntity {

    /**
     * The field names use underscores and the accessors keep them (getOrder_no, getPay_amt), so
     * any tool that maps by field or property name depends on these exact spellings.
     */
    private String id;
    private String object;
    private String order_no;
    private String app_id;
    private String party_order_id;
    private String pay_channel;
    /**
     * The amount is held as text, so arithmetic or comparison needs parsing first, and a null or
     * non-numeric value makes that parse throw.
     */
    private String pay_amt;
    private String prod_mode;
    private String status;
    /**
     * This is null until set, so check getExpend() before calling getPay_info() on it, or a
     * NullPointerException follows.
     */
    private ExpendBean expend;
    private String query_url;
    private String created_time;

    public String getApp_id() {
        return app_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public ExpendBean getExpend() {
        return expend;
    }

    public String getId() {
        return id;
    }

    public String getObject() {
        return object;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getParty_order_id() {
        return party_order_id;
    }

    public String getPay_amt() {
        return pay_amt;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public String getProd_mode() {
        return prod_mode;
    }

    public String getQuery_url() {
        return query_url;
    }

    public String getStatus() {
        return status;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setExpend(ExpendBean expend) {
        this.expend = expend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setParty_order_id(String party_order_id) {
        this.party_order_id = party_order_id;
    }

    public void setPay_amt(String pay_amt) {
        this.pay_amt = pay_amt;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setProd_mode(String prod_mode) {
        this.prod_mode = prod_mode;
    }

    public void setQuery_url(String query_url) {
        this.query_url = query_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A static nested holder for one string, reached here through expend.
     */
    public static class ExpendBean {
        private String pay_info;

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }
    }
}
