/*
 * Models a response envelope with an Integer code, a message string and a nested DataDTO whose
 * order fields are all kept as strings. Each field has a getter and a setter and nothing is
 * validated or converted, so values reach callers exactly as they were set, and any field never
 * set stays null. DataDTO is a static nested class, so it can be created and filled on its own,
 * without an enclosing AliPayShanDdOrderBean instance.
 */
package com.briralix.date.model.entity;

public class AliPayShanDdOrderBean {

    /**
     * Boxed Integer rather than int, so an unset code reads as null, and comparing it with an int
     * such as code == 200 unboxes it and throws NullPointerException when it is null.
     */
    private Integer code;
    private String message;
    /**
     * Null until setData is called, so callers must check it before reading any DataDTO field.
     */
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Every field is a String, including order_amt, benefit_amount, create_time and expire_time,
     * so amounts and times stay as text; arithmetic or date handling needs the caller to parse
     * them, and that parsing fails on null or non-numeric text.
     */
    public static class DataDTO {
        private String mer_no;
        private String version;
        private String mer_order_no;
        private String order_amt;
        private String product_code;
        private String activity_no;
        private String notify_url;
        private String return_url;
        private String limit_pay;
        private String clear_cycle;
        private String extend_params;
        private String pay_extra;
        private String sign_type;
        private String accsplit_flag;
        private String jump_scheme;
        private String sign;
        private String store_id;
        private String mer_key;
        private String create_ip;
        private String create_time;
        private String meta_option;
        private String goods_name;
        private String benefit_amount;
        private String extend;

        /**
         * Accessor names repeat the field names with their underscores, so mer_no pairs with
         * getMer_no and setMer_no; renaming a field means renaming both of its accessors to keep
         * the pair matched.
         */
        public String getMer_no() {
            return mer_no;
        }

        public String getVersion() {
            return version;
        }

        public String getMer_order_no() {
            return mer_order_no;
        }

        public String getOrder_amt() {
            return order_amt;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getActivity_no() {
            return activity_no;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getReturn_url() {
            return return_url;
        }

        public String getLimit_pay() {
            return limit_pay;
        }

        public String getClear_cycle() {
            return clear_cycle;
        }

        public String getExtend_params() {
            return extend_params;
        }

        public String getPay_extra() {
            return pay_extra;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getAccsplit_flag() {
            return accsplit_flag;
        }

        public String getJump_scheme() {
            return jump_scheme;
        }

        public String getSign() {
            return sign;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getMer_key() {
            return mer_key;
        }

        public String getCreate_ip() {
            return create_ip;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMeta_option() {
            return meta_option;
        }


        public String getGoods_name() {
            return goods_name;
        }

        public String getBenefit_amount() {
            return benefit_amount;
        }

        public String getExtend() {
            return extend;
        }

        /**
         * merch_extend_params and expire_time are declared after their getters, which Java allows,
         * since a field can be used anywhere in its class regardless of where it is declared.
         */
        public String getMerch_extend_params() {
            return merch_extend_params;
        }

        private String  merch_extend_params;

        public String getExpire_time() {
            return expire_time;
        }

        private String expire_time;

        /**
         * Setters assign the given reference directly with no check, so passing null clears a
         * field and a later call replaces an earlier value.
         */
        public void setMer_no(String mer_no) {
            this.mer_no = mer_no;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setMer_order_no(String mer_order_no) {
            this.mer_order_no = mer_order_no;
        }

        public void setOrder_amt(String order_amt) {
            this.order_amt = order_amt;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setActivity_no(String activity_no) {
            this.activity_no = activity_no;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public void setReturn_url(String return_url) {
            this.return_url = return_url;
        }

        public void setLimit_pay(String limit_pay) {
            this.limit_pay = limit_pay;
        }

        public void setClear_cycle(String clear_cycle) {
            this.clear_cycle = clear_cycle;
        }

        public void setExtend_params(String extend_params) {
            this.extend_params = extend_params;
        }

        public void setPay_extra(String pay_extra) {
            this.pay_extra = pay_extra;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public void setAccsplit_flag(String accsplit_flag) {
            this.accsplit_flag = accsplit_flag;
        }

        public void setJump_scheme(String jump_scheme) {
            this.jump_scheme = jump_scheme;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setMer_key(String mer_key) {
            this.mer_key = mer_key;
        }

        public void setCreate_ip(String create_ip) {
            this.create_ip = create_ip;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setMeta_option(String meta_option) {
            this.meta_option = meta_option;
        }


        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setBenefit_amount(String benefit_amount) {
            this.benefit_amount = benefit_amount;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setMerch_extend_params(String merch_extend_params) {
            this.merch_extend_params = merch_extend_params;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }
}
