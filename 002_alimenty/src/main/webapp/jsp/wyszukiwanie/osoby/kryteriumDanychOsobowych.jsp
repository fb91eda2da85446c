<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Wyszukiwanie osób</title></head>
<body>
<h1>Wyszukiwanie osób wg danych osobowych</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieOsobWgDanychAction">
    <table>
        <tr><td>Kogo szukamy</td><td><stripes:select name="filtr['kogoSzukamy']">
            <stripes:option value="">-</stripes:option><stripes:option value="4">wierzyciel</stripes:option>
            <stripes:option value="2">dłużnik</stripes:option><stripes:option value="1">osoba uprawniona</stripes:option>
            <stripes:option value="6">wierzyciel lub dłużnik</stripes:option></stripes:select></td></tr>
        <tr><td>Nazwisko, imię</td><td><stripes:text name="filtr['nazwisko']"/> <stripes:text name="filtr['imie']"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="filtr['pesel']"/></td></tr>
        <tr><td>Nr kartoteki wierzyciela / dłużnika</td><td><stripes:text name="filtr['nrKartotekiW']"/> <stripes:text name="filtr['nrKartotekiDl']"/></td></tr>
        <tr><td>Nr konta, karta przedpłacona</td><td><stripes:text name="filtr['nrKonta']"/> <stripes:text name="filtr['kartaPrzedplacona']"/></td></tr>
        <tr><td>Płeć</td><td><stripes:select name="filtr['plec']"><stripes:option value="">-</stripes:option>
            <stripes:option value="MEZCZYZNA">mężczyzna</stripes:option><stripes:option value="KOBIETA">kobieta</stripes:option></stripes:select></td></tr>
        <tr><td>Data urodzenia od / do (rrrr-mm-dd)</td><td><stripes:text name="filtr['dataUrodzeniaOd']"/> <stripes:text name="filtr['dataUrodzeniaDo']"/></td></tr>
        <tr><td>Data zgonu od / do</td><td><stripes:text name="filtr['dataZgonuOd']"/> <stripes:text name="filtr['dataZgonuDo']"/></td></tr>
    </table>
    <stripes:submit name="szukaj" value="Szukaj"/>
</stripes:form>
</body>
</html>
