/*
 * Holds an SDK's identity settings: a Builder collects them, the private constructor copies them
 * into plain fields and also stores CodecUtil-encoded copies in fields mapped by DbColumn to
 * columns a1 to a5. The getters for the key, secret, tag, packages and type return the plain
 * value. When that value is empty, they decode the matching encoded field and cache the result.
 * The protocol flag is kept as 1 or 0 in column a6. encodeToString and getProtocolParam build
 * conditions on columns a1 and a6, and equality compares hashes of the plain values.
 */
package com.amap.api.col.search;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

@ApiAnnotation(name = "a")
/**
 * 开放SDK 配置信息类
 */
public class SdkConfig {
    /**
     * 辅助类，用来构造SdkConfig 参数
     */
    public final static class Builder {
        private String appKey;
        private String tag;
        private String appId;
        /**
         * Defaults to true, which build turns into protocolFlag 1.
         */
        private boolean encryption = true;
        /**
         * There is no setter for type, so every config built here carries "standard".
         */
        private String type = "standard";
        private String secretKey;
        private String[] sdkPackages = null;

        /**
         * @param appId  appId
         * @param appKey appKey，同时作为默认的 secretKey
         * @param tag    tag
         */
        public Builder(String appId, String appKey, String tag) {

            this.tag = tag;
            this.appKey = appKey;
            // The secret starts equal to appKey until setSecretKey replaces it.
            this.secretKey = appKey;
            this.appId = appId;
        }

        /**
         * 设置开放SDK的secretKey
         *
         * @param secretKey secretKey
         * @return SdkConfig.Builder类型的Builder
         */
        public final Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        /**
         * 设置开放SDK的encryption
         *
         * @param encryption 加密
         * @return SdkConfig.Builder类型的Builder
         */
        public final Builder setEncryption(boolean encryption) {
            this.encryption = encryption;
            return this;
        }

        public final Builder setSdkPackages(String[] packages) {

            // A null argument keeps any array set earlier; a non-null one is cloned, so later
            // writes by the caller into their array do not reach the builder.
            if (packages != null) {
                sdkPackages = packages.clone();
            }
            return this;
        }

        public final SdkConfig build() throws AppException {
            // setSdkPackages must have received a non-null array first, so a built config never
            // starts with null packages.
            if (sdkPackages == null) {
                throw  new AppException("sdk packages is null");
            }
            return new SdkConfig(this);
        }
    }

    /**
     * 1 means enabled; isProtocolEnabled and getProtocolParam both test for 1.
     */
    @DbColumn(columnName = "a6", columnType = 2)
    private int protocolFlag = 1;

    private String[] sdkPackages = null;// NOSONAR

    private String appId;// NOSONAR

    private String secretKey;// NOSONAR

    private String plainKey;

    private String plainTag;

    private String type;

    @DbColumn(columnName = "a2", columnType = 6)
    private String encryptedSecret;

    @DbColumn(columnName = "a1", columnType = 6)
    private String encryptedKey;

    @DbColumn(columnName = "a3", columnType = 6)
    private String encryptedTag;

    @DbColumn(columnName = "a4", columnType = 6)
    private String encryptedPackages;

    @DbColumn(columnName = "a5", columnType = 6)
    private String encryptedType;

