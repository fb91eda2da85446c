/*
 * Writes the result of each ERIF call back to the database. A success only sets the item's
 * operation status to sent. An error stores a response record, holding the item, ERIF, the current
 * time and a text, and then sets the status to error. The two error overloads differ only in where
 * the text comes from: the reply's code and text pairs, or the exception message.
 */
package pl.ixranix.alimenty.big.service.impl.erif;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.mybatis.cdi.Transactional;

import pl.erif.system.schemas.DictionaryType;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;

@ApplicationScoped
public class RejestratorOdpowiedziERIF {

    @Inject
    private BladOdpowiedziWywolaniaUslugiMapper bladOdpowiedziWywolaniaUslugiMapper;

    @Inject
    private BIGMapper bigMapper;

    public void zapiszSukces(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.StatusOperacji.WYSLANE, BIG.ERIF);
    }

    /**
     * Marked transactional so the error record and the status change are saved together or not at
     * all.
     */
    @Transactional
    public void zapiszBlad(PozycjaEksportuDoBIG pozycja, List<DictionaryType> content) {
        BladOdpowiedziWywolaniaUslugi odpowiedz = new BladOdpowiedziWywolaniaUslugi();
        odpowiedz.setPozycjaEksportuDoBIG(pozycja);
        odpowiedz.setBig(BIG.ERIF);
        odpowiedz.setDataCzasOdpowiedzi(LocalDateTime.now());
        odpowiedz.setTresc(przygotujTrescBleduDoZapisania(content));
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(odpowiedz);
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycja.getId(), PozycjaEksportuDoBIG.StatusOperacji.BLAD, BIG.ERIF);
    }

    @Transactional
    public void zapiszBlad(PozycjaEksportuDoBIG pozycja, Exception blad) {
        BladOdpowiedziWywolaniaUslugi odpowiedz = new BladOdpowiedziWywolaniaUslugi();
        odpowiedz.setPozycjaEksportuDoBIG(pozycja);
        odpowiedz.setBig(BIG.ERIF);
        odpowiedz.setDataCzasOdpowiedzi(LocalDateTime.now());
        odpowiedz.setTresc(blad.getMessage());
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(odpowiedz);
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycja.getId(), PozycjaEksportuDoBIG.StatusOperacji.BLAD, BIG.ERIF);
    }

    /**
     * The pairs are joined with nothing between them, so entries (1, "A") and (2, "B") give "1 A2
     * B". An empty list gives an empty string.
     */
    private String przygotujTrescBleduDoZapisania(List<DictionaryType> content) {
        StringBuilder sb = new StringBuilder();
        for (DictionaryType dictionaryType: content) {
            sb.append(dictionaryType.getCode()).append(" ").append(dictionaryType.getText());
        }
        return sb.toString();
    }
}
