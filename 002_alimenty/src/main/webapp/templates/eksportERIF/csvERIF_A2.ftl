<#-- Plik A2 dla ERIF: zobowiazania, wiersz na kazda wyslana kwote dluznika (FA, zaliczka, likwidator, naleznosci wierzyciela). -->
A2;${idDostawcy};${idUzytkownika};${biezacaData};${naDzien!}
<#macro zobowiazanie mapa rodzaj d>
<#if mapa.containsKey(d.id)><#assign info = mapa.get(d.id)>
<#if info.czyEksportowac?? && info.czyEksportowac>
${mapaOperacjiDanychDlaDluznika.get(d.id).operacja};${d.pesel!};${rodzaj};${info.kwota!0};${naDzien!};${(dataNajstarszejWierz.get(d.id))!};${(mapaDecyzjiOZwr.get(d.id).dataPodjecia)!}
</#if>
</#if>
</#macro>
<#list listaDluznikow as d>
<@zobowiazanie mapaDluguFADlaDluznika "FA" d/><@zobowiazanie mapaDluguZaliczkaDlaDluznika "ZALICZKA" d/><@zobowiazanie mapaDluguLikwidatorDlaDluznika "LIKWIDATOR" d/><@zobowiazanie mapaDluznicyNaleznosciWierzyciela "NALEZNOSCI_WIERZYCIELA" d/>
</#list>
