<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Odwołania od decyzji</title></head>
<body>
<h1>Odwołania od decyzji</h1>
<stripes:messages/>
<table border="1">
    <tr><th>Nr odwołania</th><th>Decyzja</th><th>Data złożenia</th><th>Data obsługi</th><th>Status</th><th></th></tr>
    <c:forEach items="${listaOdwolanOdDecyzji}" var="o">
        <tr>
            <td>${o.nrOdwolania}</td><td>${o.decyzja.nrDecyzji}</td><td>${o.dataZlozenia}</td><td>${o.dataObslugi}</td><td>${mapaStatusow[o.status]}</td>
            <td>
                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.odwolanie.OdwolanieOdDecyzjiAction" event="edycja">
                    <stripes:param name="odwolanie.id" value="${o.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edycja</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.odwolanie.OdwolanieOdDecyzjiAction" event="usun">
                    <stripes:param name="odwolanie.id" value="${o.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń</stripes:link>
            </td>
        </tr>
    </c:forEach>
</table>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.odwolanie.OdwolanieOdDecyzjiAction" event="dodaj">
    <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Dodaj odwołanie</stripes:link></p>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.sko.DecyzjaSKOAction" event="lista">
    <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Decyzje SKO</stripes:link></p>
</body>
</html>
