<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ page import="pl.ixranix.alimenty.model.enums.Uprawnienie" %>
<c:set var="uprawnienia" value="<%= Uprawnienie.values() %>"/>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - grupa uprawnień</title></head>
<body>
<h1>Grupa uprawnień</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.GrupaAction">
    <stripes:hidden name="grupa.id"/>
    <table>
        <tr><td><stripes:label for="grupa.nazwa">Nazwa</stripes:label></td><td><stripes:text name="grupa.nazwa" id="grupa.nazwa"/></td></tr>
        <tr><td><stripes:label for="grupa.czasWaznosciHasla">Ważność hasła (dni, od ${minCzasTrwaniaHasla} do ${maxCzasTrwaniaHasla})</stripes:label></td>
            <td><stripes:text name="grupa.czasWaznosciHasla" id="grupa.czasWaznosciHasla"/></td></tr>
        <tr><td><stripes:label for="grupa.wymuszanieZmianyHasla">Wymuszanie zmiany hasła</stripes:label></td>
            <td><stripes:checkbox name="grupa.wymuszanieZmianyHasla" id="grupa.wymuszanieZmianyHasla"/></td></tr>
    </table>
    <h2>Uprawnienia</h2>
    <table>
        <c:forEach items="${uprawnienia}" var="u">
            <tr><td><c:out value="${u.kategoria}"/></td><td><c:out value="${u.nazwa}"/></td>
                <td><stripes:checkbox name="grupa.role" value="${u.value}"/></td></tr>
        </c:forEach>
    </table>
    <stripes:hidden name="grupa.role" value="user"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.GrupaAction" event="lista">Lista grup</stripes:link>
</body>
</html>
