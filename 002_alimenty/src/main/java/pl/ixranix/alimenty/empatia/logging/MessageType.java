/*
 * Two constants that mark a message as either a request or a response.
 */
package pl.ixranix.alimenty.empatia.logging;

public enum MessageType {
    REQUEST,
    RESPONSE
}
