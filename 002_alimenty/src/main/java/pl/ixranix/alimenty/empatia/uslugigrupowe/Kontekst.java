/*
 * Abstract base for builders that create a context object of type T for a worker. Subclasses
 * combine two helpers: the location code, read as kodCBB from EmpatiaMapper on each call, and the
 * worker's UzytkownikTyp, obtained from EmpatiaKontekstUtils.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import javax.inject.Inject;

import pl.gov.mpips.xsd.csizs.pi.v2.UzytkownikTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.model.Pracownik;

public abstract class Kontekst<T> {

    @Inject
    private EmpatiaMapper empatiaMapper;

    public abstract T utworzKontekst(Pracownik pracownik);

    protected String pobierzKodLokalizacji() {
        return empatiaMapper.pobierz().getKodCBB();
    }

    protected UzytkownikTyp pobierzUzytkownikTyp(Pracownik pracownik) {
        return EmpatiaKontekstUtils.pobierzUzytkownikTyp(pracownik);
    }

}
