/*
 * Builds an HTML page as an in-memory DOM. The static initializer builds one shared template tree
 * once per class load: a head and title, then a body holding a GET form with a text input and a
 * submit button. It also builds a read-only set of output options. Each instance gets its own lazy
 * document created from that shared template, so instances never change the template. cloneNode
 * copies an instance by deep-cloning its current document instead of rebuilding it, then calls
 * syncAccessMethods.
 */
package belteNix.presentation;

import org.enhydra.xml.io.OutputOptions;
import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.LazyElement;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.lazydom.html.LazyHTMLDocument;
import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache;
import org.enhydra.xml.xmlc.dom.lazydom.LazyDomFactory;
import org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory;
import org.enhydra.xml.xmlc.html.HTMLObject;
import org.enhydra.xml.xmlc.html.HTMLObjectImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class WelcomeHTMLImpl extends HTMLObjectImpl implements WelcomeHTML,
        XMLObject, HTMLObject {

    /**
     * The name of the 'text : ' input field
     */
    public static final String NAME_name = "name";

    /**
     * Class instance of generating class.
     */
    public static final Class XMLC_GENERATED_CLASS = WelcomeHTMLImpl.class;

    /**
     * Relative path of the HTML page this class models; it is a plain constant and nothing is
     * loaded from it here.
     */
    public static final String XMLC_SOURCE_FILE = "belteNix/presentation/Welcome.html";

    /**
     * Static initializers run in textual order, so this field must stay above the static block. If
     * it were moved below, it would still be null when buildTemplateSubDocument runs there, and
     * building the template would throw NullPointerException.
     */
    private final static XMLCDomFactory fDOMFactory = XMLCDomFactoryCache.getFactory(LazyHTMLDomFactory.class);

    /**
     * Set only by buildDocument; the copy constructor and the constructor called with false leave
     * it null.
     */
    private LazyDocument fLazyDocument;

    /**
     * Attached to every document that buildDocument creates and marked read-only at the end of the
     * static block, so no instance can change them for the others.
     */
    private static final OutputOptions fPreFormatOutputOptions;

    /**
     * Built once; each buildDocument call creates a fresh lazy document from it instead of
     * rebuilding the tree.
     */
    private static final TemplateDOM fTemplateDocument;

    static {
        // The template must exist before TemplateDOM wraps it, and fDOMFactory must already be set
        // for this call to work.
        LazyHTMLDocument template = WelcomeHTMLImpl.buildTemplateSubDocument();
        fTemplateDocument = new TemplateDOM(template);

        // Init read-only default output options.
        fPreFormatOutputOptions = new OutputOptions();
        fPreFormatOutputOptions.setFormat(OutputOptions.FORMAT_AUTO);
        fPreFormatOutputOptions.setEncoding("ISO-8859-1");
        fPreFormatOutputOptions.setPrettyPrinting(false);
        fPreFormatOutputOptions.setIndentSize(4);
        fPreFormatOutputOptions.setPreserveSpace(true);
        fPreFormatOutputOptions.setOmitXMLHeader(false);
        fPreFormatOutputOptions.setOmitDocType(false);
        fPreFormatOutputOptions.setOmitEncoding(false);
        fPreFormatOutputOptions.setDropHtmlSpanIds(true);
        fPreFormatOutputOptions.setOmitAttributeCharEntityRefs(true);
        fPreFormatOutputOptions.setPublicId(null);
        fPreFormatOutputOptions.setSystemId(null);
        fPreFormatOutputOptions.setMIMEType(null);
        fPreFormatOutputOptions.markReadOnly();
    }

    /**
     * Build new DOM with a default template.
     */
    public WelcomeHTMLImpl() {
        buildDocument();
    }

    /**
     * Build new DOM with a default template, if buildTemplate is true.
     */
    public WelcomeHTMLImpl(boolean buildTemplate) {
        // With false the object starts with no document at all, so buildDocument or setDocument
        // must be called before the page is used.
        if (buildTemplate)
            buildDocument();
    }

    /**
     * Constructor only called by method cloneNode().
     */
    public WelcomeHTMLImpl(WelcomeHTMLImpl source) {
        super();
        // The deep clone shares no nodes with the source. The copy keeps the source's MIME type
        // and encoding rather than the defaults that buildDocument sets.
        Document doc = (Document)source.getDocument().cloneNode(true);
        setDocument(doc, source.getMIMEType(), source.getEncoding());
        syncAccessMethods();
    }

    /**
     * Build a new DOM from the default template.
     */
    @Override
    public void buildDocument() {
        // The casts rely on fDOMFactory coming from LazyHTMLDomFactory above; a different
        // factory class would throw ClassCastException here.
        fLazyDocument = (LazyHTMLDocument) ((LazyDomFactory) fDOMFactory).createDocument(fTemplateDocument);
        // Options are attached before setDocument, so the document is fully configured when the
        // base class receives it.
        fLazyDocument.setPreFormatOutputOptions(fPreFormatOutputOptions);
        // This encoding matches the ISO-8859-1 set in the shared output options.
        setDocument(fLazyDocument, "text/html", "ISO-8859-1");
    }

    /**
     * Builds a new LazyHTMLSubDocument for use as a template.
     */
    private static LazyHTMLDocument buildTemplateSubDocument() {
        // Starts from an empty HTML document; the nulls mean no namespace and no doctype.
        LazyHTMLDocument template = (LazyHTMLDocument)fDOMFactory.createDocument(null, "HTML", null);
        // Ids run in document order: 0 for the document, 1 for the root, then 2 through 55 below,
        // with each attribute numbered before its text and before its element's children. A new
        // node needs an id unused by the others.
        template.makeTemplateNode(0);

        // The factory already created the HTML root, so that root becomes template node 1 with its
        // own opening tag instead of being created anew.
        Element nd0 = template.getDocumentElement();
        ((LazyElement)nd0).makeTemplateNode(1);
        ((LazyElement)nd0).setPreFormattedText("<HTML>");

        // Arguments are the tag name, the node id, and the opening tag exactly as it is to be
        // written out.
        Element nd1 = template.createTemplateElement("HEAD", 2, "<HEAD>");
        nd0.appendChild(nd1);

        Element nd2 = template.createTemplateElement("TITLE", 3, "<TITLE>");
        nd1.appendChild(nd2);

        Text nd3 = template.createTemplateTextNode("Welcome to belteNix!", 4, "Welcome to belteNix!");
        nd2.appendChild(nd3);

        // The tag text already contains bgcolor, yet the attribute is also built as node 6 with
        // text node 7, so it can be read or changed through the DOM. The tag text and the
        // attribute nodes hold the same value.
        Element nd4 = template.createTemplateElement("BODY", 5, "<BODY bgcolor=\"#FFFFFF\">");
        nd0.appendChild(nd4);

        Attr nd5 = template.createTemplateAttribute("bgcolor", 6);
        nd4.setAttributeNode(nd5);

        Text nd6 = template.createTemplateTextNode("#FFFFFF", 7, "#FFFFFF");
        nd5.appendChild(nd6);

        // The form sends a GET request to Welcome.po. Both values appear in the tag text and again
        // in attribute nodes 9 through 12.
        Element nd7 = template.createTemplateElement("FORM", 8, "<FORM action=\"Welcome.po\" method=\"GET\">");
        nd4.appendChild(nd7);

        Attr nd8 = template.createTemplateAttribute("action", 9);
        nd7.setAttributeNode(nd8);

        Text nd9 = template.createTemplateTextNode("Welcome.po", 10, "Welcome.po");
        nd8.appendChild(nd9);

        Attr nd10 = template.createTemplateAttribute("method", 11);
        nd7.setAttributeNode(nd10);

        Text nd11 = template.createTemplateTextNode("GET", 12, "GET");
        nd10.appendChild(nd11);

        Element nd12 = template.createTemplateElement("CENTER", 13, "<CENTER>");
        nd7.appendChild(nd12);

        Element nd13 = template.createTemplateElement("TABLE", 14, "<TABLE summary=\"Welcome.html\">");
        nd12.appendChild(nd13);

        Attr nd14 = template.createTemplateAttribute("summary", 15);
        nd13.setAttributeNode(nd14);

        Text nd15 = template.createTemplateTextNode("Welcome.html", 16, "Welcome.html");
        nd14.appendChild(nd15);

        Element nd16 = template.createTemplateElement("TR", 17, "<TR>");
        nd13.appendChild(nd16);

        // First row: this cell holds a linked image, and the second cell (id 31) holds the
        // headings.
        Element nd17 = template.createTemplateElement("TD", 18, "<TD>");
        nd16.appendChild(nd17);

        Element nd18 = template.createTemplateElement("A", 19, "<A href=\"http://www.enhydra.org/\">");
        nd17.appendChild(nd18);

        Attr nd19 = template.createTemplateAttribute("href", 20);
        nd18.setAttributeNode(nd19);

        Text nd20 = template.createTemplateTextNode("http://www.enhydra.org/", 21, "http://www.enhydra.org/");
        nd19.appendChild(nd20);

        Element nd21 = template.createTemplateElement("IMG", 22, "<IMG alt=\"Enhydra.gif\" border=\"0\" src=\"media/Enhydra.gif\" width=\"200\">");
        nd18.appendChild(nd21);

        Attr nd22 = template.createTemplateAttribute("alt", 23);
        nd21.setAttributeNode(nd22);

        Text nd23 = template.createTemplateTextNode("Enhydra.gif", 24, "Enhydra.gif");
        nd22.appendChild(nd23);

        Attr nd24 = template.createTemplateAttribute("border", 25);
        nd21.setAttributeNode(nd24);

        Text nd25 = template.createTemplateTextNode("0", 26, "0");
        nd24.appendChild(nd25);

        Attr nd26 = template.createTemplateAttribute("src", 27);
        nd21.setAttributeNode(nd26);

        Text nd27 = template.createTemplateTextNode("media/Enhydra.gif", 28, "media/Enhydra.gif");
        nd26.appendChild(nd27);

        Attr nd28 = template.createTemplateAttribute("width", 29);
        nd21.setAttributeNode(nd28);

        Text nd29 = template.createTemplateTextNode("200", 30, "200");
        nd28.appendChild(nd29);

        Element nd30 = template.createTemplateElement("TD", 31, "<TD>");
        nd16.appendChild(nd30);

        Element nd31 = template.createTemplateElement("H1", 32, "<H1>");
        nd30.appendChild(nd31);

        Text nd32 = template.createTemplateTextNode("Welcome to belteNix!", 33, "Welcome to belteNix!");
        nd31.appendChild(nd32);

        Element nd33 = template.createTemplateElement("BR", 34, "<BR>");
        nd30.appendChild(nd33);

        Element nd34 = template.createTemplateElement("H3", 35, "<H3>");
        nd30.appendChild(nd34);

        Text nd35 = template.createTemplateTextNode("A Simple Enhydra Application Using Flash and XML!", 36, "A Simple Enhydra Application Using Flash and XML!");
        nd34.appendChild(nd35);

        // Second row: the text field and the submit button.
        Element nd36 = template.createTemplateElement("TR", 37, "<TR>");
        nd13.appendChild(nd36);

        Element nd37 = template.createTemplateElement("TD", 38, "<TD>");
        nd36.appendChild(nd37);

        Element nd38 = template.createTemplateElement("B", 39, "<B>");
        nd37.appendChild(nd38);

        Text nd39 = template.createTemplateTextNode("t e x t:", 40, "t e x t:");
        nd38.appendChild(nd39);

        // The node's value is the no-break space character, while its markup keeps the entity form
        // "&nbsp;".
        Text nd40 = template.createTemplateTextNode("\u00a0", 41, "&nbsp;");
        nd37.appendChild(nd40);

        // The name "name" equals NAME_name, which is the parameter the typed text is sent under.
        // The field also starts out showing "name" as its value.
        Element nd41 = template.createTemplateElement("INPUT", 42, "<INPUT name=\"name\" type=\"text\" value=\"name\">");
        nd37.appendChild(nd41);

        Attr nd42 = template.createTemplateAttribute("name", 43);
        nd41.setAttributeNode(nd42);

        Text nd43 = template.createTemplateTextNode("name", 44, "name");
        nd42.appendChild(nd43);

        Attr nd44 = template.createTemplateAttribute("type", 45);
        nd41.setAttributeNode(nd44);

        Text nd45 = template.createTemplateTextNode("text", 46, "text");
        nd44.appendChild(nd45);

        Attr nd46 = template.createTemplateAttribute("value", 47);
        nd41.setAttributeNode(nd46);

        Text nd47 = template.createTemplateTextNode("name", 48, "name");
        nd46.appendChild(nd47);

        Element nd48 = template.createTemplateElement("BR", 49, "<BR>");
        nd37.appendChild(nd48);

        Element nd49 = template.createTemplateElement("P", 50, "<P>");
        nd37.appendChild(nd49);

        // The button has no name attribute, so under standard HTML form rules only the text
        // field's value is submitted.
        Element nd50 = template.createTemplateElement("INPUT", 51, "<INPUT type=\"submit\" value=\"Hit Me\">");
        nd49.appendChild(nd50);

        Attr nd51 = template.createTemplateAttribute("type", 52);
        nd50.setAttributeNode(nd51);

        Text nd52 = template.createTemplateTextNode("submit", 53, "submit");
        nd51.appendChild(nd52);

        Attr nd53 = template.createTemplateAttribute("value", 54);
        nd50.setAttributeNode(nd53);

        Text nd54 = template.createTemplateTextNode("Hit Me", 55, "Hit Me");
        nd53.appendChild(nd54);
        // The finished tree holds 56 template nodes, ids 0 through 55.
        return template;
    }

    public Node cloneNode(boolean deep) {
        // The copy constructor always clones the whole document, so the flag matters here only
        // through cloneDeepCheck.
        cloneDeepCheck(deep);
        return new WelcomeHTMLImpl(this);
    }

    @Override
    protected final XMLCDomFactory getDomFactory() {
        // The same static factory that built the template.
        return fDOMFactory;
    }

    @Override
    protected void syncWithDocument(Node elem) {

        if ((elem instanceof Element)
                && (((Element)elem).getAttribute("id").length() == 0)) {
        }

        // Recursive depth-first walk. Each child and all of its descendants are visited before the
        // next sibling. Recursion stops at nodes with no first child, so its depth equals the
        // depth of the tree.
        Node n = elem.getFirstChild();
        while (n != null) {
            syncWithDocument(n);
            n = n.getNextSibling();
        }
    }
}
