<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - kalkulator walutowy</title></head>
<body>
<h1>Kalkulator walutowy</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.KalkulatorWalutowyAction">
    <stripes:label for="kwota">Kwota w walucie</stripes:label> <stripes:text name="kwota" id="kwota"/>
    <stripes:label for="kurs">Kurs</stripes:label> <stripes:text name="kurs" id="kurs"/>
    <stripes:submit name="policz" value="Przelicz"/>
</stripes:form>
<p>Kwota w złotych: ${kwotaWynikowa}</p>
</body>
</html>
