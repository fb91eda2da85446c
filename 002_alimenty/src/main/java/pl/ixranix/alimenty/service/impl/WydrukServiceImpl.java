package pl.ixranix.alimenty.service.impl;

import com.google.common.base.Charsets;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import lombok.NonNull;
import lombok.SneakyThrows;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.mapper.WydrukMapper;
import pl.ixranix.alimenty.model.Wydruk;
import pl.ixranix.alimenty.service.WydrukService;
import pl.ixranix.alimenty.service.WydrukWnioskuDoKomornikaService;
import pl.ixranix.alimenty.utils.FileUtils;

@Service
public class WydrukServiceImpl implements WydrukService{

    private WydrukMapper wydrukMapper;
    private WydrukWnioskuDoKomornikaService wydrukWnioskuDoKomornikaService;
    private FileUtils fileUtils; 
    
    @Autowired
    public WydrukServiceImpl(WydrukMapper wydrukMapper, FileUtils fileUtils, WydrukWnioskuDoKomornikaService wydrukWnioskuDoKomornikaService) {
        this.wydrukMapper=wydrukMapper;
        this.fileUtils=fileUtils;
        this.wydrukWnioskuDoKomornikaService=wydrukWnioskuDoKomornikaService;
    }

    @Override
    public void zapisz(@NonNull Wydruk wydruk, @NonNull String tresc) {	
        // The row is saved first because zapiszPlik looks up its id; without a stored row znajdz
        // returns null and getId throws a NullPointerException.
        zapiszDoBazyDanych(wydruk);
        zapiszPlik(wydruk, tresc);
	}
    
    /**
     * sprawdza czy w bazie danych istnieje wpis odpowiadający przekazanemu wydrukowi, a jeżeli nie to go zapisuje
     * @param wydrukWzorcowyDoWyszukiwania - przykładowy wydruk
     */
    private void zapiszDoBazyDanych(@NonNull Wydruk wydrukWzorcowyDoWyszukiwania) {
        // A matching row is reused rather than inserted again, so repeated calls for the same
        // printout keep a single id.
        if(wydrukMapper.znajdz(wydrukWzorcowyDoWyszukiwania)==null){
            wydrukMapper.zapiszWydruk(wydrukWzorcowyDoWyszukiwania);
        }
    }
    
    /**
     * zapisuje w systemie plików plik z treścią wydruku, plik zapisywany jest wtedy, kiedy istnieje
     *  jego wydruk przechowywany w bazie danych.
     * @param wydrukWzorcowyDoWyszukiwania - przykładowy do wyszukania wydruk
     * @param tresc - treść pisana do pliku
     */
    private void zapiszPlik(@NonNull Wydruk wydrukWzorcowyDoWyszukiwania, @NonNull String tresc){
        Integer idZBazyDanych=wydrukMapper.znajdz(wydrukWzorcowyDoWyszukiwania).getId();
        // The id names both the subdirectory and the file, e.g. id 42 gives
        // {katalogWydrukow}/42/wydruk42.html.
        Path sciezkaDoPlikuWydruku=Paths.get(fileUtils.katalogWydrukow(),idZBazyDanych.toString(), pobierzNazwePlikuWydruku(idZBazyDanych));
        fileUtils.zapiszPlik(sciezkaDoPlikuWydruku, tresc);
    }

    /**
     * Zwraca nazwe pliku z wydrukiem. 
     * Nazwa pliku ma postać wydruk{idWydruku}.html
     * @param idWydruku - id wydruku, jego uzyskanie odbyło się przez wywołanie metody {@link WydrukMapper#znajdz(Wydruk)}
     * @return - nazwa pliku
     */
    private String pobierzNazwePlikuWydruku(int idWydruku){
        // For id 42 this gives "wydruk42.html".
        return "wydruk" + idWydruku + ".html";
    }
    
    @Override
    @SneakyThrows
    public String pobierzTresc(int idWydruku) {
        Path file=fileUtils.pobierzPlikWydruku(idWydruku, pobierzNazwePlikuWydruku(idWydruku));
        // A missing file yields null instead of an exception.
        if (file == null) {
            return null;
        }
        // The content is read as UTF-8, and read errors are rethrown unchecked through
        // @SneakyThrows.
        return new String(Files.readAllBytes(file), Charsets.UTF_8);
    }

    @Override
    public String znajdzWydrukDlaWnioskuDoKomornika(int idWnioskuDoKomornika) {
        Wydruk przykladowyDoWyszukiwania=new Wydruk();
        przykladowyDoWyszukiwania.setIdWnioskuDoKomornika(idWnioskuDoKomornika);
        Wydruk znalezionyWydruk=wydrukMapper.znajdz(przykladowyDoWyszukiwania);
        // If no printout is stored for this request, the result is null.
        if(znalezionyWydruk!=null) {
            return pobierzTresc(znalezionyWydruk.getId());
        }
        return null;
    }

    @Override
    public String pobierzTrescZSzablonu(@NonNull Wydruk wydruk) {
        // Only printouts tied to a court bailiff request have a template here; any other printout
        // gets null.
        if(wydruk.getIdWnioskuDoKomornika()!=null) {
           return wydrukWnioskuDoKomornikaService.pobierzWydruk(wydruk.getIdWnioskuDoKomornika());
        }
        return null;
    }
    
}
