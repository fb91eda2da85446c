<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Karta świadczeń</title></head>
<body>
<h1>Karta świadczeń</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.KartaSwiadczenAction">
    <stripes:hidden name="idWierzyciela"/>
    Okres świadczeniowy:
    <stripes:select name="okresSwiadczeniowy">
        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/>
    </stripes:select>
    <stripes:submit name="generuj" value="Generuj"/>
</stripes:form>
</body>
</html>
