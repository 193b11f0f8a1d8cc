/*
 * Single-field holder for a session id string.
 */
package pl.rentera.silesiamarathon.model;

public class Session {

    public String sessionId;
}
