/*
 * Authorized request that pairs the base class's session id with a phone id.
 */
package pl.rentera.silesiamarathon.request;

public class SetPhoneIdRequest extends AuthorizedRequest {

    public String phoneId;

    public SetPhoneIdRequest(String sessionId, String phoneId) {
        super(sessionId);
        this.phoneId = phoneId;
    }
}
