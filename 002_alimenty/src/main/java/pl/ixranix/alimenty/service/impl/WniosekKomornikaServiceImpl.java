/*
 * Saves a bailiff request (WniosekDoKomornika) together with its links to benefit periods and
 * creditors, in one transaction. zapiszWniosek inserts the request when its id is null and updates
 * it otherwise. On update, every existing link is deleted and the current lists are written again.
 * The stored links therefore end up matching the object's lists, minus any null entries.
 */
package pl.ixranix.alimenty.service.impl;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.service.WniosekKomornikaService;

@ApplicationScoped
public class WniosekKomornikaServiceImpl implements WniosekKomornikaService {
    @Inject private WniosekDoKomornikaMapper wniosekKomornikaMapper;

    @Override
    @Transactional
    public void zapiszWniosek(WniosekDoKomornika wniosek) {
        if (wniosek.getId() == null) {
            wstawNowy(wniosek);
        } else {
            aktualizujWniosek(wniosek);
        }
    }

    private void wstawNowy(WniosekDoKomornika wniosek) {
        // The main row is written first because every link row is keyed by wniosek.getId().
        wniosekKomornikaMapper.wstaw(wniosek);
        wstawPowiazaniaZOkresemSwiadczeniowym(wniosek);
        wstawPowiazaniaZWierzycielem(wniosek);
    }

    private void aktualizujWniosek(WniosekDoKomornika wniosek) {
        wniosekKomornikaMapper.aktualizuj(wniosek);
        // Delete-then-insert replaces both link sets as a whole. Entries removed from the lists
        // disappear, and entries that did not change are not inserted twice.
        wniosekKomornikaMapper.skasujPowiazaniaZOkresemSwiadczeniowym(wniosek.getId());
        wniosekKomornikaMapper.skasujPowiazaniaZWierzycielem(wniosek.getId());
        wstawPowiazaniaZOkresemSwiadczeniowym(wniosek);
        wstawPowiazaniaZWierzycielem(wniosek);
    }

    private void wstawPowiazaniaZWierzycielem(WniosekDoKomornika wniosek) {
        for (Integer idWierzyciela : wniosek.getIdWierzycieli()) {
            // A null entry in the list is skipped and produces no link row.
            if (idWierzyciela == null) {
                continue;
            }
            wniosekKomornikaMapper.wstawPowiazanieZWierzycielem(wniosek.getId(), idWierzyciela);
        }
    }

    private void wstawPowiazaniaZOkresemSwiadczeniowym(WniosekDoKomornika wniosek) {
        for (OkresSwiadczeniowy okresSwiadczeniowy : wniosek.getOkresySwiadczeniowe()) {
            if (okresSwiadczeniowy == null) {
                continue;
            }

            wniosekKomornikaMapper.wstawPowiazanieZOkresemSwiadczeniowym(wniosek.getId(), okresSwiadczeniowy);
        }
    }

}
