/*
 * Inserts or updates a creditor receivable application, and numbers new applications from the
 * application counter.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.service;

import java.time.LocalDate;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.WniosekWsNaleznosciMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.WniosekWsNaleznosci;

/**
 * Zapis wniosku ws. należności (np. o umorzenie) wierzyciela.
 */
@ApplicationScoped
public class WniosekWsNaleznosciService {

    @Inject
    private WniosekWsNaleznosciMapper wniosekWsNaleznosciMapper;

    @Inject
    private AutonumerMapper autonumerMapper;

    /**
     * Nowy wniosek ze znacznikiem "$auto" dostaje numer z licznika wniosków; istniejący jest
     * aktualizowany.
     */
    @Transactional
    public void zapisz(WniosekWsNaleznosci wniosek) {
        if (wniosek.getId() == null) {
            // The "$auto" literal is compared ignoring case and surrounding spaces. Only a new
            // application gets a counter number; any other number is kept, and updates never
            // renumber.
            if (wniosek.getNr() != null && "$auto".equalsIgnoreCase(wniosek.getNr().trim())) {
                Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.WNIOSEK);
                wniosek.setNr(autonumer.getWartoscF(LocalDate.now()));
            }
            wniosekWsNaleznosciMapper.wstaw(wniosek);
        } else {
            wniosekWsNaleznosciMapper.aktualizuj(wniosek);
        }
    }
}
