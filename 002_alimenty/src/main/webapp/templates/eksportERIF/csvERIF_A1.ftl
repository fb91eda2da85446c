<#-- Plik A1 dla ERIF: dane dluznikow, naglowek z id dostawcy i uzytkownika, potem wiersz na dluznika. -->
A1;${idDostawcy};${idUzytkownika};${biezacaData};${naDzien!}
<#list listaDluznikow as d>
${mapaOperacjiDanychDlaDluznika.get(d.id).operacja};${typ?c};${d.pesel!};${d.nazwisko!};${d.imie!};${d.imieDrugie!};${d.dataUrodzenia!};${obywatelstwoERIFKod(d.obywatelstwo!"")};${ERIFTypDokumentuFunc((d.dokumentTyp.value?c)!"")};${d.dokumentNr!}
</#list>
