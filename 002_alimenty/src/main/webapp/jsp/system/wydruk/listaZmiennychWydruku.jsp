<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zmienne wydruków</title></head>
<body>
<h1>Zmienne wydruków</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.ZmienneWydrukuAction">
    Rodzaj: <stripes:select name="zmienneWydruku.typWzorca"><stripes:option value="">-</stripes:option>
        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypWzorcaZmienne" label="nazwa"/></stripes:select>
    <stripes:submit name="lista" value="Pokaż"/> <stripes:submit name="dodaj" value="Dodaj zmienną"/>
</stripes:form>
<c:forEach items="${actionBean.listaGrupZmiennych}" var="g">
    <h3>${actionBean.mapaNazwGrup[g]}</h3>
    <c:forEach items="${actionBean.mapaListGrupZmiennych[g]}" var="z">
        ${z.nazwa} - ${z.opis}
        <stripes:link beanclass="pl.ixranix.alimenty.action.system.ZmienneWydrukuAction" event="edytuj"><stripes:param name="zmiennaWydruku.id" value="${z.id}"/><stripes:param name="zmiennaWydruku.typ" value="${z.typWzorca.value}"/>Edytuj</stripes:link>
        <stripes:link beanclass="pl.ixranix.alimenty.action.system.ZmienneWydrukuAction" event="usun"><stripes:param name="zmiennaWydruku.id" value="${z.id}"/><stripes:param name="zmiennaWydruku.typ" value="${z.typWzorca.value}"/>Usuń</stripes:link><br/>
    </c:forEach>
</c:forEach>
</body>
</html>
