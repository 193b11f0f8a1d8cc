/*
 * Login body: email is sent under the login key and password under the pass key.
 */
package pl.rentera.silesiamarathon.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("login")
    public String email;

    @SerializedName("pass")
    public String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
