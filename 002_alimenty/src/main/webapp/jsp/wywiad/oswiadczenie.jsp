<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Oświadczenie majątkowe</title></head>
<body>
<h1>Oświadczenie majątkowe<c:if test="${numerWywiadu != null}"> do wywiadu ${numerWywiadu}</c:if></h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wywiad.OswiadczenieAction">
    <stripes:hidden name="osoba.id" value="${param['osoba.id']}"/>
    <stripes:hidden name="oswiadczenieMajatkowe.id"/>
    <table>
        <c:if test="${listaWywiadow != null}"><tr><td>Wywiad</td><td><stripes:select name="idWywiadu">
            <stripes:options-collection collection="${listaWywiadow}" value="id" label="numer"/></stripes:select></td></tr></c:if>
        <tr><td>Data oświadczenia</td><td><stripes:text name="oswiadczenieMajatkowe.dataOswiadczenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Nieruchomości - mieszkanie</td><td><stripes:textarea name="oswiadczenieMajatkowe.nieruchomosciMieszkanie"/></td></tr>
        <tr><td>Nieruchomości - dom</td><td><stripes:textarea name="oswiadczenieMajatkowe.nieruchomosciDom"/></td></tr>
        <tr><td>Nieruchomości - plac</td><td><stripes:textarea name="oswiadczenieMajatkowe.nieruchomosciPlac"/></td></tr>
        <tr><td>Gospodarstwo rolne</td><td><stripes:textarea name="oswiadczenieMajatkowe.nieruchomosciRolne"/></td></tr>
        <tr><td>Zabudowa gospodarstwa</td><td><stripes:textarea name="oswiadczenieMajatkowe.nieruchomosciRolneZabudowa"/></td></tr>
        <tr><td>Samochód</td><td><stripes:textarea name="oswiadczenieMajatkowe.ruchomosciSamochod"/></td></tr>
        <tr><td>Maszyny</td><td><stripes:textarea name="oswiadczenieMajatkowe.ruchomosciMaszyny"/></td></tr>
        <tr><td>Inne ruchomości</td><td><stripes:textarea name="oswiadczenieMajatkowe.ruchomosciInne"/></td></tr>
        <tr><td>Zasoby pieniężne</td><td><stripes:textarea name="oswiadczenieMajatkowe.zasobyPieniezne"/></td></tr>
        <tr><td>Przedmioty wartościowe</td><td><stripes:textarea name="oswiadczenieMajatkowe.zasobyPrzedmioty"/></td></tr>
        <tr><td>Inne</td><td><stripes:textarea name="oswiadczenieMajatkowe.inne"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
