package pl.ixranix.alimenty.empatia.uslugigrupowe.zgon;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@Mapper
public interface ZgonyMapper {

    List<Zapytanie> listaZapytan();

    Zapytanie znajdzPoId(@Param("id") Integer id);

    void wstawZapytanie(Zapytanie zapytanie);

    void aktualizujZapytanie(Zapytanie zapytanie);

    void wstawPozycje(Pozycja pozycja);

    void aktualizujPozycje(Pozycja pozycja);

    /**
     * Pozycje zapytania; z flagą tylkoZeZgonem tylko te, dla których uzyskano datę zgonu.
     */
    List<Pozycja> znajdzPozycje(@Param("zapytanie") Zapytanie zapytanie, @Param("tylkoZeZgonem") boolean tylkoZeZgonem);

    List<Pozycja> znajdzPozycjeNowe();

    List<Osoba> znajdzDluznikowBezDatyZgonu();

    /**
     * Dłużnicy bez daty zgonu widniejący na wniosku; z okresem tylko na wnioskach tego okresu świadczeniowego.
     */
    List<Osoba> znajdzDluznikowWidniejacychNaWniosku(@Param("okres") OkresSwiadczeniowy okres);
}
