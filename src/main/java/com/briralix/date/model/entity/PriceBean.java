/*
 * Groups pricing settings into three parts: a list of Coin entries, a list of Vip entries and one
 * OtherSetting object holding Integer coin amounts and a list of Present entries. Money is held as
 * BigDecimal and coin counts as boxed Integer, so any value not set is null rather than zero. The
 * nested classes are static and only hold data, while toString joins the three parts by calling
 * their own toString methods.
 */
package com.briralix.date.model.entity;

import java.math.BigDecimal;
import java.util.List;

public class PriceBean {

    private List<Coin> coins;
    private OtherSetting otherSetting;
    private List<Vip> vips;

    public List<Coin> getCoins() {
        return coins;
    }

    public void setCoins(List<Coin> coins) {
        this.coins = coins;
    }

    public OtherSetting getOtherSetting() {
        return otherSetting;
    }

    public void setOtherSetting(OtherSetting otherSetting) {
        this.otherSetting = otherSetting;
    }

    public List<Vip> getVips() {
        return vips;
    }

    public void setVips(List<Vip> vips) {
        this.vips = vips;
    }

    /**
     * Coin, Vip and OtherSetting do not override toString, so their entries print as class name
     * and hash code, giving output like PriceBean{coins=[PriceBean$Coin@1b6d3586], vips=null,
     * otherSetting=null} when vips and otherSetting are unset.
     */
    @Override
    public String toString() {
        return "PriceBean{" +
                "coins=" + coins +
                ", vips=" + vips +
                ", otherSetting=" + otherSetting +
                '}';
    }

    public static class Coin {

        /**
         * Boxed Integer, so a Coin built without setCoin reports null, and unboxing it into an int
         * throws NullPointerException.
         */
        private Integer coin;
        /**
         * BigDecimal keeps decimal amounts exact; compare amounts with compareTo, because equals
         * also checks scale, so 1.0 and 1.00 are not equal under equals.
         */
        private BigDecimal money;

        public Integer getCoin() {
            return coin;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }
    }

    /**
     * Each coin amount is a separate Integer with no default, so any amount not set reads as null
     * and must be checked before arithmetic.
     */
    public static class OtherSetting {

        private Integer firstAvatarCoin;
        private Integer firstAppointmentCoin;
        private Integer signCoin;
        private Integer vipSignCoin;
        private Integer videoCoin;
        private Integer voiceCoin;
        private Integer firstDynamicCoin;
        /**
         * Null until setPresentCoins is called; the getter returns the stored list itself, so
         * changes made through it alter this setting.
         */
        private List<Present> presentCoins;

        public Integer getFirstAvatarCoin() {
            return firstAvatarCoin;
        }

        public void setFirstAvatarCoin(Integer firstAvatarCoin) {
            this.firstAvatarCoin = firstAvatarCoin;
        }

        public Integer getFirstAppointmentCoin() {
            return firstAppointmentCoin;
        }

        public void setFirstAppointmentCoin(Integer firstAppointmentCoin) {
            this.firstAppointmentCoin = firstAppointmentCoin;
        }

        public Integer getSignCoin() {
            return signCoin;
        }

        public void setSignCoin(Integer signCoin) {
            this.signCoin = signCoin;
        }

        public Integer getVipSignCoin() {
            return vipSignCoin;
        }

        public void setVipSignCoin(Integer vipSignCoin) {
            this.vipSignCoin = vipSignCoin;
        }

        public Integer getVideoCoin() {
            return videoCoin;
        }

        public void setVideoCoin(Integer videoCoin) {
            this.videoCoin = videoCoin;
        }

        public Integer getVoiceCoin() {
            return voiceCoin;
        }

        public void setVoiceCoin(Integer voiceCoin) {
            this.voiceCoin = voiceCoin;
        }

        public Integer getFirstDynamicCoin() {
            return firstDynamicCoin;
        }

        public void setFirstDynamicCoin(Integer firstDynamicCoin) {
            this.firstDynamicCoin = firstDynamicCoin;
        }

        public List<Present> getPresentCoins() {
            return presentCoins;
        }

        public void setPresentCoins(List<Present> presentCoins) {
            this.presentCoins = presentCoins;
        }
    }

    public static class Vip {

        /**
         * vip is plain text paired with a coin count and a BigDecimal price; nothing here ties the
         * three values together or checks them.
         */
        private String vip;
        private Integer coin;
        private BigDecimal money;

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public Integer getCoin() {
            return coin;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }
    }

    /**
     * Pairs a name with a coin count; both start null when created through the implicit no-arg
     * constructor.
     */
    public static class Present {

        private String name;
        private Integer coin;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getCoin() {
            return coin;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }
    }
}
