/*
 * Stores, deletes and updates debtor refunds (DluznikZwrot), including refunds split into parts. A
 * split refund is a parent row marked ZWROT_NADRZEDNY with child rows that point to it through
 * idPowiazanegoZwrotu.
 */
package pl.ixranix.alimenty.service.impl;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.service.Zwrot4060Service;

@ApplicationScoped
public class Zwrot4060ServiceImpl implements Zwrot4060Service {

    @Inject private DluznikZwrotMapper dluznikZwrotDAO;

    @Override
    @Transactional
    public void zapiszZwrotyZPodzialem(List<DluznikZwrot> podzielone, DluznikZwrot doPodzielenia) {
        doPodzielenia.setTypZwrotu(TypZwrotuDluznika.ZWROT_NADRZEDNY);
        // The parent is inserted first, so its id can be copied into each child as the linking id.
        dluznikZwrotDAO.wstaw(doPodzielenia);
        for (DluznikZwrot podzielony : podzielone) {
            podzielony.setIdPowiazanegoZwrotu(doPodzielenia.getId());
            // Each child takes the debtor, creditor, three dates and bailiff id from the parent
            // and is typed WPLATA, so any values set on it earlier are overwritten. An empty list
            // stores only the parent.
            podzielony.setIdDluznika(doPodzielenia.getIdDluznika());
            podzielony.setIdWierzyciela(doPodzielenia.getIdWierzyciela());
            podzielony.setTypZwrotu(TypZwrotuDluznika.WPLATA);
            podzielony.setDataWplaty(doPodzielenia.getDataWplaty());
            podzielony.setDataKsiegowania(doPodzielenia.getDataKsiegowania());
            podzielony.setDataWplywuPrzelewu(doPodzielenia.getDataWplywuPrzelewu());
            podzielony.setZwroconoKomornikId(doPodzielenia.getZwroconoKomornikId());
            dluznikZwrotDAO.wstaw(podzielony);
        }
    }

    @Override
    @Transactional
    public void skasujZwrot(DluznikZwrot zwrot) {
        // A child removes its whole group: first every row linked to the parent id, then the
        // parent. A refund without a linking id is deleted by its own id only.
        if (zwrot.getIdPowiazanegoZwrotu() != null) {
            dluznikZwrotDAO.skasujZwrotyZIdPowiazanego(zwrot.getIdPowiazanegoZwrotu());
            dluznikZwrotDAO.kasuj(zwrot.getIdPowiazanegoZwrotu());
        } else {
            dluznikZwrotDAO.kasuj(zwrot.getId());
        }
    }

    @Override
    public void aktualizujZwrot(@NonNull DluznikZwrot zwrot) {
        // Lombok's @NonNull makes a null argument throw NullPointerException before this branch is
        // reached.
        if (zwrot.getIdPowiazanegoZwrotu() != null) {
            dluznikZwrotDAO.aktualizujPowiazaneZwroty(zwrot);
        } else {
            dluznikZwrotDAO.aktualizuj(zwrot);
        }
    }

}
