/*
 * Saves and deletes correspondence records together with one optional attachment file kept on disk
 * in a directory named after the record's id. zapisz picks insert or update by whether the record
 * already has an id, writes the database row and a journal entry, and only then writes the
 * uploaded file. Deletion removes dependent printout rows, the record and its file. Every file
 * path goes through pobierzSciezkeDoZalacznika, which confines the attachment name to the record's
 * own directory.
 */
package pl.ixranix.alimenty.korespondencja.service;

import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;
import com.google.common.io.MoreFiles;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.WydrukKorespondencjiDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ApplicationScoped
public class KorespondencjaService {
    @Inject
    private WydrukKorespondencjiDAO wydrukKorespondencjiDAO;
    @Inject
    private AutonumerMapper autonumerMapper;
    @Inject
    private KorespondencjaDAO korespondencjaDAO;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    @Inject
    private FileUtils fileUtils;
    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;

    @Transactional
    public void zapisz(Korespondencja korespondencja, UploadedFile zalacznik, ZetoPrzyjecieOPS przyjecie) throws IOException {
        if (korespondencja.getId() == null) {
            if (czyJestZalacznik(zalacznik)) {
                korespondencja.setZalacznik(zalacznik.getFileName());
            }
            dodaj(korespondencja, przyjecie);
        } else {
            if (czyJestZalacznik(zalacznik)) {
                // The old file is deleted before the new name is set, since the path is computed
                // from the name currently stored on the record.
                if (!Strings.isNullOrEmpty(korespondencja.getZalacznik())) {
                    usunZalacznik(korespondencja);
                }
                korespondencja.setZalacznik(zalacznik.getFileName());
            }
            aktualizuj(korespondencja);
        }
        if (czyJestZalacznik(zalacznik)) {
            zapiszZalacznik(korespondencja, zalacznik);
        }
    }

    @Transactional
    public void usun(Korespondencja korespondencja) throws IOException {
        // Printout rows are removed before the record they refer to, and the journal keeps the
        // record's number after the row is gone.
        wydrukKorespondencjiDAO.kasujPoIdKorespondencji(korespondencja.getId());
        korespondencjaDAO.kasuj(korespondencja.getId());
        dziennikDAO.dodajWpis(pracownik.getId(), korespondencja.getId(), TypObiektu.KORESPONDENCJA, korespondencja.getNrDoDziennika(), TypOperacji.USUWANIE);
        if (korespondencja.getZalacznik() != null) {
            usunZalacznik(korespondencja);
        }
    }

    /**
     * The number is resolved before the insert so the stored row already carries it; the intake
     * record is linked only after the insert, when the correspondence has its id.
     */
    private void dodaj(Korespondencja korespondencja, ZetoPrzyjecieOPS przyjecieOPS) {
        nrKartoteki(korespondencja);
        korespondencja.setIdPracownika(pracownik.getId());
        korespondencjaDAO.wstaw(korespondencja);
        if (przyjecieOPS != null) {
            przyjecieOPS.setKorespondencja(korespondencja);
            przyjecieOPSMapper.aktualizuj(przyjecieOPS);
        }
        dziennikDAO.dodajWpis(pracownik.getId(), korespondencja.getId(), TypObiektu.KORESPONDENCJA, korespondencja.getNrDoDziennika(), TypOperacji.DODAWANIE);
    }

    private void aktualizuj(Korespondencja korespondencja) {
        korespondencjaDAO.aktualizuj(korespondencja);
        dziennikDAO.dodajWpis(pracownik.getId(), korespondencja.getId(), TypObiektu.KORESPONDENCJA, korespondencja.getNrDoDziennika(), TypOperacji.AKTUALIZACJA);
    }

    private void nrKartoteki(Korespondencja korespondencja) {
        // Only the placeholder "$auto", surrounding spaces allowed, is replaced by the next
        // counter value formatted with today's date; a null or hand-typed number is kept as given.
        if (korespondencja.getNr() != null && korespondencja.getNr().trim().equals("$auto")) {
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.KORESPONDENCJA);
            Date now = new Date(System.currentTimeMillis());
            korespondencja.setNr(autonumer.getWartoscF(now));
        }
    }

    private void zapiszZalacznik(Korespondencja korespondencja, UploadedFile zalacznik) throws IOException {
        Path sciezka = pobierzSciezkeDoZalacznika(korespondencja);
        MoreFiles.createParentDirectories(sciezka);
        try (InputStream strumien = zalacznik.getInputStream()) {
            // The whole upload is read into memory and written in one call, which replaces any
            // existing file of the same name.
            Files.write(sciezka, ByteStreams.toByteArray(strumien));
        }
    }

    /**
     * Example: for id 42 and name "a.pdf" the result is the base directory plus 42/a.pdf.
     * "../43/a.pdf" normalizes outside 42 and an absolute name resolves elsewhere, so both fail
     * startsWith; "" or "." equals the directory itself. Each such case throws
     * IllegalArgumentException.
     */
    public Path pobierzSciezkeDoZalacznika(Korespondencja korespondencja) {
        Path katalog = fileUtils.katalogKorespondencji()
                .resolve(korespondencja.getId().toString())
                .normalize();
        Path sciezka = katalog.resolve(korespondencja.getZalacznik()).normalize();
        if (!sciezka.startsWith(katalog) || sciezka.equals(katalog)) {
            throw new IllegalArgumentException("Nieprawidłowa nazwa załącznika: " + korespondencja.getZalacznik());
        }
        return sciezka;
    }

    private void usunZalacznik(Korespondencja korespondencja) throws IOException {
        // A file that is already missing is not an error.
        Files.deleteIfExists(pobierzSciezkeDoZalacznika(korespondencja));
    }

    /**
     * An upload with a null or empty file name counts as no attachment.
     */
    private boolean czyJestZalacznik(UploadedFile zalacznik) {
        return zalacznik != null && !Strings.isNullOrEmpty(zalacznik.getFileName());
    }
}
