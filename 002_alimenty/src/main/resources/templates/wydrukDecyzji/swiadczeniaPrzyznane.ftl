<#-- Świadczenia przyznane: tabela świadczeń decyzji, wstawiana do treści szablonu decyzji. -->
<table border="1" cellspacing="0" cellpadding="2" width="100%">
<tr><th>Lp.</th><th>Osoba uprawniona</th><th>Okres od</th><th>Okres do</th><th>Kwota</th></tr>
<#list (decyzja.swiadczenia)![] as s>
<tr><td>${s?counter}</td><td>${(s.uprawniony.imie)!} ${(s.uprawniony.nazwisko)!}</td><td>${(s.dataPoczatku?date)!}</td><td>${(s.dataKonca?date)!}</td><td>${(s.kwota)!0}</td></tr>
</#list>
</table>
