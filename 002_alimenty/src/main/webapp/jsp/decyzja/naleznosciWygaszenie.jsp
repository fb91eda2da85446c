<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja wygaszająca należności</title></head>
<body>
<h1>Decyzja wygaszająca należności</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWygaszajacaNaleznosciAction">
    <stripes:hidden name="decyzja.id"/>
    <stripes:hidden name="decyzja.idWierzyciela"/>
    <table>
        <tr><td><stripes:label for="decyzja.rodzaj">Rodzaj</stripes:label></td>
            <td><stripes:select name="decyzja.rodzaj"><stripes:options-collection collection="${actionBean.rodzaje}" label="nazwa"/></stripes:select></td></tr>
        <tr><td><stripes:label for="decyzja.nr">Numer</stripes:label></td><td><stripes:text name="decyzja.nr"/></td></tr>
        <tr><td><stripes:label for="decyzja.data">Data</stripes:label></td><td><stripes:text name="decyzja.data"/></td></tr>
        <tr><td><stripes:label for="decyzja.idDecyzjiWygaszanej">Decyzja, której należności się wygasza</stripes:label></td>
            <td><stripes:select name="decyzja.idDecyzjiWygaszanej"><stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.decyzjeDoWygaszenia}" value="id" label="nr"/></stripes:select></td></tr>
        <tr><td><stripes:label for="decyzja.splataOd">Spłata od</stripes:label></td><td><stripes:text name="decyzja.splataOd"/></td></tr>
        <tr><td><stripes:label for="decyzja.splataDo">Spłata do</stripes:label></td><td><stripes:text name="decyzja.splataDo"/></td></tr>
        <tr><td><stripes:label for="decyzja.dataDoreczenia">Data doręczenia</stripes:label></td><td><stripes:text name="decyzja.dataDoreczenia"/></td></tr>
        <tr><td><stripes:label for="decyzja.dataUprawomocnienia">Data uprawomocnienia</stripes:label></td><td><stripes:text name="decyzja.dataUprawomocnienia"/></td></tr>
        <tr><td><stripes:label for="decyzja.idSzablonu">Szablon wydruku</stripes:label></td>
            <td><stripes:select name="decyzja.idSzablonu"><stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.szablonyWydruku}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td><stripes:label for="decyzja.uwagi">Uwagi</stripes:label></td><td><stripes:textarea name="decyzja.uwagi"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
