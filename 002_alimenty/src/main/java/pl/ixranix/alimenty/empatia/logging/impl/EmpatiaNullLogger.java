/*
 * Discards every message; the producer falls back to it when the setting names no known logger.
 */
package pl.ixranix.alimenty.empatia.logging.impl;

import org.apache.cxf.message.Message;

import pl.ixranix.alimenty.empatia.logging.EmpatiaLogger;

public class EmpatiaNullLogger implements EmpatiaLogger {

    @Override
    public void zarejestruj(Message message) {

    }

}
