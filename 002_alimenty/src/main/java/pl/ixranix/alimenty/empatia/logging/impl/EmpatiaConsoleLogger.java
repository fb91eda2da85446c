/*
 * Writes each CXF message to standard output as one line of local timestamp, address, service,
 * operation, type and content, separated by "; ".
 */
package pl.ixranix.alimenty.empatia.logging.impl;

import javax.inject.Inject;

import org.apache.cxf.message.Message;
import org.joda.time.LocalDateTime;

import pl.ixranix.alimenty.empatia.logging.EmpatiaLogger;
import pl.ixranix.alimenty.empatia.service.EmpatiaCXFMessageUtils;

public class EmpatiaConsoleLogger implements EmpatiaLogger {

    @Inject
    private EmpatiaCXFMessageUtils messageUtils;

    @Override
    public void zarejestruj(Message message) {
        String czas = LocalDateTime.now().toString();

        System.out.print(czas);
        System.out.print("; ");
        // A null part prints as the text null, so the line is still written.
        System.out.print(messageUtils.adres(message));
        System.out.print("; ");
        System.out.print(messageUtils.usluga(message));
        System.out.print("; ");
        System.out.print(messageUtils.operacja(message));
        System.out.print("; ");
        System.out.print(messageUtils.typ(message));
        System.out.print("; ");
        System.out.print(messageUtils.tresc(message));
        System.out.print("\n");
    }

}
