<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - dłużnicy według organów</title>
</head>
<body>
<h1>Dłużnicy według organów</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportDluznicyOrgany.action">
    <table>
        <tr><td>Na dzień</td><td><stripes:text name="data" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Z dłużnikami zmarłymi</td><td><stripes:checkbox name="martwi"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/dluznicyOrgany.jspf" %>
</c:if>
</body>
</html>
