<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - osoby kończące wiek</title>
</head>
<body>
<h1>Osoby uprawnione kończące wiek w okresie</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportXLatkow.action">
    <table>
        <tr><td>Data od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Wiek</td><td><stripes:text name="wiek"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.otworzWynik}">
    <%@ include file="/jsp/raporty/osobyWgWieku.jspf" %>
</c:if>
</body>
</html>
