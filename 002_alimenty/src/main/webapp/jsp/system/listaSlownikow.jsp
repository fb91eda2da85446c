<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - słowniki lokalne</title></head>
<body>
<h1>Słowniki lokalne</h1>
<table>
    <tr><th>Słownik</th><th></th></tr>
    <c:forEach items="${actionBean.listaSlownikow}" var="s">
        <tr>
            <td><c:out value="${s.pelnaNazwa}"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.SlownikAction" event="drukujSlowaSlownika" target="_blank">
                <stripes:param name="idSlownika" value="${s.id}"/>Drukuj</stripes:link></td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
