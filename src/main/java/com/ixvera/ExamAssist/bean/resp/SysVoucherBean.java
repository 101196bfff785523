/*
 * Holds the fields of a temporary storage credential response: status code, access key id and
 * secret, expiration and security token, plus the target domain and bucket. It is a plain holder
 * with no validation, and Expiration stays a String that is never parsed or compared here.
 */
package com.ixvera.ExamAssist.bean.resp;

public class SysVoucherBean {
    /**
     * StatusCode : 200
     * AccessKeyId : YOUR_ACCESS_KEY_ID
     * AccessKeySecret : YOUR_ACCESS_KEY_SECRET
     * Expiration : 过期时间
     * SecurityToken : YOUR_SECURITY_TOKEN
     */

    private int StatusCode;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    /**
     * Domain and bucket do not appear in the sample above, and both stay null until set.
     */
    private String domain;
    private String bucket;

    public int getStatusCode() {
        return StatusCode;
    }

    /**
     * Field names start with a capital letter, so each setter assigns without this: its lower-case
     * parameter does not shadow the field.
     */
    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
