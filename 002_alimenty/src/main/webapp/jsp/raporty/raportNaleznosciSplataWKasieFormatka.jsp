<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Należności spłacone w kasie</title>
</head>
<body>
<h1>Należności spłacone w kasie</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportNaleznosciSplataWKasie.action">
    <table>
        <tr><td>Termin spłaty od</td><td><stripes:text name="terminSplatyOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Termin spłaty do</td><td><stripes:text name="terminSplatyDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wpłaty od</td><td><stripes:text name="dataWplatyOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wpłaty do</td><td><stripes:text name="dataWplatyDo" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</c:if>
</body>
</html>
