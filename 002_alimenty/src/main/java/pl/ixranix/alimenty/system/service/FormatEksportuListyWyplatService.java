/*
 * Saves an export format together with its extra fields in one transaction, and deletes a format
 * by its id.
 */
package pl.ixranix.alimenty.system.service;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DodatkowePoleFormatuEksportuDAO;
import pl.ixranix.alimenty.dao.FormatEksportuDAO;
import pl.ixranix.alimenty.model.DodatkowePoleFormatuEksportu;
import pl.ixranix.alimenty.model.FormatEksportu;

@ApplicationScoped
public class FormatEksportuListyWyplatService {

    @Inject
    private FormatEksportuDAO formatEksportuDAO;

    @Inject
    private DodatkowePoleFormatuEksportuDAO dodatkowePoleFormatuEksportuDAO;


    @Transactional
    public void zapisz(FormatEksportu formatEksportu, List<DodatkowePoleFormatuEksportu> dodatkowePolaFormatuEksportu) {
        // The format is written first because the fields take formatEksportu.getId() afterwards,
        // so the insert must leave the new id on the object.
        if (formatEksportu.getId() == null) {
            formatEksportuDAO.wstaw(formatEksportu);
        } else {
            formatEksportuDAO.aktualizuj(formatEksportu);
        }
        // Each field is linked to the format and then inserted or updated by its own id; an empty
        // list saves the format alone.
        for (DodatkowePoleFormatuEksportu pole : dodatkowePolaFormatuEksportu) {
            pole.setIdFormatuEksportu(formatEksportu.getId());
            if (pole.getId() == null) {
                dodatkowePoleFormatuEksportuDAO.wstaw(pole);
            } else {
                dodatkowePoleFormatuEksportuDAO.aktualizuj(pole);
            }
        }
    }

    @Transactional
    public void usun(Integer idFormatuEksportu) {
        // Only the format DAO is called here; this method does not touch the extra fields.
        formatEksportuDAO.skasuj(idFormatuEksportu);
    }
}
