<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" partial="true">
<table>
    <tr><th>Wierzyciel</th><th>Termin wpłaty raty</th><th>Kwota</th><th>Odsetki</th></tr>
    <c:forEach items="${actionBean.listaZwrotow}" var="r" varStatus="i">
        <tr>
            <td>
                <stripes:hidden name="listaZwrotow[${i.index}].id"/>
                <stripes:hidden name="listaZwrotow[${i.index}].idWierzyciela"/>
                <stripes:hidden name="listaZwrotow[${i.index}].idDluznika"/>
                <stripes:hidden name="listaZwrotow[${i.index}].idDecyzjiWsDluznika"/>
                <stripes:hidden name="listaZwrotow[${i.index}].typZwrotu"/>
                <stripes:hidden name="listaZwrotow[${i.index}].dataWplaty" formatPattern="yyyy-MM-dd"/>
                <stripes:hidden name="listaZwrotow[${i.index}].dataKsiegowania" formatPattern="yyyy-MM-dd"/>
                <stripes:hidden name="listaZwrotow[${i.index}].kwotaGminaDluznik"/>
                <stripes:hidden name="listaZwrotow[${i.index}].kwotaGminaWierzyciel"/>
                <stripes:hidden name="listaZwrotow[${i.index}].kwotaBudzet"/>
                <stripes:hidden name="listaZwrotow[${i.index}].odsetkiZwrocone"/>
                <c:forEach items="${listaZaswOBezsk}" var="z"><c:if test="${z.wierzyciel.id == r.idWierzyciela}">${z.wierzyciel.nazwisko} ${z.wierzyciel.imie}</c:if></c:forEach>
            </td>
            <td><stripes:text name="listaZwrotow[${i.index}].dataWplatyRaty" formatPattern="yyyy-MM-dd"/></td>
            <td><stripes:text name="listaZwrotow[${i.index}].kwota"/></td>
            <td><stripes:text name="listaZwrotow[${i.index}].odsetki"/></td>
        </tr>
    </c:forEach>
</table>
</stripes:form>
