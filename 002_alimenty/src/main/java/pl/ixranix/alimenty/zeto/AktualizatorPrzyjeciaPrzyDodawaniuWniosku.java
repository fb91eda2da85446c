/*
 * Links a received document record to an application. It reloads the stored record by id and
 * refuses the link when the stored person differs from the one on the given record. Otherwise it
 * saves the link and copies the case mark into the application's document-flow number if the
 * application has none.
 */
package pl.ixranix.alimenty.zeto;

import com.google.common.base.Strings;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ApplicationScoped
public class AktualizatorPrzyjeciaPrzyDodawaniuWniosku {
  @Inject
  private PrzyjecieOPSMapper przyjecieOPSMapper;
  @Inject
  private SprawaMapper sprawaMapper;
  @Inject
  private WniosekDAO wniosekDAO;

  public void zaktualizuj(ZetoPrzyjecieOPS przyjecie, Wniosek wniosek) {
    ZetoPrzyjecieOPS przyjecieZBazy = przyjecieOPSMapper.znajdzPoId(przyjecie.getId());
    // Person ids are compared with equals rather than by identity; a mismatch throws before
    // anything is written.
    if (przyjecie.getOsoba().getId().equals(przyjecieZBazy.getOsoba().getId())) {
      przyjecie.setWniosek(wniosek);
      przyjecieOPSMapper.aktualizuj(przyjecie);
      aktualizujNumerZObieguDokumentow(przyjecie, wniosek);
    } else {
      throw new RuntimeException("Uwaga! Do odebranego dokumentu został przypisany inny klient!!!");
    }
  }

  private void aktualizujNumerZObieguDokumentow(ZetoPrzyjecieOPS przyjecie, Wniosek wniosek) {
    Sprawa sprawa = sprawaMapper.znajdzPoIdPrzyjecia(przyjecie.getId());
    // Only an empty or null number is filled. An application that already has one, or a record
    // with no case found, is left unchanged.
    if (sprawa != null && Strings.isNullOrEmpty(wniosek.getNrObiegDokumentow())) {
      wniosekDAO.aktualizujNrObieguDokumentow(wniosek, sprawa.getZnak());
    }
  }

}
