/*
 * Stores debtor-related applications (wniosek) with one optional uploaded attachment kept on disk,
 * and writes a dziennik entry for each insert, update and delete. zapisz sends a wniosek without
 * an id to dodajWniosek and one with an id to aktualizuj. Only then does it write the upload,
 * because the file path is built from the id and the attachment name. Every file write or delete
 * goes through pobierzSciezkeDoZalacznika, which keeps the path inside the folder for that id.
 */
package pl.ixranix.alimenty.dluznik.service;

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
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WydrukWnioskuWsDluznikaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ApplicationScoped
public class WniosekWsDluznikaService {

	@Inject
	private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

	@Inject
	private WydrukWnioskuWsDluznikaDAO wydrukWnioskuWsDluznikaDAO;

	@Inject
	private DziennikDAO dziennikDAO;

	@Inject
	private AutonumerMapper autonumerMapper;

	@Inject
	@SecurityProducer.Zalogowany
	private Pracownik pracownik;

	@Inject
	private PrzyjecieOPSMapper przyjecieOPSMapper;

	@Inject
	@UstawieniaKonfiguracyjneProducer.KatalogPlikow
	private Path katalogPlikow;

	/**
	 * Służy do dodawania i modyfikowania wniosków.
	 */
	@Transactional
	public void zapisz(WniosekWsDluznika wniosek, UploadedFile zalacznik, ZetoPrzyjecieOPS przyjecie) throws IOException {
		// Read before the name is overwritten, so the old file can still be found and removed
		// after a new upload.
		String poprzedniZalacznik = wniosek.getZalacznik();
		if (czyJestZalacznik(zalacznik)) {
			wniosek.setZalacznik(zalacznik.getFileName());
		}

		// A null id marks a new wniosek; the record is written before the file, because the path
		// needs its id.
		if (wniosek.getId() == null) {
			dodajWniosek(wniosek, przyjecie);
		} else {
			aktualizuj(wniosek);
		}
		if (czyJestZalacznik(zalacznik)) {
			zapiszZalacznik(wniosek, zalacznik);
			// A differently named upload replaces the stored file, so the old one is removed once
			// the new one is written.
			if (poprzedniZalacznik != null && !poprzedniZalacznik.equals(wniosek.getZalacznik())) {
				// usunPlik builds the path from the current name, so the old name is put back
				// briefly to delete the old file, then the new name is restored.
				wniosek.setZalacznik(poprzedniZalacznik);
				usunPlik(wniosek);
				wniosek.setZalacznik(zalacznik.getFileName());
			}
		}
	}

	@Transactional
	public void usun(WniosekWsDluznika wniosek) {
		// Printouts go before the wniosek itself. The file is deleted last, and only when a name
		// is recorded.
		wydrukWnioskuWsDluznikaDAO.kasuj(wniosek.getId());
		wniosekWsDluznikaDAO.usun(wniosek.getId());

		dziennikDAO.dodajWpis(pracownik.getId(), wniosek.getId(), TypObiektu.WNIOSEK_WS_DLUZNIKA, wniosek.getNrWniosku(), TypOperacji.USUWANIE);
		if (wniosek.getZalacznik() != null) {
			usunPlik(wniosek);
		}
	}

	public void usunZalacznik(WniosekWsDluznika wniosek) {
		// ścieżka pliku zależy od nazwy załącznika, więc plik usuwamy przed jej wyczyszczeniem
		usunPlik(wniosek);
		// Going through aktualizuj also adds an AKTUALIZACJA entry to the dziennik.
		wniosek.setZalacznik(null);
		aktualizuj(wniosek);

	}

	/**
	 * Rejects a name that normalizes outside the id's folder or to the folder itself. For id 7,
	 * "../8/a.pdf" becomes .../8/a.pdf, which does not start with .../7, and "." becomes .../7;
	 * both throw IllegalArgumentException.
	 */
	public Path pobierzSciezkeDoZalacznika(WniosekWsDluznika wniosek) {
		Path katalog = katalogZalacznikowWnioskow().resolve(wniosek.getId().toString()).normalize();
		Path sciezka = katalog.resolve(wniosek.getZalacznik()).normalize();
		if (!sciezka.startsWith(katalog) || sciezka.equals(katalog)) {
			throw new IllegalArgumentException("Nieprawidłowa nazwa załącznika: " + wniosek.getZalacznik());
		}
		return sciezka;
	}

	private void dodajWniosek(WniosekWsDluznika wniosek, ZetoPrzyjecieOPS przyjecie) {
		// Only a number equal to "$auto" after trimming is replaced by the next
		// WNIOSEK_WS_DLUZNIKA autonumber, formatted with the current date.
		if (wniosek.getNrWniosku().trim().equals("$auto")) {
			Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.WNIOSEK_WS_DLUZNIKA);
			wniosek.setNrWniosku(autonumer.getWartoscF(new Date()));
		}

		wniosek.setPracownikId(pracownik.getId());
		wniosekWsDluznikaDAO.wstaw(wniosek);

		// Linked after the insert so the przyjecie refers to the stored wniosek; a null przyjecie
		// is skipped.
		aktualizujPrzyjecie(wniosek, przyjecie);
		
		dziennikDAO.dodajWpis(pracownik.getId(), wniosek.getId(), TypObiektu.WNIOSEK_WS_DLUZNIKA, wniosek.getNrWniosku(), TypOperacji.DODAWANIE);
	}
	
	private void aktualizujPrzyjecie(WniosekWsDluznika wniosek, ZetoPrzyjecieOPS przyjecie) {
		if (przyjecie != null) {
			przyjecie.setWniosekWsDluznika(wniosek);
			przyjecieOPSMapper.aktualizuj(przyjecie);
		}
	}

	private void aktualizuj(WniosekWsDluznika wniosek) {
		wniosekWsDluznikaDAO.aktualizuj(wniosek);
		dziennikDAO.dodajWpis(pracownik.getId(), wniosek.getId(), TypObiektu.WNIOSEK_WS_DLUZNIKA, wniosek.getNrWniosku(), TypOperacji.AKTUALIZACJA);
	}

	private void zapiszZalacznik(WniosekWsDluznika wniosek, UploadedFile zalacznik) throws IOException {
		Path sciezka = pobierzSciezkeDoZalacznika(wniosek);
		// Creates the per-id folder on first use. The whole upload is read into memory and written
		// over any file of the same name.
		MoreFiles.createParentDirectories(sciezka);
		try (InputStream strumien = zalacznik.getInputStream()) {
			Files.write(sciezka, ByteStreams.toByteArray(strumien));
		}
	}

	private Path katalogZalacznikowWnioskow() {
		return katalogPlikow.resolve("zalaczniki").resolve("wnioskiWsDluznika");
	}

	private void usunPlik(WniosekWsDluznika wniosek) {
		try {
			// Any failure, including a name rejected by pobierzSciezkeDoZalacznika, is ignored so
			// the calling operation goes on.
			Files.deleteIfExists(pobierzSciezkeDoZalacznika(wniosek));
		} catch (Exception ex) {
		}
	}

	private boolean czyJestZalacznik(UploadedFile zalacznik) {
		// An upload counts only when present and carrying a non-empty file name.
		return zalacznik != null && !Strings.isNullOrEmpty(zalacznik.getFileName());
	}

}
