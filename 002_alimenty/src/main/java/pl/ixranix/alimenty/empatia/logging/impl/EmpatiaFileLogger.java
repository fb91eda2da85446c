/*
 * Appends each CXF message as one UTF-8 line to empatia.log in the configured directory, with the
 * console logger's field layout. One writer is opened after injection, shared by all calls and
 * closed on destruction.
 */
package pl.ixranix.alimenty.empatia.logging.impl;

import com.google.common.base.Charsets;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.apache.cxf.message.Message;
import org.joda.time.LocalDateTime;

import pl.ixranix.alimenty.empatia.logging.EmpatiaLogger;
import pl.ixranix.alimenty.empatia.service.EmpatiaCXFMessageUtils;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;

public class EmpatiaFileLogger implements EmpatiaLogger {

    /**
     * The path is built by plain concatenation: "/data/pliki" gives "/data/pliki/empatia.log".
     */
    @Inject
    @UstawieniaKonfiguracyjneProducer.UstawienieKonfiguracyjne(UstawieniaKonfiguracyjneProducer.RodzajUstawienia.KATALOG_PLIKOW)
    private String katalogPlikow;

    private PrintWriter logWriter;

    @Inject
    private EmpatiaCXFMessageUtils messageUtils;

    @PostConstruct
    public void otworz() throws IOException {
        // CREATE with APPEND makes the file if absent and otherwise keeps earlier entries; a
        // missing directory makes this throw and bean creation fail.
        logWriter = new PrintWriter(Files.newBufferedWriter(
                Paths.get(katalogPlikow + "/empatia.log"), Charsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND
        ), true);
    }

    @Override
    public synchronized void zarejestruj(Message message) {
        String czas = LocalDateTime.now().toString();

        logWriter.print(czas);
        logWriter.print("; ");
        logWriter.print(messageUtils.adres(message));
        logWriter.print("; ");
        logWriter.print(messageUtils.usluga(message));
        logWriter.print("; ");
        logWriter.print(messageUtils.operacja(message));
        logWriter.print("; ");
        logWriter.print(messageUtils.typ(message));
        logWriter.print("; ");
        logWriter.print(messageUtils.tresc(message));
        logWriter.print("\n");
        // Autoflush reacts only to println, printf and format, so print output needs this explicit
        // flush.
        logWriter.flush();
    }

    @PreDestroy
    public void zamknij() {
        logWriter.close();
    }

}
