<#-- Podpowiedź treści pliku eksportu listy wypłat: wspólne makra (kwota, pole stałej długości, tekst bez polskich znaków). -->
<#macro kwota k>${(k!0)?string("0.00")}</#macro>
<#macro tekst t dlugosc>${((t!"") + ""?left_pad(dlugosc))?substring(0, dlugosc)}</#macro>
<#function bezPolskichZnakow t>
    <#return (t!"")?replace("ą","a")?replace("ć","c")?replace("ę","e")?replace("ł","l")?replace("ń","n")?replace("ó","o")?replace("ś","s")?replace("ź","z")?replace("ż","z")?replace("Ą","A")?replace("Ć","C")?replace("Ę","E")?replace("Ł","L")?replace("Ń","N")?replace("Ó","O")?replace("Ś","S")?replace("Ź","Z")?replace("Ż","Z")>
</#function>
