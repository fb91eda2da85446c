<#-- Transza dla KRD: wiersz na dluznika z operacja (ADD/UPD/RMV), danymi osoby i kwota dlugu na dzien. -->
operacja;pesel;nazwisko;imie;data_urodzenia;obywatelstwo;kwota;na_dzien;data_najstarszej_wierzytelnosci;wierzyciel;nip_wierzyciela
<#list listaDluznikow as d>
<#assign info = mapaDluguDlaDluznika.get(d.id)>
${info.rodzajOperacji!};${d.pesel!};${d.nazwisko!};${d.imie!};${d.dataUrodzenia!};${(slownikObywatelstwa.get(d.obywatelstwo))!};${info.kwota!0};${naDzien!};${(dataNajstarszejWierz.get(d.id))!};${ops.nazwa!};${ops.nip!}
</#list>
