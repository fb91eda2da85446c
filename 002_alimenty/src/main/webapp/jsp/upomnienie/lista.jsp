<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Upomnienia dłużnika</title></head>
<body>
<h1>Upomnienia dłużnika</h1>
<stripes:messages/>
<table>
    <tr><th>Numer</th><th>Data</th><th>Kwota</th><th>Odsetki</th><th>Koszt</th><th></th></tr>
    <c:forEach items="${actionBean.upomnienia}" var="u">
        <tr><td>${u.numer}</td><td>${u.data}</td><td>${u.kwota}</td><td>${u.odsetki}</td><td>${u.koszt}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.UpomnienieAction" event="dodawanieEdycja">
                    <stripes:param name="upomnienie.idDluznika" value="${u.idDluznika}"/><stripes:param name="upomnienie.id" value="${u.id}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.WydrukUpomnieniaAction" event="drukuj" target="_blank">
                    <stripes:param name="upomnienie.id" value="${u.id}"/>Drukuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.UpomnienieAction" event="skasuj">
                    <stripes:param name="upomnienie.idDluznika" value="${u.idDluznika}"/><stripes:param name="upomnienie.id" value="${u.id}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.UpomnienieAction" event="dodawanieEdycja">
    <stripes:param name="upomnienie.idDluznika" value="${actionBean.upomnienie.idDluznika}"/>Dodaj upomnienie</stripes:link>
</body>
</html>
