<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wzorzec decyzji</title></head>
<body>
<h1>Wzorzec decyzji</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.WzorzecDecyzjiAction">
    <stripes:hidden name="wzorzecDecyzji.id"/>
    <table>
        <tr><td>Nazwa</td><td><stripes:text name="wzorzecDecyzji.nazwa"/></td></tr>
        <tr><td>Rodzaj decyzji</td><td><stripes:select name="wzorzecDecyzji.typWzorca"><stripes:option value="">-</stripes:option>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypWzorca" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Podstawa prawna</td><td><stripes:textarea name="wzorzecDecyzji.podstawaPrawna" rows="6" cols="100"/></td></tr>
        <tr><td>Uzasadnienie</td><td><stripes:textarea name="wzorzecDecyzji.uzasadnienie" rows="6" cols="100"/></td></tr>
        <tr><td>Pouczenie</td><td><stripes:textarea name="wzorzecDecyzji.pouczenie" rows="6" cols="100"/></td></tr>
        <tr><td>Archiwalny</td><td><stripes:checkbox name="wzorzecDecyzji.archiwum"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
