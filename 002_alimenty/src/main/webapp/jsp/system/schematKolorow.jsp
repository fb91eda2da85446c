<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - schemat kolorów</title></head>
<body>
<h1>Schemat kolorów</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.SchematKolorowAction">
    <stripes:label for="pracownik.idSchematuKolorow">Schemat kolorów</stripes:label>
    <stripes:select name="pracownik.idSchematuKolorow" id="pracownik.idSchematuKolorow">
        <stripes:options-collection collection="${actionBean.listaSchematowKolorow}" value="id" label="nazwa"/>
    </stripes:select>
    <stripes:submit name="zapiszKolory" value="Zapisz"/>
</stripes:form>
</body>
</html>
