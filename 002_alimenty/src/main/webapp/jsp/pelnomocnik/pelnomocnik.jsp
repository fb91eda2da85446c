<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Pełnomocnik dłużnika</title></head>
<body>
<h1>Pełnomocnik dłużnika</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.pelnomocnik.PelnomocnikAction">
    <stripes:hidden name="idDluznika"/>
    <stripes:hidden name="pelnomocnik.id"/>
    <stripes:hidden name="pelnomocnik.adresPobytuStalego.id"/>
    <table>
        <tr><td>Nazwisko</td><td><stripes:text name="pelnomocnik.nazwisko"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="pelnomocnik.imie"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="pelnomocnik.pesel"/></td></tr>
        <tr><td>Płeć</td><td><stripes:select name="pelnomocnik.plec"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Plec"/></stripes:select></td></tr>
        <tr><td>Miejscowość</td><td><stripes:text name="pelnomocnik.adresPobytuStalego.miejscowosc"/></td></tr>
        <tr><td>Ulica</td><td><stripes:text name="pelnomocnik.adresPobytuStalego.ulica"/></td></tr>
        <tr><td>Nr domu</td><td><stripes:text name="pelnomocnik.adresPobytuStalego.nrDomu"/></td></tr>
        <tr><td>Nr lokalu</td><td><stripes:text name="pelnomocnik.adresPobytuStalego.nrLokalu"/></td></tr>
        <tr><td>Kod pocztowy</td><td><stripes:text name="pelnomocnik.adresPobytuStalego.kodPocztowy"/></td></tr>
        <tr><td>Pełnomocnictwo od</td><td><stripes:text name="nowaData.dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Pełnomocnictwo do</td><td><stripes:text name="nowaData.dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<h2>Okresy pełnomocnictwa</h2>
<table>
    <c:forEach items="${actionBean.daty}" var="d">
        <tr><td><fmt:formatDate value="${d.dataOd}" pattern="yyyy-MM-dd"/></td><td><fmt:formatDate value="${d.dataDo}" pattern="yyyy-MM-dd"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.pelnomocnik.PelnomocnikAction" event="usunZakresDat">
                <stripes:param name="daneDoUsuniecia.idDluznika" value="${d.idDluznika}"/>
                <stripes:param name="daneDoUsuniecia.idPelnomocnika" value="${d.idPelnomocnika}"/>
                <stripes:param name="daneDoUsuniecia.dataOd" value="${d.dataOd}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.pelnomocnik.ListaPelnomocnikowAction" event="lista">
    <stripes:param name="idDluznika" value="${actionBean.idDluznika}"/>Lista pełnomocników</stripes:link>
</body>
</html>
