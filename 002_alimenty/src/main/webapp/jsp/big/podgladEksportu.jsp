<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Podgląd eksportu do rejestrów długów</title></head>
<body>
<h1>Eksport nr ${actionBean.idEksportu}</h1>
<stripes:messages/>
<stripes:errors/>
<table border="1">
    <tr><th>Rejestr</th><th>Oczekujące</th><th>Wysłane</th><th>Z błędami</th><th></th></tr>
    <c:forEach items="${actionBean.liczbaOczekujacych}" var="wpis"><c:set var="big" value="${wpis.key}"/>
    <tr><td>${big}</td>
        <td>${wpis.value}</td>
        <td>${actionBean.liczbaWyslanychZSukcesem[big]}</td>
        <td><stripes:link beanclass="pl.ixranix.alimenty.big.action.ListaBledowAction" event="formularz"><stripes:param name="idEksportu" value="${actionBean.idEksportu}"/><stripes:param name="big" value="${big}"/>${actionBean.liczbaZBledami[big]}</stripes:link></td>
        <td><c:set var="moznaUruchomic" value="moznaUruchomicEksport${big == 'INFOMONITOR' ? 'Infomonitor' : big.name()}"/>
            <c:if test="${actionBean[moznaUruchomic]}"><stripes:link beanclass="pl.ixranix.alimenty.big.action.OznaczeniePozycjiDoEksportuBIGAction"><stripes:param name="idEksportu" value="${actionBean.idEksportu}"/><stripes:param name="big" value="${big}"/>Oznacz do wysłania</stripes:link></c:if></td>
    </tr>
    </c:forEach>
</table>
<stripes:form beanclass="pl.ixranix.alimenty.big.action.PodgladEksportuAction">
    <stripes:hidden name="idEksportu"/>
    Nazwisko <stripes:text name="nazwisko"/> Imię <stripes:text name="imie"/>
    <stripes:submit name="formularz" value="Filtruj"/>
</stripes:form>
<stripes:form beanclass="pl.ixranix.alimenty.big.action.PodgladEksportuAction">
    <stripes:hidden name="idEksportu"/>
    <table border="1">
        <tr><th></th><th>Dłużnik</th><th>PESEL</th><th>Należność FA</th><th>Zaliczka alimentacyjna</th><th>Data powstania zadłużenia</th><th>Operacja</th>
            <th>InfoMonitor</th><th>KBIG</th><th>ERIF</th><th>KRD</th><th>KIDT</th><th></th></tr>
        <%-- The form's fields are drawn from the bean (bean-first population): the positions shown are the ones edited. --%>
        <c:if test="${empty actionBean.pozycjeDoZapisu}"><c:set target="${actionBean}" property="pozycjeDoZapisu" value="${actionBean.pozycje}"/></c:if>
        <c:forEach items="${actionBean.pozycje}" var="p" varStatus="i">
        <tr>
            <td><stripes:checkbox name="idPozycjiDoUsuniecia[${i.index}]" value="${p.id}"/></td>
            <td><c:out value="${p.dluznik.nazwiskoImie}"/></td><td>${p.dluznik.pesel}</td>
            <td><stripes:hidden name="pozycjeDoZapisu[${i.index}].id" value="${p.id}"/>
                <stripes:text name="pozycjeDoZapisu[${i.index}].kwotaNaleznosciFA" value="${p.kwotaNaleznosciFA}"/></td>
            <td><stripes:text name="pozycjeDoZapisu[${i.index}].kwotaNaleznosciZaliczka" value="${p.kwotaNaleznosciZaliczka}"/></td>
            <td><stripes:text name="pozycjeDoZapisu[${i.index}].dataPowstaniaZadluzenia" value="${p.dataPowstaniaZadluzenia}"/></td>
            <td><stripes:select name="pozycjeDoZapisu[${i.index}].operacja" value="${p.operacja}"><stripes:options-enumeration enum="pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG.TypOperacji"/></stripes:select></td>
            <td>${p.statusINFOMONITOR}</td><td>${p.statusKBIG}</td><td>${p.statusERIF}</td><td>${p.statusKRD}</td><td>${p.statusKIDT}</td>
            <td><c:if test="${actionBean.moznaUsuwacPozycje}"><stripes:link beanclass="pl.ixranix.alimenty.big.action.PodgladEksportuAction" event="usunPozycje"><stripes:param name="idEksportu" value="${actionBean.idEksportu}"/><stripes:param name="idPozycjiEksportu" value="${p.id}"/>Usuń</stripes:link></c:if></td>
        </tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapisz" value="Zapisz zmiany"/>
    <c:if test="${actionBean.moznaUsuwacPozycje}"><stripes:submit name="usunListePozycji" value="Usuń zaznaczone"/></c:if>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.big.action.ListaEksportowAction">Lista eksportów</stripes:link>
</body>
</html>
