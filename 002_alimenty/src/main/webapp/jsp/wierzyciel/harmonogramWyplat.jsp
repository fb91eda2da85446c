<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Harmonogram wypłat</title></head>
<body>
<h1>Harmonogram wypłat wierzyciela</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.HarmonogramAction">
    <stripes:hidden name="idWierzyciela"/>
    <table>
        <tr><td>Od (rok, miesiąc)</td><td><stripes:text name="rokOd" size="4"/> <stripes:text name="miesiacOd" size="2"/></td></tr>
        <tr><td>Do (rok, miesiąc)</td><td><stripes:text name="rokDo" size="4"/> <stripes:text name="miesiacDo" size="2"/></td></tr>
        <tr><td>Wypłaty</td><td>
            <stripes:checkbox name="chk_zaplanowane"/> zaplanowane
            <stripes:checkbox name="chk_zrealizowane"/> zrealizowane
            <stripes:checkbox name="chk_nieodebrana"/> nieodebrane
            <stripes:checkbox name="chk_zawieszona"/> zawieszone
            <stripes:checkbox name="chk_anulowana"/> anulowane</td></tr>
        <tr><td>Świadczenia</td><td>
            <stripes:checkbox name="typSwiadczenia0" value="701100"/> do 18 lat
            <stripes:checkbox name="typSwiadczenia1" value="701200"/> do 25 lat
            <stripes:checkbox name="typSwiadczenia2" value="701300"/> niepełnosprawni</td></tr>
        <tr><td>Sposoby realizacji</td><td><stripes:select name="sposobyRealizacji" multiple="multiple">
            <c:forEach items="${applicationScope.sposobWyplatySlownikMapa}" var="s"><stripes:option value="${s.key}">${s.value}</stripes:option></c:forEach>
        </stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Pokaż harmonogram"/>
</stripes:form>
<c:if test="${param.otworzWynik == 'true'}">
<h2>${sessionScope.wierzyciel.imie} ${sessionScope.wierzyciel.nazwisko}: od ${sessionScope.dataOd} do ${sessionScope.dataDo}</h2>
<table border="1">
    <tr><th>Za miesiąc</th><th>Uprawniony</th><th>Świadczenie</th><th>Kwota</th><th>Status</th><th>Data realizacji</th></tr>
    <c:forEach items="${sessionScope.wynik}" var="w">
        <tr><td>${w.miesiacListy}/${w.rokListy}</td><td>${w.uprawnionyNazwisko} ${w.uprawnionyImie}</td><td>${w.kodRodzajuSwiad}</td>
            <td><fmt:formatNumber value="${w.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td>
            <td><c:choose><c:when test="${empty w.idListy}">zaplanowana</c:when><c:otherwise>${w.status.nazwa}</c:otherwise></c:choose></td>
            <td><fmt:formatDate value="${w.dataRealizacji}" pattern="yyyy-MM-dd"/></td></tr>
    </c:forEach>
</table>
</c:if>
</body>
</html>
