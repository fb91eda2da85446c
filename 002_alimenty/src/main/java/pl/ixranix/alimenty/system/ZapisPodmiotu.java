/*
 * Saves a subject together with its address in one transaction. A subject without an id has both
 * rows inserted, otherwise both are updated, and in each case the address is written first.
 */
package pl.ixranix.alimenty.system;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.PodmiotMapper;
import pl.ixranix.alimenty.model.Podmiot;

@ApplicationScoped
@NoArgsConstructor(force = true)
class ZapisPodmiotu {

  private PodmiotMapper podmiotMapper;
  private AdresMapper adresMapper;

  @Inject
  public ZapisPodmiotu(PodmiotMapper podmiotMapper, AdresMapper adresMapper) {
    this.podmiotMapper = podmiotMapper;
    this.adresMapper = adresMapper;
  }

  @Transactional
  void zapisz(Podmiot podmiot) {
    // Only the subject's id decides the branch; the address's own id is not checked.
    if (podmiot.getId() == null) {
      adresMapper.wstaw(podmiot.getAdres());
      podmiotMapper.wstaw(podmiot);
    } else {
      adresMapper.aktualizuj(podmiot.getAdres());
      podmiotMapper.aktualizuj(podmiot);
    }
  }
}
