/*
 * Holds one DTD element declaration and prints it as markup: name "book" and model "(title)" give
 * <!ELEMENT book (title)>.
 */
package com.bytedance.msdk.support;

public class ElementDecl implements DtdDeclaration {
    public String elementName;
    public String contentModel;

    public ElementDecl(String elementName, String contentModel) {
        this.elementName = elementName;
        this.contentModel = contentModel;
    }

    @Override
    public String toString() {
        return "<!ELEMENT " + elementName + " " + contentModel + ">";
    }
}
