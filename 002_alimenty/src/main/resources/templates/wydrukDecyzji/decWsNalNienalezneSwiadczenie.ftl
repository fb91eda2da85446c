<#-- Nienależnie pobrane świadczenia decyzji w sprawie należności: okresy, kwoty i data pierwszej wypłaty. -->
<table border="1" cellspacing="0" cellpadding="2" width="100%">
<tr><th>Lp.</th><th>Okres od</th><th>Okres do</th><th>Kwota nienależnie pobrana</th><th>Data pierwszej wypłaty</th></tr>
<#list (okresyNienalezne)![] as o>
<tr><td>${o?counter}</td><td>${(o.nienalezneOd)!}</td><td>${(o.nienalezneDo)!}</td><td>${(kwotySwiadczen[o.id?c])!}</td><td>${(dataPierwszejWyplaty[o.id?c])!}</td></tr>
</#list>
<tr><td colspan="3">Razem</td><td>${(sumaNaleznosci)!0}</td><td></td></tr>
</table>
