<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie wierzyciela - krok 1</title></head>
<body>
<h1>Dodawanie wierzyciela: dane osobowe</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.DodawanieWierzycielaAction">
    <table>
        <tr><td>Nr kartoteki ($auto: kolejny ${actionBean.propAutoNrkartoteki})</td><td><stripes:text name="osoba.nrKartoteki" value="$auto"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="osoba.imie"/></td></tr>
        <tr><td>Drugie imię</td><td><stripes:text name="osoba.imieDrugie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="osoba.nazwisko"/></td></tr>
        <tr><td>Nazwisko rodowe</td><td><stripes:text name="osoba.nazwiskoRodowe"/></td></tr>
        <tr><td>Imię ojca / matki</td><td><stripes:text name="osoba.imieOjca"/> <stripes:text name="osoba.imieMatki"/></td></tr>
        <tr><td>Data urodzenia</td><td><stripes:text name="osoba.dataUrodzenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Miejsce urodzenia</td><td><stripes:text name="osoba.miejsceUrodzenia"/></td></tr>
        <tr><td>Płeć</td><td><stripes:select name="osoba.plec">
            <stripes:option value="">-</stripes:option>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Plec" label="nazwa"/>
        </stripes:select> <stripes:submit name="odswiez" value="Odśwież stany cywilne"/></td></tr>
        <tr><td>Stan cywilny</td><td><stripes:select name="osoba.stanCywilny">
            <stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.slownikStanuCywilnego}" label="tekst" value="kod"/>
        </stripes:select></td></tr>
        <tr><td>Obywatelstwo (kod kraju)</td><td><stripes:text name="osoba.obywatelstwo" value="500"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="osoba.pesel"/></td></tr>
        <tr><td>Dokument</td><td><stripes:select name="osoba.dokumentTyp">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypDokumentu" label="nazwa"/>
        </stripes:select> nr <stripes:text name="osoba.dokumentNr"/></td></tr>
        <tr><td>Dokument cudzoziemca</td><td><stripes:select name="osoba.typDokCudzoziemca">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca" label="nazwa"/>
        </stripes:select> nr <stripes:text name="osoba.nrDokCudzoziemca"/></td></tr>
        <tr><td>NIP</td><td><stripes:text name="osoba.nip"/></td></tr>
        <tr><td>Telefon komórkowy</td><td><stripes:text name="osoba.telefonKom"/></td></tr>
        <tr><td>Nr konta</td><td><stripes:text name="osoba.nrKonta"/></td></tr>
    </table>
    <h2>Adres pobytu stałego</h2>
    <stripes:hidden name="adresPobytuStalego" value="true"/>
    <stripes:hidden name="osoba.adresPobytuStalego.panstwo"/>
    <table>
        <tr><td>Ulica</td><td><stripes:text name="osoba.adresPobytuStalego.ulica"/></td></tr>
        <tr><td>Nr domu / lokalu</td><td><stripes:text name="osoba.adresPobytuStalego.nrDomu"/> <stripes:text name="osoba.adresPobytuStalego.nrLokalu"/></td></tr>
        <tr><td>Kod pocztowy</td><td><stripes:text name="osoba.adresPobytuStalego.kodPocztowy"/></td></tr>
        <tr><td>Miejscowość</td><td><stripes:text name="osoba.adresPobytuStalego.miejscowosc"/></td></tr>
        <tr><td>Poczta</td><td><stripes:text name="osoba.adresPobytuStalego.poczta"/></td></tr>
        <tr><td>Gmina</td><td><stripes:text name="osoba.adresPobytuStalego.gmina"/></td></tr>
        <tr><td>Województwo</td><td><stripes:select name="osoba.adresPobytuStalego.wojewodztwo">
            <stripes:option value="">-</stripes:option>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Wojewodztwo" label="nazwa"/>
        </stripes:select></td></tr>
        <tr><td>Telefon</td><td><stripes:text name="osoba.adresPobytuStalego.telefon"/></td></tr>
    </table>
    <stripes:wizard-fields/>
    <stripes:submit name="przygotujDrugiKrok" value="Dalej"/>
</stripes:form>
</body>
</html>
