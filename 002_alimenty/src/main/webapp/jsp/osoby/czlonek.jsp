<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Członek rodziny</title></head>
<body>
<h1>Członek rodziny<c:if test="${not empty actionBean.osoba}">: rodzina ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</c:if></h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.CzlonekAction">
    <stripes:hidden name="czlonek.id"/>
    <stripes:hidden name="idWierzyciela"/>
    <stripes:hidden name="idDluznika"/>
    <stripes:hidden name="osobaTyp"/>
    <table>
        <tr><td>Imię</td><td><stripes:text name="czlonek.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="czlonek.nazwisko"/></td></tr>
        <tr><td>Data urodzenia</td><td><stripes:text name="czlonek.dataUrodzenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="czlonek.pesel"/></td></tr>
        <tr><td>Nr konta</td><td><stripes:text name="czlonek.nrKonta"/></td></tr>
        <tr><td>Bank</td><td><stripes:select name="czlonek.kodBanku">
            <stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${listaBankow}" label="tekst" value="kod"/>
        </stripes:select></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<c:if test="${not empty actionBean.czlonek.id and not empty actionBean.osoba}">
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.CzlonekAction">
    <stripes:hidden name="czlonek.id"/>
    <stripes:hidden name="osoba.id"/>
    <stripes:hidden name="osoba.idRodziny" value="${actionBean.osoba.idAktualnejRodziny}"/>
    <stripes:hidden name="idWierzyciela"/>
    <stripes:hidden name="idDluznika"/>
    <stripes:submit name="usunCzlonka" value="Usuń osobę"/>
</stripes:form>
</c:if>
<c:if test="${not empty actionBean.idWierzyciela}">
<p><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.CzlonekAction" event="listaCzlonkowWierzyciela"><stripes:param name="osoba.id" value="${actionBean.idWierzyciela}"/>Członkowie rodziny</stripes:link></p>
</c:if>
</body>
</html>
