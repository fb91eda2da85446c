<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Decyzje w sprawie należności</title></head>
<body>
<h1>Decyzje w sprawie należności wierzyciela</h1>
<stripes:messages/>
<stripes:errors/>
<c:set var="idWierzyciela" value="${actionBean.osoba.id}"/>
<h2>Stan zadłużenia na dzień ${dlugWierzyciela.naDzien}</h2>
<table border="1">
    <tr><td>Należność</td><td>${dlugWierzyciela.kwotaNaleznosci}</td></tr>
    <tr><td>Spłacono</td><td>${dlugWierzyciela.splacone}</td></tr>
    <tr><td>Umorzono</td><td>${dlugWierzyciela.umorzone}</td></tr>
    <tr><td>Wygaszono</td><td>${dlugWierzyciela.wygaszone}</td></tr>
    <tr><td>Przedawniono</td><td>${dlugWierzyciela.przedawnione}</td></tr>
    <tr><td>Pozostało do spłaty</td><td>${dlugWierzyciela.pozostaloDoSplaty}</td></tr>
    <tr><td>Odsetki</td><td>${dlugWierzyciela.odsetki}</td></tr>
    <tr><td>Zadłużenie z odsetkami</td><td>${dlugWierzyciela.zadluzenieZOdsetkami}</td></tr>
</table>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.ListaDecyzjiWsNaleznosciAction" method="get">
    <stripes:hidden name="osoba.id" value="${idWierzyciela}"/>
    Stan na dzień: <stripes:text name="stanNaDzien"/>
    <stripes:submit name="lista" value="Przelicz"/>
</stripes:form>

<h2>Nowa decyzja</h2>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaNaleznosciAction" event="doFormularza">
        <stripes:param name="decyzja.idWierzyciela" value="${idWierzyciela}"/>Decyzja ustalająca nienależnie pobrane świadczenia</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaOPotraceniuAction">
        <stripes:param name="decyzja.idWierzyciela" value="${idWierzyciela}"/>Decyzja o potrąceniu</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsOdroczeniaNaleznosciAction">
        <stripes:param name="decyzja.idWierzyciela" value="${idWierzyciela}"/>Decyzja o odroczeniu lub rozłożeniu na raty</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaUchylajacaDecyzjeWsNaleznosciAction">
        <stripes:param name="decyzja.idWierzyciela" value="${idWierzyciela}"/>Decyzja uchylająca</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWygaszajacaNaleznosciAction">
        <stripes:param name="decyzja.idWierzyciela" value="${idWierzyciela}"/>Decyzja wygaszająca</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsUmNaleznosciAction">
        <stripes:param name="osoba.id" value="${idWierzyciela}"/>Decyzja o umorzeniu</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekOUmorzenieAction">
        <stripes:param name="osoba.id" value="${idWierzyciela}"/>Wniosek o umorzenie lub rozłożenie na raty</stripes:link></li>
</ul>

<h2>Decyzje</h2>
<table border="1">
    <tr><th>Numer</th><th>Data</th><th>Rodzaj</th><th>Kwota</th><th>Status</th><th></th><th></th></tr>
    <c:forEach items="${listaDecyzjiWsNaleznosci}" var="d">
        <tr>
            <td>${d.nr}</td><td>${d.data}</td><td>${d.rodzaj.nazwa}</td><td>${d.kwotaNaleznosci}</td><td>${d.status}</td>
            <td>
                <c:choose>
                    <c:when test="${d.rodzaj == 'DECYZJA_O_ZWROCIE' or d.rodzaj == 'DECYZJA_O_ZWROCIE_24X' or d.rodzaj == 'DECYZJA_O_ZWROCIE_24Y'}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaNaleznosciAction" event="doFormularza">
                            <stripes:param name="decyzja" value="${d.id}"/>Edytuj</stripes:link></c:when>
                    <c:when test="${d.rodzaj == 'DECYZJA_O_POTRACENIU' or d.rodzaj == 'DECYZJA_O_POTRACENIU_27X' or d.rodzaj == 'DECYZJA_O_POTRACENIU_27Y'}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaOPotraceniuAction">
                            <stripes:param name="decyzja.id" value="${d.id}"/>Edytuj</stripes:link></c:when>
                    <c:when test="${d.rodzaj == 'UCHYLENIE'}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaUchylajacaDecyzjeWsNaleznosciAction">
                            <stripes:param name="decyzja.id" value="${d.id}"/>Edytuj</stripes:link></c:when>
                    <c:when test="${d.rodzaj == 'WYGASZENIE'}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWygaszajacaNaleznosciAction">
                            <stripes:param name="decyzja.id" value="${d.id}"/>Edytuj</stripes:link></c:when>
                    <c:when test="${d.rodzaj == 'UMARZAJACA' or d.rodzaj == 'UMARZAJACA_31X' or d.rodzaj == 'UMARZAJACA_31Y'}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsUmNaleznosciAction" event="pierwszyKrok">
                            <stripes:param name="decyzjaWsNaleznosci.id" value="${d.id}"/><stripes:param name="osoba.id" value="${idWierzyciela}"/>Edytuj</stripes:link></c:when>
                    <c:otherwise>
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsOdroczeniaNaleznosciAction">
                            <stripes:param name="decyzja.id" value="${d.id}"/>Edytuj</stripes:link></c:otherwise>
                </c:choose>
            </td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.ListaDecyzjiWsNaleznosciAction" event="usun">
                <stripes:param name="decyzjaWsNaleznosci.id" value="${d.id}"/><stripes:param name="osoba.id" value="${idWierzyciela}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>

<h2>Wnioski o umorzenie</h2>
<table border="1">
    <tr><th>Numer</th><th>Data wpływu</th><th>Kwota należności</th><th>Kwota odsetek</th><th></th></tr>
    <c:forEach items="${listaWnioskowUmorzenie}" var="w">
        <tr><td>${w.nr}</td><td>${w.dataWplyniecia}</td><td>${w.kwotaNaleznosci}</td><td>${w.kwotaOdsetek}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekOUmorzenieAction">
                <stripes:param name="wniosekumorzenie.id" value="${w.id}"/><stripes:param name="osoba.id" value="${idWierzyciela}"/>Edytuj</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
