<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzje wierzyciela</title></head>
<body>
<h1>Decyzje wierzyciela</h1>
<stripes:messages/>
<stripes:errors/>
<table border="1">
    <tr><th>Nr decyzji</th><th>Rodzaj</th><th>Okres</th><th>Data podjęcia</th><th>Data doręczenia</th><th>Status</th><th></th></tr>
    <c:forEach items="${listaDecyzji}" var="d">
        <tr>
            <td>${d.nrDecyzji}</td>
            <td>${d.rodzajDecyzji}${d.typDecyzji}</td>
            <td>${d.okresZasilkowy}</td>
            <td><fmt:formatDate value="${d.dataPodjecia}" pattern="yyyy-MM-dd"/></td>
            <td><fmt:formatDate value="${d.dataDoreczenia}" pattern="yyyy-MM-dd"/></td>
            <td>${mapaStatusow[d.status.value]}</td>
            <td>
                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.ListaSwiadczenDecyzji" event="listaSwiadczen">
                    <stripes:param name="idDecyzji" value="${d.id}"/>Świadczenia</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WyplatyDlaDecyzjiAction" event="listaWyplat">
                    <stripes:param name="idDecyzji" value="${d.id}"/>Wypłaty</stripes:link>
                <c:if test="${d.metryka}"><stripes:link beanclass="pl.ixranix.alimenty.action.metryka.NawigacjaMetrykiAction" event="przejdzDoMetrykiDecyzjiWierzyciela">
                    <stripes:param name="idDecyzji" value="${d.id}"/>Metryka</stripes:link></c:if>
                <c:choose>
                    <c:when test="${d.typDecyzji != null}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WznowieniaWstrzymaniaEdycjaAction" event="edycja">
                            <stripes:param name="decyzja.id" value="${d.id}"/><stripes:param name="osoba.id" value="${param['osoba.id']}"/>Edycja</stripes:link>
                    </c:when>
                    <c:otherwise>
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DecyzjaEdycjaAction" event="edycja">
                            <stripes:param name="decyzja.id" value="${d.id}"/><stripes:param name="osoba.id" value="${param['osoba.id']}"/>Edycja</stripes:link>
                    </c:otherwise>
                </c:choose>
                <c:if test="${d.rodzajDecyzji == 'PRZYZNAJACA' or d.typDecyzji == 'WSTRZYMUJACA'}">
                    <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WznowieniaWstrzymaniaAction" event="przygotujPierwszyKrok">
                        <stripes:param name="osoba.id" value="${param['osoba.id']}"/><stripes:param name="decyzja.idDecyzjiZmienianej" value="${d.id}"/>
                        <stripes:param name="decyzja.typDecyzji" value="${d.typDecyzji == 'WSTRZYMUJACA' ? 'WZNAWIAJACA' : 'WSTRZYMUJACA'}"/>${d.typDecyzji == 'WSTRZYMUJACA' ? 'Wznów' : 'Wstrzymaj'}</stripes:link>
                </c:if>
            </td>
        </tr>
    </c:forEach>
</table>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DecyzjaAction" event="dodaj">
    <stripes:param name="osoba.id" value="${param['osoba.id']}"/>Dodaj decyzję</stripes:link></p>
</body>
</html>