    /**
     * Puts the encoded src under key a1, the column of encryptedKey, so the condition from
     * SqlUtil.buildWhere matches on the encoded plain key.
     */
    public static String encodeToString(String src) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("a1", CodecUtil.encode(src));
        return SqlUtil.buildWhere(map);
    }

    private SdkConfig() {

    }

    private SdkConfig(Builder builder) {
        // appId takes the builder's appKey and plainKey takes the builder's appId; getAppId and
        // getPlainKey return them as stored here.
        this.appId = builder.appKey;
        this.secretKey = builder.secretKey;
        this.plainKey = builder.appId;
        this.plainTag = builder.tag;
        this.protocolFlag = builder.encryption ? 1 : 0;
        this.type = builder.type;
        this.sdkPackages = builder.sdkPackages;

        // Fills every DbColumn string field from the plain values; the packages are first joined
        // into one string.
        this.encryptedSecret = CodecUtil.encode(this.secretKey);
        this.encryptedKey = CodecUtil.encode(this.plainKey);
        this.encryptedTag = CodecUtil.encode(this.plainTag);
        this.encryptedPackages = CodecUtil.encode(joinPackages(this.sdkPackages));
        this.encryptedType = CodecUtil.encode(this.type);
    }

    public static String getProtocolParam() {
        return "a6=1";
    }

    /**
     * Each package is followed by ";", so {"a.b","c.d"} gives "a.b;c.d;" and an empty array gives
     * "".
     */
    private static String joinPackages(String[] packages) {
        if (packages == null) {
            return null;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (String packageStr : packages) {
                stringBuilder.append(packageStr);
                stringBuilder.append(";");
            }
            return stringBuilder.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    private static String[] splitPackages(String packageStr) {
        try {
            // String.split drops the trailing empty piece, so "a.b;c.d;" yields the two names
            // again.
            return packageStr.split(";");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    public final String getType() {

        if (TextUtils.isEmpty(this.type)) {
            if (!TextUtils.isEmpty(this.encryptedType)) {
                this.type = CodecUtil.decode(this.encryptedType);
            }
        }

        // Falls back to "standard" when neither the field nor its decoded column gave a value.
        if (TextUtils.isEmpty(this.type)) {
            this.type = "standard";
        }
        return this.type;
    }

    public final String getPlainKey() {

        if (TextUtils.isEmpty(this.plainKey)) {
            if (!TextUtils.isEmpty(this.encryptedKey)) {
                this.plainKey = CodecUtil.decode(this.encryptedKey);
            }
        }

        return plainKey;
    }

    public final void setProtocolFlag(boolean flag) {
        this.protocolFlag = flag ? 1 : 0;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getSecretKey() {

        if (TextUtils.isEmpty(this.secretKey)) {
            if (!TextUtils.isEmpty(this.encryptedSecret)) {
                this.secretKey = CodecUtil.decode(this.encryptedSecret);
            }
        }

        return secretKey;
    }

    public final String getTag() {

        if (TextUtils.isEmpty(this.plainTag)) {
            if (!TextUtils.isEmpty(this.encryptedTag)) {
                this.plainTag = CodecUtil.decode(this.encryptedTag);
            }
        }

        return this.plainTag;
    }

    public final boolean isProtocolEnabled() {
        return this.protocolFlag == 1;
    }

    public final String[] getSdkPackages() {

        // An empty array counts as missing, so it is also refilled from the encoded column.
        if (this.sdkPackages == null || this.sdkPackages.length == 0) {

            if (!TextUtils.isEmpty(this.encryptedPackages)) {
                this.sdkPackages = splitPackages(CodecUtil.decode(encryptedPackages));
            }
        }

        // Returns a clone so callers cannot change the cached array.
        return this.sdkPackages.clone();
    }

    @Override
    public boolean equals(Object obj) {

        if (null == obj) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // The exact class check means subclass instances never compare equal.
        if (SdkConfig.class != obj.getClass()) {
            return false;
        }

        // Two configs count as equal whenever their hash codes match.
        return this.hashCode() == ((SdkConfig) obj).hashCode();
    }

    @Override
    public int hashCode() {
        // Reads the fields directly rather than through the decoding getters, so a value still
        // held only in encoded form is hashed as unset.
        HashBuilder hashBuilder = new HashBuilder();
        hashBuilder.addValue(this.plainKey);
        hashBuilder.addValue(this.appId);
        hashBuilder.addValue(this.secretKey);
        hashBuilder.addArray(this.sdkPackages);
        return hashBuilder.getHash();
    }
}
