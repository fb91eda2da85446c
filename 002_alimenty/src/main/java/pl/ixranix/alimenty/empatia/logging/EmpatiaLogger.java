/*
 * Common contract for recording one CXF message; each implementation chooses the destination.
 */
package pl.ixranix.alimenty.empatia.logging;

import org.apache.cxf.message.Message;

public interface EmpatiaLogger {

    void zarejestruj(Message message);

}
