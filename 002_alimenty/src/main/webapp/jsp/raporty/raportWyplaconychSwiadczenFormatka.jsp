<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - raport wypłaconych świadczeń FA</title>
</head>
<body>
<h1>Raport wypłaconych świadczeń z funduszu alimentacyjnego</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/RaportWyplaconychSwiadczenFA.action">
    <table>
        <tr><td>Data listy od</td><td><stripes:text name="dataOdLista" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data listy do</td><td><stripes:text name="dataDoLista" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaj raportu</td>
            <td><stripes:select name="wersjaRaportu">
                <stripes:option value="1">każda wypłata oddzielnie</stripes:option>
                <stripes:option value="2">zsumowane dla wierzyciela</stripes:option>
                <stripes:option value="3">zsumowane dla wierzyciela, dłużnika i uprawnionego</stripes:option>
            </stripes:select></td></tr>
        <tr><td>Grupuj według</td>
            <td><stripes:radio name="grupowac" value="1"/> dłużnika <stripes:radio name="grupowac" value="2"/> wierzyciela</td></tr>
        <tr><td>Status pozycji</td>
            <td><stripes:checkbox name="statusPozycjiListy[zrealizowana]" value="true"/> zrealizowana
                <stripes:checkbox name="statusPozycjiListy[2]" value="true"/> nieodebrana
                <stripes:checkbox name="statusPozycjiListy[3]" value="true"/> zawieszona
                <stripes:checkbox name="statusPozycjiListy[4]" value="true"/> anulowana</td></tr>
        <tr><td>Sposób realizacji</td>
            <td><c:forEach items="${actionBean.sposobyRealizacji}" var="sposob">
                <stripes:checkbox name="sposobyRealizacjiListy[${sposob.kod}]" value="true"/> ${sposob.tekst}
            </c:forEach></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.otworzWynik}">
    <a href="${param.strona}" target="_blank">Wynik raportu</a>
</c:if>
</body>
</html>
