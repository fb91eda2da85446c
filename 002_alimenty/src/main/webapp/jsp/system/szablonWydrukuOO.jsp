<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Szablon wydruku OpenOffice</title></head>
<body>
<h1>Szablon wydruku OpenOffice</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuOOAction">
    <stripes:hidden name="szablonWydruku.id"/>
    <table>
        <tr><td>Nazwa</td><td><stripes:text name="szablonWydruku.nazwa"/></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="szablonWydruku.typWzorca"><stripes:option value="">-</stripes:option>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypWzorca" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Archiwalny (1 = tak)</td><td><stripes:text name="szablonWydruku.archiwum"/></td></tr>
        <tr><td>Plik .odt</td><td><stripes:file name="plik"/> ${actionBean.szablonWydruku.nazwaPliku}</td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <c:if test="${not empty actionBean.szablonWydruku.id}">
        <stripes:submit name="pobierzPlikSzablonu" value="Pobierz plik"/>
        <stripes:submit name="skasuj" value="Usuń"/>
    </c:if>
</stripes:form>
</body>
</html>
