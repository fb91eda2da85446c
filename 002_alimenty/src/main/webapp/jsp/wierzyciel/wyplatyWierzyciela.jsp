<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wypłaty wierzyciela</title></head>
<body>
<h1>Wypłaty wierzyciela ${wierzyciel.imie} ${wierzyciel.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.WyplatyWierzycielaAction">
    <stripes:hidden name="osoba.id" value="${wierzyciel.id}"/>
    Od <stripes:text name="dataOd"/> do <stripes:text name="dataDo"/>
    <stripes:submit name="wyplatyWierzyciela" value="Szukaj"/>
    <stripes:submit name="wyplatyWierzycielaWydruk" value="Wydruk"/>
    <br/>Zaświadczenie według szablonu:
    <stripes:select name="idSzablonuWydruku">
        <stripes:option value="">-</stripes:option>
        <c:forEach items="${actionBean.listaSzablonowWydruku}" var="s"><stripes:option value="${s.id}">${s.nazwa}</stripes:option></c:forEach>
    </stripes:select>
    za okres <stripes:text name="zaswDataOd"/> - <stripes:text name="zaswDataDo"/>
    <stripes:submit name="drukuj" value="Drukuj zaświadczenie"/>
</stripes:form>
<p>Liczba wypłat: ${ilePozycjiListWyplat}</p>
<table border="1">
    <tr><th>Data realizacji</th><th>Lista</th><th>Za</th><th>Rodzaj</th><th>Uprawniony</th><th>Kwota</th><th>Sposób wypłaty</th></tr>
    <c:forEach items="${listaPozycji}" var="p">
        <tr><td><fmt:formatDate value="${p.dataRealizacji}" pattern="yyyy-MM-dd"/></td><td>${p.listaWyplat.nrListy}</td>
            <td>${p.miesiacListy}/${p.rokListy}</td><td>${mapaKodSwiadczenia[p.kodRodzajuSwiad]}</td>
            <td>${p.uprawnionyNazwisko} ${p.uprawnionyImie}</td><td>${p.kwota}</td><td>${mapaSposobWyplaty[p.listaWyplat.sposobWyplaty]}</td></tr>
    </c:forEach>
</table>
</body>
</html>
