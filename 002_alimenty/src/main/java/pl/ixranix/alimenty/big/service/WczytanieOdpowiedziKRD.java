/*
 * Application-scoped CDI service that reads the KRD response by calling wczytajOdpowiedz on the
 * injected EksporterKRDImpl. It adds no logic of its own.
 */
package pl.ixranix.alimenty.big.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.big.service.impl.krd.EksporterKRDImpl;

@ApplicationScoped
public class WczytanieOdpowiedziKRD {

    @Inject
    private EksporterKRDImpl eksporterKRD;

    public void wczytajOdpowiedz() {
        eksporterKRD.wczytajOdpowiedz();
    }
}
