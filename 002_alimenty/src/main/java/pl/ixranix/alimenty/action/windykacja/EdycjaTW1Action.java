/*
 * Edits the section E elements of a TW1 enforcement title kept as an XML file and updates the
 * matching database record. The record id arrives as the request parameter idTytuluZBazy. For
 * "formularz" and "zapisz", before() loads the XML title, and for "formularz" it also takes the
 * title's element list for the form. Adding and removing elements works on the list bound from the
 * form and shows the form again. "zapisz" puts the list back into the title, updates the record
 * and writes the XML.
 */
package pl.ixranix.alimenty.action.windykacja;

import com.google.common.base.Charsets;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Ints;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.SimpleError;

import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.service.GeneratorTW1Service;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.windykacja.TW1Utils;
import pl.ixranix.tytulwykonawczy.schema.t20140520.DzialE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.ElementE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy;

/**
 * With bean-first population, form tags take values from this action's properties ahead of
 * submitted request values.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
@UrlBinding("/EdycjaTW1.action")
@Log4j2
public class EdycjaTW1Action extends GenericAction
{
    private static final String FORMULARZ_EDYCJI = "/jsp/tytulWykonawczy/tw1Edycja.jsp";
    private static final String ID_TYTULU_Z_BAZY_NAZWA_PARAMETRU = "idTytuluZBazy";

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Inject
    private TW1Utils tw1Utils;

    @Setter
    @Getter
    private TytulWykonawczy tytulWykonawczy;

    @Setter
    @Getter
    private List<ElementE> listaElementowDzialE = new ArrayList<>();

    @Setter
    @Getter
    private Integer idTytuluZBazy;

    @Inject
    private GeneratorTW1Service generatorTW1Service;

    @Setter
    @Getter
    private int indexElementuDoUsuniecia;

    /**
     * This runs before binding, so the title is loaded before request values are bound. A missing
     * or non-numeric idTytuluZBazy makes Integer.valueOf throw NumberFormatException.
     */
    @Before(on = { "formularz", "zapisz" }, stages = LifecycleStage.BindingAndValidation)
    public void before()
    {
        idTytuluZBazy = Integer.valueOf(context.getRequestParameter(ID_TYTULU_Z_BAZY_NAZWA_PARAMETRU));
        tytulWykonawczy = tw1Utils.pobierzTytul(pobierzTytul());

        if ("formularz".equals(context.getEventName()))
        {
            // Only "formularz" takes the title's elements. For "zapisz" the list starts empty and
            // is filled from the submitted form.
            listaElementowDzialE = tytulWykonawczy.getDzialE().getElementE();
        }
    }

    @DontValidate
    @DefaultHandler
    public Resolution formularz()
    {
        return new ForwardResolution(FORMULARZ_EDYCJI);
    }

    @DontValidate
    public Resolution dodajElementE()
    {
        ElementE nowyElement = new ElementE();

        // Adding before computing the maximum keeps the stream non-empty, so getAsInt cannot fail
        // on an empty list.
        listaElementowDzialE.add(nowyElement);

        // The ID is one above the highest ID in the list, e.g. with two elements the new third one
        // gets ID 3, and after a removal it does not take the ID of an element left in the list.
        nowyElement.setID(listaElementowDzialE.stream().mapToInt(ElementE::getID).max().getAsInt() + 1);

        return new ForwardResolution(FORMULARZ_EDYCJI);
    }

    @DontValidate
    public Resolution usunElementE()
    {
        // Removes by position in the list, not by element ID; an index outside the list throws
        // IndexOutOfBoundsException.
        listaElementowDzialE.remove(indexElementuDoUsuniecia);
        return new ForwardResolution(FORMULARZ_EDYCJI);
    }

    public Resolution zapisz()
    {
        DzialE dzialE = tytulWykonawczy.getDzialE();
        List<ElementE> elementE = dzialE.getElementE();

        // The title's list is cleared and refilled, so elements removed in the form are gone from
        // the saved XML.
        elementE.clear();

        // Sorting by ID ascending writes the elements in ID order, e.g. IDs 3, 1, 2 are saved as
        // 1, 2, 3.
        Collections.sort(listaElementowDzialE, new Ordering<ElementE>()
        {
            @Override
            public int compare(ElementE left, ElementE right)
            {
                return Ints.compare(left.getID(), right.getID());
            }
        });

        elementE.addAll(listaElementowDzialE);

        // The database record is updated before the file is written, so a failed write leaves the
        // record already changed.
        aktualizujDaneTytulu(dzialE);

        // Writes formatted UTF-8 XML over the title's file. Any failure is logged and shown as a
        // global error rather than failing the request.
        try (OutputStream os = new FileOutputStream(tw1Utils.pobierzPlikTytulu(pobierzTytul())); OutputStreamWriter osw = new OutputStreamWriter(os, Charsets.UTF_8))
        {
            JAXBContext jc = JAXBContext.newInstance(TytulWykonawczy.class);
            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

            m.marshal(tytulWykonawczy, osw);

            context.getMessages().add(new SimpleMessage("Tytuł wykonawczy został zapisany"));
        }
        catch (Exception e)
        {
            log.error(e.getMessage(), e);
            context.getValidationErrors().addGlobalError(new SimpleError("Wystąpił błąd zapisu tytułu wykonawczego: " + e.getMessage()));
        }

        // Redirects to this action's default handler with the same id, so the form reloads the
        // saved title.
        return new RedirectResolution(EdycjaTW1Action.class).addParameter(ID_TYTULU_Z_BAZY_NAZWA_PARAMETRU, idTytuluZBazy);
    }

    private void aktualizujDaneTytulu(DzialE dzialE)
    {
        pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy tytulZBazyDanych = pobierzTytul();
        tytulZBazyDanych.setRodzajNaleznosci(dzialE.getRodzajNaleznosciPienieznej());
        // The amount is the sum of the section E positions computed by TW1Utils, converted to
        // double.
        tytulZBazyDanych.setKwotaNaleznosci(tw1Utils.sumaPozycjiDzialuE(dzialE).doubleValue());
        tytulZBazyDanych.setOkresNaleznosci(tw1Utils.pobierzOkresNaleznosciZDzialuE(dzialE));
        tytulWykonawczyDAO.aktualizuj(tytulZBazyDanych);
    }

    private pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy pobierzTytul()
    {
        // Each call queries the DAO again, so aktualizujDaneTytulu works on a freshly loaded
        // record.
        return tytulWykonawczyDAO.znajdzPoId(idTytuluZBazy);
    }
}
