/*
 * Builds the optional criteria blocks and the PESEL criterion shared by the PESEL sharing actions.
 * Each builder maps fields from the domain Adres or Osoba into the generated request types. When
 * there is nothing to send it returns null, so callers can assign the result straight onto the
 * criteria. Both address and PESEL criteria get the fixed Z_HISTORIA search scope.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaDaneAdresoweTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaDaneUrodzeniaTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

/**
 * An application-scoped CDI bean, so every action injecting it shares one instance.
 */
@ApplicationScoped
public class EmpatiaPesel_Udostepnienie_Util {

    @Inject
    private KontekstWywolaniaUslugService kontekstWywolaniaUslugService;

    /**
     * Copies town, street, postcode, and house and flat numbers as they are; teryt is not filled.
     * A null address gives null rather than an empty block.
     */
    protected KryteriaDaneAdresoweTyp getDaneAdresowe(Adres adres) {
        if (adres != null) {
            KryteriaDaneAdresoweTyp kryteriaDaneAdresoweTyp = new KryteriaDaneAdresoweTyp();
            kryteriaDaneAdresoweTyp.setMiejscowosc(adres.getMiejscowosc());
            kryteriaDaneAdresoweTyp.setUlica(adres.getUlica());
            kryteriaDaneAdresoweTyp.setKodPocztowy(adres.getKodPocztowy());
            kryteriaDaneAdresoweTyp.setNrDomu(adres.getNrDomu());
            kryteriaDaneAdresoweTyp.setNrLokalu(adres.getNrLokalu());
            kryteriaDaneAdresoweTyp.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
            return kryteriaDaneAdresoweTyp;
        }
        return null;
    }

    protected KryteriaDaneUrodzeniaTyp getDaneUrodzenia(@NonNull Osoba osoba) {
        boolean czyDaneUrodzenia = false;
        KryteriaDaneUrodzeniaTyp daneUrodzenia = new KryteriaDaneUrodzeniaTyp();
        if (StringUtils.isNotEmpty(osoba.getImieMatki())) {
            daneUrodzenia.setImieMatki(osoba.getImieMatki());
            czyDaneUrodzenia = true;
        }
        if (StringUtils.isNotEmpty(osoba.getNazwiskoRodoweMatki())) {
            daneUrodzenia.setNazwiskoRodoweMatki(osoba.getNazwiskoRodoweMatki());
            czyDaneUrodzenia = true;
        }
        if (StringUtils.isNotEmpty(osoba.getImieOjca())) {
            daneUrodzenia.setImieOjca(osoba.getImieOjca());
            czyDaneUrodzenia = true;
        }
        if (StringUtils.isNotEmpty(osoba.getMiejsceUrodzenia())) {
            daneUrodzenia.setMiejsceUrodzenia(osoba.getMiejsceUrodzenia());
            czyDaneUrodzenia = true;
        }
        if (czyDaneUrodzenia) {
            return daneUrodzenia;
        }
        return null;
    }

    /**
     * Static, so it needs no bean instance; the PESEL is stored as given, without any format
     * check.
     */
    public static KryteriumPeselTyp getKryteriumPeselTyp(String pesel) {
        KryteriumPeselTyp peselKryterium = new KryteriumPeselTyp();
        peselKryterium.setPesel(pesel);
        peselKryterium.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
        return peselKryterium;
    }

}
