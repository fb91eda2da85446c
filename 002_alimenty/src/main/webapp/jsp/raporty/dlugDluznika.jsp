<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - dług dłużników</title>
</head>
<body>
<h1>Raport długu dłużników</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/RapDluguDluznikow.action">
    <table>
        <tr><td>Stan na dzień</td><td><stripes:text name="stanNaDzien" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Dłużnicy</td><td><stripes:select name="wariant">
            <stripes:option value="4">wszyscy z zadłużeniem</stripes:option>
            <stripes:option value="3">wszyscy</stripes:option>
            <stripes:option value="1">z zadłużeniem tylko z funduszu</stripes:option>
            <stripes:option value="2">z zadłużeniem tylko z zaliczki</stripes:option>
        </stripes:select></td></tr>
        <tr><td>Organ dłużnika</td><td><stripes:select name="kodInstytucji">
            <stripes:option value="">wszystkie</stripes:option>
            <stripes:option value="0">organ domyślny</stripes:option>
            <stripes:option value="ADRES_NIEZNANY">adres nieznany</stripes:option>
            <stripes:option value="POBYT_ZAGRANICA">pobyt za granicą</stripes:option>
            <c:forEach items="${requestScope.listaInstytucjiDluznika}" var="i"><stripes:option value="${i.id}">${i.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="idKomornika"><stripes:option value=""/>
            <c:forEach items="${actionBean.komornicy}" var="k"><stripes:option value="${k.id}">${k.nazwisko} ${k.imie}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Z dłużnikami zmarłymi</td><td><stripes:checkbox name="martwi"/></td></tr>
        <tr><td>Rozbij kwotę zadłużenia</td><td><stripes:checkbox name="czyRozbijacKwoteZadluzenia"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.otworzWynik}">
    <%@ include file="/jsp/raporty/dlugDluznikow.jspf" %>
</c:if>
</body>
</html>
