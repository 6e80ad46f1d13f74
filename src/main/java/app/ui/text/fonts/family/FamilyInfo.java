/*
 * Returns one fixed family name string on every call.
 */
package app.ui.text.fonts.family;

public class FamilyInfo {
    public FamilyInfo() {
    }

    public String getFamilyName() {
        return "EeV";
    }
}
