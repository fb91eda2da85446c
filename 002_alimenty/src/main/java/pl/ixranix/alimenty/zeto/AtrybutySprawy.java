/*
 * Reads document attributes of a case, which may be linked to an application, a received document
 * record, or both. For the document id and the letter mark, the application wins: its document row
 * is looked up through the mapper and must exist. The received record is used only when there is
 * no application, and with neither link the result is null.
 */
package pl.ixranix.alimenty.zeto;

import com.google.common.base.Preconditions;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.zeto.mapper.WniosekDokumentMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.WniosekDokument;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@NoArgsConstructor
@ApplicationScoped
public class AtrybutySprawy {

  private WniosekDokumentMapper wniosekDokumentMapper;

  @Inject
  public AtrybutySprawy(WniosekDokumentMapper wniosekDokumentMapper) {
    this.wniosekDokumentMapper = wniosekDokumentMapper;
  }

  public Integer pobierzIdDokumentuDlaSprawy(Sprawa sprawa) {
    Wniosek wniosek = sprawa.getWniosek();
    ZetoPrzyjecieOPS przyjecie = sprawa.getPrzyjecie();

    if (wniosek != null) {
      WniosekDokument wniosekDokument = pobierzWniosekDokument(wniosek);

      return wniosekDokument.getIdDokumentu();
    }

    if (przyjecie != null) {
      return przyjecie.getIdDokumentu();
    }

    return null;
  }

  /**
   * Here the order is reversed. A linked received record supplies the application, even when that
   * record's application is null; the case's own application is used only when there is no record.
   */
  public Wniosek pobierzWniosekPowiazanyZeSprawa(Sprawa sprawa) {
    ZetoPrzyjecieOPS przyjecie = sprawa.getPrzyjecie();

    return przyjecie != null ? przyjecie.getWniosek() : sprawa.getWniosek();
  }

  public String pobierzZnakPisma(Sprawa sprawa) {
    Wniosek wniosek = sprawa.getWniosek();
    ZetoPrzyjecieOPS przyjecie = sprawa.getPrzyjecie();

    if (wniosek != null) {
      WniosekDokument wniosekDokument = pobierzWniosekDokument(wniosek);

      return wniosekDokument.getZnakPisma();
    }

    if (przyjecie != null) {
      return przyjecie.getZnakPisma();
    }

    return null;
  }

  /**
   * A missing document row fails with NullPointerException naming the application id, so callers
   * never receive null from here.
   */
  private WniosekDokument pobierzWniosekDokument(Wniosek wniosek) {
    return Preconditions.checkNotNull(
        wniosekDokumentMapper.znajdzPoIdWniosku(wniosek.getId().intValue()), "Nie udało się odnaleźć idDokumentu dla wniosku o id: %s", wniosek.getId()
    );
  }
}
