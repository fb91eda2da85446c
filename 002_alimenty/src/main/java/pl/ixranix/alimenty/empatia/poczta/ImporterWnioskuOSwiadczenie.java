/*
 * Picks one of three versioned importers for an incoming message and returns the Osoba that
 * importer produces. The message body is parsed here only to learn its form class. The chosen
 * importer then receives the whole EmpatiaPoczta, not the parsed form. Any other form class ends
 * in an unchecked exception.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.io.Serializable;

import javax.inject.Inject;

import pl.mpips.piu.rd.fa_1._3.DokumentTyp;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;

public class ImporterWnioskuOSwiadczenie implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field holds the importer for one schema version, and all three are supplied through the
	 * injected constructor.
	 */
	private ImporterWnioskuOSwiadczenieV3 importerWnioskuOSwiadczenieV3;
	private ImporterWnioskuOSwiadczenieV4 importerWnioskuOSwiadczenieV4;
	private ImporterWnioskuOSwiadczenieV5 importerWnioskuOSwiadczenieV5;

	@Inject
	ImporterWnioskuOSwiadczenie(
			ImporterWnioskuOSwiadczenieV3 importerWnioskuOSwiadczenieV3,
			ImporterWnioskuOSwiadczenieV4 importerWnioskuOSwiadczenieV4,
			ImporterWnioskuOSwiadczenieV5 importerWnioskuOSwiadczenieV5) {
		this.importerWnioskuOSwiadczenieV3 = importerWnioskuOSwiadczenieV3;
		this.importerWnioskuOSwiadczenieV4 = importerWnioskuOSwiadczenieV4;
		this.importerWnioskuOSwiadczenieV5 = importerWnioskuOSwiadczenieV5;
	}

	public Osoba zaimportujWniosekOSwiadczenie(EmpatiaPoczta poczta) {
		Object formularz = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
		// The unqualified DokumentTyp is the imported fa_1._3 class, so this branch handles
		// version 3.
		if (formularz instanceof DokumentTyp) {
			return importerWnioskuOSwiadczenieV3.zaimportujWniosekOSwiadczenie(poczta);
		} else if (formularz instanceof pl.mpips.piu.rd.fa_1._4.DokumentTyp) {
			return importerWnioskuOSwiadczenieV4.zaimportujWniosekOSwiadczenie(poczta);
		} else if (formularz instanceof pl.mpips.piu.rd.fa_1._5.DokumentTyp) {
			return importerWnioskuOSwiadczenieV5.zaimportujWniosekOSwiadczenie(poczta);
		} else {
			throw new RuntimeException("Nieobsługiwany typ dokumentu: " + formularz.getClass());
		}
	}

}
