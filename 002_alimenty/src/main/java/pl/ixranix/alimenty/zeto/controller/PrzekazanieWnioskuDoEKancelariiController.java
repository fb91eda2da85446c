/*
 * Decides whether a Wniosek may be passed on and passes it through PrzekazanieWnioskuZEmpatii,
 * reporting the outcome as global faces messages. It holds no per-view state, so a single
 * application-scoped instance serves every page.
 */
package pl.ixranix.alimenty.zeto.controller;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.zeto.PrzekazanieWnioskuZEmpatii;
import pl.ixranix.alimenty.zeto.UprawnieniaPracownikaEkancelarii;
import pl.ixranix.alimenty.zeto.mapper.WniosekDokumentMapper;

@ApplicationScoped
@Named
@Log4j2
public class PrzekazanieWnioskuDoEKancelariiController {

    @Inject
    private UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;

    @Inject
    private EmpatiaPocztaMapper empatiaWiadomoscDAO;

    @Inject
    private WniosekDokumentMapper wniosekDokumentMapper;

    @Inject
    private PrzekazanieWnioskuZEmpatii przekazanieWnioskuZEmpatii;

    /**
     * True only for a saved application (non-null id) when three conditions hold: the current
     * employee has the permission, an EmpatiaPocztaMapper record exists for it, and no
     * WniosekDokumentMapper record exists yet. All three lookups run on every call.
     */
    public boolean czyMoznaPrzekazacWniosek(Wniosek wniosek) {
        if (wniosek != null && wniosek.getId() != null) {
            boolean czyPracownikUprawnionyDoPrzekazywaniaWnioskow = uprawnieniaPracownikaEkancelarii.isUprawnionyDoPrzekazywaniaWnioskow();
            boolean czyWniosekZEmpatii = empatiaWiadomoscDAO.znajdzDlaWniosku(wniosek) != null;
            boolean czyWniosekPrzekazanoJuzDoEKancelarii = wniosekDokumentMapper.znajdzPoIdWniosku(wniosek.getId()) != null;
            return czyPracownikUprawnionyDoPrzekazywaniaWnioskow && czyWniosekZEmpatii && !czyWniosekPrzekazanoJuzDoEKancelarii;
        }
        return false;
    }

    public void przekazWniosek(Wniosek wniosek) {
        try {
            przekazanieWnioskuZEmpatii.przekaz(wniosek);
            Messages.addGlobalInfo("Wniosek został przekazany do eKancelarii");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Nie udało się przekazać wniosku do eKancelarii: {0}", e.getMessage());
        }
    }
}
