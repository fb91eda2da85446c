<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - komornik / sąd</title></head>
<body>
<h1>Komornik / sąd</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.KomornikAction">
    <stripes:hidden name="komornik.id"/>
    <table>
        <tr><td>Typ</td><td><stripes:radio name="komornik.typ" value="1"/> komornik <stripes:radio name="komornik.typ" value="2"/> sąd</td></tr>
        <tr><td><stripes:label for="komornik.imie">Imię</stripes:label></td><td><stripes:text name="komornik.imie" id="komornik.imie"/></td></tr>
        <tr><td><stripes:label for="komornik.nazwisko">Nazwisko</stripes:label></td><td><stripes:text name="komornik.nazwisko" id="komornik.nazwisko"/></td></tr>
        <tr><td><stripes:label for="komornik.nazwa">Nazwa sądu</stripes:label></td><td><stripes:text name="komornik.nazwa" id="komornik.nazwa" size="80"/></td></tr>
        <tr><td><stripes:label for="adres.ulica">Ulica</stripes:label></td><td><stripes:text name="adres.ulica" id="adres.ulica"/></td></tr>
        <tr><td><stripes:label for="adres.nrDomu">Nr domu</stripes:label></td><td><stripes:text name="adres.nrDomu" id="adres.nrDomu"/></td></tr>
        <tr><td><stripes:label for="adres.nrLokalu">Nr lokalu</stripes:label></td><td><stripes:text name="adres.nrLokalu" id="adres.nrLokalu"/></td></tr>
        <tr><td><stripes:label for="adres.kodPocztowy">Kod pocztowy</stripes:label></td><td><stripes:text name="adres.kodPocztowy" id="adres.kodPocztowy"/></td></tr>
        <tr><td><stripes:label for="adres.miejscowosc">Miejscowość</stripes:label></td><td><stripes:text name="adres.miejscowosc" id="adres.miejscowosc"/></td></tr>
        <tr><td><stripes:label for="adres.poczta">Poczta</stripes:label></td><td><stripes:text name="adres.poczta" id="adres.poczta"/></td></tr>
        <tr><td><stripes:label for="adres.wojewodztwo">Województwo</stripes:label></td>
            <td><stripes:select name="adres.wojewodztwo" id="adres.wojewodztwo">
                <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Wojewodztwo" label="nazwa"/>
            </stripes:select></td></tr>
        <tr><td><stripes:label for="komornik.telefon">Telefon</stripes:label></td><td><stripes:text name="komornik.telefon" id="komornik.telefon"/></td></tr>
        <tr><td><stripes:label for="komornik.nrKonta">Nr konta</stripes:label></td><td><stripes:text name="komornik.nrKonta" id="komornik.nrKonta" size="40"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.KomornikAction" event="lista">Lista komorników i sądów</stripes:link>
</body>
</html>
