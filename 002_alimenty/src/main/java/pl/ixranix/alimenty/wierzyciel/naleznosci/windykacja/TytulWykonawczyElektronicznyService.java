package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.mapper.ZalacznikMapper;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;

/**
 * Operacje na zapisanym elektronicznym tytule wykonawczym: usunięcie tytułu z załącznikami i
 * zdjęcie podpisu po zmianie treści.
 */
@ApplicationScoped
public class TytulWykonawczyElektronicznyService {

    @Inject
    private TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper;

    @Inject
    private ZalacznikMapper zalacznikMapper;

    /**
     * Zmieniona treść nie jest już tą, którą podpisano, więc tytuł wraca do stanu niepodpisanego.
     */
    @Transactional
    public void usunPodpisZTytulu(TytulWykonawczyElektroniczny tytul) {
        if (tytul.isPodpisany()) {
            tytul.setPodpisany(false);
            tytulWykonawczyElektronicznyMapper.aktualizuj(tytul);
        }
    }

    @Transactional
    public void usun(TytulWykonawczyElektroniczny tytul) {
        zalacznikMapper.skasujDlaTytulu(tytul);
        tytulWykonawczyElektronicznyMapper.usun(tytul);
    }
}
