/*
 * Confirms reports that the mapper lists as awaiting confirmation with the issuing services, then
 * marks each confirmed report locally. potwierdz picks one of three service calls by the report's
 * runtime subclass. Each call builds a request from a context made for the report's Pracownik and
 * the report number, sends it, and only then marks the report POTWIERDZONY. Errors are logged per
 * report, so one failure does not stop the others.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.ws.soap.SOAPFaultException;

import lombok.extern.log4j.Log4j2;

import pl.gov.mpips.wsdl.csizs.pi.men.raport.v1.MenSerwis;
import pl.gov.mpips.wsdl.csizs.pi.mnisw.raport.v1.MniswSerwis;
import pl.gov.mpips.wsdl.csizs.pi.zus.raport.v1.ZUSSerwis;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KzadPotwierdzRaportUczniowType;
import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KzadPotwierdzRaportStudentowType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KzadPotwierdzRaportZUSType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.men.KontekstMEN;
import pl.ixranix.alimenty.empatia.uslugigrupowe.men.RaportMEN;
import pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw.KontekstMNISW;
import pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw.RaportMNISW;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.KontekstZUS;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.RaportZUS;
import pl.ixranix.alimenty.model.Pracownik;

@Log4j2
@ApplicationScoped
public class PotwierdzenieOdebraniaRaportu {

    @Inject
    private MenSerwis menSerwis;
    @Inject
    private KontekstMEN kontekstMEN;

    @Inject
    private MniswSerwis mniswSerwis;
    @Inject
    private KontekstMNISW kontekstMNISW;

    @Inject
    private ZUSSerwis zusSerwis;
    @Inject
    private KontekstZUS kontekstZUS;

    @Inject
    private RaportMapper raportMapper;

    public void potwierdz() {
        for (Raport raport : raportMapper.pobierzDoPotwierdzenia()) {
            try {
                Pracownik pracownik = raport.getPracownik();
                if (raport instanceof RaportMEN) {
                    potwierdzMEN(raport, pracownik);
                } else if (raport instanceof RaportMNISW) {
                    potwierdzMNISW(raport, pracownik);
                } else if (raport instanceof RaportZUS) {
                    potwierdzZUS(raport, pracownik);
                } else {
                    // Reports of any other subclass are only logged and keep their status
                    // unchanged.
                    log.warn("nie udało się potwierdzić raportu: " + raport.getClass());
                }
            } catch (SOAPFaultException e) {
                // SOAP faults from any of the three services are logged with the fault message.
                // This catch must stay before the general Exception catch, which would otherwise
                // make it unreachable.
                log.error(e.getMessage(), e);
            } catch (Exception e) {
                // Any other failure is logged with the report id, and the loop moves on to the
                // next report.
                log.error("nie udało się potwierdzić raportu id:" + raport.getId(), e);
            }
        }
    }

    public void potwierdzZUS(Raport raport, Pracownik pracownik) {
        KzadPotwierdzRaportZUSType zadanie = new KzadPotwierdzRaportZUSType();
        zadanie.setKontekst(kontekstZUS.utworzKontekst(pracownik));
        zadanie.setNumerRaportu(raport.getNumerRaportu());
        // If this call throws, the next line is skipped, so the report keeps its previous status
        // and nothing is written back through the mapper.
        zusSerwis.potwierdzRaportZUS(zadanie);
        ustawsStatusPotwierdzony(raport);
    }

    public void potwierdzMNISW(Raport raport, Pracownik pracownik) {
        KzadPotwierdzRaportStudentowType zadanie = new KzadPotwierdzRaportStudentowType();
        zadanie.setKontekst(kontekstMNISW.utworzKontekst(pracownik));
        zadanie.setNumerRaportu(raport.getNumerRaportu());
        mniswSerwis.potwierdzRaportStudentow(zadanie);
        ustawsStatusPotwierdzony(raport);
    }

    public void potwierdzMEN(Raport raport, Pracownik pracownik) {
        KzadPotwierdzRaportUczniowType parameters = new KzadPotwierdzRaportUczniowType();
        parameters.setKontekst(kontekstMEN.utworzKontekst(pracownik));
        parameters.setNumerRaportu(raport.getNumerRaportu());
        menSerwis.potwierdzRaportUczniow(parameters);
        ustawsStatusPotwierdzony(raport);
    }

    /**
     * Sets the status on the passed object first, because aktualizujStatus receives that same
     * object. It is reached only after a service call returned without throwing.
     */
    private void ustawsStatusPotwierdzony(Raport raport) {
        raport.setStatus(Raport.StatusRaportu.POTWIERDZONY);
        raportMapper.aktualizujStatus(raport);
    }

}
