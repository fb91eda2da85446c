<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Szablon wydruku</title></head>
<body>
<h1>Szablon wydruku</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuAction">
    <c:if test="${not empty actionBean.szablon.id}"><input type="hidden" name="szablonWydruku.id" value="${actionBean.szablon.id}"/></c:if>
    <stripes:hidden name="szablon.id"/>
    <table>
        <tr><td>Nazwa</td><td><stripes:text name="szablon.nazwa"/></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="szablon.typWzorca"><stripes:option value="">-</stripes:option>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypWzorca" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Archiwalny (1 = tak)</td><td><stripes:text name="szablon.archiwum"/></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="szablon.tresc" rows="25" cols="120"/></td></tr>
    </table>
    <h2>Bloki FTL</h2>
    <c:forEach items="${actionBean.szablon.blokiFtl}" var="b" varStatus="st">
        <stripes:hidden name="szablon.blokiFtl[${st.index}].id" value="${b.id}"/>
        Nr <stripes:text name="szablon.blokiFtl[${st.index}].numerPorzadkowy" value="${b.numerPorzadkowy}" size="3"/>
        <stripes:textarea name="szablon.blokiFtl[${st.index}].blok" value="${b.blok}" rows="4" cols="100"/>
        <stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuAction" event="kasujBlok">
            <stripes:param name="idSzablonu" value="${actionBean.szablon.id}"/><stripes:param name="idBloku" value="${b.id}"/>Usuń blok</stripes:link><br/>
    </c:forEach>
    <c:if test="${not empty actionBean.szablon.id}">
        Nowy blok: nr <stripes:text name="nowyBlok.numerPorzadkowy" size="3"/>
        <input type="hidden" name="nowyBlok.idSzablonu" value="${actionBean.szablon.id}"/>
        <stripes:textarea name="nowyBlok.blok" rows="4" cols="100"/><br/>
    </c:if>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<h2>Zmienne</h2>
<c:forEach items="${listaZmGlobalnych}" var="z">${z.nazwa} - ${z.opis}<br/></c:forEach>
<c:forEach items="${listaFunGlobalnych}" var="z">${z.nazwa} - ${z.opis}<br/></c:forEach>
<c:forEach items="${zmienneDaneUzytkownika}" var="z">${z.nazwa} - ${z.opis}<br/></c:forEach>
<c:forEach items="${actionBean.listaGrupZmiennych}" var="g">
    <h3>${actionBean.mapaNazwGrup[g]}</h3>
    <c:forEach items="${actionBean.mapaListGrupZmiennych[g]}" var="z">${z.nazwa} - ${z.opis}<br/></c:forEach>
</c:forEach>
<c:forEach items="${actionBean.listaBlokowFtlWydruku}" var="b">
    <h3>Blok ${b.nazwa}</h3><pre><c:out value="${b.blok}"/></pre>
    <c:forEach items="${mapaZmiennychBloku[b.id]}" var="z">${z.nazwa} - ${z.opis}<br/></c:forEach>
</c:forEach>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuAction" event="lista">Lista szablonów</stripes:link>
</body>
</html>
