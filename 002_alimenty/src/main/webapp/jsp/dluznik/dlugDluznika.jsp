<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dług dłużnika</title></head>
<body>
<h1>Dług dłużnika: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<c:if test="${zwrotyOstrzezenia != null}"><p>${zwrotyOstrzezenia}</p></c:if>
<c:if test="${decyzjeOZgonie}"><p>Wydano decyzję o wygaśnięciu długu z powodu zgonu dłużnika.</p></c:if>
<c:if test="${param.otworzWynik == 'true'}"><p><a href="${pageContext.request.contextPath}/jsp/dluznik/dlugDluznika_druk.jsp" target="_blank">Karta zadłużenia</a></p></c:if>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.DlugDluznikaAction">
    <stripes:hidden name="osoba.id" value="${actionBean.osoba.id}"/>
    Wierzyciel <stripes:select name="idWierzyciela"><stripes:option value=""/>
        <stripes:options-collection collection="${wierzyciele}" value="id" label="nazwiskoImie"/></stripes:select>
    Stan na dzień <stripes:text name="dataOdniesienia" formatPattern="yyyy-MM-dd"/>
    Okres świadczeniowy <stripes:select name="okresSwiadczeniowy"><stripes:option value=""/><stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy" label="nazwa"/></stripes:select>
    <stripes:submit name="dlugDluznika" value="Pokaż"/>
    <stripes:submit name="wydruk" value="Karta zadłużenia"/>
    <stripes:submit name="dodajZwrot" value="Dodaj zwrot"/>
</stripes:form>
<%-- The debt card's print leaves its figures in the session; they are this page's only right after it (otworzWynik). --%>
<c:set var="zSesji" value="${param.otworzWynik == 'true'}"/>
<c:set var="d" value="${zSesji ? sessionScope.dlug : requestScope.dlug}"/>
<table>
    <tr><td>Wypłacone świadczenia</td><td><fmt:formatNumber value="${d.kwotaWyplaconychSwiadczen}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Dług z FA</td><td><fmt:formatNumber value="${d.dlugFA}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Odsetki</td><td><fmt:formatNumber value="${d.kwotaOdsetek}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Zaliczki alimentacyjne</td><td><fmt:formatNumber value="${d.kwotaZaliczek}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Razem</td><td><fmt:formatNumber value="${d.dlugReszta}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
</table>
<h2>Wypłaty</h2>
<table>
    <c:forEach items="${zSesji ? sessionScope.listaPozycji : requestScope.listaPozycji}" var="p">
        <tr><td><fmt:formatDate value="${p.dataRealizacji}" pattern="yyyy-MM-dd"/></td><td>${p.wierzycielNazwisko} ${p.wierzycielImie}</td>
            <td><fmt:formatNumber value="${p.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    </c:forEach>
</table>
<h2>Zwroty</h2>
<table>
    <c:forEach items="${zSesji ? sessionScope.listaZwrotow : requestScope.listaZwrotow}" var="z">
        <tr><td><fmt:formatDate value="${z.dataWplaty}" pattern="yyyy-MM-dd"/></td><td>${z.typZwrotu}</td>
            <td><fmt:formatNumber value="${z.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.DlugDluznikaAction" event="edytujZwrot">
                <stripes:param name="zwrot.id" value="${z.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.DlugDluznikaAction" event="usunZwrot">
                <stripes:param name="zwrot.id" value="${z.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
