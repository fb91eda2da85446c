<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Realizacja rzeczowa</title></head>
<body>
<h1>Realizacja świadczenia w formie rzeczowej</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.RealizacjaRzeczowaAction">
    <stripes:hidden name="idPozycji"/>
    <stripes:hidden name="idOsoby"/>
    <stripes:hidden name="realizacjaRzeczowa.id"/>
    <table>
        <tr><td>Kwota</td><td><stripes:text name="realizacjaRzeczowa.kwota"/></td></tr>
        <tr><td>Miejsca odbioru</td><td><stripes:textarea name="realizacjaRzeczowa.miejscaOdbioru"/></td></tr>
        <tr><td>Opis</td><td><stripes:textarea name="realizacjaRzeczowa.opis"/></td></tr>
    </table>
    <h2>Podmioty</h2>
    <c:forEach items="${actionBean.podmioty}" var="p" varStatus="i">
        <stripes:hidden name="podmioty[${i.index}].id" value="${p.id}"/>
        <stripes:hidden name="podmioty[${i.index}].idRealizacjiRzeczowej" value="${p.idRealizacjiRzeczowej}"/>
        <stripes:text name="podmioty[${i.index}].nazwa" value="${p.nazwa}"/>
        <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.RealizacjaRzeczowaAction" event="usunPodmiot">
            <stripes:param name="idPodmiotu" value="${p.id}"/><stripes:param name="idPozycji" value="${actionBean.idPozycji}"/>
            <stripes:param name="idOsoby" value="${actionBean.idOsoby}"/>Usuń</stripes:link><br/>
    </c:forEach>
    Nowy podmiot: <stripes:text name="podmiot.nazwa"/>
    <h2>Dokumenty</h2>
    <c:forEach items="${actionBean.dokumenty}" var="d" varStatus="i">
        <stripes:hidden name="dokumenty[${i.index}].id" value="${d.id}"/>
        <stripes:hidden name="dokumenty[${i.index}].idRealizacjiRzeczowej" value="${d.idRealizacjiRzeczowej}"/>
        <stripes:text name="dokumenty[${i.index}].nazwa" value="${d.nazwa}"/>
        <fmt:formatDate var="dataDokumentu" value="${d.data}" pattern="yyyy-MM-dd"/>
        <stripes:text name="dokumenty[${i.index}].data" value="${dataDokumentu}"/>
        <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.RealizacjaRzeczowaAction" event="usunDokument">
            <stripes:param name="idDokumentu" value="${d.id}"/><stripes:param name="idPozycji" value="${actionBean.idPozycji}"/>
            <stripes:param name="idOsoby" value="${actionBean.idOsoby}"/>Usuń</stripes:link><br/>
    </c:forEach>
    Nowy dokument: <stripes:text name="dokument.nazwa"/> z dnia <stripes:text name="dokument.data"/>
    <br/>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="usunRealizacje" value="Usuń realizację"/>
</stripes:form>
</body>
</html>
