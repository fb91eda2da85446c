<#-- Raty spłaty pozostałej należności po umorzeniu (decyzja w sprawie umorzenia należności). -->
<table border="1" cellspacing="0" cellpadding="2" width="100%">
<tr><th>Lp.</th><th>Termin spłaty</th><th>Kwota raty</th><th>Odsetki</th></tr>
<#list (listaNaleznoscPozycja)![] as r>
<tr><td>${r?counter}</td><td>${(r.terminSplaty)!}</td><td>${(r.kwotaRaty)!0}</td><td>${(r.kwotaOdsetek)!0}</td></tr>
</#list>
</table>
