/*
 * Builds an EmpatiaLog from each CXF message's timestamp, parts and full text and passes it to the
 * mapper's wstaw.
 */
package pl.ixranix.alimenty.empatia.logging.impl;

import javax.inject.Inject;

import org.apache.cxf.message.Message;
import org.apache.log4j.Logger;
import org.joda.time.LocalDateTime;

import pl.ixranix.alimenty.empatia.logging.EmpatiaLogger;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaLogMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaLog;
import pl.ixranix.alimenty.empatia.service.EmpatiaCXFMessageUtils;

public class EmpatiaDatabaseLogger implements EmpatiaLogger {
    
    private final static Logger log = Logger.getLogger(EmpatiaDatabaseLogger.class);

    @Inject
    private EmpatiaLogMapper empatiaLogDAO;

    @Inject
    private EmpatiaCXFMessageUtils messageUtils;

    @Override
    public void zarejestruj(Message message) {
        EmpatiaLog wpis = new EmpatiaLog();

        // Joda's toDate converts using the JVM default time zone.
        wpis.setCzas(LocalDateTime.now().toDate());
        // toString is called on each part, so every part must be non-null or nothing reaches
        // wstaw.
        wpis.setAdres(messageUtils.adres(message).toString());
        wpis.setUsluga(messageUtils.usluga(message).toString());
        wpis.setOperacja(messageUtils.operacja(message).toString());
        wpis.setTyp(messageUtils.typ(message).toString());
        wpis.setTresc(messageUtils.tresc(message).toString());
        // A failed conversion is only logged; the entry is still passed to wstaw with xml left
        // null.
        try {
            wpis.setXml(messageUtils.wiadomoscToString(message));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        empatiaLogDAO.wstaw(wpis);
    }

}
