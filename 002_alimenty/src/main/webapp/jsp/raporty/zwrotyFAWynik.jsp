<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Wpłaty dłużników na fundusz</title>
</head>
<body>
<h1>Wpłaty dłużników na fundusz</h1>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Raport z formularza JSF podaje wynik z listą i sumami (RaportZwrotowController.WynikRaportuZwrotowFALubUs), Stripes samą listę. --%>
<c:if test="${sessionScope.wynik.getClass().simpleName == 'WynikRaportuZwrotowFALubUs'}">
    <c:set var="wiersze" value="${sessionScope.wynik.lista}"/>
    <p>Razem: kwota zwrotu ${sessionScope.wynik.kwotaZwrotuRazem}, budżet państwa ${sessionScope.wynik.kwotaBudzetRazem},
        gmina dłużnika ${sessionScope.wynik.kwotaDluznikNaszRazem}, gminy obce ${sessionScope.wynik.kwotaDluznikObcyRazem}</p>
</c:if>
<%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</body>
</html>
