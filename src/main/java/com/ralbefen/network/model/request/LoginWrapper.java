/*
 * Builds the body for account credential updates: LoginWrapper nests one AccountUpdate under
 * "login_obj". The constructor used decides which AccountUpdate fields are filled, and the rest
 * stay null.
 */
package com.ralbefen.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginWrapper {

    @Expose @SerializedName("login_obj") private AccountUpdate loginObj;

    /**
     * Arguments go positionally to AccountUpdate's four-argument constructor, so name, account,
     * password and confirmPassword fill email, new_email, password and upd_password in that order.
     */
    public LoginWrapper(String name, String account, String password, String confirmPassword) {
        this.loginObj = new AccountUpdate(name, account, password, confirmPassword);
    }

    /**
     * Forwards positionally to the five-argument AccountUpdate constructor, giving email, password
     * (from oldPassword), new_password and an acctkey object that holds enc_priv and secret.
     */
    public LoginWrapper(String email, String oldPassword, String newPassword, String encPriv, String derivSecret) {
        this.loginObj = new AccountUpdate(email, oldPassword, newPassword, encPriv, derivSecret);
    }

    /**
     * Only one constructor's field set is filled per instance. On the five-argument path new_email
     * and upd_password stay null, and on the four-argument path new_password and acctkey stay
     * null.
     */
    static class AccountUpdate {

        @Expose @SerializedName("email") private String email;
        @Expose @SerializedName("new_email") private String newEmail;
        @Expose @SerializedName("password") private String password;
        @Expose @SerializedName("upd_password") private String updPassword;
        @Expose @SerializedName("new_password") private String newPassword;
        @Expose @SerializedName("acctkey") private SecretPayload acctKey;

        public AccountUpdate(String email, String newEmail, String password, String updPassword) {
            this.email = email;
            this.newEmail = newEmail;
            this.password = password;
            this.updPassword = updPassword;
        }

        public AccountUpdate(String email, String password, String newPassword, String encPriv, String derivSecret) {
            this.email = email;
            this.password = password;
            this.newPassword = newPassword;
            this.acctKey = new SecretPayload(encPriv, derivSecret);
        }

    }

    /**
     * Nested object written under "acctkey"; only AccountUpdate's five-argument constructor
     * creates one.
     */
    private static class SecretPayload {

        @Expose @SerializedName("enc_priv") private String encPriv;
        @Expose @SerializedName("secret") private String secret;

        private SecretPayload(String encPriv, String secret) {
            this.encPriv = encPriv;
            this.secret = secret;
        }

    }

}
