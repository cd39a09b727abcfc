// Stand-in for com.pay.paytypelibrary.base.OrderInfo (Sandpay paytype library, not served): what a paid
// order hands back for the WeChat mini-program step.
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private String tokenId;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String miniProgramType;

    public OrderInfo(String tokenId, String wxAppId, String ghOriId, String pathUrl, String miniProgramType) {
        this.tokenId = tokenId;
        this.wxAppId = wxAppId;
        this.ghOriId = ghOriId;
        this.pathUrl = pathUrl;
        this.miniProgramType = miniProgramType;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
