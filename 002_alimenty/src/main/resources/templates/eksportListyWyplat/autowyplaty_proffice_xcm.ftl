<#include "wspolne.ftl"><?xml version="1.0" encoding="UTF-8"?>
<Autowyplaty rachunek="${cyfry(numerKonta)}" dataWaznosci="${(dodatkowaData?string("yyyy-MM-dd"))!""}">
<#list pozycje as p>  <Wyplata pesel="${p.odbiorcaPrzelewu.pesel!""}" nazwa="${nazwa(p.odbiorcaPrzelewu)?xml}" kwota="${kwota(p)}" tytul="${tytul()?xml}"/>
</#list></Autowyplaty>
