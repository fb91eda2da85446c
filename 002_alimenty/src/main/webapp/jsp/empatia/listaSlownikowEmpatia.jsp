<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Słowniki dostępne w Empatii</title></head>
<body>
<h1>Słowniki dostępne w Empatii</h1>
<stripes:messages/>
<stripes:errors/>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction" event="listaSlownikowZaimportowanych">Słowniki zaimportowane</stripes:link></p>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction">
    <table border="1">
        <tr><th></th><th>Identyfikator</th><th>Kod</th><th>Nazwa</th><th></th></tr>
        <c:forEach items="${actionBean.listaSlownikowEmpatia}" var="s" varStatus="i">
            <tr><td><stripes:checkbox name="idSlownikowDoWczytania[${i.index}]" value="${s.id}"/></td>
                <td>${s.id}</td><td>${s.kodMpips}</td><td>${s.nazwa}</td>
                <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction" event="slowaSlownikaEmpatia">
                    <stripes:param name="idSlownikaEmpatia" value="${s.id}"/><stripes:param name="reset" value="1"/>słowa</stripes:link></td></tr>
        </c:forEach>
    </table>
    <stripes:submit name="wczytajSlownik" value="Importuj zaznaczone"/>
</stripes:form>
</body>
</html>
