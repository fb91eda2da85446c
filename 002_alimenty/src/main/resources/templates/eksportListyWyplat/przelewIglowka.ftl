<#-- Wydruk przelewów na drukarce igłowej: jeden blankiet tekstowy na pozycję listy (zleceniodawca, odbiorca, rachunek, kwota, tytuł). -->
<#include "wspolne.ftl"><#list pozycje as p>
ZLECENIODAWCA: ${ops.nazwa!""}
RACHUNEK ZLECENIODAWCY: ${(nrKontaZeSpacjami(ops.nrKonta!""))!(ops.nrKonta!"")}
ODBIORCA: ${nazwa(p.odbiorcaPrzelewu)}
ADRES ODBIORCY: ${adres(p.odbiorcaPrzelewu)}
RACHUNEK ODBIORCY: ${(nrKontaZeSpacjami(rachunek(p)))!rachunek(p)}
KWOTA: ${kwota(p)} PLN
SŁOWNIE: ${kwotaSlownie(kwota(p))}
TYTUŁ: ${tytul()}
DATA: ${biezacaData}
<#if p?has_next>${"\f"}</#if></#list>
