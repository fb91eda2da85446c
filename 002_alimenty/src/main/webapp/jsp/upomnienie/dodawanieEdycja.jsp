<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Upomnienie</title></head>
<body>
<h1>Upomnienie</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.UpomnienieAction">
    <stripes:hidden name="upomnienie.id"/>
    <stripes:hidden name="upomnienie.idDluznika" value="${param['upomnienie.idDluznika']}"/>
    <table>
        <tr><td>Numer (proponowany ${actionBean.proponowanyAutonumer})</td><td><stripes:text name="upomnienie.numer"/></td></tr>
        <tr><td>Decyzja o zwrocie</td><td><stripes:select name="upomnienie.idDecyzjiWsDluznika"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.decyzjeOZwrocie}" value="id" label="opisDoSelectaNaUpomnieniu"/></stripes:select></td></tr>
        <tr><td>Data (rrrr-mm-dd)</td><td><stripes:text name="upomnienie.data"/></td></tr>
        <tr><td>Kwota</td><td><stripes:text name="upomnienie.kwota"/></td></tr>
        <tr><td>Za okres od</td><td><stripes:text name="upomnienie.kwotaOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Za okres do</td><td><stripes:text name="upomnienie.kwotaDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Odsetki</td><td><stripes:text name="upomnienie.odsetki"/></td></tr>
        <tr><td>Koszt upomnienia</td><td><stripes:text name="upomnienie.koszt"/></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="upomnienie.idSzablonuWydruku"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.szablonyWydruku}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
