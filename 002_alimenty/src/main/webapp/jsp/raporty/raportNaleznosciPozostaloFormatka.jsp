<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Należności pozostałe do spłaty</title>
</head>
<body>
<h1>Należności pozostałe do spłaty</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/NaleznosciPozostaloDoSplaty.action">
    <table>
        <tr><td>Stan na dzień</td><td><stripes:text name="stanNaDzien" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="nazwisko"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="imie"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</c:if>
</body>
</html>
