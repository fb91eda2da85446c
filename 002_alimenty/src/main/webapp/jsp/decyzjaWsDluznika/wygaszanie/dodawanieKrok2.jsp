<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja wygaszająca dług</title></head>
<body>
<h1>Decyzja wygaszająca dług z powodu zgonu: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWygaszajacaDlugAction">
    <stripes:hidden name="osoba.id" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="decyzja.urzedNr"/>
    <stripes:hidden name="decyzja.dataPodjecia" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="decyzja.rodzajDecyzji"/>
    <stripes:hidden name="decyzja.powodWydania"/>
    <stripes:hidden name="decyzja.id"/>
    <stripes:hidden name="decyzja.idDluznika"/>
    <stripes:hidden name="decyzja.status"/>
    <table>
        <tr><td>Data zgonu</td><td><stripes:text name="osoba.dataZgonu" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="decyzja.idSzablonu"><stripes:option value=""/>
            <stripes:options-collection collection="${listaSzablonow}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Wstecz"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
