<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Wierzyciel - opcje</title></head>
<body>
<h1>Wierzyciel: ${osoba.imie} ${osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><td>PESEL</td><td>${osoba.pesel}</td></tr>
    <tr><td>Nr kartoteki</td><td>${osoba.nrKartoteki}</td></tr>
    <tr><td>Data urodzenia</td><td>${osoba.dataUrodzenia}</td></tr>
    <tr><td>Adres</td><td>${osoba.adresPobytuStalego.kodPocztowy} ${osoba.adresPobytuStalego.miejscowosc}
        ${osoba.adresPobytuStalego.ulica} ${osoba.adresPobytuStalego.nrDomu}</td></tr>
</table>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.NotatkiDoWierzycielaAction">
    <stripes:hidden name="idWierzyciela" value="${osoba.id}"/>
    Notatki<br/>
    <stripes:textarea name="notatki" value="${osoba.notatki}" cols="80" rows="5"/><br/>
    <stripes:submit name="zapisz" value="Zapisz notatki"/>
</stripes:form>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.CzlonekAction" event="listaCzlonkowWierzyciela"><stripes:param name="osoba.id" value="${osoba.id}"/>Członkowie rodziny</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.ListaWnioskowAction" event="lista"><stripes:param name="osoba.id" value="${osoba.id}"/>Wnioski</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyplatyWierzycielaAction" event="wyplatyWierzyciela"><stripes:param name="osoba.id" value="${osoba.id}"/>Wypłaty</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KartaSwiadczenAction" event="formularz"><stripes:param name="idWierzyciela" value="${osoba.id}"/>Karta świadczeń</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.HarmonogramAction" event="start"><stripes:param name="idWierzyciela" value="${osoba.id}"/>Harmonogram wypłat</stripes:link></li>
    <li><a href="${pageContext.request.contextPath}/jsf/wierzyciel/wierzycielOpcje.xhtml?osoba=${osoba.id}">Opcje wierzyciela (nowe)</a></li>
</ul>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WierzycielAction" event="lista">Lista wierzycieli</stripes:link></p>
</body>
</html>
