/*
 * Base request body carrying the session id; subclasses add their own fields.
 */
package pl.rentera.silesiamarathon.request;

public class AuthorizedRequest {

    public String sessionId;

    public AuthorizedRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
