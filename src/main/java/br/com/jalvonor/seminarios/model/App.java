/*
 * Holds app-wide settings that Gson reads from a JSON object: support contact text, an app id,
 * access and refresh tokens, an authentication type, and a set of URLs and view links. Each field
 * maps to a snake_case JSON key through @SerializedName, and @Expose marks it for Gson instances
 * that include only annotated fields. The getters and setters are plain field access with no
 * validation. Any key missing from the JSON leaves its field null, including the Integer
 * authenticationType.
 */
package br.com.jalvonor.seminarios.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App {

    /**
     * Gson matches the key exactly as written; if a key is renamed in the JSON, this field stays
     * null and the parse does not fail.
     */
    @SerializedName("sac_phone")
    @Expose
    private String sacPhone;
    @SerializedName("sac_email")
    @Expose
    private String sacEmail;
    @SerializedName("sac_operation_text")
    @Expose
    private String sacOperationText;
    @SerializedName("one_signal_app_id")
    @Expose
    private String oneSignalAppId;
    /**
     * Both tokens arrive as plain strings in this object and can be read through public getters;
     * nothing in this class expires or clears them.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("privacy_policy")
    @Expose
    private String privacyPolicy;
    @SerializedName("terms_of_service_url")
    @Expose
    private String termsOfServiceUrl;
    /**
     * Kept as a boxed Integer, so an absent key stays null; unboxing it into an int without a null
     * check throws NullPointerException.
     */
    @SerializedName("authentication_type")
    @Expose
    private Integer authenticationType;
    /**
     * This and the following link fields are plain Strings; Gson does not check that they are
     * well-formed URLs, so each one may be null, empty or malformed.
     */
    @SerializedName("columnists_url")
    @Expose
    private String columnistsUrl;
    @SerializedName("home_url")
    @Expose
    private String homeUrl;
    /**
     * The purchase, restore, offer and payment entries are also single strings, and nothing here
     * checks what they contain.
     */
    @SerializedName("inapp_purchase")
    @Expose
    private String inappPurchase;
    @SerializedName("restore_inapp_purchase")
    @Expose
    private String restoreInappPurchase;
    @SerializedName("offer_view")
    @Expose
    private String offerView;
    @SerializedName("payment_view")
    @Expose
    private String paymentView;
    @SerializedName("brands")
    @Expose
    private String brands;
    @SerializedName("user_info")
    @Expose
    private String userInfo;
    /**
     * Stored as text; no conversion into a color value happens in this class, and a missing key
     * leaves null.
     */
    @SerializedName("main_color")
    @Expose
    private String mainColor;
    @SerializedName("login_web_view_link")
    @Expose
    private String loginWebViewLink;
    @SerializedName("url_clube_web_view")
    @Expose
    private String urlClubeWebView;
    @SerializedName("themes_url")
    @Expose
    private String themesUrl;
    /**
     * Each whitelist is a single String, not a list; Gson fails the parse if the JSON holds an
     * array at this key.
     */
    @SerializedName("white_list_ios")
    @Expose
    private String whiteListIos;
    @SerializedName("white_list_android")
    @Expose
    private String whiteListAndroid;
    /**
     * Kept as a String even if the JSON carries a number or boolean here; Gson's default string
     * adapter accepts such primitives as text.
     */
    @SerializedName("check_version")
    @Expose
    private String checkVersion;

    /**
     * 
     * @return
     *     The sacPhone
     */
    public String getSacPhone() {
        // The getters return the stored reference unchanged, so null comes back whenever the key
        // was absent.
        return sacPhone;
    }

    /**
     * 
     * @param sacPhone
     *     The sac_phone
     */
    public void setSacPhone(String sacPhone) {
        // The setters store the value as given, null included, with no trimming or format check.
        this.sacPhone = sacPhone;
    }

    /**
     * 
     * @return
     *     The sacEmail
     */
    public String getSacEmail() {
        return sacEmail;
    }

    /**
     * 
     * @param sacEmail
     *     The sac_email
     */
    public void setSacEmail(String sacEmail) {
        this.sacEmail = sacEmail;
    }

    /**
     * 
     * @return
     *     The sacOperationText
     */
    public String getSacOperationText() {
        return sacOperationText;
    }

    /**
     * 
     * @param sacOperationText
     *     The sac_operation_text
     */
    public void setSacOperationText(String sacOperationText) {
        this.sacOperationText = sacOperationText;
    }

    /**
     * 
     * @return
     *     The oneSignalAppId
     */
    public String getOneSignalAppId() {
        return oneSignalAppId;
    }

    /**
     * 
     * @param oneSignalAppId
     *     The one_signal_app_id
     */
    public void setOneSignalAppId(String oneSignalAppId) {
        this.oneSignalAppId = oneSignalAppId;
    }

    /**
     * 
     * @return
     *     The accessToken
     */
    public String getAccessToken() {
        // The token comes back exactly as it was parsed or last set.
        return accessToken;
    }

    /**
     * 
     * @param accessToken
     *     The access_token
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 
     * @return
     *     The refreshToken
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * 
     * @param refreshToken
     *     The refresh_token
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * 
     * @return
     *     The privacyPolicy
     */
    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    /**
     * 
     * @param privacyPolicy
     *     The privacy_policy
     */
    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    /**
     * 
     * @return
     *     The termsOfServiceUrl
     */
    public String getTermsOfServiceUrl() {
        return termsOfServiceUrl;
    }

    /**
     * 
     * @param termsOfServiceUrl
     *     The terms_of_service_url
     */
    public void setTermsOfServiceUrl(String termsOfServiceUrl) {
        this.termsOfServiceUrl = termsOfServiceUrl;
    }

    /**
     * 
     * @return
     *     The authenticationType
     */
    public Integer getAuthenticationType() {
        // May return null; compare it with equals, or check for null before unboxing.
        return authenticationType;
    }

    /**
     * 
     * @param authenticationType
     *     The authentication_type
     */
    public void setAuthenticationType(Integer authenticationType) {
        this.authenticationType = authenticationType;
    }

    /**
     * 
     * @return
     *     The columnistsUrl
     */
    public String getColumnistsUrl() {
        return columnistsUrl;
    }

    /**
     * 
     * @param columnistsUrl
     *     The columnists_url
     */
    public void setColumnistsUrl(String columnistsUrl) {
        this.columnistsUrl = columnistsUrl;
    }

    /**
     * 
     * @return
     *     The homeUrl
     */
    public String getHomeUrl() {
        return homeUrl;
    }

    /**
     * 
     * @param homeUrl
     *     The home_url
     */
    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    /**
     * 
     * @return
     *     The inappPurchase
     */
    public String getInappPurchase() {
        return inappPurchase;
    }

    /**
     * 
     * @param inappPurchase
     *     The inapp_purchase
     */
    public void setInappPurchase(String inappPurchase) {
        this.inappPurchase = inappPurchase;
    }

    /**
     * 
     * @return
     *     The restoreInappPurchase
     */
    public String getRestoreInappPurchase() {
        return restoreInappPurchase;
    }

    /**
     * 
     * @param restoreInappPurchase
     *     The restore_inapp_purchase
     */
    public void setRestoreInappPurchase(String restoreInappPurchase) {
        this.restoreInappPurchase = restoreInappPurchase;
    }

    /**
     * 
     * @return
     *     The offerView
     */
    public String getOfferView() {
        return offerView;
    }

    /**
     * 
     * @param offerView
     *     The offer_view
     */
    public void setOfferView(String offerView) {
        this.offerView = offerView;
    }

    /**
     * 
     * @return
     *     The paymentView
     */
    public String getPaymentView() {
        return paymentView;
    }

    /**
     * 
     * @param paymentView
     *     The payment_view
     */
    public void setPaymentView(String paymentView) {
        this.paymentView = paymentView;
    }

    /**
     * 
     * @return
     *     The brands
     */
    public String getBrands() {
        return brands;
    }

    /**
     * 
     * @param brands
     *     The brands
     */
    public void setBrands(String brands) {
        this.brands = brands;
    }

    /**
     * 
     * @return
     *     The userInfo
     */
    public String getUserInfo() {
        return userInfo;
    }

    /**
     * 
     * @param userInfo
     *     The user_info
     */
    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 
     * @return
     *     The mainColor
     */
    public String getMainColor() {
        return mainColor;
    }

    /**
     * 
     * @param mainColor
     *     The main_color
     */
    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    /**
     * 
     * @return
     *     The loginWebViewLink
     */
    public String getLoginWebViewLink() {
        return loginWebViewLink;
    }

    /**
     * 
     * @param loginWebViewLink
     *     The login_web_view_link
     */
    public void setLoginWebViewLink(String loginWebViewLink) {
        this.loginWebViewLink = loginWebViewLink;
    }

    /**
     * 
     * @return
     *     The urlClubeWebView
     */
    public String getUrlClubeWebView() {
        return urlClubeWebView;
    }

    /**
     * 
     * @param urlClubeWebView
     *     The url_clube_web_view
     */
    public void setUrlClubeWebView(String urlClubeWebView) {
        this.urlClubeWebView = urlClubeWebView;
    }

    /**
     * 
     * @return
     *     The themesUrl
     */
    public String getThemesUrl() {
        return themesUrl;
    }

    /**
     * 
     * @param themesUrl
     *     The themes_url
     */
    public void setThemesUrl(String themesUrl) {
        this.themesUrl = themesUrl;
    }

    /**
     * 
     * @return
     *     The whiteListIos
     */
    public String getWhiteListIos() {
        return whiteListIos;
    }

    /**
     * 
     * @param whiteListIos
     *     The white_list_ios
     */
    public void setWhiteListIos(String whiteListIos) {
        this.whiteListIos = whiteListIos;
    }

    /**
     * 
     * @return
     *     The whiteListAndroid
     */
    public String getWhiteListAndroid() {
        return whiteListAndroid;
    }

    /**
     * 
     * @param whiteListAndroid
     *     The white_list_android
     */
    public void setWhiteListAndroid(String whiteListAndroid) {
        this.whiteListAndroid = whiteListAndroid;
    }

    /**
     * 
     * @return
     *     The checkVersion
     */
    public String getCheckVersion() {
        return checkVersion;
    }

    /**
     * 
     * @param checkVersion
     *     The check_version
     */
    public void setCheckVersion(String checkVersion) {
        // A setter call replaces what Gson parsed, and nothing in this class writes it back to
        // JSON.
        this.checkVersion = checkVersion;
    }

}
