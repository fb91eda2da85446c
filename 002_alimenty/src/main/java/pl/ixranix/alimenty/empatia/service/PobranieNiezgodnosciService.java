/*
 * Fetches discrepancy records from the remote SOAP service and saves the new ones to the local
 * database. pobierzNiezgodnosci goes ahead only if empatiaService says the table and a valid
 * certificate are present. It then builds a request with a random message id, page 1, a
 * distinguisher holding the user's location code and area FA, and a header that names the fixed
 * AUTOMAT identity. Each returned discrepancy whose CBB id is not yet stored becomes a Niezgodnosc
 * that includes its own XML and is inserted.
 */
package pl.ixranix.alimenty.empatia.service;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2.BladIdentyfikacjiFault;
import pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2.BladKomunikatuFault;
import pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2.ObslugaNiezgodnosciSerwisSoapPortType;
import pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2.DaneNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KodpPobranieNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KzadPobranieNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.NaglowekONType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType;
import pl.gov.mpips.xsd.csizs.typy.v2.ObszarZSType;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.empatia.dao.NiezgodnoscDAO;
import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.empatia.model.Niezgodnosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.model.DaneUzytkownika;

public class PobranieNiezgodnosciService {
    /**
     * Used as the user id, first name and surname in every request header.
     */
    private static final String AUTOMAT = "AUTOMAT";

    @Autowired
    private ObslugaNiezgodnosciSerwisSoapPortType niezgodnosciService;
    @Autowired
    private DaneUzytkownikaDAO daneUzytkownikaDAO;
    @Autowired
    private NiezgodnoscDAO niezgodnoscDAO;
    @Autowired
    private EmpatiaService empatiaService;

    public void pobierzNiezgodnosci() {
        // If the check fails, the method returns quietly and makes no remote call.
        if (!empatiaService.czyJestTabelkaEmpatiiIWaznyCertyfikat()) {
            return;
        }
        try {
            KzadPobranieNiezgodnosciSDType kzadPobranieNiezgodnosciSDType = new KzadPobranieNiezgodnosciSDType();
            kzadPobranieNiezgodnosciSDType.setIdKomunikatu(Komunikat.randomId());
            // Only the first page is requested, and no further pages are fetched in this method.
            kzadPobranieNiezgodnosciSDType.setNrStrony((short) 1);
            kzadPobranieNiezgodnosciSDType.setWyroznikSD(utworzWyroznikSD());
            kzadPobranieNiezgodnosciSDType.setNaglowek(utworzNagloweON());
            KodpPobranieNiezgodnosciSDType pobierzNiezgodnosciDanychSD = niezgodnosciService.pobierzNiezgodnosciDanychSD(kzadPobranieNiezgodnosciSDType);
            List<DaneNiezgodnosciSDType> niezgodnosci = pobierzNiezgodnosciDanychSD.getNiezgodnosc();
            // A null or empty list stores nothing.
            if (niezgodnosci != null && niezgodnosci.size() > 0) {
                for (DaneNiezgodnosciSDType niezgodnosc : niezgodnosci) {
                    // Each record is looked up by its CBB discrepancy id, so running the method
                    // again skips discrepancies that are already saved instead of inserting them
                    // twice.
                    if (!niezgodnoscDAO.czyIstniejeDlaIdNiezgodnosciZCBB(niezgodnosc.getIdNiezgodnosci())) {
                        niezgodnoscDAO.wstaw(utworzNiezgodnoscNaPodstawieNiezgodnosciCBB(niezgodnosc));
                    }
                }
            }
        } catch (BladKomunikatuFault e) {
            e.printStackTrace();
        } catch (BladIdentyfikacjiFault e) {
            e.printStackTrace();
        }
    }

    private WyroznikSDType utworzWyroznikSD() {
        WyroznikSDType wyroznikSDType = new ObjectFactory().createWyroznikSDType();
        // The location code comes from a fresh DAO read each time this method runs.
        wyroznikSDType.setJednostkaTerenowaKod(daneUzytkownika().getKodLokalizacji());
        wyroznikSDType.setObszarZabezpieczeniaSpolecznegoKod(ObszarZSType.FA);
        return wyroznikSDType;
    }

    private NaglowekONType utworzNagloweON() {
        NaglowekONType naglowekONType = new NaglowekONType();
        naglowekONType.setIdUzytkownika(AUTOMAT);
        naglowekONType.setImieUzytkownika(AUTOMAT);
        naglowekONType.setNazwiskoUzytkownika(AUTOMAT);
        return naglowekONType;
    }

    /**
     * Copies the id, identity, description and kind code and name from the service record.
     * odebrana is set to the moment of conversion, not to a time taken from the response.
     */
    private Niezgodnosc utworzNiezgodnoscNaPodstawieNiezgodnosciCBB(DaneNiezgodnosciSDType niezgodnosc) {
        Niezgodnosc niezgodnoscDB = new Niezgodnosc();
        niezgodnoscDB.setIdNiezgodnosciCBB(niezgodnosc.getIdNiezgodnosci());
        niezgodnoscDB.setOdebrana(new Date());
        niezgodnoscDB.setIdTozsamosciCBB(niezgodnosc.getIdTozsamoscCBB());
        niezgodnoscDB.setOpis(niezgodnosc.getOpis());
        niezgodnoscDB.setRodzajNiezgodnosciKod(niezgodnosc.getRodzajNiezgodnosciKod());
        niezgodnoscDB.setRodzajNiezgodnosciNazwa(niezgodnosc.getRodzajNiezgodnosciNazwa());
        // If the service sends no detection date, the field is left unset.
        if (niezgodnosc.getDataWykryciaNiezgodnosci() != null) {
            niezgodnoscDB.setDataWykrycjaNiezgodnosci(niezgodnosc.getDataWykryciaNiezgodnosci().getTime());
        }
        // The whole received element is also kept as marshalled XML, so fields not mapped above
        // are still stored.
        niezgodnoscDB.setXml(EmpatiaJAXBUtils.marshallToString(niezgodnosc));
        return niezgodnoscDB;
    }

    /**
     * Reads the user data from the DAO on every call and keeps no cached copy.
     */
    private DaneUzytkownika daneUzytkownika() {
        return daneUzytkownikaDAO.pobierzDaneUzytkownika();
    }
}
