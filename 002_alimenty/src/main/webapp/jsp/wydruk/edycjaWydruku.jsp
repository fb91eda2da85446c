<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Edycja wydruku</title></head>
<body>
<h1>Edycja wydruku</h1>
<p>${actionBean.wyedytowany ? 'Treść zapisana (wyedytowana).' : 'Treść z szablonu.'}</p>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.wydruki.WydrukAction">
    <stripes:hidden name="wydruk.id"/>
    <stripes:hidden name="wydruk.typ"/>
    <stripes:textarea name="tresc" rows="30" cols="120"/><br/>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="przywrocWydrukZSzablonu" value="Przywróć z szablonu"/>
    <stripes:submit name="drukuj" value="Drukuj"/>
</stripes:form>
</body>
</html>
