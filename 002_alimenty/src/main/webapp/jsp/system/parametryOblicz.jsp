<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - parametr obliczeniowy</title></head>
<body>
<h1>Parametr obliczeniowy</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.ParametryObliczAction">
    <stripes:hidden name="paramOb.id"/>
    <table>
        <tr><td><stripes:label for="paramOb.typParametru">Parametr</stripes:label></td>
            <td><stripes:select name="paramOb.typParametru" id="paramOb.typParametru">
                <stripes:option value="">--</stripes:option>
                <stripes:options-collection collection="${typyParametrow}" value="name" label="nazwa"/>
            </stripes:select></td></tr>
        <tr><td><stripes:label for="paramOb.wartosc">Wartość</stripes:label></td><td><stripes:text name="paramOb.wartosc" id="paramOb.wartosc"/></td></tr>
        <tr><td><stripes:label for="paramOb.wartosc2">Wartość 2 (procent opłaty za przekaz)</stripes:label></td><td><stripes:text name="paramOb.wartosc2" id="paramOb.wartosc2"/></td></tr>
        <tr><td><stripes:label for="paramOb.zaRok">Za rok</stripes:label></td><td><stripes:text name="paramOb.zaRok" id="paramOb.zaRok"/></td></tr>
        <tr><td><stripes:label for="paramOb.dataOd">Data od (rrrr-mm-dd)</stripes:label></td><td><stripes:text name="paramOb.dataOd" id="paramOb.dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td><stripes:label for="paramOb.dataDo">Data do (rrrr-mm-dd)</stripes:label></td><td><stripes:text name="paramOb.dataDo" id="paramOb.dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.ParametryObliczAction" event="lista">Lista parametrów</stripes:link>
</body>
</html>
