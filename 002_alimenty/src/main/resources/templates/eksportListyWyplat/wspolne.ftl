<#-- Wspólne funkcje szablonów eksportu listy wypłat: kwoty, numery rachunków (NRB), dane osób i tytuł przelewu. -->
<#function cyfry tekst=""><#return (tekst!"")?replace("[^0-9]", "", "r")></#function>
<#function grosze p><#return (p.kwotaRazem * 100)?round?c></#function>
<#function kwota p><#return p.kwotaRazem?string("0.00")?replace(",", ".")></#function>
<#function rachunek p><#return cyfry(p.nrKonta!p.odbiorcaPrzelewu.nrKonta!"")></#function>
<#-- Numer rozliczeniowy banku: cyfry 3-10 numeru NRB. -->
<#function bank nrb=""><#local c = cyfry(nrb)><#if (c?length >= 10)><#return c?substring(2, 10)><#else><#return ""></#if></#function>
<#function nazwa o><#return ((o.nazwisko!"") + " " + (o.imie!""))?trim></#function>
<#function adres o><#local a = o.adresPobytuStalego!{}><#return ((a.ulica!"") + " " + (a.nrDomu!"") + ((a.nrLokalu?has_content)?then("/" + a.nrLokalu, "")) + " " + (a.kodPocztowy!"") + " " + (a.miejscowosc!""))?trim></#function>
<#function tytul><#return "Świadczenie z funduszu alimentacyjnego za " + (lista.miesiacListy!"") + "/" + (lista.rokListy!"")></#function>
<#function bezCudzyslowow tekst=""><#return (tekst!"")?replace("\"", "'")></#function>
<#function dataRealizacji wzor><#return (lista.dataRealizacji!biezacaData)?string(wzor)></#function>
