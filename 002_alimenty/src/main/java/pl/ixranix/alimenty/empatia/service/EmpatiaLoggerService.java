/*
 * Forwards each CXF message to the logger injected under the RuntimeLogger qualifier, adding no
 * logic of its own.
 */
package pl.ixranix.alimenty.empatia.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.cxf.message.Message;

import pl.ixranix.alimenty.empatia.logging.EmpatiaLogger;
import pl.ixranix.alimenty.empatia.logging.EmpatiaLoggerProducer;

@ApplicationScoped
public class EmpatiaLoggerService {
  @Inject
  @EmpatiaLoggerProducer.RuntimeLogger
  private EmpatiaLogger empatiaLogger;

  public void zarejestruj(Message message) {
    empatiaLogger.zarejestruj(message);
  }
}
