<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Znalezione decyzje</title></head>
<body>
<h1>Znalezione decyzje</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieDecyzjiAction">
    <table>
        <tr><th>Nr</th><th>Wierzyciel</th><th>Data podjęcia</th><th>Data doręczenia</th><th></th></tr>
        <c:forEach items="${listaDecyzji}" var="d">
            <tr><td>${d.NR_DECYZJI}</td><td>${d.NAZWISKO} ${d.IMIE}</td><td>${d.DATA_PODJECIA}</td>
                <td><input type="text" name="datyDoreczenia[${d.ID}]" value="${d.DATA_DORECZENIA}"/></td>
                <td><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiAction" target="_blank">
                    <stripes:param name="decyzja.id" value="${d.ID}"/><stripes:param name="edycjaWydruku" value="1"/>Wydruk</stripes:link></td></tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapiszDatyDoreczenia" value="Zapisz daty doręczenia"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieDecyzjiAction" event="przygotujFormatke">Nowe wyszukiwanie</stripes:link>
</body>
</html>
